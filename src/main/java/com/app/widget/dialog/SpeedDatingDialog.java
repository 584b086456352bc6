/*
 * Shows a translucent, frameless dialog with a grid of users, a button that claims a one-key offer
 * through ApiClient, a help icon and an optional close icon. Users and the close flag travel in
 * the arguments and are read back in onCreateView, so a recreated dialog keeps them. The back key
 * is consumed. showFromActivity records the host activity; when shown any other way, activity
 * stays null, and the loading and help dialogs are skipped. A successful claim closes the dialog
 * and hands the returned configuration to the OneKeyClickListener, if set.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.SpeedDatingConfig;
import com.app.model.User;
import com.app.model.response.SpeedDatingOneKeyResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.SpeedDatingAdapter;
import com.app.util.ToastUtil;
import com.yy.util.http.ResponseListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/*
 *  超级曝光
 */
public class SpeedDatingDialog extends FixedDialogFragment implements View.OnClickListener {

	/**
	 * 1 shows the close icon; any other value hides it.
	 */
	private int closeFlag;
	/**
	 * Set only by showFromActivity; otherwise null, which silences the loading dialog and the help
	 * icon.
	 */
	private YYBaseActivity activity;
	private List<User> users;
	private GridView gridView;
	private SpeedDatingAdapter adapter;
	/**
	 * Not kept in the arguments, so a recreated dialog has no listener until one is set again.
	 */
	private OneKeyClickListener oneKeyListener;
	
	/**
	 * Any list passed in must be an ArrayList, or the cast below throws
	 * ClassCastException.
	 */
	public static SpeedDatingDialog newInstance(List<User> users, int closeFlag) {
		SpeedDatingDialog speedDatingDialog=new SpeedDatingDialog();
		Bundle bundle=new Bundle();
		bundle.putSerializable("speedUsers", (ArrayList<User>) users);
		bundle.putInt("closeFlag", closeFlag);
		speedDatingDialog.setArguments(bundle);
		return speedDatingDialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		users = (List<User>) bundle.getSerializable("speedUsers");
		closeFlag = bundle.getInt("closeFlag");
		View view = inflater.inflate(AppResourceIds.Layout.speed_dating_dialog_layout, container,false);
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back-key releases, so the back key does not close this
                // dialog; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK && (event.getAction() == KeyEvent.ACTION_UP || event.getAction() == KeyEvent.ACTION_UP);
            }
        });
		return view;
	}

	public void setOneKeyClickListener(OneKeyClickListener oneKeyListener){
		this.oneKeyListener = oneKeyListener;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		gridView = (GridView) view.findViewById(AppResourceIds.Id.speed_gridview);
		// The adapter is built from the list read from the arguments in onCreateView, which runs
		// before this method.
		adapter = new SpeedDatingAdapter(getActivity(),users);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		TextView btnOneKey = (TextView) view.findViewById(AppResourceIds.Id.btn_speed);
		ImageView ivAd = (ImageView) view.findViewById(AppResourceIds.Id.iv_speed_qa);
		ImageView ivClose = (ImageView) view.findViewById(AppResourceIds.Id.iv_speed_close);
		if(closeFlag == 1){
			ivClose.setVisibility(View.VISIBLE);
		} else {
			ivClose.setVisibility(View.GONE);
		}
		btnOneKey.setOnClickListener(this);
		ivAd.setOnClickListener(this);
		ivClose.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int vId = view.getId();
		if(vId == AppResourceIds.Id.btn_speed){
			// 一键领取
			ApiClient.getInstance().oneKeySpeedDating(SpeedDatingOneKeyResponse.class, new ResponseListener() {

				@Override
				public void onResponeStart(String transaction) {
					if(activity != null){
						activity.showLoadingDialog("加载中...");
					}
				}

				@Override
				public void onLoading(String transaction, long total, long current) {

				}

				@Override
				public void onSuccess(String transaction, Object data) {
					if(activity != null){
						activity.dismissLoadingDialog();
					}
					// The toast shows the response message either way, but only a success flag
					// closes the dialog and passes the configuration on. dismiss() runs before the
					// listener is called.
					if(data instanceof SpeedDatingOneKeyResponse){
						SpeedDatingOneKeyResponse response = (SpeedDatingOneKeyResponse) data;
						if(response == null){
							ToastUtil.showToast("领取失败");
							dismiss();
						} else {
							ToastUtil.showToast(response.getMsg());
							if(response.getIsSucceed() == 1) {
								dismiss();
								if(oneKeyListener != null){
									oneKeyListener.oneKeyClick(response.getSpeedDatingConfig());
								}
							}
						}
					}
				}

				@Override
				public void onFailure(String transaction, Throwable error, int errorNo, String strMsg) {
					if(activity != null){
						activity.dismissLoadingDialog();
					}
					ToastUtil.showToast(strMsg);
				}
			});
		} else if (vId == AppResourceIds.Id.iv_speed_qa) {
			if(activity != null){
				// The help text is shown in a LookContactDialog on the host's own fragment
				// manager.
				LookContactDialog.newInstance("超级曝光是平台为您提供的交友福利。开启后将在指定时间内大幅提升您在异性首页展示次数，为您赢得" +
						"更多关注与交友机会，快速提升您的人气，招来朵朵桃花！").show(activity.getSupportFragmentManager(), "lookContactDialog");
			}
		} else if (vId == AppResourceIds.Id.iv_speed_close) {
			dismiss();
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void dismissAllowingStateLoss() {
		try {
			// Exceptions from the state-loss dismissal are only printed.
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public  void  showFromActivity(FragmentManager manager,Context context){
		// context must be a YYBaseActivity or the cast throws ClassCastException. A null context,
		// a finishing activity or a null manager shows nothing; otherwise the tag is always
		// "dialog".
		activity = (YYBaseActivity) context;
		if(activity != null && !activity.isFinishing() && manager != null){
			try {
				if (!isAdded()) {
					show(manager,"dialog");
				}
			} catch (java.lang.IllegalStateException e) {
				e.printStackTrace();
			}

		}
	}
	
	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			try {
				// Same guard as in SetPositionDialog: skip when already added, removing or
				// visible, and retry with commitAllowingStateLoss after an IllegalStateException.
				if (!isAdded() && !isRemoving() && !isVisible()) {
					super.show(manager, tag);
				}
			} catch (java.lang.IllegalStateException e) {
				e.printStackTrace();
				if (!isAdded() && !isRemoving() && !isVisible()) {
					FragmentTransaction transaction = manager.beginTransaction();
					transaction.add(this, tag);
					transaction.commitAllowingStateLoss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// 通过反射清空 mChildFragmentManager
		try {
			// Sets Fragment's private mChildFragmentManager to null through reflection; a failure
			// is only printed.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives the SpeedDatingConfig from a successful claim, after the dialog has been dismissed.
	 */
	public interface OneKeyClickListener{
		void oneKeyClick(SpeedDatingConfig speedDatingConfig);
	}

}
