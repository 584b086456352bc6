/*
 * Base for RecyclerView holders that bind and unbind a t item, with empty attach and detach hooks
 * that subclasses may override.
 */
package com.app.widget.recyclerview;

import android.support.v4.view.t;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

	public abstract void bind(t articleDisplay);

	public abstract void unbind(t articleDisplay);

	public void onAttach() {
	}

	public void onDetach() {
	}

	protected BaseViewHolder2(View itemView) {
		super(itemView);
	}

}
