/*
 * Shows a vertical list of question strings passed in by the launching activity and returns the
 * one the user taps. onCreate reads the list from the "Assistant" bundle extra into the assistant
 * field. initView then hands that same list to an AssistantAdapter and registers a
 * TempOnClickListener. Tapping either button of a row reaches that listener with the row position,
 * which looks up the string, returns it as the "result" extra with RESULT_OK and finishes. The
 * adapter and the activity share one list object, so adapter positions index straight into
 * assistant.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.AppResourceIds;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.BaseRecyclerAdapter;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

/**
 * 帮助选择问题
 */
public class AssistantQuestionActivity extends YYBaseActivity {


    /**
     * Question texts from the caller. It stays null when the intent has no "Assistant" bundle;
     * then the list shows no rows and taps do nothing.
     */
    private ArrayList<String> assistant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.assistant_question_activity_layout);
        // The action bar is a fragment inside the layout, so it can only be found after
        // setContentView.
        ActionBarFragment actionBar = (ActionBarFragment) this.getSupportFragmentManager().findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBar.setTitle("选择问题");
        actionBar.setLeftButton(AppResourceIds.Drawable2.btn_back, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The caller must put a Bundle under the key "Assistant" that itself holds a string list
        // under the same key. A missing bundle leaves assistant null.
        Bundle extra = getIntent().getBundleExtra("Assistant");
        if (extra != null) {
            assistant = extra.getStringArrayList("Assistant");
        }

        // Runs after assistant is read, so the adapter receives the loaded list rather than null.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        RecyclerView id_rv_question_list = (RecyclerView) findViewById(AppResourceIds.Id.id_rv_question_list);
        id_rv_question_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AssistantAdapter assistantAdapter = new AssistantAdapter(this);
        // Passes the list reference itself, so the adapter and the click handler below index the
        // same list.
        assistantAdapter.setData(assistant);
        id_rv_question_list.setAdapter(assistantAdapter);
        assistantAdapter.setmOnClickListener(new TempOnClickListener() {
            @Override
            public void onClick(View view, int poststion) {
                // Guards the null-list case; with a null list getItemCount returns 0, so no row
                // exists to be tapped.
                if (assistant != null) {
                    String item = assistant.get(poststion);
                    Intent intent = new Intent();
                    // The caller reads the chosen text from the "result" extra in its
                    // onActivityResult.
                    intent.putExtra("result",item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Binds each string to a row of two buttons: a numbering label and the question text. Both
     * buttons select the question.
     */
    class AssistantAdapter extends BaseRecyclerAdapter {
        private AssistantQuestionActivity mContext;
        private ArrayList<String> mList;

        public AssistantAdapter(AssistantQuestionActivity context) {
            this.mContext = context;
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of failing.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (mList != null) {
                String string = mList.get(position);
                if (holder instanceof AssistantHolder) {
                    final AssistantHolder assistantHolder = (AssistantHolder) holder;
                    assistantHolder.question.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnClickListener != null) {
                                mOnClickListener.onClick(v, position);
                            }
                        }
                    });
                    // Tapping the number forwards to the question button, so both buttons end up
                    // in the same selection callback.
                    assistantHolder.code.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            assistantHolder.question.performClick();
                        }
                    });
                    // Gives both buttons a pressed look at once. ACTION_DOWN switches text color
                    // and background to the pressed style, and ACTION_UP or ACTION_CANCEL restores
                    // the normal style, so the pair highlights together whichever one is touched.
                    assistantHolder.question.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                                assistantHolder.code.setTextColor(Color.parseColor("#747c83"));
                                assistantHolder.code.setBackgroundResource(AppResourceIds.Drawable2.assistant_question_text_bg_shape);
                                assistantHolder.question.setTextColor(Color.parseColor("#747c83"));
                                assistantHolder.question.setBackgroundResource(AppResourceIds.Drawable2.assistant_question_text_bg_shape);
                            }
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                assistantHolder.code.setTextColor(Color.parseColor("#71c3c8"));
                                assistantHolder.code.setBackgroundResource(AppResourceIds.Drawable2.assistant_question_text_click_bg_shape);
                                assistantHolder.question.setTextColor(Color.parseColor("#71c3c8"));
                                assistantHolder.question.setBackgroundResource(AppResourceIds.Drawable2.assistant_question_text_click_bg_shape);
                            }
                            // Returning false leaves the event unconsumed, so the button still
                            // handles it and fires its click listener.
                            return false;
                        }
                    });
                    // Mirror of the listener above, so touching the number also highlights the
                    // question.
                    assistantHolder.code.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                                assistantHolder.code.setTextColor(Color.parseColor("#747c83"));
                                assistantHolder.code.setBackgroundResource(AppResourceIds.Drawable2.assistant_question_text_bg_shape);
                                assistantHolder.question.setTextColor(Color.parseColor("#747c83"));
                                assistantHolder.question.setBackgroundResource(AppResourceIds.Drawable2.assistant_question_text_bg_shape);
                            }
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                assistantHolder.code.setTextColor(Color.parseColor("#71c3c8"));
                                assistantHolder.code.setBackgroundResource(AppResourceIds.Drawable2.assistant_question_text_click_bg_shape);
                                assistantHolder.question.setTextColor(Color.parseColor("#71c3c8"));
                                assistantHolder.question.setBackgroundResource(AppResourceIds.Drawable2.assistant_question_text_click_bg_shape);
                            }
                            return false;
                        }
                    });
                    // Numbering is one-based: position 0 shows "1、" and position 4 shows "5、".
                    // Empty strings skip setting any text.
                    if (!StringUtils.isEmpty(string)) {
                        String code = (position + 1) + "、";
                        assistantHolder.code.setText(code);
                        assistantHolder.question.setText(string);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(mContext, AppResourceIds.Layout.assistant_adapter_layout, null);
            return new AssistantHolder(view);
        }

        /**
         * Keeps the given reference. A null list is allowed and means no rows.
         */
        public void setData(ArrayList<String> data) {
            this.mList = data;
        }

        /**
         * Set by the activity after setAdapter. A click that arrives while it is null is ignored
         * by the check in onBindViewHolder.
         */
        private TempOnClickListener mOnClickListener;

        public void setmOnClickListener(TempOnClickListener onClickListener) {
            this.mOnClickListener = onClickListener;
        }


    }

    /**
     * Callback for a row tap, carrying the clicked view and the adapter position.
     */
    interface TempOnClickListener {
        void onClick(View view, int postion);
    }

    /**
     * Holds the two buttons of one row. For a null view the lookups are skipped, which leaves both
     * fields null.
     */
    class AssistantHolder extends BaseViewHolder {
        public Button question;
        public Button code;

        public AssistantHolder(View itemView) {
            super(itemView);
            if (itemView != null) {
                question = (Button) itemView.findViewById(AppResourceIds.Id.id_assistant_question_text);
                code = (Button) itemView.findViewById(AppResourceIds.Id.d_assistant_question_code);
            }

        }
    }
}
