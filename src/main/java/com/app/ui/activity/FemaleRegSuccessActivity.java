/*
 * Shows the registration success screen with the user's photo and an OK button. The photo comes
 * from the user's thumbnail when ToastUtil.isValidUrl accepts it, otherwise from the URL in
 * AppPreferences. OK reads the wish-harbour flag from the cached config: a value of 1 only closes
 * the screen, and any other value also triggers the automatic search. Back is ignored, so OK is
 * the only way out.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.StartSearchYuanFenEvent;
import com.app.model.Image;
import com.app.model.OtherCfg;
import com.app.model.UserBase;
import com.app.model.response.GetConfigInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

/**
 * Function: 女性注册成功 <br/>
 */
public class FemaleRegSuccessActivity extends YYBaseActivity {

	/**
	 * onDestroy removes the runnable from this handler and then clears the field.
	 */
	private Handler handler = new Handler();
	/**
	 * Stays 1 unless the cached config supplies an OtherCfg.
	 */
	private int wishHarbourFlag = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.female_reg_success_layout);
		ActionBarFragment actionBarFragment = (ActionBarFragment) FemaleRegSuccessActivity.this
				.getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
		actionBarFragment.setTitle("注册成功");

		ImageView iv = (ImageView) findViewById(R.id.id_iv_photo);

		YYApplication app = YYApplication.getInstance();
		UserBase userBase = app.getUser();

		if (userBase != null) {
			Image img = userBase.getImage();

			String imgUrl = "";
			if (img != null) {
				imgUrl = img.getThumbnailUrl();
			}
			// An empty or invalid thumbnail URL is replaced by the saved preference URL. If that
			// is also empty, no image is loaded.
			imgUrl = ToastUtil.isValidUrl(imgUrl) ? imgUrl : AppPreferences
					.getInstance().getImageUrl();
			if (!StringUtils.isEmpty(imgUrl)) {
				YYApplication.getInstance().getMemoryImageLoader()
						.loadImage(imgUrl, ImageListeners.createImageListener(iv),
						iv.getMeasuredWidth(), iv.getMeasuredHeight(), true);
			}
		}
		Button ok = (Button) findViewById(R.id.btn_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//获取配置信息接口
				 GetConfigInfoResponse infoResponse = YYApplication.getInstance().getConfigInfo();
				 if(infoResponse!=null){
					 OtherCfg otherCfg = infoResponse.getOtherCfg();
					 if(otherCfg!=null){
						 wishHarbourFlag = otherCfg.getWishHarbourFlag();
					 }
				 }
				 // With no config or no OtherCfg the flag keeps its default 1. Flag 1 just closes
				 // the screen; any other value also starts the automatic search.
				 if(wishHarbourFlag==1){
					 finish();
				 }else{
					 closePage();
				 }
			}
		});
	}
	
	/**
	 * Finishes first, then posts StartSearchYuanFenEvent through EventBusHelper with a delay of
	 * 1000, so the search starts after this screen has closed.
	 */
	private void closePage(){
		finish();
		//自动启动缘分
        EventBusHelper.getInstance().postDelayed(new StartSearchYuanFenEvent(),1000);
        if (Logger.debugEnabled) {
            Logger.debug("StartSearchYuanFenEvent 准备自动开启寻缘");
        }
	}

	/**
	 * An empty body swallows Back.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			handler.removeCallbacks(runnable);
			handler = null;
		}
	}

	/**
	 * Delegates to closePage, the same path OK takes when the flag is not 1.
	 */
	private final Runnable runnable = new Runnable() {
		@Override
		public void run() {
			closePage();
		}
	};
}
