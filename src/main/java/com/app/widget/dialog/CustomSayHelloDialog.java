/*
 * Shows a frameless dialog fragment where the current user reviews a custom greeting text, can
 * edit it, can swap the profile photo while editing, and can toggle a recommendation flag, then
 * saves changes to the server. onViewCreated runs initData, bindViews and refreshViews in that
 * order: the view setup reads the user and config that initData loads and writes into the views
 * that bindViews finds. setEditMode switches between a read-only layout and an editing layout, and
 * it also swaps the listeners on the two buttons. The fragment is the ResponseListener for every
 * ApiClient call it makes, so onSuccess and onFailure branch on the request path, and a successful
 * greeting save writes content and closeRecommend back into the application-wide config.
 */
package com.app.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.SayHelloCfg;
import com.app.model.User;
import com.app.model.request.SetSayHelloRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.SetSayHelloResponse;
import com.app.model.response.UploadImgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.wbtech.ums.UmsAgent;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.image.ImageListeners;
import com.yy.widget.InsertPictureDialog;

import java.io.File;
import java.io.FileInputStream;

public class CustomSayHelloDialog extends DialogFragment implements ResponseListener{
    private RelativeLayout photoContainer;
    private ImageView compilePhotoView;
    private ImageView photoView;
    private TextView sayHelloText;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private EditText editText;
    private TextView nameText;
    private TextView infoText;
    private ImageView leafIcon;

    private Button leftButton;
    private Button rightButton;

    /**
     * Logged-in user from the application singleton; its name, age, area and image fill the card.
     */
    private User user;
    /**
     * Greeting settings from the cached config info; stays null when no config is cached, and then
     * bindSayHelloConfig wires up nothing.
     */
    private SayHelloCfg sayHelloCfg;

    /**
     * True only between setEditMode(false) and the next setEditMode(true); the photo click handler
     * checks it before opening the picture picker.
     */
    private boolean editing;

    private YYBaseActivity activity;

    /**
     * Local path of a newly picked photo; confirm uploads it only when this and imageSuffix are
     * both non-empty, and cancel clears it.
     */
    private String imagePath;
    /**
     * Frame drawn on top of the circular user photo, as the upper layer of each LayerDrawable
     * built here.
     */
    private Drawable defaultHeadDrawable;
    private String imageSuffix;

    /**
     * Only 0 and 1 are acted on; the agreement icon flips between them, and the current value is
     * sent with every greeting save.
     */
    private int closeRecommend;//0>开启推荐 1>关闭推荐
    private String content;//文本
    private ImageView agreementIcon;//协议icon

    /**
     * Attaches an empty Bundle, so the fragment takes no arguments and reads all its data from the
     * application singleton.
     */
    public static CustomSayHelloDialog newInstance() {
        Bundle args = new Bundle();
        CustomSayHelloDialog fragment = new CustomSayHelloDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the standard dialog frame, so the window takes its look from the
        // given theme and layout alone.
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // dialog container.
        return inflater.inflate(AppResourceIds.Layout.custom_say_hello, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: refreshViews reads the fields initData sets and the views bindViews
        // looks up.
        initData();
        bindViews(view);
        refreshViews();
    }

    private void initData(){
        // The application instance comes from getInstance, and it also provides the user,
        // the config and the resources.
        user = YYApplication.getInstance().getUser();
        // Sends an analytics event each time the view is created.
        UmsAgent.onEvent(YYApplication.getInstance(), "CusOldPerson");
        GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo();
        if (null != configInfoResponse){
            sayHelloCfg = configInfoResponse.getSayHelloCfg();
        }
        // The cast needs the host activity to be a YYBaseActivity, whose picture picker and
        // loading dialog are used later.
        activity = (YYBaseActivity)getActivity();

        // Loaded once so each photo path can layer it without reloading the resource.
        defaultHeadDrawable = getResources().getDrawable(AppResourceIds.Drawable2.check_head_big_g);
    }

    private void bindViews(View view){
        photoContainer= (RelativeLayout) view.findViewById(AppResourceIds.Id.id_say_hello_photo);
        photoView = (ImageView) view.findViewById(AppResourceIds.Id.say_hello_photo);
        compilePhotoView = (ImageView) view.findViewById(AppResourceIds.Id.say_hello_compile_photo);
        sayHelloText = (TextView) view.findViewById(AppResourceIds.Id.id_say_hello_text);
        leftArrow = (ImageView) view.findViewById(AppResourceIds.Id.id_say_hello_left);
        rightArrow = (ImageView) view.findViewById(AppResourceIds.Id.id_say_hello_right);
        editText = (EditText) view.findViewById(AppResourceIds.Id.edit_text);
        nameText = (TextView) view.findViewById(AppResourceIds.Id.id_say_hello_name);
        infoText = (TextView) view.findViewById(AppResourceIds.Id.id_say_hello_info);
        leafIcon = (ImageView) view.findViewById(AppResourceIds.Id.id_say_hello_card_leaf);
        agreementIcon = (ImageView) view.findViewById(AppResourceIds.Id.dialog_agreement_icon);
        leftButton = (Button) view.findViewById(AppResourceIds.Id.say_hello_left_bt);
        rightButton = (Button) view.findViewById(AppResourceIds.Id.say_hello_right_bt);
    }

    private void refreshViews(){
        showUserPhoto();
        showUserInfo();
        bindSayHelloConfig();
    }

    /**
     * Copies closeRecommend and content out of the config and wires the icon and buttons, all
     * inside the null check, so a missing config leaves both buttons with no click listener.
     */
    private void bindSayHelloConfig(){
        if (null != sayHelloCfg){
            closeRecommend = sayHelloCfg.getIsCloseRecommend();
            content = sayHelloCfg.getContent();
            if (sayHelloText != null && !StringUtils.isEmpty(content)){
                sayHelloText.setText(content);
                // The edit box is filled with the same text, so editing starts from the current
                // greeting.
                editText.setText(content);
            }
            // Each tap on the agreement icon flips closeRecommend and saves at once, together with
            // the text currently typed in the edit box.
            agreementIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning the flag off first asks for confirmation: onClickOk does nothing,
                    // and only onClickCancal runs the save.
                    if (closeRecommend == 0){//弹框提示用户开启
                        CommonDiaLog.newInstance(1, new String[]{getResources().getString(AppResourceIds.StringResourceIds.str_renmevo_dialog_title), "据统计：取消后，聊到在线女生的几率将下降86%。请谨慎选择哦！", "", "暂不取消", "立即取消"},
                                new CommonDiaLog.OnDialogClickListener() {
                            @Override
                            public void onClickOk() {

                            }

                            @Override
                            public void onClickCancal() {
                                // Trimmed text must be non-empty and at least 5 characters; for
                                // example, "  hi  " trims to "hi" of length 2 and is rejected with
                                // a toast.
                                String text = editText.getText().toString().trim();
                                if (StringUtils.isEmpty(text)) {
                                    ToastUtil.show(getActivity().getResources().getString(AppResourceIds.StringResourceIds.custom_call_edit_text_not_null));
                                    return;
                                }
                                if (text.length() < 5) {
                                    ToastUtil.show(getActivity().getResources().getString(AppResourceIds.StringResourceIds.custom_call_edit_text_few_2));
                                    return;
                                }
                                // content, the flag and the icon change before the server answers,
                                // and onFailure does not roll them back.
                                content = text;
                                closeRecommend = 1;
                                agreementIcon.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.dialog_agreement_icon_white_default));
                                SetSayHelloRequest request = new SetSayHelloRequest(content, closeRecommend);
                                ApiClient.getInstance().setSayHello(request, SetSayHelloResponse.class, CustomSayHelloDialog.this);
                            }
                        }).show(getChildFragmentManager(), "dialog");
                    }else if (closeRecommend == 1){//提交修改
                        // Turning the flag back on skips the confirmation but applies the same two
                        // text checks.
                        String text = editText.getText().toString().trim();
                        if (StringUtils.isEmpty(text)) {
                            ToastUtil.show(getActivity().getResources().getString(AppResourceIds.StringResourceIds.custom_call_edit_text_not_null));
                            return;
                        }
                        if (text.length() < 5) {
                            ToastUtil.show(getActivity().getResources().getString(AppResourceIds.StringResourceIds.custom_call_edit_text_few_2));
                            return;
                        }
                        content = text;
                        closeRecommend = 0;
                        // The pre icon stands for closeRecommend 0 and the default icon for 1, as
                        // in the initial setup below.
                        agreementIcon.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.dialog_agreement_icon_white_pre));
                        SetSayHelloRequest request = new SetSayHelloRequest(content, closeRecommend);
                        ApiClient.getInstance().setSayHello(request, SetSayHelloResponse.class, CustomSayHelloDialog.this);
                    }
                }
            });
            //根据recommend状态改变icon
            if (closeRecommend == 0){
                // Sets the starting icon from the config value; any other value leaves the
                // layout's own background.
                agreementIcon.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.dialog_agreement_icon_white_pre));
            }else if (closeRecommend == 1){
                agreementIcon.setBackgroundDrawable(YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.dialog_agreement_icon_white_default));
            }
            // In read-only mode the left button enters editing and the right one closes the
            // dialog; setEditMode(true) reassigns the same pair.
            leftButton.setOnClickListener(editClickListener);
            rightButton.setOnClickListener(completeClickListener);
        }
    }

    /**
     * Builds the info line from age and area. For example, age 25 with provinceId "3" gives "25岁
     * X市-Y  ", while provinceId "12" takes the else branch and gives "25岁X-Y  " with no space
     * after the age.
     */
    private void showUserInfo(){
        String name = user.getNickName();
        if (!StringUtils.isEmpty(name)){
            nameText.setText(name);
        }
        StringBuffer sb = new StringBuffer();
        int age = user.getAge();
        // An age of 0 or less is left out of the line.
        if(age>0){
            sb.append(String.valueOf(age)).append("岁");
        }
        Area area = user.getArea();
        if(area!=null){
            // getProvinceId must parse as an integer, or Integer.valueOf throws; ids 1 to 4 use
            // the "市" format, and all others use plain province-city.
            boolean isCity = (Integer.valueOf(area.getProvinceId())<5)
                    && (Integer.valueOf(area.getProvinceId())>0);
            if(isCity){
                sb.append(" ");
                sb.append(area.getProvinceName()+"市"+"-"+area.getCityName()).append("  ");
            }
            else {
                String province = area.getProvinceName();
                // The city is appended only when a province is present, so an area with a city and
                // no province adds nothing.
                if(!StringUtils.isEmpty(province)){
                    sb.append(province);
                    String city = area.getCityName();
                    if(!StringUtils.isEmpty(city)){
                        sb.append("-").append(city).append("  ");
                    }
                }
            }
        }
        // Set even when empty, which clears any text the layout had.
        infoText.setText(sb);
    }

    /**
     * Picks the thumbnail URL, or the full image URL when the thumbnail is empty, then shows the
     * photo one of three ways and installs the photo-change handler.
     */
    private void showUserPhoto(){
        if(user!=null){
            String imgUrl = null;
            Image photo = user.getImage();
            if(photo!=null){
                imgUrl = photo.getThumbnailUrl();
                if(StringUtils.isEmpty(imgUrl)){
                    imgUrl = photo.getImageUrl();
                }
            }
            // The handler is installed in every mode, but it opens the picker only while editing;
            // the click analytics event fires either way.
            photoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmsAgent.onEvent(YYApplication.getInstance(), "CusModificationPhoto");
                    if(editing){//编辑状态才可以更换头像
                        activity.showInsertCropHeadImageDialog(new InsertPictureDialog.OnAddImageListener() {
                            @Override
                            public void onAddImageFinish(String filePath, Bitmap bitmap) {
                                if(!StringUtils.isEmpty(filePath) && null != user){
                                    // The path and suffix are kept for the upload that confirm
                                    // starts; at this point the new photo is only previewed.
                                    imageSuffix = FileUtils.getFileSuffix(filePath);
                                    imagePath = filePath;
                                    Log.e("TAG", "onAddImageFinish: imageSuffix:" + imageSuffix +" imagePath:"+ filePath);
                                    // An http or https path goes through loadImage with retry and
                                    // overlay; any other path is treated as a local file and
                                    // decoded straight away.
                                    if(filePath.startsWith("http://") ||filePath.startsWith("https://")){
                                        loadImage(photoView, filePath, photoView.getWidth(), photoView.getHeight(), true,true);
                                    }else {
                                        // Decoded down to the view's current size to limit memory,
                                        // then cropped to a circle.
                                        Bitmap userBmp = BitmapUtils.decodeSampledPath(filePath, photoView.getWidth(), photoView.getHeight());
                                        if(userBmp!=null){
                                            Bitmap b = BitmapUtils.toCircleBitmap(userBmp);
                                            // The decoded bitmap is recycled after the circle
                                            // version is made; only the circular result is
                                            // displayed.
                                            if(!userBmp.isRecycled()){
                                                userBmp.recycle();
                                            }
                                            BitmapDrawable userHead = new BitmapDrawable(b);
                                            // Layer order puts the user head at the bottom and the
                                            // default frame on top.
                                            Drawable[] drawables = new Drawable[]{userHead,defaultHeadDrawable};
                                            LayerDrawable drawable = new LayerDrawable(drawables);
                                            photoView.setImageDrawable(drawable);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            });
            // The tag holds the URL currently wanted for this view; loadImage callbacks compare
            // against it and drop results for older URLs.
            photoView.setTag(imgUrl);
            // When getIsMain() is 10, the frame drawable is shown first, and the photo is later
            // layered under it.
            if(photo!=null && photo.getIsMain()== 10){
                photoView.setImageDrawable(defaultHeadDrawable);
                // A URL containing "headcheck.jpg" is swapped for the URL stored in
                // AppPreferences, and the tag is updated so the loader's tag check still matches.
                if(imgUrl != null && imgUrl.contains("headcheck.jpg")){
                    imgUrl = AppPreferences.getInstance().getImageUrl();
                    photoView.setTag(imgUrl);
                }
                if(imgUrl.startsWith("http://") ||imgUrl.startsWith("https://")){
                    loadImage(photoView, imgUrl, photoView.getWidth(), photoView.getHeight(), true,true);
                }else {
                    Bitmap userBmp = BitmapUtils.decodeSampledPath(imgUrl, photoView.getWidth(), photoView.getHeight());
                    if(userBmp!=null){
                        Bitmap b = BitmapUtils.toCircleBitmap(userBmp);
                        if(!userBmp.isRecycled()){
                            userBmp.recycle();
                        }
                        BitmapDrawable userHead = new BitmapDrawable(b);
                        Drawable[] drawables = new Drawable[]{userHead,defaultHeadDrawable};
                        LayerDrawable drawable = new LayerDrawable(drawables);
                        photoView.setImageDrawable(drawable);
                    }
                }
            }else {
                // Every other case shows the plain default icon and loads the URL through the disk
                // loader, with that icon on error; no frame overlay is used.
                photoView.setImageResource(AppResourceIds.Drawable2.user_icon_default);
                if (!StringUtils.isEmpty(imgUrl)) {
                    YYApplication.getInstance().getDiskImageLoader().fetch(imgUrl, ImageListeners.createImageListener(photoView, AppResourceIds.Drawable2.user_icon_default, AppResourceIds.Drawable2.user_icon_default), photoView.getWidth(), photoView.getHeight(), true);
                }
            }
        }
    }

    /**
     * Fetches through the disk image loader. repeat allows a single retry on error, and isCheck
     * chooses between a plain circular bitmap and one layered under defaultHeadDrawable.
     */
    private void loadImage(final ImageView imageView, final String thumbnailUrl, final int defaultWidth, final int defaultHeight, boolean repeat,final boolean isCheck) {
        if(Logger.enabled)
            Logger.debug(" imageLoader.get = defaultWidth " + defaultWidth + ", defaultHeight " + defaultHeight + ", isCheck "+isCheck);
        YYApplication.getInstance().getDiskImageLoader().fetch(thumbnailUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    String msg = error.getMessage();
                    if(Logger.enabled)
                        Logger.debug("msg ==onErrorResponse=== " + msg);
                    // Stack traces are printed only when the error has no message, and the cause's
                    // trace is used when there is one.
                    if (StringUtils.isEmpty(msg)) {
                        Throwable throwable = error.getCause();
                        if (throwable != null) {
                            throwable.printStackTrace();
                        } else {
                            error.printStackTrace();
                        }
                    }
                }
                if (StringUtils.isEmpty(thumbnailUrl) || imageView == null) {
                    return;
                }
                String currentTag = (String) imageView.getTag();
                if(Logger.enabled)
                    Logger.debug("thumbnailUrl ==onErrorResponse===  " + thumbnailUrl + "tag ===== " + currentTag);
                boolean isEquals = thumbnailUrl.equals(currentTag);
                if(Logger.enabled)
                    Logger.debug("msg ==onErrorResponse=== 重复下载  " + repeat + "isEquals ===== " + isEquals);
                // Retries only if the view still wants this URL; the retry passes repeat=false, so
                // a URL is fetched at most twice.
                if (repeat && isEquals) {
                    loadImage(imageView, thumbnailUrl, defaultWidth, defaultHeight, false,isCheck);
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer resp, boolean isFromMemory) {
                if (resp == null || imageView == null) {
                    return;
                }
                String requestUrl = resp.getRequestUrl();
                String currentTag = (String) imageView.getTag();
                // Results are applied only when the response URL equals the view's tag, so a slow
                // response for an old photo cannot overwrite a newer one.
                boolean isEqual = requestUrl.equals(currentTag);
                if(Logger.enabled)
                    Logger.debug("thumbnailUrl ==requestUrl===  " + requestUrl + "tag ===== " + currentTag + ", isEqual== " + isEqual);
                if (isEqual) {
                    Bitmap bm = resp.getBitmap();
                    if(Logger.enabled)
                        Logger.debug("thumbnailUrl ==onResponse===  " + requestUrl + "bitmap ===== " + bm);
                    if (bm != null) {
                        // With isCheck false the circle bitmap is set directly; with isCheck true
                        // it goes under the frame overlay.
                        if(!isCheck){
                            imageView.setImageBitmap(BitmapUtils.toCircleBitmap(bm));
                        }else{
                            BitmapDrawable userHead = new BitmapDrawable(BitmapUtils.toCircleBitmap(bm));
                            Drawable[] drawables = new Drawable[]{userHead,defaultHeadDrawable};
                            LayerDrawable drawable = new LayerDrawable(drawables);
                            imageView.setImageDrawable(drawable);
                        }
                    }
                }
            }
        }, defaultWidth, defaultWidth);
    }

    /**
     * A status of true leaves edit mode and shows the read-only card with the arrows; false enters
     * edit mode with the edit box and the photo-edit marker.
     */
    private void setEditMode(boolean status){
        if(status){
            editing = false;
            compilePhotoView.setVisibility(View.GONE);
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
            leafIcon.setVisibility(View.VISIBLE);
            sayHelloText.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            leftButton.setText("需要更改");
            rightButton.setText("非常完美");
            leftButton.setOnClickListener(editClickListener);
            rightButton.setOnClickListener(completeClickListener);
        }else{
            editing = true;
            compilePhotoView.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            leafIcon.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the text's space in the layout, so the card does
            // not shift while the edit box shows.
            sayHelloText.setVisibility(View.INVISIBLE);
            editText.setVisibility(View.VISIBLE);
            leftButton.setText("取消");
            rightButton.setText("确定");
            // In editing mode the buttons become cancel and confirm, and setEditMode(true) puts
            // the read-only pair back.
            leftButton.setOnClickListener(cancelClickListener);
            rightButton.setOnClickListener(confirmClickListener);
        }
    }

    /**
     * Returns to read-only, reloads the stored profile photo over any preview, and clears
     * imagePath so a later confirm does not upload the discarded pick.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setEditMode(true);
            showUserPhoto();
            imagePath = "";
        }
    };
    /**
     * Validates the text like the icon handler, uploads a newly picked photo if there is one, and
     * then always sends the greeting save; both responses come back to this fragment.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String text = editText.getText().toString().trim();
            if (StringUtils.isEmpty(text)) {
                ToastUtil.show(getActivity().getResources().getString(AppResourceIds.StringResourceIds.custom_call_edit_text_not_null));
                return;
            }
            if (text.length() < 5) {
                ToastUtil.show(getActivity().getResources().getString(AppResourceIds.StringResourceIds.custom_call_edit_text_few_2));
                return;
            }
            content = text;
            if (!StringUtils.isEmpty(imagePath) && !StringUtils.isEmpty(imageSuffix)) {
                try {
                    if(activity!=null){
                        // The loading dialog is shown only when a photo is uploaded, and onSuccess
                        // or onFailure hides it.
                        activity.showLoadingDialog("正在上传...");
                    }
                    // If the file cannot be opened, the exception is printed and the greeting save
                    // below still runs.
                    FileInputStream fIs = new FileInputStream(new File(imagePath));
                    ApiClient.getInstance().uploadImg(new UploadImgRequest(1, fIs, imageSuffix), UploadImgResponse.class, CustomSayHelloDialog.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Sends the current closeRecommend unchanged, so confirming edits only the text and
            // photo, not the flag.
            SetSayHelloRequest request = new SetSayHelloRequest(text, closeRecommend);
            ApiClient.getInstance().setSayHello(request,SetSayHelloResponse.class,CustomSayHelloDialog.this);
        }
    };
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setEditMode(false);
        }
    };
    private View.OnClickListener completeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                //关闭弹框
                dismissAllowingStateLoss();
        }
    };

    /**
     * Start and progress callbacks are not used by this dialog.
     */
    @Override
    public void onResponeStart(String url) {

    }

    @Override
    public void onLoading(String url, long total, long current) {

    }

    /**
     * Hides the loading dialog for any successful request, then branches on the request path; the
     * upload result starts no further action here.
     */
    @Override
    public void onSuccess(String url, Object result) {
        activity.dismissLoadingDialog();
        if ("/photo/uploadImg".equals(url)) {
            if (result instanceof UploadImgResponse) {
                //上传头像图片
            }
        } else if ("/setting/setSayHello".equals(url)) {
            if (result instanceof SetSayHelloResponse) {
                SetSayHelloResponse response = (SetSayHelloResponse) result;
                // Only an isSucceed of 1 applies the change, while the server message is shown as
                // a toast either way.
                if(response.getIsSucceed()==1){
                    if (sayHelloText != null && !StringUtils.isEmpty(content)){
                        sayHelloText.setText(content);
                    }
                    // If the cached config has no greeting settings, a new object is made, so the
                    // saved text and flag are stored in the shared config in both cases.
                    SayHelloCfg sayHelloCfg = YYApplication.getInstance().getConfigInfo().getSayHelloCfg();
                    if (null == sayHelloCfg){
                        sayHelloCfg = new SayHelloCfg();
                    }
                    sayHelloCfg.setContent(content);
                    sayHelloCfg.setIsCloseRecommend(closeRecommend);
                    YYApplication.getInstance().getConfigInfo().setSayHelloCfg(sayHelloCfg);
                    // Returns to read-only mode after a confirmed save, which also makes the
                    // buttons view and dismiss again.
                    setEditMode(true);
                }
                ToastUtil.show(response.getMsg());
            }
        }
    }

    /**
     * Hides the loading dialog and shows the server message if there is one; the locally changed
     * content, flag and icon stay as they are.
     */
    @Override
    public void onFailure(String url, Throwable error, int errorNo, String msg) {
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the base fragment teardown.
        super.onDestroy();
    }
}
