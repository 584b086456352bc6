/*
 * Feeds a RecyclerView page of expression images that are read from the app's assets folder.
 * getItemViewType returns each Expression's own type, and onCreateViewHolder picks one of two
 * layouts for that type. onBindViewHolder decodes the asset named by the expression's static path
 * into the holder's ImageView. The list is supplied from outside through setData.
 */
package com.app.ui.adapter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Expression;
import com.app.ui.adapter.viewholder.BaseViewHolder;
import com.yy.util.text.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

public class ShowSmileyViewPagerAdapter extends BaseRecyclerAdapter {
    /**
     * Taken once from the application, so every bind can open asset streams without needing a
     * Context.
     */
    private final AssetManager mAssets = YYApplication.getInstance().getAssets();
    private ArrayList<Expression> mData;

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof ShowSmileyViewPagerHolder) {
            ShowSmileyViewPagerHolder holder = (ShowSmileyViewPagerHolder) viewHolder;
            // getItemCount is 0 when mData is null, so binding only runs while a list is present.
            Expression object = mData.get(position);
            if (object != null) {
                String filePath = object.getStaticUrl();
                if (!StringUtils.isEmpty(filePath)) {
                    try {
                        // Decoding runs synchronously on every bind. If the stream cannot be
                        // decoded, decodeStream returns null and the ImageView is cleared. An
                        // IOException instead leaves the recycled view's previous image in place.
                        Bitmap bitmap = BitmapFactory.decodeStream(mAssets
                                .open(filePath));
                        holder.imageView.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == Expression.EXPRESSION_MOTIONAL_TYPE) {
            View view = View
                    .inflate(YYApplication.getInstance(), AppResourceIds.Layout.show_smiley_viewpager_item_layout, null);
            return new ShowSmileyViewPagerHolder(view);
        } else if (viewType == Expression.EXPRESSION_MOTIONLESS_TYPE) {
            View view = View
                    .inflate(YYApplication.getInstance(), AppResourceIds.Layout.face_pic_item, null);
            return new ShowSmileyViewPagerHolder(view);
        }
        // Any type other than the two expression types gets no holder.
        return null;
    }

    public void setData(ArrayList<Expression> data) {
        // Only the reference is replaced; the caller must notify the adapter for the list to
        // redraw.
        mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null && mData.size() > 0) {
            Expression object = mData.get(position);
            return object.getType();
        } else {
            return 0;
        }
    }


    private class ShowSmileyViewPagerHolder extends BaseViewHolder {
        private final ImageView imageView;

        public ShowSmileyViewPagerHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(AppResourceIds.Id.image);
        }
    }
}
