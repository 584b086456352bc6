/*
 * Lets the user pick one of four options and send the chosen label text to the server. Each option
 * is a row with an icon and a text; a click on a row calls setItemState, which stores that
 * option's text in selectTag and redraws all four rows so that only the chosen one is highlighted.
 * The confirm button sends selectTag in a SetFindTagRequest, and the activity, as its own
 * ResponseListener, finishes once the reply arrives. The third option's label and tag depend on
 * the logged-in user's gender, 0 giving one text and any other value the other.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.User;
import com.app.model.request.SetFindTagRequest;
import com.app.model.response.SetFindTagResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

public class SelectIntentActivity extends YYBaseActivity implements View.OnClickListener,ResponseListener{
	/**
	 * Each option is a row (ll_*), an icon (iv_*) and a label (tv_*), all restyled together by
	 * setItemState.
	 */
	private LinearLayout ll_one;
	private LinearLayout ll_two;
	private LinearLayout ll_three;
	private LinearLayout ll_four;

	private ImageView iv_one;
	private ImageView iv_two;
	private ImageView iv_three;
	private ImageView iv_four;

	private TextView tv_one;
	private TextView tv_two;
	private TextView tv_three;
	private TextView tv_four;

	private Button btn_select_intent;
	/**
	 * Holds option one's text by default, so pressing confirm before any row is tapped sends
	 * option one.
	 */
	private String selectTag = "随便聊聊";
	/**
	 * Read once in initView; while it is null the third option keeps its layout text and never
	 * changes selectTag.
	 */
	private User user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onRestoreInstanceState(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_select_intent_layout);
		initView();
	}
	private void initView() {
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
		ll_one = (LinearLayout)findViewById(AppResourceIds.Id.ll_select_intent_icon_one);
		iv_one = (ImageView)findViewById(AppResourceIds.Id.iv_select_intent_icon_one);
		tv_one = (TextView)findViewById(AppResourceIds.Id.tv_select_intent_icon_one);
		ll_two = (LinearLayout)findViewById(AppResourceIds.Id.ll_select_intent_icon_two);
		iv_two = (ImageView)findViewById(AppResourceIds.Id.iv_select_intent_icon_two);
		tv_two = (TextView)findViewById(AppResourceIds.Id.tv_select_intent_icon_two);
		ll_three = (LinearLayout)findViewById(AppResourceIds.Id.ll_select_intent_icon_three);
		iv_three = (ImageView)findViewById(AppResourceIds.Id.iv_select_intent_icon_three);
		tv_three = (TextView)findViewById(AppResourceIds.Id.tv_select_intent_icon_three);
		user = YYApplication.getInstance().getUser();
		// Gender 0 gets one label for the third option and any other value gets the other;
		// setItemState(3) uses the same check, so the label and the tag sent always agree.
		if(user != null){
			if(user.getGender() == 0){
				tv_three.setText("找个女朋友");
			}else{
				tv_three.setText("找个男朋友");
			}
		}
		ll_four = (LinearLayout)findViewById(AppResourceIds.Id.ll_select_intent_icon_four);
		iv_four = (ImageView)findViewById(AppResourceIds.Id.iv_select_intent_icon_four);
		tv_four = (TextView)findViewById(AppResourceIds.Id.tv_select_intent_icon_four);

		// All four rows and the confirm button share this activity as listener; onClick tells them
		// apart by view id.
		ll_one.setOnClickListener(this);
		ll_two.setOnClickListener(this);
		ll_three.setOnClickListener(this);
		ll_four.setOnClickListener(this);

		btn_select_intent = (Button)findViewById(AppResourceIds.Id.btn_select_intent);
		btn_select_intent.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		int id=v.getId();
		if (id == AppResourceIds.Id.ll_select_intent_icon_one) {
			setItemState(1);
		} else if (id == AppResourceIds.Id.ll_select_intent_icon_two) {
			setItemState(2);
		} else if (id == AppResourceIds.Id.ll_select_intent_icon_three) {
			setItemState(3);
		} else if (id == AppResourceIds.Id.ll_select_intent_icon_four) {
			setItemState(4);
		} else if (id == AppResourceIds.Id.btn_select_intent) {
			// Sends whatever selectTag holds at the moment, with no check; each press starts a new
			// request.
			SetFindTagRequest request = new SetFindTagRequest(selectTag);
			ApiClient.getInstance().setFindTag(request, SetFindTagResponse.class,this);
		}
	}
	/**
	 * Takes 1 to 4; any other value changes nothing. Each branch sets selectTag, gives the chosen
	 * row the _pre background and icon with white text, and resets the other three to _nor with
	 * edittext_bottom_line_color. For example, setItemState(2) sets option two's text and
	 * highlights row two while rows one, three and four return to normal.
	 */
	private void setItemState(int index) {
		if (index == 1) {
			selectTag = "随便聊聊";
			ll_one.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_pre);
			iv_one.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_one_pre);
			// getResources().getColor looks the colour up each time, with the same two colours
			// used in every branch.
			tv_one.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
			ll_two.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_two.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_two_nor);
			tv_two.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
			ll_three.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_three.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_three_nor);
			tv_three.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
			ll_four.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_four.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_four_nor);
			tv_four.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
		}else if (index == 2) {
			selectTag = "找个人约会";
			ll_one.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_one.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_one_nor);
			tv_one.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
			ll_two.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_pre);
			iv_two.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_two_pre);
			tv_two.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
			ll_three.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_three.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_three_nor);
			tv_three.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
			ll_four.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_four.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_four_nor);
			tv_four.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
		}else if (index == 3) {
			// With a null user the tag is left as it was while row three is still highlighted:
			// choosing 4 and then 3 keeps option four's text in selectTag.
			if(user != null){
				if(user.getGender() == 0){
					selectTag = "找个女朋友";
				}else{
					selectTag = "找个男朋友";
				}
			}
			ll_one.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_one.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_one_nor);
			tv_one.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
			ll_two.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_two.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_two_nor);
			tv_two.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
			ll_three.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_pre);
			iv_three.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_three_pre);
			tv_three.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
			ll_four.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_four.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_four_nor);
			tv_four.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
		}else if (index == 4) {
			selectTag = "找个结婚对象";
			ll_one.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_one.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_one_nor);
			tv_one.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
			ll_two.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_two.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_two_nor);
			tv_two.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
			ll_three.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_nor);
			iv_three.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_three_nor);
			tv_three.setTextColor(getResources().getColor(AppResourceIds.ColorIds.edittext_bottom_line_color));
			ll_four.setBackgroundResource(AppResourceIds.Drawable2.btn_select_intent_pre);
			iv_four.setBackgroundResource(AppResourceIds.Drawable2.select_intent_icon_four_pre);
			tv_four.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
		}
	}
	@Override
	public void onResponeStart(String uri) {
		// Only the setFindTag request shows the dialog; the success and failure handlers dismiss
		// it.
		if("/user/setFindTag".equals(uri)){
			showLoadingDialog("加载中...");
		}
	}

	@Override
	public void onLoading(String uri, long total, long current) {
	}

	@Override
	public void onSuccess(String uri, Object object) {
		// Closes the screen only for a setFindTag reply of the expected type; any other reply just
		// falls through.
		if("/user/setFindTag".equals(uri)){
			if(object instanceof SetFindTagResponse){
				finish();
			}
		}
		// Runs for every uri, so the task is cancelled and the dialog hidden whether or not the
		// screen finishes.
		ApiClient.getInstance().forceCancelTask(this, uri);
		dismissLoadingDialog();
	}

	@Override
	public void onFailure(String uri, Throwable error, int errorNo,
			String errorMsg) {
		// Shows the server message only when it is non-empty; the screen stays open so the user
		// can press confirm again.
		if(!StringUtils.isEmpty(errorMsg))
			ToastUtil.showToast(errorMsg);
		ApiClient.getInstance().forceCancelTask(this, uri);
		dismissLoadingDialog();
	}

}
