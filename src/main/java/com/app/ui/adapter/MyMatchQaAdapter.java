/*
 * Shows a user's matching-question records as a list. Each row holds one QaRecord: the question
 * text with all of its answers stacked beneath it, and the answer the user chose drawn in a darker
 * color with its selection icon visible. Records accumulate through setData and are emptied with
 * clear; neither refreshes the list, so callers must call notifyDataSetChanged. getView reuses row
 * views through ViewHolder but inflates a new child view for every answer on each bind. The middle
 * divider is hidden on the first row and the bottom divider is shown only on the last.
 */
package com.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.model.QaAnswer;
import com.app.model.QaQuestion;
import com.app.model.QaRecord;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMatchQaAdapter extends BaseAdapter {

    private Context mContext;
    private List<QaRecord> mList;
    private Drawable drawable;

    public MyMatchQaAdapter(Context context) {
        mContext = context;
        drawable = context.getResources().getDrawable(R.drawable.matching_qa_selected);
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws a
        // drawable only within bounds already set on it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    /**
     * Appends and ignores null, creating the list on the first call.
     */
    public void setData(List<QaRecord> list) {
        if (list != null) {
            if (mList == null) {
                mList = new ArrayList<QaRecord>();
            }
            mList.addAll(list);
        }
    }

    /**
     * Empties the list in place, keeping the same list object for later setData calls.
     */
    public void clear() {
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mList != null && mList.size() > 0 ? mList.size() : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.my_space_new_matching_qa_item, null);
            holder.qaView = (TextView) convertView.findViewById(R.id.matching_qa_question_item);
            holder.mLayout = (LinearLayout) convertView.findViewById(R.id.contain);
            holder.bottomLine = convertView.findViewById(R.id.matching_qa_bottom_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind so a recycled view that was last does not keep its bottom line.
        holder.bottomLine.setVisibility(View.GONE);
        if (mList != null && mList.size() > 0) {

            // The middle divider is looked up by id on each bind rather than cached in the holder.
            if (position == 0) {
                convertView.findViewById(R.id.matching_qa_middle_line).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.matching_qa_middle_line).setVisibility(View.VISIBLE);
            }
            QaRecord qaRecord = mList.get(position);
            QaQuestion qaQuestion = qaRecord.getQaQuestion();
            // Answer views are rebuilt on each bind, so a recycled view keeps no old rows.
            holder.mLayout.removeAllViews();
            // Cleared first so a record without a question shows no stale text.
            holder.qaView.setText("");
            if (qaQuestion != null) {
                holder.qaView.setText(qaQuestion.getText());
                QaAnswer qaAnswern = qaRecord.getAnswer();

                ArrayList<QaAnswer> listQaAnswer = qaQuestion.getListQaAnswer();
                // Answers are listed in the question's own order, and an empty or missing list
                // leaves the container empty.
                if (listQaAnswer != null && listQaAnswer.size() > 0) {
                    for (int i = 0; i < listQaAnswer.size(); i++) {
                        View view = View.inflate(mContext, R.layout.my_space_new_matching_qa_item_a, null);
                        TextView tv = (TextView) view.findViewById(R.id.matching_qa_answers_item);
                        ImageView iv = (ImageView) view.findViewById(R.id.matching_qa_answer_selected_ico);
                        QaAnswer qaAnswer = listQaAnswer.get(i);
                        if (qaAnswer != null) {
                            String qaText = qaAnswer.getText();
                            // An answer with empty text keeps the layout's default text.
                            if (!StringUtils.isEmpty(qaText)) {
                                tv.setText(qaText.trim());
                            }
                            // An answer is marked when its id equals the recorded answer's id. For
                            // example, a record holding answer 2 among answers 1, 2 and 3 marks
                            // only the second view. Unmarked views keep the layout's defaults
                            // because each one is newly inflated.
                            if(qaAnswern != null && qaAnswern.getId() == qaAnswer.getId()){
                                tv.setTextColor(mContext.getResources().getColor(R.color.color_3d3d3d));
                                iv.setVisibility(View.VISIBLE);
                            }
                        }
                        holder.mLayout.addView(view);
                    }

                }
            }
            // Only the final row shows the bottom divider.
            if (position == getCount() - 1) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        TextView qaView;
        LinearLayout mLayout;
        View bottomLine;
    }
}
