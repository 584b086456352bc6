package com.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.R;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.widget.dialog.SetPositionDialog;
import com.duanqu.qupai.recorder.EditorCreateInfo;
import com.google.gson.JsonObject;
import com.yy.video.RecordVideoActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J16: a woman answers the personality question of "我的" with a video from the recorder. */
public class J16VideoTest extends MySpaceTestBase {

    static final byte[] MP4 = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0};

    /** The recorder (Qupai stand-in's intent) records: it writes the files it was told to and answers OK. */
    static void recorderRecords(RecordVideoActivity screen) throws Exception {
        ShadowActivity.IntentForResult rec = shadowOf(screen).getNextStartedActivityForResult();
        String video = rec.intent.getStringExtra("OUTPUT_VIDEO_PATH");
        Files.write(new File(video).toPath(), MP4);
        Files.copy(photo("frame.jpg").toPath(), new File(rec.intent.getStringExtra("OUTPUT_THUMBNAIL_PATH")).toPath());
        EditorCreateInfo made = new EditorCreateInfo();
        made.setPath(video);
        made.setVideoSize(480, 360);
        made.setDurationNano(6_000_000_000L);
        shadowOf(screen).receiveResult(rec.intent, Activity.RESULT_OK, new Intent().setData(made.getFileUri()));
        idle(300);
    }

    @Test
    public void womanAnswersQuestionWithVideo() throws Exception {
        User me = registerWithPhone(1, "13900000016");
        login(me);
        HomeActivity home = openMySpace();
        waitUntil("the question asked", () -> shown(home, SetPositionDialog.class) != null);
        tap(dialogView(shown(home, SetPositionDialog.class)), "视频");
        RecordVideoActivity screen = open(RecordVideoActivity.class, nextScreen(RecordVideoActivity.class));
        tap(screen.getWindow().getDecorView(), "我知道了");
        screen.findViewById(R.id.id_rl_iknow_bg).performClick(); // the second guidance picture opens the recorder
        recorderRecords(screen);
        tap(screen.getWindow().getDecorView(), "上传");

        waitUntil("the answer uploaded", screen::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject answer = server.store().users.get(me.getId()).settings.getAsJsonArray("newInfo").get(0).getAsJsonObject();
        assertEquals(3, answer.get("type").getAsInt()); // 3 = video
        assertArrayEquals(MP4, server.store().files.get(answer.get("url").getAsString().replace("http://api.example/files/", "")));
        assertEquals("with its thumbnail", true, answer.get("imgUrl").getAsString().endsWith(".png"));
    }
}
