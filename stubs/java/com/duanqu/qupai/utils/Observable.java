package com.duanqu.qupai.utils;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): something whose changes Observers are told about.
 */
public class Observable {
}
