package com.app.model.response;

/**
 * 上传个推ID返回
 */
public class UploadGeTuiIdResponse {

    private int isSucceed;// 1:成功 其他:失败

    public int getIsSucceed() {
        return isSucceed;
    }
}
