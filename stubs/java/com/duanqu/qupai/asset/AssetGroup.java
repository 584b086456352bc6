package com.duanqu.qupai.asset;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): a group of assets shown together.
 */
public interface AssetGroup {
}
