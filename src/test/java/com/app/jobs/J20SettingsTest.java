package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.app.AppTestBase;
import com.app.R;
import com.app.YYApplication;
import com.app.model.User;
import com.app.widget.SwitchView;
import com.app.ui.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J20: settings, reached from 我的 → 设置, and the rules its pages keep. */
public class J20SettingsTest extends AppTestBase {

    private HomeActivity home;

    /** 我的 → 设置, as the member taps it. */
    private ListView openSettings() {
        home = openHome();
        tab(home, HomeActivity.HOME_TAB_MY_SPACE);
        home.findViewById(R.id.space_center_setting).performClick();
        SettingActivity settings = open(SettingActivity.class, nextScreen(SettingActivity.class));
        ListView list = settings.findViewById(R.id.setting_listview);
        return list;
    }

    /** What the server answers a login with these credentials (null when it lets the member in). */
    private static String loginRefusal(String account, String password) {
        Answer a = new Answer();
        com.app.net.ApiClient.getInstance().login(new com.app.model.request.LoginRequest(account, password, 0, ""),
                com.app.model.response.LoginResponse.class, a);
        waitUntil("the login answer", () -> a.done);
        return a.failure;
    }

    @Test
    public void manSetsHisOwnGreetingAndFindsItAfterLoggingInAgain() {
        User me = register(0);
        clickRow(openSettings(), "自定义招呼语");
        CustomCallActivity call = open(CustomCallActivity.class, nextScreen(CustomCallActivity.class));
        ((EditText) call.findViewById(R.id.custom_call_edittext)).setText("你好你好");
        call.findViewById(R.id.custom_call_submit_button).performClick();
        waitUntil("the refusal", () -> "招呼语不能少于5个字".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) call.findViewById(R.id.custom_call_edittext)).setText("你好，周末一起去爬山吧");
        call.findViewById(R.id.custom_call_submit_button).performClick();
        waitUntil("the greeting saved", call::isFinishing);

        YYApplication.getInstance().setConfigInfo(null);
        login(me);
        awaitConfig();
        CustomCallActivity again = open(CustomCallActivity.class);
        assertEquals("你好，周末一起去爬山吧",
                ((EditText) again.findViewById(R.id.custom_call_edittext)).getText().toString());
    }

    @Test
    public void passwordChangeRefusesASameOrShortPasswordThenOnlyTheNewOneLogsIn() {
        User me = register(0);
        String old = me.getPassword();
        clickRow(openSettings(), "个人资料");
        SettingUserInfoActivity info = open(SettingUserInfoActivity.class, nextScreen(SettingUserInfoActivity.class));
        info.findViewById(R.id.setting_userinfo_passwd_layout).performClick();
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, nextScreen(ModifyPasswordActivity.class));
        EditText newPwd = modify.findViewById(R.id.account_manage_confirm_password);
        newPwd.setText(old);
        modify.findViewById(R.id.account_manage_btn_submit).performClick();
        assertEquals("新密码与旧密码一样", ShadowToast.getTextOfLatestToast());
        newPwd.setText("qwe");
        modify.findViewById(R.id.account_manage_btn_submit).performClick();
        waitUntil("the refusal", () -> "新密码至少6位".equals(ShadowToast.getTextOfLatestToast()));

        newPwd.setText("qwe12345");
        modify.findViewById(R.id.account_manage_btn_submit).performClick();
        nextScreen(LoginActivity.class);
        assertEquals("账号或密码错误", loginRefusal(me.getAccount(), old));
        me.setPassword("qwe12345");
        assertEquals(me.getId(), login(me).getUser().getId());
    }

    @Test
    public void loggingOutLeavesNoMemberAndClosesHome() {
        register(0);
        openSettings().getRootView().findViewById(R.id.setting_change_user_button).performClick();
        clickInDialog("确定");
        nextScreen(LoginActivity.class);
        assertNull(YYApplication.getInstance().getUser());
        idle(500);
        assertTrue(home.isFinishing());
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() {
        User me = register(0);
        clickRow(openSettings(), "注销账号");
        LogoffActivity logoff = open(LogoffActivity.class, nextScreen(LogoffActivity.class));
        logoff.findViewById(R.id.logoff_btn).performClick();
        clickInDialog("确定注销");
        nextScreen(LoginActivity.class);
        assertEquals("账号或密码错误", loginRefusal(me.getAccount(), me.getPassword()));
    }

    @Test
    public void womanFiltersOtherProvincesAndFindsTheFilterOnAfterLoggingInAgain() {
        User me = registerWoman();
        clickRow(openSettings(), "防骚扰");
        AvoidInterferenceActivity filters = open(AvoidInterferenceActivity.class, nextScreen(AvoidInterferenceActivity.class));
        SwitchView provinces = filters.findViewById(R.id.avoid_interference_sv_3);
        assertFalse(provinces.getSwitchStatus());
        provinces.performClick();
        waitUntil("the filter saved", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        YYApplication.getInstance().setConfigInfo(null);
        login(me);
        awaitConfig();
        AvoidInterferenceActivity again = open(AvoidInterferenceActivity.class);
        assertTrue(((SwitchView) again.findViewById(R.id.avoid_interference_sv_3)).getSwitchStatus());
    }

    @Test
    public void womanWhoLetsHelloLettersThroughHasNoAutoReplyRow() {
        registerWoman(); // her 打招呼信 filter is off; this phone has no app market, so no 给我们评分 row either
        java.util.List<String> rows = texts(openSettings());
        assertTrue(rows.contains("防骚扰"));
        assertFalse(rows.contains("给我们评分"));
        assertFalse(rows.contains("自动回复"));
    }

    @Test
    public void noAvatarFilterNeedsThreePhotosFirst() {
        User me = registerWoman();
        clickRow(openSettings(), "防骚扰");
        AvoidInterferenceActivity filters = open(AvoidInterferenceActivity.class, nextScreen(AvoidInterferenceActivity.class));
        SwitchView noAvatar = filters.findViewById(R.id.avoid_interference_sv_2);
        noAvatar.performClick();
        idle(500);
        assertFalse(noAvatar.getSwitchStatus());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(filters.getString(R.string.avoid_interference_item_2_dialog_text)));
        com.google.gson.JsonObject disturb = server.store().users.get(me.getId()).settings.getAsJsonObject("disturb");
        assertTrue(disturb == null || !disturb.has("2"));
    }

    @Test
    public void permissionPageShowsWhatIsGrantedAndSendsTheRestToTheSystemSettings() {
        register(0);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        clickRow(openSettings(), "权限设置");
        PermissionSettingActivity permissions = open(PermissionSettingActivity.class, nextScreen(PermissionSettingActivity.class));
        assertEquals("已开启", ((android.widget.TextView) permissions.findViewById(R.id.camera_state_tv)).getText().toString());
        assertEquals("去设置", ((android.widget.TextView) permissions.findViewById(R.id.location_state_tv)).getText().toString());
        permissions.findViewById(R.id.location_layout).performClick();
        android.content.Intent system = org.robolectric.Shadows.shadowOf(permissions).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + permissions.getPackageName(), system.getDataString());
    }
}
