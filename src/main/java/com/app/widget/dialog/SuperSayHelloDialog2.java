/*
 * Offers the super say-hello feature and runs its payment flow. When the stored config flag is 1,
 * it asks the server for a pay type whose response rewrites the title, texts and buttons through
 * setupButtons, and those buttons hand control to the static PayCallback. Otherwise the default OK
 * button checks that the payment app is installed and requests a free-pay URL. handlePayUrl opens
 * that URL and sets awaitingPayReturn, and the next onResume asks for the free-pay state. If free
 * pay is on, a super recommend request follows; its response is stored in AppPreferences with type
 * 2 and announced through ShowSuperSayHelloEvent.
 */
package com.app.widget.dialog;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.AppResourceIds.StyleIds;
import com.app.YYApplication;
import com.app.event.ShowSuperSayHelloEvent;
import com.app.model.SuperSayHelloCfg;
import com.app.model.SuperSayHelloInfo;
import com.app.model.User;
import com.app.model.request.GetFreePayRequest;
import com.app.model.request.GetSuperRecommendRequest;
import com.app.model.response.CheckFreePayStateResponse;
import com.app.model.response.GetFreePayResponse;
import com.app.model.response.GetSuperMenuResponse;
import com.app.model.response.GetSuperSayHelloTypeResponse;
import com.app.net.ApiClient;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * All network results come back through this one listener and are told apart by the request path
 * in onSuccess.
 */
public class SuperSayHelloDialog2 extends DialogFragment implements ResponseListener {

	private View rootView;
	/**
	 * Static, so each newly built dialog replaces the callback used by every instance.
	 */
	private static PayCallback callback = null;
	public interface PayCallback {
		void onClickOk1();
		void onClickOk2();
		void onClickOk3();
		void onClickOk4();
		void onClickOk5();
	}
	/**
	 * The callback is stored before any view exists, so it is already set when setupButtons
	 * attaches click handlers.
	 */
	public SuperSayHelloDialog2(PayCallback cb) {
		callback = cb;
	}

	private TextView titleText;
	private TextView contentText1;
	private TextView contentText2;
	private TextView tokenText;
	private Button okButton;
	private Button okButton2;
	/** 是否正在等待支付宝支付结果 */
	private boolean awaitingPayReturn = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(2, StyleIds.AgePickerTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(Layout.get_super_sayhello_dialog_layout2, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(final View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		UmsAgent.onViewEvent(YYApplication.getInstance(), "showSuperSayHelloDialog");

		SuperSayHelloInfo superSayHelloInfo = SuperSayHelloCfg.getInstance().getSuperSayHelloInfo();
		// The text and button fields are assigned only in this branch, and the pay-type request
		// that later calls setupButtons is sent only from here, so those fields are set before
		// setupButtons uses them.
		if (superSayHelloInfo != null && superSayHelloInfo.getTotalFlag() == 1) {
			titleText = (TextView) rootView.findViewById(Id.dialog_title);
			contentText1 = (TextView) rootView.findViewById(Id.content_txt1);
			contentText2 = (TextView) rootView.findViewById(Id.content_txt2);
			tokenText = (TextView) rootView.findViewById(Id.token_txt);
			okButton = (Button) rootView.findViewById(Id.btn_ok);
			okButton2 = (Button) rootView.findViewById(Id.btn_ok2);

			ApiClient.getInstance().getSuperSayHelloType(GetSuperSayHelloTypeResponse.class,  this);
		}

		// This default pay handler is on the same btn_ok view that setupButtons may later give a
		// new listener, replacing the pay behaviour.
		Button okButton = (Button) rootView.findViewById(Id.btn_ok);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UmsAgent.onViewEvent(YYApplication.getInstance(), "clickSuperSayHelloPay");
				if (isAlipayInstalled()) {
					GetFreePayRequest request = new GetFreePayRequest();
					ApiClient.getInstance().getFreePay(request, GetFreePayResponse.class, SuperSayHelloDialog2.this);
				} else {
					ToastUtil.showToast("对不起，请您安装支付宝");
					dismiss();
				}
			}
		});

		ImageView closeButton = (ImageView) rootView.findViewById(Id.btn_close);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * The URL comes from GetFreePayResponse.getMsg; an empty value, a missing payment app, or a
	 * URL lacking the substring checked below all close the dialog.
	 */
	public void handlePayUrl(String url) {
		if (!StringUtils.isEmpty(url)) {
			if (isAlipayInstalled()) {// 判断是否安装支付宝
				// Only URLs containing this substring are opened through ACTION_VIEW; any other
				// non-empty value is shown as a toast before closing.
				if (url.indexOf("alipay") > -1) {
					awaitingPayReturn = true;
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					startActivity(intent);
				} else {
					ToastUtil.showToast(url);
					dismiss();
				}
			} else {
				ToastUtil.showToast("对不起，请您安装支付宝");
				dismiss();
			}
		} else {
			ToastUtil.showToast("支付宝免密支付失败");
			if (Logger.debugEnabled) {
				Logger.log("xwt activity", "url = " + url);
			}
			dismiss();
		}
	}
	
	/**
	 * Scans every installed package and compares names case-insensitively, returning on the first
	 * match; an empty package list yields false.
	 */
	public boolean isAlipayInstalled() {
		final PackageManager packageManager = YYApplication.getInstance().getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		for (int i = 0; i < pinfo.size(); i++) {
			if (pinfo.get(i).packageName
					.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void dismissAllowingStateLoss() {
		super.dismissAllowingStateLoss();
	}
	
	/**
	 * Same recovery as SuperRecommendResultDialog.show: when the normal commit throws
	 * IllegalStateException, the fragment is added with commitAllowingStateLoss if it is not yet
	 * attached.
	 */
	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			if (!isAdded())
				super.show(manager, tag);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			if (!isAdded()) {
				FragmentTransaction ft = manager
						.beginTransaction();
				ft.add(this, tag);
				ft.commitAllowingStateLoss();
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clear the private child fragment manager through reflection
		try {
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before the request, so returning from the payment app triggers
		// exactly one state check per opened URL.
		if (awaitingPayReturn) {
			awaitingPayReturn = false;
			ApiClient.getInstance().checkFreePayState(CheckFreePayStateResponse.class, this);
		}
	}

	@Override
	public void onResponeStart(String path) {
	}

	@Override
	public void onLoading(String path, long total, long current) {
	}

	@Override
	public void onSuccess(String path, Object obj) {
		if ("/setting/getFreePay".equals(path)) {
			if (obj instanceof GetFreePayResponse)
				handlePayUrl(((GetFreePayResponse) obj).getMsg());
		} else if ("/setting/checkFreePayState".equals(path)) {
			if (obj instanceof CheckFreePayStateResponse) {
				// The dialog closes as soon as the state arrives, whether or not free pay was
				// enabled.
				dismiss();
				CheckFreePayStateResponse response = (CheckFreePayStateResponse) obj;
				if (response.getIsFreePay() == 1) {
					User user = YYApplication.getInstance().getUser();
					if (user != null)
						user.setIsFreePay(1);
					// Free pay being on leads to a super recommend request with argument 4,
					// answered under the "/setting/getSuperRecommend" path below.
					GetSuperRecommendRequest getSuperRecommendRequest = new GetSuperRecommendRequest(
							4);
					ApiClient.getInstance().getSuperRecommend(getSuperRecommendRequest,
							GetSuperMenuResponse.class, this);
				}
			}
		} else if ("/setting/getSuperRecommend".equals(path)) {
			if (obj instanceof GetSuperMenuResponse) {
				GetSuperMenuResponse response = (GetSuperMenuResponse) obj;
				// Setting type 2 makes SuperRecommendResultDialog take its non-1 branch when it
				// reads this stored response, showing the say-hello icon and the total count.
				response.setType(2);
				AppPreferences.getInstance().setSuperMenuResponse(response);
				if (Logger.debugEnabled) {
					Logger.info("领取超级页眉成功!!!!");
				}
				// The event is posted after the response is stored, so a subscriber that opens the
				// result dialog can find it in AppPreferences.
				EventBusHelper.getInstance().post(new ShowSuperSayHelloEvent());
			}
		} else if ("/pay/getSuperSayHelloType".equals(path)) {
			if (obj instanceof GetSuperSayHelloTypeResponse) {
				GetSuperSayHelloTypeResponse res = (GetSuperSayHelloTypeResponse) obj;
				if (res != null) {
					int type = res.getPayType();
					int tokenNum = res.getTokenNum();
					Logger.log("neo", "类型 = " + type + "，令牌数 = " + tokenNum);
					// Pay type 0 leaves the default layout and the default pay handler on btn_ok
					// in place.
					if (type != 0) {
						setupButtons(type, tokenNum);
					}
				} else {
					Logger.log("neo", "没有数据");
				}
			}
		}
	}

	/**
	 * The title is set for any type; values outside 1 to 4 change nothing else, and each case
	 * changes its views only when every string it needs is non-empty.
	 */
	private void setupButtons(int type, int tokenNum) {
		SuperSayHelloInfo superSayHelloInfo = SuperSayHelloCfg.getInstance().getSuperSayHelloInfo();
		if (superSayHelloInfo == null)
			return;
		String totalTitle = superSayHelloInfo.getTotalTitle();
		titleText.setText(totalTitle);
		switch(type) {
		case 1:
			String oneContentTxt = superSayHelloInfo.getOneContentTxt();
			String oneBtnTxt = superSayHelloInfo.getOneBtnTxt();
			if (!StringUtils.isEmpty(oneContentTxt) && !StringUtils.isEmpty(oneBtnTxt)) {
				contentText1.setText(oneContentTxt);
				okButton.setText(oneBtnTxt);
				okButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
						if (null != callback) {
							callback.onClickOk1();
						}
					}
				});
			}
			break;
		case 2:
			String twoContentTxt = superSayHelloInfo.getTwoContentTxt();
			String twoTokenTxt = superSayHelloInfo.getTwoTokenTxt();
			String twoBtnTxt = superSayHelloInfo.getTwoBtnTxt();
			if (!StringUtils.isEmpty(twoContentTxt) && !StringUtils.isEmpty(twoTokenTxt) && !StringUtils.isEmpty(twoBtnTxt)) {
				tokenText.setVisibility(View.VISIBLE);
				contentText1.setText(twoContentTxt);
				// The token count is appended with no separator, e.g. a token text "X" and
				// tokenNum 3 display "X3"; type 3 shows its token text without the count.
				tokenText.setText(twoTokenTxt + tokenNum);
				okButton.setText(twoBtnTxt);
				okButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
						if (null != callback) {
							callback.onClickOk2();
						}
					}
				});
			}
			break;
		case 3:
			String threeContentTxt = superSayHelloInfo.getThreeContentTxt();
			String threeTokenTxt = superSayHelloInfo.getThreeTokenTxt();
			String threeBtnTxt = superSayHelloInfo.getThreeBtnTxt();
			if (!StringUtils.isEmpty(threeContentTxt) && !StringUtils.isEmpty(threeTokenTxt) && !StringUtils.isEmpty(threeBtnTxt)) {
				tokenText.setVisibility(View.VISIBLE);
				contentText1.setText(threeContentTxt);
				tokenText.setText(threeTokenTxt);
				okButton.setText(threeBtnTxt);
				okButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
						if (null != callback) {
							callback.onClickOk3();
						}
					}
				});
			}
			break;
		case 4:
			String fourContentTxt1 = superSayHelloInfo.getFourContentTxt1();
			String fourBtnTxt1 = superSayHelloInfo.getFourBtnTxt1();
			String fourServiceid1 = superSayHelloInfo.getFourServiceid1();
			String fourContentTxt2 = superSayHelloInfo.getFourContentTxt2();
			String fourBtnTxt2 = superSayHelloInfo.getFourBtnTxt2();
			String fourServiceid2 = superSayHelloInfo.getFourServiceid2();
			// Type 4 can show two offers: the first reuses btn_ok, and the second makes
			// content_txt2 and btn_ok2 visible only when all three of its strings are present.
			if (!StringUtils.isEmpty(fourContentTxt1) && !StringUtils.isEmpty(fourBtnTxt1) && !StringUtils.isEmpty(fourServiceid1)) {
				contentText1.setText(fourContentTxt1);
				okButton.setText(fourBtnTxt1);
				okButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each configured button closes the dialog before calling its callback
						// method, and a null callback only closes it.
						dismiss();
						if (null != callback) {
							callback.onClickOk4();
						}
					}
				});
			}
			if (!StringUtils.isEmpty(fourContentTxt2) && !StringUtils.isEmpty(fourBtnTxt2) && !StringUtils.isEmpty(fourServiceid2)) {
				contentText2.setVisibility(View.VISIBLE);
				okButton2.setVisibility(View.VISIBLE);
				contentText2.setText(fourContentTxt2);
				okButton2.setText(fourBtnTxt2);
				okButton2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
						if (null != callback) {
							callback.onClickOk5();
						}
					}
				});
			}
			break;
		}
		
	}

	/**
	 * Failures are ignored, so the dialog keeps its current layout and handlers and no pay-state
	 * check follows.
	 */
	@Override
	public void onFailure(String path, Throwable error, int status, String msg) {
	}

}
