/*
 * Hosts the NewThingFragment feed under a "动态广场" title, with an unread-message header on top. The
 * header starts from the MessageStore count and follows UpdateMsgCountEvent through EventBus,
 * which is registered in onCreate and released in onDestroy. Tapping the header opens HomeActivity
 * on the message tab and closes this screen.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.UpdateMsgCountEvent;
import com.app.ui.YYBaseActivity;
import com.app.ui.fragment.NewThingFragment;
import com.app.util.EventBusHelper;
import com.yy.ui.fragment.ActionBarFragment;

public class TweetSquareActivity extends YYBaseActivity {

	// 信息头
	private RelativeLayout messageHeader;

	private TextView headerText;

	private ActionBarFragment actionBarFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration happens before the layout is set. An event arriving before the header is
		// bound would reach onEventMainThread with null views.
		EventBusHelper.getInstance().register(this);
		setContentView(R.layout.activity_tweet_square_layout);

		actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(R.id.square_action_bar_fragment);

		actionBarFragment.setTitle("动态广场");

		actionBarFragment.setLeftButton(R.drawable.btn_back, new ActionBarFragment.LeftClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The header views are bound before the store query below, so its callback finds them set.
		messageHeader = (RelativeLayout) findViewById(R.id.id_message_header);
		headerText = (TextView) messageHeader.findViewById(R.id.id_message_header_text);

		messageHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(YYApplication.getInstance(), HomeActivity.class);
				intent.putExtra("from", "showMsgTab");
				startActivity(intent);
				finish();
			}
		});

		// A count above 0 shows the header with the number; 0 or less hides it.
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

		NewThingFragment newThingFragment = (NewThingFragment) getSupportFragmentManager().findFragmentById(R.id.tweet_square_fragment);
		// The fragment comes from the layout and is told to load its data explicitly, here in
		// onCreate.
		newThingFragment.initData();
	}

	/**
	 * Unlike the store callback, this relies on messageHeader and headerText being bound in
	 * onCreate.
	 */
	public void onEventMainThread(UpdateMsgCountEvent event) {
		if (event != null) {
			int count = event.getMsgCount();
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters so this activity stops receiving message-count events after it is destroyed.
		EventBusHelper.getInstance().unregister(this);
	}
}
