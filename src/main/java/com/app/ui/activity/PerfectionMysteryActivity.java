/*
 * Shows three questions from a CheckInMsg list passed in the Intent under "data", each with an
 * answer button that opens a CustomDialog for that entry's id. onCreate registers with the event
 * bus, reads the list, sets up the action bar and finds the three item views. It then binds the
 * items in settingView, which also styles the hint text. The activity closes itself when an
 * AccomplishTaskEvent arrives and unregisters from the bus in onDestroy.
 */
package com.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.event.AccomplishTaskEvent;
import com.app.model.CheckInMsg;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.widget.dialog.CustomDialog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class PerfectionMysteryActivity extends YYBaseActivity {
    private RelativeLayout perfectionMysteryItemOne, perfectionMysteryItemTwo, perfectionMysteryItemThree;
    private TextView perfectionMysteryHint, oneQuestion, twoQuestion, threeQuestion;
    private Button oneAnswer, twoAnswer, threeAnswer;
    /**
     * Entries read from the Intent; only the first three are used, and only when there are at
     * least three.
     */
    private ArrayList<CheckInMsg> stringArrayListExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfection_mystery_layout);
        // This registration is undone in onDestroy, so events stop reaching the activity once it
        // is destroyed.
        EventBusHelper.getInstance().register(this);
        // initData and assignViews must both run before settingView, which reads the list and the
        // views.
        initData();
        initActionBar();
        assignViews();
        settingView();
    }

    private void settingView() {

        // With a null list or fewer than three entries no item is bound: the questions keep their
        // layout text and the answer buttons get no listener, though the hint is still styled
        // below.
        if(stringArrayListExtra != null && stringArrayListExtra.size() >= 3){
            CheckInMsg checkInMsgOne = stringArrayListExtra.get(0);
            if(checkInMsgOne != null){
                String checkInMsg = checkInMsgOne.getMsg();
                if(!StringUtils.isEmpty(checkInMsg)){
                    oneQuestion.setText(checkInMsg);
                }

                // setTag boxes the long id as a Long, which the click handler casts back.
                final long checkin_id = checkInMsgOne.getId();
                oneAnswer.setTag(checkin_id);
                oneAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each answer button calls CustomDialog.obtainWithValue(35, id) with the
                        // entry id from its tag, and adds the question text under "data" as it
                        // reads at click time.
                        CustomDialog dialog = CustomDialog.obtainWithValue(35, (Long)v.getTag());
                        dialog.getArguments().putString("data", oneQuestion != null ? oneQuestion.getText().toString() : "");
                        dialog.showIfNotAdded(getSupportFragmentManager());
                    }
                });
            }

            CheckInMsg checkInMsgTwo =  stringArrayListExtra.get(1);
            // This branch tests checkInMsgTwo, so a null second entry leaves the second item
            // unbound.
            if(checkInMsgTwo != null){
                String checkInMsg = checkInMsgTwo.getMsg();
                if(!StringUtils.isEmpty(checkInMsg)){
                    twoQuestion.setText(checkInMsg);
                }

                final long checkin_id = checkInMsgTwo.getId();
                twoAnswer.setTag(checkin_id);
                twoAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog dialog = CustomDialog.obtainWithValue(35, (Long)v.getTag());
                        dialog.getArguments().putString("data", twoQuestion != null ? twoQuestion.getText().toString() : "");
                        dialog.showIfNotAdded(getSupportFragmentManager());
                    }
                });
            }
            CheckInMsg checkInMsgThree = stringArrayListExtra.get(2);
            // Same as above: the null test is on the third entry.
            if(checkInMsgThree != null){
                String checkInMsg = checkInMsgThree.getMsg();
                if(!StringUtils.isEmpty(checkInMsg)){
                    threeQuestion.setText(checkInMsg);
                }

                final long checkin_id = checkInMsgThree.getId();
                threeAnswer.setTag(checkin_id);
                threeAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog dialog = CustomDialog.obtainWithValue(35, (Long)v.getTag());
                        dialog.getArguments().putString("data", threeQuestion != null ? threeQuestion.getText().toString() : "");
                        dialog.showIfNotAdded(getSupportFragmentManager());
                    }
                });
            }

        }

        // The first four characters of the hint get color #434c53 and a size of 12 dip; the string
        // must have at least four characters, or setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.perfection_mystery_hint_text));
        ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(Color.parseColor("#434c53"));//设置颜色
        builder.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        builder.setSpan(absoluteSizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        perfectionMysteryHint.setText(builder);
    }

    private void assignViews(){
        // The three items share one sub-layout, so the question, answer and award views are looked
        // up inside each item, where their shared ids resolve to that item's own views.
        perfectionMysteryItemOne = (RelativeLayout)findViewById(R.id.perfection_mystery_item_one);
        oneQuestion = ((TextView)perfectionMysteryItemOne.findViewById(R.id.perfection_mystery_question));
        oneAnswer = (Button)perfectionMysteryItemOne.findViewById(R.id.perfection_mystery_answer);
        ((TextView)perfectionMysteryItemOne.findViewById(R.id.perfection_mystery_integral)).setText(Html.fromHtml(getResources().getString(R.string.perfection_mystery_award)));

        perfectionMysteryItemTwo = (RelativeLayout)findViewById(R.id.perfection_mystery_item_two);
        twoQuestion = ((TextView)perfectionMysteryItemTwo.findViewById(R.id.perfection_mystery_question));
        twoAnswer = (Button)perfectionMysteryItemTwo.findViewById(R.id.perfection_mystery_answer);
        ((TextView)perfectionMysteryItemTwo.findViewById(R.id.perfection_mystery_integral)).setText(Html.fromHtml(getResources().getString(R.string.perfection_mystery_award)));

        perfectionMysteryItemThree = (RelativeLayout)findViewById(R.id.perfection_mystery_item_three);
        threeQuestion = ((TextView)perfectionMysteryItemThree.findViewById(R.id.perfection_mystery_question));
        threeAnswer = (Button)perfectionMysteryItemThree.findViewById(R.id.perfection_mystery_answer);
        ((TextView)perfectionMysteryItemThree.findViewById(R.id.perfection_mystery_integral)).setText(Html.fromHtml(getResources().getString(R.string.perfection_mystery_award)));

        perfectionMysteryHint = (TextView)findViewById(R.id.perfection_mystery_hint);
    }

    private void initActionBar() {
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.info_bar_fragment);
        // The action bar's back button finishes the activity.
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener(){
            @Override
            public void onClick(View v) {
                PerfectionMysteryActivity.this.finish();
            }
        });
        actionBarFragment.setTitleBackgroundColor(Color.parseColor("#71c3c8"));
        actionBarFragment.setTitle("丰富自我");

    }

    private void initData() {
        // The cast is unchecked; a missing extra leaves the list null, which settingView handles
        // by binding nothing.
        stringArrayListExtra = (ArrayList<CheckInMsg>) getIntent().getSerializableExtra("data");
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AccomplishTaskEvent event) {
        if (null != event) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }
}
