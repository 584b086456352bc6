/*
 * Shows a gated praise screen. Until the current user has a completed photo task and an info level
 * of at least 80, a task panel offers a photo upload and a profile-completion screen. Once both
 * tasks are met, judgeInfo requests a praise-user list, or, for gender 1 with QA enabled and a
 * non-empty QA answer, a praise-date list, and shows it through PraiseListAdapter. judgeInfo is
 * re-run on visibility changes, after an upload, and on ChangeInfoEvent or UpdateNewMsgCountEvent.
 * Network results come back through ResponseListener callbacks keyed by API path, and the event
 * methods receive events only between onViewCreated and onDestroyView.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.ChangeInfoEvent;
import com.app.event.MatchingCloseEvent;
import com.app.event.PairingEvent;
import com.app.event.ShowPhotoListEvent;
import com.app.event.ShowSettingIssueEvent;
import com.app.event.UpdateNewMsgCountEvent;
import com.app.model.Image;
import com.app.model.PraiseDate;
import com.app.model.QACfg;
import com.app.model.User;
import com.app.model.UserPraise;
import com.app.model.request.PraiseListRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.PraiseDateListResponse;
import com.app.model.response.PraiseListResponse;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.PraiseDetailsListActivity;
import com.app.ui.adapter.PraiseListAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.dialog.CustomDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class PairingFragment extends MyFragment implements View.OnClickListener, ResponseListener {

    public static final String TAG = "PairingFragment";
    /**
     * The task-panel views are reset to null on each onCreateView, so judgeInfo's lazy lookups
     * find them again in the newly inflated hierarchy.
     */
    private View rootView, pairingTask;
    private HotFixRecyclerView praiseList;
    private PraiseListAdapter praiseListAdapter;
    /**
     * listData is filled by the praise-date response and read by position in the item click
     * handler. listUser is filled by the praise-user response and checked after a
     * MatchingCloseEvent.
     */
    private ArrayList<PraiseDate> listData;
    private ArrayList<UserPraise> listUser;
    private View empty, photoAcc, infoAcc;
    private TextView hintOne, hintTwo;
    private Button pairingUpPhoto, pairingInfo;
    private YYBaseActivity mContext;
    private User currentUser;
    private int gender;
    /**
     * These are only ever set to true, in judgeInfo. Both must be true before any list request is
     * sent, and once met they stay met for this instance.
     */
    private boolean isUpPhotoAcc, isInfoLevelAcc;
    public static final int TAG_UPLOADPHOTO = 0;

    public static PairingFragment newInstance() {
        return new PairingFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the host activity for loading dialogs, drawables and the crop dialog. The cast
        // assumes the host is a YYBaseActivity.
        mContext = (YYBaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh view is inflated every time, so the cached task views are reset here to stop
        // them pointing into an old hierarchy.
        rootView = inflater.inflate(AppResourceIds.Layout.fragment_pairing_layout, container, false);
        pairingTask = photoAcc = infoAcc = null;
        pairingUpPhoto = pairingInfo = null;

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // Both branches end in judgeInfo, because initPairingTaskView only delegates to it.
        if (isVisibleToUser) {
            initPairingTaskView(rootView);
        } else {
            judgeInfo();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is expected to contain an ActionBarFragment child with this id, which gets
        // the screen title.
        ActionBarFragment actionBarFragment = (ActionBarFragment) getChildFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBarFragment.setTitle(getResources().getString(AppResourceIds.StringResourceIds.pairing_title_text));

        initEmptyView(rootView);

        praiseList = (HotFixRecyclerView) rootView.findViewById(AppResourceIds.Id.id_rv_praise_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);

        praiseListAdapter = new PraiseListAdapter(this);
        // Opens details only when the adapter reports view type 2 for its first row;
        // setItemType(2) is what the date-list response sets. Each position is then looked up in
        // listData.
        praiseListAdapter.setOnItemListener(new ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (praiseListAdapter.getItemViewType(0) == 2 && listData != null) {
                    PraiseDate praiseDate = listData.get(position);
                    if (praiseDate != null) {
                        Intent intent = new Intent(YYApplication.getInstance(), PraiseDetailsListActivity.class);
                        // The PraiseDate is passed as an extra under the key
                        // "PraiseDetailsListActivity", so the receiving activity must read that
                        // same key.
                        intent.putExtra("PraiseDetailsListActivity", praiseDate);
                        startActivity(intent);
                    }
                }
            }
        });
        praiseList.setAdapter(praiseListAdapter);
        praiseList.setLayoutManager(layoutManager);
        // Registered with each new view and unregistered in onDestroyView, so a recreated view
        // gets events again.
        EventBusHelper.getInstance().register(this);
    }

    private void initPairingTaskView(View rootView) {

        judgeInfo();

    }

    /**
     * The task views are looked up lazily, then the current user's photo and info level decide how
     * each task is shown. Only when both are met does it request a list; otherwise it logs an
     * analytics event and shows the task panel.
     */
    private void judgeInfo() {
        if (rootView != null) {
            if (pairingTask == null) {
                pairingTask = rootView.findViewById(AppResourceIds.Id.id_rl_pairing_task);
            }
            if (pairingUpPhoto == null) {
                pairingUpPhoto = (Button) rootView.findViewById(AppResourceIds.Id.id_bt_pairing_up_photo);
            }
            if (pairingInfo == null) {
                pairingInfo = (Button) rootView.findViewById(AppResourceIds.Id.id_bt_pairing_perfect_info);
            }
            if (photoAcc == null) {
                photoAcc = rootView.findViewById(AppResourceIds.Id.id_pairing_up_photo_accomplish);
            }
            if (infoAcc == null) {
                infoAcc = rootView.findViewById(AppResourceIds.Id.id_pairing_perfect_info_accomplish);
            }
            // Reads the user fresh on every call, so changes made elsewhere (for example an
            // upload) are picked up. The user is assumed to be non-null.
            currentUser = YYApplication.getInstance().getUser();
            String imageUrl = "";
            // With no image, the URL stays empty and isMain stays 0 before the URL check.
            int isMainPic = 0;
            Image image = currentUser.getImage();
            if (image != null) {
                imageUrl = image.getImageUrl();
                isMainPic = image.getIsMain();
            }
            if (ToastUtil.isValidUrl(imageUrl) && photoAcc != null) {
                // When the image has isMain 10 or its URL contains "headcheck", it gets the
                // check_task background and the flag stays false. Any other valid URL gets
                // accomplish_task and sets the flag. Either way the upload button is disabled and
                // styled as plain grey text, so a photo under check blocks a second upload.
                if ((isMainPic == 10) || imageUrl.contains("headcheck") || imageUrl.endsWith("headcheck.jpg")) {
                    photoAcc.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.check_task));
                } else {
                    photoAcc.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.accomplish_task));
                    isUpPhotoAcc = true;
                }
                if (pairingUpPhoto != null) {
                    pairingUpPhoto.setEnabled(false);
                    pairingUpPhoto.setBackgroundDrawable(null);
                    pairingUpPhoto.setTextColor(Color.parseColor("#747c83"));
                    pairingUpPhoto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                photoAcc.setVisibility(View.VISIBLE);
            } else {
                // The click listener is attached only on this path, and clicks go to this
                // fragment's onClick.
                if (pairingUpPhoto != null) {
                    pairingUpPhoto.setEnabled(true);
                    pairingUpPhoto.setOnClickListener(this);
                }
            }

            // An info level of 80 or more completes this task: 75 keeps the button active, while
            // 80 disables it and shows the done marker.
            if (currentUser.getInfoLevel() >= 80) {
                if (pairingInfo != null) {
                    pairingInfo.setEnabled(false);
                    pairingInfo.setBackgroundDrawable(null);
                    pairingInfo.setTextColor(Color.parseColor("#747c83"));
                    pairingInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                infoAcc.setVisibility(View.VISIBLE);
                isInfoLevelAcc = true;
            } else {
                if (pairingInfo != null) {
                    pairingInfo.setEnabled(true);
                    pairingInfo.setOnClickListener(this);
                }
            }
            // For gender 1 with QA enabled, a non-empty QA answer selects the date list, an empty
            // answer selects the user list, and a null QA config sends no request. Gender 1
            // without QA and gender 0 both get the user list, and any other gender gets nothing.
            if (isInfoLevelAcc && isUpPhotoAcc) {
                gender = currentUser.getGender();
                if (gender == 1) {
                    if (ToastUtil.isQaEnabled()) {
                        QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
                        if (qaCfg != null) {

                            String answer = qaCfg.getAnswer();
                            if (!StringUtils.isEmpty(answer)) {
                                ApiClient.getInstance().getPraiseDateList(PraiseDateListResponse.class, this);
                            } else {
                                PraiseListRequest request = new PraiseListRequest();
                                ApiClient.getInstance().getPraiseList(request, PraiseListResponse.class, this);
                            }
                        }
                    } else {
                        PraiseListRequest request = new PraiseListRequest();
                        ApiClient.getInstance().getPraiseList(request, PraiseListResponse.class, this);
                    }
                } else if (gender == 0) {
                    PraiseListRequest request = new PraiseListRequest();
                    ApiClient.getInstance().getPraiseList(request, PraiseListResponse.class, this);
                }
            } else {
                // Counts each time the task panel blocks the list, then shows the panel.
                UmsAgent.onEvent(YYApplication.getInstance(), "TaskInterceptNumberV2");
                pairingTask.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initEmptyView(View rootView) {
        empty = rootView.findViewById(AppResourceIds.Id.id_rl_empty);
        hintOne = (TextView) rootView.findViewById(AppResourceIds.Id.id_tv_empty_hint_one);
        hintTwo = (TextView) rootView.findViewById(AppResourceIds.Id.id_tv_empty_hint_two);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so events stop once the view is gone.
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResourceIds.Id.id_bt_pairing_up_photo) {
            // Opens the crop dialog, and a non-empty returned path is uploaded at once.
            mContext.showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {
                @Override
                public void onAddImageFinish(final String filePath, Bitmap bitmap) {
                    if (!StringUtils.isEmpty(filePath)) {
                        uploadPhoto(filePath);
                    }
                }
            });
        } else if (id == AppResourceIds.Id.id_bt_pairing_perfect_info) {
            // Opens profile completion with the current user and the marker "from"="TaskInfo". The
            // info task is re-checked through ChangeInfoEvent.
            Intent intent = new Intent(getActivity(), CompleteInfoActivity.class);
            intent.putExtra("userBase", YYApplication.getInstance().getUser());
            intent.putExtra("from", "TaskInfo");
            getActivity().startActivity(intent);
        }
    }

    /**
     * If opening the file throws, the trace is printed and no upload request is sent.
     */
    private void uploadPhoto(String filePath) {
        String fileName = FileUtils.getFileName(filePath);
        try {
            FileInputStream fis = new FileInputStream(new File(filePath));
            UploadImgRequest request = new UploadImgRequest(1, fis, fileName);
            ApiClient.getInstance().uploadImg(request, UploadImgResponse.class, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each dialog shown here is dismissed as the first step of onSuccess or onFailure.
     */
    @Override
    public void onResponeStart(String api) {
        if ("/msg/getPraiseList".equals(api)) {
            mContext.showLoadingDialog("正在加载...");
        } else if ("/msg/praiseDateList".equals(api)) {
            mContext.showLoadingDialog("正在加载...");
        } else if ("/photo/uploadImg".equals(api)) {
            mContext.showLoadingDialog("正在上传...");
        }
    }

    @Override
    public void onLoading(String api, long count, long current) {

    }

    @Override
    public void onSuccess(String api, Object response) {
        mContext.dismissLoadingDialog();
        if ("/msg/getPraiseList".equals(api)) {
            if (response instanceof PraiseListResponse) {
                // Only a null list shows the empty view. A non-null empty list still shows the
                // RecyclerView, with no rows.
                listUser = ((PraiseListResponse) response).getListUser();
                if (listUser == null) {
                    setEmptyView(getResources().getString(AppResourceIds.StringResourceIds.pairing_empty_one_text),
                            getResources().getString(AppResourceIds.StringResourceIds.pairing_empty_two_text));
                } else {
                    empty.setVisibility(View.GONE);
                    if (pairingTask != null) {
                        pairingTask.setVisibility(View.GONE);
                    }
                    praiseList.setVisibility(View.VISIBLE);
                    // Type 1 marks user mode and type 2 marks date mode; the item click handler
                    // relies on type 2.
                    praiseListAdapter.setItemType(1);
                    praiseListAdapter.setListUser(listUser);

                    praiseListAdapter.notifyDataSetChanged();
                }
            }
        } else if ("/msg/praiseDateList".equals(api)) {
            if (response instanceof PraiseDateListResponse) {
                listData = ((PraiseDateListResponse) response).getListData();
                if (listData == null) {
                    setEmptyView(getResources().getString(AppResourceIds.StringResourceIds.pairing_empty_one_text),
                            getResources().getString(AppResourceIds.StringResourceIds.pairing_empty_two_text));
                } else {
                    empty.setVisibility(View.GONE);
                    if (pairingTask != null) {
                        pairingTask.setVisibility(View.GONE);
                    }
                    praiseList.setVisibility(View.VISIBLE);
                    praiseListAdapter.setItemType(2);
                    praiseListAdapter.setDateList(listData);
                    praiseListAdapter.notifyDataSetChanged();
                }
            }
        } else if ("/photo/uploadImg".equals(api)) {
            if (response instanceof UploadImgResponse) {
                UmsAgent.onEvent(YYApplication.getInstance(), "TaskPhotoNumber");

                // Stores the thumbnail URL in preferences and puts the new image on the
                // application user, then shows dialog type 24 with the image.
                Image image = ((UploadImgResponse) response).getImage();
                if (image != null) {
                    YYApplication application = YYApplication.getInstance();
                    AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
                    if (application != null) {
                        User user = application.getUser();
                        if (user != null) {
                            user.setImage(image);
                            application.setUser(user);
                        }
                    }
                    CustomDialog.obtainWithValue(24, image).showIfNotAdded(getChildFragmentManager());
                }

                // Re-runs the task check so the photo task picks up the new image.
                judgeInfo();
            }
            // Cancels the upload task whether or not the response had the expected type.
            ApiClient.getInstance().forceCancelTask(this, api);
        }
    }

    /**
     * Hides the task panel and the list and shows the empty view. The second hint is underlined
     * across its full length, and tapping it posts a PairingEvent.
     */
    private void setEmptyView(String hintOneText, String hintTwoText) {
        pairingTask.setVisibility(View.GONE);
        praiseList.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        hintOne.setText(hintOneText);
        SpannableString spannable = new SpannableString(hintTwoText);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannable.setSpan(underlineSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.getInstance().post(new PairingEvent());
            }
        });
        hintTwo.setText(spannable);
    }

    @Override
    public void onFailure(String api, Throwable error, int errorCode, String msg) {
        // Shows a toast only when the server sent a message. A failed upload also has its task
        // cancelled, and only when that message is non-empty.
        mContext.dismissLoadingDialog();
        if (!StringUtils.isEmpty(msg)) {
            if ("/msg/getPraiseList".equals(api)) {
                ToastUtil.showToast(msg);
            } else if ("/msg/praiseDateList".equals(api)) {
                ToastUtil.showToast(msg);
            } else if ("/photo/uploadImg".equals(api)) {
                ApiClient.getInstance().forceCancelTask(this, api);
                ToastUtil.showToast(msg);
            }
        }
    }

    public void onEventMainThread(MatchingCloseEvent event) {
        if (event != null) {
            int index = event.getPosition();
            // Removes the row at the event's position. The empty check then reads this fragment's
            // listUser, the list handed to the adapter through setListUser.
            praiseListAdapter.removeListUser(index);
            if (listUser != null && listUser.size() <= 0) {
                setEmptyView("收到的赞已经全部回复了哦~", "快去给她们点赞吧");
            }
        }
    }

    public void onEventMainThread(ShowSettingIssueEvent event) {
        if (event != null) {
            ArrayList<String> imgList = event.getList();
            if (imgList != null && imgList.size() > 0) {
                // Opens dialog type 22 only when the event carries at least one image entry.
                CustomDialog.obtainWithValue(22, imgList).showIfNotAdded(getChildFragmentManager());
            }
        }
    }


    public void onEventMainThread(ShowPhotoListEvent event) {
        if (event != null) {
            if (praiseList != null) {
                // The list is hidden until the date-list response arrives. A non-null response
                // makes it visible again in date mode.
                praiseList.setVisibility(View.GONE);
            }
            ApiClient.getInstance().getPraiseDateList(PraiseDateListResponse.class, PairingFragment.this);
        }
    }

    public void onEventMainThread(UpdateNewMsgCountEvent event) {
        if (event != null) {
            int tabId = event.getTabId();
            int msgCount = event.getMsgCount();
            HomeActivity activity = (HomeActivity) getActivity();
            // Reacts only while the host's current tab is HOME_TAB_NEAR_BY and the event names
            // that same tab. The cast assumes the host is a HomeActivity.
            if (activity != null && activity.getCurrentTabId() == HomeActivity.HOME_TAB_NEAR_BY) {
                if (tabId == HomeActivity.HOME_TAB_NEAR_BY) {
                    if (msgCount > 0) {
                        judgeInfo();
                        // Posts a count of 0 for the same tab. When this method receives it,
                        // msgCount > 0 fails, so the repost does not trigger judgeInfo again.
                        EventBusHelper.getInstance().post(new UpdateNewMsgCountEvent(HomeActivity.HOME_TAB_NEAR_BY, 0));
                    }
                }
            }
        }
    }

    public void onEventMainThread(ChangeInfoEvent event) {
        if (event != null) {
            // Profile data may have changed, so both tasks are re-evaluated and the list may be
            // requested.
            judgeInfo();
        }
    }
}
