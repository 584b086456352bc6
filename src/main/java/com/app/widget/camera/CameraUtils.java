package com.app.widget.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import com.yy.util.Logger;

import java.util.List;

/**
 * Camera settings shared by the photo views: whether the device has a camera, the preview and
 * picture parameters, and the preview size that best fits the screen.
 */
public class CameraUtils {

    /** Height-to-width ratio of the screen in portrait, read by initDisplayInfo. */
    private static float screenRate = 16f / 9f;

    public static boolean hasCamera(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /** Preview frames in the format every camera supports. */
    public static void applyBaseParameters(Camera.Parameters parameters) {
        parameters.setPreviewFormat(ImageFormat.NV21);
    }

    /** Pictures as JPEG at full quality. */
    public static void applyImageParameters(Camera.Parameters parameters) {
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setJpegQuality(100);
    }

    /** Automatic white balance and flash where the camera has them. */
    public static void applyExtraParameters(Camera.Parameters parameters) {
        List<String> whiteBalance = parameters.getSupportedWhiteBalance();
        if (whiteBalance != null && whiteBalance.contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        }
    }

    /** Reads the shape of the screen that getBestPreviewSize matches. */
    public static void initDisplayInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        if (width > 0) {
            screenRate = (float) height / width;
        }
    }

    /**
     * The preview size at least minWidth wide (camera sizes are landscape, so their width is the
     * long side) whose shape is closest to the screen's, the smallest such size on a tie; the
     * first size when none is wide enough.
     */
    public static Camera.Size getBestPreviewSize(List<Camera.Size> sizes, int minWidth) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width < minWidth || size.height <= 0) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - screenRate);
            if (best == null || diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && size.width < best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    public static void printSupportFocusMode(Camera.Parameters parameters) {
        if (Logger.enabled) {
            Logger.debug("camera focus modes: " + parameters.getSupportedFocusModes());
        }
    }

    public static void printSupportPictureSize(Camera.Parameters parameters) {
        if (Logger.enabled) {
            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                Logger.debug("camera picture size: " + size.width + "x" + size.height);
            }
        }
    }

    public static void printSupportPreviewSize(Camera.Parameters parameters) {
        if (Logger.enabled) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                Logger.debug("camera preview size: " + size.width + "x" + size.height);
            }
        }
    }
}
