package com.app.widget.coverflow;

import android.widget.BaseAdapter;

/**
 * Base Adapter for CoverFlow
 * Other usage is identical to BaseAdapter
 */
public abstract class CoverFlowAdapter extends BaseAdapter{
}
