package com.app.jobs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.db.MessageStore;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Helpers of the J11-J13, J17, J18 tests: members, clicks by visible text, dialogs, a photo taken. A tall screen shows whole lists. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class UgcTestBase extends AppTestBase {

    private static int phones;

    /** Registers a woman (phone verified, as PhoneVerificationActivity does) with the message store of the new member. */
    protected static User newWoman() {
        MessageStore.close();
        return registerWithPhone(1, "1390000" + String.format("%04d", ++phones));
    }

    /** Registers a man (the register screen's one step), with the message store of the new member. */
    protected static User newMan() {
        MessageStore.close();
        return register(0);
    }

    /** Clicks the visible view showing this text (or its nearest clickable parent). */
    protected static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("no view shows " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The dialog a screen shows (the last dialog fragment added to the manager), as a view tree. */
    protected static View dialogOf(FragmentActivity screen) {
        idle(100);
        DialogFragment shown = null;
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) shown = (DialogFragment) f;
        }
        if (shown == null) fail("no dialog shown");
        return shown.getDialog().getWindow().getDecorView();
    }

    /** The dialog the home's current tab shows ("我的" asks women a personality question), or null. */
    protected static DialogFragment tabDialog(HomeActivity home) {
        for (android.support.v4.app.Fragment f : home.getActionBarFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) return (DialogFragment) f;
        }
        return null;
    }

    /**
     * Taps the view that asks for a picture (camera and storage allowed) and answers the picture
     * dialog (InsertPictureDialog): "拍照", the camera returns a photo, the crop screen returns it cropped.
     */
    protected static void takePhoto(FragmentActivity screen, View picker) throws IOException {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picker.performClick();
        idle(100);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("InsertPicDialog")).getView()
                .findViewById(com.yy.ResourceIds.IdRes.take_picture).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        photo(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        photo(((Uri) crop.intent.getParcelableExtra("imageOutput")).getPath());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    private static void photo(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
