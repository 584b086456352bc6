package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.app.AppResourceIds;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.request.GetTweetListRequest;
import com.app.model.request.SendTweetRequest;
import com.app.model.response.GetTweetListResponse;
import com.app.model.response.SendTweetResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.DynamicDetailActivity;
import com.app.ui.activity.IdentityAuthActivity;
import com.app.ui.activity.ReleaseThemeActivity;
import com.app.widget.dialog.LikeSuccessDialog;
import com.renmevo.yyhl.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J11 rules: what a dynamic must hold to be published; liking its author needs a verified identity (which costs beans). */
public class DynamicsRulesTest extends UgcTestBase {

    @Test
    public void emptyOrOneCharacterDynamicIsNotPublished() {
        User me = newMan();
        ReleaseThemeActivity release = open(ReleaseThemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseThemeActivity.class).putExtra("source", "NewThing"));
        release.findViewById(AppResourceIds.Id.btn_send).performClick();
        idle(100);
        assertEquals("未编辑任何内容", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(AppResourceIds.Id.edit_text)).setText("好");
        assertFalse(release.findViewById(AppResourceIds.Id.btn_send).isEnabled());
        release.findViewById(AppResourceIds.Id.btn_send).performClick();
        idle(500);
        assertEquals("动态内容必须在2个字符以上", ShadowToast.getTextOfLatestToast());
        for (com.google.gson.JsonObject t : server.store().tweets) assertFalse(me.getId().equals(t.get("uid").getAsString()));
        assertFalse(release.isFinishing());
    }

    @Test
    public void likingTheAuthorNeedsIdentityThenGreetsHerOnce() {
        User her = newWoman();
        Answer sent = new Answer();
        ApiClient.getInstance().sendTweet(new SendTweetRequest("", "今晚的月亮真圆", "0", new ArrayList<String>(), "0"),
                SendTweetResponse.class, sent);
        sent.await();
        User me = newMan();
        Answer list = new Answer();
        ApiClient.getInstance().getTweetList(new GetTweetListRequest(1, "0", "0", 0), GetTweetListResponse.class, list);
        Tweet tweet = list.<GetTweetListResponse>await().getTweetList().get(0);

        DynamicDetailActivity detail = open(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("tweet", tweet));
        detail.findViewById(R.id.post_letter).performClick();
        click(dialogOf(detail), "去认证");
        IdentityAuthActivity auth = open(IdentityAuthActivity.class, nextScreen(IdentityAuthActivity.class));
        ((EditText) auth.findViewById(R.id.sreal_name_edittext)).setText("张三");
        ((EditText) auth.findViewById(R.id.id_card_edittext)).setText("11010119900307123X");
        auth.findViewById(R.id.submit_button).performClick();
        waitUntil("the bean price", () -> "豆币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(dialogOf(auth)).contains("验证身份需要花费60豆币,您的当前余额不足!"));
        server.setPaid(me.getId(), true); // beans bought
        auth.findViewById(R.id.submit_button).performClick();
        waitUntil("identity verified", auth::isFinishing);
        assertTrue(server.store().likes.isEmpty());

        detail.findViewById(R.id.post_letter).performClick();
        waitUntil("the like sent", () -> detail.getSupportFragmentManager().findFragmentByTag("dialog") instanceof LikeSuccessDialog);
        assertFalse(detail.findViewById(R.id.post_letter).isEnabled());
        assertTrue(server.store().likes.containsKey(me.getId() + ">" + her.getId()));
        assertEquals(1, server.store().msgs.size());
        assertTrue(server.store().msgs.get(0).sayHello);
    }
}
