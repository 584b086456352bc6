package com.app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.LeaveMsg;
import com.app.model.UserBase;
import com.app.ui.activity.NearbyLeaveMsgActivity;
import com.yy.util.image.ImageListeners;

import java.util.List;

/**
 * Rows of the message wall: who left the message, the message, when, and its praise and comment
 * counts. The praise and comment counts carry their message as tag and report taps to the wall
 * screen. A row of type 1 is the notice of new replies, with their number.
 */
public class NearbyLMsgListAdapter extends BaseAdapter {

    private final NearbyLeaveMsgActivity activity;
    private final List<LeaveMsg> nearbyLMsgs;
    private int newMsgCount;

    public NearbyLMsgListAdapter(NearbyLeaveMsgActivity activity, List<LeaveMsg> nearbyLMsgs) {
        this.activity = activity;
        this.nearbyLMsgs = nearbyLMsgs;
    }

    @Override
    public int getCount() {
        return nearbyLMsgs.size();
    }

    @Override
    public LeaveMsg getItem(int position) {
        return nearbyLMsgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType() == 1 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveMsg msg = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            if (msg.getType() == 1) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.nearby_leave_msg_new_reply_item, parent, false);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_nearby_msg_new_reply_count);
            } else {
                convertView = LayoutInflater.from(activity).inflate(R.layout.nearby_leave_msg_item, parent, false);
                holder.headView = (ImageView) convertView.findViewById(R.id.iv_nearby_msg_item_head);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_nearby_msg_item_name);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_nearby_msg_item_content);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_nearby_msg_item_time);
                holder.praiseView = (TextView) convertView.findViewById(R.id.tv_nearby_msg_item_praise_count);
                holder.commentView = (TextView) convertView.findViewById(R.id.tv_nearby_msg_item_comment_count);
                holder.praiseView.setOnClickListener(activity);
                holder.commentView.setOnClickListener(activity);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nearbyLMsg = msg;
        if (msg.getType() == 1) {
            holder.contentView.setText(newMsgCount > 0 ? newMsgCount + "条新回复" : "查看回复");
            return convertView;
        }
        UserBase userBase = msg.getUserBase();
        holder.headView.setImageResource(R.drawable.user_icon_default);
        if (userBase != null) {
            holder.nameView.setText(userBase.getNickName());
            Image image = userBase.getImage();
            if (image != null && !TextUtils.isEmpty(image.getThumbnailUrl())) {
                YYApplication.getInstance().getImageLoader().get(image.getThumbnailUrl(),
                        ImageListeners.createImageListener(holder.headView, null, null), holder.headView.getWidth(), holder.headView.getHeight());
            }
        } else {
            holder.nameView.setText("");
        }
        holder.contentView.setText(msg.getText());
        holder.timeView.setText(msg.getTime());
        holder.praiseView.setText(String.valueOf(msg.getPraiseNum()));
        holder.praiseView.setSelected(msg.getIsPraises() == 1);
        holder.praiseView.setTag(msg);
        holder.commentView.setText(String.valueOf(msg.getCommentNum()));
        holder.commentView.setTag(msg);
        return convertView;
    }

    /**
     * A message praised on the wall: its copy in the list takes the new count and state.
     */
    public void setPraise(LeaveMsg praised) {
        for (LeaveMsg msg : nearbyLMsgs) {
            if (msg != praised && msg.getId() != null && msg.getId().equals(praised.getId())) {
                msg.setPraiseNum(praised.getPraiseNum());
                msg.setIsPraises(praised.getIsPraises());
            }
        }
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
        notifyDataSetChanged();
    }

    public void clearNearbyLMsgs() {
        nearbyLMsgs.clear();
        notifyDataSetChanged();
    }

    public void addList(List<LeaveMsg> list) {
        if (list != null && list != nearbyLMsgs) {
            nearbyLMsgs.addAll(list);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public LeaveMsg nearbyLMsg;
        ImageView headView;
        TextView nameView;
        TextView contentView;
        TextView timeView;
        TextView praiseView;
        TextView commentView;
    }
}
