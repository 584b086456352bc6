/*
 * Downloads the file at a URL from the start intent into the app cache directory, showing progress
 * in one ongoing notification. When the download finishes, an .apk goes to the package installer
 * and a .pdf to a viewer, and then the service stops itself. onCreate builds the notification
 * once. onStartCommand stores the url and resume flag in fields and calls startDownload, whose
 * listener callbacks update and cancel that shared notification. The callbacks read the url field,
 * so a later start command changes what a running download does on completion.
 */
package com.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.app.AppResourceIds;
import com.app.net.ApiClient;
import com.app.util.ToastUtil;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

import java.io.File;
import java.io.IOException;

public class DownloadService extends Service {

    private NotificationManager notificationManager;
    private Notification notification;
    private String url;
    /**
     * Replaced on each start by the "isResume" extra, which also defaults to true.
     */
    private boolean resume = true;
    /**
     * Fixed id, so every update and cancel targets the same notification, even across several
     * downloads.
     */
    private int notificationId = 123456;
    private int progress = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    //在此方法中获取系统的NOTIFICATION_SERVICE服务，并初始化
    //notification、notificationManager、notification.contentView

    @Override
    public void onCreate() {
        Logger.logTagged("<----- 创建一个新服务 ----->" , "<----- 创建一个新服务 ----->");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification = new Notification(android.R.drawable.stat_sys_download, "", System.currentTimeMillis());
        // An ongoing notification cannot be swiped away; it stays until cancel is called in one of
        // the listener callbacks.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        notification.contentView = new RemoteViews(getPackageName(), AppResourceIds.Layout.download_noti);
        try {
            notification.contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The maximum of 100 lets every later progress value be a whole percent.
        notification.contentView.setProgressBar(AppResourceIds.Id.notificationProgress, 100, 0, false);
    }

    private void openPdf(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/pdf");
        startActivity(intent);
    }

    private void installApk(File file) {
        Uri uri = Uri.fromFile(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    private void startDownload() {
        String cacheFile = FileUtils.getCacheDir(this).getAbsolutePath();
        final String fileName = FileUtils.getFileName(url);

        // A URL without a file name starts nothing: no notification is shown and the service is
        // not stopped.
        if (!StringUtils.isEmpty(fileName)) {
            final File file = new File(cacheFile, fileName);

            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Makes the cached file readable by other apps, which open it through a plain file
            // Uri. The process is started but not waited for.
            String[] command = {"chmod", "644", file.getPath()};
            ProcessBuilder builder = new ProcessBuilder(command);
            try {
                builder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Size of any partial file already in the cache, so it is 0 for a fresh download.
            long diskCacheSize = FileUtils.getFolderSize(file);
            if (Logger.enabled) {
                Logger.logTagged("getPath ===>" + file.getPath() + "diskCacheSize =============== " + diskCacheSize + "=" + FileUtils.formatSize(diskCacheSize) + ", 是否断点续传 " + resume);
            }
            // Whole megabytes already on disk pick the failure text: 6,291,456 bytes gives 6,
            // which is over 5, so "下载失败" (download failed) is shown; 3 MB or less gives "空间不足"
            // (not enough space).
            final long sizeMb = diskCacheSize / 1024 / 1024;
            ApiClient.getInstance().enqueueRequest(url, null, file.getAbsolutePath(), resume, 1000, new ResponseListener() {
                @Override
                public void onSuccess(String url, Object responseMsg) {
                    if (responseMsg instanceof File) {
                        notification.contentView.setTextViewText(AppResourceIds.Id.notificationPercent, "100%");
                        notification.contentView.setTextViewText(AppResourceIds.Id.notificationTitle, fileName);
                        try {
                            // The type is chosen from the URL suffix, not the saved file. ".apk"
                            // must be lower case, while ".pdf" and ".PDF" both match. Any other
                            // suffix just clears the notification.
                            if (DownloadService.this.url.endsWith(".apk")) {
                                installApk((File) responseMsg);
                            } else if (DownloadService.this.url.endsWith(".pdf") || DownloadService.this.url.endsWith(".PDF")) {
                                openPdf((File) responseMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notificationManager.cancel(notificationId);
                        stopSelf();
                    } else {
                        notificationManager.cancel(notificationId);
                        ToastUtil.show(sizeMb > 5 ? "下载失败" : "空间不足");
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(String url, Throwable throwable, int errorCode, String errorMsg) {
                    // Status 416 (HTTP Range Not Satisfiable) leaves the notification showing and
                    // the service running.
                    if (errorCode != 416) {
                        notificationManager.cancel(notificationId);
                        ToastUtil.show(sizeMb > 5 ? "下载失败" : "空间不足");
                        stopSelf();
                    }
                }

                @Override
                public void onLoading(String url, long total, long current) {
                    if (Logger.enabled) {
                        Logger.logDebug("download =onLoading== 下载进度：" + current + "/" + total);
                    }
                    // Percent is computed in long arithmetic before the cast: current 512 of total
                    // 2048 gives 51200 / 2048 = 25.
                    notification.contentView.setTextViewText(AppResourceIds.Id.notificationPercent, ((current * 100) / total) + "%");
                    notification.contentView.setProgressBar(AppResourceIds.Id.notificationProgress, 100, (int) (current * 100 / total), false);
                    notificationManager.notify(notificationId, notification);
                }

                @Override
                public void onResponeStart(String url) {
                    // First notify call, which makes the notification visible once the response
                    // begins.
                    notificationManager.notify(notificationId, notification);
                }
            });
        }
    }

    //读取下载地址和是否断点续传，然后开始下载
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // After the system restarts this sticky service, the intent can be null. The resulting
        // exception is caught here, and the handler clears every notification of this app.
        try {
            url = intent.getStringExtra("url");
            resume = intent.getBooleanExtra("isResume", true);
            if (Logger.enabled) {
                Logger.logInfo("onStartCommand download url " + url);
            }
            ToastUtil.show("正在下载，安装包");
            startDownload();
        } catch (Exception e) {
            Logger.logTagged("<----- 强制关闭进程，系统尝试重启服务,Intent为空  ---->", e.toString());
            notificationManager.cancelAll();
            e.printStackTrace();
        }

        // Asks the system to recreate the service if its process is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.logTagged("<------ 下载服务停止 ----->" , "<------ 下载服务停止 ----->");
    }
}
