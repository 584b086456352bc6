package com.yy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * 退出应用：回到桌面，结束当前页面并结束进程，下次打开时应用重新启动
 */
public class RestartHelper {
    private final Context context;

    public RestartHelper(Context context) {
        this.context = context;
    }

    /**
     * @param className 发起退出的页面，记入日志
     */
    public void restart(String className) {
        if (Logger.DEBUG) {
            Logger.debug("RestartHelper", "exit from " + className);
        }
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Process.killProcess(Process.myPid());
    }
}
