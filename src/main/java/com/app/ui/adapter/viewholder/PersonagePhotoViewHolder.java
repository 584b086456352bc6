/*
 * Caches the views of a personal space header row. These are a GalleryViewPager for photos, name
 * and matching texts, member and identity icons, a correlation info text, a HotFixRecyclerView
 * photo list and a line view. Every lookup happens once in the constructor, so binding code reads
 * the public fields directly.
 */
package com.app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.widget.GalleryViewPager;
import com.app.widget.HotFixRecyclerView;

public class PersonagePhotoViewHolder extends BaseViewHolder {
    public GalleryViewPager personageSpacePhoto;
    public TextView personageSpaceName;
    public ImageView personageSpaceMember;
    public ImageView personageSpaceIdentity;
    public TextView personageSpaceCorrelationInfo;
    public HotFixRecyclerView personageSpacePhotoList;
    public TextView personageSpaceMatching;
    public View personageSpaceLine;

    public PersonagePhotoViewHolder(View view) {
        super(view);
        // A null view skips the lookups and leaves every field null.
        if (view != null) {
            assignViews(view);
        }
    }

    private void assignViews(View view) {
        personageSpacePhoto = (GalleryViewPager) view.findViewById(AppResourceIds.Id.personage_space_photo);
        personageSpaceName = (TextView) view.findViewById(AppResourceIds.Id.personage_space_name);
        personageSpaceMember = (ImageView) view.findViewById(AppResourceIds.Id.personage_space_member);
        personageSpaceIdentity = (ImageView) view.findViewById(AppResourceIds.Id.personage_space_identity);
        personageSpaceCorrelationInfo = (TextView) view.findViewById(AppResourceIds.Id.personage_space_correlation_info);
        personageSpacePhotoList = (HotFixRecyclerView) view.findViewById(AppResourceIds.Id.personage_space_photo_list);
        personageSpaceMatching = (TextView) view.findViewById(AppResourceIds.Id.personage_space_matching);
        // The field is named personageSpaceLine but is bound to the personage_space_placeholder
        // id, so search for that id when changing the layout.
        personageSpaceLine = view.findViewById(AppResourceIds.Id.personage_space_placeholder);
    }
}
