package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.AppResourceIds;

/**
 * Asks to confirm deleting a tweet, comment or contact, with the title and question given. The
 * OK button closes the dialog and calls CommentDeleteCallBack.sure(); cancel only closes it.
 */
public class CommentDeteleDialog extends DialogFragment {

    private CommentDeleteCallBack callBack;

    public static CommentDeteleDialog newInstance(String title, String message) {
        CommentDeteleDialog dialog = new CommentDeteleDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCommentDeleteCallBack(CommentDeleteCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.member_sapce_pull_black_dialog, container, false);
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        ((TextView) view.findViewById(AppResourceIds.Id.age_dialog_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(AppResourceIds.Id.dialog_body_up)).setText(args.getString("message"));
        view.findViewById(AppResourceIds.Id.dialog_body_bottom).setVisibility(View.GONE);
        ((Button) view.findViewById(AppResourceIds.Id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        ((Button) view.findViewById(AppResourceIds.Id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (callBack != null) {
                    callBack.sure();
                }
            }
        });
        return view;
    }

    public interface CommentDeleteCallBack {
        void sure();
    }
}
