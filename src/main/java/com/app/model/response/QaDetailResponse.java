package com.app.model.response;

/**
 * 问答详情返回
 */
public class QaDetailResponse {
}
