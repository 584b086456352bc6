package com.app.model;

import java.io.Serializable;

/**
 * 超级打招呼的内容
 */
public class SuperSayHelloInfo implements Serializable {
    private String fourBtnTxt1;
    private String fourBtnTxt2;
    private String fourContentTxt1;
    private String fourContentTxt2;
    private String fourServiceid1;
    private String fourServiceid2;
    private String oneBtnTxt;
    private String oneContentTxt;
    private String threeAlipayAgency1;
    private String threeAlipayAgency2;
    private String threeBtnTxt;
    private String threeContentTxt;
    private int threePayType;
    private String threeTokenTxt;
    private String threeUrl;
    private int totalFlag;
    private String totalTitle;
    private String twoBtnTxt;
    private String twoContentTxt;
    private String twoTokenTxt;

    public String getFourBtnTxt1() {
        return fourBtnTxt1;
    }

    public String getFourBtnTxt2() {
        return fourBtnTxt2;
    }

    public String getFourContentTxt1() {
        return fourContentTxt1;
    }

    public String getFourContentTxt2() {
        return fourContentTxt2;
    }

    public String getFourServiceid1() {
        return fourServiceid1;
    }

    public String getFourServiceid2() {
        return fourServiceid2;
    }

    public String getOneBtnTxt() {
        return oneBtnTxt;
    }

    public String getOneContentTxt() {
        return oneContentTxt;
    }

    public String getThreeAlipayAgency1() {
        return threeAlipayAgency1;
    }

    public String getThreeAlipayAgency2() {
        return threeAlipayAgency2;
    }

    public String getThreeBtnTxt() {
        return threeBtnTxt;
    }

    public String getThreeContentTxt() {
        return threeContentTxt;
    }

    public int getThreePayType() {
        return threePayType;
    }

    public String getThreeTokenTxt() {
        return threeTokenTxt;
    }

    public String getThreeUrl() {
        return threeUrl;
    }

    public int getTotalFlag() {
        return totalFlag;
    }

    public String getTotalTitle() {
        return totalTitle;
    }

    public String getTwoBtnTxt() {
        return twoBtnTxt;
    }

    public String getTwoContentTxt() {
        return twoContentTxt;
    }

    public String getTwoTokenTxt() {
        return twoTokenTxt;
    }
}
