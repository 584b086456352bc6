package com.app.model;

import java.io.Serializable;

/**
 * 心愿
 */
public class Wish implements Serializable {
    private String content;
    private String maleName1;
    private String maleName2;
    private String reply1;
    private String reply2;
    private UserBase userBase;

    public String getContent() {
        return content;
    }

    public String getMaleName1() {
        return maleName1;
    }

    public String getMaleName2() {
        return maleName2;
    }

    public String getReply1() {
        return reply1;
    }

    public String getReply2() {
        return reply2;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
