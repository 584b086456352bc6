/*
 * Lets the user pick and crop a new head portrait and uploads it. On success it becomes the user's
 * main image and is put first in the user's image list. Its thumbnail URL is stored in
 * preferences, change events are posted and the page closes. The intent extra "data" (default 0)
 * is stored as type and passed back in UpLoadingHeadPortraitEvent, so the page that opened this
 * one can tell which request finished.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.app.R;
import com.app.YYApplication;
import com.app.event.ChangeInfoEvent;
import com.app.event.UpLoadingHeadPortraitEvent;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 头像状态页面
 */
public class HeadPortraitStateActivity extends YYBaseActivity implements OnClickListener, ResponseListener{
    private Button headPortraitStateUpload;
    /**
     * Value of the "data" intent extra, echoed in the upload event; 0 when the extra is missing.
     */
    private int type;
    private User mUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_portrait_state_layout);
        initData();
        assignViews();
    }

    private void initData() {
        // The user is read once here; a null user makes the image callback return without
        // uploading.
        mUser = YYApplication.getInstance().getUser();
        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            type = dataIntent.getIntExtra("data", 0);
        }
    }

    private void assignViews() {
        headPortraitStateUpload = (Button) findViewById(R.id.head_portrait_state_upload);
        headPortraitStateUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.head_portrait_state_upload){
            //上传头像
            showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {
                @Override
                public void onAddImageFinish(String url, Bitmap bitmap) {
                    // Nothing is uploaded if no image path came back or there is no user.
                    if (StringUtils.isEmpty(url) || mUser == null) {
                        return;
                    }

                    String fileName = FileUtils.getFileName(url);
                    try {
                        FileInputStream fileInputStream = new FileInputStream(new File(url));
                        // The stream and file name go into the request, and its progress and
                        // result come back through this activity's ResponseListener methods.
                        ApiClient.getInstance().uploadImg(new UploadImgRequest(1, fileInputStream, fileName),
                                UploadImgResponse.class, HeadPortraitStateActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResponeStart(String actionId) {
        showLoadingDialog("正在上传...");
    }

    @Override
    public void onLoading(String actionId, long count, long current) {

    }

    @Override
    public void onSuccess(String actionId, Object responseObj){
        dismissLoadingDialog();
        if ("/photo/uploadImg".equals(actionId) && responseObj instanceof UploadImgResponse) {

            UploadImgResponse uploadImgResponse = (UploadImgResponse) responseObj;
            // A response without an image leaves the user unchanged and the page open.
            if (uploadImgResponse == null || uploadImgResponse.getImage() == null) {
                return;
            }
            Image image = uploadImgResponse.getImage();
            if(image!=null){
                mUser.setImage(image);

                // Starts a new list when the user has none, and puts the new image at the front.
                List<Image> listImg = mUser.getListImage();
                if (listImg == null) {
                    listImg = new ArrayList<Image>();
                }
                listImg.add(0, image);
                AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
                ToastUtil.show("上传成功");
                EventBusHelper.getInstance().post(new ChangeInfoEvent());
                if (mUser != null) {
                    mUser.setListImage(listImg);
                    try {
                        // The application-level user is updated as well, and any exception there
                        // is only logged.
                        YYApplication.getInstance().getUser().setListImage(listImg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Posted after the user data is updated, then the page closes.
                EventBusHelper.getInstance().post(new UpLoadingHeadPortraitEvent(type));
                finish();
            }
        }
    }

    @Override
    public void onFailure(String actionId, Throwable error, int statusCode, String message) {
        dismissLoadingDialog();
        // Every failed request shows the server message, or a default upload-failed text when it
        // is empty.
        ToastUtil.show(StringUtils.isEmpty(message) ? "上传失败！" : message);
    }
}
