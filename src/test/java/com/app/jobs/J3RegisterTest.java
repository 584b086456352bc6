package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.app.AppTestBase;
import com.app.R;
import com.app.YYApplication;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.FemaleRegSuccessActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MaleAsk4InfoActivity;
import com.app.ui.activity.PhoneVerificationActivity;
import com.app.ui.activity.RegUploadImageActivity;
import com.app.ui.activity.RegisterActivity;
import com.app.ui.activity.SelectIntentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J3: register (a man in one step on RegisterActivity, a woman with phone verification on
 * PhoneVerificationActivity) and the onboarding screens home sends a new member to.
 */
public class J3RegisterTest extends AppTestBase {

    /** The job: a woman registers with her phone and reaches the women's home with its tabs. */
    @Test
    public void womanRegistersWithPhoneVerification() {
        startRegistering(R.id.btn_women_layout);
        Activity phone = open(PhoneVerificationActivity.class, nextScreen(PhoneVerificationActivity.class));
        type(phone, R.id.id_edittext_phone, "13900000031");
        tap(phone, R.id.id_button_obtain);
        waitUntil("the code", () -> server.sentCode("13900000031") != null);
        type(phone, R.id.id_edittext_verification, server.sentCode("13900000031"));
        tap(phone, R.id.id_button_next);
        Intent toHome = nextScreen(HomeActivity.class);
        User me = YYApplication.getInstance().getUser();
        assertEquals(1, me.getGender());
        assertEquals("13900000031", me.getMobile());
        assertTrue(phone.isFinishing());

        Activity home = open(HomeActivity.class, toHome);
        assertEquals(Arrays.asList("寻缘", "消息", "心愿港", "我的"), texts(home.findViewById(R.id.tabs_rg)));
        nextScreen(SelectIntentActivity.class);
        Activity avatar = open(RegUploadImageActivity.class, nextScreen(RegUploadImageActivity.class));
        assertFalse("a woman can't skip her avatar", avatar.findViewById(R.id.id_btn_skip).isShown());
    }

    /** A wrong code is refused with the server's message; nobody is registered. */
    @Test
    public void wrongCodeIsRefused() {
        Activity phone = open(PhoneVerificationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PhoneVerificationActivity.class).putExtra("userage", 25).putExtra("userGender", 1));
        type(phone, R.id.id_edittext_phone, "13900000032");
        tap(phone, R.id.id_button_obtain);
        waitUntil("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(phone, R.id.id_edittext_verification, "0000" + server.sentCode("13900000032"));
        tap(phone, R.id.id_button_next);
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(YYApplication.getInstance().getUser());
    }

    /** A number shorter than 11 digits is refused on the screen; no code is sent. */
    @Test
    public void shortNumberGetsNoCode() {
        Activity phone = open(PhoneVerificationActivity.class);
        type(phone, R.id.id_edittext_phone, "1390000");
        tap(phone, R.id.id_button_obtain);
        idle(500);
        assertEquals(phone.getString(R.string.setting_identity_input_count_error), ShadowToast.getTextOfLatestToast());
        assertNull(server.sentCode("1390000"));
    }

    /**
     * The job: a man registers in one step; home sends him to choose what he is here for, to his
     * avatar (which he skips) and to the Q&A with members, where asking a woman a question sends
     * it to her.
     */
    @Test
    public void manRegistersAndIsOnboarded() {
        User her = registerWithPhone(1, "13900000041");
        startRegistering(R.id.btn_men_layout);
        Activity home = open(HomeActivity.class, nextScreen(HomeActivity.class));
        User me = YYApplication.getInstance().getUser();
        assertEquals(0, me.getGender());
        assertEquals(Arrays.asList("发现", "附近", "信箱", "我的"), texts(home.findViewById(R.id.tabs_rg)));

        Activity intent = open(SelectIntentActivity.class, nextScreen(SelectIntentActivity.class));
        tap(intent, R.id.ll_select_intent_icon_four);
        tap(intent, R.id.btn_select_intent);
        waitUntil("the choice saved", intent::isFinishing);
        Activity avatar = open(RegUploadImageActivity.class, nextScreen(RegUploadImageActivity.class));
        tap(avatar, R.id.id_btn_skip);
        Activity qa = open(MaleAsk4InfoActivity.class, nextScreen(MaleAsk4InfoActivity.class));
        assertTrue(texts(qa.getWindow().getDecorView()).contains(her.getNickName()));
        ListView questions = (ListView) qa.findViewById(R.id.male_ask_info_listview);
        String asked = ((android.widget.TextView) questions.getChildAt(0).findViewById(R.id.male_ask_info_item_tv)).getText().toString();
        questions.performItemClick(questions.getChildAt(0), 0, 0);
        waitUntil("the screen closed after its only member", qa::isFinishing);

        login(her);
        Answer box = new Answer();
        ApiClient.getInstance().getMsgBoxList(new GetMsgBoxListRequest(1, 20), GetMsgBoxListResponse.class, box);
        MsgBox fromHim = box.<GetMsgBoxListResponse>await().getListMsgBox().get(0);
        assertEquals(me.getId(), fromHim.getUserBase().getId());
        assertEquals(asked, fromHim.getMsg());
    }

    /** A woman's registration success screen closes on OK, also when her config did not come in. */
    @Test
    public void registrationSuccessClosesWithoutTheConfig() {
        registerWoman();
        settle();
        YYApplication.getInstance().setConfigInfo(null); // as when her config request failed
        Activity done = open(FemaleRegSuccessActivity.class);
        tap(done, R.id.btn_ok);
        assertTrue(done.isFinishing());
    }

    /** Opens the register screen, agrees to the terms, picks the gender and taps register. */
    private Activity startRegistering(int gender) {
        Activity reg = open(RegisterActivity.class);
        waitUntil("the agreement", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_agree).performClick();
        idle(100);
        // agreeing asks for the permissions; the user allows them in the system's prompt
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(reg).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        reg.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        tap(reg, gender);
        tap(reg, R.id.btn_register);
        return reg;
    }
}
