/*
 * Holds a user's ranking data: the user object, two popularity counters and the user's own rank.
 */
package com.app.model.response;

import com.app.model.UserBase;

/**
 * 获取点到他的还有打招呼他的
 */
public class CheckInRankingsResponse {
    /**
     * 用户对象
     **/
    private UserBase user;
    /**
     * 受欢迎度
     **/
    private long visitNum;
    /**
     * 受关注度
     **/
    private long sayHelloNum;
    /**
     * 自己在排行榜上排名 -1：不在排行榜
     **/
    private long myRankings;

    public UserBase getUser() {
        return user;
    }

    public void setUser(UserBase user) {
        this.user = user;
    }

    public long getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(long visitNum) {
        this.visitNum = visitNum;
    }

    public long getSayHelloNum() {
        return sayHelloNum;
    }

    public void setSayHelloNum(long sayHelloNum) {
        this.sayHelloNum = sayHelloNum;
    }

    public long getMyRankings() {
        return myRankings;
    }

    public void setMyRankings(long myRankings) {
        this.myRankings = myRankings;
    }
}
