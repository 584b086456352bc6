package com.app.util;

import android.view.View;
import android.widget.TextView;

public class TextViewHolder {
    private TextView textView;

    private View itemView;

    public TextViewHolder(View itemView, TextView textView) {
        this.itemView = itemView;
        this.textView = textView;
    }

    /**
     * Sets the text and returns the item view that shows it.
     */
    public View bindText(String text) {
        textView.setText(text);
        return itemView;
    }
}
