/*
 * Data holder for an activity entry point, whose getIconUrl turns a relative icon path into a full
 * URL.
 */
package com.app.model;

import com.app.YYApplication;
import com.app.config.AppConfig;
import com.yy.util.text.StringUtils;

public class ActivityEntrance {
    private String iconUrl;
    private int activityType;
    private String activityUrl;
    private String activityTitle;
    private String activityClass;

    public String getIconUrl() {
        if (!StringUtils.isEmpty(iconUrl)
                && !iconUrl.trim().toLowerCase().startsWith("http://")
                && !iconUrl.trim().toLowerCase().startsWith("https://")
                && !iconUrl.trim().toLowerCase().startsWith("file://")) {

            try {
                iconUrl = YYApplication.getInstance().resolveBaseUrl() + "/"
                        + iconUrl;
            } catch (Exception ex) {
                // If resolving the base URL throws, AppConfig.baseUrl is used as the prefix instead.
                iconUrl = AppConfig.baseUrl + "/" + iconUrl;
            }
        }

        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(String activityClass) {
        this.activityClass = activityClass;
    }
}
