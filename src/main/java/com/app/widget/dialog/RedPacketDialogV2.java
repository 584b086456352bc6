/*
 * Shows a red-packet dialog with the sender's avatar, name and text, and sends a red-packet
 * request for that user when the open button is tapped. newInstance stores the user id and a
 * parcelable RedPacketInfo in the arguments and registers a callback. On view creation, bindViews
 * wires the buttons, then bindData fills the views and sets userId. The network result comes back
 * through the ResponseListener methods, which drive the host activity's loading dialog and forward
 * a typed response to the shared static listener. RedPacketHelper groups static helpers for the
 * reply button, the write-card status query and the pay check.
 */
package com.app.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.PayUrlCfg;
import com.app.model.request.IsPayRequest;
import com.app.model.request.SendRedPacketAndWriteCardRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.IsPayResponse;
import com.app.model.response.SendRedPacketAndWriteCardResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.widget.viewflow.CircleImageView;
import com.yy.util.ToastUtil;
import com.yy.util.http.ResponseListener;

import java.lang.reflect.Field;

/**
 * 新红包弹窗,包含回复红包、写贴卡功能时的弹框
 */
public class RedPacketDialogV2 extends DialogFragment implements ResponseListener {


    private TextView mNameTextView;
    private TextView mContentTextView;
    private CircleImageView mUserheadView;

    private String userId;
    private ImageView closeView;
    private ImageView openView;
    /**
     * Held in a static field rather than in the arguments, so one listener serves whichever
     * instance is live; newInstance overwrites it and onDestroy clears it only when it is still
     * the one that instance was created with.
     */
    private static Response.Listener<SendRedPacketAndWriteCardResponse> responseListener;
    /**
     * The listener this instance was built with; onDestroy compares it with the static one by
     * reference.
     */
    private Response.Listener<SendRedPacketAndWriteCardResponse> mOwnListener;

    public static void setResponseListener(Response.Listener<SendRedPacketAndWriteCardResponse> listener) {
        responseListener = listener;
    }

    public static RedPacketDialogV2 newInstance(String userId, RedPacketDialogV2.RedPacketInfo info, Response.Listener<SendRedPacketAndWriteCardResponse> listener) {
        RedPacketDialogV2 dialog = new RedPacketDialogV2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", info);
        bundle.putString("extra_uid", userId);
        dialog.setArguments(bundle);
        // Set before setResponseListener so that this instance is already known as the owner of
        // the listener now installed.
        dialog.mOwnListener = listener;
        setResponseListener(listener);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Example: dialog A is built with L1 and dialog B later with L2, so the static field holds
        // L2. When A is destroyed, L2 != L1 and B keeps its listener. Only B's own destruction
        // clears the field.
        if (responseListener != null && responseListener == mOwnListener) {
            responseListener = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first, because bindData writes into the views it looks up. bindData
        // also sets userId, which the open button reads only when it is clicked.
        bindViews(view);
        bindData();
    }

    public void show(FragmentManager fragmentManager) {
        // Returns early while the fragment is attached or leaving, so a second call never adds the
        // same instance twice.
        if (isAdded()
                || isRemoving()
                || isVisible()) {
            return;
        }

        try {
            // show commits normally and throws IllegalStateException once the host has saved its
            // state. The fallback then adds the fragment with commitAllowingStateLoss instead.
            show(fragmentManager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, "dialog");
            transaction.commitAllowingStateLoss();
        }
    }

    private void bindViews(View view) {
        closeView = (ImageView) view.findViewById(AppResourceIds.Id.iv_close);
        mUserheadView = (CircleImageView) view.findViewById(AppResourceIds.Id.iv_userhead);
        mNameTextView = (TextView) view.findViewById(AppResourceIds.Id.tv_name);
        mContentTextView = (TextView) view.findViewById(AppResourceIds.Id.tv_content);
        openView = (ImageView) view.findViewById(AppResourceIds.Id.iv_open);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userId is the value bindData read from the "extra_uid" argument. The result
                // arrives at this dialog's onSuccess or onFailure.
                SendRedPacketAndWriteCardRequest request = new SendRedPacketAndWriteCardRequest(userId);
                ApiClient.getInstance().sendRedPacketUse(request, SendRedPacketAndWriteCardResponse.class, RedPacketDialogV2.this);
            }
        });

    }

    private void bindData() {
        Bundle bundle = getArguments();
        // If the arguments or the info are missing, the views keep whatever the layout defines.
        if (bundle != null) {
            userId = bundle.getString("extra_uid");
            RedPacketInfo info = bundle.getParcelable("info");
            if (info != null) {
                mNameTextView.setText(info.name);
                mContentTextView.setText(info.content);
                String avatarUrl = info.avatarUrl;

                // An empty or null URL skips loading, leaving the default avatar. A load error is
                // ignored in the same way.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    YYApplication.getInstance().getMemoryImageLoader().get(avatarUrl, new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                            Bitmap bitmap = response.getBitmap();
                            // The loader can answer first with a null bitmap and again once the
                            // image arrives, so only a non-null bitmap replaces the avatar.
                            if (bitmap != null) {
                                mUserheadView.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
                }
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A colour of 0 is fully transparent, so only the inflated layout is visible, not the
        // default dialog frame. The title feature must be requested before the dialog's content is
        // set, which is why it is done here before the view is returned.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return View.inflate(getActivity(), AppResourceIds.Layout.redpacket_layout, null);
    }

    @Override
    public void dismiss() {
        // Every dismiss, including those from the close button and from a successful response,
        // tolerates the host's state already being saved.
        super.dismissAllowingStateLoss();

    }

    @Override
    public void onResponeStart(String arg0) {
        // The cast assumes the host is a YYBaseActivity. The null check covers a response that
        // arrives after the fragment has detached.
        if (getActivity() != null) {
            ((YYBaseActivity) getActivity()).showLoadingDialog("加载中...");
        }

    }

    @Override
    public void onLoading(String arg0, long arg1, long arg2) {

    }

    @Override
    public void onSuccess(String arg0, Object arg1) {
        if (getActivity() != null) {
            ((YYBaseActivity) getActivity()).dismissLoadingDialog();
        }
        // Any other payload is ignored after the loading dialog is closed, so the listener is not
        // called.
        if (arg1 == null || !(arg1 instanceof SendRedPacketAndWriteCardResponse)) {
            return;
        }

        // Only an isSucceed of 1 closes the dialog. The listener below still receives every typed
        // response, so it must check the value itself.
        if (((SendRedPacketAndWriteCardResponse) arg1).getIsSucceed() == 1) {
            this.dismiss();
        }
        if (responseListener != null) {
            responseListener.onResponse((SendRedPacketAndWriteCardResponse) arg1);
        }
    }

    @Override
    public void onFailure(String arg0, Throwable arg1, int arg2, String arg3) {
        if (getActivity() != null) {
            ((YYBaseActivity) getActivity()).dismissLoadingDialog();
        }
        // The dialog stays open after a failure so the user can tap open again.
        ToastUtil.showToast("领取失败");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clears the child FragmentManager field of the support Fragment by reflection. The
            // next getChildFragmentManager call then builds a fresh manager rather than reusing
            // one tied to the old view. If the field is absent, the exception is only printed.
            Field declaredField = Fragment.class.getDeclaredField("mChildFragmentManager");
            declaredField.setAccessible(true);
            declaredField.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Carries the dialog's display data through the argument Bundle.
     */
    public static class RedPacketInfo implements Parcelable {

        public String avatarUrl;
        public String name;
        public String content;

        public RedPacketInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor: avatarUrl, then
            // name, then content.
            dest.writeString(avatarUrl);
            dest.writeString(name);
            dest.writeString(content);
        }

        protected RedPacketInfo(Parcel in) {
            avatarUrl = in.readString();
            name = in.readString();
            content = in.readString();
        }

        public static final Creator<RedPacketDialogV2.RedPacketInfo> CREATOR = new Creator<RedPacketDialogV2.RedPacketInfo>() {
            @Override
            public RedPacketDialogV2.RedPacketInfo createFromParcel(Parcel source) {
                return new RedPacketDialogV2.RedPacketInfo(source);
            }

            @Override
            public RedPacketDialogV2.RedPacketInfo[] newArray(int size) {
                return new RedPacketDialogV2.RedPacketInfo[size];
            }
        };
    }


    public static class RedPacketHelper {
        public static void showReplyButton(MessageContentActivity activity) {
            // Does nothing unless both the config and its pay URL config are present.
            GetConfigInfoResponse configResponse = YYApplication.getInstance().getConfigInfo();
            if (configResponse != null) {
                PayUrlCfg payCfg = configResponse.getPayUrlCfg();
                if (payCfg != null) {
                    activity.showReplyBtn("", payCfg.getSimpleInfoUrl());
                }
            }
        }

        //发送红包写卡请求，回调是否成功
        public static void queryRedPacketStatus(final String userId, final Response.Listener<Integer> listener) {
            // An empty id returns without calling the listener at all. The caller receives nothing
            // in that case, rather than 0.
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            ApiClient.getInstance().sendWriteCardUse(new SendRedPacketAndWriteCardRequest(userId), SendRedPacketAndWriteCardResponse.class, new ResponseListener() {
                @Override
                public void onResponeStart(String url) {
                }

                @Override
                public void onSuccess(String trancod, Object object) {
                    // Defaults to 0, so a null or unexpected payload is reported the same way as a
                    // failure.
                    int isSucceed = 0;
                    if (object != null && object instanceof SendRedPacketAndWriteCardResponse) {
                        isSucceed = ((SendRedPacketAndWriteCardResponse) object).getIsSucceed();
                    }
                    if (listener != null) {
                        listener.onResponse(isSucceed);
                    }
                }

                @Override
                public void onLoading(String path, long count, long current) {

                }

                @Override
                public void onFailure(String s, Throwable throwable, int i, String s2) {
                    if (listener != null) {
                        // Network failure is reported as 0, so a caller cannot tell it apart from
                        // a server answer of 0.
                        listener.onResponse(0);
                    }
                }
            });
        }

        //检查付费
        public static void checkPayStatus(String userId, final YYBaseActivity activity, final Response.Listener<IsPayResponse> listener) {
            IsPayRequest request = new IsPayRequest(userId);
            ApiClient.getInstance().isPay(request, IsPayResponse.class, new ResponseListener() {
                @Override
                public void onResponeStart(String s) {
                    // The loading dialog shown here is closed again in both onSuccess and
                    // onFailure.
                    activity.showLoadingDialog("加载中...");
                }

                @Override
                public void onLoading(String s, long l, long l1) {

                }

                @Override
                public void onSuccess(String s, Object o) {
                    activity.dismissLoadingDialog();
                    // The listener is called only for an IsPayResponse. On failure it is not
                    // called; a toast is shown instead.
                    if (o instanceof IsPayResponse) {
                        IsPayResponse isPayResponse = (IsPayResponse) o;
                        if(listener != null){
                            listener.onResponse(isPayResponse);
                        }
                    }
                }

                @Override
                public void onFailure(String s, Throwable throwable, int i, String s2) {
                    activity.dismissLoadingDialog();
                    ToastUtil.showToast("领取失败");
                }
            });
        }
    }


}
