package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.ui.activity.AboutActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberCenterActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.SettingActivity;
import com.app.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** J25: web pages inside the app and the JavaScript interface ("renmevo") they call. */
public class J25WebPagesTest extends AppTestBase {

    @Test
    public void welfarePageGreetsANewMemberAndOpensHerSpace() {
        User her = registerWoman();
        User me = register(0);
        HomeActivity home = openHome();
        tab(home, HomeActivity.HOME_TAB_MY_SPACE);
        home.findViewById(R.id.space_center_vip).performClick();
        MemberCenterActivity centre = open(MemberCenterActivity.class, nextScreen(MemberCenterActivity.class));
        centre.findViewById(R.id.member_center_receive).performClick(); // 新手福利
        WebViewActivity page = open(WebViewActivity.class, nextScreen(WebViewActivity.class));
        ShadowWebView web = shadowOf(page.webview);
        String token = server.store().users.get(me.getId()).token;
        assertTrue(web.getLastLoadedUrl().startsWith("http://api.example/(" + token + ")/pay/getBeanPage.gy?"));
        assertEquals(token, web.getLastAdditionalHttpHeaders().get("sessionId"));
        WebViewActivity js = (WebViewActivity) web.getJavascriptInterface("renmevo");

        js.sayHello(her.getId());
        waitUntil("the greeting", () -> server.store().greeted(server.store().users.get(me.getId()),
                server.store().users.get(her.getId())));
        js.enterUserSpace(her.getId(), her.getNickName(), "", true);
        Intent space = nextScreen(MemberSpaceActivity.class);
        assertEquals(her.getId(), ((UserBase) space.getSerializableExtra("userBase")).getId());
    }

    @Test
    public void aboutPagesPrivacyLinkOpensTheConfiguredPageWhichClosesItself() {
        register(0);
        HomeActivity home = openHome();
        tab(home, HomeActivity.HOME_TAB_MY_SPACE);
        home.findViewById(R.id.space_center_setting).performClick();
        SettingActivity settings = open(SettingActivity.class, nextScreen(SettingActivity.class));
        clickRow((ListView) settings.findViewById(R.id.setting_listview), "关于我们");
        AboutActivity about = open(AboutActivity.class, nextScreen(AboutActivity.class));
        about.findViewById(R.id.tv_about_private).performClick();
        WebViewActivity page = open(WebViewActivity.class, nextScreen(WebViewActivity.class));
        assertEquals("http://hd.example/html/protocol/index.html", shadowOf(page.webview).getLastLoadedUrl());
        ((WebViewActivity) shadowOf(page.webview).getJavascriptInterface("renmevo")).onClosePage();
        assertTrue(page.isFinishing());
    }
}
