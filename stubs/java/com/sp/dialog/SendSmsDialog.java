package com.sp.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.Log;

/**
 * Stand-in for the operator SMS billing SDK's send dialog (com.sp.dialog, a private SDK not
 * served by any registry). Without operator billing no billing SMS may be sent, so the dialog
 * is not shown and nothing is bought.
 */
public class SendSmsDialog {

    private static SendSmsDialog instance;

    public static synchronized SendSmsDialog getInstance() {
        if (instance == null) {
            instance = new SendSmsDialog();
        }
        return instance;
    }

    public void show(FragmentManager manager, Context context, String userId) {
        Log.w("SendSmsDialog", "operator SMS billing is not available, no SMS sent");
    }
}
