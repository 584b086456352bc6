package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.app.AppTestBase;
import com.app.R;
import com.app.YYApplication;
import com.app.db.AccountDb;
import com.app.model.AccountInfo;
import com.app.model.User;
import com.app.ui.activity.FindPasswordActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2: log in with account and password (LoginActivity), recover the password (FindPasswordActivity). */
public class J2LoginTest extends AppTestBase {

    /** The job: a member logs in on the login screen, reaches home, and the account is kept. */
    @Test
    public void logsInWithAccountAndPassword() {
        User me = register(0);
        YYApplication.getInstance().setUser(null);
        Activity login = open(LoginActivity.class);
        type(login, R.id.input_account, me.getAccount());
        type(login, R.id.input_password, me.getPassword());
        tap(login, R.id.btn_login);
        nextScreen(HomeActivity.class);
        assertEquals(me.getId(), YYApplication.getInstance().getUser().getId());
        AccountInfo saved = savedAccounts().get(0);
        assertEquals(me.getAccount(), saved.getAccount());
        assertEquals(me.getPassword(), saved.getPassword());
    }

    /** The server refuses a wrong password: the screen shows its message and stays. */
    @Test
    public void wrongPasswordIsRefused() {
        User me = register(0);
        YYApplication.getInstance().setUser(null);
        Activity login = open(LoginActivity.class);
        type(login, R.id.input_account, me.getAccount());
        type(login, R.id.input_password, me.getPassword() + "x");
        tap(login, R.id.btn_login);
        waitUntil("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(YYApplication.getInstance().getUser());
        assertTrue(savedAccounts().isEmpty());
    }

    /** Empty account, then empty password: the screen asks for each and sends nothing. */
    @Test
    public void emptyFieldsAreAskedFor() {
        Activity login = open(LoginActivity.class);
        tap(login, R.id.btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_account, "10001");
        tap(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        idle(500);
        assertNull(ShadowDialog.getLatestDialog()); // no "正在登录..." : no request went out
    }

    /** The job: a member with a phone gets a code and recovers the account from the login screen. */
    @Test
    public void recoversPasswordWithPhoneCode() {
        User her = registerWithPhone(1, "13900000021");
        YYApplication.getInstance().setUser(null);
        Activity login = open(LoginActivity.class);
        tap(login, R.id.btn_retrieve_password);
        Activity find = open(FindPasswordActivity.class, nextScreen(FindPasswordActivity.class));
        type(find, R.id.id_edittext_phone, "13900000021");
        tap(find, R.id.id_button_obtain);
        waitUntil("the code", () -> server.sentCode("13900000021") != null);
        type(find, R.id.id_edittext_verification, server.sentCode("13900000021"));
        tap(find, R.id.id_button_next);
        nextScreen(HomeActivity.class);
        assertEquals(her.getId(), YYApplication.getInstance().getUser().getId());
        assertEquals(her.getPassword(), savedAccounts().get(0).getPassword());
    }

    /** A phone bound to no account: the screen says so instead of sending a code. */
    @Test
    public void unboundPhoneIsTold() {
        Activity find = open(FindPasswordActivity.class);
        type(find, R.id.id_edittext_phone, "13900000099");
        tap(find, R.id.id_button_obtain);
        waitUntil("the answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的手机尚未绑定账号"));
        assertNull(server.sentCode("13900000099"));
    }

    private List<AccountInfo> savedAccounts() {
        final Object[] out = new Object[1];
        AccountDb.getInstance(RuntimeEnvironment.getApplication()).loadAccounts(list -> out[0] = list);
        waitUntil("the saved accounts", () -> out[0] != null);
        @SuppressWarnings("unchecked")
        List<AccountInfo> list = (List<AccountInfo>) out[0];
        return list;
    }
}
