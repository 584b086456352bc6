package com.duanqu.qupai.recorder;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): joins a recording screen's views to its session.
 */
public class RecorderBinding {

    private final RecorderSession session = new RecorderSession();

    public RecorderSession getSession() {
        return session;
    }
}
