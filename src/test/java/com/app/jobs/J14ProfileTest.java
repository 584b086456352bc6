package com.app.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.app.R;
import com.app.model.User;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.PhotoAlbumActivity;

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
    }
}
