package com.duanqu.qupai.asset;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): one effect asset (filter, music, ...).
 */
public interface AssetInfo {

    long getID();
}
