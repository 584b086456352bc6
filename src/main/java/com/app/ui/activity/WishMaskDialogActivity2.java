/*
 * Shows a full-screen layout where a tap logs the "YYwoman_SendwishClick" event, opens
 * ReleaseWishActivity and finishes this screen, while the back key is swallowed so it cannot
 * dismiss the screen.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.app.AppResourceIds;
import com.app.ui.YYBaseActivity;
import com.wbtech.ums.UmsAgent;

public class WishMaskDialogActivity2 extends YYBaseActivity {
	private LinearLayout mainLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.Layout.activity_mask_wish_dialog2);
		mainLayout = (LinearLayout) findViewById(AppResourceIds.Id.main_layout);
		
		mainLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				UmsAgent.onEvent(WishMaskDialogActivity2.this, "YYwoman_SendwishClick");
				
				Intent intent = new Intent(WishMaskDialogActivity2.this, ReleaseWishActivity.class);
				startActivity(intent);
				// Finishing right after startActivity removes this screen from the back stack, so
				// leaving the release screen does not show it again.
				WishMaskDialogActivity2.this.finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming KEYCODE_BACK keeps back from closing the activity; every other key returns
		// false without calling the superclass handler.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}
		return false;
	}
	
	
}
