package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.AppResourceIds;
import com.app.model.User;
import com.app.ui.activity.IdentityAuthActivity;
import com.app.ui.activity.PhoneAuthActivity;
import com.app.ui.activity.SoldierAuthActivity;
import com.app.ui.activity.WebViewActivity;
import com.app.widget.dialog.CommonDiaLog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** Verification rules: a wrong SMS code, the identity check and its bean cost, the soldier's photo. */
public class VerifyRulesTest extends MySpaceTestBase {

    @Test
    public void wrongCodeIsRefused() {
        User me = register(0);
        login(me);
        PhoneAuthActivity phone = open(PhoneAuthActivity.class);
        type(phone, AppResourceIds.Id.phone_number_edittext, J19VerifyTest.MOBILE);
        tap(phone.getWindow().getDecorView(), "获取验证码");
        waitUntil("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String wrong = server.sentCode(J19VerifyTest.MOBILE).equals("123456") ? "654321" : "123456";
        type(phone, AppResourceIds.Id.security_id_edittext, wrong);
        tap(phone.getWindow().getDecorView(), "提交");
        waitUntil("the answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        assertEquals("", server.store().users.get(me.getId()).mobile);
    }

    @Test
    public void identityNeedsAValidCardAndBeans() {
        User me = register(0);
        login(me);
        IdentityAuthActivity screen = open(IdentityAuthActivity.class);
        type(screen, AppResourceIds.Id.sreal_name_edittext, "王强");
        type(screen, AppResourceIds.Id.id_card_edittext, "1101011990");
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

        type(screen, AppResourceIds.Id.id_card_edittext, "110101199003071234");
        tap(screen.getWindow().getDecorView(), "提交");
        waitUntil("the pay prompt", () -> shown(screen, CommonDiaLog.class) != null);
        assertTrue(texts(dialogView(shown(screen, CommonDiaLog.class))).contains("豆币余额不足"));
        tap(dialogView(shown(screen, CommonDiaLog.class)), "确定");
        assertEquals("/pay/getFeePage.gy", android.net.Uri.parse(nextScreen(WebViewActivity.class).getStringExtra("url")).getPath());
        Store.Acc acc = server.store().users.get(me.getId());
        assertFalse(acc.profile.has("isVerifyIdentity"));

        server.setPaid(me.getId(), true);
        tap(screen.getWindow().getDecorView(), "提交");
        waitUntil("verified", screen::isFinishing);
        assertEquals(1, acc.profile.get("isVerifyIdentity").getAsInt());
        assertEquals("110101199003071234", acc.profile.get("cardNo").getAsString());
    }

    @Test
    public void soldierSendsNameCardAndPhoto() throws Exception {
        User me = register(0);
        login(me);
        server.setPaid(me.getId(), true);
        SoldierAuthActivity screen = open(SoldierAuthActivity.class);
        type(screen, AppResourceIds.Id.sreal_name_edittext, "王强");
        type(screen, AppResourceIds.Id.id_card_edittext, "军字第0012345号");
        tap(screen.getWindow().getDecorView(), "提交");
        assertEquals("photo required first", false, server.store().users.get(me.getId()).settings.has("servicemanPhoto"));

        screen.findViewById(AppResourceIds.Id.upload_photo_button).performClick();
        idle(300);
        pickFromGallery(screen, photo("card.jpg"));
        idle(500);
        tap(screen.getWindow().getDecorView(), "提交");
        Store.Acc acc = server.store().users.get(me.getId());
        waitUntil("submitted", screen::isFinishing);
        assertEquals(2, acc.profile.get("isVerifyServiceman").getAsInt()); // 审核中
        assertTrue(server.store().files.get(acc.settings.get("servicemanPhoto").getAsString().replace("http://api.example/files/", "")).length > 100);
    }
}
