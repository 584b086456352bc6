package com.app.model;

import java.io.Serializable;

/**
 * 视频用户
 */
public class VideoUser implements Serializable {
    private String goddessName;
    private String pic;
    private boolean showDot;
    private boolean showShade;
    private String url;
    private UserBase userBase;

    public String getGoddessName() {
        return goddessName;
    }

    public void setGoddessName(String goddessName) {
        this.goddessName = goddessName;
    }

    public String getPic() {
        return pic;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    public boolean isShowShade() {
        return showShade;
    }

    public void setShowShade(boolean showShade) {
        this.showShade = showShade;
    }

    public String getUrl() {
        return url;
    }

    public UserBase getUserBase() {
        return userBase;
    }
}
