package com.app.model.response;

import com.app.model.Image;

import java.util.ArrayList;

/**
 * 超级推荐返回
 */
public class GetSuperMenuResponse {

    private int interestedNum;// 感兴趣人数
    private ArrayList<Image> listImg;// 图片列表
    private int seeMeNum;// 访客数
    private int totalNume;// 总数
    private int type;// 类型

    public int getInterestedNum() {
        return interestedNum;
    }

    public ArrayList<Image> getListImg() {
        return listImg;
    }

    public int getSeeMeNum() {
        return seeMeNum;
    }

    public int getTotalNume() {
        return totalNume;
    }

    public void setTotalNume(int totalNume) {
        this.totalNume = totalNume;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
