package com.app.model;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;

/**
 * 女用户的消息盒子
 */
@Table(name = "db_female_msg_box")
public class FemaleMsgBox implements Serializable {
    @Id(column = "uid")
    private String uid;
    private String ownedUid;
    private String id;
    private String msg;
    private String audioUrl;
    private String time;
    private int perfectState;
    private int questionIndex;
    private UserBase userBase;
    private String userJson;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOwnedUid() {
        return ownedUid;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPerfectState() {
        return perfectState;
    }

    public void setPerfectState(int perfectState) {
        this.perfectState = perfectState;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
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

    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }
}
