/*
 * Holds one flag telling whether new messages exist.
 */
package com.app.model.response;

/**
 * 查询是否有新消息
 */
public class CheckNewMsgResponse {
    //0:无新消息 Int.MAX_VALUE:有新消息
    private int isNewMsg = -1;
    public int getIsNewMsg() {
        return isNewMsg;
    }

    public void setIsNewMsg(int isNewMsg) {
        this.isNewMsg = isNewMsg;
    }

}
