/*
 * Shows recommended members from the application two at a time, side by side, and steps through
 * the list in pairs. onCreate takes the shared list, tilts the two card layouts, finds the views
 * and calls initData. initData fills both cards for the pair numbered by currIndex, starts their
 * image loads and then advances currIndex. Tapping either card or its love view sends a greeting
 * for that member through LoveOnclick, then either shows the next pair through initData or
 * finishes once the list is used up. PKImageListener writes a loaded image into its view only
 * while the view's tag still holds its URL, and onDestroy, when the activity is finishing, clears
 * the shared list and may open one follow-up screen.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.OtherCfg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.SayHelloResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;

import java.util.ArrayList;

public class PKActivity extends YYBaseActivity implements ResponseListener{
    private FrameLayout rightLayout,leftLayout;
    private ActionBarFragment actionBarFragment;
    private ImageView rightImgaeview,leftImgaeview;
    private TextView rightUserName,leftUserName,rightAge,leftAge,rightLoveImage,leftLoveImage;
    /**
     * 1-based number of the pair initData will show next; it is 0 until the first initData call,
     * which treats it as 1, and it is incremented after each pair is drawn.
     */
    private int currIndex;
    /**
     * The same list object the application holds for recommended members; initData acts on it only
     * when it is non-null, non-empty and of even size.
     */
    private ArrayList<UserBase> listMembers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pk_layout);
        actionBarFragment = (ActionBarFragment)getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
        actionBarFragment.setTitle(R.string.str_pk_bar_title);
        listMembers = YYApplication.getInstance().getRecommendMembers();
        // initAnim runs before initView assigns the layout fields, which is why its update
        // listeners test those fields for null each time they fire.
        initAnim();
        initView();
        // initData writes into the views found by initView, so it has to come last.
        initData();
    }

    private void initView(){
        rightLayout = (FrameLayout) findViewById(R.id.right_layout);
        leftLayout = (FrameLayout) findViewById(R.id.left_layout);
        rightImgaeview = (ImageView) findViewById(R.id.right_imgaeview);
        // The right image grows in both width and height by the pixel amount BitmapUtils.dpToPx
        // returns for these arguments, added to whatever size the layout gave it.
        int dpToPx = (int) BitmapUtils.dpToPx(this, 1, 3.0F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)rightImgaeview.getLayoutParams();
        // When the view has no layout params, a WRAP_CONTENT pair is created so the size
        // arithmetic below has something to adjust.
        if(layoutParams == null){
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width=dpToPx+layoutParams.width;
        layoutParams.height=layoutParams.height+dpToPx;
        rightImgaeview.setLayoutParams(layoutParams);
        leftImgaeview = (ImageView) findViewById(R.id.left_imgaeview);
        // The left image only narrows, by the amount dpToPx returns with 5.0F; its height stays as
        // the layout set it.
        int dpToPx2 = (int) BitmapUtils.dpToPx(this, 1, 5.0F);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams)leftImgaeview.getLayoutParams();
        if(layoutParams2 == null){
            layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams2.width=layoutParams2.width-dpToPx2;
        leftImgaeview.setLayoutParams(layoutParams2);
        rightUserName = (TextView) findViewById(R.id.right_user_name);
        leftUserName = (TextView) findViewById(R.id.left_user_name);
        rightAge = (TextView) findViewById(R.id.right_age);
        leftAge = (TextView) findViewById(R.id.left_age);
        rightLoveImage = (TextView) findViewById(R.id.right_love_image);
        leftLoveImage = (TextView) findViewById(R.id.left_love_image);
        // Both images show the default background until a picture is loaded.
        leftImgaeview.setBackgroundResource(R.drawable.yf_new_ui_image_def_bg);
        rightImgaeview.setBackgroundResource(R.drawable.yf_new_ui_image_def_bg);
    }

    private void initAnim(){
        // A zero-duration animator settles straight on its end value, turning the right layout to
        // -12 degrees and, below, the left layout to 3 degrees.
        ValueAnimator va = ValueAnimator.ofFloat(0, -12);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // The field is read at update time and skipped while initView has not yet assigned
                // it.
                if(rightLayout != null){
                    ViewHelper.setRotation(rightLayout, value);
                }
            }
        });

        va.setDuration(0);
        va.start();
        ValueAnimator va2 = ValueAnimator.ofFloat(0, 3);
        va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                if(leftLayout != null){
                    ViewHelper.setRotation(leftLayout, value);
                }
            }
        });
        va2.setDuration(0);
        va2.start();
    }

    /**
     * 填数据
     */
    private void initData(){
        // A null, empty or odd-sized list shows only the plain title and binds no click listeners,
        // so the cards keep their layout contents and do nothing when tapped.
        if(listMembers != null && listMembers.size()>0 && listMembers.size()%2 == 0){
            UserBase leftMember;
            UserBase rightMember;
            // On the first call currIndex 0 becomes 1, so the first pair is shown.
            if(currIndex == 0){
                currIndex = 1;
            }
            // Pair n uses indexes 2(n-1) and 2(n-1)+1; on the last pair both branches agree, e.g.
            // a size of 6 with currIndex 3 picks indexes 4 and 5 either way.
            if(listMembers.size() == 2* currIndex){ //判断是否为最后两个
                leftMember = listMembers.get(listMembers.size() - 2);
            }else{
                leftMember = listMembers.get(2 * (currIndex-1));
            }
            leftUserName.setText(leftMember.getNickName());
            leftAge.setText(leftMember.getAge() + "岁");
            // Both the love view and the whole card greet this member; each initData call replaces
            // these listeners with ones for the new pair.
            leftLoveImage.setOnClickListener(new LoveOnclick(leftMember.getId()));
            leftLayout.setOnClickListener(new LoveOnclick(leftMember.getId()));
            leftLayout.invalidate();
            Image leftImage = leftMember.getImage();
            // Clearing the tag and restoring the default background first means a member without
            // an image does not keep the previous member's picture, and a late response for the
            // old URL fails the tag check in PKImageListener.
            leftImgaeview.setTag(null);
            leftImgaeview.setBackgroundResource(R.drawable.yf_new_ui_image_def_bg);
            if(leftImage != null){
                String leftimageUrl =leftImage.getImageUrl();
                leftImgaeview.setTag(leftimageUrl);
                if(!StringUtils.isEmpty(leftimageUrl)){
                    if(Logger.DEBUG){
                        Logger.info("image width == "+ leftImgaeview.getWidth() + ", height == " + leftImgaeview.getHeight() + ", imageUrl === "+ leftimageUrl);
                    }
                    // The request uses the view's current width and height, which can still be 0
                    // on the first call from onCreate, before the views have been laid out.
                    YYApplication.getInstance().getDiskImageLoader().get(leftimageUrl, new PKImageListener(leftImgaeview, leftimageUrl), leftImgaeview.getWidth(), leftImgaeview.getHeight(), false);

                }
            }
            if(listMembers.size() == 2* currIndex){ //判断是否为最后两个
                rightMember = listMembers.get(listMembers.size() - 1);
            }else{
                rightMember = listMembers.get(2 * (currIndex-1) + 1);
            }
            rightUserName.setText(rightMember.getNickName());
            rightAge.setText(rightMember.getAge() + "岁");
            rightLoveImage.setOnClickListener(new LoveOnclick(rightMember.getId()));
            rightLayout.setOnClickListener(new LoveOnclick(rightMember.getId()));
            rightLayout.invalidate();
            Image rightImage = rightMember.getImage();
            rightImgaeview.setTag(null);
            rightImgaeview.setBackgroundResource(R.drawable.yf_new_ui_image_def_bg);
            if(rightImage != null){
                String rightimageUrl =rightImage.getImageUrl();
                rightImgaeview.setTag(rightimageUrl);
                if(!StringUtils.isEmpty(rightimageUrl)){
                    if(Logger.DEBUG){
                        Logger.info("image width == "+ rightImgaeview.getWidth() + ", height == " + rightImgaeview.getHeight() + ", imageUrl === "+ rightimageUrl);
                    }
                    YYApplication.getInstance().getDiskImageLoader().get(rightimageUrl, new PKImageListener(rightImgaeview, rightimageUrl), rightImgaeview.getWidth(), rightImgaeview.getHeight(), false);
                }
            }
            // The title shows progress as current pair over pair count, e.g. a size of 6 on the
            // first pass gives (1/3); currIndex then moves on to the next pair.
            actionBarFragment.setTitle(getResources().getString(R.string.str_pk_bar_title)+"("+currIndex+"/"+listMembers.size()/2+")");
            currIndex ++;
        }else{
            actionBarFragment.setTitle(R.string.str_pk_bar_title);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The sayHello requests sent from LoveOnclick report to these callbacks, which do nothing, so
     * the greeting's outcome never changes the screen.
     */
    @Override
    public void onResponeStart(String url) {

    }

    @Override
    public void onLoading(String url, long total, long current) {

    }

    @Override
    public void onSuccess(String url, Object obj) {

    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode,String content) {

    }

    /**
     * Click handler bound to one member id; it sends the greeting and then moves the screen on to
     * the next pair or closes it.
     */
    class LoveOnclick implements View.OnClickListener{
        public String id;

        public LoveOnclick(final String id) {
            this.id = id;
        }

        @Override
        public void onClick(final View v) {
            // A tap that ToastUtil.isFastClick(500L) flags is dropped, so a quick double tap
            // neither greets twice nor skips a pair.
            if(ToastUtil.isFastClick(500L)){
                return;
            }else{
                // The greeting is sent without waiting for its result; the screen moves on at
                // once.
                ApiClient.getInstance().sayHello(new SayHelloRequest(id, 5), SayHelloResponse.class, PKActivity.this);
                UmsAgent.onEvent(PKActivity.this.mContext, "nextBtn");
                // currIndex already points past the pair just shown: with 4 members, after pair 1
                // it is 2 and 4 < 4 fails, so pair 2 is shown; after pair 2 it is 3 and 4 < 6
                // holds, so the activity finishes. listMembers is non-null here because these
                // listeners are bound only after initData's null check.
                if (listMembers.size()<currIndex*2) {
                    PKActivity.this.finish();
                }else{
                    initData();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YYApplication app = YYApplication.getInstance();
        // The isFinishing test keeps this cleanup and the follow-up screen from running when the
        // activity is destroyed without being finished.
        if(app != null && isFinishing()){
            // Clears the application's recommend list and calls setOnline(false) before choosing
            // the follow-up screen.
            app.setRecommendMembers((ArrayList<UserBase>)null);
            app.setOnline(false);
            User user = app.getUser();
            // After this screen closes, at most one follow-up screen opens: the RedN service
            // screen when its state is 1 and the user's gender is 1; otherwise the recommend page from
            // the login; otherwise the recommend page from the config.
            if (app.getIsShowService() == 1 && user != null && user.getGender() == 1) {
                startActivity(new Intent(this, RedNServiceActivity.class));
            }else{
                String loginRecommendUrl = YYApplication.getInstance().getRecommendUrl();
                if (!StringUtils.isEmpty(loginRecommendUrl)) {
                    if (!StringUtils.isEmpty(loginRecommendUrl)) {
                        showWebViewActivity(loginRecommendUrl, "");
                        // The URL is reset after use so the page is not shown again.
                        YYApplication.getInstance().setRecommendUrl("");
                    }
                } else {
                    GetConfigInfoResponse configInfo = YYApplication.getInstance().getConfigInfo();
                    if (configInfo != null) {
                        OtherCfg otherCfg = configInfo.getOtherCfg();
                        if (otherCfg != null) {
                            String recommendUrl = otherCfg.getRecommendUrl();
                            if (!StringUtils.isEmpty(recommendUrl)) {
                                showWebViewActivity(recommendUrl, ""); // 弹出配置里的网页
                                otherCfg.setRecommendUrl(null); // 清空
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Image callback tied to one view and the URL it was requested for.
     */
    class PKImageListener implements ImageLoader.ImageListener{
        public ImageView imageView;
        public String Url;

        public PKImageListener(ImageView imageView, String Url) {
            this.imageView = imageView;
            this.Url = Url;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // On failure the image is set to the transparent color resource, so the default
            // background set by initData stays visible.
            if(error != null){
                error.printStackTrace();
            }
            imageView.setImageResource(R.color.transparent);
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            // A response for a URL the view no longer expects, because initData has since moved to
            // another pair or cleared the tag, is ignored.
            if(!Url.equals(imageView.getTag())){
                return;
            }
            if(response != null){
                String url = response.getRequestUrl();
                boolean isEquals = false;
                // Even with a matching tag, the bitmap is used only when the response's own
                // request URL is non-empty and equals this listener's URL.
                if(!StringUtils.isEmpty(url) && url.equals(Url)){
                    isEquals = true;
                }
                if(isEquals && response.getBitmap() != null){
                    imageView.setBackgroundDrawable(new BitmapDrawable(response.getBitmap()));
                }else{
                    // A missing bitmap or a mismatched URL falls back to the default background
                    // with no image.
                    imageView.setImageBitmap(null);
                    imageView.setBackgroundResource(R.drawable.yf_new_ui_image_def_bg);
                }
                // Both cards are redrawn, whichever side this image belongs to.
                rightLayout.invalidate();
                leftLayout.invalidate();
            }else{
                imageView.setImageBitmap(null);
                imageView.setBackgroundResource(R.drawable.yf_new_ui_image_def_bg);
            }
        }

    }

    /**
     * Returns a same-size ARGB_8888 copy of bmp drawn with anti-aliasing, bitmap filtering and
     * dithering, or null when bmp is null.
     */
    private Bitmap getAntiAliasBitmap(Bitmap bmp){
        Bitmap antiAliasBmp = null;
        if(bmp != null){
            antiAliasBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
            if(antiAliasBmp != null){
                Logger.debug("getAntiAliasBitmap =====>>>> ");
                Canvas canvas = new Canvas(antiAliasBmp);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                RectF rectf = new RectF(rect);
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                paint.setColor(0xff424242);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
                // The canvas is cleared to transparent and then the whole rectangle is filled with
                // opaque gray 0xff424242, so transparent pixels of bmp come out gray in the copy.
                canvas.drawARGB(0, 0, 0, 0);

                canvas.drawRect(rectf, paint);
                // Using the same rect as source and destination draws bmp unscaled at the origin.
                canvas.drawBitmap(bmp, rect, rect, paint);
            }
        }
        return antiAliasBmp;
    }
}
