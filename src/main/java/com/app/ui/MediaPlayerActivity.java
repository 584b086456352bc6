/*
 * Wraps an AudioPlayer in a base activity that subclasses use to play, pause, resume and stop one
 * audio source. Audio focus is requested for the music stream in onStart and abandoned in
 * onDestroy, where playback is also stopped and the player released. A permanent or transient
 * focus loss stops playback unless the status already says it is stopped. The audioStatus field
 * records the last requested state, while isPlaying asks the player itself, so the two can differ.
 */
package com.app.ui;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import com.app.config.AppConfig;
import com.yy.net.MediaPlayerListener;
import com.yy.util.AudioPlayer;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;

/**
 * The three status constants are the values stored in audioStatus and returned by getAudioStatus.
 */
public class MediaPlayerActivity extends YYBaseActivity implements AudioManager.OnAudioFocusChangeListener{

    // 播放停止
    public static final int AUDIO_STOP = 3;
    // 正在播放
    public static final int AUDIO_PLAY = 1;
    // 暂停
    public static final int AUDIO_PAUSE = 2;
    private AudioManager mAudioManager;
    private AudioPlayer playSound;
    /**
     * Starts as AUDIO_STOP, so a focus loss before any play call does nothing.
     */
    private int audioStatus = AUDIO_STOP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        playSound = new AudioPlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(mAudioManager != null ){
            // Focus is requested on every onStart, so it is asked for again each time the activity
            // comes back to the foreground.
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mAudioManager != null) {
            mAudioManager.abandonAudioFocus(this);
        }
        // Focus is abandoned first, then playback stops, then the player is released; release
        // comes last because stop still needs a live player.
        stop();
        release();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Ducking and regaining focus are ignored, so playback stopped by a focus loss
                // does not resume on its own.
                if (audioStatus != AUDIO_STOP) {
                    stop();
                }
                break;
            default:
                break;
        }
    }

    public void play(String absolutePath) {
        // Paths without a file:, http or / prefix are treated as server-relative, e.g. "a.mp3"
        // becomes AppConfig.baseUrl + "/a.mp3"; "https" matches the http prefix too.
        if (!StringUtils.isEmpty(absolutePath) && !absolutePath.startsWith("file:") && !absolutePath.startsWith("http") && !absolutePath.startsWith("/")) {
            absolutePath = AppConfig.baseUrl + "/" + absolutePath;
        }
        if (Logger.enabled) {
            Logger.debug("play 播放音频 path=" + absolutePath);
        }

        // The status is set before the player is called, so it reads AUDIO_PLAY even when the
        // player is null or fails to start.
        audioStatus = AUDIO_PLAY;
        if (playSound != null) {
            playSound.play(absolutePath);
        }
    }

    public void reStart() {
        audioStatus = AUDIO_PLAY;
        if (playSound != null) {
            playSound.resume();
        }
    }

    public void pause() {
        audioStatus = AUDIO_PAUSE;
        if (playSound != null) {
            playSound.pause();
        }
    }

    public void stop() {
        if (playSound != null) {
            try {
                playSound.stop();
            } catch (Exception e) {
                if (Logger.enabled) {
                    e.printStackTrace();
                }
            }
            // The status is reset even when the player's stop throws, but stays unchanged when
            // there is no player.
            audioStatus = AUDIO_STOP;
        }
    }

    public void release() {
        if (playSound != null) {
            playSound.release();
        }
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    public boolean isPlaying() {
        // Returns false when there is no player.
        return (playSound != null) ? playSound.isPlaying() : false;
    }

    public void setPlaySoundListener(MediaPlayerListener listener) {
        if (playSound != null) {
            playSound.setListener(listener);
        }
    }
}
