/*
 * Serializable description of an emoticon with a static URL, a dynamic URL and a type code.
 */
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
     * The constants above name the values 1 and 2; setType accepts any int, and the field is 0
     * until set.
     */
    private int type;

    private String dynamicUrl;

    private String staticUrl;

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getDynamicUrl() {
        return dynamicUrl;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
