package com.app.widget.pickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal value picker (the age row of the register screen): the values run side by side, the
 * selected one large in the middle. Dragging sideways moves the selection one value per item width
 * and reports it to the OnItemSelectedListener; a tap on a side value selects it the same way; a
 * tap on the selected value is reported to the OnItemClickedListener.
 */
public class HorizontalPicker extends View {

    private static final int SIDE_ITEMS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence[] values = new CharSequence[0];
    private int selectedItem = 0;
    private float downX;
    private float lastX;
    private float dragOffset;
    private boolean dragging;
    private OnItemClickedListener onItemClickedListener;
    private OnItemSelectedListener onItemSelectedListener;

    public HorizontalPicker(Context context) {
        super(context);
        init();
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValues(CharSequence[] values) {
        this.values = values != null ? values : new CharSequence[0];
        selectedItem = Math.max(0, Math.min(selectedItem, this.values.length - 1));
        invalidate();
    }

    public void setSelectedItem(int index) {
        if (index >= 0 && index < values.length) {
            selectedItem = index;
            invalidate();
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.onItemClickedListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private float itemWidth() {
        return Math.max(1f, getWidth() / (float) (SIDE_ITEMS * 2 + 1));
    }

    private void select(int index) {
        index = Math.max(0, Math.min(values.length - 1, index));
        if (index != selectedItem) {
            selectedItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (300 * density), widthMeasureSpec),
                resolveSize((int) (60 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float item = itemWidth();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = -SIDE_ITEMS - 1; i <= SIDE_ITEMS + 1; i++) {
            int index = selectedItem + i;
            if (index < 0 || index >= values.length) {
                continue;
            }
            float x = centerX + i * item + dragOffset;
            float distance = Math.min(1f, Math.abs(x - centerX) / (item * (SIDE_ITEMS + 1)));
            paint.setTextSize((22 - 8 * distance) * density);
            paint.setColor(i == 0 ? Color.parseColor("#f25e3d") : Color.parseColor("#999999"));
            paint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            canvas.drawText(values[index].toString(), x, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || values.length == 0) {
            return false;
        }
        float item = itemWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragOffset = 0;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > item / 4) {
                    dragging = true;
                }
                dragOffset += event.getX() - lastX;
                lastX = event.getX();
                // dragging right shows the values before, dragging left the ones after
                while (dragOffset >= item / 2 && selectedItem > 0) {
                    dragOffset -= item;
                    select(selectedItem - 1);
                }
                while (dragOffset <= -item / 2 && selectedItem < values.length - 1) {
                    dragOffset += item;
                    select(selectedItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    int offset = Math.round((event.getX() - getWidth() / 2f) / item);
                    if (offset == 0) {
                        if (onItemClickedListener != null) {
                            onItemClickedListener.onItemClicked(selectedItem);
                        }
                    } else {
                        select(selectedItem + offset);
                    }
                }
                dragOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemClickedListener {
        void onItemClicked(int index);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
