package com.app.model.request;

import java.util.ArrayList;

/**
 * 检测在线状态
 */
public class CheckOnlineRequest {

    //消息盒子里聊过的用户ID列表
    private ArrayList<String> listUid;
    //上次查询服务器返回的类型( 0:默认 1:点击聊天框查询 )
    private int type;

    public CheckOnlineRequest(ArrayList<String> listUid, int type) {
        this.listUid = listUid;
        this.type = type;
    }

    public ArrayList<String> getListUid() {
        return listUid;
    }

    public int getType() {
        return type;
    }
}
