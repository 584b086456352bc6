package com.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.UpdateNewReplyCountEvent;
import com.app.model.Image;
import com.app.model.NewReplyMsg;
import com.app.model.UserBase;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的留言收到的回复（轮询和推送存入本地库的NewReplyMsg），最新的在前。
 * 打开时新回复标为已读，并通知留言墙更新新回复数。
 */
public class NearbyNewReplyActivity extends YYBaseActivity {

    private final List<NewReplyMsg> replies = new ArrayList<NewReplyMsg>();
    private ReplyAdapter replyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearby_new_reply_layout);
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nearby_new_reply_action_bar);
        actionBarFragment.setTitle(getString(R.string.str_new_reply));
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        ListView listView = (ListView) findViewById(R.id.lv_nearby_new_reply_list);
        listView.setEmptyView(findViewById(R.id.tv_nearby_new_reply_empty));
        replyAdapter = new ReplyAdapter();
        listView.setAdapter(replyAdapter);

        final MessageStore store = MessageStore.getInstance(mContext);
        store.readNewReplyMsgs(new MessageStore.DataCallback<List<NewReplyMsg>>() {
            @Override
            public void callBack(List<NewReplyMsg> result) {
                replies.clear();
                if (result != null) {
                    replies.addAll(result);
                }
                replyAdapter.notifyDataSetChanged();
                // 已读后重新计数，留言墙的新回复数随之减少
                store.getNewReplyMsgCounts(new MessageStore.DataCallback<int[]>() {
                    @Override
                    public void callBack(int[] count) {
                        if (count != null) {
                            EventBusHelper.getInstance().post(new UpdateNewReplyCountEvent(count[0]));
                        }
                    }
                });
            }
        });
    }

    /** 回复列表：回复人、内容、时间 */
    private class ReplyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return replies.size();
        }

        @Override
        public NewReplyMsg getItem(int position) {
            return replies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(NearbyNewReplyActivity.this)
                        .inflate(R.layout.nearby_new_comment_list_item_layout, parent, false);
                convertView.findViewById(R.id.tv_new_reply_item_main_content).setVisibility(View.GONE);
            }
            NewReplyMsg reply = getItem(position);
            ImageView headView = (ImageView) convertView.findViewById(R.id.comment_item_head);
            TextView nameView = (TextView) convertView.findViewById(R.id.tv_new_reply_item_name);
            headView.setImageResource(R.drawable.user_icon_default);
            UserBase userBase = reply.getUserBase();
            nameView.setText(userBase != null ? userBase.getNickName() : "");
            Image image = userBase != null ? userBase.getImage() : null;
            if (image != null && !TextUtils.isEmpty(image.getThumbnailUrl())) {
                YYApplication.getInstance().getImageLoader().get(image.getThumbnailUrl(),
                        ImageListeners.createImageListener(headView, null, null), headView.getWidth(), headView.getHeight());
            }
            ((TextView) convertView.findViewById(R.id.tv_new_reply_item_des)).setText(reply.getText());
            ((TextView) convertView.findViewById(R.id.tv_new_reply_item_time)).setText(reply.getTime());
            return convertView;
        }
    }
}
