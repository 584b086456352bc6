/*
 * Shows a success dialog whose icon and text depend on the login-bonus flag in AppPreferences, and
 * on OK asks the server for super-menu data. The OK handler picks one of two API calls from the
 * cached config: getSuperRecommend with the type stored by newInstance when the task config's
 * free-recommend flag is 1, otherwise getSuperMenu. The dialog is its own ResponseListener, and
 * onSuccess saves either reply to AppPreferences with its type set to 1. A ShowSuperMenuEvent is
 * posted right after the request goes out, without waiting for the reply.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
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
import com.app.event.ShowSuperMenuEvent;
import com.app.model.TaskCfg;
import com.app.model.request.GetSuperRecommendRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetSuperMenuResponse;
import com.app.net.ApiClient;
import com.app.util.EventBusHelper;
import com.app.util.prefs.AppPreferences;
import com.yy.util.http.ResponseListener;

import java.lang.reflect.Field;

public class GetSuperMenuDialog extends DialogFragment implements ResponseListener {
    private View contentView;

    /**
     * The type goes into the arguments bundle under "type" so it survives fragment recreation; it
     * is read only when the recommend request is chosen.
     */
    public static GetSuperMenuDialog newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        GetSuperMenuDialog dialog = new GetSuperMenuDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog window is created after onCreate, so the style set here still applies.
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(AppResourceIds.Layout.reg_super_menu_dialog_layout, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imgIcon = (ImageView) view.findViewById(AppResourceIds.Id.dialog_icon);
        TextView tvText = (TextView) view.findViewById(AppResourceIds.Id.dialog_text);

        // True selects the login-success icon and text; false selects the registration-success
        // ones.
        if (AppPreferences.getInstance().isShowLoginBonus()) {
            imgIcon.setImageResource(AppResourceIds.Drawable2.login_success_super_menu_icon);
            tvText.setText(AppResourceIds.StringResourceIds.str_male_login_success_text);
        } else {
            imgIcon.setImageResource(AppResourceIds.Drawable2.reg_success_super_menu_icon);
            tvText.setText(AppResourceIds.StringResourceIds.str_male_reg_success_text);
        }

        ((Button) view.findViewById(AppResourceIds.Id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first; the network callbacks below touch only AppPreferences, not the
                // views, so they still work after the dialog is gone.
                GetSuperMenuDialog.this.dismiss();

                // Stays true unless the recommend request is sent, so exactly one of the two
                // requests goes out per click.
                boolean flag = true;
                GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();

                if (null != configInfoResponse) {
                    TaskCfg taskCfg = configInfoResponse.getTaskCfg();
                    // Example: a task config returning 1 with arguments holding type 2 sends
                    // GetSuperRecommendRequest(2). With no config, no task config, or any other
                    // flag value, getSuperMenu is called instead.
                    if (null != taskCfg && taskCfg.getIsShowFreeRecommendDialog() == 1) {
                        flag = false;
                        int type = 0;
                        // Without arguments the type stays 0.
                        if (getArguments() != null) {
                            type = getArguments().getInt("type", 0);
                        }

                        GetSuperRecommendRequest request = new GetSuperRecommendRequest(type);
                        ApiClient.getInstance().getSuperRecommend(request, GetSuperMenuResponse.class, GetSuperMenuDialog.this);
                    }
                }

                if (flag) {
                    ApiClient.getInstance().getSuperMenu(GetSuperMenuResponse.class, GetSuperMenuDialog.this);
                }

                // Posted at once, before the reply has been stored by onSuccess.
                EventBusHelper.getInstance().post(new ShowSuperMenuEvent());
            }
        });
    }

    @Override
    public void dismiss() {
        try {
            // dismissAllowingStateLoss lets OK close the dialog even after state is saved; plain
            // dismiss is tried only if it throws.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            if (!this.isAdded()) {
                // The isAdded check stops a second add. On IllegalStateException the add is
                // retried with commitAllowingStateLoss, with no check on the host activity.
                super.show(manager, tag);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (!this.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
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

    /**
     * Start, progress and failure callbacks are ignored, so a failed request leaves the stored
     * super-menu data unchanged.
     */
    @Override
    public void onResponeStart(String url) {

    }

    @Override
    public void onLoading(String url, long count, long current) {

    }

    @Override
    public void onSuccess(String url, Object object) {
        // Accepts replies from either endpoint as long as the object is a GetSuperMenuResponse;
        // anything else is dropped.
        if (("/setting/getSuperMenu".equals(url) || "/setting/getSuperRecommend".equals(url))
                && null != object && object instanceof GetSuperMenuResponse) {
            GetSuperMenuResponse superMenuResponse = (GetSuperMenuResponse) object;
            // Forced to 1 before saving, whichever of the two requests produced the reply.
            superMenuResponse.setType(1);
            AppPreferences.getInstance().setSuperMenuResponse(superMenuResponse);
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int status, String msg) {

    }
}
