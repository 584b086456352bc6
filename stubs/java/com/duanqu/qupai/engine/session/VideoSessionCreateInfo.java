package com.duanqu.qupai.engine.session;

import java.io.Serializable;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): the recording settings (length limits, beauty, camera, size, export options). It travels
 * in the recorder intent (see SessionClientActivityModule.apply).
 */
public class VideoSessionCreateInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private float outputDurationLimit;
    private double outputDurationMin;
    private MovieExportOptions movieExportOptions;
    private int beautyProgress;
    private boolean beautySkinOn;
    private int cameraFacing;
    private int videoWidth;
    private int videoHeight;
    private float captureHeight;
    private boolean beautySkinViewOn;
    private boolean flashLightOn;
    private boolean timelineTimeIndicator;

    public static class Builder {

        private final VideoSessionCreateInfo info = new VideoSessionCreateInfo();

        /** 最长时长（秒） */
        public Builder setOutputDurationLimit(float seconds) {
            info.outputDurationLimit = seconds;
            return this;
        }

        /** 最短时长（秒） */
        public Builder setOutputDurationMin(double seconds) {
            info.outputDurationMin = seconds;
            return this;
        }

        public Builder setMovieExportOptions(MovieExportOptions options) {
            info.movieExportOptions = options;
            return this;
        }

        public Builder setBeautyProgress(int progress) {
            info.beautyProgress = progress;
            return this;
        }

        public Builder setBeautySkinOn(boolean on) {
            info.beautySkinOn = on;
            return this;
        }

        public Builder setCameraFacing(int facing) {
            info.cameraFacing = facing;
            return this;
        }

        public Builder setVideoSize(int width, int height) {
            info.videoWidth = width;
            info.videoHeight = height;
            return this;
        }

        public Builder setCaptureHeight(float height) {
            info.captureHeight = height;
            return this;
        }

        public Builder setBeautySkinViewOn(boolean on) {
            info.beautySkinViewOn = on;
            return this;
        }

        public Builder setFlashLightOn(boolean on) {
            info.flashLightOn = on;
            return this;
        }

        public Builder setTimelineTimeIndicator(boolean on) {
            info.timelineTimeIndicator = on;
            return this;
        }

        public VideoSessionCreateInfo build() {
            return info;
        }
    }
}
