/*
 * Adapts a list of ExamineMessage items into rows of centered white text, each showing the name
 * followed by the state, with the name drawn in a resource color. Rows are built in code rather
 * than inflated: a RelativeLayout wraps one TextView, and the TextView is parked in the layout's
 * tag so the view holder can read it back. Items enter through addData at a given position, and
 * getData hands out the backing list itself.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.ExamineMessage;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class PersonStateAdapter extends com.app.ui.adapter.BaseRecyclerAdapter {

	private Context mContext;
	/**
	 * Reused for every bind and emptied with setLength(0) first, so text from the previously bound
	 * row never leaks into the next one.
	 */
	private final StringBuffer stringBuffer;
	private ArrayList<ExamineMessage> nameList;

	public PersonStateAdapter(Context context) {
		this.mContext = context;
		nameList = new ArrayList<ExamineMessage>();
		stringBuffer = new StringBuffer();
	}

	@Override
	public int getItemCount() {
		return nameList != null ? nameList.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if (holder instanceof PersonStateViewHolder) {
			PersonStateViewHolder pwvh = (PersonStateViewHolder) holder;
			ExamineMessage bean = nameList.get(position);
			if (bean != null) {
				stringBuffer.setLength(0);
				String name = bean.getName();
				if (!StringUtils.isEmpty(name)) {
					// The trailing space separates name from state; for name "Ann" and state
					// "online" the text is "Ann online" and the color span below covers characters
					// 0 to 3.
					stringBuffer.append(name).append(" ");
				}
				String state = bean.getState();
				if (!StringUtils.isEmpty(state)) {
					stringBuffer.append(state);
				}

				SpannableString spannableString = new SpannableString(
						stringBuffer);
				// Only the name characters get the span, so the state part keeps the TextView's
				// white color; with an empty name no span is set at all.
				if (!StringUtils.isEmpty(name)) {
					spannableString.setSpan(
							new ForegroundColorSpan(YYApplication
									.getInstance()
									.getResources()
									.getColor(
											AppResourceIds.ColorIds.search_yf_random_nick_text_color)),
							0, name.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				pwvh.text.setText(spannableString);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RelativeLayout layout = new RelativeLayout(mContext);
		layout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		TextView textView = new TextView(mContext);
		// The tag is how PersonStateViewHolder finds the TextView, since the view has no id to
		// look up.
		layout.setTag(textView);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.WHITE);
		textView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		layout.addView(textView);
		return new PersonStateViewHolder(layout);
	}

	public class PersonStateViewHolder extends BaseViewHolder {

		public TextView text;

		public PersonStateViewHolder(View itemView) {
			super(itemView);
			text = (TextView) itemView.getTag();
		}
	}

	/**
	 * ArrayList.add throws IndexOutOfBoundsException unless index is between 0 and the current
	 * size; an insert notification animates just that row, otherwise the whole list is redrawn.
	 */
	public void addData(ExamineMessage bean, int index, boolean isAddAnim) {
		if (nameList != null) {
			this.nameList.add(index, bean);
			if (isAddAnim) {
				notifyItemInserted(index);
			} else {
				notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Returns the live list, so edits made through it are not shown until a notify call is made.
	 */
	public ArrayList<ExamineMessage> getData(){
		 return nameList;
	}

}
