/*
 * Holds online-status results split into two lists, plus a type that records which action started
 * the query. The caller uses that type to choose the next step.
 */
package com.app.model.response;

import com.app.model.Online;

import java.util.ArrayList;

/**
 * 查询在线状态的
 */
public class CheckOnlineResponse {

    //在线信息
    private ArrayList<Online> listOnline;
    //其他状态
    private ArrayList<Online> listState;
    //记录查询在线时的类型,然后根据此类型做相关相应下个动作( 0:默认 1:点击聊天框查询 )
    private int type = 0;

    /**
     * Both lists are stored and returned by reference and may be null when absent.
     */
    public ArrayList<Online> getListState() {
        return listState;
    }

    public void setListState(ArrayList<Online> listState) {
        this.listState = listState;
    }

    public ArrayList<Online> getListOnline() {
        return listOnline;
    }

    public void setListOnline(ArrayList<Online> listOnline) {
        this.listOnline = listOnline;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
