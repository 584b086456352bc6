package com.app.model.response;

import com.app.model.HaveAnswer;

import java.io.Serializable;

/**
 * 回答问答返回
 */
public class SendQaAnswerResponse implements Serializable {

    private HaveAnswer haveAnswer;// 已回答
    private int isSucceed;// 1:成功 其他:失败
    private String msg;// 提示信息

    private static final long serialVersionUID = 1L;

    public HaveAnswer getHaveAnswer() {
        return haveAnswer;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }
}
