/*
 * Shows one circle: a header with its icon, blurred background, member counts and a join/exit
 * button, above a paged list of recommended members drawn two to a row, with advert rows mixed in.
 * loadYuanFenData asks the server for a page. On success, the response replaces or extends the
 * application-wide cache, and loadMemberPage(index) reads one local page out of it. That page is
 * fed back into onSuccess as "localYuanfen" to fill the adapter. Load more reads the cache first
 * and goes to the network only when the cached page is empty. The flags index, loadPageNum,
 * isInit, isRefresh, isCloseDialog and isLoadNetDataCompleted decide when to clear the list, close
 * the loading dialog and allow the next page.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.EventScrollTop;
import com.app.event.RefreshYuanFenAdvertEvent;
import com.app.event.RefreshYuanFenEvent;
import com.app.event.SayHelloEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.AdapterModeMember;
import com.app.model.Area;
import com.app.model.Circle;
import com.app.model.Image;
import com.app.model.MatcherInfo;
import com.app.model.Recommend;
import com.app.model.RecommendImg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.GetAdvertResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CommonDiaLog;
import com.birdslove.android.jni.ImageBlur;
import com.wbtech.ums.UmsAgent;
import com.yy.BaseApplication;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.DeviceUtil;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;
import com.yy.widget.LoadingDialog;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every ApiClient call made with this activity as listener reports back to onResponeStart,
 * onSuccess and onFailure below, and each of these switches on the apiName string.
 */
public class CircleDetailActivity extends YYBaseActivity implements ResponseListener, PullRefreshListView.OnRefreshListener {

    /**
     * Passed as maxScorePage on every recommend request; no other value is sent from this class.
     */
    public static final int initSize = 100;
    /**
     * Local page number handed to loadMemberPage. refreshYuanFenData resets it to 1, onLoadMore
     * adds one, and a failed request takes one back but never goes below 1.
     */
    private int index = 1;
    private PullRefreshListView mListView;

    private YFMemberAdapter adapter;
    private Handler mHandler;
    private ActionBarFragment actionBarFragment;
    private Area mArea = null;
    private boolean isRefresh = false; // 是否为刷新(刷新时清空列表数据)
    /**
     * Mirrors whether the circle is stored in MessageStore. It is set by the checkCircleExists
     * callback and by the join and exit actions, and it decides which of the two the button does.
     */
    boolean isAddCircle = false;
    /**
     * True from setup until the first recommend request answers, fails or is cancelled with back.
     * While true, onResponeStart shows the loading dialog and a success marks that dialog for
     * dismissal.
     */
    private boolean isInit = false;
    /**
     * When true, the next local page bind dismisses the loading dialog and resets this flag. It is
     * set by the first load, by a refresh bind and by the net-error retry.
     */
    private boolean isCloseDialog = false;
    /**
     * Server page counter. It is increased before each request, so after a reset to 0 the request
     * asks for page 1. It is decreased on failure so that the next attempt asks for the same page
     * again.
     */
    private int loadPageNum = 0;
    /**
     * Gate for onLoadMore. It is false while a network request or a local page read is in flight,
     * and it turns true again once the result is bound or has failed.
     */
    private boolean isLoadNetDataCompleted = true;
    /**
     * Checked by the delayed refresh runnable, so a refresh posted just before destruction does
     * not start a request.
     */
    private boolean isOnDestroy = false;

    private TextView net_error;
    private RelativeLayout messageHeader;
    private TextView headerText;
    private UserBase onClickMember = null;// 打招呼后更新相关记录
    /**
     * Set by RefreshYuanFenEvent so that the list jumps back to row 0 once the refreshed data has
     * been bound.
     */
    private boolean isRefreshTop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_details_layout);
        // The area is resolved before setup because the first request built in onInitCreated reads
        // mArea.
        mArea = getYFArea();
        onInitCreated();
    }

    public void onInitCreated() {
        actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.circle_details_action_bar_fragment);
        actionBarFragment.disableTitleClick();
        actionBarFragment.setLeftButton(R.drawable.btn_back, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                CircleDetailActivity.this.finish();
            }
        });
        // The callback shows the message header with the unread count when the count is above
        // zero, and hides the header otherwise.
        MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
            @Override
            public void callBack(Integer count) {
                if (count > 0) {
                    if (messageHeader.getVisibility() == View.GONE)
                        messageHeader.setVisibility(View.VISIBLE);
                    headerText.setText(String.format(getResources().getString(R.string.message_header_text), String.valueOf(count)));
                } else {
                    messageHeader.setVisibility(View.GONE);
                }
            }
        });

        messageHeader = (RelativeLayout) findViewById(R.id.id_message_header);
        headerText = (TextView) messageHeader.findViewById(R.id.id_message_header_text);

        // Tapping the unread header opens HomeActivity with "from" set to "showMsgTab" and closes
        // this screen.
        messageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YYApplication.getInstance(), HomeActivity.class);
                intent.putExtra("from", "showMsgTab");
                startActivity(intent);
                finish();
            }
        });
        // isInit is set before the first load so that onResponeStart for that request shows the
        // loading dialog. init must run first because the response handlers use mListView, adapter
        // and net_error.
        init();
        isInit = true;

        loadYuanFenData(initSize);
        EventBusHelper.getInstance().register(this);
    }

    /**
     * Logs the caller's file, method and line, taken from stack frame 1, when logging is on. The
     * advert result arrives in onSuccess under "/search/getAdvert".
     */
    private void loadAdvertise() {
        if (Logger.enabled) {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            Logger.error(String.format("[%s] %s",
                    stackTrace[1].getFileName() + "->" + stackTrace[1].getMethodName() + "->"
                            + stackTrace[1].getLineNumber() + ":", "getAdvert loadAdvertise"));
        }
        ApiClient.getInstance().getAdvert(GetAdvertResponse.class, this);
    }

    /**
     * Closes the load-more gate and advances loadPageNum before the request is built, so the page
     * sent is the new value. The chosen province id is stored in preferences whenever an area is
     * known.
     */
    private void loadYuanFenData(int maxScorePage) {
        if (Logger.enabled) {
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            Logger.debug(String.format("[%s] %s",
                    stackTrace[1].getFileName() + "->" + stackTrace[1].getMethodName() + "->"
                            + stackTrace[1].getLineNumber() + ":", "loadYuanFenData:" + loadPageNum));
        }
        isLoadNetDataCompleted = false;
        loadPageNum++;
        if (mArea != null) {
            AppPreferences.getInstance().setProvinceId(mArea.getProvinceId());
        }

        ApiClient.getInstance().getRecommend(new GetYuanfenRequest(mArea, loadPageNum, maxScorePage), GetYuanfenResponse.class, false, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isOnDestroy = true;
        // Stops request callbacks and events from reaching this activity after it is destroyed.
        ApiClient.getInstance().cancelCallbackTasks(this);
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Pull to refresh is on from the start. Load more stays off until the first local page is
     * bound in onSuccess.
     */
    private void init() {
        mHandler = new Handler();
        mListView = (PullRefreshListView) findViewById(R.id.circle_details_list_view);
        mListView.setPullRefreshEnable(true); // 设置可以刷新
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mListView.setRefreshTime(DateUtils.format("yyyy-MM-dd HH:mm"));

        final Intent intent = getIntent();
        final Circle circle = (Circle) intent.getSerializableExtra("circle");

        final View view = LayoutInflater.from(mContext).inflate(R.layout.circle_detail_header_view_layout, null);
        // The header is added at once but filled 200 ms later on a separate Handler.
        // bindHeaderView passes bgView's width and height to the image loader, and the delay lets
        // the header be laid out before those sizes are read.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                bindHeaderView(view, circle);
            }
        }, 200);

        mListView.addHeaderView(view);
        // The adapter is created only once, so calling init again would keep any rows already
        // loaded.
        if (adapter == null) {
            adapter = new YFMemberAdapter();
        }

        AppPreferences appPrefs = AppPreferences.getInstance();
        float uiH = this.mContext.getResources().getDimension(R.dimen.yf_new_ui_user_info_height);
        float uiPadding = this.mContext.getResources().getDimension(R.dimen.yf_item_padding);
        float lvPadding = this.mContext.getResources().getDimension(R.dimen.yf_list_view_padding);
        // Each cell is half of the usable width. For example, with a screen width of 1080 and both
        // paddings at 10, (1080 − 20 − 20) / 2 = 520, so the width is 520 and the height is 520 +
        // uiH. Only the width is later applied to the cells.
        float uiW = (appPrefs.getScreenWidth() - lvPadding * 2 - uiPadding * 2) / 2f;
        adapter.setItemWidthHeight(Math.round(uiW), Math.round(uiW + uiH));

        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int headerHeight = 0;
            int alpha = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Fades the action bar in as the header scrolls away. alpha is kept between calls, so
            // cases that match no branch reuse the last value.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View c = mListView.getChildAt(0);
                if (c != null) {
                    int scrollY = -c.getTop();
                    // headerHeight is the first visible child's height minus 270 px. The fade
                    // ratio is measured against this height.
                    headerHeight = c.getHeight() - 270;
                    // For example, with headerHeight 500 and scrollY 250 while firstVisibleItem is
                    // 1, the ratio is 0.5 and alpha is 127. Past the first two rows alpha is
                    // forced to 255.
                    if (scrollY > 0 && scrollY <= headerHeight && firstVisibleItem == 1) {
                        float mPadding = (float) scrollY / headerHeight;
                        alpha = (int) (mPadding * 255);
                    } else if (scrollY == 0) {
                        alpha = 0;
                    } else if (firstVisibleItem > 1) {
                        alpha = 255;
                    }
                }
                // The circle title appears only once alpha reaches 200, which is about 78% of the
                // fade.
                if (alpha >= 200) {
                    actionBarFragment.setTitle(circle != null ? circle.getTitle() : "");
                } else {
                    actionBarFragment.setTitle("");
                }
                int[] colors = ToastUtil.toRgbArray(getResources().getColor(R.color.cf_actionbar_bg));
                // The bar keeps the RGB of cf_actionbar_bg and only its alpha changes with
                // scrolling.
                actionBarFragment.setTitleBackgroundColor(Color.argb(Math.abs(alpha), colors[0], colors[1], colors[2]));
            }
        });

        net_error = (TextView) findViewById(R.id.circle_details_net_error_tv);
        // A retry from the error view sets isCloseDialog so that the dialog opened here is closed
        // once the refreshed page is bound.
        net_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCloseDialog = true;
                showLoadingDialog("正在加载...");
                refreshYuanFenData();
            }
        });
    }

    /**
     * Does nothing when the intent carried no circle. Otherwise it binds the icon, the texts and
     * the join/exit button for that circle.
     */
    private void bindHeaderView(View parent, final Circle circle) {
        if (circle != null) {
            final MessageStore db = MessageStore.getInstance();
            final String id = circle.getId();
            final View headerLayout = parent.findViewById(R.id.circle_header_view_layout);
            // On KitKat and later the header is made taller by the status bar height, added to the
            // circle_detail_header_height dimen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final int statusHeight = DeviceUtil.getStatusBarHeight(BaseApplication.getInstance());
                int height = getResources().getDimensionPixelSize(R.dimen.circle_detail_header_height);
                RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
                if (titleLp != null) {
                    titleLp.height = statusHeight + height;
                }
            }

            final ImageView bgView = (ImageView) parent.findViewById(R.id.circle_header_bg_view);
            final ImageView transparentImageBg = (ImageView) parent.findViewById(R.id.circle_header_transparent_bg);
            final ImageView imageView = (ImageView) parent.findViewById(R.id.circle_header_img);

            final String icon = circle.getIcon();
            if (!StringUtils.isBlank(icon)) {
                // The icon is fetched through the disk loader at bgView's size. A load error is
                // ignored, which leaves the layout's default images in place.
                YYApplication.getInstance().getDiskImageLoader().get(icon, new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (response != null) {
                            final Bitmap bitmap = response.getBitmap();
                            if (bitmap != null) {
                                // The icon is shown with rounded corners, while the blurred copy
                                // fills the background. The transparent overlay is revealed only
                                // once a bitmap has arrived.
                                imageView.setImageBitmap(BitmapUtils.toRoundedCorners(bitmap, 10));
                                // A copy of the bitmap is blurred for the background, so the
                                // foreground icon stays sharp and the cached bitmap is left as is.
                                Bitmap blurred = bitmap.copy(bitmap.getConfig(), true);
                                ImageBlur.blurBitMap(blurred, 15);
                                bgView.setImageBitmap(blurred);
                                transparentImageBg.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, bgView.getWidth(), bgView.getHeight());
            }

            ((TextView) parent.findViewById(R.id.cirle_name_view)).setText(circle.getTitle());
            ((TextView) parent.findViewById(R.id.cirle_user_num_view)).setText(String.format(
                    getString(R.string.cirle_detail_num_text_format), circle.getTotal(), circle.getGirlNum()));
            // 加入圈子按钮
            final TextView btnAddCirle = (TextView) parent.findViewById(R.id.btn_add_cirle);

            // Stored circle: the button reads "退出部落" and is unselected. Otherwise it reads "加入部落"
            // and is selected, so the selected state means "not joined".
            db.checkCircleExists(id, new MessageStore.DataCallback<Boolean>() {
                @Override
                public void callBack(Boolean b) {
                    isAddCircle = b;
                    if (b)
                        btnAddCirle.setText("退出部落");
                    else
                        btnAddCirle.setText("加入部落");

                    btnAddCirle.setSelected(!b);
                }
            });

            // Joining saves the circle with a null callback and updates the button at once without
            // waiting for the store. Leaving asks for confirmation first.
            btnAddCirle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAddCircle) {
                        showExitDialog(id, btnAddCirle);
                    } else {
                        db.saveCircle(circle, null);
                        ToastUtil.showToast("恭喜成为" + circle.getTitle() + "部落成员");
                        btnAddCirle.setText("退出部落");
                        isAddCircle = true;
                        btnAddCirle.setSelected(false);
                    }
                }
            });
        }
    }

    /**
     * contents holds the title, message, an empty third entry, the OK label and the cancel label
     * in that order. Only OK deletes the circle and resets the button to its join state.
     */
    private void showExitDialog(final String id, final TextView btnAddCirle) {
        final String[] contents = new String[]{"提示", "确定退出此部落？", "", getString(R.string.str_ok), getString(R.string.str_cancel)};
        final int type = 5;
        CommonDiaLog newInstance = CommonDiaLog.newInstance(type, contents, new CommonDiaLog.OnDialogClickListener() {
            @Override
            public void onClickOk() {
                MessageStore.getInstance().deleteCircle(id, null);
                ToastUtil.showToast("已退出此部落");
                btnAddCirle.setText("加入部落");
                isAddCircle = false;
                btnAddCirle.setSelected(true);
            }

            @Override
            public void onClickCancal() {
            }
        });
        newInstance.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Only the first recommend request shows the loading dialog here. Refresh paths open their own
     * dialog, and load more shows none. The back-cancel hook is attached in every case.
     */
    @Override
    public void onResponeStart(final String apiName) {
        if ("/search/getRecommend".equals(apiName)) {
            if (isInit) {
                showLoadingDialog("正在加载...");
            }
            setOnBackCancelListener(apiName);
        }
    }

    /**
     * If the loading dialog is dismissed with back, the recommend or say-hello request with this
     * apiName is force-cancelled. Cancelling the first load also clears isInit.
     */
    private void setOnBackCancelListener(final String apiName) {
        final LoadingDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {
                @Override
                public void onBackCancel(DialogInterface dialog) {
                    if ("/search/getRecommend".equals(apiName) || "/msg/sayHello".equals(apiName)) {
                        if ("/search/getRecommend".equals(apiName) && isInit) {
                            isInit = false;
                        }
                        ApiClient.getInstance().forceCancelTask(CircleDetailActivity.this, apiName);
                    }
                }
            });
        }
    }

    @Override
    public void onLoading(String apiName, long totalBytes, long currentBytes) {

    }

    @Override
    public void onSuccess(String apiName, Object object) {
        if (Logger.enabled) {
            Logger.info("onSuccess bind data apiName " + apiName + ", object " + object);
            Logger.warn("缘分页面加载 apiName ====  " + apiName + ", isRefresh " + this.isRefresh);
        }

        if ("/search/getRecommend".equals(apiName)) {
            final YYApplication mApp = YYApplication.getInstance();
            // A null result is handled as a failure. The user gets a toast when rows already
            // exist, or the error view otherwise. index and loadPageNum are rolled back so the
            // same pages are asked for next time, and load more is unlocked.
            if (object == null) {
                if (isHaveData()) {
                    ToastUtil.showToast("获取缘分数据失败！");
                } else {
                    mListView.setVisibility(View.GONE);
                    net_error.setVisibility(View.VISIBLE);
                }
                onLoad();
                dismissLoadingDialog();
                if (index > 1)
                    index--;
                loadPageNum--;
                this.isLoadNetDataCompleted = true;
            } else if (object instanceof GetYuanfenResponse) {
                mListView.setVisibility(View.VISIBLE);
                net_error.setVisibility(View.GONE);

                // The first load marks the dialog for dismissal after binding. Other loads leave
                // it to the refresh bind, which sets the flag itself.
                if (isInit) {
                    isCloseDialog = true;
                    isInit = false;
                } else {
                    isCloseDialog = false;
                }

                GetYuanfenResponse response = (GetYuanfenResponse) object;

                // Page 1 replaces the application-wide cached response, and later pages append to
                // it. Local paging through loadMemberPage then reads from that cache using
                // index.
                if (loadPageNum == 1) {
                    mApp.clearYuanfenResponse();
                    mApp.setYuanfenResponse(response);
                } else {
                    mApp.appendMembers(response.getListGroup());

                }
                // The local page comes back through onSuccess as "localYuanfen", so every bind
                // goes through one path.
                mApp.loadMemberPage(index, new YYApplication.ResultCallback<ArrayList<AdapterModeMember>>() {
                    public void onResult(ArrayList<AdapterModeMember> bean) {
                        onSuccess("localYuanfen", bean);
                    }
                });
            }
        } else if ("localYuanfen".equals(apiName)) {
            if (object instanceof ArrayList<?>) {
                // Load more is enabled after the first local bind and stays enabled from then on.
                mListView.setPullLoadEnable(true);
                if (Logger.enabled)
                    Logger.info("onSuccess bind data adapter " + adapter);
                if (adapter != null) {
                    // A refresh clears the old rows only now that replacement data has arrived, so
                    // the list is not blank while the request runs.
                    if (isRefresh) {
                        adapter.clearData();
                        isRefresh = false;
                        isCloseDialog = true;
                    }

                    @SuppressWarnings("unchecked")
                    final ArrayList<AdapterModeMember> listMembers = (ArrayList<AdapterModeMember>) object;
                    // setData appends rows. An empty page leaves the adapter as it is but still
                    // ends the pull states below.
                    if (listMembers != null && listMembers.size() > 0) {
                        adapter.setData(listMembers);
                        adapter.notifyDataSetChanged();
                        if (isRefreshTop) {
                            this.setListViewTop();
                            isRefreshTop = false;
                        }
                    }
                }

                // Adverts are requested only while index is 1 or 2, that is, for the first two
                // local pages.
                if (index < 3)
                    loadAdvertise();
            }

            onLoad();
            if (isCloseDialog) {
                isCloseDialog = false;
                dismissLoadingDialog();
            }

            // Unlocks onLoadMore for the next page.
            this.isLoadNetDataCompleted = true;
        } else if ("/search/getAdvert".equals(apiName)) {
            if (object instanceof GetAdvertResponse) {
                final GetAdvertResponse response = (GetAdvertResponse) object;
                final ArrayList<RecommendImg> listAdv = response.getListAdv();
                if (listAdv != null && listAdv.size() > 0 && adapter != null) {
                    // Only adverts whose autoOpen is 0 get a slot, and slot n goes to list
                    // position n × 3. For example, two such adverts fill positions 3 and 6.
                    // delRecommendImg(3) then removes any advert row left at position 9 from an
                    // earlier, longer list.
                    int slot = 1;
                    for (RecommendImg advert : listAdv) {
                        if (advert != null && advert.getAutoOpen() == 0) {
                            adapter.setRecommendImg(advert, slot);
                            slot++;
                        }
                    }
                    adapter.delRecommendImg(slot);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if ("/setting/uploadMyInfo".equals(apiName)) {
            if (object instanceof UploadMyInfoResponse) {
                Logger.warn("上传资料成功");
                UploadMyInfoResponse response = (UploadMyInfoResponse) object;
                // The server message is shown only when isSucceed is 0.
                if (response.getIsSucceed() == 0) {
                    ToastUtil.showToast(response.getMsg());
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
        // A failed first load clears isInit. Any other failure cancels the load-more footer. The
        // refresh header is stopped only when index is 1.
        if ("/search/getRecommend".equals(apiName)) {
            if (isInit) {
                isInit = false;
            } else {
                mListView.cancelLoadMore(); // 加载更多,不会弹转圈dialog
            }
            if (index == 1) {
                mListView.stopRefresh();
            }
            // With rows on screen the failure is only shown as a toast. With an empty list the
            // list is swapped for the tappable error view.
            if (isHaveData()) {
                if (!StringUtils.isBlank(strMsg)) {
                    ToastUtil.showToast(strMsg);
                } else {
                    ToastUtil.showToast("获取缘分数据失败！" + (Logger.enabled ? "：" + strMsg : ""));
                }
            } else {
                Logger.log("Test", "LOAD_ERROR");
                mListView.setVisibility(View.GONE);
                net_error.setVisibility(View.VISIBLE);
            }
            // Same rollback as the null-response case, so a retry asks for the same server and
            // local pages.
            loadPageNum--;
            if (index > 1)
                index--;
            this.isLoadNetDataCompleted = true;
        } else if ("/setting/uploadMyInfo".equals(apiName)) {
            Logger.warn("上传资料失败");
            dismissLoadingDialog();
        }

        // Advert requests never opened a dialog, so every other failed request closes it here.
        if (!"/search/getAdvert".equals(apiName))
            dismissLoadingDialog();
    }

    /**
     * Counts every adapter row, advert rows included.
     */
    private boolean isHaveData() {
        return adapter != null && adapter.getCount() != 0;
    }

    /**
     * Opens the given content in the web view screen, titled with str_title_update_vip.
     */
    public void startAdvertisePage(String content) {
        showWebViewActivity(content, getString(R.string.str_title_update_vip));
    }

    /**
     * Ends both the pull-refresh and the load-more indicators and stamps the current time as the
     * last refresh.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore(); // 停止刷新
        mListView.setRefreshTime(DateUtils.format("yyyy-MM-dd HH:mm"));
    }

    /**
     * Pulls less than 1000 ms apart are dropped, and only the indicator is stopped. An accepted
     * pull runs after a 1 ms post and is skipped if the activity has been destroyed by then.
     */
    @Override
    public void onRefresh() {
        if (!ToastUtil.isFastClick(1000L)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isOnDestroy)
                        refreshYuanFenData();
                }
            }, 1);
        } else {
            mListView.stopRefresh();
        }
    }

    /**
     * Main-thread event entry. A say-hello event updates the member last opened from the list only
     * if the user ids match. RefreshYuanFenEvent opens the dialog, refreshes, and asks for a jump
     * to the top once the new data is bound.
     */
    public void onEventMainThread(final Object object) {
        if (object instanceof SayHelloEvent) {
            SayHelloEvent event = (SayHelloEvent) object;
            if (onClickMember != null && onClickMember.getId().equals(event.getUserId())) {
                onClickMember.setSayHello(true);
                if (adapter != null) {
                    adapter.notifyDataSetChanged(); // 刷新打招呼
                }
            }
        } else if (object instanceof RefreshYuanFenAdvertEvent) {
            loadAdvertise();
        } else if (object instanceof EventScrollTop) {
            EventScrollTop event = (EventScrollTop) object;
            if (event.getType() == 1) {
                setListViewTop();
            }
        } else if (object instanceof RefreshYuanFenEvent) {
            showLoadingDialog("正在加载...");
            isRefreshTop = true;
            refreshYuanFenData();
        }
    }

    /**
     * Same show and hide rule for the unread header as the query in onInitCreated, driven by a
     * pushed count. A null event is ignored.
     */
    public void onEventMainThread(UpdateMsgCountEvent event) {
        if (event == null) {
            return;
        }
        int count = event.getMsgCount();
        if (count > 0) {
            if (messageHeader.getVisibility() == View.GONE)
                messageHeader.setVisibility(View.VISIBLE);
            headerText.setText(String.format(
                    getResources().getString(R.string.message_header_text), String.valueOf(count)));
        } else {
            messageHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts paging. index becomes 1, and loadPageNum 0 becomes 1 in loadYuanFenData, which
     * makes onSuccess replace the shared cache. isRefresh makes the next bind clear the old rows.
     */
    private void refreshYuanFenData() {
        index = 1;
        isRefresh = true; // 是否刷新
        loadPageNum = 0;
        loadYuanFenData(initSize);
    }

    @Override
    public void onLoadMore() {
        // Ignored if called within 500 ms of the last call or while a load is in flight. The gate
        // is closed before the cache read so that a second call cannot start another one.
        if (!ToastUtil.isFastClick(500L)) {
            if (!isLoadNetDataCompleted)
                return;
            // Increases index by exactly one; the assignment stores the value the pre-increment
            // already set.
            index = ++index;
            this.isLoadNetDataCompleted = false;
            // For example, index 2 becomes 3. If cached page 3 is empty, loadPageNum advances to
            // request the next server page. After appending, onSuccess reads local page 3 again.
            YYApplication.getInstance().loadMemberPage(index,
                    new YYApplication.ResultCallback<ArrayList<AdapterModeMember>>() {
                        public void onResult(ArrayList<AdapterModeMember> bean) {
                            if (bean != null && bean.size() > 0)
                                onSuccess("localYuanfen", bean);
                            else
                                loadYuanFenData(initSize);
                        }
                    });
        }
    }

    /**
     * 缘分的地区
     *
     * @return 优先择偶条件地区, 无效时取基本资料地区
     */
    public static Area getYFArea() {
        Area area = null;
        // 判断地区ID是否有效
        area = getMathcerInfoArea();
        // A province id of 0 counts as no area, so the user's own area is used instead. That area
        // may itself be null.
        if ((area == null) || (area.getProvinceId() == 0)) {
            area = getMemberArea();
        }
        return area;
    }

    /**
     * Returns the area from the user's matcher info, or null when the user, the matcher info or
     * its area is missing.
     */
    private static Area getMathcerInfoArea() {
        Area area = null;
        User user = YYApplication.getInstance().getUser();
        if (user != null) {
            MatcherInfo mathcerInfo = user.getMatcherInfo();
            if (mathcerInfo != null) {
                area = mathcerInfo.getArea();
                if (area != null) {
                    return area;
                }
            }
        }
        return null;
    }

    /**
     * Returns the user's own area, or null when there is no user.
     */
    private static Area getMemberArea() {
        Area area = null;
        User user = YYApplication.getInstance().getUser();
        if (user != null) {
            area = user.getArea();
        }
        return area;
    }

    private void setListViewTop() {
        if (mListView != null)
            mListView.setSelection(0);
    }

    /**
     * Each row is an AdapterModeMember. Type 1 is a full-width advert. Any other type is a member
     * row whose item map holds two Recommend entries, under "memberMode1" and "memberMode2".
     */
    private class YFMemberAdapter extends BaseAdapter implements View.OnClickListener {
        private ArrayList<AdapterModeMember> listMembers = new ArrayList<AdapterModeMember>();
        private int mItemWidth = 0;
        private int mItemHeight = 0;
        private LayoutInflater inflater = null;
        private String ageFormat = null;
        private String area = "";
        private Bitmap loadingBitmap;
        private Bitmap defaultBitmap;
        private Drawable itemDefaultDrawable;
        private int userImgWh = 0;
        private int advertW = 0;
        private int advertH = 0;
        private int advertRoundAdius = 0;
        private Bitmap adverDefaultBg;

        /**
         * Loads the placeholder bitmaps once for all rows. A stored gender of 0 picks the woman
         * default avatar, and any other value picks the man avatar.
         */
        public YFMemberAdapter() {
            final YYApplication mApp = YYApplication.getInstance();
            this.inflater = LayoutInflater.from(mContext);
            loadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                    R.drawable.circle_detail_img_default);
            if (AppPreferences.getInstance().getGender() == 0)
                defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                        R.drawable.woman_user_square_icon_default);
            else
                defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(),
                        R.drawable.man_user_square_icon_default);
            ageFormat = mApp.getString(R.string.str_age_unit_format);
            userImgWh = (int) mApp.getResources().getDimension(R.dimen.circle_user_icon_wh);
            advertW = AppPreferences.getInstance().getScreenWidth();
            advertH = (int) mApp.getResources().getDimension(R.dimen.recommend_advert_height);
            advertRoundAdius = (int) BitmapUtils.dpToPx(BaseApplication.getInstance(), 1, 6f);
            itemDefaultDrawable = mApp.getResources().getDrawable(R.drawable.yf_new_ui_image_def_bg);
            adverDefaultBg = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(),
                    R.drawable.my_tweet_bg);
        }

        /**
         * 设置广告项
         *
         * @param recommendImg
         * @param index
         */
        private void setRecommendImg(final RecommendImg recommendImg, final int index) {
            // Puts the advert at position index × 3. An advert already there is replaced, while a
            // member row is pushed down by an insert. A position past the end makes get throw,
            // which is caught, so with fewer than 4 rows slot 1 is simply not placed.
            if (recommendImg == null || listMembers == null)
                return;

            final int position = index * 3;
            try {
                final AdapterModeMember advertMode = listMembers.get(position);
                if (advertMode != null) {
                    AdapterModeMember curAdvertMode = new AdapterModeMember();
                    curAdvertMode.setAdvert(recommendImg);
                    curAdvertMode.setAdapterModeType(1);
                    if (advertMode.getAdapterModeType() == 1)
                        listMembers.set(position, curAdvertMode);
                    else
                        listMembers.add(position, curAdvertMode);
                }
            } catch (Exception e) {
                if (Logger.enabled)
                    e.printStackTrace();
            }
        }

        /**
         * Removes an advert row at position index × 3 and keeps checking with position + 1 as the
         * next index. For example, index 3 checks position 9, then position 30. The search stops
         * at the first member row or out-of-range position.
         */
        private void delRecommendImg(int index) {
            if (listMembers == null)
                return;

            int position = index * 3;
            try {
                AdapterModeMember advertMode = listMembers.get(position);
                if (advertMode != null && advertMode.getAdapterModeType() == 1) {
                    listMembers.remove(position);
                    delRecommendImg(position + 1);
                }
            } catch (Exception e) {
                if (Logger.enabled)
                    e.printStackTrace();
            }
        }

        /**
         * Appends rows; only clearData removes them.
         */
        private void setData(ArrayList<AdapterModeMember> listMembers) {
            this.listMembers.addAll(listMembers);
        }

        private void clearData() {
            // Also forgets the province name cached by bindItem, so the next data sets it again.
            this.area = "";
            this.listMembers.clear();
        }

        @Override
        public int getCount() {
            return listMembers != null ? listMembers.size() : 0;
        }

        public Object getItem(int position) {
            return (listMembers != null && position < getCount()) ? listMembers.get(position) : null;
        }

        @Override
        public int getViewTypeCount() {
            // Covers the advert type 1 and the member row layouts. An item that cannot be found
            // reports type -1.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            AdapterModeMember adapterModeMember = (AdapterModeMember) getItem(position);
            if (adapterModeMember != null)
                return adapterModeMember.getAdapterModeType();
            else
                return -1;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates the advert layout for type 1 and the two-cell member layout otherwise, then
         * binds through the cached ViewHolder. For member rows the top padding is 10 dp at
         * position 0 and 4 dp elsewhere.
         */
        public View getView(int position, View convertView, ViewGroup p) {
            AdapterModeMember adapterModeMember = (AdapterModeMember) getItem(position);
            if (adapterModeMember != null) {
                ViewHolder viewHolder = null;
                View view = convertView;
                int adapterModeType = adapterModeMember.getAdapterModeType();
                if (view == null) {
                    if (adapterModeType == 1) {
                        viewHolder = new ViewHolder();
                        view = inflater.inflate(R.layout.yuanfen_new_ui_advert_list_item, null);
                        viewHolder.advertItem = (ImageView) view.findViewById(R.id.yf_advert_item);
                    } else {
                        viewHolder = new ViewHolder();
                        view = inflater.inflate(R.layout.circle_detail_list_item, null);
                        view.setPadding(ToastUtil.dp(9.5f),
                                position == 0 ? ToastUtil.dp(10f) : ToastUtil.dp(4f),
                                ToastUtil.dp(9.5f), ToastUtil.dp(4.5f));
                        viewHolder.itemLayout0 = (RelativeLayout) view.findViewById(R.id.yf_new_ui_item_layout_0);
                        viewHolder.userImage0 = (ImageView) view.findViewById(R.id.yf_new_ui_image_0);
                        viewHolder.recommendIconView0 = (ImageView) view.findViewById(R.id.iv_recommend_icon_0);
                        viewHolder.userName0 = (TextView) view.findViewById(R.id.yf_new_ui_name_0);
                        viewHolder.userAge0 = (TextView) view.findViewById(R.id.yf_new_ui_age_0);
                        viewHolder.userCity0 = (TextView) view.findViewById(R.id.yf_new_ui_city_0);
                        viewHolder.userDesc0 = (TextView) view.findViewById(R.id.yf_user_desc_0);

                        viewHolder.itemLayout1 = (RelativeLayout) view.findViewById(R.id.yf_new_ui_item_layout_1);
                        viewHolder.userImage1 = (ImageView) view.findViewById(R.id.yf_new_ui_image_1);
                        viewHolder.recommendIconView1 = (ImageView) view.findViewById(R.id.iv_recommend_icon_1);
                        viewHolder.userName1 = (TextView) view.findViewById(R.id.yf_new_ui_name_1);
                        viewHolder.userAge1 = (TextView) view.findViewById(R.id.yf_new_ui_age_1);
                        viewHolder.userCity1 = (TextView) view.findViewById(R.id.yf_new_ui_city_1);
                        viewHolder.userDesc1 = (TextView) view.findViewById(R.id.yf_user_desc_1);

                        // Sets both cells to the width computed in init. Nothing changes if
                        // setItemWidthHeight has not been called.
                        setLayoutParams(viewHolder.itemLayout0.getLayoutParams(), viewHolder.itemLayout1.getLayoutParams());
                    }
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }

                if (adapterModeType == 1) {
                    final RecommendImg advert = adapterModeMember.getAdvert();
                    if (advert != null) {
                        // The default background shows until bindAdView supplies the advert image.
                        // A tap runs the advert's own action with this activity.
                        viewHolder.advertItem.setImageBitmap(adverDefaultBg);
                        RecommendImg.Tool.bindAdView(advert, viewHolder.advertItem, advertH);
                        viewHolder.advertItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RecommendImg.Tool.execAdvert(advert, v, CircleDetailActivity.this);
                            }
                        });
                    }
                } else {
                    HashMap<String, Recommend> hashItems = adapterModeMember.getItemMap();
                    // A row without an item map keeps whatever the reused view showed before.
                    if (hashItems != null) {
                        Recommend listFen1 = hashItems.get("memberMode1");
                        bindItem(viewHolder.itemLayout0, viewHolder.userImage0, viewHolder.recommendIconView0
                                , viewHolder.userName0, viewHolder.userAge0, viewHolder.userCity0, viewHolder.userDesc0, listFen1);

                        Recommend listFen2 = hashItems.get("memberMode2");
                        bindItem(viewHolder.itemLayout1, viewHolder.userImage1, viewHolder.recommendIconView1
                                , viewHolder.userName1, viewHolder.userAge1, viewHolder.userCity1, viewHolder.userDesc1, listFen2);
                    }
                }
                return view;
            }
            // A position with no item returns convertView as given, which may be null.
            return convertView;
        }

        /**
         * Binds one member cell. The UserBase is stored on the cell under member_obj and read back
         * on tap. The tap records it in onClickMember, so a later SayHelloEvent can mark it, and
         * then opens MemberSpaceActivity.
         */
        private void bindItem(RelativeLayout rl, ImageView imageView, ImageView recIconView,
                              TextView name, TextView age, final TextView city,
                              TextView descTv, final Recommend rm) {

            final UserBase userBase = rm.getUserBase();
            if (userBase != null) {
                rl.setTag(R.id.member_obj, userBase);
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final UserBase userBase = (UserBase) v.getTag(R.id.member_obj);
                        Intent intent = new Intent(mContext, MemberSpaceActivity.class);
                        onClickMember = userBase; // 传递给打招呼记录
                        intent.putExtra("from", UmsAgent.getPageId());
                        intent.putExtra("userBase", userBase);

                        startActivity(intent);
                        UmsAgent.onEvent(YYApplication.getInstance(), "yfToUserInfo");
                    }
                });
                // A valid URL gets the loading bitmap first, then a rounded image of userImgWh
                // square. A missing image or an invalid URL gets the gender default bitmap
                // instead.
                boolean isLoadNet = false;
                final Image image = userBase.getImage();
                if (image != null) {
                    final String url = image.getImageUrl();
                    imageView.setTag(url);
                    if (ToastUtil.isValidUrl(url)) {
                        imageView.setImageBitmap(loadingBitmap);
                        YYApplication.getInstance().getMemoryImageLoader().loadRounded(url,
                                ImageListeners.createImageListener(imageView, loadingBitmap, loadingBitmap), userImgWh, userImgWh, 10.0F);
                        isLoadNet = true;
                    }
                }
                if (!isLoadNet)
                    imageView.setImageBitmap(defaultBitmap);

                final String nickName = userBase.getNickName();
                // The name is set only when it is not blank, and the age only when it is above
                // zero. The recommend icon shows only when isRecUser is 1.
                if (!StringUtils.isBlank(nickName))
                    name.setText(nickName);

                recIconView.setVisibility(rm.getIsRecUser() == 1 ? View.VISIBLE : View.GONE);

                final int itemAge = userBase.getAge();
                if (itemAge > 0)
                    age.setText(String.format(ageFormat, itemAge));

                // The province name is cached in the adapter. For example, if the first bound
                // member is in one province, every later cell shows that same name until clearData
                // runs, even when a member's own area differs.
                if (StringUtils.isBlank(this.area)) {
                    final Area area = userBase.getArea();
                    if (area != null)
                        this.area = area.getProvinceName();
                }
                city.setText(StringUtils.isBlank(this.area) ? "" : this.area);
                descTv.setText(rm.getInfo());


            }
        }


        /**
         * Applies only the width, and does nothing until both item sizes are non-zero. Null params
         * are skipped one by one.
         */
        private void setLayoutParams(ViewGroup.LayoutParams params1, ViewGroup.LayoutParams params2) {
            if (mItemWidth == 0 || mItemHeight == 0)
                return;
            if (params1 != null) {
                params1.width = mItemWidth;
                Logger.warn("params1.width == " + params1.width);
            }
            if (params2 != null) {
                params2.width = mItemWidth;
                Logger.warn("params2.width == " + params2.width);
            }
        }

        public void setItemWidthHeight(int width, int height) {
            this.mItemWidth = width;
            this.mItemHeight = height;
        }

        /**
         * Says hello to the UserBase found as the view's plain tag and records an analytics event
         * on every tap. A member already greeted only gets a toast.
         */
        @Override
        public void onClick(View v) {
            UmsAgent.onEvent(CircleDetailActivity.this.mContext, "sayHello");
            Object object = v.getTag();
            if (object != null && object instanceof UserBase) {
                final UserBase member = (UserBase) object;
                if (!member.isSayHello()) {
                    final String id = member.getId();
                    ApiClient.getInstance().sayHello(new SayHelloRequest(id, 1), SayHelloResponse.class, new ResponseListener() {
                        @Override
                        public void onResponeStart(String apiName) {
                            if ("/msg/sayHello".equals(apiName)) {
                                showLoadingDialog("打招呼中...");
                            }
                            setOnBackCancelListener(apiName);
                        }

                        @Override
                        public void onLoading(String apiName, long totalBytes, long currentBytes) {
                        }

                        @Override
                        public void onSuccess(String apiName, Object object) {
                            if ("/msg/sayHello".equals(apiName) && (object instanceof SayHelloResponse)) {
                                SayHelloResponse response = (SayHelloResponse) object;
                                if (Logger.enabled)
                                    Logger.info("打招呼是否成功：" + response.getIsSucceed());
                                // On success the member is marked, and the dialog switches to the
                                // completed message and icon. Otherwise the flag is reset, the
                                // server message is shown as a toast and the dialog closes. The
                                // list is redrawn either way.
                                if (response.getIsSucceed() == 1) {
                                    member.setSayHello(true);
                                    CircleDetailActivity.this.onCompleteLoadingDialog(CircleDetailActivity.this.mContext.getResources().getString(R.string.str_sayed_hello_message),
                                            CircleDetailActivity.this.mContext.getResources().getDrawable(R.drawable.say_hello_completed_icon));
                                } else {
                                    member.setSayHello(false);
                                    ToastUtil.showToast(response.getMsg());
                                    dismissLoadingDialog();
                                }
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
                            // A failed request resets the member's flag, redraws the list, closes
                            // the dialog and shows the error text if there is any.
                            if ("/msg/sayHello".equals(apiName)) {
                                member.setSayHello(false);
                                notifyDataSetChanged();
                                dismissLoadingDialog();
                                if (!StringUtils.isBlank(strMsg))
                                    ToastUtil.showToast(strMsg);
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast("已打招呼");
                }
            }
        }

        /**
         * One holder class serves both row layouts. Advert rows fill only advertItem, and member
         * rows fill the two sets of cell fields, suffixed 0 and 1.
         */
        public class ViewHolder {
            //item1
            private RelativeLayout itemLayout0;
            private ImageView userImage0;
            private ImageView recommendIconView0;
            private TextView userName0;
            private TextView userAge0;
            private TextView userCity0;

            //item2
            private RelativeLayout itemLayout1;
            private ImageView userImage1;
            private ImageView recommendIconView1;
            private TextView userName1;
            private TextView userAge1;
            private TextView userCity1;

            private TextView userDesc0;
            private TextView userDesc1;


            //广告项
            private ImageView advertItem;
        }
    }
}
