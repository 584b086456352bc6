/*
 * A serializable bean holding two question strings, one answer string and two int flags. isShowQA
 * is set to 0 explicitly, and isShowIntercept defaults to 0.
 */
package com.app.model;

import java.io.Serializable;

public class QACfg implements Serializable {
    private static final long serialVersionUID = 8343039159517386852L;
    private String question;
    /**
     * A field of its own with separate accessors, so setting question leaves question2 unchanged.
     */
    private String question2;
    private String answer;
    private int isShowQA = 0;
    private int isShowIntercept;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getIsShowQA() {
        return isShowQA;
    }

    public void setIsShowQA(int isShowQA) {
        this.isShowQA = isShowQA;
    }

    public int getIsShowIntercept() {
        return isShowIntercept;
    }

    public void setIsShowIntercept(int isShowIntercept) {
        this.isShowIntercept = isShowIntercept;
    }

    public String getQuestion2() {
        return question2;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }
}
