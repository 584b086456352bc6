package com.app.widget.pickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical value wheel of the picker dialogs: the selected value in the middle between two lines,
 * its neighbours above and below, fainter the farther away. Dragging turns the wheel one value per
 * row; step() moves one value by code (the up/down buttons of the dialogs). Each change of value
 * is reported to the OnValueChangedListener. With setEditTextInput(true) the wheel also takes the
 * up/down keys.
 * <p>
 * Values run from minValue to maxValue and are shown through the displayed values when set; a
 * range longer than the displayed values is cut to them.
 */
public class DialogPickerView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private String[] displayedValues;
    private boolean editTextInput = false;
    private OnValueChangedListener onValueChangedListener;
    private float lastY;
    private float dragOffset;

    public DialogPickerView(Context context) {
        super(context);
        init();
    }

    public DialogPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DialogPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        linePaint.setColor(Color.parseColor("#f25e3d"));
        linePaint.setStrokeWidth(density);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        value = clamp(value);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        value = clamp(value);
        invalidate();
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        value = clamp(value);
        invalidate();
    }

    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setEditTextInput(boolean editTextInput) {
        this.editTextInput = editTextInput;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.onValueChangedListener = listener;
    }

    /**
     * Moves one value: to the next one when increment is true, to the one before otherwise.
     */
    public void step(boolean increment) {
        changeValueTo(value + (increment ? 1 : -1));
    }

    private int effectiveMax() {
        int max = maxValue;
        if (displayedValues != null) {
            max = Math.min(max, minValue + displayedValues.length - 1);
        }
        return Math.max(minValue, max);
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(effectiveMax(), v));
    }

    private void changeValueTo(int newValue) {
        newValue = clamp(newValue);
        if (newValue != value) {
            int old = value;
            value = newValue;
            invalidate();
            if (onValueChangedListener != null) {
                onValueChangedListener.onValueChanged(this, old, newValue);
            }
        }
    }

    private String textOf(int v) {
        if (displayedValues != null) {
            int index = v - minValue;
            return index >= 0 && index < displayedValues.length ? displayedValues[index] : "";
        }
        return String.valueOf(v);
    }

    private float rowHeight() {
        return Math.max(1f, getHeight() / (float) VISIBLE_ROWS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (80 * density), widthMeasureSpec),
                resolveSize((int) (VISIBLE_ROWS * 40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int v = value + i;
            if (v < minValue || v > effectiveMax()) {
                continue;
            }
            float y = centerY + i * row + dragOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (row * half));
            textPaint.setColor(i == 0 && dragOffset == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(textOf(v), x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // dragging down shows the values before, dragging up the ones after
                while (dragOffset >= row / 2 && value > minValue) {
                    dragOffset -= row;
                    changeValueTo(value - 1);
                }
                while (dragOffset <= -row / 2 && value < effectiveMax()) {
                    dragOffset += row;
                    changeValueTo(value + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dragOffset) < 1 && event.getEventTime() - event.getDownTime() < 300) {
                    // a tap above or below the middle row moves one value that way
                    float centerY = getHeight() / 2f;
                    if (event.getY() < centerY - rowHeight() / 2) {
                        step(false);
                    } else if (event.getY() > centerY + rowHeight() / 2) {
                        step(true);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (editTextInput) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                step(false);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                step(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnValueChangedListener {
        void onValueChanged(DialogPickerView picker, int oldVal, int newVal);
    }
}
