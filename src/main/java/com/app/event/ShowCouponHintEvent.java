package com.app.event;

/**
 * 显示优惠券提示
 */
public class ShowCouponHintEvent {
}
