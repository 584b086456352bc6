package com.duanqu.qupai.engine.session;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): how the recorder encodes the finished video. It travels inside VideoSessionCreateInfo in
 * the recorder intent.
 */
public class MovieExportOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private int outputVideoLevel;
    private int videoRateCRF;
    private int videoBitrate;
    private String videoPreset;
    private String outputVideoTune;
    private final HashMap<String, String> muxerOptions = new HashMap<String, String>();

    public static class Builder {

        private final MovieExportOptions options = new MovieExportOptions();

        public Builder setOutputVideoLevel(int level) {
            options.outputVideoLevel = level;
            return this;
        }

        public Builder setVideoRateCRF(int crf) {
            options.videoRateCRF = crf;
            return this;
        }

        public Builder setVideoBitrate(int bitrate) {
            options.videoBitrate = bitrate;
            return this;
        }

        public Builder setVideoPreset(String preset) {
            options.videoPreset = preset;
            return this;
        }

        public Builder setOutputVideoTune(String tune) {
            options.outputVideoTune = tune;
            return this;
        }

        public Builder configureMuxer(String key, String value) {
            options.muxerOptions.put(key, value);
            return this;
        }

        public MovieExportOptions build() {
            return options;
        }
    }
}
