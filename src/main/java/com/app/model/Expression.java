package com.app.model;

import java.io.Serializable;

public class Expression implements Serializable {

    /**
     * 不动表情
     */
    public static final int EXPRESSION_MOTIONLESS_TYPE = 1;

    /**
     * 动表情
     */
    public static final int EXPRESSION_MOTIONAL_TYPE = 2;

    /**
     * Expected to be EXPRESSION_MOTIONLESS_TYPE or EXPRESSION_MOTIONAL_TYPE; other values are not
     * rejected.
     */
    private int type;

    private String dynamicUrl;

    private String staticUrl;

    /**
     * Despite the name, this returns the static image URL string, not a bitmap.
     */
    public String getStaticBitmap() {
        return staticUrl;
    }

    public void setStaticBitmap(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    /**
     * Returns the dynamic image URL string, not a stream.
     */
    public String getDynamicInputStream() {
        return dynamicUrl;
    }

    public void setDynamicInputStream(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
