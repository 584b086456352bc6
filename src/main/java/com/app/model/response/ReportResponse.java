package com.app.model.response;

/**
 * 举报返回
 */
public class ReportResponse {
}
