/*
 * Shows album thumbnails in a RecyclerView where slot 0 is always drawn as the add button,
 * whatever image the list holds there. Binding tags each ImageView with its thumbnail URL.
 * getBitmap's asynchronous callbacks paint or retry only while that tag still matches, so recycled
 * views never receive another row's image. Images whose getIsMain() returns 10 get the check mark
 * layered on top.
 */
package com.app.ui.adapter;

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
import com.app.YYApplication;
import com.app.AppResourceIds;
import com.app.model.Image;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.viewholder.SpaceImageListViewHolder;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.image.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的空间adapter
 * 
 * 
 */
public class MySpaceImageListAdapter extends BaseRecyclerAdapter {
	private List<Image> listImage;
	private YYBaseActivity mContext;
	private int defaultWidth = 0;
	private int defaultHeight = 0;
	private Drawable checkImg = null; // 选中的勾
	private final Drawable addBg;
	private boolean isUploadHead; // 上传头像

	public MySpaceImageListAdapter(List<Image> listImages, YYBaseActivity context) {
		// The field is always null here, so a new list is created and the given images are copied
		// into it.
		if (listImage == null) {
			listImage = new ArrayList<Image>();
		}
		listImage.addAll(listImages);
		// Width and height read the same dimension, and every load or decode requests a square of
		// defaultWidth.
		defaultWidth = (int) context.getResources().getDimension(
				AppResourceIds.Dimen.my_space_new_list_image_item_width);
		defaultHeight = (int) context.getResources().getDimension(
				AppResourceIds.Dimen.my_space_new_list_image_item_width);
		mContext = context;
		checkImg = context.getResources().getDrawable(AppResourceIds.Drawable2.check_album_g);
		addBg = context.getResources().getDrawable(AppResourceIds.Drawable2.my_photo_album_add);
	}

	public void clearData() {
		if (listImage != null) {
			listImage.clear();
		}
	}

	/**
	 * A single image is inserted just after the reserved add slot, shifting the images after it.
	 */
	public void addListImage(Image image) {
		if (listImage == null) {
			listImage = new ArrayList<Image>();
		}
		if (image != null) {
			// Index 1 places the new image right after the add slot; in an empty list it lands at
			// 0, where it is drawn as the add button.
			listImage.add(listImage.isEmpty() ? 0 : 1, image);
		}
	}

	public void addListImage(List<Image> images) {
		if (listImage == null) {
			listImage = new ArrayList<Image>();
		}
		if (images != null) {
			// Bulk additions go to the end, after the existing images.
			listImage.addAll(images);
		}
	}

	@Override
	public int getItemCount() {
		return listImage != null ? listImage.size() : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = View.inflate(YYApplication.getInstance(),
				AppResourceIds.Layout.space_image_item, null);
		return new SpaceImageListViewHolder(convertView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if (listImage == null || listImage.size() <= 0) {
			return;
		}
		if (holder instanceof SpaceImageListViewHolder) {
			SpaceImageListViewHolder spaceImageListViewHolder = (SpaceImageListViewHolder) holder;
			// Position 0 always shows addBg, so the list's first entry is never drawn as a photo.
			if (position == 0) {
				spaceImageListViewHolder.imageView.setImageDrawable(addBg);
			} else {
				Image image = listImage.get(position);
				if (image != null) {
					final String thumbnailUrl = image.getThumbnailUrl();
					if (!StringUtils.isEmpty(thumbnailUrl)) {
						if (Logger.enabled) {
							Logger.debug("position === " + position + " >> image.getIsMain()============="
									+ image.getIsMain());
							Logger.debug("position === " + position
									+ " >> thumbnailUrl =========onBindViewHolder=============" + thumbnailUrl);
						}
						// The current URL for this view; getBitmap's callbacks compare against it
						// before painting or retrying.
						spaceImageListViewHolder.imageView.setTag(thumbnailUrl);
						
						if (image.getIsMain() == 10) {
							spaceImageListViewHolder.imageView
									.setImageResource(AppResourceIds.Drawable2.check_album_g);// 设置背景
							// Remote URLs load through the image loader with the overlay. Anything
							// else is decoded at once as a local path at defaultWidth square and
							// stacked under checkImg.
							if (thumbnailUrl.startsWith("http://")
									|| thumbnailUrl.startsWith("https://")) {
								getBitmap(spaceImageListViewHolder.imageView, thumbnailUrl, true, true);
							} else {
								Bitmap bitmapDefualt = BitmapUtils.decodeSampledPath(thumbnailUrl,
										defaultWidth, defaultWidth);
								Drawable[] ds = {
										new BitmapDrawable(bitmapDefualt),
										checkImg };
								LayerDrawable layerDrawable = new LayerDrawable(ds);
								spaceImageListViewHolder.imageView.setImageDrawable(layerDrawable);
							}

						} else {
							spaceImageListViewHolder.imageView
									.setImageResource(AppResourceIds.Drawable2.picture_default);// 设置背景
							// Ordinary images show the default picture until the loader delivers
							// the bitmap.
							getBitmap(spaceImageListViewHolder.imageView, thumbnailUrl, true, false);
						}
					}
				}
			}
		}
	}

	/**
	 * isReAgain allows one retry: the first call passes true and an error retries with false, so a
	 * second failure stops. isCheckImg chooses between a plain bitmap and one with checkImg
	 * layered over it.
	 */
	private void getBitmap(final ImageView imageView, final String thumbnailUrl , final boolean isReAgain, final boolean isCheckImg) {
		if (Logger.enabled) {
			Logger.debug(" imageLoader.get = defaultWidth " +defaultWidth  + ", defaultHeight " +defaultHeight );
		}
		
		YYApplication.getInstance().getImageLoader().get(thumbnailUrl, new ImageLoader.ImageListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (error != null) {
					String msg = error.getMessage();
					if (Logger.enabled) {
						Logger.debug("msg ==onErrorResponse=== " + msg);
					}
					
					if (StringUtils.isEmpty(msg)) {
						Throwable throwable = error.getCause();
						if (throwable != null) {
							throwable.printStackTrace();
						} else {
							error.printStackTrace();
						}
					}
				}
				if (!StringUtils.isEmpty(thumbnailUrl) && imageView != null) {
					String tag = (String) imageView.getTag();
					if (Logger.enabled) {
						Logger.debug("thumbnailUrl ==onErrorResponse===  " + thumbnailUrl + "tag ===== " + tag);
					}
					
					boolean isEquals = thumbnailUrl.equals(tag);
					if (Logger.enabled) {
						Logger.debug("msg ==onErrorResponse=== 重复下载  " + isReAgain + "isEquals ===== " + isEquals);
					}
					
					// Retries only while the view still shows this URL, so a recycled view is not
					// reloaded with an old image.
					if (isReAgain && isEquals) {
						getBitmap(imageView, thumbnailUrl, false, isCheckImg);
					}
				}
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				if (response!=null && imageView != null) {
					String thumbnailUrl = (String) imageView.getTag();
					// Volley may answer at once with a null bitmap. That case, and any response
					// for a URL the view no longer shows, is ignored, leaving the placeholder.
					boolean isEquals = response.getRequestUrl().equals(thumbnailUrl);
					if (isEquals) {
						Bitmap bitmap = response.getBitmap();
						if (bitmap != null) {
							if (!isCheckImg) {
								imageView.setImageBitmap(bitmap);
							} else {
								Drawable[] ds = { new BitmapDrawable(bitmap), checkImg };
								LayerDrawable layerDrawable = new LayerDrawable(ds);

								imageView.setImageDrawable(layerDrawable);
							}
						}
					}
				}
			}
		}, defaultWidth, defaultWidth);
	}

}
