package com.app.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.ReplyCfg;
import com.app.model.TaskCfg;
import com.app.model.User;
import com.app.model.response.GetConfigInfoResponse;
import com.app.service.DemoPushService;
import com.app.util.prefs.AppPreferences;
import com.igexin.sdk.PushManager;
import com.lorlator.hysdk.HyUtils;
import com.wbtech.ums.UmsAgent;
import com.yy.util.AudioPlayer;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * 应用的通用工具类：提示、尺寸换算、防重复点击、语音播放、会员状态判断、设备与配置信息等
 */
public class ToastUtil {

    private static Context sContext;
    private static Handler sHandler;
    private static Toast sToast;
    /** 最近一次提示显示的时间 */
    private static long sToastTime;
    private static final Random sRandom = new Random();
    /** 最近一次点击的时间 */
    private static long lastClickTime;

    // ---------------- 语音播放（列表中同一时间只播放一条语音） ----------------
    /** 正在播放语音的列表位置，-1表示没有 */
    public static int playingPosition = -1;
    /** 正在播放语音的按钮 */
    public static ImageView currentVoiceView;
    /** 正在播放的语音地址 */
    public static String currentVoiceUrl;
    /** 语音播放动画 */
    public static AnimationDrawable voiceAnimation;
    private static AudioPlayer voicePlayer;

    // ============================ 初始化 ============================

    public static void init() {
        init(YYApplication.getInstance());
    }

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void setContext(Context context) {
        init(context);
    }

    private static Context getContext() {
        if (sContext == null) {
            init();
        }
        return sContext;
    }

    // ============================ 提示 ============================

    public static void showToast(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context context = getContext();
        if (context == null) {
            return;
        }
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                sToast.show();
                sToastTime = System.currentTimeMillis();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sHandler.post(r);
        }
    }

    public static void showToast(int resId) {
        Context context = getContext();
        if (context != null) {
            showToast(context.getString(resId));
        }
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showToastText(String text) {
        showToast(text);
    }

    public static void show(String text) {
        showToast(text);
    }

    /** 指定显示时长：Toast.LENGTH_SHORT或Toast.LENGTH_LONG */
    public static void show(final String text, final int duration) {
        final Context context = getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(context, text, duration);
                sToast.show();
                sToastTime = System.currentTimeMillis();
            }
        });
    }

    /** 提示是否还在显示（短提示约2秒） */
    public static boolean isToastShowing() {
        return System.currentTimeMillis() - sToastTime < 2000;
    }

    // ============================ 尺寸换算 ============================

    public static int dpToPx(float dp) {
        Context context = getContext();
        if (context == null) {
            return (int) dp;
        }
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPxSize(float dp) {
        return dpToPx(dp);
    }

    /** 状态栏高度 */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /** 颜色拆成{r,g,b} */
    public static int[] toRgbArray(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    public static int[] getRgbArray(int color) {
        return toRgbArray(color);
    }

    // ============================ 随机 ============================

    /** 返回[min, max]之间的随机数 */
    public static int randomInt(int min, int max) {
        if (max < min) {
            int t = max;
            max = min;
            min = t;
        }
        return min + sRandom.nextInt(max - min + 1);
    }

    public static int randomInRange(int min, int max) {
        return randomInt(min, max);
    }

    /** 返回count个[min, max]之间的随机数 */
    public static int[] randomInts(int min, int max, int count) {
        int[] result = new int[Math.max(count, 0)];
        for (int i = 0; i < result.length; i++) {
            result[i] = randomInt(min, max);
        }
        return result;
    }

    /** 随机取一项，列表为空时返回空串 */
    public static String getRandomItem(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return list.get(sRandom.nextInt(list.size()));
    }

    public static String pickRandom(List<String> list) {
        return getRandomItem(list);
    }

    /** 从列表中随机取出count项（打乱顺序） */
    public static List<String> getRandom(List<String> list, int count) {
        List<String> copy = new ArrayList<String>(list);
        java.util.Collections.shuffle(copy, sRandom);
        return new ArrayList<String>(copy.subList(0, Math.min(Math.max(count, 0), copy.size())));
    }

    /** 由字母和数字组成的随机串 */
    public static String generateRandomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(sRandom.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static String getRandomString(int length) {
        return generateRandomString(length);
    }

    // ============================ 防止重复点击 ============================

    /** 距上次点击不足interval毫秒时返回true，否则记下本次时间并返回false */
    public static boolean isFastClick(long interval) {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        if (delta >= 0 && delta < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFastClick(int interval) {
        return isFastClick((long) interval);
    }

    public static boolean isClickTooFast(int interval) {
        return isFastClick((long) interval);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(500L);
    }

    /** 加载更多是否过于频繁 */
    public static boolean isBusy() {
        return isFastDoubleClick();
    }

    public static boolean isLoadBlocked() {
        return isFastDoubleClick();
    }

    // ============================ 字符串与地址 ============================

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isBlank(String str) {
        return isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** 网络图片地址是否可用 */
    public static boolean isValidUrl(String url) {
        return !isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isUrlValid(String url) {
        return isValidUrl(url);
    }

    public static boolean isValidImageUrl(String url) {
        return isValidUrl(url);
    }

    public static boolean isImageUrl(String url) {
        return isValidUrl(url);
    }

    public static boolean isLegalUrl(String url) {
        return isValidUrl(url);
    }

    public static boolean isValid(String url) {
        return isValidUrl(url);
    }

    public static boolean isUrlAvailable(String url) {
        return isValidUrl(url);
    }

    public static boolean isUrlEmpty(String url) {
        return isEmpty(url);
    }

    /** 是否已上传头像（审核中的头像不算） */
    public static boolean isUploadedHeadImage(String url) {
        return isValidUrl(url) && !isCheckingUrl(url);
    }

    public static boolean hasHeadImage(String url) {
        return isValidUrl(url);
    }

    private static boolean isCheckingUrl(String url) {
        return url != null && url.contains("headcheck");
    }

    /** 头像是否正在审核：isMain为10或地址为headcheck图 */
    private static boolean isCheckingImage(Image image) {
        return image != null && (image.getIsMain() == 10 || isCheckingUrl(image.getThumbnailUrl())
                || isCheckingUrl(image.getImageUrl()));
    }

    public static boolean isImageEmpty(Image image) {
        return image == null || (isEmpty(image.getImageUrl()) && isEmpty(image.getThumbnailUrl()));
    }

    public static boolean isValidImage(Image image) {
        return image != null && (isValidUrl(image.getThumbnailUrl()) || isValidUrl(image.getImageUrl()));
    }

    /** 头像在审核中，本地保存过上传的头像 */
    public static boolean hasImage(Image image) {
        return isCheckingImage(image) && !isEmpty(AppPreferences.getInstance().getImageUrl());
    }

    public static boolean hasLocalHeadImage(Image image) {
        return hasImage(image);
    }

    /** 年龄/身高/收入拼成的资料描述 */
    public static String formatUserInfo(int age, String height, String income) {
        StringBuilder sb = new StringBuilder();
        if (!isEmpty(height) && !"0".equals(height)) {
            sb.append(height).append("cm");
        }
        if (!isEmpty(income) && !"0".equals(income)) {
            String name = com.app.data.DataPool.getInstance().getNameById(
                    com.app.data.DataPool.getInstance().getIncomeList(), income);
            if (!isEmpty(name)) {
                if (sb.length() > 0) {
                    sb.append("  ");
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }

    // ============================ 生日 ============================

    /** 由生日(yyyy-MM-dd)算年龄 */
    public static String getAge(String birthday) throws Exception {
        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return String.valueOf(Math.max(age, 0)) + "岁";
    }

    private static final int[] CONSTELLATION_EDGE_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATIONS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /** 由生日(yyyy-MM-dd)算星座；传入的已是星座名时原样返回，无法解析时返回空串 */
    public static String getConstellation(String birthday) {
        if (birthday == null) {
            return "";
        }
        if (birthday.endsWith("座")) {
            return birthday;
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
        } catch (java.text.ParseException e) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        if (day < CONSTELLATION_EDGE_DAY[month]) {
            month = month - 1;
        }
        if (month < 0) {
            month = 11;
        }
        return CONSTELLATIONS[month];
    }

    // ============================ 对象复制 ============================

    /** 序列化方式深拷贝 */
    public static Object deepCopy(Object src) throws Exception {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
        Object copy = in.readObject();
        in.close();
        return copy;
    }

    /** 把动态的同名字段复制到“我的动态”表对象 */
    public static void convertToMyTweet(Object tweet, Object myTweet) {
        if (tweet == null || myTweet == null) {
            return;
        }
        for (Class<?> c = tweet.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                Field target = findField(myTweet.getClass(), f.getName());
                if (target == null || Modifier.isStatic(target.getModifiers())
                        || !target.getType().isAssignableFrom(f.getType())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    target.setAccessible(true);
                    target.set(myTweet, f.get(tweet));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // 继续查父类
            }
        }
        return null;
    }

    // ============================ 软键盘 ============================

    public static void showSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftKeyboard(EditText editText) {
        showSoftInput(editText);
    }

    public static void showKeyboard(EditText editText) {
        showSoftInput(editText);
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 隐藏界面当前焦点的软键盘 */
    public static void hideSoftInput(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) {
                hideSoftInput(focus);
            }
        }
    }

    public static void hideSoftKeyboard(EditText editText) {
        hideSoftInput(editText);
    }

    public static void hideKeyboard(EditText editText) {
        hideSoftInput(editText);
    }

    public static void toggleSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** 点击布局时让输入框获得焦点并弹出软键盘 */
    public static void bindSoftInput(View layout, final EditText editText) {
        if (layout == null || editText == null) {
            return;
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInput(editText);
            }
        });
    }

    // ============================ 语音播放 ============================

    public static AnimationDrawable getVoiceAnimation() {
        if (voiceAnimation == null) {
            voiceAnimation = (AnimationDrawable) getContext().getResources()
                    .getDrawable(AppResourceIds.Anims.dynamic_item_voice_anim);
        }
        return voiceAnimation;
    }

    public static AudioPlayer getVoicePlayer() {
        if (voicePlayer == null) {
            voicePlayer = new AudioPlayer();
        }
        return voicePlayer;
    }

    public static void playVoice(String url) {
        getVoicePlayer().play(url);
    }

    public static boolean isVoicePlaying() {
        return voicePlayer != null && voicePlayer.isPlaying();
    }

    /** 停止播放并把按钮恢复为静止的语音图标 */
    public static void stopVoice(ImageView view, AnimationDrawable animation) {
        if (voicePlayer != null) {
            try {
                voicePlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (animation != null) {
            animation.stop();
        }
        if (view != null) {
            view.setImageResource(AppResourceIds.Drawable2.dynamic_item_voice_3);
        }
    }

    public static void releaseVoice() {
        stopVoice(currentVoiceView, voiceAnimation);
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        playingPosition = -1;
        currentVoiceUrl = null;
        currentVoiceView = null;
    }

    /** 系统是否正在播放音频 */
    public static boolean isPlayingAudio() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.isMusicActive();
    }

    // ============================ 当前用户的状态 ============================

    private static User currentUser() {
        YYApplication app = YYApplication.getInstance();
        return app != null ? app.getUser() : null;
    }

    private static GetConfigInfoResponse configInfo() {
        YYApplication app = YYApplication.getInstance();
        return app != null ? app.getConfigInfo() : null;
    }

    public static boolean isLoggedIn() {
        return currentUser() != null && !isEmpty(AppPreferences.getInstance().getSessionId());
    }

    /** 包月会员 */
    public static boolean isMonthlyMember() {
        User user = currentUser();
        return user != null && user.getIsMonthly() == 1;
    }

    /** VIP用户 */
    public static boolean isVipUser() {
        User user = currentUser();
        return user != null && user.getIsVipUser() == 1;
    }

    /** 高级会员：同时是VIP和包月会员 */
    public static boolean isSvipUser() {
        return isVipUser() && isMonthlyMember();
    }

    /** 会员（VIP或包月） */
    public static boolean isVip() {
        return isMonthlyMember() || isVipUser();
    }

    public static boolean isMember() {
        return isVip();
    }

    public static boolean isVipMember() {
        return isVip();
    }

    /** 付费用户：会员或有豆币 */
    public static boolean isPayUser() {
        User user = currentUser();
        return isVip() || (user != null && (user.getIsBeanUser() == 1 || user.getBeanCurrencyCount() > 0));
    }

    public static boolean isPaidUser() {
        return isPayUser();
    }

    /** 包月或豆币不少于20 */
    public static boolean isPay3() {
        User user = currentUser();
        return user != null && (user.getIsMonthly() == 1 || user.getBeanCurrencyCount() >= 20);
    }

    /** 已开通免费支付 */
    public static boolean isFreePay() {
        User user = currentUser();
        return user != null && user.getIsFreePay() == 1;
    }

    /** 是否可以查看对方的信件（会员才可以） */
    public static boolean hasChatPermission() {
        return isVip();
    }

    public static boolean isMessageUnlocked() {
        return isVip();
    }

    public static boolean isUnlockAllowed() {
        return isVip();
    }

    public static boolean isUnlockAll() {
        return isVip();
    }

    public static boolean canViewClearImage() {
        return isVip();
    }

    /** 付费入口是否开启：男用户且配置了购买会员地址 */
    public static boolean isPayEnabled() {
        GetConfigInfoResponse config = configInfo();
        return config != null && config.getPayUrlCfg() != null
                && !isEmpty(config.getPayUrlCfg().getBuyVipPayUrl());
    }

    public static boolean canShowMonthlyPay() {
        return isPayEnabled();
    }

    public static boolean isMale() {
        User user = currentUser();
        return user != null && user.getGender() == 0;
    }

    public static boolean isFemale() {
        User user = currentUser();
        return user != null && user.getGender() == 1;
    }

    /** 资料完善任务是否完成 */
    public static boolean isUserInfoTaskFinish() {
        User user = currentUser();
        return user != null && user.getInfoLevel() >= 80;
    }

    public static boolean isUserPerfect() {
        return isUserInfoTaskFinish();
    }

    /** 头像任务是否完成：有头像且已通过审核 */
    public static boolean isUserImgFinish() {
        User user = currentUser();
        if (user == null) {
            return false;
        }
        Image image = user.getImage();
        return isValidImage(image) && !isCheckingImage(image);
    }

    public static boolean isPhotoVerified() {
        return isUserImgFinish();
    }

    /** 头像正在审核中 */
    public static boolean isHeadCheckPortrait() {
        User user = currentUser();
        return user != null && isCheckingImage(user.getImage());
    }

    /** 头像锁是否关闭：自己头像已通过审核时不锁 */
    public static boolean isHeadLockDisabled() {
        return isUserImgFinish();
    }

    /** 已实名认证 */
    public static boolean isVerified() {
        User user = currentUser();
        return user != null && user.getIsVerifyIdentity() == 1;
    }

    /** 未实名认证时才弹出实名认证提示 */
    public static boolean isRealNameRequired() {
        return currentUser() != null && !isVerified();
    }

    public static boolean canShowDialog() {
        return isRealNameRequired();
    }

    public static boolean isNeedRealName() {
        return isRealNameRequired();
    }

    public static boolean shouldShowDialog() {
        return isRealNameRequired();
    }

    public static boolean shouldShowRealName() {
        return isRealNameRequired();
    }

    public static boolean shouldShowRealNameDialog() {
        return isRealNameRequired();
    }

    /** 注册后是否领取超级页眉 */
    public static boolean isRegisterSuccess() {
        GetConfigInfoResponse config = configInfo();
        TaskCfg taskCfg = config != null ? config.getTaskCfg() : null;
        return taskCfg != null && (taskCfg.getIsShowSuperMenuDialog() == 1
                || taskCfg.getIsShowFreeRecommendDialog() == 1);
    }

    /** 男用户可以设置自定义招呼 */
    public static boolean canShowCustomSayHello() {
        return isMale();
    }

    /** 非会员的男用户打招呼/点赞受配置限制 */
    public static boolean isSayHelloEnabled() {
        return !isVip();
    }

    /** 免打扰中的小秘书(招呼信)开关 */
    public static boolean isHelloLetterEnabled() {
        GetConfigInfoResponse config = configInfo();
        return config != null && config.getDisturbCfg() != null
                && config.getDisturbCfg().getHelloLetter() == 1;
    }

    public static boolean isHelloLetterOpen() {
        return isHelloLetterEnabled();
    }

    /** 配置了问答 */
    public static boolean isQaEnabled() {
        GetConfigInfoResponse config = configInfo();
        return config != null && config.getQaCfg() != null;
    }

    /** 没有看过且没有购买过短信时显示短信引导 */
    public static boolean shouldShowSmsGuide() {
        GetConfigInfoResponse config = configInfo();
        return config != null && config.getShortMsgCfg() != null
                && config.getShortMsgCfg().getIsShowSMSGuide() == 1
                && config.getShortMsgCfg().getIsBuySMS() != 1;
    }

    public static ReplyCfg getReplyCfg() {
        GetConfigInfoResponse config = configInfo();
        return config != null ? config.getReplyCfg() : null;
    }

    /** 会话失效时通知界面重新登录 */
    public static void checkLoginState() {
        if (isEmpty(AppPreferences.getInstance().getSessionId())) {
            Context context = getContext();
            if (context != null) {
                context.sendBroadcast(new Intent("com.yy.RESET_LOGIN"));
            }
        }
    }

    /** 退出登录时清除静态状态，桌面图标未读数置为count */
    public static void resetState(int count) {
        releaseVoice();
        lastClickTime = 0;
        setBadgeCount(count);
    }

    /** 弹出退出框前收起还在显示的提示 */
    public static void resetExitState() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    /** 退出时提示应用仍在后台接收消息，并回到桌面 */
    public static void handleExitTip() {
        showToast("应用仍会在后台为您接收消息");
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(home);
    }

    // ============================ 应用市场 ============================

    private static Intent marketIntent() {
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean canOpenMarket() {
        List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(marketIntent(), 0);
        return list != null && list.size() > 0;
    }

    public static boolean shouldShowPraise() {
        return canOpenMarket();
    }

    public static void openMarket() {
        try {
            getContext().startActivity(marketIntent());
        } catch (ActivityNotFoundException e) {
            showToast("未找到应用市场");
        }
    }

    public static void goToAppStore() {
        openMarket();
    }

    public static void openScoreMarket() {
        openMarket();
    }

    public static boolean isGradeEnabled() {
        return canOpenMarket();
    }

    // ============================ 运行状态 ============================

    /** 应用是否在前台 */
    public static boolean isRunningForeground() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isForeground() {
        return isRunningForeground();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** 内部存储剩余空间不足10M时视为已满（数据库放到SD卡） */
    public static boolean isInternalMemoryFull(Context context, boolean checkSdcard) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long available = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        boolean full = available < 10L * 1024 * 1024;
        if (full && checkSdcard) {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        }
        return full;
    }

    // ============================ 配置 ============================

    /** 读清单中的meta-data字符串 */
    public static String getConfigValue(String key) {
        try {
            Context context = YYApplication.getInstance();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** 读清单中的meta-data开关 */
    public static boolean getBooleanConfig(String key) {
        try {
            Context context = YYApplication.getInstance();
            if (context == null) {
                return false;
            }
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 运行环境：测试页选过的环境，没有时用清单meta-data中的env */
    public static String getServerEnv() {
        YYApplication app = YYApplication.getInstance();
        if (app != null && !isEmpty(app.getServerEnv())) {
            return app.getServerEnv();
        }
        return getConfigValue("env");
    }

    public static String getEnvironment() {
        return getServerEnv();
    }

    /** 红蓝版：1蓝版，其他红版 */
    public static int getFlavorType() {
        String flavor = getConfigValue("flavor");
        return "1".equals(flavor) ? 1 : 0;
    }

    // ============================ 设备 ============================

    /** 设备号：有权限时取IMEI，否则取ANDROID_ID */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    id = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    public static String getDeviceInfo(Context context) {
        return getDeviceId(context);
    }

    public static String getClientInfo(Context context) {
        return getDeviceId(context);
    }

    /** 震动milliseconds毫秒（录音开始时提示） */
    public static void vibrate(Context context, long milliseconds) {
        android.os.Vibrator vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }

    /** 桌面快捷方式 */
    public static void createShortcut(Activity activity) {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        shortcut.putExtra("duplicate", false);
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, activity.getApplicationInfo().icon));
        activity.sendBroadcast(shortcut);
    }

    /** 透明状态栏 */
    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** 通知按设置加上铃声和震动 */
    public static void applyNotificationFlags(Notification notification) {
        com.yy.AppPreferences prefs = com.yy.AppPreferences.getInstance();
        if (prefs.isRingTone()) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (prefs.isNewMailVibrate()) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
    }

    /** 桌面图标未读数（部分桌面支持） */
    public static void setBadgeCount(int count) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }

    public static void showBadgeCount(Integer count) {
        setBadgeCount(count == null ? 0 : count);
    }

    // ============================ 统计与注册后的初始化 ============================

    /** 统计事件 */
    public static void trackEvent(int type, Map properties) {
        JSONObject json = properties != null ? new JSONObject(properties) : new JSONObject();
        UmsAgent.onEventWithJson(YYApplication.getInstance(), "event_" + type, json.toString());
    }

    public static void logStat(int type, Map<String, String> properties) {
        trackEvent(type, properties);
    }

    /** 注册统计 */
    public static void reportRegister(Context context) {
        UmsAgent.onEvent(context, "register");
    }

    /** 上报设备号 */
    public static void reportDevice(Context context) {
        new HyUtils().uploadHyDeviceId(context);
    }

    /** 注册后同步统计中的用户信息 */
    public static void syncUserData(Context context) {
        User user = currentUser();
        if (user != null) {
            com.wbtech.ums.UmsAgent.bindUserInfo(context, true, "", user.getGender(), user.getId(), isPay3() ? 1 : 0);
        }
    }

    /** 注册后启动推送服务 */
    public static void startPushService(Context context) {
        PushManager.getInstance().initialize(context.getApplicationContext(), DemoPushService.class);
    }

    /** 注册后按用户初始化崩溃统计 */
    public static void initCrashReport(Context context) {
        User user = currentUser();
        CrashReportProxy.init(context, user != null ? user.getId() : "",
                YYApplication.getInstance().getFid());
    }

    /** 修改当前用户的资料并通知界面，type 3为实名认证(name, id) */
    public static void updateUserData(int type, Map<String, String> values) {
        User user = currentUser();
        if (user == null || values == null) {
            return;
        }
        if (type == 3) {
            if (values.containsKey("name")) {
                user.setName(values.get("name"));
            }
            if (values.containsKey("id")) {
                user.setCardNo(values.get("id"));
            }
            user.setIsVerifyIdentity(1);
        }
        YYApplication.getInstance().setUser(user);
    }
}
