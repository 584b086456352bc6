/*
 * Shows a tab of circles in four sections: an auto-scrolling image banner, a horizontal popular
 * row, a horizontal recommended row and a three-column grid of all circles. All four are filled
 * from one /search/getCircle request, made when the tab becomes visible and nothing has loaded
 * yet. The fragment is its own ResponseListener, so every ApiClient call it makes returns to
 * onSuccess or onFailure, which branch on the request path. It also compares a located province
 * with the user's stored one, and reacts to event-bus events that drive task prompts, loading
 * dialogs and a timed header. Banner autoplay and the header countdown share one Handler, and the
 * countdown's remaining seconds are saved in onDestroyView and restored, minus time away, in
 * onViewCreated.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.data.DataPool;
import com.app.event.ShowLoadingEvent;
import com.app.event.ShowSuperMenuEvent;
import com.app.event.ShowTaskInterceptEvent;
import com.app.event.TribeEvent;
import com.app.event.UserInfoTaskFinishEvent;
import com.app.model.Area;
import com.app.model.Circle;
import com.app.model.IdNamePair;
import com.app.model.Image;
import com.app.model.LocationInfo;
import com.app.model.TaskCfg;
import com.app.model.User;
import com.app.model.request.CheckPositionRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.CheckMobileLevelResponse;
import com.app.model.response.CheckPositionResponse;
import com.app.model.response.CircleResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.CircleDetailActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.TribeMoreActivity;
import com.app.ui.adapter.CircleAdapter;
import com.app.ui.adapter.TribeViewPagerAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.GetSuperMenuDialog;
import com.app.widget.indicator.IconPageIndicator;
import com.app.widget.recyclerview.GridSpacingDecoration;
import com.baidu.location.BDLocation;
import com.yy.BaseApplication;
import com.yy.net.LocationCallback;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

/**
 * 部落Fragment
 */
public class TribeFragment extends MyFragment implements View.OnClickListener, LocationCallback, ResponseListener {

    /**
     * Hosting activity, cast in onCreate and used for loading dialogs and the current-tab check;
     * onResponeStart, onSuccess and onFailure call into it directly.
     */
    private HomeActivity mActivity;

    /**
     * Child action-bar fragment looked up in initActionBar; it is null when the layout holds no
     * action_bar_fragment.
     */
    private ActionBarFragment fragmentActionBarContainer;

    private ViewPager idTribeViewPager;
    private TribeViewPagerAdapter tribeViewPagerAdapter;
    private IconPageIndicator indicator;

    private HotFixRecyclerView popularityList;
    private CircleAdapter popularityAdapter;
    private TextView idTribePopularityMore;

    private HotFixRecyclerView recommendList;
    private CircleAdapter recommendAdapter;
    private TextView idTribeRecommendMore;

    private HotFixRecyclerView allList;
    private CircleAdapter allAdapter;

    /**
     * These lists keep the full server response; the two horizontal rows show only a prefix of
     * listHot and listRecommend, while item clicks and the more screens read the full lists.
     */
    private ArrayList<String> listImg;
    private ArrayList<Circle> listHot;
    private ArrayList<Circle> listRecommend;
    private ArrayList<Circle> listAll;

    /**
     * Page the banner autoplay moves to next; only mRunnable changes it.
     */
    private int index;
    /**
     * Delay in milliseconds between banner page turns.
     */
    private final int WAIT_TIME = 5000;
    /**
     * Shared by banner autoplay and the header countdown; created in onCreate, cleared and nulled
     * in onDestroyView, and recreated on demand by showSuperMenu.
     */
    private Handler mHandler;

    /**
     * Palette of 25 color resource ids; onSuccess gives each circle one picked through
     * ToastUtil.randomInt, so colors are chosen again on every load.
     */
    private int[] colors = new int[]{
            AppResourceIds.ColorIds.tribe_color_1, AppResourceIds.ColorIds.tribe_color_2,
            AppResourceIds.ColorIds.tribe_color_3, AppResourceIds.ColorIds.tribe_color_4,
            AppResourceIds.ColorIds.tribe_color_5, AppResourceIds.ColorIds.tribe_color_6,
            AppResourceIds.ColorIds.tribe_color_7, AppResourceIds.ColorIds.tribe_color_8,
            AppResourceIds.ColorIds.tribe_color_9, AppResourceIds.ColorIds.tribe_color_10,
            AppResourceIds.ColorIds.tribe_color_11, AppResourceIds.ColorIds.tribe_color_12,
            AppResourceIds.ColorIds.tribe_color_13, AppResourceIds.ColorIds.tribe_color_14,
            AppResourceIds.ColorIds.tribe_color_15, AppResourceIds.ColorIds.tribe_color_16,
            AppResourceIds.ColorIds.tribe_color_17, AppResourceIds.ColorIds.tribe_color_18,
            AppResourceIds.ColorIds.tribe_color_19, AppResourceIds.ColorIds.tribe_color_20,
            AppResourceIds.ColorIds.tribe_color_21, AppResourceIds.ColorIds.tribe_color_22,
            AppResourceIds.ColorIds.tribe_color_23, AppResourceIds.ColorIds.tribe_color_24,
            AppResourceIds.ColorIds.tribe_color_25
    };


    /**
     * Banner autoplay step: moves to the next page, wrapping to the first after the last, then
     * schedules itself again. It loops until runHandler(false) or onDestroyView removes it. With 3
     * pages, index 2 becomes 3, which is greater than 2, so it wraps to 0.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            index++;
            if (index > tribeViewPagerAdapter.getCount() - 1)
                index = 0;
            idTribeViewPager.setCurrentItem(index);
            mHandler.postDelayed(mRunnable, WAIT_TIME);
        }
    };

    /**
     * Spacing for the two horizontal rows: 15dp left on the first child and 13dp on the rest. Only
     * the adapter's last item gets an extra 10dp on the right so the row ends with a margin, and
     * every item gets 15dp below.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildPosition(view) == 0) {
                outRect.left = ToastUtil.dp2px(15);
            } else {
                outRect.left = ToastUtil.dp2px(13);
            }
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = ToastUtil.dp2px(10);
            }
            outRect.bottom = ToastUtil.dp2px(15);
        }
    };

    /**
     * Attaches an empty argument Bundle; nothing in this class reads it.
     */
    public static TribeFragment newInstance() {
        Bundle args = new Bundle();
        TribeFragment fragment = new TribeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs when the tab becomes visible: logs a view event and re-evaluates the task prompts.
     * Circles are requested only while listAll is still null or empty, so once the grid has data,
     * returning to the tab does not reload it.
     */
    @Override
    protected void onVisible(boolean isFromResume) {
        com.wbtech.ums.UmsAgent.onViewEvent(YYApplication.getApp(), "showTribeTab");
        showInterceptDialog();
        if (listAll == null || listAll.size() == 0) {
            ApiClient.getInstance().getCircle(CircleResponse.class, this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onViewCreated and is paired with unregister in onDestroyView.
        mHandler = new Handler();
        mActivity = (HomeActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here; the framework adds it to
        // the container.
        return inflater.inflate(AppResourceIds.Layout.tribe_fragment_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While the view exists this lets the onEventMainThread handlers below receive TribeEvent,
        // ShowSuperMenuEvent, UserInfoTaskFinishEvent, ShowTaskInterceptEvent and
        // ShowLoadingEvent.
        EventBusHelper.getInstance().register(this);
        initActionBar();
        idTribeViewPager = (ViewPager) view.findViewById(AppResourceIds.Id.id_tribe_view_pager);
        tribeViewPagerAdapter = new TribeViewPagerAdapter(YYApplication.getApp());
        idTribeViewPager.setAdapter(tribeViewPagerAdapter);
        indicator = (IconPageIndicator) view.findViewById(AppResourceIds.Id.indicator);
        indicator.setMargin(ToastUtil.dp2px(3));
        // The indicator is bound after the pager has its adapter; onSuccess calls
        // indicator.notifyDataSetChanged after loading banner images so the icons match the new
        // page count.
        indicator.setViewPager(idTribeViewPager);

        popularityList = (HotFixRecyclerView) view.findViewById(AppResourceIds.Id.id_tribe_popularity_list);
        popularityList.setLayoutManager(new LinearLayoutManager(YYApplication.getApp(),
                LinearLayoutManager.HORIZONTAL, false));
        popularityList.addItemDecoration(itemDecoration);
        popularityAdapter = new CircleAdapter(YYApplication.getApp());
        // Click positions index the full listHot; this matches the adapter because it holds the
        // first ten items of listHot in the same order.
        popularityAdapter.setOnItemListener(new ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                Circle circle = listHot.get(position);
                Intent intent = new Intent(YYApplication.getApp(), CircleDetailActivity.class);
                intent.putExtra("circle", circle);
                startActivity(intent);
            }
        });
        popularityList.setAdapter(popularityAdapter);
        idTribePopularityMore = (TextView) view.findViewById(AppResourceIds.Id.id_tribe_popularity_more);
        idTribePopularityMore.setOnClickListener(this);

        recommendList = (HotFixRecyclerView) view.findViewById(AppResourceIds.Id.id_tribe_recommend_list);
        recommendList.addItemDecoration(itemDecoration);
        recommendList.setLayoutManager(new LinearLayoutManager(YYApplication.getApp(),
                LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new CircleAdapter(YYApplication.getApp());
        // Same prefix rule as the popular row: an adapter position equals the index in
        // listRecommend.
        recommendAdapter.setOnItemListener(new ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                Circle circle = listRecommend.get(position);
                Intent intent = new Intent(YYApplication.getApp(), CircleDetailActivity.class);
                intent.putExtra("circle", circle);
                startActivity(intent);
            }
        });
        recommendList.setAdapter(recommendAdapter);
        idTribeRecommendMore = (TextView) view.findViewById(AppResourceIds.Id.id_tribe_recommend_more);
        idTribeRecommendMore.setOnClickListener(this);

        allList = (HotFixRecyclerView) view.findViewById(AppResourceIds.Id.id_tribe_all_list);
        // The grid uses GridSpacingDecoration with 13 and a 15dp bottom offset in place of the
        // rows' itemDecoration.
        GridSpacingDecoration decoration = new GridSpacingDecoration(13);
        decoration.setBottomOffset(ToastUtil.dp2px(15));
        allList.addItemDecoration(decoration);
        allList.setLayoutManager(new GridLayoutManager(YYApplication.getApp(), 3, GridLayoutManager.VERTICAL, false));
        allAdapter = new CircleAdapter(YYApplication.getApp());
        allAdapter.setOnItemListener(new ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The grid adapter receives listAll itself, so a position maps straight to it.
                Circle circle = listAll.get(position);
                Intent intent = new Intent(YYApplication.getApp(), CircleDetailActivity.class);
                intent.putExtra("circle", circle);
                startActivity(intent);
            }
        });
        // Item type 1 is set only on the grid adapter; the two rows keep whatever type
        // CircleAdapter starts with.
        allAdapter.setItemType(1);
        allList.setAdapter(allAdapter);

        YYApplication yyApplication = YYApplication.getApp();
        // The callback is registered before the cached location is read. If a location already
        // exists, the callback is removed at once and the position is checked now. Otherwise
        // update() receives the later fix, removes itself and runs the same check.
        yyApplication.addLocationCallback(this);
        LocationInfo location = yyApplication.getLocation();
        if (location != null) {
            yyApplication.removeLocationCallback(this);
            CheckPositionRequest request = new CheckPositionRequest(location);
            ApiClient.getInstance().checkPosition(request,
                    CheckPositionResponse.class, this);
        }

        // Header container used by showSuperMenu; it must be found before the restore below may
        // call showSuperMenu.
        mSuperMenuHead = (RelativeLayout) view.findViewById(AppResourceIds.Id.yuanfen_item_super_menu_layout);

        // Restores a countdown saved by onDestroyView: remaining seconds are the stored show time
        // minus whole seconds since the saved exit time. For example, 600 stored seconds and an
        // exit 125,400 ms ago give 600 - 125 = 475, so the header shows for 475 more seconds. At
        // 600 or more seconds elapsed the result is not positive and nothing is shown. An exit
        // time of 0 means nothing is restored.
        long exitAppTime = AppPreferences.getInstance().getExitAppTime();
        if (exitAppTime > 0) {
            long systemCurrentTime = System.currentTimeMillis();
            long timeDifferentMills = systemCurrentTime - exitAppTime;
            long mResidualTime = AppPreferences.getInstance().getSuperMenuShowTime() - timeDifferentMills / 1000;
            if (Logger.enabled) {
                Logger.debug("superMenu", "重新进入客户端获取上次离开时间:" + exitAppTime);
                Logger.debug("superMenu", "当前时间:" + systemCurrentTime);
                Logger.debug("superMenu", "时间差:" + timeDifferentMills + ", 相差秒数:" + timeDifferentMills / 1000);
                Logger.debug("superMenu", "页眉需要展示时间:" + AppPreferences.getInstance().getSuperMenuShowTime() + ", 剩余时间秒:" + mResidualTime);
                Logger.debug("superMenu", "currTime:" + DateUtils.format(systemCurrentTime, "yyyy-MM-dd HH:mm:ss")
                        + ", exitTime:" + DateUtils.format(exitAppTime, "yyyy-MM-dd HH:mm:ss"));
            }
            if (mResidualTime > 0) {
                showSuperMenu(mResidualTime);
            }
        }

    }

    /**
     * 实例化标题栏
     */
    private void initActionBar() {
        // The action bar is a child fragment in this fragment's own layout, so this lookup must
        // run after inflation, as it does from onViewCreated.
        fragmentActionBarContainer = (ActionBarFragment) getChildFragmentManager().findFragmentById(
                AppResourceIds.Id.action_bar_fragment);
        if (fragmentActionBarContainer != null) {
            fragmentActionBarContainer.setTitle("部落");
            User currentUser = YYApplication.getApp().getUser();
            // The left task button is set up only when a user exists and ToastUtil.isLoggedIn()
            // returns false; otherwise the bar keeps only its title.
            if (currentUser != null && !ToastUtil.isLoggedIn()) {
                fragmentActionBarContainer.setLeftButton(AppResourceIds.Drawable2.recommend_task_icon, "任务",
                        new ActionBarFragment.LeftClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shows the CustomDialog obtained with 25 unless it is already
                                // added to the child fragment manager.
                                CustomDialog.obtain(25)
                                        .showIfNotAdded(getChildFragmentManager());
                            }
                        });
                // Values 12, 5 and 10 are converted by BitmapUtils.dpToPx into horizontal padding,
                // vertical padding and left margin for the button.
                int paddingLR = (int) BitmapUtils
                        .dpToPx(BaseApplication.getInstance(), 1, 12);
                int paddingTB = (int) BitmapUtils.dpToPx(
                        BaseApplication.getInstance(), 1, 5);
                int right = (int) BitmapUtils.dpToPx(
                        BaseApplication.getInstance(), 1, 10);
                fragmentActionBarContainer.setLeftMargin(right);
                fragmentActionBarContainer.setLeftPadding(paddingLR, paddingTB, paddingLR, paddingTB);
                fragmentActionBarContainer.setLeftBackgroundResource(AppResourceIds.Drawable2.cf_actionbar_right_bg);
                fragmentActionBarContainer.setLeftTextColor(
                        ColorStateList.valueOf(Color.parseColor("#3b989c")));
            }

        }
    }

    /**
     * Decides which task prompt to show and whether the left task button is visible. It branches
     * on ToastUtil.isLoggedIn(): one side runs the mobile check and shows or hides the button by
     * photo state, the other hides the button and prefers the super menu dialog over the mobile
     * check.
     */
    private void showInterceptDialog() {
        if (Logger.enabled) {
            Logger.debug("显示任务拦截showInterceptDialog = " + ToastUtil.isLoggedIn()
                    + ", from " + (mActivity != null ? mActivity.getFrom() : "is null")
                    + ", isShowLoginBouns=" + AppPreferences.getInstance().isShowLoginBonus());
        }
        // A skip flag of 1 suppresses every prompt and leaves the left button as it is.
        if (AppPreferences.getInstance().getSkipTaskIntercept() == 1) {
            return;
        }
        if (!ToastUtil.isLoggedIn()) {
            checkMobileLevel();
            //查看用户信息是否完成
            User currentUser = YYApplication.getApp().getUser();
            if (currentUser != null) {
                Image img = currentUser.getImage();
                // All three conditions must hold to hide the button; a user with no image, an
                // invalid image or an unverified photo falls through to showing it.
                if (img != null && ToastUtil.isValidImage(img) && ToastUtil.isPhotoVerified()) {
                    if (fragmentActionBarContainer != null) {
                        fragmentActionBarContainer.hideLeftButton();
                    }
                    return;
                }
            }
            if (fragmentActionBarContainer != null) {
                fragmentActionBarContainer.setLeftVisibility(View.VISIBLE);
            }
        } else {
            if (fragmentActionBarContainer != null) {
                fragmentActionBarContainer.hideLeftButton();
            }
            //如果有配置，并且配置要显示就要显示，如果没有认为，就按后端需不需要弹窗显示
            GetConfigInfoResponse configInfo = YYApplication.getApp().getConfigInfo();
            // Without a config or task config, no dialog is shown and the mobile check runs
            // instead.
            if (configInfo != null) {
                TaskCfg taskCfg = configInfo.getTaskCfg();
                if (taskCfg != null) {
                    // Returning here means checkMobileLevel is skipped whenever this dialog is
                    // shown.
                    if (taskCfg.getIsShowSuperMenuDialog() == 1) {
                        GetSuperMenuDialog dialog = new GetSuperMenuDialog();
                        dialog.show(getChildFragmentManager(), "dialog");
                        return;
                    }
                }
            }
            checkMobileLevel();

        }
    }

    /**
     * Requests the mobile level only for a user whose mobile number is empty and whose
     * isVerifyMobile is not 1; no user means no request. The result is handled in onSuccess under
     * /setting/checkMobileLevel.
     */
    private void checkMobileLevel() {
        User currentUser = YYApplication.getApp().getUser();
        if (Logger.enabled && currentUser != null) {
            // This debug line dereferences currentUser, so it runs only while a user exists.
            Logger.debug("checkMobileLevel currentUser " + (currentUser != null ? currentUser : "null") + " getMobile " +
                    currentUser.getMobile() + ", getIsVerifyMobile " + currentUser.getIsVerifyMobile());
        }
        if (currentUser != null && StringUtils.isEmpty(currentUser.getMobile()) && currentUser.getIsVerifyMobile() != 1) {
            ApiClient.getInstance().checkMobileLevel(CheckMobileLevelResponse.class, this);
        }
    }

    /**
     * Location callback from YYApplication: it unregisters on the first fix so later fixes do not
     * repeat the check. It then sends the application's stored location rather than the BDLocation
     * argument.
     */
    @Override
    public void update(BDLocation bdLocation) {
        YYApplication yyApplication = YYApplication.getApp();
        yyApplication.removeLocationCallback(this);
        CheckPositionRequest request = new CheckPositionRequest(yyApplication.getLocation());
        ApiClient.getInstance().checkPosition(request,
                CheckPositionResponse.class, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay restarts only once banner images are loaded; before that, onSuccess starts it.
        if (listImg != null && listImg.size() > 0) {
            runHandler(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner autoplay while paused; the countdown runnable is not removed here and keeps
        // ticking.
        runHandler(false);
    }

    /**
     * Starts or stops banner autoplay; does nothing once onDestroyView has nulled mHandler.
     * Starting schedules the first page turn after WAIT_TIME, not at once.
     */
    private void runHandler(boolean isRun) {
        if (mHandler != null) {
            if (isRun) {
                mHandler.postDelayed(mRunnable, WAIT_TIME);
            } else {
                mHandler.removeCallbacks(mRunnable);
            }
        }
    }

    @Override
    public void onResponeStart(String url) {
        // Every request this fragment sends shows the loading dialog on start; onSuccess and
        // onFailure dismiss it.
        mActivity.showLoadingDialog("正在加载...");
    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    /**
     * Single entry point for successful responses, routed by request path; a response object of an
     * unexpected class is ignored.
     */
    @Override
    public void onSuccess(String url, Object obj) {
        mActivity.dismissLoadingDialog();
        if ("/search/getCircle".equals(url)) {
            if (obj instanceof CircleResponse) {
                CircleResponse response = (CircleResponse) obj;
                listImg = response.getListImg();
                listHot = response.getListHot();
                listRecommend = response.getListRecommend();
                listAll = response.getListAll();
                // The banner is refreshed and autoplay started only for a non-empty image list; an
                // empty list leaves the current pages in place.
                if (listImg != null && listImg.size() > 0) {
                    if (tribeViewPagerAdapter != null) {
                        tribeViewPagerAdapter.setData(listImg);
                        tribeViewPagerAdapter.notifyDataSetChanged();
                        indicator.notifyDataSetChanged();
                        runHandler(true);
                    }
                }
                if (listHot != null && listHot.size() > 0) {
                    if (popularityAdapter != null) {
                        // Each circle in listHot gets a random palette color, but only indices 0
                        // to 9 are copied into temps, so the row shows at most ten circles. With
                        // 14 circles, all 14 are colored and 10 are shown; the colors also travel
                        // with the full list to the more screen.
                        ArrayList<Circle> temps = new ArrayList<>();
                        for (int i = 0; i < listHot.size(); i++) {
                            listHot.get(i).setColor(getResources().getColor(colors[ToastUtil.randomInt(0, colors.length - 1)]));
                            if (i <= 9) {
                                temps.add(listHot.get(i));
                            }
                        }
                        popularityAdapter.setData(temps);
                        popularityAdapter.notifyDataSetChanged();

                    }
                }
                if (listRecommend != null && listRecommend.size() > 0) {
                    if (recommendAdapter != null) {
                        // As with the popular row, all of listRecommend is colored and only the
                        // first ten are shown.
                        ArrayList<Circle> temps = new ArrayList<>();
                        for (int i = 0; i < listRecommend.size(); i++) {
                            listRecommend.get(i).setColor(getResources().getColor(colors[ToastUtil.randomInt(0, colors.length - 1)]));
                            if (i <= 9) {
                                temps.add(listRecommend.get(i));
                            }
                        }
                        recommendAdapter.setData(temps);
                        recommendAdapter.notifyDataSetChanged();
                    }
                }
                if (listAll != null && listAll.size() > 0) {
                    if (allAdapter != null) {
                        // The grid shows every circle, so listAll goes to the adapter whole after
                        // coloring.
                        for (int i = 0; i < listAll.size(); i++) {
                            listAll.get(i).setColor(getResources().getColor(colors[ToastUtil.randomInt(0, colors.length - 1)]));
                        }
                        allAdapter.setData(listAll);
                        allAdapter.notifyDataSetChanged();
                    }
                }

            }
        } else if ("/setting/checkPosition".equals(url)) {
            if (obj instanceof CheckPositionResponse) {
                CheckPositionResponse response =
                        (CheckPositionResponse) obj;

                // A prompt needs a returned area, isPushEnabled() false and a stored user area.
                // The detected province id must also be positive and differ from the stored one.
                // Cancelling the prompt sets that flag to true, so later checks stop prompting.
                Area areaTemp = response.getArea();
                if (areaTemp != null) {
                    if (!YYApplication.getApp().isPushEnabled()) {
                        int tempProvinceId = areaTemp.getProvinceId();
                        Area currArea = getMemberArea();
                        if (null != currArea) {
                            int currentProviceId = currArea.getProvinceId();
                            if (tempProvinceId != currentProviceId && tempProvinceId > 0) {
                                locationChanged(areaTemp);
                            }
                        }
                    }
                }
            }
        } else if ("/setting/uploadMyInfo".equals(url)) {
            if (obj instanceof UploadMyInfoResponse) {
                UploadMyInfoResponse response =
                        (UploadMyInfoResponse) obj;
                // A returned user triggers a confirmation toast; the local user's area was already
                // changed in uploadMyInfo before the request went out.
                if (response.getUser() != null) {
                    ToastUtil.showToast("更新成功");
                }
                if (null != mActivity) {
                    mActivity.dismissLoadingDialog();
                }
            }
        } else if ("/setting/checkMobileLevel".equals(url)) {
            if (obj instanceof CheckMobileLevelResponse) {
                CheckMobileLevelResponse response = (CheckMobileLevelResponse) obj;
                // Use level 1 shows the CustomDialog obtained with 30; other values do nothing.
                if (response.getUseLevel() == 1) {
                    CustomDialog.obtain(30).showIfNotAdded(getChildFragmentManager());
                }

            }
        }

    }

    @Override
    public void onFailure(String url, Throwable e, int statusCode, String msg) {
        // Every failure dismisses the loading dialog and shows the server message when there is
        // one. List fields are left unchanged, so a failed first circle load is requested again
        // the next time the tab becomes visible.
        mActivity.dismissLoadingDialog();
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * 获取当前用户的地区
     */
    private static Area getMemberArea() {
        // Null when no user is held or the user has no area; callers treat null as no stored area.
        User currentUser = YYApplication.getApp().getUser();
        return currentUser != null ? currentUser.getArea() : null;
    }

    /**
     * Builds the province-change prompt, quoting the stored province in the message and the
     * detected one in the confirm text. Confirming shows a loading dialog and uploads the new
     * area; cancelling sets the flag that onSuccess tests before prompting.
     */
    public void locationChanged(final Area areaTemp) {
        String tittleStrs = YYApplication.getApp().getResources().getString(
                AppResourceIds.StringResourceIds.setting_userinfo_renmevo_hint);
        String messageStrs = YYApplication.getApp().getResources().getString(
                AppResourceIds.StringResourceIds.str_location_changed_tips);

        String province = "";
        int privinceId = 0;
        Area currArea = getMemberArea();
        if (null != currArea) {
            province = currArea.getProvinceName();
            privinceId = currArea.getProvinceId();
        }
        // When the stored area has an id but no name, the name is looked up in DataPool's province
        // list by comparing ids as strings. With id 12, the pair whose id is "12" supplies the
        // name; if nothing matches, no province is appended to the message.
        if (StringUtils.isEmpty(province)) {
            if (privinceId > 0) {
                ArrayList<IdNamePair> provinceList =

                        DataPool.getInstance().getProvinceList();
                if (provinceList != null && provinceList.size() > 0) {
                    for (IdNamePair pair : provinceList) {
                        if (!StringUtils.isEmpty(pair.getId())) {
                            if (pair.getId().equals(String.valueOf(privinceId))) {
                                province = pair.getName();
                                Logger.debug("for() ======provinceName=== " + province);
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (!StringUtils.isEmpty(province)) {
            messageStrs += "\"" + " " + province + " " + "\"";
        }
        String confirmStrs = YYApplication.getApp().getResources().getString(
                AppResourceIds.StringResourceIds.str_location_changed_is_ok) + "\""
                + " " + areaTemp.getProvinceName() + " " + "\"";

        CommonDiaLog fragment = CommonDiaLog.newInstance(
                Constants.PROVINCE_CHANGE_DIALOG_TYPE,
                new String[]{tittleStrs, messageStrs, confirmStrs},
                new CommonDiaLog.OnDialogClickListener() {

                    @Override
                    public void onClickOk() {
                        if (null != mActivity) {
                            mActivity.showLoadingDialog(
                                    "正在更新...");
                        }
                        // The loading dialog shown just above is dismissed when the upload result
                        // reaches onSuccess or onFailure.
                        uploadMyInfo(areaTemp);
                    }


                    @Override
                    public void onClickCancal() {
                        YYApplication.getApp().setPushEnabled(true);
                    }
                });
        // The prompt is shown only while the activity's current tab is HOME_TAB_YUANFEN and the
        // activity is not finishing, and it is skipped while a CustomDialog is pending. In every
        // skipped case the prompt is dropped, not queued.
        if (null != mActivity && mActivity.getCurrentTabId() == HomeActivity.HOME_TAB_YUANFEN) {
            if (mActivity != null && !mActivity.isFinishing()) {
                CustomDialog customDialog = CustomDialog.getInstance();
                if (customDialog != null) {
                    if (Logger.enabled) {
                        Logger.debug("登录 自定义招呼CustomDialog isShow " + customDialog.isPendingShow());
                    }
                    if (CustomDialog.getInstance().isPendingShow()) {
                        return;
                    }
                }
                fragment.show(getChildFragmentManager(), "dialog");
            }
        } else {
            if (Logger.enabled) {
                Logger.warn("非缘分tab不显示位置更改提示框");
            }
        }
    }


    /**
     * 上传用户基本信息
     */
    private void uploadMyInfo(final Area areaTemp) {
        // The in-memory user's area changes before the request is sent, and nothing reverts it if
        // the upload fails.
        UploadMyInfoRequest request = new UploadMyInfoRequest();
        YYApplication appContext = YYApplication.getApp();
        if (null != appContext) {
            User user = appContext.getUser();
            if (user != null) {
                user.setArea(areaTemp);
            }
        }
        request.setArea(areaTemp);
        ApiClient.getInstance().uploadMyInfo(request, UploadMyInfoResponse.class, this);
    }

    /**
     * Lets other screens open a more list: position 0 acts as a click on the popular more button
     * and 1 on the recommended one; other values are ignored.
     */
    public void onEventMainThread(TribeEvent event) {
        if (event != null) {
            int position = event.getPosition();
            if (position == 0) {
                idTribePopularityMore.performClick();
            } else if (position == 1) {
                idTribeRecommendMore.performClick();
            }
        }
    }

    /**
     * When the config flag is 1, starts the header countdown for the configured show time
     * multiplied by 60, since the countdown ticks once per second. The flag is then cleared to 0
     * so a later event does not restart it. The left button is hidden whenever
     * ToastUtil.isLoggedIn() is true.
     */
    public void onEventMainThread(ShowSuperMenuEvent event) {
        GetConfigInfoResponse configInfo = YYApplication.getApp().getConfigInfo();
        if (configInfo != null) {
            TaskCfg taskCfg = configInfo.getTaskCfg();
            if (Logger.enabled && taskCfg != null) {
                Logger.debug("显示超级页眉isUserInfoTaskFinish taskCfg= " + taskCfg
                        + ", isShowSuperMenu " + taskCfg.getIsShowSuperMenuDialog()
                        + ", getSuperMenuShowTime " + taskCfg.getSuperMenuShowTime());
            }
            if (taskCfg != null) {
                if (taskCfg.getIsShowSuperMenuDialog() == 1) {
                    showSuperMenu(taskCfg.getSuperMenuShowTime() * 60);
                    taskCfg.setIsShowSuperMenuDialog(0);
                    configInfo.setTaskCfg(taskCfg);
                }
            }
        }
        if (ToastUtil.isLoggedIn()) {
            fragmentActionBarContainer.hideLeftButton();
        }
    }

    /**
     * Hides the left button when the photo is verified and the event reports the image as checked,
     * and also whenever ToastUtil.isLoggedIn() is true. In the latter case it shows the super menu
     * dialog if the config flag is 1, and leaves the flag set, unlike the ShowSuperMenuEvent
     * handler.
     */
    public void onEventMainThread(UserInfoTaskFinishEvent event) {
        if (event != null) {
            if (ToastUtil.isPhotoVerified()) {
                if (event.isCheckImg()) {
                    if (fragmentActionBarContainer != null) {
                        fragmentActionBarContainer.hideLeftButton();
                    }
                }
            }
            if (ToastUtil.isLoggedIn()) {
                fragmentActionBarContainer.hideLeftButton();
                //如果有配置，并且配置要显示就要显示，如果没有认为，就按后端需不需要弹窗显示
                GetConfigInfoResponse configInfo = YYApplication.getApp().getConfigInfo();
                if (configInfo != null) {

                    TaskCfg taskCfg = configInfo.getTaskCfg();
                    if (taskCfg != null) {
                        if (taskCfg.getIsShowSuperMenuDialog() == 1) {
                            GetSuperMenuDialog dialog = new GetSuperMenuDialog();
                            dialog.show(getChildFragmentManager(), "dialog");
                        }
                    }
                }
            }
        }
    }


    public void onEventMainThread(ShowTaskInterceptEvent event) {
        showInterceptDialog();
    }

    /**
     * Type 1 shows the loading dialog with the event's message; any other type dismisses it.
     */
    public void onEventMainThread(ShowLoadingEvent event) {
        if (event != null) {
            if (mActivity != null) {
                if (event.getType() == 1) {
                    mActivity.showLoadingDialog(event.getMessage());
                } else {
                    mActivity.dismissLoadingDialog();
                }
            }
        }
    }

    /**
     * Seconds left on the header countdown; residualTimeRun decrements it once per tick, and
     * onDestroyView persists it while it is positive.
     */
    private long mResidualTime;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A running countdown is saved along with the current time so onViewCreated can subtract
        // the time spent away. A finished countdown saves nothing, and the exit time it reset to 0
        // stops the restore.
        if (mResidualTime > 0) {
            long currTime = System.currentTimeMillis();
            if (Logger.enabled) {
                Logger.debug("superMenu", "客户端关闭时间:" + currTime + ", 剩余秒数:" + mResidualTime);
            }
            AppPreferences.getInstance().setSuperMenuShowTime(mResidualTime);
            AppPreferences.getInstance().setExitAppTime(currTime);
        }
        EventBusHelper.getInstance().unregister(this);
        if (mHandler != null) {
            // Removing all callbacks stops both banner autoplay and the countdown. Nulling the
            // handler turns runHandler into a no-op, and showSuperMenu will create a new handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both more buttons open TribeMoreActivity with a section label and that section's full,
        // untrimmed list.
        Intent intent = new Intent(YYApplication.getApp(), TribeMoreActivity.class);
        if (id == AppResourceIds.Id.id_tribe_popularity_more) {
            intent.putExtra("from", "人气部落");
            intent.putExtra("data", listHot);
        } else if (id == AppResourceIds.Id.id_tribe_recommend_more) {
            intent.putExtra("from", "精选推荐");
            intent.putExtra("data", listRecommend);
        }
        startActivity(intent);
    }

    /**
     * Header views looked up by showSuperMenu and hidden by residualTimeRun when the countdown
     * ends.
     */
    private RelativeLayout superMenuLayout;

    private RelativeLayout mSuperMenuHead;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;

    /**
     * One countdown tick: formats mResidualTime as hours, minutes and seconds, pads each to two
     * digits, then reposts itself after one second while time remains. At 0 or less it hides the
     * header and resets the saved exit time. The decrement comes after the check, so a start of 2
     * displays 2, 1 and 0 over three ticks and stops on the third, leaving -1.
     */
    private Runnable residualTimeRun = new Runnable() {
        @Override
        public void run() {
            String timeStr = formatLongToTimeStr(mResidualTime);
            // Splits on the full-width colon that formatLongToTimeStr joins with; an ASCII colon
            // would not match and would yield a single piece.
            String[] times = timeStr.split("：");
            for (int i = 0; i < times.length; i++) {
                if (i == 0 && hourView != null) {
                    String hour = times[0];
                    hourView.setText(hour.length() == 2 ? hour : ("0" + hour));
                }
                if (i == 1 && minuteView != null) {
                    String minute = times[1];
                    minuteView.setText(minute.length() == 2 ? minute : ("0" + minute));
                }
                if (i == 2 && secondView != null) {
                    String second = times[2];
                    secondView.setText(second.length() == 2 ? second : ("0" + second));
                }
            }
            if (mHandler != null) {
                if (mResidualTime > 0) {
                    mHandler.postDelayed(this, 1000);
                } else {
                    mHandler.removeCallbacks(this);

                    //恢复超级页眉信息
                    AppPreferences.getInstance().setExitAppTime(0);

                    if (superMenuLayout != null) {
                        superMenuLayout.setVisibility(View.GONE);
                    }
                    if (mSuperMenuHead != null) {
                        mSuperMenuHead.setVisibility(View.GONE);
                    }

                    if (Logger.enabled) {
                        Logger.debug("superMenu", "超级页眉展示到期,已关闭显示");
                    }
                }

            }
            mResidualTime--;
        }
    };

    /**
     * 显示超级页眉
     */
    private void showSuperMenu(long mResidualTime) {
        if (Logger.enabled) {
            Logger.debug("显示超级页眉isUserInfoTaskFinish mSuperMenuHead= " + mSuperMenuHead);
        }
        // The header is set up only when the layout is not already visible, so calls made while a
        // countdown is showing do not post a second ticking runnable. The parameter shadows the
        // field and is copied into it just before the first tick.
        if (mSuperMenuHead != null) {
            superMenuLayout =
                    (RelativeLayout) mSuperMenuHead.findViewById(AppResourceIds.Id.super_menu_layout);
            if (Logger.enabled) {
                Logger.debug("显示超级页眉isUserInfoTaskFinish superMenuLayout= " + superMenuLayout
                        + ", visible " + superMenuLayout.getVisibility());
            }
            if (superMenuLayout.getVisibility() != View.VISIBLE) {
                // From KitKat on, the top area is given the title background and shown; on older
                // versions it is left as laid out.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    View superLayout =
                            (View) mSuperMenuHead.findViewById(AppResourceIds.Id.super_menu_layout_top);
                    superLayout.setBackgroundResource(AppResourceIds.Drawable2.cf_actionbar_title_bg);
                    superLayout.setVisibility(View.VISIBLE);
                }
                ImageView iconImg =
                        (ImageView) mSuperMenuHead.findViewById(AppResourceIds.Id.menu_user_img);
                User currentUser = YYApplication.getApp().getUser();
                boolean hasHeadImage = false;
                if (currentUser != null) {
                    String url = null;
                    Bitmap bitmap = BitmapUtils.loadBitmap(YYApplication.getApp(),
                            AppResourceIds.Drawable2.loading_user_icon_default);
                    Bitmap defaultTemp = BitmapUtils.loadBitmap(YYApplication.getApp(),
                            AppResourceIds.Drawable2.man_user_round_icon_default);
                    // The head image is the user's main image, or the first of the image list when
                    // there is none. Its full URL is preferred, and the thumbnail URL is used when
                    // the full one is empty.
                    Image img = currentUser.getImage();
                    if (img == null) {
                        if (currentUser.getListImage() != null
                                && currentUser.getListImage().size() > 0) {
                            img = currentUser.getListImage().get(0);
                        }
                    }
                    if (img != null) {
                        if (ToastUtil.isNotEmpty(img.getImageUrl())) {
                            url = img.getImageUrl();
                        } else {
                            url = img.getThumbnailUrl();
                        }
                    }
                    hasHeadImage = ToastUtil.isNotEmpty(url);
                    // With a URL, the loading icon shows until the loader fills the view at 70dp
                    // square; without one, the default round icon is set. With no user, the image
                    // view is left unchanged.
                    if (hasHeadImage) {
                        iconImg.setImageBitmap(bitmap);
                        int size = (int) BitmapUtils.dpToPx(YYApplication.getApp(), 1, 70);
                        YYApplication
                                .getApp()
                                .getMemoryImageLoader()
                                .loadImage(
                                        url,
                                        ImageListeners.createImageListener(iconImg, bitmap,
                                                bitmap), size, size, true);
                    }
                    if (!hasHeadImage) {
                        iconImg.setImageBitmap(defaultTemp);
                    }
                }
                hourView =
                        (TextView) mSuperMenuHead.findViewById(AppResourceIds.Id.tv_time_hour);
                minuteView =
                        (TextView) mSuperMenuHead.findViewById(AppResourceIds.Id.tv_time_minute);
                secondView =
                        (TextView) mSuperMenuHead.findViewById(AppResourceIds.Id.tv_time_second);

                this.mResidualTime = mResidualTime;

                superMenuLayout.setVisibility(View.VISIBLE);

                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Posting with no delay shows the first value on the next message-loop pass rather
                // than after a second.
                mHandler.postDelayed(residualTimeRun, 0);
                if (Logger.enabled) {
                    Logger.debug("显示超级页眉isUserInfoTaskFinish 开始展示页眉residualTimeRun " + residualTimeRun);
                }
            }
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds joined by full-width colons,
     * without padding. For 3725: minutes 62 and seconds 5, then hours 1 and minutes 2, giving
     * 1：2：5. Any value under 60 gives 0：0：n.
     */
    public String formatLongToTimeStr(Long time) {
        String timeStr = "";
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = time.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
        }
        timeStr = hour + "：" + minute + "：" + second;
        return timeStr;
    }

}
