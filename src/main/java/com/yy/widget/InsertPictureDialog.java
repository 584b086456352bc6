package com.yy.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.ResourceIds;
import com.yy.ui.BaseClipImageActivity;
import com.yy.util.ToastUtil;
import com.yy.util.device.FileUtils;
import com.yy.util.image.BitmapUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 添加图片对话框：拍照或从相册选择，可选裁剪，可多选。
 * type为5时直接拍照；clip为true时选好后进入裁剪页面。
 */
public class InsertPictureDialog extends DialogFragment {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CLIP = 3;
    private static final int TYPE_TAKE_PICTURE = 5;
    private static final int THUMBNAIL_SIZE = 720;

    private int type;
    private String title;
    private boolean clip;
    private boolean multiple;
    private int maxCount = 1;
    private String cameraPath;
    private String clipPath;

    private OnAddImageListener onAddImageListener;
    private OnAddImageFinishListener onAddImagesListener;
    private OnPictureSelectedListener onPictureSelectedListener;

    /**
     * 添加一张图片完成
     */
    public interface OnAddImageListener {
        void onAddImageFinish(String path, Bitmap bitmap);
    }

    /**
     * 多选图片完成
     */
    public interface OnAddImageFinishListener {
        void onAddImageFinish(ArrayList<String> paths);
    }

    /**
     * 选中图片（裁剪之前）
     */
    public interface OnPictureSelectedListener {
        void onPictureSelected(String path);
    }

    public static InsertPictureDialog newInstance(int type) {
        return newInstance(type, false);
    }

    public static InsertPictureDialog newInstance(int type, String title) {
        InsertPictureDialog dialog = newInstance(type, false);
        dialog.title = title;
        return dialog;
    }

    /**
     * @param clip 选好后是否裁剪
     */
    public static InsertPictureDialog newInstance(int type, boolean clip) {
        InsertPictureDialog dialog = new InsertPictureDialog();
        dialog.type = type;
        dialog.clip = clip;
        return dialog;
    }

    /**
     * 多选，最多9张
     */
    public static InsertPictureDialog newMultipleInstance(int type, int mode) {
        InsertPictureDialog dialog = newInstance(type, false);
        dialog.multiple = true;
        dialog.maxCount = 9;
        return dialog;
    }

    /**
     * 多选
     *
     * @param max   最多选几张
     * @param total 需要的总张数
     */
    public static InsertPictureDialog newInstance(int max, int total, int mode) {
        InsertPictureDialog dialog = newInstance(1, false);
        dialog.multiple = true;
        dialog.maxCount = Math.max(1, Math.min(max, total));
        return dialog;
    }

    public void setOnAddImageListener(OnAddImageListener listener) {
        this.onAddImageListener = listener;
    }

    public void setOnAddImagesListener(OnAddImageFinishListener listener) {
        this.onAddImagesListener = listener;
    }

    public void setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        this.onPictureSelectedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
            clipPath = savedInstanceState.getString("clipPath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
        outState.putString("clipPath", clipPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutRes.insert_picture_dialog_layout, container, false);
        TextView titleView = (TextView) view.findViewById(ResourceIds.IdRes.title);
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
        view.findViewById(ResourceIds.IdRes.take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        view.findViewById(ResourceIds.IdRes.local_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromAlbum();
            }
        });
        if (type == TYPE_TAKE_PICTURE && savedInstanceState == null) {
            takePicture();
        }
        return view;
    }

    private void hideDialog() {
        if (getDialog() != null) {
            getDialog().hide();
        }
    }

    private void takePicture() {
        File file = new File(FileUtils.getCacheDir(getActivity()), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
            hideDialog();
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(ResourceIds.StringRes.str_dont_have_camera_app);
        }
    }

    private void pickFromAlbum() {
        Intent intent;
        if (multiple) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        try {
            startActivityForResult(intent, REQUEST_ALBUM);
            hideDialog();
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(ResourceIds.StringRes.str_cant_insert_album);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            dismissAllowingStateLoss();
            return;
        }
        if (requestCode == REQUEST_CLIP) {
            finishWith(clipPath);
            return;
        }
        ArrayList<String> paths = new ArrayList<String>();
        if (requestCode == REQUEST_CAMERA) {
            paths.add(cameraPath);
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && paths.size() < maxCount; i++) {
                    addPath(paths, clipData.getItemAt(i).getUri());
                }
            } else {
                addPath(paths, data.getData());
            }
        }
        if (paths.isEmpty()) {
            ToastUtil.showToast(ResourceIds.StringRes.str_cant_insert_album);
            dismissAllowingStateLoss();
            return;
        }
        if (multiple) {
            if (onAddImagesListener != null) {
                onAddImagesListener.onAddImageFinish(paths);
            }
            dismissAllowingStateLoss();
            return;
        }
        String path = paths.get(0);
        if (onPictureSelectedListener != null) {
            onPictureSelectedListener.onPictureSelected(path);
        }
        if (clip) {
            clipPath = new File(FileUtils.getCacheDir(getActivity()), "clip_" + System.currentTimeMillis() + ".jpg")
                    .getAbsolutePath();
            Intent intent = new Intent(getActivity(), BaseClipImageActivity.class);
            intent.putExtra("imagePath", Uri.fromFile(new File(path)));
            intent.putExtra("imageOutput", Uri.fromFile(new File(clipPath)));
            startActivityForResult(intent, REQUEST_CLIP);
        } else {
            finishWith(path);
        }
    }

    private void addPath(ArrayList<String> paths, Uri uri) {
        String path = BitmapUtils.getPathFromUri(uri, getActivity());
        if (path != null) {
            paths.add(path);
        }
    }

    private void finishWith(String path) {
        if (onAddImageListener != null) {
            onAddImageListener.onAddImageFinish(path, BitmapUtils.decodeSampledPath(path, THUMBNAIL_SIZE, THUMBNAIL_SIZE));
        }
        dismissAllowingStateLoss();
    }
}
