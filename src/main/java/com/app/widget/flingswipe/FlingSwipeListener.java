/*
 * Makes a view follow a finger with a tilt, then on release flings it off the left or right of its
 * parent, springs it back to where it started, or reports a tap. The constructor snapshots the
 * view's position, size and parent width, and every later bound, progress value and return target
 * is measured against that snapshot. onTouch accumulates the view position in dragX/dragY on each
 * move and hands the release to handleUp. handleUp picks the outcome from where the view's
 * horizontal center lies relative to the parent's middle half. Results reach the caller through
 * SwipeCallback, and spring-back animation start and end through SwipeAnimationListener.
 */
package com.app.widget.flingswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class FlingSwipeListener implements View.OnTouchListener {
    /**
     * Id of the pointer driving the drag, -1 between gestures; on ACTION_POINTER_UP it passes to a
     * remaining finger so the drag continues.
     */
    private int pointerId = -1;
    private final int SIDE_LEFT = 0;
    private final int SIDE_RIGHT = 1;

    /**
     * Read once at construction, so a later relayout of the view or a resize of its parent is not
     * reflected in bounds or targets.
     */
    private final float originX;
    private final float originY;
    private final int viewWidth;
    private final int viewHeight;
    private final float halfWidth;
    private final int parentWidth;
    /**
     * Rotation scale: the tilt in degrees equals threshold when the view sits half the parent
     * width away from originX.
     */
    private float threshold;
    private float rawDownX;
    private float rawDownY;
    private float downX;
    private float downY;
    /**
     * Current view position in parent coordinates; zero means not yet captured, and handleUp
     * zeroes both after a tap or spring-back.
     */
    private float dragX;
    private float dragY;
    private float lastUpX;
    /**
     * SIDE_LEFT for a press in the upper half of the view, SIDE_RIGHT otherwise; SIDE_RIGHT flips
     * the sign of the rotation.
     */
    private int side;
    private boolean animating = false;
    /**
     * cos 45°, about 0.7071; computeOffscreenOffset divides by it to push flung views far enough
     * out.
     */
    private float maxRotationFactor = (float) Math.cos(Math.toRadians(45));
    private boolean enabled = true;
    private int animDuration = 300;
    private final Object tag;
    private float returnProgress;
    private View view = null;
    private final SwipeCallback callback;
    private SwipeAnimationListener animListener;

    /**
     * Needs the view already laid out and attached to a ViewGroup: width and height read as zero
     * before layout, and the parent cast fails for any other parent.
     */
    public FlingSwipeListener(View view, Object tag, float threshold,
                              SwipeCallback callback,
                              SwipeAnimationListener listener) {
        this.view = view;
        this.originX = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? view.getX()
                : ViewHelper.getX(view);
        this.originY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? view.getY()
                : ViewHelper.getY(view);
        this.viewHeight = view.getHeight();
        this.viewWidth = view.getWidth();
        this.halfWidth = viewWidth / 2f;
        this.tag = tag;
        this.parentWidth = ((ViewGroup) view.getParent()).getWidth();
        this.threshold = threshold;
        this.callback = callback;
        this.animListener = listener;
    }

    /**
     * Enables/disables drag animation
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any exception in the handling is printed and swallowed, and true is returned so this
        // listener keeps receiving the whole gesture.
        try {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Save the ID of this pointer
                    pointerId = event.getPointerId(0);
                    float x = event.getX(pointerId);
                    float y = event.getY(pointerId);

                    // Record the initial X, Y, rawX, rawY
                    rawDownX = event.getRawX();
                    rawDownY = event.getRawY();
                    downX = x;
                    downY = y;
                    // Save the position of the view
                    if (dragX == 0) {
                        dragX = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? this.view
                                .getX() : ViewHelper
                                .getX(this.view);
                    }
                    if (dragY == 0) {
                        dragY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? this.view
                                .getY() : ViewHelper
                                .getY(this.view);
                    }

                    // A touch in the lower half of the view rotates it the other way
                    if (y < viewHeight / 2) {
                        side = SIDE_LEFT;
                    } else {
                        side = SIDE_RIGHT;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    final int pointerCount = event.getPointerCount();
                    // Clamps into the valid index range before reading the release position.
                    final int actionIndex = Math.min(pointerId, pointerCount - 1);
                    lastUpX = event.getX(actionIndex);
                    pointerId = -1;
                    // Snap the view to a new state
                    handleUp(event);
                    break;

                case MotionEvent.ACTION_MOVE:
                    final int index = event.findPointerIndex(pointerId);

                    // Save information about touch event
                    x = event.getX(index);
                    y = event.getY(index);
                    float rawCurrentX = event.getRawX();
                    float rawCurrentY = event.getRawY();

                    // Event coordinates are relative to the view, which already moved to the last
                    // dragX, so dx is the finger's offset since the previous frame; summing it
                    // keeps the view under the finger.
                    float dx = x - downX; // Change in X of the drag
                    float dy = y - downY;

                    dragX += dx; // Add it on to the view position
                    dragY += dy;

                    // Example: parentWidth 1000, threshold 20 and a view 250 px right of originX
                    // give 250 * 40 / 1000 = 10 degrees; a press in the lower half makes it -10.
                    float degree = (dragX - originX)
                            * (threshold * 2f)
                            / parentWidth;
                    if (side == SIDE_RIGHT) {
                        degree = -degree;
                    }

                    // While disabled the view stays put and no progress is reported; handleUp then
                    // only looks for a tap.
                    if (enabled) {
                        // Animate the drag
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            this.view.setX(dragX);
                            this.view.setY(dragY);
                            this.view.setRotation(degree);
                        } else {
                            ViewHelper.setX(this.view, dragX);
                            ViewHelper.setY(this.view, dragY);
                            ViewHelper.setRotation(this.view, degree);
                        }
                        // Invoke callback
                        callback.onSwipeProgress(computeDragProgress(),
                                computeHorizontalProgress(), computeDirection(), rawDownX,
                                rawCurrentX, rawDownY, rawCurrentY);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    /*
					 * If it's an up action, then deal with the up action index. For
					 * non-pointer-id array, the up index will be zero.
					 */
                    final int upIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int upPointerId = event.getPointerId(upIndex);
                    if (upPointerId == pointerId) {
                        // Pick a new pointer to pick up the slack.
                        final int newIndex = upIndex == 0 ? 1 : 0;
                        pointerId = event.getPointerId(newIndex);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Manhattan distance from the origin, capped at 400 px and scaled to 0..1. Example: offsets
     * (300, -150) sum to 450 and give 1.0; (100, 100) give 0.5.
     */
    private float computeDragProgress() {

        final float rawDragDistanceX = dragX - originX;
        final float rawDragDistanceY = dragY - originY;
        final float rawDragDistance = Math.abs(rawDragDistanceX)
                + Math.abs(rawDragDistanceY);
        // The constant 400 is a rule of thumb.
        return Math.min(rawDragDistance, 400) / 400;
    }

    /**
     * Same scale on the horizontal offset alone, so a purely vertical drag reports 0.
     */
    private float computeHorizontalProgress() {

        final float rawDragDistanceX = dragX - originX;

        return Math.min(
                Math.abs(rawDragDistanceX), 400) / 400;
    }

    /**
     * Returns the direction in which the view is dragged. When the view is dragged
     * to dead left, it returns -1f; when it is dragged to dead right it
     * returns 1f.
     */
    private float computeDirection() {
        if (isOutLeft()) {
            return -1f;
        } else if (isOutRight()) {
            return 1f;
        } else {
            // -1 ~ 1
            return ((dragX + halfWidth - getLeftBound()) / (getRightBound() - getLeftBound()))
                    * 2 - 1;
        }
    }

    /**
     * Disabled: a release under 4 px of horizontal finger travel is a tap. Enabled: a center past
     * either bound flings the view out, under 4 px from the origin on both axes is a tap, and
     * anything else springs back. Returns false in every case.
     */
    private boolean handleUp(MotionEvent event) {
        if (!enabled) {
            float x = lastUpX - downX;
            if (Math.abs(x) < 4) {
                callback.onClick(event, view, tag);
            }
            dragX = dragY = downX = downY = 0;
            return false;
        } else if (isOutLeft()) {
            // Full progress with direction -1 is reported at once, before the 200 ms exit
            // animation ends; the right branch mirrors this with parentWidth and 1.
            animateOut(true, interpolatePath(-viewWidth), 200);
            callback.onSwipeProgress(1.0f, 1.0f, -1.0f, 0, 0, 0, 0);
        } else if (isOutRight()) {
            animateOut(false, interpolatePath(parentWidth), 200);
            callback.onSwipeProgress(1.0f, 1.0f, 1.0f, 0, 0, 0, 0);
        } else {
            float deltaX = Math.abs(dragX - originX);
            float deltaY = Math.abs(dragY - originY);
            if (deltaX < 4 && deltaY < 4) {
                callback.onClick(event, view, tag);
            } else {
                // API 14+ uses the view's own property animator, older versions a nineoldandroids
                // AnimatorSet; both return x, y and rotation to the snapshot with a 300 ms
                // overshoot and notify animListener.
                if (Build.VERSION.SDK_INT >= 14) {//android 4.0+
                    view.animate()
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (animListener != null) {
                                        animListener.onAnimationEnd2(animation);
                                    }
                                }

                                @Override
                                public void onAnimationStart(
                                        Animator animation) {
                                    if (animListener != null) {
                                        animListener.onAnimationStart2(animation);
                                    }
                                }
                            }).setDuration(animDuration)
                            .setInterpolator(new OvershootInterpolator(1.5f))
                            .x(originX).y(originY).rotation(0)
                            .start();
                } else {
                    ObjectAnimator animX = ObjectAnimator.ofFloat(view, "X", originX);
                    ObjectAnimator animY = ObjectAnimator.ofFloat(view, "Y", originY);
                    ObjectAnimator animR = ObjectAnimator.ofFloat(view, "rotation", 0);

                    AnimatorSet animSetXY = new AnimatorSet();
                    animSetXY.setDuration(animDuration);
                    animSetXY.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
                            if (animListener != null) {
                                animListener.onAnimationStart2(animSetXY);
                            }
                        }

                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                            if (animListener != null) {
                                animListener.onAnimationEnd2(animation);
                            }
                        }
                    });
                    animSetXY.setInterpolator(new OvershootInterpolator(1.5f));
                    animSetXY.play(animX).with(animY).with(animR);
                    animSetXY.start();
                }
                // Counts progress down from its value at release, alongside the spring-back.
                returnProgress = computeDragProgress();
                view.postDelayed(returnRunnable, 0);
            }
            dragX = dragY = downX = downY = 0;
        }
        return false;
    }

    /**
     * Out when the view's horizontal center is left of a quarter of the parent width; isOutRight
     * uses three quarters.
     */
    private boolean isOutLeft() {
        return dragX + halfWidth < getLeftBound();
    }

    private boolean isOutRight() {
        return dragX + halfWidth > getRightBound();
    }

    public float getLeftBound() {
        return parentWidth / 4f;
    }

    public float getRightBound() {
        return 3f * parentWidth / 4f;
    }

    /**
     * Animates the view so that it is offscreen.
     *
     * @param leftLeft Whether the direction of the fling is left (or right)
     * @param toY      The final Y position of the view (used to interpolate
     *                 path)
     * @param duration Duration of the animation in milliseconds
     */
    public void animateOut(final boolean leftLeft, float toY, long duration) {
        animating = true;

        // The extra offset covers a rotated view's wider footprint. Example: viewWidth 400 adds
        // 400 / 0.7071 - 400, about 166, so a left fling ends near x = -566.
        float toX;
        if (leftLeft) {
            toX = -viewWidth - computeOffscreenOffset();
        } else {
            toX = parentWidth + computeOffscreenOffset();
        }

        // Animate the view away
        final ObjectAnimator x = ObjectAnimator.ofFloat(view,
                "translationX", toX - view.getLeft());
        final ObjectAnimator y = ObjectAnimator.ofFloat(view,
                "translationY", 100 + toY - view.getTop());
        final AnimatorSet s = new AnimatorSet();
        s.setDuration(duration);
        s.setInterpolator(new LinearInterpolator());
        s.play(x).with(y);
        s.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(
                    com.nineoldandroids.animation.Animator animation) {
                // A view flung to the left ends with onSwipeLeft, and one flung right ends with
                // onSwipeRight; each comes after onSwipeReset.
                if (leftLeft) {
                    callback.onSwipeReset();
                    callback.onSwipeLeft(tag);
                } else {
                    callback.onSwipeReset();
                    callback.onSwipeRight(tag);
                }
                animating = false;
            }
        });
        s.start();
    }

    /**
     * Builds a LinearFit from (originX, originY) and (dragX, dragY) and returns its slope * dir +
     * intercept, the fit evaluated at x = dir.
     */
    private float interpolatePath(int dir) {
        float[] x = new float[]{originX, dragX};
        float[] y = new float[]{originY, dragY};
        LinearFit mod = new LinearFit(x, y);
        return (float) mod.slope() * dir + (float) mod.intercept();
    }

    private float computeOffscreenOffset() {
        return (viewWidth / maxRotationFactor - viewWidth);
    }

    /**
     * Reports returnProgress, then lowers it by 0.1 every animDuration / 20 = 15 ms, clamped at 0,
     * stopping after 0 is reported. Example: 0.55 gives 0.55, 0.45, ..., 0.05, 0, seven calls over
     * about 90 ms.
     */
    private Runnable returnRunnable = new Runnable() {
        @Override
        public void run() {
            callback.onSwipeProgress(returnProgress, 0, 0, 0, 0, 0, 0);
            if (returnProgress > 0) {
                returnProgress -= 0.1f;
                if (returnProgress < 0) {
                    returnProgress = 0;
                }
                view.postDelayed(this, animDuration / 20);
            }
        }
    };

    /**
     * The framework-Animator overloads fire on API 14+, the nineoldandroids ones on older
     * versions.
     */
    public interface SwipeAnimationListener {
        void onAnimationStart2(Animator animation);

        void onAnimationEnd2(Animator animation);

        void onAnimationStart2(com.nineoldandroids.animation.Animator animation);

        void onAnimationEnd2(com.nineoldandroids.animation.Animator animation);
    }

    /**
     * onSwipeProgress gets live values while dragging, (1, 1, ±1, 0, 0, 0, 0) when a fling starts,
     * and a falling percent with all else zero during spring-back; onSwipeReset then onSwipeLeft
     * or onSwipeRight follow when the fling animation ends.
     */
    protected interface SwipeCallback {
        void onSwipeLeft(Object obj);

        void onSwipeRight(Object obj);

        void onSwipeProgress(float percent, float horizontalPercent,
                             float direction, float rawDownX, float rawX, float rawDownY,
                             float rawY);

        void onSwipeReset();

        void onClick(MotionEvent event, View view, Object obj);
    }
}
