package com.yy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yy.ResourceIds;

/**
 * 四角为圆角的ImageView，圆角大小取属性roundWidth、roundHeight（默认5dp）
 */
public class RoundAngleImageView extends ImageView {
    private float roundWidth;
    private float roundHeight;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        roundWidth = 5 * density;
        roundHeight = 5 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.RoundAngleImageView);
            roundWidth = a.getDimension(ResourceIds.Styleable.RoundAngleImageView_roundWidth, roundWidth);
            roundHeight = a.getDimension(ResourceIds.Styleable.RoundAngleImageView_roundHeight, roundHeight);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, roundWidth, roundHeight, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
