/*
 * Shows a question prompt with cancel and OK buttons, using one shared instance kept in a static
 * field. Cancel just closes; OK opens RedNQuestionsActivity, finishes the host activity, then
 * closes the dialog. showSafely shows it under the tag "dialog" only when not already added. On
 * IllegalStateException it falls back to a state-loss commit if the host activity is alive.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.AppResourceIds;
import com.app.ui.activity.RedNQuestionsActivity;

import java.lang.reflect.Field;

public class RedNServiceQuestionDialog extends DialogFragment implements View.OnClickListener {
	private Button cancelButton;
	private Button okButton;

	/**
	 * Created on the first getInstance call and kept for the rest of the process, so every caller
	 * gets the same fragment.
	 */
	private static RedNServiceQuestionDialog instance;

	public static RedNServiceQuestionDialog getInstance() {
		if (instance == null) {
			instance = new RedNServiceQuestionDialog();
		}
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(AppResourceIds.Layout.redn_service_question_dialog, null);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		cancelButton = (Button) view.findViewById(AppResourceIds.Id.redn_dialog_cancle);
		okButton = (Button) view.findViewById(AppResourceIds.Id.redn_dialog_ok);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by view id; a click from any other view does nothing.
		if (AppResourceIds.Id.redn_dialog_cancle == (v.getId())) {
			dismiss();
		} else if (AppResourceIds.Id.redn_dialog_ok == (v.getId())) {
			goToQuestions();
		}

	}

	private void goToQuestions() {
		// Started before the host activity is finished, so the new screen takes the current one's
		// place.
		startActivity(new Intent(getActivity(), RedNQuestionsActivity.class));
		if (getActivity() != null) {
			getActivity().finish();
		}
		// Closed last, through the overriding dismiss, which prefers dismissAllowingStateLoss.
		dismiss();

	}

	public void showSafely(FragmentManager manager, Context context) {
		try {
			// The isAdded check keeps the shared instance from being added twice.
			if (!RedNServiceQuestionDialog.this.isAdded()) {
				show(manager, "dialog");
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			if (!RedNServiceQuestionDialog.this.isAdded()) {
				try {
					// The retry runs only when the host activity exists and is not finishing; any
					// exception from it is printed.
					if (getActivity() != null && !getActivity().isFinishing()) {
						FragmentTransaction transaction = manager.beginTransaction();
						transaction.add(RedNServiceQuestionDialog.this, "dialog");
						transaction.commitAllowingStateLoss();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	@Override
	public void dismiss() {
		try {
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// Clears Fragment's private child-manager field through reflection after the view is
			// gone; failures are printed and ignored.
			java.lang.reflect.Field child = Fragment.class.getDeclaredField("mChildFragmentManager");
			child.setAccessible(true);
			child.set(this, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
