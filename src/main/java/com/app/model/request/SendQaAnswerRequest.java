package com.app.model.request;

/**
 * 回答问答
 */
public class SendQaAnswerRequest {

    //问题ID
    private String questionId;
    //答案ID
    private String answerId;
    //对方用户ID
    private String uid;

    public SendQaAnswerRequest(String questionId, String answerId, String uid) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.uid = uid;
    }
}
