/*
 * Shows the signed-in user's membership page. onCreate wires the action bar, loads the current
 * User from the application, finds the views and then fills them in binDingViews. That method uses
 * the user's avatar, monthly flag and bean count, plus member settings from the application's
 * cached config, and binds the renew button to open the configured pay URL in a web view. A
 * floating window appears only for a gender tag of 0 and a user whose online-service flag is 1,
 * and onDestroy hides it. Each feature line is styled through createSpannableString.
 */
package com.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.MemberCenterCfg;
import com.app.model.PayUrlCfg;
import com.app.model.User;
import com.app.model.response.GetConfigInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.FloatWindowManager;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

public class MemberCenterActivity extends YYBaseActivity {

    private ImageView mMemberCenterInfoPhoto, mMemberCenterInfoIsVip;

    private TextView mMemberCenterInfoSuperVip, mMemberCenterInfoDouBi, mMemberCenterInfoDredgeVip,
            mMemberCenterMessage, mMemberCenterGrasp, mMemberCenterOverhead, mMemberCenterCrown,
            mMemberCenterPromote, mMemberCenterHeart, mMemberCenterPriority;

    /**
     * Snapshot of the application's user taken in initData. When it is null, binDingViews leaves
     * every view at its layout default.
     */
    private User mUser;
    private ActionBarFragment actionBarFragment;
    /**
     * Created lazily in initFloatView and released in onDestroy; null means no window was shown.
     */
    private FloatWindowManager floatManager;
    private Button receive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.member_center_layout);
        initActionBarView();
        // At this point mUser is still null, so with a gender tag of 0 this call returns before
        // creating the window. The second call, after initData, sees the real user and is the one
        // that can show it.
        initFloatView();
        initData();
        initFloatView();
        // assignViews must run before binDingViews, because binDingViews writes into the view
        // fields assignViews sets; in the other order those fields are still null.
        assignViews();
        binDingViews();
    }


    private void initFloatView() {
        // Any gender tag other than 0 skips the window entirely. With tag 0 the window needs a
        // non-null user whose online-service flag equals 1; otherwise the early return leaves
        // floatManager untouched.
        if (AppPreferences.getInstance().getTagGender() == 0) {
            if (mUser != null&&mUser.getIsOnlineService()==1) {

            } else {
                return;
            }
            // Reuses an existing manager, so a repeat call shows through the same manager instead
            // of building a second one.
            if (floatManager == null)
                floatManager = new FloatWindowManager(this);
            floatManager.show();
        }
    }

    /**
     * initView
     */
    private void initActionBarView() {
        // The cast assumes the layout declares a fragment with this id; if it is absent,
        // findFragmentById returns null and setTitle throws.
        actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
                AppResourceIds.Id.member_center_action_bar_fragment);
        actionBarFragment.setTitle(getResources()
                .getString(AppResourceIds.StringResourceIds.str_member_center_lic));
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing leads to onDestroy, which hides the floating window if one was
                        // shown.
                        finish();
                    }
                });
    }

    private void assignViews() {
        mMemberCenterInfoPhoto = (ImageView) findViewById(AppResourceIds.Id.member_center_info_photo);
        mMemberCenterInfoIsVip = (ImageView) findViewById(AppResourceIds.Id.member_center_info_is_vip);
        mMemberCenterInfoSuperVip = (TextView) findViewById(AppResourceIds.Id.member_center_info_super_vip);
        mMemberCenterInfoDouBi = (TextView) findViewById(AppResourceIds.Id.member_center_info_dou_bi);
        mMemberCenterInfoDredgeVip = (TextView) findViewById(AppResourceIds.Id.member_center_info_dredge_vip);
        mMemberCenterMessage = (TextView) findViewById(AppResourceIds.Id.member_center_message);
        mMemberCenterGrasp = (TextView) findViewById(AppResourceIds.Id.member_center_grasp);
        mMemberCenterGrasp.setVisibility(View.GONE);//注掉抱抱功能
        mMemberCenterOverhead = (TextView) findViewById(AppResourceIds.Id.member_center_overhead);
        mMemberCenterCrown = (TextView) findViewById(AppResourceIds.Id.member_center_crown);
        mMemberCenterPromote = (TextView) findViewById(AppResourceIds.Id.member_center_promote);
        mMemberCenterHeart = (TextView) findViewById(AppResourceIds.Id.member_center_heart);
        mMemberCenterPriority = (TextView) findViewById(AppResourceIds.Id.member_center_priority);

        // The welfare button opens a relative pay path in the web view, and it is bound even when
        // mUser is null, unlike the renew button.
        findViewById(AppResourceIds.Id.member_center_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebViewActivity("/pay/getBeanPage.gy","新手福利");
            }
        });
    }

  

    private void initData() {
        // Reads the user once per creation, so later changes to the application's user are not
        // reflected until the activity is created again.
        mUser = YYApplication.getInstance().getUser();
    }

    private void binDingViews() {
        if (mUser != null) {
            // Records whether a remote avatar load was started, so the default image below is
            // applied only when none was.
            boolean imageload = false;

            // maskBitmap serves as the immediate placeholder and as both listener fallbacks;
            // defultImage is used only when the user has no image or an empty thumbnail URL.
            Bitmap maskBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                    AppResourceIds.Drawable2.loading_user_icon_default);
            Bitmap defultImage = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                    AppResourceIds.Drawable2.man_user_round_icon_default);
            Image image = mUser.getImage();
            if (image != null) {
                String imageUrl = image.getThumbnailUrl();
                if (ToastUtil.isNotEmpty(imageUrl)) {
                    imageload = true;
                    // Shows the placeholder at once, since the loader delivers the real bitmap
                    // later through the listener.
                    mMemberCenterInfoPhoto.setImageBitmap(maskBitmap);
                    YYApplication
                            .getInstance()
                            .getMemoryImageLoader()
                            .loadImage(
                                    imageUrl,
                                    ImageListeners.createImageListener(mMemberCenterInfoPhoto, maskBitmap,
                                            maskBitmap), mMemberCenterInfoPhoto.getMeasuredWidth(),
                                    mMemberCenterInfoPhoto.getMeasuredHeight(), true);
                }
            }
            if (!imageload) {
                mMemberCenterInfoPhoto.setImageBitmap(defultImage);
            }

            // Only a monthly flag of exactly 1 changes the VIP badge, the validity line and the
            // button label; for any other value they keep their layout defaults.
            if (mUser.getIsMonthly() == 1) {
                mMemberCenterInfoIsVip.setBackgroundDrawable(getResources().getDrawable(
                        AppResourceIds.Drawable2.dredge_vip_light));

                GetConfigInfoResponse response = YYApplication.getInstance()
                        .getConfigInfo();
                if (response != null) {
                    MemberCenterCfg memberCenterCfg = response.getMemberCenterCfg();
                    if (memberCenterCfg != null) {

                        String memberTime = memberCenterCfg.getMonthlyValidTime();
                        // An empty validity time gives an empty line instead of the label prefix
                        // followed by nothing.
                        String restDay = StringUtils.isEmpty(memberTime) ? "" : "会员服务：" + memberTime;
                        mMemberCenterInfoSuperVip.setText(restDay);
                    }
                }

                mMemberCenterInfoDredgeVip.setText("立即续费");
            }

            // The bean count is turned into a string before formatting, so the resource's
            // placeholder must accept a string; a count of 30 is passed as "30".
            String duobi = String.format(
                    getResources().getString(
                            AppResourceIds.StringResourceIds.center_info_dou_bi_text), ""
            + mUser.getBeanCurrencyCount());
            mMemberCenterInfoDouBi.setText(duobi);

            // The pay config is read at click time, not bind time, so config that arrives after
            // the page opened is still used. A missing response, pay config or URL makes the click
            // do nothing, and the analytics event fires only when a URL is present.
            mMemberCenterInfoDredgeVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetConfigInfoResponse response = YYApplication.getInstance()
                            .getConfigInfo();
                    if (response != null) {
                        PayUrlCfg payUrlCfg = response.getPayUrlCfg();
                        if (payUrlCfg != null) {
                            String buyVipPayUrl = payUrlCfg.getBuyVipPayUrl();
                            if (!StringUtils.isEmpty(buyVipPayUrl)) {
                                UmsAgent.onEvent(YYApplication.getInstance(), "YYman_PayView");
                                showWebViewActivity(
                                        buyVipPayUrl,
                                        getResources()
                                                .getString(
                                                        AppResourceIds.StringResourceIds.str_member_center_lic));
                            }
                        }
                    }
                }
            });

            // Every feature string goes through createSpannableString, so each of these resources
            // needs at least two characters; the hidden grasp line is filled as well.
            mMemberCenterMessage
                    .setText(createSpannableString(getString(AppResourceIds.StringResourceIds.member_center_message_text)));
            mMemberCenterGrasp
                    .setText(createSpannableString(getString(AppResourceIds.StringResourceIds.member_center_grasp_text)));
            mMemberCenterOverhead
                    .setText(createSpannableString(getString(AppResourceIds.StringResourceIds.member_center_overhead_text)));
            mMemberCenterCrown
                    .setText(createSpannableString(getString(AppResourceIds.StringResourceIds.member_center_crown_text)));
            mMemberCenterPromote
                    .setText(createSpannableString(getString(AppResourceIds.StringResourceIds.member_center_promote_text)));
            mMemberCenterHeart
                    .setText(createSpannableString(getString(AppResourceIds.StringResourceIds.member_center_heart_text)));
            mMemberCenterPriority
                    .setText(createSpannableString(getString(AppResourceIds.StringResourceIds.member_center_priority_text)));

        }

    }

    /**
     * Makes the first two characters the brand colour at 14dp, where true means the size is in
     * density-independent units. setSpan throws for text shorter than two characters, so every
     * string resource passed in needs at least two.
     */
    private SpannableString createSpannableString(String text) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(AppResourceIds.ColorIds.new_brand_primary_color));
        spannableString.setSpan(foregroundColorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(absoluteSizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the window before dropping the reference, so the window is removed together with
        // the activity.
        if (floatManager != null) {
            floatManager.hide();
            floatManager = null;
        }
    }
}
