/*
 * Shows a list of text labels, each on a rounded rectangle background whose color cycles through
 * six fixed hex colors. colorIndex persists across binds, so a label's color follows the order of
 * bind calls rather than its position, and a rebound row can change color.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.util.ToastUtil;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class PersonageInfoLableAdapter extends BaseRecyclerAdapter {

	private Context mContext;
	private ArrayList<String> listLable;
	private String [] colors = {"#f7b95d","#f39fbc","#44afe0","#f9977a","#79c395","#73c8cc"};
	private int colorIndex;

	public PersonageInfoLableAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getItemCount() {
		return listLable != null ? listLable.size() : 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if (holder instanceof PersonageInfoLableViewHolder) {
			PersonageInfoLableViewHolder pwvh = (PersonageInfoLableViewHolder) holder;
			String text = listLable.get(position);
			if (!StringUtils.isEmpty(text)) {
				pwvh.lableText.setText(text);
				// Wraps the cycle: after the sixth color (index 5) is used the index becomes 6 and
				// is reset here to 0.
				if(colorIndex > colors.length - 1){
					colorIndex = 0;
				}
				
				String color = colors[colorIndex];
				GradientDrawable createShapeDrawable =createShapeDrawable(color);
				// Advances only for non-empty labels, so empty entries do not consume a color.
				colorIndex ++;
				pwvh.lableText.setBackgroundDrawable(createShapeDrawable);
			}
			
		}
	}
	
	private GradientDrawable createShapeDrawable(String color){
		// A 5 dp corner radius converted to pixels.
		int cornerRadius = ToastUtil.dp2px(5.0F);
		// Color.parseColor throws IllegalArgumentException if the string is not a valid color.
		int createColor = Color.parseColor(color);
		
		GradientDrawable drawable=new GradientDrawable();
		drawable.setColor(createColor);
		drawable.setCornerRadius(cornerRadius);
		
		return drawable;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		 View view = View.inflate(mContext,AppResourceIds.Layout.personage_info_lable_layout,null);
		return new PersonageInfoLableViewHolder(view);
	}

	class PersonageInfoLableViewHolder extends BaseViewHolder {

		public TextView lableText;

		public PersonageInfoLableViewHolder(View itemView) {
			super(itemView);
			lableText = (TextView) itemView.findViewById(AppResourceIds.Id.personage_info_lable_text);
		}
	}

	/**
	 * Keeps the caller's list by reference and does not notify, so the caller must trigger a
	 * refresh.
	 */
	public void  setData(ArrayList<String> citys){
		 this.listLable = citys;
	}

}
