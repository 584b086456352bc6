package com.app.event;

/**
 * 女用户语音上传弹窗
 */
public class WomanVoiceUploadDialogEvent {
    private boolean show;

    public WomanVoiceUploadDialogEvent(boolean show) {
        this.show = show;
    }
}
