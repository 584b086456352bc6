/*
 * Shows one random question at a time from a list fetched on open, and lets the user answer it
 * with an image upload, a voice screen or a video screen, for up to three questions. The list
 * request carries the launch intent's flags as entryType. Its success callback fills mListMsg,
 * sets the step count and picks a random mIndex. Every answer path reads the question at mIndex. A
 * success for any other url, or an AccomplishTaskEvent, goes through onQuestionCompleted, which
 * drops that question and picks another until the step count is reached. Skipping or finishing
 * opens the home screen, and onDestroy may also open the registration-success screen.
 */
package com.yy.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.event.AccomplishTaskEvent;
import com.app.model.CheckInMsg;
import com.app.model.request.GetNewInfoQRequest;
import com.app.model.request.UploadCheckInFileRequest;
import com.app.model.response.GetNewInfoQResponse;
import com.app.model.response.UploadCheckInFileResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.FemaleRegSuccessActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.UpLoadVoiceActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.renmevo.yyhl.R;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 女性的个性资料页面
 */
public class GirlPersonalityInfoActivity extends YYBaseActivity implements View.OnClickListener,
        ResponseListener {

    private ActionBarFragment mInputInfoBarFragment;// 标题栏
    private TextView tvQuestion;
    private TextView tvChangeQuestion;
    private LinearLayout llImage;
    private LinearLayout llVoice;
    private LinearLayout llVideo;
    /**
     * Size of mListMsg, kept in step with removals in onQuestionCompleted and used as the bound
     * for every random pick.
     */
    private int questionNum = 0;// 问题总数
    /**
     * Starts equal to questionNum when the list loads and drops by one per completion; once it is
     * below 2, the change-question link is hidden.
     */
    private int dataNum = 0;// 剩余的数据数
    /**
     * Replaced by the server's list on success; onQuestionCompleted removes answered entries from
     * it.
     */
    private List<CheckInMsg> mListMsg;

    /**
     * Taken from the launch intent's flags in request(). Values 1 and 2 log different analytics
     * event names, other values log nothing, and 1 also decides the extra screen in onDestroy.
     */
    private int entryType;//用户进入该页面的方式
    /**
     * Index into mListMsg of the question on screen; every answer path reads the question id or
     * text at this index.
     */
    private int mIndex = 0;
    /**
     * Number of questions to answer before leaving: the list size, capped at 3.
     */
    private int mTotalNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girl_personality_info);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // AccomplishTaskEvent only while this screen exists.
        EventBusHelper.getInstance().register(this);
        UmsAgent.onViewEvent(mContext, "enterGirlPersonalityInfoActivity");

        initInputInfoBar();
        findViews();
        // Besides sending the request, request() sets entryType, which onClick and onDestroy read.
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        // The registration-success screen opens only when this resource flag is set, the stored
        // gender tag is 1 and entryType is 1. Because the check runs in onDestroy, it follows
        // skipping, finishing or any other close.
        if (getResources().getBoolean(R.bool.yyw_video_main_girl_info)) {
            if (AppPreferences.getInstance().getTagGender() == 1) {
                if (entryType == 1) {//从注册入口过来
                    Intent intent = new Intent(mContext, FemaleRegSuccessActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    private void request() {
        mListMsg = new ArrayList<CheckInMsg>();
        // The launch intent's flags serve as the entry type and are also sent with the question
        // request.
        entryType = getIntent().getFlags();
        GetNewInfoQRequest request = new GetNewInfoQRequest(entryType);
        ApiClient.getInstance().getNewInfoQ(request, GetNewInfoQResponse.class, this);
    }

    /**
     * 初始化标题栏
     */
    private void initInputInfoBar() {
        mInputInfoBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
                R.id.info_bar_fragment);
        // Skip goes straight to the home screen without completing any question; the onDestroy
        // check still runs afterwards.
        mInputInfoBarFragment.setRightButton("跳过", new ActionBarFragment.RightClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.onEvent(mContext, "clickSkipGirlPersonalityInfoActivity");
                Intent intent = new Intent(mContext, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        mInputInfoBarFragment.setRightPadding(0, 0, 40, 0);
        mInputInfoBarFragment.setTitleBackgroundColor(Color.parseColor("#71c3c8"));
        mInputInfoBarFragment.setTitle("个性资料");
    }

    private void findViews() {
        tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvChangeQuestion = (TextView) findViewById(R.id.tv_change_question);
        // Hidden until the response shows at least two questions to switch between.
        tvChangeQuestion.setVisibility(View.INVISIBLE);

        llImage = (LinearLayout) findViewById(R.id.ll_upload_image);
        llVoice = (LinearLayout) findViewById(R.id.ll_upload_voice);
        llVideo = (LinearLayout) findViewById(R.id.ll_upload_video);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_change_question) {
            UmsAgent.onEvent(mContext, "clickChangeQuestion");
            // Picks any index below questionNum, so the same question can come up again.
            mIndex = new Random().nextInt(questionNum);
            tvQuestion.setText(mListMsg.get(mIndex).getMsg());

        } else if (id == R.id.ll_upload_image) {
            if (entryType == 1) {
                UmsAgent.onEvent(mContext, "clickRegisterUploadImage");
            } else if (entryType == 2) {
                UmsAgent.onEvent(mContext, "clickLoginUploadImage");
            }
            showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {
                @Override
                public void onAddImageFinish(String imagePath, Bitmap bitmap) {
                    // An empty path means no image was chosen, so nothing is uploaded.
                    if (StringUtils.isEmpty(imagePath)) {
                        return;
                    }

                    String imgName = FileUtils.getFileName(imagePath);
                    // The upload is tied to the question that was on screen when the image was
                    // picked.
                    final long msgId = mListMsg.get(mIndex).getId();
                    try {
                        showLoadingDialog("正在上传...");
                        FileInputStream fin = new FileInputStream(new File(imagePath));
                        // Sends type 1 with the file stream. The result arrives in onSuccess or
                        // onFailure, and any success whose url is not the question list counts as
                        // a completed question.
                        ApiClient.getInstance().uploadCheckInFile(
                                new UploadCheckInFileRequest("", msgId, 1, fin, imgName, 0, 0L),
                                UploadCheckInFileResponse.class, GirlPersonalityInfoActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (id == R.id.ll_upload_voice) {
            if (entryType == 1) {
                UmsAgent.onEvent(mContext, "clickRegisterUploadVoice");
            } else if (entryType == 2) {
                UmsAgent.onEvent(mContext, "clickLoginUploadVoice");
            }
            final long msgId = mListMsg.get(mIndex).getId();
            Intent intent = new Intent(mContext, UpLoadVoiceActivity.class);
            // The voice screen receives the question id, its text and this class's simple name as
            // the source.
            intent.putExtra("msgId", msgId);
            intent.putExtra("from", GirlPersonalityInfoActivity.class.getSimpleName());
            intent.putExtra("data", mListMsg.get(mIndex).getMsg());
            startActivity(intent);

        } else if (id == R.id.ll_upload_video) {
            if (entryType == 1) {
                UmsAgent.onEvent(mContext, "clickRegisterUploadVideo");
            } else if (entryType == 2) {
                UmsAgent.onEvent(mContext, "clickLoginUploadVideo");
            }
            final long msgId = mListMsg.get(mIndex).getId();
            Intent intent = new Intent();
            // The video screen is named by a string and gets only the question id and source name,
            // not the question text.
            intent.setClassName(mContext, "com.yy.video.RecordVideoActivity");
            intent.putExtra("from", GirlPersonalityInfoActivity.class.getSimpleName());
            intent.putExtra("msgId", msgId);
            startActivity(intent);
        }
    }

    /**
     * Compared with the url passed to onSuccess to tell the question-list reply apart from upload
     * replies.
     */
    private static final String getNewInfoQ = "/setting/getNewInfoQ";

    @Override
    public void onResponeStart(String url) {

    }

    @Override
    public void onLoading(String url, long total, long current) {

    }

    @Override
    public void onSuccess(String url, Object object) {
        if (getNewInfoQ.equals(url) && object instanceof GetNewInfoQResponse) {
            GetNewInfoQResponse response = (GetNewInfoQResponse) object;
            mListMsg = response.getListMsg();
            questionNum = mListMsg.size();
            dataNum = questionNum;
            // With fewer than two questions there is nothing to switch to, so the change link
            // stays hidden.
            if (questionNum < 2) {
                tvChangeQuestion.setVisibility(View.INVISIBLE);
            } else {
                tvChangeQuestion.setVisibility(View.VISIBLE);
            }

            // An empty list makes the three answer areas unclickable and hides the question text.
            if (questionNum > 0) {
                llImage.setClickable(true);
                llVideo.setClickable(true);
                llVoice.setClickable(true);
                tvQuestion.setVisibility(View.VISIBLE);
                mIndex = new Random().nextInt(questionNum);
                tvQuestion.setText(mListMsg.get(mIndex).getMsg());
            } else {
                llImage.setClickable(false);
                llVideo.setClickable(false);
                llVoice.setClickable(false);
                tvQuestion.setVisibility(View.INVISIBLE);
            }
            // At most three questions are asked. For example, 5 questions give mTotalNum 3 and the
            // title 个性资料(1/3), 2 questions give (1/2), and none gives (1/0).
            if (questionNum > 3) {
                mTotalNum = 3;
            } else {
                mTotalNum = questionNum;
            }
            mInputInfoBarFragment.setTitle("个性资料(1/" + mTotalNum + ")");
        } else {
            ToastUtil.showToast("上传成功");
            onQuestionCompleted();
        }

    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String content) {
        // Closes the loading dialog and shows the server's message; the current question stays on
        // screen.
        dismissLoadingDialog();
        ToastUtil.showToast(content);

    }

    /**
     * A completion posted on the event bus advances the same way as an upload success.
     */
    public void onEventMainThread(AccomplishTaskEvent event) {
        onQuestionCompleted();
    }

    /**
     * Counts finished questions; compared against mTotalNum to decide when to leave.
     */
    private int completeCount;

    /**
     * Advances one step. With mTotalNum 3, completions 1 and 2 set the title to (2/3) and (3/3),
     * remove the answered question and show a random remaining one; the third completion opens the
     * home screen and finishes.
     */
    private void onQuestionCompleted() {
        dismissLoadingDialog();
        completeCount++;
        dataNum--;
        if (completeCount >= mTotalNum) {
            startActivity(new Intent(mContext, HomeActivity.class));
            finish();

        } else {
            if (dataNum < 2) {
                tvChangeQuestion.setVisibility(View.INVISIBLE);
            }
            mInputInfoBarFragment.setTitle("个性资料(" + (completeCount + 1) + "/" + mTotalNum + ")");
            // Removal comes before the new random pick, so questionNum matches the list size and
            // the answered question cannot be chosen again.
            mListMsg.remove(mIndex);
            questionNum--;
            mIndex = new Random().nextInt(questionNum);
            tvQuestion.setText(mListMsg.get(mIndex).getMsg());
        }
    }
}
