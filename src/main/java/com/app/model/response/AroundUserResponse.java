/*
 * Wraps the list of nearby users returned by the server.
 */
package com.app.model.response;

import com.app.model.Around;

import java.util.ArrayList;

/**
 * 请求附近的人
 */
public class AroundUserResponse {

    /**
     * Null when the response had no list; an empty list and a null list are different here.
     */
    private ArrayList<Around> listUser;

    public ArrayList<Around> getListUser() {
        return listUser;
    }

    public void setListUser(ArrayList<Around> listUser) {
        this.listUser = listUser;
    }
}
