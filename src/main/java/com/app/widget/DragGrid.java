package com.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.app.ui.adapter.DragAdapter;
import com.yy.util.text.StringUtils;

/**
 * Grid of the chosen tags. A long press on a tag picks it up; while the finger moves, a copy of
 * the tag follows it and the tag trades places with the slot under the finger, so the order of
 * the chosen tags can be rearranged. Empty slots cannot be picked up and are not swapped into.
 * The grid measures itself at full height so it can sit inside a scrolling screen.
 */
public class DragGrid extends GridView {

    /** Position of the tag being dragged, or INVALID_POSITION when nothing is dragged. */
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    private float dragX;
    private float dragY;
    /** Offset of the touch point inside the picked-up cell. */
    private float offsetX;
    private float offsetY;
    private final Paint dragPaint = new Paint();

    public DragGrid(Context context) {
        super(context);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        dragPaint.setAlpha(180);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(view, position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private boolean startDrag(View view, int position) {
        if (!(getAdapter() instanceof DragAdapter) || view == null) {
            return false;
        }
        if (StringUtils.isEmpty(((DragAdapter) getAdapter()).getItem(position))) {
            return false;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        dragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(dragBitmap));
        offsetX = dragX - view.getLeft();
        offsetY = dragY - view.getTop();
        dragPosition = position;
        // keeps the parent scroll view from taking the gesture while a tag is dragged
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // the last touch point is kept so that a long press knows where the finger is
        dragX = ev.getX();
        dragY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                DragAdapter adapter = (DragAdapter) getAdapter();
                if (target != INVALID_POSITION && target != dragPosition
                        && !StringUtils.isEmpty(adapter.getItem(target))) {
                    adapter.exchange(dragPosition, target);
                    dragPosition = target;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void stopDrag() {
        dragPosition = INVALID_POSITION;
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragPosition != INVALID_POSITION && dragBitmap != null) {
            canvas.drawBitmap(dragBitmap, dragX - offsetX, dragY - offsetY, dragPaint);
        }
    }
}
