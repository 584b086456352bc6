package com.duanqu.qupai.editor;

import android.content.Intent;

import com.duanqu.qupai.recorder.EditorCreateInfo;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): the recording that the recorder returned, read from the result intent's data Uri in the
 * form EditorCreateInfo writes and reads (file path plus duration, size, rotation and beauty
 * parameters).
 */
public class EditorResult {

    private final EditorCreateInfo info;

    public EditorResult(Intent data) {
        info = new EditorCreateInfo(data);
    }

    public String getPath() {
        return info.getFileUri().getPath();
    }

    /** 时长（毫秒） */
    public long getDuration() {
        return info.getDuration();
    }
}
