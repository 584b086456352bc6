package com.wbtech.ums;

import android.content.Context;

/**
 * Stand-in for the Cobub Razor analytics SDK (com.wbtech.ums, not served by any registry), under the obfuscated name (com.wbtech.ums.a, renamed a_2 by the decompiler) that parts of
 * the app call: the same agent as UmsAgent; each method says which UmsAgent call it is.
 */
public class a_2 {

    /** a(Context, channelId, appId, version, fid, debug, releaseChannel) = init */
    public static void a(Context context, String channelId, String appId, String version, String fid,
                         boolean debug, String releaseChannel) {
        UmsAgent.init(context, channelId, appId, version, fid, debug, releaseChannel);
    }

    /** a(Context) = postClientData：启动时记录设备与应用信息 */
    public static void a(Context context) {
        UmsAgent.postClientData(context);
    }

    /** a(Context, String) = onEvent */
    public static void a(Context context, String eventId) {
        UmsAgent.onEvent(context, eventId);
    }

    /** a(Context, String, String) = onEventWithLabel */
    public static void a(Context context, String eventId, String label) {
        UmsAgent.onEventWithLabel(context, eventId, label);
    }

    /** a(Context, Object) = onResume */
    public static void a(Context context, Object page) {
        UmsAgent.onResume(context, page);
    }

    /** a(Context, Throwable) = onError：记录崩溃 */
    public static void a(Context context, Throwable error) {
        UmsAgent.onError(context, error);
    }

    /** a(Context, int) = 更新用户的付费状态 */
    public static void a(Context context, int isPay) {
        UmsAgent.setPay(isPay);
    }

    /** a(Context, isRegist, regTime, gender, uid, isPay) = bindUserInfo */
    public static void a(Context context, boolean isRegist, String regTime, int gender, String uid, int isPay) {
        UmsAgent.bindUserInfo(context, isRegist, regTime, gender, uid, isPay);
    }

    /** a() = getPageId */
    public static String a() {
        return UmsAgent.getPageId();
    }

    /** b(Context) = onPause */
    public static void b(Context context) {
        UmsAgent.onPause(context);
    }

    /** b(Context, String) = onViewEvent */
    public static void b(Context context, String eventId) {
        UmsAgent.onViewEvent(context, eventId);
    }

    /** c(Context, String, String) = onEventWithJson */
    public static void c(Context context, String eventId, String json) {
        UmsAgent.onEventWithJson(context, eventId, json);
    }

    /** d(Context, String, String) = onUserEvent */
    public static void d(Context context, String targetUserId, String eventId) {
        UmsAgent.onUserEvent(context, targetUserId, eventId);
    }

    /** g() = 上一次会话的时间 */
    public static String g() {
        return UmsAgent.getSessionTime();
    }

    /** g(String) = 记下本次会话的时间 */
    public static void g(String time) {
        UmsAgent.setSessionTime(time);
    }
}
