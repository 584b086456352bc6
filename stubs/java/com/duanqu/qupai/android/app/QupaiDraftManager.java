package com.duanqu.qupai.android.app;

import android.content.Intent;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): removes the project draft that the SDK's recorder keeps for a finished recording. The
 * recorder of this build keeps no draft of its own (the video and thumbnail are the app's files,
 * which stay), so there is nothing to remove.
 */
public class QupaiDraftManager {

    public void deleteDraft(Intent data) {
    }
}
