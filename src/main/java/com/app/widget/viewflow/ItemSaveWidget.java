package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.AppResourceIds;

/**
 * Save bar under the pages of the profile form. Each page registers its save action under its
 * page index; the bar shows the page made current with updateState and enables the save button
 * only while that page is complete and not uploading.
 */
public class ItemSaveWidget extends LinearLayout {

    private Button saveButton;
    private final SparseArray<OnClickListener> listeners = new SparseArray<OnClickListener>();
    private final SparseBooleanArray states = new SparseBooleanArray();
    private int currentIndex = 0;

    public ItemSaveWidget(Context context) {
        super(context);
        init(context);
    }

    public ItemSaveWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(AppResourceIds.Layout.save_item_layout, this);
        saveButton = (Button) findViewById(AppResourceIds.Id.id_button_save);
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickListener listener = listeners.get(currentIndex);
                if (listener != null && states.get(currentIndex)) {
                    listener.onClick(v);
                }
            }
        });
        saveButton.setEnabled(false);
    }

    public void setOnSaveClickListener(int index, OnClickListener listener) {
        listeners.put(index, listener);
    }

    /**
     * Makes page index current; canSave tells whether all of its items are filled in.
     */
    public void updateState(boolean canSave, int index) {
        currentIndex = index;
        setSaveState(canSave, index);
    }

    /**
     * Enables or disables saving for page index; the button follows when that page is current.
     */
    public void setSaveState(boolean canSave, int index) {
        states.put(index, canSave);
        if (index == currentIndex) {
            saveButton.setEnabled(canSave);
        }
    }
}
