/*
 * Shows a short success notice that closes itself one second after its view is created, then posts
 * a CustomSayHelloEvent from onDismiss. The timer runs on a Handler made in onViewCreated, and
 * both dismiss paths cancel it first, so a manual close and the timed close do not both run. show
 * adds the fragment only once. It falls back to a state-loss commit when the normal commit throws
 * and the activity is still alive.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.event.CustomSayHelloEvent;
import com.app.util.EventBusHelper;

import java.lang.reflect.Field;

public class LikeAndSendSMSSuccessDialog extends DialogFragment {
    private View contentView;

    private Handler handler = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(AppResourceIds.Layout.like_send_sms_success_dialog_layout, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new Handler is made for each view; dismiss() and dismissAllowingStateLoss() clear it, so the delayed close cannot
        // run on a dialog that was already closed.
        handler = new Handler();
        // The no-argument Handler binds to the looper of the thread running onViewCreated, the
        // main thread, so the close runs there after 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The timed close goes through dismissAllowingStateLoss(), which swallows the exception if state was
                // already saved.
                dismissAllowingStateLoss();
            }
        }, 1000);
    }

    @Override
    public void dismiss() {
        if (null != handler) {
            // Passing null removes every pending callback and message on this handler, here the
            // timed close.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // This path has no try block, so an exception from super.dismiss reaches the caller.
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        try {
            // Any exception, not only a state-saved one, is printed and dropped here.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            if (!this.isAdded()) {
                super.show(manager, tag);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // The retry runs only when the host activity exists and is not finishing.
            if (!this.isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted after either dismiss path, including the timed one, so when the user does nothing
        // listeners hear of the close about one second after display.
        EventBusHelper.getInstance().post(new CustomSayHelloEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clears Fragment's private child-manager field through reflection after the view is
            // gone; failures are printed and ignored.
            java.lang.reflect.Field child = Fragment.class.getDeclaredField("mChildFragmentManager");
            child.setAccessible(true);
            child.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
