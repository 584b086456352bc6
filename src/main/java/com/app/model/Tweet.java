package com.app.model;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 新鲜事（动态）
 */
@Table(name = "db_tweet")
public class Tweet implements Serializable {
    @Id(column = "tweet_id")
    private String id;
    private String uid;
    /**
     * 列表类型
     */
    private int type;
    /**
     * 0.未读 1.已读
     */
    private int isRead;
    private String text;
    private String time;
    private String previousDate;
    private String commentNum;
    private long praiseNum;
    private int isPraise;
    private int isFollow;
    private int isSayHello;
    private int isSelect;
    private boolean tweetGoods;
    private int topicId;
    private int topicReplyNum;
    private String topicText;
    private String topicTitle;
    private UserBase userBase;
    private Tag tag;
    private ArrayList<Image> listImage;
    private QaQuestion qaQuestion;
    private HaveAnswer haveAnswer;
    /**
     * 缓存tweet中的json字段
     */
    private String userJson;
    private String tagJson;
    private String listImageJson;
    private String qaQuestionJson;
    private String haveAnswerJson;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPreviousDate() {
        return previousDate;
    }

    public void setPreviousDate(String previousDate) {
        this.previousDate = previousDate;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsSayHello() {
        return isSayHello;
    }

    public void setIsSayHello(int isSayHello) {
        this.isSayHello = isSayHello;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isTweetGoods() {
        return tweetGoods;
    }

    public void setTweetGoods(boolean tweetGoods) {
        this.tweetGoods = tweetGoods;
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

    public QaQuestion getQaQuestion() {
        return qaQuestion;
    }

    public void setQaQuestion(QaQuestion qaQuestion) {
        this.qaQuestion = qaQuestion;
    }

    public HaveAnswer getHaveAnswer() {
        return haveAnswer;
    }

    public void setHaveAnswer(HaveAnswer haveAnswer) {
        this.haveAnswer = haveAnswer;
    }

    public String getUserJson() {
        return userJson;
    }

    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }

    public String getTagJson() {
        return tagJson;
    }

    public void setTagJson(String tagJson) {
        this.tagJson = tagJson;
    }

    public String getListImageJson() {
        return listImageJson;
    }

    public void setListImageJson(String listImageJson) {
        this.listImageJson = listImageJson;
    }

    public String getQaQuestionJson() {
        return qaQuestionJson;
    }

    public void setQaQuestionJson(String qaQuestionJson) {
        this.qaQuestionJson = qaQuestionJson;
    }

    public String getHaveAnswerJson() {
        return haveAnswerJson;
    }

    public void setHaveAnswerJson(String haveAnswerJson) {
        this.haveAnswerJson = haveAnswerJson;
    }
}
