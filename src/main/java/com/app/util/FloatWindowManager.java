/*
 * Adds a floating view straight to the activity's WindowManager and removes it again; tapping the
 * view opens the customer service page in a web view. isShowing guards both show and hide, so
 * repeated calls do nothing and hide before show is a no-op. Each show creates a new FloatView
 * that shares the single layout params object, and hide releases it before removing it.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.app.YYApplication;
import com.app.listener.SafeClickListener;
import com.app.ui.YYBaseActivity;
import com.app.widget.floatview.FloatView;

public class FloatWindowManager{

    private Activity activity;
    private FloatView floatView = null;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private boolean isShowing = false;

    public FloatWindowManager(Activity activity){
        this.activity = activity;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    break;
            }
        }
    };


    /**
     * The activity is cast to YYBaseActivity on each click, so the constructor must be given one.
     */
    private SafeClickListener serviceClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            ((YYBaseActivity)activity).showWebViewActivity(YYApplication.getInstance().getCustomerServiceUrl(), "在线客服");
        }
    };

    public void show(){
        if(!isShowing){
            floatView = new FloatView(activity,layoutParams,windowManager);
            floatView.setNoDuplicateClickListener(serviceClickListener);
            windowManager.addView(floatView,layoutParams);
            isShowing = true;
        }
    }

    public void hide(){
        if(isShowing){
            // release runs while the view is still attached to the window.
            floatView.release();
            windowManager.removeView(floatView);
            isShowing = false;
        }
    }
}
