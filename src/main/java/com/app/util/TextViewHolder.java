package com.app.util;

import android.view.View;
import android.widget.TextView;

public class TextViewHolder {
    private TextView textView;

    private View itemView;

    /**
     * Neither field is ever set here, so this throws NullPointerException unless they are assigned
     * some other way.
     */
    public View bindText(String text) {
        textView.setText(text);
        return itemView;
    }
}
