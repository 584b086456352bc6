package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.Area;
import com.app.model.MatcherInfo;
import com.app.model.User;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.CollectionContactActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MatcherConditionActivity;
import com.app.ui.activity.SearchSignContactActivity;
import com.app.widget.pickerView.DialogPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules searching rests on: the area condition, and nickname searches that find nobody. */
@Config(qualifiers = "w360dp-h1600dp")
public class J9SearchRulesTest extends AppTestBase {

    @Test
    public void areaConditionKeepsOnlyWomenOfThatProvince() {
        User beijing = registerIn(1, "北京");
        registerIn(1, "北京");
        User tianjin = registerIn(2, "天津");
        User tianjin2 = registerIn(2, "天津");
        login(register(0));

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View screen = home.get().getWindow().getDecorView();
        waitUntil("the women on 发现", () -> texts(screen).contains(beijing.getNickName())
                && texts(screen).contains(tianjin.getNickName()));
        home.get().findViewById(R.id.btn_right_search_layout).performClick();
        home.pause().stop();
        MatcherConditionActivity conditions = open(MatcherConditionActivity.class, nextScreen(MatcherConditionActivity.class));
        conditions.findViewById(R.id.myspace_location_view_rel).performClick();
        idle(100);
        View wheel = ((DialogFragment) conditions.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((DialogPickerView) wheel.findViewById(R.id.number_picker_province)).step(true); // 北京 -> 天津
        wheel.findViewById(R.id.btn_ok).performClick();
        assertTrue(texts(conditions.getWindow().getDecorView()).contains("天津"));
        conditions.findViewById(R.id.save).performClick();
        waitUntil("the conditions saved", conditions::isFinishing);

        long saved = System.currentTimeMillis();
        waitUntil("the list's reload after saving", () -> System.currentTimeMillis() > saved + 1000);
        home.restart().resume(); // back on 发现
        waitUntil("only the women of 天津", () -> !texts(screen).contains(beijing.getNickName()));
        assertTrue(texts(screen).contains(tianjin.getNickName()));
        assertTrue(texts(screen).contains(tianjin2.getNickName()));
        home.pause().stop().destroy();
    }

    @Test
    public void nicknameSearchNeedsANameAndSaysWhenNobodyMatches() {
        User her = registerWoman();
        login(register(0));
        Answer hello = new Answer();
        ApiClient.getInstance().sayHello(new SayHelloRequest(her.getId(), 1), SayHelloResponse.class, hello);
        hello.await();
        CollectionContactActivity contacts = open(CollectionContactActivity.class);

        contacts.findViewById(R.id.btn_right).performClick();
        View search = dialogWith("搜索联系人");
        search.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_search_dialog_content)).setText("先生");
        search.findViewById(R.id.btn_ok).performClick();
        SearchSignContactActivity found = open(SearchSignContactActivity.class, nextScreen(SearchSignContactActivity.class));
        waitUntil("the empty answer", found::isFinishing);
        assertEquals("抱歉，没有搜索到该用户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noLimitAgeIsSavedAfterTheAgeWheelIsOpenedAgain() {
        User me = register(0);
        login(me);
        MatcherInfo wanted = new MatcherInfo();
        wanted.setMinAge(30);
        wanted.setMaxAge(40);
        UploadMyInfoRequest info = new UploadMyInfoRequest();
        info.setMatcherInfo(wanted);
        Answer stored = new Answer();
        ApiClient.getInstance().uploadMyInfo(info, UploadMyInfoResponse.class, stored);
        stored.await();

        MatcherConditionActivity conditions = open(MatcherConditionActivity.class);
        TextView age = (TextView) conditions.findViewById(R.id.myspace_he_age_view);
        assertEquals("30~40岁", age.getText().toString());
        conditions.findViewById(R.id.myspace_he_age_view_rel).performClick();
        View picker = dialogWith("年龄");
        DialogPickerView from = (DialogPickerView) picker.findViewById(R.id.number_picker_province);
        while (from.getValue() > 0) {
            from.step(false); // up to 不限
        }
        picker.findViewById(R.id.btn_ok).performClick();
        idle(100);
        assertEquals("不限", age.getText().toString());
        conditions.findViewById(R.id.myspace_he_age_view_rel).performClick(); // a second look, closed without a choice
        idle(100);
        ((DialogFragment) conditions.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
        idle(100);
        assertEquals("不限", age.getText().toString());
        conditions.findViewById(R.id.save).performClick();
        waitUntil("the conditions saved", conditions::isFinishing);

        com.google.gson.JsonObject saved = server.store().users.get(me.getId()).profile.getAsJsonObject("matcherInfo");
        assertEquals(0, saved.get("minAge").getAsInt());
        assertEquals(0, saved.get("maxAge").getAsInt());
    }

    @Test
    public void ageUpperLimitCanBeTakenOffAgain() {
        login(register(0));
        MatcherConditionActivity conditions = open(MatcherConditionActivity.class);
        View row = conditions.findViewById(R.id.myspace_he_age_view);

        // 年龄: 不限 ~ 40
        conditions.findViewById(R.id.myspace_he_age_view_rel).performClick();
        View picker = dialogWith("年龄");
        DialogPickerView upper = (DialogPickerView) picker.findViewById(R.id.number_picker_city);
        while (upper.getValue() < 40 - 17) {
            upper.step(true);
        }
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("不限~40岁", ((TextView) row).getText().toString());

        // she opens it again and scrolls the upper limit back to its first entry, 不限
        conditions.findViewById(R.id.myspace_he_age_view_rel).performClick();
        View again = dialogWith("年龄");
        DialogPickerView upperAgain = (DialogPickerView) again.findViewById(R.id.number_picker_city);
        while (upperAgain.getValue() > 0) {
            upperAgain.step(false);
        }
        again.findViewById(R.id.btn_ok).performClick();
        assertEquals("不限", ((TextView) row).getText().toString());
    }

    /** A woman who gives her province in her profile, as the profile screen sends it. */
    private static User registerIn(int provinceId, String province) {
        User her = registerWoman();
        Area area = new Area();
        area.setProvinceId(provinceId);
        area.setProvinceName(province);
        UploadMyInfoRequest info = new UploadMyInfoRequest();
        info.setArea(area);
        Answer saved = new Answer();
        ApiClient.getInstance().uploadMyInfo(info, UploadMyInfoResponse.class, saved);
        saved.await();
        return her;
    }
}
