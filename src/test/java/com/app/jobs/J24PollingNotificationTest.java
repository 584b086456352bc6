package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.AppTestBase;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.WelcomeActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stub.server.Store;

public class J24PollingNotificationTest extends AppTestBase {

    @Test
    public void messagePollInBackgroundPostsNotificationThatOpensTheApp() throws Exception {
        User man = register(0);
        User woman = registerWoman();
        login(man);
        open(HomeActivity.class);
        idle(3000);

        // the woman writes from her phone while the man's app is in the background
        Store st = server.store();
        st.send(st.users.get(woman.getId()), st.users.get(man.getId()), "晚上有空吗？", false);
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo bg = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        bg.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(bg));

        fireAlarm("com.yy.LOOP_NOTIFICATION");

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("a notification", () -> shadowOf(nm).size() > 0);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(woman.getNickName() + "给你发来了消息", n.tickerText.toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("pushNewMessage", tap.getStringExtra("from"));
    }

    /** Lets the app's armed alarm of this action go off, as the system does when its time comes. */
    static void fireAlarm(String action) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm armed = null;
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) armed = a;
        }
        assertNotNull(action + " is armed", armed);
        armed.operation.send();
    }
}
