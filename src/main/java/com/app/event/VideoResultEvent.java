/*
 * Immutable pair of a result video URL and a result path. Both fields are final and have no
 * setters, so they keep their constructed values.
 */
package com.app.event;

public class VideoResultEvent {
    final String resultVideoUrl;
    final String resultPath;

    public VideoResultEvent(String resultVideoUrl, String resultPath) {
        this.resultVideoUrl = resultVideoUrl;
        this.resultPath = resultPath;
    }

    public String getResultVideoUrl() {
        return resultVideoUrl;
    }

    public String getResultPath() {
        return resultPath;
    }
}
