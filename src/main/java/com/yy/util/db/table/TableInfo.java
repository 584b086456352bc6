package com.yy.util.db.table;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实体类与表的对应：表名、主键和列。
 * 只映射字符串、数字、布尔和日期类型的字段（布尔存为1/0，日期存为毫秒），其他字段不入库。
 */
public class TableInfo {
    private static final Map<Class<?>, TableInfo> tables = new HashMap<Class<?>, TableInfo>();

    private final String tableName;
    private Field idField;
    private String idColumn;
    private final List<Field> columns = new ArrayList<Field>();

    public static synchronized TableInfo get(Class<?> clazz) {
        TableInfo info = tables.get(clazz);
        if (info == null) {
            info = new TableInfo(clazz);
            tables.put(clazz, info);
        }
        return info;
    }

    private TableInfo(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        tableName = table != null ? table.name() : clazz.getName().replace('.', '_');
        Field fallbackId = null;
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || !isSupported(field.getType()) || columnOf(field) != null) {
                    continue;
                }
                field.setAccessible(true);
                Id id = field.getAnnotation(Id.class);
                if (id != null && idField == null) {
                    idField = field;
                    idColumn = id.column().length() > 0 ? id.column() : field.getName();
                } else if (fallbackId == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
                    fallbackId = field;
                }
                columns.add(field);
            }
        }
        if (idField == null && fallbackId != null) {
            idField = fallbackId;
            idColumn = fallbackId.getName();
        }
    }

    public static boolean isSupported(Class<?> type) {
        return type == String.class || type.isPrimitive() && type != char.class && type != void.class
                || Number.class.isAssignableFrom(type) || type == Boolean.class
                || java.util.Date.class.isAssignableFrom(type);
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * 主键字段，没有时为null
     */
    public Field getIdField() {
        return idField;
    }

    public String getIdColumn() {
        return idColumn;
    }

    public List<Field> getFields() {
        return Collections.unmodifiableList(columns);
    }

    /**
     * 字段对应的列名
     */
    public String getColumn(Field field) {
        return field == idField ? idColumn : field.getName();
    }

    /**
     * 列名对应的字段，没有时为null
     */
    public Field columnOf(String column) {
        for (Field field : columns) {
            if (getColumn(field).equals(column)) {
                return field;
            }
        }
        return null;
    }

    private Field columnOf(Field candidate) {
        for (Field field : columns) {
            if (field.getName().equals(candidate.getName())) {
                return field;
            }
        }
        return null;
    }
}
