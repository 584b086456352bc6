/*
 * Shows a consent dialog whose body text comes from the registration response and whose second
 * paragraph holds two tappable titles that open the agreement and privacy URLs in the host
 * RegisterActivity. newInstance stores context, response and callback in static fields, so every
 * instance reads whatever the latest newInstance call set. Once the view exists, views are looked
 * up and the link spans are built, and then the two buttons are wired; each button dismisses the
 * dialog and reports the choice through the callback. Every dismissal also posts a
 * CustomSayHelloEvent on the event bus.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.event.CustomSayHelloEvent;
import com.app.model.response.RegInfoResponse;
import com.app.ui.activity.RegisterActivity;
import com.app.util.EventBusHelper;
import com.yy.util.text.StringUtils;

import java.lang.reflect.Field;

public class ProtocolPrivacyDialog extends DialogFragment {
    private static Context context;
    /**
     * Source of the body text and both link URLs; it is read again on each link tap, so a later
     * newInstance call changes what an already shown dialog opens.
     */
    private static RegInfoResponse regInfo;
    private static AgreementCallback callback;
    private View rootView;
    private TextView protocolContent;
    private TextView linkContent;
    private TextView agreeButton;
    private TextView disagreeButton;

    /**
     * Receives the user's choice; each button tap calls exactly one of these methods, when a
     * callback is set.
     */
    public interface AgreementCallback
    {
        void onClickAgree();
        void onClickDisAgree();
    }

    /**
     * Set from getActivity on each link tap rather than once at creation.
     */
    private RegisterActivity activity;

    /**
     * Returns a fresh fragment with no arguments Bundle; the three values live only in the static
     * fields, so they do not survive the process being recreated.
     */
    public static ProtocolPrivacyDialog newInstance(Context context, RegInfoResponse regInfo, AgreementCallback callback) {
        ProtocolPrivacyDialog protocolPrivacyDialog = new ProtocolPrivacyDialog();
        ProtocolPrivacyDialog.context = context;
        ProtocolPrivacyDialog.regInfo = regInfo;
        ProtocolPrivacyDialog.callback = callback;
        return protocolPrivacyDialog;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the shared picker theme; it has to be set in onCreate, before the
        // dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        // Restored in a new process, the static callback was never set; the host that implements
        // it takes its place.
        if (callback == null && getActivity() instanceof AgreementCallback) {
            callback = (AgreementCallback) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in rootView because initViews and initLinkText look up children through it rather
        // than through the view passed to onViewCreated.
        rootView = inflater.inflate(AppResourceIds.Layout.protocol_privacy_dialog_layout, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because it assigns agreeButton and disagreeButton, which
        // initClickListeners dereferences.
        initViews();
        initClickListeners();
    }

    private void initViews(){
        protocolContent = (TextView) rootView.findViewById(AppResourceIds.Id.tv_content_1);

        // When the response is missing or its text is empty, the text from the layout stays.
        if(regInfo != null && !StringUtils.isEmpty(regInfo.getContentProtocolPrivacy())){
            protocolContent.setText(regInfo.getContentProtocolPrivacy());
        }

        initLinkText();

        agreeButton = (TextView) rootView.findViewById(AppResourceIds.Id.tv_agree);
        disagreeButton = (TextView) rootView.findViewById(AppResourceIds.Id.tv_disagree);

    }


    private void initLinkText(){
        // The span offsets below index into this string: 17 to 23 covers the first bracketed title
        // (opening bracket at 17, closing at 22, end exclusive) and 24 to 30 covers the second, 30
        // being content.length(). Editing the text means recomputing them.
        String content = "更详细的隐私政策信息，请参阅我们的《用户协议》和《隐私政策》";
        linkContent = (TextView) rootView.findViewById(AppResourceIds.Id.tv_content_2);

        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // Fixed color for the first title; the updateDrawState override below keeps ClickableSpan
        // from repainting it.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#397AD4")),17,23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The host is looked up at tap time; nothing opens if the fragment is detached,
                // the response is absent or the URL is empty.
                activity = (RegisterActivity) getActivity();
                if(activity != null && regInfo != null && !StringUtils.isEmpty(regInfo.getProtocolUrl())){
                    activity.showWebViewActivity(regInfo.getProtocolUrl(),"用户协议");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the default link color and underline are not applied;
                // the ForegroundColorSpan color stays and no underline is drawn.
                ds.setUnderlineText(false);
            }

        };
        style.setSpan(clickableSpan1,17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        style.setSpan(new ForegroundColorSpan(Color.parseColor("#397AD4")),24,content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity = (RegisterActivity) getActivity();
                if(activity != null && regInfo != null && !StringUtils.isEmpty(regInfo.getPrivacyUrl())){
                    activity.showWebViewActivity(regInfo.getPrivacyUrl(),"隐私政策");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        };
        style.setSpan(clickableSpan2,24, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans.
        linkContent.setMovementMethod(LinkMovementMethod.getInstance());
        linkContent.setText(style);
    }

    private void initClickListeners(){
        //同意,不显示
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the dialog is dismissed before the callback runs, the reverse of the
                // disagree button below.
                dismiss();
                // The callback is the static one from newInstance, or the host after a restore in a
                // new process; without either it is skipped.
                if (callback != null) {
                    callback.onClickAgree();
                }
            }
        });
        //不同意
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickDisAgree();
                }
                dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        // Plain pass-through; unlike dismissAllowingStateLoss it lets exceptions propagate.
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Any exception from the dismissal is printed and swallowed.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            try{
                // Skips the call when the fragment is already added, being removed or visible, so
                // repeated show calls do not add it twice.
                if(!isAdded() && !isRemoving() && !isVisible()) {
                    super.show(manager, tag);
                }
            }catch (IllegalStateException e){
                e.printStackTrace();

                if (!isAdded() && !isRemoving() && !isVisible()) {
                    // super.show throws IllegalStateException when the manager's state is already
                    // saved; this fallback adds the fragment with commitAllowingStateLoss, which
                    // commits even after that point.
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.add(this, tag);
                    ft.commitAllowingStateLoss();
                }
            }

        } catch (Exception e) {
            // Any other failure, including one from the fallback, is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, after either button, so subscribers are told the dialog closed
        // whatever the choice was.
        EventBusHelper.getInstance().post(new CustomSayHelloEvent());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clears the support Fragment's private child manager field by reflection once the
            // view is gone; if the field is missing or not accessible, the exception is printed
            // and teardown continues.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
