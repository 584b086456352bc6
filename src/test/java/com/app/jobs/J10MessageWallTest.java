package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.R;
import com.app.db.MessageStore;
import com.app.model.User;
import com.app.model.request.SendLeaveMsgRequest;
import com.app.model.response.SendLeaveMsgResponse;
import com.app.net.ApiClient;
import com.app.receiver.AlarmReceiver;
import com.app.ui.activity.NearbyLeaveMsgActivity;
import com.app.ui.activity.NearbyNewReplyActivity;
import com.app.ui.activity.NearbyTopicDetailsActivity;
import com.yy.ui.fragment.ActionBarFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10 the nearby message wall: post, list, details (praise, reply), new replies to my messages. */
public class J10MessageWallTest extends AppTestBase {

    @Test
    public void postThenPraiseAndReplyInDetails() {
        register(0);
        NearbyLeaveMsgActivity firstVisit = open(NearbyLeaveMsgActivity.class);
        post(firstVisit, "周末一起去爬山吗");
        firstVisit.finish();

        NearbyLeaveMsgActivity wall = open(NearbyLeaveMsgActivity.class);
        ListView list = wall.findViewById(R.id.lv_nearby_lmsg_list);
        View row = row(list, "周末一起去爬山吗");

        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent toDetails = nextScreen(NearbyTopicDetailsActivity.class);
        // the system hands the screen a copy of the message, as a parcel
        Parcel parcel = Parcel.obtain();
        toDetails.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        NearbyTopicDetailsActivity details = open(NearbyTopicDetailsActivity.class, Intent.CREATOR.createFromParcel(parcel));
        TextView praise = details.findViewById(R.id.tv_nearby_msg_item_praise_count);
        assertEquals("0", praise.getText().toString());
        praise.performClick();
        waitUntil("the praise counted", () -> "1".equals(praise.getText().toString()));
        details.findViewById(R.id.tv_nearby_msg_item_comment_count).performClick();
        type("好啊，几点出发？");
        row(details.findViewById(R.id.lv_nearby_topic_comment_list), "好啊，几点出发？");
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_nearby_msg_item_comment_count)).getText().toString());

        details.onBackPressed();
        assertTrue(details.isFinishing());
        shadowOf(wall).receiveResult(toDetails, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        waitUntil("the praise on the wall", () ->
                "1".equals(((TextView) row(list, "周末一起去爬山吗").findViewById(R.id.tv_nearby_msg_item_praise_count)).getText().toString()));
    }

    @Test
    public void replyReachesAuthorAsNewReply() {
        User author = register(0);
        NearbyLeaveMsgActivity authorWall = open(NearbyLeaveMsgActivity.class);
        post(authorWall, "有人一起看电影吗");
        authorWall.finish();

        // another member replies from the comment count, which opens details with the reply box up
        register(0);
        NearbyLeaveMsgActivity wall = open(NearbyLeaveMsgActivity.class);
        ListView list = wall.findViewById(R.id.lv_nearby_lmsg_list);
        row(list, "有人一起看电影吗").findViewById(R.id.tv_nearby_msg_item_comment_count).performClick();
        NearbyTopicDetailsActivity details = open(NearbyTopicDetailsActivity.class, nextScreen(NearbyTopicDetailsActivity.class));
        type("我也想看");
        row(details.findViewById(R.id.lv_nearby_topic_comment_list), "我也想看");
        details.finish();
        wall.finish();

        // the author, logged in again, sees the reply come in by polling and reads it
        MessageStore.close();
        login(author);
        NearbyLeaveMsgActivity myWall = open(NearbyLeaveMsgActivity.class);
        ListView myList = myWall.findViewById(R.id.lv_nearby_lmsg_list);
        row(myList, "查看回复");
        AlarmReceiver.refreshLoopMsg();
        View notice = row(myList, "1条新回复");
        myList.performItemClick(notice, myList.getPositionForView(notice), 0);
        NearbyNewReplyActivity replies = open(NearbyNewReplyActivity.class, nextScreen(NearbyNewReplyActivity.class));
        row(replies.findViewById(R.id.lv_nearby_new_reply_list), "我也想看");
        row(myList, "查看回复");
    }

    @Test
    public void loadingMoreAfterAFullLastPageKeepsTheWall() {
        User me = register(0);
        // the wall fills whole pages of 10 (other tests' messages are on it too)
        while (server.store().leaveMsgs.isEmpty() || server.store().leaveMsgs.size() % 10 != 0) {
            Answer sent = new Answer();
            ApiClient.getInstance().sendLeaveMsg(new SendLeaveMsgRequest(0, me.getId(), "留言" + server.store().leaveMsgs.size(), 0), SendLeaveMsgResponse.class, sent);
            sent.await();
        }
        String newest = "留言" + (server.store().leaveMsgs.size() - 1);
        NearbyLeaveMsgActivity wall = open(NearbyLeaveMsgActivity.class);
        ListView list = wall.findViewById(R.id.lv_nearby_lmsg_list);
        row(list, newest);
        for (int pages = server.store().leaveMsgs.size() / 10; pages > 0; pages--) {
            wall.onLoadMore(); // the list pulled up past its last row
            idle(1000);
            settle();
            idle(100);
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, wall.findViewById(R.id.tv_msg_net_error).getVisibility());
        row(list, newest);
    }

    /** Posts a message with the wall's title-bar button. */
    private static void post(NearbyLeaveMsgActivity wall, String text) {
        ((ActionBarFragment) wall.getSupportFragmentManager().findFragmentById(R.id.nearby_lmsg_action_bar))
                .getRightButton().performClick();
        type(text);
        waitUntil("the post's answer", () -> "留言成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into the open input box and sends. */
    private static void type(String text) {
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box.isShowing());
        ((EditText) box.findViewById(R.id.edit_text)).setText(text);
        box.findViewById(R.id.send_btn).performClick();
    }

    /** Waits for the list row that shows the text. */
    private static View row(ListView list, String text) {
        final View[] found = new View[1];
        waitUntil("a row with " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
