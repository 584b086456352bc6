package com.app.model.request;

/**
 * 上传分析日志
 */
public class AnalysisLogRequest {
}
