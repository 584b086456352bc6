package com.app.model.request;

/**
 * 轮询赞
 */
public class LoopPraiseRequest {
}
