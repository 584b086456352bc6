package com.app.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Guide line of page 4 of the first-use guide; it is drawn like DrawLineView and only its course
 * differs: from the ask button at the bottom, straight up to the text.
 */
public class DrawLineView4 extends DrawLineView {

    public DrawLineView4(Context context, ViewGroup lineLayout) {
        super(context, lineLayout);
    }

    @Override
    protected float[][] getLinePoints() {
        return new float[][]{{0.5f, 0.9f}, {0.5f, 0.5f}};
    }
}
