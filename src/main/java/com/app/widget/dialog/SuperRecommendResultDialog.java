/*
 * Builds and shows a one-time result dialog from the super-menu response stored in AppPreferences.
 * It fills the icon, the count texts and up to several avatar slots from that response, then
 * clears the stored copy. Its OK button either dismisses the dialog or, for users who may see the
 * monthly offer and are not monthly members, starts a no-password pay request. That request
 * reports back through the ResponseListener callbacks below, which drive the parent activity's
 * loading dialog. The show and dismiss overrides fall back to state-loss-tolerant variants when
 * the normal fragment transaction throws.
 */
package com.app.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds.ColorIds;
import com.app.AppResourceIds.Drawable2;
import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.AppResourceIds.StringResourceIds;
import com.app.AppResourceIds.StyleIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.NoPasswordPayRequest;
import com.app.model.response.GetSuperMenuResponse;
import com.app.model.response.NoPasswordPayResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The dialog registers itself as the listener for the pay request, so onResponeStart, onSuccess
 * and onFailure all run against this instance.
 */
public class SuperRecommendResultDialog extends DialogFragment implements
		ResponseListener {
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Style 2 is DialogFragment.STYLE_NO_FRAME, so the theme supplies all of the dialog's
		// appearance.
		setStyle(2, StyleIds.AgePickerTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(
				Layout.super_recommend_result_dialog_layout, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(final View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		// With no stored response the whole body is skipped, so no text is filled and neither
		// button gets a click listener, not even close.
		GetSuperMenuResponse response = AppPreferences.getInstance()
				.getSuperMenuResponse();
		if (response != null) {
			int type = response.getType();
			int totalNum = response.getTotalNume();
			int seeMeNum = response.getSeeMeNum();
			int interestedNum = response.getInterestedNum();
			int mainTextColor = YYApplication.getInstance().getResources()
					.getColor(ColorIds.main_text_color);
			ImageView iconView = (ImageView) rootView
					.findViewById(Id.dialog_icon);
			TextView textView = (TextView) rootView
					.findViewById(Id.dialog_text);
			// Type 1 shows the recommend variant with no total line; any other type, such as the 2
			// set by SuperSayHelloDialog2, shows the say-hello icon and reveals the total-count
			// line and its divider.
			if (type == 1) {
				iconView.setImageResource(Drawable2.super_recommend_result_icon);
				textView.setText("此次推荐已完成");
			} else {
				iconView.setImageResource(Drawable2.super_say_hello_result_icon);
				textView.setText("超级招呼已发送完毕");
				TextView totalNumText = (TextView) rootView
						.findViewById(Id.total_num_text);
				String strNumFormat = YYApplication
						.getInstance()
						.getString(
								StringResourceIds.str_recommend_total_num_format);
				// The number is formatted into the resource string, and the same text is passed to
				// StringUtils.highlight with the main text colour, so the pattern and the inserted
				// value stay identical.
				String numText = String.valueOf(totalNum);
				strNumFormat = String.format(strNumFormat, numText);
				CharSequence spanText = StringUtils.highlight(strNumFormat, null,
						numText, -1, mainTextColor);
				totalNumText.setText(spanText);
				totalNumText.setVisibility(View.VISIBLE);
				rootView.findViewById(Id.total_num_line).setVisibility(
						View.VISIBLE);
			}
			TextView seeMeNumText = (TextView) rootView
					.findViewById(Id.see_me_num_text);
			String strNumFormat = YYApplication.getInstance().getString(
					StringResourceIds.str_recommend_see_me_num_format);
			String numText = String.valueOf(seeMeNum);
			strNumFormat = String.format(strNumFormat, numText);
			CharSequence spanText = StringUtils.highlight(strNumFormat, null, numText,
					-1, mainTextColor);
			seeMeNumText.setText(spanText);

			TextView interestedNumText = (TextView) rootView
					.findViewById(Id.interested_num_text);
			strNumFormat = YYApplication.getInstance().getString(
					StringResourceIds.str_recommend_interested_num_format);
			numText = String.valueOf(interestedNum);
			strNumFormat = String.format(strNumFormat, numText);
			spanText = StringUtils.highlight(strNumFormat, null, numText, -1,
					mainTextColor);
			interestedNumText.setText(spanText);
			
			// A null or empty image list hides the avatar row; otherwise the row is shown and both
			// placeholder bitmaps are decoded once and reused for every slot.
			ArrayList<Image> listImg = response.getListImg();
			if (listImg != null) {
				int size = listImg.size();
				if (size > 0) {
					Bitmap bitmap = BitmapUtils.loadBitmap(
							YYApplication.getInstance(),
							Drawable2.loading_user_icon_default);
					Bitmap bmpWoman = BitmapUtils.loadBitmap(
							YYApplication.getInstance(),
							Drawable2.woman_user_round_icon_default);
					rootView.findViewById(Id.recommend_result_img_layout)
							.setVisibility(View.VISIBLE);
					for (int i = 0; i < size; i++) {
						Image image = listImg.get(i);
						// Slot views are found by resource name, e.g. index 2 looks up
						// "recommend_result_img_2"; an index with no matching view is skipped by
						// the null check, so extra images are ignored.
						String imageIdName = "recommend_result_img_" + i;
						ImageView imageView = (ImageView) rootView
								.findViewById(YYApplication
										.getInstance()
										.getResources()
										.getIdentifier(
												imageIdName,
												"id",
												YYApplication.getInstance()
														.getPackageName()));
						if (imageView != null) {
							imageView.setVisibility(View.VISIBLE);
							// The thumbnail URL is preferred and the full image URL is the
							// fallback; the loading placeholder shows until the memory loader
							// replaces it, and that same bitmap is passed to the listener for both
							// of its bitmap arguments.
							boolean imageLoaded = false;
							if (image != null) {
								String imageUrl = image.getThumbnailUrl();
								if (!ToastUtil.isNotEmpty(imageUrl))
									imageUrl = image.getImageUrl();

								if (ToastUtil.isNotEmpty(imageUrl)) {
									imageLoaded = true;
									imageView.setImageBitmap(bitmap);
									// The request size is 58 dp converted to pixels and is used
									// for both width and height.
									int size1 = (int) BitmapUtils.dpToPx(
											YYApplication.getInstance(),
											TypedValue.COMPLEX_UNIT_DIP, 58);
									YYApplication.getInstance()
											.getMemoryImageLoader()
											.displayImage(imageUrl,
													ImageListeners.createImageListener(imageView,
															bitmap, bitmap),
													size1, size1, true);
								}
							}
							// A null Image or one with neither URL set gets the round woman
							// default icon instead.
							if (!imageLoaded)
								imageView.setImageBitmap(bmpWoman);
						}
					}
				} else
					rootView.findViewById(Id.recommend_result_img_layout)
							.setVisibility(View.GONE);
			} else
				rootView.findViewById(Id.recommend_result_img_layout)
						.setVisibility(View.GONE);
			
			Button okButton = (Button) rootView.findViewById(Id.btn_ok);
			// The pay hint and description are shown only when the monthly offer may be shown and
			// the user is not yet monthly; in that case the OK button pays instead of closing.
			if(ToastUtil.canShowMonthlyPay() && !ToastUtil.isMonthlyMember()) {
				//不是月度会员
				rootView.findViewById(Id.pay_hint_layout).setVisibility(View.VISIBLE);
				rootView.findViewById(Id.pay_desc_view).setVisibility(View.VISIBLE);
				okButton.setText(StringResourceIds.str_open_monthly_member);
				okButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Request argument 0 is sent as is; the result arrives in onSuccess or
						// onFailure under the "/setting/noPasswordPay" path.
						ApiClient.getInstance().noPasswordPay(new NoPasswordPayRequest(0), NoPasswordPayResponse.class, SuperRecommendResultDialog.this);
					}
				});
			} else {
				okButton.setText(StringResourceIds.str_i_know);
				okButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
			}

			ImageView closeButton = (ImageView) rootView
					.findViewById(Id.btn_close);
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			// Clearing the stored response after rendering means the same result is displayed only
			// once; a later show without a new stored response gets an empty dialog.
			AppPreferences.getInstance().setSuperMenuResponse(
					(GetSuperMenuResponse) null);
		}
	}

	@Override
	public void dismiss() {
		// Fall back to the other dismiss variant if the first one throws
		try {
			// Tries dismissAllowingStateLoss() first and, if it throws, falls back to dismiss().
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}

	/**
	 * Convenience entry that uses the fixed tag "dialog"; the isAdded check stops a second show
	 * while this instance is attached.
	 */
	public void show(FragmentManager manager) {
		if (!isAdded()) // 防止重复显示
			show(manager, "dialog");
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			if (!isAdded()) // 防止重复显示
				super.show(manager, tag);
		} catch (IllegalStateException e) {
			// super.show commits normally, which throws IllegalStateException after the host has
			// saved its state; the fallback adds the fragment again with commitAllowingStateLoss,
			// accepting that the dialog may be lost on restore.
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
			// A missing field or denied access is caught and only printed, so view destruction
			// still completes.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onResponeStart(String path) {
		// The loading dialog appears only for the pay path and only when hosted by a
		// YYBaseActivity, the same condition under which onSuccess and onFailure hide it.
		if ("/setting/noPasswordPay".equals(path) && getActivity() instanceof YYBaseActivity) {
			((YYBaseActivity)getActivity()).showLoadingDialog("正在支付....");
		}
	}

	@Override
	public void onLoading(String path, long total, long current) {
		
	}

	@Override
	public void onSuccess(String path, Object obj) {
		if ("/setting/noPasswordPay".equals(path) && obj instanceof NoPasswordPayResponse) {
			NoPasswordPayResponse response = (NoPasswordPayResponse) obj;
			// On success the cached user is marked monthly and stored back before the toast and
			// dismiss, so later canShowMonthlyPay/isMonthlyMember checks can see the new state.
			if (response.getIsSucceed() == 1) {
				User user = YYApplication.getInstance().getUser();
				if (user != null)
					user.setIsMonthly(1);
				YYApplication.getInstance().setUser(user);
				ToastUtil.showToast("支付成功");
				dismiss();
			} else {
				// A failed silent payment may still carry a pay URL; when it does, the web page is
				// opened and the dialog closes, otherwise only a failure toast is shown and the
				// dialog stays open.
				String url = response.getPayUrl();
				if (!StringUtils.isEmpty(url)) {
					try {
						((YYBaseActivity)getActivity()).showWebViewActivity(url, "");
					} catch (Exception e) {
						e.printStackTrace();
					}
					dismiss();
				} else {
					ToastUtil.showToast("支付失败");
				}
			}
		}
		// The loading dialog is hidden for every path, outside the path check, so any response
		// ends it.
		if (getActivity() instanceof YYBaseActivity)
			((YYBaseActivity)getActivity()).dismissLoadingDialog();
		
	}

	@Override
	public void onFailure(String path, Throwable error, int status, String msg) {
		// Failures on other paths are not reported to the user, but the loading dialog is still
		// hidden.
		if ("/setting/noPasswordPay".equals(path)) {
			ToastUtil.showToast("支付失败");
		}
		if (getActivity() instanceof YYBaseActivity)
			((YYBaseActivity)getActivity()).dismissLoadingDialog();
	}
}
