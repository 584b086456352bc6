package com.app.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.model.SpeedDatingConfig;

/**
 * Banner of the home screen after a one-key speed dating: it tells how many users were matched
 * and counts down the time their icons keep turning up (iconCount icons, one every iconJumpTime
 * seconds). It hides itself when the time is up or when its close button is tapped.
 */
public class SpeedDatingBannerView extends RelativeLayout {

    private TextView countView;
    private TextView timeView;
    private final Handler handler = new Handler();
    private int secondsLeft;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                setVisibility(View.GONE);
                return;
            }
            timeView.setText(formatTime(secondsLeft));
            handler.postDelayed(this, 1000);
        }
    };

    public SpeedDatingBannerView(Context context) {
        super(context);
        init(context);
    }

    public SpeedDatingBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeedDatingBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(AppResourceIds.Layout.speed_banner_view_layout, this);
        countView = (TextView) findViewById(AppResourceIds.Id.tv_speed_banner_count);
        timeView = (TextView) findViewById(AppResourceIds.Id.tv_speed_banner_time);
        findViewById(AppResourceIds.Id.iv_speed_banner_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countDown);
                setVisibility(View.GONE);
            }
        });
    }

    public void showConfig(SpeedDatingConfig config) {
        handler.removeCallbacks(countDown);
        if (config == null) {
            setVisibility(View.GONE);
            return;
        }
        countView.setText(String.valueOf(config.getIconCount()));
        secondsLeft = config.getIconCount() * config.getIconJumpTime();
        if (secondsLeft <= 0) {
            setVisibility(View.GONE);
            return;
        }
        timeView.setText(formatTime(secondsLeft));
        setVisibility(View.VISIBLE);
        handler.postDelayed(countDown, 1000);
    }

    private static String formatTime(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(countDown);
    }
}
