/*
 * Shows one tweet passed in as the serialized "tweet" extra: its HTML text with links restyled and
 * neutralised, its first picture, and the author's avatar, while a bottom bar slides up into view.
 * The post button sends a like through ApiClient, unless a verification dialog is shown first.
 * Network results come back through the ResponseListener callbacks, routed by URL path. Event-bus
 * events can also send a like or mark it as already sent. Registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.ChooseQaDialogCompleteEvent;
import com.app.event.SayHelloEvent;
import com.app.event.SetCustomSayHelloEvent;
import com.app.model.CheckInMsg;
import com.app.model.Image;
import com.app.model.Tweet;
import com.app.model.UserBase;
import com.app.model.request.SendLikeRequest;
import com.app.model.request.SetTweetReadRequest;
import com.app.model.response.GetReplyMsgResponse;
import com.app.model.response.SendLikeResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.dialog.LikeSuccessDialog;
import com.nineoldandroids.animation.ObjectAnimator;
import com.wbtech.ums.UmsAgent;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

/**
 * 动态页面
 */
public class DynamicDetailActivity extends YYBaseActivity implements ResponseListener
{

    private ImageView close; // 返回按钮

    /**
     * Disabled and shown with the already-liked background once the tweet reports a prior hello, a
     * like succeeds, or a SayHelloEvent arrives.
     */
    private TextView post; // 发信
    
    private TextView detail;
    
    private ImageView userPhoto;//id_photo
    
    private ImageView photo;//user_photo
    
    private ProgressBar progress;
    
    /**
     * Set in initView from the tweet's author and passed to the verification dialog;
     * showButtonLogic declares its own local of the same name.
     */
    private UserBase userBase;
    
    private Tweet tweet;
    
    /**
     * Read in onCreate after initView returns, which is still before the bar's posted runnable
     * uses it.
     */
    private int screenHeight;
    
    private RelativeLayout bootom;

    /* 存储信息的集合 */
    private ArrayList<String> lists = null;
    
    /**
     * Filled, together with lists, from the getReplyMsg response in onSuccess.
     */
    private ArrayList<CheckInMsg> listCheckInMsg = null;

    /**
     * Stays empty until showButtonLogic reaches the like request; until then both dialog-result
     * event handlers ignore their events.
     */
    private String uid;
    
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Registered before any request starts, so event handlers can receive results from dialogs
        // opened later.
        EventBusHelper.getInstance().register(this); // 注册
        setContentView( AppResourceIds.Layout.dynamic_detail );
        UmsAgent.onEvent(mContext, "enterDynamicDetail");
        // When the extra is missing, initView does nothing and every view field stays null.
        tweet = (Tweet)getIntent().getSerializableExtra("tweet");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
        screenHeight = AppPreferences.getInstance().getScreenHeight();
        // The result arrives asynchronously in onSuccess under "/msg/getReplyMsg".
        ApiClient.getInstance().getReplyMsg(GetReplyMsgResponse.class, this);
        if(tweet!=null){
        	UserBase userBase = tweet.getUserBase();
        	if(userBase!=null){
        		// The tweet is marked read only when its author is known, because the request
        		// needs the author id.
        		SetTweetReadRequest request = new SetTweetReadRequest(tweet.getId(),userBase.getId());
        		ApiClient.getInstance().setTweetRead(request);
        	}
        }
    }
    
    public void initView(){
    	if(tweet!=null){
    		photo = (ImageView)findViewById(AppResourceIds.Id.user_photo);
    		close = (ImageView)findViewById(AppResourceIds.Id.dynamic_back);
    		detail = (TextView)findViewById(AppResourceIds.Id.detail_info);
    		userPhoto= (ImageView)findViewById(AppResourceIds.Id.id_photo);
    		progress = (ProgressBar)findViewById(AppResourceIds.Id.image_progress);
    		bootom = (RelativeLayout)findViewById(AppResourceIds.Id.dynamic_bottom);
    		// Posting defers the work until the bar has been measured; it runs after onCreate
    		// returns, when screenHeight is already set. For example, a 120 px bar on a 1920 px
    		// screen is moved down to 2040.
    		bootom.post(new Runnable(){
    			@Override
    			public void run()
    			{
    				int i = bootom.getMeasuredHeight();
    				// 先把底部栏移出屏幕，稍后以动画移回
    				ViewCompat.setTranslationY(bootom, i+screenHeight);
    			}
    		});
    		
    		// Opens the author's member space; the tracking event is sent only when the author is
    		// present.
    		userPhoto.setOnClickListener(new View.OnClickListener()
    		{
    			@Override
    			public void onClick( View v )
    			{
    				Intent i = new Intent(YYApplication.getInstance(), MemberSpaceActivity.class);
    				i.putExtra("userBase", tweet.getUserBase());
    				i.putExtra("from",UmsAgent.getPageId());
    				startActivity(i);
    				UserBase userBase = tweet.getUserBase();
    				if(userBase!=null){
    					UmsAgent.onUserEvent(YYApplication.getInstance(), userBase.getId(),"YYman_NearbyView_photoclick_in");
    				}
    			}
    		});
    		
    		// A missing or empty text leaves the detail view unchanged.
    		String content = tweet.getText() != null ? tweet.getText().trim() : "";
    		if(!StringUtils.isEmpty(content)){
    			detail.setText(Html.fromHtml(content.toString()));
    			// Links are rewritten only when the trimmed text begins with an anchor tag; other
    			// HTML is shown with default span behaviour.
    			if(content.startsWith("<a")){
    				// A transparent highlight hides the coloured flash on a pressed link.
    				detail.setHighlightColor(getResources().getColor(android.R.color.transparent));
    				detail.setMovementMethod(LinkMovementMethod.getInstance());
    				try
    				{
    					CharSequence text = detail.getText();
    					if (text instanceof Spannable) {
    						Spannable sp = (Spannable)text;
    						// Each URLSpan is swapped, over the same range, for a RedirectURLSpan,
    						// whose click only logs, plus a NewClickableSpan for styling, so
    						// tapping a link no longer opens it.
    						URLSpan[] urlSpans = sp.getSpans(0,text.length(),URLSpan.class);   //得到文本中所有的链接
    						for(URLSpan span : urlSpans){
    							int start = sp.getSpanStart(span);
    							int end = sp.getSpanEnd(span);
	    						sp.removeSpan(span);  //移除旧有的样式
	    						sp.setSpan(new RedirectURLSpan(span.getURL()), start, end, 0);  
	    						sp.setSpan(new NewClickableSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
	    					}
	    					
	    					// Sets the modified spannable back on the view so the replacement
	    					// spans take effect.
	    					detail.setText(sp);
    					}
    				}
    				catch ( Exception e )
    				{
    					e.printStackTrace();
    				}
    			}
    		}
    		
    		post = (TextView) findViewById( AppResourceIds.Id.post_letter );
            // A value of 1 means a hello was already sent, so the button starts disabled.
            if (tweet.getIsSayHello() == 1)
            {
                post.setBackgroundResource(AppResourceIds.Drawable2.post_letter_already_like);
                post.setEnabled(false);
            }
    		ArrayList<Image> listImage = tweet.getListImage();
    		// Only the first image is shown. The null check ignores an immediate Volley callback
    		// that has no bitmap yet, so the progress bar stays up until a real bitmap or an error
    		// arrives.
    		if(listImage!=null&&listImage.size()>0){
    			Image image = listImage.get(0);
    			if(image!=null){
    				String url = image.getImageUrl();
    				if(!StringUtils.isEmpty(url)){
    					YYApplication.getInstance().getMemoryImageLoader().loadImage(url, new ImageLoader.ImageListener(){
							@Override
							public void onResponse( ImageLoader.ImageContainer response, boolean isImmediate )
							{
								Bitmap c = response.getBitmap();
								if(c!=null){
									photo.setImageBitmap(c);
									progress.setVisibility(View.GONE);
								}
							}

							@Override
							public void onErrorResponse( VolleyError error )
							{
								progress.setVisibility(View.GONE);
							}
						});
    				}
    			}
    		}
    		
    		
    		// Becomes false when the author, their image, or its thumbnail URL is missing; the
    		// gender-based round icon is then used. A stored gender of 0 picks the woman icon.
    		boolean showImage = true;
            Bitmap defaultBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.loading_user_icon_default);
            Bitmap roundBitmap;
            if( AppPreferences.getInstance().getTagGender()==0 ){
            	roundBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.woman_user_round_icon_default);
            }else{
            	roundBitmap = BitmapUtils.loadBitmap(YYApplication.getInstance(), AppResourceIds.Drawable2.man_user_round_icon_default);
            }
            userBase = tweet.getUserBase();
            if (userBase != null)
            {
                final Image image = userBase.getImage();
                if (image != null)
                {
                    final String headUrl = image.getThumbnailUrl();
                    if (ToastUtil.isNotEmpty(headUrl))
                    {
                        // The default icon shows while loading and is also the listener's
                        // fallback. Before the first layout pass, the measured sizes passed here
                        // are 0.
                        userPhoto.setImageBitmap(defaultBitmap);
                        YYApplication.getInstance().getMemoryImageLoader().loadImage(headUrl, ImageListeners.createImageListener(userPhoto, defaultBitmap, defaultBitmap), userPhoto.getMeasuredWidth(), userPhoto.getMeasuredHeight(), true);
                    }
                    else
                    {
                        showImage = false;
                    }
                }
                else
                {
                    showImage = false;
                }
            }
            else
            {
                showImage = false;
            }
            if (showImage == false)
            {
                userPhoto.setImageBitmap(roundBitmap);
            }
    		
    		close.setOnClickListener(new View.OnClickListener(){
    			@Override
    			public void onClick( View v )
    			{
    				finish();
    			}
    		});
    		
    		post.setOnClickListener(new View.OnClickListener(){
    			@Override
    			public void onClick( View v )
    			{
    			    showButtonLogic();
    			}
    		});
    		
    		// After 500 ms, the bar animates from its off-screen offset back to translationY 0
    		// over one second.
    		new Handler().postDelayed(new Runnable(){
    			@Override
				public void run() {
					ObjectAnimator on = ObjectAnimator.ofFloat(bootom, "translationY", 0f);
					on.setDuration(1000);
					on.start();
				}
    		}, 500);
    	}
    }
    
    /**
     * 打招呼的处理
     */
    private void showButtonLogic()
    {
        if (tweet != null)
        {
            UmsAgent.onEventWithLabel(mContext, "btnSenLike", "2");
            // These boolean resources select build flavours; when either is true, the verification
            // gate is skipped.
            boolean isRed = getResources().getBoolean(AppResourceIds.Ids.yyw_red_version);
            boolean isQq = getResources().getBoolean(AppResourceIds.Ids.yyw_qq_version);
            // The verification check applies only when neither the red nor the QQ resource flag
            // is set, and not to VIP users. Otherwise the like request is sent directly.
            if (!isRed && !isQq)
            {
                if (!ToastUtil.isVip())
                {
                    if (!ToastUtil.isVerified())
                    {
                        // 用户未识证
                        CustomDialog.obtainWithValue(33, userBase).showIfNotAdded(getSupportFragmentManager());
                        // Returning here leaves uid unset, so later dialog events are ignored
                        // until a like is actually attempted.
                        return;
                    }
                }
            }
            UserBase userBase = tweet.getUserBase();
            if (userBase != null)
            {
                uid = userBase.getId();
                // The empty message and -1 id are the same values the custom-hello handler sends;
                // the chosen-message handler supplies real ones instead.
                SendLikeRequest request = new SendLikeRequest(uid, 2, "", -1L);
                ApiClient.getInstance().sendLike(request, SendLikeResponse.class, DynamicDetailActivity.this);
            }
        }
    }
    
    /**
     * controlKeyboardLayout
     * @param root 最外层布局，需要调整的布局
     * @param scrollToView 被键盘遮挡的scrollToView，软键盘弹起后，使scrollToView可见
     */
    private void controlKeyboardLayout(final View root, final View scrollToView){
    	// The listener is added on each call and never removed, and it runs on every layout pass
    	// of root.
    	root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
    		@Override
    		public void onGlobalLayout() {
    			Rect rect = new Rect();
    			//获取root在窗体的可视区域
    			root.getWindowVisibleDisplayFrame(rect);
    			//获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
    			int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
    			if (Logger.debugEnabled)
    			{
    			    Logger.debug("tag", "最外层的高度"+root.getRootView().getHeight());
                }
    			//若不可视区域高度大于100，则键盘显示
    			if (rootInvisibleHeight > 100) {
    				int[] location = new int[2];
    				//获取scrollToView在窗体的坐标
    				scrollToView.getLocationInWindow(location);
    				//计算root滚动高度，使scrollToView在可见区域的底部
    				int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
    				root.scrollTo(0, scrollHeight);
    			} else {
    				//键盘隐藏
    				root.scrollTo(0, 0);
    			}
    		}
    	});
    }
    
    /**
     * 选择打招呼
     * @param event
     */
    public void onEventMainThread(ChooseQaDialogCompleteEvent event)
    {
        // Sends the message and id chosen in the dialog for the author whose id showButtonLogic
        // stored.
        if (event != null && !StringUtils.isEmpty(uid))
        {
            String msg = event.getMsg();
            long msgId = event.getMsgId();
            SendLikeRequest request = new SendLikeRequest(uid, 2, msg, msgId);
            ApiClient.getInstance().sendLike(request, SendLikeResponse.class, DynamicDetailActivity.this);
        }
    }

    /**
     * 自定义打招呼内容
     * @param event
     */
    public void onEventMainThread(SetCustomSayHelloEvent event)
    {
        // Sends the default like without reading anything from the event.
        if (event != null && !StringUtils.isEmpty(uid))
        {
            SendLikeRequest request = new SendLikeRequest(uid, 2, "", -1L);
            ApiClient.getInstance().sendLike(request, SendLikeResponse.class, DynamicDetailActivity.this);
        }
    }
    
    /**
     * 集合页面打招呼观察者模式
     * @param event
     */
    public void onEventMainThread(SayHelloEvent event)
    {
        // Reflects a hello sent from another screen by disabling the button.
        if (event != null)
        {
        	Log.e("TAG", "onEventMainThread: Dyna");
            post.setEnabled(false);
            post.setBackgroundResource(AppResourceIds.Drawable2.post_letter_already_like);
        }
    }
    
    @Override
    public void onResponeStart( String url )
    {
        // The loading dialog appears only for like requests, so the background reply-message fetch
        // shows no spinner.
        if ("/msg/sendLike".equals(url))
        {
            showLoadingDialog("正在加载...");
        }
    }
    
    @Override
    public void onLoading( String url, long total, long current )
    {

    }
    
    @Override
    public void onSuccess( String url, Object obj )
    {
        if ("/msg/sendLike".equals(url))
        {
            if (obj instanceof SendLikeResponse)
            {
                SendLikeResponse response = (SendLikeResponse)obj;
                // Only a success flag of 1 shows the success dialog and locks the button; any
                // other value shows the server message and leaves the button usable.
                if (response.getIsSucceed() == 1)
                {
                    LikeSuccessDialog dialog = new LikeSuccessDialog();
                    dialog.show(getSupportFragmentManager(), "dialog");
                    post.setBackgroundResource(AppResourceIds.Drawable2.post_letter_already_like);
                    post.setEnabled(false);
                }
                else
                {
                    ToastUtil.showToast(response.getMsg());
                }
            }
            // Dismissed whatever the response type, so the spinner from onResponeStart always
            // closes.
            dismissLoadingDialog();
        }
        else if ("/msg/getReplyMsg".equals(url) && obj instanceof GetReplyMsgResponse)
        {
            GetReplyMsgResponse response = (GetReplyMsgResponse)obj;
            lists = response.getListMsg();
            listCheckInMsg = response.getListCheckInMsg();
        }
    }
    
    @Override
    public void onFailure( String url, Throwable error, int statusCode, String content )
    {
        // Runs for every request path, so a failed reply-message fetch also shows a toast.
        ToastUtil.showToast(content);
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistered after the base teardown so no event reaches this finished activity.
        EventBusHelper.getInstance().unregister(this);
    }
    
    /**
     * Overriding onClick replaces URLSpan's default of opening the URL; a click now only logs it
     * in debug builds.
     */
    private  class RedirectURLSpan extends URLSpan {  
        private String mUrl;  
    
        public RedirectURLSpan(String url) {  
            super(url);  
            mUrl = url;  
        }  
    
        @Override  
        public void onClick(View widget) {
        	if (Logger.debugEnabled) {
            	Logger.log("重定向url RedirectURLSpan "+mUrl);
			}
        }  
    }
    
    /**
     * The click does nothing. The drawing removes the underline and background and applies the
     * main text colour to both text and link colour, so links look like body text.
     */
    private class NewClickableSpan extends ClickableSpan{  
        @Override  
        public void onClick(View widget) {  
        }  
      
        @Override  
        public void updateDrawState(TextPaint ds) { 
        	// 去掉下划线
        	ds.setUnderlineText(false);
            ds.bgColor = 0;  
            int colors = YYApplication.getInstance().getResources().getColor(AppResourceIds.ColorIds.main_text_color);
            ds.setColor(colors);  
            ds.linkColor = colors; 
        }  
    }

}
