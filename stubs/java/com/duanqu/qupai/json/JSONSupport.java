package com.duanqu.qupai.json;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): the JSON reader/writer that the SDK's workspace and asset store share.
 */
public interface JSONSupport {
}
