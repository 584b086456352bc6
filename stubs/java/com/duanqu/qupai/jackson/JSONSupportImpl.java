package com.duanqu.qupai.jackson;

import com.duanqu.qupai.json.JSONSupport;

/**
 * Stand-in for the Qupai short-video SDK (com.duanqu.qupai, not served by any registry): the SDK's Jackson-based JSONSupport.
 */
public class JSONSupportImpl implements JSONSupport {
}
