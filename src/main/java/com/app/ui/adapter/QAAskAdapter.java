/*
 * Binds a list of QaAnswer items to numbered rows and highlights one selected row. getView numbers
 * each row from 1, then picks a frame background from the list size and the row's place (first,
 * last or middle). If the row's position equals the stored selection, the badge and frame switch
 * to their pressed drawables. Neither setCurrentPosition nor setData calls notifyDataSetChanged,
 * so the caller must refresh the list after either.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.QaAnswer;

import java.util.ArrayList;

public class QAAskAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Held by reference, not copied; setData swaps the whole list in.
	 */
	ArrayList<QaAnswer> qaList;
	
	/**
	 * -1 matches no position, so no row is drawn as selected until setCurrentPosition is called.
	 */
	private int selectPosition = -1;
	
	public QAAskAdapter(Context context, ArrayList<QaAnswer> arrayList) {
		super();
		this.context = context;
		this.qaList = arrayList;
	}
	
	//设置选中的position
	public void setCurrentPosition(int position){
		selectPosition = position;
	}
	//获取选中的position
	public int getCurrentPosition(){
		return selectPosition;
	}
	
	/**
	 * Replaces the list without notifying observers; call notifyDataSetChanged afterwards to
	 * redraw the rows.
	 */
	public void setData(ArrayList<QaAnswer> arrayList){
		this.qaList = arrayList;
	}

	@Override
	public int getCount() {
		if(null == qaList){
			return 0;
		}
		return qaList.size();
	}

	@Override
	public QaAnswer getItem(int position) {
		// Returns null instead of throwing when the list is null or the position is past its end.
		if(null != qaList && position < qaList.size()){
			return qaList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// Each row is inflated once and its child views are cached in a ViewHolder tag, so a
			// recycled row skips findViewById.
			convertView = View.inflate(context, AppResourceIds.Layout.qa_ask_item, null);
			viewHolder = new ViewHolder();
			viewHolder.settingItemIcon = (TextView) convertView.findViewById(AppResourceIds.Id.setting_item_icon);
			viewHolder.settingItemName = (TextView) convertView.findViewById(AppResourceIds.Id.setting_item_name);
			viewHolder.settingItemDivider = convertView.findViewById(AppResourceIds.Id.setting_item_divider);
			viewHolder.linearBg = (RelativeLayout)convertView.findViewById(AppResourceIds.Id.question_view);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//初始化view 默认state
    	viewHolder.settingItemIcon.setBackgroundResource(AppResourceIds.Drawable2.qa_select_q_nor_shape);
    	// Numbers start at 1: position 0 shows "1".
    	viewHolder.settingItemIcon.setText(String.valueOf(position+1));
    	viewHolder.settingItemDivider.setVisibility(View.GONE);
    	// With a single row, the whole row view gets the single-item background. With two rows,
    	// the first shows the divider and the top shape, and the second the bottom shape. With
    	// three, row 0 gets the top shape, row 1 the middle and row 2 the bottom.
    	if(qaList.size() == 1){
    		convertView.setBackgroundResource(AppResourceIds.Drawable2.item_qa_view);
    	}else if(qaList.size() == 2){
    		if(position == 0){
    			viewHolder.settingItemDivider.setVisibility(View.VISIBLE);
    			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_up_nor);
    		}else if(position == qaList.size() - 1){
    			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_buttom_nor);
    		}
    	}else{
    		if(position == 0){
    			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_up_nor);
    		}else if(position == qaList.size() - 1){
    			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_buttom_nor);
    		}else{
    			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_creten_nor);
    		}
    	}
		
		
    	// The selected row overrides these defaults. Its badge gets the pressed shape and, in
    	// lists of two or more, its frame gets the same pressed shape whatever its place. A
    	// one-row list puts the single-item background on the frame.
    	if(position == selectPosition){
    		viewHolder.settingItemIcon.setBackgroundResource(AppResourceIds.Drawable2.qa_select_q_pre_shape);
    		if(qaList.size() == 1){
    			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.item_qa_view);
        	}else if(qaList.size() == 2){
        		if(position == 0){
        			viewHolder.settingItemDivider.setVisibility(View.VISIBLE);
        			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_creten_pre_shape);
        		}else if(position == qaList.size() - 1){
        			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_creten_pre_shape);
        		}
        	}else{
        		if(position == 0){
        			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_creten_pre_shape);
        		}else if(position == qaList.size() - 1){
        			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_creten_pre_shape);
        		}else{
        			viewHolder.linearBg.setBackgroundResource(AppResourceIds.Drawable2.qa_item_creten_pre_shape);
        		}
        	}
    		
    	}else{
    		viewHolder.settingItemIcon.setBackgroundResource(AppResourceIds.Drawable2.qa_select_q_nor_shape);
    	}
    	QaAnswer qaAnswer = qaList.get(position);
    	if(null != qaAnswer){
    		viewHolder.settingItemName.setText(qaAnswer.getText());
    	}
		return convertView;
	}
	
	public static class ViewHolder {
		private TextView settingItemIcon;
		private TextView settingItemName;
		private View settingItemDivider;
		private RelativeLayout linearBg;
	}

}
