package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.AppTestBase;
import com.app.YYApplication;
import com.app.R;
import com.app.db.MessageStore;
import com.app.model.db.DBHeadMenu;
import com.app.model.PushMsg;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SendTweetRequest;
import com.app.model.response.GetLoopMsgResponse;
import com.app.model.response.SendTweetResponse;
import com.app.net.ApiClient;
import com.app.receiver.AlarmReceiver;
import com.app.service.DemoIntentService;
import com.app.service.DemoPushService;
import com.google.gson.Gson;
import com.igexin.sdk.message.GTTransmitMessage;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.LoginActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.util.prefs.AppPreferences;
import com.yy.widget.NotificationDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stub.server.Store;

public class J24PollingNotificationTest extends AppTestBase {

    @Test
    public void messagePollInBackgroundPostsNotificationThatOpensTheApp() throws Exception {
        User man = register(0);
        User woman = registerWoman();
        login(man);
        HomeActivity home = open(HomeActivity.class);
        waitUntil("the inbox loaded", () -> !"0".equals(AppPreferences.getInstance().getMessageTime()));

        // the woman writes from her phone while the man's app is in the background
        Store st = server.store();
        st.send(st.users.get(woman.getId()), st.users.get(man.getId()), "晚上有空吗？", false);
        inBackground();
        fireAlarm("com.yy.LOOP_NOTIFICATION");

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("a notification", () -> shadowOf(nm).size() > 0);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(woman.getNickName() + "给你发来了消息", n.tickerText.toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(WelcomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("pushNewMessage", tap.getStringExtra("from"));

        // the tap: the splash hands it to the running home, which shows its 信箱 tab (one home)
        AppPreferences.getInstance().setShowUpdateGuide(false); // the guide was seen at the first start
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        open(WelcomeActivity.class, tap);
        assertSame(home, open(HomeActivity.class, nextScreen(HomeActivity.class)));
        assertSame(home, open(HomeActivity.class, nextScreen(HomeActivity.class))); // the 信箱 tab it asks for
        assertEquals(HomeActivity.HOME_TAB_MESSAGE, home.getCurrentTabId());
    }

    /**
     * The same account signs in on another phone: opening a conversation is refused as logged
     * out, the app says so in its notification dialog, stops polling and goes back to login.
     */
    @Test
    public void loginElsewhereShowsDialogAndReturnsToLogin() {
        User man = register(0);
        User woman = registerWoman();
        Store st = server.store();
        st.send(st.users.get(woman.getId()), st.users.get(man.getId()), "你好", false);
        login(man);
        ListView inbox = J7InboxChatTest.openInbox(open(HomeActivity.class));

        st.login(st.users.get(man.getId()));
        J7InboxChatTest.tapRow(inbox, woman.getNickName());
        MessageContentActivity chat = open(MessageContentActivity.class, nextScreen(MessageContentActivity.class));
        waitUntil("the notification dialog", () ->
                chat.getSupportFragmentManager().findFragmentByTag("dialog") instanceof NotificationDialog);
        View dialog = ((NotificationDialog) chat.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        assertTrue(texts(dialog).contains("您的账号已在其它地方登陆，点击确定重新登录"));
        ((ViewGroup) dialog.findViewById(R.id.button_layout)).getChildAt(0).performClick();
        nextScreen(LoginActivity.class);
        assertFalse(AppPreferences.getInstance().isOpenNewMessagePush());
    }

    /**
     * The Getui SDK, started with the app's push service, gives the app's intent service a client
     * id (kept for the member on the server) and then a pass-through message, which the app in
     * the background shows as a notification opening the sender's space.
     */
    @Test
    public void pushServiceUploadsClientIdAndNotifiesPassThroughMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        boolean pushServiceStarted = false;
        for (Intent started; (started = shadowOf((android.app.Application) app).getNextStartedService()) != null; ) {
            pushServiceStarted |= DemoPushService.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue("the push service runs from the app's start", pushServiceStarted);
        User woman = registerWoman();
        User man = register(0);
        DemoIntentService receiver = Robolectric.setupService(DemoIntentService.class);
        receiver.onReceiveClientId(app, "gt-4f2a9c");
        waitUntil("the client id on the server", () ->
                server.store().users.get(man.getId()).settings.has("geTuiId"));
        assertEquals("gt-4f2a9c", server.store().users.get(man.getId()).settings.get("geTuiId").getAsString());

        inBackground();
        PushMsg push = new PushMsg();
        push.setType(2);
        push.setTitle("有人喜欢你");
        push.setText(woman.getNickName() + "赞了你");
        push.setUserBase(woman);
        GTTransmitMessage message = new GTTransmitMessage();
        Field payload = GTTransmitMessage.class.getDeclaredField("payload");
        payload.setAccessible(true);
        payload.set(message, new Gson().toJson(push).getBytes("UTF-8"));
        receiver.onReceiveMessageData(app, message);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("a notification", () -> shadowOf(nm).size() > 0);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(woman.getNickName() + "赞了你", n.tickerText.toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("pushUserSpace", tap.getStringExtra("from"));
        assertEquals(woman.getId(), ((UserBase) tap.getSerializableExtra("userBase")).getId());
    }

    /** Losing the network pauses the message poll; when the network is back the poll runs again. */
    @Test
    public void networkLossPausesPollingUntilItIsBack() throws Exception {
        User woman = registerWoman();
        User man = register(0);
        open(HomeActivity.class);
        waitUntil("the inbox loaded", () -> !"0".equals(AppPreferences.getInstance().getMessageTime()));
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);

        Store st = server.store();
        st.send(st.users.get(woman.getId()), st.users.get(man.getId()), "收到请回复", false);
        inBackground();
        fireAlarm("com.yy.LOOP_NOTIFICATION");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 10; i++) {
            idle(100);
            Thread.sleep(100);
        }
        assertEquals("no poll without network", 0, shadowOf(nm).size());

        shadowOf(cm).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
        fireAlarm("com.yy.LOOP_NOTIFICATION");
        waitUntil("the notification once the network is back", () -> shadowOf(nm).size() > 0);
    }

    /**
     * A paid man's app asks on its online alarm which of the members he chatted with are online:
     * when a woman who wrote to him logs in on her phone, the app keeps the header notice for her.
     * An unpaid man's app arms no such alarm.
     */
    @Test
    public void paidManIsToldWhenAWomanHeChattedWithLogsIn() throws Exception {
        User woman = registerWoman();
        User man = register(0);
        Store st = server.store();
        st.send(st.users.get(woman.getId()), st.users.get(man.getId()), "在吗？", false);
        login(man);
        assertNull("no online check for an unpaid man", armed("com.yy.LOOP_ONLINE"));
        server.setPaid(man.getId(), true);
        login(man);
        open(HomeActivity.class);
        waitUntil("the inbox loaded", () -> !"0".equals(AppPreferences.getInstance().getMessageTime()));

        st.login(st.users.get(woman.getId()));
        fireAlarm("com.yy.LOOP_ONLINE");
        String[] notice = new String[1];
        waitUntil("the header notice", () -> {
            MessageStore.getInstance().getHeadMenus(menus -> {
                for (DBHeadMenu m : menus) if (m.getType() == 10) notice[0] = m.getText();
            });
            return notice[0] != null;
        });
        assertEquals("和你聊过的" + woman.getNickName() + "上线了", notice[0]);
    }

    /**
     * The nearby alarm asks for the two feeds in turn: one poll keeps the women's new dynamics,
     * the next the men's, both for the 附近 tab.
     */
    @Test
    public void nearbyPollsKeepWomensAndMensDynamicsInTurn() throws Exception {
        register(0);
        Answer his = new Answer();
        ApiClient.getInstance().sendTweet(new SendTweetRequest("", "周末去爬山", "0", new ArrayList<String>(), "0"),
                SendTweetResponse.class, his);
        his.await();
        registerWoman();
        Answer hers = new Answer();
        ApiClient.getInstance().sendTweet(new SendTweetRequest("", "一起看电影吗", "0", new ArrayList<String>(), "0"),
                SendTweetResponse.class, hers);
        hers.await();
        login(register(0));
        open(HomeActivity.class);

        fireAlarm("com.yy.LOOP_NEARBY");
        waitUntil("her dynamic kept", () -> keptDynamics().contains("一起看电影吗"));
        fireAlarm("com.yy.LOOP_NEARBY");
        waitUntil("his dynamic kept", () -> keptDynamics().contains("周末去爬山"));
    }

    /** The message poll brings the member's own profile with its avatar: the app keeps it for him. */
    @Test
    public void messagePollUpdatesTheMembersOwnProfile() {
        User man = register(0);
        String thumb = "http://img.example/" + man.getId() + "-s.jpg";
        GetLoopMsgResponse poll = new Gson().fromJson("{\"currUserBase\":{\"id\":\"" + man.getId()
                + "\",\"nickName\":\"山间清风\",\"age\":31,\"image\":{\"thumbnailUrl\":\"" + thumb
                + "\",\"imageUrl\":\"http://img.example/" + man.getId() + ".jpg\"}}}", GetLoopMsgResponse.class);
        new AlarmReceiver().onSuccess("/msg/getLoopMsg", poll);
        assertEquals("山间清风", YYApplication.getInstance().getUser().getNickName());
        assertEquals(thumb, YYApplication.getInstance().getUser().getImage().getThumbnailUrl());
    }

    /** The texts of the new dynamics the app keeps for the 附近 tab. */
    private static List<String> keptDynamics() {
        List<String> texts = new ArrayList<>();
        boolean[] read = new boolean[1];
        MessageStore.getInstance().getTweetPageByType(1, 20, AppPreferences.getInstance().getScreeningLimit(), list -> {
            if (list != null) for (Tweet t : list) texts.add(t.getText());
            read[0] = true;
        });
        waitUntil("the kept dynamics", () -> read[0]);
        return texts;
    }

    /** The system reports the app's process as in the background. */
    static void inBackground() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo bg = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        bg.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(bg));
    }

    /** Lets the app's armed alarm of this action go off, as the system does when its time comes. */
    static void fireAlarm(String action) throws Exception {
        ShadowAlarmManager.ScheduledAlarm armed = armed(action);
        assertNotNull(action + " is armed", armed);
        armed.operation.send();
    }

    /** The app's armed alarm of this action, or null. */
    static ShadowAlarmManager.ScheduledAlarm armed(String action) {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm armed = null;
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) armed = a;
        }
        return armed;
    }
}
