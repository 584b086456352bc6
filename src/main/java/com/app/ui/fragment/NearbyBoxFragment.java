/*
 * Hosts the nearby tab and uses server configuration to choose between a radar map child and
 * replacing the tab itself with a news-feed fragment. Becoming visible loads the config, fetching
 * it when the application has none, and applies it. An UpdateMapFragmentEvent from the host
 * activity swaps in a user map. When the tab is hidden long enough after the last update, that map
 * falls back to the radar. lastUpdateTime, touched by both paths, times that fallback.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.UpdateMapFragmentEvent;
import com.app.model.OtherCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.HomeActivity;
import com.app.util.EventBusHelper;
import com.yy.tab.TabItem;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.TabFragment;

import java.util.ArrayList;

public class NearbyBoxFragment extends MyFragment {


    private View rootView;
    private HomeActivity mContext;
    /**
     * Defaults to "0", which selects the tab replacement when no config supplies a flag.
     */
    private String lbsFlag = "0";
    /**
     * Base interval in milliseconds; onVisible multiplies it by 100, so the fallback needs 300000
     * ms, which is five minutes.
     */
    private final int TIME = 3000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (HomeActivity) getActivity();
        // Registered in onCreate and unregistered in onDestroy, so map events still arrive while
        // the view is torn down and rebuilt.
        EventBusHelper.getInstance().register(this);
        lastUpdateTime = System.currentTimeMillis();
    }

    private long lastUpdateTime;

    @Override
    protected void onVisible(boolean isVisible) {
        if (isVisible)
            initView();
        else {
            Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag(MapUserFragment.class.getSimpleName());
            // Example: if a user map is shown at time t and the tab is hidden at t+4 min, the map
            // stays; if it is hidden at t+6 min, the radar replaces it and the timer restarts.
            if (fragmentByTag != null && System.currentTimeMillis() - lastUpdateTime >= TIME * 100) {
                lastUpdateTime = System.currentTimeMillis();
                // The user map is removed and the radar added in two separate transactions; both
                // may run after state has been saved.
                getChildFragmentManager().beginTransaction().remove(fragmentByTag).commitAllowingStateLoss();
                getChildFragmentManager().beginTransaction().replace(AppResourceIds.Id.fragment_content, new MapRadarFragment()).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected boolean isTrace() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The inflated view is cached across view recreations; if the first inflation throws,
            // the catch tries once more.
            if (rootView == null) {
                rootView = inflater.inflate(AppResourceIds.Layout.nearby_box_layout, container, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rootView = inflater.inflate(AppResourceIds.Layout.nearby_box_layout, container, false);
        }

        if (rootView != null) {
            // A cached view may still be attached to its old container, so it is detached first; a
            // view that already has a parent throws when the new container adds it.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public boolean isSaveState() {
        return false;
    }

    /**
     * 新鲜事或者雷达
     *
     * @param response
     */
    private void initFragment(GetConfigInfoResponse response) {
        if (response != null) {
            OtherCfg otherCfg = response.getOtherCfg();
            // A config without OtherCfg leaves lbsFlag at its previous value.
            if (otherCfg != null) lbsFlag = otherCfg.getLbsFlag();
        }
        // Flag "1" shows the radar. Any other value replaces tab 1 of the home tab bar with a
        // NewThingFragment tab, so this fragment's own content area is left unused.
        if (StringUtils.isEqual("1", lbsFlag)) {
            getChildFragmentManager().beginTransaction().replace(AppResourceIds.Id.fragment_content, new MapRadarFragment()).commitAllowingStateLoss();
        } else {
            try {
                FragmentActivity mContext = getActivity();
                if (mContext instanceof HomeActivity) {
                    TabFragment frament = ((HomeActivity) mContext).getActionBarFragment();
                    if (frament != null) {
                        TabItem option = new TabItem(HomeActivity.HOME_TAB_NEAR_BY, AppResourceIds.Drawable2.tab_2_selector, "附近", AppResourceIds.ColorIds.tab_text_color_selector, new NewThingFragment(), false);
                        frament.replaceTab(1, option);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initView() {
        ActionBarFragment actionBarFragment =
                (ActionBarFragment) getChildFragmentManager().findFragmentById(AppResourceIds.Id.nearby_bar_fragment);
        actionBarFragment.setTitle(AppResourceIds.StringResourceIds.str_search_nearby_title);
        final GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
        if (response == null) {
            final YYBaseActivity activity = (YYBaseActivity) getActivity();
            activity.showLoadingDialog("加载中...");
            ApiClient.getInstance().fetchConfigInfo(GetConfigInfoResponse.class, new ResponseListener.RequestCallbackAdapter() {
                @Override
                public void onFailure(String strUrl, Throwable error, int errorCode, String strMsg) {
                    super.onFailure(strUrl, error, errorCode, strMsg);
                    activity.dismissLoadingDialog();
                    // On failure the null cached response is passed on, so the previous lbsFlag
                    // decides the content; that is "0" unless it was set earlier.
                    initFragment(response);
                }

                @Override
                public void onSuccess(String strUrl, Object objResult) {
                    super.onSuccess(strUrl, objResult);
                    activity.dismissLoadingDialog();
                    // On success the configuration is read back from the application, not from
                    // objResult.
                    initFragment(YYApplication.getInstance().getConfigInfo());
                }
            });
        } else {
            initFragment(response);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public void onEventMainThread(UpdateMapFragmentEvent event) {
        ArrayList<String> jsons = event.getJsons();
        lastUpdateTime = System.currentTimeMillis();
        // Only events whose origin matches the host activity's simple class name swap in the user
        // map, tagged with its own simple class name so onVisible can find it. The timer restarts
        // for every event, whether it matches or not.
        if (getActivity().getClass().getSimpleName().equals(event.getFrom()))
            getChildFragmentManager().beginTransaction().replace(AppResourceIds.Id.fragment_content,
                    MapUserFragment.newInstance(jsons, event.getInvitation()), MapUserFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }
}
