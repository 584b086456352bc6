package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.User;
import com.app.service.DemoPushService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README "Start the app"): starts the backend stand-in (AppTestBase), then
 * creates the manifest's application and its launcher screen under Robolectric, and plays the
 * system's part while the app runs: every screen the app starts is created, shown and stopped
 * as Android would; each one's class and visible texts are printed and a screenshot of it is
 * saved under target/screens/. Where a user must act, it clicks the screen's own views.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    private final List<ActivityController<?>> stack = new ArrayList<>();
    private static final File SCREENS = new File("target/screens");
    private int shot;
    private int toasts;
    private String last;

    /**
     * J1: a fresh install goes from the splash to the guide and register; a new man reaches the
     * men's home with its tabs; on the next start his saved account logs in by itself.
     */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // YYApplication.onCreate ran to its end: its last step starts the push service
        assertSame(app, YYApplication.getInstance());
        assertEquals(DemoPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SCREENS.mkdirs();
        for (File f : SCREENS.listFiles()) {
            f.delete();
        }
        launch(launcher);
        Activity guide = follow("WelcomeVideoActivity");
        tap(guide, R.id.btn_register);
        Activity reg = follow("RegisterActivity");
        clickInDialog(reg, R.id.tv_agree);                 // the agreement the screen asks for
        tap(reg, R.id.btn_men_layout);                   // a man
        tap(reg, R.id.btn_register);
        Activity home = follow("HomeActivity");
        User me = YYApplication.getInstance().getUser();
        assertEquals(0, me.getGender());
        Activity intent = follow("SelectIntentActivity");  // the screens home sends a new member to
        tap(intent, R.id.ll_select_intent_icon_four);
        tap(intent, R.id.btn_select_intent);
        Activity avatar = follow("RegUploadImageActivity");
        tap(avatar, R.id.id_btn_skip);
        waitUntil("home on top", () -> { reap(); return top() == home; });
        closeDialogs(home);
        assertEquals(Arrays.asList("发现", "附近", "信箱", "我的"), tabs(home));

        System.out.println("-- the next start: the saved account logs in by itself");
        closeAll();
        YYApplication.getInstance().setUser(null);
        launch(launcher);
        Activity again = follow("HomeActivity");
        assertEquals(me.getId(), YYApplication.getInstance().getUser().getId());
        assertEquals(Arrays.asList("发现", "附近", "信箱", "我的"), tabs(again));
    }

    /** Taps each tab of home's tab bar (com.yy.widget.TabFragment) in turn; gives the tabs' titles. */
    private List<String> tabs(Activity home) {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.tabs_rg);
        assertNotNull("home shows its tab bar", bar);
        List<String> titles = texts(bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            idle(1500);
            show(home);
            closeDialogs(home);
        }
        return titles;
    }

    // ------------------------------------------------------------------ the system's part

    /** Waits until the named screen is on top, starting each screen the app starts on the way. */
    private Activity follow(String simpleName) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            startPending();
            reap();
            if (top() != null && top().getClass().getSimpleName().equals(simpleName)) {
                return top();
            }
            idle(50);
            Thread.sleep(5);
        }
        fail("the app did not open " + simpleName + "; on top: " + top());
        return null;
    }

    /** Starts, in the order the app asked, the screens it has asked for since the last call. */
    private void startPending() throws Exception {
        List<Intent> asked = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            asked.add(0, next);
        }
        for (Intent i : asked) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                allow(top());
            } else if (i.getComponent() == null) {
                System.out.println("   (asks the system for " + i + ": no app here answers it)");
            } else {
                launch(i);
            }
        }
    }

    /** The system's permission prompt, where the user taps "allow". */
    private void allow(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        int[] granted = new int[r.requestedPermissions.length];
        System.out.println("   (permission prompt on " + a.getClass().getSimpleName() + ": "
                + String.join(", ", r.requestedPermissions) + " -> allowed)");
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
    }

    /** Creates, starts and resumes the screen an intent names (the previous one pauses, stops). */
    private Activity launch(Intent intent) throws Exception {
        Activity prev = top();
        if (prev != null) {
            controller(prev).pause();
        }
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent).setup();
        stack.add(ctl);
        if (prev != null && !prev.isFinishing()) {
            controller(prev).stop();
        }
        reap();
        show(ctl.get());
        return ctl.get();
    }

    /** Destroys the screens that finished; the one that comes back on top resumes. */
    private void reap() {
        Activity before = top();
        for (ActivityController<?> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing()) {
                stack.remove(c);
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    System.out.println("  (" + c.get().getClass().getSimpleName() + " on close: " + e + ")");
                }
            }
        }
        Activity now = top();
        if (now != null && now != before) {
            controller(now).restart().start().resume();
            show(now);
        }
    }

    /** The system closes every screen (the app's process ends). */
    private void closeAll() {
        while (!stack.isEmpty()) {
            ActivityController<?> c = stack.remove(stack.size() - 1);
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                System.out.println("  (" + c.get().getClass().getSimpleName() + " on close: " + e + ")");
            }
        }
        idle(100);
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : stack) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new IllegalStateException(a + " is not running");
    }

    /** A user's tap on a view of the dialog the screen shows. */
    private void clickInDialog(Activity a, int id) {
        waitUntil("a dialog on " + a.getClass().getSimpleName(), () -> dialogOf(a) != null);
        show(a);
        View v = dialogOf(a).findViewById(id);
        assertNotNull("the dialog shows the view to tap", v);
        v.performClick();
        idle(100);
    }

    /** The user closes the prompts the screen shows with the back key. */
    private void closeDialogs(Activity a) {
        for (Dialog d; (d = dialogOf(a)) != null && d.isShowing(); ) {
            d.onBackPressed();
            idle(100);
            if (d.isShowing()) {
                break; // a prompt the back key doesn't close
            }
        }
    }

    private static Dialog dialogOf(Activity a) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && (d.getOwnerActivity() == a || d.getContext() == a)) {
                return d;
            }
        }
        return null;
    }

    /** Prints the screen's class and visible texts and saves its screenshot (dialogs on top). */
    private void show(Activity a) {
        idle(300);
        View decor = a.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("== " + a.getClass().getName() + "\n   " + oneLine(texts(decor)));
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && (d.getOwnerActivity() == a || d.getContext() == a)) {
                View dv = d.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
                dv.draw(canvas);
                canvas.restore();
                out.append("\n   dialog: ").append(oneLine(texts(dv)));
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("\n   toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        if (out.toString().equals(last)) {
            return; // the same screen as the last one shown
        }
        last = out.toString();
        File png = new File(SCREENS, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        try (OutputStream o = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println(out.append("\n   screenshot: ").append(png.getPath()));
    }

    private static String oneLine(List<String> texts) {
        return texts.toString().replace('\n', ' ');
    }
}
