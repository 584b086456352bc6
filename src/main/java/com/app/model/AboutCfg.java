/*
 * Serializable holder for about-page settings; only getWelcomeImg does more than store and return
 * a value.
 */
package com.app.model;

import com.app.YYApplication;
import com.yy.util.text.StringUtils;

import java.io.Serializable;

public class AboutCfg implements Serializable {

    private static final long serialVersionUID = -607730656040381013L;
    private String securityCenter;
    private String helpAnswer;
    private String welcomeImg;
    private String expirationTime;
    private int stopTime;
    private String servicePhone;

    public String getSecurityCenter() {
        return securityCenter;
    }

    public void setSecurityCenter(String securityCenter) {
        this.securityCenter = securityCenter;
    }

    public String getHelpAnswer() {
        return helpAnswer;
    }

    public void setHelpAnswer(String helpAnswer) {
        this.helpAnswer = helpAnswer;
    }

    /**
     * A non-empty value not starting with "http" (checked after trimming and lowercasing) is
     * prefixed with the resolved base URL and a slash and written back into the field, e.g.
     * "img/w.png" becomes base + "/img/w.png". Later calls return the stored value, and prefix it
     * again only if that base does not itself start with "http".
     */
    public String getWelcomeImg() {

        if (!StringUtils.isEmpty(welcomeImg)
                && !welcomeImg.trim().toLowerCase().startsWith("http")) {

            welcomeImg = YYApplication.getInstance().resolveBaseUrl() + "/"
                    + welcomeImg;
        }
        return welcomeImg;
    }

    public void setWelcomeImg(String welcomeImg) {
        this.welcomeImg = welcomeImg;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getStopTime() {
        return stopTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

}
