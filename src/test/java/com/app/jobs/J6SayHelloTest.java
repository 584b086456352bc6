package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.app.AppTestBase;
import com.app.R;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** J6: the man's home offers speed dating with the women the server picks; one tap greets them all. */
@Config(qualifiers = "w360dp-h1600dp")
public class J6SayHelloTest extends AppTestBase {

    @Test
    public void speedDatingGreetsTheWomenItShows() {
        User a = registerWoman();
        User b = registerWoman();
        User me = register(0);
        login(me);
        HomeActivity home = open(HomeActivity.class);

        View dialog = dialogWith("速配"); // five seconds after the home opens
        assertEquals(2, ((GridView) dialog.findViewById(R.id.speed_gridview)).getAdapter().getCount());
        tap(dialog, "速配");
        waitUntil("the server's answer", () -> "已向2位异性打招呼".equals(ShadowToast.getTextOfLatestToast()));
        for (User her : new User[]{a, b}) {
            boolean greeted = false;
            for (Store.Msg m : server.store().msgs) {
                greeted |= m.sayHello && m.from.equals(me.getId()) && m.to.equals(her.getId());
            }
            assertTrue("greeted " + her.getNickName(), greeted);
        }
        View banner = home.findViewById(R.id.speed_banner_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(texts(banner).contains("2"));
    }
}
