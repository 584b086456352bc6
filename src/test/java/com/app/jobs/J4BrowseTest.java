package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.Area;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.BlindDateAssemblyActivity;
import com.app.ui.activity.CircleDetailActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.TribeMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J4: a man browses the women the server recommends, from the tab his home screen shows. */
@Config(qualifiers = "w360dp-h1600dp")
public class J4BrowseTest extends AppTestBase {

    @Test
    public void discoverTabListsWomenAndOpensHerSpace() {
        User her = registerWoman();
        User other = registerWoman();
        login(register(0));
        HomeActivity home = open(HomeActivity.class);
        View screen = home.getWindow().getDecorView();
        waitUntil("the women on the 发现 tab", () -> texts(screen).contains(her.getNickName())
                && texts(screen).contains(other.getNickName()));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the onboarding it opened
        tap(screen, her.getNickName());
        Intent space = nextScreen(MemberSpaceActivity.class);
        assertEquals(her.getId(), ((UserBase) space.getSerializableExtra("userBase")).getId());

        home.finish(); // home opened again in the same process shows its cached list, each woman once
        View again = open(HomeActivity.class).getWindow().getDecorView();
        waitUntil("the women on the new 发现 tab", () -> texts(again).contains(her.getNickName()));
        assertEquals(1, java.util.Collections.frequency(texts(again), her.getNickName()));
    }

    /** On 发现 a woman who gave no province shows none, not the province of the woman beside her. */
    @Test
    public void womanWithoutProvinceShowsNoneOnTheDiscoverTab() {
        User noProvince = registerWoman();
        registerWoman();
        Area area = new Area();
        area.setProvinceId(1);
        area.setProvinceName("北京");
        UploadMyInfoRequest info = new UploadMyInfoRequest();
        info.setArea(area);
        Answer saved = new Answer();
        ApiClient.getInstance().uploadMyInfo(info, UploadMyInfoResponse.class, saved);
        saved.await();
        login(register(0));
        HomeActivity home = open(HomeActivity.class);
        View screen = home.getWindow().getDecorView();
        waitUntil("the women on the 发现 tab", () -> texts(screen).contains(noProvince.getNickName())
                && texts(screen).contains("北京"));

        ListView list = (ListView) home.findViewById(R.id.yuanfen_list_view);
        View card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int side : new int[]{R.id.yf_new_ui_item_layout_0, R.id.yf_new_ui_item_layout_1}) {
                View c = list.getChildAt(i).findViewById(side);
                if (c != null && texts(c).contains(noProvince.getNickName())) card = c;
            }
        }
        assertNotNull("her card on 发现", card);
        assertFalse(texts(card).contains("北京"));
    }

    @Test
    @Config(shadows = BuildVariant.Hall.class)
    public void hallPageOpensAnAssemblyOfWomen() throws Exception {
        User her = registerWoman();
        User other = registerWoman();
        login(register(0));
        HomeActivity home = open(HomeActivity.class);
        View screen = home.getWindow().getDecorView();
        assertTrue(texts(screen).contains("大厅"));
        WebView page = (WebView) home.findViewById(R.id.webview);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapPageEntry(page, "爱情对对碰");
        Intent assembly = nextScreen(BlindDateAssemblyActivity.class);
        assertEquals("爱情对对碰", assembly.getStringExtra("title"));
        BlindDateAssemblyActivity hall = open(BlindDateAssemblyActivity.class, assembly);
        View list = hall.getWindow().getDecorView();
        waitUntil("the women in the assembly", () -> texts(list).contains(her.getNickName())
                && texts(list).contains(other.getNickName()));
    }

    @Test
    @Config(shadows = BuildVariant.Tribe.class)
    public void tribeTabOpensACircleOfWomen() {
        User her = registerWoman();
        User other = registerWoman();
        login(register(0));
        HomeActivity home = open(HomeActivity.class);
        View screen = home.getWindow().getDecorView();
        waitUntil("the circles on 部落", () -> texts(screen).contains("90后"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(screen, "90后");
        Intent circle = nextScreen(CircleDetailActivity.class);
        CircleDetailActivity detail = open(CircleDetailActivity.class, circle);
        View list = detail.getWindow().getDecorView();
        waitUntil("the circle's women", () -> texts(list).contains(her.getNickName())
                && texts(list).contains(other.getNickName()));
        waitUntil("the circle's header", () -> texts(list).contains("90后"));
        tap(list, "加入部落");
        assertEquals("恭喜成为90后部落成员", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).contains("退出部落"));

        home.findViewById(R.id.id_tribe_popularity_more).performClick(); // 人气部落: more
        TribeMoreActivity more = open(TribeMoreActivity.class, nextScreen(TribeMoreActivity.class));
        assertTrue(texts(more.getWindow().getDecorView()).contains("同城交友"));
    }

    /** A woman who closes the app while 召唤缘分 still counts is sent to no screen once it is closed. */
    @Test
    public void closingTheAppDuringTheSummonCountOpensNoScreen() {
        registerWoman();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        tap(home.get(), R.id.summon_yuan_fen_summon);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.pause().stop().destroy();
        idle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * A tap on an entry of the page the WebView loaded (from the app's assets). Robolectric's
     * WebView runs no script, so the entry's call (javascript:object.method()) is read from the
     * page and made on the JavaScript interface the app added under that object's name.
     */
    private static void tapPageEntry(WebView page, String entry) throws Exception {
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/"));
        String html;
        try (java.io.InputStream in = page.getContext().getAssets().open(url.substring("file:///android_asset/".length()))) {
            html = new String(in.readAllBytes(), "UTF-8");
        }
        java.util.regex.Matcher call = java.util.regex.Pattern.compile(
                "href=\"javascript:(\\w+)\\.(\\w+)\\(\\)\">" + entry + "<").matcher(html);
        assertTrue("the page lists " + entry, call.find());
        Object bridge = shadowOf(page).getJavascriptInterface(call.group(1));
        java.lang.reflect.Method m = bridge.getClass().getMethod(call.group(2));
        assertTrue("a WebView calls only @JavascriptInterface methods", m.isAnnotationPresent(android.webkit.JavascriptInterface.class));
        m.setAccessible(true);
        m.invoke(bridge);
    }
}
