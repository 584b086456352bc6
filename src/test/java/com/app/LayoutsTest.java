package com.app;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.app.ui.YYBaseActivity;
import com.app.ui.activity.LoginActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.util.prefs.AppPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Every layout the code inflates inflates, and holds each view the code looks up in it, of the type
 * the code casts it to (layout-lookups.txt lists them).
 */
public class LayoutsTest extends AppTestBase {

    @Test
    public void everyLayoutHoldsTheViewsTheCodeLooksUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<String> faults = new ArrayList<>();
        int layouts = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("layout-lookups.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split(" ");
                int layout = app.getResources().getIdentifier(parts[0], "layout", app.getPackageName());
                layouts++;
                try {
                    check(parts, layout, faults);
                } catch (Throwable e) {
                    Throwable c = e;
                    while (c.getCause() != null) {
                        c = c.getCause();
                    }
                    StackTraceElement at = c.getStackTrace().length > 0 ? c.getStackTrace()[0] : null;
                    for (StackTraceElement t : c.getStackTrace()) {
                        if (t.getClassName().startsWith("com.")) {
                            at = t;
                            break;
                        }
                    }
                    faults.add(parts[0] + ": inflation fails: " + c + " at " + at);
                }
            }
        }
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
        assertTrue(layouts > 300);
    }

    private static void check(String[] parts, int layout, List<String> faults) throws Exception {
        ActivityController<Host> c = Robolectric.buildActivity(Host.class).setup();
        try {
            check(parts, layout, c.get(), faults);
        } finally {
            c.pause().stop().destroy();
        }
    }

    private static void check(String[] parts, int layout, FragmentActivity host, List<String> faults) throws Exception {
        FrameLayout parent = new FrameLayout(host);
        ViewGroup content = new FrameLayout(host);
        host.getLayoutInflater().inflate(layout, content, true);
        for (int i = 1; i < parts.length; i++) {
            String type = parts[i].substring(0, parts[i].indexOf('='));
            String[] ids = parts[i].substring(type.length() + 1).split(",");
            if (type.equals("root")) {
                expect(parts[0] + " root", LayoutInflater.from(host).inflate(layout, parent, false), ids[0], faults);
                continue;
            }
            for (String name : ids) {
                int id = host.getResources().getIdentifier(name, "id", host.getPackageName());
                String what = parts[0] + "/" + name;
                if (type.startsWith("fragment:")) {
                    Fragment f = host.getSupportFragmentManager().findFragmentById(id);
                    if (f == null || !cls(type.substring(9)).isInstance(f)) {
                        faults.add(what + ": no fragment " + type.substring(9) + " (" + f + ")");
                    }
                } else if (type.startsWith("remote")) {
                    View v = new RemoteViews(host.getPackageName(), layout).apply(host, parent).findViewById(id);
                    expect(what, v, type.length() > 7 ? type.substring(7) : "View", faults);
                } else if (type.startsWith("^")) {
                    View v = content.findViewById(id);
                    expect(what + " parent", v == null ? null : (View) v.getParent(), type.substring(1), faults);
                } else {
                    View v = content.findViewById(id);
                    if (v == null) {
                        inflateStubs(content);
                        v = content.findViewById(id);
                    }
                    expect(what, v, type, faults);
                }
            }
        }
    }

    /** The login screen as the app opens it after its start, drawn into target/screens/login.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void loginScreenShows() throws Exception {
        AppPreferences.getInstance().setShowUpdateGuide(false);
        AppPreferences.getInstance().setFirstLaunch(false);
        open(WelcomeActivity.class);
        LoginActivity login = open(LoginActivity.class, nextScreen(LoginActivity.class));
        idle(500);
        View decor = login.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File png = new File("target/screens/login.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(texts(decor).toString(), texts(decor).containsAll(Arrays.asList("登录", "忘记密码？")));
    }

    /** The app's screens and their fragments are YYBaseActivity. */
    public static class Host extends YYBaseActivity {
    }

    private static void expect(String what, View v, String types, List<String> faults) throws Exception {
        if (v == null) {
            faults.add(what + ": missing");
            return;
        }
        for (String t : types.split("\\+")) {
            if (!cls(t).isInstance(v)) {
                faults.add(what + ": " + v.getClass().getName() + " is no " + t);
            }
        }
    }

    private static void inflateStubs(View v) {
        if (v instanceof ViewStub) {
            ((ViewStub) v).inflate();
        } else if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                inflateStubs(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Type names of layout-lookups.txt: "View", "TextView", "view.ViewStub", "w.SwitchView", full names. */
    private static Class<?> cls(String t) throws ClassNotFoundException {
        String[][] prefixes = {{"view.", "android.view."}, {"w.", "com.app.widget."}, {"yw.", "com.yy.widget."},
                {"yf.", "com.yy.ui.fragment."}};
        if (t.equals("View")) {
            return View.class;
        }
        for (String[] p : prefixes) {
            if (t.startsWith(p[0])) {
                return Class.forName(p[1] + t.substring(p[0].length()));
            }
        }
        return Class.forName(t.indexOf('.') < 0 ? "android.widget." + t : t);
    }
}
