package com.duanqu.qupai.utils;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): told when an Observable changes, with the changed data.
 */
public interface Observer {

    void update(Observable observed, Object data);
}
