/*
 * Shows a small draggable floating button in an application window: it follows the finger, slides
 * to a screen edge when released, and dims after sitting idle. The window uses BOTTOM|RIGHT
 * gravity, so layoutParams.x and y and the rawX/rawY fields are distances from the right and
 * bottom screen edges. The timer tasks only post messages to a main-looper handler. Message 0
 * shows the dark icon and arms the flash timer, message 1 shows an edge icon and blocks the next
 * click, and message 2 advances the edge slide by one 16 ms frame.
 */
package com.app.widget.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.listener.SafeClickListener;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 说明：悬浮窗
 */
public class FloatView extends ImageView {
  /**
   * Idle time before message 0 dims the icon; FLASH_DELAY_MS more passes before message 1.
   */
  private final int HIDE_DELAY_MS = 2000;
  private final int FLING_DURATION_MS = 150;
  private final int FLASH_DELAY_MS = 150;
  private final int DOCK_DURATION_MS = 150;
  /**
   * Slide frame counter and frame count; stepIndex reaching totalSteps + 1 marks the slide
   * finished.
   */
  private int stepIndex;
  private int totalSteps;
  /**
   * Layout x where the slide starts; the slide ends at targetX - flingDistance.
   */
  private float targetX;
  private float flingDistance;
  private int screenWidth;
  private int screenHeight;
  private Handler handler;
  private boolean shouldFling;
  /**
   * Set once the finger moves more than 10 px from the press, turning the release into an edge
   * slide instead of a click.
   */
  private boolean moved = false;
  private boolean snapLeft = true;
  /**
   * Set by every touch event and cleared on ACTION_UP; the hide task skips dimming while it is
   * set.
   */
  private boolean touching = false;
  /**
   * Cleared by message 1 and during a slide, so the first tap on a dimmed button only wakes it;
   * ACTION_UP sets it back.
   */
  private boolean clickable = true;
  private int statusBarHeight;
  /**
   * 吸边动画的步数系数
   */
  private int maxSteps;
  private int lightIconRes;
  private int darkIconRes;
  private int darkLeftIconRes;
  private int darkRightIconRes;
  /**
   * 定时器
   */
  private Timer hideTimer;
  private Timer flashTimer;
  /**
   * Checked inside the tasks, so a task already running when its timer is cancelled still posts
   * nothing.
   */
  private boolean hideCancelled;
  private boolean flashCancelled;
  private TimerTask hideTask;
  private TimerTask flashTask;
  private float touchDownY;
  private float touchDownX;
  private float rawY;
  private float rawX;

  private SafeClickListener clickListener;

  /**
   * 视图与窗口
   */
  private View selfView;
  private Context context;
  private WindowManager windowManager;
  private WindowManager.LayoutParams layoutParams;


  public FloatView(Context context, WindowManager.LayoutParams layoutParams, WindowManager windowManager) {
    super(context);
    // Bound to the main looper so timer threads can change the icon and window layout on the UI
    // thread.
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case 0: {
            setImageResource(darkIconRes);
            cancelHideTimer();
            startFlashTimer();
            break;
          }
          case 1: {
            cancelFlashTimer();
            if (snapLeft) {
              setImageResource(darkRightIconRes);
            } else {
              setImageResource(darkLeftIconRes);
            }
            clickable = false;
            break;
          }
          case 2: {
            if (stepIndex == totalSteps + 1) {
              clickable = true;
            }
            // maxSteps is 15 in either orientation. In portrait, screenWidth 1080 and flingDistance 540 give
            // 15 steps, that is 16 frames about 16 ms apart.
            totalSteps = (int) (maxSteps * 2 * Math.abs(flingDistance) / screenWidth);
            if (stepIndex <= totalSteps) {
              // Runs from targetX at step 0 to targetX - flingDistance at the last step. Example:
              // targetX 240, flingDistance 240 and screenWidth 1080 give 6 steps: x = 240, 200,
              // ..., 0.
              layoutParams.x = (int) (targetX - stepIndex *
                  flingDistance / totalSteps);
              windowManager.updateViewLayout(selfView, layoutParams);
              ++stepIndex;
              // Each frame reposts message 2 after 16 ms; once stepIndex passes totalSteps no
              // further frame is posted.
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  handler.sendEmptyMessage(2);
                }
              }, 16L);
            }
            break;
          }
          default:
            break;
        }
      }
    };
    this.context = context;
    this.selfView = this;
    this.moved = false;
    this.windowManager = windowManager;
    this.layoutParams = layoutParams;
    lightIconRes = AppResourceIds.Drawable2.float_light;
    darkIconRes = AppResourceIds.Drawable2.float_dark;
    darkLeftIconRes = AppResourceIds.Drawable2.float_dark_left;
    darkRightIconRes = AppResourceIds.Drawable2.float_dark_right;
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      maxSteps = 15;
    } else {
      maxSteps = 15;
    }
    statusBarHeight = getStatusBarHeight(context);
    screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    // Application-level window that never takes focus and lets touches outside its 150 x 150 px
    // bounds go to the windows behind it.
    this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    this.layoutParams.format = PixelFormat.RGBA_8888;
    this.layoutParams.flags = this.layoutParams.flags
        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        | WindowManager.LayoutParams.FLAG_FULLSCREEN;
    this.layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
    this.layoutParams.width = 150;
    this.layoutParams.height = 150;
    this.setImageResource(this.lightIconRes);
    // Arms the idle countdown right away, so an untouched button dims after HIDE_DELAY_MS.
    startHideTimer();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    touching = true;
    shouldFling = false;
    targetX = 0;
    rawX = screenWidth - event.getRawX();
    rawY = screenHeight - event.getRawY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        moved = false;
        touchDownX = event.getX();
        touchDownY = event.getY();
        cancelHideTimer();
        cancelFlashTimer();
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        int deltaX = (int) (event.getX() - touchDownX);
        int absX = Math.abs(deltaX);
        int deltaY = (int) (event.getY() - touchDownY);
        int absY = Math.abs(deltaY);
        /**
         * 悬浮窗拖动的起始阈值设为10
         */
        if (absX > 10 || absY > 10) {
          moved = true;
          this.setImageResource(darkIconRes);
          snapOrMove();
        }
        break;
      }
      case MotionEvent.ACTION_UP: {//最后调用
        this.setImageResource(lightIconRes);
        touching = false;
        // rawX at most half the width means the finger is in the right half, and the slide ends at
        // x = 0, flush with the right edge; otherwise it ends at screenWidth + touchDownX + view
        // width.
        final float midline = screenWidth / 2;
        if (moved) {
          shouldFling = true;
          moved = false;
          if (rawX <= midline) {
            snapLeft = true;
            targetX = rawX - touchDownX;
            rawX = 0;
          } else {
            snapLeft = false;
            targetX = rawX;
            rawX = screenWidth + touchDownX
                + this.selfView.getWidth();
          }
          snapOrMove();
        } else {
          // A tap is delivered only while clickable holds; it is re-armed below either way.
          if (clickListener != null&&clickable) {
            clickListener.onClick(this);
          }
        }
        startHideTimer();
        clickable = true;
        touchDownY = 0;
        touchDownX = 0;
        break;
      }
    }
    return true;
  }

  public void setNoDuplicateClickListener(SafeClickListener listener) {
    clickListener = listener;
  }

  /**
   * 松手后启动吸边动画，否则跟随手指移动
   */
  private void snapOrMove() {
    // After release the window slides from targetX to rawX at the release height; while dragging
    // it just follows the finger.
    if (shouldFling) {
      clickable = false;
      flingDistance = targetX - rawX;
      stepIndex = 0;
      layoutParams.y = (int) (rawY - touchDownY);
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          handler.sendEmptyMessage(2);
        }
      }, 16L);
    } else {
      layoutParams.x = (int) (rawX - touchDownX);
      layoutParams.y = (int) (rawY - touchDownY);
      windowManager.updateViewLayout(this, layoutParams);
    }
  }

  public void startHideTimer() {
    hideCancelled = false;
    // A fresh Timer per call, since a cancelled Timer cannot schedule again.
    hideTimer = new Timer();
    hideTask = new TimerTask() {
      @Override
      public void run() {
        if (!touching && !hideCancelled) {
          handler.sendEmptyMessage(0);
        }
      }
    };
    hideTimer.schedule(hideTask, HIDE_DELAY_MS);
  }

  public void cancelHideTimer() {
    hideCancelled = true;
    if (hideTimer != null) {
      hideTimer.cancel();
      hideTimer = null;
    }
    if (hideTask != null) {
      hideTask.cancel();
      hideTask = null;
    }
  }

  public void startFlashTimer() {
    flashCancelled = false;
    flashTimer = new Timer();
    flashTask = new TimerTask() {
      @Override
      public void run() {
        if (!flashCancelled) {
          handler.sendEmptyMessage(1);
        }
      }
    };
    flashTimer.schedule(flashTask, FLASH_DELAY_MS);
  }

  public void cancelFlashTimer() {
    flashCancelled = true;
    if (flashTimer != null) {
      flashTimer.cancel();
      flashTimer = null;
    }
    if (flashTask != null) {
      flashTask.cancel();
      flashTask = null;
    }
  }

  /**
   * 从窗口移除前停止定时器和未完成的吸边动画
   */
  public void release() {
    cancelHideTimer();
    cancelFlashTimer();
    // A null token removes every pending message and runnable on this handler, including queued
    // slide frames.
    handler.removeCallbacksAndMessages(null);
  }

  private int getStatusBarHeight(Context context) {
    // Reads the dimension id reflectively from the platform's internal resource class; -1 is
    // returned if any step fails.
    int result = -1;
    try {
      Class<?> c = Class.forName("com.android.internal.R$dimen");
      Object o = c.newInstance();
      Field field = c.getField("status_bar_height");
      int resourceId = Integer.parseInt(field.get(o).toString());
      result = context.getResources().getDimensionPixelSize(resourceId);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
