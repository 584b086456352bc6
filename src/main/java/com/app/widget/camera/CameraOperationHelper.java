/*
 * Holds one android.hardware.Camera in a process-wide singleton and wraps opening it, configuring
 * and starting the preview, taking a picture and releasing it. The expected order is openCamera,
 * then staPreview with a ready SurfaceHolder, then takePicture, with restart to resume the
 * preview, and releaseCamera at the end. staPreview picks the JPEG picture size, the preview size,
 * the focus mode and the display orientation, and it stores the rotation angle that the JPEG
 * callback later hands to the listener. The shutter, raw and JPEG camera callbacks are all
 * forwarded to one optional listener.
 */
package com.app.widget.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.app.YYApplication;
import com.app.util.ToastUtil;

import java.util.List;

public class CameraOperationHelper {
	public static final String TAG = CameraOperationHelper.class
			.getSimpleName();
	private Context mContext;
	private Camera mCamera;
	private Camera.Parameters parameters;
	/**
	 * Overwritten by each openCamera call and read by staPreview for orientation.
	 */
	private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
	private static CameraOperationHelper mOperationHelper;
	/**
	 * Angle sent with each JPEG; stays 0 until staPreview sets it.
	 */
	private int mDegrees = 0;
	private onPhotographCompleteListener mPhotographCompleteListener;

	private CameraOperationHelper() {
		mContext = YYApplication.getInstance();
	}

	/**
	 * 获取CameraOperationHelper的实例对象
	 * 
	 * @return
	 */
	public static CameraOperationHelper getInstance() {
		// Rechecked inside the lock so two threads racing on the first call do not both construct
		// an instance.
		if (mOperationHelper == null) {
			synchronized (CameraOperationHelper.class) {
				if (mOperationHelper == null) {
					mOperationHelper = new CameraOperationHelper();
				}
			}
		}
		return mOperationHelper;
	}

	/**
	 * 打开后置相机
	 * 
	 * @return
	 */
	private boolean openCamera() {
		return openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	/**
	 * 打开摄像头
	 * 
	 * @param cameraId
	 * @return
	 */
	public boolean openCamera(int cameraId) {
		// Recorded before any check, so even a failed open changes the id that staPreview uses.
		mCameraId = cameraId;
		boolean result = false;
		boolean isExist = CameraUtils.hasCamera(mContext);// 检测是否有摄像头
		if (isExist) {
			try {
				// Below API 9 nothing is released or opened, so the result reflects whatever
				// camera was already held.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					// Frees any camera this helper holds, since Camera.open throws while the
					// device is in use.
					releaseCamera();
					mCamera = Camera.open(cameraId);
				}
				if (mCamera != null) {
					result = true;
				} else {
					result = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showToast("无法启动相机，请确认相机是否被其他程序占用或权限未开");
			}
		}
		return result;
	}

	/**
	 * 开始预览
	 */
	public void staPreview(SurfaceHolder holder) {
		// Does nothing if no camera is open.
		if (mCamera != null) {
			parameters = mCamera.getParameters();
			CameraUtils.printSupportFocusMode(parameters);  
			CameraUtils.printSupportPictureSize(parameters);
			CameraUtils.printSupportPreviewSize(parameters);
			// 获取屏幕的宽和高
			CameraUtils.initDisplayInfo(mContext);

			parameters.setPictureFormat(ImageFormat.JPEG);

			// 循环取出相机所支持的SIZE，进行比较，，然后设置相机成最大的尺寸
			List<Size> pictureSizes = parameters.getSupportedPictureSizes();
			// Width and height are taken as a pair from the supported size with the largest
			// area. For sizes 640x480, 1280x720, 800x600 the loop ends with 1280x720
			// and the check after it keeps that.
			int width = 0, height = 0;
			for (int i = 0; i < pictureSizes.size() - 1; i++) {
				int temp_width = pictureSizes.get(i + 1).width;
				int temp_height = pictureSizes.get(i + 1).height;

				if (width * height < temp_width * temp_height) {
					width = temp_width;
					height = temp_height;
				}
			}
			// The area test uses <=, so the first list entry wins ties; for 1280x720 first and
			// 720x1280 later, 1280x720 is kept.
			if (width * height <= pictureSizes.get(0).width * pictureSizes.get(0).height) {
				width = pictureSizes.get(0).width;
				height = pictureSizes.get(0).height;
			}
			parameters.setPictureSize(width, height);

			// 设置预览图
			List<Camera.Size> pSize = parameters.getSupportedPreviewSizes();
			Size size = CameraUtils.getBestPreviewSize(pSize, 320);
			parameters.setPreviewSize(size.width, size.height); // 设置预览图的size

			// 聚焦模式设为持续自动聚焦
			List<String> focusModes = parameters.getSupportedFocusModes();
			// Only supported modes are set, because setParameters throws on an unsupported value.
			if (focusModes.contains("continuous-video")
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				// The angle passed with the JPEG callback, without the front camera mirror
				// compensation, lets the receiver rotate the saved image.
				int displayDegrees = getCameraDisplayOrientation(mCameraId);
				// Rotates only the on-screen preview, not the captured JPEG.
				mCamera.setDisplayOrientation(displayDegrees);
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(mCameraId, info);
				// Front camera with sensor 270 at rotation 0: displayDegrees is 90 and mDegrees is
				// 270; back camera with sensor 90 gives 90 for both.
				mDegrees = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
						? (360 - displayDegrees) % 360 : displayDegrees;
			}

			// Failures are printed and swallowed, so the caller gets no signal that the preview
			// did not start.
			try {
				mCamera.setParameters(parameters);
				mCamera.setPreviewDisplay(holder);
				mCamera.startPreview(); // 开始预览
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Re-read so getParameters returns the camera's current settings after setParameters.
			parameters = mCamera.getParameters();
		}
	}

	/**
	 * 设置拍照方向
	 *
	 * @param cameraId
	 * @return
	 */
	public int getCameraDisplayOrientation(int cameraId) {
		// Returns 0 when no window manager or display is available.
		int result = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		WindowManager windowManager = (WindowManager) YYApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			Display display = windowManager.getDefaultDisplay();
			if (display != null) {
				int rotation = display.getRotation();
				int degrees = 0;
				switch (rotation) {
					case Surface.ROTATION_0: degrees = 0; break;
					case Surface.ROTATION_90: degrees = 90; break;
					case Surface.ROTATION_180: degrees = 180; break;
					case Surface.ROTATION_270: degrees = 270; break;
				}
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					result = (info.orientation + degrees) % 360;
					result = (360 - result) % 360;  // compensate the mirror
				} else {  // back-facing
					// Adding 360 keeps the result non-negative: sensor 90 at rotation 270 gives
					// -180 + 360 = 180.
					result = (info.orientation - degrees + 360) % 360;
				}
			}
		}
		return result;
	}

	/**
	 * 拍照
	 */
	public void takePicture() {
		if (mCamera != null) {
			// The camera stops its preview after capturing, so restart is needed to show it again.
			mCamera.takePicture(shutterCallback, rawPictureCallback,
					jpegPictureCallback);
		}
	}

	/**
	 * 重新开始预览
	 */
	public void restart() {
		if (mCamera != null) {
			mCamera.startPreview();
		}
	}

	public void releaseCamera() {
		releaseCamera(false);
	}

	/**
	 * 释放相机
	 */
	public void releaseCamera(boolean isDestroyed) {
		if (mCamera != null) {
			// Clearing the preview callback first stops frames from arriving during teardown.
			mCamera.setPreviewCallback(null);
			try {
				mCamera.stopPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mCamera.lock();
			mCamera.release();
			// mCamera is cleared after release; the listener is cleared only with isDestroyed.
			mCamera = null;
			if (isDestroyed) {
				mPhotographCompleteListener = null;
			}
		}
	}

	public Camera.Parameters getParameters() {
		// Null until staPreview has run on an open camera.
		return parameters;
	}

	/**
	 * 快门按下的回调
	 */
	private ShutterCallback shutterCallback = new ShutterCallback() {
		public void onShutter() {
			if (mPhotographCompleteListener != null) {
				mPhotographCompleteListener.oShutterCompleteCallback();
			}
		}
	};

	/**
	 * 拍摄的未压缩原数据的回调,可以为null
	 */
	private PictureCallback rawPictureCallback = new PictureCallback() {
		// Forwarded even when data is null, which happens when no raw buffer is available.
		public void onPictureTaken(byte[] data, Camera camera) {
			if (mPhotographCompleteListener != null) {
				mPhotographCompleteListener.onRawCompleteCallback(data);
			}
		}
	};

	/**
	 * 拍摄的压缩后的图像数据
	 */
	private PictureCallback jpegPictureCallback = new PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
			// A null JPEG is dropped; otherwise the listener gets the bytes and the angle computed
			// in staPreview.
			if (data != null) {
				if (mPhotographCompleteListener != null)
					mPhotographCompleteListener.onJpegCompleteCallback(data, mDegrees);
			}
		}
	};

	/**
	 * The camera calls these in the order shutter, raw, then JPEG.
	 */
	public interface onPhotographCompleteListener {

		public void oShutterCompleteCallback();

		public void onRawCompleteCallback(byte[] rawcallback);

		public void onJpegCompleteCallback(byte[] jpgCallback, int direction);

	}

	public void setmPhotographCompleteListener(
			onPhotographCompleteListener mPhotographCompleteListener) {
		// Kept across releaseCamera() and cleared only by releaseCamera(true).
		this.mPhotographCompleteListener = mPhotographCompleteListener;
	}

}
