/*
 * Shows a post-registration guidance dialog whose head image and two lines of text depend on the
 * gender argument. When the host activity's intent carries a "location_url" extra that loads as a
 * bitmap, that picture replaces the default head. The dialog keeps this bitmap and recycles it in
 * onDestroy, and it closes when the button is tapped. show adds the dialog only once and falls
 * back to a state-loss commit if the host has already saved its state.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.yy.util.image.BitmapUtils;

/**
 * 注册引导提示弹窗
 */
public class RegisterQaGuidanceDialog extends DialogFragment{

    /**
     * Converted picture from the location URL. It is owned by this fragment and recycled in
     * onDestroy.
     */
    private Bitmap headBitmap;

    public static RegisterQaGuidanceDialog newInstance(int gender) {
        RegisterQaGuidanceDialog dialog = new RegisterQaGuidanceDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gender", gender);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the themed layout supplies the whole look.
        setStyle(2, AppResourceIds.StyleIds.AgePickerTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = YYApplication.getInstance();
        View view = View.inflate(context, AppResourceIds.Layout.register_qa_guidance_layout, null);
        ImageView iv_head = (ImageView) view.findViewById(AppResourceIds.Id.head);
        TextView tv_message_next = (TextView) view.findViewById(AppResourceIds.Id.message_next);
        TextView tv_message_next_1= (TextView) view.findViewById(AppResourceIds.Id.message_next_1);
        int gender = getArguments().getInt("gender");
        // Only 1 selects the female image and text. Any other value, including 0 from missing
        // arguments, takes the male branch.
        if (gender == 1) {  //女
            iv_head.setImageResource(AppResourceIds.Drawable2.space_girl_head);
            tv_message_next.setText(getActivity().getString(AppResourceIds.StringResourceIds.str_register_ok_desc_g_2));
            tv_message_next_1.setText(getActivity().getString(AppResourceIds.StringResourceIds.str_register_ok_desc_g_3));
        } else {//男
            iv_head.setImageResource(AppResourceIds.Drawable2.space_man_head);
            tv_message_next.setText(getActivity().getString(AppResourceIds.StringResourceIds.str_register_ok_desc_2));
            tv_message_next_1.setText(getActivity().getString(AppResourceIds.StringResourceIds.str_register_ok_desc_3));
        }
        // Loads the picture named by the host intent's "location_url" extra. If it yields no
        // bitmap, the gender default set above stays.
        headBitmap = BitmapUtils.loadBitmap(getActivity().getIntent().getStringExtra("location_url"), iv_head.getWidth(), iv_head.getHeight());
        if (headBitmap != null) {
            // The converted bitmap replaces the loaded one in the field, so the bitmap that
            // onDestroy recycles is the one actually shown.
            headBitmap = BitmapUtils.convertBitmap(headBitmap);
            iv_head.setImageBitmap(headBitmap);
        }
        Button iKnowBtn = (Button) view.findViewById(AppResourceIds.Id.btn_i_know);
            iKnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "dialog");
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // The guard skips a second add of an instance that is already attached.
            if (!isAdded()) {
                super.show(fragmentManager, tag);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks isRecycled so that recycling never runs twice, and then drops the reference.
        if (headBitmap != null && !headBitmap.isRecycled()) {
            headBitmap.recycle();
            headBitmap = null;
        }
    }
}
