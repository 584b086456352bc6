package com.app.model.response;

/**
 * PK数据返回
 */
public class GetPkDataResponse {
}
