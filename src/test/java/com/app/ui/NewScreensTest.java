package com.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.app.AppResourceIds;
import com.app.AppTestBase;
import com.app.YYApplication;
import com.app.event.GetSuperMenuEvent;
import com.app.model.request.GetRegVerifyCodeRequest;
import com.app.model.request.MobileRegRequest;
import com.app.model.response.GetVerifyCodeResponse;
import com.app.model.response.RegisterResponse;
import com.app.net.ApiClient;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.LoginActivity;
import com.app.ui.activity.MapUsersActivity;
import com.app.ui.activity.MatchQauestionActivity;
import com.app.ui.activity.MyMatchingQaActivity;
import com.app.ui.activity.QAAskActivity;
import com.app.ui.activity.ReceiveNewThingListActivity;
import com.app.ui.activity.ReceiveQAListActivity;
import com.app.ui.activity.ReceiveSayHelloListActivity;
import com.app.ui.activity.ReleaseWishActivity;
import com.app.ui.activity.SettingActivity;
import com.app.ui.activity.SettingReplyActivity;
import com.app.ui.activity.SettingUserInfoActivity;
import com.app.ui.activity.WelcomeVideoActivity;
import com.app.ui.activity.WishMaskDialogActivity;
import com.app.ui.activity.FemaleRegHelpV2Activity;
import com.app.util.EventBusHelper;
import com.app.util.prefs.AppPreferences;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The screens the first commit starts but lacked open from the screen that starts them. */
public class NewScreensTest extends AppTestBase {

    /** Opens the screen the app just started and checks it stays open showing the texts. */
    private <T extends Activity> T opens(Class<T> screen, String... shown) {
        return opens(screen, nextScreen(screen), shown);
    }

    private <T extends Activity> T opens(Class<T> screen, Intent intent, String... shown) {
        T s = open(screen, intent);
        idle(500);
        assertFalse(screen.getSimpleName() + " closed itself", s.isFinishing());
        View root = s.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList(shown)));
        return s;
    }

    /** Registers a woman the way PhoneVerificationActivity does: a code to her phone, then the code. */
    private static User woman() {
        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        Answer code = new Answer();
        ApiClient.getInstance().regVerifyCode(new GetRegVerifyCodeRequest(mobile, "r"), GetVerifyCodeResponse.class, code);
        code.await();
        Answer reg = new Answer();
        ApiClient.getInstance().mobileReg(new MobileRegRequest(0, mobile, server.sentCode(mobile), 25, 1, "r",
                YYApplication.getInstance().getLocation(), "test-device"), RegisterResponse.class, reg);
        User her = reg.<RegisterResponse>await().getUser();
        login(her);
        return her;
    }

    @Test
    public void loginBackOpensWelcomeVideo() {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(AppResourceIds.Id.btn_left).performClick();
        opens(WelcomeVideoActivity.class, "注册", "登录");
    }

    @Test
    public void matchingQaOpensQuestionAsking() {
        woman();
        MyMatchingQaActivity qa = open(MyMatchingQaActivity.class);
        View none = qa.findViewById(AppResourceIds.Id.matching_qa_none_btn);
        waitUntil("no answered questions", () -> none.isShown());
        none.performClick();
        opens(QAAskActivity.class, "问答");
    }

    @Test
    public void settingRowsOpenUserInfoAndReply() {
        User me = woman();
        SettingActivity setting = open(SettingActivity.class);
        clickRow(setting, SettingActivity.SETTING_USER_INFO);
        opens(SettingUserInfoActivity.class, "账号管理", me.getAccount());
        clickRow(setting, SettingActivity.SETTING_REPLY);
        opens(SettingReplyActivity.class, "自动回信");
    }

    private static void clickRow(SettingActivity setting, byte item) {
        ListView list = setting.findViewById(AppResourceIds.Id.setting_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(item).equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no setting row " + item);
    }

    /** HomeActivity routes a relaunch "from" the mailboxes to their lists; with lbsFlag 1 it opens the map. */
    @Test
    public void homeOpensMailboxesMapAndHelper() {
        woman();
        AppPreferences.getInstance().setLbsFlag("1");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            opens(MapUsersActivity.class, "附近");
            home.newIntent(new Intent().putExtra("from", "msgBoxQAList"));
            opens(ReceiveQAListActivity.class, "问答消息");
            home.newIntent(new Intent().putExtra("from", "msgBoxNewThingList"));
            opens(ReceiveNewThingListActivity.class, "新鲜事");
            // the location permission HomeActivity asks for
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
            EventBusHelper.getInstance().post(new GetSuperMenuEvent());
            opens(FemaleRegHelpV2Activity.class, "跳过");
        } finally {
            home.pause().stop().destroy();
        }
    }

    /** Leaving the wish release screen the first time shows the wish mask guide. */
    @Test
    public void releaseWishLeavesToMask() {
        woman();
        ActivityController<ReleaseWishActivity> wish = Robolectric.buildActivity(ReleaseWishActivity.class).setup();
        wish.get().onBackPressed();
        wish.pause().stop().destroy();
        opens(WishMaskDialogActivity.class);
    }

    /** Screens whose starter sits deep in a job: the intent the starter builds, with its extras. */
    @Test
    public void inboxAndAnswerStartersOpenTheirScreens() {
        User her = woman();
        login(register(0));
        Context app = RuntimeEnvironment.getApplication();
        opens(ReceiveSayHelloListActivity.class, new Intent(app, ReceiveSayHelloListActivity.class), "打招呼");
        opens(MatchQauestionActivity.class, new Intent(app, MatchQauestionActivity.class).putExtra("user", her), "匹配度");
    }
}
