package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.SayHelloResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IdentityAuthActivity;
import com.app.ui.activity.IsYourFavoriteActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.MessageContentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rules greeting rests on: liking in a space is for verified or paid men; speed dating skips women already greeted. */
@Config(qualifiers = "w360dp-h1600dp")
public class J6SayHelloRulesTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured with real fonts, for the greeting card's lines
    public void likeInHerSpaceSendsAnUnpaidManToVerificationAndMarksAPaidOnesGreeting() {
        User her = registerWoman();
        User me = register(0);
        login(me);
        MemberSpaceActivity space = open(MemberSpaceActivity.class, spaceOf(her));
        View screen = space.getWindow().getDecorView();
        waitUntil("her space", () -> texts(screen).contains("打招呼"));
        tap(screen, "打招呼");
        View prompt = dialogWith("完成实名认证后才能点赞");
        tap(prompt, "去认证");
        nextScreen(IdentityAuthActivity.class);
        for (stub.server.Store.Msg m : server.store().msgs) {
            assertTrue("nothing sent to her", !m.to.equals(her.getId()));
        }

        server.setPaid(me.getId(), true);
        login(me);
        MemberSpaceActivity again = open(MemberSpaceActivity.class, spaceOf(her));
        View paid = again.getWindow().getDecorView();
        waitUntil("her space", () -> texts(paid).contains("打招呼"));
        tap(paid, "打招呼");
        waitUntil("the server's answer", () -> texts(paid).contains("已打招呼"));
        assertTrue("her greeting on the server", server.store().msgs.stream()
                .anyMatch(m -> m.sayHello && m.from.equals(me.getId()) && m.to.equals(her.getId())));
        // then the card for his own greeting opens; its window is wide enough to show the greeting whole
        TextView greeting = dialogWith("你好，很高兴认识你！").findViewById(R.id.id_say_hello_text);
        assertTrue("every greeting line within the card's height", greeting.getLayout().getHeight()
                <= greeting.getHeight() - greeting.getTotalPaddingTop() - greeting.getTotalPaddingBottom());
    }

    @Test
    public void greetingMovesOnAndTheChatGoesToTheNextWoman() {
        User her = registerWoman();
        User next = registerWoman();
        User me = register(0);
        server.setPaid(me.getId(), true);
        login(me);
        MemberSpaceActivity space = open(MemberSpaceActivity.class, spaceOf(her).putExtra("from", "PrefectChatMsg"));
        View screen = space.getWindow().getDecorView();
        waitUntil("her space", () -> texts(screen).contains("打招呼"));
        tap(screen, "打招呼"); // greeted, the space moves on to the next recommended woman
        waitUntil("the next woman's space", () -> texts(screen).contains(next.getNickName()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(screen, "聊天");
        assertEquals(next.getId(), ((UserBase) nextScreen(MessageContentActivity.class).getSerializableExtra("userBase")).getId());
    }

    @Test
    public void speedDatingOffersOnlyWomenNotYetGreeted() {
        User greeted = registerWoman();
        registerWoman();
        login(register(0));
        Answer hello = new Answer();
        ApiClient.getInstance().sayHello(new SayHelloRequest(greeted.getId(), 1), SayHelloResponse.class, hello);
        hello.await();

        open(HomeActivity.class);
        View dialog = dialogWith("速配");
        assertEquals(1, ((GridView) dialog.findViewById(R.id.speed_gridview)).getAdapter().getCount());
    }

    @Test
    public void recommendedListGreetsOnceAndMarksTheRow() {
        User her = registerWoman();
        User me = register(0);
        login(me);
        // an advert of the "recommend users" kind opens this screen with a plain intent
        IsYourFavoriteActivity list = open(IsYourFavoriteActivity.class);
        View screen = list.getWindow().getDecorView();
        waitUntil("her row", () -> texts(screen).contains(her.getNickName()));
        tap(screen, "打招呼");
        waitUntil("her row greeted", () -> texts(screen).contains("已打招呼"));
        tap(screen, "已打招呼");
        idle(500);
        int greetings = 0;
        for (stub.server.Store.Msg m : server.store().msgs) {
            greetings += m.sayHello && m.from.equals(me.getId()) && m.to.equals(her.getId()) ? 1 : 0;
        }
        assertEquals(1, greetings);
    }

    private static Intent spaceOf(User member) {
        UserBase base = new UserBase();
        base.setId(member.getId());
        base.setNickName(member.getNickName());
        return new Intent(RuntimeEnvironment.getApplication(), MemberSpaceActivity.class).putExtra("userBase", base);
    }
}
