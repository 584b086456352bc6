package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.fragment.MapUserFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;

/** J10: the nearby map (附近 tab) and the location upload, with the Baidu location stand-in. */
public class J10NearbyTest extends AppTestBase {

    private static final String BEIJING = "39.915,116.404,北京市,北京市,131,东城区,东长安街,1号";

    @After
    public void noLocation() {
        System.clearProperty("baidu.location");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the map places faces in bands of it
    public void manFindsAWomanNearbyOnTheMapAndLikesHer() {
        System.setProperty("baidu.location", BEIJING);
        User her = registerWoman();
        Answer avatar = new Answer(); // her sign-up asks for a photo
        com.app.net.ApiClient.getInstance().uploadImg(new com.app.model.request.UploadImgRequest(1,
                new java.io.ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}), "me.jpg"),
                com.app.model.response.UploadImgResponse.class, avatar);
        avatar.await();
        HomeActivity hers = openHome(); // her phone finds its place and uploads it
        Store.Acc herAcc = server.store().users.get(her.getId());
        waitUntil("her location uploaded", () -> herAcc.lat != 0);
        hers.finish(); // her app closes: his home opens

        User me = register(0);
        HomeActivity home = openHome();
        assertEquals(39.915, server.store().users.get(me.getId()).lat, 0.0001);
        tab(home, HomeActivity.HOME_TAB_NEAR_BY);
        Fragment nearby = home.getActionBarFragment().getChildFragmentManager().findFragmentByTag("tab_" + HomeActivity.HOME_TAB_NEAR_BY);
        final ViewGroup[] map = new ViewGroup[1];
        waitUntil("her face on the map", () -> {
            Fragment f = nearby.getChildFragmentManager().findFragmentByTag(MapUserFragment.class.getSimpleName());
            map[0] = f == null ? null : (ViewGroup) f.getView();
            return map[0] != null && map[0].getChildCount() > 2;
        });
        assertEquals(3, map[0].getChildCount()); // the map, its cover and one member
        map[0].getChildAt(2).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(her.getNickName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_like_map).performClick();
        waitUntil("the greeting", () -> server.store().greeted(server.store().users.get(me.getId()), herAcc));
    }
}
