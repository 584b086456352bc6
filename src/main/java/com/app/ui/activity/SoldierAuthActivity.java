/*
 * Collects a real name, an ID number and a photo, and sends them as a serviceman verification
 * request. Picking a photo shows it, stores its path and extension, and uploads it at once through
 * uploadImg. The returned Image is put at the front of the cached user's image list. Submit checks
 * the three inputs, reopens the photo from the stored path and calls verifyServiceman with this
 * activity as listener. The activity's onResponeStart, onSuccess and onFailure then run the
 * loading dialog, offer a recharge, or mark the user verified and close.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.request.VerifyServicemanRequest;
import com.app.model.response.UploadImgResponse;
import com.app.model.response.VerifyServicemanResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.InsertPictureDialog;
import com.yy.widget.LoadingDialog;
import com.yy.widget.RoundAngleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @类名称:SoldierAuthActivity
 * @描述: 军人认证
 * 
 *
 */
public class SoldierAuthActivity extends YYBaseActivity implements ResponseListener
{

    // 真实名字
    private EditText srealNameEdittext;

    // 身份证件号
    private EditText idCardEdittext;

    // 上传照片入口按钮
    private ImageView uploadPhotoButton;

    // 上传的图片次啊段回显
    private RoundAngleImageView uploadPhotoImage;

    // 提交按钮
    private Button submitButton;

    // 军人认证说明
    private TextView soldierInformation;

    // 当前选中图片的输入流
    private InputStream imageStream;

    // 当前选中图片的路径
    private String imagePath;

    // 当前图片的后缀名
    private String prefix;

    // 缓存当前用户
    private User user;

    /**
     * The layout must be set before the action bar fragment and views are looked up. init must run
     * before listener, because listener attaches handlers to the view fields that init assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.soldier_auth_layout);
        // 设置顶部标题栏
        final ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(
                R.id.action_bar_fragment);
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Logs the back tap as an analytics event before closing the screen.
                UmsAgent.onEvent(mContext, "btnBack");
                finish();
            }
        });
        actionBarFragment.setTitle(R.string.str_soldier_auth);
        init();
        listener();
    }

    /**
     * 
     * <p>
     * Title: init
     * </p>
     * <p>
     * Description: 初始化
     * </p>
     */
    private void init()
    {
        // The user is read once here; the photo picker callback accepts a picture only while this
        // cached value is non-null.
        user = YYApplication.getInstance().getUser();
        srealNameEdittext = (EditText) this.findViewById(R.id.sreal_name_edittext);// 真实名字
        idCardEdittext = (EditText) this.findViewById(R.id.id_card_edittext);// 身份证件号
        uploadPhotoButton = (ImageView) this.findViewById(R.id.upload_photo_button);// 上传照片
        uploadPhotoImage = (RoundAngleImageView) this.findViewById(R.id.upload_photo_image);// 上传照片
        submitButton = (Button) this.findViewById(R.id.submit_button);// 提交按钮
        soldierInformation = (TextView) this.findViewById(R.id.soldier_information);// 军人认证说明
        // Both explanation text views are hidden, so the screen shows only the inputs, the photo
        // area and the submit button.
        soldierInformation.setVisibility(View.GONE);
        TextView textView = (TextView) this.findViewById(R.id.soldier_auth_text2);// 军人认证说明
        textView.setVisibility(View.GONE);

    }

    /**
     * Wires three click handlers. The submit path and the photo path share imageStream, imagePath
     * and prefix, so a photo has to be picked before submit can send anything.
     */
    private void listener()
    {
        //提交提交事件
        submitButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The checks run in order: name, then ID number, then photo. The first one that
                // fails shows its toast and stops. Only exactly empty text fails, so a field
                // holding just spaces passes.
                if ("".equals(srealNameEdittext.getText().toString()))
                {
                    //请输入真实姓名
                    ToastUtil.showToast(R.string.setting_identity_input_realname);
                    return;
                }
                else if ("".equals(idCardEdittext.getText().toString()))
                {
                    //请输入身份证件号码
                    ToastUtil.showToast(R.string.setting_identity_input_id_card);
                    return;
                }
                else if (imageStream == null)
                {
                    //请上传照片
                    ToastUtil.showToast(R.string.setting_identity_must_upload_photo);
                    return;
                }
                else
                {
                    UmsAgent.onEvent(mContext, "sureSaveClick");
                    try
                    {
                        // A fresh stream is opened from imagePath instead of reusing the picker's
                        // stream, so each submit reads the file from its start. If the file can no
                        // longer be opened, the toast asks for a photo again and no request is
                        // sent.
                        imageStream = new FileInputStream(new File(imagePath));
                    }
                    catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                        ToastUtil.showToast(R.string.setting_identity_must_upload_photo);
                        return;
                    }
                    // The request carries the name, ID number, photo stream and extension. Its
                    // start, result and failure come back to this activity's own listener methods
                    // below.
                    ApiClient.getInstance().verifyServiceman(
                            new VerifyServicemanRequest(srealNameEdittext.getText().toString(), idCardEdittext
                                    .getText().toString(), imageStream, prefix), VerifyServicemanResponse.class,
                            SoldierAuthActivity.this);
                    return;
                }
            }
        });
        uploadPhotoImage.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Tapping the preview forwards to the upload button, so the same picker flow runs
                // again and can replace the chosen photo.
                uploadPhotoButton.performClick();
            }
        });
        //上传图片
        uploadPhotoButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Opens the picture dialog; the callback receives the saved file path and a bitmap
                // of the picked image.
                showInsertSinglePictureDialog(new InsertPictureDialog.OnAddImageListener()
                {

                    @Override
                    public void onAddImageFinish(String savedPath, Bitmap bitmap)
                    {
                        UmsAgent.onEvent(mContext, "userIconUpLoadClick");
                        // 判断图片路径是否为空，为空不进行图片加载。  
                        if (!StringUtils.isEmpty(savedPath) && user != null)
                        {
                            // Swaps the upload button for the preview, which shows the picked
                            // bitmap as its background.
                            uploadPhotoButton.setVisibility(View.GONE);
                            uploadPhotoImage.setVisibility(View.VISIBLE);
                            uploadPhotoImage.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                            String imageName = FileUtils.getFileName(savedPath);
                            // The extension is the text after the last dot: for a name "photo.jpg"
                            // it is "jpg". With no dot, lastIndexOf gives -1, so the start index
                            // is 0 and the whole name is used.
                            prefix = imageName.substring(imageName.lastIndexOf(".") + 1);
                            //文件上传
                            try
                            {
                                // Two streams are opened on the file. This one becomes
                                // imageStream, the submit flag, and the second is handed to the
                                // upload request. If the file is missing, the exception skips the
                                // field updates and the upload, and only the stack trace is
                                // printed.
                                InputStream inputStream = new FileInputStream(new File(savedPath));
                                imageStream = inputStream;
                                imagePath = savedPath;
                                ApiClient.getInstance().uploadImg(
                                        new UploadImgRequest(2, new FileInputStream(new File(savedPath)), imageName), UploadImgResponse.class,
                                        new ResponseListener()
                                        {

                                            @Override
                                            public void onResponeStart(String apiName)
                                            {
                                                // The loading dialog opened here is dismissed in
                                                // both onSuccess and onFailure of this upload
                                                // listener.
                                                showLoadingDialog("正在加载中...");
                                            }

                                            @Override
                                            public void onSuccess(String apiName, Object result)
                                            {
                                                // A result of another type, or a response without an
                                                // image, leaves the user untouched but still
                                                // dismisses the dialog.
                                                if (result != null && result instanceof UploadImgResponse)
                                                {
                                                    UploadImgResponse response = (UploadImgResponse) result;
                                                    if (response != null && response.getImage() != null)
                                                    {
                                                        Image image = response.getImage();
                                                        // 取到当前用户
                                                        User user = YYApplication.getInstance().getUser();
                                                        if (user != null)
                                                        {
                                                            List<Image> listImage = user.getListImage();
                                                            if (listImage != null)
                                                            {
                                                                // The new image goes to index 0, ahead of existing
                                                                // ones. When the list is null, a new list holding
                                                                // only this image is set instead.
                                                                listImage.add(0, image);
                                                                YYApplication.getInstance().getUser()
                                                                        .setListImage(listImage);
                                                            }
                                                            else
                                                            {
                                                                ArrayList<Image> list = new ArrayList<Image>();
                                                                list.add(0, image);
                                                                YYApplication.getInstance().getUser().setListImage(
                                                                        list);
                                                            }
                                                        }
                                                    }
                                                }
                                                dismissLoadingDialog();
                                            }

                                            @Override
                                            public void onLoading(String apiName, final long count, final long current)
                                            {

                                            }

                                            @Override
                                            public void onFailure(String apiName, Throwable error, int errorNo,
                                                    String strMsg)
                                            {
                                                // Shows the server's message when there is one,
                                                // otherwise a generic "加载失败" toast, and then closes
                                                // the dialog.
                                                if (!StringUtils.isEmpty(strMsg))
                                                {
                                                    ToastUtil.showToast(strMsg);
                                                }
                                                else
                                                {
                                                    ToastUtil.showToast("加载失败");
                                                }
                                                dismissLoadingDialog();
                                            }
                                        });
                            }
                            catch (FileNotFoundException e)
                            {
                                e.printStackTrace();
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Handles the verify result. The dialog is dismissed first, and the server message is shown as
     * a toast whatever the outcome.
     */
    @Override
    public void onSuccess(String apiName, Object result)
    {
        dismissLoadingDialog();
        if (result instanceof VerifyServicemanResponse)
        {
            VerifyServicemanResponse response = (VerifyServicemanResponse) result;
            // 提示返回信息
            ToastUtil.showToast(response.getMsg());
            // A non-empty payUrl takes this branch: the dialog offers a recharge, and OK opens
            // payUrl in a web view. The activity stays open, so the user can submit again.
            if (!StringUtils.isEmpty(response.getPayUrl()))
            {
                CommonDiaLog
                        .newInstance(
                                6,
                                new String[]
                                { "豆币余额不足", "验证身份需要花费60豆币,您的当前余额不足!", "是否确定立即充值？" },
                                new CommonDiaLog.OnDialogClickListener()
                                {

                                    @Override
                                    public void onClickOk()
                                    {
                                        showWebViewActivity(response.getPayUrl(), "购买豆币");
                                    }

                                    @Override
                                    public void onClickCancal()
                                    {

                                    }
                                }).show(getSupportFragmentManager());
            }
            else
            {
                //返回 1 验证成功
                if (response.getIsSucceed() == 1)
                {
                    // Only a success value of 1 marks the cached user as a verified serviceman and
                    // closes the screen. Other values leave the form open with just the toast.
                    User user = YYApplication.getInstance().getUser();
                    if (user != null)
                    {
                        user.setIsVerifyServiceman(1);
                    }
                    finish();
                }
            }
        }
    }

    /**
     * Shows strMsg directly, without the fallback text that the photo upload listener uses.
     */
    @Override
    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg)
    {
        dismissLoadingDialog();
        ToastUtil.showToast(strMsg);
    }

    @Override
    public void onResponeStart(final String apiName)
    {
        // Only the verify API opens the "please wait" dialog here. The back-cancel hook below is
        // attached to whatever loading dialog the base class currently returns.
        if ("/setting/verifyServiceman".equals(apiName))
        {
            // 请稍后
            showLoadingDialog("请稍后");
        }
        // getLoadingDialog may return null, for example when no dialog has been shown yet; then no
        // back handler is installed.
        final LoadingDialog dialog = getLoadingDialog();
        if (dialog != null)
        {
            dialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener()
            {

                @Override
                public void onBackCancel(DialogInterface dialog)
                {
                    // Back on the dialog cancels the verify task only; for any other API name the
                    // press does nothing here.
                    if ("/setting/verifyServiceman".equals(apiName))
                    {
                        ApiClient.getInstance().forceCancelTask(SoldierAuthActivity.this, apiName);
                    }

                }
            });
        }
    }

    /**
     * Upload progress is not shown for the verify request.
     */
    @Override
    public void onLoading(String apiName, long current, long total)
    {

    }
}
