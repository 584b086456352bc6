package com.app.service;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务，YYApplication初始化个推时指定，由个推SDK在本应用进程中运行
 */
public class DemoPushService extends PushService {
}
