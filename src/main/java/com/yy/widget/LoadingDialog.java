package com.yy.widget;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.ResourceIds;
import com.yy.util.LoadingDialogManager;

/**
 * 加载中对话框：转圈和提示文字；complete后显示完成图标和文字，稍后自动关闭。按返回键取消时回调OnBackCancelListener。
 */
public class LoadingDialog extends DialogFragment {
    private static final long COMPLETE_DISMISS_DELAY = 1500L;

    private String message;
    private Drawable icon;
    private OnBackCancelListener onBackCancelListener;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView messageView;

    /**
     * 按返回键取消对话框时回调
     */
    public interface OnBackCancelListener {
        void onBackCancel(DialogInterface dialog);
    }

    /**
     * @param icon 不为null时显示图标而不转圈
     */
    public static LoadingDialog newInstance(String message, Drawable icon) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.message = message;
        dialog.icon = icon;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutRes.loading_dialog_layout, container, false);
        progressBar = (ProgressBar) view.findViewById(ResourceIds.IdRes.loading_dialog_progressBar);
        iconView = (ImageView) view.findViewById(ResourceIds.IdRes.loading_dialog_complete);
        messageView = (TextView) view.findViewById(ResourceIds.IdRes.loading_message);
        updateViews();
        return view;
    }

    private void updateViews() {
        if (messageView == null) {
            return;
        }
        messageView.setText(message != null ? message : getString(ResourceIds.StringRes.str_loading_default_hint));
        progressBar.setVisibility(icon == null ? View.VISIBLE : View.GONE);
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        iconView.setImageDrawable(icon);
    }

    public void setMessage(String message) {
        this.message = message;
        updateViews();
    }

    /**
     * 显示完成的图标和文字，稍后关闭
     */
    public void complete(String message, Drawable icon) {
        this.message = message;
        this.icon = icon;
        updateViews();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, COMPLETE_DISMISS_DELAY);
    }

    public void setOnBackCancelListener(OnBackCancelListener listener) {
        this.onBackCancelListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LoadingDialogManager.getInstance().onDismissed(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onBackCancelListener != null) {
            onBackCancelListener.onBackCancel(dialog);
        }
    }
}
