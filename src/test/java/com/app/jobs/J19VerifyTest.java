package com.app.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IntegrityAuthActivity;
import com.app.ui.activity.PhoneAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J19: from "我的" → 诚信等级 a member verifies a phone with the code the server sent. */
public class J19VerifyTest extends MySpaceTestBase {

    static final String MOBILE = "13800138000";

    @Test
    public void phoneVerifiedFromIntegrityLevel() {
        User me = register(0);
        login(me);
        HomeActivity home = openMySpace();
        tap(home.getWindow().getDecorView(), "诚信等级");
        IntegrityAuthActivity level = open(IntegrityAuthActivity.class, nextScreen(IntegrityAuthActivity.class));
        tap(level.getWindow().getDecorView(), "手机验证");
        PhoneAuthActivity phone = open(PhoneAuthActivity.class, nextScreen(PhoneAuthActivity.class));

        type(phone, AppResourceIds.Id.phone_number_edittext, MOBILE);
        tap(phone.getWindow().getDecorView(), "获取验证码");
        waitUntil("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(phone, AppResourceIds.Id.security_id_edittext, server.sentCode(MOBILE));
        tap(phone.getWindow().getDecorView(), "提交");

        waitUntil("the phone verified", phone::isFinishing);
        assertEquals("手机验证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MOBILE, server.store().users.get(me.getId()).mobile);
        assertEquals("the level screen offers to verify again", "重新认证",
                ((TextView) level.findViewById(AppResourceIds.Id.phone_auth_button)).getText().toString());
    }
}
