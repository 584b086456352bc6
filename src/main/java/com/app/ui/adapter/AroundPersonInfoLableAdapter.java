/*
 * Shows a list of label strings as RecyclerView chips, each with a rounded background whose colour
 * is taken in turn from a fixed six-entry palette. The palette position lives in the adapter, not
 * in the data, so colours follow the order in which rows are bound rather than their positions.
 * Scrolling back rebinds a row and gives it the next colour in turn.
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

public class AroundPersonInfoLableAdapter extends BaseRecyclerAdapter {

	private ArrayList<String> listLable;

	private Context mContext;
	
	/**
	 * Each entry is parsed with Color.parseColor on every bind, so all of them must stay valid
	 * colour strings or binding throws IllegalArgumentException.
	 */
	private String[] colors = new String[]{"#f7b95d","#f39fbc","#44afe0","#f9977a","#79c395","#73c8cc"};
	
	/**
	 * Next palette slot; it advances once per non-empty label that is bound.
	 */
	private int colorIndex = 0;

	public AroundPersonInfoLableAdapter(Context mContext){
		this.mContext = mContext;
	}

	@Override
	public int getItemCount() {
		return listLable != null?listLable.size():0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		if(holder instanceof PersonageInfoLableViewHolder){
			PersonageInfoLableViewHolder personageInfoLableViewHolder = (PersonageInfoLableViewHolder) holder;
			String text = listLable.get(position);
			// Labels that StringUtils.isEmpty rejects get no text or colour and do not advance the
			// palette, so a recycled view keeps its old text and background.
			if(!StringUtils.isEmpty(text)){
				personageInfoLableViewHolder.lableText.setText(text);
				// The wrap check runs before use: with six colours, after index 5 is used
				// colorIndex becomes 6 and the next bind resets it to 0.
				if(colorIndex > (colors.length-1))
					colorIndex = 0;
				GradientDrawable createShapeDrawable = createShapeDrawable(colors[colorIndex]);
				colorIndex++;
				personageInfoLableViewHolder.lableText.setBackgroundDrawable(createShapeDrawable);
			}
		}
	}

	private GradientDrawable createShapeDrawable(String colorStr){
		// A new drawable with a 5dp corner radius is built on every bind, so chips never share
		// drawable state.
		int pxFromDp = ToastUtil.dpToPx(5.0F);
		int color = Color.parseColor(colorStr);
		GradientDrawable shape =new GradientDrawable();
		shape.setColor(color);
		shape.setCornerRadius(pxFromDp);
		return shape;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = View.inflate(mContext,AppResourceIds.Layout.aroundperson_info_lable_layout, null);
		return new PersonageInfoLableViewHolder(v);
	}

	public void setData(ArrayList<String> listData){
		this.listLable = listData;
	}

	class PersonageInfoLableViewHolder extends BaseViewHolder{
		public TextView lableText;
		public PersonageInfoLableViewHolder(View itemView) {
			super(itemView);
			lableText = (TextView) itemView.findViewById(AppResourceIds.Id.personage_info_lable_text);
		}
	}
}
