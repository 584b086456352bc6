/*
 * Holds the nearby-users page data: a prompt text and a list of nearby users.
 */
package com.app.model.response;

import com.app.model.NearbyUser;

import java.util.ArrayList;

/**
 * 获取附近的人的定位页或者不定位页
 */
public class GetNearbyUserResponse {

    //附近文案提示
    private String invitation;
    //附近用户
    private ArrayList<NearbyUser> listUser;

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    /**
     * Null when absent; callers should check it before iterating.
     */
    public ArrayList<NearbyUser> getListUser() {
        return listUser;
    }

    public void setListUser(ArrayList<NearbyUser> listUser) {
        this.listUser = listUser;
    }
}
