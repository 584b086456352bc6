package com.yy.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.yy.BaseApplication;
import com.yy.net.MediaPlayerListener;

/**
 * 音频播放：本地文件、网络地址或"file:///android_asset/"下的资源。
 * 播放结束、出错和停止时通知MediaPlayerListener。
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private MediaPlayer mediaPlayer;
    private MediaPlayerListener listener;

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setPlayerListener(MediaPlayerListener listener) {
        setListener(listener);
    }

    /**
     * 停止当前的播放并播放path；准备完成后开始播放
     */
    public void play(String path) {
        stop();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp == mediaPlayer) {
                        mp.start();
                    }
                }
            });
            if (path != null && path.startsWith(ASSET_PREFIX)) {
                Context context = BaseApplication.getInstance();
                AssetFileDescriptor afd = context.getAssets().openFd(path.substring(ASSET_PREFIX.length()));
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else if (path != null && path.startsWith("file://")) {
                player.setDataSource(path.substring("file://".length()));
            } else {
                player.setDataSource(path);
            }
            player.prepareAsync();
        } catch (Exception e) {
            Logger.logException(e);
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void pause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            Logger.logException(e);
        }
    }

    public void resume() {
        try {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            Logger.logException(e);
        }
    }

    /**
     * 停止播放并回到默认状态
     */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException e) {
                Logger.logException(e);
            }
            player.release();
            if (listener != null) {
                listener.rebackDefaultStatus();
            }
        }
    }

    public void release() {
        stop();
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        boolean handled = listener != null && listener.onError(mp, what, extra);
        if (!handled && listener != null) {
            listener.onCompletion(mp);
        }
        return true;
    }
}
