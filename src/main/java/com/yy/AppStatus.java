package com.yy;

/**
 * 应用运行状态（崩溃标记、守护子进程），保存在AppPreferences中
 */
public class AppStatus {
    private static AppStatus instance;

    public static synchronized AppStatus getInstance() {
        if (instance == null) {
            instance = new AppStatus();
        }
        return instance;
    }

    public void setCrashed(boolean crashed) {
        AppPreferences.getInstance().setAppCrash(crashed);
    }

    /**
     * 守护子进程的pid，没有时为-1
     */
    public int getForkPid() {
        return AppPreferences.getInstance().getForkProcessPid();
    }
}
