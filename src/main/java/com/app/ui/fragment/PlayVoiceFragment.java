/*
 * Shows the VoiceUsers from the VoiceUsersResponse argument in an endless cover-flow carousel.
 * Each card has a blurred photo, the clip length, a play toggle and a like toggle. Likes collect
 * in currentVoiceUser, and the bottom button changes style once five are chosen; it passes the
 * list to the host's replayFragment only when exactly five are chosen. Playback goes through
 * PlayVoiceActivity's play and stop. The adapter is registered as the activity's
 * PlayEventListener, so completion and errors reset the shared play animation. currentIndex holds
 * the selected carousel position; it decides which card accepts like taps and which card stopVoice
 * resets.
 */
package com.app.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.VoiceUser;
import com.app.model.response.VoiceUsersResponse;
import com.app.ui.activity.PlayVoiceActivity;
import com.app.util.ToastUtil;
import com.app.widget.coverflow.FancyCoverFlow;
import com.app.widget.coverflow.FancyCoverFlowAdapter;
import com.app.widget.coverflow.RoundedImageView;
import com.birdslove.android.jni.ImageBlur;
import com.yy.listener.PlayEventListener;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class PlayVoiceFragment extends Fragment {

	private VoiceAdapter mViewGroupAdapter;
	private FancyCoverFlow fancyCoverFlow;
	private TextView sure;

	/**
	 * The source list from the argument; each carousel position is mapped onto it modulo its size.
	 */
	private ArrayList<VoiceUser> arrayListVoice;

	/**
	 * Users the viewer has liked, in tap order; its size drives the bottom button's text, style
	 * and click result.
	 */
	private ArrayList<VoiceUser> currentVoiceUser;

	private PlayVoiceActivity mActivity;

	/**
	 * A carousel position (not a list index) that onItemSelected updates; compared with each
	 * card's position before a like tap counts.
	 */
	private int currentIndex = 0;

	public static PlayVoiceFragment getInsFragment(
			VoiceUsersResponse mVoiceUsersResponse) {
		PlayVoiceFragment mPlayVoiceFragment = new PlayVoiceFragment();
		Bundle mBundle = new Bundle();
		// The key "voiceUserRes" must match the one onCreate reads back.
		mBundle.putSerializable("voiceUserRes", mVoiceUsersResponse);
		mPlayVoiceFragment.setArguments(mBundle);
		return mPlayVoiceFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = (PlayVoiceActivity) getActivity();
		VoiceUsersResponse mVoiceUsersResponse = (VoiceUsersResponse) getArguments()
				.getSerializable("voiceUserRes");
		if (mVoiceUsersResponse != null) {
			arrayListVoice = mVoiceUsersResponse.getListUser();
		}

		currentVoiceUser = new ArrayList<VoiceUser>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_play_voice,
				container, false);
		init(rootView);
		return rootView;
	}

	private void init(View rootView) {
		fancyCoverFlow = (FancyCoverFlow) rootView
				.findViewById(R.id.fancyCoverFlow);
		sure = (TextView) rootView.findViewById(R.id.sure);

		mViewGroupAdapter = new VoiceAdapter();
		fancyCoverFlow.setAdapter(mViewGroupAdapter);

		// 从中间位置开始，以便左右都能循环滑动
		int startPosition = 1073741820;
		// 1073741820 is divisible by every number from 1 to 6, so for lists of up to six users the
		// first card shown is list entry 0.
		fancyCoverFlow.setSelection(startPosition);

		fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is stored before stopVoice runs, so the drawable reset applies to
				// the newly selected card's view, while audio and the shared animation stop on
				// every selection change.
				currentIndex = position;
				mViewGroupAdapter.stopVoice();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only exactly five proceeds; six or more and four or fewer each show a different
				// toast.
				if (currentVoiceUser.size() == 5) {
					mActivity.replayFragment(currentVoiceUser);
				} else if (currentVoiceUser.size() > 5) {
					ToastUtil.showToast("你太贪心啦，只能选择5位心仪女生。");
				} else if (currentVoiceUser.size() < 5) {
					ToastUtil.showToast("还不够呦，要选择5位心仪女生。");
				}
			}
		});
	}

	/**
	 * Reports Integer.MAX_VALUE items so the carousel scrolls almost without end; positions are
	 * mapped onto arrayListVoice by modulo. It reads mActivity in its constructor, so it must be
	 * built after onCreate, as init does.
	 */
	class VoiceAdapter extends FancyCoverFlowAdapter implements
			PlayEventListener {

		private AnimationDrawable currentAnimDrawable;
		private Drawable defaultDrawable;

		public VoiceAdapter() {
			mActivity.setPlaySoundListener(VoiceAdapter.this);
			// One animation and one default drawable are shared by all cards, so at most one card
			// shows the running animation and starting it elsewhere moves it there.
			currentAnimDrawable = (AnimationDrawable) mActivity.getResources()
					.getDrawable(R.anim.play_voice_animation);
			defaultDrawable = mActivity.getResources().getDrawable(
					R.drawable.play_voice_img_4);

			// Card size of 220 by 290 dp in pixels, used both for each card's layout params and as
			// the requested image size.
			mItemWidth = ToastUtil.dp2px(220);
			mItemHeight = ToastUtil.dp2px(290);
		}

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public VoiceUser getItem(int position) {
			// Indexes the list directly, so callers pass an index that is already mapped, not a
			// raw carousel position.
			return arrayListVoice.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			stopVoice();
		}

		/**
		 * Finds the on-screen card by offset from the first visible position: position 1073741822
		 * with first visible 1073741820 gives child 2. It then rewrites that card's like label
		 * from the list entry at index. It relies on the card being on screen, which holds for the
		 * selected card that raises like taps.
		 */
		public void updateItem(final int index,final int position) {

			int firstVisiblePosition = fancyCoverFlow
					.getFirstVisiblePosition();
			View view = fancyCoverFlow.getChildAt(position
					- firstVisiblePosition);
			final TextView selectBtn = (TextView) view
					.findViewById(R.id.select_btn);

			VoiceUser mVoiceUser = arrayListVoice.get(index);
			if (mVoiceUser.isSelect()) {
				selectBtn.setText("不喜欢"+mVoiceUser.getIndex()+"号");
			} else {
				selectBtn.setText("喜欢"+mVoiceUser.getIndex()+"号");
			}
		}

		/**
		 * Uses the same child lookup for currentIndex, stops the shared animation, restores the
		 * default drawable and tells the host to stop playback; called on selection change, on
		 * completion and on error.
		 */
		public void stopVoice() {

			if (fancyCoverFlow != null) {
				int firstVisiblePosition = fancyCoverFlow
						.getFirstVisiblePosition();
				View view = fancyCoverFlow.getChildAt(currentIndex
						- firstVisiblePosition);

				final TextView voicePlayBtn = (TextView) view
						.findViewById(R.id.voice_play_btn);

				if (currentAnimDrawable != null && mActivity != null) {
					currentAnimDrawable.stop();
					voicePlayBtn.setCompoundDrawablesWithIntrinsicBounds(null,
							defaultDrawable, null, null);
					mActivity.stop();
				}
			}
		}

		/**
		 * The field initializers run before the constructor body, so the dp values the constructor
		 * sets are the ones kept.
		 */
		private int mItemWidth = 0;
		private int mItemHeight = 0;

		@Override
		public View getCoverFlowItem(final int position, View reuseableView,
				ViewGroup parent) {

			// A new card is inflated with its holder stored as the tag; a reused card gets its
			// holder back from the tag.
			ViewHolder viewHolder = null;
			if (reuseableView == null) {
				reuseableView = View.inflate(mActivity,
						R.layout.view_cover_flow_item, null);
				viewHolder = new ViewHolder();
				viewHolder.itemView = (RelativeLayout) reuseableView
						.findViewById(R.id.item_img_view);
				viewHolder.selectBtn = (TextView) reuseableView
						.findViewById(R.id.select_btn);
				viewHolder.voicePlayView = (RelativeLayout) reuseableView
						.findViewById(R.id.voice_play_view);
				viewHolder.voicePlayBtn = (TextView) reuseableView
						.findViewById(R.id.voice_play_btn);
				viewHolder.itemImg = (RoundedImageView) reuseableView
						.findViewById(R.id.item_img);

				reuseableView.setLayoutParams(new FancyCoverFlow.LayoutParams(mItemWidth,
						mItemHeight));

				if (reuseableView != null) {
					reuseableView.setTag(viewHolder);
				}
			} else {
				viewHolder = (ViewHolder) reuseableView.getTag();
			}

			// Maps the endless position onto the list, e.g. position 1073741820 with 7 users gives
			// index 1073741820 % 7 = 2. An empty list maps to 0 and binds nothing.
			final int index = arrayListVoice.isEmpty() ? 0 : position % arrayListVoice.size();

			// Skips binding when the list is empty, where index 0 is not below size 0.
			if (arrayListVoice.size() > index) {
				final VoiceUser mVoiceUser = arrayListVoice.get(index);

				if (mVoiceUser != null) {

					// Listeners are set again on every bind, so a reused view captures its current
					// index and position; a tap counts only when that position is the selected
					// one.
					viewHolder.selectBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							if (mViewGroupAdapter != null) {
								Object object = mViewGroupAdapter
										.getItem(index);
								if (object instanceof VoiceUser) {
									// 只处理当前选中的item
									if (PlayVoiceFragment.this.currentIndex == position) {

										if (arrayListVoice.size() > index) {
											onChioseItemInfo(index, position);
										}
									}
								}
							}
						}
					});

					User user = mVoiceUser.getUser();
					final TextView voicePlayBtn = viewHolder.voicePlayBtn;
					final ImageView itemImg = viewHolder.itemImg;
					// A clip time of 12 shows as "12s".
					voicePlayBtn
							.setText(mVoiceUser.getTime() + String.valueOf("s"));
					viewHolder.voicePlayView
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {

									// A second tap on a running animation stops it and the audio;
									// otherwise the animation is attached to this card and is
									// started, with playback, only when the clip URL is non-empty.
									if (currentAnimDrawable != null
											&& currentAnimDrawable.isRunning()) {
										currentAnimDrawable.stop();
										voicePlayBtn
												.setCompoundDrawablesWithIntrinsicBounds(
														null, defaultDrawable,
														null, null);
										mActivity.stop();
									} else if (currentAnimDrawable != null) {
										voicePlayBtn
												.setCompoundDrawablesWithIntrinsicBounds(
														null,
														currentAnimDrawable,
														null, null);

										if (!StringUtils.isEmpty(mVoiceUser
												.getUrl())) {
											currentAnimDrawable.start();
											mActivity.play(mVoiceUser.getUrl());
										}
									}
								}
							});

					// The label uses the user's number and shows the opposite action to the
					// current liked state.
					if (mVoiceUser.isSelect()) {
						viewHolder.selectBtn.setText("不喜欢"+mVoiceUser.getIndex()+"号");
					} else {
						viewHolder.selectBtn.setText("喜欢"+mVoiceUser.getIndex()+"号");
					}

					Image image = user.getImage();

					// The URL starts null, so the full image URL is always taken here.
					String thumbnailCoverUrl = null;
					if (StringUtils.isEmpty(thumbnailCoverUrl)) {
						thumbnailCoverUrl = image.getImageUrl();
					}

					// The image is cleared and tagged with the new URL before loading, so a reused
					// view does not keep the old photo and responses for an earlier binding fail
					// the tag check.
					itemImg.setImageDrawable(null);
					itemImg.setTag(thumbnailCoverUrl);
					// When hasHeadImage rejects the URL, no load is made and the card stays
					// without a photo.
					if (ToastUtil.hasHeadImage(thumbnailCoverUrl)) {
						YYApplication
								.getInstance()
								.getImageLoader()
								.get(thumbnailCoverUrl,
										new ImageLoader.ImageListener() {

											@Override
											public void onErrorResponse(
													VolleyError error) {

											}

											@Override
											public void onResponse(
													ImageLoader.ImageContainer container,
													boolean isImmediate) {
												if (container != null
														&& container.getRequestUrl().equals(itemImg.getTag())) {
													final Bitmap bitmap = container
															.getBitmap();
													if (bitmap != null) {
														// A copy of the loaded bitmap is blurred with radius
														// 13 before display, leaving the cached bitmap as is.
														Bitmap blurred = bitmap.copy(bitmap.getConfig(), true);
														ImageBlur.blurBitMap(
																blurred, 13);
														itemImg.setImageBitmap(blurred);
													}
												}
											}
										}, mItemWidth, mItemHeight);
					}
				}
			}

			return reuseableView;
		}

		class ViewHolder {
			RoundedImageView itemImg;
			RelativeLayout itemView;
			TextView selectBtn;
			RelativeLayout voicePlayView;
			TextView voicePlayBtn;
		}

		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			// Playback errors reset the selected card the same way completion does.
			stopVoice();
			return false;
		}

		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			return false;
		}

		@Override
		public void rebackDefaultStatus() {

		}

	}

	/**
	 * Membership is toggled using the liked flag before it is flipped below: a liked user is
	 * removed, any other is appended. For example, with four chosen, a tap on an unliked card
	 * makes five and switches the button to the next-round text and style.
	 */
	private void onChioseItemInfo(int index,final int position) {

		VoiceUser mVoiceUser = arrayListVoice.get(index);

		if (mVoiceUser.isSelect()) {
			currentVoiceUser.remove(mVoiceUser);
		} else {
			currentVoiceUser.add(arrayListVoice.get(index));
		}

		// Six or more still get the next-round style, although tapping the button then only shows
		// a toast.
		if (currentVoiceUser.size() >= 5) {
			sure.setText("进入下一轮");
			sure.setTextColor(getResources().getColor(R.color.color_ea3795));
			sure.setBackgroundResource(R.drawable.voice_play_bottom_bg);
		} else {
			String str = getString(R.string.str_sure_selece);
			// The format string is filled with the current count, so with three chosen it receives
			// 3.
			sure.setText(String.format(str, currentVoiceUser.size()));
			sure.setTextColor(getResources().getColor(R.color.color_cccccc));
			sure.setBackgroundResource(R.drawable.voice_play_bottom_bg_nor);
		}

		// The flag is flipped only after the membership and the button have been updated from its
		// old value.
		arrayListVoice.get(index).setSelect(!mVoiceUser.isSelect());
		if (mActivity != null) {
			mActivity.setDynamicTopView(arrayListVoice);
		}

		// The host's top view is updated first, then the selected card's label is redrawn from the
		// new flag.
		mViewGroupAdapter.updateItem(index, position);
	}
}
