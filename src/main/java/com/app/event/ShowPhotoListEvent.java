package com.app.event;

/**
 * 跳转到我的相册展示页面
 */

public class ShowPhotoListEvent {
}
