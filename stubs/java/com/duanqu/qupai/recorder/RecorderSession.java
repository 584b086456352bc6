package com.duanqu.qupai.recorder;

import com.duanqu.qupai.utils.Observable;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): the state of a recording screen (recording or not, camera, torch) that its view bindings
 * show; Observers get it as the changed data.
 */
public class RecorderSession extends Observable {

    private boolean recording;
    private boolean frontCamera;
    private boolean lightOn;
    private boolean flashLightViewOn;

    public boolean isRecording() {
        return recording;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isLightOn() {
        return lightOn;
    }

    /** 切换闪光灯 */
    public void turnLight() {
        lightOn = !lightOn;
    }

    public boolean isFlashLightViewOn() {
        return flashLightViewOn;
    }
}
