/*
 * Field-less event; posting it is the whole notification.
 */
package com.app.event;

/**
 * 心问任务完成后，通知心能累计金币变化。
*/
public class HeartEnergyEvent {
    public HeartEnergyEvent(){
    }
}
