package com.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.app.AppResourceIds;
import com.app.util.ToastUtil;

/**
 * Input strip at the bottom of the screen for writing a leave message: show() opens it for the
 * message type and user given, with the keyboard up; send hands the text to the
 * BandInputBoxClickListener and closes it.
 */
public class BandInputBoxDialog extends Dialog {

    private final EditText editText;
    private BandInputBoxClickListener listener;
    private int type;
    private String uid;

    public BandInputBoxDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResourceIds.Layout.post_letter_input_dialog_layout);
        editText = (EditText) findViewById(AppResourceIds.Id.edit_text);
        findViewById(AppResourceIds.Id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToast("请输入留言内容");
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onBandInputBoxClickListener(type, text, uid, 0);
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setBandInputBoxClickListener(BandInputBoxClickListener listener) {
        this.listener = listener;
    }

    public void show(int type, String uid) {
        this.type = type;
        this.uid = uid;
        editText.setText("");
        editText.requestFocus();
        show();
    }

    public interface BandInputBoxClickListener {
        /**
         * @param isTemplate 1 when the text is one of the offered templates, 0 when typed
         */
        void onBandInputBoxClickListener(int type, String msgContent, String uid, int isTemplate);
    }
}
