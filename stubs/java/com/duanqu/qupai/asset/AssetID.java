package com.duanqu.qupai.asset;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): the key of an asset.
 */
public class AssetID {

    public long id;
}
