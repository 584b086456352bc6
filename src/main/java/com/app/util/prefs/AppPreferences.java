package com.app.util.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.app.YYApplication;
import com.app.model.User;
import com.app.model.response.GetSuperMenuResponse;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用的本地配置，全部保存在默认的SharedPreferences中；会话、用户id、屏幕尺寸、性别标签等由父类保存
 */
public class AppPreferences extends com.yy.AppPreferences {

    private static AppPreferences instance;

    // the user's gender is the gender tag that com.yy.AppPreferences.getTagGender reads
    private static final String KEY_GENDER = "tag_gender";
    private static final String KEY_PAY_BOY = "isPayBoy";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_PLATFORM_PORTRAIT = "platformPortrait";
    private static final String KEY_PLATFORM_INFO = "platform_info";
    private static final String KEY_MESSAGE_TIME = "getMessageTime";
    private static final String KEY_MESSAGE_BOX_ID = "getMessageBoxId";
    private static final String KEY_OPEN_NEW_MESSAGE_PUSH = "isOpenNewMessagePush";
    private static final String KEY_OPEN_PUSH = "isOpenPush";
    private static final String KEY_SHORTCUT_CREATED = "isShortcutCreated_v1_2_0";
    private static final String KEY_SHOW_ASK4INFO = "isShowAsk4Info";
    private static final String KEY_SHOW_FILL_PHONE = "isShowFillPhone";
    private static final String KEY_INIT_CLIENT = "initClient";
    private static final String KEY_LAST_LOGIN_TIME = "lastLoginTime";
    private static final String KEY_SESSION_STATE = "sessionState";
    private static final String KEY_LOOP_TIME = "loopTime";
    private static final String KEY_BG_LOOP_TIME = "bgLoopTime";
    private static final String KEY_ONLINE_LOOP_TIME = "onlineLoopTime";
    private static final String KEY_ONLINE_EXPIRE_TIME = "onlineExpireTime";
    private static final String KEY_ONLINE_HEAD_MENU_EXPIRE = "onlineHeadMenuExpire";
    private static final String KEY_VISITOR_LOOP_TIME = "visitorLoopTime";
    private static final String KEY_VISITOR_LAST_TIME = "visitorLastTime";
    private static final String KEY_PRAISE_LOOP_TIME = "praiseLoopTime";
    private static final String KEY_PRAISE_LAST_TIME = "praiseLastTime";
    private static final String KEY_UPLOAD_UID_TYPE = "uploadUidType";
    private static final String KEY_WEL_EXPIRATION_TIME = "expirationTime";
    private static final String KEY_WEL_STOP_TIME = "stopTime";
    private static final String KEY_NEWEST_THING_ID = "newest_thing_id";
    private static final String KEY_MSG_BOX_TWEET_LAST_ID = "msg_box_tweet_last_id";
    private static final String KEY_NEW_COMMENT_ID = "newCommentId";
    private static final String KEY_PROVINCE_ID = "provinceId";
    private static final String KEY_SCREENING_CONDITION = "screening_condition";
    private static final String KEY_NEARBY_TYPE = "nearbyType";
    private static final String KEY_SHOW_LOGIN_BONUS = "showLoginBonus";
    private static final String KEY_SHOW_HALL_GUIDE = "showHallGuide";
    private static final String KEY_SHOW_WELCOME_GUIDE = "showWelcomeGuide_v1";
    private static final String KEY_SHOW_UPDATE_GUIDE = "showUpdateGuide";
    private static final String KEY_SHOW_MSG_SET_SAYHELLO = "isShowMsgSetSayhelloDialog";
    private static final String KEY_FIRST_LAUNCH = "isFirstLaunch";
    private static final String KEY_FIRST_USE = "isFirstUse";
    private static final String KEY_LBS_FLAG = "lbsFlag";
    private static final String KEY_SAFE_HINT_FLAG = "safeHintFlag";
    private static final String KEY_EXIT_APP_TIME = "exitAppTime";
    private static final String KEY_SUPER_MENU_SHOW_TIME = "superMenuShowTime";
    private static final String KEY_SUPER_MENU_EXIT_TIME = "superMenuExitTime";
    private static final String KEY_SUPER_MENU_RESIDUAL_TIME = "superMenuResidualTime";
    private static final String KEY_SUPER_MENU_DIALOG_FLAG = "superMenuDialogFlag";
    private static final String KEY_SUPER_MENU_RESPONSE = "getSuperMenuResponse";
    private static final String KEY_CURR_QUESTION_INDEX = "currQuestionIndex";
    private static final String KEY_LAST_QUESTION_INDEX = "lastQuestionIndex";
    private static final String KEY_CURR_QUESTION = "currQuestion";
    private static final String KEY_LAST_QUESTION = "lastQuestion";
    private static final String KEY_HANDWRITING_LETTER_TARGET_USERID_ = "handWritingLetterTargetUserId_";
    private static final String KEY_PERMISSION_STATE = "permissionState";
    private static final String KEY_LOGOFF_STATE = "logoffState";
    private static final String KEY_MEMBER_STATUS = "memberStatus";
    private static final String KEY_HIDE_HEAD_MENU = "hideHeadMenu";
    private static final String KEY_QA_ASK_FLAG = "qaAskFlag";
    private static final String KEY_SKIP_TASK_INTERCEPT = "skipTaskIntercept";
    private static final String KEY_MSG_TAB_NEW_COUNT = "msgTabNewCount";
    private static final String KEY_REGISTER_FLOW_STATE = "registerFlowState";

    // 默认定时获取信息间隔时间（单位为秒）
    private static final long DEFAULT_LOOP_TIME = 30;
    private static final long DEFAULT_BG_LOOP_TIME = 15 * 60;
    private static final long DEFAULT_ONLINE_LOOP_TIME = 3 * 60;
    private static final int DEFAULT_ONLINE_HEAD_MENU_EXPIRE = 15;
    private static final long DEFAULT_VISITOR_LOOP_TIME = 3 * 60;

    public AppPreferences() {
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(YYApplication.getInstance());
    }

    public SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public boolean commitEditor(SharedPreferences.Editor editor) {
        return editor != null && editor.commit();
    }

    // ============================ 通用读写 ============================

    public String readString(String key) {
        return getPreferences().getString(key, "");
    }

    public boolean saveString(String key, String value) {
        return getEditor().putString(key, value).commit();
    }

    public boolean putValue(String key, String value) {
        return saveString(key, value);
    }

    public int readInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public boolean saveInt(String key, int value) {
        return getEditor().putInt(key, value).commit();
    }

    public int getInt(String key) {
        return readInt(key, 0);
    }

    public boolean putInt(String key, int value) {
        return saveInt(key, value);
    }

    public int getIntPref(String key) {
        return readInt(key, 0);
    }

    public boolean setIntPref(String key, int value) {
        return saveInt(key, value);
    }

    public boolean readBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public boolean saveBoolean(String key, boolean value) {
        return getEditor().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return readBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return readBoolean(key, defValue);
    }

    public boolean getBooleanPref(String key) {
        return readBoolean(key, false);
    }

    public boolean setBooleanPref(String key, boolean value) {
        return saveBoolean(key, value);
    }

    public boolean removePref(String key) {
        return getEditor().remove(key).commit();
    }

    /** 读取序列化后以Base64保存的对象，没有时返回null */
    public Object readObject(String key) {
        String base64 = getPreferences().getString(key, "");
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 序列化对象并以Base64保存 */
    public boolean saveObject(String key, Object value) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            oos.close();
            return saveString(key, new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // ============================ 用户与会话 ============================

    /** 当前用户性别，0男1女，-1未知 */
    public int getGender() {
        return readInt(KEY_GENDER, -1);
    }

    public boolean setGender(int gender) {
        return saveInt(KEY_GENDER, gender);
    }

    public int getGenderType() {
        return getGender();
    }

    /** 是否包月付费用户(1是) */
    public int getPayState() {
        return readInt(KEY_PAY_BOY, 0);
    }

    public boolean setPayState(int state) {
        return saveInt(KEY_PAY_BOY, state);
    }

    public int getPayBoyState() {
        return getPayState();
    }

    public int getMemberStatus() {
        return readInt(KEY_MEMBER_STATUS, 0);
    }

    public String getToken() {
        return getUserToken();
    }

    public boolean setToken(String token) {
        return setUserToken(token);
    }

    public boolean setLoginKey(String key) {
        return setUserToken(key);
    }

    public String getSession() {
        return getSessionId();
    }

    /** 本地头像（上传后审核中显示本地保存的地址） */
    public String getImageUrl() {
        return readString(KEY_IMAGE_URL);
    }

    public boolean setImageUrl(String url) {
        return saveString(KEY_IMAGE_URL, url);
    }

    public boolean setPlatformPortrait(String url) {
        return saveString(KEY_PLATFORM_PORTRAIT, url);
    }

    public String getPlatformInfo() {
        return readString(KEY_PLATFORM_INFO);
    }

    public boolean setPlatformInfo(String platformInfoJson) {
        return saveString(KEY_PLATFORM_INFO, platformInfoJson);
    }

    public String getLastLoginTime() {
        return readString(KEY_LAST_LOGIN_TIME);
    }

    public boolean setLastLoginTime(String loginTime) {
        return saveString(KEY_LAST_LOGIN_TIME, loginTime);
    }

    /** 注册流程中的会话状态：1已提交注册 */
    public int getSessionState() {
        return readInt(KEY_SESSION_STATE, 0);
    }

    public boolean setSessionState(int state) {
        return saveInt(KEY_SESSION_STATE, state);
    }

    public int getRegisterFlowState() {
        return readInt(KEY_REGISTER_FLOW_STATE, 0);
    }

    public int getPermissionState() {
        return readInt(KEY_PERMISSION_STATE, 0);
    }

    public boolean setPermissionState(int state) {
        return saveInt(KEY_PERMISSION_STATE, state);
    }

    public int getLogoffState() {
        return readInt(KEY_LOGOFF_STATE, 0);
    }

    public boolean setLogoffState(int state) {
        return saveInt(KEY_LOGOFF_STATE, state);
    }

    /** 清除账号后清掉本地的登录状态 */
    public void clearLoginStates() {
        getEditor().remove(KEY_GENDER).remove(KEY_PAY_BOY).remove(KEY_IMAGE_URL)
                .remove(KEY_LAST_LOGIN_TIME).remove(KEY_SESSION_STATE).commit();
        setSessionId("");
        setUserId("");
        setUserToken("");
    }

    // ============================ 轮询与推送 ============================

    public boolean isOpenNewMessagePush() {
        return readBoolean(KEY_OPEN_NEW_MESSAGE_PUSH, false);
    }

    public boolean setOpenNewMessagePush(boolean open) {
        return saveBoolean(KEY_OPEN_NEW_MESSAGE_PUSH, open);
    }

    public boolean setOpenPush(boolean open) {
        return saveBoolean(KEY_OPEN_PUSH, open);
    }

    public String getMessageTime() {
        return readString(KEY_MESSAGE_TIME);
    }

    public boolean setMessageTime(String time) {
        return saveString(KEY_MESSAGE_TIME, time);
    }

    public String getMessageBoxId() {
        return readString(KEY_MESSAGE_BOX_ID);
    }

    public boolean setMessageBoxId(String id) {
        return saveString(KEY_MESSAGE_BOX_ID, id);
    }

    public long getLoopTime() {
        return getPreferences().getLong(KEY_LOOP_TIME, DEFAULT_LOOP_TIME);
    }

    /** 0或负数不保存 */
    public boolean setLoopTime(long loopTime) {
        return loopTime > 0 && getEditor().putLong(KEY_LOOP_TIME, loopTime).commit();
    }

    public long getBgLoopTime() {
        return getPreferences().getLong(KEY_BG_LOOP_TIME, DEFAULT_BG_LOOP_TIME);
    }

    public boolean setBgLoopTime(long bgLoopTime) {
        return bgLoopTime > 0 && getEditor().putLong(KEY_BG_LOOP_TIME, bgLoopTime).commit();
    }

    public long getOnlineLoopTime() {
        return getPreferences().getLong(KEY_ONLINE_LOOP_TIME, DEFAULT_ONLINE_LOOP_TIME);
    }

    public boolean setOnlineLoopTime(long time) {
        return time > 0 && getEditor().putLong(KEY_ONLINE_LOOP_TIME, time).commit();
    }

    public boolean setOnlineExpireTime(long time) {
        return time > 0 && getEditor().putLong(KEY_ONLINE_EXPIRE_TIME, time).commit();
    }

    public int getOnlineHeadMenuExpire() {
        return readInt(KEY_ONLINE_HEAD_MENU_EXPIRE, DEFAULT_ONLINE_HEAD_MENU_EXPIRE);
    }

    public boolean setOnlineHeadMenuExpire(int expire) {
        return expire > 0 && saveInt(KEY_ONLINE_HEAD_MENU_EXPIRE, expire);
    }

    public long getVisitorLoopTime() {
        return getPreferences().getLong(KEY_VISITOR_LOOP_TIME, DEFAULT_VISITOR_LOOP_TIME);
    }

    public boolean setVisitorLoopTime(long time) {
        return time > 0 && getEditor().putLong(KEY_VISITOR_LOOP_TIME, time).commit();
    }

    public String getVisitorLastTime() {
        return readString(KEY_VISITOR_LAST_TIME);
    }

    public boolean setVisitorLastTime(String time) {
        return saveString(KEY_VISITOR_LAST_TIME, time);
    }

    public boolean setPraiseLoopTime(long time) {
        return time > 0 && getEditor().putLong(KEY_PRAISE_LOOP_TIME, time).commit();
    }

    public boolean setPraiseLastTime(String time) {
        return saveString(KEY_PRAISE_LAST_TIME, time);
    }

    public int getUploadUidType() {
        return readInt(KEY_UPLOAD_UID_TYPE, 0);
    }

    public boolean setUploadUidType(int type) {
        return saveInt(KEY_UPLOAD_UID_TYPE, type);
    }

    /** 附近动态轮询的类型 */
    public int getNearbyType() {
        return readInt(KEY_NEARBY_TYPE, 0);
    }

    public boolean setNearbyType(int type) {
        return saveInt(KEY_NEARBY_TYPE, type);
    }

    // ============================ 欢迎页广告 ============================

    public String getExpirationTime() {
        return readString(KEY_WEL_EXPIRATION_TIME);
    }

    public boolean setExpirationTime(String time) {
        return saveString(KEY_WEL_EXPIRATION_TIME, time);
    }

    public int getStopTime() {
        return readInt(KEY_WEL_STOP_TIME, 0);
    }

    public boolean setStopTime(int stopTime) {
        return saveInt(KEY_WEL_STOP_TIME, stopTime);
    }

    // ============================ 动态 ============================

    /** 最新动态的id，没有时为0 */
    public long getNewestThingId() {
        try {
            return Long.parseLong(readString(KEY_NEWEST_THING_ID));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean setNewestThingId(String id) {
        return saveString(KEY_NEWEST_THING_ID, id);
    }

    public boolean setMsgBoxTweetLastId(String id) {
        return saveString(KEY_MSG_BOX_TWEET_LAST_ID, id);
    }

    public boolean setNewCommentId(String id) {
        return saveString(KEY_NEW_COMMENT_ID, id);
    }

    public int getProvinceId() {
        return readInt(KEY_PROVINCE_ID, 0);
    }

    /** 0不保存 */
    public boolean setProvinceId(int provinceId) {
        return provinceId != 0 && saveInt(KEY_PROVINCE_ID, provinceId);
    }

    /** 动态筛选条件，默认3 */
    public int getScreeningLimit() {
        return readInt(KEY_SCREENING_CONDITION, 3);
    }

    public boolean saveScreeningCondition(int type) {
        return saveInt(KEY_SCREENING_CONDITION, type);
    }

    // ============================ 引导与提示 ============================

    public boolean isShortcutCreated() {
        return readBoolean(KEY_SHORTCUT_CREATED, false);
    }

    public boolean setShortcutCreated(boolean created) {
        return saveBoolean(KEY_SHORTCUT_CREATED, created);
    }

    public boolean isShowAsk4Info() {
        return readBoolean(KEY_SHOW_ASK4INFO, false);
    }

    public boolean setShowAsk4Info(boolean show) {
        return saveBoolean(KEY_SHOW_ASK4INFO, show);
    }

    public boolean setShowFillPhone(boolean show) {
        return saveBoolean(KEY_SHOW_FILL_PHONE, show);
    }

    public boolean isInitClient() {
        return readBoolean(KEY_INIT_CLIENT, false);
    }

    public boolean setInitClient(boolean init) {
        return saveBoolean(KEY_INIT_CLIENT, init);
    }

    public boolean isShowLoginBonus() {
        return readBoolean(KEY_SHOW_LOGIN_BONUS, false);
    }

    public boolean isShowLoginBouns() {
        return isShowLoginBonus();
    }

    public boolean setShowLoginBonus(boolean show) {
        return saveBoolean(KEY_SHOW_LOGIN_BONUS, show);
    }

    public boolean isShowHallGuide() {
        return readBoolean(KEY_SHOW_HALL_GUIDE, true);
    }

    public boolean setShowHallGuide(boolean show) {
        return saveBoolean(KEY_SHOW_HALL_GUIDE, show);
    }

    public boolean setShowWelcomeGuide(boolean show) {
        return saveBoolean(KEY_SHOW_WELCOME_GUIDE, show);
    }

    public boolean isShowUpdateGuide() {
        return readBoolean(KEY_SHOW_UPDATE_GUIDE, true);
    }

    public boolean setShowUpdateGuide(boolean show) {
        return saveBoolean(KEY_SHOW_UPDATE_GUIDE, show);
    }

    public boolean setShowMsgSayhelloDialog(boolean show) {
        return saveBoolean(KEY_SHOW_MSG_SET_SAYHELLO, show);
    }

    public boolean isFirstLaunch() {
        return readBoolean(KEY_FIRST_LAUNCH, true);
    }

    public boolean setFirstLaunch(boolean first) {
        return saveBoolean(KEY_FIRST_LAUNCH, first);
    }

    public boolean isFirstUse() {
        return readBoolean(KEY_FIRST_USE, true);
    }

    public boolean setFirstUse(boolean first) {
        return saveBoolean(KEY_FIRST_USE, first);
    }

    /** 上一次是否开启了定位 */
    public String getLbsFlag() {
        return getPreferences().getString(KEY_LBS_FLAG, "0");
    }

    public boolean setLbsFlag(String lbsFlag) {
        return saveString(KEY_LBS_FLAG, lbsFlag);
    }

    /** 可否显示安全提示 */
    public String getSafeHintFlag() {
        return getPreferences().getString(KEY_SAFE_HINT_FLAG, "0");
    }

    public boolean setSafeHintFlag(String flag) {
        return saveString(KEY_SAFE_HINT_FLAG, flag);
    }

    public int getHideHeadMenu() {
        return readInt(KEY_HIDE_HEAD_MENU, 0);
    }

    public int getQaAskFlag() {
        return readInt(KEY_QA_ASK_FLAG, 0);
    }

    public int getSkipTaskIntercept() {
        return readInt(KEY_SKIP_TASK_INTERCEPT, 0);
    }

    public int getMsgTabNewCount() {
        return readInt(KEY_MSG_TAB_NEW_COUNT, 0);
    }

    // ============================ 超级页眉 ============================

    public long getExitAppTime() {
        return getPreferences().getLong(KEY_EXIT_APP_TIME, 0);
    }

    public boolean setExitAppTime(long time) {
        return getEditor().putLong(KEY_EXIT_APP_TIME, time).commit();
    }

    public long getSuperMenuShowTime() {
        return getPreferences().getLong(KEY_SUPER_MENU_SHOW_TIME, 0);
    }

    public boolean setSuperMenuShowTime(long time) {
        return getEditor().putLong(KEY_SUPER_MENU_SHOW_TIME, time).commit();
    }

    public long getSuperMenuExitTime() {
        return getPreferences().getLong(KEY_SUPER_MENU_EXIT_TIME, 0);
    }

    public boolean setSuperMenuExitTime(long time) {
        return getEditor().putLong(KEY_SUPER_MENU_EXIT_TIME, time).commit();
    }

    public long getSuperMenuResidualTime() {
        return getPreferences().getLong(KEY_SUPER_MENU_RESIDUAL_TIME, 0);
    }

    public boolean setSuperMenuResidualTime(long time) {
        return getEditor().putLong(KEY_SUPER_MENU_RESIDUAL_TIME, time).commit();
    }

    public boolean setSuperMenuDialogFlag(boolean flag) {
        return saveBoolean(KEY_SUPER_MENU_DIALOG_FLAG, flag);
    }

    /** 超级页眉数据，没有时返回null */
    public GetSuperMenuResponse getSuperMenuResponse() {
        String json = readString(KEY_SUPER_MENU_RESPONSE);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, GetSuperMenuResponse.class);
    }

    /** 传null清除 */
    public boolean setSuperMenuResponse(GetSuperMenuResponse response) {
        return saveString(KEY_SUPER_MENU_RESPONSE, response != null ? new Gson().toJson(response) : "");
    }

    // ============================ 注册问答 ============================

    public int getCurrQuestionIndex() {
        return readInt(KEY_CURR_QUESTION_INDEX, -1);
    }

    /** 设置当前题目序号，原来的序号存为前一题的序号 */
    public boolean setCurrQuestionIndex(int currQuestionIndex) {
        SharedPreferences.Editor editor = getEditor();
        if (currQuestionIndex != -1) {
            editor.putInt(KEY_LAST_QUESTION_INDEX, getCurrQuestionIndex());
        }
        return editor.putInt(KEY_CURR_QUESTION_INDEX, currQuestionIndex).commit();
    }

    public String getCurrQuestion() {
        return readString(KEY_CURR_QUESTION);
    }

    public void clearQuestions() {
        getEditor().putInt(KEY_CURR_QUESTION_INDEX, -1).putInt(KEY_LAST_QUESTION_INDEX, -1)
                .putString(KEY_CURR_QUESTION, "").putString(KEY_LAST_QUESTION, "").commit();
    }

    // ============================ 手写信 ============================

    /** 每个用户各自保存一份，以'+'连接 */
    private String handWritingLetterKey() {
        User user = YYApplication.getInstance().getUser();
        return KEY_HANDWRITING_LETTER_TARGET_USERID_ + (user != null ? user.getId() : "0");
    }

    /** 已发过手写信的对方id，没有时返回null */
    public List<String> getHandWritingLetterTargetUserIds2() {
        String saved = getPreferences().getString(handWritingLetterKey(), null);
        if (saved == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (String item : saved.split("\\+")) {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list.size() > 0 ? list : null;
    }

    /** 已存在的id不重复保存 */
    public boolean addHandWritingLetterTargetUserId2(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        List<String> saved = getHandWritingLetterTargetUserIds2();
        if (saved == null) {
            return saveString(handWritingLetterKey(), userId);
        }
        if (saved.contains(userId)) {
            return false;
        }
        saved.add(userId);
        return saveString(handWritingLetterKey(), TextUtils.join("+", saved));
    }
}
