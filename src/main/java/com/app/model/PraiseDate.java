package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 按日期汇总的赞
 */
public class PraiseDate implements Serializable {
    private ArrayList<String> listIcon;
    private String time;
    private int total;

    public ArrayList<String> getListIcon() {
        return listIcon;
    }

    public String getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }
}
