/*
 * A DialogFragment base whose show skips the call when the fragment is added, being removed or
 * visible, and falls back to a state-loss commit when the normal commit throws
 * IllegalStateException; dismiss prefers dismissAllowingStateLoss and uses plain dismiss only if
 * that throws.
 */
package com.app.widget.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FixedDialogFragment extends DialogFragment {
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            if (!isAdded() && !isRemoving() && !isVisible()) {
                super.show(manager, tag);
            }
        } catch (IllegalStateException e) {
            // The same three checks are repeated so the failed add is retried only while the
            // fragment is still not attached.
            if (!isAdded() && !isRemoving() && !isVisible()) {
                e.printStackTrace();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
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
}
