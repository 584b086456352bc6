package com.app.model.response;

/**
 * 附近留言墙返回
 */
public class GetNearbyMsgwallResponse {
}
