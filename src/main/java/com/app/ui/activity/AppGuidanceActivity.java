/*
 * Shows a three-page swipe guide of full-screen images and then routes the user into the app.
 * Entering happens from the bottom button on the last page, from the back key, or from repeated
 * overscroll past the last page. enterApp opens registration, login or home depending on login and
 * client-init state, forwarding the intent's extras to login or home, then finishes. Page bitmaps
 * are cached by position in list and recycled in onDestroy, which also marks the welcome guide as
 * already shown.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.ui.YYBaseActivity;
import com.app.widget.indicator.IconPageIndicator;
import com.app.widget.indicator.IconPagerAdapter;
import com.yy.util.Logger;
import com.yy.util.image.BitmapUtils;

import java.util.LinkedList;

/**
 * @describe :  应用程序引导界面
 */
public class AppGuidanceActivity extends YYBaseActivity {
    private ViewPager mViewPage;
    private IconPageIndicator mIndicator;
    /**
     * Caches one bitmap per page index so a page rebuilt after being swiped away reuses its image;
     * entries stay null until the page is first built.
     */
    private LinkedList<Bitmap> list;
    /**
     * Counts scroll callbacks that report the last page fully settled; it is never reset, so the
     * counts build up over the activity's life.
     */
    private int scrolledOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.app_guidance_layout);
        // 设置状态栏透明
        ToastUtil.setStatusBarTransparent(this);

        mViewPage = (ViewPager) findViewById(AppResourceIds.Id.viewpager);
        list = new LinkedList<Bitmap>();
        mViewPage.setAdapter(new ViewPageAdapter());

        mIndicator = (IconPageIndicator) findViewById(AppResourceIds.Id.indicator);
        mIndicator.setViewPager(mViewPage);
        if(!getResources().getBoolean(AppResourceIds.Ids.update_version_guide_indicator)){
            // Whether the indicator is shown comes from a boolean resource, so builds can hide it
            // without a code change.
            mIndicator.setVisibility(View.GONE);
        }
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (Logger.enabled) {
                    Logger.info("position " + position + ", positionOffset " + positionOffset + ", positionOffsetPixels " + positionOffsetPixels + ", scrolledOffset " + scrolledOffset);
                }
                // Dragging past the last page keeps reporting position 2 with zero offset.
                // Example: the counter goes from 0 to 6 over six such callbacks, and the seventh,
                // with 6 above 5, enters the app.
                if (position == 2 && positionOffset == 0 && positionOffsetPixels == 0) {
                    if (scrolledOffset > 5) {
                        enterApp();
                    } else {
                        scrolledOffset += 1;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int scrollState) {

            }

        });
    }


    @Override
    protected void onDestroy() {
        // Set before cleanup so the guide is not shown again, whichever way the activity closes.
        AppPreferences.getInstance().setShowWelcomeGuide(false);
        super.onDestroy();
        if(list != null && list.size() > 0){
            for(Bitmap mBtmap : list){
                if(mBtmap != null && !mBtmap.isRecycled()){
                    mBtmap.recycle();
                }
            }
        }
        list.clear();
        list = null;
    }

    private void enterApp() {
        AppPreferences mAppPreferences = AppPreferences.getInstance();
        // A user who is not a current member goes to registration when the client is initialized
        // and to login otherwise.
        if(!isCheckCurrentMember()){
            if(mAppPreferences.isInitClient()){
                startActivity(new Intent(this.mContext, RegisterActivity.class));
            }else{
                Intent loginIntent = new Intent(this.mContext, LoginActivity.class);
                // Extras from the launching intent go on to login or home so that data passed to
                // this screen still reaches them.
                loginIntent.putExtras(getIntent());
                startActivity(loginIntent);
            }
        }else {
            Intent intent = new Intent(this.mContext, HomeActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        }

        if(mAppPreferences.isStartFirst()){
            mAppPreferences.setStartFirst(false);
        }
        // Finishing keeps the guide out of the back stack.
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) { // 按下的如果是BACK
            // Back enters the app instead of leaving it; the event is still passed to the base
            // handling.
            enterApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    class ViewPageAdapter extends android.support.v4.view.PagerAdapter implements
            IconPagerAdapter {

        @Override
        public int getCount() {
            // Fixed at three pages; instantiateItem sets images only for positions 0 to 2.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, AppResourceIds.Layout.app_guidance_item_layout, null);
            ImageView imageView = (ImageView) view.findViewById(AppResourceIds.Id.imageview);
            ImageView imageView_bottom = (ImageView) view.findViewById(AppResourceIds.Id.imageview_bottom);
            // The bottom button is hidden by default and shown only on the last page.
            imageView_bottom.setVisibility(View.GONE);
            Bitmap mBitmap = null;
            // The list is padded with nulls up to the position so pages may be built in any
            // order; a later visit reuses the cached bitmap.
            while(list.size() <= position){
                list.add(null);
            }
            if(position < list.size()){
                mBitmap = list.get(position);
            }
            if (0 == position) {
                if(mBitmap == null){
                    mBitmap = BitmapUtils.loadBitmap(getApplicationContext(), AppResourceIds.Drawable2.app_guidance_item_1);
                    list.set(position, mBitmap);
                }
                imageView.setImageBitmap(mBitmap);
            } else if (1 == position) {
                if(mBitmap == null){
                    mBitmap = BitmapUtils.loadBitmap(getApplicationContext(), AppResourceIds.Drawable2.app_guidance_item_2);
                    list.set(position, mBitmap);
                }
                imageView.setImageBitmap(mBitmap);
            } else if (2 == position) {
                if(mBitmap == null){
                    mBitmap = BitmapUtils.loadBitmap(getApplicationContext(), AppResourceIds.Drawable2.app_guidance_item_3);
                    list.set(position, mBitmap);
                }
                imageView.setImageBitmap(mBitmap);
                imageView_bottom.setVisibility(View.VISIBLE);
                imageView_bottom.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        enterApp();
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Only the view is removed; its bitmap stays in list until onDestroy.
            container.removeView(view);
        }

        @Override
        public int getIconResId(int index) {
            // Every indicator icon uses the same drawable, whatever the index.
            return AppResourceIds.Drawable2.app_guid_indicator;
        }
    }


}
