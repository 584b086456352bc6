/*
 * Shows an introduction panel that closes on its OK button or on a touch outside its first child
 * view. The outside test compares the touch position on the root view with the child's bounds.
 * show always tries the add, without an isAdded check. On IllegalStateException it retries with a
 * state-loss commit, and a failure of that retry is printed.
 */
package com.app.widget.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;

public class ReceiveLetterIntroduceDialog extends DialogFragment {


    public static ReceiveLetterIntroduceDialog newInstance() {
        return new ReceiveLetterIntroduceDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied.
        View view = inflater.inflate(AppResourceIds.Layout.receiving_letter_introduce, null);
        // Binding is skipped if inflation returns null.
        if (view != null) {
            bindViews(view);
        }
        return view;
    }


    private void bindViews(View convertView) {
        convertView.findViewById(AppResourceIds.Id.btn_ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        dismissOnOutsideTouch(convertView);
    }

    private void dismissOnOutsideTouch(View convertView) {
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The root's first child counts as the visible panel; touches on the root outside
                // it count as outside.
                if (v instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) v;
                    View child = parent.getChildAt(0);
                    if (child != null) {
                        float verticalPosition = event.getY();
                        float horizontalPosition = event.getX();
                        // Child edges are relative to the root, as are the event's x and y, so
                        // both share coordinates. Example: child bounds (40, 200, 680, 900) and a
                        // touch at (20, 500) gives x 20 left of 40, so contains is false and the
                        // dialog closes; a touch at (300, 500) lies inside and does nothing.
                        Rect tmpRedBoundaries = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                        if (!tmpRedBoundaries.contains((int) horizontalPosition, (int) verticalPosition)) {
                            dismiss();
                        }
                        tmpRedBoundaries.setEmpty();
                    }
                }
                // Returns false so the touch is not consumed by this listener.
                return false;
            }
        });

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
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Reached when the normal commit throws IllegalStateException; the same add is retried
            // with commitAllowingStateLoss.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            try {
                // A failure of the retry is printed too, so show does not throw from this
                // fallback.
                transaction.commitAllowingStateLoss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

}
