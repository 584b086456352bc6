package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch of the settings screens: a rounded track (coloured when on, grey when off) with a
 * white knob at the right or left end. A tap flips it and reports the new state to the
 * OnSwitchChangeListener; setSwitchStatus only changes what is shown and reports nothing.
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private int onColor = Color.parseColor("#f25e3d");
    private int offColor = Color.parseColor("#dddddd");
    private boolean switchStatus = false;
    private OnSwitchChangeListener onSwitchChangeListener;

    public SwitchView(Context context) {
        super(context);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setClickable(true);
    }

    public void setSwitchStatus(boolean open) {
        if (switchStatus != open) {
            switchStatus = open;
            invalidate();
        }
    }

    public boolean getSwitchStatus() {
        return switchStatus;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.onSwitchChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        toggle();
        return true;
    }

    private void toggle() {
        switchStatus = !switchStatus;
        invalidate();
        if (onSwitchChangeListener != null) {
            onSwitchChangeListener.onSwitchChanged(switchStatus);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        track.set(left, top, left + w, top + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(switchStatus ? onColor : offColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        float knobRadius = radius - h * 0.08f;
        float knobX = switchStatus ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(knobX, top + radius, knobRadius, paint);
    }

    public interface OnSwitchChangeListener {
        void onSwitchChanged(boolean open);
    }
}
