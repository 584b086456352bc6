package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** J5: a man opens a woman's space from his 发现 list, reads her profile, blacklists and reports her. */
@Config(qualifiers = "w360dp-h1600dp")
public class J5MemberSpaceTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void herSpaceShowsHerProfileAndTakesBlacklistAndReport() {
        User her = registerWoman();
        registerWoman();
        User me = register(0);
        login(me);
        HomeActivity home = open(HomeActivity.class);
        View list = home.getWindow().getDecorView();
        waitUntil("her card on 发现", () -> texts(list).contains(her.getNickName()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(list, her.getNickName());
        MemberSpaceActivity space = open(MemberSpaceActivity.class, nextScreen(MemberSpaceActivity.class));
        View screen = space.getWindow().getDecorView();
        waitUntil("her profile", () -> texts(screen).contains("昵称") && texts(screen).contains("25岁"));
        assertTrue(texts(screen).contains(her.getNickName()));
        // 昵称's 42dp row shows her name whole, beside its label on the same line (real text metrics)
        View label = viewWithText(screen, "昵称");
        View row = (View) label.getParent();
        TextView value = row.findViewById(R.id.personage_main_dynamic_info_right);
        assertEquals(her.getNickName(), value.getText().toString());
        assertTrue("value inside its row", value.getTop() >= 0 && value.getBottom() <= row.getHeight()
                && value.getHeight() >= value.getLineHeight() && value.getRight() <= row.getWidth());
        assertTrue("value beside its label", value.getLeft() >= label.getRight()
                && value.getTop() < label.getBottom() && label.getTop() < value.getBottom());

        // the title bar's menu: 拉黑, then confirm
        space.findViewById(R.id.btn_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView(), "拉黑");
        tap(dialogWith("确定"), "确定");
        waitUntil("the blacklist answer", () -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().blacks.contains(me.getId() + ">" + her.getId()));

        // 举报 with a reason
        space.findViewById(R.id.btn_right).performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(menu.getContentView()).contains("取消拉黑"));
        tap(menu.getContentView(), "举报");
        View report = dialogWith("骚扰");
        tap(report, "骚扰");
        tap(report, "确定");
        waitUntil("the report to reach the server", () -> server.store().reports.size() == 1);
        assertEquals(her.getId(), server.store().reports.get(0).get("uid").getAsString());
        assertEquals(4, server.store().reports.get(0).get("type").getAsInt());
    }
}
