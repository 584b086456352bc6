package com.app.model;

import java.io.Serializable;

/**
 * 用户基本信息（列表、消息中显示的用户），User和UserA在此基础上扩展
 */
public class UserBase implements Serializable {
    private String id;
    private String nickName;
    private int age;
    /**
     * 0.男 1.女
     */
    private int gender;
    /**
     * 头像
     */
    private Image image;
    private Area area;
    private String height;
    private String income;
    private String work;
    private String maritalStatus;
    private String constellation;
    /**
     * 是否已打过招呼
     */
    private boolean sayHello;
    /**
     * 是否锁定（未解锁的信）
     */
    private int isLock;
    private int isRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getConstellation() {
        return constellation;
    }

    public boolean isSayHello() {
        return sayHello;
    }

    public void setSayHello(boolean sayHello) {
        this.sayHello = sayHello;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
