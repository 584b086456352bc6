package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk): the result of a WeChat Pay order.
 */
public class PayResp extends BaseResp {

    public String extData;

    /** 5：微信支付 */
    @Override
    public int getType() {
        return 5;
    }
}
