/*
 * Carries what a voice playback receiver needs: the voice URL, the ImageView to update, the parent
 * list position and a stop flag.
 */
package com.app.event;

import android.widget.ImageView;

/**
 * 修改语音ImageView
 */
public class YuanFenVoiceEvent {

    private boolean isStop;

    /**
     * Holds a view reference, so the view, and the Context it is attached to, stay reachable for
     * as long as the event does.
     */
    private ImageView imageView;
    private String voiceUrl;
    private int parentPosition;
    /**
     * The no-argument form leaves the URL and view null and the position 0, so receivers must
     * handle those nulls.
     */
    public YuanFenVoiceEvent() {
        super();
    }


    /**
     * isStop is not set here and starts false.
     */
    public YuanFenVoiceEvent(String voiceUrl, ImageView imageView, int parentPosition) {
        this.voiceUrl = voiceUrl;
        this.imageView = imageView;
        this.parentPosition = parentPosition;
    }

    public boolean getIsStop() {
        return isStop;
    }

    public void setIsStop(boolean isStop) {
        this.isStop = isStop;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
