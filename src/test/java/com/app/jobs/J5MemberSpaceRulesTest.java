package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.DragBlackListRequest;
import com.app.model.response.DragBlackListResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules a member's space rests on: a blacklist hides both ways until it is lifted; a report needs a reason. */
@Config(qualifiers = "w360dp-h1600dp")
public class J5MemberSpaceRulesTest extends AppTestBase {

    @Test
    public void blacklistHidesBothWaysUntilLifted() {
        User her = registerWoman();
        User other = registerWoman();
        registerWoman(); // the list pairs members into rows of two and leaves out an odd last one
        User me = register(0);
        login(me);
        Answer black = new Answer();
        ApiClient.getInstance().dragBlackList(new DragBlackListRequest(her.getId()), DragBlackListResponse.class, black);
        black.await();

        HomeActivity home = open(HomeActivity.class);
        waitUntil("the 发现 list", () -> texts(home.getWindow().getDecorView()).contains(other.getNickName()));
        assertFalse(texts(home.getWindow().getDecorView()).contains(her.getNickName()));

        login(her); // she can't open the space of a man who blacklisted her
        MemberSpaceActivity his = open(MemberSpaceActivity.class, spaceOf(me));
        waitUntil("the refusal", () -> "该用户不存在或已注销".equals(ShadowToast.getTextOfLatestToast()));

        login(me); // he lifts it from her space's menu
        MemberSpaceActivity space = open(MemberSpaceActivity.class, spaceOf(her));
        waitUntil("her profile", () -> texts(space.getWindow().getDecorView()).contains("昵称"));
        space.findViewById(R.id.btn_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView(), "取消拉黑");
        tap(dialogWith("确定"), "确定");
        waitUntil("the answer", () -> "取消拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store().blacks.isEmpty());
    }

    @Test
    public void reportWithoutAReasonIsNotSent() {
        User her = registerWoman();
        login(register(0));
        MemberSpaceActivity space = open(MemberSpaceActivity.class, spaceOf(her));
        waitUntil("her profile", () -> texts(space.getWindow().getDecorView()).contains("昵称"));
        space.findViewById(R.id.btn_right).performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "举报");
        View report = dialogWith("骚扰");
        tap(report, "确定");
        assertEquals("您还没选择举报内容", ShadowToast.getTextOfLatestToast());
        idle(500);
        assertTrue(server.store().reports.isEmpty());
    }

    /** The intent the lists build to open a member's space. */
    private static Intent spaceOf(User member) {
        UserBase base = new UserBase();
        base.setId(member.getId());
        base.setNickName(member.getNickName());
        return new Intent(RuntimeEnvironment.getApplication(), MemberSpaceActivity.class).putExtra("userBase", base);
    }
}
