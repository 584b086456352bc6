package com.yy.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 多行文字超出最大行数时在末尾显示"…"（系统的多行末尾省略在部分版本上无效）
 */
public class TextViewEllipseEndFixed extends TextView {
    private static final String ELLIPSIS = "\u2026";
    // 不设初值：父类构造时按布局属性调用的setMaxLines/setText已给它们赋值，初值会把那些值盖掉
    private int maxLines;
    private CharSequence fullText;
    private boolean ellipsized;
    private boolean programmaticChange;

    public TextViewEllipseEndFixed(Context context) {
        super(context);
    }

    public TextViewEllipseEndFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewEllipseEndFixed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        if (ellipsized) {
            // 已按旧行数截过的文字先换回完整文字，再按新行数重新计算
            resetEllipsis();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!programmaticChange) {
            fullText = text == null ? "" : text;
            ellipsized = false;
        }
        super.setText(text, type);
    }

    /**
     * 重新按完整文字计算省略（复用视图设置新文字前调用）
     */
    public void resetEllipsis() {
        ellipsized = false;
        if (!fullText.toString().contentEquals(getText())) {
            setText(fullText);
        }
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        if (!ellipsized) {
            ellipsized = true;
            Layout layout = getLayout();
            if (layout != null && maxLines > 0 && layout.getLineCount() > maxLines) {
                int end = layout.getLineEnd(maxLines - 1);
                CharSequence cut = fullText.subSequence(0, Math.max(0, Math.min(end, fullText.length()) - 1));
                programmaticChange = true;
                setText(cut + ELLIPSIS);
                programmaticChange = false;
            }
        }
        super.onDraw(canvas);
    }
}
