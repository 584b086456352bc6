package com.yy.listener;

import android.media.MediaPlayer;

import com.yy.net.MediaPlayerListener;

/**
 * 播放回调，另含缓冲进度和播放信息
 */
public interface PlayEventListener extends MediaPlayerListener {

    boolean onInfo(MediaPlayer mediaPlayer, int what, int extra);

    void onBufferingUpdate(MediaPlayer mediaPlayer, int percent);
}
