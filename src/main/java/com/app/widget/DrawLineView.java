package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.app.event.UpdateFirstGuideAnimationDialog;
import com.app.util.EventBusHelper;

/**
 * Guide line of the first page of the first-use guide: a white line is drawn little by
 * little inside the guide's line area, from the spot it points at to where the guide text
 * appears. When the line is complete it posts UpdateFirstGuideAnimationDialog, which starts the
 * typing of the guide text. The later pages use DrawLineView2 to 4, which only differ in the
 * course of the line.
 */
public class DrawLineView extends View {

    private static final long DRAW_DURATION = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path drawnPath = new Path();
    private final ViewGroup lineLayout;
    private PathMeasure pathMeasure;
    private long startTime = -1;
    private boolean finished = false;

    public DrawLineView(Context context, ViewGroup lineLayout) {
        super(context);
        this.lineLayout = lineLayout;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Course of the line as points given in parts (0..1) of the line area's width and height.
     */
    protected float[][] getLinePoints() {
        // from the avatar at the top left, down and across to the text in the middle
        return new float[][]{{0.2f, 0.1f}, {0.2f, 0.5f}, {0.6f, 0.5f}};
    }

    private void buildPath() {
        int w = lineLayout.getWidth() > 0 ? lineLayout.getWidth() : getWidth();
        int h = lineLayout.getHeight() > 0 ? lineLayout.getHeight() : getHeight();
        float[][] points = getLinePoints();
        linePath.reset();
        for (int i = 0; i < points.length; i++) {
            float x = points[i][0] * w;
            float y = points[i][1] * h;
            if (i == 0) {
                linePath.moveTo(x, y);
            } else {
                linePath.lineTo(x, y);
            }
        }
        pathMeasure = new PathMeasure(linePath, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pathMeasure == null) {
            buildPath();
            startTime = SystemClock.uptimeMillis();
        }
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) DRAW_DURATION);
        drawnPath.reset();
        pathMeasure.getSegment(0, pathMeasure.getLength() * fraction, drawnPath, true);
        canvas.drawPath(drawnPath, paint);
        if (fraction < 1f) {
            postInvalidateOnAnimation();
        } else if (!finished) {
            finished = true;
            EventBusHelper.getInstance().post(new UpdateFirstGuideAnimationDialog());
        }
    }
}
