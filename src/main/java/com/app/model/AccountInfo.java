package com.app.model;

import com.yy.util.db.annotation.sqlite.Id;
import com.yy.util.db.annotation.sqlite.Table;
import java.io.Serializable;

/**
 * 本地保存的登录账户
 */
@Table(name = "db_account")
public class AccountInfo implements Serializable {
    @Id(column = "memberId")
    private String memberId;
    private String account;
    /**
     * 记住密码时才保存
     */
    private String password;
    /**
     * 登录时间，按时间倒序列出账户
     */
    private String time;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
