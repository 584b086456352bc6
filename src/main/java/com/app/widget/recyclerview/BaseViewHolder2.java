package com.app.widget.recyclerview;

import android.support.v4.view.t;
import android.support.v7.widget.RecyclerView;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

	public abstract void bind(t articleDisplay);

	public abstract void unbind(t articleDisplay);

	public void onAttach() {
	}

	public void onDetach() {
	}

	/**
	 * Passes null as the item view, so subclasses must supply their view some other way.
	 */
	protected BaseViewHolder2() {
		super(null);
	}

}
