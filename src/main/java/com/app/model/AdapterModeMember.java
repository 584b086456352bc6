/*
 * Serializable item for an adapter list, carrying a mode number, a map of Recommend entries keyed
 * by string, and an optional RecommendImg advert.
 */
package com.app.model;

import java.io.Serializable;
import java.util.HashMap;

public class AdapterModeMember implements Serializable {
    private static final long serialVersionUID = -7318142483947937226L;
    /**
     * Defaults to 0 until set; this class checks no value.
     */
    private int adapterModeType = 0;
    private HashMap<String, Recommend> itemMap;
    private RecommendImg advert;

    public int getAdapterModeType() {
        return adapterModeType;
    }

    public void setAdapterModeType(int adapterModeType) {
        this.adapterModeType = adapterModeType;
    }

    public HashMap<String, Recommend> getItemMap() {
        return itemMap;
    }

    public void setItemMap(HashMap<String, Recommend> itemMap) {
        this.itemMap = itemMap;
    }

    public RecommendImg getAdvert() {
        return advert;
    }

    public void setAdvert(RecommendImg advert) {
        this.advert = advert;
    }
}
