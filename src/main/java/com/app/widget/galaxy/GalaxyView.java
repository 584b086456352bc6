/*
 * Draws concentric stroked circles around the center of a square layout, sets photo views at fixed
 * angles on the second and third circles, and shows each photo briefly as a rotating view sweeps
 * past its angle. A changed layout creates the photo views. On each frame of the rotation
 * animator, the current whole degree is mapped to a photo through circleAngles and circleViewMaps,
 * and that photo is faded. Near 359 degrees the same views get new angles and photos.
 * setCenterView must be called before the first measure, and a large enough photo list must be set
 * before the first layout, as both are read without null checks.
 */
package com.app.widget.galaxy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.AppResourceIds;
import com.app.util.ToastUtil;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

public class GalaxyView extends RelativeLayout {

    private Context context;
    private int screenSize;
    /**
     * Sweep view spun by rotationAnimator; populateCircles inserts it beneath the photo views.
     */
    private View rotatingView;
    private View centerView;

    /**
     * Number of circles drawn; setCircleRadius sets it to the number of radii given.
     */
    private int circleCount = 3;
    /**
     * Only used by setCircleRadiusPhotos, which requires more photos than circleCount times this
     * value.
     */
    private int singleCircleNumber;
    private Paint paint;
    private int[] circleColors;
    /**
     * Drawable resource ids applied as view backgrounds; pickUniquePhotoIndex chooses positions in
     * this list.
     */
    private ArrayList<Integer> photoResources;
    /**
     * Angle of each placed photo, in placement order. A position in this list is the key under
     * which that photo's view is stored in circleViewMaps.
     */
    private ArrayList<Integer> circleAngles;
    /**
     * Photo indexes handed out since the last clear.
     */
    private ArrayList<Integer> usedIndexes;
    /**
     * One map per populated ring, innermost first, from angle-list position to view; the insertion
     * order is relied on when the angles are rebuilt.
     */
    private ArrayList<LinkedHashMap> circleViewMaps;

    /**
     * Center and size in pixels, taken from the last onMeasure.
     */
    private int centerX;
    private int centerY;
    private int viewSize;
    /**
     * Largest radius times two plus the stroke width, in dp; used as the wrap_content size.
     */
    private float outerDiameter;

    /**
     * Radii in dp, innermost first; the last one is treated as the outermost.
     */
    private int[] circleRadii = {50, 70, 90};
    /**
     * Each group gives three angles in degrees for ring 1 and two for ring 2. With screen y
     * pointing down, the cos and sin placement turns clockwise from the positive x axis, the same
     * way a positive View rotation turns.
     */
    private int[] groupOneInner = {15, 70, 150};
    private int[] groupOneOuter = {235, 330};
    private int[] groupTwoInner = {100, 170, 300};
    private int[] groupTwoOuter = {40, 230};
    private int[] groupThreeInner = {0, 80, 255};
    private int[] groupThreeOuter = {130, 215};

    private int[][] groupOne = {groupOneInner, groupOneOuter};
    private int[][] groupTwo = {groupTwoInner, groupTwoOuter};
    private int[][] groupThree = {groupThreeInner, groupThreeOuter};
    private int[][][] angleGroups = {groupOne, groupTwo, groupThree};

    /**
     * In dp; converted for the paint and added to outerDiameter.
     */
    private float strokeWidth = 2;

    private ObjectAnimator rotationAnimator;
    /**
     * Runs on every rotation frame. A photo shows only if a frame's rotation, truncated to a whole
     * degree, equals its angle exactly. For example, 70.8 becomes 70 and reveals the photo at 70
     * degrees on group one's inner ring.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float rotation = (float) animation.getAnimatedValue();

            // Values of 359 and up arrive in the last degree of each turn, so every pass gets new
            // angles and photos before the next one; this may run on several frames of that
            // degree.
            if ((int) rotation >= 359) {
                populateCircles(false);
            }

            View finalView = getViewAt((int) rotation);
            fadeOutView(finalView);
        }
    };

    public GalaxyView(Context context) {
        this(context, null);
    }

    public GalaxyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalaxyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // A ViewGroup skips onDraw by default; clearing this flag lets drawCircles run.
        setWillNotDraw(false);
        initPaintAndState();
    }

    private void initPaintAndState() {
        paint = new Paint();
        paint.setStrokeWidth(ToastUtil.dpToPx(strokeWidth));
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        circleViewMaps = new ArrayList<>();
        circleAngles = new ArrayList<>();
        usedIndexes = new ArrayList<>();

        rotatingView = new ImageView(context);
        // With the default radii and a 2 dp stroke: 90 * 2 + 2 = 182 dp.
        outerDiameter = circleRadii[circleRadii.length - 1] * 2 + strokeWidth;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The smaller screen side caps the measured size in clampSize.
        screenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        widthSize = clampSize(widthSize);
        heightSize = clampSize(heightSize);
        int finalSize = Math.min(widthSize, heightSize);
        int finalDimension = ToastUtil.dpToPx(outerDiameter);

        // With wrap_content, the size comes from the largest radius, default or set in setCircleRadius.
        // Otherwise it is the smaller side, capped at the smaller screen dimension.
        if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(finalDimension, finalDimension);
        } else {
            setMeasuredDimension(finalSize, finalSize);
        }

        // centerX and centerY still hold values from the previous pass, as they are set at the end
        // of this method, and centerView must already be set here. Children not yet measured
        // report zero and are not moved.
        int centerViewHeight = centerView.getMeasuredHeight();
        int centerViewWidth = centerView.getMeasuredWidth();
        if (centerViewHeight != 0 && centerViewWidth != 0) {
            ViewCompat.setX(centerView, centerX - centerViewWidth / 2);
            ViewCompat.setY(centerView, centerY - centerViewHeight / 2);
        }

        int rotatingViewHeight = rotatingView.getMeasuredHeight();
        int rotatingViewWidth = rotatingView.getMeasuredWidth();
        if (rotatingViewHeight != 0 && rotatingViewWidth != 0) {
            ViewCompat.setX(rotatingView, centerX - rotatingViewWidth / 2);
            ViewCompat.setY(rotatingView, centerY - rotatingViewHeight / 2);
        }

        // The view is square, so one size gives both center coordinates.
        viewSize = Math.min(getMeasuredHeight(), getMeasuredWidth());
        centerX = viewSize / 2;
        centerY = viewSize / 2;
    }

    /**
     * For example, on a 1080 by 1920 screen screenSize is 1080, so a 1200 px spec becomes 1080
     * while 900 stays 900.
     */
    private int clampSize(int size) {
        if (size > screenSize) {
            size = screenSize;
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircles(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Photos are created only when bounds change, since populateCircles(true) adds new views
        // each time it runs.
        if (changed) {
            populateCircles(true);
        }
    }

    /**
     * With initialFill, creates and adds a photo view for each angle on rings 1 and 2. Otherwise
     * it reuses the views in circleViewMaps, moving them to a freshly chosen angle group with new
     * photos and sizes. In both cases circleAngles is rebuilt so that list positions match the map
     * keys.
     */
    private void populateCircles(boolean initialFill) {
        int[] angleGroupInner = null;
        int[] angleGroupOuter = null;

        Random random = new Random();
        // nextInt(2) returns 0 or 1, choosing group one or group two.
        int groupIndex = random.nextInt(2);

        if (groupIndex == 0) {
            angleGroupInner = angleGroups[groupIndex][0];
            angleGroupOuter = angleGroups[groupIndex][1];
        } else if (groupIndex == 1) {
            angleGroupInner = angleGroups[groupIndex][0];
            angleGroupOuter = angleGroups[groupIndex][1];
        } else if (groupIndex == 2) {
            angleGroupInner = angleGroups[groupIndex][0];
            angleGroupOuter = angleGroups[groupIndex][1];
        }

        // These lists are nulled in onDetachedFromWindow, so nothing is placed after detach.
        if (circleAngles == null || usedIndexes == null) {
            return;
        }

        circleAngles.clear();
        usedIndexes.clear();

        if (initialFill) {
            if (rotatingView != null) {
                // Removing and re-adding puts the sweep view after the existing children. Photos
                // added next draw above it, and centerView is re-added last so it draws on top of
                // everything.
                removeView(rotatingView);
                rotatingView.setVisibility(View.INVISIBLE);
                rotatingView.setBackgroundDrawable(context.getResources().getDrawable(AppResourceIds.Drawable2.sector_view_bg));
                addView(rotatingView);
            }

            // Starts at 1, skipping the smallest circle: ring 1 gets the three inner angles, ring
            // 2 the two outer angles. With circleCount above 3, later rings get no photos.
            for (int i = 1; i < circleCount; i++) {
                int[] angleGroup = null;

                if (i == 1) {
                    angleGroup = angleGroupInner;
                } else if (i == 2) {
                    angleGroup = angleGroupOuter;
                }

                if (angleGroup == null) {
                    break;
                }

                LinkedHashMap linkedHashMap = new LinkedHashMap();
                int rand = (i == 1) ? 3 : 2;

                for (int j = 0; j < rand; j++) {
                    int angle = angleGroup[j];
                    // For example, angle 15 on ring 1 gives x = centerX + r * cos(15°) ≈ centerX +
                    // 0.966r and y ≈ centerY + 0.259r, where r is the 70 dp radius in pixels.
                    float xPosition = (float) (centerX + ToastUtil.dpToPx(circleRadii[i]) * Math.cos(angle * 3.14 / 180));
                    float yPosition = (float) (centerY + ToastUtil.dpToPx(circleRadii[i]) * Math.sin(angle * 3.14 / 180));
                    // Each photo gets its own random size between 30 and 50 dp, as passed to
                    // randomInt.
                    int finalSize = ToastUtil.dpToPx(ToastUtil.randomInt(30, 50));
                    int photoIndex = pickUniquePhotoIndex();
                    View finalView = placeView(xPosition, yPosition, finalSize, finalSize, photoResources.get(photoIndex), null);
                    addView(finalView);

                    circleAngles.add(angle);
                    // The key is this angle's position in circleAngles. Ring 1 gets keys 0 to 2
                    // and ring 2 gets keys 3 and 4, and getViewAt searches these keys.
                    linkedHashMap.put(circleAngles.size() - 1, finalView);
                }
                circleViewMaps.add(linkedHashMap);
            }

            if (centerView != null) {
                removeView(centerView);
                addView(centerView);
            }
        } else {
            if (circleViewMaps == null || circleViewMaps.size() <= 0) {
                return;
            }

            // Map i belongs to ring i + 1, hence circleRadii[i + 1] below; maps past the second
            // get no angle group and are left unchanged.
            for (int i = 0; i < circleViewMaps.size(); i++) {
                int[] angleGroup = null;

                if (i == 0) {
                    angleGroup = angleGroupInner;
                } else if (i == 1) {
                    angleGroup = angleGroupOuter;
                }

                HashMap hashMap = circleViewMaps.get(i);
                if (hashMap != null && !hashMap.isEmpty() && angleGroup != null) {
                    int index = 0;
                    // LinkedHashMap returns keys in insertion order, so angles are appended in the
                    // same order and each key again equals its angle's position in circleAngles.
                    // The inner map's three keys match the three inner angles, and the outer map's
                    // two keys match the two outer angles.
                    for (Object o : hashMap.keySet()) {
                        int angle = angleGroup[index];
                        circleAngles.add(angle);
                        index += 1;

                        float startPositionX = (float) (centerX + ToastUtil.dpToPx(circleRadii[i + 1]) * Math.cos(angle * 3.14 / 180));
                        float startPositionY = (float) (centerY + ToastUtil.dpToPx(circleRadii[i + 1]) * Math.sin(angle * 3.14 / 180));
                        int finalSize = ToastUtil.dpToPx(ToastUtil.randomInt(30, 50));
                        View finalView = (View) hashMap.get(o);

                        if (finalView != null) {
                            int photoIndex = pickUniquePhotoIndex();
                            // The view is already a child, so only its photo, size and position
                            // change; it is not added again.
                            placeView(startPositionX, startPositionY, finalSize, finalSize, photoResources.get(photoIndex), finalView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Retries recursively until it finds an index not used since the last clear. If every photo
     * index is already taken, the used list is cleared first, so indexes may repeat.
     */
    public int pickUniquePhotoIndex() {
        if (usedIndexes.size() >= photoResources.size()) {
            usedIndexes.clear();
        }
        // photoResources must be set and non-empty before this runs.
        int photoIndex = ToastUtil.randomInt(0, photoResources.size() - 1);

        if (usedIndexes.contains(photoIndex)) {
            photoIndex = pickUniquePhotoIndex();
        } else {
            usedIndexes.add(photoIndex);
        }

        return photoIndex;
    }

    /**
     * Centers the view on the given point and leaves it hidden until the sweep reveals it. For
     * example, a 40 px view at (300, 200) gets its top-left corner at (280, 180). A null view is
     * replaced by a new ImageView, which the caller must add.
     */
    private View placeView(float startPositionX, float startPositionY, int finalSizeWidth, int finalSizeHeight, int imageResourceId, View finalView) {
        if (finalView == null) {
            finalView = new ImageView(context);
        }
        finalView.clearAnimation();
        LayoutParams layoutParams = new LayoutParams(finalSizeWidth, finalSizeHeight);
        finalView.setBackgroundResource(imageResourceId);

        ViewCompat.setX(finalView, startPositionX - finalSizeWidth / 2);
        ViewCompat.setY(finalView, startPositionY - finalSizeHeight / 2);

        finalView.setVisibility(View.INVISIBLE);
        finalView.setLayoutParams(layoutParams);
        return finalView;
    }

    /**
     * Draws circle i with radius circleRadii[i - 1]. If at least circleCount colors are given, it
     * uses color i - 1; otherwise the paint keeps its last color, which is red at first.
     */
    private void drawCircles(Canvas canvas) {
        for (int i = 1; i <= circleCount; i++) {
            if (circleColors != null && circleColors.length >= circleCount) {
                int circleColor = circleColors[i - 1];
                paint.setColor(circleColor);
            }

            int circleDiameterRadius = ToastUtil.dpToPx(circleRadii[i - 1]);

            // Stops at the first circle whose pixel radius exceeds the view size; no circles after
            // it are drawn.
            if (circleDiameterRadius > viewSize) {
                break;
            }

            canvas.drawCircle(centerX, centerY, circleDiameterRadius, paint);
        }
    }

    /**
     * Makes the view visible and fades its alpha from 1 to 0 over 1.5 s, speeding up as it goes.
     * At 0 the view is hidden again, so each photo only flashes.
     */
    private void fadeOutView(final View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
            valueAnimator.setDuration(1500);
            valueAnimator.setInterpolator(new AccelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    ViewCompat.setAlpha(view, alpha);

                    if (alpha == 0) {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Radii are in dp, innermost first, and the last one sets the wrap_content size. For example,
     * (40, 60, 100) gives circleCount 3 and outerDiameter 202 with a 2 dp stroke. postInvalidate
     * only redraws, so a new measured size comes with the next measure pass.
     */
    public void setCircleRadius(int... circleRadius) {
        this.circleRadii = circleRadius;

        if (circleRadius != null && circleRadius.length > 0) {
            circleCount = circleRadius.length;
            int largestCircleDiameter = circleRadius[circleCount - 1];
            outerDiameter = (largestCircleDiameter * 2 + strokeWidth);
        }

        this.postInvalidate();
    }

    /**
     * Returns the view placed at exactly this whole-degree angle, or null. The angle's first
     * position in circleAngles is the map key, and the first ring map holding that key supplies
     * the view.
     */
    public View getViewAt(int angle) {
        View finalView = null;

        if (circleAngles != null) {
            int index = circleAngles.indexOf(angle);

            if (index >= 0 && circleViewMaps != null && circleViewMaps.size() > 0) {

                for (int i = 0; i < circleViewMaps.size(); i++) {
                    HashMap hashMap = circleViewMaps.get(i);

                    if (hashMap != null && hashMap.containsKey(index)) {
                        finalView = (View) hashMap.get(index);
                        break;
                    }
                }
            }
        }
        return finalView;
    }

    public void setCenterView(View centerView) {
        this.centerView = centerView;
    }

    public void setSingleCircleNumber(int singleCircleNumber) {
        this.singleCircleNumber = singleCircleNumber;
    }

    /**
     * The list is ignored unless it has more than circleCount * singleCircleNumber items; for
     * example, 3 circles with 2 per circle need at least 7. The reference is kept rather than
     * copied, and the entries are used as drawable resource ids.
     */
    public void setCircleRadiusPhotos(ArrayList photoResources) {
        if (photoResources == null || photoResources.size() <= 0) {
            return;
        }

        if (photoResources.size() <= circleCount * singleCircleNumber) {
            return;
        }

        this.photoResources = photoResources;
    }

    /**
     * The animator, built only once, turns the sweep view from 0 to 360 degrees every 5 s,
     * linearly and without end. The update listener is added on each call because stopRotation
     * removes all listeners.
     */
    public void startRotation() {
        rotatingView.setVisibility(View.VISIBLE);

        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(rotatingView, "rotation", 0f, 360f);
            rotationAnimator.setDuration(5000);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setInterpolator(new LinearInterpolator());
        }

        rotationAnimator.addUpdateListener(updateListener);
        rotationAnimator.start();
    }

    public void stopRotation() {
        if (rotationAnimator != null) {
            // Listeners are removed first so that end(), which jumps to the final value, does not
            // trigger a repopulation or a fade.
            rotationAnimator.removeAllUpdateListeners();
            rotationAnimator.end();
        }

        if (rotatingView != null) {
            rotatingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing empties the caller's list too, since setCircleRadiusPhotos keeps its reference.
        // With these lists null, populateCircles and getViewAt do nothing.
        if (photoResources != null) {
            photoResources.clear();
            photoResources = null;
        }
        if (usedIndexes != null) {
            usedIndexes.clear();
            usedIndexes = null;
        }
        if (circleAngles != null) {
            circleAngles.clear();
            circleAngles = null;
        }

        if (circleViewMaps != null && circleViewMaps.size() > 0) {
            for (int i = 0; i < circleViewMaps.size(); i++) {
                LinkedHashMap map = circleViewMaps.get(i);
                if (map != null && !map.isEmpty()) {
                    map.clear();
                }
            }
        }

        circleViewMaps = null;

        if (rotationAnimator != null) {
            // end() can report the final value to the update listener while it is still attached;
            // the lists nulled above make its populateCircles and getViewAt calls return early.
            rotationAnimator.end();
            rotationAnimator.removeAllUpdateListeners();
            rotationAnimator.removeAllListeners();
            rotationAnimator = null;
        }
    }

    /**
     * Colors apply by circle index, and only when at least circleCount are given; see drawCircles.
     */
    public void setCircleRadiusColors(int... colorId) {
        circleColors = colorId;
    }

    /**
     * Takes effect on the paint at once, but outerDiameter keeps the width used when it was last
     * computed, at init or in setCircleRadius.
     */
    public void setCircleStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        if (paint != null) {
            paint.setStrokeWidth(ToastUtil.dpToPx(this.strokeWidth));
        }
    }
}
