/*
 * Binds a RecyclerView of answered questions, where each CompletedNewInfo is shown as a voice row
 * or as an image/video row chosen by its type. getItemViewType passes the item type to
 * onCreateViewHolder, which builds a VoiceViewHolder for 2 and a VideoViewHolder for 1 or 3;
 * onBindViewHolder then fills the matching holder. Voice playback is not done here: a tap posts a
 * YuanFenVoiceEvent on the event bus, and the row's play state is read back from static fields in
 * ToastUtil. Image and video taps first post a stop event, then open ImagePreviewActivity or
 * VideoActivity; the edit label opens SetPositionDialog.
 */
package com.yy.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.YYApplication;
import com.app.event.YuanFenVoiceEvent;
import com.app.model.CheckInMsg;
import com.app.model.CompletedNewInfo;
import com.app.model.Image;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.VideoActivity;
import com.app.ui.adapter.BaseRecyclerAdapter;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.SetPositionDialog;
import com.renmevo.yyhl.R;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

public class PersonalityAdapter extends BaseRecyclerAdapter{
	private final YYBaseActivity activity;
	private ArrayList<CompletedNewInfo> items;
	/**
	 * Decoded once in the constructor and shared by every row as both the placeholder and the
	 * error image.
	 */
	private final Bitmap placeholderBitmap;
	/**
	 * Gray rounded rectangle used as the cover of video rows whose item has no image URL.
	 */
	private final GradientDrawable roundedBackground;

	public PersonalityAdapter(YYBaseActivity activity) {
		this.activity = activity;
		placeholderBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), R.drawable.my_tweet_bg);
		roundedBackground = createRoundedBackground();
	}
	

	/**
	 * Stores the list by reference without notifying the RecyclerView; a null list is allowed and
	 * counts as empty.
	 */
	public void setItems(ArrayList<CompletedNewInfo> items) {
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}
	
	/**
	 * The value returned here is the viewType that onCreateViewHolder receives, so item types must
	 * be 1, 2 or 3 to get a holder.
	 */
	@Override
	public int getItemViewType(int position) {
		return items != null ? items.get(position).getType() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		
		// A null or empty list binds nothing; otherwise position indexes items directly.
		if (items != null && items.size()>0 ) {
			final CompletedNewInfo info = items.get(position) ;
			
			if (holder instanceof VoiceViewHolder) {
				final VoiceViewHolder voiceHolder = (VoiceViewHolder) holder;
				
				if ( null != info ) {
					CheckInMsg checkInMsg = info.getCheckInMsg() ;
					if ( checkInMsg != null ) {
						String problemText = checkInMsg.getMsg() ;
						if ( !StringUtils.isEmpty(problemText) ) {
							voiceHolder.problemText.setText(problemText);
						}
					}
					// A state of 0 shows the state label; any other value hides it.
					int state = info.getState() ;
					voiceHolder.stateText.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
					
					String voiceUrl = info.getVoiceUrl() ;
					// Only the row at the position ToastUtil records as playing, and only while a
					// voice is playing, gets the shared animation and becomes
					// ToastUtil.currentVoiceView, so the player can find the icon it animates.
					// Every other row shows the static voice icon, which also replaces an
					// animation left on a reused holder.
					if(position == ToastUtil.playingPosition && ToastUtil.isVoicePlaying()){
						//播放
						voiceHolder.playButton.setImageDrawable(ToastUtil.voiceAnimation) ; 
						ToastUtil.voiceAnimation.start() ;
						ToastUtil.currentVoiceView = voiceHolder.playButton ;
					}else{
						//不播放
						voiceHolder.playButton.setImageResource(R.drawable.dynamic_item_voice_3) ;
					}

					// The URL is read back from the tag inside the listener, so the event carries
					// the URL of the item last bound to this holder.
					voiceHolder.itemLayout.setTag(voiceUrl);
					voiceHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) { 
							String url = (String) voiceHolder.itemLayout.getTag() ;
							EventBusHelper.getInstance().post(new YuanFenVoiceEvent(url, voiceHolder.playButton, position));
						}
					});
					
					// showNum is the argument of the personality_voice_watch_text format string.
					int showNum = info.getShowNum() ;
					voiceHolder.watchText.setText(String.format(activity.getResources().getString(R.string.personality_voice_watch_text), showNum));
					
					// The edit label carries the question in its tag; when it is null, a tap only
					// logs the event.
					voiceHolder.editText.setTag(checkInMsg);
					voiceHolder.editText.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {  
							com.wbtech.ums.UmsAgent.onEvent(activity, "clickEditButton");
							CheckInMsg checkInMsg = (CheckInMsg) v.getTag();
							if (null != checkInMsg) {
								showSelectDialog(checkInMsg);
							}
						}
					});
					
					// Durations of 0 or less leave the time label untouched; a duration of 15 is
					// shown as "15秒".
					long timeDuration = info.getTime() ;
					if(timeDuration>0){
						voiceHolder.timeText.setText(String.valueOf(timeDuration) + "秒");
					}
				}
			}else if( holder instanceof VideoViewHolder  ){
				final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
				// Types 1 and 3 share the video layout, so the item type, not the holder class,
				// decides between image (1) and video (3) handling.
				int iType = info.getType() ;
				final CheckInMsg checkInMsg = info.getCheckInMsg() ;
				if ( checkInMsg != null ) {
					String problemText = checkInMsg.getMsg() ;
					if ( !StringUtils.isEmpty(problemText) ) {
						videoViewHolder.problemText.setText(problemText);
					}
				}
				int state = info.getState() ;
				videoViewHolder.stateText.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
				
				final String imgUrl = info.getImgUrl() ;
				
				// type 1: image, type 3: video
				if ( iType == 1 ) {
					if (!StringUtils.isEmpty(imgUrl)) {
						videoViewHolder.coverText.setTag(imgUrl);
						
						videoViewHolder.coverText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// A stop event is posted first so any playing voice is halted
								// before the preview opens.
								YuanFenVoiceEvent mEvent = new YuanFenVoiceEvent();
								mEvent.setIsStop(true);
								EventBusHelper.getInstance().post(mEvent);

								String url = (String) v.getTag();
								if (!StringUtils.isEmpty(url)) {
									// The preview gets a one-element list and opens at index 0.
									ArrayList<Image> listImage = new ArrayList<Image>();

									Image imageDetail = new Image();
									imageDetail.setImageUrl(url);

									listImage.add(imageDetail);

									// 大图预览
									openImagePreview(0, listImage);
								}
							}
						});
						
						// The cover is loaded at the view's current measured size, with 12.0F as
						// the last argument; the placeholder bitmap stands in until the image
						// arrives or if loading fails.
						YYApplication.getInstance().getMemoryImageLoader()
								.loadImage(imgUrl,
										ImageListeners.createImageListener(videoViewHolder.coverText, placeholderBitmap, placeholderBitmap),
										videoViewHolder.coverText.getMeasuredWidth(), videoViewHolder.coverText.getMeasuredHeight(),false,12.0F);
						
					} else {
						// With no image URL, the tag and listener are cleared so a reused holder
						// does not open the previous item's image, and the placeholder is shown
						// instead.
						videoViewHolder.coverText.setTag(null);
						videoViewHolder.coverText.setOnClickListener(null);
						videoViewHolder.coverText.setBackgroundDrawable(new BitmapDrawable(placeholderBitmap));
					}
				} else if ( iType == 3 ) {
					
					final String videoUrl = info.getVideoUrl() ;
					
					// With no video URL the play icon is hidden and its listener cleared.
					if(!StringUtils.isEmpty(videoUrl)){
						// The listener uses the final local videoUrl; the tag holds the same
						// value.
						videoViewHolder.shapeImage.setTag(videoUrl);
						videoViewHolder.shapeImage.setVisibility(View.VISIBLE);
						
						videoViewHolder.shapeImage.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								
								YuanFenVoiceEvent mEvent = new YuanFenVoiceEvent();
								mEvent.setIsStop(true);
								EventBusHelper.getInstance().post(mEvent);
								
								// VideoActivity receives the URL under the "videoUrl" extra.
								Intent mIntent = new Intent(activity, VideoActivity.class);
								mIntent.putExtra("videoUrl", videoUrl);
								activity.startActivity(mIntent);
							}
						});
						
						// A video without an image URL gets the gray rounded background as its
						// cover.
						if(!StringUtils.isEmpty(imgUrl)){
							YYApplication.getInstance().getMemoryImageLoader()
								.loadImage(imgUrl,
										ImageListeners.createImageListener(videoViewHolder.coverText, placeholderBitmap, placeholderBitmap),
										videoViewHolder.coverText.getMeasuredWidth(), videoViewHolder.coverText.getMeasuredHeight(),false,12.0F);
						}else{
							videoViewHolder.coverText.setBackgroundDrawable(roundedBackground) ;
						}
					} else {
						videoViewHolder.shapeImage.setTag(null);
						videoViewHolder.shapeImage.setVisibility(View.GONE);
						videoViewHolder.shapeImage.setOnClickListener(null);
					}
				} 
				
				int showNum = info.getShowNum() ;
				videoViewHolder.watchText.setText(String.format(activity.getResources().getString(R.string.personality_voice_watch_text), showNum));
				
				videoViewHolder.editText.setTag(checkInMsg);
				videoViewHolder.editText.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {  
						com.wbtech.ums.UmsAgent.onEvent(activity, "clickEditButton");
						CheckInMsg checkInMsg = (CheckInMsg) v.getTag();
						if ( null != checkInMsg ) {
							showSelectDialog(checkInMsg);
						}
					}
				});
			}
		}
	}
 
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 // Type 2 gets the voice layout, types 1 and 3 the video layout, and any other value
		 // yields null.
		 if ( viewType > 0 ) {
			 if ( viewType == 2 ) {
				return new VoiceViewHolder(View.inflate(activity, R.layout.personality_voice_layout, null));
			 } else if ( viewType == 1 || viewType == 3 ) {
				return new VideoViewHolder(View.inflate(activity, R.layout.personality_video_layout, null));
			}
		 }
		 return null ;
	 }
	
	   /**
		 * 共鸣列表单一音频类型holder
		 */
		class VoiceViewHolder extends BaseViewHolder {
			public TextView problemText , stateText , timeText , watchText , editText ;
			public ImageView playButton;
			public RelativeLayout itemLayout;

			public VoiceViewHolder(View mView) {
				super(mView);
				bindViews(mView);
			}

			private void bindViews(View mView) {
				problemText = (TextView) mView.findViewById(R.id.id_personality_voice_problem);
				itemLayout = (RelativeLayout) mView.findViewById(R.id.id_personality_voice_item);
				playButton = (ImageView) mView.findViewById(R.id.id_personality_voice_left_play);
				timeText = (TextView) mView.findViewById(R.id.id_personality_voice_time);
				stateText = (TextView) mView.findViewById(R.id.id_personality_voice_state);
				watchText = (TextView) mView.findViewById(R.id.id_personality_voice_watch);
				editText = (TextView) mView.findViewById(R.id.id_personality_voice_right_edit);
			}
		}

		/**
		 * 共鸣列表单一视频类型holder
		 */
		class VideoViewHolder extends BaseViewHolder {
			
			private TextView problemText , stateText , watchText , editText ; 
			private TextView coverText;
			private RelativeLayout itemLayout;
			public ImageView shapeImage ;

			public VideoViewHolder(View mView) {
				super(mView);
				bindViews(mView);
			}

			private void bindViews(View mView) {
				
				// The video layout reuses some voice-row ids for its question, watch and edit
				// views.
				problemText = ((TextView)mView.findViewById(R.id.id_personality_voice_problem));
				itemLayout = ((RelativeLayout)mView.findViewById(R.id.id_personality_video_item));
				coverText = ((TextView)mView.findViewById(R.id.id_personality_video_image));
				stateText = ((TextView)mView.findViewById(R.id.id_personality_video_state));
				watchText = ((TextView)mView.findViewById(R.id.id_personality_voice_watch));
				editText = (TextView) mView.findViewById(R.id.id_personality_voice_right_edit); 
				shapeImage = ((ImageView)mView.findViewById(R.id.id_personality_video_image_shape));
			}
		}
		
		/**
		 * Builds the fallback cover: a rectangle with 8dp corners filled with #C8C8C8.
		 */
		private GradientDrawable createRoundedBackground() {
			GradientDrawable background = new GradientDrawable();
			background.setShape(GradientDrawable.RECTANGLE);
			background.setCornerRadius(ToastUtil.dpToPx(8.0F));
			background.setColor(Color.parseColor("#C8C8C8"));
			return background;
		}
		
		/**
		 * 弹出问题答案选取框
		 */
		private void showSelectDialog(CheckInMsg checkInMsg){
			// The dialog takes a list, so the single question is wrapped in a one-element list; it
			// is shown on the activity's support fragment manager with an empty tag.
			ArrayList<CheckInMsg> checkMsgs = new ArrayList<CheckInMsg>() ;
			checkMsgs.add(checkInMsg) ;
			SetPositionDialog dialog = SetPositionDialog.newInstance(checkMsgs, false, false, "选择回答方式", 17) ;
			dialog.show(activity.getSupportFragmentManager(), "") ;
		}

		/**
		 * 打开图片预览
		 */
		private void openImagePreview(int position, ArrayList<Image> listImage) {
			// ImagePreviewActivity gets zoom enter and exit animations, the start index, two
			// boolean flags and the image list; the list extra is left out when it is null.
			Intent intent = new Intent(activity, ImagePreviewActivity.class);
			
			intent.putExtra("extra_open_anim_in", R.anim.zoom_enter);
			intent.putExtra("extra_close_anim_out", R.anim.zoom_exit);
			
			intent.putExtra("imagePosition", position);
			intent.putExtra("userTweetDetailsActivity", true);
			intent.putExtra("SwipeFlingAdapter", true);
			if (listImage != null) {
				intent.putExtra("listImage", listImage);
			}
			activity.startActivity(intent);
		}

}
