package com.app.jobs;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

import com.app.R;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.PhotoAlbumActivity;
import com.app.ui.adapter.viewholder.SpaceImageListViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** J14: a member sets an avatar on "我的" and finds it in the album, then adds an album photo. */
public class J14ProfileTest extends MySpaceTestBase {

    @Test
    public void avatarFromMySpaceIsKeptAndListedInAlbum() throws Exception {
        User me = register(0);
        login(me);
        HomeActivity home = openMySpace();
        home.findViewById(R.id.new_brand_space_photo).performClick();
        idle(300);
        pickFromGallery(home, photo("face.jpg"));
        confirmCrop(home);
        Store.Acc acc = server.store().users.get(me.getId());
        waitUntil("the avatar on the server", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, acc.photos.size());
        assertEquals(acc.photos.get(0), acc.mainImage());

        home.findViewById(R.id.space_center_album).performClick();
        PhotoAlbumActivity album = open(PhotoAlbumActivity.class, nextScreen(PhotoAlbumActivity.class));
        RecyclerView grid = (RecyclerView) album.findViewById(R.id.hr_photo_album);
        assertEquals("the add tile and the avatar", 2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(300);
        pickFromGallery(album, photo("beach.jpg"));
        waitUntil("the album photo listed", () -> grid.getAdapter().getItemCount() == 3);
        assertEquals(2, acc.photos.size());
        assertEquals("the avatar stays the avatar", acc.photos.get(0), acc.mainImage());
        // the new tile (after the add tile) shows the photo the app loaded from the url the server answered,
        // not the grey default image (180x120): the colour photo() paints, the 400x300 photo fitted into the tile
        Bitmap[] shown = new Bitmap[1];
        waitUntil("the new album tile showing the uploaded photo", () -> {
            RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(1);
            Drawable d = tile == null ? null : ((SpaceImageListViewHolder) tile).imageView.getDrawable();
            shown[0] = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
            int c = shown[0] == null ? 0 : shown[0].getPixel(shown[0].getWidth() / 2, shown[0].getHeight() / 2);
            return Math.abs(Color.red(c) - 0x33) + Math.abs(Color.green(c) - 0x66) + Math.abs(Color.blue(c) - 0xCC) < 12;
        });
        assertEquals("4:3 as the photo", shown[0].getWidth() * 3, shown[0].getHeight() * 4);
    }
}
