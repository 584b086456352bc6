package com.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import com.app.R;
import com.app.YYApplication;
import com.app.model.User;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.util.voice.VoiceFileManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.server.Store;

/**
 * The voice introduction (TranscribeVoiceActivity, opened by the admin's voice-verification
 * message): the recorder's length rule, the upload kept by the server, a recording that never
 * reached the disk.
 */
public class VoiceRulesTest extends MySpaceTestBase {

    private User me;
    private TranscribeVoiceActivity rec;

    private void openRecorder() {
        me = register(0);
        login(me);
        openMySpace(); // the home screen loads the configuration the recorder reads
        waitUntil("the configuration", () -> YYApplication.getInstance().getConfigInfo() != null);
        rec = open(TranscribeVoiceActivity.class);
    }

    private View button() {
        return rec.findViewById(R.id.id_iv_voice_icon_bg);
    }

    private String voiceFile() {
        return VoiceFileManager.getInstance().getFilePath(me.getId());
    }

    @Test
    public void recordingOfTwoSecondsOrLessIsRefused() throws Exception {
        openRecorder();
        holdToRecord(button(), voiceFile(), AMR, 1200);
        assertEquals("时间太短了...", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing to submit", View.GONE, rec.findViewById(R.id.id_bt_voice_commit).getVisibility());
        assertFalse("the short file is removed", new java.io.File(voiceFile()).exists());
    }

    @Test
    public void introductionIsKeptAndThePageLocks() throws Exception {
        openRecorder();
        holdToRecord(button(), voiceFile(), AMR, 3200);
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> { played.add(source); return new ShadowMediaPlayer.MediaInfo(3200, 0); });
        button().performClick(); // 点击试听
        assertEquals("点击试听 plays his own recording", Arrays.asList(DataSource.toDataSource(voiceFile())), played);
        rec.findViewById(R.id.id_bt_voice_commit).performClick();
        waitUntil("the upload answered", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.Acc acc = server.store().users.get(me.getId());
        assertEquals(3, acc.settings.get("voiceTime").getAsInt());
        assertArrayEquals(AMR, server.store().files.get(acc.settings.get("voiceUrl").getAsString().replace("http://api.example/files/", "")));
        assertFalse("an introduction once sent can't be replaced", rec.findViewById(R.id.id_bt_voice_commit).isEnabled());

        // on a phone without the recording (the configuration names the server's copy) it plays from the server
        new java.io.File(voiceFile()).delete();
        login(me);
        waitUntil("the configuration", () -> acc.settings.get("voiceUrl").getAsString()
                .equals(YYApplication.getInstance().getConfigInfo().getReplyCfg().getVoiceUrl()));
        rec = open(TranscribeVoiceActivity.class);
        played.clear();
        button().performClick(); // 点击试听
        assertEquals(Arrays.asList(DataSource.toDataSource(acc.settings.get("voiceUrl").getAsString())), played);
    }

    @Test
    public void recordingTheRecorderNeverWroteFailsToUpload() throws Exception {
        openRecorder();
        holdToRecord(button(), voiceFile(), null, 3200);
        rec.findViewById(R.id.id_bt_voice_commit).performClick();
        waitUntil("the upload answered", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store().users.get(me.getId()).settings.has("voiceUrl"));
        assertNotEquals(View.GONE, rec.findViewById(R.id.id_bt_voice_commit).getVisibility());
    }
}
