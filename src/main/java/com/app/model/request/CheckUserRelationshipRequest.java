package com.app.model.request;

/**
 * 查询用户关系
 */
public class CheckUserRelationshipRequest {
}
