/*
 * No data; receiving this type is the cue to resume radar scanning.
 */
package com.app.event;

/**
 * 继续扫雷达
 */
public class RestartSearchNewYFEvent {
    public RestartSearchNewYFEvent() {
    }
}
