package com.app.model.request;

import com.app.model.Area;

/**
 * 缘分推荐
 */
public class GetYuanfenRequest {

    //所在地
    private Area area;
    //页码
    private int pageNum;
    //每页条数
    private int pageSize;
    //入口序号
    private int index;

    public GetYuanfenRequest(Area area, int pageNum, int pageSize) {
        this.area = area;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public GetYuanfenRequest(Area area, int pageNum, int pageSize, int index) {
        this.area = area;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.index = index;
    }

    public int getPageNum() {
        return pageNum;
    }
}
