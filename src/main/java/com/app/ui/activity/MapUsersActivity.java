package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.app.AppResourceIds;
import com.app.event.UpdateMapFragmentEvent;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.MapRadarFragment;
import com.app.ui.fragment.MapUserFragment;
import com.app.util.EventBusHelper;
import com.yy.ui.fragment.ActionBarFragment;

/**
 * Nearby people on the map, opened from the home screen when the server turns location finding
 * on ("lbsFlag" 1): the radar search (MapRadarFragment) first; when the search reports users for
 * this screen (UpdateMapFragmentEvent), the map of those users (MapUserFragment).
 */
public class MapUsersActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.map_users_layout);
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_search_nearby_title);
        actionBarFragment.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(AppResourceIds.Id.fragment_content, new MapRadarFragment()).commitAllowingStateLoss();
        }
        EventBusHelper.getInstance().register(this);
    }

    public void onEventMainThread(UpdateMapFragmentEvent event) {
        if (event != null && MapUsersActivity.class.getSimpleName().equals(event.getFrom())) {
            getSupportFragmentManager().beginTransaction().replace(AppResourceIds.Id.fragment_content,
                    MapUserFragment.newInstance(event.getJsons(), event.getInvitation()), MapUserFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }
}
