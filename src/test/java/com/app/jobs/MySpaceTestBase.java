package com.app.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.ui.activity.HomeActivity;
import com.yy.ResourceIds;
import com.yy.ui.BaseClipImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The "我的" tab and what a user does there: tap rows, pick pictures, record voice. */
public abstract class MySpaceTestBase extends AppTestBase {

    @Before
    public void grantMediaPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the home screen and taps its "我的" tab. */
    protected HomeActivity openMySpace() {
        HomeActivity home = open(HomeActivity.class);
        idle(500);
        home.getWindow().getDecorView().findViewWithTag(HomeActivity.HOME_TAB_MY_SPACE).performClick();
        idle(1000);
        return home;
    }

    /** Taps the clickable view that shows this text (or holds the view that does). */
    protected static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog of this class the screen (or one of its fragments) shows now, or null. */
    protected static <T extends DialogFragment> T shown(FragmentActivity screen, Class<T> type) {
        return find(screen.getSupportFragmentManager(), type);
    }

    private static <T extends DialogFragment> T find(FragmentManager fm, Class<T> type) {
        if (fm.getFragments() == null) {
            return null;
        }
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    protected static View dialogView(DialogFragment d) {
        return d.getDialog().getWindow().getDecorView();
    }

    /** A photo of the user's own, as the gallery holds it. */
    protected static File photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** In the open picture dialog, chooses "from album" and lets the gallery answer with these photos. */
    protected static void pickFromGallery(FragmentActivity screen, File... photos) {
        dialogView(shown(screen, com.yy.widget.InsertPictureDialog.class))
                .findViewById(ResourceIds.IdRes.local_picture).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        Intent answer = new Intent().setData(Uri.fromFile(photos[0]));
        if (photos.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri("photos", Uri.fromFile(photos[0]));
            for (int i = 1; i < photos.length; i++) {
                clip.addItem(new android.content.ClipData.Item(Uri.fromFile(photos[i])));
            }
            answer.setClipData(clip);
        }
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, answer);
        idle(200);
    }

    /** The crop screen the picture dialog opened: the user confirms the crop ("确定"). */
    protected void confirmCrop(FragmentActivity screen) {
        ShadowActivity.IntentForResult clip = shadowOf(screen).getNextStartedActivityForResult();
        BaseClipImageActivity crop = open(BaseClipImageActivity.class, clip.intent);
        crop.findViewById(ResourceIds.IdRes.btn_right).performClick();
        shadowOf(screen).receiveResult(clip.intent, shadowOf(crop).getResultCode(), null);
        idle(200);
    }

    /**
     * Holds the record button for the given time and lets go. Robolectric's MediaRecorder writes
     * nothing, so the test puts the recording where the recorder writes it (when given bytes).
     */
    protected static void holdToRecord(View button, String voiceFile, byte[] voice, long millis) throws Exception {
        button.performLongClick();
        if (voice != null) {
            java.nio.file.Files.write(new File(voiceFile).toPath(), voice);
        }
        Thread.sleep(millis); // VoiceRecorder times the recording by the wall clock
        idle(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(300);
    }

    protected static final byte[] AMR = {'#', '!', 'A', 'M', 'R', '\n', 0x3c, 0x48, 0x77, 0x44, 0x12, 0x5f};
}
