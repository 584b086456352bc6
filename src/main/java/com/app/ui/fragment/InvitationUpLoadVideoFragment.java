/*
 * Shows the invitation video step. With stored status "7" the button starts a recording activity;
 * any other status goes straight to initAlready, the view with the uploaded photo, its number, and
 * the video's play and flower counts and rankings. Every displayed value is read from
 * AppPreferences in initData, which runs in onViewCreated after the fragment registers on the
 * event bus. The recording result comes back as an EventVideoUser event; onEventMainThread then
 * builds the uploaded view and sets isSucceed, which decides in onBackPressed whether
 * InvitationFenEvent is posted. The host is registered as ConditionShowTagHost while the view
 * exists.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.listener.ConditionShowTagHost;
import com.app.event.EventVideoUser;
import com.app.event.InvitationFenEvent;
import com.app.model.TaskCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.prefs.AppPreferences;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

public class InvitationUpLoadVideoFragment extends MyFragment {
    /**
     * Host activity cast in onCreate; used to start the recorder, read resources and finish.
     */
    private YYBaseActivity mActivity;
    /**
     * Placeholder decoded in initData and passed into both bitmap slots of the image listener.
     */
    private Bitmap bitmap;
    /**
     * Only "7" shows the record button; every other value opens the uploaded view directly.
     */
    private String status;
    private String number;
    private ConditionShowTagHost showTag;
    private RelativeLayout uploadVideo;
    private RelativeLayout photoAlready;
    private ImageView photoClose;
    private ImageView uploadPhoto;
    private TextView uploadPhotoNumber;
    private Button search;
    private TextView videoPlayNumber;
    private TextView videoPlayRanking;
    private TextView videoFlowerNumber;
    private TextView videoFlowerRanking;
    private RelativeLayout invitationAlreadyUpgrade;
    /**
     * Counts and rankings are kept as the plain strings stored in preferences; the rankings only
     * get a text prefix when shown.
     */
    private String playNum;
    private String playRanking;
    private String flowerNum;
    private String flowerRanking;
    /**
     * Value of the isShowVideo preference as read by the latest initAlready.
     */
    private boolean hasShownVideoUpgrade;
    /**
     * Set once a recording result event arrives and never reset, so a single success applies to
     * every later back press of this instance.
     */
    private boolean isSucceed;

    public static InvitationUpLoadVideoFragment newInstance() {
        Bundle bundle = new Bundle();
        InvitationUpLoadVideoFragment fragment = new InvitationUpLoadVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host implements ConditionShowTagHost.
        showTag = (ConditionShowTagHost) activity;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (YYBaseActivity) getActivity();
        // Registration happens in onViewCreated and unregistration in onDestroyView, so a
        // recreated view gets the record result again.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(
                AppResourceIds.Layout.invitation_upload_video, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showTag != null) {
            showTag.setConditionShowTag(this);
        }
        // initData runs after registration and before initView, because initView branches on
        // status.
        EventBusHelper.getInstance().register(this);
        initData();
        initView(view);
    }
    /**
     * 初始化数据
     * */
    private void initData(){
        // Preferences are read again on each view creation, so a recreated view shows the latest
        // stored values.
        bitmap = BitmapFactory.decodeResource(mActivity.getResources(),
                AppResourceIds.Drawable2.personage_space_photo_bg);
        status = AppPreferences.getInstance().readString("InvitationStatus");
        number = AppPreferences.getInstance().readString("InvitationNumber");
        playNum = AppPreferences.getInstance().readString("InvitationPlayNum");
        flowerNum = AppPreferences.getInstance().readString("InvitationFlowerNum");
        flowerRanking = AppPreferences.getInstance().readString("InvitationFlowerRanking");
        playRanking = AppPreferences.getInstance().readString("InvitationPlayRanking");
    }
    /**
     * 初始化视图
     * */
    private void initView(View view){
        uploadVideo = (RelativeLayout) view.findViewById(AppResourceIds.Id.invitation_upload_video);
        Button uploadVideoControl = (Button) view.findViewById(AppResourceIds.Id.invitation_upload_video_control);
        photoAlready = (RelativeLayout) view.findViewById(AppResourceIds.Id.id_invitation_upload_photo_already);
        photoClose = (ImageView) view.findViewById(AppResourceIds.Id.id_invitation_upload_photo_close);
        uploadPhoto = (ImageView) view.findViewById(AppResourceIds.Id.id_invitation_upload_photo);
        TextView uploadPhotoHint = (TextView) view.findViewById(AppResourceIds.Id.invitation_upload_photo_already_hint_one);
        uploadPhotoNumber = (TextView) view.findViewById(AppResourceIds.Id.id_invitation_upload_photo_number);
        search = (Button) view.findViewById(AppResourceIds.Id.invitation_already_search);
        videoPlayNumber = (TextView) view.findViewById(AppResourceIds.Id.invitation_upload_video_play_number);
        videoPlayRanking = (TextView) view.findViewById(AppResourceIds.Id.invitation_upload_video_play_ranking);
        videoFlowerNumber = (TextView) view.findViewById(AppResourceIds.Id.invitation_upload_video_flower_number);
        videoFlowerRanking = (TextView) view.findViewById(AppResourceIds.Id.invitation_upload_video_flower_ranking);
        invitationAlreadyUpgrade = (RelativeLayout) view.findViewById(AppResourceIds.Id.invitation_already_upgrade);
        // With status "7" the upload layout stays in place; the switch to the uploaded view
        // happens only through onEventMainThread.
        if(status.equals("7")){
            uploadVideoControl.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    startTranscribeVideo();
                }
            });
        }else{
            initAlready();
        }
        
    }
    /**
     * 启动视频录制
     * */
    private void startTranscribeVideo() {
        // Starts the recorder by class name within this app's package, passing extras type=1 and
        // from set to this class's simple name.
        Intent intent = new Intent();
        intent.setClassName(
                YYApplication.getInstance().getPackageName(),
                "com.yy.video.RecordVideoActivity");
        intent.putExtra("type", 1);
        intent.putExtra("from",
                InvitationUpLoadVideoFragment.class.getSimpleName());
        // Started without a result callback; the outcome arrives as an EventVideoUser on the bus.
        mActivity.startActivity(intent);
    }
    /**
     * 再次上传到视图
     * */
    private void initAlready(){
        // Sets isShowInvitation to 2 on the in-memory config's TaskCfg when both the config and
        // the task config exist; nothing is written to preferences here.
        GetConfigInfoResponse response = YYApplication.getInstance()
                .getConfigInfo();
        if(response != null){
            TaskCfg taskCfg = response.getTaskCfg();
            if(taskCfg != null){
                taskCfg.setIsShowInvitation(2);
            }
        }
        videoPlayNumber.setText(playNum);
        videoFlowerNumber.setText(flowerNum);
        // The prefix has five characters, so index 4 is the colon and the span colors the colon
        // plus the ranking; for playRanking "12" the text has length 7 and the span covers indexes
        // 4 to 7.
        SpannableString playRank = new SpannableString("播放排名:"+playRanking);
        ForegroundColorSpan foreColr = new ForegroundColorSpan(Color.parseColor("#bd2994"));
        playRank.setSpan(foreColr, 4, playRank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        videoPlayRanking.setText(playRank);
        // Same layout for the flower ranking, colored from the colon to the end.
        SpannableString flowerRank = new SpannableString("鲜花排名:"+flowerRanking);
        ForegroundColorSpan foreColrs = new ForegroundColorSpan(Color.parseColor("#bd2994"));
        flowerRank.setSpan(foreColrs, 4, flowerRank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        videoFlowerRanking.setText(flowerRank);
        // The re-upload hint stays until it is tapped once; the tap saves isShowVideo and hides
        // it, and every later build hides it directly.
        hasShownVideoUpgrade = AppPreferences.getInstance().readBoolean("isShowVideo", false);
        if(!hasShownVideoUpgrade){
            invitationAlreadyUpgrade.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    AppPreferences.getInstance().saveBoolean("isShowVideo", true);
                    invitationAlreadyUpgrade.setVisibility(View.GONE);
                }
            });
        }else{
            invitationAlreadyUpgrade.setVisibility(View.GONE);
        }
        // URL stored under InvitationImgUrl by the photo upload step.
        String path = AppPreferences.getInstance().readString("InvitationImgUrl");
        uploadVideo.setVisibility(View.GONE);
        photoAlready.setVisibility(View.VISIBLE);
        // Close only finishes; unlike search and back, it posts no InvitationFenEvent.
        photoClose.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        if (!StringUtils.isEmpty(path)) {
            // The target size is the ImageView's current width and height; the placeholder fills
            // both bitmap slots.
            YYApplication.getInstance().getMemoryImageLoader()
                    .loadImage(path,
                            ImageListeners.createImageListener(
                                    uploadPhoto, bitmap,
                                    bitmap), uploadPhoto
                                    .getWidth(),
                            uploadPhoto.getHeight(), false);
         }
        uploadPhotoNumber.setText(String.format(mActivity.getResources().getString(AppResourceIds.StringResourceIds.invitation_upload_photo_number), number));
        // Search posts InvitationFenEvent and then finishes.
        search.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                EventBusHelper.getInstance().post(new InvitationFenEvent());
                mActivity.finish();
            }
        });
    }
    /**
     * 视频录制完成后显示已上传视图
     * */
    public void onEventMainThread(EventVideoUser req) {
        // A null event is ignored; otherwise the uploaded view is built from the values initData
        // read when the view was created, without reading them again.
        if (req != null) {
            initAlready();
            isSucceed = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted only in status "7" and only after a recording succeeded in this
        // session.
        if(status.equals("7")){
            if(isSucceed){//判断是否在视频页面上传提交成功,成功则执行
                EventBusHelper.getInstance().post(new InvitationFenEvent());
            }
        }
        // The host registration is cleared and the activity finished whatever the status.
        if (showTag != null) {
            showTag.setConditionShowTag(null);
        }
        mActivity.finish();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (showTag != null) {
            showTag.setConditionShowTag(null);
        }
        // Matches the register call in onViewCreated, so each view lifetime holds exactly one
        // registration.
        EventBusHelper.getInstance().unregister(this);
    }
}
