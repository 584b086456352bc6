package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.event.AccomplishTaskEvent;
import com.app.model.User;
import com.app.model.request.UploadCheckInFileRequest;
import com.app.model.response.UploadCheckInFileResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.PerfectionMysteryActivity;
import com.app.ui.activity.UpLoadVoiceActivity;
import com.app.util.EventBusHelper;
import com.yy.video.CheckInActivity;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J18 rules: one check-in a day, the share task ends at WeChat, and an answer prompt outlives a turn of the phone. */
public class CheckInRulesTest extends UgcTestBase {

    @Test
    public void checkedInTodayTheTaskIsDone() {
        User me = newWoman();
        Answer answered = new Answer();
        byte[] voice = "#!AMR\n earlier answer".getBytes();
        ApiClient.getInstance().uploadCheckInFile(new UploadCheckInFileRequest("", 2, 2, new ByteArrayInputStream(voice), "amr", 5,
                voice.length), UploadCheckInFileResponse.class, answered);
        answered.await();

        CheckInActivity checkIn = open(CheckInActivity.class, new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.yy.video.CheckInActivity"));
        Button task = (Button) checkIn.findViewById(AppResourceIds.Id.check_in_task_info_bt);
        waitUntil("the record", () -> "已完成".contentEquals(task.getText()));
        assertFalse(task.isEnabled());
        List<String> shown = texts(checkIn.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("当前积分：10", "1天 连续签到", "1天 本月签到")));
        assertEquals(1, server.store().users.get(me.getId()).checkIns.size());
    }

    /** A check-in reaches the screen while the task screens cover it; it is back in front only after 400 ms. */
    @Test
    public void checkInWhileCoveredShowsItsDialogOnReturn() {
        newWoman();
        ActivityController<CheckInActivity> checkIn = Robolectric.buildActivity(CheckInActivity.class, new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), "com.yy.video.CheckInActivity")).setup();
        settle();
        checkIn.pause().saveInstanceState(new Bundle()).stop();
        EventBusHelper.getInstance().post(new AccomplishTaskEvent(1, 10)); // as the answer's upload posts it
        idle(500);
        checkIn.start().resume();
        settle();
        Object done = checkIn.get().getSupportFragmentManager().findFragmentByTag("SignInSucceeddDialog");
        checkIn.pause().stop().destroy();
        assertNotNull(done);
    }

    @Test
    public void shareTaskGoesToWeChat() {
        newWoman();
        CheckInActivity checkIn = open(CheckInActivity.class, new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.yy.video.CheckInActivity"));
        Button share = (Button) checkIn.findViewById(AppResourceIds.Id.check_in_task_share_bt);
        waitUntil("the record", () -> checkIn.findViewById(AppResourceIds.Id.check_in_task_share).getVisibility() == android.view.View.VISIBLE);
        share.performClick();
        click(dialogOf(checkIn), "微信好友");
        idle(100);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isEnabled());
    }

    @Test
    public void answerPromptKeptWhenThePhoneTurns() {
        newWoman();
        CheckInActivity checkIn = open(CheckInActivity.class, new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.yy.video.CheckInActivity"));
        waitUntil("the record", () -> ((TextView) checkIn.findViewById(AppResourceIds.Id.check_in_integral)).getText().length() > 0);
        checkIn.findViewById(AppResourceIds.Id.check_in_task_info_bt).performClick();
        ActivityController<PerfectionMysteryActivity> turned = Robolectric.buildActivity(PerfectionMysteryActivity.class,
                nextScreen(PerfectionMysteryActivity.class)).setup();
        turned.get().findViewById(AppResourceIds.Id.perfection_mystery_item_one).findViewById(AppResourceIds.Id.perfection_mystery_answer).performClick();
        idle(100);
        turned.recreate(); // she turns the phone: the system makes the screen and its prompt anew
        click(dialogOf(turned.get()), "语音回答");
        assertEquals(1, nextScreen(UpLoadVoiceActivity.class).getLongExtra("msgId", 0));
        turned.pause().stop().destroy();
    }
}
