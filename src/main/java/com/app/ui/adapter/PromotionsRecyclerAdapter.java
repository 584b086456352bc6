/*
 * Binds a list of Promotion records into rows that show a banner image, plus a title and
 * description rendered from HTML. Tapping a row opens the promotion's URL through the hosting
 * PromotionsActivity's web view. setData swaps the list without notifying, so the caller must
 * refresh.
 */
package com.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Promotion;
import com.app.ui.activity.PromotionsActivity;
import com.app.ui.adapter.viewholder.PromotionsRecyclerViewHolder;
import com.app.util.prefs.AppPreferences;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class PromotionsRecyclerAdapter extends BaseRecyclerAdapter {

	private PromotionsActivity mContext;
	private ArrayList<Promotion> mPromotions;

	public PromotionsRecyclerAdapter(PromotionsActivity context) {
		this.mContext = context;
	}

	@Override
	public int getItemCount() {
		// With no list the adapter shows no rows.
		return mPromotions != null ? mPromotions.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if (holder instanceof PromotionsRecyclerViewHolder) {
			PromotionsRecyclerViewHolder item = (PromotionsRecyclerViewHolder) holder;
			if (mPromotions != null) {
				Promotion promotion = mPromotions.get(position);
				if(promotion != null) {
					final String url = promotion.getUrl();
					String imgUrl = promotion.getImgUrl();
					// The image is loaded through the disk loader at full screen size, and only
					// when imgUrl is non-empty; no placeholder or error image is used.
					if(!StringUtils.isEmpty(imgUrl)) {
						YYApplication.getInstance().getDiskImageLoader()
								.load(imgUrl,
										ImageListeners.createImageListener(item.promImage, null, null),
										AppPreferences.getInstance().getScreenWidth(),
										AppPreferences.getInstance().getScreenHeight(), false);
					}
					// The URL is captured per bind; an empty URL makes the tap do nothing.
					item.content.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(!StringUtils.isEmpty(url)) mContext.showWebViewActivity(url, "");
						}
					});
					
					final String title = promotion.getTitle();
					// Html.fromHtml renders any markup in the title and description.
					if(!StringUtils.isEmpty(title)) item.promTitle.setText(Html.fromHtml(title));
					final String describe = promotion.getDescribe();
					if(!StringUtils.isEmpty(describe)) item.promdDescribe.setText(Html.fromHtml(describe));
				}
			}

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Inflated with no parent, so the root's layout parameters from the XML are not applied.
		View view = View.inflate(mContext,AppResourceIds.Layout.promotions_pecycler_adapter_item_layout,null);
		return new PromotionsRecyclerViewHolder(view);
	}

	public void setData(ArrayList<Promotion> promotions) {
		this.mPromotions = promotions;
	}
}
