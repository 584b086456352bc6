package com.app.util.prefs;

import android.content.Context;

import com.app.YYApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 缘分推荐第一页数据的本地缓存文件（应用私有目录下），启动时先显示缓存再刷新
 */
public class MessageFile {

    private static final String FILE_NAME = "yuanfen_cache.json";

    private static File getFile(Context context) {
        return new File(context.getFilesDir(), FILE_NAME);
    }

    /** 读取缓存的json，没有时返回空串 */
    public static String readMessageFile(Context context) {
        File file = getFile(context);
        if (!file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    /** 覆盖保存缓存的json */
    public static boolean saveMessageFile(String json) throws IOException {
        File file = getFile(YYApplication.getInstance());
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, false);
            out.write(json.getBytes("UTF-8"));
            out.flush();
            return true;
        } finally {
            close(out);
        }
    }

    /** 删除缓存（换账号登录时） */
    public static boolean deleteMessageFile(Context context) {
        File file = getFile(context);
        return !file.exists() || file.delete();
    }

    /** 缓存保存的时间(毫秒)，没有缓存时为0 */
    public static long getMessageFileTime(Context context) {
        File file = getFile(context);
        return file.exists() ? file.lastModified() : 0;
    }

    public static long getRefreshTime(Context context) {
        return getMessageFileTime(context);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
