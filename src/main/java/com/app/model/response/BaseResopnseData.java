package com.app.model.response;

/**
 * 返回数据基类
 */
public class BaseResopnseData {
}
