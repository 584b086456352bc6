/*
 * Sends the user to the invitation step that matches their invitation's status. onCreate requests
 * the status and begins a fragment transaction that stays open until the response arrives.
 * onSuccess caches each status field in AppPreferences and commits the photo, voice or video
 * upload fragment into the replace view. Hosted fragments register through setConditionShowTag so
 * the back key can be forwarded to them.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.listener.ConditionShowTagHost;
import com.app.model.response.InvitationStatusResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.InvitationUpLoadPhotoFragment;
import com.app.ui.fragment.InvitationUpLoadVideoFragment;
import com.app.ui.fragment.InvitationUpLoadVoiceFragment;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

/**
 * 
 * 邀请信管理入口。 引导用户完成邀请函，或者编辑邀请函。
 *
 */

public class InvitationEntranceActivity extends YYBaseActivity implements ConditionShowTagHost, ResponseListener {
    /**
     * Begun in initData and committed in onSuccess. Committing the same transaction again throws
     * IllegalStateException, so only the first successful status response can show a fragment.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Fragment that last registered through setConditionShowTag; it receives back presses.
     */
    private MyFragment searchConditionShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.invitation_entrance_layout);
        initData();
        initView();
    }

    private void initData() {
        ApiClient.getInstance().getInvitationStatus(InvitationStatusResponse.class, this);
        // Kept open with no operations until onSuccess adds the chosen fragment and commits it.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
    }

    private void initView() {
    }

    @Override
    public void onResponeStart(String url) {
        showLoadingDialog("正在加载...");
    }

    @Override
    public void onLoading(String url, long count, long current) {
    }

    @Override
    public void onSuccess(String url, Object response) {
        dismissLoadingDialog();
        // Only the invitation status URL with the expected response type is handled. Any other
        // success just closes the dialog.
        if ("/setting/invitationStatus".equals(url) && response instanceof InvitationStatusResponse) {
            InvitationStatusResponse invitationStatusResponse = (InvitationStatusResponse) response;
           String playNum=invitationStatusResponse.getPlayNum();//	播放次数
            // Each field is stored as a string under its own Invitation-prefixed key, overwriting
            // the previous value.
            AppPreferences.getInstance().saveString("InvitationPlayNum", playNum);
            String flowerNum=invitationStatusResponse.getFlowerNum();//	鲜花数
            AppPreferences.getInstance().saveString("InvitationFlowerNum", flowerNum);
            String flowerRanking=invitationStatusResponse.getFlowerRanking();///	鲜花排名
            AppPreferences.getInstance().saveString("InvitationFlowerRanking", flowerRanking);  
            String imgUrl=invitationStatusResponse.getImgUrl();///邀请函链接
            AppPreferences.getInstance().saveString("InvitationImgUrl", imgUrl);
            String number=invitationStatusResponse.getNumber();
            AppPreferences.getInstance().saveString("InvitationNumber", number); 
          String  playRanking=invitationStatusResponse.getPlayRanking();//		播放次数排名
            AppPreferences.getInstance().saveString("InvitationPlayRanking", playRanking);
            String status=invitationStatusResponse.getStatus();
            AppPreferences.getInstance().saveString("InvitationStatus", status);
            // Status 1 or 2 shows the photo upload, 3 to 6 the voice upload, and 7 or 8 the video
            // upload. Any other value commits nothing and leaves the container empty. status must
            // be non-null. commitAllowingStateLoss lets the commit go ahead even when the response
            // arrives after state was saved.
            if (status.equals("1") || status.equals("2")) {
                fragmentTransaction.replace(Id.id_replace_view, InvitationUpLoadPhotoFragment.newInstance()).commitAllowingStateLoss();
            } else if (status.equals("3") || status.equals("4") || status.equals("5") || status.equals("6")) {
                fragmentTransaction.replace(Id.id_replace_view, InvitationUpLoadVoiceFragment.newInstance()).commitAllowingStateLoss();
            } else if (status.equals("7") || status.equals("8")) {
                fragmentTransaction.replace(Id.id_replace_view, InvitationUpLoadVideoFragment.newInstance()).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
        dismissLoadingDialog();
        // The activity finishes only when a message came back. An empty message leaves it open
        // with nothing shown.
        if (!StringUtils.isEmpty(strMsg)) {
            ToastUtil.showToast(strMsg);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setConditionShowTag(MyFragment myFragment) {
        this.searchConditionShow = myFragment;

    }

    /**
     * Back is forwarded to the registered fragment if there is one. Every key returns false
     * without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchConditionShow != null) {
                searchConditionShow.onBackPressed();
            }
        }
        return false;
    }

}
