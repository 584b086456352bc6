package com.app.model;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;

/**
 * 圈子
 */
@Table(name = "db_circle")
public class Circle implements Serializable {
    @Id(column = "circle_id")
    private String id;
    private String title;
    private String icon;
    private String girlNum;
    private int total;
    private int color;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getGirlNum() {
        return girlNum;
    }

    public int getTotal() {
        return total;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
