package com.app.model.response;

/**
 * 上传个性资料文件返回
 */
public class UploadCheckInFileResponse {

    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息
    private int score;// 积分

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public int getScore() {
        return score;
    }
}
