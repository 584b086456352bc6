package com.app.jobs;

import static org.junit.Assert.fail;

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
