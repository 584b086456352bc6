/*
 * Shrinks an activity's first content child to the area left above the soft keyboard, for windows
 * that do not resize themselves. attach keeps no reference to the watcher; it stays alive through
 * the global layout listener it registers on that child. On each layout pass the listener compares
 * the visible display frame height with the previous one. Only when it changed does it treat the
 * shortfall against the content frame height as the keyboard, then set the child's height or
 * restore -1, which is MATCH_PARENT.
 */
package com.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 键盘高度的观察者, 解决全局全屏的键盘弹出问题.
 *
 *
 */
public class KeyboardHeightWatcher {
    private int statusBarHeight = 0;
    private View contentView;
    private FrameLayout.LayoutParams contentLayoutParams;

    private int previousVisibleHeight = 0;
    private int contentOffset = 0;

    public static void attach(Activity activity) {
        new KeyboardHeightWatcher(activity);
    }

    /**
     * Must run after setContentView: it reads child 0 of android.R.id.content and casts that
     * child's params to FrameLayout.LayoutParams, so an empty content frame throws.
     */
    private KeyboardHeightWatcher(Activity activity) {
        statusBarHeight = getStatusBarHeight(activity);

        final FrameLayout contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = contentFrame.getChildAt(0);
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressLint("ObsoleteSdkInt")
                @Override
                public void onGlobalLayout() {
                    int screenHeight = contentFrame.getRootView().getHeight();
                    int contentHeight = contentFrame.getHeight();
                    int visibleFrameHeight = getVisibleFrameHeight();
                    if (visibleFrameHeight != previousVisibleHeight) {
                        previousVisibleHeight = visibleFrameHeight;
                        int keyboardHeight = contentHeight - visibleFrameHeight;
                        // Only a shortfall above a quarter of the frame counts as a keyboard. For
                        // example, frame 1920 and visible 1120 give 800 > 480, so on API 19+ the
                        // child becomes 1120 plus the status bar height.
                        if (keyboardHeight > contentHeight / 4) {
                            if (Build.VERSION.SDK_INT >= 19) {
                                setContentHeight(contentHeight - keyboardHeight
                                    + statusBarHeight);
                            } else {
                                setContentHeight(contentHeight - keyboardHeight);
                            }
                        } else {
                            setContentHeight(-1);
                        }


                    }
                }
        });
    }

    private void setContentHeight(int height) {
        // Skipping unchanged heights avoids a requestLayout that would fire another global layout.
        if (contentLayoutParams.height != height) {
            contentLayoutParams.height = height;
            contentView.requestLayout();
        }
    }

    private int getVisibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    // 获取状态栏的高度
    private static int getStatusBarHeight(Activity activity) {
        return getDimenByName(activity, "status_bar_height");
    }

    private static int getDimenByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return context.getResources().getDimensionPixelSize(id);
    }
}
