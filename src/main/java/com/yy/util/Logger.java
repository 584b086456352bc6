package com.yy.util;

import android.util.Log;

import com.yy.BaseApplication;

/**
 * 日志工具。开关取应用的日志开关（BaseApplication.isLogEnabled），应用未创建时关闭；
 * 以下几个开关同值，调用方按习惯使用其中之一，输出前先判断开关。
 */
public class Logger {
    private static final String DEFAULT_TAG = "YY";

    public static final boolean DEBUG = readDebugFlag();
    public static final boolean enabled = DEBUG;
    public static final boolean ENABLED = DEBUG;
    public static final boolean isDebug = DEBUG;
    public static final boolean debugEnabled = DEBUG;
    public static final boolean LOG_ENABLED = DEBUG;
    public static final boolean debug = DEBUG;

    private static boolean readDebugFlag() {
        try {
            BaseApplication app = BaseApplication.getInstance();
            return app != null && app.isLogEnabled();
        } catch (Throwable e) {
            return false;
        }
    }

    private static void write(int priority, String tag, Object msg) {
        if (!DEBUG) {
            return;
        }
        if (msg instanceof Throwable) {
            Log.println(priority, tag, Log.getStackTraceString((Throwable) msg));
        } else {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debugLog(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debugLog(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logDebug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void log(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void log(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logTag(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logTag(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logTagged(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logTagged(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void printTag(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void printTag(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void print(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void print(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logList(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logList(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logObject(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logObject(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void trace(Object msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void trace(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void i(Object msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(Object msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void infoWithTag(Object msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void infoWithTag(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(Object msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void logInfo(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void notice(Object msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void notice(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void verbose(Object msg) {
        write(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void verbose(String tag, Object msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void logVerbose(Object msg) {
        write(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void logVerbose(String tag, Object msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void warn(Object msg) {
        write(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void warn(String tag, Object msg) {
        write(Log.WARN, tag, msg);
    }

    public static void logWarn(Object msg) {
        write(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void logWarn(String tag, Object msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(Object msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void error(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(Object msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void logError(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logException(Object msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void logException(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }
}
