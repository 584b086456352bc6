package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.app.AppResourceIds;
import com.app.model.User;
import com.app.model.request.PublicWishRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.PublicWishResponse;
import com.app.model.response.SayHelloResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.ReleaseWishActivity;
import com.app.ui.activity.WishMaskDialogActivity2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J13 rules: a wish must be chosen or written, and a man's greeting fulfils it before the harbour. */
public class WishRulesTest extends UgcTestBase {

    @Test
    public void wishMustBeChosenOrHandWritten() {
        User she = newWoman();
        ReleaseWishActivity release = open(ReleaseWishActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseWishActivity.class));
        ExpandableListView subjects = (ExpandableListView) release.findViewById(AppResourceIds.Id.expandableListView);
        waitUntil("the wish subjects", () -> subjects.getExpandableListAdapter() != null);
        release.getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment).getView()
                .findViewById(AppResourceIds.Id.btn_right).performClick();
        idle(100);
        assertEquals("请选择一个心愿哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());

        subjects.expandGroup(subjects.getExpandableListAdapter().getGroupCount() - 1);
        shadowOf(subjects).populateItems();
        ((EditText) subjects.findViewById(AppResourceIds.Id.et_local_release_wish_child)).setText("想找人一起去看海");
        release.getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment).getView()
                .findViewById(AppResourceIds.Id.btn_right).performClick();
        waitUntil("the boat sent", release::isFinishing);
        JsonObject wish = server.store().wishes.get(0);
        assertEquals(she.getId(), wish.get("uid").getAsString());
        assertEquals("想找人一起去看海", wish.get("content").getAsString());
    }

    @Test
    public void tappedHandWrittenRowSendsTheTypedWish() {
        User she = newWoman();
        ReleaseWishActivity release = open(ReleaseWishActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseWishActivity.class));
        ExpandableListView subjects = (ExpandableListView) release.findViewById(AppResourceIds.Id.expandableListView);
        waitUntil("the wish subjects", () -> subjects.getExpandableListAdapter() != null);
        subjects.expandGroup(subjects.getExpandableListAdapter().getGroupCount() - 1);
        shadowOf(subjects).populateItems();
        EditText own = (EditText) subjects.findViewById(AppResourceIds.Id.et_local_release_wish_child);
        android.view.View row = own;
        while (row.getParent() != subjects) row = (android.view.View) row.getParent();
        subjects.performItemClick(row, subjects.getPositionForView(row), 0);
        own.setText("周末想去海边走走");
        release.getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment).getView()
                .findViewById(AppResourceIds.Id.btn_right).performClick();
        waitUntil("the boat sent", release::isFinishing);
        assertEquals(she.getId(), server.store().wishes.get(0).get("uid").getAsString());
        assertEquals("周末想去海边走走", server.store().wishes.get(0).get("content").getAsString());
    }

    @Test
    public void greetingFulfilsHerWish() {
        User she = newWoman();
        Answer wished = new Answer();
        ApiClient.getInstance().publicWish(new PublicWishRequest(21), PublicWishResponse.class, wished);
        wished.await();
        User he = newMan();
        Answer greeted = new Answer();
        ApiClient.getInstance().sayHello(new SayHelloRequest(she.getId(), 1), SayHelloResponse.class, greeted);
        greeted.await();

        newWoman();
        HomeActivity home = open(HomeActivity.class);
        click(home.getWindow().getDecorView(), "心愿港");
        nextScreen(WishMaskDialogActivity2.class);
        String fulfilled = "\"" + she.getNickName() + "\"的心愿由\"" + he.getNickName() + "\"来满足";
        waitUntil("the fulfilled wish told", () -> home.findViewById(AppResourceIds.Id.ll_barrage_container) != null
                && texts(home.findViewById(AppResourceIds.Id.ll_barrage_container)).contains(fulfilled));
        assertTrue(((LinearLayout) home.findViewById(AppResourceIds.Id.ll_barrage_container)).getChildCount() > 0);
    }
}
