package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk): WeChat's answer to a request.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;

    /** 回应的类型，与对应请求的类型相同 */
    public abstract int getType();
}
