/*
 * Lists the current user's own published tweets (DBMyTweet). Each row has text that can collapse,
 * a horizontal image strip that opens a full-screen preview, a formatted time and a delete button.
 * The delete button does not remove anything itself: it posts an EventDeleteItem on the event bus,
 * and deleteItem removes a row by index and redraws. Passing a list typed as ArrayList to setData
 * replaces the list, while one typed as List appends to it, and addAll replaces the reference.
 */
package com.app.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.EventDeleteItem;
import com.app.model.Image;
import com.app.model.UserBase;
import com.app.model.db.DBMyTweet;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.adapter.viewholder.PublishDynamicViewHolder;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.expandabletextview.ExpandableTextView;
import com.yy.util.date.DateUtils;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishTweetAdapter extends BaseRecyclerAdapter {

    /**
     * 文字 自定义是否折叠
     */
    private SparseBooleanArray mCollapsedStatus;

    private List<DBMyTweet> mListDynamic;

    public PublishTweetAdapter() {
        mCollapsedStatus = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        return mListDynamic != null ? mListDynamic.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof PublishDynamicViewHolder) {
            // The list is non-null here because getItemCount returns 0 when it is null.
            DBMyTweet item = mListDynamic.get(position);
            PublishDynamicViewHolder viewHolder = (PublishDynamicViewHolder) holder;
            /**
             * 设置动态发表的文字
             */
            setCommentText(viewHolder.mDynamicMoreView, item, position);

            /**
             * 动态发表的图文
             */
            setRecyclerView(viewHolder.mDynamicRecyclerView, item, position);

            // A new listener is set on each bind, so it carries this row's position and tweet.
            viewHolder.mDynamicDel.setOnClickListener(new DeleteViewClick(position, item));
            viewHolder.mDynamicDel.setImageResource(AppResourceIds.Drawable2.my_tweet_delete_icon);
            viewHolder.mDynamicDel.setVisibility(View.VISIBLE);
            /**
             * 动态发表的时间
             */
            final String time = item.getTime();
            if (!StringUtils.isEmpty(time)) {
                final String formatTime = DateUtils.formatDate(time, false);
                viewHolder.mDynamicTvTime.setText(formatTime);
            } else {
                viewHolder.mDynamicTvTime.setText("");
            }
        }
    }

    /**
     * 设置动态内容
     */
    private void setCommentText(ExpandableTextView view, DBMyTweet item, int position) {
        if (item != null) {
            // Cleared and hidden first, so a recycled row shows no old text when the new tweet has
            // none.
            view.setText("");
            view.setVisibility(View.GONE);
            final String text = item.getText();
            if (!StringUtils.isEmpty(text)) {
                view.setClickable(true);
                /**
                 * 自定义折叠
                 */
                view.setText(text, mCollapsedStatus, position);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置动态图片
     */
    private void setRecyclerView(HotFixRecyclerView view, final DBMyTweet item, final int position) {
        if (view != null && item != null) {
            // Hidden first, and a null image list is treated as empty.
            view.setVisibility(View.GONE);
            ArrayList<Image> list = item.getListImage();
            if (list == null) {
                list = new ArrayList<Image>();
            }
            /**有图片时显示*/
            if (list.size() > 0) {
                view.setVisibility(View.VISIBLE);
                /**横向*/
                LinearLayoutManager layoutManager = new LinearLayoutManager(YYApplication.getInstance());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                view.setLayoutManager(layoutManager);
                view.setHasFixedSize(true);
                // A new child adapter is created on each bind, and the parent row position is
                // passed to it.
                YuanFenV13RecyclerViewAdapter adapter = new YuanFenV13RecyclerViewAdapter(0, list);
                adapter.setParentPosition(position);
                view.setAdapter(adapter);
                adapter.setOnItemListener(new ItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Here position is the index of the tapped image within the strip, and the
                        // tapped view's size is sent to the preview.
                        showBigImagePreview(position, (ArrayList) adapter.getList(), view.getWidth(), view.getHeight());
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(YYApplication.getInstance(), AppResourceIds.Layout.particular_dynamic_layout, null);
        return new PublishDynamicViewHolder(inflate);
    }

    public void setData(ArrayList<DBMyTweet> list) {
        mListDynamic = list;
    }

    public List<DBMyTweet> getList() {
        return mListDynamic;
    }

    /**
     * Appends the data and creates the list on first use; null data changes nothing.
     */
    public void setData(List<DBMyTweet> data) {
        if (data != null) {
            if (mListDynamic == null) {
                mListDynamic = new ArrayList<DBMyTweet>();
                mListDynamic.addAll(data);
            } else {
                mListDynamic.addAll(data);
            }
        }
    }

    public void addAll(List<DBMyTweet> foodList) {
        mListDynamic = foodList;
    }


    /**
     * 删除相应的动态
     */
    public void deleteItem(int position) {

        // An index past the end is skipped, but the list is still redrawn.
        if (position < mListDynamic.size()) {
            mListDynamic.remove(position);
        }
        /**
         * 重置界面
         */
        notifyDataSetChanged();
    }

    /**
     * 删除回调监听
     */
    class DeleteViewClick implements View.OnClickListener {

        private int position;
        private DBMyTweet tweet;

        public DeleteViewClick(int position, DBMyTweet tweet) {
            this.position = position;
            this.tweet = tweet;
        }

        @Override
        public void onClick(View v) {
            // Before posting, the tweet gets a UserBase that holds only the current user's id.
            UserBase base = new UserBase();
            base.setId(YYApplication.getInstance().getUser().getId());
            tweet.setUserBase(base);
            EventBusHelper.getInstance().post(new EventDeleteItem(true, position, tweet));
        }
    }

    /**
     * 显示大图
     */
    private void showBigImagePreview(int current, ArrayList<Image> listImage, int imageWidth, int imageHeight) {
        Intent intent = new Intent(YYApplication.getInstance(), ImagePreviewActivity.class);
        // NEW_TASK is required because the activity is started from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("extra_open_anim_in", AppResourceIds.Anims.zoom_enter);

        intent.putExtra("extra_close_anim_out", AppResourceIds.Anims.zoom_exit);

        intent.putExtra("imagePosition", current);

        intent.putExtra("imageWidth", imageWidth);

        intent.putExtra("imageHeight", imageHeight);

        intent.putExtra("userTweetDetailsActivity", true);

        // The preview gets zoom animations, the start index, the tapped image's size, a flag and
        // the full image list.
        intent.putExtra("listImage", listImage);

        YYApplication.getInstance().startActivity(intent);
    }

}
