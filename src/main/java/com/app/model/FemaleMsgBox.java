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
    private String id;
    private String msg;
    private String audioUrl;
    private int perfectState;
    private UserBase userBase;

    public String getUid() {
        return uid;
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

    public int getPerfectState() {
        return perfectState;
    }

    public void setPerfectState(int perfectState) {
        this.perfectState = perfectState;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
