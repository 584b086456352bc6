package com.app.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.ui.activity.SearchSignContactActivity;
import com.app.util.ToastUtil;

/**
 * Search box of the saved contacts: a nickname typed here opens the list of contacts with that
 * nickname (SearchSignContactActivity).
 */
public class SearchDialogCollection extends DialogFragment {

    public static SearchDialogCollection newInstance(String from) {
        SearchDialogCollection dialog = new SearchDialogCollection();
        Bundle args = new Bundle();
        args.putString("from", from);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.search_dialog_layout, container, false);
        ((TextView) view.findViewById(AppResourceIds.Id.search_dialog_title)).setText("搜索联系人");
        final EditText editText = (EditText) view.findViewById(AppResourceIds.Id.et_search_dialog_content);
        editText.setHint("请输入昵称");
        view.findViewById(AppResourceIds.Id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickName = editText.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showToast("请输入昵称");
                    return;
                }
                Intent intent = new Intent(getActivity(), SearchSignContactActivity.class);
                intent.putExtra("key_nickname_content", nickName);
                intent.putExtra("from", getArguments() != null ? getArguments().getString("from") : null);
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(AppResourceIds.Id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
