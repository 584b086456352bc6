package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.Topic;
import com.app.model.Tweet;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.CommentTweetListRequest;
import com.app.model.request.CommentTweetRequest;
import com.app.model.request.GetTweetListRequest;
import com.app.model.request.SendTweetRequest;
import com.app.model.response.CommentTweetListResponse;
import com.app.model.response.CommentTweetResponse;
import com.app.model.response.GetTweetListResponse;
import com.app.model.response.SendTweetResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.DynamicDetailActivity;
import com.app.ui.activity.HerParticipateActivity;
import com.app.ui.activity.HisNewthingActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.OfficialTopicListActivity;
import com.app.ui.activity.ReleaseThemeActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J11: a man's home tab "附近" lists women's dynamics; he publishes one and likes hers. The dynamics a member
 * joined show the year where it changes.
 */
public class J11DynamicsTest extends UgcTestBase {

    @Test
    public void manReadsPublishesAndLikesDynamics() {
        newWoman();
        Answer inTopic = new Answer(); // a dynamic in topic 7, whose text links the topic
        ApiClient.getInstance().sendTweet(new SendTweetRequest("", "<a href=\"7\">#爬山#</a>有人一起吗", "0", new ArrayList<String>(), "7"),
                SendTweetResponse.class, inTopic);
        inTopic.await();
        Answer sent = new Answer();
        ApiClient.getInstance().sendTweet(new SendTweetRequest("", "周末去爬山，有人一起吗", "0", new ArrayList<String>(), "0"),
                SendTweetResponse.class, sent);
        sent.await();
        User me = newMan();

        HomeActivity home = open(HomeActivity.class);
        click(home.getWindow().getDecorView(), "附近");
        waitUntil("the new-thing list", () -> home.findViewById(AppResourceIds.Id.new_thing_listview) != null);
        ListView list = (ListView) home.findViewById(AppResourceIds.Id.new_thing_listview);
        waitUntil("her dynamic in the list", () -> list.getCount() > 1);
        shadowOf(list).populateItems();
        assertTrue(texts(list).contains("周末去爬山，有人一起吗"));

        View row = shadowOf(list).findItemContainingText("周末去爬山，有人一起吗");
        row.findViewById(AppResourceIds.Id.user_fresh_praise).performClick();
        waitUntil("her dynamic praised", () -> ShadowToast.showedToast("点赞成功"));
        assertEquals(1, server.store().tweets.get(0).getAsJsonArray("praise").size());
        shadowOf(list).populateItems();
        row = shadowOf(list).findItemContainingText("周末去爬山，有人一起吗");
        assertEquals("赞 1", ((TextView) row.findViewById(AppResourceIds.Id.user_fresh_praise)).getText().toString());
        row.findViewById(AppResourceIds.Id.user_fresh_comment).performClick();
        assertEquals(View.VISIBLE, home.getEditextLauoyt().getVisibility());
        ((EditText) home.getEditextLauoyt().findViewById(AppResourceIds.Id.edit_text)).setText("我也想去");
        home.getEditextLauoyt().findViewById(AppResourceIds.Id.new_send_btn).performClick();
        waitUntil("her dynamic commented", () -> ShadowToast.showedToast("评论信发送成功，请等待回复"));
        Answer joined = new Answer();
        ApiClient.getInstance().getCommentTweetList(new CommentTweetListRequest(me.getId(), 1, 20), CommentTweetListResponse.class, joined);
        assertEquals("1", joined.<CommentTweetListResponse>await().getTweetList().get(0).getCommentNum());

        TextView link = (TextView) shadowOf(list).findItemContainingText("#爬山#有人一起吗").findViewById(AppResourceIds.Id.more_view);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link); // what LinkMovementMethod taps
        OfficialTopicListActivity topic = open(OfficialTopicListActivity.class, nextScreen(OfficialTopicListActivity.class));
        assertEquals("7", ((Topic) topic.getIntent().getSerializableExtra("officialTopic")).getId());
        ListView inTopicList = (ListView) topic.findViewById(AppResourceIds.Id.official_tweet_listview);
        waitUntil("the topic's dynamic", () -> {
            shadowOf(inTopicList).populateItems();
            return texts(inTopicList).contains("#爬山#有人一起吗");
        });
        assertFalse(texts(inTopicList).contains("周末去爬山，有人一起吗"));
        topic.finish();

        home.findViewById(AppResourceIds.Id.new_thing_publish_iv).performClick();
        ReleaseThemeActivity release = open(ReleaseThemeActivity.class, nextScreen(ReleaseThemeActivity.class));
        ((EditText) release.findViewById(AppResourceIds.Id.edit_text)).setText("我也喜欢爬山");
        release.findViewById(AppResourceIds.Id.btn_send).performClick();
        waitUntil("the dynamic published", release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject mine = server.store().tweets.get(0);
        assertEquals(me.getId(), mine.get("uid").getAsString());
        assertEquals("我也喜欢爬山", mine.get("text").getAsString());

        waitUntil("all dynamics listed", () -> list.getCount() > 4);
        shadowOf(list).populateItems();
        View item = shadowOf(list).findItemContainingText("周末去爬山，有人一起吗").findViewById(AppResourceIds.Id.item_view);
        assertTrue("the row's text is where a tap opens it", item.findViewById(AppResourceIds.Id.more_view) != null);
        item.performClick();
        DynamicDetailActivity detail = open(DynamicDetailActivity.class, nextScreen(DynamicDetailActivity.class));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("周末去爬山，有人一起吗"));
        detail.findViewById(AppResourceIds.Id.post_letter).performClick();
        assertTrue(texts(dialogOf(detail)).contains("完成实名认证后才能点赞"));
    }

    @Test
    public void paidManGreetsTheAuthorFromTheDetail() {
        User her = newWoman();
        Answer sent = new Answer();
        ApiClient.getInstance().sendTweet(new SendTweetRequest("", "今晚的月亮真圆", "0", new ArrayList<String>(), "0"),
                SendTweetResponse.class, sent);
        sent.await();
        User me = newMan();
        server.setPaid(me.getId(), true);
        login(me);
        Answer list = new Answer();
        ApiClient.getInstance().getTweetList(new GetTweetListRequest(1, "0", "0", 0), GetTweetListResponse.class, list);
        Tweet tweet = list.<GetTweetListResponse>await().getTweetList().get(0);
        DynamicDetailActivity detail = open(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("tweet", tweet));
        detail.findViewById(AppResourceIds.Id.post_letter).performClick();
        waitUntil("her greeting on the server", () -> server.store().likes.containsKey(me.getId() + ">" + her.getId()));
        waitUntil("the button used", () -> !detail.findViewById(AppResourceIds.Id.post_letter).isEnabled());
    }

    @Test
    public void joinedDynamicsShowTheYearWhereItChanges() {
        String uid = commentedOnHerDynamicsOfTwoYears();
        HerParticipateActivity joined = open(HerParticipateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HerParticipateActivity.class).putExtra("userId", uid));
        assertEquals("2015年", yearOf((ListView) joined.findViewById(AppResourceIds.Id.lv_her_par_list), "旧的动态"));
    }

    @Test
    public void joinedTabShowsTheYearWhereItChanges() {
        String uid = commentedOnHerDynamicsOfTwoYears();
        HisNewthingActivity his = open(HisNewthingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HisNewthingActivity.class).putExtra("userId", uid).putExtra("index", 1));
        assertEquals("2015年", yearOf((ListView) his.findViewById(AppResourceIds.Id.lv_her_par_list), "旧的动态"));
    }

    @Test
    public void publishedTabShowsTheYearWhereItChanges() {
        commentedOnHerDynamicsOfTwoYears();
        UserBase her = new UserBase();
        her.setId(server.store().tweets.get(0).get("uid").getAsString());
        HisNewthingActivity his = open(HisNewthingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HisNewthingActivity.class).putExtra("mUserBase", her));
        assertEquals("2015年", yearOf((ListView) his.findViewById(AppResourceIds.Id.my_publish_listview), "旧的动态"));
    }

    /** A man who commented on two dynamics of hers, the older one posted in 2015; returns his id. */
    private static String commentedOnHerDynamicsOfTwoYears() {
        newWoman();
        for (String text : new String[] {"旧的动态", "新的动态"}) {
            Answer sent = new Answer();
            ApiClient.getInstance().sendTweet(new SendTweetRequest("", text, "0", new ArrayList<String>(), "0"),
                    SendTweetResponse.class, sent);
            sent.await();
        }
        server.store().tweets.get(1).addProperty("time", "2015-06-01 10:00:00");
        User me = newMan();
        for (JsonObject t : server.store().tweets.subList(0, 2)) {
            String her = t.get("uid").getAsString();
            Answer commented = new Answer();
            ApiClient.getInstance().commentTweet(new CommentTweetRequest(her, t.get("id").getAsString(), "我也去", her),
                    CommentTweetResponse.class, commented);
            commented.await();
        }
        return me.getId();
    }

    /** The year header of the list's row showing this text. */
    private static String yearOf(ListView list, String text) {
        waitUntil("the row " + text, () -> {
            shadowOf(list).populateItems();
            return shadowOf(list).findItemContainingText(text) != null;
        });
        View row = shadowOf(list).findItemContainingText(text);
        assertEquals(View.VISIBLE, row.findViewById(AppResourceIds.Id.ll_her_par_item_year).getVisibility());
        return String.valueOf(((TextView) row.findViewById(AppResourceIds.Id.tv_her_par_item_year)).getText());
    }
}
