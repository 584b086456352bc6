/*
 * Shows up to three image thumbnails of a list in a RecyclerView and puts the full image count on
 * the last cell when there are three or more. The constructors store the list and an optional
 * object and then compute the cell sizes. The object is attached to each item view as a tag when
 * the view holder is created. onBindViewHolder loads each thumbnail through the application's disk
 * image loader and sets the cell's size, narrowing the last cell when it carries the count.
 */
package com.app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.ui.adapter.viewholder.NewThingImageItemViewHolder;
import com.app.util.prefs.AppPreferences;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;

import java.util.List;

public class ItemImageAdapter extends BaseRecyclerAdapter {
    private List<Image> mlist;
    /**
     * A fixed width of 60 converted by BitmapUtils.dpToPx, used for the narrow count cell and
     * taken out of the screen width before the square cells are sized.
     */
    private int image3Witdth;
    private int defaultWidth;
    private int defaultHeight;
    private Bitmap defaultBitmap;
    private Object object;

    public ItemImageAdapter(List<Image> mlist) {
        this.mlist = mlist;
        initialize();
    }

    public ItemImageAdapter(Object object, List<Image> mlist) {
        this.mlist = mlist;
        this.object = object;
        initialize();
    }

    private void initialize() {
        image3Witdth = (int) BitmapUtils.dpToPx(YYApplication.getInstance(), 1, 60.0F);
        // For example, with a 1080 px wide screen and a fixed width of 180 px, each thumbnail cell
        // is (1080 - 180) / 2 = 450 px square.
        defaultWidth = (AppPreferences.getInstance().getScreenWidth() - image3Witdth) / 2;
        defaultHeight = defaultWidth;
        defaultBitmap = BitmapFactory.decodeResource(YYApplication.getInstance().getResources(), AppResourceIds.Drawable2.my_tweet_bg);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, and any list longer than three is capped at three cells.
        int maxMLayerCount = mlist == null ? 0 : mlist.size();

        if (mlist != null && mlist.size() > 3) {
            maxMLayerCount = 3;
        }
        return maxMLayerCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mlist == null || mlist.size() <= 0) {
            return;
        }
        if (!(holder instanceof NewThingImageItemViewHolder)) {
            return;
        }
        NewThingImageItemViewHolder nHolder = (NewThingImageItemViewHolder) holder;

        // Both views are hidden first so a recycled cell does not keep the count or image from an
        // earlier position.
        if (nHolder.textView != null) {
            nHolder.textView.setVisibility(View.INVISIBLE);
        }

        if (nHolder.imageView != null) {
            nHolder.imageView.setVisibility(View.INVISIBLE);
        }

        Image image = mlist.get(position);
        if (image != null) {
            String url = image.getThumbnailUrl();
            YYApplication.getInstance().getDiskImageLoader()
                    .loadImage(url, ImageListeners.createImageListener(nHolder.imageView, defaultBitmap, defaultBitmap), defaultWidth, defaultHeight);
            // The cell is sized after the load is started; a null image leaves its image view
            // hidden and its size as before.
            setImageViewSize(nHolder.imageView);
            nHolder.imageView.setVisibility(View.VISIBLE);
        }

        // With three or more images the third cell is narrowed to the fixed width and shows the
        // total, so seven images give three cells, the last reading "7".
        if (mlist.size() >= 3) {
            if (position == getItemCount() - 1) {
                if (nHolder.imageView != null) {
                    setViewSize(nHolder.imageView);
                }

                if (nHolder.textView != null) {
                    nHolder.textView.setVisibility(View.VISIBLE);
                    String total = String.valueOf(mlist.size());
                    nHolder.textView.setText(total);
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemview = View.inflate(YYApplication.getInstance(), AppResourceIds.Layout.my_new_thing_image_item_layout_1, null);

        NewThingImageItemViewHolder viewHolder = new NewThingImageItemViewHolder(itemview);

        // Tags every item view with the object passed to the constructor, which is null when the
        // one-argument constructor was used.
        itemview.setTag(AppResourceIds.Id.tag_obj, object);
        // The count text is given the narrow size as soon as the cell is created, before any
        // binding.
        setViewSize(viewHolder.textView);
        return viewHolder;
    }


    /**
     * Makes the image a defaultWidth square, creating layout params when the view has none yet.
     */
    private void setImageViewSize(ImageView image) {
        if (image != null) {
            ViewGroup.LayoutParams params = image.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(defaultWidth, defaultHeight);
            } else {
                params.width = defaultWidth;
                params.height = defaultHeight;
            }

            image.setLayoutParams(params);
        }
    }

    /**
     * Gives the view the fixed narrow width with the thumbnail height, so the count cell lines up
     * with the thumbnails.
     */
    private void setViewSize(View view) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = defaultHeight;
                params.width = image3Witdth;
            } else {
                params = new ViewGroup.LayoutParams(image3Witdth, defaultHeight);
            }

            view.setLayoutParams(params);
        }
    }
}
