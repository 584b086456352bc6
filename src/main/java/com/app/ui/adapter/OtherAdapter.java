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
 * The tags that can still be chosen on the tag screen. A tag handed back from the chosen ones is
 * appended hidden until setVisible(true); a chosen tag is marked with setRemove and taken out by
 * remove().
 */
public class OtherAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> channelList;
    /** Whether the last tag is shown; false while it is being handed back. */
    private boolean isVisible = true;
    private int removePosition = -1;

    public OtherAdapter(Context context, List<String> channelList) {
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
        textView.setText(getItem(position));
        boolean hidden = (!isVisible && position == getCount() - 1) || position == removePosition;
        convertView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    public void addItem(String label) {
        channelList.add(label);
        notifyDataSetChanged();
    }

    public void setRemove(int position) {
        this.removePosition = position;
        notifyDataSetChanged();
    }

    public void remove() {
        if (removePosition >= 0 && removePosition < channelList.size()) {
            channelList.remove(removePosition);
        }
        removePosition = -1;
        notifyDataSetChanged();
    }
}
