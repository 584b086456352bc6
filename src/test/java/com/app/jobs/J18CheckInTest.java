package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;

import com.app.AppResourceIds;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.PerfectionMysteryActivity;
import com.app.ui.activity.UpLoadVoiceActivity;
import com.app.util.voice.VoiceFileManager;
import com.yy.video.CheckInActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

/** J18: from "我的" a woman opens her check-in, answers a task by voice and is checked in today. */
public class J18CheckInTest extends UgcTestBase {

    @Test
    public void answeringATaskChecksInToday() throws IOException, InterruptedException {
        User me = newWoman();
        HomeActivity home = open(HomeActivity.class);
        click(home.getWindow().getDecorView(), "我的");
        waitUntil("the question \"我的\" asks", () -> tabDialog(home) != null);
        tabDialog(home).getDialog().findViewById(AppResourceIds.Id.iv_dismiss_dialog).performClick(); // not now
        click(home.getWindow().getDecorView(), "我的签到");
        CheckInActivity checkIn = open(CheckInActivity.class, nextScreen(CheckInActivity.class));
        waitUntil("the check-in record", () -> ((android.widget.TextView) checkIn.findViewById(
                AppResourceIds.Id.check_in_integral)).getText().length() > 0);
        checkIn.findViewById(AppResourceIds.Id.check_in_task_info_bt).performClick();
        PerfectionMysteryActivity tasks = open(PerfectionMysteryActivity.class, nextScreen(PerfectionMysteryActivity.class));
        assertTrue(texts(tasks.getWindow().getDecorView()).contains("你平时喜欢做什么？"));
        tasks.findViewById(AppResourceIds.Id.perfection_mystery_item_one).findViewById(AppResourceIds.Id.perfection_mystery_answer).performClick();
        click(dialogOf(tasks), "语音回答");
        UpLoadVoiceActivity voice = open(UpLoadVoiceActivity.class, nextScreen(UpLoadVoiceActivity.class));

        View mic = voice.findViewById(AppResourceIds.Id.id_iv_voice_icon_bg);
        mic.performLongClick();
        try (FileOutputStream out = new FileOutputStream(VoiceFileManager.getInstance().getFilePath(me.getId()))) {
            out.write("#!AMR\n my answer".getBytes("UTF-8"));
        }
        Thread.sleep(3200); // the recorder times the answer by the wall clock; 2 s or less is too short
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil("the answer recorded", () -> voice.findViewById(AppResourceIds.Id.id_bt_voice_commit).isEnabled());
        voice.findViewById(AppResourceIds.Id.id_bt_voice_commit).performClick();
        waitUntil("the answer uploaded", voice::isFinishing);

        assertTrue(server.store().users.get(me.getId()).checkIns.contains(stub.server.Store.today()));
        waitUntil("the check-in done", () -> "已完成".equals(String.valueOf(
                ((android.widget.TextView) checkIn.findViewById(AppResourceIds.Id.check_in_task_info_bt)).getText())));
        idle(500);
        DialogFragment done = (DialogFragment) checkIn.getSupportFragmentManager().findFragmentByTag("SignInSucceeddDialog");
        assertTrue(texts(done.getDialog().getWindow().getDecorView()).toString().contains("今日签到成功"));
    }
}
