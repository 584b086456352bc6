package com.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.event.EventRecordMicVol;
import com.app.util.EventBusHelper;
import com.app.util.voice.VoiceRecorder;

/**
 * Dialog shown while a voice message is recorded: a microphone whose bars follow the loudness.
 * setFileName starts recording into that file (at most 30 seconds, with a short vibration) and
 * shows the dialog; dismissing the dialog stops the recording, and VoiceRecorder then posts
 * EventRecordComplete (or a "too short" EventRecordStatus).
 */
public class RecordVoiceDialog extends Dialog {

    private static final int MAX_RECORD_MS = 30 * 1000;
    private static final int[] MIC_LEVELS = {AppResourceIds.Drawable2.microphone_0, AppResourceIds.Drawable2.microphone_1,
            AppResourceIds.Drawable2.microphone_2, AppResourceIds.Drawable2.microphone_3, AppResourceIds.Drawable2.microphone_4};

    private ImageView microphoneView;
    private boolean recording = false;

    public RecordVoiceDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResourceIds.Layout.record_voice_dialog_layout);
        microphoneView = (ImageView) findViewById(AppResourceIds.Id.microphone);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Starts recording into the voice file of this name and shows the dialog.
     */
    public void setFileName(String fileName) {
        if (recording) {
            VoiceRecorder.getInstance(getContext().getApplicationContext()).stopRecord(false);
        }
        microphoneView.setImageResource(MIC_LEVELS[0]);
        show();
        VoiceRecorder.getInstance(getContext().getApplicationContext()).startRecord(fileName, true, MAX_RECORD_MS);
        recording = true;
    }

    @Override
    public void show() {
        EventBusHelper.getInstance().register(this);
        super.show();
    }

    /**
     * Closes the dialog and ends the recording, if one is running.
     */
    @Override
    public void dismiss() {
        if (recording) {
            recording = false;
            VoiceRecorder.getInstance(getContext().getApplicationContext()).stopRecord(false);
        }
        EventBusHelper.getInstance().unregister(this);
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Loudness of the microphone, 0 (quiet) to about 20 (loudest); every four steps light one
     * more bar.
     */
    public void onEventMainThread(EventRecordMicVol event) {
        if (event != null && microphoneView != null) {
            int level = Math.max(0, Math.min(MIC_LEVELS.length - 1, event.vol / 4));
            microphoneView.setImageResource(MIC_LEVELS[level]);
        }
    }
}
