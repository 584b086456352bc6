/*
 * Plain field holder for a swipe card, with no constructor and no lookups. Code that creates it
 * must assign the recycler view, the like and dislike images, the layout, the four image slots and
 * the three user info texts itself.
 */
package com.app.ui.adapter.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.widget.HotFixRecyclerView;

public class SwipeFlingHolder {
    public HotFixRecyclerView hotFixRecyclerView;

    public ImageView swipeflingLike;

    public ImageView swipeflingDislike;
    public RelativeLayout layout;

    public ImageView llImageLeft;
    public ImageView llImageRightOne;
    public ImageView llImageRightTwo;
    public ImageView llImageRightThree;
    public TextView idTvUserName;
    public TextView idTvUserBaseInfo;
    public TextView idTvUserCollectInfo;

}
