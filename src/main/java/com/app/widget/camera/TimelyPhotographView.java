/*
 * Shows the camera preview through the CameraManager singleton and relays capture results to a
 * PhotoListener. The constructor registers the view as the manager's CaptureCallback.
 * surfaceCreated opens the camera with cameraId, starts the preview and sets the view height from
 * the preview's aspect ratio. onDetachedFromWindow closes the camera and drops every callback.
 * setmCameraId only takes effect if called before the surface is created.
 */
package com.app.widget.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.YYApplication;

public class TimelyPhotographView extends SurfaceView implements SurfaceHolder.Callback,CameraManager.CaptureCallback{

	private SurfaceHolder surfaceHolder;
	
	/**
	 * 当前显示Camera ID *
	 */
	private int cameraId;

	/**
	 * 摄像头自定义监听器 *
	 */
	private PhotoListener listener;
	
	/**
	 * 照片 预览 宽、高*
	 */
	private int photoWidth;
	private int photoHeight;

	
	
	public TimelyPhotographView(Context context) {
		this(context,null);
	}
	
	public TimelyPhotographView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TimelyPhotographView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		surfaceHolder=getHolder();
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.addCallback(this);
		// The manager holds one callback, so the most recently constructed view receives all
		// capture results.
		CameraManager.getInstance().setCaptureCallback(this);
		readAttributes(attrs);
	}
	
	/**
	 * 读取自定义属性中的照片宽高
	 * @param attrs
	 */
	private void readAttributes(AttributeSet attrs){
		if(attrs != null){
			TypedArray a = YYApplication.getContext().obtainStyledAttributes(attrs, AppResourceIds.styleable.TimelyPhotographView);
			// Dimensions are read in pixels with 100 as the default. Without attrs both stay 0,
			// which makes the height set in surfaceCreated 0.
			photoHeight = (int)a.getDimension(AppResourceIds.styleable.TimelyPhotographView_photograph_height, 100);
			photoWidth = (int)a.getDimension(AppResourceIds.styleable.TimelyPhotographView_photograph_width, 100);
			a.recycle();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			CameraManager.getInstance().openCamera(cameraId);
		}
		if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.GINGERBREAD_MR1) {//版本不高于2.3.3
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		CameraManager.getInstance().bindPreview(holder);
		Camera.Parameters parameters = CameraManager.getInstance().getParameters();
		
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		if(layoutParams != null && parameters != null){
			Camera.Size size = parameters.getPreviewSize(); 
			// Height follows the preview aspect ratio in int arithmetic: photoHeight 100 with a
			// 640x480 preview gives 100*640/480 = 133.
			layoutParams.height = (int)(photoHeight * size.width / size.height);
			setLayoutParams(layoutParams);
			postInvalidate();
		}
	}

	/**
	 * Camera shutdown is done in onDetachedFromWindow, so surface changes and destruction are
	 * ignored here.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		//如果没有关闭摄像头（可能是被其他界面拦截，则主动关闭）
		CameraManager.getInstance().closeCamera(true);
		// closeCamera(true) has also cleared the manager's capture callback. Removing the holder
		// callback keeps a later surface event from reopening the camera for a detached view.
		if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
		listener = null;
	}

	/**
	 * 拍照
	 */
	public void takePicture() {
		CameraManager.getInstance().takePicture();
	}
	
	/**
	 * 开始预览
	 */
	public void startPreview() {
		CameraManager.getInstance().startPreview();
	}
	
	public void setmCameraId(int cameraId) {
		this.cameraId = cameraId;
	}

	public void setmCompleteListener(PhotoListener listener) {
		this.listener = listener;
	}

	/**
	 * Each of the three capture methods forwards only when a listener is set, and the listener is
	 * null after detaching.
	 */
	@Override
	public void onJpegPicture(byte[] data, int displayOrientation) {
		if(listener != null){
			listener.onJpegComplete(data,displayOrientation);
		}
	}

	@Override
	public void onRawPicture(byte[] data) {
		if(listener != null){
			listener.onRawComplete(data);
		}
	}

	@Override
	public void onShutter2() {
		if(listener != null){
			listener.oShutterComplete();
		}
	}
	
	public interface PhotoListener {
		/**
		 * 拍照快门按下或松开事件通知
		 */
		void oShutterComplete();

		/**
		 * Jpeg格式回调地址
		 * @param data
		 * @param displayOrientation 使用CameraManager.getDisplayOrientation获取
		 */
		void onJpegComplete(byte[] data, int displayOrientation);

		/**
		 * 原始格式图片回凋
         * @param data
		 */
		void onRawComplete(byte[] data);
		
		/**
		 * Every method is empty, giving a no-op listener.
		 */
		class EmptyPhotoListener implements PhotoListener{
			@Override
			public void onJpegComplete(byte[] data, int displayOrientation) {

			}

			@Override
			public void onRawComplete(byte[] data) {

			}

			@Override
			public void oShutterComplete() {

			}
		}
	}
}
