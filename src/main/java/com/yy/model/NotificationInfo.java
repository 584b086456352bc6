package com.yy.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 通知对话框的数据
 */
public class NotificationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    // 消息内容（可含html）
    private String message;
    // 消息下方的说明
    private String description;
    private String iconUrl;
    private ArrayList<String> buttons;
    // 1:不可取消
    private int type;
    // 1:点击对话框外不关闭
    private int closeType;
    private boolean autoLink;
    private String tag;
    private ArrayList<String> extras;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 与setMessage相同，设置对话框显示的内容
     */
    public void setContent(String content) {
        this.message = content;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ArrayList<String> getButtons() {
        return buttons;
    }

    public void setButtons(ArrayList<String> buttons) {
        this.buttons = buttons;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCloseType() {
        return closeType;
    }

    public boolean isAutoLink() {
        return autoLink;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ArrayList<String> getExtras() {
        return extras;
    }

    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }
}
