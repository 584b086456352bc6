package com.app.model.response;

import com.app.model.Contact;

import java.util.ArrayList;

/**
 * 最近联系人返回
 */
public class GetRecentContactResponse {

    private int friendMsgUnreadNum;// 站内信未读数
    private ArrayList<Contact> listContact;// 联系人列表
    private int totalCount;// 总记录数

    public int getFriendMsgUnreadNum() {
        return friendMsgUnreadNum;
    }

    public ArrayList<Contact> getListContact() {
        return listContact;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
