package com.app.model.request;

/**
 * 回答消息中的问题
 */
public class SendMsgAnswerRequest {

    //对方用户ID
    private String uid;
    //问题
    private String question;
    //回答
    private String answer;

    public SendMsgAnswerRequest(String uid, String question, String answer) {
        this.uid = uid;
        this.question = question;
        this.answer = answer;
    }
}
