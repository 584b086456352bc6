package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.User;
import com.app.model.response.UploadCheckInFileResponse;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.InvitationEntranceActivity;
import com.app.ui.activity.UpLoadVoiceActivity;
import com.app.widget.dialog.SetPositionDialog;
import com.google.gson.Gson;
import com.yy.video.CompletedPersonalityInfoActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J17 rules: the invitation letter's photo step, no completed info before an answer, a refused answer keeps its question. */
public class PersonalityRulesTest extends UgcTestBase {

    @Test
    public void invitationPhotoIsUploadedOnce() throws IOException {
        User me = newWoman();
        HomeActivity home = open(HomeActivity.class);
        waitUntil("the invitation entrance", () -> home.findViewById(AppResourceIds.Id.id_invitation_entrance_list) != null
                && ((RecyclerView) home.findViewById(AppResourceIds.Id.id_invitation_entrance_list)).getAdapter().getItemCount() == 1);
        RecyclerView entrances = (RecyclerView) home.findViewById(AppResourceIds.Id.id_invitation_entrance_list);
        entrances.measure(0, 0);
        entrances.layout(0, 0, 1000, 300);
        entrances.getChildAt(0).performClick();
        InvitationEntranceActivity invitation = open(InvitationEntranceActivity.class, nextScreen(InvitationEntranceActivity.class));
        waitUntil("the photo step", () -> invitation.findViewById(AppResourceIds.Id.id_invitation_upload_photo_not) != null);
        takePhoto(invitation, invitation.findViewById(AppResourceIds.Id.invitation_upload_photo));
        waitUntil("the photo uploaded", () -> invitation.findViewById(AppResourceIds.Id.id_invitation_upload_photo_not)
                .getVisibility() == View.GONE);
        assertTrue(texts(invitation.getWindow().getDecorView()).contains("已上传1张"));
        assertEquals(1, server.store().users.get(me.getId()).settings.getAsJsonArray("invitationFiles").size());

        InvitationEntranceActivity again = open(InvitationEntranceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitationEntranceActivity.class));
        waitUntil("the uploaded photo shown", () -> again.findViewById(AppResourceIds.Id.id_invitation_upload_photo_not) != null
                && again.findViewById(AppResourceIds.Id.id_invitation_upload_photo_not).getVisibility() == View.GONE);
    }

    @Test
    public void invitationStatusAnsweredAfterTheScreenIsLeft() {
        newWoman();
        // she closes the letter while its status loads
        ActivityController<InvitationEntranceActivity> closed = Robolectric.buildActivity(InvitationEntranceActivity.class).create().start().resume();
        closed.get().finish();
        closed.pause().stop().destroy();
        settle();
        // she sends the app to the background while it loads, then comes back
        ActivityController<InvitationEntranceActivity> left = Robolectric.buildActivity(InvitationEntranceActivity.class).create().start().resume();
        left.pause().saveInstanceState(new Bundle()).stop();
        settle();
        left.restart().resume();
        waitUntil("the photo step", () -> left.get().findViewById(AppResourceIds.Id.id_invitation_upload_photo_not) != null);
        left.pause().stop().destroy();
    }

    @Test
    public void noAnswerNoCompletedInfo() {
        newWoman();
        CompletedPersonalityInfoActivity done = open(CompletedPersonalityInfoActivity.class, new Intent().setClassName(
                RuntimeEnvironment.getApplication(), "com.yy.video.CompletedPersonalityInfoActivity"));
        waitUntil("the empty hint", () -> done.findViewById(com.renmevo.yyhl.R.id.id_personality_empty_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, done.findViewById(com.renmevo.yyhl.R.id.personality_info_list).getVisibility());
    }

    @Test
    public void refusedPhotoAnswerKeepsTheQuestion() {
        newWoman();
        HomeActivity home = open(HomeActivity.class);
        click(home.getWindow().getDecorView(), "我的");
        waitUntil("the question dialog", () -> SetPositionDialog.class.isInstance(tabDialog(home)));
        SetPositionDialog ask = (SetPositionDialog) tabDialog(home);
        int questions = YYApplication.getInstance().getCheckInMsgs().size();
        // the server's answer to the photo upload carries the failure flag
        ask.onSuccess("/setting/uploadNewInfoFile", new Gson().fromJson("{\"isSucceed\":0,\"msg\":\"上传失败\"}",
                UploadCheckInFileResponse.class));
        idle(100);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(questions, YYApplication.getInstance().getCheckInMsgs().size());
        assertTrue(ask.isAdded());
    }

    @Test
    public void photoAnswerArrivingAfterTheQuestionIsClosed() {
        newWoman();
        HomeActivity home = open(HomeActivity.class);
        click(home.getWindow().getDecorView(), "我的");
        waitUntil("the question dialog", () -> SetPositionDialog.class.isInstance(tabDialog(home)));
        SetPositionDialog ask = (SetPositionDialog) tabDialog(home);
        ask.getDialog().onBackPressed(); // she leaves the question while her photo uploads
        idle(100);
        // then the server takes the photo
        ask.onSuccess("/setting/uploadNewInfoFile", new Gson().fromJson("{\"isSucceed\":1,\"msg\":\"上传成功\"}",
                UploadCheckInFileResponse.class));
        idle(100);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionKeptWhenThePhoneTurns() {
        newWoman();
        ActivityController<HomeActivity> turned = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        click(turned.get().getWindow().getDecorView(), "我的");
        waitUntil("the question dialog", () -> SetPositionDialog.class.isInstance(tabDialog(turned.get())));
        settle(); // the tab has loaded
        turned.recreate(); // she turns the phone: the system makes the screen and its dialog anew
        settle();
        View ask = tabDialog(turned.get()).getDialog().getWindow().getDecorView();
        assertTrue(texts(ask).contains("能发下你的自拍照片吗？"));
        click(ask, "语音");
        assertEquals(1, nextScreen(UpLoadVoiceActivity.class).getLongExtra("msgId", 0));
        turned.pause().stop().destroy();
    }
}
