package com.yy.util.db;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * 单个小型数据库（如账户库）的存取，建在DbManager之上；各操作互斥，remove关闭数据库时不会有其他线程正在读写
 */
public class DbStore {
    private final Context context;
    private final String dir;
    private final String dbName;
    private final boolean debug;
    private DbManager db;

    private DbStore(Context context, String dir, String dbName, boolean debug) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dir = dir;
        this.dbName = dbName;
        this.debug = debug;
    }

    /**
     * 打开指定目录下的数据库
     */
    public static DbStore openInDir(Context context, String dir, String dbName, boolean debug) {
        return new DbStore(context, dir, dbName, debug);
    }

    /**
     * 打开应用数据库目录下的数据库
     */
    public static DbStore open(Context context, String dbName) {
        return new DbStore(context, null, dbName, false);
    }

    private synchronized DbManager db() {
        if (db == null) {
            String dbDir = dir != null ? dir : context.getDatabasePath(dbName).getParent();
            db = DbManager.create(context, dbDir, dbName, debug, 1, null);
        }
        return db;
    }

    public String getPath() {
        return db().getDbPath();
    }

    /**
     * 保存对象，主键为id的记录已存在时更新
     */
    public synchronized void save(Object entity, Object id, Class<?> clazz) {
        db().saveOrUpdate(entity, id, clazz);
    }

    /**
     * 全部记录
     *
     * @param orderBy 排序，如"time desc"
     */
    public synchronized <T> List<T> queryAll(Class<T> clazz, String orderBy) {
        return db().findAllByWhere(clazz, orderBy == null ? null : "1=1 ORDER BY " + orderBy);
    }

    public synchronized void delete(Class<?> clazz, Object id) {
        db().deleteById(clazz, id);
    }

    /**
     * 删除与本库同目录、名为name的数据库文件；name为本库的文件名时清空本库
     *
     * @return 是否删除了文件
     */
    public synchronized boolean remove(String name) {
        if (name == null) {
            return false;
        }
        File file = new File(new File(getPath()).getParentFile(), name);
        if (!file.exists()) {
            return false;
        }
        if (name.equals(dbName) && db != null) {
            db.closeDb(dbName);
            db = null;
        }
        boolean deleted = file.delete();
        new File(file.getPath() + "-journal").delete();
        return deleted;
    }
}
