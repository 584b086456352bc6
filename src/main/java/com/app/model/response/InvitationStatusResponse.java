package com.app.model.response;

/**
 * 邀请状态返回
 */
public class InvitationStatusResponse {

    private String flowerNum;// 鲜花数
    private String flowerRanking;// 鲜花排名
    private String imgUrl;// 图片地址
    private String number;// 号码
    private String playNum;// 播放数
    private String playRanking;// 播放排名
    private String status;// 状态

    public String getFlowerNum() {
        return flowerNum;
    }

    public String getFlowerRanking() {
        return flowerRanking;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNumber() {
        return number;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getPlayRanking() {
        return playRanking;
    }

    public String getStatus() {
        return status;
    }
}
