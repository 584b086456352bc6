package com.app.model.request;

/**
 * 索要照片
 */
public class AskForPhotosRequest {
}
