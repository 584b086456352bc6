package com.app.event;

/**
 * 更新动画提示对话框时发送的Event
 */
public class UpdateFirstGuideAnimationDialog {
}
