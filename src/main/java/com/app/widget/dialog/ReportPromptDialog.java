/*
 * Shows a report prompt that closes on its confirm button or when a touch falls outside the root's
 * first child. show always tries the add. If the normal commit throws IllegalStateException, it
 * retries with commitAllowingStateLoss, and an exception from that retry reaches the caller.
 * dismiss prefers dismissAllowingStateLoss and falls back to plain dismiss.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.AppResourceIds;

public class ReportPromptDialog extends DialogFragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the root's layout attributes apply.
        View view = inflater.inflate(AppResourceIds.Layout.report_prompt_dialog, container, false);
        Button btn = (Button) view.findViewById(AppResourceIds.Id.sure);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ReportPromptDialog.this.dismiss();
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The root's first child counts as the prompt body; its edges and the event's x
                // and y are both relative to the root.
                if (v instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) v;
                    View child = parent.getChildAt(0);
                    if (child != null) {
                        float verticalPosition = event.getY();
                        float horizontalPosition = event.getX();
                        // Example: child bounds (0, 300, 720, 800) and a touch at (360, 250) is
                        // above the top edge, so contains is false and the dialog closes.
                        // Rect.contains excludes the right and bottom edges, so a touch at y 800
                        // also closes it.
                        Rect tmpRedBoundaries = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                        if (!tmpRedBoundaries.contains((int) horizontalPosition, (int) verticalPosition)) {
                            ReportPromptDialog.this.dismiss();
                        }
                        tmpRedBoundaries.setEmpty();
                    }
                }

                // Returns false so the touch is not consumed by this listener.
                return false;
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only forwards to the superclass.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only forwards to the superclass; cancels do not run extra code here.
        super.onCancel(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // The add is tried on every call, whether or not the fragment is already added.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // Retried with commitAllowingStateLoss without a try block, so a failure here reaches
            // the caller.
            transaction.commitAllowingStateLoss();
        }
    }
}
