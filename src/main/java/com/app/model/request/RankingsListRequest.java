package com.app.model.request;

/**
 * 排行榜
 */
public class RankingsListRequest {
}
