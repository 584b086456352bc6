/*
 * Asks the user to upload a portrait. Cancel closes the dialog; OK opens the host activity's crop
 * dialog and closes this one, and the cropped file is then uploaded through uploadCallback.
 * getInstance hands out one shared instance. show(FragmentManager, Context) stores the host
 * activity, which the picker and the upload callbacks later use for loading indicators. A
 * successful upload that returns an image updates the in-memory user and the stored thumbnail URL.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class WomanUploadPortrait extends DialogFragment implements View.OnClickListener{
	private Button cancelButton,okButton;
	/**
	 * Set only by show(FragmentManager, Context). The picker and every upload callback dereference
	 * it, so the dialog must be shown through that overload.
	 */
	private YYBaseActivity activity;
	/**
	 * One lazily created instance shared by all callers, so activity and uploadCallback persist
	 * from one showing to the next.
	 */
	private static WomanUploadPortrait instance;
	public static WomanUploadPortrait getInstance(){
		if(instance==null){
			instance=new WomanUploadPortrait();
		}
		return instance;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(android.support.v4.app.DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root view's layout_ attributes are not applied.
		View v=inflater.inflate(AppResourceIds.Layout.woman_upload_userportriait_dialog, null);
		bindViews(v);
		return v;
	}
	private void bindViews(View root){
		this.cancelButton=(Button) root.findViewById(AppResourceIds.Id.woman_upload_userportrait_cancle);
		this.okButton=(Button) root.findViewById(AppResourceIds.Id.woman_upload_userportrait_ok);
		this.cancelButton.setOnClickListener(this);
		this.okButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		if(AppResourceIds.Id.woman_upload_userportrait_cancle==view.getId()){
			dismiss();
		}else if(AppResourceIds.Id.woman_upload_userportrait_ok==view.getId()){
			// The picker is opened before dismissing. It relies on the activity field, which
			// dismiss does not clear.
			showPictureDialog();
			dismiss();
		}
		
	}
	public void show(FragmentManager fragmentManager, Context context) {
		try {
			// The context must be a YYBaseActivity. Any other type throws ClassCastException,
			// which the catch below does not handle.
			activity = (YYBaseActivity) context;
			if(activity == null || activity.isFinishing() || null == fragmentManager) {
				return;
			}
			// The isAdded check keeps the shared instance from being added twice.
			if(!isAdded()) {
				show(fragmentManager, "dialog");
			}
		} catch(IllegalStateException e) {
			e.printStackTrace();
			// Fallback when show fails after state is saved: adds the fragment through a
			// state-loss commit, again only if it is not yet added.
			if(!isAdded()) {
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				transaction.add(this, "dialog");
				transaction.commitAllowingStateLoss();
			}
			
		} 
	}
	@Override
	public void dismiss() {
		try {
			super.dismissAllowingStateLoss();
		} catch(Exception e) {
			e.printStackTrace();
			
			super.dismiss();
		}
	}
	
	 private void showPictureDialog() {
	    	if(activity != null) {
	    		activity.showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {
	    			@Override
	    			public void onAddImageFinish(String filePath, final Bitmap bitmap) {
	    				// Uploads only when a file path came back and a user is logged in;
	    				// otherwise the pick is ignored.
	    				if (!StringUtils.isEmpty(filePath) && YYApplication.getInstance().getUser()!=null) {		
	    					String fileName = FileUtils.getFileName(filePath); //获取文件名
	    					try {
	    						// A missing file throws FileNotFoundException, which is an
	    						// IOException, so it is logged and nothing is uploaded.
	    						final FileInputStream fis = new FileInputStream(new File(filePath));
	    					 
	    						ApiClient.getInstance().uploadImg(new UploadImgRequest(1, fis, fileName), UploadImgResponse.class, uploadCallback);
	    					} catch (IOException e) {
	    						e.printStackTrace();
	    					}
	    				}
	    			}
	    		});
	    	}
	    }
	ResponseListener uploadCallback = new ResponseListener() {
		@Override
		public void onSuccess(String tag, Object data) {
			// A response without an image skips the user update and leaves the dialog open. The
			// call at the end hides the loading indicator in every success case.
			if(data != null && data instanceof UploadImgResponse) {
				UploadImgResponse response = (UploadImgResponse)data;
				if(null != response) {
					if(response.getImage() != null) {
						Image newImage = response.getImage();
						if(newImage != null) {
							User user = YYApplication.getInstance().getUser();
							if(user != null) {
								user.setImage(newImage);
							}
							// Keeps the stored avatar URL in step with the new thumbnail.
							AppPreferences.getInstance().setImageUrl(newImage.getThumbnailUrl());
							ToastUtil.showToast("上传头像成功");
							activity.dismissLoadingDialog();
							dismiss();
						}
					}
				}
			}
			activity.dismissLoadingDialog();
		}
		
		@Override
		public void onLoading(String tag, long total, long loaded) {
			
		}
		
		@Override
		public void onResponeStart(String tag) {
			activity.showLoadingDialog("正在上传头像中...");
		}
		
		@Override
		public void onFailure(String tag, Throwable cause, int statusCode,
				String content) {
			// Shows the server's failure body, or a generic failure text when it is empty, then
			// hides the loading indicator and closes.
			if(!StringUtils.isEmpty(content)) {
				ToastUtil.showToast(content);
			} else {
				ToastUtil.showToast("加载失败");
			}
			activity.dismissLoadingDialog();
			dismiss();
		}
	};

}
