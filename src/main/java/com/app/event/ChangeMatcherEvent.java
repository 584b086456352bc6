/*
 * Holds one flag saying whether the match choice changed.
 */
package com.app.event;

/**
 * 更改匹配选择
 */

public class ChangeMatcherEvent {
    public ChangeMatcherEvent(boolean isChange) {
        this.isChange = isChange;
    }

    /**
     * The field is a boxed Boolean. The constructor always stores a non-null value, but
     * setIsChange accepts null, so unboxing getIsChange can then throw.
     */
    private Boolean isChange;

    public Boolean getIsChange() {
        return isChange;
    }

    public void setIsChange(Boolean change) {
        isChange = change;
    }
}
