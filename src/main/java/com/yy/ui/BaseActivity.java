/*
 * Base for the app's fragment activities, bundling behavior that every screen shares. The
 * lifecycle overrides apply transition animations chosen by intent extras and report resume and
 * pause to UmsAgent. They also keep a started-activity count in BaseApplication that flips the
 * AppPreferences foreground flag and posts a ForegroundEvent when the app enters or leaves the
 * foreground. Dialog helpers remove any dialog under a fixed fragment tag before showing a new
 * one, and loading dialogs go through the LoadingDialogManager singleton. Picture dialogs open
 * only after hasPermission passes; otherwise PermissionHelper runs the permission flow and calls
 * back needs, showRationale, denied or neverAskAgain, which subclasses override.
 */
package com.yy.ui;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.wbtech.ums.UmsAgent;
import com.yy.AppPreferences;
import com.yy.BaseApplication;
import com.yy.ResourceIds.AnimRes;
import com.yy.model.NotificationInfo;
import com.yy.net.ForegroundEvent;
import com.yy.util.LoadingDialogManager;
import com.yy.util.Logger;
import com.yy.util.ToastUtil;
import com.yy.widget.InsertPictureDialog;
import com.yy.widget.LoadingDialog;
import com.yy.widget.NotificationDialog;

import permissions.dispatcher.PermissionRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Holds the application context rather than this activity; it is assigned in onCreate and is
     * null before that.
     */
    public Context mContext;

    private boolean isExit;

    public boolean isExit() {
        return this.isExit;
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }

    /**
     * Keys a launcher can put in the intent to choose animation resource ids for this screen's
     * open and close transitions; a value of -1 means no override for that transition.
     */
    public static final String EXTRA_OPEN_ANIM_IN = "extra_open_anim_in";
    public static final String EXTRA_OPEN_ANIM_OUT = "extra_open_anim_out";
    public static final String EXTRA_CLOSE_ANIM_IN = "extra_close_anim_in";
    public static final String EXTRA_CLOSE_ANIM_OUT = "extra_close_anim_out";
    /**
     * Read by both configOpenAnimation and configCloseAnimation when the intent lacks
     * EXTRA_OPEN_ANIM_IN, so a subclass must change it before onCreate runs, for example in its
     * constructor; -1 disables the default open animation.
     */
    protected int mDefaultOpenAnimationIn = AnimRes.activity_slide_in_right;//默认打开页面动画，如果想换，则修改


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (BaseApplication.sharedLock == null) {

        }
        // Restores the saved density values into BaseApplication right away instead of waiting for
        // the framework's own onRestoreInstanceState call after onStart, which repeats the same
        // work with the same bundle; subclass overrides of onRestoreInstanceState also run here,
        // before the rest of onCreate.
        onRestoreInstanceState(bundle);
        this.mContext = getApplicationContext();

        configOpenAnimation();
        ToastUtil.init(this);
    }

    /**
     * Example: with no extras, this screen enters with activity_slide_in_right (the default) and
     * the screen underneath exits with activity_no_anim; passing -1 as EXTRA_OPEN_ANIM_IN skips
     * overridePendingTransition, so the system transition is used.
     */
    private void configOpenAnimation() {
        int openAnimationIn, openAnimationOut;
        openAnimationIn = getIntent().getIntExtra(EXTRA_OPEN_ANIM_IN, mDefaultOpenAnimationIn);
        if (openAnimationIn != -1) {
            openAnimationOut = getIntent().getIntExtra(EXTRA_OPEN_ANIM_OUT, AnimRes.activity_no_anim);
            overridePendingTransition(openAnimationIn, openAnimationOut);
        }
    }

    /**
     * An explicit EXTRA_CLOSE_ANIM_OUT wins. Without it, a screen that opened with
     * activity_slide_in_right, whether set in the intent or by default, closes with
     * activity_slide_out_right; any other open animation leaves the system transition. Example: no
     * extras at all gives close-in activity_no_anim and close-out activity_slide_out_right.
     */
    private void configCloseAnimation() {
        int closeAnimationIn, closeAnimationOut;
        closeAnimationOut = getIntent().getIntExtra(EXTRA_CLOSE_ANIM_OUT, -1);

        if (closeAnimationOut == -1) {
            // 如果没有关闭动画逻辑，则根据开始动画类型配置结束动画类型
            int openAnimationIn = getIntent().getIntExtra(EXTRA_OPEN_ANIM_IN, mDefaultOpenAnimationIn);
            if (openAnimationIn != -1 && openAnimationIn == AnimRes.activity_slide_in_right) {
                closeAnimationOut = AnimRes.activity_slide_out_right;
            }
        }

        if (closeAnimationOut != -1) {
            closeAnimationIn = getIntent().getIntExtra(EXTRA_CLOSE_ANIM_IN, AnimRes.activity_no_anim);
            overridePendingTransition(closeAnimationIn, closeAnimationOut);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only receives touches that no view consumed, so a press on empty space
        // hides the soft keyboard of the focused view; the event is still passed on to super.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // 隐藏软键盘
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // If the superclass throws while handling back, the error is printed and the activity is
        // finished directly, so back still closes the screen.
        try {
            super.onBackPressed();
            configCloseAnimation();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition only affects the exit transition when called after finish(),
        // which is why the close animation is set after super.finish().
        super.finish();
        configCloseAnimation();
    }


    @Override
    public void onResume() {
        // Session reporting to UmsAgent; onPause checks the same isTrace, so a subclass returning
        // false opts out of both calls together and they stay paired.
        if (isTrace()) {
            UmsAgent.onResume(getApplication(), this);
        }
        super.onResume();
    }

    /**
     * Subclasses override this to return false for screens that should not be reported.
     */
    protected boolean isTrace() {
        return true;
    }

    @Override
    public void onPause() {
        if (isTrace()) {
            UmsAgent.onPause(getApplication());
        }
        super.onPause();
    }

    /**
     * BaseApplication's count of started activities: each onStart adds 1 and each onStop
     * removes 1.
     */
    @Override
    public void onStart() {
        super.onStart();
        BaseApplication app = BaseApplication.getInstance();
        // Android starts the next activity before stopping the previous one, so going from A to B
        // raises the count to 2 before A's onStop lowers it to 1, and the app never looks
        // backgrounded between screens.
        app.setStartedActivityCount(app.getStartedActivityCount()+1);
        if(Logger.debugEnabled){
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            Logger.debug("RunBackgoundFlag", "onStart runBackgoundFlag = "+app.getStartedActivityCount()+", isRunningForeground = "+ToastUtil.isRunningForeground() +", isScreenOn = "+powerManager.isScreenOn());
        }
        // A count of 1 after the increment means no other activity of the app was started, so the
        // app has just come to the foreground; the preference is written only when it differs, but
        // the event is posted every time.
        if (app.getStartedActivityCount() == 1) {
            AppPreferences preferences = AppPreferences.getInstance();
            if(!preferences.isRunningForeground()){
                preferences.setRunningForeground(true);
            }
            EventBus.getDefault().post(new ForegroundEvent(true));
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        BaseApplication app = BaseApplication.getInstance();
        app.setStartedActivityCount(app.getStartedActivityCount()-1);
        if(Logger.debugEnabled){
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            Logger.debug("RunBackgoundFlag", "onStop runBackgoundFlag = "+app.getStartedActivityCount()+", isRunningForeground = "+ToastUtil.isRunningForeground() +", isScreenOn = "+powerManager.isScreenOn());
        }
        // Reaching 0 means the last started activity has stopped, so the app is now in the
        // background; this mirrors the foreground branch in onStart.
        if (app.getStartedActivityCount() == 0) {
            AppPreferences preferences = AppPreferences.getInstance();
            if(preferences.isRunningForeground()){
                preferences.setRunningForeground(false);
            }
            EventBus.getDefault().post(new ForegroundEvent(false));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves BaseApplication's density values under the keys that onRestoreInstanceState reads
        // back, so they come back when the activity is recreated.
        if (outState != null) {
            BaseApplication app = BaseApplication.getInstance();
            outState.putInt("densityDpi", app.getDensityDpi());
            outState.putFloat("density", app.getDensity());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null bundle means a fresh start, and nothing is restored.
        if (savedInstanceState != null) {
            BaseApplication app = BaseApplication.getInstance();
            // If the singleton is not set yet, it is taken from the application context and
            // registered; the cast requires the app's Application class to be BaseApplication or a
            // subclass.
            if (app == null) {
                app = (BaseApplication) getApplicationContext();
                BaseApplication.setInstance(app);
            }
            // Bundle getters return 0 for missing keys, so a bundle not written by
            // onSaveInstanceState sets both densities to 0.
            app.setDensityDpi(savedInstanceState.getInt("densityDpi"));
            app.setDensity(savedInstanceState.getFloat("density"));
        }
    }


    /**
     * Builds a NotificationInfo with the given text and a single close button, then shows it with
     * the default listener, which dismisses the dialog on any button press.
     */
    public void showMessageDialog(String msg) {
        NotificationInfo message = new NotificationInfo();
        message.setMessage(msg);
        ArrayList<String> list = new ArrayList<String>();
        list.add("关闭");
        message.setButtons(list);
        showNotificationDialog(message);
    }



    /**
     * 显示通知对话框
     */
    public void showNotificationDialog(NotificationInfo notiInfo) {
        showNotificationDialog(notiInfo, null);
    }

    /**
     * A null notiInfo shows nothing. Any dialog already under the "dialog" tag is removed in ft,
     * which is committed before the new one is shown.
     */
    public void showNotificationDialog(NotificationInfo notiInfo, NotificationDialog.NotificationDialogListener listener) {
        if (notiInfo != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.commitAllowingStateLoss();

            // Create and show the dialog.
            NotificationDialog dialog = NotificationDialog
                    .newInstance(notiInfo);
            // Type 1 makes the dialog non-cancelable, so back or an outside tap does not close it;
            // only a button listener can.
            if (notiInfo.getType() == 1)
                dialog.setCancelable(false);
            if (listener == null) {
                dialog.setButtons(notiInfo.getButtons(), new NotificationDialog.NotificationDialogListener() {
                    @Override
                    public void OnClick(NotificationDialog dialog,
                                        NotificationInfo notiInfo, View view, int buttonIndex) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(NotificationDialog dialog) {

                    }
                });
            } else {
                dialog.setButtons(notiInfo.getButtons(), listener);
            }
            // Showing it under the same "dialog" tag lets the next call find this one and remove
            // it first.
            dialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * 获取加载对话框
     */
    public LoadingDialog getLoadingDialog() {
        // The loading dialog helpers all go through the LoadingDialogManager singleton, so the
        // dialog is reached there rather than stored in this activity.
        return LoadingDialogManager.getInstance().getDialog();
    }

    public void dismissLoadingDialog() {
        LoadingDialogManager.getInstance().dismiss();
    }

    public void onCompleteLoadingDialog(String msg, Drawable drawable) {
        LoadingDialogManager.getInstance().complete(msg, drawable);
    }

    public void showLoadingDialog(String message) {
        LoadingDialogManager.getInstance().show(this, message);
    }

    public void showLoadingDialog(String title, Drawable icon) {
        LoadingDialogManager.getInstance().show(BaseActivity.this, title, icon);
    }


    public void setOnBackCancelListener(final LoadingDialog.OnBackCancelListener listener) {
        LoadingDialogManager.getInstance().setOnBackCancelListener(listener);
    }


    /**
     * Does nothing for a null root; otherwise it strips images and backgrounds from the whole
     * tree, then schedules a garbage collection.
     */
    public void destroyViewGroupAndGC(ViewGroup rootViewGroup) {
        if (rootViewGroup != null) {
            destroyViewGroup(rootViewGroup);
            gc();
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread; the collection and finalization run 100 ms later.
     */
    protected void gc() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                System.gc();
                System.runFinalization();
            }
        }, 100);
    }

    /**
     * Walks the tree depth first, so child ViewGroups are emptied before their parent calls
     * removeAllViews. An exception is printed and ends the walk of the ViewGroup where it
     * happened, leaving its later children untouched, while the parent's loop carries on.
     */
    protected void destroyViewGroup(ViewGroup rootViewGroup) {
        try {
            int n = rootViewGroup.getChildCount();
            for (int i = 0; i < n; i++) {
                View child = rootViewGroup.getChildAt(i);
                if (child instanceof ViewGroup) {
                    destroyViewGroup((ViewGroup) child);
                } else if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    Drawable drawable = imageView.getDrawable();
                    // 将ImageView中的Bitmap回收
                    imageView.setImageDrawable(null);

                    // Recycled only after being detached above, so the ImageView no longer
                    // references the bitmap when it is freed.
                    destroyDrawable(drawable);

                }
                // Every child, including nested ViewGroups and ImageViews, also loses its
                // background; the root's own background is kept.
                if (child != null) {
                    Drawable drawable = child.getBackground();
                    child.setBackgroundResource(0);
                    destroyDrawable(drawable);
                }
            }

            // AdapterView does not support removeAllViews and throws, so adapter-backed lists keep
            // their children and only lose their images and backgrounds.
            if (!(rootViewGroup instanceof AdapterView<?>)) {
                // 将删除子View对象
                rootViewGroup.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only BitmapDrawable is handled, and other drawables are left alone. Clearing the callback
     * unlinks the drawable from its view. Its bitmap is then recycled, so the caller must be sure
     * no other view still draws the same bitmap.
     */
    private void destroyDrawable(Drawable drawable) {
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable != null) {
                    // 释放Drawable中的Bitmap
                    bitmapDrawable.setCallback(null);
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    // Skips bitmaps that are null or already recycled, so a second call on the
                    // same drawable does nothing.
                    if (bitmap != null && !bitmap.isRecycled()) {

                        if (Logger.debugEnabled) {
                            Logger.debug("destroyDrawable 释放之前" + bitmap.isRecycled());
                        }
                        bitmap.recycle();
                        if (Logger.debugEnabled) {
                            Logger.debug("destroyDrawable 释放了" + bitmap.isRecycled());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetched from the application on the first startLocation or stopLocation call; only
     * startLocation applies the options.
     */
    private LocationClient mLocClient = null;
    /**
     * True only after setLocationOption has finished without an exception; startLocation refuses
     * to start otherwise.
     */
    private boolean mLocationInit;

    /**
     * 是否开启定时定位(true:开启,false:关闭,默认=false)
     */
    private boolean mLocationSequency = false;

    /**
     * 定时定位时间间隔
     */
    private int mScanSpan = mLocationSequency ? 10 * 60 * 1000 : 0;

    protected boolean isTintMode = false;


    /**
     * Options are applied only on the call that first fetches the client. If that fetch happened
     * in stopLocation, or setLocationOption threw, mLocationInit stays false and every later call
     * only shows the toast.
     */
    public void startLocation() {
        if (mLocClient == null) {
            BaseApplication app = (BaseApplication) getApplication();
            mLocClient = app.getLocationClient();
            setLocationOption();
        }

        if (mLocationInit) {
            mLocClient.start();
            // In one-shot mode (mLocationSequency false), a single fix is requested, and only if
            // the client reports that it has started.
            if (!mLocationSequency) {
                if (mLocClient.isStarted()) {
                    mLocClient.requestLocation();
                }
            }
        } else {
            ToastUtil.show("请设置定位相关的参数");
        }
    }

    private void setLocationOption() {
        try {
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
            option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
            // mScanSpan was computed once at field init while mLocationSequency was false, so it
            // is 0 here; had the flag been true then, it would be 10 * 60 * 1000 = 600000 ms, that
            // is 10 minutes. Changing the flag later does not update it.
            option.setScanSpan(mScanSpan);// 设置是否定时定位
            option.setNeedDeviceDirect(false);// 返回的定位结果不包含手机机头的方向
            option.setIsNeedAddress(true);    //返回的定位结果包含地址信息
            option.setIsNeedLocationDescribe(true);//返回的定位结果包含地址描述信息
            mLocClient.setLocOption(option);
            mLocationInit = true;
        } catch (Exception e) {
            e.printStackTrace();
            mLocationInit = false;
        }

    }

    /**
     * Fetches the client if needed but sets no options; any exception from stop is printed and
     * ignored.
     */
    public void stopLocation() {
        if (mLocClient == null) {
            BaseApplication app = (BaseApplication) getApplication();
            mLocClient = app.getLocationClient();
        }
        try {
            mLocClient.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These wrappers only pick a type code and a crop flag for InsertPictureDialog.newInstance;
     * the codes are passed through unchanged, and the crop flag is true only for the head-image
     * variants.
     */
    public void showInsertPictureDialog(InsertPictureDialog.OnAddImageListener onAddImageListener) {
        showInsertPictureDialog(1, false, onAddImageListener);
    }

    /**
     * Like every picture dialog here, nothing is shown when hasPermission fails. The permission
     * request starts instead, and the caller must open the dialog again after the grant, because
     * needs() does nothing by default.
     */
    public void showNewUiInsertPictureDialog(int type, InsertPictureDialog.OnAddImageListener onAddImageListener) {
        if (hasPermission()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.commitAllowingStateLoss();

            // Create and show the dialog.
            InsertPictureDialog dialog =
                    InsertPictureDialog.newInstance(type);
            dialog.setOnAddImageListener(onAddImageListener);
            dialog.show(getSupportFragmentManager(), "InsertPicDialog");
        }
    }

    public void showNewUiInsertPictureDialog(int type, InsertPictureDialog.OnAddImageListener onAddImageListener, String title) {
        if (hasPermission()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.commitAllowingStateLoss();

            // Create and show the dialog.
            InsertPictureDialog dialog =
                    InsertPictureDialog.newInstance(type, title);
            dialog.setOnAddImageListener(onAddImageListener);
            dialog.show(getSupportFragmentManager(), "InsertPicDialog");
        }
    }

    public void showTakePictureDialog(InsertPictureDialog.OnAddImageListener onAddImageListener) {
        showInsertPictureDialog(5, false, onAddImageListener);
    }

    public void showInsertSinglePictureDialog(InsertPictureDialog.OnAddImageListener onAddImageListener) {
        showInsertPictureDialog(3, false, onAddImageListener);
    }

    public void showInsertSinglePictureDialog(FragmentManager fragmentManager, InsertPictureDialog.OnAddImageListener onAddImageListener) {
        showInsertPictureDialog(3, false, fragmentManager, onAddImageListener);
    }

    public void showInsertSinglePictureDialog(InsertPictureDialog.OnAddImageListener onAddImageListener, InsertPictureDialog.OnPictureSelectedListener onPictureSelectedListener) {

        if (hasPermission()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            Fragment prev = getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.commitAllowingStateLoss();

            // Create and show the dialog.
            InsertPictureDialog dialog =
                    InsertPictureDialog.newInstance(3, false);
            dialog.setOnAddImageListener(onAddImageListener);
            dialog.setOnPictureSelectedListener(onPictureSelectedListener);
            dialog.show(getSupportFragmentManager(), "InsertPicDialog");
        }

    }

    public void showInsertMultiplePictureDialog(int type, InsertPictureDialog.OnAddImageFinishListener onAddImagesListener) {
        if (hasPermission()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.commitAllowingStateLoss();

            // Create and show the dialog.
            InsertPictureDialog dialog =
                    InsertPictureDialog.newMultipleInstance(type, 2);
            dialog.setOnAddImagesListener(onAddImagesListener);
            dialog.show(getSupportFragmentManager(), "InsertPicDialog");
        }
    }

    public void showInsertMultiplePictureDialog(int max, int total, InsertPictureDialog.OnAddImageFinishListener onAddImagesListener) {
        if (hasPermission()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("InsertPicDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.commitAllowingStateLoss();

            // Create and show the dialog.
            InsertPictureDialog dialog = InsertPictureDialog.newInstance(max, total, 2);
            dialog.setOnAddImagesListener(onAddImagesListener);
            dialog.show(getSupportFragmentManager(), "InsertPicDialog");
        }
    }

    public void showInsertCropHeadImageDialog(InsertPictureDialog.OnAddImageListener onAddImageListener) {
        showInsertPictureDialog(4, true, onAddImageListener);
    }

    public void showInsertCropHeadImageDialog(FragmentManager fragmentManager, InsertPictureDialog.OnAddImageListener onAddImageListener) {
        showInsertPictureDialog(4, true, fragmentManager, onAddImageListener);
    }

    private void showInsertPictureDialog(int type, boolean isClipImageAfterTakePic, InsertPictureDialog.OnAddImageListener onAddImageListener) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        showInsertPictureDialog(type, isClipImageAfterTakePic, fragmentManager, onAddImageListener);
    }


    /**
     * Uses the given FragmentManager for lookup, removal and show alike, so only an
     * "InsertPicDialog" in that manager is replaced; the removal is committed before the new
     * dialog is shown.
     */
    private void showInsertPictureDialog(int type, boolean isClipImageAfterTakePic, FragmentManager fragmentManager, InsertPictureDialog.OnAddImageListener onAddImageListener) {
        if (hasPermission()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag("InsertPicDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.commitAllowingStateLoss();

            // Create and show the dialog.
            InsertPictureDialog dialog =
                    InsertPictureDialog.newInstance(type, isClipImageAfterTakePic);
            dialog.setOnAddImageListener(onAddImageListener);
            dialog.show(fragmentManager, "InsertPicDialog");
        }
    }

    /**
     * Returns true only when ToastUtil.checkPermission reports both the camera and the storage
     * permission. Otherwise it starts PermissionHelper's request flow and returns false at once,
     * and the outcome arrives later through the callback methods.
     */
    public boolean hasPermission() {
        boolean result = true;
        /*
         * 运行时权限：缺少权限时发起请求
         */
        if (!ToastUtil.checkPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA)
                ||!ToastUtil.checkPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            PermissionHelper.requestPermissions(this);
            result = false;
        }
        return result;
    }

    /**
     * 存储权限和摄像头权限已通过
     */
    public void needs() {

    }

    /**
     * 需要说明权限用途时调用，默认直接继续请求
     */
    public void showRationale(PermissionRequest request) {
        // PermissionHelper passes an ActivityRationaleProceeder here; an override can explain the
        // need first and then call proceed to ask the system, or call cancel, which leads to
        // denied().
        request.proceed();
    }

    /**
     * 用户拒绝权限之后
     */
    public void denied() {
        Toast.makeText(this, "您已经禁止了相关权限，功能无法使用", Toast.LENGTH_SHORT).show();
    }

    /**
     * 不在提示这个权限之后
     */
    public void neverAskAgain() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionHelper only acts on request code 0, so results for other codes a subclass uses
        // reach it but are ignored there.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果交给helper类处理
        PermissionHelper.onPermissionResult(BaseActivity.this, requestCode, grantResults);

    }

}
