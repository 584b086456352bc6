/*
 * Shows a frameless sign-in success notice with a close button. The hint comes from the "data"
 * argument, with its last two characters colored. newInstance supplies an empty bundle, so a
 * caller must add "data" to the arguments for the hint to change; otherwise the layout's text
 * stays.
 */
package com.app.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.yy.util.text.StringUtils;

//签到成功 dialog
public class SignInSucceeddDialog extends DialogFragment {
	private TextView hintView;
	public static SignInSucceeddDialog newInstance() {
		Bundle bundle=new Bundle();
		SignInSucceeddDialog signInSucceeddDialog=new SignInSucceeddDialog();
		signInSucceeddDialog.setArguments(bundle);
		return signInSucceeddDialog;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style is set in onCreate, before the dialog is built from it.
		setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(AppResourceIds.Layout.sign_in_succeedd_dialog_layout, null);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		hintView=(TextView) view.findViewById(AppResourceIds.Id.sign_in_succeedd_hint);
		Bundle bundle=getArguments();
		if(bundle!=null){
			String data=bundle.getString("data");
			if (!StringUtils.isEmpty(data)) {
				SpannableString ss=new SpannableString(data);
				ForegroundColorSpan wordOneColor = new ForegroundColorSpan(Color.parseColor("#71c3c8"));
				// The span covers the last two characters; for example "Reward 10" colors "10".
				// data must be at least two characters long, since one character gives a start of
				// -1.
				ss.setSpan(wordOneColor, data.length()-2, data.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				hintView.setText(ss);
			}
		}
		view.findViewById(AppResourceIds.Id.sign_in_succeedd_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Uses the state-loss variant, so the button also closes the dialog after the
				// host's state has been saved.
				dismissAllowingStateLoss();
			}
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
