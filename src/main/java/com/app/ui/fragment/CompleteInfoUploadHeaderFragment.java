/*
 * Profile-completion step that lets the user pick a head photo, shows it as a circle and uploads
 * it, enabling the next-step button only after the upload succeeds. onVisible binds the views each
 * time the page becomes visible. A tap on the photo opens one of two picker dialogs from the host
 * activity, chosen by whether the current user already has an image. The chosen file is streamed
 * to the upload API, and this fragment receives the result as the ResponseListener. On success the
 * returned image becomes the user's main image, is put first in the user's image list, and the
 * button then forwards to the host activity's nextStep.
 */
package com.app.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.util.ToastUtil;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.ui.activity.CompleteInfoNewActivity;
import com.app.util.prefs.AppPreferences;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 补全资料--上传头像
 */
public class CompleteInfoUploadHeaderFragment extends CompleteInfoFragment implements
        ResponseListener {

    /**
     * Inflated root kept across onCreateView calls, so the same layout is reused when the
     * fragment's view is recreated.
     */
    private View view;
    private ImageView imgPhoto;

    private TextView txtCheckIcon;

    private TextView txtNextStep;

    /**
     * 是否已经上传头像
     */
    private boolean hasHeader;

    /**
     * Host activity cast in onCreate, so attaching this fragment to any other activity type throws
     * ClassCastException.
     */
    private CompleteInfoNewActivity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (CompleteInfoNewActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates only once. On later calls the cached view is first detached from its old
        // parent, because a view can have only one parent and re-adding it would throw.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_complete_info_upload_header,
                    container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // Runs on every change to visible, so the check icon is hidden and the button disabled
        // again each time the page is shown.
        if (isVisibleToUser) {
            initView();
        }
    }

    private void initView() {
        imgPhoto = (ImageView) view.findViewById(R.id.id_iv_photo);
        txtCheckIcon = (TextView) view.findViewById(R.id.id_check_icon);
        txtCheckIcon.setVisibility(View.GONE);
        txtNextStep = (TextView) view.findViewById(R.id.txt_next_step);
        // isLastPage comes from the base class and gives the final page its own label.
        txtNextStep.setText(isLastPage ? "开启我的寻缘之旅" : "继续");
        txtNextStep.setEnabled(false);
        User user = YYApplication.getInstance().getUser();
        // With no user object no click listener is set, so tapping the photo does nothing.
        if (user != null) {
            Image image = user.getImage();
            // hasHeader selects both the picker dialog below and the type code sent with the
            // upload.
            hasHeader = image != null && ToastUtil.isUrlAvailable(image.getImageUrl());
            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An existing image gets the plain single-picture dialog; no image yet gets
                    // the head-crop dialog.
                    if (hasHeader) {
                        mContext.showInsertSinglePictureDialog(getChildFragmentManager(), new InsertPictureDialog.OnAddImageListener() {
                            @Override
                            public void onAddImageFinish(String filePath, Bitmap newBitmap) {
                                onChooseImgSuccess(filePath, newBitmap);
                            }
                        });
                    } else {
                        mContext.showInsertCropHeadImageDialog(getChildFragmentManager(), new InsertPictureDialog.OnAddImageListener() {
                            @Override
                            public void onAddImageFinish(String filePath, Bitmap newBitmap) {
                                onChooseImgSuccess(filePath, newBitmap);
                            }
                        });
                    }
                }
            });
        }
    }

    private void onChooseImgSuccess(String filePath, Bitmap newBitmap) {
        // An empty path ends here, with nothing shown and nothing uploaded.
        if (!StringUtils.isEmpty(filePath)) {
            // When the dialog returns no bitmap, the preview is decoded from the file with
            // rotation applied. If decoding also fails, the upload still goes ahead without a
            // preview.
            if (newBitmap == null) {
                Bitmap bitmap = BitmapUtils.decodeFileWithRotation(filePath);
                newBitmap = bitmap;
            }
            if (newBitmap != null) {
                newBitmap = BitmapUtils.toCircleBitmap(newBitmap);
                imgPhoto.setImageBitmap(newBitmap);
            }
            String fileName = FileUtils.getFileName(filePath);
            try {
                // Opening the file throws if it is missing or unreadable, and the catch turns that
                // into a failure toast.
                FileInputStream fis = new FileInputStream(new File(filePath));
                doUploadImg(fis, fileName);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("上传失败！请稍后重试！");
            }
        }
    }

    private void doUploadImg(InputStream inputStream, String fileName) {
        // The type code is 2 when the user already had a header image and 1 otherwise.
        final UploadImgRequest request = new UploadImgRequest(hasHeader ? 2 : 1, inputStream,
                fileName);
        ApiClient.getInstance().uploadImg(request, UploadImgResponse.class, this);
    }

    @Override
    public void onResponeStart(String url) {
        mContext.showLoadingDialog("正在上传");
    }

    @Override
    public void onLoading(String url, long total, long current) {

    }

    @Override
    public void onSuccess(String url, Object obj) {
        // Results can arrive after the activity has gone, so returning early avoids touching its
        // dialog and views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mContext.dismissLoadingDialog();
        // Only the upload endpoint is handled. A response without an image leaves the button
        // disabled and shows no toast.
        if ("/photo/uploadImg".equals(url)) {
            if (obj instanceof UploadImgResponse) {
                UploadImgResponse r = (UploadImgResponse) obj;
                if (r.getImage() != null) {
                    Image image = r.getImage();
                    if (image == null) {
                        return;
                    }
                    showUploadOk();
                    YYApplication app = YYApplication.getInstance();
                    AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
                    if (app != null) {
                        User user = app.getUser();
                        if (user != null) {
                            user.setImage(image);
                            List<Image> imgs = user.getListImage();
                            if (imgs == null) {
                                imgs = new ArrayList<Image>();
                            }
                            // The list is created if absent, and the new image is inserted at
                            // index 0 so it leads the user's images.
                            imgs.add(0, image);
                            user.setListImage(imgs);
                            if (!hasHeader) {
                                AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
                            }
                            app.setUser(user);
                        }
                    }
                    ToastUtil.showToast("上传成功");
                }
            }
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode, String content) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mContext.dismissLoadingDialog();
        // The server's content is shown when present; otherwise a generic retry message is shown.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("上传失败！请稍后重试！");
        } else {
            ToastUtil.showToast(content);
        }
    }

    /**
     * 头像上传完成
     */
    private void showUploadOk() {
        txtNextStep.setEnabled(true);
        txtCheckIcon.setVisibility(View.VISIBLE);
        // The listener is attached only here, so before a successful upload the button has no
        // action as well as being disabled.
        txtNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.nextStep();
            }
        });
    }

}
