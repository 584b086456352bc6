package com.app.model;

import java.io.Serializable;

/**
 * 录制的视频
 */
public class RecordVideoUser implements Serializable {
    private int isSucceed;
    private String pic;
    private String url;

    public int getIsSucceed() {
        return isSucceed;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
