/*
 * Reports a finished profile task of a given int type, with an image-check flag that defaults to
 * false.
 */
package com.app.event;

public class UserInfoTaskFinishEvent {
    private boolean isCheckImg=false;
    private int type=0;

    /**
     * The single-argument form keeps isCheckImg false; pass true through the two-argument form.
     */
    public UserInfoTaskFinishEvent(int type) {
        this.type=type;
    }

    public UserInfoTaskFinishEvent(boolean isCheckImg,int type){
        this.isCheckImg=isCheckImg;
        this.type=type;
    }

    public boolean isCheckImg() {
        return isCheckImg;
    }

    public void setCheckImg(boolean checkImg) {
        isCheckImg = checkImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
