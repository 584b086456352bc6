package com.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.data.DataPool;
import com.app.db.MessageStore;
import com.app.model.User;
import com.app.model.request.GetRegVerifyCodeRequest;
import com.app.model.request.LoginRequest;
import com.app.model.request.GetRegVerifyCodeRequest;
import com.app.model.request.MobileRegRequest;
import com.app.model.response.GetVerifyCodeResponse;
import com.app.model.response.LoginResponse;
import com.app.model.response.RegisterResponse;
import com.app.net.ApiClient;
import com.yy.util.http.ResponseListener;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.AppServer;

/**
 * Runs the app as the manifest joins it (YYApplication, its screens) under Robolectric, against the
 * backend stand-in (stub.server.AppServer) that Java's proxy setting puts behind the app's own hosts.
 * The main looper is paused: {@link #waitUntil} lets it run (and its clock advance) while the app's
 * requests travel to the stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static AppServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer(0).start();
        server.useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already gone
            }
        }
        // the process's requests end with it: the main looper outlives this test, so an answer
        // still out would otherwise be delivered to this test's screens during the next test
        YYApplication.getInstance().getRequestQueue().cancelAll(request -> true);
        YYApplication.getInstance().getRequestQueue().stop();
        // the app's process ends: its lazily made singletons (bound to this test's application,
        // its databases and preferences) are not there when the next test starts the app
        for (String[] single : SINGLETONS) {
            for (int i = 1; i < single.length; i++) {
                Field f = Class.forName(single[0]).getDeclaredField(single[i]);
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    private static final String[][] SINGLETONS = {
            {"com.yy.AppPreferences", "appContext", "instance"}, {"com.app.util.prefs.AppPreferences", "instance"},
            {"com.app.db.AccountDb", "instance"}, {"com.app.db.MessageStore", "instance", "db"},
            {"com.app.net.ApiClient", "instance"}, {"com.yy.util.http.HttpManager", "instance"},
            {"com.app.data.DataPool", "instance"}, {"com.yy.util.LoadingDialogManager", "instance"}};

    /** Lets the main looper run, in steps of 50 ms of its clock, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper for the given time of its clock (delayed posts, animations). */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Creates, starts and resumes a screen as the system would for this intent; a screen the
     * manifest declares singleTask that runs already gets the intent in onNewIntent instead.
     */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        for (ActivityController<?> r : started) {
            if (r.get().getClass() == screen && !r.get().isFinishing() && intent.resolveActivityInfo(
                    RuntimeEnvironment.getApplication().getPackageManager(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                r.newIntent(intent);
                settle();
                return screen.cast(r.get());
            }
        }
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        settle();
        return c.get();
    }

    /**
     * Lets the main looper run until every request the app has sent is answered and delivered, as
     * the time a user takes to look at a screen gives them (the app sends one API's requests
     * through one listener slot, so a second call while the first is out may be answered to another).
     */
    protected static void settle() {
        waitUntil("the app's requests answered", () -> {
            int[] out = new int[1];
            YYApplication.getInstance().getRequestQueue().cancelAll(request -> {
                out[0]++;
                return false; // counts, cancels nothing
            });
            return out[0] == 0;
        });
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen the app started (waits for it), checked to be of the given class. */
    protected static Intent nextScreen(Class<? extends Activity> expected) {
        final Intent[] next = new Intent[1];
        waitUntil("a start of " + expected.getSimpleName(), () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                        && next[0].getComponent() != null); // the system's permission requests are no screens
        assertNotNull(next[0].getComponent());
        if (!next[0].getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getName() + " but the app started " + next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /**
     * Registers a new member the way the register screen does (ApiClient.mobileReg with age,
     * gender, location and device id); the app keeps the session. Returns the member, whose
     * account and password the server gave.
     */
    protected static User register(int gender) {
        Answer a = new Answer();
        ApiClient.getInstance().mobileReg(new MobileRegRequest(gender == 0 ? 30 : 25, gender,
                YYApplication.getInstance().getLocation(), "test-device"), RegisterResponse.class, a);
        return a.<RegisterResponse>await().getUser();
    }

    /** Logs a member in the way the login screen does; the app keeps the session and the user. */
    protected static LoginResponse login(User member) {
        DataPool.clear();
        MessageStore.close();
        Answer a = new Answer();
        ApiClient.getInstance().login(new LoginRequest(member.getAccount(), member.getPassword(), 0, ""),
                LoginResponse.class, a);
        return a.await();
    }

    /**
     * Registers a member with a verified phone, the way the phone verification screen does (the
     * code from server.sentCode); the app keeps the session. The phone logs in as the account does.
     */
    protected static User registerWithPhone(int gender, String mobile) {
        Answer code = new Answer();
        ApiClient.getInstance().regVerifyCode(new GetRegVerifyCodeRequest(mobile, "r"), GetVerifyCodeResponse.class, code);
        code.await();
        Answer a = new Answer();
        ApiClient.getInstance().mobileReg(new MobileRegRequest(0, mobile, server.sentCode(mobile), gender == 0 ? 30 : 25,
                gender, "r", YYApplication.getInstance().getLocation(), "test-device"), RegisterResponse.class, a);
        return a.<RegisterResponse>await().getUser();
    }

    /** A user's tap on a view of the screen: it must be shown and enabled. */
    protected static void tap(Activity screen, int id) {
        View v = screen.findViewById(id);
        assertNotNull(screen.getClass().getSimpleName() + " shows the view to tap", v);
        if (!v.isShown() || !v.isEnabled()) {
            fail(screen.getResources().getResourceEntryName(id) + " can't be tapped (hidden or disabled)");
        }
        v.performClick();
        idle(100);
    }

    /** A user types into a field of the screen. */
    protected static void type(Activity screen, int id, String text) {
        TextView field = (TextView) screen.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** The visible texts of a view tree, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Waits for the config (/setting/getConfigInfo) that a login fetches. */
    protected static void awaitConfig() {
        waitUntil("the config", () -> YYApplication.getInstance().getConfigInfo().getOtherCfg() != null);
    }

    /** Opens the home screen as the logged-in member, with the member's config in. */
    protected com.app.ui.activity.HomeActivity openHome() {
        // the member's config, as the login (or the register screen, when its Q&A step is on) asks for it
        Answer config = new Answer();
        ApiClient.getInstance().fetchConfigInfo(com.app.model.response.GetConfigInfoResponse.class, config);
        config.await();
        com.app.ui.activity.HomeActivity home = open(com.app.ui.activity.HomeActivity.class);
        idle(500);
        return home;
    }

    /** Taps a tab of the home screen's bottom bar (HomeActivity.HOME_TAB_...). */
    protected static void tab(Activity home, int tabId) {
        home.findViewById(com.app.R.id.tab_bar_fragment).findViewWithTag(tabId).performClick();
        idle(500);
    }

    /** Taps the row of a list whose view shows the given text. */
    protected static void clickRow(android.widget.AbsListView list, String text) {
        android.widget.ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, list);
            if (row != null && texts(row).contains(text)) {
                list.performItemClick(row, i, a.getItemId(i));
                return;
            }
        }
        fail("no row " + text);
    }

    /** Taps the view showing the given text in the dialog shown last (AlertDialog or DialogFragment). */
    protected static void clickInDialog(String text) {
        idle(300);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        View v = findText(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        v.performClick();
        idle(300);
    }

    /** The first visible view of a tree showing the given text, or null. */
    protected static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A ResponseListener that keeps the answer of one ApiClient call. */
    protected static final class Answer implements ResponseListener {
        public volatile Object success;
        public volatile String failure;
        public volatile int failureCode;
        public volatile boolean done;

        /** Public, so tests in other packages can make one. */
        public Answer() {
        }

        @Override
        public void onResponeStart(String apiName) {
        }

        @Override
        public void onLoading(String apiName, long count, long current) {
        }

        @Override
        public void onSuccess(String apiName, Object object) {
            success = object;
            done = true;
        }

        @Override
        public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
            failure = strMsg;
            failureCode = errorNo;
            done = true;
        }

        /** Waits for the answer; fails the test when the server refused. */
        @SuppressWarnings("unchecked")
        public <T> T await() {
            waitUntil("the server's answer", () -> done);
            if (failure != null || success == null) {
                fail("the server refused: " + failureCode + " " + failure);
            }
            return (T) success;
        }
    }

    private static int phones;

    /**
     * Registers a woman the way the phone verification screen does (code sent to a new phone
     * number, then ApiClient.mobileReg with it); the app keeps the session.
     */
    protected static User registerWoman() {
        String mobile = String.format("139%08d", ++phones);
        Answer c = new Answer();
        ApiClient.getInstance().regVerifyCode(new GetRegVerifyCodeRequest(mobile, "r"), GetVerifyCodeResponse.class, c);
        c.await();
        Answer a = new Answer();
        ApiClient.getInstance().mobileReg(new MobileRegRequest(0, mobile, server.sentCode(mobile), 25, 1, "r",
                YYApplication.getInstance().getLocation(), "test-device"), RegisterResponse.class, a);
        return a.<RegisterResponse>await().getUser();
    }

    /** The shown view whose text is the given one (fails when there is none). */
    protected static View viewWithText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no view shows \"" + text + "\" among " + texts(root));
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Taps the text as a user would: the nearest clickable view holding it takes the click, or
     * the list row holding it is clicked as a list item.
     */
    protected static void tap(View root, String text) {
        View v = viewWithText(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Waits for a shown dialog holding the text; answers its view tree. */
    protected static View dialogWith(String text) {
        final View[] shown = new View[1];
        waitUntil("a dialog showing \"" + text + "\"", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                    shown[0] = d.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        return shown[0];
    }

    private Thread.UncaughtExceptionHandler jvmHandler;

    /**
     * Each test starts as a new process would: no message database left open by an earlier test,
     * and no crash handler that an earlier test's app installed (the crash reporter the app starts
     * after a sign-up ends the process on a crash; the process here is the whole test run). Nor an
     * earlier test's event bus: its subscribers, and a post to the main thread that the looper's
     * reset dropped, which would hold back every later post from a background thread.
     */
    @Before
    public void closeMessageStore() throws Exception {
        MessageStore.close();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }
}
