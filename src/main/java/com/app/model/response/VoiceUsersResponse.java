package com.app.model.response;

import com.app.model.VoiceUser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 语音用户返回
 */
public class VoiceUsersResponse implements Serializable {

    private ArrayList<VoiceUser> listUser;// 用户列表

    private static final long serialVersionUID = 1L;

    public ArrayList<VoiceUser> getListUser() {
        return listUser;
    }

    public void setListUser(ArrayList<VoiceUser> listUser) {
        this.listUser = listUser;
    }
}
