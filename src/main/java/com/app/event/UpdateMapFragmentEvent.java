package com.app.event;

import java.util.ArrayList;

/**
 * 更新地图页
 */
public class UpdateMapFragmentEvent {
    private String from;
    private String invitation;
    private ArrayList<String> jsons;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public ArrayList<String> getJsons() {
        return jsons;
    }

    public void setJsons(ArrayList<String> jsons) {
        this.jsons = jsons;
    }
}
