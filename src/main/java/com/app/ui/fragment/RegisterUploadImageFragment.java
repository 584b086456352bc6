/*
 * Lets a user take a front-camera photo or pick one from the gallery, crop it, and upload it as
 * their profile image during registration. Both sources lead to startPhotoZoom, which launches the
 * clip activity with a fresh output URI kept in mCropUri. The crop result arrives in
 * onActivityResult and goes to setPicToView, which shows a circular preview and then calls upload.
 * The fragment is the ResponseListener for that upload, so onResponeStart shows a loading dialog
 * and onSuccess or onFailure dismiss it. On success the returned image is stored on the current
 * user and in preferences, an animation plays, and the screen is left once the animation's frames
 * have run.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.RegisterFemaleV2Activity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.camera.TimelyPhotographView;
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

public class RegisterUploadImageFragment extends Fragment implements ResponseListener{
	
	private YYBaseActivity  mActivity  ;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; each source
	 * needs a distinct value so its result reaches the right branch.
	 */
	private final int  TAKE_PICTURE=0x0;
	private final int  LOCAL_PICTURE=0x1;
	protected final int  CROP_PICTURE = 3;
	private int uploadType = 4;
	/**
	 * Path of the image being handled: first the saved camera shot, then replaced by the cropped
	 * file in setPicToView; upload reads it and returns early when it is empty.
	 */
	private String mCurrentPhotoPath;
	/**
	 * Decoded preview bitmap, recycled in onDestroyView.
	 */
	private Bitmap mBitmap;
	/**
	 * Total animation length in milliseconds, summed from the frame durations in onSuccess and
	 * used as the delay before leaving the screen.
	 */
	private int  duration;
	
	private ImageView photoAnim;
	/**
	 * True once a shot has been requested, so the next tap knows an earlier result is on screen
	 * and must restart the preview first.
	 */
	private boolean isTakePicture =false;
	/**
	 * Destination of the crop activity, set in startPhotoZoom before launch and read back when the
	 * CROP_PICTURE result arrives; it stays null until a crop has been started.
	 */
	private Uri mCropUri = null;
	private View rootView;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a YYBaseActivity, or this cast throws; it is set here so init, which
		// runs from onViewCreated, can rely on it.
		mActivity = (YYBaseActivity) getActivity();
		ToastUtil.setContext(mActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(AppResourceIds.Layout.timeyl_photograph_layout, container, false);
		return rootView;
	}
	

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	private void init() {
		// Every lookup and listener below needs both the activity and the inflated root.
		if(mActivity == null || rootView  == null)
			return;
       TextView skiBtn=	(TextView) rootView.findViewById(AppResourceIds.Id.btn_skip);
       if(getActivity() instanceof RegisterFemaleV2Activity){//女生注册页面隐藏跳过按钮
    	   skiBtn.setVisibility(View.GONE);
       }
       
       skiBtn.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// Skipping leaves the screen through the activity's back handling without uploading
			// anything.
			mActivity.onBackPressed();
		}
	});
       photoAnim = (ImageView)rootView.findViewById(AppResourceIds.Id.iv_photo_anim);
       final TimelyPhotographView tpCamera = (TimelyPhotographView)rootView.findViewById(AppResourceIds.Id.id_tp_camera);
       //设置打开前置摄像头
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
       	tpCamera.setmCameraId(1);
		}
       
			tpCamera.setmCompleteListener(new TimelyPhotographView.PhotoListener.EmptyPhotoListener() {
				@Override
				public void onJpegComplete(byte[] data, int degress) {
					// The camera hands back raw JPEG bytes and a rotation angle; rotating by the
					// negative angle undoes it, so a degress of 90 rotates the bitmap by -90.
					if (data != null && data.length > 0) {
						Bitmap  bt = BitmapUtils.decodeBytes(data);
						Bitmap  b = BitmapUtils.rotateBitmap(bt, -degress, true);
						File albumF = new File(FileUtils.getAppDir(
								YYApplication.getInstance()).getAbsolutePath() +
								"/image/");
						// The file name is the current time in milliseconds, so successive shots
						// land in distinct files under the app's image folder.
						File f = new File(albumF, System.currentTimeMillis() + ".jpg");
						mCurrentPhotoPath = f.getAbsolutePath();
						BitmapUtils.saveBitmap(b, mCurrentPhotoPath, 100);
						// Both bitmaps are recycled once written, since only the saved file is
						// needed from here on.
						if(bt !=null && ! bt.isRecycled()){
							bt.recycle();
						}
						if(!b.isRecycled()){
							b.recycle();
						}
						// Registers the new file with the media scanner before handing it to the
						// crop step.
						galleryAddPic(mCurrentPhotoPath);
						startPhotoZoom(Uri.fromFile(f));
					}
				};
		});
       
       rootView.findViewById(AppResourceIds.Id.upload_user_icon_take_photos).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps closer than 500 ms apart are ignored so one press does not trigger two
				// captures.
				if(!ToastUtil.isFastClick(500L)){
					
					// On a repeat tap the earlier preview image is hidden and the camera preview
					// restarted before the next shot is taken.
					if(isTakePicture) {
						ImageView imageView = (ImageView)rootView.findViewById(AppResourceIds.Id.iv_photo);
						if(imageView != null) {
							imageView.setImageDrawable(null);
							imageView.setVisibility(View.GONE);
						}
						isTakePicture = false;
						tpCamera.startPreview();
					}
					UmsAgent.onEvent(mActivity, "registerClickPhotograph");
					isTakePicture = true;
					tpCamera.takePicture();
				}
				
			}
		});
       rootView.findViewById(AppResourceIds.Id.upload_user_icon_localhost_images).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				try {
					UmsAgent.onEvent(mActivity, "registerClickUploadPhoto");
		            // Tries three ways to open an image picker in turn: ACTION_PICK on external
		            // images, then an openable GET_CONTENT, then GET_CONTENT inside a chooser; a
		            // toast appears only if all three throw. Every attempt returns under
		            // LOCAL_PICTURE.
		            Intent intent = new Intent(Intent.ACTION_PICK);
		            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		            startActivityForResult(intent, LOCAL_PICTURE);
		        }catch(Exception e) {
					e.printStackTrace();
		        	try {
					    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					    intent.addCategory(Intent.CATEGORY_OPENABLE);
					    intent.setType("image/*");
					    startActivityForResult(intent, LOCAL_PICTURE);
					} catch (Exception e1) {
						e1.printStackTrace();
						try {
					        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					        intent.setType("image/*");
					        startActivityForResult(Intent.createChooser(intent, "请选择相册"), LOCAL_PICTURE);
						} catch (Exception e2) {
							e1.printStackTrace();
							ToastUtil.showToast("抱歉！无法打开相册");
						}
					}
		        	
				}
				
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		// Cancelled or failed results are ignored for every request code.
		if(resultCode == Activity.RESULT_OK){
			switch (requestCode) {
			case TAKE_PICTURE:
				if(Logger.DEBUG){
				   Logger.info( "onActivityResult mCurrentPhotoPath--> "+mCurrentPhotoPath);
				}
				// For a camera-intent result the stored photo path is used; if it is empty, the
				// path is recovered from the returned intent through getImgPath.
				galleryAddPic(mCurrentPhotoPath);
				if(StringUtils.isEmpty(mCurrentPhotoPath)){
					mCurrentPhotoPath = getImgPath(data);
				}
				startPhotoZoom(Uri.fromFile(new File(mCurrentPhotoPath)));
				break;
				
			case LOCAL_PICTURE:
                if(data!= null){
                	Uri originalUri = data.getData(); // 获得图片的uri
                	
	                // A picked image is cropped straight from its content URI; a null intent or
	                // URI ends the flow without a message.
	                if(originalUri !=null){
	                	 startPhotoZoom(originalUri );
	                }
                }
				break;			
			case CROP_PICTURE:
				// The crop activity writes to mCropUri, so the path is resolved from that URI
				// rather than from the result intent.
				if(mCropUri != null) {
					String imagePath = BitmapUtils.getPathFromUri(mCropUri, mActivity);
					galleryAddPic(imagePath);
					setPicToView(imagePath,mCropUri,uploadType);
				}

				break;
			}
		}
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
		// Frees the preview bitmap decoded in setPicToView once the views showing it are gone.
		if( mBitmap !=null && ! mBitmap.isRecycled()){
			mBitmap.recycle();
			mBitmap =null;
		}
	}

	/**
	 * Builds a new timestamped target file in the app's cropImage folder and remembers its URI in
	 * mCropUri. It then starts the clip activity with the source URI, an output size taken from
	 * the img_w and img_h dimensions, and that target, so the result returns under CROP_PICTURE.
	 */
	public void startPhotoZoom(Uri originalUri) {
		if (Logger.DEBUG) {
			Logger.debug("startPhotoZoom uri= " + originalUri);
		}
		File imgFolder = FileUtils.getAppDir(mActivity);
		imgFolder = new File(imgFolder.getAbsolutePath() +
				"/cropImage/");
		File f = new File(imgFolder, String.valueOf(System.currentTimeMillis()) + ".jpg");
		mCropUri = Uri.fromFile(f);
		Intent intent = new Intent(BaseApplication.getInstance(), BaseClipImageActivity.class);
		intent.putExtra("imagePath", originalUri);// 需要裁剪的图片路径。
		intent.putExtra("outputX", (int)getResources().getDimension(AppResourceIds.Dimen.img_w));
		intent.putExtra("outputY", (int)getResources().getDimension(AppResourceIds.Dimen.img_h));
		intent.putExtra("imageOutput", mCropUri);//裁剪后图片的存储路径
		startActivityForResult(intent, CROP_PICTURE);//进入裁剪activity
	}

	/**
	 * Broadcasts a media-scanner request so the file shows in the system gallery; any exception,
	 * such as from a null path or a detached fragment, is printed and ignored.
	 */
	private void galleryAddPic(String photoPath) {
		try {
			// 把新拍摄的照片插入到系统相册中
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(photoPath);
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			getActivity().sendBroadcast(mediaScanIntent);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resolves a file path from a camera or picker result. With a data URI it asks BitmapUtils
	 * first and falls back to the URI's own path. Without one it takes the "data" bitmap extra
	 * and, only when no SD card is available, writes it as JPEG to the private file paizhao.jpg
	 * and returns that file's path. A null intent, missing extras or a failure yields an empty
	 * string.
	 */
	private String getImgPath(Intent data){
		String path = "";
		if(data==null){
			return path;
		}

		Uri uri = data.getData();
		if (uri != null) {
			path = BitmapUtils.getPathFromUri(uri, getActivity());
			if(Logger.DEBUG){
			   Logger.debug("PATH1: 从SDCARD获取图片"+path);
			}
			if(StringUtils.isEmpty(path)){
				path = uri.getPath();
				if(Logger.DEBUG)
				Logger.debug("PATH2: 从内存卡获取图片"+path);
			}
		}else{
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap bmp = null;
				try {
					bmp = (Bitmap) extras.get("data");

					if(!FileUtils.isSdCardAvailable()){
					if (bmp!=null) {
						FileOutputStream fos;
						fos = getActivity().openFileOutput("paizhao.jpg", Context.MODE_PRIVATE);
						BufferedOutputStream bos = new BufferedOutputStream(fos);
						bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);

						bos.flush();
						bos.close();

						File picFile = getActivity().getFileStreamPath("paizhao.jpg");
						if (picFile != null) {
							path = picFile.getPath();
							if(Logger.DEBUG)
							Logger.debug("PATH3: 返回BMP，将其存入内存卡[data/data/]"+path);
						}
					}
				 }
					// The extra bitmap is recycled whether or not it was saved, since only the
					// path is returned.
					if (bmp != null && !bmp.isRecycled()) {
						bmp.recycle();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if(Logger.DEBUG)
					Logger.debug( "上传图片获取图片错误");
				}
			}else{
				path ="";
			}

		}

		return path;
	}


	/**
	 * Makes the cropped file the current photo, shows it as a circle in iv_photo, then uploads it;
	 * a decode failure only skips the preview, and the upload still runs.
	 */
	private void setPicToView(String imagePath,Uri imageFileUri,int type) {
		mCurrentPhotoPath = imagePath;
		try{
			mBitmap = BitmapUtils.decodeScaledFile(imagePath);
			if(mBitmap !=null &&rootView!= null){
				ImageView imgV =(ImageView)rootView.findViewById(AppResourceIds.Id.iv_photo);
				if(imgV!=null){
					imgV.setImageBitmap(BitmapUtils.toCircleBitmap(mBitmap));
					imgV.setVisibility(View.VISIBLE);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		if(Logger.DEBUG)
			Logger.info("setPicToView -->imagePath "+imagePath +", imageFileUri "+imageFileUri);
 
		upload();
	}

	/**
	 * 上传图片
	 */
	private void upload() {
		if (TextUtils.isEmpty(mCurrentPhotoPath))
			return;

		// The file type derived from the path is sent with the stream; a missing file is printed
		// and no request is made.
		String type = FileUtils.getFileType(mCurrentPhotoPath);
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(new File(mCurrentPhotoPath));

			// This fragment is passed as the listener, so start, progress and results come back
			// through the callbacks below.
			ApiClient.getInstance().uploadImg(new UploadImgRequest(1, fis, type), UploadImgResponse.class, this);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onResponeStart(String url) {
		// The loading dialog is shown only for the image upload endpoint.
		if("/photo/uploadImg".equals(url)){
			if(mActivity!=null)
			mActivity.showLoadingDialog("上传中...");
		}
	}

	@Override
	public void onLoading(String url, long max, long progress) {

	}

	@Override
	public void onSuccess(String url, Object obj) {
		// The upload counts as a success only when the response carries an Image; otherwise the
		// dialog is simply dismissed.
		if(obj !=null && obj instanceof  UploadImgResponse){
			UploadImgResponse rs =(UploadImgResponse)obj;
			if(rs!= null && rs.getImage()!=null ){
				Image img=rs.getImage();
				if(img!=null ){
					UmsAgent.onEvent(mActivity, "registerCompletePhone");
					ToastUtil.showToast("上传头像成功");
					YYApplication  ytdApp = YYApplication.getInstance();
					// Stores the thumbnail URL in preferences and attaches the image to the cached
					// user, so later reads of that user see the new avatar.
					AppPreferences.getInstance().setImageUrl(img.getThumbnailUrl());
					if( ytdApp !=null){
						User user = ytdApp.getUser();
						if(user !=null ){
							user.setImage(img);
							ytdApp.setUser(user);
						}
					}
					photoAnim.setVisibility(View.VISIBLE);
					AnimationDrawable animationDrawable = (AnimationDrawable)mActivity.getResources().getDrawable(AppResourceIds.Drawable2.skee_camera_turn_reverse_anim);
					if(animationDrawable!=null){
						photoAnim.setBackgroundDrawable(animationDrawable);
						// The delay is the sum of all frame durations, so the screen closes as the
						// animation ends; starting from 0, three frames of 100 ms each give a 300
						// ms delay.
						int  frameList=  animationDrawable.getNumberOfFrames();
						for(int i=0;i<frameList;i++){
							duration += animationDrawable.getDuration (i);
						}
						animationDrawable.start();
						new Handler().postDelayed(new Runnable(){
	
					         @Override
								public void run() {
					        	 // When the animation has run, clears the skip flag, hides the
					        	 // animation view and leaves the screen.
					        	 YYApplication.getInstance().setIsSkipUploadImgV2(0);
					        	 RegisterUploadImageFragment.this.photoAnim.setVisibility(View.GONE);
					        	 mActivity.onBackPressed();
					         }
					      }, duration);
					}				
					
				}	
			}
		}
		
		if(mActivity!=null)
		mActivity.dismissLoadingDialog();
		
		
	}

	@Override
	public void onFailure(String url, Throwable error, int statusCode, String content) {
		// The server's content text is shown as the toast before the dialog is dismissed.
		ToastUtil.showToast(content);
		if(mActivity!=null)
		mActivity.dismissLoadingDialog();
	}
}
