/*
 * Shows a message card with one OK button that calls the ClickListener given to the constructor
 * and then closes the dialog. show adds the fragment only once and retries with a state-loss
 * commit on IllegalStateException. dismiss prefers dismissAllowingStateLoss and uses plain dismiss
 * only if that throws.
 */
package com.app.widget.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.AppResourceIds;

/**
 * The only constructor takes the listener; the lint annotation silences the warning about
 * fragments without a no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class MessageCardDialog extends DialogFragment {
    private ClickListener listener;

    public MessageCardDialog(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResourceIds.Layout.dialog_message_card, container, false);

        Button btnOK = (Button) rootView.findViewById(AppResourceIds.Id.btn_ok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still attached.
                if (null != listener)
                    listener.onClick();
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
    }

    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            // Plain dismiss is tried only if the state-loss variant throws.
            super.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only forwards to the superclass, so a back-press cancel does not call the listener.
        super.onCancel(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            if (!this.isAdded()) {
                super.show(manager, tag);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Retried with commitAllowingStateLoss, with no check on the host activity.
            if (!this.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public interface ClickListener {
        void onClick();
    }
}
