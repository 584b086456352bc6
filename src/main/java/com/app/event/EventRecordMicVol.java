package com.app.event;

/**
 * 录音音量变化
 */
public class EventRecordMicVol {
    public int vol;

    public EventRecordMicVol(int vol) {
        this.vol = vol;
    }
}
