package com.app.model.db;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;

/**
 * 本地配置项（键值对）
 */
@Table(name = "db_cfg")
public class DBCfg implements Serializable {
    @Id(column = "cfg_key")
    private String key;
    private String value;

    public DBCfg() {
    }

    public DBCfg(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
