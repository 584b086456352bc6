/*
 * Shows a confirm-delete dialog with a title, one body line and cancel/OK buttons, and reports the
 * choice to an optional CancelOkListener passed to the constructor. Each button dismisses the
 * dialog before calling its listener method. A back-press or outside cancel also calls
 * onClickCancal, through onCancel. Every dismissal, whatever its cause, ends in onDismiss, which
 * posts a CustomSayHelloEvent on the event bus. show adds the fragment only when it is not yet
 * added, and retries with a state-loss commit if the normal commit throws.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.event.CustomSayHelloEvent;
import com.app.util.EventBusHelper;

import java.lang.reflect.Field;

public class DeleteDialog extends DialogFragment {
    /**
     * Null when built with the no-argument constructor; each callback checks for null first, so
     * the dialog then just closes.
     */
    private CancelOkListener listener;

    public DeleteDialog() {
    }

    public DeleteDialog(CancelOkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle runs before super.onCreate so the frameless theme is set before the dialog is
        // built.
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return buildView();
    }

    private View buildView() {
        // Inflated without a parent view. The title and upper body text come from string
        // resources, and the lower body line is made INVISIBLE, which hides it but keeps its space
        // in the layout.
        View view = View.inflate(getActivity(), AppResourceIds.Layout.member_sapce_pull_black_dialog, null);
        ((TextView) view.findViewById(AppResourceIds.Id.age_dialog_title)).setText(getString(AppResourceIds.StringResourceIds.str_upload_image_dialog_title));
        ((TextView) view.findViewById(AppResourceIds.Id.dialog_body_up)).setText(getString(AppResourceIds.StringResourceIds.str_delete_body));
        ((TextView) view.findViewById(AppResourceIds.Id.dialog_body_bottom)).setVisibility(View.INVISIBLE);
        ((Button) view.findViewById(AppResourceIds.Id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain dismiss does not go through onCancel, so the cancel button reaches
                // onClickCancal only once, directly below.
                dismiss();
                if (null != listener)
                    listener.onClickCancal();
            }
        });
        ((Button) view.findViewById(AppResourceIds.Id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener)
                    listener.onClickOk();
            }
        });
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Reached on back-press or outside-touch cancels, so those paths report cancel the same
        // way the cancel button does.
        if (null != listener)
            listener.onClickCancal();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Adding a fragment that is already added is skipped, so a second show on an open
            // dialog does nothing.
            if (!this.isAdded()) {
                super.show(manager, tag);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Reached when the normal commit throws IllegalStateException, as it does once the
            // activity state is saved. The add is retried with commitAllowingStateLoss, but only
            // if the host activity exists and is not finishing.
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
        // Runs after every dismissal: the two buttons, a cancel, or a direct dismiss call.
        EventBusHelper.getInstance().post(new CustomSayHelloEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // After the view is destroyed, Fragment's private child-manager field is cleared
            // through reflection so the fragment does not keep the old one; if the field cannot be
            // found or set, the error is printed and ignored.
            Field childFGM = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFGM.setAccessible(true);
            childFGM.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CancelOkListener {
        void onClickCancal();

        void onClickOk();
    }
}
