/*
 * Serializable pair bundling a list of latest Recommend users with a list of AdapterModeMember
 * rows.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalYuanFenData implements Serializable {
    private List<Recommend> latestUser;
    private ArrayList<AdapterModeMember> result;

    /**
     * Stores both list references as given, without copying, so later changes to the caller's
     * lists show through the getters.
     */
    public LocalYuanFenData(List<Recommend> latestUser,
                            ArrayList<AdapterModeMember> result) {
        super();
        this.latestUser = latestUser;
        this.result = result;
    }

    public List<Recommend> getLatestUser() {
        return latestUser;
    }

    public void setLatestUser(List<Recommend> latestUser) {
        this.latestUser = latestUser;
    }

    public ArrayList<AdapterModeMember> getResult() {
        return result;
    }

    public void setResult(ArrayList<AdapterModeMember> result) {
        this.result = result;
    }
}
