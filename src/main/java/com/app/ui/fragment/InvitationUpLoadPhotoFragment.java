/*
 * Shows the invitation photo step inside a host activity that implements ConditionShowTagHost, and
 * picks its layout from the invitation status stored in AppPreferences. With status "1" the upload
 * button opens the activity's crop dialog, streams the chosen file to ApiClient.uploadFile, and
 * gets the result back through this fragment's ResponseListener callbacks. A successful upload
 * stores the returned image URL, plus a number if none is stored yet, and then calls initAlready.
 * Status "2" calls initAlready directly; it renders the uploaded photo, its number and the exit
 * buttons. Leaving by close, search or back posts InvitationFenEvent and finishes the activity.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.listener.ConditionShowTagHost;
import com.app.event.InvitationFenEvent;
import com.app.event.StartSearchYuanFenEvent;
import com.app.model.request.UploadFileRequest;
import com.app.model.response.UploadFileResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;

/**
 * 上传照片
 * 
 */
public class InvitationUpLoadPhotoFragment extends MyFragment implements
        ResponseListener {
    /**
     * Host activity, taken in onCreate; used for the crop dialog, the loading dialog, resources
     * and finish().
     */
    private YYBaseActivity mActivity;

    /**
     * Placeholder decoded once in initData and passed into both bitmap slots of the image listener
     * in initAlready.
     */
    private Bitmap bitmap;
    /**
     * Host activity cast in onAttach; this fragment registers itself with it once its view exists
     * and clears that in onDestroyView and onBackPressed.
     */
    private ConditionShowTagHost showTag;
    private RelativeLayout uploadPhotoNot;
    private RelativeLayout uploadPhotoAlready;
    private RelativeLayout alreadyUpgrade;
    private ImageView uploadPhotoClose;
    private ImageView uploadPhotoBg;
    private TextView uploadPhotoNumber;
    private Button alreadySearch;
    /**
     * Number shown in the uploaded view; read from preferences in initData and filled from the
     * upload response only while still empty.
     */
    private String number;
    /**
     * Invitation status from preferences: "1" shows the upload view, "2" goes straight to
     * initAlready, and any other value leaves the inflated layout without listeners.
     */
    private String status;

    /**
     * Attaches an empty argument Bundle; all state comes from AppPreferences.
     */
    public static InvitationUpLoadPhotoFragment newInstance() {
        Bundle bundle = new Bundle();
        InvitationUpLoadPhotoFragment fragment = new InvitationUpLoadPhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity implements
        // ConditionShowTagHost.
        showTag = (ConditionShowTagHost) activity;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity must be set before initData, which decodes the placeholder through its
        // resources; doing this in onCreate also has status ready before onViewCreated branches on
        // it.
        mActivity = (YYBaseActivity) getActivity();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null parent, so no container applies the root element's layout params.
        return inflater.inflate(
                AppResourceIds.Layout.invitation_upload_photo, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showTag != null) {
            showTag.setConditionShowTag(this);
        }
        uploadPhotoNot = (RelativeLayout) view.findViewById(AppResourceIds.Id.id_invitation_upload_photo_not);
        Button uploadPhoto = (Button) view.findViewById(AppResourceIds.Id.invitation_upload_photo);
        TextView contentText = (TextView) view.findViewById(AppResourceIds.Id.id_invitation_content_text);
        uploadPhotoAlready = (RelativeLayout) view.findViewById(AppResourceIds.Id.id_invitation_upload_photo_already);
        uploadPhotoClose = (ImageView) view.findViewById(AppResourceIds.Id.id_invitation_upload_photo_close);
        uploadPhotoBg = (ImageView) view.findViewById(AppResourceIds.Id.id_invitation_upload_photo);
        uploadPhotoNumber = (TextView) view.findViewById(AppResourceIds.Id.id_invitation_upload_photo_number);
        alreadySearch = (Button) view.findViewById(AppResourceIds.Id.invitation_already_search);
        alreadyUpgrade = (RelativeLayout) view.findViewById(AppResourceIds.Id.invitation_already_upgrade);
        if(status.equals("1")){
            String text = getResources().getString(AppResourceIds.StringResourceIds.invitation_content_text);
            //  设置 字体 颜色
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#bd2994"));
            // Colors the characters at indexes 25 through 31 of the string resource; the resource
            // text must be at least 32 characters long or setSpan throws
            // IndexOutOfBoundsException.
            spannableString.setSpan(foregroundColorSpan, 25,32,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
            uploadPhoto.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The crop dialog reports the chosen image path; an empty path skips the
                    // upload and shows no loading dialog.
                    mActivity.showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {

                        @Override
                        public void onAddImageFinish(String path, final Bitmap ret) {
                            if (!StringUtils.isEmpty(path)) {
                                String fileName = FileUtils
                                        .getFileName(path);
                                try {
                                    if (mActivity != null) {
                                        // Shown before the request is sent; onResponeStart shows
                                        // it again, and onSuccess or onFailure dismiss it.
                                        mActivity.showLoadingDialog("正在上传...");
                                    }
                                    FileInputStream fstream = new FileInputStream(
                                            new File(path));
                                    // The request carries the open file stream and the file name
                                    // taken from the path; the result comes back to this
                                    // fragment's onSuccess or onFailure.
                                    ApiClient.getInstance().uploadFile(
                                            new UploadFileRequest(1, fstream,
                                                    fileName, 0, 0),
                                            UploadFileResponse.class,
                                            InvitationUpLoadPhotoFragment.this);
                                } catch (Exception e) {
                                    // If opening the file throws, the error is only printed and no
                                    // response callback runs for this attempt.
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            });
        }else if(status.equals("2")){
            initAlready();
        }
        
    }
    /**
     * 再次上传视图
     */
    private void initAlready(){
        // isShowPhoto records that the re-upload hint was dismissed; until then the hint stays
        // visible and a tap saves the flag and hides it, and after that it is hidden on every
        // build of this view.
        boolean isread = AppPreferences.getInstance().readBoolean("isShowPhoto", false);
        if(!isread){
            alreadyUpgrade.setOnClickListener(new OnClickListener() {//增加再次上传提示
                
                @Override
                public void onClick(View v) {
                    AppPreferences.getInstance().saveBoolean("isShowPhoto", true);
                    alreadyUpgrade.setVisibility(View.GONE);
                }
            });
        }else{
            alreadyUpgrade.setVisibility(View.GONE);
        }
        // Image URL that onSuccess saved after a successful upload.
        String path = AppPreferences.getInstance().readString("InvitationImgUrl");
        // Swaps the upload layout for the uploaded one; because onSuccess also calls this method,
        // the listeners are simply set again on each call.
        uploadPhotoNot.setVisibility(View.GONE);
        uploadPhotoAlready.setVisibility(View.VISIBLE);
        uploadPhotoClose.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Close and search both post InvitationFenEvent before finishing; search first
                // posts StartSearchYuanFenEvent(1) as well.
                EventBusHelper.getInstance().post(new InvitationFenEvent());
                mActivity.finish();
            }
        });
        if (!StringUtils.isEmpty(path)) {
            // The decoded placeholder fills both bitmap slots of the listener; the target size is
            // the ImageView's current width and height.
            YYApplication.getInstance().getMemoryImageLoader()
                    .loadImage(path,
                            ImageListeners.createImageListener(
                                    uploadPhotoBg, bitmap,
                                    bitmap), uploadPhotoBg
                                    .getWidth(),
                            uploadPhotoBg.getHeight(), false);
         }
        // The stored number is inserted through String.format into the
        // invitation_upload_photo_number resource.
        uploadPhotoNumber.setText(String.format(mActivity.getResources().getString(AppResourceIds.StringResourceIds.invitation_upload_photo_number), number));
        alreadySearch.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                EventBusHelper.getInstance().post(new StartSearchYuanFenEvent(1));
                EventBusHelper.getInstance().post(new InvitationFenEvent());
                mActivity.finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Decoded once per fragment instance and reused for every image load in initAlready.
        bitmap = BitmapFactory.decodeResource(mActivity.getResources(),
                AppResourceIds.Drawable2.personage_space_photo_bg);
        number = AppPreferences.getInstance().readString("InvitationNumber");
        status = AppPreferences.getInstance().readString("InvitationStatus");
    }

    @Override
    public void onDestroyView() {
        // Removes the host registration made in onViewCreated when the view goes away.
        super.onDestroyView();
        if (showTag != null) {
            showTag.setConditionShowTag(null);
        }
    }

    @Override
    public void onResponeStart(String action) {
        // Second show of the same dialog; the click handler already showed it before sending the
        // request.
        mActivity.showLoadingDialog("正在上传...");
    }

    @Override
    public void onLoading(String action, long current, long total) {
    }

    @Override
    public void onSuccess(String action, Object data) {
        // The dialog is dismissed for any action, before the action check.
        mActivity.dismissLoadingDialog();
        if("/setting/uploadFile".equals(action)){
            if (data instanceof UploadFileResponse) {
                UploadFileResponse response = (UploadFileResponse) data;
                // Only isSucceed == 1 stores the URL and switches to the uploaded view; the server
                // message is toasted in either case when it is non-empty.
                if (response.getIsSucceed() == 1) {
                    String url = response.getUrl();
                    AppPreferences.getInstance().saveString("InvitationImgUrl",url);
                    // An existing number is kept; only when none is stored is the response's
                    // number saved and then read back, so the field matches preferences.
                    if(StringUtils.isEmpty(number)){
                        AppPreferences.getInstance().saveString("InvitationNumber",response.getNumber());
                        number = AppPreferences.getInstance().readString("InvitationNumber");
                    }
                    initAlready();
                }
                String msg = response.getMsg();
                if(!StringUtils.isEmpty(msg)){
                    ToastUtil.showToast(msg);
                }
            }
        }
    }

    @Override
    public void onFailure(String action, Throwable e, int errorNo,
            String strMsg) {
        // Dismisses the loading dialog and shows the failure text, if any; the upload button keeps
        // its listener, so another upload can be started.
        mActivity.dismissLoadingDialog();
        if (!StringUtils.isEmpty(strMsg)) {
            ToastUtil.showToast(strMsg);
        }
    }

    @Override
    public void onBackPressed() {
        // Back posts InvitationFenEvent after finishing, and posts it even when mActivity is null.
        super.onBackPressed();
        if (showTag != null) {
            showTag.setConditionShowTag(null);
        }
        if (mActivity != null) {
            mActivity.finish();
        }
        EventBusHelper.getInstance().post(new InvitationFenEvent());
    }
}
