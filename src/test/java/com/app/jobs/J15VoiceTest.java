package com.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.R;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.UpLoadVoiceActivity;
import com.app.util.voice.VoiceFileManager;
import com.app.widget.dialog.SetPositionDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J15: a woman answers the personality question that "我的" asks with a recorded voice. */
public class J15VoiceTest extends MySpaceTestBase {

    @Test
    public void womanAnswersQuestionWithVoice() throws Exception {
        User me = registerWithPhone(1, "13900000015");
        login(me);
        HomeActivity home = openMySpace();
        waitUntil("the question asked", () -> shown(home, SetPositionDialog.class) != null);
        tap(dialogView(shown(home, SetPositionDialog.class)), "语音");
        UpLoadVoiceActivity rec = open(UpLoadVoiceActivity.class, nextScreen(UpLoadVoiceActivity.class));

        String voiceFile = VoiceFileManager.getInstance().getFilePath(me.getId());
        holdToRecord(rec.findViewById(R.id.id_iv_voice_icon_bg), voiceFile, AMR, 3200);
        assertTrue("a recording of 3 s can be sent", rec.findViewById(R.id.id_bt_voice_commit).isEnabled());
        java.util.List<DataSource> played = new java.util.ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> { played.add(source); return new ShadowMediaPlayer.MediaInfo(3200, 0); });
        rec.findViewById(R.id.id_iv_voice_icon_bg).performClick(); // 点击试听
        assertEquals("点击试听 plays her own recording", java.util.Arrays.asList(DataSource.toDataSource(voiceFile)), played);
        rec.findViewById(R.id.id_bt_voice_commit).performClick();

        waitUntil("the answer uploaded", rec::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject answer = server.store().users.get(me.getId()).settings.getAsJsonArray("newInfo").get(0).getAsJsonObject();
        assertEquals(2, answer.get("type").getAsInt()); // 2 = voice
        String kept = answer.get("url").getAsString().replace("http://api.example/files/", "");
        assertArrayEquals(AMR, server.store().files.get(kept));
    }
}
