package com.duanqu.qupai.asset;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): the files of one asset.
 */
public interface AssetBundle {
}
