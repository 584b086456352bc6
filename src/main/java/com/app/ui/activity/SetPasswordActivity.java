/*
 * Lets a newly registered user replace their password, or skip doing so, and in both cases go on
 * to RegUploadImageActivity. The confirm button sends a ModifyPwdRequest with the current user's
 * stored password and the entered text, keeping that text in the password field until the reply.
 * On a success flag of 1, onSuccess writes it into the in-memory user and saves an AccountInfo
 * record in AccountDb. The action-bar back button, the skip link, the system back key and a
 * successful change all go through onBackPressed, which starts the next screen before closing this
 * one.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.AccountDb;
import com.app.model.AccountInfo;
import com.app.model.User;
import com.app.model.request.ModifyPwdRequest;
import com.app.model.response.ModifyPwdResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

/**注册时设置密码界面*/
public class SetPasswordActivity extends YYBaseActivity implements ResponseListener {

	/**
	 * Keeps the entered text between sending the request and handling the reply, because onSuccess
	 * receives only the response.
	 */
	private String password; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onRestoreInstanceState(savedInstanceState);
		setContentView(AppResourceIds.Layout.set_password_layout);
		initView();
	}

	private void initView(){
		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
				AppResourceIds.Id.set_password_action_bar_fragment);
		actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Despite its name, this field holds the new password that the confirm button reads.
		final EditText phone = (EditText) findViewById(AppResourceIds.Id.id_edittext_phone);
		final ImageButton btnDel = (ImageButton) findViewById(AppResourceIds.Id.delete_account);
		btnDel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				phone.setText("");
			}
		});
		phone.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// The clear button shows only while the field has text, e.g. GONE at length 0 and
				// VISIBLE at length 1.
				int visibility = s.length() > 0 ? View.VISIBLE : View.GONE;
				btnDel.setVisibility(visibility);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
		Button btnOK = (Button) findViewById(AppResourceIds.Id.btn_ok);
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String pwd = phone.getText().toString();
				if(StringUtils.isEmpty(pwd))
					ToastUtil.showToast("请填写密码");
				else {
					User user = YYApplication.getInstance().getUser();
					// With no logged-in user nothing is sent and no message is shown.
					if(user != null){
						password = pwd;
						// The old password comes from the in-memory user, not from the user's
						// input.
						ApiClient.getInstance().modifyPwd(new ModifyPwdRequest(user.getPassword(), pwd), ModifyPwdResponse.class, SetPasswordActivity.this);
					}
				}

			}
		});
		TextView btnSkip = (TextView) findViewById(AppResourceIds.Id.btn_skip);
		String notSetting = getString(AppResourceIds.StringResourceIds.str_not_setting);
		SpannableString spanString = new SpannableString(notSetting );
		UnderlineSpan span = new UnderlineSpan(); 
		// Underlines the whole skip text, from 0 to its length.
		spanString.setSpan(span, 0, notSetting.length(), 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		btnSkip.setText(spanString); 
		btnSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Opens the next registration step before super.onBackPressed closes this one, so every
		// path out of this screen leads there.
		Intent intent=new Intent(mContext, RegUploadImageActivity.class);
		startActivity(intent);
		super.onBackPressed();
	}
	@Override
	public void onResponeStart(String uri) {
		if("/setting/modifyPwd".equals(uri)){
			showLoadingDialog("正在提交中...");
		}
	}

	@Override
	public void onLoading(String uri, long total, long current) {
	}

	@Override
	public void onSuccess(String uri, Object object) {
		if("/setting/modifyPwd".equals(uri)){
			if(object instanceof ModifyPwdResponse){
				ModifyPwdResponse  response = (ModifyPwdResponse) object;
				// Any value other than 1 gives no toast and no navigation; the dialog is still
				// dismissed below.
				if(response.getIsSucceed() == 1){
					User user = YYApplication.getInstance().getUser();
					if(user != null){
						user.setPassword(password);
						//保存登录帐号信息
						AccountDb accountDb = AccountDb.getInstance(mContext);
						AccountInfo account = new AccountInfo();
						account.setPassword(password);
						account.setAccount(user.getAccount());
						// The account record is saved only when the user has a non-empty account
						// name, stamped with the current time in yyyy-MM-dd HH:mm:ss format.
						if(!StringUtils.isEmpty(account.getAccount())){
							account.setMemberId(user.getId());
							account.setTime(DateUtils.format("yyyy-MM-dd HH:mm:ss"));
							accountDb.saveAccount(account);
						}
					}
					ToastUtil.showToast(response.getMsg());
					onBackPressed();
				}
			}
		}
		ApiClient.getInstance().forceCancelTask(this, uri);
		dismissLoadingDialog();
	}

	@Override
	public void onFailure(String uri, Throwable error, int errorNo,
			String errorMsg) {
		// A server message takes priority; the fixed failure text appears only for the modifyPwd
		// uri when that message is empty.
		if(!StringUtils.isEmpty(errorMsg))
			ToastUtil.showToast(errorMsg);
		else if("/setting/modifyPwd".equals(uri))
			ToastUtil.showToast("修改密码失败！");

		// Runs for every uri, cancelling the task and hiding the dialog shown by onResponeStart.
		ApiClient.getInstance().forceCancelTask(this, uri);
		dismissLoadingDialog();
	}

}
