package com.app.model;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;

/**
 * 新鲜事的新评论
 */
@Table(name = "db_new_comment")
public class NewComment implements Serializable {
    @Id(column = "comment_id")
    private String id;
    private String tweetId;
    private String tweetText;
    private String tweetImgUrl;
    private String text;
    private String time;
    /**
     * 0.未读
     */
    private int isRead;
    private UserBase userBase;
    private String userJson;

    public String getTweetId() {
        return tweetId;
    }

    public String getTweetText() {
        return tweetText;
    }

    public String getTweetImgUrl() {
        return tweetImgUrl;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public String getUserJson() {
        return userJson;
    }
}
