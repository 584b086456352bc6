package com.app.model.request;

/**
 * 设置小助手问题
 */
public class SetHelperQuestionRequest {

    //问题1
    private String question1;
    //问题2
    private String question2;

    public SetHelperQuestionRequest(String question1, String question2) {
        this.question1 = question1;
        this.question2 = question2;
    }
}
