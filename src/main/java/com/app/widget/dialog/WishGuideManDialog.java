package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppResourceIds;

/**
 * Guide to the wish harbour for men: women post wishes there, and members can fulfil them to get
 * to know them. The button asks the host (OnWebviewListener) to open the member page; the close
 * icon only closes.
 */
public class WishGuideManDialog extends DialogFragment {

    private OnWebviewListener listener;

    public static WishGuideManDialog newInstance(OnWebviewListener listener) {
        WishGuideManDialog dialog = new WishGuideManDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.dialog_wish_guide_man, container, false);
        ((TextView) view.findViewById(AppResourceIds.Id.btn_wish_guide_content)).setText(
                "女生在心愿港许下心愿，帮她实现心愿，就能和她成为朋友。开通会员即可帮她实现心愿。");
        TextView nextButton = (TextView) view.findViewById(AppResourceIds.Id.btn_wish_guide_next);
        nextButton.setText("开通会员");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.showWebview();
                }
            }
        });
        view.findViewById(AppResourceIds.Id.im_wish_guide_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    public interface OnWebviewListener {
        void showWebview();
    }
}
