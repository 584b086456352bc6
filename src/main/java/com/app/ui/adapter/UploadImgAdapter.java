/*
 * Backs the image grid of ReleaseThemeActivity: chosen images followed by one add-button item,
 * which is dropped once the list reaches ReleaseThemeActivity.selectMaxNum and restored when an
 * image is deleted. setmList must supply a list whose last entry is the add item, because
 * setUpdate inserts new images just before the last entry. Deleting runs from a tap on an image's
 * cross, through a confirmation dialog and deleteItem, to the DeleteItemClickCallBack so the
 * activity can update its own state; addCount tracks the number of images throughout.
 */
package com.app.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.R;
import com.app.model.MutipleImageModel;
import com.app.ui.activity.ReleaseThemeActivity;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.util.image.BitmapUtils;

import java.util.List;

/**
 * @title： 上传图片
 */
public class UploadImgAdapter extends BaseAdapter {

	private ReleaseThemeActivity mContext;
	private List<MutipleImageModel> mList;
	//标识最后一个数据是否为添加按钮的布尔变量
	private boolean REMOVE_ITEM_ADD;
	//正在添加的照片数量
	private int addCount;
	private int width;
	private int height;

	private final int TYPE_ITEM_ADD = 0;
	private final int TYPE_ITEM_IMG = 1;

	private DeleteItemClickCallBack callBack;

	public DeleteItemClickCallBack getCallBack() {
		return callBack;
	}

	public void setCallBack(DeleteItemClickCallBack callBack) {
		this.callBack = callBack;
	}

	public int getAddCount() {
		return addCount;
	}

	public void setAddCount(int addCount) {
		this.addCount = addCount;
	}

	public UploadImgAdapter(ReleaseThemeActivity mContext) {
		this.mContext = mContext;
		// Three square cells per row from the display width less 24px: a 1080px display gives
		// (1080 - 24) / 3 = 352px.
		width = (mContext.getWindowManager().getDefaultDisplay().getWidth() - 24) / 3;
		height = width;
	}

	public List<MutipleImageModel> getmList() {
		return mList;
	}

	public void setmList(List<MutipleImageModel> mList) {
		this.mList = mList;
	}

	public void setUpdate(MutipleImageModel images) {
		if (mList != null) {
			//如果当前数据源的已达到最大范围
			if (mList.size() >= ReleaseThemeActivity.selectMaxNum) {
				//如果添加了最大值的话，应该把最后一个添加按钮删除，以作替补
				mList.remove(mList.size() - 1);
				// With a maximum of 9 and a list of 8 images plus the add item, the add item is
				// removed and the new image appended, leaving 9 images and no add button; this
				// flag records that drop.
				REMOVE_ITEM_ADD = true;
				addCount++;
				setAddCount(addCount);
				mList.add(mList.size(), images);
				notifyDataSetChanged();
			} else { //如果当前数据源的大小没超过最大值
				addCount++;
				setAddCount(addCount);
				// Inserting at size - 1 keeps the add item at the end.
				mList.add(mList.size() - 1, images);
				notifyDataSetChanged();
			}
		}
	}

	public void deleteItem(int position) {
		if (mList != null && mList.size() > 0) {
			// Only image entries within range are removed; a tap on the add item or a stale
			// position changes nothing.
			if (position < mList.size() && mList.get(position).getType() == TYPE_ITEM_IMG) {
				//如果之前要删除的是最后一个图片，那么应该要添加一个添加按钮
				mList.remove(position);
				// The add item was dropped when the maximum was reached, so it is appended back
				// now that there is room again.
				if (REMOVE_ITEM_ADD) {
					MutipleImageModel images = new MutipleImageModel();
					images.setType(TYPE_ITEM_ADD);
					mList.add(images);
					REMOVE_ITEM_ADD = false;
				}
				addCount--;
				setAddCount(addCount);
				notifyDataSetChanged();
			}
		}
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList != null && mList.size() > 0 ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Any type other than TYPE_ITEM_IMG is reported as the add type.
		return mList.get(position).getType() == TYPE_ITEM_IMG ? TYPE_ITEM_IMG : TYPE_ITEM_ADD;
	}

	@Override
	public int getViewTypeCount() {
		return 6;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no view state carries
		// over between binds.
		convertView = View.inflate(mContext, R.layout.nearby_release_theme_uploadimg_item, null);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview);
		ImageView xImageView = (ImageView) convertView.findViewById(R.id.x_imagview);
		ImageView addImage = (ImageView) convertView.findViewById(R.id.add_image);

		int type = mList.get(position).getType();
		switch (type) {
		case TYPE_ITEM_ADD:
			imageView.setVisibility(View.GONE);
			addImage.setVisibility(View.VISIBLE);
			addImage.setBackgroundResource(R.drawable.new_thing_photo_up);
			xImageView.setVisibility(View.INVISIBLE);
			break;
		case TYPE_ITEM_IMG:
			imageView.setVisibility(View.VISIBLE);
			addImage.setVisibility(View.GONE);
			xImageView.setVisibility(View.VISIBLE);
			if (xImageView != null) {
				xImageView.setOnClickListener(new DeleteItemClick(position));
			}
			// 获取需要显示的图片对象
			MutipleImageModel model = mList.get(position);
			// 图片
			Bitmap bitmap = model.getBitmap();
			// An image without an in-memory bitmap is decoded from its URL path, sampled down to
			// the cell size.
			if (bitmap == null) {
				String imgUrl = model.getUrl();
				bitmap = BitmapUtils.decodeSampledPath(imgUrl, width, height);
			}
			if (bitmap != null && imageView != null) {
				// 显示图片
				imageView.setImageBitmap(bitmap);
			}
			break;
		}
		return convertView;
	}

	/**
	 * 弹出自定义提示框
	 * @param position
	 */
	private void onDeleteShowDiaLog(final int position) {
		String f = "提示";
		String content = "确定删除这张照片吗？";
		// Logs a button event before the dialog is shown.
		UmsAgent.onCBtn(mContext, "btnBack");
		CommonDiaLog newInstance = CommonDiaLog.newInstance(15, new String[] { f, content }, new CommonDiaLog.OnDialogClickListener() {

			@Override
			public void onClickOk() {
				// The adapter list is updated first, then the activity receives the same position.
				deleteItem(position);
				if (callBack != null) {
					callBack.deleteItemClick(position);
				}
			}

			@Override
			public void onClickCancal() {
			}
		});
		newInstance.show(mContext.getSupportFragmentManager());

	}

	/**
	 * 点击删除图片，弹出确认框
	 */
	class DeleteItemClick implements View.OnClickListener {

		final int position;

		public DeleteItemClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			onDeleteShowDiaLog(position);
		}

	}

	public interface DeleteItemClickCallBack {
		void deleteItemClick(int position);
	}

}
