package com.app.widget;

import android.content.Context;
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
import com.app.model.UserBase;
import com.yy.util.image.ImageListeners;

import java.util.List;

/**
 * Say-hello popup at the bottom of the home screen. show() takes the first of the recommended
 * users (YYApplication.getRecommendUsers), shows the avatar, nickname and age and asks whether to
 * greet. Greeting or declining hides the popup, takes the user off the recommended list and
 * reports the user's id to the OnSayHelloListener; HomeActivity sends the greeting.
 */
public class PopupSayHelloView extends RelativeLayout {

    public static final String TAG = "PopupSayHelloView";

    private ImageView photoView;
    private TextView nameView;
    private TextView infoView;
    private UserBase currentUser;
    private OnSayHelloListener onSayHelloListener;

    public PopupSayHelloView(Context context) {
        super(context);
        init(context);
    }

    public PopupSayHelloView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopupSayHelloView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(AppResourceIds.Layout.popup_say_hello_layout, this);
        photoView = (ImageView) findViewById(AppResourceIds.Id.say_hello_photo);
        nameView = (TextView) findViewById(AppResourceIds.Id.id_say_hello_name);
        infoView = (TextView) findViewById(AppResourceIds.Id.id_say_hello_info);
        findViewById(AppResourceIds.Id.say_hello_left_bt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = takeCurrentUser();
                if (onSayHelloListener != null) {
                    onSayHelloListener.onClickNotSayHello(uid);
                }
            }
        });
        findViewById(AppResourceIds.Id.say_hello_right_bt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = takeCurrentUser();
                if (onSayHelloListener != null && uid != null) {
                    onSayHelloListener.onClickSayHello(uid);
                }
            }
        });
    }

    public void setOnSayHelloListener(OnSayHelloListener listener) {
        this.onSayHelloListener = listener;
    }

    /**
     * Shows the next recommended user. The listener hears showAllMemberDataOk once the popup is
     * filled; that comes after this call returns, so a listener set right after show() hears it.
     */
    public void show() {
        List<UserBase> users = YYApplication.getInstance().getRecommendUsers();
        currentUser = (users != null && !users.isEmpty()) ? users.get(0) : null;
        if (currentUser == null) {
            setVisibility(View.GONE);
        } else {
            nameView.setText(currentUser.getNickName());
            infoView.setText(currentUser.getAge() + "岁");
            photoView.setImageResource(AppResourceIds.Drawable2.user_icon_default);
            Image image = currentUser.getImage();
            String url = image != null ? image.getThumbnailUrl() : null;
            if (!TextUtils.isEmpty(url)) {
                YYApplication.getInstance().getImageLoader().get(url,
                        ImageListeners.createImageListener(photoView, null, null), photoView.getWidth(), photoView.getHeight());
            }
            setVisibility(View.VISIBLE);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (onSayHelloListener != null) {
                    onSayHelloListener.showAllMemberDataOk();
                }
            }
        });
    }

    private String takeCurrentUser() {
        setVisibility(View.GONE);
        if (currentUser == null) {
            return null;
        }
        List<UserBase> users = YYApplication.getInstance().getRecommendUsers();
        if (users != null) {
            users.remove(currentUser);
        }
        String uid = currentUser.getId();
        currentUser = null;
        return uid;
    }

    /**
     * Called when the home screen goes away: the popup forgets its user and listener.
     */
    public void release() {
        onSayHelloListener = null;
        currentUser = null;
        photoView.setImageDrawable(null);
    }

    public interface OnSayHelloListener {
        void showAllMemberDataOk();

        void onClickSayHello(String currentMsg);

        void onClickNotSayHello(String currentMsg);
    }
}
