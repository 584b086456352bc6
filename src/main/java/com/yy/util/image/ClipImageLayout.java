package com.yy.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 裁剪图片的视图：图片可拖动、双指缩放，clip()取居中裁剪框内的部分，输出为设定的宽高
 */
public class ClipImageLayout extends FrameLayout {
    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private int outputWidth = 330;
    private int outputHeight = 330;
    private float lastX, lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * 设置要裁剪的图片和输出尺寸
     */
    public void setImagePath(int width, int height, String path) {
        outputWidth = width > 0 ? width : outputWidth;
        outputHeight = height > 0 ? height : outputHeight;
        bitmap = BitmapUtils.decodeFileWithRotation(path);
        imageView.setImageBitmap(bitmap);
        requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                fitImage();
            }
        });
    }

    /**
     * 裁剪框：宽为视图宽度减去边距，高按输出比例
     */
    private Rect clipRect() {
        int margin = getWidth() / 10;
        int w = Math.max(1, getWidth() - 2 * margin);
        int h = Math.max(1, w * outputHeight / outputWidth);
        int top = (getHeight() - h) / 2;
        return new Rect(margin, top, margin + w, top + h);
    }

    /**
     * 缩放到图片刚好盖住裁剪框并居中
     */
    private void fitImage() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        Rect rect = clipRect();
        float scale = Math.max((float) rect.width() / bitmap.getWidth(), (float) rect.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(rect.centerX() - bitmap.getWidth() * scale / 2, rect.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Rect rect = clipRect();
        canvas.drawRect(0, 0, getWidth(), rect.top, shadePaint);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, shadePaint);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, shadePaint);
        canvas.drawRect(rect, borderPaint);
    }

    /**
     * 裁剪框内的图片，按设定的宽高输出；没有图片时为null
     */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = clipRect();
        Bitmap output = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Matrix m = new Matrix(matrix);
        m.postTranslate(-rect.left, -rect.top);
        m.postScale((float) outputWidth / rect.width(), (float) outputHeight / rect.height());
        canvas.drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return output;
    }
}
