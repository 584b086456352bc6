package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppResourceIds;

/**
 * Invitation to a questionnaire (问卷): shows its description; the button closes the dialog and
 * tells the OnConfirmListener, which opens the questionnaire page; the close icon only closes.
 */
public class WenJuanDialog extends DialogFragment {

    private OnConfirmListener listener;

    public static WenJuanDialog newInstance(String des) {
        WenJuanDialog dialog = new WenJuanDialog();
        Bundle args = new Bundle();
        args.putString("des", des);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.wenjuan_dialog, container, false);
        ((TextView) view.findViewById(AppResourceIds.Id.tv_wenjuan_des)).setText(
                getArguments() != null ? getArguments().getString("des") : "");
        view.findViewById(AppResourceIds.Id.iv_wenjuan_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(AppResourceIds.Id.btn_wenjuan_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        return view;
    }

    public interface OnConfirmListener {
        void onClick();
    }
}
