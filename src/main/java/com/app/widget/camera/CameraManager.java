/*
 * Wraps the one android.hardware.Camera used by these widgets as a lazily created singleton.
 * openCamera releases any open camera and opens the given id, and bindPreview configures the
 * camera and starts its preview on a SurfaceHolder. takePicture routes shutter, raw and JPEG
 * results through three fixed callbacks to the single registered CaptureCallback. The camera, its
 * last read parameters, the display orientation and the callback are state shared by these calls.
 * So bindPreview needs a prior successful openCamera, and takePicture and startPreview do nothing
 * once closeCamera has cleared the camera.
 */
package com.app.widget.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.app.YYApplication;
import com.app.util.ToastUtil;

import java.util.List;

public class CameraManager {
    private Camera.Parameters parameters;
	/** camera对象**/
	private Camera camera;
	/** 当前显示的Camera Id，默认前置 **/
	private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
	/** 拍照回调接口**/
	private CaptureCallback captureCallback;
	/** 展示角度**/
	private int displayOrientation = 0;
	/** 应用实例对象**/
	private Context context;

    private static CameraManager instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two managers.
     */
    public static CameraManager getInstance() {
        if(instance == null) {
            synchronized(CameraManager.class) {
                if(instance == null) {
                    instance = new CameraManager();
                }
            }
        }
        return instance;
    }

	private CameraManager() {
		context = YYApplication.getContext();
	}
	
	/**
	 * 打开摄像头
	 * @return 是否打开成功
     */
	public boolean openCamera(int idx) {
		boolean re = false;
		cameraId = idx;
		if (CameraUtils.hasCamera(context)) {
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { // 版本不低于2.3
					// Any camera this manager still holds is released first, since Camera.open
					// fails while the device is in use. stopAndRelease passes false, so the
					// registered CaptureCallback survives the reopen.
					stopAndRelease();
					camera = Camera.open(cameraId);
				}
				re = camera != null;
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show("无法启动相机，请确认相机是否被其他程序占用或权限未开");
			}
		}
		return re;
	}

	/**
	 * 绑定预览界面
	 * @param holder
     */
	public void bindPreview(SurfaceHolder holder) {
		if(camera == null)
			return;
		//获取摄像机参数
		parameters = camera.getParameters();
		CameraUtils.applyBaseParameters(parameters);
		CameraUtils.applyImageParameters(parameters);
		CameraUtils.applyExtraParameters(parameters);
		CameraUtils.initDisplayInfo(context);
		// 设置照片格式
		parameters.setPictureFormat(ImageFormat.JPEG);
		//取支持的照片尺寸中的最大宽、高设置为实际照片大小
		List<Camera.Size> listSize = parameters.getSupportedPictureSizes();
		// Keeps the supported picture size with the largest pixel area, comparing products as long
		// so they cannot overflow int. For example, 4000x3000 (12,000,000) beats 3264x2448
		// (7,990,272).
		int maxHeight=listSize.get(0).height,maxWidth=listSize.get(0).width;
		for(int i=1;i<listSize.size();i++){
			int currentWidth=listSize.get(i).width;
			int currentHeight=listSize.get(i).height;
			if((long)currentWidth*currentHeight>(long)maxWidth*maxHeight){
				maxWidth=currentWidth;
				maxHeight=currentHeight;
			}
		}
		parameters.setPictureSize(maxWidth, maxHeight);

		Camera.Size size = CameraUtils.getBestPreviewSize(parameters.getSupportedPreviewSizes(), 320);
		parameters.setPreviewSize(size.width, size.height);
		//添加聚焦功能
		if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { // 版本不低于2.3
			// Stored so jpegPictureCallback can pass this same angle to onJpegPicture.
			displayOrientation = getDisplayOrientation(cameraId);
            camera.setDisplayOrientation(displayOrientation);
		}

		try {
			camera.setParameters(parameters);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Re-read after setParameters so that getParameters, which TimelyPhotographView uses to
		// size itself, reports what the camera now holds.
		parameters = camera.getParameters();
	}

	/**
	 * 获取显示方向
	 * @param cameraId
	 * @return 显示角度
     */
    public int getDisplayOrientation(int cameraId) {
        // Combines the sensor mounting angle with the screen rotation. For a front camera the sum
        // is inverted with (360 - result) % 360 to undo mirroring: orientation 270 with rotation
        // 90 gives 0. For a back camera the +360 keeps the result non-negative: 90 with rotation
        // 270 gives 180. Returns 0 when no window manager or display is available.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager wm = (WindowManager) YYApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			Display display = wm.getDefaultDisplay();
			if (display != null) {
				int rotation = display.getRotation();
				int degrees = 0;
				switch (rotation) {
				case Surface.ROTATION_0:
					degrees = 0;
					break;
				case Surface.ROTATION_90:
					degrees = 90;
					break;
				case Surface.ROTATION_180:
					degrees = 180;
					break;
				case Surface.ROTATION_270:
					degrees = 270;
					break;
				}
				int result;
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { // 前置摄像头
					result = (info.orientation + degrees) % 360;
					result = (360 - result) % 360;
				} else { // 后置摄像头
					result = (info.orientation - degrees + 360) % 360;
				}
				return result;
			}
		}
        return 0;
    }

    /**
	 * 拍照快门回调
	 */
	private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
			// Each fixed callback reads captureCallback when the event arrives, so setting or
			// clearing it after takePicture still decides where results go.
			if(captureCallback !=null){
				captureCallback.onShutter2();
			}
		}
	};
	
	/**
	 * 生成原始数据 raw回调
	 */
	private Camera.PictureCallback rawPictureCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (captureCallback != null) {
				captureCallback.onRawPicture(data);
			}
		}
	};

	/**
	 * 生成压缩图片 jpeg 回调
	 */
	private Camera.PictureCallback jpegPictureCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (data != null && captureCallback != null) {
				captureCallback.onJpegPicture(data, displayOrientation);
			}
		}
	};

	/**
	 * 拍照
	 */
	public void takePicture() {
		// Results arrive later through the three callbacks. The camera stops its preview to
		// capture, and startPreview resumes it.
		if (camera != null) {
			camera.takePicture(shutterCallback, rawPictureCallback,
					jpegPictureCallback);
		}
	}

	/**
	 * 开始预览
	 */
	public void startPreview() {
		if (camera != null) {
			camera.startPreview();
		}
	}

	public void stopAndRelease() {
		closeCamera(false);
	}

	/**
	 * 关闭camera
	 */
	public void closeCamera(boolean autoRelease) {
		// With autoRelease false the callback is kept until a new one replaces it.
		if (camera != null) {
			// The preview callback is detached before stopping, and stopPreview errors are only
			// logged, so that lock and release still run.
			camera.setPreviewCallback(null);
			try {
				camera.stopPreview();
			}catch (Exception e){
				e.printStackTrace();
			}
			camera.lock();
			camera.release();
			camera = null;
			if (autoRelease) {
				captureCallback = null;
			}
		}
	}

	public Camera.Parameters getParameters() {
		return parameters;
	}

	/**
     * 描述：摄像头抓拍回调接口
     *
     */
    public interface CaptureCallback {

        /**
         * 快门按下或松开抓拍动作
         */
        public void onShutter2();
        
        /**
         * 原始数据回调
         * @param data
         */
        public void onRawPicture(byte[] data);

    	/**
         * 返回jpeg数据
         * @param data	数据
         * @param displayOrientation 使用CameraManager.getDisplayOrientation获取
         */
        public void onJpegPicture(byte[] data, int displayOrientation);
    }
    
    /**
     * 设置摄像头接口
     * 
     * @param callback
     */
    public void setCaptureCallback(CaptureCallback callback) {
        this.captureCallback = callback;
    }
}
