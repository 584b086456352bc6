/*
 * Shows a nearby user's name, age, distance and avatar in one reusable popup with three taps. The
 * avatar opens that user's member space. The like and dislike icons log an analytics event
 * carrying the user's id, and like also sends a greeting request. show(NearbyUser) must run before
 * any tap, because onClick reads the user it stores. dismiss() both hides the popup and resets the
 * avatar to the default icon, so a reused popup never shows the previous user's picture while a
 * new one loads.
 */
package com.app.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.NearbyUser;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.SayHelloResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.wbtech.ums.util.JsonUtil;
import com.yy.util.Logger;
import com.yy.util.LoadingDialogManager;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MapUserDialog implements View.OnClickListener{

	private ImageView headImage;
	private TextView nameText;
	private TextView ageText;
	private TextView distanceText;
	private ImageView noLikeButton;
	private ImageView likeButton;
	
	/**
	 * Set by show and read by every click branch; it stays null until show is first called.
	 */
	private NearbyUser user;
	Dialog dialog;
	private FragmentActivity activity;
	public MapUserDialog(FragmentActivity activity){
		this.activity= activity;
		// Touching outside does not close this dialog, so it closes only through a tap on one of
		// its icons or the back key.
		dialog = new Dialog(activity, AppResourceIds.StyleIds.nearby_alert_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(AppResourceIds.Layout.map_user_dialog);
		headImage = (ImageView)dialog.findViewById(AppResourceIds.Id.iv_head_map);
		headImage.setOnClickListener(this);
		nameText = (TextView)dialog.findViewById(AppResourceIds.Id.tv_name_map);
		ageText = (TextView)dialog.findViewById(AppResourceIds.Id.tv_age_map);
		distanceText = (TextView)dialog.findViewById(AppResourceIds.Id.tv_distance_map);
		noLikeButton = (ImageView)dialog.findViewById(AppResourceIds.Id.iv_no_like_map);
		likeButton = (ImageView)dialog.findViewById(AppResourceIds.Id.iv_like_map);
		noLikeButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		// Every tap hides the popup first, so each branch below runs with the dialog already
		// closed and the avatar already reset to the default.
		dismiss();
		if(AppResourceIds.Id.iv_head_map==v.getId()){
			UmsAgent.onEvent(activity, "map_head");
			UserBase u=user.getUserBase();
			Intent it=new Intent(activity,MemberSpaceActivity.class);
			it.putExtra("userBase", u);
			it.putExtra("from", "MapUserDialog");
			activity.startActivity(it);
			dismiss();
			UmsAgent.onUserEvent(YYApplication.getInstance(), u.getId(), "YYman_NearbyView_photoclick");
		}
		if(AppResourceIds.Id.iv_no_like_map==v.getId()){
			UmsAgent.onEvent(activity, "map_no_like");
			Map<String, String> params = new HashMap<String, String>();
			String jsonStr = "";

			// The dislike branch only records an analytics event with the other user's id and
			// "unlike". If JSON conversion fails, the event is still sent with an empty string.
			params.put("oppositeUid", user.getUserBase().getId());
			params.put("isLike", "unlike");
			try {
				jsonStr = JsonUtil.toJson(params);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			UmsAgent.onEventWithJson(YYApplication.getInstance(),"man_LikeHerClick",jsonStr);	
		}else if(AppResourceIds.Id.iv_like_map==v.getId()){
			UmsAgent.onEvent(activity, "map_like");
			Map<String, String> params = new HashMap<String, String>();
			String jsonStr = "";

			params.put("oppositeUid", user.getUserBase().getId());
			params.put("isLike", "like");
			try {
				jsonStr = JsonUtil.toJson(params);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			UmsAgent.onEventWithJson(YYApplication.getInstance(),"man_LikeHerClick",jsonStr);	
			// A greeting is sent only for a non-empty id. An empty id gets a failure toast
			// instead.
			String userId=user.getUserBase().getId();
			if(StringUtils.isEmpty(userId)){
				ToastUtil.showToast("打招呼失败");
				dismiss();
			}else{
				sayHello(userId);
			}
			
		}
		
	}
	
	/**
	 * 打招呼
	 */
	private void sayHello(String userId) {
		// The listener reacts only to callbacks tagged "/msg/sayHello". It shows a loading
		// indicator when the request starts and hides it on success or failure.
		ApiClient.getInstance().sayHello(new SayHelloRequest(userId, 24), 
				SayHelloResponse.class, new ResponseListener() {
					
					@Override
					public void onSuccess(String tag, Object response) {
						// The indicator is hidden before the tag check, so any success callback
						// closes it.
						LoadingDialogManager.getInstance().dismiss();
						if("/msg/sayHello".equals(tag)) {
							if(response instanceof SayHelloResponse) {
								SayHelloResponse data =  (SayHelloResponse) response;
								// An isSucceed value of 1 shows the app's fixed confirmation text;
								// any other value shows the server's own message.
								if(data.getIsSucceed() == 1) {
									ToastUtil.showToast(activity.getResources().getString(AppResourceIds.StringResourceIds.str_sayed_hello_message));
								} else {
									ToastUtil.showToast(data.getMsg());
								}
							}
						}
					}
					
					@Override
					public void onResponeStart(String tag) {
						if("/msg/sayHello".equals(tag)) {
							LoadingDialogManager.getInstance().show(activity, "打招呼中...");
						}
					}
					
					@Override
					public void onLoading(String tag, long total, long loaded) {
						
					}
					
					@Override
					public void onFailure(String tag, Throwable cause,
							int statusCode, String content) {
						if("/msg/sayHello".equals(tag)) {
							LoadingDialogManager.getInstance().dismiss();
							// An empty failure body closes the indicator without any toast.
							if(!StringUtils.isEmpty(content)) {
								ToastUtil.showToast(content);
							}
						}
					}
				});
	}
	public void show(NearbyUser u){
		// Hides any popup still showing and resets the avatar before binding the new user.
		dismiss();
		user=u;
		nameText.setText(u.getUserBase().getNickName());
		ageText.setText(u.getUserBase().getAge()+"岁");
		distanceText.setText(u.getDistance());
		String url = u.getUserBase().getImage().getImageUrl();
		// Loads the avatar only when there is a URL; otherwise the default icon set by dismiss
		// stays.
		if(!StringUtils.isEmpty(url)) {
			Logger.log("Test", "imgUrl:"+url);
			headImage.setTag(url);
			YYApplication.getInstance().getMemoryImageLoader().loadImage(url, ImageListeners.createImageListener(headImage), 210, 240, false, 0.0F);
		}
		// Fields are bound even when the activity is finishing, but the window is shown only while
		// the activity is still running.
		if(activity != null && !activity.isFinishing()) {
			dialog.show();
		}
		
		
	}
	
	/**
	 * Called from both show and onClick, so it often runs on a dialog that is already hidden,
	 * where Dialog.dismiss does nothing.
	 */
	public void dismiss(){
		dialog.dismiss();
		headImage.setImageResource(AppResourceIds.Drawable2.user_icon_default);
	}

}
