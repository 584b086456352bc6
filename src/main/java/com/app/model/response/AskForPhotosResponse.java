package com.app.model.response;

/**
 * 索要照片返回
 */
public class AskForPhotosResponse {
}
