package com.app.widget.coverflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.VoiceUser;
import com.app.util.ToastUtil;
import com.app.widget.CloudTagManager;
import com.birdslove.android.jni.ImageBlur;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class CustomViewGroupTag extends LinearLayout {

    RoundedImageView itemImg;
    RelativeLayout itemView;
    TextView selectBtn;
    CloudTagManager keywordsFlow;

    private int mItemWidth = 0;
    private int mItemHeight = 0;

    public CustomViewGroupTag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomViewGroupTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomViewGroupTag(Context context) {
        super(context);
        init(context);
    }

    /**
     * Uses a different item layout from the picture-only view; that layout also holds the keyword
     * cloud.
     */
    private void init(Context context) {
        View reuseableView = View.inflate(context, R.layout.view_cover_flow_item_1, null);
        itemView = (RelativeLayout) reuseableView.findViewById(R.id.item_img_view);
        selectBtn = (TextView) reuseableView.findViewById(R.id.select_btn);
        itemImg = (RoundedImageView) reuseableView.findViewById(R.id.item_img);
        keywordsFlow = (CloudTagManager) reuseableView.findViewById(R.id.keywordsFlow);
        mItemWidth = ToastUtil.dp2px(220);
        mItemHeight = ToastUtil.dp2px(290);

        addView(reuseableView);
    }

    public TextView getTextView() {
        return selectBtn;
    }

    /**
     * arrCond must be non-null. Keywords are fed on every bind without clearing, so a reused view
     * may also be given the previous item's tags.
     */
    public void setData(VoiceUser mVoiceUser, ArrayList<String> arrCond) {
        if (mVoiceUser != null) {
            User user = mVoiceUser.getUser();
            if (mVoiceUser.isSelect()) {
                selectBtn.setText("不喜欢" + mVoiceUser.getIndex() + "号");
            } else {
                selectBtn.setText("喜欢" + mVoiceUser.getIndex() + "号");
            }

            for (int i = 0; i < arrCond.size(); i++) {
                keywordsFlow.feedKeyword(arrCond.get(i));
            }
            keywordsFlow.show();

            Image image = user.getImage();
            String thumbnailUrl = null;
            // thumbnailUrl starts out null, so this always falls back to the image URL.
            if (StringUtils.isEmpty(thumbnailUrl))
                thumbnailUrl = image.getImageUrl();

            // The image is loaded only when ToastUtil.hasHeadImage accepts the URL; otherwise a reused
            // view keeps its old image.
            if (ToastUtil.hasHeadImage(thumbnailUrl)) {
                YYApplication.getInstance().getImageLoader().get(thumbnailUrl, new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (response != null) {
                            Bitmap bitmap = response.getBitmap();
                            if (bitmap != null) {
                                // A copy of the loaded bitmap is blurred before display, leaving
                                // the one Volley returned, which its cache may also hold, as is.
                                Bitmap blurred = bitmap.copy(bitmap.getConfig(), true);
                                ImageBlur.blurBitMap(blurred, 13);
                                itemImg.setImageBitmap(blurred);
                            }
                        }
                    }

                }, mItemWidth, mItemHeight);
            }
        }
    }
}
