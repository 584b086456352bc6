/*
 * Runs a "summon" screen inside HomeActivity. A button starts a search request, spins a GalaxyView
 * radar and counts up three digit views with a timed ValueAnimator. When the count ends, the
 * fragment either shows a question dialog or opens HeadPortraitStateActivity, then resets the
 * screen for another round. The search response saves question texts in AppPreferences, and the
 * UpLoadingHeadPortraitEvent handler reads them back from there. Data from the same response is
 * used when SendQuestionSucceedEvent opens GroupChatActivity. A separate request fills a
 * horizontal list of activity entrances, and event-bus handlers are active from onViewCreated
 * until onDestroyView.
 */
package com.app.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.ChangeInfoEvent;
import com.app.event.SendQuestionSucceedEvent;
import com.app.event.StartSearchYuanFenEvent;
import com.app.event.UpLoadingHeadPortraitEvent;
import com.app.model.ActivityEntrance;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.MatcherInfo;
import com.app.model.OtherCfg;
import com.app.model.TaskCfg;
import com.app.model.User;
import com.app.model.request.SearchYFRequest;
import com.app.model.response.ActivityEntranceResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.SearchYFResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.GroupChatActivity;
import com.app.ui.activity.HeadPortraitStateActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.InvitationEntranceActivity;
import com.app.ui.adapter.ActivityEntranceAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.galaxy.GalaxyView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.wbtech.ums.UmsAgent;
import com.yy.BaseApplication;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class SummonYuanFenFragment extends MyFragment implements ResponseListener {

    /**
     * Same object as the host activity, cast in onAttach; used for resources, starting activities
     * and toggling the bottom tab bar.
     */
    private HomeActivity mContext;
    private User mUser;
    private TextView summonYuanFenNumberHundreds;
    private TextView summonYuanFenNumberDecade;
    private TextView summonYuanFenNumberTheUnit;
    private ObjectAnimator rotate;
    private Handler mHandler;
    private Button summonYuanFenSummon;
    private RelativeLayout summonYuanFenNumber;
    private ValueAnimator valueAnimator;
    private GalaxyView summonYuanFenRadar;
    /**
     * Drawable ids for the radar ring photos; filled in initData and set to null in onDestroyView.
     */
    private ArrayList<Integer> photos = new ArrayList<>();
    /**
     * Count-up duration in seconds, multiplied by 1000 when given to the animator.
     */
    private int randomTime;
    private HomeActivity activity;
    private Bitmap bitmap;
    /**
     * Final value of the count-up animation, redrawn and saved to preferences each round.
     */
    private int randomPersonNumber;

    private int wishHarbourFlag;
    private TextView tvBanner;

    private TaskCfg taskCfg;
    private ArrayList<ActivityEntrance> listActivity;
    private View alpha;
    private HotFixRecyclerView activityEntrance;
    private ActivityEntranceAdapter activityEntranceAdapter;
    private int activityTime;
    /**
     * The list, along with activityTime and listName, comes from the last search response and is
     * passed to GroupChatActivity.
     */
    private ArrayList<Integer> listQuestionTime;
    private ArrayList<String> listName;
    private ImageView imageView;

    private Bitmap searchBgBitmap;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HomeActivity; any other host throws ClassCastException at this cast.
        mContext = (HomeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it
            // when the keyboard opens.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResourceIds.Layout.fragment_summon_yuan_fen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before assignViews, because assignViews uses the background bitmap,
        // the photo ids, the default avatar and randomPersonNumber prepared there.
        initData();
        assignViews(view);
        // Registers only after the views exist, because the event handlers touch the summon
        // button, the digit views and the image view.
        EventBusHelper.getInstance().register(this);
    }

    private void initData() {
        activity = (HomeActivity) getActivity();
        mUser = YYApplication.getApp().getUser();
        // Default round avatar, used in setHeadImage as the image-load placeholder, as the error
        // image and as the fallback.
        bitmap = BitmapFactory.decodeResource(mContext.getResources(), AppResourceIds.Drawable2.summon_woman_user_round_icon_default);

        // The field initializer only runs once per instance, and onDestroyView sets photos to
        // null, so a view recreated on the same fragment gets a fresh list here instead of twenty
        // ids being appended to an old one.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_01);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_02);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_03);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_04);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_05);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_06);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_07);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_08);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_09);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_10);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_11);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_12);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_13);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_14);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_15);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_16);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_17);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_18);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_19);
        photos.add(AppResourceIds.Drawable2.summon_yuan_fen_photo_20);
        randomTime = ToastUtil.randomInt(10, 15);
        // The first round's target is drawn from 180 to 1020; remakeInterface later uses 101 to
        // 999.
        randomPersonNumber = ToastUtil.randomInt(180, 1020);

        AppPreferences.getInstance().saveInt("RandomPersonNumber", randomPersonNumber);

        String filePath = FileUtils.getAppDir(mContext).getAbsolutePath();
        String findFilePath = FileUtils.joinPath(filePath, "/searchBgImg");
        // Reads an optional background image stored as "searchBgImg" in the app directory,
        // downsampled toward 720x1280; if it yields null, assignViews keeps the layout's own
        // background.
        searchBgBitmap = BitmapUtils.decodeSampledPath(findFilePath, 720, 1280, false);
        if (Logger.DEBUG) {
            Logger.log("findFilePath: " + findFilePath + ", searchBgBitmap " + searchBgBitmap);
        }

        // The response returns through onSuccess under the "/search/getActivityEntrance" action;
        // that branch checks that the adapter exists before filling the list.
        ApiClient.getInstance().getActivityEntrance(ActivityEntranceResponse.class, this);
    }

    private void assignViews(View view) {

        if (searchBgBitmap != null) {
            Drawable drawable = new BitmapDrawable(searchBgBitmap);
            view.setBackgroundDrawable(drawable);
        }


        alpha = view.findViewById(AppResourceIds.Id.id_invitation_alpha);
        summonYuanFenRadar = (GalaxyView) view.findViewById(AppResourceIds.Id.summon_yuan_fen_radar);
        summonYuanFenNumber = (RelativeLayout) view.findViewById(AppResourceIds.Id.summon_yuan_fen_number);
        summonYuanFenSummon = (Button) view.findViewById(AppResourceIds.Id.summon_yuan_fen_summon);
        if (Logger.DEBUG) {
            Logger.log("StartSearchYuanFenEvent 初始化view  summonYuanFenSummon " + summonYuanFenSummon);
        }
        // A click and StartSearchYuanFenEvent (via performClick) both run this sequence: send the
        // search with the chosen area, spin the radar, swap the button for the digit display,
        // start the count and hide the bottom tabs; valueAnimator is created by setPersonNumber
        // further down this method, before any click can arrive.
        summonYuanFenSummon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.getInstance().searchYF(new SearchYFRequest(getYFArea()), SearchYFResponse.class, SummonYuanFenFragment.this);
                summonYuanFenRadar.startRotation();
                summonYuanFenSummon.setVisibility(View.GONE);
                summonYuanFenNumber.setVisibility(View.VISIBLE);
                valueAnimator.start();
                mContext.setBottomTabLayoutVisible(false, true);
            }
        });

        setGalaxyView();

        summonYuanFenNumberHundreds = (TextView) view.findViewById(AppResourceIds.Id.summon_yuan_fen_number_hundreds);
        summonYuanFenNumberDecade = (TextView) view.findViewById(AppResourceIds.Id.summon_yuan_fen_number_decade);
        summonYuanFenNumberTheUnit = (TextView) view.findViewById(AppResourceIds.Id.summon_yuan_fen_number_the_unit);


        setPersonNumber();

        // Hides the overlay view 200 ms after the view is built; the null check covers the
        // runnable firing after the field was changed.
        alpha.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (alpha != null)
                    alpha.setVisibility(View.GONE);
            }
        }, 200);

        activityEntrance = (HotFixRecyclerView) view.findViewById(AppResourceIds.Id.id_invitation_entrance_list);
        // Shift the entrance list below the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ToastUtil.getStatusBarHeight(BaseApplication.getInstance());
            // The margin is increased in place on the existing params, so the list sits below the
            // status bar on KitKat and newer.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activityEntrance.getLayoutParams();
            if (layoutParams != null)
                layoutParams.topMargin += statusBarHeight;
        }
        // Horizontal with reverseLayout true, so the first item is placed at the right edge and
        // later items run leftward.
        activityEntrance.setLayoutManager(new LinearLayoutManager(YYApplication.getApp(), LinearLayoutManager.HORIZONTAL, true));
        activityEntrance.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 15 dp on its left; only adapter position 0, the rightmost item,
                // also gets 13 dp on its right, keeping it off the screen edge.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.right = ToastUtil.dpToPx(13.0F);
                }
                outRect.left = ToastUtil.dpToPx(15.0F);
            }
        });
        activityEntranceAdapter = new ActivityEntranceAdapter(activity);
        activityEntrance.setAdapter(activityEntranceAdapter);
        activityEntranceAdapter.setOnItemListener(new ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while the count-up animation runs. Type 1 opens a web page when
                // the URL is non-empty. Type 2 starts an activity by class name, and a missing
                // class or activity is printed and otherwise ignored. Any other type does nothing.
                if (activityEntranceAdapter.getItemCount() > 0 && !valueAnimator.isRunning()) {
                    ActivityEntrance activityEntrance = activityEntranceAdapter.getmData().get(position);
                    int activityType = activityEntrance.getActivityType();
                    if (activityType == 1) {
                        String activityUrl = activityEntrance.getActivityUrl();
                        String activityTitle = activityEntrance.getActivityTitle();
                        if (!StringUtils.isEmpty(activityUrl))
                            mContext.showWebViewActivity(activityUrl, activityTitle);
                    } else if (activityType == 2) {
                        String activityClass = activityEntrance.getActivityClass();
                        if (!StringUtils.isEmpty(activityClass))
                            try {
                                Class<?> forName = Class.forName(activityClass);
                                Intent intent = new Intent(mContext, forName);
                                startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                    }
                }
            }
        });

        tvBanner = (TextView) view.findViewById(AppResourceIds.Id.tv_wish_harbour_banner);
        GetConfigInfoResponse configInfo = YYApplication.getApp().getConfigInfo();
        if (configInfo != null) {
            OtherCfg otherCfg = configInfo.getOtherCfg();
            if (otherCfg != null) {
                wishHarbourFlag = otherCfg.getWishHarbourFlag();
                // Only a flag value of 1 shows the banner; with no config or no OtherCfg the
                // banner keeps its layout visibility.
                if (wishHarbourFlag == 1) {
                    tvBanner.setVisibility(View.VISIBLE);
                    tvBanner.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UmsAgent.onViewEvent(getActivity(), "YYwoman_WishView");
                            // CLEAR_TOP brings back an existing HomeActivity above which
                            // everything is cleared, passing "from" = "wishHarbour" so it can
                            // react to the source.
                            Intent intent1 = new Intent(getActivity(), HomeActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent1.putExtra("from", "wishHarbour");
                            startActivity(intent1);
                        }
                    });
                }
            }
        }

    }


    private void setPersonNumber() {
        // Counts from 1 to the target over randomTime seconds with an accelerating curve; for
        // example randomTime 12 and target 640 give a 12000 ms run ending at 640, and upListener
        // turns each frame into digits.
        valueAnimator = ValueAnimator.ofInt(1, randomPersonNumber);
        valueAnimator.setDuration(randomTime * 1000);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(upListener);
        valueAnimator.addListener(addListeren);
    }

    /**
     * Runs once the count finishes. If the user's image URL passes hasHeadImage, the question
     * dialog is shown straight away by calling the type 0 head-portrait handler. Otherwise, or
     * when there is no user or image, HeadPortraitStateActivity opens with data 0. In every case
     * remakeInterface then resets the screen.
     */
    private AnimatorListenerAdapter addListeren = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            Image image = null;
            if (mUser != null) {
                image = mUser.getImage();
            }
            if (image != null) {
                if (ToastUtil.hasHeadImage(image.getImageUrl()))
                    onEventMainThread(new UpLoadingHeadPortraitEvent(0));
                else {
                    Intent intent = new Intent(mContext, HeadPortraitStateActivity.class);
                    intent.putExtra("data", 0);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, HeadPortraitStateActivity.class);
                intent.putExtra("data", 0);
                startActivity(intent);
            }
            remakeInterface();
        }
    };

    private void setGalaxyView() {
        Resources resources = mContext.getResources();
        // Three ring radii, each paired with one of the three colors on the next line.
        summonYuanFenRadar.setCircleRadius(100, 130, 171);
        summonYuanFenRadar.setCircleRadiusColors(resources.getColor(AppResourceIds.ColorIds.circle_radius_colors_one),
                resources.getColor(AppResourceIds.ColorIds.circle_radius_colors_two), resources.getColor(AppResourceIds.ColorIds.circle_radius_colors_three));
        summonYuanFenRadar.setCircleStrokeWidth(0.5f);
        summonYuanFenRadar.setSingleCircleNumber(3);

        // Builds the radar centre view: a 166 dp white oval with 3 dp padding, so the avatar image
        // inside shows a thin white border.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        relativeLayout.setBackgroundDrawable(gradientDrawable);
        relativeLayout.setPadding(ToastUtil.dpToPx(3.0F), ToastUtil.dpToPx(3.0F), ToastUtil.dpToPx(3.0F), ToastUtil.dpToPx(3.0F));
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ToastUtil.dpToPx(166.0F), ToastUtil.dpToPx(166.0F));
        relativeLayout.setLayoutParams(relativeLayoutParams);

        imageView = new ImageView(YYApplication.getApp());
        RelativeLayout.LayoutParams layoutParamsImage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParamsImage);
        relativeLayout.addView(imageView);

        // imageView must exist before setHeadImage runs, because that method loads into it.
        setHeadImage();

        summonYuanFenRadar.setCenterView(relativeLayout);
        summonYuanFenRadar.setCircleRadiusPhotos(photos);
    }

    /**
     * Picks the avatar source in order. A URL that passes isImageUrl loads through the memory
     * image loader. A local head image uses the URL stored in preferences, loaded remotely when it
     * starts with "http" and otherwise decoded as a file path. Every other case shows the default
     * bitmap.
     */
    private void setHeadImage() {

        if (mUser != null) {
            Image image = mUser.getImage();
            if (image != null) {
                String imageUrl = image.getImageUrl();
                if (ToastUtil.isImageUrl(imageUrl)) {
                    YYApplication.getApp().getMemoryImageLoader().loadImage(imageUrl, ImageListeners.createImageListener(imageView, bitmap, bitmap), imageView.getWidth(), imageView.getHeight(), true);
                } else if (ToastUtil.hasLocalHeadImage(image)) {
                    String imageUrl2 = AppPreferences.getInstance().getImageUrl();
                    if (!StringUtils.isEmpty(imageUrl2)) {
                        if (imageUrl2.startsWith("http") || imageUrl2.startsWith("https"))
                            YYApplication.getApp().getMemoryImageLoader().loadImage(imageUrl2, ImageListeners.createImageListener(imageView, bitmap, bitmap), imageView.getWidth(), imageView.getHeight(), true);
                        else {
                            Bitmap sampledPath = BitmapUtils.decodeSampledPath(imageUrl2, imageView.getWidth(), imageView.getHeight());
                            imageView.setImageBitmap(sampledPath);
                        }
                    } else
                        imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onVisible(boolean visible) {
        // Re-reads the user on each visibility change, because the avatar may have changed while
        // the fragment was hidden; imageView is null until the view has been built.
        mUser = YYApplication.getApp().getUser();
        if (imageView != null && mUser != null) {
            setHeadImage();
        }
    }

    /**
     * Resets for a new round. It draws a new duration and a new target between 101 and 999, saves
     * the target and applies both to the animator. It then brings back the button, stops the radar
     * and shows the tabs. Finally it sets all three digits and their cached strings back to "0",
     * so the next count does not start from the old digits.
     */
    public void remakeInterface() {
        randomTime = ToastUtil.randomInt(10, 15);
        randomPersonNumber = ToastUtil.randomInt(101, 999);

        AppPreferences.getInstance().saveInt("RandomPersonNumber", randomPersonNumber);
        valueAnimator.setDuration(randomTime * 1000);
        valueAnimator.setIntValues(randomPersonNumber);
        summonYuanFenSummon.setVisibility(View.VISIBLE);
        summonYuanFenNumber.setVisibility(View.GONE);
        summonYuanFenRadar.stopRotation();
        mContext.setBottomTabLayoutVisible(true, true);
        summonYuanFenNumberTheUnit.setText(TheUnitText = "0");
        summonYuanFenNumberDecade.setText(DecadeText = "0");
        summonYuanFenNumberHundreds.setText(Hundreds = "0");
    }

    /**
     * Uses the matcher area unless it is null or has province id 0, in which case it falls back to
     * the user's own area; the result is null if there is no user.
     */
    private Area getYFArea() {
        Area matcherInfoArea = getMathcerInfoArea();
        if (matcherInfoArea == null || matcherInfoArea.getProvinceId() == 0) {
            matcherInfoArea = getUserArea();
        }

        return matcherInfoArea;
    }

    private Area getMathcerInfoArea() {
        User user = YYApplication.getApp().getUser();
        if (user != null) {
            MatcherInfo matcherInfo = user.getMatcherInfo();
            if (matcherInfo != null) {
                Area area = matcherInfo.getArea();
                if (area != null) {
                    return area;
                }
            }
        }
        return null;
    }

    private Area getUserArea() {
        User user = YYApplication.getApp().getUser();
        if (user != null) {
            return user.getArea();
        }
        return null;
    }


    @Override
    public void onResponeStart(String action) {
    }

    @Override
    public void onLoading(String action, long count, long current) {
    }

    @Override
    public void onSuccess(String action, Object object) {
        // Responses are told apart by action path; other actions and any mismatched response type
        // are ignored.
        if ("/search/searchYF".equals(action)) {
            if (object instanceof SearchYFResponse) {
                SearchYFResponse searchYFResponse = (SearchYFResponse) object;
                int addCount = searchYFResponse.getAddCount();


                // addCount is only stored in preferences here; the activity time and the name and
                // time lists are kept in fields for the GroupChatActivity launch in the
                // SendQuestionSucceedEvent handler.
                AppPreferences.getInstance().saveInt("addCount", addCount);
                activityTime = searchYFResponse.getActivityTime();
                listName = searchYFResponse.getListName();
                listQuestionTime = searchYFResponse.getListQuestionTime();
                ArrayList<String> listQuestionText = searchYFResponse.getListQuestionText();
                // A search started by StartSearchYuanFenEvent type 1 replaces the server's
                // question texts with five fixed string resources; the flag is then cleared, so
                // the next search uses the server texts again.
                if (isInvitationSearch) {
                    listQuestionText = new ArrayList<>();
                    listQuestionText.add(YYApplication.getApp().getResources().getString(AppResourceIds.StringResourceIds.invitation_questions_self_introduction));
                    listQuestionText.add(YYApplication.getApp().getResources().getString(AppResourceIds.StringResourceIds.invitation_questions_one));
                    listQuestionText.add(YYApplication.getApp().getResources().getString(AppResourceIds.StringResourceIds.invitation_questions_two));
                    listQuestionText.add(YYApplication.getApp().getResources().getString(AppResourceIds.StringResourceIds.invitation_questions_three));
                    listQuestionText.add(YYApplication.getApp().getResources().getString(AppResourceIds.StringResourceIds.invitation_questions_four));
                    isInvitationSearch = false;
                }

                // The type 0 UpLoadingHeadPortraitEvent handler reads this list back under the
                // same "listQuestionText" key.
                AppPreferences.getInstance().saveObject("listQuestionText", listQuestionText);

            }
        } else if ("/search/getActivityEntrance".equals(action)) {
            if (object instanceof ActivityEntranceResponse) {
                ActivityEntranceResponse aer = (ActivityEntranceResponse) object;
                listActivity = aer.getListActivity();
                // The list only becomes visible when there is at least one entrance and the
                // adapter exists.
                if (listActivity != null && listActivity.size() > 0 && activityEntranceAdapter != null) {
                    activityEntrance.setVisibility(View.VISIBLE);
                    activityEntranceAdapter.setData(listActivity);
                    activityEntranceAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void onFailure(String action, Throwable t, int errorNo, String strMsg) {
    }

    /**
     * Digit strings persist across animation frames, so a digit not set by a shorter value keeps
     * its last text; remakeInterface puts them back to "0".
     */
    String TheUnitText = "0";
    String DecadeText = "0";
    String Hundreds = "0";
    // Splits the animated count into unit, tens and hundreds digits
    private ValueAnimator.AnimatorUpdateListener upListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimation) {
            // One buffer is reused for every frame and is emptied before each value is appended,
            // to read off its digits.
            int value = (int) valueAnimation.getAnimatedValue();
            if (numberText == null) {
                numberText = new StringBuffer();
            }
            if (numberText.length() > 0) {
                numberText.delete(0, numberText.length());
            }
            numberText.append(value);
            int numberLength = numberText.length();
            // Splits by digit count. For 7 only the unit becomes "7". For 47 the tens become "4"
            // and the unit "7", and the hundreds keep their text. For 305 the digits become "3",
            // "0" and "5".
            if (numberLength == 1) {
                TheUnitText = numberText.toString();
            } else if (numberLength == 2) {
                DecadeText = numberText.substring(0, 1);
                TheUnitText = numberText.substring(1, 2);
            } else if (numberLength == 3) {
                Hundreds = numberText.substring(0, 1);
                DecadeText = numberText.substring(1, 2);
                TheUnitText = numberText.substring(2, 3);
            }
            summonYuanFenNumberTheUnit.setText(TheUnitText);
            summonYuanFenNumberDecade.setText(DecadeText);
            summonYuanFenNumberHundreds.setText(Hundreds);


        }
    };


    /**
     * Set by StartSearchYuanFenEvent just before it triggers the search, and consumed in onSuccess
     * when that search's response arrives.
     */
    private boolean isInvitationSearch;
    private StringBuffer numberText;


    public void onEventMainThread(ChangeInfoEvent changeInfoEvent) {
        if (changeInfoEvent != null) {
            // Any profile change reloads the user and the avatar through onVisible.
            onVisible(true);
        }
    }

    /**
     * Only type 0 is handled. The dialog appears only if a search response has saved a non-empty
     * question list; otherwise nothing is shown.
     */
    public void onEventMainThread(UpLoadingHeadPortraitEvent upLoadingHeadPortraitEvent) {
        if (upLoadingHeadPortraitEvent != null) {
            if (upLoadingHeadPortraitEvent.getType() == 0) {
                Object savedQuestionText = AppPreferences.getInstance().readObject("listQuestionText");
                if (savedQuestionText instanceof ArrayList) {
                    ArrayList<String> listQuestionText = (ArrayList<String>) savedQuestionText;
                    if (listQuestionText.size() > 0) {
                        CustomDialog customDialog = CustomDialog.obtainWithTitle(19, listQuestionText, 0, getString(AppResourceIds.StringResourceIds.girl_edit_text_hint), 1);
                        customDialog.showIfNotAdded(getChildFragmentManager());
                    }
                }
            }
        }
    }

    public void onEventMainThread(SendQuestionSucceedEvent sendQuestionSucceedEvent) {
        if (sendQuestionSucceedEvent != null) {
            // Only page type 1 is handled. Type 0 opens GroupChatActivity with the data from the
            // last search response, a negative type calls exitPerfect, and a positive type is
            // ignored.
            if (sendQuestionSucceedEvent.getPageType() == 1) {
                int type = sendQuestionSucceedEvent.getType();
                if (type == 0) {
                    Intent intent = new Intent(YYApplication.getApp(), GroupChatActivity.class);
                    intent.putExtra("data", activityTime);
                    intent.putExtra("listQuestionTime", listQuestionTime);
                    intent.putExtra("userBase", listName);
                    startActivity(intent);
                } else if (type < 0) {
                    ApiClient.getInstance().exitPerfect();
                }
            }
        }
    }

    public void onEventMainThread(StartSearchYuanFenEvent startSearchYuanFenEvent) {
        if (startSearchYuanFenEvent != null) {
            if (Logger.DEBUG) {
                Logger.log("StartSearchYuanFenEvent 自动开启寻缘 type " + startSearchYuanFenEvent.getType() + ", summonYuanFenSummon " + summonYuanFenSummon);
            }
            // Type 1 marks the search as an invitation search so onSuccess uses the fixed
            // questions; every other type clears that mark.
            if (startSearchYuanFenEvent.getType() == 1) {
                isInvitationSearch = true;
            } else {
                isInvitationSearch = false;
            }
            // performClick runs the same listener as a user tap; before assignViews has run the
            // button is null and the event only sets the flag.
            if (summonYuanFenSummon != null) {
                summonYuanFenSummon.performClick();
            }
        }
    }


    /**
     * Opens InvitationEntranceActivity only when no animator exists or the count is not running.
     */
    private OnClickListener invitationEntranceClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (valueAnimator == null || !valueAnimator.isRunning()) {
                Intent intent = new Intent(YYApplication.getApp(), InvitationEntranceActivity.class);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters first, so no event handler reaches views that are being torn down.
        EventBusHelper.getInstance().unregister(this);
        if (null != summonYuanFenRadar) {
            summonYuanFenRadar.stopRotation();
        }
        // Listeners are removed before end(), so the end listener does not run during teardown.
        // The animator is then dropped.
        if (null != valueAnimator) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.end();
            valueAnimator = null;
        }
        // Setting photos to null lets initData rebuild the list if a new view is created on this
        // instance.
        if (photos != null) {
            photos.clear();
            photos = null;
        }
        if (mHandler != null) {
            // Removes every pending callback and message, since a null token matches all of them.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (activityEntranceAdapter != null) {
            activityEntranceAdapter = null;
        }


    }
}
