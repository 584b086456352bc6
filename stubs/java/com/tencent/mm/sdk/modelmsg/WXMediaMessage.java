package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk): a message to share, with its media
 * object and a JPEG thumbnail.
 */
public class WXMediaMessage {

    /** 分享的媒体内容 */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    byte[] thumbData;
    final IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
