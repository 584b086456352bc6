package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.AppResourceIds;

import java.util.List;

/**
 * Suggested answers under a question in the chat, one button per answer; the list is the
 * caller's and picking is handled by the list's item click listener.
 */
public class RecomendAnswersAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> answers;

    public RecomendAnswersAdapter(Context context, List<String> answers) {
        this.context = context;
        this.answers = answers;
    }

    @Override
    public int getCount() {
        return answers == null ? 0 : answers.size();
    }

    @Override
    public String getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResourceIds.Layout.qa_dialog_button, parent, false);
        }
        ((TextView) convertView.findViewById(AppResourceIds.Id.text_item)).setText(getItem(position));
        return convertView;
    }
}
