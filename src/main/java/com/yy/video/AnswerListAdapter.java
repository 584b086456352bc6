/*
 * Backs a ListView of question messages, one row per CheckInMsg, showing its text and an answer
 * button. The host fills the rows through setItems. getView reuses row views through an
 * AnswerViewHolder kept in each view's tag. A button tap goes back to the OnAnswerClickListener
 * with the row view and position, so the host decides what answering does.
 */
package com.yy.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.model.CheckInMsg;
import com.renmevo.yyhl.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerListAdapter extends BaseAdapter {

	private ArrayList<CheckInMsg> items;
	private LayoutInflater inflater;
	private Context context;
	private OnAnswerClickListener owner;

	public AnswerListAdapter(Context context , OnAnswerClickListener owner) {
		this.context = context ;
		this.owner = owner ;
		this.items = new ArrayList<CheckInMsg>() ;
		inflater = LayoutInflater.from(context);
	
	}
	/**
	 * The list is cast to ArrayList, so callers must pass one; it is kept by reference, not
	 * copied, and the list view is then told to redraw.
	 */
	public void setItems(List<CheckInMsg> items) {
		this.items = (ArrayList<CheckInMsg>) items;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return items.get(position) ;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CheckInMsg item = (CheckInMsg) getItem(position);
		 // A fresh row is inflated when there is none to reuse, or when its holder is marked
		 // recycled; either way initHolder attaches a new holder with recycled set to false.
		 if ( convertView == null  ) {
			convertView = inflater.inflate(R.layout.item_personality_info, parent, false);
			initHolder(convertView);
		 } else if ( ( (AnswerViewHolder) convertView.getTag()).recycled  ) {
			convertView = inflater.inflate(R.layout.item_personality_info, parent, false);
			initHolder(convertView);
		}
		
		final AnswerViewHolder holder = (AnswerViewHolder) convertView.getTag() ;
		holder.questionText.setText(item.getMsg());
		// The click listener is replaced on every bind, so a reused row reports its current
		// position rather than the one it was first built for.
		final View currentView = convertView ;
		holder.answerButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				owner.onAnswerClick(currentView, position) ;
			}
		});
		return convertView;
	}

	private void initHolder(View mView){
		AnswerViewHolder holder = new AnswerViewHolder() ;
		holder.questionText = ((TextView)mView.findViewById(R.id.tv_item_question));
		holder.answerButton = ((Button)mView.findViewById(R.id.bt_immediate_answer));
		holder.recycled = false ;
		mView.setTag(holder);
	}

	static class AnswerViewHolder  {
		private TextView questionText;
		private Button answerButton;
		public boolean recycled ;
	}

	public interface OnAnswerClickListener {
		/**
		 * 点击回答
		 */
		public void onAnswerClick(View view , int position) ;
	}
}
