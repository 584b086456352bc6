package com.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.AboutCfg;
import com.app.model.OtherCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.widget.dialog.AboutWeDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.model.NotificationInfo;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.widget.NotificationDialog;

import java.util.ArrayList;

public class AboutActivity extends YYBaseActivity {

	private int onClickCount = 0;
	/**
	 * Set once the count passes two and cleared right after the dialog is shown, by the reset
	 * runnable, or when the dialog is closed.
	 */
	private boolean isShowConfig = false;
	private boolean isShowWe=false;

	@Override
	protected boolean canShowHeadMenu() {
		// Hides the base activity's head menu on this screen.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(AppResourceIds.Layout.about_layout);
		final ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
		actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector,
				new ActionBarFragment.LeftClickListener() {
					@Override
					public void onClick(View view) {
						UmsAgent.onEvent(mContext, "btnBack");
						AboutActivity.this.finish();
					}
				});
		actionBarFragment.setTitle(AppResourceIds.StringResourceIds.setting_about);
		
		TextView version = (TextView) findViewById(AppResourceIds.Id.about_version);
		
		// The version name comes from the application object, not from PackageManager as in
		// showConfigDialog.
		version.setText("版本号 v"+YYApplication.getInstance().getVersionName());
		
		final TextView numberTextView = (TextView) findViewById(AppResourceIds.Id.about_phone_number);
		
		GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
		if(response != null){
			AboutCfg aboutCfg = response.getAboutCfg();	
			if(aboutCfg != null){
				String number = aboutCfg.getServicePhone();
				if(!StringUtils.isEmpty(number)){
					// When the config has no number, the text view keeps its layout text, and the
					// dialer receives that text instead.
					numberTextView.setText(number);
				}
			}
		}
		
		numberTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the number from the view at tap time, so it dials whatever was shown,
				// whether from config or the layout.
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + numberTextView.getText().toString()));
				startActivity(intent);
			}
		});
		
		TextView copyRight = (TextView) findViewById(AppResourceIds.Id.copy_right);

		copyRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the first tap of a burst schedules the reset, so the one-second window runs
				// from that first tap.
				if (onClickCount == 0) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							isShowConfig = false;
							onClickCount = 0;
						}
					}, 1000);
				}
				onClickCount++;
				// Example: taps at 0 ms, 300 ms and 600 ms raise the count to 1, 2, 3; the third
				// exceeds two and shows the dialog, then the count returns to 0. A fourth tap
				// before the reset fires starts a new burst without scheduling another reset.
				if (onClickCount > 2) {
					isShowConfig = true;
				}
				if (isShowConfig) {
					showConfigDialog();
					onClickCount = 0;
					isShowConfig = false;
				}
			}
		});
		ImageView ivAboutLogo= (ImageView) findViewById(AppResourceIds.Id.iv_about_logo);
		ivAboutLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickCount == 0 ) {

							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									isShowWe = false;
									onClickCount = 0;
								}
							}, 1000);

				}
				onClickCount++;
				if (onClickCount>2) {
					isShowWe =true;
				}
				if (isShowWe){
					// Shown through the support fragment manager under the tag "AboutWeDialog".
					AboutWeDialog.getInstance().show(getSupportFragmentManager(),"AboutWeDialog");
					onClickCount=0;
					isShowWe=false;
				}
			}
		});

		//用户协议、隐私政策
		final LinearLayout llAboutRegPriv = (LinearLayout) findViewById(AppResourceIds.Id.ll_about_reg_priv);
		final TextView tvAboutReg = (TextView) findViewById(AppResourceIds.Id.tv_about_reg);
		final TextView tvAboutPrivate = (TextView) findViewById(AppResourceIds.Id.tv_about_private);
		tvAboutReg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		tvAboutReg.getPaint().setAntiAlias(true);//抗锯齿
		tvAboutPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		tvAboutPrivate.getPaint().setAntiAlias(true);//抗锯齿
		if(response != null){
			OtherCfg otherCfg = response.getOtherCfg();
			if(otherCfg != null){
				// 获取隐私政策
				final String privacyPolicyUrl = otherCfg.getPrivacyPolicyUrl();
				// A privacy policy URL controls whether the whole agreement and privacy row is
				// shown, including the agreement link, whose URL is fixed in code.
				if(!StringUtils.isEmpty(privacyPolicyUrl)){
					llAboutRegPriv.setVisibility(View.VISIBLE);
					tvAboutReg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String url = "http://hd.example/html/protocol/index.html?protocol=" + "示例站点";
							showWebViewActivity(url, "使用协议");
						}
					});

					tvAboutPrivate.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showWebViewActivity(privacyPolicyUrl, "隐私政策");
						}
					});
				}else {
					llAboutRegPriv.setVisibility(View.GONE);
				}
			}
		}
		//营业执照
		final TextView tvAboutLicense= (TextView) findViewById(AppResourceIds.Id.tv_about_license);
		tvAboutLicense.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		tvAboutLicense.getPaint().setAntiAlias(true);//抗锯齿
		if(response != null){
			OtherCfg otherCfg = response.getOtherCfg();
			if(otherCfg != null){
				// 获取营业执照
				final String licenseUrl = otherCfg.getLicenseUrl();
				// The license link is shown only when the config supplies a license URL.
				if(!StringUtils.isEmpty(licenseUrl)){
					tvAboutLicense.setVisibility(View.VISIBLE);
					tvAboutLicense.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showWebViewActivity(licenseUrl, "企业信息公示");
						}
					});
				}else {
					tvAboutLicense.setVisibility(View.GONE);
				}
			}
		}

	}

    /**
     * 显示配置
     */
    private void showConfigDialog() {
        String versionName = "";
        int versionCode = 0;
        try {
            // On failure the dialog still opens, showing an empty versionName and versionCode 0.
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationInfo notificationInfo = new NotificationInfo();
        notificationInfo.setTitle(getString(AppResourceIds.StringResourceIds.app_new_name));

        // Content uses <br> line breaks, so it is shown as HTML.
        notificationInfo.setContent(
                "渠道号："+YYApplication.getInstance().getFid()+"<br>" +
                        "发布日期："+YYApplication.getInstance().getReleaseChannel()+"<br>" +
                        "版本号："+YYApplication.getInstance().getVersion()+"<br>" +
                        "versionName："+versionName+" versionCode： "+versionCode+"<br>" +
                        "红蓝版："+(ToastUtil.getFlavorType() == 1 ? "蓝版" : "红版")+"<br>" +
                        "max_click："+YYApplication.getInstance().getMaxClick()+"<br>" +
                        "包名："+getPackageName()+"<br>" +
                        "是否开启日志："+ YYApplication.getInstance().isLogEnabled() + "<br>" +
                        "服务器地址："+ YYApplication.getInstance().resolveBaseUrl()

        );
        notificationInfo.setType(1);
        ArrayList<String> buttons = new ArrayList<String>();
        buttons.add(getString(AppResourceIds.StringResourceIds.str_ok));
        notificationInfo.setButtons(buttons);

        // Both closing paths clear isShowConfig; only the button path dismisses the dialog
        // explicitly.
        showNotificationDialog(notificationInfo, new NotificationDialog.NotificationDialogListener(){
            @Override
            public void OnClick(NotificationDialog dialog, NotificationInfo notificationInfo, View view, int index) {
                isShowConfig = false;
                dialog.dismiss();
            }

            @Override
            public void onCancel(NotificationDialog dialog) {
                isShowConfig = false;
            }

        });

    }
}
