package com.app.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.app.AppResourceIds;
import com.app.ui.YYBaseActivity;

/**
 * Mask guide shown once after the first wish is released: it explains where the wish harbour
 * shows the wish; a tap anywhere closes it.
 */
public class WishMaskDialogActivity extends YYBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.activity_mask_wish_dialog);
        findViewById(AppResourceIds.Id.main_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // like the other wish mask, it closes only by the tap
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
