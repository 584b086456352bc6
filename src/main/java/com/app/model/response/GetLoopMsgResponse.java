package com.app.model.response;

import com.app.model.FemaleMsgBox;
import com.app.model.MsgBox;
import com.app.model.NewReplyMsg;
import com.app.model.UserBase;

import java.util.ArrayList;

/**
 * 轮询新消息返回
 */
public class GetLoopMsgResponse {

    private int code;// 推送编码
    private UserBase currUserBase;// 当前用户
    private int friendMsgUnreadNum;// 站内信未读数
    private String iconUrl;// 推送图标
    private String lastMsgBoxId;// 最后信箱ID
    private String lastTime;// 最后时间
    private ArrayList<FemaleMsgBox> listMaleMsg;// 男用户信箱列表
    private ArrayList<MsgBox> listMsgBox;// 信箱列表
    private int msgType;// 消息类型
    private NewReplyMsg newReplyMsg;// 新回复消息
    private String text;// 推送内容
    private String title;// 推送标题
    private int tweetMsgUnreadNum;// 日信未读数
    private int type;// 推送类型 5:单个信箱
    private String url;// 跳转地址
    private UserBase userBase;// 推送关联的用户

    public int getCode() {
        return code;
    }

    public UserBase getCurrUserBase() {
        return currUserBase;
    }

    public int getFriendMsgUnreadNum() {
        return friendMsgUnreadNum;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLastMsgBoxId() {
        return lastMsgBoxId;
    }

    public String getLastTime() {
        return lastTime;
    }

    public ArrayList<FemaleMsgBox> getListMaleMsg() {
        return listMaleMsg;
    }

    public ArrayList<MsgBox> getListMsgBox() {
        return listMsgBox;
    }

    public int getMsgType() {
        return msgType;
    }

    public NewReplyMsg getNewReplyMsg() {
        return newReplyMsg;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getTweetMsgUnreadNum() {
        return tweetMsgUnreadNum;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
