package com.app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.ui.activity.MemberSpaceActivity;
import com.yy.util.image.ImageListeners;

/**
 * Floating icon of the home screen that shows one of the users matched by speed dating for a few
 * seconds: avatar and a short line about the user. A tap opens the user's space. isAvailable
 * tells whether a user is being shown, so the home screen knows whether to bring the icon back
 * after a tab change.
 */
public class SpeedDatingIconView extends RelativeLayout {

    private ImageView imageView;
    private TextView desView;
    private User user;
    private final Handler handler = new Handler();
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            user = null;
            setVisibility(View.GONE);
        }
    };

    public SpeedDatingIconView(Context context) {
        super(context);
        init(context);
    }

    public SpeedDatingIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeedDatingIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(AppResourceIds.Layout.speed_icon_view_layout, this);
        imageView = (ImageView) findViewById(AppResourceIds.Id.iv_speed_view_image);
        desView = (TextView) findViewById(AppResourceIds.Id.tv_speed_view_des);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user != null) {
                    Intent intent = new Intent(getContext(), MemberSpaceActivity.class);
                    intent.putExtra("userBase", user);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public boolean isAvailable() {
        return user != null;
    }

    /**
     * Shows the user for showTime seconds.
     */
    public void bind(User user, int showTime) {
        handler.removeCallbacks(hideRunnable);
        this.user = user;
        if (user == null) {
            setVisibility(View.GONE);
            return;
        }
        desView.setText(user.getNickName() + " " + user.getAge() + "岁");
        imageView.setImageResource(AppResourceIds.Drawable2.user_icon_default);
        Image image = user.getImage();
        String url = image != null ? image.getThumbnailUrl() : null;
        if (!TextUtils.isEmpty(url)) {
            YYApplication.getInstance().getImageLoader().get(url,
                    ImageListeners.createImageListener(imageView, null, null), imageView.getWidth(), imageView.getHeight());
        }
        setVisibility(View.VISIBLE);
        handler.postDelayed(hideRunnable, Math.max(1, showTime) * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(hideRunnable);
    }
}
