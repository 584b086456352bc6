package com.duanqu.qupai.android.app;

import android.app.Activity;
import android.content.Intent;

import com.duanqu.qupai.engine.session.SessionClientActivityModule;
import com.duanqu.qupai.recorder.EditorCreateInfo;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): opens the SDK's recorder screen. The recorder itself (camera, native encoder) is not here:
 * showRecordPage starts, for a result, an intent with the action {@value #ACTION_RECORD} that
 * carries the session settings and output paths as the SDK's recorder reads them
 * (SessionClientActivityModule.apply, EditorCreateInfo.putExtra). Whatever answers it returns the
 * recording the way EditorResult reads it: RESULT_OK with a data Uri made by
 * EditorCreateInfo.getFileUri() (path, duration in nanoseconds, size, rotation).
 */
public class QupaiServiceImpl {

    private static final String ACTION_RECORD = "com.duanqu.qupai.action.RECORD";

    private final EditorCreateInfo editorCreateInfo;

    private QupaiServiceImpl(EditorCreateInfo editorCreateInfo) {
        this.editorCreateInfo = editorCreateInfo;
    }

    public void showRecordPage(Activity activity, int requestCode) {
        Intent intent = new Intent(ACTION_RECORD);
        SessionClientActivityModule.apply(intent, EditorCreateInfo.SessionClientFactoryImpl.class,
                editorCreateInfo.get_SessionCreateInfo());
        editorCreateInfo.putExtra(intent);
        activity.startActivityForResult(intent, requestCode);
    }

    public static class Builder {

        private EditorCreateInfo editorCreateInfo = new EditorCreateInfo();

        public Builder setEditorCreateInfo(EditorCreateInfo info) {
            editorCreateInfo = info;
            return this;
        }

        public QupaiServiceImpl build() {
            return new QupaiServiceImpl(editorCreateInfo);
        }
    }
}
