/*
 * Holds one advert, a list of adverts, and a rotation interval in milliseconds.
 */
package com.app.model.response;

import com.app.model.RecommendImg;

import java.util.ArrayList;

/**
 * 应用广告
 */
public class GetAdvertResponse {

    private RecommendImg advert;
    private ArrayList<RecommendImg> listAdv;
    private long interval;

    public RecommendImg getAdvert() {
        return advert;
    }

    public void setAdvert(RecommendImg advert) {
        this.advert = advert;
    }

    public ArrayList<RecommendImg> getListAdv() {
        return listAdv;
    }

    public void setListAdv(ArrayList<RecommendImg> listAdv) {
        this.listAdv = listAdv;
    }

	/**
	 * @return 毫秒
	 */
	public long getInterval() {
		if(interval == 0L){
			interval = 2000L;
		}
		return interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}
}
