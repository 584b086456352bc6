/*
 * Binds a list of ActivityEntrance items into RecyclerView rows that show each entry's icon, and
 * collapses rows whose type-2 entry names a class that cannot be loaded. setData only stores the
 * list reference and does not notify, so the owner must trigger a refresh, and getmData hands back
 * that same list. Rows are inflated from the HomeActivity passed to the constructor.
 */
package com.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.ActivityEntrance;
import com.app.ui.activity.HomeActivity;
import com.app.ui.adapter.viewholder.ActivityEntranceHolder;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class ActivityEntranceAdapter extends BaseRecyclerAdapter {

    private ArrayList<ActivityEntrance> mData;

    private HomeActivity mContext;

    public ArrayList<ActivityEntrance> getmData() {
        return mData;
    }

    private ArrayList<ActivityEntrance> activityEntrances;
    private Class<?> forName;

    public ActivityEntranceAdapter(HomeActivity mContext){
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ActivityEntranceHolder){
            ActivityEntranceHolder entranceHolder = (ActivityEntranceHolder) holder;
            ActivityEntrance entrance = mData.get(position);
            if (entrance != null){
                String iconUrl = entrance.getIconUrl();
                if (!StringUtils.isEmpty(iconUrl)){
                    // Width and height are read from the icon view at bind time; before the first
                    // layout pass they can be 0, and that size goes to the loader as is.
                    YYApplication.getInstance().getMemoryImageLoader().loadImage(
                            iconUrl,
                            ImageListeners.createImageListener(entranceHolder.icon),
                            entranceHolder.icon.getWidth(), entranceHolder.icon.getHeight(),
                            false
                            );
                }
            }
            int type = entrance.getActivityType();
            holder.itemView.setVisibility(View.VISIBLE);
            // Only type 2 entries are checked: getActivityClass must be a fully qualified class
            // name for Class.forName, which also initializes the class when it is found; a name
            // with no matching class throws ClassNotFoundException and the row collapses.
            if (type == 2) {
                String activityClass = entrance.getActivityClass();
                if (!StringUtils.isEmpty(activityClass)) {
                    // Hide the entrance when its activity class is not present in this build
                    try {
                        Class.forName(activityClass);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        // The item view is made visible again at the start of each bind,
                        // so a recycled holder is shown again for later positions.
                        holder.itemView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout attributes in the item XML are
        // ignored and RecyclerView supplies default layout params.
        return new ActivityEntranceHolder(View.inflate(mContext, AppResourceIds.Layout.activity_entrance_item_layout, null));
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show up on the next
     * bind.
     */
    public void setData(ArrayList<ActivityEntrance> data){
        this.mData = data;
    }
}
