package com.app.model.response;

import com.app.model.User;

import java.util.ArrayList;

/**
 * 速配数据返回
 */
public class SpeedDatingDataResponse {

    private int closeFlag;// 关闭标记
    private int speedRunFlag;// 速配进行标记
    private int speedRunTime;// 速配时长
    private ArrayList<User> speedUsers;// 速配用户

    public int getCloseFlag() {
        return closeFlag;
    }

    public int getSpeedRunFlag() {
        return speedRunFlag;
    }

    public int getSpeedRunTime() {
        return speedRunTime;
    }

    public ArrayList<User> getSpeedUsers() {
        return speedUsers;
    }
}
