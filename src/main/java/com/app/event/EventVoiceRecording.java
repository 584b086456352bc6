package com.app.event;

/**
 * 正在录音
 */
public class EventVoiceRecording {
    private boolean recording;

    public EventVoiceRecording(boolean recording) {
        this.recording = recording;
    }
}
