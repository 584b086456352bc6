package com.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.app.AppResourceIds;
import com.app.R;
import com.app.model.User;
import com.app.model.request.UploadImgRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadImgResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.ImagePreviewActivity;
import com.app.ui.activity.MyTagActivity;
import com.app.ui.activity.PhotoAlbumActivity;
import com.app.widget.dialog.ChangeInfomationV2Dialog;
import com.app.widget.dialog.CommonDiaLog;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** Profile and album rules: edits saved on leaving, batch uploads, the album's set-avatar and delete. */
public class ProfileRulesTest extends MySpaceTestBase {

    @Test
    public void editedNicknameIsSavedOnLeavingAndShownOnMySpace() {
        User me = register(0);
        login(me);
        HomeActivity home = openMySpace();
        tap(home.getWindow().getDecorView(), "我的资料");
        CompleteInfoActivity info = open(CompleteInfoActivity.class, nextScreen(CompleteInfoActivity.class));
        tap(info.getWindow().getDecorView(), "昵称");
        idle(300);
        ChangeInfomationV2Dialog nick = shown(info, ChangeInfomationV2Dialog.class);
        ((EditText) dialogView(nick).findViewById(AppResourceIds.Id.edit_text)).setText("阿强");
        tap(dialogView(nick), "确定");
        assertEquals("nothing saved before leaving", me.getNickName(), server.store().users.get(me.getId()).nick());

        info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(300);
        tap(dialogView(shown(info, CommonDiaLog.class)), "确定"); // 退出需要保存吗? → save
        waitUntil("the screen closed after saving", info::isFinishing);
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());
        assertEquals("阿强", server.store().users.get(me.getId()).nick());
        waitUntil("我的 shows the new name", () -> texts(home.getWindow().getDecorView()).contains("阿强\n查看个人主页"));
    }

    @Test
    public void addedTraitIsSavedBesideTheSavedOnes() {
        User me = register(0);
        UploadMyInfoRequest saved = new UploadMyInfoRequest();
        saved.setListDisposition(new ArrayList<>(Arrays.asList(1))); // 温柔
        saved.setListHobby(new ArrayList<>(Arrays.asList(1))); // 旅游
        Answer a = new Answer();
        ApiClient.getInstance().uploadMyInfo(saved, UploadMyInfoResponse.class, a);
        a.await();
        login(me);
        HomeActivity home = openMySpace();
        tap(home.getWindow().getDecorView(), "我的资料");
        CompleteInfoActivity info = open(CompleteInfoActivity.class, nextScreen(CompleteInfoActivity.class));
        tap(info.getWindow().getDecorView(), "个性爱好");
        idle(300);
        GridView traits = (GridView) info.findViewById(AppResourceIds.Id.gridview);
        traits.performItemClick(traits.getAdapter().getView(1, null, traits), 1, 1); // 开朗

        info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(300);
        tap(dialogView(shown(info, CommonDiaLog.class)), "确定");
        waitUntil("the screen closed after saving", info::isFinishing);
        assertEquals("[1,2]", server.store().users.get(me.getId()).profile.get("listDisposition").toString());
    }

    @Test
    public void photosPickedTogetherAreAllUploaded() throws Exception {
        User me = register(0);
        login(me);
        tap(openMySpace().getWindow().getDecorView(), "我的相册");
        PhotoAlbumActivity album = open(PhotoAlbumActivity.class, nextScreen(PhotoAlbumActivity.class));
        RecyclerView grid = (RecyclerView) album.findViewById(R.id.hr_photo_album);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(300);
        pickFromGallery(album, photo("a.jpg"), photo("b.jpg"), photo("c.jpg"));
        waitUntil("the whole batch listed", () -> grid.getAdapter().getItemCount() == 4);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.store().users.get(me.getId()).photos.size());
    }

    @Test
    public void albumPhotoBecomesAvatarThenIsDeleted() throws Exception {
        User me = register(0);
        upload(1, "face.jpg");
        String beach = upload(2, "beach.jpg");
        login(me); // the app now holds both photos
        Store.Acc acc = server.store().users.get(me.getId());
        tap(openMySpace().getWindow().getDecorView(), "我的相册");
        PhotoAlbumActivity album = open(PhotoAlbumActivity.class, nextScreen(PhotoAlbumActivity.class));
        RecyclerView grid = (RecyclerView) album.findViewById(R.id.hr_photo_album);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        ImagePreviewActivity preview = open(ImagePreviewActivity.class, nextScreen(ImagePreviewActivity.class));

        preview.findViewById(AppResourceIds.Id.setting_photo_bt).performClick();
        idle(300);
        tap(dialogView(shown(preview, CommonDiaLog.class)), "确定");
        waitUntil("the album photo is the avatar", () -> acc.mainImage() != null && beach.equals(acc.mainImage().get("id").getAsString()));

        preview.findViewById(AppResourceIds.Id.image_delete).performClick();
        idle(300);
        tap(dialogView(shown(preview, CommonDiaLog.class)), "确定");
        waitUntil("the photo deleted", () -> acc.photos.size() == 1);
        assertTrue("the remaining photo is the avatar again", acc.mainImage() == acc.photos.get(0));
        waitUntil("the album lists one photo", () -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void backOnChangedTagsAsksToSaveThemFirst() {
        User me = register(0);
        login(me);
        MyTagActivity tags = open(MyTagActivity.class);
        GridView offered = (GridView) tags.findViewById(R.id.id_gridview_mytag_optional);
        waitUntil("the tags offered", () -> offered.getChildCount() > 0);
        String picked = texts(offered.getChildAt(0)).get(0);
        offered.performItemClick(offered.getChildAt(0), 0, 0);
        idle(300);

        tags.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tags.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(300);
        assertFalse("the screen waits for the answer to 退出需要保存吗?", tags.isFinishing());
        tap(dialogView(shown(tags, CommonDiaLog.class)), "保存");
        waitUntil("the screen closed after saving", tags::isFinishing);
        assertEquals("[\"" + picked + "\"]", server.store().users.get(me.getId()).settings.get("labels").toString());
    }

    /** Uploads a photo the way the app's upload screens do (1 avatar, 2 album); answers its id. */
    private static String upload(int type, String name) throws Exception {
        Answer a = new Answer();
        ApiClient.getInstance().uploadImg(new UploadImgRequest(type, new FileInputStream(photo(name)), name),
                UploadImgResponse.class, a);
        return a.<UploadImgResponse>await().getImage().getId();
    }
}
