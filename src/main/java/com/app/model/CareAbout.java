package com.app.model;

import java.io.Serializable;

/**
 * 在意的条件
 */
public class CareAbout implements Serializable {
    private int options;
    private int type;

    public int getOptions() {
        return options;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
