package com.app.model.request;

/**
 * 说说列表
 */
public class GetTweetListRequest {

    //性别类型
    private int sexType;
    //分页标记(最后一条说说ID)
    private String mark;
    //话题ID
    private String topicId;
    //省份ID
    private int provinceId;

    public GetTweetListRequest(int sexType, String mark, String topicId, int provinceId) {
        this.sexType = sexType;
        this.mark = mark;
        this.topicId = topicId;
        this.provinceId = provinceId;
    }

    /**
     * 分页标记为数字ID时
     */
    public GetTweetListRequest(int sexType, long mark, String topicId, int provinceId) {
        this(sexType, String.valueOf(mark), topicId, provinceId);
    }
}
