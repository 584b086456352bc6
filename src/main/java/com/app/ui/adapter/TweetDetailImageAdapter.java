/*
 * Shows a list of Image thumbnails as equal-sized cells, loading each through the application's
 * Volley ImageLoader. The constructor derives one side length from the display width, and
 * getBitmap asks Volley to scale every thumbnail to fit within that square. While a request is
 * pending, the image view's tag holds the URL it is waiting for, so a reply that arrives after the
 * view was rebound to another image is dropped. addListImage and clearData change the list in
 * place and do not notify the adapter, so the caller must.
 */
package com.app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.viewholder.SpaceImageListViewHolder;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TweetDetailImageAdapter extends BaseRecyclerAdapter {

    private List<Image> listImage;
    private YYBaseActivity activity;
    private int height;
    private Drawable checkImg=null;

    public TweetDetailImageAdapter(List<Image> listImage, YYBaseActivity activity) {
        this.listImage = listImage;
        this.activity = activity;
        int padding = (int) activity.getResources().getDimension(AppResourceIds.Dimen.image_preview_left_right_padding);
        // Side of one cell in pixels: the display width minus the my_publish_tweet_img dimension
        // and two paddings, split into three, minus two paddings. With a 1080 px display, a 120 px
        // dimension and 10 px padding: (1080 - 120 - 20) / 3 = 313, then 313 - 20 = 293.
        height = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() - activity.getResources().getDimension(AppResourceIds.Dimen.my_publish_tweet_img) - padding * 2) / 3 - padding * 2;
        checkImg = activity.getResources().getDrawable(AppResourceIds.Drawable2.my_tweet_bg);
    }

    /**
     * 添加数据
     */
    public void addListImage(List<Image> data) {
        // A null list passed to the constructor is replaced here, so adding still works.
        if (listImage == null) {
            listImage = new ArrayList<Image>();
        }
        if (data != null) {
            listImage.addAll(data);
        }
    }

    public void clearData() {
        if (listImage != null) {
            listImage.clear();
        }
    }


    @Override
    public int getItemCount() {
        return listImage != null ? listImage.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View contentView = View.inflate(YYApplication.getInstance(), AppResourceIds.Layout.tweet_detail_img, null);
        return new SpaceImageListViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (listImage != null && listImage.size() > 0) {
            if (holder instanceof SpaceImageListViewHolder) {
                final SpaceImageListViewHolder mainViewHolder = (SpaceImageListViewHolder) holder;
                if (mainViewHolder.imageView != null) {
                    // Reset to the placeholder first so a recycled cell doesn't keep showing the
                    // previous image while the new one loads.
                    mainViewHolder.imageView.setImageResource(AppResourceIds.Drawable2.my_tweet_bg);
                }

                Image image = listImage.get(position);

                if (image != null) {
                    String url = image.getThumbnailUrl();
                    if (!StringUtils.isEmpty(url)) {
                        // Set before the request so the listener can compare it with the reply's
                        // URL.
                        mainViewHolder.imageView.setTag(url);
                        getBitmap(mainViewHolder.imageView, url);

                    }
                }

            }
        }
    }


    private void getBitmap(final ImageView imageView, String url) {
        ImageLoader imageLoader = YYApplication.getInstance().getImageLoader();
        // height is passed as both maximum width and maximum height, so Volley decodes the bitmap
        // scaled down to fit the square cell.
        imageLoader.get(url, new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Failures are only logged and the placeholder stays; a stack trace is printed
                // only when the error has no message, using its cause when there is one.
                if (error != null) {
                    if (StringUtils.isEmpty(error.getMessage())) {
                        if (error.getCause() != null) {

                            error.getCause().printStackTrace();
                        } else {
                            error.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response != null && imageView != null) {
                    // only show the bitmap if the view still waits for this url
                    String mTag = response.getRequestUrl();
                    boolean result = mTag.equals((String) imageView.getTag());
                    if (result) {
                        Bitmap bitmap = response.getBitmap();
                        // Volley calls back immediately with a null bitmap on a cache miss and
                        // again when the load completes, so this check keeps the placeholder until
                        // then.
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                }

            }
        }, height, height);
    }


}
