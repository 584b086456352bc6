/*
 * Fetches a list of video users, shows them in a grid and plays their clips one after another in a
 * video view, then lets the user pick any clip once every clip has played. onSuccess fills the
 * adapter, and initUserData chooses the clip at index and loads its thumbnail. Tapping play
 * downloads that clip with VideoRequest into downloadDir and starts it. onPrepared starts
 * MyAsyncTask to mirror playback into the progress bars, and onCompletion advances index and calls
 * initUserData again until index reaches userSize, which switches isAllPlay on. The call button
 * opens two stacked popups, and onDestroy reports how many clips finished.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VideoRequest;
import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.model.UserBase;
import com.app.model.VideoUser;
import com.app.model.request.CheckNewMsgRequest;
import com.app.model.response.CheckNewMsgResponse;
import com.app.model.response.VideoUsersResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.viewholder.GoddessVideoAdapter;
import com.app.util.ToastUtil;
import com.app.widget.RoundProgressBar;
import com.app.widget.UniversalVideoView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.yy.BaseApplication;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

@SuppressLint({"NewApi", "ClickableViewAccessibility", "ValidFragment", "HandlerLeak"}) public class GoddessVideoActivity extends YYBaseActivity
    implements OnClickListener, ResponseListener {

	private UniversalVideoView videoView_goddess;
	private ImageButton image_play;
	private GridView gridview_goddess;
	private Button button_call;
	private ImageView imageview_breviary;
	private ProgressBar pro_schedule;
	private RoundProgressBar roundProgressBar;
	private View video_layout;
	private PopupWindow popupWindow_bg;

	// Cache subfolder that VideoRequest downloads clips into; the string it hands back to
	// onResponse becomes the path given to the video view.
	protected final String downloadDir = FileUtils
	    .getDiskCacheDir(BaseApplication.getInstance()).getAbsolutePath() + "/goddessVideo/";
	// Height of the video area, set once layout gives it a width; see setVideoAreaSize.
	private int cachedHeight;
	// Playback position saved in onPause and restored in onRestart; 0 means there is nothing to
	// resume, and it is reset to 0 after resuming.
	private int mCurrentPosition;
	// Only read once isAllPlay is true: false until the first layout after that switch binds the
	// last cell's bar, true afterwards so later layouts bind the tapped cell instead.
	private boolean isPlay = false;
	// Position of the clip in the sequential run; incremented on each completion while isAllPlay
	// is false.
	private int index = 0;
	private String videoUrl;
	private AlphaAnimation alphaAnimation; // alpha
	private ArrayList<VideoUser> listGoddessUser;
	private GoddessVideoAdapter goddessVideoAdapter;
	private int userSize;
	// Becomes true when index runs past the list in initUserData; from then on grid taps choose
	// clips and the call button is enabled.
	private boolean isAllPlay = false;
	private String goddessName;
	// Grid position of the most recent tap, used by the layout listener to find that cell's round
	// progress bar.
	private int postion;
	// Number of completed playbacks in this activity, sent in onDestroy.
	private int playSize;
	private Bitmap defaultLeftBitmap;
	private Bitmap defaultLeftBreviaryBitmap;

	private Context mContex;

	private UserBase userBase;
	private String pic;
	private VideoRequest videoRequest;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goddess_layout);

		// mContext comes from the base activity; the bitmaps below are the fallbacks for the popup
		// avatar and the thumbnail.
		mContex = mContext;
		defaultLeftBitmap = BitmapFactory.decodeResource(mContex.getResources(),
		    R.drawable.user_icon_default);
		defaultLeftBreviaryBitmap = BitmapFactory.decodeResource(mContex.getResources(),
		    R.drawable.goddess_default);

		// initView must run first because setVideoAreaSize and setView use the views it looks up.
		initView();
		initData();
		setVideoAreaSize();
		setView();
	}

	private void setView() {
		image_play.setOnClickListener(this);
		button_call.setOnClickListener(this);

		goddessVideoAdapter = new GoddessVideoAdapter(mContex);
		gridview_goddess.setAdapter(goddessVideoAdapter);
		// Runs after every layout pass, so each adapter refresh gives it a chance to bind
		// roundProgressBar to the cell whose clip is playing; getChildAt indexes visible children.
		gridview_goddess.getViewTreeObserver()
		    .addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			    @SuppressWarnings("deprecation") @SuppressLint("NewApi") @Override
			    public void onGlobalLayout() {

				    View view;
				    // In the sequential run, a bar is only bound while roundProgressBar is null,
				    // so it stays fixed until MyAsyncTask clears it at the end of a clip.
				    if (!isAllPlay) {
					    view = gridview_goddess.getChildAt(index);
					    if (view != null && roundProgressBar == null)
						    roundProgressBar = (RoundProgressBar) view
						        .findViewById(R.id.id_pro_runschedule);

				    } else {
					    // First layout after the switch to free choice: binds the last cell, which
					    // held the last clip played, and flips isPlay so later layouts follow
					    // postion.
					    if (!isPlay) {
						    view = gridview_goddess.getChildAt(userSize - 1);
						    if (view != null)
							    roundProgressBar = (RoundProgressBar) view
							        .findViewById(R.id.id_pro_runschedule);
						    isPlay = !isPlay;
					    } else {
						    view = gridview_goddess.getChildAt(postion);
						    if (view != null && roundProgressBar == null)
							    roundProgressBar = (RoundProgressBar) view
							        .findViewById(R.id.id_pro_runschedule);
					    }
				    }
			    }
		    });

		gridview_goddess.setOnItemClickListener(new OnItemClickListener() {

			@Override public void onItemClick(AdapterView<?> parent, View view, int position,
			    long id) {

				postion = position;
				if (isAllPlay) {
					// Taps are refused with a toast while a clip plays; otherwise clearing
					// roundProgressBar and refreshing the adapter lets the layout listener bind
					// the tapped cell's bar.
					if (!videoView_goddess.isPlaying()) {
						roundProgressBar = null;
						goddessVideoAdapter.notifyDataSetChanged();
						VideoUser user = listGoddessUser.get(position);
						goddessName = user.getGoddessName();
						button_call.setText("我喜欢" + goddessName);
						userBase = user.getUserBase();
						pic = user.getPic();
						videoUrl = user.getUrl();
						// Passing true skips the fade-in, so the thumbnail appears at once.
						setGoddess(true);
					} else {
						ToastUtil.show("播放中...");
					}
				} else {
					// Before every clip has played, a tap only shows a message.
					ToastUtil.show(mContex.getResources()
					    .getString(R.string.str_video_impatient));
				}
			}
		});

		// 为videoview设置各种监听器
		videoView_goddess.setOnPreparedListener(
		    new MediaPlayer.OnPreparedListener() {
			    @Override public void onPrepared(MediaPlayer mp) {
				    dismissLoadingDialog();
				    // Duration in milliseconds; it becomes the max of both bars, so progress
				    // values are playback positions.
				    int time = videoView_goddess.getDuration();
				    if (pro_schedule != null) {
					    // Progress mirroring only starts when a cell's round bar has been bound.
					    if (roundProgressBar != null) {
						    pro_schedule.setMax(time);
						    roundProgressBar.setMax(time);
						    new MyAsyncTask().execute(time);
					    }
				    }

				    // Fades the thumbnail out over 1000 ms to reveal the playing video.
				    ObjectAnimator anim = ObjectAnimator.ofFloat(imageview_breviary, "alpha",
				        1f, 0f);
				    anim.setDuration(1000);
				    anim.start();

			    }
		    });

		videoView_goddess.setOnCompletionListener(
		    new MediaPlayer.OnCompletionListener() {
			    @Override public void onCompletion(MediaPlayer mp) {
				    playSize++;

				    // With 3 users, completions move index 0→1→2→3, and at 3 initUserData switches
				    // to free choice.
				    if (!isAllPlay) index++;

				    if (!isAllPlay)
					    initUserData();
				    else
					    setGoddess(false);

				    // Brings back the play button hidden by onClick, since each clip needs a new
				    // tap to download and start.
				    if (image_play.getVisibility() == View.GONE) {
					    image_play.setVisibility(View.VISIBLE);
				    }

				    if (!isAllPlay) pro_schedule.setMax(0);

			    }
		    });
	}

	private void initData() {
		ApiClient.getInstance().getVideoUsers(VideoUsersResponse.class, this);
	}

	private void initView() {
		video_layout = findViewById(R.id.id_video_layout);
		videoView_goddess = (UniversalVideoView) findViewById(R.id.id_videoView_goddess);
		image_play = (ImageButton) findViewById(R.id.id_image_play);
		imageview_breviary = (ImageView) findViewById(R.id.id_imageview_breviary);
		pro_schedule = (ProgressBar) findViewById(R.id.id_pro_schedule);
		gridview_goddess = (GridView) findViewById(R.id.id_gridview_goddess);
		button_call = (Button) findViewById(R.id.id_button_call);
	}

	private void setVideoAreaSize() {
		// Posted so the layout already has a measured width when the height is derived.
		video_layout.post(new Runnable() {
			@Override public void run() {
				// 高度 = 视频比例 11 ：16 (16视频比例)
				int width = video_layout.getWidth();
				// Example: width 1080 gives 1080 × 11 / 16 = 742.5, truncated to 742.
				cachedHeight = (int) (width * 11f / 16f);
				ViewGroup.LayoutParams videoLayoutParams = video_layout.getLayoutParams();
				videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				videoLayoutParams.height = cachedHeight;
				video_layout.setLayoutParams(videoLayoutParams);
			}
		});
	}

	@Override protected void onRestart() {
		super.onRestart();

		// Resumes from the position saved in onPause, then clears it so a later restart does not
		// seek again.
		if (videoView_goddess != null && 0 != mCurrentPosition) {
			videoView_goddess.seekTo(mCurrentPosition);
			videoView_goddess.start();
			mCurrentPosition = 0;
		}

	}

	@Override public void onResponeStart(String actionId) {
		showLoadingDialog("正在加载..");
	}

	@Override public void onLoading(String actionId, long count, long current) {

	}

	@Override public void onSuccess(String actionId, Object responseObj) {
		dismissLoadingDialog();

		if ("/recommend/videoUsers".equals(actionId) && responseObj instanceof VideoUsersResponse) {
			VideoUsersResponse response = (VideoUsersResponse) responseObj;
			listGoddessUser = response.getListUser();
			// The size is kept separately; initUserData returns at once when it is 0.
			userSize = listGoddessUser.size();
			setGoddessName(listGoddessUser);
			goddessVideoAdapter.setVideoUsers(listGoddessUser);
			goddessVideoAdapter.notifyDataSetChanged();
			initUserData();
		}
	}

	private void initUserData() {
		if (userSize == 0) return;
		// Toggles rather than sets, so it switches to free choice when index has run past the
		// list.
		if (index >= userSize) isAllPlay = !isAllPlay;

		if (!isAllPlay) {
			videoUrl = listGoddessUser.get(index).getUrl();
			pic = listGoddessUser.get(index).getPic();
			// Keeps the dot on exactly one user: all are cleared, then the current one is marked.
			if (!listGoddessUser.get(index).isShowDot()) {
				for (int i = 0; i < listGoddessUser.size(); i++) {
					listGoddessUser.get(i).setShowDot(false);
				}
				listGoddessUser.get(index).setShowDot(true);
			}

			if (listGoddessUser.get(index).isShowShade()) {
				listGoddessUser.get(index).setShowShade(false);
			}
			goddessVideoAdapter.notifyDataSetChanged();

			goddessName = listGoddessUser.get(index).getGoddessName();
			// The call button stays disabled during the sequential run; the same prefix is used
			// again in onItemClick.
			button_call.setClickable(false);
			button_call.setText("我喜欢" + goddessName);
		} else {
			// Free-choice mode: the button turns white on pink and becomes clickable, and the
			// popup will show the last user's profile.
			button_call.setTextColor(Color.parseColor("#ffffff"));
			button_call.setClickable(true);
			button_call.setBackgroundDrawable(mContex.getResources()
			    .getDrawable(R.drawable.goddess_video_button_pink_shape));

			VideoUser user = listGoddessUser.get(userSize - 1);
			user.setShowDot(false);

			userBase = listGoddessUser.get(userSize - 1).getUserBase();

			goddessVideoAdapter.notifyDataSetChanged();

		}
		// Both branches reload the thumbnail with a fade-in, covering the finished video.
		setGoddess(false);
	}

	// 设置缩略图
	private void setGoddess(boolean isAnim) {
		if (!isAnim) {
			ObjectAnimator anim = ObjectAnimator.ofFloat(imageview_breviary, "alpha", 0f, 1f);
			anim.setDuration(1000);
			anim.start();
		}

		// Loads pic into the thumbnail at its measured size, with the default bitmap used for both
		// the loading and the error case.
		YYApplication.getInstance()
		    .getDiskImageLoader()
		    .display(pic, ImageListeners.createImageListener(imageview_breviary,
		        defaultLeftBreviaryBitmap, defaultLeftBreviaryBitmap),
		        imageview_breviary.getMeasuredWidth(), imageview_breviary.getMeasuredHeight(),
		        false);

	}

	// 设置女神名称
	private void setGoddessName(ArrayList<VideoUser> list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				// Names are 1-based: the first user gets transform(1).
				list.get(i).setGoddessName(transform(i + 1) + "号女神");
			}
		}
	}

	// Maps 0 through 9 to Chinese numerals; any other value falls to default and returns the
	// initial empty string.
	private String transform(int i) {
		String str = "";
		switch (i) {
		case 0:
			str = "零";
			break;
		case 1:
			str = "一";
			break;
		case 2:
			str = "二";
			break;
		case 3:
			str = "三";
			break;
		case 4:
			str = "四";
			break;
		case 5:
			str = "五";
			break;
		case 6:
			str = "六";
			break;
		case 7:
			str = "七";
			break;
		case 8:
			str = "八";
			break;
		case 9:
			str = "九";
			break;
		default:
			break;
		}
		return str;
	}

	@Override public void onFailure(String actionId, Throwable error, int statusCode,
	    String message) {
		dismissLoadingDialog();
		// Only the video-user request shows an error toast, using the server message when one is
		// given.
		if ("/recommend/videoUsers".equals(actionId)) {
			ToastUtil.show(TextUtils.isEmpty(message) ? "加载错误" : message);
		}
	}

	@Override public void onClick(View v) {
		int id = v.getId();
		// Hides the play button and shows the loading dialog, which onPrepared or the error
		// listener later dismisses.
		if (id == R.id.id_image_play) {
			if (image_play.getVisibility() == View.VISIBLE) {
				image_play.setVisibility(View.GONE);
			}

			showLoadingDialog("正在加载..");
			// The request is held in videoRequest until one of its two callbacks clears it.
			videoRequest = new VideoRequest(BaseApplication.getInstance().getRequestQueue(), videoUrl,
			    downloadDir, new Response.Listener<String>() {

				    @Override public void onResponse(String response) {
					    videoUrl = response;
					    videoView_goddess.setVideoPath(videoUrl);
					    videoView_goddess.start();
					    videoRequest = null;
				    }
			    }, new Response.ErrorListener() {

				    @Override public void onErrorResponse(VolleyError error) {
					    videoRequest = null;
					    ToastUtil.show("加载错误 请重新加载");
					    dismissLoadingDialog();
					    if (image_play.getVisibility() == View.GONE) {
						    image_play.setVisibility(View.VISIBLE);
					    }
				    }
			    });

		} else if (id == R.id.id_button_call) {
			// The dimmed background popup is shown first so the content popup sits above it;
			// dismissing the content also dismisses the background.
			popupContenBg();
			popupContent();
		}
	}

	private void popupContenBg() {
		View popupView = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
		    .inflate(R.layout.popupwindow_goddess_bg_layout, null);

		popupWindow_bg = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
		    ViewGroup.LayoutParams.MATCH_PARENT, true);
		// An empty background drawable lets the popup close on outside touches and the back key.
		popupWindow_bg.setBackgroundDrawable(new BitmapDrawable());
		popupWindow_bg.setAnimationStyle(R.style.popupAnimationBg);
		popupWindow_bg.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	}

	private void popupContent() {
		View popupView = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
		    .inflate(R.layout.popupwindow_goddess_layout, null);

		final PopupWindow popupWindow = new PopupWindow(popupView,
		    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.popupAnimation);

		// With no userBase, the avatar keeps its layout default; otherwise the thumbnail is loaded
		// with rounded corners of radius 50.
		if (userBase != null) {
			String url = userBase.getImage().getThumbnailUrl();

			ImageView imageview_head = (ImageView) popupView.findViewById(R.id.id_imageview_head);
			YYApplication.getInstance()
			    .getDiskImageLoader()
			    .displayRounded(url,
			        ImageListeners.createImageListener(imageview_head, defaultLeftBitmap,
			            defaultLeftBitmap),
			        imageview_head.getMeasuredWidth(), imageview_head.getMeasuredHeight(), true,
			        50f);
		}

		// 重新约见
		Button button_load = (Button) popupView.findViewById(R.id.id_button_anew);
		button_load.setOnClickListener(new OnClickListener() {

			@Override public void onClick(View v) {
				popupWindow.dismiss();
				popupWindow_bg.dismiss();
			}
		});

		Button button_sey = (Button) popupView.findViewById(R.id._id_button_sey);
		button_sey.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				popupWindow.dismiss();
				popupWindow_bg.dismiss();

				ToastUtil.show(mContex.getResources()
				    .getString(R.string.str_video_popup_button_sey_text));

				// 延迟1500毫秒后关闭页面
				Handler handler = new Handler() {
					@Override public void handleMessage(Message msg) {
						super.handleMessage(msg);
						finish();
					}
				};
				handler.sendEmptyMessageDelayed(0, 1500);
			}
		});

		popupWindow.showAtLocation(button_sey, Gravity.CENTER, 0, 0);

		// Covers dismissals from outside touches or the back key, which the buttons' own handlers
		// do not handle.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override public void onDismiss() {
				if (popupWindow_bg != null) {
					popupWindow_bg.dismiss();
				}
			}
		});
	}

	@Override public void onPause() {
		super.onPause();
		if (videoView_goddess != null) {
			// Saved here so onRestart can seek back to it.
			mCurrentPosition = videoView_goddess.getCurrentPosition();
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();

		// Reports the completed-playback count; the response goes to this activity's onSuccess,
		// which ignores it because its action differs.
		CheckNewMsgRequest request = new CheckNewMsgRequest(2,
		    playSize);
		ApiClient.getInstance().checkNewMsg(request, CheckNewMsgResponse.class, this);
	}

	// Setting progress bar
	class MyAsyncTask extends AsyncTask<Integer, Integer, Boolean> {

		/**
		 * Polls the playback position with no sleep, mirroring it into both bars until it reaches
		 * the duration.
		 */
		@SuppressWarnings("unused") @Override protected Boolean doInBackground(Integer... params) {
			// Loops until the reported position reaches the duration, copying each reading into
			// both bars; in the sequential run it then clears roundProgressBar so the next layout
			// binds the next cell.
			int time = params[0];
			int value = 0;

			while (value < time) {
				value = videoView_goddess.getCurrentPosition();
				pro_schedule.setProgress(value);

				if (roundProgressBar != null) {
					roundProgressBar.setProgress(value);
				}

			}
			if (!isAllPlay) {
				roundProgressBar = null;
			}

			return true;
		}
	}
}
