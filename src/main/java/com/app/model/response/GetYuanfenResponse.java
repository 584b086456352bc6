/*
 * Holds a paged recommendation result and reshapes its flat listData for an adapter. parse() pairs
 * the Recommend items into AdapterModeMember rows in listGroup, then empties and drops listData.
 * So getListGroup() stays null until parse() runs, and getListData() returns null after it.
 * getImgUrl() turns a relative image path into an absolute one and writes it back into imgUrl.
 */
package com.app.model.response;

import com.app.YYApplication;
import com.app.config.AppConfig;
import com.app.model.AdapterModeMember;
import com.app.model.Dynamic;
import com.app.model.Recommend;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GetYuanfenResponse implements Serializable {

	private String imgUrl;
	private ArrayList<Recommend> latestUser;
	private ArrayList<Dynamic> listDynamic;
	private ArrayList<Recommend> listData;
	private ArrayList<AdapterModeMember> listGroup;
	private boolean isLocalData = false;

	private int totalCount; // 总记录数
	private int pageSize; // 每页条数
	private int pageNum; // 页码

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public ArrayList<Recommend> getLatestUser() {
		return latestUser;
	}

	public void setLatestUser(ArrayList<Recommend> latestUser) {
		this.latestUser = latestUser;
	}

	public ArrayList<Dynamic> getListDynamic() {
		return listDynamic;
	}

	public void setListDynamic(ArrayList<Dynamic> listDynamic) {
		this.listDynamic = listDynamic;
	}

	public ArrayList<Recommend> getListData() {
		return listData;
	}

	public void setListData(ArrayList<Recommend> listData) {
		this.listData = listData;
	}

	public ArrayList<AdapterModeMember> getListGroup() {
		return listGroup;
	}

	/**
	 * Even indexes fill memberMode1 and odd ones fill memberMode2, and a row is added only once
	 * both keys are set; for example, five non-null items give two rows and the fifth is dropped.
	 * clear() empties the list passed to setListData, since the setter keeps that reference.
	 */
	public void parse() {
		if (listData != null) {
			AdapterModeMember mAdapterModeMember = null;
			int count = listData.size();

			HashMap<String, Recommend> map = null;
			if (count > 0) {
				listGroup = new ArrayList<AdapterModeMember>();
				for (int i = 0; i < count; i++) {
					Recommend mRecommend = listData.get(i);
					// Because 10 is even, modeIndex % 2 equals i % 2; otherwise modeIndex is only
					// logged.
					int modeIndex = i % 10;
					// A null entry still uses up its index: with [A, null, B, C], B replaces A
					// under memberMode1 and the row is {B, C}.
					if (mRecommend != null) {
						int offset = (modeIndex % 2);

						if (mAdapterModeMember == null) {
							// 每一个动态Bean
							map = new HashMap<String, Recommend>();
							mAdapterModeMember = new AdapterModeMember();

						}
						if (map != null) {
							//0和1
							if (offset == 0) {
								map
										.put("memberMode1",
												mRecommend);
							} else if (offset == 1) {
								map
										.put("memberMode2",
												mRecommend);
							}
						}
						if (Logger.DEBUG) {
							Logger.log("getYuanfen isRecUser = "
									+ mRecommend.getIsRecUser()
									+ ", i " + i + ", modeIndex " + modeIndex);

						}

						// Resetting both to null makes the next non-null item start a fresh row
						// and map.
						if (map != null && map.size() == 2) {
							mAdapterModeMember.setItemMap(map);
							listGroup.add(mAdapterModeMember);
							mAdapterModeMember = null;
							map = null;
						}
					}
				}

				listData.clear();
				listData = null;
			}
		}

	}

	public String getImgUrl() {
		if (!StringUtils.isEmpty(imgUrl)&&!imgUrl.trim().toLowerCase().startsWith("http://")&&!imgUrl.trim().toLowerCase().startsWith("https://")) {
			try {
				// The prefix is the value returned by resolveBaseUrl(). AppConfig.baseUrl is used
				// only if that call throws.
				imgUrl = YYApplication.getInstance().resolveBaseUrl() + "/" + imgUrl;
			} catch (Exception e) {
				imgUrl = AppConfig.baseUrl+"/"+imgUrl;
			}
		}

		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {

		this.imgUrl = imgUrl;
	}

	public boolean isLocalData() {
		return isLocalData;
	}

	public void setLocalData(boolean isLocalData) {
		this.isLocalData = isLocalData;
	}

	private static final long serialVersionUID = 7454621263994939883L;

}
