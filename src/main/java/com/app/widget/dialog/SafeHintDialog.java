package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppResourceIds;

/**
 * Safety hint shown once when a chat is first opened: warns against giving money or bank details
 * to people met in the app. Its button closes it.
 */
public class SafeHintDialog extends DialogFragment {

    public static SafeHintDialog newInstance() {
        return new SafeHintDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.safe_hint_dialog, container, false);
        ((TextView) view.findViewById(AppResourceIds.Id.dialog_title)).setText("安全提示");
        ((TextView) view.findViewById(AppResourceIds.Id.dialog_message)).setText(
                "聊天中请注意保护个人隐私，不要轻信对方借钱、汇款、投资等要求，谨防上当受骗。");
        view.findViewById(AppResourceIds.Id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
