/*
 * Installs itself as the process-wide handler for uncaught exceptions and turns any crash into a
 * controlled shutdown. On a crash it reports the error to UmsAgent, writes the stack traces to a
 * timestamped file in the cache directory, shows an error toast and marks AppStatus as crashed.
 * After a two-second pause it kills any recorded forked process, saves the application data,
 * clears notifications and ends its own process. init must be called with a Context first, because
 * that context feeds the log path, the data saver and the notification service.
 */
package com.yy.util.crash;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.wbtech.ums.UmsAgent;
import com.yy.AppStatus;
import com.yy.BaseApplication;
import com.yy.R;
import com.yy.util.AppDataSaver;
import com.yy.util.Logger;
import com.yy.util.ToastUtil;
import com.yy.util.device.FileUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {

    }

    /**
     * Creates the shared handler lazily on the first call and returns the same object afterwards.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Keeps the previous default handler before replacing it, so the existing handler can still be
     * reached from uncaughtException.
     */
    public void init(Context ctx) {
        context = ctx;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        //打印调用栈
        if (Logger.DEBUG) {
            ex.printStackTrace();
        }

        UmsAgent.onError(context, ex);

        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The pause gives the toast thread time to display its message before the process
                // is killed.
                Thread.sleep(2000);
            } catch (InterruptedException e1) {
                if (Logger.DEBUG) {
                    e1.printStackTrace();
                }
            }
            exitApp();
        }
    }

    /**
     * 自定义错误处理
     *
     * @param ex 未捕获的异常
     * @return 始终返回true
     */
    private boolean handleException(Throwable ex) {
        if (ex != null) {
            String msg = ex.getLocalizedMessage();
            if (Logger.DEBUG) {
                Logger.log("exception >>>>>>>" + msg);
            }
            if (context != null) {
            }
            saveCrashLog(ex);
            // The toast runs on a new thread that prepares its own Looper, because the crashing
            // thread may be the main thread and cannot be relied on to show it.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Looper.prepare();
                        ToastUtil.showToast(R.string.str_application_error);
                        Looper.loop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (java.lang.NoSuchMethodError e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            AppStatus.getInstance().setCrashed(true);
            return true;
        }

        return true;
    }

    private String saveCrashLog(Throwable ex) {
        StringWriter strWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(strWriter);
        // The exception and each cause along its chain are printed into one buffer, so the saved
        // log holds the whole chain.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // The file name is the current time in milliseconds plus ".cr", and false is passed as the
        // last argument of writeLog.
        FileUtils.writeLog(strWriter.toString(), FileUtils.getCacheDir(context) + "/" + System.currentTimeMillis() + ".cr", false);
        return null;
    }

    /**
     * 杀死应用
     */
    private void exitApp() {
        AppStatus p = AppStatus.getInstance();
        if (Logger.DEBUG) {
            Logger.log("fork子进程id：" + p.getForkPid() + ",myPid " + Process.myPid());
        }
        // A fork pid of -1 or lower means no forked process was recorded, so nothing besides this
        // process is killed.
        if (p.getForkPid() > -1) {
            Process.killProcess(p.getForkPid());
        }
        // Application data is saved before the kill, since nothing runs after killProcess.
        new AppDataSaver(context).save(BaseApplication.getInstance().getAppData());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

}
