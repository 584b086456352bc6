/*
 * Binds a list of Image entries to album grid cells and loads each cell's picture.
 * onBindViewHolder first sets a placeholder, then either shows an upload drawable for the "empty"
 * sentinel, decodes a local file, or calls getBitmap for a network URL. getBitmap fetches through
 * the application's Volley ImageLoader and uses the ImageView tag set during binding to drop
 * results for cells that were recycled meanwhile. Entries whose isMain is 10 get checkImg layered
 * over the rounded picture on both the local and the network path.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.ui.adapter.viewholder.SpaceImageListViewHolder;
import com.yy.util.Logger;
import com.yy.util.image.BitmapUtils;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息-相册列表adapter
 */
public class SpaceImageListAdapter extends BaseRecyclerAdapter {
    /**
     * Backing list for the cells; it may be null until addListImage creates it, and every binding
     * reads entries by adapter position.
     */
    private List<Image> listImage;

    /**
     * Chooses which upload drawable is shown in the last cell of a short list and for "empty"
     * entries.
     */
    private boolean isMe;
    /**
     * Pixel size read from dimens in the constructor; defaultWidth is used as both the width and
     * height bound for decoding and for loader requests.
     */
    private int defaultWidth = 0;
    private int defaultHeight = 0;

    /**
     * Overlay placed on top of checked images; the same Drawable instance is reused as the top
     * layer of every LayerDrawable built here.
     */
    private Drawable checkImg = null;

    public SpaceImageListAdapter(List<Image> listImg, Context context, boolean isMyInfo) {

        this.listImage = listImg;
        this.isMe = isMyInfo;

        defaultWidth = (int) context.getResources().getDimension(R.dimen.member_space_list_image_item_width);
        defaultHeight = (int) context.getResources().getDimension(R.dimen.member_space_list_image_item_height);

        checkImg = context.getResources().getDrawable(R.drawable.check_album_g);
    }


    /**
     * Appends to the existing list, creating it on first use; null input is ignored, and nothing
     * here notifies the RecyclerView, so the caller must.
     */
    public void addListImage(List<Image> listImg) {
        if (listImage == null) {
            listImage = new ArrayList<>();
        }
        if (listImg != null) {
            listImage.addAll(listImg);
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Empties the list in place rather than dropping it, so getItemCount then returns 0.
        if (listImage != null) {
            listImage.clear();
        }
    }

    @Override
    public int getItemCount() {
        return listImage != null ? listImage.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = View.inflate(YYApplication.getInstance(), R.layout.my_space_list_image_item, null);
        return new SpaceImageListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);

        // Every binding step below sits inside this guard, so an empty list or a foreign holder
        // type leaves the cell untouched.
        if (listImage != null && listImage.size() > 0 && holder instanceof SpaceImageListViewHolder) {

            SpaceImageListViewHolder viewHolder = (SpaceImageListViewHolder) holder;

            if (viewHolder.imageView != null) {
                /**
                 * 添加默认的图片, 当列表总数不够5个时最后一项显示"上传照片"默认图片
                 */
                if (listImage.size() < 5) {

                    if (i == listImage.size() - 1) {
                        if (!isMe) {//当前用户不是自己
                            viewHolder.imageView.setImageResource(R.drawable.setting_soldier_auth_upload_photo_selector);
                        } else {//默认"上传照片"的图片
                            viewHolder.imageView.setImageResource(R.drawable.photo_up);
                        }

                    } else {

                        viewHolder.imageView.setImageResource(R.drawable.picture_default);
                    }


                } else {

                    viewHolder.imageView.setImageResource(R.drawable.picture_default);
                }
            }


            Image img = listImage.get(i);
            if (img != null) {

                String thumbnailUrl = img.getThumbnailUrl();

                if (!StringUtils.isEmpty(thumbnailUrl)) {

                    if (Logger.DEBUG) {

                        Logger.d("position === " + i + " >> " + "thumbnailUrl =========onBindViewHolder=============" + thumbnailUrl);
                    }

                    // The tag records the URL this cell currently wants; getBitmap's callbacks
                    // compare against it so a late result for a recycled cell is discarded.
                    viewHolder.imageView.setTag(thumbnailUrl);

                    // "empty" is a sentinel thumbnail marking an upload slot rather than a real
                    // picture.
                    if ("empty".equals(thumbnailUrl)) { //默认"上传照片"的图片
                        if (!isMe) {//当前用户不是自己
                            viewHolder.imageView.setImageResource(R.drawable.setting_soldier_auth_upload_photo_selector);
                        } else {//默认"上传照片"的图片
                            viewHolder.imageView.setImageResource(R.drawable.photo_up);
                        }

                    } else {


                        int ismain = img.getIsMain();
                        // The check drawable is shown at once as a placeholder until the layered
                        // image is ready.
                        if (ismain == 10) {
                            /**
                             * 显示默认的对勾, 用图层来实现
                             * */
                            viewHolder.imageView.setImageResource(R.drawable.check_album_g);

                            // Only http and https prefixes count as network; anything else is
                            // treated as a local file path.
                            if (thumbnailUrl.startsWith("http://") || thumbnailUrl.startsWith("https://")) {
                                //如果是网络的图片
                                getBitmap(viewHolder.imageView, thumbnailUrl, true, true);

                            } else {
                                //本地图片
                                Bitmap srcBp = BitmapUtils.decodeSampledPath(thumbnailUrl, defaultWidth, defaultWidth);
                                if (srcBp == null) {
                                    return;
                                }

                                Drawable[] drawables = new Drawable[2];
                                // 将本地图片 转为 圆角图片
                                final Bitmap rounded = BitmapUtils.toRoundedCorners(srcBp, 10);

                                // Only the rounded copy is displayed, so the sampled source bitmap
                                // is recycled once the copy exists.
                                if (!srcBp.isRecycled()) {
                                    srcBp.recycle();
                                }

                                drawables[0] = new BitmapDrawable(rounded);

                                drawables[1] = checkImg;
                                LayerDrawable layerDrawable = new LayerDrawable(drawables);

                                viewHolder.imageView.setImageDrawable(layerDrawable);
                            }


                        } else {

                            // Non-checked images show the default picture until the asynchronous
                            // load replaces it.
                            viewHolder.imageView.setImageResource(R.drawable.picture_default);
                            getBitmap(viewHolder.imageView, thumbnailUrl, true, false);
                        }

                    }


                }


            }


        }


    }


    /**
     * 设置异步下载的图片
     *
     * @param thumbnailUrl 图片下载的地址
     * @param isAgain      是否再次试着去下载资源
     */
    private void getBitmap(final ImageView imageView, final String thumbnailUrl, final boolean isAgain, final boolean isCheck) {


        // isAgain allows one retry after an error: the retry passes false, so a second failure
        // stops; isCheck chooses between a layered result with checkImg and a plain rounded
        // bitmap.
        if (Logger.DEBUG) {
            Logger.d(" imageLoader.get = defaultWidth " + defaultWidth + ", defaultHeight " + defaultHeight);
        }

        YYApplication.getInstance().getImageLoader().get(thumbnailUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    String msg = error.getMessage();

                    if (Logger.DEBUG) {
                        Logger.d("msg ==onErrorResponse=== " + msg);
                    }


                    // A stack trace is printed only when the error has no message, preferring the
                    // cause's trace when there is one.
                    if (StringUtils.isEmpty(msg)) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            cause.printStackTrace();
                        } else {
                            error.printStackTrace();
                        }
                    }
                }

                /**
                 * 下载出错时重新请求一次
                 */
                if (!StringUtils.isEmpty(thumbnailUrl) && imageView != null) {
                    String tagUrl = (String) imageView.getTag();

                    boolean isEquals = false;
                    if (Logger.DEBUG) {
                        Logger.d("thumbnailUrl ==onErrorResponse===  " + thumbnailUrl + "tag ===== " + tagUrl);
                    }
                    // The retry runs only if the view's tag still equals this URL, i.e. the cell
                    // has not been rebound to another entry.
                    isEquals = thumbnailUrl.equals(tagUrl);

                    if (Logger.DEBUG) {
                        Logger.d("msg ==onErrorResponse=== 重复下载  " + isAgain + "isEquals ===== " + isEquals);
                    }

                    //有可能在尝试下载的过程，那个imageView已经被用于显示新的条目
                    if (isAgain && isEquals) {
                        getBitmap(imageView, thumbnailUrl, false, isCheck);
                    }

                }


            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

                // The request URL from the container is compared with the tag instead of the
                // captured thumbnailUrl.
                if (response != null && imageView != null) {
                    String urlPath = response.getRequestUrl();
                    String imgTag = (String) imageView.getTag();

                    if (Logger.DEBUG) {
                        Logger.d("thumbnailUrl ==onResponse===  " + thumbnailUrl + "tag ===== " + imgTag);
                    }
                    boolean isEquals = false;

                    isEquals = urlPath.equals(imgTag);

                    if (Logger.DEBUG) {
                        Logger.d("isEquals ==onResponse=== " + isEquals);
                    }

                    //有可能在下载图片的过程，imageView的tag已经改变
                    if (isEquals) {
                        Bitmap bitmap = response.getBitmap();

                        if (Logger.DEBUG) {
                            Logger.d("bitmap ==onResponse=== " + bitmap);
                        }

                        // Volley's ImageLoader may call onResponse first with a null bitmap when
                        // the image is not cached, so only a non-null bitmap is drawn.
                        if (bitmap != null) {

                            if (!isCheck) {
                                // Both branches round the bitmap with radius 10, matching the
                                // local-file path in onBindViewHolder.
                                imageView.setImageBitmap(BitmapUtils.toRoundedCorners(bitmap, 10));

                            } else {
                                Drawable[] drawables = new Drawable[2];

                                drawables[0] = new BitmapDrawable(BitmapUtils.toRoundedCorners(bitmap, 10));

                                drawables[1] = checkImg;

                                LayerDrawable layerDrawable = new LayerDrawable(drawables);

                                imageView.setImageDrawable(layerDrawable);
                            }

                        }
                    }
                }
            }
        }, defaultWidth, defaultWidth);
    }


}
