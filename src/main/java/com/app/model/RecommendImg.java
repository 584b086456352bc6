package com.app.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.RefreshMsgBoxEvent;
import com.app.service.DownloadService;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.AvoidInterferenceActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IsYourFavoriteActivity;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 广告（缘分页、我的空间、启动页等位置的推荐图）
 */
public class RecommendImg implements Serializable {
    /**
     * 广告显示位置
     */
    private int id;
    /**
     * 具体类目，不同的广告类别有不同的子分类
     */
    private int type;
    /**
     * 是否自动启动（1：自动启动，0：不启动）
     */
    private int autoOpen;
    /**
     * 广告的跳转目标
     */
    private String url;
    /**
     * 广告的图片地址
     */
    private String imgUrl;
    /**
     * 广告被显示的时候要访问的地址
     */
    private String onLoadUrl;
    /**
     * 广告被点击的时候要访问的地址
     */
    private String clickUrl;
    private String btnText;
    private String content;
    /**
     * 启动页广告停留的秒数
     */
    private int stopTime;

    public int getAutoOpen() {
        return autoOpen;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOnLoadUrl() {
        return onLoadUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getContent() {
        return content;
    }

    public int getStopTime() {
        return stopTime;
    }

    /**
     * 广告操作的动作定义
     */
    interface Action {
        int NOT_SUPPORT = -1;
        int WEB = 0;
        int DOWNLOAD = 1;
        int AVOID_DISTURB = 3;
        int RECOMMEND_USERS = 5;
        /** 1.打招呼 2.非图像 3.异地 4.不符合年龄 5.未认证身份 的信过滤，过滤类型为 type */
        int MSG_FILTER = 6;
        int UPLOAD_VOICE = 7;
        int INTERCEPT_VOICE = 8;
    }

    public static class Tool {
        /**
         * 绑定第一个不自动启动的广告，并执行第一个自动启动的广告
         */
        public static RecommendImg bindAdView(List<RecommendImg> lstAdvert, View adView, int imageWidth, HomeActivity page) {
            RecommendImg showAD = null;
            if (lstAdvert != null && lstAdvert.size() > 0) {
                for (RecommendImg ad : lstAdvert) {
                    if (ad != null && ad.getAutoOpen() == 0) {
                        showAD = ad;
                        bindAdView(ad, adView, imageWidth);
                        break;
                    }
                }
                for (RecommendImg ad : lstAdvert) {
                    if (ad != null && ad.getAutoOpen() == 1) {
                        execAdvert(ad, adView, page);
                        break;
                    }
                }
            }
            return showAD;
        }

        /**
         * 根据广告ID和类目，获取操作
         */
        private static int toAction(RecommendImg ad) {
            switch (ad.id) {
                case 1:
                    return ad.type == 1 ? Action.WEB : ad.type == 2 ? Action.DOWNLOAD : Action.NOT_SUPPORT;
                case 3:
                    return Action.AVOID_DISTURB;
                case 5:
                    return Action.RECOMMEND_USERS;
                case 6:
                    return ad.type >= 1 && ad.type <= 5 ? Action.MSG_FILTER : Action.NOT_SUPPORT;
                case 7:
                    return Action.UPLOAD_VOICE;
                case 8:
                    return Action.INTERCEPT_VOICE;
                default:
                    return Action.NOT_SUPPORT;
            }
        }

        /**
         * 绑定广告数据，显示广告图片
         * @param defaultHeight 视图还没有尺寸时使用的图片高度
         */
        public static void bindAdView(RecommendImg ad, final View view, int defaultHeight) {
            if (view == null) {
                return;
            }
            if (ad == null || StringUtils.isEmpty(ad.getImgUrl())) {
                view.setVisibility(View.GONE);
                return;
            }
            int width = view.getWidth();
            int height = view.getHeight();
            if (width == 0 || height == 0) {
                width = view.getResources().getDisplayMetrics().widthPixels;
                height = defaultHeight;
            }
            view.setVisibility(View.VISIBLE);
            if (view instanceof ImageView) {
                YYApplication.getInstance().getMemoryImageLoader().loadImage(ad.getImgUrl(),
                        ImageListeners.createImageListener((ImageView) view), width, height, true);
            } else {
                YYApplication.getInstance().getMemoryImageLoader().loadImage(ad.getImgUrl(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        Bitmap b = response.getBitmap();
                        if (b != null) {
                            BitmapDrawable drawable = new BitmapDrawable(view.getResources(), b);
                            drawable.setFilterBitmap(true);
                            view.setBackgroundDrawable(drawable);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }, width, height, true);
            }
        }

        /**
         * 从广告中提取出当前动作，然后执行动作
         */
        public static void execAdvert(RecommendImg ad, View adView, final YYBaseActivity page) {
            if (ad == null || page == null) {
                return;
            }
            switch (toAction(ad)) {
                case Action.WEB:
                    page.showWebViewActivity(ad.getUrl(), "advertUrl", page.getString(AppResourceIds.StringResourceIds.app_name));
                    break;
                case Action.DOWNLOAD:
                    if (!StringUtils.isEmpty(ad.getUrl())) {
                        Intent intent = new Intent(page, DownloadService.class);
                        intent.putExtra("url", ad.getUrl().trim());
                        page.startService(intent);
                    }
                    break;
                case Action.AVOID_DISTURB:
                    Intent intentDisturb = new Intent(page, AvoidInterferenceActivity.class);
                    intentDisturb.putExtra("from", "advert");
                    page.startActivity(intentDisturb);
                    break;
                case Action.RECOMMEND_USERS:
                    launch(page, IsYourFavoriteActivity.class);
                    break;
                case Action.MSG_FILTER:
                    showFilterDialog(page, ad.type);
                    break;
                case Action.UPLOAD_VOICE:
                    Intent intentUploadVoice = new Intent(page, TranscribeVoiceActivity.class);
                    intentUploadVoice.putExtra("from", "yuanFenActivityAD");
                    page.startActivity(intentUploadVoice);
                    break;
                case Action.INTERCEPT_VOICE:
                    launch(page, TranscribeVoiceActivity.class);
                    break;
                default:
                    break;
            }
        }

        private static void launch(Context c, Class<?> clazzOfActivity) {
            c.startActivity(new Intent(c, clazzOfActivity));
        }

        /**
         * 询问是否把该类未读的信标为已读，确定后过滤并刷新消息盒子
         */
        private static void showFilterDialog(YYBaseActivity page, final int filterType) {
            CommonDiaLog dialog = CommonDiaLog.newInstance(5, new String[]{
                    page.getString(AppResourceIds.StringResourceIds.dialog_yy_hint),
                    "你要我帮你过滤这类未读的信吗？",
                    "",
                    "确定",
                    "取消"
            }, new CommonDiaLog.OnDialogClickListener() {
                @Override
                public void onClickOk() {
                    MessageStore.getInstance().queryUnreadCountByType(filterType, new MessageStore.FilterCallback() {
                        @Override
                        public void onFilterOk(int count) {
                            EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
                            ToastUtil.showToast("已经帮你处理了" + count + "封信！");
                        }
                    });
                }

                @Override
                public void onClickCancal() {
                }
            });
            dialog.show(page.getSupportFragmentManager(), "dialog");
        }
    }
}
