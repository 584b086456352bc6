/*
 * Shows a support phone number to paid users recovering their password. The number comes from the
 * asynchronously fetched config, and tapping it opens the dialer. The view keeps its layout text
 * until a non-empty service phone arrives, and a failed or empty fetch leaves it unchanged.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.model.AboutCfg;
import com.app.model.response.GetConfigInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

public class FindPasswordAboutActivity extends YYBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password_about_layout);
		ActionBarFragment actionBarFragment = (ActionBarFragment) FindPasswordAboutActivity.this
                .getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
		actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            @Override
            public void onClick(View v) {
                // 点击返回按钮
                UmsAgent.onEvent(mContext, "btnBack");
                finish();
            }
        });
		actionBarFragment.setTitle("付费用户找回密码");

        // Final so both anonymous listeners can capture it.
        final TextView numberTextView = (TextView) findViewById(R.id.about_phone_number);

        ApiClient.getInstance().fetchConfigInfo(GetConfigInfoResponse.class, new ResponseListener.RequestCallbackAdapter(){
            @Override
            public void onSuccess(String url, Object obj) {
                // The adapter's base handling runs before the config is read.
                super.onSuccess(url, obj);

                // Any other object type, or a config without an AboutCfg, leaves the text
                // unchanged.
                if(obj != null && obj instanceof GetConfigInfoResponse){
                    GetConfigInfoResponse response = (GetConfigInfoResponse) obj;
                    AboutCfg aboutCfg = response.getAboutCfg();
                    if(aboutCfg != null){
                        String servicePhone = aboutCfg.getServicePhone();
                        if(!StringUtils.isEmpty(servicePhone)){
                            numberTextView.setText(servicePhone);
                        }
                    }
                }
            }
        });

        numberTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read at tap time, so whatever text is shown is dialed. ACTION_DIAL
                // only fills in the dialer and places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + numberTextView.getText().toString()));
                startActivity(intent);
            }
        });
	}

    @Override
    protected boolean canShowHeadMenu() {
        return false;
    }
}
