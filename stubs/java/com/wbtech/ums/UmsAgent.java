package com.wbtech.ums;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.wbtech.ums.common.UmsConfig;
import com.wbtech.ums.upload.EventFileWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the Cobub Razor analytics SDK (com.wbtech.ums, not served by any registry): the agent. Every event is recorded as one JSON line (event id, page, time, user and the
 * event's label or parameters) and appended by the SDK's EventFileWriter (in the tree) to
 * &lt;external files dir&gt;/ums/events.log when external storage is mounted and writable; the
 * SDK's sender then finds no analytics server, so the lines stay there. The agent also keeps the
 * page in front (onResume/onPause), which the app reads as the "from" of the screens it opens.
 */
public class UmsAgent {

    private static String pageId = "";
    private static String sessionTime = "";
    private static String appKey;
    private static String channel;
    private static String appVersion;
    private static String userId = "";
    private static int userGender;
    private static int userPay;
    private static String userRegTime = "";
    private static boolean userRegistered;

    public static void init(Context context, String channelId, String appId, String version, String fid,
                            boolean debug, String releaseChannel) {
        appKey = appId;
        channel = channelId + "/" + fid + "/" + releaseChannel;
        appVersion = version;
        UmsConfig.debugEnabled = debug;
    }

    public static void onEvent(Context context, String eventId) {
        record(context, "event", eventId, null, null);
    }

    /** 按钮点击事件 */
    public static void onCBtn(Context context, String eventId) {
        record(context, "click", eventId, null, null);
    }

    public static void recordEvent(Context context, String eventId) {
        record(context, "event", eventId, null, null);
    }

    public static void onViewEvent(Context context, String eventId) {
        record(context, "view", eventId, null, null);
    }

    public static void onEventWithLabel(Context context, String eventId, String label) {
        record(context, "event", eventId, label, null);
    }

    public static void onEventWithJson(Context context, String eventId, String json) {
        record(context, "event", eventId, null, json);
    }

    public static void onEventWithParams(Context context, String eventId, String json) {
        record(context, "event", eventId, null, json);
    }

    /** 与某个用户有关的事件，label 为该用户的 id */
    public static void onEventWithId(Context context, String targetUserId, String eventId) {
        record(context, "event", eventId, targetUserId, null);
    }

    public static void onUserEvent(Context context, String targetUserId, String eventId) {
        record(context, "event", eventId, targetUserId, null);
    }

    /** 进入页面：page 为 Activity 或 Fragment */
    public static void onResume(Context context, Object page) {
        pageId = page == null ? "" : page.getClass().getSimpleName();
        record(context, "enter", pageId, null, null);
    }

    /** 离开当前页面 */
    public static void onPause(Context context) {
        record(context, "leave", pageId, null, null);
    }

    public static String getPageId() {
        return pageId;
    }

    public static String getFrom() {
        return pageId;
    }

    public static void bindUserInfo(Context context, boolean isRegist, String regTime, int gender,
                                    String uid, int isPay) {
        userRegistered = isRegist;
        userRegTime = regTime == null ? "" : regTime;
        userGender = gender;
        userId = uid == null ? "" : uid;
        userPay = isPay;
    }

    public static void setPay(int isPay) {
        userPay = isPay;
    }

    /** 退出登录：解除用户 */
    public static void unbindUserInfo() {
        bindUserInfo(null, false, "", 0, "", 0);
    }

    /** 上一次会话的时间 */
    public static String getSessionTime() {
        return sessionTime;
    }

    public static void setSessionTime(String time) {
        sessionTime = time == null ? "" : time;
    }

    /** 启动时记录设备与应用信息 */
    public static void postClientData(Context context) {
        record(context, "client", Build.MODEL, Build.VERSION.RELEASE + "/" + appVersion, null);
    }

    public static void onError(Context context, Throwable error) {
        record(context, "error", error.getClass().getName(), String.valueOf(error.getMessage()), null);
    }

    /** 当前时间，格式 yyyy-MM-dd HH:mm:ss */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static void record(Context context, String type, String eventId, String label, String json) {
        if (context == null) {
            return;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return;
        }
        JSONObject line = new JSONObject();
        try {
            line.put("type", type);
            line.put("event_identifier", eventId);
            line.put("activity", pageId);
            line.put("time", now());
            line.put("appkey", appKey);
            line.put("channel", channel);
            line.put("version", appVersion);
            line.put("uid", userId);
            line.put("gender", userGender);
            line.put("ispay", userPay);
            line.put("regtime", userRegTime);
            line.put("isreg", userRegistered);
            if (label != null) {
                line.put("label", label);
            }
            if (json != null) {
                line.put("json", json);
            }
        } catch (JSONException e) {
            Log.w("UmsAgent", e);
            return;
        }
        ArrayList<String> lines = new ArrayList<String>();
        lines.add(line.toString());
        new EventFileWriter(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                new File(new File(dir, "ums"), "events.log").getAbsolutePath(), lines).start();
    }
}
