package com.app.model.response;

import com.app.model.AdvertMySpace;
import com.app.model.RecommendImg;
import com.app.model.User;

/**
 * 我的资料返回
 */
public class MyInfoResponse {

    private RecommendImg advert;// 广告
    private AdvertMySpace advertMySpace;// 我的空间广告
    private String chuangYiReadUrl;// 阅读地址
    private RecommendImg miGuMusicAdvert;// 音乐广告
    private RecommendImg miGuReadAdvert;// 阅读广告
    private String miguMusicUrl;// 音乐地址
    private String seeMeImgUrl;// 访客头像
    private long seeMeNum;// 访客数
    private User user;// 用户信息

    public RecommendImg getAdvert() {
        return advert;
    }

    public AdvertMySpace getAdvertMySpace() {
        return advertMySpace;
    }

    public String getChuangYiReadUrl() {
        return chuangYiReadUrl;
    }

    public RecommendImg getMiGuMusicAdvert() {
        return miGuMusicAdvert;
    }

    public RecommendImg getMiGuReadAdvert() {
        return miGuReadAdvert;
    }

    public String getMiguMusicUrl() {
        return miguMusicUrl;
    }

    public String getSeeMeImgUrl() {
        return seeMeImgUrl;
    }

    public long getSeeMeNum() {
        return seeMeNum;
    }

    public User getUser() {
        return user;
    }
}
