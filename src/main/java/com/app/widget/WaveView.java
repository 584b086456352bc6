package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water wave drawn inside a circle: a sine wave whose level, height and horizontal shift are
 * given as ratios of the view size. WaveHelper animates the three ratios through their setters
 * (found by name), so their names must stay as they are.
 */
public class WaveView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private boolean showWave;
    /** 0..1, part of one wave length the wave is moved to the left. */
    private float waveShiftRatio = 0f;
    /** 0..1, height of the water from the bottom. */
    private float waterLevelRatio = 0.5f;
    /** wave height as a part of the view height. */
    private float amplitudeRatio = 0.05f;

    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.parseColor("#88f25e3d"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#f25e3d"));
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    /** Read when the level is animated from its current value (WaveHelper.adjustWater). */
    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = Math.min(w, h) / 2f - borderPaint.getStrokeWidth();
        float cx = w / 2f;
        float cy = h / 2f;
        if (showWave) {
            clipPath.reset();
            clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(clipPath);
            float level = h * (1 - waterLevelRatio);
            float amplitude = h * amplitudeRatio;
            double angular = 2 * Math.PI / w;
            float shift = waveShiftRatio * w;
            wavePath.reset();
            wavePath.moveTo(0, h);
            for (int x = 0; x <= w; x += 2) {
                float y = (float) (level + amplitude * Math.sin(angular * (x + shift)));
                wavePath.lineTo(x, y);
            }
            wavePath.lineTo(w, h);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
            canvas.restoreToCount(save);
        }
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }
}
