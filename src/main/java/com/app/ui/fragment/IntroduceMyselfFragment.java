/*
 * Lets the user pick a profile picture from the camera or the gallery, then crops it, shows it,
 * uploads it and moves the flow on. Both pickers return through onActivityResult, which sends the
 * image to a crop activity. Once it is cropped, setPicToView shows the bitmap, stops the three
 * waiting-dot animations and starts the upload with this fragment as ResponseListener. The path
 * being uploaded is kept in mCurrentPhotoPath, so a tap on the progress overlay can resend it
 * through upload after a failure. On success the user record is updated, and after a delay the
 * host either swaps fragments or the activity goes back.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds.Anims;
import com.app.AppResourceIds.Dimen;
import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.AppResourceIds.StringResourceIds;
import com.app.YYApplication;
import com.app.listener.ActivityCallback;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.FemaleRegUploadImageActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.BaseApplication;
import com.yy.ui.BaseClipImageActivity;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.text.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class IntroduceMyselfFragment extends Fragment implements ResponseListener {

    /**
     * Set only when the host implements ActivityCallback; when it is null, a successful upload
     * ends by going back instead of swapping fragments.
     */
    private ActivityCallback callBack;
    /**
     * Host cast in onCreate; used for the path lookup after cropping, for the loading dialog and
     * for going back.
     */
    private YYBaseActivity mActivity;
    private View rootView;
    //拍一张
    private final int TAKE_PICTURE = 0;
    //本地相册
    private final int LOCAL_PICTURE = 1;
    //图片裁切后返回
    protected final int CROP_PICTURE = 3;
    /**
     * Path of the image in play: first the camera target file, then the path found from the camera
     * result, then the cropped file; upload reads it for retries and onSuccess passes it on.
     */
    private String mCurrentPhotoPath;
    private ImageView uploadImage;
    /**
     * Overlay with a progress child at index 0 and a TextView at index 1; the response callbacks
     * toggle these by position, so the layout must keep that child order.
     */
    private LinearLayout uploadProgressLayout;
    private Bitmap mBitmap;
    private AnimationDrawable drawable1;
    private AnimationDrawable drawable2;
    private AnimationDrawable drawable3;

    private int uploadType = 4;
    /**
     * Output file of the current crop, chosen in startPhotoZoom and read when CROP_PICTURE
     * returns; it stays null until a crop has been started.
     */
    private Uri mCropUri = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ActivityCallback) {
            callBack = (ActivityCallback) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (YYBaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.introduce_myself_fragment_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        rootView.findViewById(Id.upload_user_icon_take_photos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cleared first so that, with no SD card and therefore no output file,
                    // onActivityResult sees an empty path and falls back to reading the returned
                    // intent.
                    mCurrentPhotoPath = "";
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (FileUtils.isSdCardMounted()) {
                        // With an SD card mounted, the camera writes the full-size picture to a
                        // new timestamped file under the app storage image folder, and that path
                        // is remembered for onActivityResult.
                        File file = new File(FileUtils.getStorageDir(getActivity()).getAbsolutePath() + "/image/", System.currentTimeMillis() + ".jpg");
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        mCurrentPhotoPath = file.getAbsolutePath();
                    }
                    // resolveActivity returns null when no camera app can handle the intent, so a
                    // toast is shown instead of starting it.
                    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivityForResult(takePictureIntent, TAKE_PICTURE);
                    } else {
                        ToastUtil.showToastRes(StringResourceIds.str_dont_have_camera_app);
                    }
                } catch (Exception e) {
                    // Any failure while building or starting the capture intent ends here and is
                    // reported with a toast.
                    e.printStackTrace();
                    ToastUtil.showToastRes(StringResourceIds.str_cant_insert_album);
                }
            }
        });
        rootView.findViewById(Id.upload_user_icon_localhost_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries ACTION_PICK on the external image store first; if starting it throws,
                    // two ACTION_GET_CONTENT forms are tried in turn, and a toast is shown only
                    // when all three fail.
                    Intent innerIntent = new Intent(Intent.ACTION_PICK);
                    innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(innerIntent, LOCAL_PICTURE);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        innerIntent.setType("image/*");
                        startActivityForResult(innerIntent, LOCAL_PICTURE);
                        // Return so that the chooser fallback below is not started as well.
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        innerIntent.setType("image/*");
                        Intent wrapperIntent = Intent.createChooser(innerIntent, "请选择相册");
                        startActivityForResult(wrapperIntent, LOCAL_PICTURE);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        ToastUtil.showToast("抱歉！无法打开相册");
                    }
                }
            }
        });
        uploadImage = (ImageView) rootView.findViewById(Id.upload_image);
        uploadProgressLayout = (LinearLayout) rootView.findViewById(Id.upload_progress_layout);
        // setAlpha takes a value from 0 to 255, so the overlay background is drawn partly
        // transparent.
        uploadProgressLayout.getBackground().setAlpha(178);
        // The overlay doubles as the retry button after a failed upload.
        uploadProgressLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                upload();

            }
        });
        initAnima();
    }

    private void initAnima() {
        // Three drawables from the same animation resource, one per dot, all started at once;
        // setPicToView stops them once an image is shown.
        drawable1 = (AnimationDrawable) getResources().getDrawable(Anims.upload_user_icon_list);
        drawable2 = (AnimationDrawable) getResources().getDrawable(Anims.upload_user_icon_list);
        drawable3 = (AnimationDrawable) getResources().getDrawable(Anims.upload_user_icon_list);

        ImageView imageView = (ImageView) rootView.findViewById(Id.dot_1);
        imageView.setImageDrawable(drawable1);
        drawable1.start();

        imageView = (ImageView) rootView.findViewById(Id.dot_2);
        imageView.setImageDrawable(drawable2);
        drawable2.start();

        imageView = (ImageView) rootView.findViewById(Id.dot_3);
        imageView.setImageDrawable(drawable3);
        drawable3.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    if (Logger.DEBUG) Logger.d("onActivityResult mCurrentPhotoPath--> " + mCurrentPhotoPath);
                    galleryAddPic(mCurrentPhotoPath);
                    // If no output file was set for the camera, the path is taken from the
                    // returned intent; on a device without an SD card, for example, getImgPath
                    // writes the thumbnail to a private file and returns that path.
                    if (StringUtils.isEmpty(mCurrentPhotoPath)) {
                        mCurrentPhotoPath = getImgPath(data);
                    }
                    // The camera picture is not uploaded directly; it always goes through the crop
                    // activity first.
                    startPhotoZoom(Uri.fromFile(new File(mCurrentPhotoPath)));
                    break;
                case LOCAL_PICTURE:
                    if (data != null) {
                        Uri originalUri = data.getData();
                        if (originalUri != null) {
                            // A null intent or a missing data URI from the gallery leaves the
                            // screen unchanged.
                            startPhotoZoom(originalUri);
                        }
                    }
                    break;
                case CROP_PICTURE:
                    // mCropUri is where the crop activity was told to write, so its path is what
                    // gets shown and uploaded, and the returned intent is not read.
                    if (mCropUri != null) {
                        String imagePath = BitmapUtils.getPathFromUri(mCropUri, mActivity);
                        setPicToView(imagePath, mCropUri, uploadType);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts the crop screen with the source URI, a fresh timestamped output file and the target
     * width and height from the dimension resources; the output URI is kept in mCropUri because
     * the result is read from that file later.
     */
    public void startPhotoZoom(Uri uri) {
        if (Logger.DEBUG) Logger.i("startPhotoZoom uri= " + uri);
        mCropUri = Uri.fromFile(new File(FileUtils.getStorageDir(mActivity).getAbsolutePath() + "/image/",
                String.valueOf(System.currentTimeMillis()) + ".jpg"));
        Intent intent = new Intent(BaseApplication.getInstance(), BaseClipImageActivity.class);
        intent.putExtra("imagePath", uri);
        intent.putExtra("outputX", (int) getResources().getDimension(Dimen.img_w));
        intent.putExtra("outputY", (int) getResources().getDimension(Dimen.img_h));
        intent.putExtra("imageOutput", mCropUri);
        startActivityForResult(intent, CROP_PICTURE);
    }

    /**
     * Broadcasts a media scan request for the file so that it shows in the gallery; any error
     * along the way is only printed.
     */
    private void galleryAddPic(String currentPhotoPath) {
        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(currentPhotoPath);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            getActivity().sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a picture path from a camera result in this order: the data URI through
     * BitmapUtils, then the raw URI path, then, when there is no URI, the thumbnail bitmap in the
     * extras; it returns an empty string when none of these yields a path.
     */
    private String getImgPath(Intent data) {
        String imagePath = "";
        if (data != null) {
            Uri imageFileUri = data.getData();
            if (imageFileUri != null) {
                imagePath = BitmapUtils.getPathFromUri(imageFileUri, getActivity());
                if (Logger.DEBUG) Logger.i("PATH1: 从SDCARD获取图片" + imagePath);
                if (StringUtils.isEmpty(imagePath)) {
                    imagePath = imageFileUri.getPath();
                    if (Logger.DEBUG) Logger.i("PATH2: 从内存卡获取图片" + imagePath);
                }
            } else {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    try {
                        Bitmap thumbnail = (Bitmap) extras.get("data");
                        // The thumbnail is saved only when no SD card is mounted, as a JPEG at
                        // quality 100 in the app's private files; with an SD card mounted this
                        // branch leaves the path empty.
                        if (!FileUtils.isSdCardMounted() && thumbnail != null) {
                            FileOutputStream fos = getActivity().openFileOutput("paizhao.jpg", Context.MODE_PRIVATE);
                            BufferedOutputStream bos = new BufferedOutputStream(fos);
                            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            File file = getActivity().getFileStreamPath("paizhao.jpg");
                            if (file != null) {
                                imagePath = file.getPath();
                                if (Logger.DEBUG) Logger.i("PATH3: " + "返回BMP，将其存入内存卡[data/data/]" + imagePath);
                            }
                        }
                        // The thumbnail is recycled once it has been handled, since only the file
                        // path is returned.
                        if (thumbnail != null && !thumbnail.isRecycled()) {
                            thumbnail.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (Logger.DEBUG) Logger.i("上传图片获取图片错误");
                    }
                }

            }
        }
        return imagePath;
    }

    /**
     * 回调后显示在相应的控件
     */
    private void setPicToView(String imagePath, Uri uri, int uploadType) {
        // mCurrentPhotoPath is switched to the cropped file first, so a later retry through upload
        // resends the cropped image.
        try {
            mCurrentPhotoPath = imagePath;
            mBitmap = BitmapUtils.loadBitmap(imagePath);
            // The preview is shown and the dots are stopped only when the bitmap loaded; the
            // upload below runs either way, as long as the path is non-empty.
            if (mBitmap != null && !mBitmap.isRecycled() && uploadImage != null) {
                uploadImage.setImageBitmap(mBitmap);
                uploadImage.setVisibility(View.VISIBLE);
                if (drawable1 != null) {
                    drawable1.stop();
                }
                if (drawable2 != null) {
                    drawable2.stop();
                }
                if (drawable3 != null) {
                    drawable3.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Logger.DEBUG) Logger.d("setPicToView -->imagePath " + imagePath + ", imageFileUri " + uri);

        if (!StringUtils.isEmpty(imagePath)) {
            // The request carries an open stream and the file name; an error opening the file is
            // only printed, so no upload starts and no message is shown.
            String fileName = FileUtils.getFileName(imagePath);
            try {
                FileInputStream inputStream = new FileInputStream(new File(imagePath));
                // 上传
                ApiClient.getInstance().uploadImg(new UploadImgRequest(1, inputStream, fileName), UploadImgResponse.class, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resends mCurrentPhotoPath when the overlay is tapped, and does nothing when the path is
     * empty.
     */
    public void upload() {
        if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
            String fileName = FileUtils.getFileName(mCurrentPhotoPath);
            try {
                FileInputStream inputStream = new FileInputStream(new File(mCurrentPhotoPath));
                // 上传
                ApiClient.getInstance().uploadImg(new UploadImgRequest(1, inputStream, fileName), UploadImgResponse.class, this);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponeStart(String key) {
        // Only the upload key changes the overlay: it is shown with the progress child visible,
        // the text reset and any background on the text cleared.
        if ("/photo/uploadImg".equals(key)) {
            uploadProgressLayout.setVisibility(View.VISIBLE);
            uploadProgressLayout.getChildAt(0).setVisibility(View.VISIBLE);
            ((TextView) uploadProgressLayout.getChildAt(1)).setText("上传中...");
            ((TextView) uploadProgressLayout.getChildAt(1)).setBackgroundDrawable(null);
        }
    }

    @Override
    public void onLoading(String key, long count, long current) {

    }

    @Override
    public void onSuccess(String key, Object content) {
        // The instanceof test also rejects null; a response without an image skips every success
        // step but still dismisses the loading dialog below.
        if (content != null && content instanceof UploadImgResponse) {
            UploadImgResponse response = (UploadImgResponse) content;
            if (response != null && response.getImage() != null) {
                Image image = response.getImage();
                if (image != null) {
                    ToastUtil.showToast("上传头像成功");
                    YYApplication saveUser = null;
                    User user;
                    saveUser = YYApplication.getInstance();
                    AppPreferences.getInstance().setImageUrl(image.getThumbnailUrl());
                    if (saveUser != null) {
                        user = saveUser.getUser();
                        if (user != null) {
                            user.setImage(image);
                            saveUser.setUser(user);
                            // The overlay is hidden only when a stored user exists to take the new
                            // image.
                            uploadProgressLayout.setVisibility(View.GONE);

                        }
                    }

                    FragmentActivity parentActivity = getActivity();
                    if (parentActivity != null) {
                        Intent parentIntent = parentActivity.getIntent();
                        if (parentIntent != null) {
                            // The local file path is written into the host's intent under
                            // location_url so that other code can read it.
                            parentIntent.putExtra("location_url", mCurrentPhotoPath);
                        }
                    }

                    // After 2000 ms, a host with a callback gets the next fragment chosen from
                    // isPerfectUserInfo; without a callback, a FemaleRegUploadImageActivity host
                    // receives the path and the activity goes back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                int isPerfectUserInfo = YYApplication.getInstance().getIsPerfectUserInfo();
                                // isPerfectUserInfo 1 skips the voice step and goes straight to the
                                // say-hello layout.
                                if (isPerfectUserInfo == 1) {
                                    callBack.replaceFragment(Layout.ask_4_info_content_sayhello);
                                } else {
                                    callBack.replaceFragment(Layout.transcribe_voice_fragment);
                                }
                            } else {
                                if (getActivity() instanceof FemaleRegUploadImageActivity) {
                                    ((FemaleRegUploadImageActivity) getActivity()).setCurrentPhotoPath(mCurrentPhotoPath);
                                }
                                mActivity.onBackPressed();
                            }
                        }
                    }, 2000);

                }
            }
        }

        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(String key, Throwable ex, int statusCode, String operation) {
        // The failure text supplied by the network layer is shown as it is; the overlay then hides
        // its progress child and its text invites a retry by tapping, which calls upload.
        ToastUtil.showToast(operation);
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
        }
        uploadProgressLayout.setVisibility(View.VISIBLE);
        uploadProgressLayout.getChildAt(0).setVisibility(View.GONE);
        ((TextView) uploadProgressLayout.getChildAt(1)).setText("点击重新上传");
    }

    @Override
    public void onResume() {
        super.onResume();
        UmsAgent.onResume(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UmsAgent.onPause(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the preview bitmap when the view is destroyed; the field is cleared only if the
        // bitmap was not already recycled.
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
                mBitmap = null;
            }
        }
    }
}
