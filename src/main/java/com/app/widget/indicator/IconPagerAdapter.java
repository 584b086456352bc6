package com.app.widget.indicator;

/**
 * Pager adapter that gives an IconPageIndicator the icon of each page. The icon is normally a
 * selector drawable; the indicator marks the icon of the current page as selected.
 */
public interface IconPagerAdapter {

    int getIconResId(int index);

    int getCount();
}
