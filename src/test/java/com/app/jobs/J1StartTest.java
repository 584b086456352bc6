package com.app.jobs;

import android.app.Activity;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.model.request.ModifyPwdRequest;
import com.app.model.response.ModifyPwdResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.LoginActivity;
import com.app.ui.activity.RegisterActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.ui.activity.WelcomeVideoActivity;

import org.junit.Test;

/**
 * J1's routes from the splash (the start itself, fresh install to home and the saved account's
 * log-in, is com.app.StartApp): the guide once, then register; a saved account the server
 * refuses goes to register too.
 */
public class J1StartTest extends AppTestBase {

    /** The guide shows on the first start only; the next start without an account opens register. */
    @Test
    public void guideOnceThenRegister() {
        open(WelcomeActivity.class);
        open(WelcomeVideoActivity.class, nextScreen(WelcomeVideoActivity.class));
        open(WelcomeActivity.class);
        nextScreen(RegisterActivity.class);
    }

    /** The saved account's password was changed elsewhere: the start's log-in fails, register opens. */
    @Test
    public void refusedSavedAccountOpensRegister() {
        User me = register(0);
        Activity login = open(LoginActivity.class); // logging in on the login screen saves the account
        type(login, R.id.input_account, me.getAccount());
        type(login, R.id.input_password, me.getPassword());
        tap(login, R.id.btn_login);
        nextScreen(HomeActivity.class);
        Answer changed = new Answer();
        ApiClient.getInstance().modifyPwd(new ModifyPwdRequest(me.getPassword(), "new-" + me.getPassword()),
                ModifyPwdResponse.class, changed);
        changed.await();

        open(WelcomeActivity.class);
        nextScreen(RegisterActivity.class);
    }
}
