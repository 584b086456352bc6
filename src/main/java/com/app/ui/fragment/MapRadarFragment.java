/*
 * Shows a radar ripple animation while it fetches nearby users from the server, then tells the
 * rest of the app the result through an event. Creating the view starts the animation and sends
 * the request, with this fragment as the response listener. A successful reply is cut to at most
 * ten users, and a failed one becomes an empty list. Either way, jumpMapUsersFragment waits one
 * second, turns each user into a JSON string and posts an UpdateMapFragmentEvent on the event bus.
 * The ripple animation is stopped in onPause and started again in onResume.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.UpdateMapFragmentEvent;
import com.app.model.LocationInfo;
import com.app.model.NearbyUser;
import com.app.model.request.GetNearbyUserRequest;
import com.app.model.response.GetNearbyUserResponse;
import com.app.net.ApiClient;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.RippleBackground;
import com.google.gson.Gson;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Map Radar fragment
 */
public class MapRadarFragment extends MyFragment implements ResponseListener {

    //雷达动画
    private RippleBackground mRippleBackground;

    @Override
    protected void onVisible(boolean isVisibleToUser) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.map_radar_fragment_layout, container,
                false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRippleBackground =
                (RippleBackground) view.findViewById(AppResourceIds.Id.id_rb_skee_ripplr);
        // The animation starts as soon as the view exists. onResume starts it again and onPause
        // stops it, so it only runs while the fragment is resumed.
        mRippleBackground.startRippleAnimation();

        // The description text is replaced only when isMale() returns false; otherwise the
        // layout's own text is kept.
        if (!ToastUtil.isMale()) {
            TextView tv_skee_describe =
                    (TextView) view.findViewById(AppResourceIds.Id.id_tv_skee_describe);
            tv_skee_describe.setText(" 正在为您搜索附近活跃的帅哥");
        }

        // One request is sent each time the view is created. The reply comes back through
        // onSuccess or onFailure below.
        getNearbyPersonLists();
    }

    private void getNearbyPersonLists() {
        LocationInfo locInfo = YYApplication.getInstance().getLocation();
        GetNearbyUserRequest getNearbyUserRequest =
                new GetNearbyUserRequest(locInfo, "2");
        ApiClient.getInstance().getNearbyUser(getNearbyUserRequest, GetNearbyUserResponse.class,
                this);
    }

    private void jumpMapUsersFragment(final List<NearbyUser> listUsers, final String invitation) {
        // A new Handler binds to the Looper of the thread that calls this method, so the event is
        // posted 1000 ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            
            @Override
            public void run() {
                // The fragment may have been detached, or its activity may be finishing, by the
                // time the delay ends; then no event is posted at all.
                if (MapRadarFragment.this.getActivity() == null || MapRadarFragment.this.getActivity().isFinishing()) {
                    return;
                }
                
                UpdateMapFragmentEvent fragmentEvent = new UpdateMapFragmentEvent();
                // Each user becomes its own Gson JSON string. A null or empty list still produces
                // an event, with an empty string list.
                ArrayList<String> listFastJsons = new ArrayList<String>();
                if (listUsers != null && !listUsers.isEmpty()) {
                    for (NearbyUser nearbyUser : listUsers) {
                        listFastJsons.add(new Gson().toJson(nearbyUser));
                    }
                }
                fragmentEvent.setJsons(listFastJsons);
                fragmentEvent.setInvitation(invitation);
                // The receiver gets the simple class name of the host activity as the sender; the
                // check above guarantees getActivity() is not null here.
                fragmentEvent.setFrom(MapRadarFragment.this.getActivity().getClass().getSimpleName());
                EventBusHelper.getInstance().post(fragmentEvent);
                
            }
        }, 1000);
        
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mRippleBackground != null) {
            mRippleBackground.startRippleAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mRippleBackground != null) {
            mRippleBackground.stopRippleAnimation();
        }
    }

    @Override
    public void onResponeStart(String urlPath) {

    }

    @Override
    public void onLoading(String urlPath, long count, long current) {

    }

    @Override
    public void onSuccess(String urlPath, Object response) {
        // Only the nearby-user path is handled. For any other path, or a null response, no event
        // is posted, but the task is still cancelled below.
        if ("/nearby/getNearbyUser".equals(urlPath)) {
            GetNearbyUserResponse getNearbyUserResponse = (GetNearbyUserResponse) response;
            if (getNearbyUserResponse != null) {
                List<NearbyUser> listUsers = getNearbyUserResponse.getListUser();
                List<NearbyUser> users = new ArrayList<NearbyUser>();
                if (listUsers != null && !listUsers.isEmpty()) {
                    // The list is capped at ten users. For example, 15 users keep indexes 0 to 9,
                    // while 7 users are all kept. The copy makes sure the list held by the delayed
                    // Runnable is not a subList view.
                    users.addAll(listUsers.size() > 10 ? listUsers.subList(0, 10) : listUsers);
                }
                jumpMapUsersFragment(users,getNearbyUserResponse.getInvitation());
            }
        }
        // Runs for every path, whether or not it was handled above.
        ApiClient.getInstance().forceCancelTask(this, urlPath);
    }

    @Override
    public void onFailure(String urlPath, Throwable error, int errorNo, String msg) {
        // A failure still posts an event, with no users and an empty invitation, so the listener
        // is notified in both outcomes.
        jumpMapUsersFragment(new ArrayList<NearbyUser>(), "");
        ApiClient.getInstance().forceCancelTask(this, urlPath);
    }

}
