package com.app.model.request;

/**
 * 追问
 */
public class FurtherQuestionsRequest {

    //对方用户ID
    private String uid;
    //追问内容
    private String question;

    public FurtherQuestionsRequest(String uid, String question) {
        this.uid = uid;
        this.question = question;
    }
}
