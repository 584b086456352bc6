package com.app.model.db;

import com.app.db.MessageStore;
import com.app.model.PushMsg;
import com.app.util.prefs.AppPreferences;
import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;

/**
 * 页眉消息
 */
@Table(name = "db_head_menu")
public class DBHeadMenu implements Serializable {
    /**
     * 页眉类型，每种类型只保存一条
     */
    @Id(column = "type")
    private int type;
    /**
     * 创建时间
     */
    private long time;
    /**
     * 有效时长（毫秒），0为不过期
     */
    private long expireTime;
    private String text;
    private String userJson;

    public DBHeadMenu() {
    }

    public DBHeadMenu(int type, long time, long expireTime, String text, String userJson) {
        this.type = type;
        this.time = time;
        this.expireTime = expireTime;
        this.text = text;
        this.userJson = userJson;
    }

    public DBHeadMenu(int type, long time, String text, String userJson) {
        this.type = type;
        this.time = time;
        this.text = text;
        this.userJson = userJson;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getUserJson() {
        return userJson;
    }

    /**
     * 是否已过期
     */
    public boolean isExpire() {
        return expireTime > 0 && System.currentTimeMillis() - time > expireTime;
    }

    public static class Tool {
        /**
         * 保存推送消息到页眉
         */
        public static void save(PushMsg pushMsg) {
            MessageStore.getInstance().savePushMsgAsync(pushMsg, null);
        }

        /**
         * 页眉是否处于关闭状态
         */
        public static boolean checkCloseTime() {
            return AppPreferences.getInstance().getHideHeadMenu() == 1;
        }
    }
}
