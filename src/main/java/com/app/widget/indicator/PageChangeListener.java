/*
 * Names ViewPager's page change callbacks as a type of its own, adding no methods.
 */
package com.app.widget.indicator;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }
