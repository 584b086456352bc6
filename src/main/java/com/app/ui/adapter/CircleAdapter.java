/*
 * Binds Circle items into RecyclerView cards, each with an icon loaded with rounded corners, a
 * colour block with rounded bottom corners, a title and a member-count line. A single adapter-wide
 * itemType, set through setItemType, is returned for every position. onCreateViewHolder turns that
 * type into the small layout for 0 and the big layout for any other value, so all rows use the
 * same layout.
 */
package com.app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.util.ToastUtil;
import com.app.model.Circle;
import com.app.ui.adapter.viewholder.CircleHolder;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class CircleAdapter extends BaseRecyclerAdapter {

	private ArrayList<Circle> mList;

	private final YYApplication mContext;

	private int itemType;

	/**
	 * Decoded once in the constructor and used as both the loading and the error bitmap for every
	 * icon.
	 */
	private Bitmap transcriptLoadingBitmap;


	public CircleAdapter(YYApplication mContext){
		this.mContext = mContext;
		transcriptLoadingBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.loading_user_icon_transcript_default);
	}

	@Override
	public int getItemCount() {
		return mList != null?mList.size():0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		if(holder instanceof CircleHolder){
			CircleHolder circleHolder = (CircleHolder) holder;
			Circle circle = mList.get(position);
			if (circle != null){
				String icon = circle.getIcon();
				if (!StringUtils.isEmpty(icon)){
					// The measured size is 0 until the icon view has been measured, as with a
					// freshly created holder; 5.0F is the corner radius handed to the loader.
					YYApplication.getInstance().getMemoryImageLoader().loadImageWithRadius(
							icon,
							ImageListeners.createImageListener(circleHolder.idCircleIcon, transcriptLoadingBitmap, transcriptLoadingBitmap),
							circleHolder.idCircleIcon.getMeasuredWidth(), circleHolder.idCircleIcon.getMeasuredHeight(), 5.0F
					);
				}
				// The circle colour is already an int and is applied directly, with no parsing.
				circleHolder.idCircleBg.setBackgroundDrawable(createShapeDrawable(circle.getColor()));
				String title = circle.getTitle();
				// Title and count are set only when present, so a recycled holder keeps the
				// previous circle's text when the title is empty or the total is 0 or less.
				if (!StringUtils.isEmpty(title)){
					circleHolder.idCircleTitle.setText(title);
				}
				int total = circle.getTotal();
				if (total > 0){
					// The circle_number format string receives the total as text; for example, a
					// total of 12 inserts "12".
					circleHolder.circleGirlNum.setText(String.format(mContext.getResources().getString(AppResourceIds.StringResourceIds.circle_number), String.valueOf(total)));
				}
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType 0 selects circle_item_layout and any other value selects
		// circle_item_big_layout.
		return new CircleHolder(View.inflate(mContext, viewType == 0? AppResourceIds.Layout.circle_item_layout : AppResourceIds.Layout.circle_item_big_layout, null));
	}

	public void setData(ArrayList<Circle> listData){
		this.mList = listData;
	}

	@Override
	public int getItemViewType(int position) {
		return itemType;
	}

	public void setItemType(int itemType){
		this.itemType = itemType;
	}

	private GradientDrawable createShapeDrawable(int color){
		int pxFromDp = ToastUtil.dpToPx(5.0F);
		GradientDrawable shape =new GradientDrawable();
		shape.setColor(color);
		// Only the bottom corners are rounded
		float[] corners = {0,0,0,0,pxFromDp,pxFromDp,pxFromDp,pxFromDp};
		// The array holds x/y radius pairs in the order top-left, top-right, bottom-right,
		// bottom-left, so the first four zeros keep the top corners square.
		shape.setCornerRadii(corners);
		return shape;
	}
}
