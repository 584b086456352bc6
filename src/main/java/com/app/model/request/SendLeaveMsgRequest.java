package com.app.model.request;

/**
 * 发送留言
 */
public class SendLeaveMsgRequest {

    //类型
    private int type;
    //对方用户ID
    private String uid;
    //留言内容
    private String content;
    //是否模板
    private int isTemplate;

    public SendLeaveMsgRequest(int type, String uid, String content, int isTemplate) {
        this.type = type;
        this.uid = uid;
        this.content = content;
        this.isTemplate = isTemplate;
    }
}
