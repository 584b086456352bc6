package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.SendMsgRequest;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.SendMsgResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.util.voice.VoiceRecorder;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

public class J7InboxChatTest extends AppTestBase {

    @Test
    public void manReadsWomansLetterInInboxAndReplies() throws Exception {
        User man = register(0);
        User woman = registerWoman();
        login(woman);
        Answer sent = new Answer();
        ApiClient.getInstance().sendMsg(new SendMsgRequest(man.getId(), "周末一起去爬山吗？", "0"), SendMsgResponse.class, sent);
        sent.await();

        login(man);
        HomeActivity home = open(HomeActivity.class);
        tapRow(openInbox(home), woman.getNickName());

        MessageContentActivity chat = open(MessageContentActivity.class, nextScreen(MessageContentActivity.class));
        waitUntil("the letter in the conversation", () -> texts(chat.getWindow().getDecorView()).contains("周末一起去爬山吗？"));
        waitUntil("the reply box", () -> chat.findViewById(R.id.edit_layout).getVisibility() == View.VISIBLE);
        ((EditText) chat.findViewById(R.id.edit_text)).setText("好啊，几点出发？");
        chat.findViewById(R.id.send_btn).performClick();
        waitUntil("the reply on the server", () -> sent(man, woman, "好啊，几点出发？"));

        // then a voice message: hold the talk button, speak three seconds, let go
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.voice_img).performClick();
        View talk = chat.findViewById(R.id.voice_hint_btn);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        speakIntoMicrophone();
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil("the voice message on the server", () -> {
            for (Store.Msg m : server.store().msgs) {
                if (m.from.equals(man.getId()) && m.msgType == 1 && m.audioTime == 3) {
                    return new String(server.store().files.get(m.audioUrl.replace("http://api.example/files/", ""))).startsWith("#!AMR");
                }
            }
            return false;
        });
    }

    /** The microphone: three seconds of sound into the file the recorder writes. */
    private static void speakIntoMicrophone() throws Exception {
        Field path = VoiceRecorder.class.getDeclaredField("outputPath");
        path.setAccessible(true);
        File out = new File((String) path.get(VoiceRecorder.getInstance(RuntimeEnvironment.getApplication())));
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), "#!AMR\n0123456789abcdef".getBytes("UTF-8"));
        Thread.sleep(3100);
    }

    @Test
    public void unpaidManMeetsPayPromptAndWritesOncePaid() {
        User woman = registerWoman();
        User man = register(0);
        Answer hello = new Answer();
        ApiClient.getInstance().sayHello(new SayHelloRequest(woman.getId(), 1), SayHelloResponse.class, hello);
        hello.await();

        ListView inbox = openInbox(open(HomeActivity.class));
        tapRow(inbox, woman.getNickName());
        MessageContentActivity chat = open(MessageContentActivity.class, nextScreen(MessageContentActivity.class));
        TextView prompt = (TextView) chat.findViewById(R.id.reply_ask_contact_tv);
        waitUntil("the pay prompt", () -> prompt.getVisibility() == View.VISIBLE);
        assertEquals("开通写信服务，和TA聊天", prompt.getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.edit_layout).getVisibility());
        prompt.performClick();
        waitUntil("the operator billing's answer", () -> "短信支付不可用".equals(ShadowToast.getTextOfLatestToast()));
        chat.finish();

        server.setPaid(man.getId(), true);
        tapRow(inbox, woman.getNickName());
        MessageContentActivity paidChat = open(MessageContentActivity.class, nextScreen(MessageContentActivity.class));
        waitUntil("the reply box", () -> paidChat.findViewById(R.id.edit_layout).getVisibility() == View.VISIBLE);
        ((EditText) paidChat.findViewById(R.id.edit_text)).setText("你好，想认识你");
        paidChat.findViewById(R.id.send_btn).performClick();
        waitUntil("the letter on the server", () -> sent(man, woman, "你好，想认识你"));
    }

    static boolean sent(User from, User to, String text) {
        for (Store.Msg m : server.store().msgs) {
            if (m.from.equals(from.getId()) && m.to.equals(to.getId()) && m.content.equals(text)) return true;
        }
        return false;
    }

    /** Taps the home screen's inbox tab; the letter list it shows. */
    static ListView openInbox(HomeActivity home) {
        home.findViewById(R.id.tab_bar_fragment).findViewWithTag(HomeActivity.HOME_TAB_MESSAGE).performClick();
        waitUntil("the inbox", () -> home.findViewById(R.id.list_view) != null);
        return (ListView) home.findViewById(R.id.list_view);
    }

    /** Scrolls the list until a row shows the text, then taps that row. */
    static void tapRow(ListView list, String text) {
        waitUntil("a row showing " + text, () -> {
            for (int pos = 0; pos < list.getCount(); pos++) {
                list.setSelection(pos);
                idle(100);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (texts(row).contains(text)) {
                        int at = list.getFirstVisiblePosition() + i;
                        list.performItemClick(row, at, list.getItemIdAtPosition(at));
                        return true;
                    }
                }
            }
            return false;
        });
    }
}
