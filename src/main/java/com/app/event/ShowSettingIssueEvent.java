package com.app.event;

import java.util.ArrayList;

/**
 * 显示设置问题
 */
public class ShowSettingIssueEvent {
    private ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }
}
