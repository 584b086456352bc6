/*
 * Real-name verification screen that either shows an already-verified user's masked ID number and
 * name, or takes a new name and ID number and submits them. initView reads the cached application
 * User to choose which layout to show. The submit click checks the inputs locally and then calls
 * ApiClient.verifyIdentity with this activity as the ResponseListener. The server reply then comes
 * back through onResponeStart, onSuccess or onFailure. On a successful verification the cached
 * User is updated, the change is broadcast through EventBusHelper, and the screen closes.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.EventIdentityAuth;
import com.app.model.User;
import com.app.model.request.VerifyIdentityRequest;
import com.app.model.response.VerifyIdentityResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证页面
 */
public class IdentityAuthActivity extends YYBaseActivity implements ResponseListener {
	private EditText srealNameEdittext;
	private EditText idCardEdittext;
	private Button submitButton;
	private TextView authedInformation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the base activity reads the flag during its own setup.
		setIsInitViewShowMenu(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.identity_auth_layout);
		initActionBar();
		initView();
		listener();
	}

	/**
	 * 初始化标题栏
	 * */
	private void initActionBar() {
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
		actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {
			@Override
			public void onClick(View v) {
				UmsAgent.onEvent(mContext, "btnBack");
				finish();
			}
		});
		actionBarFragment.setTitle(R.string.setting_integrity_auth_identity_auth);
	}

	/**
	 * 初始化页面所需数据
	 * */
	private void initView() {
		// View fields are assigned here before listener() runs, because the click handler reads
		// the two EditTexts.
		authedInformation = (TextView) findViewById(R.id.authed_information);
		srealNameEdittext = (EditText) findViewById(R.id.sreal_name_edittext);
		idCardEdittext = (EditText) findViewById(R.id.id_card_edittext);
		submitButton = (Button) findViewById(R.id.submit_button);

		User user = YYApplication.getInstance().getUser();
		// The verified layout is shown only when the flag equals 1 and a card number is stored;
		// every other case falls through to the input-only layout.
		if (user != null && user.getIsVerifyIdentity() == 1 && user.getCardNo() != null) {
			try {
				String idCard = user.getCardNo();
				// Keeps the first 3 and last 4 characters and puts one '*' in place of each of the
				// length - 7 middle characters, so the masked text keeps the original length. For
				// an 18-character number that is 3 + 11 + 4 = 18.
				String beforeSubstring = idCard.substring(0, 3);
				StringBuffer buffer = new StringBuffer();
				buffer.append(beforeSubstring);
				for (int i = 0; i < (idCard.length() - 7); ++i) {
					buffer.append("*");
				}
				String afterSubstring = idCard.substring((idCard.length() - 4), idCard.length());
				buffer.append(afterSubstring);
				authedInformation.setText("身份证号\t" + buffer.toString());
				findViewById(R.id.identity_auth_text2).setVisibility(View.VISIBLE);
				authedInformation.setVisibility(View.VISIBLE);
				findViewById(R.id.authed_information_layout).setVisibility(View.VISIBLE);
				TextView name = (TextView) findViewById(R.id.authed_information_name);
				name.setText("姓名\t\t\t\t\t" + user.getName());
			} catch (Exception exception) {
				exception.printStackTrace();
				findViewById(R.id.identity_auth_text2).setVisibility(View.GONE);
				findViewById(R.id.authed_information_layout).setVisibility(View.GONE);
				authedInformation.setVisibility(View.GONE);
				submitButton.setText(R.string.rednquestions_answer_btn_text);
			}
		} else {
			findViewById(R.id.identity_auth_text2).setVisibility(View.GONE);
			findViewById(R.id.authed_information_layout).setVisibility(View.GONE);
			authedInformation.setVisibility(View.GONE);
			submitButton.setText(R.string.rednquestions_answer_btn_text);
		}
	}

	/**
	 * 监听事件
	 * */
	private void listener() {
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String idCard = idCardEdittext.getText().toString();
				String sRealName = srealNameEdittext.getText().toString();
				// Checks run in order: name, then ID presence, then format. Only the first problem
				// found is toasted, and nothing is sent unless all three pass.
				if (StringUtils.isEmpty(sRealName)) {
					ToastUtil.showToastRes(R.string.setting_identity_input_realname);
				} else if (StringUtils.isEmpty(idCard)) {
					ToastUtil.showToastRes(R.string.setting_identity_input_id_card);
				} else if (!matches(idCard)) {
					ToastUtil.showToast("请输入正确的身份证号码");
				} else {
					ApiClient.getInstance().verifyIdentity(new VerifyIdentityRequest(sRealName, idCard), VerifyIdentityResponse.class, IdentityAuthActivity.this);
				}
			}
		});
	}

	/**
	 * 校验用户输入的身份证
	 * */
	public boolean matches(String idCard) {
		// Default pattern for 18 characters: a non-zero digit and 5 digits, a year whose first
		// digit is not zero and 3 more digits, a month 00–12, a day matched by [0|1|2]\d or 30–31,
		// then either 4 digits or 3 digits and an uppercase letter.
		String regex = "[1-9]\\d{5}[1-9]\\d{3}" + "((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])" + "((\\d{4})|(\\d{3}[A-Z]))";
		boolean matched = false;
		// Only lengths 15 and 18 are tested; any other length returns false without running a
		// regex.
		if (idCard.length() == 15) {
			// The 15-character form has no separate year group: it is 8 digits led by a non-zero
			// digit, then month, day and 3 trailing digits.
			regex = "[1-9]\\d{7}" + "((0\\d)|(1[0-2]))([0|1|2]\\d|3[0-1])" + "\\d{3}";
			matched = idCard.matches(regex);
		} else if (idCard.length() == 18) {
			matched = idCard.matches(regex);
		}
		return matched;
	}

	/**
	 * 提交验证开始
	 */
	@Override
	public void onResponeStart(final String apiName) {
		// The loading dialog is opened only for the verify-identity API name.
		if ("/setting/verifyIdentity".equals(apiName)) {
			showLoadingDialog("请稍后");
		}
		// The back-cancel hook goes on whatever loading dialog exists. It force-cancels the
		// request only when the started API is verify-identity.
		LoadingDialog loadingDialog = getLoadingDialog();
		if (loadingDialog != null) {
			loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {

				@Override
				public void onBackCancel(DialogInterface dialog) {
					if ("/setting/verifyIdentity".equals(apiName)) {
						ApiClient.getInstance().forceCancelTask(IdentityAuthActivity.this, apiName);
					}
				}
			});
		}
	}

	@Override
	public void onLoading(String apiName, long current, long total) {
	}

	/**
	 * 提交验证成功
	 */
	@Override
	public void onSuccess(String method, Object result) {
		dismissLoadingDialog();
		if (result instanceof VerifyIdentityResponse) {
			final VerifyIdentityResponse verifyIdentityResponse = (VerifyIdentityResponse) result;
			// The server message is toasted first, whatever branch follows.
			ToastUtil.showToast(verifyIdentityResponse.getMsg());
			// A non-empty pay URL takes priority over the success flag. The user is offered a
			// confirm dialog, and only OK opens the URL in a web view.
			if (!StringUtils.isEmpty(verifyIdentityResponse.getPayUrl())) {
				// 验证身份返回的url地址，说明豆币不足充值跳转
				CommonDiaLog commonDiaLog = CommonDiaLog.newInstance(6, new String[] { "豆币余额不足", "验证身份需要花费60豆币,您的当前余额不足!", "是否确定立即充值？" }, new CommonDiaLog.OnDialogClickListener() {
					@Override
					public void onClickOk() {
						showWebViewActivity(verifyIdentityResponse.getPayUrl(), "购买服务");
					}

					@Override
					public void onClickCancal() {
					}
				});
				commonDiaLog.show(getSupportFragmentManager());
			} else {
				// Any isSucceed other than 1 leaves the screen open, with the server message
				// already shown.
				if (verifyIdentityResponse.getIsSucceed() == 1) {
					User user = YYApplication.getInstance().getUser();
					String realName = "";
					String cardNo = "";
					// The cached User is filled from the current input fields, not from the
					// response.
					if (srealNameEdittext != null) {
						realName = srealNameEdittext.getText().toString();
					}
					if (idCardEdittext != null) {
						cardNo = idCardEdittext.getText().toString();
					}
					if (user != null) {
						user.setName(realName);
						user.setCardNo(cardNo);
						user.setIsVerifyIdentity(1);
					}
					Map<String, String> values = new HashMap<>();
					values.put("name", realName);
					values.put("id", cardNo);
					// The name and ID are also passed on as a map with the keys "name" and "id".
					ToastUtil.updateUserData(3, values);
					EventBusHelper.getInstance().post(new EventIdentityAuth(realName, cardNo));
					// The EventIdentityAuth event is posted before finishing so other screens can
					// learn the new values.
					finish();
				}
			}
		}
	}

	/**
	 * 提交验证失败
	 */
	@Override
	public void onFailure(String method, Throwable error, int errorCode, String msg) {
		// Closes any open loading dialog and shows the failure message from the network layer.
		dismissLoadingDialog();
		ToastUtil.showToast(msg);
	}
}
