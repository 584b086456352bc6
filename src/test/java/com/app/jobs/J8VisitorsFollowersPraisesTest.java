package com.app.jobs;

import android.content.Intent;

import com.app.AppTestBase;
import com.app.YYApplication;
import com.app.model.LocationInfo;
import com.app.model.PraiseDate;
import com.app.model.User;
import com.app.model.request.FollowRequest;
import com.app.model.request.SendLikeRequest;
import com.app.model.request.UserInfoRequest;
import com.app.model.response.FollowResponse;
import com.app.model.response.PraiseDateListResponse;
import com.app.model.response.SendLikeResponse;
import com.app.model.response.UserInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.AttentionMeActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.PraiseDetailsListActivity;
import com.app.ui.activity.VisitorMeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class J8VisitorsFollowersPraisesTest extends AppTestBase {

    /** A woman looks at the man's space and praises him; he finds her under "who viewed me" in his inbox. */
    @Test
    public void visitorShowsInTheInboxVisitorList() {
        User man = register(0);
        User woman = registerWoman();
        Answer seen = new Answer();
        ApiClient.getInstance().getUserInfo(new UserInfoRequest(man.getId(), 1, "test"), UserInfoResponse.class, seen);
        seen.await();
        praise(man);

        login(man);
        J7InboxChatTest.tapRow(J7InboxChatTest.openInbox(open(HomeActivity.class)), "谁看过我");
        VisitorMeActivity visitors = open(VisitorMeActivity.class, nextScreen(VisitorMeActivity.class));
        waitUntil("the woman among the visitors", () -> texts(visitors.getWindow().getDecorView()).contains(woman.getNickName()));
    }

    /**
     * The follower and praise screens (started only by a my-space tab and a pairing page that no
     * screen of this build hosts) list the woman who followed and praised the man.
     */
    @Test
    public void followerAndPraiseScreensListTheMember() {
        User man = register(0);
        YYApplication.getInstance().setLocation(new LocationInfo("上海市徐汇区", "上海市", "上海市", "289", "徐汇区",
                "", "", 31.18, 121.43, 30f, 0, 161, "wf"));
        User woman = registerWoman();
        Answer follow = new Answer();
        ApiClient.getInstance().follow(new FollowRequest(man.getId()), FollowResponse.class, follow);
        follow.await();
        praise(man);

        login(man);
        AttentionMeActivity followers = open(AttentionMeActivity.class);
        waitUntil("the woman among the followers", () -> texts(followers.getWindow().getDecorView()).contains(woman.getNickName()));

        Answer days = new Answer();
        ApiClient.getInstance().getPraiseDateList(PraiseDateListResponse.class, days);
        PraiseDate today = days.<PraiseDateListResponse>await().getListData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PraiseDetailsListActivity.class);
        intent.putExtra("PraiseDetailsListActivity", today);
        PraiseDetailsListActivity praises = open(PraiseDetailsListActivity.class, intent);
        waitUntil("the woman among the praises", () -> texts(praises.getWindow().getDecorView()).contains(woman.getNickName() + "  25"));
    }

    private static void praise(User member) {
        Answer like = new Answer();
        ApiClient.getInstance().sendLike(new SendLikeRequest(member.getId(), 1, "", 0L), SendLikeResponse.class, like);
        like.await();
    }
}
