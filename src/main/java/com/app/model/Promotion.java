package com.app.model;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;

/**
 * 活动推广消息
 */
@Table(name = "db_promotion")
public class Promotion implements Serializable {
    @Id(column = "promotion_id")
    private String id;
    private String title;
    private String describe;
    private String imgUrl;
    private String url;
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }
}
