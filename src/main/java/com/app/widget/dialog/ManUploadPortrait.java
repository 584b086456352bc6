/*
 * Shows a two-button prompt asking the user to upload a portrait, then runs the upload itself.
 * showDialog stores the host activity and adds the fragment unless the CustomDialog singleton has
 * a pending show. The confirm button opens the activity's crop-and-pick image dialog and then
 * closes this prompt. The picker callback streams the chosen file to ApiClient with
 * uploadListener. That listener drives the activity's loading dialog and, on success, writes the
 * new image into the cached User and AppPreferences.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 提示男用户上传头像的弹窗
 */
public class ManUploadPortrait extends DialogFragment implements View.OnClickListener {
    /**
     * Single shared fragment handed out by getInstance; every showDialog call reuses this same
     * object, so its fields carry over between shows.
     */
    private static ManUploadPortrait instance;
    /**
     * Set to true just before the fragment is added, and reset to false in onCancel and dismiss.
     */
    private boolean showing = false;
    private Button cancelButton, okButton;
    /**
     * Assigned only in showDialog. pickImage and uploadListener both call through it, so
     * showDialog must run before either button is pressed.
     */
    private YYBaseActivity activity;

    /**
     * Creates the instance lazily on the first call. There is no synchronization, so two threads
     * racing here could each build one.
     */
    public static ManUploadPortrait getInstance() {
        if (instance == null) {
            instance = new ManUploadPortrait();
        }
        return instance;
    }

    public ManUploadPortrait() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the layout's root are not resolved
        // against a container.
        View view =
                inflater.inflate(AppResourceIds.Layout.man_upload_userportriait_dialog, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        cancelButton = (Button) view.findViewById(AppResourceIds.Id.man_upload_userportrait_cancle);
        okButton = (Button) view.findViewById(AppResourceIds.Id.man_upload_userportrait_ok);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // pickImage runs before dismiss. The picker belongs to the activity, so its callback and
        // uploadListener can still run after this dialog has closed.
        if (AppResourceIds.Id.man_upload_userportrait_cancle == view.getId())//取消按钮
        {
            dismiss();
        } else if (AppResourceIds.Id.man_upload_userportrait_ok == view.getId())//上传按钮
        {
            pickImage();
            dismiss();
        }

    }

    /**
     * 显示Dialog
     *
     * @param fm
     */
    public void showDialog(FragmentManager fm, Context context) {
        // A context that is not a YYBaseActivity throws ClassCastException here. A null context
        // casts to null and returns at the next check.
        activity = (YYBaseActivity) context;
        if (activity == null || activity.isFinishing())
            return;
        if (fm == null)
            return;
        //如果登录界面CustomDialog自定义招呼被打开
        CustomDialog customDialog = CustomDialog.getInstance();
        if (customDialog != null) {
            if (Logger.DEBUG) {
                Logger.debug("登录 自定义招呼CustomDialog isShow " + customDialog.isPendingShow());
            }
            if (CustomDialog.getInstance().isPendingShow()) {
                return;
            }
        }

        try {
            // The isAdded guard stops the shared instance from being added twice. If show() throws
            // IllegalStateException, the fragment is added through an explicit transaction
            // instead.
            if (!isAdded()) {
                showing = true;
                show(fm, "dialog");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (!isAdded()) {
                showing = true;
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(this, "dialog");
                ft.commit();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        showing = false;
        super.onCancel(dialog);
    }

    @Override
    public void dismiss() {
        // Tries dismissAllowingStateLoss first, so closing after the activity has saved its state
        // does not throw. Plain dismiss is the fallback only if that call fails.
        try {
            showing = false;
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    /**
     * Does nothing when no activity has been captured. In the callback, an empty path or no
     * logged-in user skips the upload. Otherwise the file is opened as a stream and passed into an
     * UploadImgRequest with first argument 1. An IOException while opening the file is only
     * printed.
     */
    private void pickImage() {
        if (activity != null) {
            activity.showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

                @Override
                public void onAddImageFinish(String imgPath, Bitmap thumbnail) {
                    if (!StringUtils.isEmpty(imgPath)) {
                        if (YYApplication.getInstance().getUser() == null) {
                            return;
                        }
                        String fileName = FileUtils.getFileName(imgPath);
                        FileInputStream fileInputStream = null;
                        try {
                            File file = new File(imgPath);
                            fileInputStream = new FileInputStream(file);
                            ApiClient.getInstance().uploadImg(
                                    new UploadImgRequest(1, fileInputStream, fileName),
                                    UploadImgResponse.class, uploadListener);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                }
            });
        }
    }

    /**
     * Shared response handler for the portrait upload. It relies on activity being set, because
     * every callback reaches the loading dialog through it.
     */
    ResponseListener uploadListener = new ResponseListener() {

        @Override
        public void onSuccess(String url, Object obj) {
            // A response carrying an image updates the cached user and stores the thumbnail URL in
            // preferences. It then toasts, hides the loading dialog and dismisses.
            if (obj != null && obj instanceof UploadImgResponse) {
                UploadImgResponse response = (UploadImgResponse) obj;
                if (response != null && response.getImage() != null) {
                    Image image = response.getImage();
                    if (image != null) {
                        User user = YYApplication.getInstance().getUser();
                        if (user != null) {
                            user.setImage(image);
                        }
                        AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
                        ToastUtil.show("上传头像成功");
                        activity.dismissLoadingDialog();
                        dismiss();
                    }

                }
            }
            // Runs on every success callback, including responses that carry no image, so the
            // loading dialog never stays open after success.
            activity.dismissLoadingDialog();
        }

        @Override
        public void onFailure(String url, Throwable error, int statusCode, String strMsg) {
            // Shows the server message when there is one, otherwise a generic failure text. Then
            // it hides the loading dialog and closes the prompt.
            if (!StringUtils.isEmpty(strMsg)) {
                ToastUtil.show(strMsg);
            } else {
                ToastUtil.show("加载失败");
            }
            activity.dismissLoadingDialog();
            dismiss();
        }

        @Override
        public void onResponeStart(String url) {
            // Shows the loading dialog as soon as the request starts, through the activity
            // captured in showDialog.
            activity.showLoadingDialog("正在上传头像中...");

        }

        @Override
        public void onLoading(String url, long bytesWritten, long totalSize) {

        }

    };


}
