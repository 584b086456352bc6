package com.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详细资料（当前登录用户、空间页的用户）
 */
public class User extends UserBase {
    private String account;
    private int beanCurrencyCount;
    private String birthday;
    private int bloodType;
    private String cardNo;
    private CareAbout careAbout;
    private String charm;
    private String childStatus;
    private int daysRemaining;
    private String diploma;
    private long followNum;
    private String houseStatus;
    private String iLikeType;
    private int infoLevel;
    private int isAuthentication;
    private int isBeanUser;
    private int isBlackList;
    private int isDazzleColour;
    private int isFollow;
    private int isFreePay;
    private int isMatchmakerUser;
    private int isMonthly;
    private int isOnlineService;
    private int isSayHi;
    private int isSetLabel;
    private int isVerifyIdentity;
    private int isVerifyMobile;
    private int isVerifyQQ;
    private int isVerifyServiceman;
    private int isVipUser;
    private int level;
    private ArrayList<String> listDisposition;
    private ArrayList<String> listHobby;
    private List<Image> listImage;
    private ArrayList<String> listLable;
    private int matchLevel;
    private MatcherInfo matcherInfo;
    private String matcherText;
    private String mobile;
    private String monthlyValidTime;
    private String name;
    private String nameState;
    private Area nativePlace;
    private String parentsLiveWith;
    private String password;
    private String premaritalSex;
    private RecordVideoUser recordVideoUser;
    private String weight;
    private String yiDiLian;

    public String getAccount() {
        return account;
    }

    public int getBeanCurrencyCount() {
        return beanCurrencyCount;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBloodType() {
        return bloodType;
    }

    public void setBloodType(int bloodType) {
        this.bloodType = bloodType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public CareAbout getCareAbout() {
        return careAbout;
    }

    public void setCareAbout(CareAbout careAbout) {
        this.careAbout = careAbout;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getChildStatus() {
        return childStatus;
    }

    public void setChildStatus(String childStatus) {
        this.childStatus = childStatus;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public String getDiploma() {
        return diploma;
    }

    public void setDiploma(String diploma) {
        this.diploma = diploma;
    }

    public long getFollowNum() {
        return followNum;
    }

    public void setFollowNum(long followNum) {
        this.followNum = followNum;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(String houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getiLikeType() {
        return iLikeType;
    }

    public void setiLikeType(String iLikeType) {
        this.iLikeType = iLikeType;
    }

    public int getInfoLevel() {
        return infoLevel;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public int getIsBeanUser() {
        return isBeanUser;
    }

    public int getIsBlackList() {
        return isBlackList;
    }

    public void setIsBlackList(int isBlackList) {
        this.isBlackList = isBlackList;
    }

    public int getIsDazzleColour() {
        return isDazzleColour;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsFreePay() {
        return isFreePay;
    }

    public void setIsFreePay(int isFreePay) {
        this.isFreePay = isFreePay;
    }

    public int getIsMatchmakerUser() {
        return isMatchmakerUser;
    }

    public void setIsMatchmakerUser(int isMatchmakerUser) {
        this.isMatchmakerUser = isMatchmakerUser;
    }

    public int getIsMonthly() {
        return isMonthly;
    }

    public void setIsMonthly(int isMonthly) {
        this.isMonthly = isMonthly;
    }

    public int getIsOnlineService() {
        return isOnlineService;
    }

    public int getIsSayHi() {
        return isSayHi;
    }

    public int getIsSetLabel() {
        return isSetLabel;
    }

    public int getIsVerifyIdentity() {
        return isVerifyIdentity;
    }

    public void setIsVerifyIdentity(int isVerifyIdentity) {
        this.isVerifyIdentity = isVerifyIdentity;
    }

    public int getIsVerifyMobile() {
        return isVerifyMobile;
    }

    public void setIsVerifyMobile(int isVerifyMobile) {
        this.isVerifyMobile = isVerifyMobile;
    }

    public int getIsVerifyQQ() {
        return isVerifyQQ;
    }

    public void setIsVerifyQQ(int isVerifyQQ) {
        this.isVerifyQQ = isVerifyQQ;
    }

    public void setIsVerifyServiceman(int isVerifyServiceman) {
        this.isVerifyServiceman = isVerifyServiceman;
    }

    public int getIsVipUser() {
        return isVipUser;
    }

    public int getLevel() {
        return level;
    }

    public ArrayList<String> getListDisposition() {
        return listDisposition;
    }

    public ArrayList<String> getListHobby() {
        return listHobby;
    }

    public List<Image> getListImage() {
        return listImage;
    }

    public void setListImage(List<Image> listImage) {
        this.listImage = listImage;
    }

    public ArrayList<String> getListLable() {
        return listLable;
    }

    public int getMatchLevel() {
        return matchLevel;
    }

    public MatcherInfo getMatcherInfo() {
        return matcherInfo;
    }

    public void setMatcherInfo(MatcherInfo matcherInfo) {
        this.matcherInfo = matcherInfo;
    }

    public String getMatcherText() {
        return matcherText;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMonthlyValidTime() {
        return monthlyValidTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameState() {
        return nameState;
    }

    public Area getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(Area nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getParentsLiveWith() {
        return parentsLiveWith;
    }

    public void setParentsLiveWith(String parentsLiveWith) {
        this.parentsLiveWith = parentsLiveWith;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPremaritalSex() {
        return premaritalSex;
    }

    public void setPremaritalSex(String premaritalSex) {
        this.premaritalSex = premaritalSex;
    }

    public RecordVideoUser getRecordVideoUser() {
        return recordVideoUser;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getYiDiLian() {
        return yiDiLian;
    }

    public void setYiDiLian(String yiDiLian) {
        this.yiDiLian = yiDiLian;
    }

    /**
     * 是否是男用户
     */
    public boolean isBoy() {
        return getGender() == 0;
    }
}
