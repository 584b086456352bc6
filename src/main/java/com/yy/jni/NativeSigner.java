package com.yy.jni;

/**
 * 本地库libyouyuan.so中的签名函数。JVM上没有该库时不加载，调用sign会抛出UnsatisfiedLinkError。
 */
public class NativeSigner {

    static {
        try {
            System.loadLibrary("youyuan");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 用会话id和时间戳计算签名
     */
    public static native String sign(String sessionId, String time);
}
