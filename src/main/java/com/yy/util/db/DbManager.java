package com.yy.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.util.Logger;
import com.yy.util.db.model.DbModel;
import com.yy.util.db.table.TableInfo;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 简单的SQLite对象映射：实体类的字段即表的列（见TableInfo），表在第一次使用时创建。
 * 同一数据库文件只打开一次。
 */
public class DbManager {
    private static final Map<String, DbManager> managers = new HashMap<String, DbManager>();

    private final String dbPath;
    private final SQLiteOpenHelper helper;
    private final boolean debug;
    private final Set<String> checkedTables = new HashSet<String>();

    /**
     * 数据库版本变化时的回调；不设置时删除所有表
     */
    public interface DbUpgradeListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    /**
     * 打开应用数据库目录下的数据库
     */
    public static DbManager create(Context context, String dbName, boolean debug, int version,
                                   DbUpgradeListener listener) {
        return create(context, context.getDatabasePath(dbName).getParent(), dbName, debug, version, listener);
    }

    /**
     * 打开指定目录下的数据库
     */
    public static synchronized DbManager create(Context context, String dir, String dbName, boolean debug,
                                                int version, DbUpgradeListener listener) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        String path = new File(dirFile, dbName).getAbsolutePath();
        DbManager manager = managers.get(path);
        if (manager == null) {
            manager = new DbManager(context, path, debug, version, listener);
            managers.put(path, manager);
        }
        return manager;
    }

    private DbManager(Context context, String path, boolean debug, int version, final DbUpgradeListener listener) {
        this.dbPath = path;
        this.debug = debug;
        this.helper = new SQLiteOpenHelper(context, path, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, newVersion);
                } else {
                    dropTables(db);
                }
            }
        };
    }

    private static void dropTables(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        List<String> names = new ArrayList<String>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        for (String name : names) {
            db.execSQL("DROP TABLE IF EXISTS \"" + name + "\"");
        }
    }

    public String getDbPath() {
        return dbPath;
    }

    /**
     * 关闭名为dbName的数据库
     */
    public void closeDb(String dbName) {
        synchronized (DbManager.class) {
            Iterator<Map.Entry<String, DbManager>> it = managers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, DbManager> entry = it.next();
                String name = new File(entry.getKey()).getName();
                if (dbName != null && (name.equals(dbName) || name.equals(dbName + ".db"))) {
                    entry.getValue().helper.close();
                    it.remove();
                }
            }
        }
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    private void debugSql(String sql) {
        if (debug && Logger.DEBUG) {
            Logger.debug("DbManager", sql);
        }
    }

    // ------------------------------ 表 ------------------------------

    /**
     * 实体的表不存在时创建
     */
    private synchronized TableInfo table(Class<?> clazz) {
        TableInfo info = TableInfo.get(clazz);
        if (!checkedTables.contains(info.getTableName())) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(info.getTableName()).append("\" (");
            boolean first = true;
            for (Field field : info.getFields()) {
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                sql.append('"').append(info.getColumn(field)).append("\" ").append(sqlType(field.getType()));
                if (field == info.getIdField()) {
                    sql.append(isIntegral(field.getType()) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            sql.append(")");
            debugSql(sql.toString());
            db().execSQL(sql.toString());
            checkedTables.add(info.getTableName());
        }
        return info;
    }

    private static boolean isIntegral(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    // ------------------------------ 写入 ------------------------------

    private static Object readField(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private ContentValues toValues(TableInfo info, Object entity) {
        ContentValues values = new ContentValues();
        for (Field field : info.getFields()) {
            Object value = readField(field, entity);
            String column = info.getColumn(field);
            if (field == info.getIdField() && isIntegral(field.getType())
                    && (value == null || ((Number) value).longValue() == 0)) {
                // 整数主键为0时由数据库自增
                continue;
            }
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            } else if (value instanceof Double || value instanceof Float) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else {
                values.put(column, value.toString());
            }
        }
        return values;
    }

    /**
     * 主键为id的行存在时用entity更新该行，否则插入entity
     */
    public void saveOrUpdate(Object entity, Object id, Class<?> clazz) {
        TableInfo info = table(clazz);
        if (id != null && info.getIdField() != null && exists(info, id)) {
            db().update("\"" + info.getTableName() + "\"", toValues(info, entity),
                    "\"" + info.getIdColumn() + "\"=?", new String[]{String.valueOf(id)});
        } else {
            db().insertWithOnConflict("\"" + info.getTableName() + "\"", null, toValues(info, entity),
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * 按实体的主键更新
     */
    public void update(Object entity) {
        TableInfo info = table(entity.getClass());
        if (info.getIdField() == null) {
            return;
        }
        Object id = readField(info.getIdField(), entity);
        db().update("\"" + info.getTableName() + "\"", toValues(info, entity),
                "\"" + info.getIdColumn() + "\"=?", new String[]{String.valueOf(id)});
    }

    private boolean exists(TableInfo info, Object id) {
        Cursor cursor = db().rawQuery("SELECT 1 FROM \"" + info.getTableName() + "\" WHERE \""
                + info.getIdColumn() + "\"=?", new String[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void deleteById(Class<?> clazz, Object id) {
        TableInfo info = table(clazz);
        db().delete("\"" + info.getTableName() + "\"", "\"" + info.getIdColumn() + "\"=?",
                new String[]{String.valueOf(id)});
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        TableInfo info = table(clazz);
        execSql("DELETE FROM \"" + info.getTableName() + "\"" + (where == null ? "" : " WHERE " + where));
    }

    public void deleteAll(Class<?> clazz) {
        deleteByWhere(clazz, null);
    }

    /**
     * 执行SQL，出错时记录日志
     */
    public void execSql(String sql) {
        debugSql(sql);
        try {
            db().execSQL(sql);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    // ------------------------------ 查询 ------------------------------

    public <T> T findById(Object id, Class<T> clazz) {
        TableInfo info = table(clazz);
        if (id == null || info.getIdField() == null) {
            return null;
        }
        List<T> list = query(clazz, "SELECT * FROM \"" + info.getTableName() + "\" WHERE \""
                + info.getIdColumn() + "\"=?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        TableInfo info = table(clazz);
        return query(clazz, "SELECT * FROM \"" + info.getTableName() + "\"" + (where == null ? "" : " WHERE " + where), null);
    }

    public <T> List<T> findAllBySql(Class<T> clazz, String sql) {
        table(clazz);
        return query(clazz, sql, null);
    }

    /**
     * 查询的第一行，没有结果或出错时为null
     */
    public DbModel findDbModelBySql(String sql) {
        debugSql(sql);
        Cursor cursor = null;
        try {
            cursor = db().rawQuery(sql, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            DbModel model = new DbModel();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                model.set(cursor.getColumnName(i), cellValue(cursor, i));
            }
            return model;
        } catch (SQLException e) {
            Logger.logException(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static Object cellValue(Cursor cursor, int i) {
        switch (cursor.getType(i)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(i);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(i);
            case Cursor.FIELD_TYPE_NULL:
                return null;
            default:
                return cursor.getString(i);
        }
    }

    private <T> List<T> query(Class<T> clazz, String sql, String[] args) {
        debugSql(sql);
        List<T> list = new ArrayList<T>();
        TableInfo info = TableInfo.get(clazz);
        Cursor cursor = null;
        try {
            cursor = db().rawQuery(sql, args);
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = info.columnOf(cursor.getColumnName(i));
                    if (field != null && !cursor.isNull(i)) {
                        field.set(entity, convert(cursor, i, field.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (SQLException e) {
            Logger.logException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private static Object convert(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(i);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(i);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(i) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(i);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(i);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(i);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(i);
        } else if (Date.class.isAssignableFrom(type)) {
            return new Date(cursor.getLong(i));
        }
        return null;
    }
}
