package com.app.model.response;

/**
 * 排行榜返回
 */
public class RankingsListResponse {
}
