package com.app.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.DisturbCfg;
import com.app.model.request.SetDisturbStateRequest;
import com.app.model.response.SetDisturbStateResponse;
import com.app.net.ApiClient;
import com.app.util.ToastUtil;
import com.app.widget.SwitchView;
import com.yy.ui.BaseActivity;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.widget.LoadingDialog;

public class VipMsgRecommendActivity extends BaseActivity implements ResponseListener {
	private SwitchView memberMsgRecommend;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_member_msg);
		memberMsgRecommend = (SwitchView) findViewById(AppResourceIds.Id.avoid_interference_sv_1);
		ActionBarFragment actionbar = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
		actionbar.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {

			@Override
			public void onClick(View v) {
				VipMsgRecommendActivity.this.finish();
			}
		});
		actionbar.setTitle(getString(AppResourceIds.StringResourceIds.setting_members_commend));
		// Without a DisturbCfg the switch keeps its layout default.
		if (YYApplication.getInstance().getConfigInfo().getDisturbCfg()!= null) {
			boolean isOpenVipRecommendMsg = isOpenVipRecommendMsg();
			memberMsgRecommend.setSwitchStatus(isOpenVipRecommendMsg);
		}
		memberMsgRecommend.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {
			
			@Override
			public void onSwitchChanged(boolean status) {
				int type=6;// 6: vip消息推荐
				// On maps to 1 and off to 0, the same encoding stored in vipMsg.
				int disturbState= status?1:0;
				// A request is sent on every change, with this activity receiving the start,
				// success and failure callbacks.
				ApiClient.getInstance().setDisturbState((new SetDisturbStateRequest(type, disturbState)), SetDisturbStateResponse.class, VipMsgRecommendActivity.this);
			}
		});
		
	}
	/**
	 * 是否开启vip数据推荐 
	 */
	private boolean isOpenVipRecommendMsg() {
		DisturbCfg disturbCfg = YYApplication.getInstance().getConfigInfo().getDisturbCfg();
		// Null config or any vipMsg other than 1 counts as off.
		if (disturbCfg != null&&disturbCfg.getVipMsg()==1) {
		return true;	
		}
		return false;
	}
	@Override
	public void onResponeStart(String apiName) {
		if ("/setting/setDisturbState".equals(apiName)) {
			showLoadingDialog("请稍后");
		}
		// The back-cancel listener goes on whatever dialog exists, but it cancels a task only for
		// setDisturbState.
		LoadingDialog loadingDialog = getLoadingDialog();
		if (loadingDialog != null) {
			loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
				@Override
				public void onBackCancel(DialogInterface dialog) {
					if ("/setting/setDisturbState".equals(apiName)) {
						ApiClient.getInstance().forceCancelTask(VipMsgRecommendActivity.this, apiName);
					}
				}
			});
		}
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
	}

	@Override
	public void onSuccess(String apiName, Object methodResult) {
		dismissLoadingDialog();
		if ("/setting/setDisturbState".equals(apiName)) {
			if (methodResult instanceof SetDisturbStateResponse) {
				SetDisturbStateResponse mSetDisturbStateResponse = (SetDisturbStateResponse) methodResult;
				// The server message is toasted whether or not the change succeeded.
				ToastUtil.showToast(mSetDisturbStateResponse.getMsg());
				if (mSetDisturbStateResponse.getIsSucceed() == 1) {

					DisturbCfg disturbCfg = YYApplication.getInstance().getConfigInfo().getDisturbCfg();
					if (disturbCfg == null) {
						disturbCfg = new DisturbCfg();
					}
					// The stored value is read from the switch at reply time, not from the request
					// that was sent.
					int vipMsg = memberMsgRecommend.getSwitchStatus() ? 1 : 0;
					disturbCfg.setVipMsg(vipMsg);
					// Writing back into the shared config makes the next launch start the switch
					// in the same position.
					YYApplication.getInstance().getConfigInfo().setDisturbCfg(disturbCfg);
				}
			}
		}

	}

	@Override
	public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
		// On failure only the dialog goes away; the switch keeps its new position and the config
		// keeps the old value.
		dismissLoadingDialog();
	}

}
