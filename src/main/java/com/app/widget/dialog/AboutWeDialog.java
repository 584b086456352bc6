package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.User;

/**
 * Hidden "about us" panel of the about screen (three quick taps): the build and installation the
 * app runs as (version, channel fid, server, user id), for support. A tap anywhere closes it.
 */
public class AboutWeDialog extends DialogFragment {

    public static AboutWeDialog getInstance() {
        return new AboutWeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.about_dialog_layout, container, false);
        YYApplication app = YYApplication.getInstance();
        User user = app.getUser();
        ((TextView) view.findViewById(AppResourceIds.Id.about_title)).setText("关于我们");
        String info = "版本：" + app.getVersionName()
                + "\n渠道：" + app.getFid()
                + "\n服务器：" + app.getUninstallStatUrl()
                + "\n用户：" + (user != null ? user.getId() : "");
        ((TextView) view.findViewById(AppResourceIds.Id.about_version)).setText(info);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
