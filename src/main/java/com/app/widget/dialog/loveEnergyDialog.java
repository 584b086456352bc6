/*
 * Shows an introduction dialog that ignores the back key. It closes only through its acknowledge
 * button, which first posts a ShowBottomEvent. show skips adding when the fragment is already
 * added, being removed or visible, and both show and dismiss swallow state errors. When the view
 * is destroyed, the fragment's private child fragment manager field is cleared through reflection.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.event.ShowBottomEvent;
import com.app.util.EventBusHelper;

import java.lang.reflect.Field;

/**
 * 爱的能量   介绍 对话框
 */
public class loveEnergyDialog extends DialogFragment {

    /**
     * The arguments bundle is empty but still set, so getArguments returns non-null.
     */
    public static loveEnergyDialog newInstance() {

        Bundle args = new Bundle();

        loveEnergyDialog fragment = new loveEnergyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog exists, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getDialog is non-null here only when the fragment is shown as a dialog, as show
        // arranges. Returning true for back consumes the key so the dialog stays open; other keys
        // pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        return inflater.inflate(AppResourceIds.Layout.love_energy_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(AppResourceIds.Id.id_love_energy_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before dismissing, so listeners run while the dialog is
                // closing.
                EventBusHelper.getInstance().post(new ShowBottomEvent());
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {

        // Every dismiss goes through the state-loss variant below, which logs and swallows any
        // exception.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            try {
                // The triple check keeps repeated show calls from adding the same fragment again.
                // An IllegalStateException falls back to a state-loss commit, and any other
                // exception is only logged.
                if (!isAdded() && !isRemoving() && !isVisible()) {
                    super.show(manager, tag);
                }
            } catch (java.lang.IllegalStateException e) {
                e.printStackTrace();
                if (!isAdded() && !isRemoving() && !isVisible()) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(this, tag);
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 通过反射将 mChildFragmentManager 置为 null
        try {
            // Looks up the field by name on the support Fragment class, after super.onDestroyView
            // has run. If the field is missing or cannot be set, the exception is logged and
            // destruction goes on normally.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
