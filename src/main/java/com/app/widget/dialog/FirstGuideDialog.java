/*
 * Walks the user through four guide pages shown one at a time in a full-screen dialog, each with
 * its own layout and line-drawing view. showPage builds the view for the current page number. A
 * tap moves to the next page, or on page 4 dismisses, but only once animationDone is true. That
 * flag is set by a background thread started for each UpdateFirstGuideAnimationDialog event, which
 * types the page's texts into displayText one character every 100 ms and asks updateHandler to
 * copy the buffer into textView. page, displayText and animationDone are shared between that
 * thread and the UI thread.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.UpdateFirstGuideAnimationDialog;
import com.app.util.EventBusHelper;
import com.app.widget.DrawLineView;
import com.app.widget.DrawLineView2;
import com.app.widget.DrawLineView3;
import com.app.widget.DrawLineView4;

import java.util.ArrayList;

public class FirstGuideDialog extends DialogFragment {
	private TextView textView;
	private StringBuffer displayText = new StringBuffer();
	private ArrayList<String> guideTexts;
	private boolean cancelled = false;
	private RelativeLayout rootLayout;
	private RelativeLayout lineLayout;
	private int page = 1;
	private View guideView;
	private boolean animationDone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so the typing event can arrive at any
		// point in the dialog's life.
		EventBusHelper.getInstance().register(this);
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AgePickerTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root starts empty; showPage adds the single guide view it holds at a time.
		rootLayout = new RelativeLayout(getActivity());
		rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		return rootLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		showPage();
	}
	
	public void showPage(){
		// Only pages 1 to 4 have a layout, and the click handler stops advancing at 4.
		if(page == 1){
			guideView = View.inflate(YYApplication.getInstance(), R.layout.first_guide_1, null);
		}else if(page == 2){
			guideView = View.inflate(YYApplication.getInstance(), R.layout.first_guide_2, null);
		}else if(page == 3){
			guideView = View.inflate(YYApplication.getInstance(), R.layout.first_guide_3, null);
		}else if(page == 4){
			guideView = View.inflate(YYApplication.getInstance(), R.layout.first_guide_4, null);
		}
		rootLayout.addView(guideView);
		textView = (TextView) guideView.findViewById(R.id.text_view);
		lineLayout = (RelativeLayout) guideView.findViewById(R.id.view_layout);
		// Posted so the line view is created after lineLayout is attached; it reads page when it
		// runs, not when posted.
		lineLayout.post(new Runnable() {
			@Override
			public void run() {
				View drawLineView = new View(getActivity());
				if(page == 1){
					drawLineView = new DrawLineView(YYApplication.getInstance(), lineLayout);
				}else if(page == 2){
					drawLineView = new DrawLineView2(YYApplication.getInstance(), lineLayout);
				}else if(page == 3){
					drawLineView = new DrawLineView3(YYApplication.getInstance(), lineLayout);
				}else if(page == 4){
					drawLineView = new DrawLineView4(YYApplication.getInstance(), lineLayout);
				}
				lineLayout.addView(drawLineView);
		    }
		});
		guideView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored until typing for this page has finished; the flag is cleared
				// before moving on so the next page waits for its own typing.
				if(animationDone){
					if(page < 4){
						animationDone = false;
						nextPage();
					}else{
						dismiss();
					}
				}
			}
		});
	}
	
	private void nextPage(){
		if (rootLayout != null) {
			// Removes the current page, the root's only child, before showPage adds the next one.
			rootLayout.removeView(rootLayout.getChildAt(0));
			page ++;
			showPage();
		}
	}
	
	/**
	 * Bound to the thread that constructs the dialog, so setText runs there and not on the typing
	 * thread; each message redraws the whole buffer.
	 */
	Handler updateHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			textView.setText(displayText);
		};
	};
	
	private Thread typingThread = new Thread();
	
	public void onEventMainThread(UpdateFirstGuideAnimationDialog event){
		if (null != event) {
			// Each event starts a new thread, and the texts are chosen from the page value it
			// reads when it runs.
			typingThread = new Thread(new Runnable() {
				@SuppressWarnings("static-access")
				@Override
				public void run() {
					if (guideTexts == null) {
						guideTexts = new ArrayList<String>();
					}
					// Locking guideTexts keeps two typing threads from clearing and filling it at
					// once; a second one waits until the first finishes.
					synchronized (guideTexts) {
						displayText.setLength(0);
						guideTexts.clear();
						if(page == 1){
							guideTexts.add("点击头像，可对此人进行操作");
						}else if(page == 2){
							guideTexts.add("加为联系人");
							guideTexts.add("即可解锁联系人资料");
							guideTexts.add("可以在信箱中深入沟通");
						}else if(page == 3){
							guideTexts.add("可以踢掉讨厌的家伙");
						}else if(page == 4){
							guideTexts.add("为了找到那个合适的人");
							guideTexts.add("开始提问");
						}
						for (String line : guideTexts) {
							for (int i = 0; i < line.length(); i++) {
								if (!cancelled) {
									try {
										displayText.append(String.valueOf(line.charAt(i)));
										updateHandler.sendMessage(new Message());
										// sleep is static, so it pauses the thread running this
										// loop. Example: page 4 has 10 + 4 characters plus 2 line
										// breaks, 16 steps of 100 ms, about 1.6 s before taps
										// work.
										typingThread.sleep(100);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}
							if (!cancelled) {
								try {
									displayText.append("\n");
									updateHandler.sendMessage(new Message());
									typingThread.sleep(100);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
						// Set once all lines are typed, which lets the next tap advance or
						// dismiss.
						animationDone = true;
					}
				}
			});
			typingThread.start();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}
}
