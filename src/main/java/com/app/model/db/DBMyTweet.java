package com.app.model.db;

import com.app.model.HaveAnswer;
import com.app.model.Image;
import com.app.model.QaQuestion;
import com.app.model.Tag;
import com.app.model.UserBase;
import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我发布的新鲜事，字段与Tweet同名以便复制
 */
@Table(name = "db_my_tweet")
public class DBMyTweet implements Serializable {
    @Id(column = "tweet_id")
    private String id;
    /**
     * 所属用户
     */
    private String ownedMemberId;
    private String text;
    private String time;
    private String previousDate;
    private String commentNum;
    private long praiseNum;
    private int isPraise;
    private int isSelect;
    private int topicId;
    private int topicReplyNum;
    private String topicText;
    private String topicTitle;
    private UserBase userBase;
    private Tag tag;
    private ArrayList<Image> listImage;
    private QaQuestion qaQuestion;
    private HaveAnswer haveAnswer;
    private String userJson;
    private String tagJson;
    private String listImageJson;
    private String qaQuestionJson;
    private String haveAnswerJson;

    public String getId() {
        return id;
    }

    public void setOwnedMemberId(String ownedMemberId) {
        this.ownedMemberId = ownedMemberId;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getPreviousDate() {
        return previousDate;
    }

    public void setPreviousDate(String previousDate) {
        this.previousDate = previousDate;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getTopicReplyNum() {
        return topicReplyNum;
    }

    public String getTopicText() {
        return topicText;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public ArrayList<Image> getListImage() {
        return listImage;
    }

    public void setListImage(ArrayList<Image> listImage) {
        this.listImage = listImage;
    }

    public void setQaQuestion(QaQuestion qaQuestion) {
        this.qaQuestion = qaQuestion;
    }

    public void setHaveAnswer(HaveAnswer haveAnswer) {
        this.haveAnswer = haveAnswer;
    }

    public String getUserJson() {
        return userJson;
    }

    public String getTagJson() {
        return tagJson;
    }

    public String getListImageJson() {
        return listImageJson;
    }

    public String getQaQuestionJson() {
        return qaQuestionJson;
    }

    public String getHaveAnswerJson() {
        return haveAnswerJson;
    }
}
