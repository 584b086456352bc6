package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.app.AppResourceIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Floating hearts: each startAnimation sends a burst of between minHeartNum and maxHeartNum
 * hearts up from the origin near the bottom of the view. Each heart rises along a random curve
 * to the top, growing in and fading out over duration milliseconds. The hearts are drawn by the
 * view itself; without setDrawableList it uses the six praise hearts.
 */
public class BubbleView extends View {

    private final Random random = new Random();
    private final List<Drawable> drawableList = new ArrayList<Drawable>();
    private final List<Heart> hearts = new ArrayList<Heart>();
    private int duration = 2000;
    private int heartSize;
    private int maxHeartNum = 3;
    private int minHeartNum = 1;
    private int bottomMargin = 0;
    /** Start point as an offset from the bottom centre; unset means the bottom centre itself. */
    private int originX = 0;
    private int originY = 0;

    public BubbleView(Context context) {
        super(context);
        init();
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        heartSize = (int) (30 * getResources().getDisplayMetrics().density);
        setDefaultDrawables();
    }

    private void setDefaultDrawables() {
        drawableList.clear();
        int[] ids = {AppResourceIds.Drawable2.dynamic_praise_foc_icon_one, AppResourceIds.Drawable2.dynamic_praise_foc_icon_two,
                AppResourceIds.Drawable2.dynamic_praise_foc_icon_three, AppResourceIds.Drawable2.dynamic_praise_foc_icon_four,
                AppResourceIds.Drawable2.dynamic_praise_foc_icon_five, AppResourceIds.Drawable2.dynamic_praise_foc_icon_six};
        for (int id : ids) {
            Drawable drawable = getResources().getDrawable(id);
            if (drawable != null) {
                drawableList.add(drawable);
            }
        }
    }

    /**
     * Removes the hearts still in the air and goes back to the default hearts.
     */
    public void reset() {
        hearts.clear();
        setDefaultDrawables();
        invalidate();
    }

    public void setDrawableList(List<Drawable> list) {
        drawableList.clear();
        if (list != null) {
            drawableList.addAll(list);
        }
    }

    /** Time in milliseconds one heart takes to rise. */
    public void setDuration(int duration) {
        this.duration = duration > 0 ? duration : 1;
    }

    /** Width and height of a heart in pixels. */
    public void setHeartSize(int heartSize) {
        this.heartSize = heartSize;
    }

    public void setMaxHeartNum(int maxHeartNum) {
        this.maxHeartNum = maxHeartNum;
    }

    public void setMinHeartNum(int minHeartNum) {
        this.minHeartNum = minHeartNum;
    }

    /** Distance in pixels between the bottom of the view and the start point. */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /** Start point, in pixels from the bottom centre (x to the right, y upwards). */
    public void setOrigin(int x, int y) {
        this.originX = x;
        this.originY = y;
    }

    /**
     * Sends one burst of hearts through an area of the given size (normally the view's own width
     * and height).
     */
    public void startAnimation(int width, int height) {
        if (drawableList.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        int max = Math.max(1, maxHeartNum);
        int min = Math.max(1, Math.min(minHeartNum, max));
        int count = min + random.nextInt(max - min + 1);
        long now = SystemClock.uptimeMillis();
        float startX = width / 2f + originX;
        float startY = height - bottomMargin - originY - heartSize / 2f;
        for (int i = 0; i < count; i++) {
            Heart heart = new Heart();
            heart.drawable = drawableList.get(random.nextInt(drawableList.size()));
            // hearts of one burst leave one after the other
            heart.startTime = now + i * 120L;
            heart.x0 = startX;
            heart.y0 = startY;
            heart.x1 = random.nextFloat() * width;
            heart.y1 = startY * 2 / 3f;
            heart.x2 = random.nextFloat() * width;
            heart.y2 = startY / 3f;
            heart.x3 = heartSize / 2f + random.nextFloat() * Math.max(1, width - heartSize);
            heart.y3 = heartSize / 2f;
            hearts.add(heart);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Heart> iterator = hearts.iterator();
        while (iterator.hasNext()) {
            Heart heart = iterator.next();
            float t = (now - heart.startTime) / (float) duration;
            if (t < 0) {
                continue;
            }
            if (t >= 1) {
                iterator.remove();
                continue;
            }
            // cubic bezier from the start point to the top
            float u = 1 - t;
            float x = u * u * u * heart.x0 + 3 * u * u * t * heart.x1 + 3 * u * t * t * heart.x2 + t * t * t * heart.x3;
            float y = u * u * u * heart.y0 + 3 * u * u * t * heart.y1 + 3 * u * t * t * heart.y2 + t * t * t * heart.y3;
            // grows to full size in the first fifth, fades out over the whole way
            float scale = Math.min(1f, 0.4f + 3 * t);
            int half = (int) (heartSize * scale / 2);
            Drawable drawable = heart.drawable.mutate();
            drawable.setAlpha((int) (255 * u));
            drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            drawable.draw(canvas);
        }
        if (!hearts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private static class Heart {
        Drawable drawable;
        long startTime;
        float x0, y0, x1, y1, x2, y2, x3, y3;
    }
}
