package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Radar background of the nearby map: while started, rings grow out from the centre and fade,
 * one after another, behind the children of the layout.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_AMOUNT = 4;
    private static final long RIPPLE_DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animationRunning = false;
    private long startTime;

    public RippleBackground(Context context) {
        super(context);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f25e3d"));
        // a layout draws nothing of its own unless told to
        setWillNotDraw(false);
    }

    public void startRippleAnimation() {
        if (!animationRunning) {
            animationRunning = true;
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void stopRippleAnimation() {
        if (animationRunning) {
            animationRunning = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animationRunning) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        long elapsed = SystemClock.uptimeMillis() - startTime;
        for (int i = 0; i < RIPPLE_AMOUNT; i++) {
            // rings start evenly spaced over one period
            long t = elapsed - i * RIPPLE_DURATION / RIPPLE_AMOUNT;
            if (t < 0) {
                continue;
            }
            float fraction = (t % RIPPLE_DURATION) / (float) RIPPLE_DURATION;
            paint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(cx, cy, maxRadius * fraction, paint);
        }
        postInvalidateOnAnimation();
    }
}
