package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.yy.util.text.StringUtils;

import java.util.List;

/**
 * The chosen tags of the tag screen, one per grid cell; an empty string is a free slot. addItem
 * puts a tag into the first free slot, exchange swaps two tags (dragging in DragGrid).
 */
public class DragAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> channelList;

    public DragAdapter(Context context, List<String> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public String getItem(int position) {
        return channelList != null && position >= 0 && position < channelList.size() ? channelList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResourceIds.Layout.activity_mytag_blank, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(AppResourceIds.Id.item_text);
        String label = getItem(position);
        textView.setText(label == null ? "" : label);
        // a free slot shows as an empty, unselected cell
        convertView.setSelected(!StringUtils.isEmpty(label));
        return convertView;
    }

    /** The list itself, free slots included. */
    public List<String> getChannnelLst() {
        return channelList;
    }

    /**
     * Puts the tag into the first free slot, or after the last slot when none is free.
     */
    public void addItem(String label) {
        for (int i = 0; i < channelList.size(); i++) {
            if (StringUtils.isEmpty(channelList.get(i))) {
                channelList.set(i, label);
                notifyDataSetChanged();
                return;
            }
        }
        channelList.add(label);
        notifyDataSetChanged();
    }

    /** Swaps the tags at the two positions. */
    public void exchange(int from, int to) {
        String label = channelList.get(from);
        channelList.set(from, channelList.get(to));
        channelList.set(to, label);
        notifyDataSetChanged();
    }
}
