/*
 * Shows a three-column grid of circles handed over in the intent, titled with the "from" extra;
 * tapping a cell opens CircleDetailActivity for that circle. An unread-message header is shown
 * from the MessageStore count and refreshed by UpdateMsgCountEvent through EventBus, with
 * registration in onCreate and removal in onDestroy. Tapping the header opens HomeActivity on the
 * message tab and closes this screen. initData runs before assignViews because the title and grid
 * read the extras.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.UpdateMsgCountEvent;
import com.app.model.Circle;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.CircleAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.recyclerview.GridSpacingDecoration;
import com.yy.ui.fragment.ActionBarFragment;

import java.util.ArrayList;

/**
 * 
 * 圈子话题更多
 * 
 */
public class TribeMoreActivity extends YYBaseActivity {

	private ActionBarFragment actionBarFragment;
	private HotFixRecyclerView idTribeMore;
	private String name;

	// 消息头
	private RelativeLayout messageHeader;

	private TextView headerText;

	private ArrayList<Circle> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tribe_more_layout);
		// Registers for onEventMainThread; the matching unregister is in onDestroy.
		EventBusHelper.getInstance().register(this);

		initData();
		assignViews();
	}

	private void initData()
	{
		Intent intent = getIntent();
		if (intent != null)
		{
			name = intent.getStringExtra("from");
			// The cast is unchecked. Without the extra, data stays null and the grid gets no
			// layout manager or adapter.
			data = (ArrayList<Circle>) intent.getSerializableExtra("data");
		}
	}

	private void assignViews() {

		actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
		actionBarFragment.setLeftButton(R.drawable.btn_back, new ActionBarFragment.LeftClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		actionBarFragment.setTitle(name);

		// A count above 0 shows the header with the count formatted into message_header_text; 0 or
		// less hides it.
		MessageStore.getInstance().getUnreadMsgCountByMode(new MessageStore.DataCallback<Integer>() {
			@Override
			public void callBack(Integer count) {
				if (count > 0) {
					if (messageHeader.getVisibility() == View.GONE) {
						messageHeader.setVisibility(View.VISIBLE);
					}
					headerText.setText(String.format(getResources().getString(R.string.message_header_text), String.valueOf(count)));
				} else {
					messageHeader.setVisibility(View.GONE);
				}
			}
		});

		idTribeMore = (HotFixRecyclerView) findViewById(R.id.id_tribe_more_view);

		GridSpacingDecoration decoration = new GridSpacingDecoration(13);
		decoration.setBottomOffset(ToastUtil.dp2px(15.0F));
		decoration.setTopOffset(ToastUtil.dp2px(15.0F));
		idTribeMore.addItemDecoration(decoration);

		// The grid is built only for a non-empty list; otherwise the view keeps just its
		// decoration.
		if (data != null && data.size() > 0)
		{
			idTribeMore.setLayoutManager(new GridLayoutManager(YYApplication.getInstance(), 3, GridLayoutManager.VERTICAL, false));
			CircleAdapter circleAdapter = new CircleAdapter(YYApplication.getInstance());
			circleAdapter.setOnItemListener(new ItemListener()
			{
				@Override
				public void onItemClick(View v, int position)
				{
					// position indexes the same list that was given to the adapter, so the clicked
					// cell maps to its circle.
					final Circle cycle = data.get(position);
					Intent intent = new Intent(YYApplication.getInstance(), CircleDetailActivity.class);
					intent.putExtra("circle", cycle);
					startActivity(intent);
				}
			});
			circleAdapter.setItemType(1);
			circleAdapter.setData(data);
			idTribeMore.setAdapter(circleAdapter);
			circleAdapter.notifyDataSetChanged();
		}

		messageHeader = (RelativeLayout) findViewById(R.id.id_message_header);
		headerText = (TextView) messageHeader.findViewById(R.id.id_message_header_text);

		messageHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(YYApplication.getInstance(), HomeActivity.class);
				// The "showMsgTab" extra tells HomeActivity which tab to open, and this screen is
				// closed.
				intent.putExtra("from", "showMsgTab");
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Applies the same visibility rule as the store callback. The headerText check skips events
	 * that arrive before the header views are bound.
	 */
	public void onEventMainThread(UpdateMsgCountEvent event) {
		if (event != null) {
			int count = event.getMsgCount();
			if (headerText != null) {
				if (count > 0) {
					if (messageHeader.getVisibility() == View.GONE) {
						messageHeader.setVisibility(View.VISIBLE);
					}
					headerText.setText(String.format(getResources().getString(R.string.message_header_text), String.valueOf(count)));
				} else {
					messageHeader.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so the bus no longer delivers events to this finished activity.
		EventBusHelper.getInstance().unregister(this);
	}
}
