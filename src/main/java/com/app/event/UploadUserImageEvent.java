package com.app.event;

/**
 * 上传用户头像
 */
public class UploadUserImageEvent {
    private boolean upload;

    public boolean isUpload() {
        return upload;
    }
}
