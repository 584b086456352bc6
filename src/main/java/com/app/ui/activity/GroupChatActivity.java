/*
 * Runs a timed group question screen. Startup reads the wait time, names and per-question wait
 * times from the launching intent. It also starts handler loops that raise a shown person count
 * and cycle rows of status text. Each SendQuestionSucceedEvent adds a question bubble and a
 * countdown bubble to the question area. It then runs three timers of equal length, and when they
 * finish, a reveal animation lets the user ask again. Message boxes that arrive through the event
 * bus are appended to the main list, and other events mark or remove entries or open dialogs. One
 * Handler carries every repeating task, and onDestroy clears it and unregisters from the bus.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.event.DeleteLikePersonEvent;
import com.app.event.GoQuizEvent;
import com.app.event.HeartEnergyEvent;
import com.app.event.NewFemaleMsgBoxEvent;
import com.app.event.PerfectStateEvent;
import com.app.event.SendQuestionSucceedEvent;
import com.app.event.ShowBottomEvent;
import com.app.event.UpLoadingHeadPortraitEvent;
import com.app.event.UpdateNumberEvent;
import com.app.db.MessageStore;
import com.app.net.ApiClient;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.model.ExamineMessage;
import com.app.model.FemaleMsgBox;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.DelMaleUserRequest;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.GroupChatMainAdapter;
import com.app.ui.adapter.PersonStateAdapter;
import com.app.widget.BubbleView;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.RoundProgressBar;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.HeartEnergyDialog;
import com.app.widget.dialog.loveEnergyDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

/**
 * 群聊界面
 */
public class GroupChatActivity extends YYBaseActivity implements View.OnClickListener{

    private Button groupChatClose; // 关闭按钮
    private TextView groupChatPersonNumber, groupChatNewMessage; // 当前人数, 新消息提醒TextView
    private RelativeLayout chatPerson; // 人数区域
    private HotFixRecyclerView groupChatMain; // 内容展示RecyclerView
    private GroupChatMainAdapter groupChatMainAdapter; // groupChatMain适配器
    private ScrollView groupChatScroll; // 提问区域的ScrollView
    /**
     * Kept as a field because the send-success handler falls back to its "data" extra once the
     * list of per-question wait times runs out.
     */
    private Intent intent;
    private User mUser;
    /**
     * bitmap is the default round avatar, used as placeholder and error image for the user's
     * question bubble. chatBgBitmap is the page background decoded from the app directory and is
     * applied only when it is non-null.
     */
    private Bitmap bitmap, chatBgBitmap;
    /**
     * A plain rectangle filled with #7f000000, a half-transparent black. setBitmap layers it over
     * a blurred image.
     */
    private GradientDrawable gradientDrawable;
    /**
     * Created on the UI thread in initData, so every post runs on the main thread.
     * bubbleViewRunnable, numberRunnable and updateAdapterData all share it, and onDestroy removes
     * everything from it at once.
     */
    private Handler acquireQaHandler;
    private RoundProgressBar idProCountDown;
    /**
     * valueAnimator drives the countdown ring and waitAnimator counts the waiting number down.
     * Both last waitTime minutes. GoQuizEvent uses valueAnimator.isRunning() to decide whether
     * another question may be asked.
     */
    private ValueAnimator valueAnimator, waitAnimator;
    /**
     * waitTime is in minutes, since it is multiplied by 60 for seconds and by 60000 for
     * milliseconds. respondPersonNumber sums the sizes of all received message-box batches and is
     * saved on exit. waitPersonNumber is the random start of the waiting count. currQuestionIndex
     * is zero-based and shown plus one.
     */
    private int waitTime, personNumber, respondPersonNumber, waitPersonNumber, currQuestionIndex;
    private String currQuestion;
    private ArrayList<String> listName;
    private ArrayList<ExamineMessage> examineMessages;
    /**
     * Status phrases. Each name from the intent gets one of them, picked at random, so several
     * names can share the same phrase.
     */
    private ArrayList<String> randomState = new ArrayList<String>();
    private LinearLayout groupChatQuestion;
    /**
     * These point into the most recent countdown bubble. The CountDownTimer's onFinish and the
     * reveal animation change these views, so each new question replaces them.
     */
    private TextView imageView, questionItemText, questionItemBg;

    private CountDownTimer countDownTimer;
    private Button questionsButton; // 立即提问按钮
    /**
     * Per-question wait times in minutes, taken from the front one per sent question. Example: [3,
     * 5] gives 3 minutes for the first question, 5 for the second, then the "data" extra.
     */
    private ArrayList<Integer> integerArrayListExtra;
    private DialogFragment dialogFragment;

    /**
     * Set once HeartEnergyEvent arrives. From then on numberRunnable stops posting
     * UpdateNumberEvent to the heart energy dialog.
     */
    private boolean isHeartEnergyDismiss;
    private BubbleView bubbleView;
    private HotFixRecyclerView personStateList;
    private PersonStateAdapter personStateAdapter;
    /**
     * examineIndex is the next ExamineMessage to add to the status list. endNumber is the target
     * for the shown count and growthNumber its current value. growthIndex counts the growth steps,
     * starting at 1, and selects each step's increment range.
     */
    private int examineIndex, endNumber, growthNumber, growthIndex = 1;

    /**
     * Starts a bubble animation sized to the view's current width and height. ShowBottomEvent
     * starts this loop, after layout, so the size is known by then.
     */
    Runnable bubbleViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (bubbleView != null) {
                bubbleView.startAnimation(bubbleView.getWidth(), bubbleView.getHeight());
            }
            // Reposts itself every 3 seconds with no stop condition. Only
            // removeCallbacksAndMessages in onDestroy ends the loop.
            acquireQaHandler.postDelayed(bubbleViewRunnable, 3000L);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_layout);
        // Paired with unregister in onDestroy. The onEventMainThread methods below are the
        // handlers this registration delivers to.
        EventBusHelper.getInstance().register(this);
        // Must run before assignViews, which posts numberRunnable on acquireQaHandler and reads
        // endNumber; initData creates both. assignViews also applies chatBgBitmap.
        initData(); // 初始化数据
        assignViews();
    }

    private void initData() {
        intent = getIntent();
        if(intent != null) {
            // Defaults to 5 minutes when the launching intent carries no "data" extra.
            waitTime = intent.getIntExtra("data", 5);
            listName = intent.getStringArrayListExtra("userBase");
            integerArrayListExtra = intent.getIntegerArrayListExtra("listQuestionTime");
        }
        mUser = YYApplication.getInstance().getUser();
        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.summon_woman_user_round_icon_default);
        personNumber = AppPreferences.getInstance().readInt("RandomPersonNumber", 0);
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#7f000000"));
        currQuestionIndex = AppPreferences.getInstance().getCurrQuestionIndex();
        String findFilePath = FileUtils.joinPath(FileUtils.getAppDir(mContext).getAbsolutePath(), "/chatBgImg");
        // Sampled to roughly a 720x1280 target so a large background file is not decoded at full
        // size.
        chatBgBitmap = BitmapUtils.decodeSampledPath(findFilePath, 720, 1280, false);
        if(Logger.enabled) Logger.log("findFilePath: " + findFilePath + ", chatBgBitmap " + chatBgBitmap);
        acquireQaHandler = new Handler();
        examineMessages = new ArrayList<ExamineMessage>();
        randomState.add("正在输入...");
        randomState.add("正在浏览你的照片...");
        randomState.add("正在查看你的资料...");
        randomState.add("查看了你的介绍");
        // Builds one ExamineMessage per name, in intent order. If the name list is missing or
        // empty, examineMessages stays empty and the status loop has nothing to add.
        if(listName != null && listName.size() > 0) {
            for(int i = 0; i < listName.size(); i++) {
                String pickRandom = ToastUtil.pickRandom(randomState);
                String name = listName.get(i);
                ExamineMessage examineMessage = new ExamineMessage();
                examineMessage.setName(name);
                examineMessage.setState(pickRandom);
                examineMessages.add(examineMessage);
            }
        }
        // Target for the rising person count, drawn from the 81 to 149 range. numberRunnable stops
        // once growthNumber reaches or passes it.
        endNumber = ToastUtil.randomInt(81, 149);
    }

    /**
     * 初始化控件
     */
    private void assignViews() {
        // Shown right away. numberRunnable keeps the count inside it in sync through
        // UpdateNumberEvent until HeartEnergyEvent sets isHeartEnergyDismiss.
        HeartEnergyDialog.newInstance().show(getSupportFragmentManager(), "HeartEnergyDialog");
        acquireQaHandler.post(numberRunnable);
        // The content frame's first child is the root of the inflated layout, and the decoded
        // background replaces that root's background.
        ViewGroup decorFiewGroup =  (ViewGroup) findViewById(android.R.id.content);
        View childAt = decorFiewGroup.getChildAt(0);
        if(childAt != null && chatBgBitmap != null) {
            childAt.setBackgroundDrawable(new BitmapDrawable(chatBgBitmap));
        }
        groupChatClose = (Button) findViewById(R.id.group_chat_close); // 关闭
        groupChatClose.setOnClickListener(this);
        groupChatPersonNumber = (TextView) findViewById(R.id.group_chat_person_number); // 当前聊天中人数
        groupChatNewMessage = (TextView) findViewById(R.id.group_chat_new_message); // 新消息提醒
        groupChatNewMessage.setOnClickListener(this);
        chatPerson = (RelativeLayout) findViewById(R.id.group_chat_person);
        groupChatMain = (HotFixRecyclerView) findViewById(R.id.group_chat_main);
        groupChatMain.addOnScrollListener(groupChatMainOnScrollListener);
        groupChatMain.addItemDecoration(groupChatMainItemDecoration);
        groupChatMain.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        groupChatMainAdapter = new GroupChatMainAdapter(this);
        groupChatMain.setAdapter(groupChatMainAdapter);
        groupChatMainAdapter.notifyDataSetChanged();
        groupChatScroll = (ScrollView) findViewById(R.id.group_chat_scroll);
        // Action 1 is MotionEvent.ACTION_UP. On release, a scroll to the bottom is posted so the
        // question area snaps back to its newest item. Returning false lets the ScrollView still
        // handle the touch itself.
        groupChatScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == 1) {
                    groupChatScroll.post(new Runnable() {
                        @Override
                        public void run() {
                            groupChatScroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
                return false;
            }
        });
        groupChatQuestion = (LinearLayout) findViewById(R.id.group_chat_question);
        int bottom = groupChatQuestion.getBottom();
        // Needs groupChatQuestion assigned first, because the new button is added to it as its
        // last child.
        initQuestionView();

        bubbleView = ((BubbleView) findViewById(R.id.id_bv_bubble));
        personStateList = ((HotFixRecyclerView) findViewById(R.id.id_rv_look_you_list));
        // Adds a 15dp gap above every status row except the first.
        personStateList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildPosition(view) != 0) {
                    outRect.top = ToastUtil.dpToPx(15.0F);
                }
            }
        });
        personStateList.setLayoutManager(new LinearLayoutManager(YYApplication.getInstance(), LinearLayoutManager.VERTICAL, false));
        personStateAdapter = new PersonStateAdapter(YYApplication.getInstance());
        personStateList.setAdapter(personStateAdapter);
        // Starts the status-row loop. The first non-empty NewFemaleMsgBoxEvent removes it and
        // hides this list.
        acquireQaHandler.post(updateAdapterData);
    }
    
    private void initQuestionView() {
        // Built in code, not the layout, and added last to the question area. The first
        // SendQuestionSucceedEvent removes the area's last child, which is this button at that
        // point.
        this.questionsButton = new Button(getApplicationContext());
        questionsButton.setText("立即提问");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ToastUtil.dpToPx(300.0F), ToastUtil.dpToPx(45.0F));
        // Gravity value 1 is Gravity.CENTER_HORIZONTAL, centring the 300x45dp button.
        layoutParams.gravity = 1;
        layoutParams.topMargin = ToastUtil.dpToPx(10.0F);
        questionsButton.setLayoutParams(layoutParams);
        questionsButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.praise_submit_select));
        // With no user, the click does nothing. If the user has no Image, or an Image whose URL is
        // not empty, it opens HeadPortraitStateActivity with "data" 1. An Image with an empty URL
        // opens the question dialog instead.
        questionsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mUser != null) {
                    Image image = mUser.getImage();
                    if(image != null) {
                        if (!ToastUtil.isEmpty(image.getImageUrl())) {
                            Intent intent = new Intent(mContext, HeadPortraitStateActivity.class);
                            intent.putExtra("data", 1);
                            startActivity(intent);
                        } else {
                            showQuestionDialog();
                        }
                    } else {
                        Intent intent = new Intent(mContext, HeadPortraitStateActivity.class);
                        intent.putExtra("data", 1);
                        startActivity(intent);
                    }
                }
            }
        });
        groupChatQuestion.addView(questionsButton);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.group_chat_close) { // 关闭
            showExitDialog();
        } else if(id == R.id.group_chat_new_message) { // 新消息提醒
            // Scrolls toward the end of the list and hides the new-message hint, the same state
            // the scroll listener reaches when the last item becomes visible.
            groupChatMain.smoothScrollToPosition(groupChatMainAdapter.getItemCount());
            groupChatNewMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the URL through the disk image loader at width by width. The result is blurred and
     * then layered under the shared half-transparent overlay as the layout's background.
     */
    private void setBitmap(final LinearLayout imageView, String imageUrl, final int width, int height) {
        YYApplication.getInstance().getDiskImageLoader().get(imageUrl, new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Prints only errors whose message is empty, preferring the cause's stack trace
                // when there is one.
                if(error != null && StringUtils.isEmpty(error.getMessage())) {
                    Throwable throwable = error.getCause();
                    if(throwable != null) {
                        throwable.printStackTrace();
                    } else {
                        error.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer container, boolean immediate) {
                if(container != null) {
                    Bitmap bitmap = container.getBitmap();
                    if(bitmap != null) {
                        Bitmap blurBitmap = BitmapUtils.fastBlur(bitmap);
                        Drawable[] drawables = {
                                new BitmapDrawable(blurBitmap),
                                gradientDrawable
                        };
                        LayerDrawable layerDrawable = new LayerDrawable(drawables);
                        imageView.setBackgroundDrawable(layerDrawable);
                    }
                }
            }
        }, width, width);
    }
    
    private void showQuestionDialog() {
        // The question texts are stored as one object under "listQuestionText". If it is not an
        // ArrayList, or is empty, no dialog is shown.
        Object savedQuestionText = AppPreferences.getInstance().readObject("listQuestionText");
        if(savedQuestionText instanceof ArrayList) {
            ArrayList<String> questionList = (ArrayList<String>) savedQuestionText;
            if (questionList.size() > 0) {
                Resources resources = YYApplication.getInstance().getResources();
                // currQuestionIndex + 1 is the one-based number of the next question.
                // showIfNotAdded keeps the same dialog from being stacked on repeated calls.
                CustomDialog titleDialog = CustomDialog.obtainWithTitle(19, questionList, currQuestionIndex + 1, resources.getString(R.string.girl_edit_text_hint), 2);
                titleDialog.showIfNotAdded(getSupportFragmentManager());
            }
        }
    }
    
    // 发送问题成功
    public void onEventMainThread(SendQuestionSucceedEvent event) {
        // Reacts only to page type 2 with a positive type. It re-reads the question index and text
        // from preferences, where the sending side keeps them.
        if (event != null && event.getPageType() == 2 && event.getType() > 0) {
            currQuestionIndex = AppPreferences.getInstance().getCurrQuestionIndex();
            currQuestion = AppPreferences.getInstance().getCurrQuestion();
            // Removes the last child, so earlier question bubbles stay as history. Example:
            // [button] becomes [Q1, C1] after the first send; the second send drops C1, giving
            // [Q1, Q2, C2].
            View childAt = groupChatQuestion.getChildAt(groupChatQuestion.getChildCount() - 1);
            if(childAt != null) {
                groupChatQuestion.removeView(childAt);
            }
            // remove(0) consumes the list, so each question uses its own wait time. Once the list
            // is empty, every later question uses the intent's "data" value, default 5.
            if(integerArrayListExtra != null && integerArrayListExtra.size() > 0) {
                waitTime = integerArrayListExtra.remove(0);
            } else {
                waitTime = intent.getIntExtra("data", 5);
            }
            // Start value for the waiting count, drawn from 30 to 60, which waitAnimator runs down
            // to 0.
            waitPersonNumber = ToastUtil.randomInt(30, 60);
            // 当前提问消息

            View inflate = View.inflate(getApplicationContext(), R.layout.group_chat_question_item_layout, null);
            TextView questionItemPhoto = (TextView) inflate.findViewById(R.id.question_item_photo);
            // Avatar choice: a non-empty image URL goes through the memory loader. Otherwise, if
            // hasImage holds, the path stored in preferences is used, loaded as a URL when it
            // starts with "http" and decoded as a local file otherwise. Every remaining case uses
            // the default bitmap.
            if(mUser != null) {
                Image image = mUser.getImage();
                if(image != null) {
                    String uri = image.getImageUrl();
                    if(ToastUtil.isNotEmpty(uri)) {
                        YYApplication.getInstance().getMemoryImageLoader().get(uri,
                                ImageListeners.createImageListener(questionItemPhoto, bitmap, bitmap),
                                questionItemPhoto.getWidth(), questionItemPhoto.getHeight(), true);
                    } else{
                        if(ToastUtil.hasImage(image)) {
                            // 读取图片
                            String path = AppPreferences.getInstance().getImageUrl();
                            if(!StringUtils.isEmpty(path)) {
                                if(path.startsWith("http") || path.startsWith("https")) {
                                    YYApplication.getInstance().getMemoryImageLoader().get(path,
                                            ImageListeners.createImageListener(questionItemPhoto, bitmap, bitmap),
                                            questionItemPhoto.getWidth(), questionItemPhoto.getHeight(), true);
                                } else {
                                    int width = questionItemPhoto.getWidth();
                                    int height = questionItemPhoto.getHeight();
                                    Bitmap decodeSampledPath = BitmapUtils.decodeSampledPath(path, width, height);
                                    questionItemPhoto.setBackgroundDrawable(new BitmapDrawable(decodeSampledPath));
                                }
                            } else {
                                questionItemPhoto.setBackgroundDrawable(new BitmapDrawable(bitmap));
                            }
                        } else {
                            questionItemPhoto.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        }
                    }
                } else {
                    questionItemPhoto.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            } else {
                questionItemPhoto.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
            TextView textView = (TextView) inflate.findViewById(R.id.question_item_text);
            textView.setText(currQuestion);
            groupChatQuestion.addView(inflate);
            // 问题展示消息
            View questionInflate = View.inflate(getApplicationContext(), R.layout.group_chat_question_item_layout, null);
            this.idProCountDown = (RoundProgressBar) questionInflate.findViewById(R.id.id_pro_count_down);
            idProCountDown.setVisibility(View.VISIBLE);
            idProCountDown.setMax(waitTime * 60);

            this.imageView = (TextView) questionInflate.findViewById(R.id.question_item_photo);
            GradientDrawable drawableList = new GradientDrawable();
            // 编辑背景颜色
            drawableList.setShape(1);
            drawableList.setSize(ToastUtil.dpToPx(27.0F), ToastUtil.dpToPx(27.0F));
            drawableList.setColor(Color.parseColor("#3e3f3e"));
            imageView.setBackgroundDrawable(drawableList);
            imageView.setText(String.valueOf(1 + currQuestionIndex));
            this.questionItemText = (TextView) questionInflate.findViewById(R.id.question_item_text);
            this.questionItemBg = (TextView) questionInflate.findViewById(R.id.question_item_bg);
            groupChatQuestion.addView(questionInflate);
            // Posted so the new children have been measured. The scroll area's height becomes
            // content height plus 42dp, capped at 150dp. Example: 80dp of content gives 122dp, and
            // 130dp gives 172dp, capped to 150dp.
            groupChatQuestion.post(new Runnable() {

                @Override
                public void run() {
                    int height = groupChatQuestion.getMeasuredHeight();
                    if(height > 0) {
                        ViewGroup.LayoutParams layoutParams = groupChatScroll.getLayoutParams();
                        if(layoutParams == null) {
                            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        }
                        int dpToPx = height + ToastUtil.dpToPx(42.0F);
                        if(dpToPx > ToastUtil.dpToPx(150.0F)) {
                            dpToPx = ToastUtil.dpToPx(150.0F);
                        }
                        layoutParams.height = dpToPx;
                        groupChatScroll.setLayoutParams(layoutParams);
                        groupChatScroll.postInvalidate();
                    }
                }
            });
            // Posted after the layout change so the scroll reaches the newly added countdown
            // bubble.
            groupChatScroll.post(new Runnable() {
                @Override
                public void run() {
                    groupChatScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            startCountDown();
        }
    }

    private void startCountDown() {
        // Runs linearly from waitTime*60 down to 0 over waitTime minutes, so the value falls by
        // about one per second. The ring shows elapsed seconds. Example: waitTime 5, after 2
        // minutes the value is 180 and the progress is 120 of 300.
        this.valueAnimator = ValueAnimator.ofInt(waitTime * 60, 0);
        valueAnimator.setDuration(waitTime * 60000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if(idProCountDown != null) {
                    idProCountDown.setProgress(waitTime * 60 - value);
                }
            }
        });
        // Counts the waiting number down to 0 over the same duration. Each value is formatted into
        // the question_item_text string and rendered as HTML.
        this.waitAnimator = ValueAnimator.ofInt(waitPersonNumber, 0);
        waitAnimator.setDuration(waitTime * 60000);
        waitAnimator.setInterpolator(new LinearInterpolator());
        waitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer)animation.getAnimatedValue();
                String content = String.format(getString(R.string.question_item_text), String.valueOf(value));
                questionItemText.setText(Html.fromHtml(content));
            }
        });
        // Has the same length as both animators, and only onFinish acts. It swaps the countdown UI
        // for the reveal of questionItemBg.
        this.countDownTimer = new CountDownTimer(waitTime * 60000, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) { // 不做处理

            }

            @Override
            public void onFinish() {
                // Hides the count text and ring, and restyles the number as 13dp text on a 28dp
                // light oval. It then shows questionItemBg and reveals it.
                questionItemText.setVisibility(View.GONE);
                idProCountDown.setVisibility(View.GONE);
                GradientDrawable imageViewBgDrawable = new GradientDrawable();
                imageViewBgDrawable.setShape(GradientDrawable.OVAL);
                imageViewBgDrawable.setSize(ToastUtil.dpToPx(28.0F), ToastUtil.dpToPx(28.0F));
                imageViewBgDrawable.setColor(Color.parseColor("#ccffffff"));
                imageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                imageView.setTextColor(YYApplication.getInstance().getResources().getColor(R.color.main_text_color));
                imageView.setBackgroundDrawable(imageViewBgDrawable);
                imageView.postInvalidate();
                questionItemBg.setVisibility(View.VISIBLE);
                // The cast relies on question_item_bg having a ClipDrawable background, which the
                // layout must provide.
                ClipDrawable questionItemBgBackground = (ClipDrawable)questionItemBg.getBackground();
                startClipDrawableSchedule(questionItemBgBackground);
            }
        };
        // All three are started together so the timer's onFinish lines up with both animators
        // reaching zero.
        this.countDownTimer.start();
        valueAnimator.start();
        waitAnimator.start();
    }

    /**
     * Reveals the clip over one second. ClipDrawable levels run from 0 to 10000, so animating 0 to
     * 100 and multiplying by 100 ends fully shown.
     */
    private void startClipDrawableSchedule(final ClipDrawable clipDrawable) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(1000L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator2) {
                int value = (Integer) valueAnimator2.getAnimatedValue();
                clipDrawable.setLevel(value * 100);
            }
        });
        // The bubble becomes clickable only after the reveal ends. Its click routing matches the
        // ask button's.
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                questionItemBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mUser != null) {
                            Image image = mUser.getImage();
                            if(image != null) {
                                if (!ToastUtil.isEmpty(image.getImageUrl())) {
                                    Intent intent = new Intent(mContext, HeadPortraitStateActivity.class);
                                    intent.putExtra("data", 1);
                                    startActivity(intent);
                                } else {
                                    showQuestionDialog();
                                }
                            } else {
                                Intent intent = new Intent(mContext, HeadPortraitStateActivity.class);
                                intent.putExtra("data", 1);
                                startActivity(intent);
                            }
                        }
                    }
                });
                groupChatScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        valueAnimator.start();
    }

    /**
     * Removes the list entries whose user id matches the event's box. It then lowers the saved
     * "RandomPersonNumber" by one per event, however many entries matched.
     */
    public void onEventMainThread(DeleteLikePersonEvent event) {
        if (event != null) {
            FemaleMsgBox femaleMsgBox = event.getFemaleMsgBox();
            if(groupChatMainAdapter != null) {
                ArrayList<FemaleMsgBox> data = groupChatMainAdapter.getData();
                if (data != null && femaleMsgBox != null) {
                    // This reads femaleMsgBox only after the condition above has checked it for
                    // null.
                    String id = femaleMsgBox.getUserBase().getId();
                    for (int i = 0; i < data.size(); i ++) {
                        FemaleMsgBox remove = data.get(i);
                        if (remove.getUserBase().getId().equals(id)) {
                            data.remove(remove);
                        }
                    }
                    groupChatMainAdapter.notifyDataSetChanged();
                    AppPreferences.getInstance().saveInt("RandomPersonNumber", AppPreferences.getInstance().readInt("RandomPersonNumber", 0) - 1);
                }
                // Deletion by uid runs even when the adapter data is null: the local store entry
                // is deleted and the server is asked to delete the user. The empty callback and
                // null listeners mean both results are ignored.
                if (femaleMsgBox != null) {
                    String uid = femaleMsgBox.getUid();
                    if (!StringUtils.isEmpty(uid)) {
                        MessageStore.getInstance().deleteFemaleMsgBox(uid, new MessageStore.SaveCallback() {
                            @Override
                            public void onSaveOk() {

                            }
                        });
                        ApiClient.getInstance().delMaleUser(new DelMaleUserRequest(uid), null, null);
                    }
                }
                // Shown whenever the adapter exists, whether or not a box was found or removed.
                ToastUtil.showToast("你的绝世好脚法，已将他踢出！");
            }
        }
    }

    /**
     * The first non-empty batch ends the status-row loop and hides that list, so the main list
     * takes over.
     */
    public void onEventMainThread(NewFemaleMsgBoxEvent event) {
        if(event != null) {
            ArrayList<FemaleMsgBox> listFemaleMsgBox = event.getListFemaleMsgBox();
            if (listFemaleMsgBox != null && listFemaleMsgBox.size() > 0) {
                acquireQaHandler.removeCallbacks(updateAdapterData);
                personStateList.setVisibility(View.GONE);
                respondPersonNumber = respondPersonNumber + listFemaleMsgBox.size();
                LinearLayoutManager linearLayout = (LinearLayoutManager) groupChatMain.getLayoutManager();
                // Read before the new data is added, so "was at the bottom" describes the old
                // list. Example: with 10 items and position 9 visible, it scrolls down. With
                // position 6 visible, the hint appears instead. An empty list does neither.
                int findLastVisiblePosition = linearLayout.findLastVisibleItemPosition();
                int itemCount = groupChatMainAdapter.getItemCount();
                if (groupChatMainAdapter != null) {
                    groupChatMainAdapter.addData(listFemaleMsgBox);
                    groupChatMainAdapter.notifyDataSetChanged();
                }
                if (itemCount > 0) {
                    if (findLastVisiblePosition == (itemCount - 1)) {
                        groupChatMain.smoothScrollToPosition(groupChatMainAdapter.getItemCount());
                    } else {
                        groupChatNewMessage.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Type 1 opens the question dialog after the head-portrait flow reports back.
     */
    public void onEventMainThread(UpLoadingHeadPortraitEvent event) {
        if(event != null && event.getType() == 1) {
            showQuestionDialog();
        }
    }
    /**
     * Sets perfect state 1 on every entry whose user id equals the event's id, then redraws the
     * whole list.
     */
    public void onEventMainThread(PerfectStateEvent event) {
        if(event != null) {
            if(groupChatMainAdapter != null) {
                ArrayList<FemaleMsgBox> data = groupChatMainAdapter.getData();
                if(data != null) {
                    for(int i = 0; i < data.size(); i++) {
                        FemaleMsgBox remove = data.get(i);
                        if(remove.getUserBase().getId().equals(event.getId())) {
                            remove.setPerfectState(1);
                        }
                    }
                    groupChatMainAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A positive type acts like a tap on the ask button. Any other type opens the dialog only once
     * the countdown animator has stopped. Before the first question valueAnimator is null, so
     * nothing happens.
     */
    public void onEventMainThread(GoQuizEvent event) {
        if(event != null) {
            if(event.getType() > 0) {
                if(questionsButton != null) {
                    questionsButton.performClick();
                }
            } else {
                if(valueAnimator != null) {
                    if(!valueAnimator.isRunning()) {
                        showQuestionDialog();
                    } else {
                        ToastUtil.showToast("时间到了，才可以继续提问哦");
                    }
                }
            }
        }
    }

    // 显示爱心能量弹窗
    public void onEventMainThread(HeartEnergyEvent event) {
        if(event != null) {
            // Stops numberRunnable from posting count updates from here on.
            isHeartEnergyDismiss = true;
            loveEnergyDialog.newInstance().show(getSupportFragmentManager(), "loveEnergyDialog");
        }
    }

    /**
     * Shows the bottom controls and close button. Once the bubble view is laid out, it sets up its
     * hearts and starts the 3-second bubble loop. It then taps the ask button for the user.
     */
    public void onEventMainThread(ShowBottomEvent event) {
        if(event != null) {
            groupChatScroll.setVisibility(View.VISIBLE);
            chatPerson.setVisibility(View.VISIBLE);
            groupChatClose.setVisibility(View.VISIBLE);
            bubbleView.post(new Runnable() {
                @Override
                public void run() {
                    if(bubbleView != null) {
                        bubbleView.reset();
                        bubbleView.setDuration(2000);
                        bubbleView.setHeartSize(ToastUtil.dpToPx(38.0F));
                        bubbleView.setMaxHeartNum(4);
                    }
                    acquireQaHandler.post(bubbleViewRunnable);
                }
            });
            questionsButton.performClick();
        }
    }

    /**
     * Confirm-exit dialog. Exit saves the respond count, clears stored questions, calls
     * exitPerfect, and opens AchievementActivity before finishing. Cancel only dismisses.
     */
    private void showExitDialog() {
        dialogFragment = CommonDiaLog.newInstance(5,
                new String[]{
                getString(R.string.dialog_yy_hint),
                "你的他也许就在下一秒出现，确定此时退出吗？",
                "",
                "退出",
                "取消"
        }, new CommonDiaLog.OnDialogClickListener() {

            @Override
            public void onClickOk() {
                AppPreferences.getInstance().saveInt("RespondPersonNumber", respondPersonNumber);
                AppPreferences.getInstance().clearQuestions();
                ApiClient.getInstance().exitPerfect();
                Intent intent = new Intent(getApplicationContext(), AchievementActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onClickCancal() {
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Adds the ExamineMessages one by one in intent order. Once all are shown, each run moves the
     * first row to the end, so the rows cycle.
     */
    private Runnable updateAdapterData = new Runnable() {
        @Override
        public void run() {
            if(personStateAdapter != null && examineMessages != null && examineIndex < examineMessages.size()) {
                ExamineMessage message = examineMessages.get(examineIndex);
                if(message != null) {
                    personStateAdapter.addData(message, personStateAdapter.getItemCount(), true);
                    personStateList.smoothScrollToPosition(personStateAdapter.getItemCount());
                    examineIndex = examineIndex + 1;
                }
            } else {
                if(personStateAdapter != null && examineMessages != null) {
                    ArrayList<ExamineMessage> data = personStateAdapter.getData();
                    if(data != null && data.size() > 0) {
                        ExamineMessage examineMessage = data.remove(0);
                        personStateAdapter.addData(examineMessage, personStateAdapter.getItemCount(), false);
                        personStateList.smoothScrollToPosition(personStateAdapter.getItemCount());
                    } else {
                        acquireQaHandler.removeCallbacks(updateAdapterData);
                    }
                }
            }

            // Reposts itself every 2 seconds. NewFemaleMsgBoxEvent and onDestroy remove it from
            // the handler.
            acquireQaHandler.postDelayed(this, 2000L);
        }
    };
    /**
     * Raises the shown count in shrinking random steps: step 1 adds 6 to 12, and step 9 adds 2 to
     * 4, each 3 to 5 seconds apart. Later steps add 1 to 4 every 5 to 15 seconds.
     */
    private Runnable numberRunnable = new Runnable() {
        @Override
        public void run() {
            // The last step can overshoot. With endNumber 100, a count of 97 plus 4 gives 101, and
            // the next run stops the loop.
            if(growthNumber >= endNumber) {
                acquireQaHandler.removeCallbacks(numberRunnable);
            } else {
                int pickOne = ToastUtil.randomInt(3, 5);
                int addNumber;
                if(growthIndex == 1) {
                    addNumber = ToastUtil.randomInt(6, 12);
                } else if(growthIndex == 2) {
                    addNumber = ToastUtil.randomInt(5, 11);
                } else if(growthIndex == 3) {
                    addNumber = ToastUtil.randomInt(5, 10);
                } else if(growthIndex == 4) {
                    addNumber = ToastUtil.randomInt(4, 9);
                } else if(growthIndex == 5) {
                    addNumber = ToastUtil.randomInt(4, 8);
                } else if(growthIndex == 6) {
                    addNumber = ToastUtil.randomInt(3, 7);
                } else if(growthIndex == 7) {
                    addNumber = ToastUtil.randomInt(3, 6);
                } else if(growthIndex == 8) {
                    addNumber = ToastUtil.randomInt(2, 5);
                } else if(growthIndex == 9) {
                    addNumber = ToastUtil.randomInt(2, 4);
                } else {
                    pickOne = ToastUtil.randomInt(5, 15);
                    addNumber = ToastUtil.randomInt(1, 4);
                }
                growthIndex = growthIndex + 1;
                growthNumber = addNumber + growthNumber;
                groupChatPersonNumber.setText(String.valueOf(growthNumber));
                if(!isHeartEnergyDismiss) {
                    // 同步更新弹窗中的人数
                    EventBusHelper.getInstance().post(new UpdateNumberEvent(growthNumber));
                }
                // Waits pickOne seconds before the next step, so later steps come more slowly.
                acquireQaHandler.postDelayed(numberRunnable, pickOne * 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the application-level polling that feeds NewFemaleMsgBoxEvent and drops its stored
        // boxes before the handlers are detached.
        YYApplication.getInstance().stopFemaleMsgPolling();
        YYApplication.getInstance().clearFemaleMsgBoxes();
        // Passing null removes every pending runnable and message from the shared handler, ending
        // all three loops.
        acquireQaHandler.removeCallbacksAndMessages(null);
        bubbleViewRunnable = null;
        EventBusHelper.getInstance().unregister(this);
        if(groupChatMain != null) {
            groupChatMain.clearOnScrollListeners();
            groupChatMain = null;
        }
        if(valueAnimator != null) {
            // end() jumps the animator to its final value and stops further updates to the ring.
            valueAnimator.end();
            valueAnimator = null;
        }
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Hides the new-message hint once the user scrolls until the last item is visible.
     */
    private RecyclerView.OnScrollListener groupChatMainOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            if (findLastVisibleItemPosition == (groupChatMainAdapter.getItemCount() - 1)) {
                groupChatNewMessage.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Adds a 15dp gap above every chat row except the first, matching the status list.
     */
    private RecyclerView.ItemDecoration groupChatMainItemDecoration = new RecyclerView.ItemDecoration() {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildPosition(view);
            if(position != 0) {
                outRect.top = ToastUtil.dpToPx(15.0F);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so the screen can only be left through the close button and its
        // confirm dialog.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
