package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.app.AppResourceIds;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MyWishActivityV2;
import com.app.ui.activity.ReleaseWishActivity;
import com.app.ui.activity.UserWishDialogActivity;
import com.app.ui.activity.WishMaskDialogActivity2;

import org.junit.Test;

/** J13: a woman sends a wish boat from the wish harbour tab; another woman opens it at sea. */
public class J13WishHarbourTest extends UgcTestBase {

    @Test
    public void wishSetsSailAndIsReadAtSea() {
        User she = newWoman();
        HomeActivity home = open(HomeActivity.class);
        click(home.getWindow().getDecorView(), "心愿港");
        WishMaskDialogActivity2 guide = open(WishMaskDialogActivity2.class, nextScreen(WishMaskDialogActivity2.class));
        guide.findViewById(AppResourceIds.Id.main_layout).performClick();
        ReleaseWishActivity release = open(ReleaseWishActivity.class, nextScreen(ReleaseWishActivity.class));
        ExpandableListView subjects = (ExpandableListView) release.findViewById(AppResourceIds.Id.expandableListView);
        waitUntil("the wish subjects", () -> subjects.getExpandableListAdapter() != null);
        subjects.expandGroup(1);
        shadowOf(subjects).populateItems();
        View wish = shadowOf(subjects).findItemContainingText("想找人一起聊聊旅行（2）");
        subjects.performItemClick(wish, subjects.getPositionForView(wish), 0);
        release.getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment).getView()
                .findViewById(AppResourceIds.Id.btn_right).performClick();
        waitUntil("the boat sent", release::isFinishing);
        assertEquals(she.getId(), server.store().wishes.get(0).get("uid").getAsString());
        assertEquals("想找人一起聊聊旅行（2）", server.store().wishes.get(0).get("content").getAsString());

        home.findViewById(AppResourceIds.Id.im_my_wish).performClick();
        MyWishActivityV2 mine = open(MyWishActivityV2.class, nextScreen(MyWishActivityV2.class));
        ListView myWishes = (ListView) mine.findViewById(AppResourceIds.Id.my_wish_list_view);
        waitUntil("my wish listed", () -> {
            shadowOf(myWishes).populateItems();
            return texts(myWishes).contains("想找人一起聊聊旅行（2）");
        });

        home.finish(); // her app closes: another woman's home opens
        newWoman();
        HomeActivity other = open(HomeActivity.class);
        click(other.getWindow().getDecorView(), "心愿港");
        nextScreen(WishMaskDialogActivity2.class);
        waitUntil("a boat at sea", () -> other.findViewById(AppResourceIds.Id.fl_sea) != null
                && ((FrameLayout) other.findViewById(AppResourceIds.Id.fl_sea)).getChildCount() > 0);
        ((FrameLayout) other.findViewById(AppResourceIds.Id.fl_sea)).getChildAt(0).performClick();
        UserWishDialogActivity boat = open(UserWishDialogActivity.class, nextScreen(UserWishDialogActivity.class));
        assertTrue(texts(boat.getWindow().getDecorView()).contains("想找人一起聊聊旅行（2）"));
        assertTrue(texts(boat.getWindow().getDecorView()).contains(she.getNickName()));
    }
}
