package com.yy.util.device;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.yy.BaseApplication;
import com.yy.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件与存储目录工具。
 * 应用目录（图片、背景图、语音等都在其下）在有外部存储时为应用的外部文件目录，否则为内部文件目录。
 */
public class FileUtils {
    private static final String VOICE_SUFFIX = ".amr";

    // ------------------------------ 目录 ------------------------------

    private static File mkdirs(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 应用的根目录
     */
    public static File getRootDir(Context context) {
        File dir = null;
        if (isSdCardMounted()) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return mkdirs(dir);
    }

    public static File getAppDir(Context context) {
        return getRootDir(context);
    }

    public static File getStorageDir(Context context) {
        return getRootDir(context);
    }

    public static String getStoragePath(Context context) {
        return getRootDir(context).getAbsolutePath();
    }

    /**
     * 缓存的图片（欢迎页、背景图）所在目录
     */
    public static File getImageDir(Context context) {
        return getRootDir(context);
    }

    public static File getCacheDir(Context context) {
        File dir = null;
        if (isSdCardMounted()) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return mkdirs(dir);
    }

    public static File getDiskCacheDir(Context context) {
        return getCacheDir(context);
    }

    public static File getDownloadDir(Context context) {
        return mkdirs(new File(getRootDir(context), "download"));
    }

    /**
     * 建好应用用到的目录
     */
    public static void initDirs(Context context) {
        getRootDir(context);
        getCacheDir(context);
        getDownloadDir(context);
    }

    /**
     * 在目录下找文件：name的文件存在时返回它，否则返回目录下以name开头的第一个文件，都没有时返回拼接的路径
     */
    public static String joinPath(String dir, String name) {
        String fileName = name.startsWith(File.separator) ? name.substring(1) : name;
        File file = new File(dir, fileName);
        if (!file.exists()) {
            File[] files = new File(dir).listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile() && f.getName().startsWith(fileName)) {
                        return f.getAbsolutePath();
                    }
                }
            }
        }
        return file.getAbsolutePath();
    }

    // ------------------------------ 存储状态 ------------------------------

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardAvailable() {
        return isSdCardMounted();
    }

    /**
     * 文件所在分区的可用空间（字节）
     */
    public static long getAvailableSize(File file) {
        File dir = file.isDirectory() ? file : file.getParentFile();
        if (dir == null || !dir.exists()) {
            return 0;
        }
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBytes();
    }

    /**
     * 文件或目录的总大小（字节）
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    // ------------------------------ 文件名 ------------------------------

    /**
     * 地址或路径中的文件名（不含参数）
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    public static String getFileKey(String url) {
        return getFileName(url);
    }

    /**
     * 扩展名（不含"."），没有时为空串
     */
    public static String getFileSuffix(String path) {
        String name = getFileName(path);
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    public static String getFileType(String path) {
        return getFileSuffix(path);
    }

    // ------------------------------ 删除与写入 ------------------------------

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /**
     * 移除旧文件：first为目录时删除其中名字以second开头的文件；
     * first为文件时把它移到second（替换second处的旧文件）。
     */
    public static boolean removeFile(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        File from = new File(first);
        if (from.isDirectory()) {
            boolean removed = false;
            File[] files = from.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile() && f.getName().startsWith(second)) {
                        removed |= f.delete();
                    }
                }
            }
            return removed;
        }
        if (!from.exists()) {
            return false;
        }
        File to = new File(second);
        if (to.exists()) {
            to.delete();
        }
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return from.renameTo(to);
    }

    /**
     * 删除应用目录下缓存的语音文件
     */
    public static boolean clearVoiceCache() {
        return deleteVoiceFiles(getRootDir(BaseApplication.getInstance()));
    }

    private static boolean deleteVoiceFiles(File dir) {
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    ok &= deleteVoiceFiles(f);
                } else if (f.getName().endsWith(VOICE_SUFFIX)) {
                    ok &= f.delete();
                }
            }
        }
        return ok;
    }

    /**
     * 调试模式下把日志追加到缓存目录的log.txt
     */
    public static void writeLog(String msg) {
        if (!Logger.DEBUG || BaseApplication.getInstance() == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        writeLog(time + " " + msg + "\n", new File(getCacheDir(BaseApplication.getInstance()), "log.txt").getPath(), true);
    }

    /**
     * 把内容写入文件
     *
     * @param append 是否追加到文件末尾
     */
    public static boolean writeLog(String content, String path, boolean append) {
        FileWriter writer = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            writer = new FileWriter(file, append);
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
