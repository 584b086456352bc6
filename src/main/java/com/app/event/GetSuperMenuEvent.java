package com.app.event;

/**
 * 领取超级菜单权益
 */

public class GetSuperMenuEvent {
}
