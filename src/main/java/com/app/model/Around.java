package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 附近的人
 */
public class Around implements Serializable {
    private ArrayList<Image> listImage;
    private User user;

    public ArrayList<Image> getListImage() {
        return listImage;
    }

    public User getUser() {
        return user;
    }
}
