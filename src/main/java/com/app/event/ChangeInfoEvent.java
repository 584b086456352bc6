package com.app.event;

/**
 * 个人资料有变化，通知刷新
 */
public class ChangeInfoEvent {
    private boolean isChange;
    /**
     * 是否更新了头像
     */
    private boolean updateUserIcon;

    public ChangeInfoEvent() {
    }

    public ChangeInfoEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public ChangeInfoEvent(boolean isChange, boolean updateUserIcon) {
        this.isChange = isChange;
        this.updateUserIcon = updateUserIcon;
    }

    public boolean getIsChange() {
        return isChange;
    }

    public boolean isUpdateUserIcon() {
        return updateUserIcon;
    }

    public void setUpdateUserIcon(boolean updateUserIcon) {
        this.updateUserIcon = updateUserIcon;
    }
}
