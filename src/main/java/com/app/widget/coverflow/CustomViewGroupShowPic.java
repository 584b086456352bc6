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
import com.yy.util.text.StringUtils;

public class CustomViewGroupShowPic extends LinearLayout {

    RoundedImageView itemImg;
    RelativeLayout itemView;
    TextView selectBtn;

    private int mItemWidth = 0;
    private int mItemHeight = 0;
    private ImageLoader.ImageContainer mImageContainer;

    public CustomViewGroupShowPic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomViewGroupShowPic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomViewGroupShowPic(Context context) {
        super(context);
        init(context);
    }

    /**
     * The inflated layout is added as the only child, so lookups via getTextView point into it.
     */
    private void init(Context context) {
        View reuseableView = View.inflate(context, R.layout.view_cover_flow_item_2, null);
        itemView = (RelativeLayout) reuseableView.findViewById(R.id.item_img_view);
        selectBtn = (TextView) reuseableView.findViewById(R.id.select_btn);
        itemImg = (RoundedImageView) reuseableView.findViewById(R.id.item_img);
        // Matches the item size the fragment sets, so images are decoded at the displayed size.
        mItemWidth = ToastUtil.dp2px(220);
        mItemHeight = ToastUtil.dp2px(290);

        addView(reuseableView);
    }

    public TextView getTextView() {
        return selectBtn;
    }

    /**
     * A null user leaves the view untouched; because views are reused, that means the previous
     * item's text and image stay visible.
     */
    public void setData(VoiceUser mVoiceUser) {
        if (mVoiceUser != null) {
            User user = mVoiceUser.getUser();
            if (mVoiceUser.isSelect()) {
                selectBtn.setText("不喜欢"+mVoiceUser.getIndex()+"号");
            } else {
                selectBtn.setText("喜欢"+mVoiceUser.getIndex()+"号");
            }

            Image image = user.getImage();
            String thumbnailUrl = null;
            // thumbnailUrl is null at this point, so the image URL is always used.
            if (StringUtils.isEmpty(thumbnailUrl))
                thumbnailUrl = image.getImageUrl();
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
            }
            mImageContainer = YYApplication.getInstance().getImageLoader().get(thumbnailUrl, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley may call back at once with an empty container while a load is
                    // pending; the bitmap is set only when one is present.
                    if (response != null) {
                        Bitmap bitmap = response.getBitmap();
                        if (bitmap != null) {
                            itemImg.setImageBitmap(bitmap);
                        }
                    }
                }

            }, mItemWidth, mItemHeight);
        }
    }
}
