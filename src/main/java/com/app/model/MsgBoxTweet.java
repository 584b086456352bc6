package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息盒子中的新鲜事
 */
public class MsgBoxTweet implements Serializable {
    private HaveAnswer haveAnswer;
    private String haveAnswerJson;
    private ArrayList<Image> listImage;
    private String listImageJson;
    private QaQuestion qaQuestion;
    private String qaQuestionJson;
    private Tag tag;
    private String tagJson;
    private UserBase userBase;
    private String userJson;

    public void setHaveAnswer(HaveAnswer haveAnswer) {
        this.haveAnswer = haveAnswer;
    }

    public String getHaveAnswerJson() {
        return haveAnswerJson;
    }

    public void setListImage(ArrayList<Image> listImage) {
        this.listImage = listImage;
    }

    public String getListImageJson() {
        return listImageJson;
    }

    public void setQaQuestion(QaQuestion qaQuestion) {
        this.qaQuestion = qaQuestion;
    }

    public String getQaQuestionJson() {
        return qaQuestionJson;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public String getTagJson() {
        return tagJson;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public String getUserJson() {
        return userJson;
    }
}
