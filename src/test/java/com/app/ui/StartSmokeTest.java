package com.app.ui;

import static org.junit.Assert.assertEquals;

import com.app.AppTestBase;
import com.app.YYApplication;
import com.app.model.User;
import com.app.ui.activity.WelcomeActivity;
import com.app.ui.activity.WelcomeVideoActivity;

import org.junit.Test;

public class StartSmokeTest extends AppTestBase {
    @Test
    public void freshInstallReachesGuide() {
        open(WelcomeActivity.class);
        nextScreen(WelcomeVideoActivity.class);
    }

    @Test
    public void registerThenLogin() {
        User me = register(0);
        YYApplication.getInstance().setUser(null);
        login(me);
        assertEquals(me.getId(), YYApplication.getInstance().getUser().getId());
    }
}
