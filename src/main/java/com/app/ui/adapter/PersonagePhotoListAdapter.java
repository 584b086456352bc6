/*
 * Displays a list of Image entries as tiles: an entry with empty text loads its thumbnail through
 * the application's memory image loader, while one with text shows a fixed drawable as background
 * and no image. serData stores the list by reference without notifying, so a refresh must be
 * triggered by the caller.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.List;

public class PersonagePhotoListAdapter extends BaseRecyclerAdapter {

	private Context mContext;
	private List<Image> mListImage;
	private static final String TAG_IMAGE="image";
	
	public PersonagePhotoListAdapter(Context context) {
        this.mContext = context;
     
    }

	@Override
	public int getItemCount() {
		return mListImage != null ? mListImage.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if(holder instanceof PersonagePhotoListViewHolder){
			PersonagePhotoListViewHolder ppvh = (PersonagePhotoListViewHolder) holder;
			Image image = mListImage.get(position);
			if(image != null){
				// Empty text marks a real photo; the background is cleared so a drawable left on a
				// recycled tile does not show behind the thumbnail.
				if(StringUtils.isEmpty(image.getText())){
					ppvh.imageView.setBackgroundDrawable(null);
					String imageUrl = image.getThumbnailUrl();
					// The measured width and height of the ImageView are passed as the target
					// size; they are 0 if the view has not been measured yet.
					YYApplication.getInstance().getMemoryImageLoader()
					.displayImage(imageUrl,
							ImageListeners.createImageListener(ppvh.imageView), 
							ppvh.imageView.getMeasuredWidth(),ppvh.imageView.getMeasuredHeight(),8.0F);
				}else{
					// Clearing the image keeps a thumbnail from a recycled tile from covering the
					// background drawable.
					ppvh.imageView.setImageDrawable(null);
					ppvh.imageView.setBackgroundDrawable(mContext.getResources()
							.getDrawable(AppResourceIds.Drawable2.personage_photo_list_select));
				}
				
			}
		}
	}

	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(mContext, AppResourceIds.Layout.personage_photo_list_layout,null);
        return new PersonagePhotoListViewHolder(view);
    }
    
    static class PersonagePhotoListViewHolder extends BaseViewHolder {
    	
        private ImageView imageView;

        public PersonagePhotoListViewHolder(View viewRoot) {
            super(viewRoot);
            // With a null root the imageView field stays null, and binding such a holder would
            // fail.
            if(viewRoot != null){
            	 imageView = (ImageView) viewRoot.findViewById(AppResourceIds.Id.photo_list_image);
            }
        }
    }
    
    public void serData(List<Image> list){
    	mListImage = list;
    }
    
}
