package com.app.model;

import java.io.Serializable;

/**
 * 红娘服务配置
 */
public class MatchmakerCfg implements Serializable {
    private String area;
    private String character;
    private int isMatchmakerQa;
    private String name;
    private String nativePlace;
    private String quality;
    private int serviceCondition;
    private String unit;
    private String work;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setIsMatchmakerQa(int isMatchmakerQa) {
        this.isMatchmakerQa = isMatchmakerQa;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public int getServiceCondition() {
        return serviceCondition;
    }

    public void setServiceCondition(int serviceCondition) {
        this.serviceCondition = serviceCondition;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
