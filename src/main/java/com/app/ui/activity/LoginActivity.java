/*
 * Runs the login screen. It fills the fields from the first saved account, lets the user pick or
 * delete saved accounts from a drop-down list, and sends the login request. Network results come
 * back through the ResponseListener callbacks, which branch on the API path: a login success saves
 * the account and either fetches recommendation data first or opens the home screen at once, and
 * the recommendation result, success or failure, then opens the home screen. The isShowAccountList
 * flag is shared by the touch, text, key and pause handlers, and each of them collapses the list
 * while it is open. The close-activity broadcast receiver is registered in onCreate and
 * unregistered in onDestroy, and it finishes this activity when the action arrives.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.db.AccountDb;
import com.app.db.MessageStore;
import com.app.model.AccountInfo;
import com.app.model.Area;
import com.app.model.User;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.LoginRequest;
import com.app.model.response.GetPwdResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.LoginResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.YuanFenATabFragment;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.model.NotificationInfo;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.date.DateUtils;
import com.yy.util.text.InputCharFilter;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.widget.LoadingDialog;
import com.yy.widget.NotificationDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户登录Activity
 */
public class LoginActivity extends YYBaseActivity implements View.OnClickListener,
		ResponseListener {

	/**
	 * 输入用户名的输入框
	 */
	private EditText accountEdText;

	/**
	 * 输入密码的输入框
	 */
	private EditText passwordEdText;

	/**
	 * 登陆按钮
	 */
	private Button loginBtn;

	/**
	 * 是否记住密码
	 */
	private boolean isRememberPassword = true;


	/**
	 * 查看更多帐号按钮
	 */
	private ImageButton downArrow;

	/**
	 * 取回密码文本
	 */
	private TextView retrievePasswordBtn;

	/**
	 * 帐号列表滚动视图
	 */
	private ScrollView accountListScrollview;

	/**
	 * 是否显示帐号列表
	 */
	private boolean isShowAccountList = false;

	/**
	 * 是否有已保存的帐号
	 */
	private boolean isHasAccountList = false;

	/**
	 * 关闭当前activity 广播
	 */
	private final BroadcastReceiver closeActivityReceiver = new BroadcastReceiver() {

		// onSuccess and onFailure send this same action right before calling finish(), so this
		// receiver also fires on those paths.
		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			if ("com.renmevo.CLOSE_ACTIVITY".equals(action)) {
				finish();
			}

		}
	};

	/**
	 * A 1-based position counter for rows in the account list. It is reset to 0 on each rebuild
	 * and advanced for every entry, null ones included, so row ids and the last-row check follow
	 * list positions.
	 */
	private int index = 0;

	/**
	 * 帐号列表item的id基数
	 */
	private int defaultItemId = 0x4E20;

	/**
	 * The order matters: the layout must be set before initView looks up its views, and the
	 * receiver is registered here so that onDestroy can unregister it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The saved bundle is passed straight through, and it is null on a first launch. The
		// override below only forwards it to super.
		onRestoreInstanceState(savedInstanceState);

		setContentView(AppResourceIds.Layout.login_layout);
		initView();

		// 注册关闭当前Activity的广播
		registCloseActivityReceiver();
	}

	/**
	 * 注册关闭当前Activity的广播
	 */
	private void registCloseActivityReceiver() {

		IntentFilter intentFilter = new IntentFilter(
				"com.renmevo.CLOSE_ACTIVITY");
		registerReceiver(closeActivityReceiver, intentFilter);
	}

	/**
	 * 初始化所有控件
	 */
	private void initView() {
		// The action bar fragment is expected to be declared in login_layout. It is cast and used
		// with no null check.
		FragmentManager fm = getSupportFragmentManager();
		ActionBarFragment fragment = (ActionBarFragment) fm
				.findFragmentById(AppResourceIds.Id.login_action_bar_fragment);

		// Back opens WelcomeVideoActivity and finishes this screen instead of just popping it.
		fragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector,
				new ActionBarFragment.LeftClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								WelcomeVideoActivity.class);
						startActivity(intent);
						finish();
					}
				});
		// The right margin is converted from 10 dp to pixels before it is applied.
		fragment.setRightMargin((int) BitmapUtils.dpToPx(
				YYApplication.getInstance(), 1, 10.0F));
		fragment.setRightButton(
				getResources().getString(
						AppResourceIds.StringResourceIds.str_register),
				new ActionBarFragment.RightClickListener() {

					@Override
					public void onClick(View v) {
						startRegistLayout();
					}
				});

		final ImageView acctountLiine = (ImageView) findViewById(AppResourceIds.Id.input_account_line);
		final ImageView passwordLiine = (ImageView) findViewById(AppResourceIds.Id.input_password_line);

		// 密码模式
		final CheckBox showPassword = (CheckBox) findViewById(AppResourceIds.Id.show_password);
		// The password starts masked. Checking the box shows plain text, and unchecking it
		// restores the mask.
		showPassword.setChecked(false);
		showPassword
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (null != passwordEdText) {
							if (isChecked) {
								passwordEdText
										.setTransformationMethod(HideReturnsTransformationMethod
												.getInstance());
							} else {
								passwordEdText
										.setTransformationMethod(PasswordTransformationMethod
												.getInstance());
							}
						}
					}
				});

		// 登陆按钮
		loginBtn = (Button) findViewById(AppResourceIds.Id.btn_login);
		loginBtn.setOnClickListener(this);
		

		// 查看更多帐号按钮
		downArrow = (ImageButton) findViewById(AppResourceIds.Id.edittext_down_arrow);
		downArrow.setOnClickListener(this);

		// 帐号输入框
		accountEdText = (EditText) findViewById(AppResourceIds.Id.input_account);
		// Account input passes through InputCharFilter only. The password below also gets a
		// 20-character LengthFilter, so a pasted 25-character string keeps only what fits in 20.
		accountEdText.setFilters(new InputFilter[] { new InputCharFilter() });

		// 密码输入框
		passwordEdText = (EditText) findViewById(AppResourceIds.Id.input_password);
		InputFilter inputFilter[] = {
				new InputFilter.LengthFilter(20),
				new InputCharFilter() };
		passwordEdText.setFilters(inputFilter);
		passwordEdText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// A touch on the password field collapses an open account list. Returning false
				// lets the EditText still take focus and place the cursor.
				if (isShowAccountList) {
					closeAccountList();
				}

				return false;
			}
		});
		passwordEdText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The login button is enabled exactly when the password is non-empty; the
				// visibility value is only an intermediate. An empty account is caught later in
				// verifyInfoAndLogin.
				int deleteBtnVisibility = (s.length() > 0) ? View.VISIBLE
						: View.GONE;

				if (deleteBtnVisibility == View.VISIBLE) {
					loginBtn.setEnabled(true);

				} else {
					loginBtn.setEnabled(false);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		passwordEdText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {

				if (hasFocus) {
					// The underline under the focused field takes the highlight colour, and the
					// grey colour comes back when focus leaves.
					passwordLiine
							.setBackgroundResource(AppResourceIds.ColorIds.edittext_bottom_line_color);
				} else {
					passwordLiine
							.setBackgroundResource(AppResourceIds.ColorIds.color_e0e0e0);
				}

			}
		});
		accountListScrollview = (ScrollView) findViewById(AppResourceIds.Id.account_list_scrollview);

		accountEdText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {

				if (hasFocus) {
					acctountLiine
							.setBackgroundResource(AppResourceIds.ColorIds.edittext_bottom_line_color);
				} else {
					acctountLiine
							.setBackgroundResource(AppResourceIds.ColorIds.color_e0e0e0);
				}
			}
		});
		accountEdText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// 如果帐号列表是展开，则关闭帐号列表
				if (isShowAccountList) {
					closeAccountList();
				}

				// Emptying the account also empties the password. That fires the password watcher,
				// which then disables the login button.
				if (null != s && s.length() <= 0) {
					passwordEdText.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		accountEdText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// Touching the account field opens the list only when saved accounts exist and the
				// list is closed. Returning false keeps normal editing.
				if (isHasAccountList && !isShowAccountList) {
					initAccountInfo();
				}

				return false;
			}
		});
		// This must run after accountEdText, passwordEdText and downArrow are assigned, because
		// its callback writes to all three.
		initAccountData();
		// 取回密码
		retrievePasswordBtn = (TextView) findViewById(AppResourceIds.Id.btn_retrieve_password);
		setRetrievePasswordView();

	}

	/**
	 * 设置取回密码入口
	 */
	private void setRetrievePasswordView() {

		// The text is wrapped in a SpannableStringBuilder but no spans are added, so it shows as
		// plain text.
		String retrievePasswordText = getString(AppResourceIds.StringResourceIds.login_retrieve_password_text_1);
		SpannableStringBuilder builder = new SpannableStringBuilder(
				retrievePasswordText);
		retrievePasswordBtn.setText(builder);
		retrievePasswordBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// An analytics event is logged before FindPasswordActivity opens.
				UmsAgent.onEvent(mContext,
						"getPasswordBtnClick");
				Intent intent = new Intent(mContext, FindPasswordActivity.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * 初始化上次登陆帐号和密码
	 */
	private void initAccountData() {

		// The first loaded entry is treated as the account to prefill. The account is set before
		// the password because setting an empty account fires the watcher that clears the
		// password.
		AccountDb accountDb = AccountDb.getInstance(mContext);
		accountDb.loadAccounts(new AccountDb.AccountCallback<List<AccountInfo>>() {

			@Override
			public void callBack(List<AccountInfo> accountList) {

				// A null list leaves isHasAccountList and the arrow's visibility unchanged. Only a
				// non-null list updates them.
				if (null != accountList) {

					if (accountList.size() > 0) {
						AccountInfo accountInfo = accountList.get(0);

						if (null != accountInfo) {
							String account = accountInfo.getAccount();
							accountEdText.setText(account);
							passwordEdText.setText(accountInfo.getPassword());
							if (!StringUtils.isEmpty(account)) {
								try {
									// This puts the cursor at the end of the prefilled account.
									// Any exception is only printed.
									accountEdText.setSelection(account.length());
								} catch (Exception e) {
									e.printStackTrace();
								}

							}

						}

						// Any non-empty list marks accounts as available and shows the arrow, even
						// when the first entry is null.
						isHasAccountList = true;

						if (null != downArrow) {
							downArrow.setVisibility(View.VISIBLE);
						}

					} else {
						isHasAccountList = false;
						if (null != downArrow) {
							downArrow.setVisibility(View.GONE);
						}
					}

				}

			}
		});
	}

	@Override
	public void onClick(View view) {
		// The arrow and the login button share this listener, so it dispatches on the view id.
		// Each branch logs an analytics event first.
		if (AppResourceIds.Id.edittext_down_arrow == view.getId()) {
			// 查看更多帐号
			UmsAgent.onEvent(mContext,
					"openOrCloseMoreAccountBtnClick");

			openOrCloseMoreAccount();

		} else if (AppResourceIds.Id.btn_login == view.getId()) {
			UmsAgent.onEvent(mContext, "loginBtnClick");
			// 登陆按钮
			verifyInfoAndLogin();
		}

	}

	/**
	 * 清空已经输入的密码
	 */
	private void clearInputPassword() {
		passwordEdText.setText(null);
	}

	/**
	 * 验证账号、密码是否为空，不为空则登陆
	 */
	private void verifyInfoAndLogin() {
		// 账号
		String account = accountEdText.getText().toString();
		// 密码
		String password = passwordEdText.getText().toString();

		// The account is checked first, so when both fields are empty only the account prompt is
		// shown.
		if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {

			if (StringUtils.isEmpty(account)) {
				ToastUtil.showToast("请输入账号");
				return;
			}

			if (StringUtils.isEmpty(password)) {
				ToastUtil.showToast("请输入密码");
				return;
			}
		} else {
			// The stored token is reset before every login attempt.
			AppPreferences.getInstance().setToken("");
			login(account, password);
		}
	}

	/**
	 * 用户登陆
	 */
	private void login(String userName, String password) {
		// The shared data pool is cleared and the message store closed before the request. The
		// type extra defaults to 0 when the launching intent lacks it.
		DataPool.clear();
		MessageStore.close();
		int type = getIntent().getIntExtra("type", 0);
		// The result arrives through onResponeStart, onSuccess or onFailure with the API path
		// "/user/login".
		ApiClient.getInstance()
				.login(new LoginRequest(userName, password, type,ToastUtil.getClientInfo(mContext)),
						LoginResponse.class, LoginActivity.this);

	}

	/**
	 * 展开或关闭帐号列表
	 */
	private void openOrCloseMoreAccount() {

		// This toggles the list: initAccountInfo rebuilds and opens it, and closeAccountList hides
		// it.
		if (!isShowAccountList) {
			initAccountInfo();
		} else {
			closeAccountList();
		}

	}

	/**
	 * 启动注册Activity
	 */
	private void startRegistLayout() {

		Intent registIntent = new Intent(mContext, RegisterActivity.class);
		startActivity(registIntent);
	}

	/**
	 * 找回密码
	 */
	private void getPassword() {

		// A response to this request is handled in onSuccess under "/user/getPwd", which opens the
		// SMS description dialog.
		ApiClient.getInstance().getPwd(GetPwdResponse.class, this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only ACTION_DOWN on the activity itself collapses the list. Touches that child views
		// consume never reach here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (isShowAccountList) {
				closeAccountList();
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 加载并展开帐号列表
	 */
	@SuppressLint("NewApi")
	private void initAccountInfo() {

		// The flag is set before the async load. That stops the account-field touch handler from
		// starting a second rebuild while this one is pending.
		isShowAccountList = true;

		// Old rows are removed so repeated opens do not stack duplicate rows.
		final LinearLayout accountListLayout = (LinearLayout) findViewById(AppResourceIds.Id.account_list_layout);

		// 清除上次记录
		accountListLayout.removeAllViews();

		AccountDb accountDb = AccountDb.getInstance(mContext);
		accountDb.loadAccounts(new AccountDb.AccountCallback<List<AccountInfo>>() {

			@Override
			public void callBack(final List<AccountInfo> result) {

				if (null == result) {
					return;
				}

				// 每次重建列表时从头计数
				index = 0;

				LayoutInflater layoutInflater = LayoutInflater.from(mContext);

				// Each row gets the id defaultItemId + index, so the third entry gets 0x4E20 + 3.
				// The delete button later finds its row through that id.
				for (AccountInfo accountInfo : result) {
					++index;
					if (null == accountInfo) {
						continue;
					}

					RelativeLayout accountListItem = (RelativeLayout) layoutInflater
							.inflate(AppResourceIds.Layout.account_list_item,
									null);
					accountListItem.setId(defaultItemId + index);

					// 设置帐号信息
					accountListItem.setTag(accountInfo);

					// 选择帐号
					accountListItem.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							// The account is read back from the row's tag. Setting the account
							// fires the account watcher, which closes the list when it is open,
							// and closeAccountList below runs regardless.
							Object objItemInfo = view.getTag();
							if (objItemInfo instanceof AccountInfo) {
								AccountInfo accountInfo = ((AccountInfo) objItemInfo);

								if (null != accountEdText) {
									accountEdText.setText(accountInfo
											.getAccount());
								}

								if (null != passwordEdText) {
									passwordEdText.setText(accountInfo
											.getPassword());
								}

								closeAccountList();

							}
						}
					});

					// 设置帐号
					TextView accountName = (TextView) accountListItem
							.findViewById(AppResourceIds.Id.account_name);
					String account = accountInfo.getAccount();
					accountName.setText(account);
					// 删除帐号按钮
					ImageButton deleteAccountBtn = (ImageButton) accountListItem
							.findViewById(AppResourceIds.Id.delete_account);
					// The button carries its row id and its account as keyed tags, so one listener
					// shape serves every row.
					deleteAccountBtn.setTag(AppResourceIds.Id.item_id,
							accountListItem.getId());
					deleteAccountBtn.setTag(AppResourceIds.Id.account_info,
							accountInfo);
					deleteAccountBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							// The whole result list is passed along so the dialog can remove the
							// account from the same list that was used to build the rows.
							showDeleteAccountDialog((Integer) view
									.getTag(AppResourceIds.Id.item_id),
									(AccountInfo) view
											.getTag(AppResourceIds.Id.account_info),
									result);
						}
					});

					// 分割线
					if (index == result.size()) {
						View accountListLine = accountListItem
								.findViewById(AppResourceIds.Id.account_list_line);
						accountListLine.setVisibility(View.GONE);
					}

					accountListLayout.addView(accountListItem);

				}

				// The list is opened only after all rows are added. It is not reached when the
				// result is null.
				openAccountList();
			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();

		// Leaving the screen collapses an open list.
		if (isShowAccountList) {
			closeAccountList();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first closes an open list and consumes the key. Otherwise the default back handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isShowAccountList) {
				closeAccountList();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示删除帐号的确认对话框
	 * 
	 * @param itemId
	 * @param accountInfo
	 * @param listAccount
	 */
	private void showDeleteAccountDialog(final int itemId,
			final AccountInfo accountInfo,
			final List<AccountInfo> listAccount

	) {

		// A null account shows no dialog.
		if (null == accountInfo) {
			return;
		}

		// Any existing fragment tagged "dialog" is removed before the new one is shown under the
		// same tag. The other two dialog methods repeat this.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commitAllowingStateLoss();
		NotificationInfo info2 = new NotificationInfo();

		// 删除帐号
		info2.setTitle("删除账号");
		info2.setMessage("确定删除此账号："
				+ accountInfo.getAccount());

		final NotificationDialog newFragment = NotificationDialog
				.newInstance(info2);

		ArrayList<String> listValues2 = new ArrayList<String>();
		listValues2.add("取消");
		listValues2.add("确定");

		// The row is found now by the id assigned in initAccountInfo, so the animation can run on
		// it later.
		final RelativeLayout deleteItem = (RelativeLayout) findViewById(itemId);

		newFragment.setButtons(listValues2,
				new NotificationDialog.NotificationDialogListener() {

					@Override
					public void onCancel(NotificationDialog dialog) {
					}

					@Override
					public void OnClick(final NotificationDialog dialog,
							NotificationInfo info, View v, int iIndex) {
						// Index 1 is the second button, the confirm entry. Index 0, cancel, falls
						// to default and only dismisses.
						switch (iIndex) {

						case 1:
							// 确定
							newFragment.dismiss();

							final String account = accountInfo.getAccount();

							// 从缓存的列表中删除
							listAccount.remove(accountInfo);

							// 从数据库中删除
							AccountDb accountDb = AccountDb
									.getInstance(mContext);
							accountDb
									.deleteAccount(accountInfo.getMemberId());

							// 执行削除动画

							Animation accountDeleteAnim = AnimationUtils
									.loadAnimation(mContext,
											AppResourceIds.Anims.account_delete_anim);
							accountDeleteAnim
									.setAnimationListener(new Animation.AnimationListener() {

										@Override
										public void onAnimationStart(
												Animation animation) {
										}

										@Override
										public void onAnimationRepeat(
												Animation animation) {
										}

										@Override
										public void onAnimationEnd(
												Animation animation) {
											deleteItem
													.setVisibility(View.GONE);

											// 关闭帐户列表
											closeAccountList();

											// If the deleted account is the one in the account
											// field, both fields are cleared. Clearing the account
											// alone would already clear the password through its
											// watcher.
											if (accountEdText != null
													&& account
															.equals(accountEdText
																	.getText()
																	.toString())) {
												accountEdText.setText("");
												if (passwordEdText != null) {
													passwordEdText.setText("");
												}
											}

											// When no accounts remain, the arrow is hidden.
											// Clearing isHasAccountList also stops the
											// account-field touch from opening the list.
											if (listAccount.size() == 0) {
												isHasAccountList = false;
												downArrow
														.setVisibility(View.GONE);
											}
										}
									});

							deleteItem.startAnimation(accountDeleteAnim);

							break;
						default:
							newFragment.dismiss();
							break;
						}
					}
				});

		newFragment.show(getSupportFragmentManager(), "dialog");
	}

	/**
	 * 展开帐号列表
	 */
	private void openAccountList() {

		// The list becomes visible at once while the open animation plays, and the arrow switches
		// to its up drawable.
		if (null != accountListScrollview) {
			Animation openAccountListAnim = AnimationUtils.loadAnimation(this,
					AppResourceIds.Anims.open_account_list);
			accountListScrollview.setAnimation(openAccountListAnim);
			accountListScrollview.startAnimation(openAccountListAnim);
			accountListScrollview.setVisibility(View.VISIBLE);

			downArrow
					.setBackgroundResource(AppResourceIds.Drawable2.regist_btn_age_picker_up);
		}

	}

	/**
	 * 关闭帐号列表
	 */
	private void closeAccountList() {
		if (null != accountListScrollview) {

			// The flag is cleared at once, so the other handlers treat the list as closed during
			// the animation. The view is only set to GONE, and the arrow reset, when the animation
			// ends.
			isShowAccountList = false;

			Animation closeAccountListAnim = AnimationUtils.loadAnimation(this,
					AppResourceIds.Anims.close_account_list);
			closeAccountListAnim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

					accountListScrollview.setVisibility(View.GONE);

					downArrow
							.setBackgroundResource(AppResourceIds.Drawable2.regist_btn_age_picker_down_focus);
				}
			});

			accountListScrollview.setAnimation(closeAccountListAnim);
			accountListScrollview.startAnimation(closeAccountListAnim);

		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		// Unregistering here pairs with the registration in onCreate. The arrow's drawables are
		// released and the field is set to null.
		super.onDestroy();

		unregisterReceiver(closeActivityReceiver);

		if (downArrow != null) {
			downArrow.setImageDrawable(null);
			downArrow.setBackgroundDrawable(null);
			downArrow = null;
		}
	}

	/**
	 * 获取推荐的缘分数据
	 */
	private void initYuanFenData() {
		// The recommendation request uses the area given by YuanFenATabFragment. Its result is
		// handled under "/search/getRecommend", and both success and failure open the home screen.
		Area areaId = YuanFenATabFragment.getYFArea();

		ApiClient.getInstance().getRecommend(
				new GetYuanfenRequest(areaId, 1, 100),
				GetYuanfenResponse.class, true, this);
	}

	/**
	 * 显示取回密码的描述
	 * 
	 * @param getPassword
	 */
	private void showGetPasswordDescDialog(final GetPwdResponse getPassword) {
		// The title and message come from the getPwd response's description. Button index 1 is the
		// confirm entry.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commitAllowingStateLoss();
		NotificationInfo info3 = new NotificationInfo();

		info3.setTitle("发送短信");
		info3.setMessage(getPassword.getDescription());

		final NotificationDialog newFragment = NotificationDialog
				.newInstance(info3);

		ArrayList<String> listValues3 = new ArrayList<String>();
		listValues3.add("取消");
		listValues3.add("确定");

		newFragment.setButtons(listValues3,
				new NotificationDialog.NotificationDialogListener() {

					@Override
					public void onCancel(NotificationDialog dialog) {
					}

					@Override
					public void OnClick(NotificationDialog dialog,
							NotificationInfo info, View v, int iIndex) {
						// Confirm opens an SMS composer addressed to the response number with its
						// content as the body. If starting it throws, the fallback dialog tells
						// the user to send the text by hand. The dialog is dismissed after any
						// button.
						switch (iIndex) {
						case 1:
							try {
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_SENDTO);
								intent.setData(Uri.parse("smsto:"
										+ getPassword.getNumber()));
								intent.putExtra("sms_body",
										getPassword.getContent());
								startActivity(intent);
							} catch (Exception e) {
								e.printStackTrace();
								sendMsgFailureDialog(getPassword);
							}

							break;
						}
						newFragment.dismiss();

					}
				});
		newFragment.show(getSupportFragmentManager(), "dialog");
	}

	/**
	 * Shows the SMS content and number as plain instructions with a single OK button. Both cancel
	 * and click dismiss it.
	 */
	private void sendMsgFailureDialog(final GetPwdResponse response) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commitAllowingStateLoss();
		NotificationInfo info4 = new NotificationInfo();
		info4.setTitle("提示");
		info4.setMessage("请编辑短信内容(" + response.getContent() + ") 到 ("
				+ response.getNumber() + ") 找回密码");

		final NotificationDialog newFragment = NotificationDialog
				.newInstance(info4);

		ArrayList<String> listValues4 = new ArrayList<String>();
		listValues4.add("确定");

		newFragment.setButtons(listValues4,
				new NotificationDialog.NotificationDialogListener() {

					@Override
					public void onCancel(NotificationDialog dialog) {
						newFragment.dismiss();
					}

					@Override
					public void OnClick(NotificationDialog dialog,
							NotificationInfo info, View v, int iIndex) {
						newFragment.dismiss();
					}
				});
		newFragment.show(getSupportFragmentManager(), "dialog");
	}

	/**
	 * The loading text depends on the API. For the recommendation request no new dialog is shown,
	 * but a dialog that getLoadingDialog still returns also gets the back listener.
	 */
	@Override
	public void onResponeStart(final String apiName) {

		if ("/user/login".equals(apiName)) {
			showLoadingDialog("正在登录...");
		} else if ("/user/getPwd".equals(apiName)) {
			showLoadingDialog("正在加载");
		}

		LoadingDialog loadingDialog = getLoadingDialog();
		if (null != loadingDialog) {
			loadingDialog
					.setOnBackCancelListener(new com.yy.widget.LoadingDialog.OnBackCancelListener() {

						@Override
						public void onBackCancel(DialogInterface dialog) {
							// Back on the loading dialog force-cancels only the login or getPwd
							// task. For other APIs it cancels nothing.
							if ("/user/login".equals(apiName)
									|| "/user/getPwd"
											.equals(apiName)) {
								ApiClient.getInstance().forceCancelTask(LoginActivity.this,
										apiName);
							}
						}
					});
		}

	}

	@Override
	public void onLoading(String apiName, long count, long current) {

	}

	@Override
	public void onSuccess(String apiName, Object result) {

		// A login response without a user shows a toast, closes the loading dialog and stops
		// there. Nothing is saved in that case.
		if ("/user/login".equals(apiName)) {
			if (result instanceof LoginResponse) {
				User user = ((LoginResponse) result).getUser();
				if (user == null) {
					ToastUtil.showToast("没有获取到用户信息");
					dismissLoadingDialog();
					return;
				}
				// The user id is stored in preferences under a fixed key.
				AppPreferences.getInstance().putValue(
						"tag_bugly_uid", user.getId());
				// With a recommend flag of 0, recommendations are fetched first and the loading
				// dialog stays up until that result arrives. Otherwise the home screen opens now
				// and this activity finishes.
				if (YYApplication.getInstance().getRecommendFlag() == 0) {
					initYuanFenData();
				} else {
					Intent intent = new Intent(mContext, HomeActivity.class);
					// The extras of the intent that launched this screen are forwarded to the home
					// screen.
					intent.putExtras(getIntent());
					startActivity(intent);
					// 当前Activity 灭亡
					sendBroadcast(new Intent(
							"com.renmevo.CLOSE_ACTIVITY"));
					dismissLoadingDialog();
					finish();
				}

				// The account is saved on both branches, because finish() does not stop this
				// method. The password is copied only while isRememberPassword is true.
				AccountInfo accountInfo = new AccountInfo();

				// 记住密码
				if (isRememberPassword) {
					accountInfo.setPassword(user.getPassword());
				}

				accountInfo.setAccount(user.getAccount());

				// An account with an empty name is not saved. A saved one gets the member id and
				// the current time in yyyy-MM-dd HH:mm:ss form.
				if (!StringUtils.isEmpty(accountInfo.getAccount())) {

					accountInfo.setMemberId(user.getId());
					accountInfo
							.setTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
					AccountDb.getInstance(mContext).saveAccount(accountInfo);
				}

				isCheckVersion();

			}

		} else if ("/user/getPwd".equals(apiName)) {
			if (result instanceof GetPwdResponse) {
				GetPwdResponse getPassword = (GetPwdResponse) result;
				showGetPasswordDescDialog(getPassword);
			}
		} else if ("/search/getRecommend".equals(apiName)) {
			if (result instanceof GetYuanfenResponse) {
				GetYuanfenResponse yuanfen = (GetYuanfenResponse) result;
				YYApplication.getInstance().setYuanfenResponse(yuanfen);
			}
			Intent intent = new Intent(mContext, HomeActivity.class);
			intent.putExtras(getIntent());
			startActivity(intent);
			sendBroadcast(new Intent(
					"com.renmevo.CLOSE_ACTIVITY"));
			finish();
		}
		// The finished task is force-cancelled after every success. Login leaves the loading
		// dialog up, since a recommendation request may still be running or the dialog was already
		// dismissed before finish.
		ApiClient.getInstance().forceCancelTask(this, apiName);
		if (!"/user/login".equals(apiName)) {
			dismissLoadingDialog();
		}
	}

	@Override
	public void onFailure(String apiName, Throwable e, int code, String strMsg) {
		// A non-empty server message takes priority over the fixed login and getPwd fallback
		// toasts.
		if (!StringUtils.isEmpty(strMsg)) {
			ToastUtil.showToast(strMsg);
		} else {
			if ("/user/login".equals(apiName)) {
				ToastUtil.showToast("登录失败，请重新登录");
			} else if ("/user/getPwd".equals(apiName)) {
				ToastUtil.showToast("找回密码失败");
			}
		}

		// A failed recommendation request still opens the home screen, so login goes on without
		// recommendation data.
		if ("/search/getRecommend".equals(apiName)) {
			Intent intent = new Intent(mContext, HomeActivity.class);
			intent.putExtras(getIntent());
			startActivity(intent);
			sendBroadcast(new Intent(
					"com.renmevo.CLOSE_ACTIVITY"));
			finish();
		}
		ApiClient.getInstance().forceCancelTask(this, apiName);
		dismissLoadingDialog();
	}
}
