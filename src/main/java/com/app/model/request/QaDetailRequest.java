package com.app.model.request;

/**
 * 问答详情
 */
public class QaDetailRequest {
}
