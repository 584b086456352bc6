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
import org.robolectric.annotation.Config;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.model.User;
import com.app.model.request.GetRegVerifyCodeRequest;
import com.app.model.request.MobileRegRequest;
import com.app.model.response.GetVerifyCodeResponse;
import com.app.model.response.RegisterResponse;
import com.app.net.ApiClient;
import com.yy.util.http.ResponseListener;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.shadows.ShadowActivity;

/** Helpers of the J11-J13, J17, J18 tests: a woman's registration, clicks by visible text. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class UgcTestBase extends AppTestBase {

    private static int phones;

    /** Registers a woman the way PhoneVerificationActivity does: code by SMS, then mobileReg. */
    protected static User newWoman() {
        MessageStore.close();
        String mobile = "1390000" + String.format("%04d", ++phones);
        Reply c = new Reply();
        ApiClient.getInstance().regVerifyCode(new GetRegVerifyCodeRequest(mobile, "r"), GetVerifyCodeResponse.class, c);
        c.await();
        Reply a = new Reply();
        ApiClient.getInstance().mobileReg(new MobileRegRequest(0, mobile, server.sentCode(mobile), 25, 1, "r",
                YYApplication.getInstance().getLocation(), "test-device"), RegisterResponse.class, a);
        return a.<RegisterResponse>await().getUser();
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

    /** One ApiClient call's answer (a member's own action done through the app's client). */
    protected static final class Reply implements ResponseListener {
        volatile Object success;
        volatile String failure;
        volatile boolean done;

        public void onResponeStart(String apiName) {
        }

        public void onLoading(String apiName, long count, long current) {
        }

        public void onSuccess(String apiName, Object object) {
            success = object;
            done = true;
        }

        public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
            failure = errorNo + " " + strMsg;
            done = true;
        }

        @SuppressWarnings("unchecked")
        public <T> T await() {
            waitUntil("the server's answer", () -> done);
            if (failure != null) fail("the server refused: " + failure);
            return (T) success;
        }
    }
}
