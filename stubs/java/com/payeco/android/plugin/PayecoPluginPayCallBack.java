package com.payeco.android.plugin;

/**
 * Stand-in for the PayEco payment plugin (com.payeco.android.plugin, not served by any
 * registry): the payment result; a non-null errCode means the payment did not happen.
 */
public interface PayecoPluginPayCallBack {

    void callBack(String response, String errCode, String errDesc);
}
