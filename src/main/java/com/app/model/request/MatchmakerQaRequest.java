package com.app.model.request;

/**
 * 红娘服务问卷
 */
public class MatchmakerQaRequest {

    //身高要求
    private String height;
    //性格要求
    private String character;
    //品质要求
    private String quality;
    //想了解的问题
    private int question;
    //姓氏
    private String name;
    //家乡
    private String nativePlace;
    //地址
    private String area;
    //单位
    private String unit;
    //职业
    private String work;

    public MatchmakerQaRequest() {
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
