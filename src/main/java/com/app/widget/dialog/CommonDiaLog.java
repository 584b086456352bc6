package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResourceIds;

/**
 * The app's common prompt dialog. The type says which prompt it is; the texts come from the
 * caller as an array:
 * <ul>
 * <li>{title, message}: two buttons, "确定" and "取消";</li>
 * <li>{title, message, line}: the line is shown under the message (for type 2 it is the text of
 * the OK button instead);</li>
 * <li>{title, message, line, ok}: one button only;</li>
 * <li>{title, message, line, ok, cancel}: both buttons with these texts; both empty keep the
 * default texts, an OK text with an empty cancel text leaves the OK button alone.</li>
 * </ul>
 * The message may hold simple HTML such as a coloured count. The list types (7: quick replies, 13
 * and 14: questions of the do-not-disturb helper) show the array as a list instead, and report the
 * tapped entry to the OnItemClickListener. The buttons close the dialog and then report to the
 * OnDialogClickListener; closing it with back or a tap outside reports onClickCancal.
 */
public class CommonDiaLog extends DialogFragment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_CONTENTS = "contents";
    /** Type of the dialog that offers the current activity (the one-yuan offer of the home screen). */
    private static final int TYPE_ACTIVITY_OFFER = 18;

    private OnDialogClickListener dialogClickListener;
    private OnItemClickListener itemClickListener;

    public CommonDiaLog() {
    }

    public static CommonDiaLog newInstance(int type, String[] contents, OnDialogClickListener listener) {
        CommonDiaLog dialog = build(type, contents);
        dialog.dialogClickListener = listener;
        return dialog;
    }

    public static CommonDiaLog newInstance(int type, String[] items, OnItemClickListener listener) {
        CommonDiaLog dialog = build(type, items);
        dialog.itemClickListener = listener;
        return dialog;
    }

    /**
     * Dialog that offers the activity of the moment; OK opens its page.
     */
    public static CommonDiaLog newInstance(OnDialogClickListener listener) {
        return newInstance(TYPE_ACTIVITY_OFFER, new String[]{"提示", "限时活动进行中，快去看看吧！", "", "立即查看", "以后再说"}, listener);
    }

    private static CommonDiaLog build(int type, String[] contents) {
        CommonDiaLog dialog = new CommonDiaLog();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putStringArray(KEY_CONTENTS, contents);
        dialog.setArguments(args);
        return dialog;
    }

    private static boolean isListType(int type) {
        return type == 7 || type == 13 || type == 14;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        int type = args.getInt(KEY_TYPE);
        String[] contents = args.getStringArray(KEY_CONTENTS);
        if (contents == null) {
            contents = new String[0];
        }
        return isListType(type) ? buildListView(inflater, container, type, contents) : buildView(inflater, container, type, contents);
    }

    private View buildView(LayoutInflater inflater, ViewGroup container, int type, String[] contents) {
        View view = inflater.inflate(AppResourceIds.Layout.member_sapce_pull_black_dialog, container, false);
        TextView titleView = (TextView) view.findViewById(AppResourceIds.Id.age_dialog_title);
        TextView messageView = (TextView) view.findViewById(AppResourceIds.Id.dialog_body_up);
        TextView lineView = (TextView) view.findViewById(AppResourceIds.Id.dialog_body_bottom);
        Button okButton = (Button) view.findViewById(AppResourceIds.Id.btn_ok);
        Button cancelButton = (Button) view.findViewById(AppResourceIds.Id.btn_cancel);

        String title = textAt(contents, 0);
        String message = textAt(contents, 1);
        String line = null;
        String okText = null;
        String cancelText = null;
        boolean singleButton = false;
        if (contents.length == 3 && type == 2) {
            okText = contents[2];
        } else {
            line = textAt(contents, 2);
            okText = textAt(contents, 3);
            cancelText = textAt(contents, 4);
            // no cancel text after an OK text means the prompt has the OK button only
            singleButton = contents.length == 4 || (!TextUtils.isEmpty(okText) && contents.length > 4 && TextUtils.isEmpty(cancelText));
        }
        if (TextUtils.isEmpty(title)) {
            title = type == 16 ? "删除通知" : "提示";
        }
        if (TextUtils.isEmpty(message) && type == 16) {
            message = "确定删除这条通知吗？";
        }
        titleView.setText(title);
        messageView.setText(message == null ? "" : Html.fromHtml(message));
        if (line == null || line.trim().length() == 0) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            lineView.setText(Html.fromHtml(line));
        }
        okButton.setText(TextUtils.isEmpty(okText) ? "确定" : okText);
        cancelButton.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        cancelButton.setVisibility(singleButton ? View.GONE : View.VISIBLE);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnDialogClickListener listener = dialogClickListener;
                // cleared first, so the dismissal does not also report a cancel
                dialogClickListener = null;
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClickOk();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnDialogClickListener listener = dialogClickListener;
                dialogClickListener = null;
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClickCancal();
                }
            }
        });
        return view;
    }

    private View buildListView(LayoutInflater inflater, ViewGroup container, int type, final String[] items) {
        View view = inflater.inflate(AppResourceIds.Layout.disturb_list_layout_dialog, container, false);
        TextView titleView = (TextView) view.findViewById(AppResourceIds.Id.dialog_title);
        titleView.setText(type == 7 ? "快捷回复" : "请选择");
        ListView listView = (ListView) view.findViewById(AppResourceIds.Id.list_view);
        listView.setAdapter(new ArrayAdapter<String>(view.getContext(), AppResourceIds.Layout.disturb_list_item_layout_dialog,
                AppResourceIds.Id.dialog_text, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dismissAllowingStateLoss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(position, items[position]);
                }
            }
        });
        return view;
    }

    private static String textAt(String[] contents, int index) {
        return contents.length > index ? contents[index] : null;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogClickListener != null) {
            OnDialogClickListener listener = dialogClickListener;
            dialogClickListener = null;
            listener.onClickCancal();
        }
    }

    public void show(FragmentManager manager) {
        show(manager, "dialog");
    }

    /**
     * Shows the dialog once: a dialog already added is not added again, and a show that comes
     * after the host saved its state is committed without state loss checks.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded() || manager == null) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    public interface OnDialogClickListener {
        void onClickOk();

        void onClickCancal();
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, String content);
    }
}
