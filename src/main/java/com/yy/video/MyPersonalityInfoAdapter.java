/*
 * Shows CheckInMsg questions in an adapter-backed list, where each row shows the question text and
 * an answer button. A tap on the button reports the row's view and position to the ClickCallBack
 * given at construction. setData replaces the list and refreshes the view, and getView reuses
 * convertView unless its ViewHolder's needInflate flag is set.
 */
package com.yy.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.model.CheckInMsg;
import com.renmevo.yyhl.R;

import java.util.ArrayList;
import java.util.List;

public class MyPersonalityInfoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CheckInMsg> mylist;
    private LayoutInflater mInflater;
    private ClickCallBack back;

    public MyPersonalityInfoAdapter(Context context, ClickCallBack back) {
        this.context = context;
        this.back = back;
        mylist = new ArrayList<CheckInMsg>();
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<CheckInMsg> splist) {
        // The cast means callers must pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.mylist = (ArrayList<CheckInMsg>) splist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public Object getItem(int pos) {
        return mylist.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The row position is used as the item id.
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CheckInMsg checkInMsg = (CheckInMsg) getItem(position);
        View view = null;
        ViewHolder holder = null;

        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_personality_info, parent, false);
            setViewHolder(view);
        } else {
            ViewHolder tag = (ViewHolder) convertView.getTag();
            // A holder flagged needInflate forces a fresh row. setViewHolder always clears the
            // flag, so only code elsewhere can set it.
            if (tag.needInflate) {
                view = mInflater.inflate(R.layout.item_personality_info, parent, false);
                setViewHolder(view);
            } else {
                view = convertView;
            }

        }

        holder = (ViewHolder) view.getTag();

        holder.tvQuestion.setText(checkInMsg.getMsg());

        // 立即回答
        final View finalConvertView = view;
        // The listener is replaced on every bind, so a reused view reports its current position
        // and not the one it was first built for.
        holder.btImmediateAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back.click(finalConvertView, position);

            }

        });
        return view;
    }

    private void setViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.tvQuestion = (TextView) view.findViewById(R.id.tv_item_question);
        holder.btImmediateAnswer = (Button) view.findViewById(R.id.bt_immediate_answer);
        holder.needInflate = false;
        view.setTag(holder);
    }

    /**
     * Stored as the row view's tag, so a recycled view's child lookups are done only once.
     */
    static class ViewHolder {
        private TextView tvQuestion;
        private Button btImmediateAnswer;
        public boolean needInflate;

    }

    public interface ClickCallBack {
        public void click(View v, int position);
    }


}
