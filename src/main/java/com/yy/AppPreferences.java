/*
 * Wraps the application's default SharedPreferences behind one shared instance, with typed getters
 * and setters for each key. The setters use commit(), which writes synchronously and returns
 * whether it succeeded. Getters fall back to defaults when a key is absent: "" for strings, -1 for
 * ints, and false for most booleans. The exceptions are isStartFirst, isRingTone and
 * isNewMailVibrate, which default to true.
 */
package com.yy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    /**
     * Resolved lazily from BaseApplication on first use and shared by every instance.
     */
    private static Context appContext;

    //应用中的一些配置文件
    private static AppPreferences instance = null;

    /**
     * These strings are the names stored on disk; renaming one makes previously saved values
     * unreachable.
     */
    private final String sessionIdKey = "sessionid";
    private final String isAppCrashKey = "isAppCrash";
    private final String isStartFirstKey = "isStartFirst";
    private final String forkPidKey = "forkProcessPid";
    private final String ringToneKey = "ringTone";
    private final String newMailVibrateKey = "newMailVibrate";
    private final String uniqueIdKey = "uniqueId";
    private final String userTokenKey = "userToken";
    private final String userIdKey = "userId";
    private final String screenWidthKey = "screenWidth";
    private final String screenHeightKey = "screenHeight";
    private final String hasAlipayKey = "hasAlipay";
    private final String isRunningForegroundKey = "isRunningForeground";
    private final String tagGenderKey = "tag_gender";
    private final String openidThreeKey="openid_three";

    /**
     * Because every instance reads the same default preferences file, separately constructed
     * instances see the same data as the shared one.
     */
    public AppPreferences() {
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /**
     * BaseApplication must already exist on first access; afterwards the cached context is reused.
     */
    private Context getContext() {
        if (null == appContext) {
            appContext = BaseApplication.getInstance();
        }
        return appContext;
    }

    /**
     * Each setter gets a fresh editor, so a commit writes only that setter's own key.
     */
    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences() {
        // The preferences are looked up on every access rather than cached in a field.
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    public boolean setSessionId(String sessionId) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(sessionIdKey, sessionId);
        // commit() blocks until the value is written and returns false if the write fails.
        return editor.commit();
    }

    public String getSessionId() {
        // Returns "" when no session has been saved yet.
        return getPreferences().getString(sessionIdKey, "");
    }

    public boolean setUserToken(String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(userTokenKey, value);
        return editor.commit();
    }

    public String getUserToken() {
        return getPreferences().getString(userTokenKey, "");
    }

    public boolean isAppCrash() {
        return getPreferences().getBoolean(isAppCrashKey, false);
    }

    public boolean setAppCrash(boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(isAppCrashKey, value);
        return editor.commit();
    }

    public boolean isStartFirst() {
        // A fresh install reports true until setStartFirst(false) is committed.
        return getPreferences().getBoolean(isStartFirstKey, true);
    }

    public boolean setStartFirst(boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(isStartFirstKey, value);
        return editor.commit();
    }

    public int getForkProcessPid() {
        // Returns -1 when no PID has been stored; this class only reads this key and never writes
        // it.
        return getPreferences().getInt(forkPidKey, -1);
    }

    public boolean isRingTone() {
        // Returns false only if the preferences are null; an unset key otherwise yields true.
        boolean flag = false;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            flag = preferences.getBoolean(ringToneKey, true);
        }
        return flag;
    }

    public boolean isNewMailVibrate() {
        boolean flag = false;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            flag = preferences.getBoolean(newMailVibrateKey, true);
        }
        return flag;
    }

    public boolean isRunningForeground() {
        boolean flag = false;
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            flag = preferences.getBoolean(isRunningForegroundKey, false);
        }
        return flag;
    }

    public boolean setRunningForeground(boolean isRunningForeground) {
        boolean flag = false;
        SharedPreferences.Editor editor = getEditor();
        if (editor != null) {
            editor.putBoolean(isRunningForegroundKey, isRunningForeground);
            flag = editor.commit();
        }
        return flag;
    }

    public String getUniqueId() {
        // Returns "" both when the key is unset and when the preferences are null.
        String s = "";
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            s = preferences.getString(uniqueIdKey, "");
        }
        return s;
    }

    public boolean setUniqueId(String uniqueId) {
        boolean flag = false;
        SharedPreferences.Editor editor = getEditor();
        if (editor != null) {
            editor.putString(uniqueIdKey, uniqueId);
            flag = editor.commit();
        }
        return flag;
    }

    public boolean setUserId(String userId) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(userIdKey, userId);
        return editor.commit();
    }

    public String getUserId() {
        return getPreferences().getString(userIdKey, "");
    }

    public int getScreenWidth() {
        // -1 means no width has been recorded yet, and the same holds for height.
        return getPreferences().getInt(screenWidthKey, -1);
    }

    public boolean setScreenWidth(int width) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(screenWidthKey, width);
        return editor.commit();
    }

    public int getScreenHeight() {
        return getPreferences().getInt(screenHeightKey, -1);
    }

    public boolean setScreenHeight(int height) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(screenHeightKey, height);
        return editor.commit();
    }

    public boolean isHasAlipay() {
        // Reports false until setHasAlipay records a value.
        return getPreferences().getBoolean(hasAlipayKey, false);
    }

    public boolean setHasAlipay(boolean hasAlipay) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(hasAlipayKey, hasAlipay);
        return editor.commit();
    }

    /**
     * Uses a literal key rather than a field and has no getter here, so any reader must use the
     * same "ums_pre_time" string.
     */
    public boolean setUmsPreTime(String preTime) {
        boolean flag = false;
        SharedPreferences.Editor editor = getEditor();
        if (editor != null) {
            editor.putString("ums_pre_time", preTime);
            flag = editor.commit();
        }
        return flag;
    }


    public int getTagGender() {
        // Returns -1 when no gender tag has been stored.
        return getPreferences().getInt(tagGenderKey, -1);
    }

    public boolean setTagGender(int gender) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(tagGenderKey, gender);
        return editor.commit();
    }

}
