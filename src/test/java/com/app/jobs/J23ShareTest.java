package com.app.jobs;

import static org.junit.Assert.assertEquals;

import com.app.AppTestBase;
import com.app.R;
import com.app.ui.activity.HomeActivity;
import com.yy.video.CheckInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J23: share to WeChat; the WeChat stand-in is not installed, so the share fails as the code says. */
public class J23ShareTest extends AppTestBase {

    @Test
    public void womanSharesHerCheckInToWeChatWhichIsNotInstalled() {
        registerWoman();
        HomeActivity home = openHome();
        tab(home, HomeActivity.HOME_TAB_MY_SPACE);
        home.findViewById(R.id.space_center_my_sign_in).performClick(); // 我的签到
        CheckInActivity checkIn = open(CheckInActivity.class, nextScreen(CheckInActivity.class));
        android.view.View share = checkIn.findViewById(R.id.check_in_task_share_bt);
        waitUntil("today's tasks", share::hasOnClickListeners);
        share.performClick();
        clickInDialog("微信好友");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
