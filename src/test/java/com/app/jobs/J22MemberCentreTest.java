package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.R;
import com.app.YYApplication;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberCenterActivity;
import com.app.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J22: the member centre and its pay page; the pay stand-ins answer unpaid. */
public class J22MemberCentreTest extends AppTestBase {

    /** 我的 → 会员中心, as the member taps it. */
    private MemberCenterActivity openMemberCentre() {
        HomeActivity home = openHome();
        tab(home, HomeActivity.HOME_TAB_MY_SPACE);
        home.findViewById(R.id.space_center_vip).performClick();
        return open(MemberCenterActivity.class, nextScreen(MemberCenterActivity.class));
    }

    @Test
    public void unpaidManOpensThePayPageWhichCannotPayThenPaidManSeesRenewal() {
        User me = register(0);
        MemberCenterActivity centre = openMemberCentre();
        assertFalse(texts(centre.getWindow().getDecorView()).contains("立即续费"));
        TextView privilege = (TextView) centre.findViewById(R.id.member_center_message); // its name 私信 stands out from the row
        assertNotEquals(((ColorDrawable) privilege.getBackground()).getColor(),
                ((Spanned) privilege.getText()).getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());
        centre.findViewById(R.id.member_center_info_dredge_vip).performClick();
        Intent page = nextScreen(WebViewActivity.class);
        WebViewActivity pay = open(WebViewActivity.class, page);
        assertTrue(shadowOf(pay.webview).getLastLoadedUrl().contains("/pay/getFeePage"));
        WebViewActivity js = (WebViewActivity) shadowOf(pay.webview).getJavascriptInterface("renmevo");
        js.easylinkPay("{\"orderId\":\"1\"}");
        idle(300);
        assertEquals("发生异常，错误码：PAYECO_UNAVAILABLE，错误描述：支付插件不可用，未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(server.store().users.get(me.getId()).paid);

        server.setPaid(me.getId(), true);
        YYApplication.getInstance().setConfigInfo(null);
        login(me);
        awaitConfig();
        MemberCenterActivity renewed = open(MemberCenterActivity.class);
        assertTrue(texts(renewed.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("立即续费", "会员服务：30天")));
    }

    @Test
    public void payPageWithoutWeChatOrAlipayTellsTheMemberToInstallAlipay() {
        register(0);
        MemberCenterActivity centre = openMemberCentre();
        centre.findViewById(R.id.member_center_info_dredge_vip).performClick();
        WebViewActivity pay = open(WebViewActivity.class, nextScreen(WebViewActivity.class));
        WebViewActivity js = (WebViewActivity) shadowOf(pay.webview).getJavascriptInterface("renmevo");
        assertFalse(js.hasWxPay());
        js.alipayCollection("agreement-sign");
        assertEquals("对不起，请您安装支付宝", ShadowToast.getTextOfLatestToast());
        js.alipayCollection("");
        assertEquals("支付宝免密支付失败", ShadowToast.getTextOfLatestToast());
    }
}
