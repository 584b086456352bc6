package com.app.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.AppResourceIds;

/**
 * Playback bar laid over a UniversalVideoView: play/pause button, seek bar, played time and total
 * time. It follows the playing video once a second and hides itself three seconds after the last
 * touch; a tap on the video area shows it again.
 */
public class UniversalMediaController extends FrameLayout {

    private static final int SHOW_TIMEOUT = 3000;

    private MediaController.MediaPlayerControl player;
    private View controllerBar;
    private ImageButton turnButton;
    private SeekBar seekBar;
    private TextView playedView;
    private TextView durationView;
    private boolean dragging;
    private final Handler handler = new Handler();

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable hider = new Runnable() {
        @Override
        public void run() {
            controllerBar.setVisibility(View.GONE);
        }
    };

    public UniversalMediaController(Context context) {
        super(context);
        init(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(AppResourceIds.Layout.uvv_player_controller, this);
        // the inflated bar is the only child; the frame around it stays to catch taps
        controllerBar = getChildAt(0);
        turnButton = (ImageButton) findViewById(AppResourceIds.Id.turn_button);
        seekBar = (SeekBar) findViewById(AppResourceIds.Id.seekbar);
        playedView = (TextView) findViewById(AppResourceIds.Id.has_played);
        durationView = (TextView) findViewById(AppResourceIds.Id.duration);
        seekBar.setMax(1000);
        turnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                updatePausePlay();
                show();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    long position = (long) player.getDuration() * progress / 1000L;
                    player.seekTo((int) position);
                    playedView.setText(formatTime((int) position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                handler.removeCallbacks(hider);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                show();
            }
        });
    }

    /**
     * Called by UniversalVideoView.setMediaController.
     */
    void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
        show();
    }

    private void show() {
        controllerBar.setVisibility(View.VISIBLE);
        updatePausePlay();
        handler.removeCallbacks(hider);
        handler.postDelayed(hider, SHOW_TIMEOUT);
    }

    private void updatePausePlay() {
        if (player != null) {
            turnButton.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void updateProgress() {
        if (player == null || dragging) {
            return;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (duration > 0) {
            seekBar.setProgress((int) (1000L * position / duration));
            durationView.setText(formatTime(duration));
        }
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        playedView.setText(formatTime(position));
        updatePausePlay();
    }

    private static String formatTime(int millis) {
        int seconds = Math.max(0, millis / 1000);
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            show();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hider);
    }
}
