package com.app.widget.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text of a tweet or signature that is cut to MAX_COLLAPSED_LINES lines with a "全文" button
 * under it; the button opens the whole text and turns into "收起". In lists, the open/closed state
 * of each row is kept in the SparseBooleanArray the adapter passes, so a recycled row shows its
 * own state.
 * <p>
 * The text may hold links ({@code <a href="...">}): a link to a web address opens the page, any
 * other link is a topic id; both are handed to the OnSpanClickListener.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 6;

    private TextView contentView;
    private TextView toggleView;
    private boolean collapsed = true;
    private SparseBooleanArray collapsedStatus;
    private int position;
    private OnSpanClickListener spanClickListener;

    public ExpandableTextView(Context context) {
        super(context);
        init(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleView.setTextColor(Color.parseColor("#5b7ba8"));
        toggleView.setVisibility(View.GONE);
        toggleView.setOnClickListener(this);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSpanClicklistener(OnSpanClickListener listener) {
        this.spanClickListener = listener;
    }

    /**
     * Plain text, not tied to a list row; it starts closed.
     */
    public void setText(CharSequence text) {
        collapsedStatus = null;
        collapsed = true;
        applyText(text);
    }

    /**
     * Text of list row position; collapsedStatus keeps whether the row is closed (the default).
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        collapsed = collapsedStatus == null || collapsedStatus.get(position, true);
        applyText(text);
    }

    private void applyText(CharSequence text) {
        contentView.setText(linkify(text));
        contentView.setMaxLines(Integer.MAX_VALUE);
        toggleView.setVisibility(View.GONE);
        // the number of lines is known only after layout
        contentView.post(new Runnable() {
            @Override
            public void run() {
                updateCollapse();
            }
        });
    }

    private void updateCollapse() {
        if (contentView.getLineCount() <= MAX_COLLAPSED_LINES) {
            toggleView.setVisibility(View.GONE);
            contentView.setMaxLines(Integer.MAX_VALUE);
            return;
        }
        toggleView.setVisibility(View.VISIBLE);
        contentView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        toggleView.setText(collapsed ? "全文" : "收起");
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        if (collapsedStatus != null) {
            collapsedStatus.put(position, collapsed);
        }
        updateCollapse();
    }

    private CharSequence linkify(CharSequence text) {
        if (text == null) {
            return "";
        }
        String source = text.toString();
        if (!source.contains("<a ")) {
            return text;
        }
        Spanned spanned = Html.fromHtml(source);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (spanClickListener != null) {
                        spanClickListener.onClick(url, url.startsWith("http://") || url.startsWith("https://"));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#5b7ba8"));
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public interface OnSpanClickListener {
        /**
         * @param text     the link: a web address, or a topic id
         * @param isWebUrl whether text is a web address
         */
        void onClick(String text, boolean isWebUrl);
    }
}
