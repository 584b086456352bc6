package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.AppTestBase;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.MemberSpaceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J4: a man browses the women the server recommends, from the tab his home screen shows. */
@Config(qualifiers = "w360dp-h1600dp")
public class J4BrowseTest extends AppTestBase {

    @Test
    public void discoverTabListsWomenAndOpensHerSpace() {
        User her = registerWoman();
        User other = registerWoman();
        login(register(0));
        HomeActivity home = open(HomeActivity.class);
        View screen = home.getWindow().getDecorView();
        waitUntil("the women on the 发现 tab", () -> texts(screen).contains(her.getNickName())
                && texts(screen).contains(other.getNickName()));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the onboarding it opened
        tap(screen, her.getNickName());
        Intent space = nextScreen(MemberSpaceActivity.class);
        assertEquals(her.getId(), ((UserBase) space.getSerializableExtra("userBase")).getId());
    }
}
