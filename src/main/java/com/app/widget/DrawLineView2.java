package com.app.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Guide line of page 2 of the first-use guide; it is drawn like DrawLineView and only its course
 * differs: from the add-contact button at the top right, down and across to the text.
 */
public class DrawLineView2 extends DrawLineView {

    public DrawLineView2(Context context, ViewGroup lineLayout) {
        super(context, lineLayout);
    }

    @Override
    protected float[][] getLinePoints() {
        return new float[][]{{0.85f, 0.1f}, {0.85f, 0.45f}, {0.5f, 0.45f}};
    }
}
