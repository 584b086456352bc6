package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.widget.dialog.SetPositionDialog;
import com.google.gson.JsonObject;
import com.renmevo.yyhl.R;
import com.yy.video.CompletedPersonalityInfoActivity;
import com.yy.video.MyPersonalityInfoActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * J17: "我的" asks a woman a personality question; she answers it with a photo, and her personality
 * info counts it done and lists it.
 */
public class J17PersonalityInfoTest extends UgcTestBase {

    @Test
    public void photoAnswerCompletesAQuestion() throws IOException {
        User me = newWoman();
        HomeActivity home = open(HomeActivity.class);
        click(home.getWindow().getDecorView(), "我的");
        waitUntil("the question dialog", () -> SetPositionDialog.class.isInstance(dialog(home)));
        View ask = ((DialogFragment) dialog(home)).getDialog().getWindow().getDecorView();
        assertTrue(texts(ask).contains("能发下你的自拍照片吗？"));
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ask.findViewById(R.id.ll_upload_image).performClick();
        idle(100);
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("InsertPicDialog")).getView()
                .findViewById(com.yy.ResourceIds.IdRes.take_picture).performClick();
        ShadowActivity screen = shadowOf(home);
        ShadowActivity.IntentForResult camera = screen.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        photo(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        screen.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        photo(((Uri) crop.intent.getParcelableExtra("imageOutput")).getPath());
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitUntil("the photo answer uploaded", () -> dialog(home) == null);
        JsonObject answer = server.store().users.get(me.getId()).settings.getAsJsonArray("newInfo").get(0).getAsJsonObject();
        assertEquals("1", answer.get("msgId").getAsString());
        assertEquals(1, answer.get("type").getAsInt());

        click(home.getWindow().getDecorView(), "个性资料");
        MyPersonalityInfoActivity info = open(MyPersonalityInfoActivity.class, nextScreen(MyPersonalityInfoActivity.class));
        ListView questions = (ListView) info.findViewById(R.id.question_listView);
        waitUntil("the questions left", () -> questions.getCount() == 5);
        assertEquals("已完成：1/6", String.valueOf(((TextView) info.findViewById(R.id.tv_completeNum)).getText()));
        info.findViewById(R.id.ll_completeQuestions).performClick();
        CompletedPersonalityInfoActivity done = open(CompletedPersonalityInfoActivity.class, nextScreen(CompletedPersonalityInfoActivity.class));
        RecyclerView list = (RecyclerView) done.findViewById(R.id.personality_info_list);
        waitUntil("the completed answer", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(texts(list).toString(), texts(list).contains("你平时喜欢做什么？"));
    }

    /** The dialog fragment the home's current tab shows, or null. */
    private static Object dialog(HomeActivity home) {
        for (android.support.v4.app.Fragment f : home.getActionBarFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) return f;
        }
        return null;
    }

    /** The camera's (and the crop screen's) picture. */
    private static void photo(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
