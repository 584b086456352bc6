package com.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IntroduceMyselfActivity;
import com.app.ui.activity.UpLoadVoiceActivity;
import com.app.util.ToastUtil;
import com.app.util.voice.VoiceFileManager;
import com.app.widget.dialog.SetPositionDialog;
import com.google.gson.JsonObject;
import com.renmevo.yyhl.R;
import com.yy.video.CompletedPersonalityInfoActivity;
import com.yy.video.MyPersonalityInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * J17: "我的" asks a woman a personality question; she answers it with a photo (and the next one there
 * with her voice), and her personality info counts them done and lists them; a tap there plays the voice
 * answer from the stand-in.
 */
public class J17PersonalityInfoTest extends UgcTestBase {

    @Test
    public void photoAnswerCompletesAQuestion() throws Exception {
        User me = newWoman();
        HomeActivity home = open(HomeActivity.class);
        click(home.getWindow().getDecorView(), "我的");
        waitUntil("the question dialog", () -> SetPositionDialog.class.isInstance(tabDialog(home)));
        View ask = tabDialog(home).getDialog().getWindow().getDecorView();
        assertTrue(texts(ask).contains("能发下你的自拍照片吗？"));
        takePhoto(home, ask.findViewById(R.id.ll_upload_image));
        waitUntil("the photo answer uploaded", () -> tabDialog(home) == null);
        JsonObject answer = server.store().users.get(me.getId()).settings.getAsJsonArray("newInfo").get(0).getAsJsonObject();
        assertEquals("1", answer.get("msgId").getAsString());
        assertEquals(1, answer.get("type").getAsInt());

        click(home.getWindow().getDecorView(), "个性资料");
        MyPersonalityInfoActivity info = open(MyPersonalityInfoActivity.class, nextScreen(MyPersonalityInfoActivity.class));
        ListView questions = (ListView) info.findViewById(R.id.question_listView);
        waitUntil("the questions left", () -> questions.getCount() == 5);
        assertEquals("已完成：1/6", String.valueOf(((TextView) info.findViewById(R.id.tv_completeNum)).getText()));
        shadowOf(questions).populateItems(); // she answers the next question with a 3-second voice
        questions.getChildAt(0).findViewById(R.id.bt_immediate_answer).performClick();
        click(dialogOf(info), "语音");
        UpLoadVoiceActivity rec = open(UpLoadVoiceActivity.class, nextScreen(UpLoadVoiceActivity.class));
        MySpaceTestBase.holdToRecord(rec.findViewById(R.id.id_iv_voice_icon_bg),
                VoiceFileManager.getInstance().getFilePath(me.getId()), MySpaceTestBase.AMR, 3200);
        rec.findViewById(R.id.id_bt_voice_commit).performClick();
        waitUntil("the voice answer uploaded", rec::isFinishing);
        info.findViewById(R.id.ll_completeQuestions).performClick();
        CompletedPersonalityInfoActivity done = open(CompletedPersonalityInfoActivity.class, nextScreen(CompletedPersonalityInfoActivity.class));
        RecyclerView list = (RecyclerView) done.findViewById(R.id.personality_info_list);
        waitUntil("the completed answers", () -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("你平时喜欢做什么？", "3秒")));

        // a tap on her voice bar plays the recording the stand-in kept, from its url there
        String answered = server.store().users.get(me.getId()).settings.getAsJsonArray("newInfo").get(1).getAsJsonObject().get("url").getAsString();
        String kept = "http://api.example/files/" + answered.substring(answered.lastIndexOf('/') + 1);
        try (InputStream in = new URL(kept).openStream()) {
            assertArrayEquals("the stand-in serves the recording at " + kept, MySpaceTestBase.AMR, in.readAllBytes());
        }
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> // any other source is no media the player knows
                source.equals(DataSource.toDataSource(kept)) ? new ShadowMediaPlayer.MediaInfo(3200, 0) : null);
        tap(list, "3秒");
        idle(100);
        assertEquals(1, players.size());
        assertEquals("the player's source is " + kept + " (the app played " + ToastUtil.currentVoiceUrl + ")",
                DataSource.toDataSource(kept), players.get(0).getDataSource());
        assertEquals("prepared and started", ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void refusedIntroductionClosesTheLoadingDialog() {
        newWoman();
        IntroduceMyselfActivity intro = open(IntroduceMyselfActivity.class);
        type(intro, R.id.introduce_myself_content, "   ");
        tap(intro, R.id.interceptwomaninfo_step1_fragment_button);
        waitUntil("the refusal", () -> "发送失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull("she can edit and send again", intro.getLoadingDialog());
    }
}
