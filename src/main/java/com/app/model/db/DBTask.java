package com.app.model.db;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;

/**
 * 每天的任务状态，以当天首次登录时间为主键
 */
@Table(name = "db_task")
public class DBTask implements Serializable {
    @Id(column = "login_time")
    private String loginTime;
    /**
     * 退出次数
     */
    private int exitTimes;
    private int isSeeAgain;
    private String lastSayHelloTime;
    private int praiseCount;
    private int showFreePayDialogCount;
    private String showFreePayDialogTime;
    private int showSayHelloDialogCount;
    private String visitorLastTime;

    public DBTask() {
    }

    public DBTask(String loginTime) {
        this.loginTime = loginTime;
    }

    public int getExitTimes() {
        return exitTimes;
    }

    public void setExitTimes(int exitTimes) {
        this.exitTimes = exitTimes;
    }

    public void setIsSeeAgain(int isSeeAgain) {
        this.isSeeAgain = isSeeAgain;
    }

    public String getLastSayHelloTime() {
        return lastSayHelloTime;
    }

    public void setLastSayHelloTime(String lastSayHelloTime) {
        this.lastSayHelloTime = lastSayHelloTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getShowFreePayDialogCount() {
        return showFreePayDialogCount;
    }

    public String getShowFreePayDialogTime() {
        return showFreePayDialogTime;
    }

    public int getShowSayHelloDialogCount() {
        return showSayHelloDialogCount;
    }

    public void setShowSayHelloDialogCount(int showSayHelloDialogCount) {
        this.showSayHelloDialogCount = showSayHelloDialogCount;
    }

    public String getVisitorLastTime() {
        return visitorLastTime;
    }

    public void setVisitorLastTime(String visitorLastTime) {
        this.visitorLastTime = visitorLastTime;
    }
}
