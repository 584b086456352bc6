/*
 * Holds the profile data a user submits about themselves, plus their partner criteria and what
 * they care about most, as one plain object of fields with getters and setters. Most enumerated
 * choices are boxed Integer codes, so a field left unset stays null rather than 0. Height, weight
 * and birthday are kept as free strings, and the two tag lists hold integer codes. The separate
 * int type carries the caller's context and defaults to 0.
 */
package com.app.model.request;

import com.app.model.Area;
import com.app.model.CareAbout;
import com.app.model.MatcherInfo;

import java.util.ArrayList;

/**
 * 上传我的信息
 */
public class UploadMyInfoRequest {

    //昵称
    private String nickName;
    //内心独白
    private String monologue;
    //个人标签-兴趣
    private ArrayList<Integer> listHobby;
    //个人标签-性格
    private ArrayList<Integer> listDisposition;
    //出生日期
    private String birthday;
    //所在地
    private Area area;
    //老家
    private Area nativePlace;
    //身高
    private String height;
    //体重
    private String weight;
    //血型
    private Integer bloodType;
    //学历
    private Integer diploma;
    //行业
    private Integer work;
    //收入
    private Integer income;
    //迷人度
    private Integer charm;
    //婚姻状况
    private Integer maritalStatus;
    //住房情况
    private Integer houseStatus;
    //易地恋情
    private Integer yiDiLian;
    //我喜欢的类型
    private Integer iLikeType;
    //婚前性行为
    private Integer premaritalSex;
    //父母同住
    private Integer parentsLiveWith;
    //是否有孩子
    private Integer childStatus;
    //我的择偶条件
    private MatcherInfo matcherInfo;
    //我的星座
    private Integer constellationId;
    //我最在意的
    private CareAbout careAbout;
    /**
     * Unlike the profile fields this is a primitive, so it never reads null and is 0 unless a
     * constructor or setType changes it.
     */
    private int type = 0;
    /**
     * Leaves type at 0 and every profile field null; callers then fill in only what they want to
     * send.
     */
    public UploadMyInfoRequest() {
	}
	/**
	 * Sets only type; every profile field still starts null.
	 */
	public UploadMyInfoRequest(int type) {
		this.type = type;
	}

	public String getMonologue() {
        return monologue;
    }

    public void setMonologue(String monologue) {
        this.monologue = monologue;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to the returned list changes
     * this request.
     */
    public ArrayList<Integer> getListHobby() {
        return listHobby;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list by the caller show up here
     * too.
     */
    public void setListHobby(ArrayList<Integer> listHobby) {
        this.listHobby = listHobby;
    }

    public ArrayList<Integer> getListDisposition() {
        return listDisposition;
    }

    public void setListDisposition(ArrayList<Integer> listDisposition) {
        this.listDisposition = listDisposition;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public Area getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(Area nativePlace) {
        this.nativePlace = nativePlace;
    }

    /**
     * Height and weight are strings, so no unit or numeric range is enforced here; whatever text
     * is given is kept as is.
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * This and the Integer getters below return null when the value was never set, so unboxing
     * them into an int throws NullPointerException.
     */
    public Integer getBloodType() {
        return bloodType;
    }

    public void setBloodType(Integer bloodType) {
        this.bloodType = bloodType;
    }

    public Integer getDiploma() {
        return diploma;
    }

    public void setDiploma(Integer diploma) {
        this.diploma = diploma;
    }

    public Integer getWork() {
        return work;
    }

    public void setWork(Integer work) {
        this.work = work;
    }

    public Integer getIncome() {
        return income;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    public Integer getCharm() {
        return charm;
    }

    public void setCharm(Integer charm) {
        this.charm = charm;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public Integer getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(Integer houseStatus) {
        this.houseStatus = houseStatus;
    }

    public Integer getYiDiLian() {
        return yiDiLian;
    }

    public void setYiDiLian(Integer yiDiLian) {
        this.yiDiLian = yiDiLian;
    }

    public Integer getiLikeType() {
        return iLikeType;
    }

    public void setiLikeType(Integer iLikeType) {
        this.iLikeType = iLikeType;
    }


    public Integer getPremaritalSex() {
        return premaritalSex;
    }

    public void setPremaritalSex(Integer premaritalSex) {
        this.premaritalSex = premaritalSex;
    }

    public Integer getParentsLiveWith() {
        return parentsLiveWith;
    }

    public void setParentsLiveWith(Integer parentsLiveWith) {
        this.parentsLiveWith = parentsLiveWith;
    }

    public Integer getChildStatus() {
        return childStatus;
    }

    public void setChildStatus(Integer childStatus) {
        this.childStatus = childStatus;
    }

    public MatcherInfo getMatcherInfo() {
        return matcherInfo;
    }

    public void setMatcherInfo(MatcherInfo matcherInfo) {
        this.matcherInfo = matcherInfo;
    }

    public Integer getConstellationId() {
        return constellationId;
    }

    /**
     * Takes a primitive int that is autoboxed into the Integer field, so this setter cannot put
     * null back; after any call getConstellationId returns a non-null value, for example
     * setConstellationId(3) makes it return 3.
     */
    public void setConstellationId(int constellationId) {
        this.constellationId = constellationId;
    }

    public CareAbout getCareAbout() {
        return careAbout;
    }

    /**
     * The CareAbout object is stored by reference, so changes made to it after this call stay
     * visible through this request.
     */
    public void setCareAbout(CareAbout careAbout) {
        this.careAbout = careAbout;
    }

	/**
	 * Returns 0 for a request built with the no-argument constructor, or the value passed to the
	 * one-argument constructor, unless setType has replaced it.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
}
