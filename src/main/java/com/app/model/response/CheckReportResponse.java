package com.app.model.response;

/**
 * 查询举报返回
 */
public class CheckReportResponse {

    private String reportUrl;// 举报页面地址

    public String getReportUrl() {
        return reportUrl;
    }
}
