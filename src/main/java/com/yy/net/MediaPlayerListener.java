/*
 * Declares callbacks for playback completion, errors and a return to default status, and nests an
 * implementation whose methods do nothing, so users can override only the ones they need.
 */
package com.yy.net;

import android.media.MediaPlayer;

public interface MediaPlayerListener {

    void onCompletion(MediaPlayer mediaPlayer);

    boolean onError(MediaPlayer mediaPlayer, int what, int extra);

    // 恢复到默认状态时回调
    void rebackDefaultStatus();

    public class DefaultMediaPlayerListener implements MediaPlayerListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {

        }

        /**
         * Not part of the interface, so it is reachable only through this class type, not through
         * a MediaPlayerListener reference.
         */
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }

        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            return false;
        }

        @Override
        public void rebackDefaultStatus() {

        }

    }

}
