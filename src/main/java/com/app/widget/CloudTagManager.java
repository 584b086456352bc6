package com.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Tag cloud on a voice card: the keywords fed in are scattered over the area in different sizes
 * and fade in when show() is called. Keywords stay fed until the view goes away; at most
 * MAX_SHOWN of the latest ones are shown.
 */
public class CloudTagManager extends FrameLayout {

    private static final int MAX_SHOWN = 8;
    private static final int[] COLORS = {Color.parseColor("#f25e3d"), Color.parseColor("#eea1c7"),
            Color.parseColor("#5eb6f2"), Color.parseColor("#8bc34a"), Color.WHITE};

    private final List<String> keywords = new ArrayList<String>();
    private final Random random = new Random();

    public CloudTagManager(Context context) {
        super(context);
    }

    public CloudTagManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloudTagManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void feedKeyword(String keyword) {
        if (keyword != null && keyword.length() > 0) {
            keywords.add(keyword);
        }
    }

    /**
     * Lays the keywords out once the area has its size.
     */
    public void show() {
        if (getWidth() > 0 && getHeight() > 0) {
            layoutKeywords();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    layoutKeywords();
                }
            });
        }
    }

    private void layoutKeywords() {
        removeAllViews();
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        int from = Math.max(0, keywords.size() - MAX_SHOWN);
        int count = keywords.size() - from;
        // one row of the area per keyword, so the words do not cover each other
        int rowHeight = height / Math.max(1, count);
        for (int i = 0; i < count; i++) {
            TextView textView = new TextView(getContext());
            textView.setText(keywords.get(from + i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + random.nextInt(7));
            textView.setTextColor(COLORS[random.nextInt(COLORS.length)]);
            textView.setSingleLine(true);
            textView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            int left = random.nextInt(Math.max(1, width - textView.getMeasuredWidth()));
            int top = i * rowHeight + random.nextInt(Math.max(1, rowHeight - textView.getMeasuredHeight()));
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = left;
            params.topMargin = top;
            addView(textView, params);
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(400 + random.nextInt(400));
            textView.startAnimation(fadeIn);
        }
    }
}
