package com.app.event;

/**
 * 红娘服务状态变化
 */
public class EventMatchmakerService {
    public boolean isMatchmakerUser;

    public EventMatchmakerService(boolean isMatchmakerUser) {
        this.isMatchmakerUser = isMatchmakerUser;
    }
}
