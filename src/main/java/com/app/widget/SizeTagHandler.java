package com.app.widget;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

/**
 * Html tag handler for server texts: the text inside a {@code <size>...</size>} tag is shown at
 * the size given here (in dp), the rest keeps the size of the TextView.
 */
public class SizeTagHandler implements Html.TagHandler {

    private static final String TAG_SIZE = "size";

    private final int sizeDp;
    private int startIndex = -1;

    public SizeTagHandler(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!TAG_SIZE.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            startIndex = output.length();
        } else if (startIndex >= 0) {
            int end = output.length();
            if (end > startIndex) {
                output.setSpan(new AbsoluteSizeSpan(sizeDp, true), startIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            startIndex = -1;
        }
    }
}
