package com.app.event;

/**
 * 删除了相册中的图片
 */
public class DeleteImgEvent {
    private int position;

    public DeleteImgEvent(int position) {
        this.position = position;
    }
}
