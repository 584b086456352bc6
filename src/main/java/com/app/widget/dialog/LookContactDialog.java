/*
 * Shows the contact text passed to newInstance in a translucent frameless dialog, with one confirm
 * view that closes it. show and dismiss fall back to state-loss variants so the dialog can still
 * be opened or closed after the activity has saved its state.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;

public class LookContactDialog extends DialogFragment implements
		View.OnClickListener {
	private String contactInfo;
	private TextView contactView;
	private TextView sureView;

	public static LookContactDialog newInstance(String contactInfo) {
		LookContactDialog dialog = new LookContactDialog();
		Bundle args = new Bundle();
		args.putString("contactInfo", contactInfo);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read from the arguments so the text is restored when the fragment is recreated.
		contactInfo = getArguments().getString("contactInfo");
		View view = inflater.inflate(R.layout.look_contact_dialog, container, false);
		contactView = (TextView) view.findViewById(R.id.tv_look_contact_dialog_content);
		sureView = (TextView) view.findViewById(R.id.tv_look_contact_dialog_sure);
		contactView.setText(contactInfo);
		sureView.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Only a click on the confirm view closes the dialog; any other id is ignored.
		if (v.getId() == R.id.tv_look_contact_dialog_sure) {
			this.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
	}

	@Override
	public void dismiss() {
		try {
			// Prefers dismissAllowingStateLoss; the plain dismiss is tried only if it throws.
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		try { 
			super.show(manager, tag);
		} catch(IllegalStateException e){
			e.printStackTrace();
			// Falls back to adding the dialog with a state-loss commit; an exception from that
			// commit is only printed.
			FragmentTransaction ft = manager.beginTransaction();
			ft.add(this, tag);
			try {
				ft.commitAllowingStateLoss();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}
}
