package com.app.model;

import java.io.Serializable;

/**
 * 征友条件
 */
public class MatcherInfo implements Serializable {
    private Area area;
    private int income;
    private int maxAge;
    private int maxHeight;
    private int minAge;
    private int minHeight;
    private int minimumDiploma;

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public Integer getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public Integer getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMinimumDiploma() {
        return minimumDiploma;
    }

    public void setMinimumDiploma(int minimumDiploma) {
        this.minimumDiploma = minimumDiploma;
    }
}
