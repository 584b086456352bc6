package com.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.model.User;
import com.app.ui.activity.VideoActivity;
import com.yy.video.RecordVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/**
 * Video verification: the recorder screen as the admin's "video" message opens it (type 1, no
 * question), the upload to /setting/uploadRecordvideo and its review state, playing the recording,
 * and the paths without a recording.
 */
public class VideoRulesTest extends MySpaceTestBase {

    private RecordVideoActivity openVerification() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.yy.video.RecordVideoActivity")
                .putExtra("type", 1);
        return open(RecordVideoActivity.class, intent);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void verificationVideoGoesToReviewAndStaysThere() throws Exception {
        User me = register(0);
        login(me);
        RecordVideoActivity screen = openVerification();
        tap(screen.getWindow().getDecorView(), "我知道了");
        screen.findViewById(R.id.id_rl_iknow_bg).performClick();
        J16VideoTest.recorderRecords(screen);

        screen.findViewById(R.id.id_image_video_play).performClick();
        Intent play = nextScreen(VideoActivity.class);
        assertEquals("the recording just made plays", true, play.getStringExtra("videoUrl").endsWith(".mp4"));

        tap(screen.getWindow().getDecorView(), "上传");
        waitUntil("the upload answered", () -> "上传成功,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("视频审核中", text(screen, R.id.id_text_video_state));
        assertEquals(View.GONE, screen.findViewById(R.id.id_imaegview_uoload).getVisibility());
        Store.Acc acc = server.store().users.get(me.getId());
        assertArrayEquals(J16VideoTest.MP4, server.store().files.get(acc.settings.get("videoUrl").getAsString().replace("http://api.example/files/", "")));

        login(me); // the server now lists the video with the member
        RecordVideoActivity again = openVerification();
        assertEquals("shown without recording again", "视频审核中", text(again, R.id.id_text_video_state));
    }

    @Test
    public void nothingIsSentWithoutARecording() {
        User me = register(0);
        login(me);
        RecordVideoActivity screen = openVerification();
        tap(screen.getWindow().getDecorView(), "上传");
        idle(100);
        assertEquals("录制视频后在上传", ShadowToast.getTextOfLatestToast());

        tap(screen.getWindow().getDecorView(), "我知道了");
        screen.findViewById(R.id.id_rl_iknow_bg).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("leaving the recorder closes the screen", true, screen.isFinishing());
        assertFalse(server.store().users.get(me.getId()).settings.has("videoUrl"));
    }
}
