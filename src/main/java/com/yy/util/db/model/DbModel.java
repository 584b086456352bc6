package com.yy.util.db.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 任意查询结果的一行：列名到值
 */
public class DbModel {
    private final Map<String, Object> values = new HashMap<String, Object>();

    public void set(String column, Object value) {
        values.put(column, value);
    }

    /**
     * 列的整数值，没有该列或不是数字时为0
     */
    public int getInt(String column) {
        Object value = values.get(column);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
