package com.app.model.response;

import com.app.model.VideoUser;

import java.util.ArrayList;

/**
 * 视频用户返回
 */
public class VideoUsersResponse {

    private ArrayList<VideoUser> listUser;// 用户列表

    public ArrayList<VideoUser> getListUser() {
        return listUser;
    }
}
