/*
 * Shows a report dialog in which the user chooses one of six reasons, may type extra text, and
 * confirms. Each reason view stores a numeric code in reasonType and calls updateReasonSelection,
 * which resets all six views and then highlights the tapped one. On confirm the code and text go
 * to the host activity's getReport if the host is a MemberSpaceActivity or a
 * MessageContentActivity, and the dialog closes. A touch outside the first child of the root view
 * also closes it. dismiss and show are overridden to tolerate a host whose state has already been
 * saved.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.UserA;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.util.ToastUtil;

public class ReportDialog extends DialogFragment implements OnClickListener {

    private TextView loveTransactionView;//恋爱分类
    private TextView eatTubeView;
    private TextView headNoTrueView;//头像
    private TextView kiteView;//风筝
    private TextView harassView;//骚扰
    private TextView otherView;//其他
    /**
     * Selected reason code. It is -1 until a reason is tapped, then one of 1 to 6 as assigned in
     * bindViews.
     */
    int reasonType;


    private EditText reportEdit;
    private UserA user;
    private String reportName;

    public static ReportDialog newInstance() {
        return  new ReportDialog();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);      
        setStyle(2, AppResourceIds.StyleIds.AgePickerTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read from the "user" argument when arguments are present. newInstance itself sets no
            // arguments, so the field stays null unless a caller adds them.
            user = (UserA) bundle.getSerializable("user");
        }
    }
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Keeps the keyboard hidden at first and resizes the window when it opens, so the edit
        // field and button stay reachable.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = inflater.inflate(AppResourceIds.Layout.report_dialog, container, false);
        bindViews(view);
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof ViewGroup) {
                    View contentView = ((ViewGroup) v).getChildAt(0);
                    if (contentView != null) {
                        float y = event.getY();
                        float x = event.getX();
                        // The child's bounds are relative to v, the same frame as the event's x
                        // and y, so the test compares like with like. Example: a child from
                        // (40,200) to (680,900) and a touch at (20,100) is outside, so the dialog
                        // closes.
                        Rect rect = new Rect(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                        if (!rect.contains((int) x, (int) y)) {
                            dismiss();
                        }
                        rect.setEmpty();
                    }
                }
                // Returns false so the touch is not consumed and child views still receive it.
                return false;
            }

        });
        return view;
    }
    /**
     * Must be called before the view is created, because bindViews copies the value into the name
     * view only once.
     */
    public void setReportName(String name){
        reportName = name;
    }

    private void updateReasonSelection(int viewId) {
        // Resets all six views to the unselected look first, so only the tapped reason remains
        // highlighted.
        loveTransactionView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_default_bg_selector);
        loveTransactionView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.report_dialog_text_n));
        eatTubeView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_default_bg_selector);
        eatTubeView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.report_dialog_text_n));
        headNoTrueView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_default_bg_selector);
        headNoTrueView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.report_dialog_text_n));
        kiteView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_default_bg_selector);
        kiteView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.report_dialog_text_n));
        harassView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_default_bg_selector);
        harassView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.report_dialog_text_n));
        otherView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_default_bg_selector);
        otherView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.report_dialog_text_n));
        //设置对应分类选中颜色
        if (viewId == AppResourceIds.Id.love_transaction) {
            loveTransactionView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_focuse_bg_selector);
            loveTransactionView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
        } else if (viewId == AppResourceIds.Id.eat_tube) {
            eatTubeView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_focuse_bg_selector);
            eatTubeView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
        } else if (viewId == AppResourceIds.Id.head_no_true) {
            headNoTrueView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_focuse_bg_selector);
            headNoTrueView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
        } else if (viewId == AppResourceIds.Id.kite) {
            kiteView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_focuse_bg_selector);
            kiteView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
        } else if (viewId == AppResourceIds.Id.harass) {
            harassView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_focuse_bg_selector);
            harassView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
        } else if (viewId == AppResourceIds.Id.other) {
            otherView.setBackgroundResource(AppResourceIds.Drawable2.reprot_reason_focuse_bg_selector);
            otherView.setTextColor(getResources().getColor(AppResourceIds.ColorIds.white));
        }

    }

    private void bindViews(View view) {
        loveTransactionView = (TextView) view.findViewById(AppResourceIds.Id.love_transaction);
        eatTubeView = (TextView) view.findViewById(AppResourceIds.Id.eat_tube);
        headNoTrueView = (TextView) view.findViewById(AppResourceIds.Id.head_no_true);
        kiteView = (TextView) view.findViewById(AppResourceIds.Id.kite);
        harassView = (TextView) view.findViewById(AppResourceIds.Id.harass);
        otherView = (TextView) view.findViewById(AppResourceIds.Id.other);
        reportEdit = (EditText) view.findViewById(AppResourceIds.Id.reportEdit);
        TextView reportNameView = (TextView) view.findViewById(AppResourceIds.Id.report_name);
        reportNameView.setText(reportName);
        Button sure = (Button) view.findViewById(AppResourceIds.Id.sure);
        // Reset on every view creation, so a rebuilt view starts with no reason selected.
        reasonType = -1;
        loveTransactionView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Codes by view: love_transaction 2, eat_tube 1, kite 3, harass 4, head_no_true 5,
                // other 6.
                reasonType = 2;
                updateReasonSelection(v.getId());
            }
        });

        eatTubeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                reasonType = 1;
                updateReasonSelection(v.getId());
            }
        });
        headNoTrueView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                reasonType = 5;
                updateReasonSelection(v.getId());
            }
        });
        kiteView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                reasonType = 3;
                updateReasonSelection(v.getId());
            }
        });

        harassView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                reasonType = 4;
                updateReasonSelection(v.getId());
            }
        });
        otherView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                reasonType = 6;
                updateReasonSelection(v.getId());
            }
        });
        sure.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a chosen reason, only a toast is shown and the dialog stays open.
                if(reasonType == -1){
                    ToastUtil.showToast("您还没选择举报内容");
                }else{
                    // Hosts other than these two activities get no report, but the dialog still
                    // closes.
                    if (getActivity() instanceof MemberSpaceActivity) {
                        String reportText = reportEdit.getText().toString();
                        ((MemberSpaceActivity) getActivity()).getReport(reasonType,reportText);
                    } else if (getActivity() instanceof MessageContentActivity) {
                        String reportText = reportEdit.getText().toString();
                        ((MessageContentActivity) getActivity()).getReport(reasonType,reportText);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View arg0) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    @Override
    public void dismiss() {
        try {
            // Closes even after the host has saved its state. If that call throws, it retries with
            // the plain dismiss.
            super.dismissAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        try {
            // show throws IllegalStateException once the host's state is saved. The fallback adds
            // the fragment with commitAllowingStateLoss instead.
            super.show(fragmentManager, str);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, str);
            transaction.commitAllowingStateLoss();
        }
    }

}
