package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.request.GetMsgListRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.SendMsgRequest;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.model.response.GetMsgListResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.SendMsgResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.ReceiveNewThingListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/** The rules the inbox rests on: what lands in a member's boxes, unread counts, polling, deleting. */
public class InboxRulesTest extends AppTestBase {

    /** Two chats send a letter at once: each send is answered to its own chat. */
    @Test
    public void lettersSentFromTwoChatsAtOnceAreEachAnswered() {
        User first = register(0);
        User second = register(0);
        login(registerWoman());
        Answer toFirst = new Answer();
        Answer toSecond = new Answer();
        ApiClient.getInstance().sendMsg(new SendMsgRequest(first.getId(), "你好", "0"), SendMsgResponse.class, toFirst);
        ApiClient.getInstance().sendMsg(new SendMsgRequest(second.getId(), "你好", "0"), SendMsgResponse.class, toSecond);
        assertEquals(1, toFirst.<SendMsgResponse>await().getIsSucceed());
        assertEquals(1, toSecond.<SendMsgResponse>await().getIsSucceed());
    }

    /** A greeting and a letter sent through the app's client land in the other member's boxes. */
    @Test
    public void helloAndLetterReachTheOthersMessageBoxes() {
        User woman = registerWoman();
        User man = register(0);
        login(woman);
        Answer hello = new Answer();
        ApiClient.getInstance().sayHello(new SayHelloRequest(man.getId(), 1), SayHelloResponse.class, hello);
        hello.await();
        Answer letter = new Answer();
        ApiClient.getInstance().sendMsg(new SendMsgRequest(man.getId(), "看了你的资料，想认识一下", "0"), SendMsgResponse.class, letter);
        assertEquals(1, letter.<SendMsgResponse>await().getIsSucceed());

        login(man);
        Answer boxes = new Answer();
        ApiClient.getInstance().getMsgBoxList(new GetMsgBoxListRequest(1, 20), GetMsgBoxListResponse.class, boxes);
        GetMsgBoxListResponse inbox = boxes.await();
        assertEquals(1, inbox.getListMsgBox().size());
        MsgBox box = inbox.getListMsgBox().get(0);
        assertEquals(woman.getId(), box.getUserBase().getId());
        assertEquals("看了你的资料，想认识一下", box.getMsg());
        assertEquals(0, box.getIsRead());
        Answer talk = new Answer();
        ApiClient.getInstance().getMsgList(new GetMsgListRequest(0, woman.getId(), "0"), GetMsgListResponse.class, talk);
        List<String> said = new ArrayList<>();
        for (com.app.model.Message m : talk.<GetMsgListResponse>await().getListMsg()) said.add(m.getContent());
        assertEquals(2, said.size());
        assertEquals("看了你的资料，想认识一下", said.get(1));
    }

    /** The inbox tab counts unread letter boxes; reading one conversation takes one off. */
    @Test
    public void tabBadgeCountsUnreadBoxesAndDropsWhenOneIsRead() {
        User man = register(0);
        User first = registerWoman();
        User second = registerWoman();
        letter(first, man, "在吗？");
        letter(second, man, "你好呀");

        login(man);
        HomeActivity home = open(HomeActivity.class);
        ListView inbox = J7InboxChatTest.openInbox(home);
        View tabs = home.findViewById(R.id.tab_bar_fragment);
        waitUntil("two unread on the tab", () -> texts(tabs).contains("2"));
        J7InboxChatTest.tapRow(inbox, first.getNickName());
        MessageContentActivity chat = open(MessageContentActivity.class, nextScreen(MessageContentActivity.class));
        waitUntil("the letter", () -> texts(chat.getWindow().getDecorView()).contains("在吗？"));
        chat.onBackPressed();
        waitUntil("one unread on the tab", () -> texts(tabs).contains("1"));
    }

    /** With the app in front, the message poll puts a new sender's box into the open inbox without a notification. */
    @Test
    public void foregroundPollAddsNewLetterToOpenInbox() throws Exception {
        User man = register(0);
        User first = registerWoman();
        User second = registerWoman();
        letter(first, man, "早上好");

        login(man);
        HomeActivity home = open(HomeActivity.class);
        idle(1500);
        ListView inbox = J7InboxChatTest.openInbox(home);
        J7InboxChatTest.tapRow(inbox, first.getNickName());
        nextScreen(MessageContentActivity.class);
        assertEquals(null, row(inbox, second.getNickName()));
        letter(second, man, "晚上好");
        J24PollingNotificationTest.fireAlarm("com.yy.LOOP_NOTIFICATION");
        J7InboxChatTest.tapRow(inbox, second.getNickName());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }

    /** The visitor poll marks the inbox's "who viewed me" row when someone new looked at the member. */
    @Test
    public void visitorPollMarksTheVisitorRow() throws Exception {
        User man = register(0);
        User woman = registerWoman();
        letter(woman, man, "你好");

        login(man);
        HomeActivity home = open(HomeActivity.class);
        ListView inbox = J7InboxChatTest.openInbox(home);
        J7InboxChatTest.tapRow(inbox, woman.getNickName());
        nextScreen(MessageContentActivity.class);
        View visitorRow = row(inbox, "谁看过我");
        assertEquals(View.GONE, visitorRow.findViewById(R.id.img_look).getVisibility());

        Store st = server.store();
        st.visits.add(new String[]{woman.getId(), man.getId(), Store.now()});
        J24PollingNotificationTest.fireAlarm("com.yy.LOOP_VISITOR");
        waitUntil("the visitor mark", () -> row(inbox, "谁看过我").findViewById(R.id.img_look).getVisibility() == View.VISIBLE);
    }

    /** A long press deletes a letter box, from the list and from the member's boxes on the server. */
    @Test
    public void longPressDeletesLetterBox() {
        User man = register(0);
        User woman = registerWoman();
        letter(woman, man, "还记得我吗");

        login(man);
        HomeActivity home = open(HomeActivity.class);
        ListView inbox = J7InboxChatTest.openInbox(home);
        J7InboxChatTest.tapRow(inbox, woman.getNickName());
        nextScreen(MessageContentActivity.class);
        View r = row(inbox, woman.getNickName());
        int at = inbox.getPositionForView(r);
        inbox.getOnItemLongClickListener().onItemLongClick(inbox, r, at, inbox.getItemIdAtPosition(at));
        idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitUntil("the box gone from the list", () -> row(inbox, woman.getNickName()) == null);
        Answer boxes = new Answer();
        ApiClient.getInstance().getMsgBoxList(new GetMsgBoxListRequest(1, 20), GetMsgBoxListResponse.class, boxes);
        assertTrue(boxes.<GetMsgBoxListResponse>await().getListMsgBox().isEmpty());
    }

    /** An open conversation keeps fetching new letters after one fetch failed in a brief network drop. */
    @Test
    public void openChatKeepsPollingAfterOneFailedFetch() {
        User man = register(0);
        User woman = registerWoman();
        letter(woman, man, "在吗？");

        login(man);
        HomeActivity home = open(HomeActivity.class);
        J7InboxChatTest.tapRow(J7InboxChatTest.openInbox(home), woman.getNickName());
        MessageContentActivity chat = open(MessageContentActivity.class, nextScreen(MessageContentActivity.class));
        ListView talk = (ListView) chat.findViewById(R.id.list_view);
        waitUntil("the letter", () -> row(talk, "在吗？") != null);

        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // the network drops while the chat's next fetch is due
        try {
            idle(30000);
            settle();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        letter(woman, man, "还在吗？");
        idle(30000);
        settle();
        waitUntil("her new letter in the conversation", () -> row(talk, "还在吗？") != null);
    }

    /** Marking a read letter's sender while the network is down leaves his star as it was. */
    @Test
    public void markFailingOnTheNetworkLeavesTheReadLetterUnmarked() {
        User woman = registerWoman();
        User man = register(0);
        letter(man, woman, "你好");

        login(woman);
        ListView inbox = J7InboxChatTest.openInbox(open(HomeActivity.class));
        J7InboxChatTest.tapRow(inbox, man.getNickName());
        MessageContentActivity chat = open(MessageContentActivity.class, nextScreen(MessageContentActivity.class));
        waitUntil("the letter", () -> texts(chat.getWindow().getDecorView()).contains("你好"));
        chat.onBackPressed();
        J7InboxChatTest.tapRow(inbox, "已读消息");
        ReceiveNewThingListActivity read = open(ReceiveNewThingListActivity.class, nextScreen(ReceiveNewThingListActivity.class));
        ListView list = (ListView) read.findViewById(R.id.list_view);
        waitUntil("his read letter", () -> row(list, man.getNickName()) != null);

        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // the network drops as she marks him
        try {
            row(list, man.getNickName()).findViewById(R.id.collection_iv).performClick();
            clickInDialog("确定");
            settle();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        ImageView star = (ImageView) row(list, man.getNickName()).findViewById(R.id.collection_iv);
        assertEquals(R.drawable.collection_icon, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** Two pulls of the inbox in a row leave it ready for the next pull, which brings a new letter in. */
    @Test
    public void inboxPulledTwiceInARowStillRefreshes() {
        User man = register(0);
        User first = registerWoman();
        User second = registerWoman();
        letter(first, man, "你好");

        login(man);
        HomeActivity home = open(HomeActivity.class);
        ListView inbox = J7InboxChatTest.openInbox(home);
        waitUntil("her letter in the inbox", () -> row(inbox, first.getNickName()) != null);
        aSecondLater();
        pull(inbox);
        pull(inbox);
        letter(second, man, "在吗");
        aSecondLater();
        pull(inbox);
        assertNotNull(row(inbox, second.getNickName()));
    }

    /** A finger drags the list down from its top and lets go; the list refreshes until its header no longer says so. */
    private static void pull(ListView list) {
        list.setSelection(0);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_MOVE, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 100, 600, 0));
        waitUntil("the refresh to end", () -> !texts(list).contains("正在刷新…"));
    }

    /** The user looks at the screen for a second. */
    private static void aSecondLater() {
        long now = System.currentTimeMillis();
        waitUntil("a second later", () -> System.currentTimeMillis() > now + 1000);
    }

    /** A letter written from the other member's phone. */
    private static void letter(User from, User to, String text) {
        Store st = server.store();
        st.send(st.users.get(from.getId()), st.users.get(to.getId()), text, false);
    }

    /** The list row showing the text (scrolled to), or null. */
    static View row(ListView list, String text) {
        for (int pos = 0; pos < list.getCount(); pos++) {
            list.setSelection(pos);
            idle(50);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        return null;
    }
}
