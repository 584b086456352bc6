/*
 * Shows the user's position on a map with no gestures and places up to ten nearby-user avatars
 * over it at random screen positions. newInstance stores users as JSON strings, plus an
 * invitation, in the arguments. The view is built in code as a FrameLayout holding a MapView, a
 * dimming image and the avatars. Once the map has loaded, a location is requested. The first fix
 * centres the map and then either decodes the users from the arguments or asks the server for
 * them. handleData then adds an avatar view for each user at a position from initPositions and
 * adds a marker at the user's own location. Tapping an avatar opens a shared MapUserDialog for
 * that user.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.LocationInfo;
import com.app.model.NearbyUser;
import com.app.model.UserBase;
import com.app.model.request.GetNearbyUserRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetNearbyUserResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.location.LocationHelper;
import com.app.widget.dialog.MapUserDialog;
import com.app.widget.viewflow.CircleImageView;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.ToastUtil;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Map fragment
 */
public class MapUserFragment extends MyFragment implements OnClickListener,
        LocationHelper.LocationCallback, ResponseListener {
    /**
     * This flag is static, so it is shared by every instance. The configuration toast in onCreate
     * therefore appears at most once while the process lives.
     */
    private static boolean showToast;
    
    private static String LIST_EXTRA = "LIST_EXTRA";
    
    private static String STRING_EXTRA = "STRING_EXTRA";
    
    /**
     * This height is subtracted twice from the screen height to get screenH, which is the height
     * the avatar grid is laid out in.
     */
    public static int removeH = ToastUtil.dpToPx(48f);
    
    private YYBaseActivity mActivity;
    
    /**
     * Avatar slot sizes, converted from dp to pixels once when the class loads. They are used only
     * in initPositions.
     */
    private static int largeW = ToastUtil.dpToPx(66f);
    
    private static int smallW = ToastUtil.dpToPx(41f);
    
    private static int largeH = ToastUtil.dpToPx(88f);
    
    private static int smallH = ToastUtil.dpToPx(51f);
    
    private FrameLayout rootView;
    
    private int screenW;
    
    private int screenH;
    
    /**
     * The z-index given to the own-location marker in handleData.
     */
    private final int MY_ICON = 111;
    
    private MapView mMapView = null;
    
    private BaiduMap mBaiduMap;
    
    private LatLng llPublic;
    
    private MapUserDialog dialog;
    
    private ImageView mImageView;
    
    /**
     * Makes sure only the first location fix centres the map and loads users. Later fixes only
     * update the location dot.
     */
    boolean isFirstLoc = true;// 是否首次定位
    
    /**
     * The users on screen, at most ten. The index of each user picks its slot in positions.
     */
    private List<NearbyUser> listUsers = new ArrayList<NearbyUser>();
    
    private Position rect1;
    
    private Position rect2;
    
    private Position rect3;
    
    private Position rect4;
    
    private Position rect5;
    
    private Position rect6;
    
    private Position rect7;
    
    private Position rect8;
    
    private Position rect9;
    
    private Position rect10;
    
    /**
     * Filled by initPositions in the order rect1 to rect10, so user 0 goes to rect1 and user 9 to
     * rect10.
     */
    private List<Position> positions = new ArrayList<Position>();
    
    /**
     * The users travel as JSON strings, because a Bundle can carry a String list. locationCallBack
     * turns them back into NearbyUser objects.
     */
    public static MapUserFragment newInstance(ArrayList<String> unique,
            String invitation) {
        MapUserFragment fragment = new MapUserFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(LIST_EXTRA, unique);
        bundle.putString(STRING_EXTRA, invitation);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected void onVisible(boolean isVisibleToUser) {
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetConfigInfoResponse getConfigInfoResponse = YYApplication
                .getInstance().getConfigInfo();
        // The toast needs the configuration and its other section to exist, and the LBS flag to
        // equal "3". It is also skipped if it has already been shown.
        if (getConfigInfoResponse != null
                && getConfigInfoResponse.getOtherCfg() != null
                && StringUtils.isEquals("3", getConfigInfoResponse
                        .getOtherCfg().getLbsFlag()) && !showToast) {
            showToast = true;
            ToastUtil.showToast("为您搜索了在附近出现过的女用户");
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a YYBaseActivity, or this cast throws ClassCastException. The
        // activity is later used to build the MapView and the dialog.
        mActivity = (YYBaseActivity) getActivity();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The root view uses the application context rather than the activity. Only the MapView
        // below is built with the activity.
        rootView = new FrameLayout(YYApplication.getInstance());
        screenW = YYApplication.getInstance().getResources()
                .getDisplayMetrics().widthPixels;
        // For example, a 1920 px tall screen with a removeH of 144 px gives screenH = 1920 - 288 =
        // 1632.
        screenH = YYApplication.getInstance().getResources()
                .getDisplayMetrics().heightPixels
                - removeH * 2;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
        initView(rootView);
        return rootView;
    }
    
    private void initView(FrameLayout view) {
        // If no activity is attached, no map is built and mMapView stays null. The lifecycle
        // methods check for that.
        if (mActivity == null) {
            return;
        }
        mMapView = new MapView(mActivity);
        mMapView.setClickable(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mMapView.setLayoutParams(lp);
        
        mImageView = new ImageView(YYApplication.getInstance());
        LayoutParams lp3 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(lp3);
        mImageView.setScaleType(ScaleType.CENTER_CROP);
        mImageView.setImageResource(AppResourceIds.Drawable2.map_nodata_bg);
        
        view.addView(mMapView);
        // The dimming image is added after the map, so it draws on top. It starts fully
        // transparent and is only shown by the first location fix.
        view.addView(mImageView);
        ViewCompat.setAlpha(mImageView, 0);
        
        mBaiduMap = mMapView.getMap();
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
        // Zoom is fixed at 15 and every gesture is turned off. The avatars are placed in screen
        // pixels, not map coordinates, so they would not follow a moving map.
        mBaiduMap.setMapStatus(msu);
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setOverlookingGesturesEnabled(false);// 设置俯视功能
        settings.setRotateGesturesEnabled(false);// 设置旋转手势
        settings.setZoomGesturesEnabled(false);// 设置缩放手势
        settings.setCompassEnabled(true);// 设置指南针
        settings.setScrollGesturesEnabled(false);// 设置拖动地图
        
        // 隐藏地图自带的缩放控件
        int childCount = mMapView.getChildCount();
        View zoom = null;
        // Searches the map's child views for its built-in ZoomControls and hides the first one
        // found.
        for (int i = 0; i < childCount; i++) {
            View child = mMapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        if (null != zoom) {
            zoom.setVisibility(View.GONE);
        }
        
        LocationHelper.getInstance()
                .initClient(YYApplication.getInstance());
        LocationHelper.getInstance().setLocationCallback(this);
        // A location is requested only after the map has loaded. The fix arrives through
        // onLocationCallBack, which passes it to locationCallBack.
        mBaiduMap.setOnMapLoadedCallback(new OnMapLoadedCallback() {
            
            @Override
            public void onMapLoaded() {
                LocationHelper.getInstance().requestLocation(
                        YYApplication.getInstance());
            }
        });
    }
    
    private void locationCallBack(BDLocation location) {
        try {
            // A null location, or no map, is ignored. Any exception thrown while handling the fix
            // is caught and only printed.
            if (location != null && null != mMapView) {
                MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 方向信息，顺时针0-360
                .direction(100)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        if (isFirstLoc) {
            // When the fix has an address, the overlay stays invisible. Without one, the overlay
            // shows at 40% opacity over the map.
            if (location.hasAddr()) {
                ViewCompat.setAlpha(mImageView, 0);
            } else {
                ViewCompat.setAlpha(mImageView, 0.4f);
            }
            isFirstLoc = false;
            // llPublic must be set before setMapLocation runs and before handleData adds the
            // own-location marker.
            llPublic = new LatLng(location.getLatitude(),
                    location.getLongitude());
            setMapLocation();
            
            Bundle arguments = getArguments();
            // Users passed in the arguments are used directly. Only when that list is missing or
            // empty is the server asked.
            if (arguments != null
                    && arguments.getStringArrayList(LIST_EXTRA) != null
                    && !arguments.getStringArrayList(LIST_EXTRA).isEmpty()) {
                List<String> json = arguments.getStringArrayList(LIST_EXTRA);
                for (String item : json) {
                    listUsers.add(new Gson().fromJson(item,
                            NearbyUser.class));
                }
                handleData(arguments.getString(STRING_EXTRA));
            } else {
                getNearbyPersonLists();
            }
        }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    private void setMapLocation() {
        MapStatusUpdate msu = null;
        try {
            // Animates to the new centre and then also sets it directly. Any failure is only
            // logged, and the map stays where it was.
            msu = MapStatusUpdateFactory.newLatLng(llPublic);
            mBaiduMap.animateMapStatus(msu);
            mBaiduMap.setMapStatus(msu);
        } catch (Exception e) {
            Logger.log("Test", e.toString());
        }
        
    }
    
    @Override
    public void onLocationCallBack(BDLocation location) {
        locationCallBack(location);
    }
    
    @Override
    public void onResume() {
        // Passes the fragment lifecycle on to the MapView when it exists. The MapView does not
        // exist if initView returned early.
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
    }
    
    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }
    
    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
    
    @Override
    public void onClick(View v) {
        
    }
    
    private void getNearbyPersonLists() {
        LocationInfo locInfo = YYApplication.getInstance().getLocation();
        // The same nearby-user request the radar fragment sends. The reply arrives in onSuccess or
        // onFailure.
        GetNearbyUserRequest getNearbyUserRequest = new GetNearbyUserRequest(
                locInfo, "2");
        ApiClient.getInstance().getNearbyUser(
                getNearbyUserRequest, GetNearbyUserResponse.class, this);
    }
    
    private void handleData(String invitation) {
        // With no users, neither avatars nor the own-location marker are added.
        if (listUsers.isEmpty()) {
            return;
        }
        // New random slots are drawn on every call, so the same users land in different places
        // each time.
        initPositions();
        for (int i = 0; i < listUsers.size(); i++) {
            NearbyUser nearbyUser = listUsers.get(i);
            // Null users are skipped but still use up their slot. Any user past the tenth slot is
            // dropped.
            if (nearbyUser == null || i >= this.positions.size()) {
                continue;
            }
            addView(nearbyUser, positions.get(i));
        }
        
        // The own-location marker is placed at llPublic. That value is set on the first location
        // fix, which happens before any call to handleData.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils
                .loadBitmap(YYApplication.getInstance(),
                        AppResourceIds.Drawable2.map_address_bg));
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(llPublic)
                .icon(bitmap).zIndex(MY_ICON);
        // 在地图上添加Marker，并显示
        try {
            mBaiduMap.addOverlay(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onSuccess(String urlPath, Object response) {
        // An empty or missing user list is ignored, so the current users stay. Otherwise the
        // stored list is replaced with the first ten users; for example, 12 users become indexes 0
        // to 9.
        if ("/nearby/getNearbyUser".equals(urlPath)) {
            GetNearbyUserResponse getNearbyUserResponse = (GetNearbyUserResponse) response;
            if (getNearbyUserResponse != null) {
                List<NearbyUser> listUsers = getNearbyUserResponse
                        .getListUser();
                if (listUsers != null && !listUsers.isEmpty()) {
                    this.listUsers.clear();
                    List<NearbyUser> users = new ArrayList<NearbyUser>();
                    users.addAll(listUsers.size() > 10 ? listUsers.subList(0, 10)
                            : listUsers);
                    this.listUsers.addAll(users);
                    handleData(getNearbyUserResponse.getInvitation());
                }
            }
        }
        // Runs for every path, whether or not it was handled above.
        ApiClient.getInstance().forceCancelTask(this, urlPath);
    }
    
    /**
     * Builds one avatar as a wrapper placed in rootView, using the slot's left and top as margins
     * from the top-left corner.
     */
    private void addView(final NearbyUser nearbyUser, Position position) {
        
        RelativeLayout root = new RelativeLayout(YYApplication.getInstance());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.leftMargin = position.left;
        params.topMargin = position.top;
        root.setLayoutParams(params);
        root.setBackgroundColor(Color.TRANSPARENT);
        
        final CircleImageView imageView = new CircleImageView(
                YYApplication.getInstance());
        imageView.setBorderWidth(2);
        imageView.setBorderColor(Color.WHITE);
        
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.
                LayoutParams(ToastUtil.dpToPx(50f),
                        ToastUtil.dpToPx(50f));
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(lp1);
        imageView.setImageResource(AppResourceIds.Drawable2.user_icon_default);
        root.addView(imageView);
        // Avatars are added after the map and the dimming image, so they draw above both.
        rootView.addView(root);
        
        UserBase userBase = nearbyUser.getUserBase();
        if (userBase != null && userBase.getImage() != null
                && !TextUtils.isEmpty(userBase.getImage().getThumbnailUrl())) {
            String url = userBase.getImage().getThumbnailUrl();
            // The default icon stays until a thumbnail bitmap arrives. A response with a null
            // bitmap, or an error, leaves it unchanged.
            YYApplication.getInstance().getMemoryImageLoader()
                    .get(url, new ImageLoader.ImageListener() {
                        
                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean flag) {
                            if (response != null && response.getBitmap() != null) {
                                Bitmap bitmap = response.getBitmap();
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                        
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
        }
        
        root.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Each tap records a click event before the dialog opens.
                com.wbtech.ums.UmsAgent.onEvent(YYApplication.getInstance(),
                        "map_icon_click");
                if (nearbyUser != null) {
                    // The dialog is created the first time it is needed and then reused for every
                    // avatar, each time showing the tapped user.
                    if (dialog == null) {
                        dialog = new MapUserDialog(mActivity);
                    }
                    dialog.show(nearbyUser);
                }
            }
        });
        
    }
    
    /**
     * Pixel offsets from the top-left corner of rootView.
     */
    private static class Position {
        int left;
        
        int top;
        
        public Position(int left, int top) {
            this.left = left;
            this.top = top;
        }
        
    }
    
    @Override
    public void onResponeStart(String urlPath) {
        
    }
    
    @Override
    public void onFailure(String urlPath, Throwable error, int errorNo, String msg) {
        // A failure only cancels the task. The map keeps showing the location but gets no avatars
        // and no own-location marker.
        ApiClient.getInstance().forceCancelTask(this, urlPath);
    }
    
    @Override
    public void onLoading(String urlPath, long count, long current) {
        
    }
    
    private void initPositions() {
        this.positions.clear();
        
        // Random.nextInt needs a positive bound, so every bound below (wSpare, wSpare2, hSpare/2,
        // hSpare*5/6, (hSpace-smallH)/2) must be at least 1 or it throws IllegalArgumentException.
        // The height bounds are kept at their minimum on short screens.
        int hSpace = screenH / 5;
        // The laid-out area is split into five rows of hSpace and two columns of wSpace. For
        // example, screenW 1080 and screenH 1632 give wSpace 540 and hSpace 326.
        int wSpace = screenW / 2;
        
        // hSpare is the spare height in a row once a large avatar fits. For example, with a largeH
        // of 264, hSpare = max(2, (326 - 264) / 2) = 31.
        int hSpare = Math.max(2, (hSpace - largeH) / 2);
        int wSpare = (wSpace - largeW) / 2;
        // wSpare is the spare width in a half-width column, and wSpare2 the spare width in a
        // quarter-width column. With a largeW of 198: wSpare = (540 - 198) / 2 = 171 and wSpare2 =
        // (270 - 198) / 2 = 36.
        int wSpare2 = (wSpace / 2 - largeW) / 2;
        
        Random random = new Random();
        
        // With the example values, rect1 gets x in 0..170 and y = 652 plus 0..14, which is the
        // left side of the third row.
        rect1 = new Position(random.nextInt(wSpare),
                hSpace * 2 + random.nextInt(hSpare / 2));
        rect2 = new Position(wSpace + smallW / 2
                + random.nextInt(ToastUtil.dpToPx(10f)), hSpace * 2
                + random.nextInt(hSpare));
        rect3 = new Position((wSpace / 2 + wSpare2)
                + random.nextInt(wSpare2), hSpace * 3
                - (hSpace - smallH) / 2 + random.nextInt(Math.max(1, (hSpace - smallH) / 2)));
        rect4 = new Position((wSpace / 2 + wSpace)
                + random.nextInt(wSpace / 2 - largeW), hSpace * 3 + hSpare / 6
                + random.nextInt(hSpare * 5 / 6));
        rect5 = new Position(wSpace / 2 - largeW / 2
                - random.nextInt(largeW / 2), hSpace * 4
                + random.nextInt(hSpare / 2));
        // rect6 rises half a large avatar above the start of the fifth row, and then a random
        // amount more.
        rect6 = new Position(wSpace - random.nextInt(largeW / 2), hSpace
                * 4 - largeH / 2 - random.nextInt(largeW / 2));
        rect7 = new Position(wSpace - largeW - random.nextInt(wSpare2),
                hSpare / 2 + random.nextInt(hSpare / 2));
        rect8 = new Position(wSpace + random.nextInt(wSpare), hSpace
                - largeH - random.nextInt(hSpare / 2));
        rect9 = new Position(wSpace - largeW + random.nextInt(largeW / 2),
                hSpare / 2 + hSpace + random.nextInt(hSpare / 2));
        rect10 = new Position(wSpace + wSpace / 2
                + random.nextInt(wSpare2), hSpace + hSpace - largeH
                - random.nextInt(hSpare / 2));
        
        // This order sets which user goes into which slot.
        positions.add(rect1);
        positions.add(rect2);
        positions.add(rect3);
        positions.add(rect4);
        positions.add(rect5);
        positions.add(rect6);
        positions.add(rect7);
        positions.add(rect8);
        positions.add(rect9);
        positions.add(rect10);
    }
}
