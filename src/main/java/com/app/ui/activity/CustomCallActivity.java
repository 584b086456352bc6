/*
 * Lets the user edit a custom greeting text and a recommendation toggle, then saves both through
 * the setSayHello API. The screen is filled in from the application's SayHelloCfg. The submit
 * button checks the text length before calling the API. A successful response writes the text and
 * the toggle back into that config and closes the screen. isCloseRecommend is shared by the icon
 * listener, the request and the success handler; 0 shows the pressed icon and 1 shows the default
 * icon.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.SayHelloCfg;
import com.app.model.request.SetSayHelloRequest;
import com.app.model.response.SetSayHelloResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.widget.LoadingDialog;

public class CustomCallActivity extends YYBaseActivity implements ResponseListener {

	private EditText customCallEdittext;
	/**
	 * Holds 0 or 1; stays 0 unless the stored config has content and supplies a value.
	 */
	private int isCloseRecommend;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);

		setContentView(AppResourceIds.Layout.custom_call_layout);

		ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
				AppResourceIds.Id.action_bar_fragment);
		fragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {

			@Override
			public void onClick(View view) {
				UmsAgent.onEvent(mContext,"btnBack");
				finish();
			}
		});
		fragment.setTitle(AppResourceIds.StringResourceIds.setting_custom_call);

		customCallEdittext = (EditText) findViewById(AppResourceIds.Id.custom_call_edittext);
		((Button) findViewById(AppResourceIds.Id.custom_call_submit_button)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UmsAgent.onEvent(mContext, "sureSaveClick");
				String text = customCallEdittext.getText().toString();
				// Empty text and text shorter than five characters are rejected here with a toast,
				// so for example "hi" (2 characters) never reaches the server.
				if ("".equals(text)) {

					ToastUtil.showToastRes(AppResourceIds.StringResourceIds.custom_call_edit_text_not_null);
				} else if (text.length() < 5) {

					ToastUtil.showToastRes(AppResourceIds.StringResourceIds.custom_call_edit_text_few_2);
				} else {
					ApiClient.getInstance().setSayHello(new SetSayHelloRequest(text,isCloseRecommend), SetSayHelloResponse.class,
							CustomCallActivity.this);
				}
			}
		});

		SayHelloCfg cfg = YYApplication.getInstance().getConfigInfo().getSayHelloCfg();
		// The toggle is read from the config only when the config has content; without content the
		// field stays empty and the toggle stays 0.
		if (cfg != null && cfg.getContent() != null) {
			customCallEdittext.setText(cfg.getContent());
			isCloseRecommend = cfg.getIsCloseRecommend();
		}
		final ImageView icon = (ImageView) findViewById(AppResourceIds.Id.dialog_agreement_icon);
		//做默认初始化
		if(isCloseRecommend==0){
			icon.setBackgroundDrawable(getResources().getDrawable(AppResourceIds.Drawable2.dialog_agreement_icon_pre));
		}else if(isCloseRecommend==1){
			icon.setBackgroundDrawable(getResources().getDrawable(AppResourceIds.Drawable2.dialog_agreement_icon_default));
		}
		icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switching from 0 to 1 needs the dialog: only onClickCancal sets 1 and swaps the
				// icon, and onClickOk leaves the toggle as it was. Switching from 1 back to 0
				// happens at once.
				if (isCloseRecommend == 0) {
					CommonDiaLog.newInstance(1,
							new String[] {
									getResources().getString(AppResourceIds.StringResourceIds.str_renmevo_dialog_title),
									"据统计：取消后，聊到在线女生的几率将下降86%。请谨慎选择哦！",
									"", "暂不取消",
									"立即取消" }, new com.app.widget.dialog.CommonDiaLog.OnDialogClickListener() {
	
								@Override
								public void onClickOk() {
								}
	
								@Override
								public void onClickCancal() {
									isCloseRecommend = 1;
									icon.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.dialog_agreement_icon_default));
								}
							}).show(getSupportFragmentManager(), "dialog");
				} else if(isCloseRecommend == 1) {
					isCloseRecommend = 0;
					icon.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.dialog_agreement_icon_pre));
				}
			}
		});
	}

	@Override
	public void onResponeStart(final String apiName) {
		// The loading dialog is shown only for setSayHello, but any existing dialog gets the
		// back-cancel listener, and that listener cancels only the same API.
		if ("/setting/setSayHello".equals(apiName)) {
			showLoadingDialog("请稍后");
		}
		LoadingDialog loadingDialog = getLoadingDialog();
		if (loadingDialog != null) {
			loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {

				@Override
				public void onBackCancel(DialogInterface dialog) {
					if ("/setting/setSayHello".equals(apiName)) {
						ApiClient.getInstance().forceCancelTask(CustomCallActivity.this, apiName);
					}
				}
			});
		}
	}

	@Override
	public void onLoading(String apiName, long count, long current) {

	}

	@Override
	public void onSuccess(String apiName, Object content) {
		dismissLoadingDialog();

		// The server message is shown whatever the outcome; only a success flag of 1 saves the
		// config and finishes.
		if (content instanceof SetSayHelloResponse) {
			SetSayHelloResponse response = (SetSayHelloResponse) content;
			ToastUtil.showToast(response.getMsg());
			if (response.getIsSucceed() == 1) {
				SayHelloCfg cfg = YYApplication.getInstance().getConfigInfo().getSayHelloCfg();
				// With no stored greeting config a new one is made, so the saved text and toggle
				// are not lost.
				if (cfg == null) {
					cfg = new SayHelloCfg();
				}
				cfg.setContent(customCallEdittext.getText().toString());
				cfg.setIsCloseRecommend(isCloseRecommend);
				YYApplication.getInstance().getConfigInfo().setSayHelloCfg(cfg);
				finish();
			}
		}
	}

	@Override
	public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
		dismissLoadingDialog();
		ToastUtil.showToast(strMsg);
	}

	@Override
	protected boolean canShowHeadMenu() {
		return false;
	}
}
