package com.yy.util.device;

/**
 * 外部存储上的目录（相对外部存储根目录）
 */
public class StoragePaths {
    /**
     * 应用目录，内部存储空间不足时数据库放在这里
     */
    public static String appDir = "/yyhl/db";
}
