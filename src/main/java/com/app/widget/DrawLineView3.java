package com.app.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Guide line of page 3 of the first-use guide; it is drawn like DrawLineView and only its course
 * differs: from the kick button at the bottom left, up and across to the text.
 */
public class DrawLineView3 extends DrawLineView {

    public DrawLineView3(Context context, ViewGroup lineLayout) {
        super(context, lineLayout);
    }

    @Override
    protected float[][] getLinePoints() {
        return new float[][]{{0.15f, 0.9f}, {0.15f, 0.5f}, {0.5f, 0.5f}};
    }
}
