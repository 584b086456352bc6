/*
 * Callback contract for handling a touch event on a view.
 */
package com.app.ui.adapter.viewholder.listener;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {

    boolean onTouch(View v, MotionEvent event);
}
