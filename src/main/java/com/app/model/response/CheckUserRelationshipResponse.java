package com.app.model.response;

/**
 * 查询用户关系返回
 */
public class CheckUserRelationshipResponse {

    private int isShowQa;// 1:显示问答
    private int replyType;// 回复类型
    private int userInfoBtnType;// 资料按钮类型
    private int writeCardCount;// 写信卡数量

    public int getIsShowQa() {
        return isShowQa;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getUserInfoBtnType() {
        return userInfoBtnType;
    }

    public int getWriteCardCount() {
        return writeCardCount;
    }
}
