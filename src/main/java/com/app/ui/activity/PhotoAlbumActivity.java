/*
 * Shows the signed-in user's photo album as a three-column grid and uploads chosen pictures one at
 * a time. Images are read from the application's User into the images list, and the adapter
 * displays that list. Tapping cell 0 opens a picture picker, and tapping any other cell opens a
 * full-screen preview. Uploads run as a chain: loadUploadImg sends the file at uploadIndex, and
 * onSuccess or onFailure calls it again for the next file until the batch is used up. Delete
 * events from elsewhere reload the grid from the User, and finished batches are announced with
 * ChangeInfoEvent.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.app.R;
import com.app.YYApplication;
import com.app.net.ApiClient;
import com.app.event.ChangeInfoEvent;
import com.app.event.DeleteImgEvent;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.UploadImgResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.MySpaceImageListAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.HotFixRecyclerView;
import com.app.widget.recyclerview.DividerItemDecoration;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册
 */
public class PhotoAlbumActivity extends YYBaseActivity implements
		ResponseListener {
	private HotFixRecyclerView hotFixRecyclerView;
	private MySpaceImageListAdapter myspaceImageListAdapter;
	/**
	 * Grid data shown by the adapter. When getImage builds it, index 0 is a placeholder add-photo
	 * entry and real photos start at index 1. This is why previews subtract one and new uploads
	 * are inserted at index 1.
	 */
	private ArrayList<Image> images = new ArrayList<>();
	private int defaultWidth;
	private int defaultHeight;
	private User mUser;
	/**
	 * File paths picked for the current upload batch. uploadIndex points at the path being sent
	 * and starts at -1, so the first increment selects path 0.
	 */
	private ArrayList<String> tempImgUrls = null;
	private int uploadIndex = -1;
	/**
	 * Number of paths in the batch; onSuccess compares uploadIndex against it to decide whether
	 * another upload follows.
	 */
	private int imageSize;
	/**
	 * Recomputed for each upload in loadUploadImg. When true, onSuccess stores the new thumbnail
	 * as the user's icon and posts an icon-update event.
	 */
	private boolean isUploadHead;
	/**
	 * Reused copy of images without the placeholder, handed to the preview screen.
	 */
	private ArrayList<Image> arrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lets onEventMainThread receive DeleteImgEvent; onDestroy undoes it.
		EventBusHelper.getInstance().register(this);
		setContentView(R.layout.photo_album_layout);
		defaultWidth = (int) mContext.getResources().getDimension(
				R.dimen.member_space_list_image_item_width);
		defaultHeight = (int) mContext.getResources().getDimension(
				R.dimen.member_space_list_image_item_height);
		// getImage has to run before initView because the adapter is built over the images list
		// that getImage fills.
		getImage();
		initView();
	}

	private void getImage() {
		// Rebuilds images from the application's User: first a placeholder whose text is "image",
		// then every image in the user's list. With no User, the list is left empty.
		mUser = YYApplication.getInstance().getUser();
		if (mUser != null) {
			List<Image> listImage = mUser.getListImage();
			images.clear();
			if (listImage != null && listImage.size() > 0) {
				Image addPhotoEntiy = new Image();
				addPhotoEntiy.setText("image");
				images.add(0, addPhotoEntiy);
				images.addAll(listImage);
			} else {
				Image addPhotoEntiy = new Image();
				addPhotoEntiy.setText("image");
				images.add(addPhotoEntiy);
			}
		}
	}

	private void initView() {

		ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
				.findFragmentById(R.id.action_bar_fragment);
		actionBarFragment.setLeftButton(R.drawable.btn_back_selector,
				new ActionBarFragment.LeftClickListener() {

					@Override
					public void onClick(View view) {
						UmsAgent.onEvent(mContext, "btnBack");
						finish();
					}
				});
		actionBarFragment.setTitle("我的相册");

		hotFixRecyclerView = (HotFixRecyclerView) findViewById(R.id.hr_photo_album);
		final int dividerColor = Color.parseColor("#f3f3f3");
		GradientDrawable drawable = new GradientDrawable();
		drawable.setSize(ToastUtil.dip2px(5f), ToastUtil.dip2px(5f));
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setColor(dividerColor);
		hotFixRecyclerView.addItemDecoration(new DividerItemDecoration(
				drawable));
		// Three columns, so with two photos the first row shows the add cell followed by both
		// photos.
		hotFixRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		myspaceImageListAdapter = new MySpaceImageListAdapter(images,
				PhotoAlbumActivity.this);
		myspaceImageListAdapter.setOnItemListener(new ItemListener() {

			@Override
			public void onItemClick(View v, int position) {
				// Position 0 is the placeholder, so tapping it starts a pick instead of a preview.
				if (position == 0) {
					// 这里处理添加图片，图片
					showInsertMultiplePictureDialog(1,
							new InsertPictureDialog.OnAddImageFinishListener() {

								@Override
								public void onAddImageFinish(
										ArrayList<String> imgUrls) {
									if (imgUrls != null && imgUrls.size() > 0) {
										// Resetting to -1 restarts the chain; loadUploadImg
										// increments before reading, so the first file sent is
										// index 0.
										uploadIndex = -1;
										imageSize = imgUrls.size();
										tempImgUrls = imgUrls;
										loadUploadImg();
									}
								}
							});

				} else {
					showBigImagePreview(position);
				}
			}
		});
		hotFixRecyclerView.setAdapter(myspaceImageListAdapter);

	}

	/**
	 * 上传图片
	 */
	private void loadUploadImg() {
		loadUploadImg(false);
	}

	/**
	 * 上传图片
	 * 
	 * @param isAddLoadingDialog
	 *            上传失败时为 true，全部结束后关闭加载对话框并提示失败
	 */
	private void loadUploadImg(boolean isAddLoadingDialog) {
		// Advances to the next path and uploads it. Past the end of the batch it only reports
		// failure when called from onFailure. Example with three paths: successive calls move
		// uploadIndex to 0, 1 and 2, and a call that reaches 3 ends the chain.
		if (tempImgUrls != null) {
			uploadIndex++;
			if (uploadIndex >= tempImgUrls.size()) {
				if (isAddLoadingDialog) {
					dismissLoadingDialog();
					ToastUtil.showToast("图片上传失败");
					setListImage();
					EventBusHelper.getInstance().post(new ChangeInfoEvent());
				}
			} else {
				String urlStr = tempImgUrls.get(uploadIndex);
				// An empty path sends no request, so no callback follows for it.
				if (!StringUtils.isEmpty(urlStr)) {
					String fileName = FileUtils.getFileName(urlStr);
					isUploadHead = false;
					try {
						User user = YYApplication.getInstance().getUser();
						String url = null;
						if (user != null) {
							Image image = user.getImage();
							if (image != null) {
								// A thumbnail URL is taken only when the user's main image has an
								// isMain value other than 10.
								if (image.getIsMain() != 10) {
									url = image.getThumbnailUrl();
								}
							}
						}
						// The upload counts as the head picture only when the user has no album
						// images yet and the step above found a non-empty thumbnail URL.
						if ((user.getListImage() == null || user
								.getListImage().size() == 0)
								&& !ToastUtil.isEmpty(url)) {
							isUploadHead = true;
						}
						// Any exception while opening the file or sending the request is caught
						// and printed, and no further upload starts from here.
						FileInputStream fis = new FileInputStream(new File(
								urlStr));
						UploadImgRequest imgRequest = new UploadImgRequest(2,
								fis, fileName);
						ApiClient.getInstance().uploadImg(imgRequest,
								UploadImgResponse.class, this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private static final String EXTRA_OPEN_ANIM_ENTER_RES_ID = "extra_open_anim_in";
	private static final String EXTRA_CLOSE_ANIM_EXIT_RES_ID = "extra_close_anim_out";

	/**
	 * 显示大图预览页
	 */
	private void showBigImagePreview(int index) {
		// Opens the preview at the tapped photo. For example, grid position 3 becomes
		// imagePosition 2, which matches the list sent without its placeholder.
		Intent intent = new Intent(getApplicationContext(),
				ImagePreviewActivity.class);
		intent.putExtra(EXTRA_OPEN_ANIM_ENTER_RES_ID, R.anim.zoom_enter);
		intent.putExtra(EXTRA_CLOSE_ANIM_EXIT_RES_ID, R.anim.zoom_exit);
		intent.putExtra("from", "MyPhotoAlbum");
		intent.putExtra("imagePosition", index - 1);
		intent.putExtra("imageWidth", defaultWidth);
		intent.putExtra("imageHeight", defaultHeight);
		if (mUser != null) {
			intent.putExtra("memberId", mUser.getId());
		}
		if (arrayList == null) {
			arrayList = new ArrayList<Image>();
		}
		arrayList.clear();
		arrayList.addAll(images);
		// Drops the placeholder so preview indices line up with the real photos.
		arrayList.remove(0);
		intent.putExtra("listImage", arrayList);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending API callbacks to this activity before it is torn down.
		ApiClient.getInstance().cancelCallbackTasks(this);
		EventBusHelper.getInstance().unregister(this);
	}

	@Override
	public void onResponeStart(String callbackTag) {
		// Only the first file of a batch opens the progress dialog; later files keep using it.
		if (uploadIndex == 0) {
			showLoadingDialog("正在上传...");
		}
	}

	@Override
	public void onLoading(String callbackTag, long count, long current) {

	}

	@Override
	public void onSuccess(String callbackTag, Object response) {
		if ("/photo/uploadImg".equals(callbackTag)) {
			if (response instanceof UploadImgResponse) {
				UploadImgResponse uploadImgResponse = (UploadImgResponse) response;
				if (uploadImgResponse.getImage() != null) {
					Image image = uploadImgResponse.getImage();
					if (image != null) {
						if (isUploadHead) {
							AppPreferences.getInstance().setImageUrl(
									image.getThumbnailUrl());
							ChangeInfoEvent changeInfoEvent = new ChangeInfoEvent();
							changeInfoEvent.setUpdateUserIcon(true);
							EventBusHelper.getInstance().post(changeInfoEvent);
						}
						// Each uploaded image goes in just after the placeholder, so the newest
						// upload appears first in the grid.
						images.add(1, image);
						if (Logger.enabled) {
							Logger.d("position ===" + imageSize
									+ ", uploadIndex " + uploadIndex
									+ " onSuccess: "
									+ image.getThumbnailUrl() + ", isMain="
									+ image.getIsMain());
						}
						// With imageSize 3, indices 0 and 1 continue the chain. Index 2 closes the
						// dialog, refreshes the grid and posts the change event.
						if (uploadIndex < imageSize - 1) {
							loadUploadImg();
						} else {
							dismissLoadingDialog();
							ToastUtil.showToast("上传成功");
							setListImage();
							ApiClient.getInstance().forceCancelTask(this,
									callbackTag);
							EventBusHelper.getInstance().post(new ChangeInfoEvent());
						}
					}
				}
			}
		}
	}

	private void setListImage() {
		// Pushes the current images list to the grid, creating and attaching an adapter only if
		// none exists yet.
		if (myspaceImageListAdapter == null) {
			myspaceImageListAdapter = new MySpaceImageListAdapter(images,
					PhotoAlbumActivity.this);
			hotFixRecyclerView.setAdapter(myspaceImageListAdapter);
		} else {
			myspaceImageListAdapter.clearData();
			myspaceImageListAdapter.addListImage(images);
			myspaceImageListAdapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(DeleteImgEvent deleteImgEvent) {
		// Delivered on the main thread; rereads the User's images so the grid reflects the
		// deletion.
		if (deleteImgEvent != null) {
			getImage();
			setListImage();
		}
	}

	@Override
	public void onFailure(String callbackTag, Throwable error, int errorNo,
			String strMsg) {
		if ("/photo/uploadImg".equals(callbackTag)) {
			// A failed upload moves on to the next file with the failure flag set. If the failed
			// file was the last one, the batch ends with a failure toast. Other tags just close
			// the dialog and show the server message.
			loadUploadImg(true);
		} else {
			dismissLoadingDialog();
			ToastUtil.showToast(strMsg);
		}
	}

}
