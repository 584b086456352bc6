/*
 * Holds process-wide state for the app behind a static instance that any code can reach through
 * getInstance, getApp or getContext. It caches server data (config, user, recommendation lists,
 * member and feed responses), many integer switches set from login responses, and a PlatformInfo
 * built from device, manifest and config values. onCreate starts the SDKs in a fixed order and
 * ends with initAutoSize, which builds PlatformInfo at once and rebuilds it when the asynchronous
 * oaid callback arrives; appendCommonParams then reads that PlatformInfo to add query parameters
 * to URLs. The paging methods cut pages from the cached lists on an AsyncTaskBase and return them
 * through ResultCallback. A Handler-driven runnable takes queued FemaleMsgBox items one at a time,
 * at random delays spread over a 60-second window, while polling is switched on.
 */
package com.app;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;

import com.app.config.AppConfig;
import com.app.config.LogConfig;
import com.app.db.MessageStore;
import com.app.event.NewFemaleMsgBoxEvent;
import com.app.event.UpdateLinkmanMsgCountEvent;
import com.app.model.AdapterModeMember;
import com.app.model.CheckInMsg;
import com.app.model.Dynamic;
import com.app.model.FemaleMsgBox;
import com.app.model.LocalYuanFenData;
import com.app.model.LocationInfo;
import com.app.model.PlatformInfo;
import com.app.model.Questionnaire;
import com.app.model.Recommend;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.db.DBTask;
import com.app.model.request.SetMsgBoxReadRequest;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetRegisterQAResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.net.ApiClient;
import com.app.receiver.AlarmReceiver;
import com.app.service.DemoIntentService;
import com.app.service.DemoPushService;
import com.app.statusbar.StatusBarHelper;
import com.app.tencent.WxConfig;
import com.app.tencent.WxPayManager;
import com.app.util.EventBusHelper;
import com.app.util.OaidHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.baidu.mapapi.SDKInitializer;
import com.bun.miitmdid.core.JLibrary;
import com.device.DeviceRegistrar;
import com.igexin.sdk.PushManager;
import com.sp.pay.SimInfoUtil;
import com.yy.BaseApplication;
import com.yy.task.AsyncTaskBase;
import com.yy.util.Logger;
import com.yy.util.SystemUtils;
import com.yy.util.TelephonyUtil;
import com.yy.util.UrlParamUtil;
import com.yy.util.date.DateUtils;
import com.yy.util.http.NetworkUtil;
import com.yy.util.text.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Supplies BaseApplication's hooks, mostly from AppConfig constants, and keeps the mutable state
 * that screens share while the process is alive; none of the fields below are guarded for access
 * from more than one thread, except that two methods lock the login-listener list.
 */
public class YYApplication extends BaseApplication{
    /** 全局的Application实例*/
    private static YYApplication sInstance;

    /** 首页只初始化一次时使用的锁，首次进入首页时创建 */
    public static Object lock;

    /** 卸载监听只启动一次，欢迎页首次打开时创建 */
    public static Object uninstallObserverLock;
    
    /**
     * Never handed out as null: getConfigInfo stores an empty GetConfigInfoResponse here the first
     * time it is read before setConfigInfo is called.
     */
    private GetConfigInfoResponse configInfo;
    /**
     * Written only through setUser, which also copies gender and pay state into AppPreferences
     * whenever a non-null user is set.
     */
    private User user;
    /**
     * Filled by initAutoSize, and rebuilt by the oaid callback; getPlatformInfo calls initAutoSize
     * again if this is still null.
     */
    private PlatformInfo platformInfo;
    private boolean verified = false;
    /**
     * The source list for loadLocalYuanfenPage and loadMemberPage; both methods start no task and
     * never call their callback while this is null.
     */
    private GetYuanfenResponse yuanfenResponse = null;
    
    /**动态数据*/
    private GetYuanfenResponse dynamicResponse = null;
    
    /**
     * getRecommendFlag returns 1 exactly when this list is non-null and has at least one entry.
     */
    private ArrayList<UserBase> recommendMembers;
    
    private ArrayList<UserBase> recommendUsers;
    
    /**登录时间监听器**/
    private List<MessageStore.DataCallback<String>> loginListeners = new ArrayList<MessageStore.DataCallback<String>>();
    
    /**
     * 登录时间
     */
    private String loginTime = "";
	public MediaPlayer mediaPlayer = null;
    
    private ArrayList<String> tagList;
    
    private ArrayList<String> recentKeywords;

    /** 留言模板 */
    private ArrayList<String> leaveTemplates;
    
    private List<CheckInMsg> checkInMsgs;
    private LocationInfo location;
    
    private int currentSayHelloNum = 0;
    
    private int isShowNewInfo;
    private int isShowService;
    
    /**
     * setPermissionSwitch writes this field and the preference together, but getPermissionSwitch
     * reads only the preference, so the persisted value is what callers see.
     */
    private int permissionSwitch;
    /**
     * Same pattern as permissionSwitch: kept in step with AppPreferences by the setter, while the
     * getter reads only the preference.
     */
    private int logoffSwitch;
    
    private int popupCount = 0;
    
    private int showAroundUserFlag;
    
    /**
     * Starts at -1 and changes only through setLastSayHelloDialogUserIndex.
     */
    private int lastSayHelloDialogUserIndex = -1;
    
    private int[] defaultQuestionArray = null;
    
    private int showSayHelloUserCount = 0;
    
    /** 当前选中用户**/
    private UserBase currentUser;

	public CheckVersionResponse getVersionResponse() {
		return mVersionResponse;
	}


	public void setVersionResponse(CheckVersionResponse versionResponse) {
		this.mVersionResponse = versionResponse;
	}

	/** 当前版本信息**/
	private CheckVersionResponse mVersionResponse = null;

	private int isNewGirlReg;
    private long lastLoopMsgRefreshTime = 0;
    private long lastRefreshTime = 0;
    private int isShowUploadImg;

    private GetRegisterQAResponse registerQAResponse = null;
    
    private boolean pushEnabled = false;
    
    private boolean isLoading = false;
    private int isShowPraiseDialog;
    
  	private boolean isLocalPolling = false;
    private int isShowOneYuanDialog;
    
    private int showDemand;
    
    private String serverEnv;
    
    /**
     * getFid uses this value only while LogConfig.logEnabled is true and the value is non-empty;
     * otherwise the manifest meta-data is read again.
     */
    private String cachedFid;
    
    private String onlineServiceUrl;
    
    /** 详细问卷调查**/
    private Questionnaire questionnaire;

    private String recommendUrl;

    /**
     * -1 is the value setLinkmanMsgCount stores without posting UpdateLinkmanMsgCountEvent; every
     * other value is also broadcast.
     */
    private int linkmanMsgCount = -1;
    private int tweetMsgUnreadNum = 0;
    
    
    /**
     * Filled lazily by initImageLoader as Build.BRAND + "_" + Build.DEVICE and reused after that.
     */
    private String deviceModel="";
    
    private boolean online = false;
    
    private int isPerfectUserInfo = 0;
    
    private int isShowNewSearch = 0;
    
    private int isShowFemaleB = 0;
    
    private int isSkipUploadImgV2 = 0;
    
    private int isShowLoginBonus = 0;
    
    /**
     * Queue read from the front by mFemaleMsgRunnable; null until the first appendFemaleMsgBoxes
     * and set back to null by clearFemaleMsgBoxes.
     */
    private ArrayList<FemaleMsgBox> femaleMsgBoxes = null;
	/**
	 * Starts empty; the OaidHelper callback writes the fetched value here before it rebuilds
	 * PlatformInfo, so any later PlatformInfo build picks it up too.
	 */
	private String oaid="";


    /**
     * The default object is stored, not just returned, so changes a caller makes to it are still
     * there on the next call.
     */
    public GetConfigInfoResponse getConfigInfo() {
        if (configInfo == null) {
            configInfo = new GetConfigInfoResponse();
        }
        return this.configInfo;
    }

    public void setConfigInfo(GetConfigInfoResponse configInfo) {
        this.configInfo = configInfo;
    }

    /**
     * initAutoSize ends with a synchronous setPlatformInfo, so after that call this returns a
     * non-null PlatformInfo even if the oaid has not arrived yet.
     */
    public PlatformInfo getPlatformInfo() {
        if (platformInfo == null) {
            initAutoSize();
        }
        return platformInfo;
    }

    public void setPlatformInfo(PlatformInfo parcelable) {
        platformInfo = parcelable;
    }
    
    public User getUser() {
        return user;
    }

    /**
     * Gender goes to both the gender and tag-gender preferences on every call with a non-null
     * user; pay state is handled below only when it changes.
     */
    public void setUser(User user) {
		if(user!=null){
            AppPreferences sp = AppPreferences.getInstance();
            int sex = user.getGender();
            sp.setGender(sex);
            sp.setTagGender(sex);
            if(Logger.DEBUG){
                Logger.infoWithTag("online","检查付费状态：isPayBoy "+sp.getPayState()+", getIsMonthly "+user.getIsMonthly());
            }
            // Acting only on a change means repeated setUser calls with the same monthly state
            // leave the alarm alone. Example: stored state 0 and getIsMonthly 1 gives store 1 and
            // start the online-check alarm; stored 1 and new 0 gives store 0 and stop it.
            if(sp.getPayState() != user.getIsMonthly()){
                sp.setPayState(user.getIsMonthly());
                if(sp.getPayState() == 1){
                    AlarmReceiver.startCheckOnlineAlarm();
                }else{
                    AlarmReceiver.stopCheckOnlineAlarm();
                }
            }
        }
        // A null user is stored as-is, and the preferences keep the values from the last non-null
        // user.
        this.user = user;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
    
    public GetYuanfenResponse getYuanfenResponse() {
        return yuanfenResponse;
    }

    public void setYuanfenResponse(GetYuanfenResponse response) {
        yuanfenResponse = response;
    }
    
    /**
     * The shared list is emptied in place before the reference is dropped, so any other code
     * holding that same list instance sees it empty as well.
     */
    public void clearYuanfenResponse() {
        if (yuanfenResponse != null) {
            ArrayList<AdapterModeMember> listGroup = yuanfenResponse
                    .getListGroup();
            if (listGroup != null) {
                listGroup.clear();
            }
            yuanfenResponse = null;
        }
    }
    
    /**
     * Grows the cached response's own list in place, so later calls to the paging methods include
     * the new members. Nothing happens if there is no cached response, the argument is null, or
     * the response has no list.
     */
    public void appendMembers(ArrayList<AdapterModeMember> appendedDatas) {
        if (yuanfenResponse != null) {
            if (appendedDatas != null) {
                ArrayList<AdapterModeMember> members = yuanfenResponse
                        .getListGroup();
                if (members != null) {
                    members.addAll(appendedDatas);
                }
            }
        }
    }
    
    /**
     * Computes one page of five members on the background task and passes the page, together with
     * the response's latest users, to callback. The callback gets null when the list is null or
     * empty, or when the page starts at or past the end. Example with 12 members: page 3 gives
     * index 10 and returns items 10 and 11; page 4 gives index 15, which is not below 12, so the
     * result is null.
     */
    public void loadLocalYuanfenPage(final int page,
            final ResultCallback<LocalYuanFenData> callback) {
        if (yuanfenResponse != null) {
            new AsyncTaskBase<Void, Void, LocalYuanFenData>() {

                final ArrayList<AdapterModeMember> allMembers;
                final ArrayList<Recommend> latestUsers;
                private int index;
                private int pageSize = 5;
                private int pageNumber;

                {
                    // The instance initializer runs on the calling thread when the task is
                    // created, so the task reads the list that was cached at that moment. A later
                    // setYuanfenResponse does not redirect it, but appendMembers or
                    // clearYuanfenResponse change the same list in place.
                    allMembers = yuanfenResponse.getListGroup();
                    latestUsers = yuanfenResponse.getLatestUser();
                }

                @Override
                protected LocalYuanFenData doInBackground(Void... params) {
                    if (Logger.DEBUG) {
                        Logger.trace("allMembers === "
                                + (allMembers == null ? 0 : allMembers.size())
                                + ", page " + page);
                    }
                    ArrayList<AdapterModeMember> visibleMembers;
                    if (allMembers != null) {
                        int count = allMembers.size();
                        if (count > 0) {
                            // Pages are 1-based; any negative page is treated as page 1.
                            if (page < 0) {
                                pageNumber = 1;
                            } else {
                                pageNumber = page;
                            }

                            // Start offset of the page. Example: page 2 with pageSize 5 gives
                            // index 5. Page 0 gives -5, which passes the check below; each
                            // negative get throws and is caught, and no index i of 0 or more is
                            // below 0, so an empty page comes back rather than null.
                            index = (pageNumber - 1) * pageSize;
                            if (Logger.DEBUG) {
                                Logger.trace("index === " + index + ", pagesize === "
                                        + pageSize);
                            }
                            if (index != -1 && index < count) {
                                visibleMembers = new ArrayList<AdapterModeMember>();
                                for (int i = index; i < count; i++) {
                                    // Items from pageNumber * pageSize onward are skipped, so at
                                    // most pageSize items are collected; the loop still runs to
                                    // count but adds nothing more.
                                    if (i < (pageNumber) * pageSize) {
                                        // An index that get rejects, such as a negative start, is
                                        // logged and skipped instead of failing the whole page.
                                        try {
                                            
                                            AdapterModeMember adaterModeMember =  allMembers.get(i);
                                            if (Logger.DEBUG) {
                                                Logger.trace((pageNumber * pageSize)
                                                        + "===================>"
                                                        + i);
                                                Logger.trace("======getItemMap============>"+adaterModeMember.getItemMap());
                                                Logger.trace("<========end===========>");
                                            }
                                            visibleMembers.add(adaterModeMember);
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                }
                                return new LocalYuanFenData(latestUsers,
                                        visibleMembers);
                            }
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(LocalYuanFenData result) {
                    // The callback receives every outcome, null included, so callers must handle a
                    // missing page.
                    callback.onResult(result);
                }

            }.execute();
        }
    }
    
    /**
     * Uses the same paging rules as loadLocalYuanfenPage (five per page, negative page read as 1,
     * null when the start is past the end) but returns only the member slice, without latest
     * users.
     */
    public void loadMemberPage(final int page,
            final ResultCallback<ArrayList<AdapterModeMember>> callback) {
        if (yuanfenResponse != null) {
            new AsyncTaskBase<Void, Void, ArrayList<AdapterModeMember>>() {

                final ArrayList<AdapterModeMember> allMembers;
                private int index;
                private int pageSize = 5;
                private int pageNumber;

                {
                    // Captured when the task is created, as in loadLocalYuanfenPage, so in-place
                    // changes to the list show up but a replaced response does not.
                    allMembers = yuanfenResponse.getListGroup();
                }

                @Override
                protected ArrayList<AdapterModeMember> doInBackground(Void... params) {
                    if (Logger.DEBUG) {
                        Logger.trace("allMembers === "
                                + (allMembers == null ? 0 : allMembers.size())
                                + ", page " + page);
                    }
                    ArrayList<AdapterModeMember> visibleMembers;
                    if (allMembers != null) {
                        int count = allMembers.size();
                        if (count > 0) {
                            if (page < 0) {
                                pageNumber = 1;
                            } else {
                                pageNumber = page;
                            }

                            // Example: page 1 with 3 members gives index 0 and returns all 3,
                            // because the upper bound of 5 is never reached.
                            index = (pageNumber - 1) * pageSize;
                            if (Logger.DEBUG) {
                                Logger.trace("index === " + index + ", pagesize === "
                                        + pageSize);
                            }
                            if (index != -1 && index < count) {
                                visibleMembers = new ArrayList<AdapterModeMember>();
                                for (int i = index; i < count; i++) {
                                    if (i < (pageNumber) * pageSize) {
                                        try {
                                            
                                            AdapterModeMember adaterModeMember =  allMembers.get(i);
                                            if (Logger.DEBUG) {
                                                Logger.trace((pageNumber * pageSize)
                                                        + "===================>"
                                                        + i);
                                                Logger.trace("======getItemMap============>"+adaterModeMember.getItemMap());
                                                Logger.trace("<========end===========>");
                                            }
                                            visibleMembers.add(adaterModeMember);
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                }
                                return visibleMembers;
                            }
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<AdapterModeMember> result) {
                    callback.onResult(result);
                }

            }.execute();
        }
    }

    /**
     * 获取动态数据
     * 
     * @return 返回动态数据
     */
    public GetYuanfenResponse getDynamicResponse() {
        return dynamicResponse;
    }

    /**
     * 设置动态数据
     * 
     * @param response
     */
    public void setDynamicResponse(GetYuanfenResponse response) {
        dynamicResponse = response;
    }

    /**
     * 追加动态数据
     * 
     * @param appendedDatas
     */
    public void appendDynamics(ArrayList<Dynamic> appendedDatas) {
        // Appends in place to the cached response's dynamic list; no effect without a cached
        // response, with a null argument, or when the response has no list.
        if (dynamicResponse != null) {
            if (appendedDatas != null) {
                ArrayList<Dynamic> members = dynamicResponse.getListDynamic();
                if (members != null) {
                    members.addAll(appendedDatas);
                }
            }
        }
    }

    /**
     * 清除动态数据
     */
    public void clearDynamicResponse() {
        // The list is cleared in place first, so any code still holding that list instance sees it
        // emptied.
        if (dynamicResponse != null) {
            ArrayList<Dynamic> listGroup = dynamicResponse.getListDynamic();
            if (listGroup != null) {
                listGroup.clear();
            }
            dynamicResponse = null;
        }
    }

    /**
     * 加载动态每页数据
     */
    public void loadDynamicPage(final int page,
            final ResultCallback<ArrayList<Dynamic>> callback) {
        // Same paging rules as the member pages but with 15 items per page. Example with 20
        // dynamics: page 2 gives index 15 and returns items 15 to 19; page 3 gives index 30, so
        // the callback gets null. No task is started while dynamicResponse is null.
        if (dynamicResponse != null) {
            new AsyncTaskBase<Void, Void, ArrayList<Dynamic>>() {

                final ArrayList<Dynamic> allDynamics;
                private int index;
                private int pageSize = 15;
                private int pageNumber;

                {
                    allDynamics = dynamicResponse
                            .getListDynamic();
                }

                @Override
                protected ArrayList<Dynamic> doInBackground(Void... params) {
                    if (Logger.DEBUG) {
                        Logger.trace("allMembers === "
                                + (allDynamics == null ? 0 : allDynamics.size())
                                + ", page " + page);
                    }
                    ArrayList<Dynamic> visibleMembers;
                    if (allDynamics != null) {
                        int count = allDynamics.size();
                        if (count > 0) {
                            if (page < 0) {
                                pageNumber = 1;
                            } else {
                                pageNumber = page;
                            }

                            // Example: page 1 gives 0, page 2 gives 15; a negative page was
                            // already turned into page 1 above.
                            index = (pageNumber - 1) * pageSize;
                            if (Logger.DEBUG) {
                                Logger.trace("index === " + index + ", pagesize === "
                                        + pageSize);
                            }
                            if (index != -1 && index < count) {
                                visibleMembers = new ArrayList<Dynamic>();
                                for (int i = index; i < count; i++) {
                                    if (i < (pageNumber) * pageSize) {
                                        try {
                                            Dynamic dynamic = allDynamics
                                                    .get(i);
                                            if (Logger.DEBUG) {
                                                Logger.trace((pageNumber * pageSize)
                                                        + "===================>"
                                                        + i);
                                                Logger.trace("======getItem============>"+dynamic);
                                                Logger
                                                        .trace("<========end===========>");
                                            }
                                            visibleMembers.add(dynamic);
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                }
                                return visibleMembers;
                            }
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(ArrayList<Dynamic> result) {
                    callback.onResult(result);
                }

            }.execute();
        }
    }

    public ArrayList<UserBase> getRecommendMembers() {
        return recommendMembers;
    }

    /**
     * In debug builds, frame 1 of a fresh stack trace is the caller of this method, so the log
     * shows which file, method and line set the list; the logged list is the new value, because
     * the parameter hides the field.
     */
    public void setRecommendMembers(ArrayList<UserBase> recommendMembers) {
        if(Logger.DEBUG){
            StackTraceElement[] stack = new Throwable().getStackTrace();  
            StackTraceElement ste = stack[1];  
            Logger.debug(String.format("[%s] %s", ste.getFileName()+"->"+ste.getMethodName()+"->"+ste.getLineNumber()+":", "setListRecommendMember "+recommendMembers));
        }
        this.recommendMembers = recommendMembers;
    }

    public long getLastLoopMsgRefreshTime() {
        return lastLoopMsgRefreshTime;
    }

    public void setLastLoopMsgRefreshTime(long lastLoopMsgRefreshTime) {
        this.lastLoopMsgRefreshTime = lastLoopMsgRefreshTime;
    }

    public ArrayList<UserBase> getRecommendUsers() {
        return recommendUsers;
    }

    public void setRecommendUsers(ArrayList<UserBase> users) {
        recommendUsers = users;
    }

    public int getLastSayHelloDialogUserIndex() {
        return lastSayHelloDialogUserIndex;
    }

    public void setLastSayHelloDialogUserIndex(int index) {
        lastSayHelloDialogUserIndex = index;
    }

    public int[] getDefaultQuestionArray() {
        return defaultQuestionArray;
    }

    public void setDefaultQuestionArray(int[] defaultQuestionArray) {
        this.defaultQuestionArray = defaultQuestionArray;
    }

    public int getShowSayHelloUserCount() {
        return showSayHelloUserCount;
    }

    public void setShowSayHelloUserCount(int showSayHelloUserCount) {
        this.showSayHelloUserCount = showSayHelloUserCount;
    }

    public int getShowAroundUserFlag() {
        return showAroundUserFlag;
    }

    public void setShowAroundUserFlag(int showAroundUserFlag) {
        this.showAroundUserFlag = showAroundUserFlag;
    }

    @Override
    public String getAppName() {
        return AppConfig.appName;
    }

    @Override
    public String getLogUploadUrl() {
        return AppConfig.logUploadUrl;
    }

    @Override
    public String getJsInterfaceName() {
        return "renmevo";
    }

    @Override
    public JSONObject getPlatformInfoJson() {
        // Goes through getPlatformInfo, so the info is built first if it does not exist yet.
        return ApiClient.platformInfoToJson(getPlatformInfo());
    }

    /**
     * 在url后追加平台参数，已存在的参数不重复追加
     * @param full 是否追加全部参数
     * @param url 原始地址
     */
    @Override
    public String appendCommonParams(boolean full, String url) {
        // Adds each platform parameter only when its key text is not already in the URL. The test
        // looks for the substring anywhere in the whole URL, so a URL containing "view=1" already
        // contains "w=" and gets no width added.
        PlatformInfo info = getPlatformInfo();
        StringBuffer buffer = new StringBuffer(url);
        // A URL that already has a query string is extended with "&"; otherwise the query is
        // started with "?".
        if (url.indexOf("?") >= 0) {
            buffer.append("&");
        } else {
            buffer.append("?");
        }
        // Every appended pair before netType ends with "&", so with full false and nothing present
        // yet the result ends with "...platform=P&netType=N" and no trailing separator.
        if (url.indexOf("version=") < 0) {
            buffer.append("version=" + info.getVersion());
            buffer.append("&");
        }
        if (url.indexOf("fid=") < 0) {
            buffer.append("fid=" + info.getFid());
            buffer.append("&");
        }
        if (url.indexOf("os=") < 0) {
            buffer.append("os=android");
            buffer.append("&");
        }
        if (url.indexOf("systemVersion=") < 0) {
            buffer.append("systemVersion=" + info.getSystemVersion());
            buffer.append("&");
        }
        if (url.indexOf("platform=") < 0) {
            buffer.append("platform=" + info.getPlatform());
            buffer.append("&");
        }
        if (url.indexOf("netType=") < 0) {
            buffer.append("netType=" + info.getNetType());
            // The separator after netType is added only when the full set of parameters follows.
            if (full) {
                buffer.append("&");
            }
        }
        if (full) {
            if (url.indexOf("product=") < 0) {
                buffer.append("product=" + info.getProduct());
                buffer.append("&");
            }
            if (url.indexOf("phonetype=") < 0) {
                buffer.append("phonetype=" + info.getPhonetype());
                buffer.append("&");
            }
            if (url.indexOf("pid=") < 0) {
                buffer.append("pid=" + info.getPid());
                buffer.append("&");
            }
            if (url.indexOf("w=") < 0) {
                buffer.append("w=" + info.getW());
                buffer.append("&");
            }
            if (url.indexOf("h=") < 0) {
                buffer.append("h=" + info.getH());
                buffer.append("&");
            }
            if (url.indexOf("release=") < 0) {
                buffer.append("release=" + info.getRelease());
                buffer.append("&");
            }
            if (url.indexOf("packName=") < 0) {
                buffer.append("packName=" + info.getPackName());
                buffer.append("&");
            }
            // oh and ov are added together and only when UrlParamUtil returns a non-empty oh; ov
            // comes from BaseApplication's instance getAppVersion, which in this class returns
            // AppConfig.version. With no oh, a full URL ends with the "&" left after packName.
            if (url.indexOf("oh=") < 0) {
                String ohValue = UrlParamUtil.getOhValue();
                if (!StringUtils.isEmpty(ohValue)) {
                    buffer.append("oh=" + ohValue);
                    buffer.append("&ov=").append(BaseApplication.getInstance().getAppVersion());
                }
            }
        }
        return buffer.toString();
    }

    @Override
    public String getApiPathSuffix() {
        return ".gy";
    }

    @Override
    public String resolveBaseUrl() {
        return AppConfig.resolveBaseUrl();
    }

    @Override
    public String getHomeActivityClass() {
        return AppConfig.homeActivityClass;
    }

    @Override
    public boolean useStatsHost() {
        return AppConfig.useStatsHost;
    }

    @Override
    public String getUninstallStatUrl() {
        return AppConfig.uninstallStatUrl;
    }

    @Override
    public String getBaseUrlHash() {
        return AppConfig.baseUrlHash;
    }

    @Override
    public String getUninstallStatPath() {
        return AppConfig.uninstallStatPath;
    }

    @Override
    public String getStatsServerIp() {
        return AppConfig.statsServerIp;
    }

    @Override
    public String getUninstallWatchPath() {
        // Builds the path from the files directory followed directly by the package name; no
        // separator is inserted between the two parts.
        String packageName = getApplicationInfo().packageName;
        if (Logger.DEBUG) {
            SystemUtils.printLog("应用主包名："+packageName);
        }
        StringBuilder pathBuilder = new StringBuilder(getFilesDir().getPath());  
        pathBuilder.append(packageName);
        if (Logger.DEBUG) {
            SystemUtils.printLog("需要监听卸载的app主包名路径："+pathBuilder.toString());
        }
        return pathBuilder.toString();
    }

    @Override
    public boolean isLogEnabled() {
        return AppConfig.logEnabled;
    }

    @Override
    public String getActivationPath() {
        return AppConfig.activationPath;
    }

    @Override
    public int getNetworkType() {
        return 1;
    }

    @Override
    public String getAppVersion() {
        return AppConfig.version;
    }
    
    public GetRegisterQAResponse getRegisterQAResponse() {
        return registerQAResponse;
    }

    public void setRegisterQAResponse(GetRegisterQAResponse registerQAResponse) {
        this.registerQAResponse = registerQAResponse;
    }
    
    /**
     * 添加登录时间监听器
     * @param listener
     */
    public void addLoginListener(MessageStore.DataCallback<String> listener){
        // Every call adds the listener and then notifies all registered listeners, not just the
        // new one. When no login time is known yet, the stored time is requested from
        // MessageStore; its callback resolves the day's login, stores it and notifies everyone
        // again. A listener can therefore be called first with the empty string and then again
        // with the real time.
        loginListeners.add(listener);
        if (StringUtils.isEmpty(loginTime)) {
            final MessageStore messageStore = MessageStore.getInstance(sInstance);
            messageStore.getLoginTime(new MessageStore.DataCallback<String>() {

                @Override
                public void callBack(String data) {
                    handleLoginTime(data);
                }

                public void handleLoginTime(String loginTime) {
                    if (Logger.DEBUG){
                        Logger.trace("登录时间："+loginTime+", 是否今天登录："+DateUtils.isToday(loginTime));
                    }
                    // A stored time that is not today counts as the first login of the day: the
                    // say-hello dialog flag is raised and the day's database task is reset.
                    if (!DateUtils.isToday(loginTime)) {
                        //当天首次登录
                        AppPreferences.getInstance().setShowMsgSayhelloDialog(true);
                        // The reminder preference is set only when an earlier login time exists
                        // and the current user's gender is 1; a first-ever login with an empty
                        // stored time skips it.
                        if (!StringUtils.isEmpty(loginTime)&&user!=null&&user.getGender()==1){
                            AppPreferences.getInstance().setBooleanPref("InformationRemind",true);
                        }
                        // Old tasks are cleared before the new day's DBTask is saved under the new
                        // login time, so only the current day's task remains.
                        messageStore.clearDbTasks();
                        // Reassigning the parameter makes the fresh time in "yyyy-MM-dd HH:mm:ss"
                        // form what is stored, saved with the task, cached and sent to listeners.
                        loginTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                        messageStore.setLoginTime(loginTime);
                        DBTask dbTask = new DBTask(loginTime);
                        messageStore.saveDbTask(dbTask, loginTime);
                    }
                    setLoginTime(loginTime);
                    notifyLoginListeners(loginTime);
                }
            });
        }
        notifyLoginListeners(loginTime);
    }
    
    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
    
    /**
     * 移除登录时间监听器
     * @param listener
     */
    public void removeLoginListener(MessageStore.DataCallback<String> listener){
        // Locks on the listener list itself, the same monitor clearObservers uses.
        synchronized (loginListeners) {
            loginListeners.remove(listener);
        }
    }
    
    /**
     * One try block wraps the whole loop, so an exception from any listener is logged and the
     * listeners after it miss this notification.
     */
    private void notifyLoginListeners(String loginTime){
        try {
            for (MessageStore.DataCallback<String> listener : loginListeners) {
                listener.callBack(loginTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public int getIsShowService(){
        return isShowService;
    }
    
    public void setIsShowService(int isShowService){
        this.isShowService = isShowService;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }
    
    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(long time) {
        lastRefreshTime = time;
    }
    
    public int getIsShowUploadImg() {
        return isShowUploadImg;
    }

    public void setIsShowUploadImg(int isShowUploadImg) {
        this.isShowUploadImg = isShowUploadImg;
    }
    
    public void setRecentKeywords(ArrayList<String> searchKeywords) {
        recentKeywords = searchKeywords;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public int getIsShowPraiseDialog() {
        return isShowPraiseDialog;
    }

    public void setIsShowPraiseDialog(int isShowPraiseDialog) {
        this.isShowPraiseDialog = isShowPraiseDialog;
    }

    public int getIsShowOneYuanDialog() {
        return isShowOneYuanDialog;
    }

    public void setIsShowOneYuanDialog(int isShowOneYuanDialog) {
        this.isShowOneYuanDialog = isShowOneYuanDialog;
    }
    
    public void setPopupCount(int popupCount) {
        this.popupCount = popupCount;
    }

    public ArrayList<String> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
    }

    public int getCurrentSayHelloNum() {
        return currentSayHelloNum;
    }

    public void setCurrentSayHelloNum(int currentSayHelloNum) {
        this.currentSayHelloNum = currentSayHelloNum;
    }

    public int getIsShowNewInfo() {
        return isShowNewInfo;
    }

    public void setIsShowNewInfo(int isShowNewInfo) {
        this.isShowNewInfo = isShowNewInfo;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }
    
    public void setTweetMsgUnreadNum(int tweetMsgUnreadNum){
        this.tweetMsgUnreadNum = tweetMsgUnreadNum;
    }
    
    public int getLinkmanMsgCount() {
        return linkmanMsgCount;
    }

    /**
     * The event is posted even when the count has not changed; only -1 is stored silently.
     */
    public void setLinkmanMsgCount(int linkmanMsgCount) {
        this.linkmanMsgCount = linkmanMsgCount;
        if (linkmanMsgCount != -1) {
            EventBusHelper.getInstance().post(new UpdateLinkmanMsgCountEvent(linkmanMsgCount));
        }
    }
    
    public boolean isLocalPolling() {
        return isLocalPolling;
    }

    public void setLocalPolling(boolean isLocalPolling) {
        this.isLocalPolling = isLocalPolling;
    }
    
    public LocationInfo getLocation() {
        return location;
    }

    public void setLocation(LocationInfo location) {
        this.location = location;
    }

    public List<CheckInMsg> getCheckInMsgs() {
        return checkInMsgs;
    }

    public void setCheckInMsgs(List<CheckInMsg> checkInMsgs) {
        this.checkInMsgs = checkInMsgs;
    }

    /**
     * Returns an empty string when no TelephonyManager is available; otherwise returns whatever
     * SimInfoUtil reads from it.
     */
    public String getPhoneIdentifier() {
        TelephonyManager manager = TelephonyUtil.getTelephonyManager(this);
        String deviceId = "";
        if (manager != null) {
            deviceId = SimInfoUtil.getSimInfo(manager);
        }
        return deviceId;
    }

    
    public UserBase getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserBase currentUser) {
        this.currentUser = currentUser;
    }

    public void setIsNewGirlReg(int isNewGirlReg) {
        this.isNewGirlReg = isNewGirlReg;
    }

    
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getIsPerfectUserInfo() {
        return isPerfectUserInfo;
    }

    public void setIsPerfectUserInfo(int isPerfectUserInfo) {
        this.isPerfectUserInfo = isPerfectUserInfo;
    }
    
    /**
     * Returns 1 only when isShowNewSearch is 1 and the resource flag is true; otherwise 0. If
     * reading the resource throws, the raw isShowNewSearch value is returned instead. Example:
     * isShowNewSearch 1 with the flag false gives 0.
     */
    public int isVersionOpen() {
        
        int open = 1;
        try {
            if(this.isShowNewSearch==1 && getResources().getBoolean(R.bool.yy_2_0_version_opne)){
                return open;
            }
            open = 0;
        } catch (Exception e) {
            e.printStackTrace();
            open = this.isShowNewSearch;
        }
        return open;
    }

    public void setIsShowNewSearch(int isShowNewSearch) {
        this.isShowNewSearch = isShowNewSearch;
    }
    
    /** 读取渠道号fid**/
    public String getFid() {
        String fid=getCachedFid();
        // With logging disabled the cached fid is ignored and the "fid" meta-data is read from the
        // manifest on every call; a package-not-found failure leaves the empty string.
        if (!LogConfig.logEnabled || StringUtils.isEmpty(fid)) {
            fid = "";
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = null;
            try {
                appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                fid = appInfo.metaData.get("fid").toString();
                if (fid == null) {
                    fid = "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return fid;
    }
    
    
    /**
     * 获取meta-data中的版本号
     */
    public String getVersion(){
        // Reads the "version" manifest meta-data, not PackageInfo.versionName (see getVersionName)
        // and not AppConfig.version (see getAppVersion); these three sources can differ.
        String version = "";
        PackageManager pm = getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            version =  appInfo.metaData.get("version").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
    
    public String getReleaseChannel() {
        // The channel value comes from ToastUtil's config lookup under the key "release", which
        // PlatformInfo and the analytics init both use.
        return ToastUtil.getConfigValue("release");

     }
    /**获取当前应用的版本名**/
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }
    
    public String getMaxClick() {
        // Falls back to "32" when the config has no max_click value; the result goes into
        // PlatformInfo.
        String maxClick = ToastUtil.getConfigValue("max_click");
        return StringUtils.isEmpty(maxClick) ? "32" : maxClick;
    }
    
    /**
     * Fixed platform id passed into every PlatformInfo built by initAutoSize.
     */
    private String getPlatformId() {
        return "3";
    }
    
    /**
     * Result hand-off for the paging methods; implementations must accept null, which those
     * methods pass when there is no page.
     */
    public interface ResultCallback<T> {
        public void onResult(T data);
    }
    
    
    public int getIsShowFemaleB() {
        return this.isShowFemaleB;
    }
    
    public void setIsShowFemaleB(int isShowFemaleB) {
        this.isShowFemaleB = isShowFemaleB;
    }

    public int getIsSkipUploadImgV2() {
        return isSkipUploadImgV2;
    }

    public void setIsSkipUploadImgV2(int isSkipUploadImgV2) {
        this.isSkipUploadImgV2 = isSkipUploadImgV2;
    }
    
    public int getIsShowLoginBonus() {
        return this.isShowLoginBonus;
    }
    
    public void setIsShowLoginBonus(int isShowLoginBonus) {
        this.isShowLoginBonus = isShowLoginBonus;
    }
    
    /**
     * Setting mHandler to null does not cancel a runnable that is already posted, but that run
     * finds femaleMsgBoxes null and returns without rescheduling.
     */
    public void clearFemaleMsgBoxes() {
        if (femaleMsgBoxes != null) {
            femaleMsgBoxes.clear();
            femaleMsgBoxes = null;
        }
        mHandler = null;
    }
    
    /**
     * The argument must be non-null because it goes straight into addAll. Each call cancels any
     * pending run and schedules a new first delay based on the total queue size, but only while
     * polling is started.
     */
    public void appendFemaleMsgBoxes(ArrayList<FemaleMsgBox> appendedDatas) {
        if (femaleMsgBoxes == null) {
            femaleMsgBoxes = new ArrayList<FemaleMsgBox>();
        }
        femaleMsgBoxes.addAll(appendedDatas);
        int count = femaleMsgBoxes.size();
        if(count > 0){
            // Integer division spreads the queue over 60 seconds. Example: 4 boxes give step 15,
            // so the first delay is ToastUtil.randomInt(1, 15) seconds. With 30 or more boxes the
            // step is 2 or less, and from 61 boxes it is 0; when step is 1 or less the delay stays
            // at 1 second.
            int step = 60/count;//以60秒为基准平均显示女用户发送的对话
            int showSeconds = 1;
            if(step > 1){
                showSeconds = ToastUtil.randomInt(1, step);
            }
            if (Logger.DEBUG) {
                Logger.info("FemaleMsgBox 总数:" + femaleMsgBoxes.size() + ", 第一次显示时间:"+showSeconds+"秒, mHandler "+mHandler+", isStop " + isStop);
            }
            // The first append, or the first one after the queue has drained, creates the Handler;
            // any other append removes the pending runnable so that only one chain of posts
            // exists.
            if(mHandler == null){
                mHandler = new Handler();
            }else {
                if (Logger.DEBUG) {
                    Logger.info("FemaleMsgBox 停止之前的从新开始 总数:" + femaleMsgBoxes.size());
                }
                mHandler.removeCallbacks(mFemaleMsgRunnable);
            }
            // isStop starts true, so appending before startFemaleMsgPolling only queues items;
            // nothing is posted until a later append happens after polling has started.
            if(!isStop){
                mHandler.postDelayed(mFemaleMsgRunnable, showSeconds*1000);
            }
        }
    }
    
    private Handler mHandler = null;
    /**
     * Starts true; only startFemaleMsgPolling and stopFemaleMsgPolling change it, and both the
     * scheduler and the runnable check it.
     */
    private boolean isStop = true;
    /**
     * Each run takes the head of the queue, publishes it when it qualifies, and schedules the next
     * run from the number of items left. It ends the chain and drops the Handler once the queue is
     * empty.
     */
    private Runnable mFemaleMsgRunnable = new Runnable() {
        
        @Override
        public void run() {
            // Also the exit point after stopFemaleMsgPolling or clearFemaleMsgBoxes, since a
            // pending post still runs once.
            if (femaleMsgBoxes == null || femaleMsgBoxes.size() == 0 || isStop) {
                return;
            }
            if (Logger.DEBUG) {
                Logger.debug("FemaleMsgBox 剩余数:" + femaleMsgBoxes.size());
            }
            FemaleMsgBox femaleMsgBox = femaleMsgBoxes.remove(0);
            // Rescheduling sits inside this branch, so a null entry taken from the queue ends the
            // chain until the next append.
            if (femaleMsgBox != null) {
                UserBase comm = femaleMsgBox.getUserBase();
                if(comm!=null){
                    String userId = comm.getId();
                    if (Logger.DEBUG) {
                        Logger.debug("FemaleMsgBox 取出的消息:" + femaleMsgBox + ", ID:"+femaleMsgBox.getId() + ", text:"+femaleMsgBox.getMsg()+", uid "+userId);
                    }
                        // Entries whose user id is "1" are removed from the queue without an event
                        // or read marking. Any other entry is broadcast, marked read in
                        // MessageStore and reported as read to the server.
                        if (!"1".equals(userId)) {
                            EventBusHelper.getInstance().post(new NewFemaleMsgBoxEvent(femaleMsgBox));
                        MessageStore.getInstance().markMsgBoxReadById(userId);
                            SetMsgBoxReadRequest setMsgBoxReadRequest = new SetMsgBoxReadRequest(userId);
                        ApiClient.getInstance().setMsgBoxRead(setMsgBoxReadRequest);
                        }
                }
                int count = femaleMsgBoxes.size();
                if (count > 0) {
                    // The delay is recomputed from what is left. Example: 3 remaining gives 60 / 3
                    // = 20, so the next run comes after ToastUtil.randomInt(1, 20) seconds.
                    int nextTime = 60/count;
                    int showSeconds = 1;
                    if(nextTime > 1){
                        showSeconds = ToastUtil.randomInt(1, nextTime);
                    }
                    if (Logger.DEBUG) {
                        Logger.debug("FemaleMsgBox 下一轮显示时间:"+showSeconds+"秒");
                    }
                    if(mHandler != null && !isStop)
                    mHandler.postDelayed(this, showSeconds*1000);
                } else {
                    // Dropping the Handler once the queue is empty makes the next
                    // appendFemaleMsgBoxes create a new one instead of cancelling a stale post.
                    if(mHandler != null){
                        mHandler.removeCallbacks(this);
                        mHandler = null;
                    }
                }
            }
        }
    };

	/**
	 * Filled by initAutoSize only when READ_PHONE_STATE is granted, and read again by the oaid
	 * callback when it rebuilds PlatformInfo.
	 */
	String deviceId = null;
	String subscriberId = null;

    /**
     * Only flips the flag; a post that is already pending runs once more, sees isStop, and returns
     * without rescheduling.
     */
    public void stopFemaleMsgPolling() {
        this.isStop = true;
        if(Logger.DEBUG){
            Logger.notice("FemaleMsgBox 停止本地消息轮询:isStop="+isStop);
        }
    }
    
    /**
     * Only flips the flag and posts nothing; the queue starts draining at the next
     * appendFemaleMsgBoxes.
     */
    public void startFemaleMsgPolling() {
        this.isStop = false;
        if(Logger.DEBUG){
            Logger.notice("FemaleMsgBox 开启本地消息轮询:isStop="+isStop);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex and the JLibrary entry are set up
        // before any of the SDK setup in onCreate.
        MultiDex.install(this);
        JLibrary.InitEntry(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化百度地图sdk
        try {
            // A failure of the map SDK is logged and startup continues.
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Until this line the static accessors return null, so nothing called earlier in onCreate
        // may rely on getInstance.
        setInstance(this);
        // On API 24 and up, a VmPolicy built from a new Builder replaces the VM policy that was
        // active before.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
		// ToastUtil.init runs before the analytics init, whose arguments include
		// getReleaseChannel, a value read through ToastUtil.getConfigValue.
		ToastUtil.init();
		// Startup order matters here: getFid and getVersion read manifest meta-data, so they work
		// before initAutoSize, but the status bar and the WeChat setup below depend on isLogEnabled
		// and the package name only.
		com.wbtech.ums.UmsAgent.init(this,this.getLogUploadUrl(),this.getAppName(),this.getVersion(),this.getFid(),this.isLogEnabled(),this.getReleaseChannel());
		// The status-bar mode follows the same AppConfig logging flag that is passed to the
		// analytics init.
		StatusBarHelper.setLightStatusBar(isLogEnabled());
		//初始化微信
		initTencentAppIds();
		// Must follow initTencentAppIds, which fills WxConfig's app id and partner id for this
		// package first.
		WxPayManager.getInstance(this).retryRegister();
		// The registrar receives the channel fid, resolved by getFid under the rules given there.
		DeviceRegistrar.register(getApplicationContext(), getFid());
		// After this call PlatformInfo exists; getPlatformInfoJson and appendCommonParams depend
		// on it.
		initAutoSize();
        // The push SDK starts last, with DemoPushService as its service and DemoIntentService
        // registered to receive its intents.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),
                DemoIntentService.class);
    }
    
    /**
     * 生成平台信息，取得oaid后再更新一次
     */
    public void initAutoSize() {
        // Screen size comes from values saved in AppPreferences, not from measuring the display
        // here. The device and subscriber ids are read only with READ_PHONE_STATE granted, and
        // otherwise stay as they were, possibly null; the PlatformInfo builds turn null or empty
        // into "".
        AppPreferences sp = AppPreferences.getInstance();
        final int screenWidth;
        final int screenHeight;
        screenWidth = sp.getScreenWidth();
        screenHeight = sp.getScreenHeight();
        TelephonyManager telephonyManager = TelephonyUtil.getTelephonyManager(this);
        if (telephonyManager != null) {
            if (SystemUtils.hasPermission(BaseApplication.getInstance(),
                    Manifest.permission.READ_PHONE_STATE)) {
                deviceId = telephonyManager.getDeviceId();
                subscriberId = telephonyManager.getSubscriberId();
            }
        } else {
            // The toast appears only when no TelephonyManager is available and the permission is
            // missing.
            if (!SystemUtils.hasPermission(BaseApplication.getInstance(),
                    Manifest.permission.READ_PHONE_STATE)) {
                ToastUtil.showToast("获取手机信息权限被禁用");
            }
        }
        // The callback builds PlatformInfo with the fetched oaid and with the deviceId and
        // subscriberId fields as they are at callback time; screen sizes are the final locals read
        // above.
        OaidHelper oaidHelper =  new OaidHelper(new OaidHelper.OaidCallback(){
			@Override
			public void onOaidResult(String oaid) {
				YYApplication.this.oaid = oaid;
				Logger.log("Test", "oaid:"+oaid);
				setPlatformInfo(new PlatformInfo(getVersion(), getFid(),
						getPlatformId(), getMaxClick(), initImageLoader(),
						StringUtils.isEmpty(deviceId) ? "" : deviceId,
						screenWidth, screenHeight, Build.VERSION.RELEASE,
						NetworkUtil.getNetType(getApplicationContext()),
						StringUtils.isEmpty(subscriberId) ? "" : subscriberId,
						NetworkUtil.getLocalIpAddress(),getReleaseChannel(), getPackageName(),getProductCode(),YYApplication.this.oaid));

			}});
		// Whether the callback fires during init or later, the field oaid is updated before any
		// rebuild, and the direct build that follows reads that field, so either order ends with
		// the fetched oaid.
		oaidHelper.init(this);
        // This first PlatformInfo is built synchronously with whatever oaid holds now, usually the
        // initial empty string, so getPlatformInfo never returns null after this call; the
        // callback above replaces it once the oaid arrives.
        setPlatformInfo(new PlatformInfo(getVersion(),
                getFid(), getPlatformId(), getMaxClick(), initImageLoader(),
                StringUtils.isEmpty(deviceId) ? "" : deviceId,
                screenWidth, screenHeight, Build.VERSION.RELEASE,
                NetworkUtil.getNetType(getApplicationContext()),
                StringUtils.isEmpty(subscriberId) ? "" : subscriberId,
                NetworkUtil.getLocalIpAddress(),getReleaseChannel(), getPackageName(),getProductCode(),oaid));
    }

    /**
     * 客服地址，未配置时使用默认地址并带上当前用户信息
     * @return 客服地址
     */
    public String getCustomerServiceUrl() {
    	// A configured online service URL always wins. Otherwise a default robot page is used, and
    	// when a user is set its id and mobile are added as encoded u and m parameters, followed
    	// by s=4.
    	String customServiceUrl = getOnlineServiceUrl();
    	if(StringUtils.isEmpty(customServiceUrl)) {
    		customServiceUrl = "http://service.example/chat/api/robot.html";
    		User user = getInstance().getUser();
    		if(user != null) {
    		    String uId = "?u=" + encodeParam(user.getId());
    		    String mobile = "&m=" + encodeParam(user.getMobile());
    		    customServiceUrl = "http://service.example/chat/api/robot.html" + uId + mobile + "&s=4";
    		}
    	}
    	return customServiceUrl;
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding; the empty string is
     * returned only if UTF-8 encoding raises UnsupportedEncodingException.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
    
    /**
     * getInstance, getApp and getContext all return the same field, which is null until onCreate
     * reaches setInstance.
     */
    public static YYApplication getInstance() {
        return sInstance;
    }

    public static YYApplication getApp() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    /** 登录时服务器是否已给出推荐用户：1有 0没有 */
    public int getRecommendFlag() {
        return recommendMembers != null && recommendMembers.size() > 0 ? 1 : 0;
    }

    /** 随机取一条登录时下发的留言模板，没有时返回空串 */
    public String getLeaveTemplate() {
        // Picks the index with ToastUtil.randomInt(0, size - 1); a single template means
        // randomInt(0, 0).
        if (leaveTemplates == null || leaveTemplates.isEmpty()) {
            return "";
        }
        return leaveTemplates.get(ToastUtil.randomInt(0, leaveTemplates.size() - 1));
    }

    public void setLeaveTemplates(ArrayList<String> leaveTemplates) {
        this.leaveTemplates = leaveTemplates;
    }

    /** 切换账号时清除登录接口下发的各项开关 */
    public void resetFlags() {
        // Resets only these login switches; isShowService, isShowUploadImg, isShowOneYuanDialog,
        // isShowFemaleB, the cached user and the recommendation lists stay as they are, and the
        // permission and logoff states stay in preferences.
        isShowNewSearch = 0;
        isPerfectUserInfo = 0;
        isSkipUploadImgV2 = 0;
        isShowLoginBonus = 0;
        isShowNewInfo = 0;
        showDemand = 0;
        isShowPraiseDialog = 0;
        tweetMsgUnreadNum = 0;
        isNewGirlReg = 0;
        questionnaire = null;
        leaveTemplates = null;
    }

    /** 清除登录时间监听器 */
    public void clearObservers() {
        // Uses the same monitor as removeLoginListener; nothing is notified, and no pending
        // login-time lookup is cancelled.
        synchronized (loginListeners) {
            loginListeners.clear();
        }
    }
    
    /**
     * @param application 全局的Application实例
     */
    public static void setInstance(YYApplication application) {
        sInstance = application;
    }

    /**
     * @return 设备型号（品牌_设备）
     */
    public String initImageLoader() {
        // Computed once per process from Build.BRAND and Build.DEVICE and passed into PlatformInfo
        // as the device model.
        if (StringUtils.isEmpty(deviceModel)) {
            deviceModel = Build.BRAND + "_" + Build.DEVICE;
        }
        return deviceModel;
    }
    
    public String getProductCode(){
    	return "yyw";
    }

    
    public String getServerEnv() {
        return serverEnv;
    }
    
    public void setServerEnv(String serverEnv) {
        this.serverEnv = serverEnv;
    }
    
    
    public String getCachedFid() {
        return cachedFid;
    }
    
    public void setCachedFid(String fid) {
        this.cachedFid = fid;
    }
    
    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(Questionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }
    
    public int getShowDemand() {
        return showDemand;
    }

    public void setShowDemand(int showDemand) {
        this.showDemand = showDemand;
    }

    public String getOnlineServiceUrl() {
        return onlineServiceUrl;
    }

    public void setOnlineServiceUrl(String onlineServiceUrl) {
        this.onlineServiceUrl = onlineServiceUrl;
    }

    public int getPermissionSwitch() {
    	// Reads the persisted state, so a value set in an earlier run is returned even before
    	// setPermissionSwitch is called.
    	AppPreferences mPrefs = AppPreferences.getInstance();
        return mPrefs.getPermissionState();
    }

    /**
     * Writes the field and the preference together; the getter reads only the preference.
     */
    public void setPermissionSwitch(int permissionSwitch) {
        this.permissionSwitch = permissionSwitch;
        AppPreferences mPrefs = AppPreferences.getInstance();
        mPrefs.setPermissionState(permissionSwitch);
    }
    

    public int getLogoffSwitch() {
    	AppPreferences mPrefs = AppPreferences.getInstance();
     	// Like getPermissionSwitch, this reads the persisted state and ignores the logoffSwitch
     	// field.
     	return mPrefs.getLogoffState();
    }

    public void setLogoffSwitch(int logoffSwitch) {
        // Keeps the in-memory field and the persisted logoff state in step; the getter reads only
        // the persisted value.
        this.logoffSwitch = logoffSwitch;
        AppPreferences mPrefs = AppPreferences.getInstance();
        mPrefs.setLogoffState(logoffSwitch);
    }


	/**
	 * Chooses WxConfig's app id and partner id by exact package-name match; onCreate calls this
	 * before WxPayManager.retryRegister so that the registration sees these values.
	 */
	private void initTencentAppIds() {
		String pkgName = getApplicationContext().getPackageName();
        // Only the first matching branch runs; a package name that matches none leaves WxConfig's
        // values as they were.
        if ("com.huizheng.tcyyhz".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_1";
        	WxConfig.partnerId = "WX_PARTNER_ID_1";
        } else if("com.huizheng.lasq".equals(pkgName)){
        	WxConfig.appId = "WX_APP_ID_2";
        	WxConfig.partnerId = "WX_PARTNER_ID_2";
        } else if("com.renmevo.lrxq".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_3";
        	WxConfig.partnerId = "WX_PARTNER_ID_3";
        } else if("com.renmevo.mmsp".equals(pkgName)){
        	WxConfig.appId = "WX_APP_ID_4";
        	WxConfig.partnerId = "WX_PARTNER_ID_4";
        } else if("com.hzsj.kya".equals(pkgName)){
        	WxConfig.appId = "WX_APP_ID_5";
        	WxConfig.partnerId = "WX_PARTNER_ID_5";
        } else if("com.hzsj.dsjy".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_6";
        	WxConfig.partnerId = "WX_PARTNER_ID_6";
        } else if("com.huizheng.tcrl".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_7";
        	WxConfig.partnerId = "WX_PARTNER_ID_7";
        } else if("com.renmevo.yhb".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_8";
        	WxConfig.partnerId = "WX_PARTNER_ID_8";
        } else if("com.hzsj.zxzdxz".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_9";
        	WxConfig.partnerId = "WX_PARTNER_ID_9";
        } else if("com.yobolove.tcyyh2".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_10";
        	WxConfig.partnerId = "WX_PARTNER_ID_10";
        } else if("com.hzsj.hzzxsp".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_11";
        	WxConfig.partnerId = "WX_PARTNER_ID_11";
        } else if("com.renmevo.yyhl".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_12";
        	WxConfig.partnerId = "WX_PARTNER_ID_12";
        } else if("com.qinmi.date".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_13";
        	WxConfig.partnerId = "WX_PARTNER_ID_13";
        } else if("com.huizheng.pp".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_14";
        	WxConfig.partnerId = "WX_PARTNER_ID_14";
        } else if("com.hzsj.qmrl".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_15";
        	WxConfig.partnerId = "WX_PARTNER_ID_15";
        } else if("com.huizheng.dsyyh".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_16";
        	WxConfig.partnerId = "WX_PARTNER_ID_16";
        } else if("com.huizheng.yasq".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_17";
        	WxConfig.partnerId = "WX_PARTNER_ID_17";
        } else if("com.hzsj.kyh".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_18";
        	WxConfig.partnerId = "WX_PARTNER_ID_18";
        } else if("com.hzsj.fjxa".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_19";
        	WxConfig.partnerId = "WX_PARTNER_ID_19";
        } else if("com.doumob.aiai".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_20";
        	WxConfig.partnerId = "WX_PARTNER_ID_20";
        } else if("com.wanjiang.wj".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_21";
        	WxConfig.partnerId = "WX_PARTNER_ID_21";
        } else if("com.hzsj.dsyya".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_22";
        	WxConfig.partnerId = "WX_PARTNER_ID_22";
        } else if("com.huizheng.xunlian".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_23";
        	WxConfig.partnerId = "WX_PARTNER_ID_23";
        } else if("com.renmevo.yyjy1".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_24";
        	WxConfig.partnerId = "WX_PARTNER_ID_24";
        } else if("com.yobolove.tcyyh1".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_25";
        	WxConfig.partnerId = "WX_PARTNER_ID_25";
        } else if("com.huizheng.miaoyuan".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_26";
        	WxConfig.partnerId = "WX_PARTNER_ID_26";
        } else if("com.hzsj.xhb".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_27";
        	WxConfig.partnerId = "WX_PARTNER_ID_27";
        } else if("com.renmevo.jqyh".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_28";
        	WxConfig.partnerId = "WX_PARTNER_ID_28";
        } else if("com.hzsz.tcmya".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_29";
        	WxConfig.partnerId = "WX_PARTNER_ID_29";
        } else if("com.yobolove.yyh".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_30";
        	WxConfig.partnerId = "WX_PARTNER_ID_30";
        } else if("com.hzsz.bdtta".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_31";
        	WxConfig.partnerId = "WX_PARTNER_ID_31";
        }  else if("com.milian.fjky".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_32";
        	WxConfig.partnerId = "WX_PARTNER_ID_32";
        } else if("com.huizheng.lrxq".equals(pkgName)) {
        	WxConfig.appId = "WX_APP_ID_33";
        	WxConfig.partnerId = "WX_PARTNER_ID_33";
        }
                
	}

}
