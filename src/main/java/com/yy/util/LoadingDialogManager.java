package com.yy.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;

import com.yy.widget.LoadingDialog;

/**
 * 全应用共用一个加载对话框：显示、完成、关闭
 */
public class LoadingDialogManager {
    private static final String TAG = "loadingDialog";
    private static LoadingDialogManager instance;

    private LoadingDialog dialog;
    private LoadingDialog.OnBackCancelListener pendingListener;

    public static synchronized LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    /**
     * 当前的对话框，未显示时为null
     */
    public LoadingDialog getDialog() {
        return dialog;
    }

    public void show(Activity activity, String message) {
        show(activity, message, null);
    }

    /**
     * 显示对话框；已在显示时只更新文字
     *
     * @param icon 不为null时显示图标而不转圈
     */
    public void show(Activity activity, String message, Drawable icon) {
        if (dialog != null && dialog.getFragmentManager() == null) {
            dialog = null; // its screen is gone
        }
        if (dialog != null) {
            dialog.setMessage(message);
            return;
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        dialog = LoadingDialog.newInstance(message, icon);
        dialog.setOnBackCancelListener(pendingListener);
        pendingListener = null;
        try {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
        } catch (IllegalStateException e) {
            Logger.logException(e);
            dialog = null;
        }
    }

    /**
     * 显示完成的文字和图标，稍后自动关闭
     */
    public void complete(String message, Drawable icon) {
        if (dialog != null) {
            dialog.complete(message, icon);
            dialog = null;
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.getFragmentManager() != null) {
            try {
                dialog.dismissAllowingStateLoss();
            } catch (IllegalStateException e) {
                Logger.logException(e);
            }
        }
        dialog = null;
    }

    /**
     * 对话框关闭（含按返回键取消）后不再是当前对话框
     */
    public void onDismissed(LoadingDialog closed) {
        if (dialog == closed) {
            dialog = null;
        }
    }

    /**
     * 设置返回键取消的回调；对话框还未显示时用于下一次显示的对话框
     */
    public void setOnBackCancelListener(LoadingDialog.OnBackCancelListener listener) {
        if (dialog != null) {
            dialog.setOnBackCancelListener(listener);
        } else {
            pendingListener = listener;
        }
    }
}
