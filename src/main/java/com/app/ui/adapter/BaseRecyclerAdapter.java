package com.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.ui.adapter.viewholder.listener.LongItemListener;
import com.app.ui.adapter.viewholder.listener.TouchListener;

/**
 * Base of the app's recycler adapters. Its onBindViewHolder, which subclasses call first, wires
 * the item view to the listeners set on the adapter: a tap goes to the ItemListener, a long press
 * to the LongItemListener and every touch to the TouchListener, each with the item's current
 * position.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemListener onItemListener;
    private LongItemListener onLongListener;
    private TouchListener touchListener;

    public void setOnItemListener(ItemListener listener) {
        this.onItemListener = listener;
    }

    public void setOnLongListener(LongItemListener listener) {
        this.onLongListener = listener;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        View itemView = holder.itemView;
        if (onItemListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onItemClick(v, positionOf(holder, position));
                    }
                }
            });
        }
        if (onLongListener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongListener != null) {
                        onLongListener.onItemLongClick(v, positionOf(holder, position));
                        return true;
                    }
                    return false;
                }
            });
        }
        if (touchListener != null) {
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return touchListener != null && touchListener.onTouch(v, event);
                }
            });
        }
    }

    /**
     * The position the item has now; the bound one if the holder is no longer in the adapter.
     */
    private static int positionOf(RecyclerView.ViewHolder holder, int boundPosition) {
        int position = holder.getAdapterPosition();
        return position != RecyclerView.NO_POSITION ? position : boundPosition;
    }
}
