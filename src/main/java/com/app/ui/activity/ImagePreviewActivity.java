/*
 * Shows a swipeable full-screen gallery of the Image items passed in through the launching Intent
 * and, when opened from the own photo album, lets the user delete the current photo or make it the
 * head image. onCreate copies the list, trims one placeholder entry and binds PicPageAdapter to
 * the pager. Each page looks up a cached thumbnail on a background task, then loads the full image
 * over the network or from a local file. Delete and set-head requests go through ApiClient with
 * this activity as the ResponseListener, so onResponeStart, onSuccess and onFailure drive the
 * loading dialog, change listImage and the application's User, and post EventBus events.
 * listImage, the pager position and the title counter are shared state that the adapter, the page
 * listener and the response callbacks all read and rewrite.
 */
package com.app.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.constants.Constants;
import com.app.event.ChangeInfoEvent;
import com.app.event.DeleteImgEvent;
import com.app.event.SayHelloEvent;
import com.app.model.Image;
import com.app.model.User;
import com.app.model.request.DeleteImgRequest;
import com.app.model.request.SetHeadImgRequest;
import com.app.model.response.DeleteImgResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.SetHeadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.BitmapRecycler;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.GalleryViewPager;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.AppPreferences;
import com.yy.task.AsyncTaskBase;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own ResponseListener, so every ApiClient call started here reports back to
 * onResponeStart, onSuccess and onFailure, which branch on the API path string.
 */
public class ImagePreviewActivity extends YYBaseActivity implements ResponseListener
{
    /**
     * Tag given to every full-image load started in instantiateItem, so onDestroy can cancel all
     * of them with one call.
     */
    private static final String LOAD_IMG_TAG = "ImagePreviewActivity";

    /**
     * Value of the "from" extra: "MyPhotoAlbum" turns on the delete and set-head buttons, and
     * "SelfdomSpaceGroup" changes the thumbnail size used in instantiateItem.
     */
    private String mFormTag;

    private TextView title;
    private String memberId;
    private GalleryViewPager mPager;
    private PicPageAdapter adapter;
    /**
     * Target size for full images. It starts from dimension resources and is recomputed from the
     * screen width each time a page's thumbnail task finishes.
     */
    private int defaultWidth;
    private int defaultHeight;
    /**
     * Index of the page shown. It is read from the intent and then refreshed from the pager before
     * each delete or set-head request, because page swipes do not update it.
     */
    private int currentImagePosition = 0;
    /**
     * Thumbnail size and corner radius used to look up an already-cached thumbnail; a radius of 0
     * selects the plain, non-rounded lookup.
     */
    private int thumbnailImageWidth = 0, thumbnailImageHeight = 0, roundAdius = 0;
    /**
     * Backing list for the pager. After a delete the same list object is handed to the User, so
     * removals here are what the rest of the app sees.
     */
    private List<Image> listImage = new ArrayList<Image>();

    private Button settingPhoto;
    /**
     * Set after a successful delete, so that onDestroy posts one more ChangeInfoEvent when the
     * preview closes.
     */
    private boolean isDeleteImage = false;

    /**
     * X coordinate of the last touch-down, compared on touch-up to tell a tap from a swipe.
     */
    private int lengthCurrent = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setIsInitViewShowMenu(false);
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.member_space_image_prview_layout);
        onRestoreInstanceState(savedInstanceState);

        title = (TextView) findViewById(AppResourceIds.Id.title_name);
        ((ImageView) findViewById(AppResourceIds.Id.leftButton)).setOnClickListener
                (new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        onBackPressed();
                    }
                });

        // Reads the same extra as mFormTag; this copy is used only for the placeholder trimming
        // further down.
        String from = getIntent().getStringExtra("from");
        // Unchecked cast of the serialized extra. A missing extra leaves listImage empty, so the
        // pager has no pages and the title is never set.
        List<Image> list = (List<Image>) getIntent().getSerializableExtra("listImage");
        if (null != list)
        {
            listImage.addAll(list);
            for (int i=0; i<listImage.size(); i++)
                Log.e("TAG","onCreate: 状态:" + listImage.get(i).getState());
        }
        // Defaults to the first page when the caller passes no position.
        currentImagePosition = getIntent().getIntExtra("imagePosition", 0);
        memberId = getIntent().getStringExtra("memberId");
        mFormTag = getIntent().getStringExtra("from");
        // A zero width or height from the intent goes as-is into the thumbnail cache lookup,
        // unless the SelfdomSpaceGroup branch in instantiateItem overwrites it.
        thumbnailImageWidth = getIntent().getIntExtra("imageWidth", 0);
        thumbnailImageHeight = getIntent().getIntExtra("imageHeight", 0);
        roundAdius = getIntent().getIntExtra("roundAdius", 0);

        // Fallback full-image size. onPostExecute replaces it whenever the screen width minus
        // padding is positive, so these values only survive when that width is zero or less.
        defaultWidth = (int)getResources().getDimension(AppResourceIds.Dimen.image_preview_big_img_width);
        defaultHeight = (int)getResources().getDimension(AppResourceIds.Dimen.image_preview_big_img_height);

        settingPhoto = (Button) findViewById(AppResourceIds.Id.setting_photo_bt);
        final ImageView deleteButton = (ImageView) findViewById(AppResourceIds.Id.image_delete);

        // Only the own-album entry point exposes editing. For any other entry point both buttons
        // keep their layout visibility and get no listeners.
        if("MyPhotoAlbum".equals(mFormTag))
        {
            deleteButton.setVisibility(View.VISIBLE);
            settingPhoto.setVisibility(View.VISIBLE);

            settingPhoto.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The first entry is the dialog title and the second asks whether to set the
                    // photo as the head image.
                    String[] stringArray = {
                            getResources().getString(com.app.AppResourceIds.StringResourceIds.str_set_user_img),
                            "确定要设置为头像吗?"};
                    CommonDiaLog.newInstance(Constants.FLAG_SET_USER_IMAGE, stringArray,
                            new CommonDiaLog.OnDialogClickListener()
                            {
                                @Override
                                public void onClickOk()
                                {
                                    // Reads the page visible when OK is pressed. The value from
                                    // onCreate goes stale once the user swipes, because
                                    // onPageSelected never writes it.
                                    currentImagePosition = mPager.getCurrentItem();
                                    if (listImage != null && listImage.size() > currentImagePosition)
                                    {
                                        Image image = listImage.get(currentImagePosition);
                                        if (image != null)
                                        {

                                            // isMain 3 is the value onSuccess gives the image that
                                            // just became the head image. Values 3, 9 and 10 only
                                            // show a toast (already set, not allowed, under
                                            // review) and send no request; these are the same
                                            // values setHead disables the button for.
                                            int isMain = image.getIsMain();
                                            if (isMain == 3)
                                            {
                                                ToastUtil.showToast("已设置头像");
                                            } else if (isMain == 9)
                                            {
                                                ToastUtil.showToast("不允许设置头像");
                                            } else if (isMain == 10)
                                            {
                                                ToastUtil.showToast("审核中");
                                            } else
                                            {
                                                // The result arrives in onSuccess under
                                                // "/photo/setHeadImg", after onResponeStart has
                                                // shown the loading dialog.
                                                ApiClient.getInstance().setHeadImg(
                                                        new SetHeadImgRequest(image.getId()),
                                                        SetHeadImgResponse.class, ImagePreviewActivity.this);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onClickCancal()
                                {
                                }
                            }).show(getSupportFragmentManager());
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    String[] stringArray = {"删除照片", "确定要删除此照片吗?"};
                    CommonDiaLog.newInstance(Constants.FLAG_DELETE_IMAGE,
                            stringArray, new CommonDiaLog.OnDialogClickListener()
                            {
                                @Override
                                public void onClickOk()
                                {
                                    // Deletes whichever page is showing when OK is tapped.
                                    // onSuccess later removes the index from listImage by reading
                                    // the pager's current item again.
                                    currentImagePosition = mPager.getCurrentItem();
                                    if (listImage != null && listImage.size() > currentImagePosition)
                                    {
                                        Image image = listImage.get(currentImagePosition);
                                        if (image != null)
                                        {
                                            ApiClient.getInstance().deleteImg(
                                                    new DeleteImgRequest(image.getId()),
                                                    DeleteImgResponse.class,
                                                    ImagePreviewActivity.this);
                                        }
                                    }
                                }

                                @Override
                                public void onClickCancal()
                                {
                                }
                            }).show(getSupportFragmentManager());
                }
            });
        }

        mPager = (GalleryViewPager) findViewById(AppResourceIds.Id.pager);
        // Drops one placeholder entry whose thumbnail URL is the literal "empty": the first entry
        // when opened from "mySpace", otherwise the last. Only that one end is checked and at most
        // one entry is removed. For example, three album entries ending in an "empty" one leave
        // two pages.
        if(null != listImage){
            int size = listImage.size();
            if(size > 0) {
                if("mySpace".equals(from)) {
                    if ("empty".equals(listImage.get(0).getThumbnailUrl())) {
                        listImage.remove(listImage.get(0));
                    }
                }else{
                    // --size turns the count into the last index before it is used; a size of 4
                    // checks index 3.
                    if("empty".equals(listImage.get(--size).getThumbnailUrl())){
                        listImage.remove(listImage.get(size));
                    }
                }
            }
        }
        // The adapter reads listImage directly, so any later change to the list needs
        // notifyDataSetChanged or a fresh setAdapter before it appears.
        adapter = new PicPageAdapter();
        mPager.setAdapter(adapter);
        // The starting page is selected before the change listener is attached, so the title and
        // button state for that page are set by hand just below rather than through
        // onPageSelected.
        mPager.setCurrentItem(currentImagePosition);
        mPager.setOnPageChangeListener(new PicPageChangeListener());

        if(null != listImage && listImage.size() > currentImagePosition){
            Image image = listImage.get(currentImagePosition);

            // The title shows a 1-based position over the page count; index 2 of 5 reads "3/5".
            title.setText((currentImagePosition + 1) + "/" + adapter.getCount());
            setHead(image);
        }

        // Treats a touch whose up X lies within 8 pixels of its down X as a tap and closes the
        // preview. Returning false leaves every event to the pager, so swipes still page normally.
        // Only horizontal distance counts, so a vertical drag with little sideways motion also
        // closes the preview. Example: down at 300 and up at 305 closes; up at 340 is a swipe and
        // only records 340.
        mPager.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent event)
            {
                int location = (int)event.getX();
                switch (event.getAction())
                {
                case MotionEvent.ACTION_DOWN:
                    lengthCurrent = location;
                    break;
                case MotionEvent.ACTION_UP:
                    // 轻点(几乎无水平移动)时关闭预览
                    if (Math.abs(location - lengthCurrent) < 8)
                    {
                        finish();
                    }else{
                        lengthCurrent = location;
                    }
                    break;
                }
                return false;
            }
        });
    }

    /**
     * Turns the set-head button off for isMain 3, 9 and 10, the same values the confirm dialog
     * refuses, and on for every other value. A null image leaves the button as it was.
     */
    private void setHead(Image image)
    {
        if (null != image)
        {
            final int isMain = image.getIsMain();
            Logger.debug("state ======= 图片状态===>>>>>>>>> " + isMain);
            if (isMain == 3)
            {
                setPhotoEnabled(false);
            }else if (isMain == 9) {
                setPhotoEnabled(false);
            }else if (isMain == 10) {
                setPhotoEnabled(false);
            }else {
                setPhotoEnabled(true);
            }
        }
    }

    /**
     * Enabled and disabled states use different background drawables and text colours so the state
     * is visible. Does nothing if the button was not found.
     */
    private void setPhotoEnabled(boolean isEnable)
    {
        if(null != settingPhoto){
            settingPhoto.setEnabled(isEnable);
            settingPhoto.setBackgroundResource(isEnable ?
                    AppResourceIds.Drawable2.image_prview_set_img_bg :
                    AppResourceIds.Drawable2.image_prview_del_img_bg);
            settingPhoto.setTextColor( isEnable ?
                    Color.parseColor("#838383") :
                    Color.parseColor("#343434"));
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy. If any delete succeeded on this screen, one more
        // ChangeInfoEvent is posted here, in addition to the one posted straight after each delete
        // response.
        if(isDeleteImage) {
            EventBusHelper.getInstance().post(new ChangeInfoEvent(true));
            isDeleteImage = false;
        }

        // Cancels pending ApiClient tasks and every full-image load tagged LOAD_IMG_TAG, so their
        // callbacks no longer target this screen's page views.
        ApiClient.getInstance().cancelAllTasks();
        YYApplication.getInstance().getImageLoader().cancelRequests(LOAD_IMG_TAG);
        // Replaces the content with the view_null layout and clears the pager, adapter, title and
        // member fields, so the page views are no longer held through this activity.
        setContentView(AppResourceIds.Layout.view_null);

        if (mPager != null)
        {
            mPager.removeAllViews();
            mPager = null;
        }
        adapter = null;
        title = null;
        memberId = null;
    }

    /**
     * Builds the Volley callback for one page's full image. defaultImage is shown when a response
     * carries no bitmap and errorImage on failure; instantiateItem passes the thumbnail or
     * placeholder bitmap as both.
     */
    public ImageLoader.ImageListener getImageListener(final View view, final Bitmap defaultImage,
                                       final Bitmap errorImage)
    {
        return new ImageLoader.ImageListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (errorImage != null)
                {
                    setImage(view, errorImage);
                }
                // The progress view is looked up as a sibling inside the page's FrameLayout. Any
                // cast or lookup failure is only printed, so a missing spinner never stops the
                // image from showing.
                try
                {
                    ((FrameLayout) view.getParent()).findViewById(AppResourceIds.Id.image_progress).setVisibility(View.GONE);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
            {
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null)
                {
                    BitmapRecycler.cacheBitmap(bitmap);
                    // The tag holds the URL set in instantiateItem. The bitmap is applied only
                    // when the tag is empty or equals the request URL, so a late response for a
                    // different URL does not replace what the view shows.
                    String tag = (String) view.getTag();
                    if(StringUtils.isEmpty(tag)){
                        setImage(view, bitmap);
                    }else if (ImageListeners.objectsEqual(tag, response.getRequestUrl()))
                    {
                        setImage(view, bitmap);
                    }

                    try
                    {
                        ((FrameLayout) view.getParent()).findViewById(AppResourceIds.Id.image_progress).setVisibility(View.GONE);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Pins the view's minimum size to the full-image target computed in
                    // onPostExecute.
                    view.setMinimumHeight(defaultHeight);
                    view.setMinimumWidth(defaultWidth);
                } else if (defaultImage != null){
                    setImage(view, defaultImage);
                }
            }

            // An ImageView gets the bitmap directly; any other view gets it as a background
            // drawable.
            private void setImage(View view, Bitmap bitmap)
            {
                if (view instanceof ImageView)
                {
                    ((ImageView) view).setImageBitmap(bitmap);
                } else
                {
                    view.setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            }

        };
    }


    /**
     * Shows a loading message for each known API path (saying hello, deleting the current image,
     * setting the head image). A back press while the dialog is up then force-cancels the same
     * request. For any other path the back-cancel listener is still installed on whatever dialog
     * getLoadingDialog returns, but it cancels nothing.
     */
    @Override
    public void onResponeStart(final String apiName)
    {
        if ("/msg/sayHello".equals(apiName))
        {
            showLoadingDialog("打招呼中...");
        } else if("/photo/deleteImg".equals(apiName)){
            showLoadingDialog("正在删除当前图片...");
        }else if("/photo/setHeadImg".equals(apiName)){
            showLoadingDialog("正设置头像...");
        }
        LoadingDialog loadingDialog = getLoadingDialog();
        if (null != loadingDialog)
        {
            loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener()
            {
                @Override
                public void onBackCancel(DialogInterface dialogInterface)
                {
                    if ("/photo/deleteImg".equals(apiName) || "/photo/setHeadImg".equals(apiName)
                            || "/msg/sayHello".equals(apiName))
                    {
                        ApiClient.getInstance().forceCancelTask(ImagePreviewActivity.this, apiName);
                    }
                }
            });
        }
    }

    @Override
    public void onLoading(String arg0, long arg1, long arg2)
    {
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onSuccess(final String apiName, final Object response)
    {
        // Each branch checks the response type before casting, so a response of the wrong type
        // skips straight to the dialog dismissal and task release.
        if ("/msg/sayHello".equals(apiName))
        {
            if(response instanceof SayHelloResponse)
            {
                SayHelloResponse sayHelloResponse = (SayHelloResponse) response;
                // A hello only counts as sent when a member id came with the intent and the server
                // reports isSucceed 1. The event carries the "position" extra, or -1 if that extra
                // is absent.
                if(!StringUtils.isEmpty(memberId) && sayHelloResponse.getIsSucceed() == 1)
                {
                    EventBusHelper.getInstance().post(new SayHelloEvent(true,memberId,
                            getIntent().getIntExtra("position",-1)));

                    onCompleteLoadingDialog(getResources().getString(com.app.AppResourceIds.
                            StringResourceIds.str_sayed_hello_message), mContext.getResources()
                            .getDrawable(com.app.AppResourceIds.Drawable2.say_hello_completed_icon));
                }else{
                    ToastUtil.showToast(sayHelloResponse.getMsg());
                }
            }
        } else if ("/photo/deleteImg".equals(apiName)) { // 删除照片
            if(response instanceof DeleteImgResponse){
                DeleteImgResponse deleteImgResponse = (DeleteImgResponse) response;

                ToastUtil.showToast(deleteImgResponse.getMsg());

                // Posted as soon as a delete response of the right type arrives, before isSucceed
                // is checked.
                EventBusHelper.getInstance().post(new ChangeInfoEvent(true));
                if (deleteImgResponse.getIsSucceed() == 1
                        && adapter != null && mPager != null
                        && listImage != null)
                {
                    isDeleteImage = true;
                    // Removes the page still showing. This is the one the confirm dialog sent to
                    // the server, as long as the user has not swiped since.
                    int currentIndex = mPager.getCurrentItem();
                    if (listImage.size() > currentIndex)
                    {
                        listImage.remove(currentIndex);
                        YYApplication application = YYApplication.getInstance();
                        User user = application.getUser();
                        if (user != null)
                        {
                            // The same list object is stored on the User, so from here on the
                            // application's user and this pager share one list.
                            user.setListImage(listImage);
                            application.setUser(user);
                        }
                        EventBusHelper.getInstance().post(new DeleteImgEvent(currentIndex));

                        // Closes the preview when nothing is left or the removed page was the last
                        // one; otherwise it re-binds the adapter and steps back one page. Example:
                        // deleting index 2 of five images leaves four, shows index 1 and sets the
                        // title to "2/4"; deleting index 0 of three shows index 0 as "1/2".
                        if(listImage.size() == 0 || listImage.size() == currentIndex) {
                            finish();
                        } else {
                            // setAdapter plus notifyDataSetChanged arms getItemPosition to return
                            // POSITION_NONE for the current pages, so they are rebuilt from the
                            // shortened list.
                            mPager.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            if(listImage.size() > 1) {
                                if(currentIndex == 0){
                                    title.setText("1/" + listImage.size());
                                    mPager.setCurrentItem(0);
                                }else{
                                    title.setText(currentIndex + "/" + listImage.size());
                                    mPager.setCurrentItem(currentIndex - 1);
                                }
                            }else{
                                // With one image left the index must be 0 here, because removing
                                // index 1 of two images would already have finished above.
                                title.setText("1/" + listImage.size());
                                mPager.setCurrentItem(0);
                            }
                        }
                    }
                }
            }
            dismissLoadingDialog();
        }else if ("/photo/setHeadImg".equals(apiName))
        { // 设置头像
            if(response instanceof SetHeadImgResponse){
                SetHeadImgResponse setHeadImgResponse = (SetHeadImgResponse) response;
                ToastUtil.showToast(setHeadImgResponse.getMsg());

                if (setHeadImgResponse.getIsSucceed() == 1)
                {
                    // Uses the page showing now, which matches the image the confirm dialog sent
                    // as long as the user has not swiped since.
                    int currentIndex = mPager.getCurrentItem();
                    if (listImage != null && listImage.size() > currentIndex)
                    {
                        // newList is a new list holding the same Image objects, so the isMain
                        // changes below are also seen through listImage and the pager.
                        List<Image> newList = new ArrayList<Image>();
                        newList.addAll(listImage);
                        Image image = newList.get(currentIndex);

                        YYApplication application = YYApplication.getInstance();
                        User user = application.getUser();
                        if(user != null && image != null)
                        {
                            // Any other image marked 3 takes over the chosen image's old value,
                            // and the chosen image becomes 3. Example: the old head at 3 and the
                            // chosen image at 0 end as 0 and 3.
                            int previousMain = image.getIsMain();
                            for (Image other : newList)
                            {
                                if (other != null && other != image && other.getIsMain() == 3)
                                {
                                    other.setIsMain(previousMain);
                                }
                            }
                            image.setIsMain(3);
                            user.setImage(image);
                            user.setListImage(newList);
                            application.setUser(user);

                            // setHead now sees 3 and disables the set-head button for the current
                            // page.
                            setHead(image);
                            EventBusHelper.getInstance().post(new ChangeInfoEvent(true));
                        }
                    }
                }
            }
            dismissLoadingDialog();
        }
        // Every success path ends by releasing the finished task from ApiClient under its API
        // path.
        ApiClient.getInstance().forceCancelTask(this, apiName);
    }

    @Override
    public void onFailure(final String apiName, Throwable failuer,
                          int errorCode, final String msg)
    {
        // Shows the message only when one is given, then releases the task and closes whichever
        // loading dialog onResponeStart opened.
        if (!StringUtils.isEmpty(msg))
        {
            ToastUtil.showToast(msg);
        }
        ApiClient.getInstance().forceCancelTask(this, apiName);
        dismissLoadingDialog();
    }
    /**
     * Builds one page view for each listImage entry whenever the pager asks for it. The page
     * object is the inflated view itself, which destroyItem removes and isViewFromObject compares.
     */
    public class PicPageAdapter extends PagerAdapter
    {
        /**
         * Number of getItemPosition calls still to be answered with POSITION_NONE after the last
         * notifyDataSetChanged.
         */
        private int mChildCount = 0;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public void finishUpdate(ViewGroup container)
        {
        }

        @Override
        public int getCount()
        {
            return listImage != null ? listImage.size() : 0;
        }

        @Override
        public void notifyDataSetChanged()
        {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        /**
         * Each call after a notify uses up one count and returns POSITION_NONE, so the pager drops
         * and re-instantiates its pages. Once the count reaches 0, the PagerAdapter default,
         * POSITION_UNCHANGED, applies again. Example: with three images left, the next three calls
         * return POSITION_NONE.
         */
        @Override
        public int getItemPosition(Object object)
        {
            // 数据变化后强制重建所有页面
            if (mChildCount > 0)
            {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        public Image getItem(int position)
        {
            // Returns null for a position past the end of the list, which callers treat as no page
            // data.
            return listImage != null && position < listImage.size() ? listImage.get(position) : null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            View item = View.inflate(mContext, AppResourceIds.Layout.image_item, null);
            // For the SelfdomSpaceGroup entry point, with three or more images the first page uses
            // the left-image size and later pages a square small size; with fewer images every
            // page uses the left-image size. These sizes are written to activity fields, and each
            // background task reads them when it runs.
            if("SelfdomSpaceGroup".equals(mFormTag)) {
                if(getCount() >= 3){
                    if(position > 0){
                        thumbnailImageWidth = (int)mContext.getResources().getDimension(AppResourceIds.Dimen.image_smail_width);
                        thumbnailImageHeight = (int)mContext.getResources().getDimension(AppResourceIds.Dimen.image_smail_width);
                    }else{
                        thumbnailImageWidth = (int)mContext.getResources().getDimension(AppResourceIds.Dimen.id_rl_left_image_width);
                        thumbnailImageHeight = (int)mContext.getResources().getDimension(AppResourceIds.Dimen.id_rl_left_image_height);
                    }
                }else{
                    thumbnailImageWidth = (int)mContext.getResources().getDimension(AppResourceIds.Dimen.id_rl_left_image_width);
                    thumbnailImageHeight = (int)mContext.getResources().getDimension(AppResourceIds.Dimen.id_rl_left_image_height);
                }
            }
            final ImageView imageView = (ImageView) item.findViewById(AppResourceIds.Id.image_view);
            final Image image = getItem(position);
            // With no image view or no image the page stays empty, but the view is still added so
            // the pager has an object for this position.
            if (imageView != null && image != null)
            {
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();

                // The thumbnail lookup runs off the main thread. onPostExecute then fills the view
                // and starts the full-size load, so the full image is always requested after the
                // thumbnail step.
                AsyncTaskBase<Void,Void,Bitmap> asyncTaskBase = new  AsyncTaskBase<Void,Void,Bitmap>(){

                    @Override
                    protected Bitmap doInBackground(Void ...voids)
                    {
                        String thumbnailUrl = image.getThumbnailUrl();
                        Bitmap thumbnailBitmap = null;
                        if (!StringUtils.isEmpty(thumbnailUrl))
                        {
                            // A positive radius looks up the rounded bitmap cached for this size
                            // and radius; otherwise it looks up the plain cached bitmap for this
                            // size.
                            if (roundAdius > 0)
                            {
                                thumbnailBitmap = YYApplication.getInstance().getImageLoader()
                                        .getCachedRoundBitmap(thumbnailUrl, thumbnailImageWidth,
                                                thumbnailImageHeight, roundAdius);
                            } else
                            {
                                thumbnailBitmap = YYApplication.getInstance().getImageLoader()
                                        .getCachedBitmap(thumbnailUrl, thumbnailImageWidth, thumbnailImageHeight);
                            }
                            if(Logger.DEBUG){
                                Logger.log("缓存中是否有该图片："+"position " + position + ", thumbnailBitmap" + thumbnailBitmap +
                                        ", thumbnailUrl " + thumbnailUrl + ", thumbnailImageWidth " + thumbnailImageWidth +
                                                ", thumbnailImageHeight " + thumbnailImageHeight);
                            }
                        }

                        // Null when the thumbnail URL is empty or nothing matching is cached.
                        return thumbnailBitmap;
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap)
                    {
                        if(bitmap != null){
                            imageView.setImageBitmap(bitmap);
                            if(null != params) {
                                imageView.setMinimumHeight(thumbnailImageHeight);
                                imageView.setMinimumWidth(thumbnailImageWidth);
                            }
                        }else{
                            // With no cached thumbnail, a bundled placeholder is shown instead,
                            // and it also becomes the default and error image for the full-image
                            // load.
                            bitmap = BitmapFactory.decodeResource(mContext.getResources(),  AppResourceIds.Drawable2.download_image_bg_0);
                            imageView.setImageBitmap(bitmap);
                            if(null != params) {
                                imageView.setMinimumHeight(thumbnailImageHeight);
                                imageView.setMinimumWidth(thumbnailImageWidth);
                            }
                        }



                                // Derives the full-image target from the screen width minus the
                                // left and right padding: the width is rounded down to a multiple
                                // of 9 and the height keeps a 9:11 ratio. Example: a width of 1080
                                // and padding of 30 give 1020; 1020/9 = 113, so the target is 1017
                                // by 1243. A width of 0 or less keeps the previous size.
                                int screenWidth = AppPreferences.getInstance().getScreenWidth();
                                float padding = getResources().getDimension(AppResourceIds.Dimen.image_preview_left_right_padding) * 2;
                                int imageViewWidth = (int)(screenWidth - padding);
                                if(Logger.DEBUG) {
                                    Logger.log("screenWidth === " + screenWidth + ", padding " + padding + imageViewWidth);
                                }
                                if (imageViewWidth > 0) {
                                    defaultWidth = (imageViewWidth / 9) * 9;
                                    defaultHeight = (imageViewWidth / 9) * 11;
                                }

                                if (Logger.DEBUG) {
                                    Logger.log("imageViewWidth === " + imageView.getWidth() + "defaultWidth ==== " + defaultWidth + ", defaultHeight ==== " + defaultHeight);
                                }


                            String url = image.getImageUrl();
                            // This URL tag is what the Volley listener compares against before
                            // drawing a bitmap.
                            imageView.setTag(url);
                            if(!StringUtils.isEmpty(url)) {
                                // http and https URLs go through the shared image loader; anything
                                // else is treated as a local file path.
                                if (url.startsWith("http://") || url.startsWith("https://")) {
                                    YYApplication.getInstance().getImageLoader().loadImage(url, LOAD_IMG_TAG, getImageListener(imageView, bitmap, bitmap), defaultWidth, defaultHeight);
                                } else {
                                    // 本地图片加载需计算压缩比例
                                    try {
                                        // A thrown decode error is caught below and only printed,
                                        // leaving the thumbnail set above in place.
                                        String filePath = url;
                                        if (url.startsWith("file://")) {
                                            filePath = filePath.replace("file://", "");
                                        }
                                        bitmap = BitmapUtils.decodeSampledPath(filePath, defaultWidth, defaultWidth);
                                        imageView.setImageBitmap(bitmap);
                                        imageView.setMinimumHeight(defaultHeight);
                                        imageView.setMinimumWidth(defaultWidth);
                                        try {
                                            ((FrameLayout) imageView.getParent()).findViewById(AppResourceIds.Id.image_progress).setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    }
                };
                asyncTaskBase.execute();
            }
            // Added to the container right away; the images fill in later from the task.
            container.addView(item);

            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // True only for the exact view that instantiateItem returned for the page.
            return view.equals(object);
        }
    }

    /**
     * Keeps the title counter and the set-head button in step with the page the user swipes to. It
     * leaves currentImagePosition alone, which is why the dialogs re-read the position from the
     * pager.
     */
    private class PicPageChangeListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int postion)
        {
            // Selecting index 0 of four pages shows "1/4".
            title.setText((postion + 1) + "/" + adapter.getCount());
            Image image = adapter.getItem(postion);
            if (null != image)
            {
                setHead(image);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    }
}
