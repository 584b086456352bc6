package com.app.event;

/**
 * 显示超级菜单
 */

public class ShowSuperMenuEvent {
}
