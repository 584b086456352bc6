/*
 * Hosts a WebView that loads a page URL passed in at creation and exposes this fragment's
 * @JavascriptInterface methods to page script under the name in JS_INTERFACE_NAME. onViewCreated
 * turns a scheme-less URL into an absolute one that carries the session id, then configures the
 * WebView; loadUrl adds a sessionId header, and MyWebViewClient keeps same-host links inside the
 * view while sending other http links to an external activity. WebView runs bridge calls on a
 * background thread, so most methods that touch views or the hosting MessageContentActivity post
 * their work to uiHandler first. Native-to-page calls go the other way through runJs, which builds
 * a "javascript:" URL and loads it. Voice recording, upload and playback share the dialog,
 * playSound, mAudioManager and audioStatus fields and the event-bus registration, and the payment
 * methods start native payment flows from page data.
 */
package com.app.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import com.alipay.android.msp.NativeAliPay;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.EventRecordComplete;
import com.app.event.EventRecordStatus;
import com.app.event.RefreshMsgBoxAdvertEvent;
import com.app.event.RefreshYuanFenAdvertEvent;
import com.app.net.ApiClient;
import com.app.tencent.WxPayManager;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.voice.VoiceFileManager;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.request.UploadVoiceRequest;
import com.app.model.response.CheckFreePayStateResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.UploadImgResponse;
import com.app.model.response.UploadVoiceResponse;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IdentityAuthActivity;
import com.app.ui.activity.MemberSpaceActivity;
import com.app.ui.activity.MessageContentActivity;
import com.app.widget.RecordVoiceDialog;
import com.google.gson.Gson;
import com.payeco.android.plugin.PayecoPluginPayCallBack;
import com.payeco.android.plugin.PayecoPluginPayIn;
import com.yy.AppPreferences;
import com.yy.BaseApplication;
import com.yy.model.NotificationInfo;
import com.yy.net.MediaPlayerListener;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.AudioPlayer;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.NetworkUtil;
import com.yy.util.http.ResponseListener;
import com.yy.widget.InsertPictureDialog;
import com.yy.widget.LoadingDialog;
import com.yy.widget.NotificationDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName WebViewFragment
 * @Description H5WebView JS调作的Fragment
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WebViewFragment extends MyFragment implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Assigned only in onViewCreated, and only when the resolved URL is non-empty; until then it
     * is null, which is why onRefresh, onBackPressed and the posted runnables check it before use.
     */
    public WebView webview;

    private View mRootView;
    private String fromTag = null;
    private String url = null;
    /** Handler */
    public Handler uiHandler=new Handler();// uiHandler handler对象
    /**
     * Set in onCreate by casting getActivity(), so the hosting activity must be a
     * MessageContentActivity or the cast throws ClassCastException; callers null-check it because
     * it is null before onCreate.
     */
    private MessageContentActivity mActivity;

    /**
     * Name under which page script reaches this object, so a page calls for example
     * window.renmevo.showLoading("text").
     */
    private final String JS_INTERFACE_NAME = "renmevo";// JS接口名字
    /**
     * Becomes true on the first non-empty page title; later titles, including those from pages
     * reached by navigation, are ignored.
     */
    private boolean isSetTitle = false;// 是否设置了标题

    /**
     * Debounce flag read and set by checkClick; a posted runnable clears it 500 ms after each
     * call.
     */
    private boolean isClicked = false;// 避免重复点击
    private RecordVoiceDialog dialog;
    /**
     * Appended to the logged-in user's id to name the voice file, so recordVoice and playVoice
     * refer to the same file; for user id "42" the name is "42activity520".
     */
    private String VOICENAMEKEY = "activity520";
    /**
     * Created by initPlay, which runs only after recordVoice finds a logged-in user; until then it
     * is null, and play, stop, release and isPlaying all guard against that.
     */
    private AudioPlayer playSound;
    /**
     * Also set by initPlay; onStart requests and onDestroy abandons audio focus only once it
     * exists, so focus is never requested before the first recording.
     */
    private AudioManager mAudioManager;

    /**
     * Playback state consulted by onAudioFocusChange; play and reStart set AUDIO_PLAY and stop
     * sets AUDIO_STOP.
     */
    private int audioStatus = AUDIO_STOP;
    public static final int AUDIO_PLAY = 1;
    public static final int AUDIO_PAUSE = 2;
    public static final int AUDIO_STOP = 3;

    /**
     * Codes returned by getNetworkType and reported to script through getEnv; 0 means no activity
     * or no connected network.
     */
    private static final int NETWORK_GPRS = 1;
    private static final int NETWORK_WIFI = 2;

    /**
     * 检测是否安装微信客户端
     *
     * @return
     */
    @JavascriptInterface
    public boolean hasWxPay() {
        // getPackageInfo throws when the package is absent, and a null activity throws as well;
        // the empty catch leaves packageInfo null in both cases, so the method reports false.
        boolean result = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
        }
        if (packageInfo == null) {
            return result;
        } else {
            return true;
        }
    }
    
    /**
     * 微信支付
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void wxpay(final String jsonStr) {
        // checkClick drops repeat calls within 500 ms; the payment work is posted because bridge
        // calls arrive off the UI thread and the pay manager is given the activity.
        if (checkClick()) {
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    WxPayManager wxPay = WxPayManager.getInstance(getActivity());
                    int checkStatusCode = wxPay.checkEnvironment();

                    Logger.info("wxPay.check()=" + checkStatusCode);
                    // Only status code 0 from checkEnvironment starts the payment with the page's
                    // JSON; any other code is logged and the request is dropped silently.
                    switch (checkStatusCode) {
                        case 0:
                            wxPay.handlePayResult(jsonStr);
                            break;
                    }

                }
            });
        }
    }

    /**
     * The URL travels in the arguments bundle under "url", which onViewCreated reads back, so it
     * survives the fragment being re-created by the system.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept as a typed reference so the loading-dialog and close-button methods of
        // MessageContentActivity can be called without casting each time.
        mActivity = (MessageContentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the fragment's view is rebuilt, so the
        // WebView and its loaded page are kept.
        if (mRootView == null) {
            mRootView = inflater.inflate(AppResourceIds.Layout.web_view_fragment_layout, container, false);
        }

        // A View can have only one parent, so the reused root is detached from the container it
        // was last added to before being returned.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity or root view nothing is loaded and webview stays null.
        if (mActivity == null || mRootView == null) {
            return;
        }

        Bundle bundle = getArguments();
        url = bundle.getString("url");

        if (Logger.isDebug) {
            Logger.info("wap url === " + url);
        }

        // A URL lacking an http, https or file scheme (checked after trim, case-insensitively) is
        // treated as relative; with base "B" and session "S", "/a.html" becomes "B/(S)/a.html",
        // and with no session id the word unkonw fills the parentheses. The trim applies only to
        // the test; the appended text keeps its original spaces.
        if (!StringUtils.isEmpty(url)
                        && !url.trim().toLowerCase().startsWith("http://") && !url.trim().toLowerCase().startsWith("https://") && !url.trim().toLowerCase().startsWith("file://")) {
            AppPreferences mPrefs = AppPreferences.getInstance();
            url = BaseApplication.getInstance().resolveBaseUrl() + "/(" + (!StringUtils.isEmpty(mPrefs.getSessionId()) ? mPrefs.getSessionId() : "unkonw") + ")" + url;
            if (Logger.isDebug) {
                Logger.info("wap new url === " + url);
            }
        }
        if (!StringUtils.isEmpty(url)) {
            // Every WebView setting and the bridge are applied here, so a blank URL leaves the
            // view unconfigured and no bridge method can be reached from a page.
            webview = (WebView) mRootView.findViewById(AppResourceIds.Id.webview);
            NativeWebChromeClient nativeWebChromeClient = new NativeWebChromeClient();
            webview.setWebChromeClient(nativeWebChromeClient);
            webview.setWebViewClient(new MyWebViewClient());
            // Colour 0 is fully transparent, so the layout behind the WebView shows until the page
            // paints.
            webview.setBackgroundColor(0);
            WebSettings settings = webview.getSettings();
            settings.setAllowFileAccess(true);
            settings.setBuiltInZoomControls(false);
            settings.setDatabaseEnabled(true);
            settings.setSupportZoom(true);
            // DOM storage is enabled and the application cache turned off; together with
            // LOAD_NO_CACHE each load fetches from the network.
            if (Build.VERSION.SDK_INT > 6) {
                settings.setAppCacheEnabled(false);
                settings.setDomStorageEnabled(true);
            }
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.setScrollBarStyle(0);
            // Registers this whole fragment, so every public @JavascriptInterface method in it can
            // be called by any page shown in this WebView.
            webview.addJavascriptInterface(this, JS_INTERFACE_NAME);

            // removeJavascriptInterface exists from API 11, hence the version check; the call
            // drops any object bound under that name.
            if (Build.VERSION.SDK_INT >= 11) {
                webview.removeJavascriptInterface("searchBoxJavaBredge_");
            }

            // Goes through loadUrl so the first request already carries the sessionId header.
            loadUrl(webview, url);
        }
    }

    /**
     * Keeps same-host navigation inside this WebView and drives the activity's loading dialog from
     * page start until finish or error.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL means the WebView never navigates by itself: http and
            // https links on the current host are reloaded through loadUrl so they get the
            // sessionId header, other http links go to whatever activity handles ACTION_VIEW, and
            // non-http schemes do nothing. With a page on a.com, a.com/x stays here and b.com/y
            // opens outside.
            if (!StringUtils.isEmpty(url) && url.startsWith("http")) {
                if (isSameHost(url, view.getUrl())) {
                    loadUrl(view, url);
                } else {
                    try {
                        // If no installed app handles the link, the exception is only logged and
                        // the tap has no visible effect.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mActivity != null) {
                // Paired with the dismiss calls in onPageFinished and onReceivedError; the same
                // dialog is also opened and closed by page script through showLoading and
                // hideLoadingArea.
                mActivity.showLoadingDialog("正在打开页面");
            }

            if (Logger.isDebug) {
                Logger.info("onPageStarted打开页面提示框" + url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mActivity != null) {
                mActivity.dismissLoadingDialog();
            }

            if (Logger.isDebug) {
                Logger.info("onPageFinished取消提示框" + url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mActivity != null) {
                // Error pages also close the loading dialog, which would otherwise stay up because
                // onPageFinished is not relied on here.
                mActivity.dismissLoadingDialog();
            }

            if (Logger.isDebug) {
                Logger.info("onReceivedError取消提示框" + url);
            }
        }

    }

    private boolean isSameHost(String target, String current) {
        if (StringUtils.isEmpty(current)) {
            return false;
        }
        String host = Uri.parse(target).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    /**
     * Replaces the page's alert, confirm and prompt with native AlertDialogs; each key listener
     * returns true and so consumes every key, Back included, which leaves the buttons as the way
     * to close them.
     */
    private class NativeWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Only the first non-empty title is accepted and logged, after which isSetTitle blocks
            // the rest.
            if (!StringUtils.isEmpty(title) && !isSetTitle) {
                if (Logger.isDebug) {
                    Logger.debug("BaseWebViewActivity 标题：" + title);
                }

                isSetTitle = true;
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            try {
                // The dialog is non-cancelable and result.confirm() runs right after show, so the
                // page's alert call returns at once instead of waiting for the OK tap.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setMessage(message).setPositiveButton("确定", null);
                b.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                b.setCancelable(false);
                b.create().show();
                result.confirm();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true tells the WebView the alert was handled, so it shows no dialog of its
            // own.
            return true;
        }

        // 支持javascript 的confirm框(带确定或取消)
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message);
            // OK and Cancel map to the script's confirm() returning true and false; the cancel
            // listener also reports false so the script call always gets an answer.
            b.setPositiveButton("确定", new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            b.setNegativeButton("取消", new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            b.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            b.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            b.create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message);
            // The single-line field starts with the prompt's default value; OK returns its text to
            // the script and the neutral Cancel button makes prompt() yield null.
            final EditText input = new EditText(view.getContext());
            input.setSingleLine();
            input.setText(defaultValue);
            b.setView(input);
            b.setPositiveButton("确定", new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm(input.getText().toString());
                }
            });
            b.setNeutralButton("取消", new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            b.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });
            b.create().show();
            return true;

        }
    }

    /**
     * 根据用户信息刷新
     *
     * @param targetWebview
     * @param url
     */
    private void loadUrl(WebView targetWebview, String url) {
        // The sessionId header is added only when the stored session id is non-empty; urlFormat is
        // told whether the URL already begins with the base URL so buildUrl can treat absolute and
        // relative forms apart.
        if (targetWebview != null) {
            Map<String, String> additionalHttpHeaders = new HashMap<String, String>();

            AppPreferences mPrefs = AppPreferences.getInstance();
            String sessionId = mPrefs.getSessionId();
            if (!StringUtils.isEmpty(sessionId)) {
                additionalHttpHeaders.put("sessionId", sessionId);
            }

            targetWebview.loadUrl(urlFormat(url.startsWith(BaseApplication.getInstance().resolveBaseUrl()), url), additionalHttpHeaders);
        }
    }

    /**
     * 非file://地址交由BaseApplication拼接
     *
     * @param isBaseUrl
     * @param url
     * @return
     */
    protected String urlFormat(boolean isBaseUrl, String url) {
        if (StringUtils.isEmpty(url)) {
            url = "";
        } else {
            if (!url.startsWith("file://")) {
                url = BaseApplication.getInstance().buildUrl(isBaseUrl, url);
            }
        }

        return url;
    }

    /**
     * 刷新页面
     */
    public void onRefresh() {
        // refresh
        if (webview != null) {
            // Reloads whatever page is shown now, which after navigation differs from the URL
            // given at creation; this path passes no extra headers.
            String url = webview.getUrl();
            if (!StringUtils.isEmpty(url)) {
                webview.loadUrl(url);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Walks the WebView history first, showing the activity's close button while going back;
        // once there is no history the host activity is finished.
        super.onBackPressed();

        // goBack
        if (webview != null && webview.canGoBack()) {
            if (mActivity != null) {
                mActivity.showWebViewCloseBtn();
            }
            webview.goBack();
        } else {
            if (mActivity != null) {
                mActivity.finish();
            }
        }
    }

    /**
     * 检查点击
     *
     * @return
     */
    protected boolean checkClick() {
        // Returns true only for the first call in a 500 ms window; every call, rejected or not,
        // sets the flag and posts its own reset. Calls at 0, 200 and 600 ms give true, false,
        // true, because the reset posted at 0 clears the flag at 500.
        boolean result = this.isClicked;
        this.isClicked = true;

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isClicked = false;
            }
        }, 500);

        return !result;
    }

    /**
     * 显示提示
     *
     * @param message
     * @param time
     */
    @JavascriptInterface
    public void showNote(String message, int time) {
        // Runs directly on the bridge thread; the toast helper receives the message and duration
        // exactly as the page passed them.
        com.yy.util.ToastUtil.showNote(message, time);
    }

    /**
     * 支付宝支付
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void alipay(String jsonStr) {
        // Needs both the debounce and a live activity; the payment call runs on the bridge thread
        // rather than being posted.
        if (checkClick() && mActivity != null) {
            NativeAliPay.getInstance(mActivity).pay2(jsonStr);
        }
    }

    /**
     * 隐藏加载条
     */
    @JavascriptInterface
    public void hideLoadingArea() {
        // Posted because dialogs may be touched only from the UI thread.
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mActivity != null) {
                    mActivity.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 后退
     */
    @JavascriptInterface
    public void clientGoBack() {
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                // Has no effect at the start of the history; unlike onBackPressed it never
                // finishes the activity.
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                }
            }
        });
    }

    /**
     * 显示加载条
     *
     * @param text
     */
    @JavascriptInterface
    public void showLoading(final String text) {
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mActivity != null) {
                    mActivity.showLoadingDialog(text);
                }
            }
        });
    }

    /**
     * 获取环境变量
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public String getEnv(String jsonStr) {
        // "alipay_type" returns "simple"; "net_type" returns JSON such as {"net_type":"2"} on
        // Wi-Fi, "1" on another connected network and "0" with none; any other key returns "".
        // Matching trims the key, but the JSON key is the untrimmed argument, so " net_type" comes
        // back as {" net_type":"2"}.
        if ("alipay_type".equals(jsonStr.trim())) {
            return "simple";
        } else if ("net_type".equals(jsonStr.trim())) {
            JSONObject obj = new JSONObject();
            String net = String.valueOf(getNetworkType());
            if (!StringUtils.isEmpty(net)) {
                try {
                    obj.put(jsonStr, net);
                    return obj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * 获取网络类型
     */
    private int getNetworkType() {
        // Any connected type whose name is not exactly "WIFI" counts as NETWORK_GPRS; a
        // disconnected network, a null activity or an exception such as a missing network-state
        // permission leaves 0.
        int netType = 0;
        if (mActivity != null) {
            try {
                ConnectivityManager connManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connManager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    String typeName = info.getTypeName();
                    if (typeName.trim().equals("WIFI")) {
                        netType = NETWORK_WIFI;
                    } else {
                        netType = NETWORK_GPRS;
                    }

                    if (Logger.isDebug) {
                        Log.e("network type Name=", "网络状态type=" + typeName + ":" + netType);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            netType = 0;
        }

        return netType;
    }

    /**
     * 连接js
     *
     * @param jsMethodName
     * @return
     */
    protected boolean runJs(String jsMethodName) {
        // With no parameters the call becomes "javascript:name()".
        String temp = formatJsMethod(jsMethodName, null);

        return loadingJsUrl(temp);
    }

    /**
     * 连接js
     *
     * @param jsName
     * @param params
     * @return
     */
    protected boolean runJs(String jsName, String[] params) {
        String temp = formatJsMethod(jsName, params);

        return loadingJsUrl(temp);
    }

    /**
     * 格式化Js
     *
     * @param jsName
     * @param params
     * @return
     */
    protected String formatJsMethod(String jsName, String[] params) {
        String result = "";
        if (params == null) {
            result = "javascript:" + jsName + "()";
        } else {
            for (int i = 0; i < params.length; i++) {
                result += (i == 0 ? ("'" + params[i] + "'") : (",'" + params[i] + "'"));
            }

            result = "javascript:" + jsName + "(" + result + ")";
        }

        return result;
    }

    /**
     * Returns true once the load has been posted, which happens only with a live activity and an
     * available network; it does not report whether the script ran. Loading is posted because
     * WebView methods must run on the UI thread, and any exception is logged.
     */
    protected boolean loadingJsUrl(final String jsUrl) {
        boolean result = false;
        if (mActivity != null) {
            // 网络可用时才执行js
            if (NetworkUtil.isNetworkAvailable(mActivity)) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            webview.loadUrl(jsUrl);
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    }
                });

                result = true;
            }
        }

        return result;
    }

    /**
     * Callable from page script but does nothing here, so the page's call returns without effect.
     */
    @JavascriptInterface
    public void hideRefreshBtn() {

    }

    @JavascriptInterface
    public void showRefreshBtn() {

    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        // The two advert refresh events are posted only when fromTag equals "advertUrl".
        super.onDestroy();

        if ("advertUrl".equals(fromTag)) {
            // 刷新消息数据
            EventBusHelper.getInstance().post(new RefreshMsgBoxAdvertEvent());

            // 刷新缘分数据
            EventBusHelper.getInstance().post(new RefreshYuanFenAdvertEvent());
        }

        // Registration on the event bus happens together with creating dialog in recordVoice, so a
        // non-null dialog marks that this fragment must be unregistered.
        if (dialog != null) {
            EventBusHelper.getInstance().unregister(this);
        }
        if (mAudioManager != null)
            mAudioManager.abandonAudioFocus(this);
        // stop() also tells the page playback finished through runJs, and release() frees the
        // player; both are guarded against a player that was never created.
        stop();
        release();

    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void onClosePage() {
        // Finishes directly on the bridge thread and is ignored when the fragment has no activity.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * 跳转到会员空间界面
     */
    @JavascriptInterface
    public void enterUserSpace(String uid, String nickName, String thumbnailUrl, boolean isSayHello) {
        // An empty uid makes the call a no-op; otherwise a UserBase holding only id, nickname,
        // thumbnail and the say-hello flag is sent to MemberSpaceActivity, and the loading dialog
        // is closed on the UI thread afterwards.
        if (!StringUtils.isEmpty(uid)) {
            UserBase userBase = new UserBase();
            userBase.setId(uid);
            userBase.setNickName(nickName);

            Image image = new Image();
            image.setThumbnailUrl(thumbnailUrl);
            userBase.setImage(image);

            userBase.setSayHello(isSayHello);

            // The intent is built on the application context but started through the fragment's
            // own startActivity.
            Intent memberSpaceIntent = new Intent(YYApplication.getInstance(), MemberSpaceActivity.class);
            memberSpaceIntent.putExtra("userBase", userBase);
            startActivity(memberSpaceIntent);
            uiHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mActivity != null) {
                        mActivity.dismissLoadingDialog();
                    }
                }
            });
            
        }
    }

    /**
     * Expects an object whose "userBase" field holds the user JSON, for example
     * {"userBase":{...}}. Malformed outer JSON returns null and, with debug logging on, shows a
     * toast; a missing field yields "" from optString, for which Gson returns null.
     */
    private UserBase analysisGetMemberInfo(final String memberJson) {
        UserBase result = null;
        if (!StringUtils.isEmpty(memberJson)) {
            try {
                JSONObject memberInfoJson = new JSONObject(memberJson);
                Gson gson = new Gson();
                result = gson.fromJson(memberInfoJson.optString("userBase"), UserBase.class);
            } catch (JSONException e) {
                e.printStackTrace();
                if (Logger.isDebug) {
                    ToastUtil.show("解析会员信息出错");
                }
            }
        }

        return result;
    }

    /**
     * 点击消息列表tab卡
     */
    @JavascriptInterface
    public void enterMessageList() {
        // HomeActivity is started with "from" set to "showMsgTab".
        Intent memberSpaceIntent = new Intent(YYApplication.getInstance(), HomeActivity.class);
        memberSpaceIntent.putExtra("from", "showMsgTab");
        startActivity(memberSpaceIntent);
    }

    /**
     * 显示管理员的消息与会话界面
     */
    @JavascriptInterface
    public void enterAdminMessage(final String memberJson) {
        if (Logger.isDebug) {
            Logger.debug("enterAdminMessage memberJson " + memberJson);
        }

        // The admin user is marked read and saved as a one-entry message box list before
        // HomeActivity is opened with "from" set to "pushNotice"; unparseable JSON makes the call
        // a no-op.
        if (!StringUtils.isEmpty(memberJson)) {
            UserBase userBase = analysisGetMemberInfo(memberJson);
            if (userBase != null) {
                // 将当前会话保存起来
                List<MsgBox> list = new ArrayList<MsgBox>();
                MsgBox entity = new MsgBox();
                userBase.setIsRead(1);
                entity.setUserBase(userBase);
                list.add(entity);
                MessageStore.getInstance().saveMessageBoxes(list);

                Intent memberSpaceIntent = new Intent(YYApplication.getInstance(), HomeActivity.class);
                memberSpaceIntent.putExtra("userBase", userBase);
                memberSpaceIntent.putExtra("from", "pushNotice");
                startActivity(memberSpaceIntent);
                uiHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mActivity != null) {
                            mActivity.dismissLoadingDialog();
                        }
                    }
                });
            }
        }
    }

    /**
     * 显示短信发送框
     *
     * @return
     */
    @JavascriptInterface
    public boolean startSmsActivity(String phone, String content) {
        // Returns true whenever no exception escapes, including the no-activity case where only
        // the failure dialog appears; it returns false only when sendSms throws, after the same
        // dialog is shown.
        boolean res = false;
        try {
            if (mActivity != null) {
                com.yy.util.ToastUtil.sendSms(mActivity, phone, content);
            } else {
                sendMsgFailureDialog(phone, content);
            }
            res = true;
        } catch (Exception e) {
            e.printStackTrace();
            sendMsgFailureDialog(phone, content);
        }

        return res;
    }

    /**
     * 发送短信失败的提示框
     *
     * @param phone
     * @param content
     */
    private void sendMsgFailureDialog(String phone, String content) {
        // Any earlier fragment tagged "dialog" is removed first so two notices never share the
        // tag; commitAllowingStateLoss keeps the removal from throwing after the activity has
        // saved its state.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment prev = getChildFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.commitAllowingStateLoss();

        NotificationInfo notificationInfo = new NotificationInfo();
        notificationInfo.setTitle("提示");
        // The notice text embeds both the phone number and the message content so the user can
        // send the message by hand.
        notificationInfo.setContent("请编辑短信内容(" + phone + ") 到 (" + content + ")");
        final NotificationDialog newFragment = NotificationDialog.newInstance(notificationInfo);
        ArrayList<String> buttons = new ArrayList<String>();
        buttons.add("确定");
        newFragment.setButtons(buttons, new NotificationDialog.NotificationDialogListener() {

            @Override
            public void OnClick(NotificationDialog dialog, NotificationInfo info,
                                View arg1, int which) {
                newFragment.dismiss();
            }

            @Override
            public void onCancel(NotificationDialog dialog) {
                newFragment.dismiss();
            }
        });
        newFragment.show(getChildFragmentManager(), "dialog");
    }

    /**
     * 上传图片
     */
    @JavascriptInterface
    public void uploadImg(final int isMain) {
        // isMain is handed unchanged to UploadImgRequest. The chosen file is opened and uploaded;
        // a file that cannot be opened is only logged, and an empty path does nothing.
        if (mActivity != null) {
            mActivity.showInsertPictureDialog(new InsertPictureDialog.OnAddImageListener() {
                @Override
                public void onAddImageFinish(String path, Bitmap bitmap) {
                    if (!StringUtils.isEmpty(path)) {
                        String filename = FileUtils.getFileName(path);
                        InputStream inputStream;
                        try {
                            inputStream = new FileInputStream(new File(path));
                            ApiClient.getInstance().uploadImg(new UploadImgRequest(isMain, inputStream, filename), UploadImgResponse.class, new ResponseListener() {

                                @Override
                                public void onSuccess(String apiName, Object model) {
                                    // Any returned image replaces the logged-in user's image in
                                    // memory; the loading dialog is dismissed in every success
                                    // case, including responses without an image.
                                    if (model instanceof UploadImgResponse) {
                                        UploadImgResponse result = (UploadImgResponse) model;
                                        if (result != null) {
                                            Image photo = result.getImage();
                                            if (photo != null) {
                                                // 保存照片
                                                User loginUser = YYApplication.getInstance().getUser();
                                                if (loginUser != null) {
                                                    // 更新图片数据
                                                    loginUser.setImage(photo);
                                                }

                                                ToastUtil.show("上传图片成功");
                                            }
                                        }
                                    }
                                    if (mActivity != null) {
                                        mActivity.dismissLoadingDialog();
                                    }
                                }

                                @Override
                                public void onResponeStart(String apiName) {
                                    // The upload dialog is shown only when the reported API name
                                    // is "/photo/uploadImg".
                                    if ("/photo/uploadImg".equals(apiName)) {
                                        if (mActivity != null) {
                                            mActivity.showLoadingDialog("上传图片中...");
                                        }
                                    }
                                }

                                @Override
                                public void onLoading(String apiName, long count, long current) {
                                    ;
                                }

                                @Override
                                public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
                                    if (mActivity != null) {
                                        mActivity.dismissLoadingDialog();
                                    }
                                }
                            });
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 打招呼
     */
    @JavascriptInterface
    public void sayHello(final String otherId) {
        if (!StringUtils.isEmpty(otherId)) {
            if (mActivity != null) {
                // Runs on the UI thread because it shows the loading dialog before starting the
                // request.
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mActivity.showLoadingDialog("打招呼中...");
                        // The 15 is passed as the request's second argument unchanged.
                        ApiClient.getInstance().sayHello(new SayHelloRequest(otherId, 15), SayHelloResponse.class, new ResponseListener() {

                            @Override
                            public void onSuccess(String apiName, Object object) {
                                if ("/msg/sayHello".equals(apiName)) {
                                    if (object instanceof SayHelloResponse) {
                                        SayHelloResponse sayHelloResult = (SayHelloResponse) object;
                                        // An isSucceed of 0 shows the server message and closes
                                        // the dialog; 1 turns the dialog into a completion state
                                        // with the string and icon resources.
                                        if (sayHelloResult.getIsSucceed() == 0) {
                                            ToastUtil.show(sayHelloResult.getMsg());
                                            mActivity.dismissLoadingDialog();
                                        }
                                        if (sayHelloResult.getIsSucceed() == 1) {
                                            mActivity.onCompleteLoadingDialog(getResources().getString(AppResourceIds.StringResourceIds.str_sayed_hello_message),
                                                    getResources().getDrawable(AppResourceIds.Drawable2.say_hello_completed_icon));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onResponeStart(final String apiName) {
                                // Hooks the back-cancel of the dialog that is showing so that
                                // pressing Back cancels this request, matched by this listener and
                                // the API name.
                                LoadingDialog loadingDialog = mActivity.getLoadingDialog();
                                if (loadingDialog != null) {
                                    final ResponseListener callBack = this;
                                    loadingDialog.setOnBackCancelListener(new LoadingDialog.OnBackCancelListener() {

                                        @Override
                                        public void onBackCancel(DialogInterface dialog) {
                                            if ("/msg/sayHello".equals(apiName)) {
                                                ApiClient.getInstance().forceCancelTask(callBack, apiName);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onLoading(String apiName, long count, long current) {
                                ;
                            }

                            @Override
                            public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
                                // Shows the server's failure message, closes the dialog and
                                // cancels the task held for this listener.
                                ToastUtil.show(strMsg);
                                mActivity.dismissLoadingDialog();
                                ApiClient.getInstance().forceCancelTask(this, apiName);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 刷新个人认证信息
     */
    @JavascriptInterface
    public void verifyIdentity() {
        // Opens IdentityAuthActivity and finishes the host activity in the same call, so the web
        // page is not returned to.
        if (mActivity != null) {
            Intent intent = new Intent(YYApplication.getInstance(), IdentityAuthActivity.class);
            startActivity(intent);

            mActivity.finish();
        }
    }

    @JavascriptInterface
    public void freshPage() {

    }

    @JavascriptInterface
    public void refresh() {

    }

    @JavascriptInterface
    public void jump2tab(int tabIndex, boolean isRefresh) {

    }

    @JavascriptInterface
    public void jump2tabWithUrl(int tabIndex, String jumpUrl) {

    }

    @JavascriptInterface
    public void switch2ChangePassword() {

    }

    @JavascriptInterface
    public void logOut() {

    }

    @JavascriptInterface
    public void switch2RegisterPage() {

    }

    @JavascriptInterface
    public void showPage(String jumpUrl) {

    }

    /**
     * The page JSON is parsed and re-serialized into "upPay.Req" together with the fixed
     * "Environment" value and the app package name. Parse errors are only logged, and the method
     * returns 0 in every case, so the page learns the outcome only from the callback's toasts.
     */
    @JavascriptInterface
    public int easylinkPay(String jsonStr) {
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(jsonStr);
            Map<String, String> payParam = new HashMap<String, String>();
            payParam.put("Environment", "01");
            payParam.put("upPay.Req", jsonObj.toString());
            payParam.put("thePackageName", mActivity.getPackageName());

            PayecoPluginPayIn.doPay(mActivity, payParam, new PayecoPluginPayCallBack() {
                @Override
                @SuppressLint("ShowToast")
                public void callBack(String response,
                                     String errorCode, String errorDesc) {
                    // A non-null errorCode shows the code and description; otherwise respDesc is
                    // read from the response JSON, with a fixed message when that JSON cannot be
                    // parsed.
                    if (errorCode != null) {
                        ToastUtil.show(String.format("发生异常，错误码：%s，错误描述：%s", errorCode, errorDesc));
                    } else {
                        String respDesc = "";
                        try {
                            JSONObject obj;
                            obj = new JSONObject(response);
                            respDesc = obj.optString("respDesc");
                        } catch (Exception e) {
                            e.printStackTrace();
                            respDesc = "返回数据有误！";
                        }
                        ToastUtil.show(respDesc);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;

    }


    @JavascriptInterface
    public void showInputBox(String msg) {

    }

    @JavascriptInterface
    public void wxShare(String jsonStr) {

    }

    @JavascriptInterface
    public void redirectTpMySpace() {

    }

    @JavascriptInterface
    public boolean hasAlipay() {
        // Answers from a stored preference rather than from the installed packages that
        // isMobile_spExist scans.
        return AppPreferences.getInstance().isHasAlipay();
    }

    @JavascriptInterface
    public void sendSMS(String mobile, String content) {

    }

    @JavascriptInterface
    public void nextPersonBtnClickable(String text) {

    }

    @JavascriptInterface
    public void showNote2(String title, String message, int time) {

    }

    @JavascriptInterface
    public void hideNotice() {

    }

    @JavascriptInterface
    public void showPopup(String messge) {

    }

    @JavascriptInterface
    public void setBackFlag(boolean flag) {

    }

    @JavascriptInterface
    public void clientGoBack(boolean target) {

    }

    /**
     * Always returns null to the page.
     */
    @JavascriptInterface
    public String localGet(String key) {
        return null;
    }

    @JavascriptInterface
    public void localPut(String key, String value) {

    }

    @JavascriptInterface
    public void localAdd(String data, String i) {

    }

    @JavascriptInterface
    public void localDel(String key) {

    }

    @JavascriptInterface
    public String tempGet(String key) {
        return null;
    }

    @JavascriptInterface
    public void tempPut(String key, String value) {

    }

    @JavascriptInterface
    public void tempAdd(String data, String i) {

    }

    @JavascriptInterface
    public void tempDel(String key) {

    }

    @JavascriptInterface
    public String getClientData() {
        return null;
    }

    @JavascriptInterface
    public boolean isFreshing() {
        return false;
    }

    @JavascriptInterface
    public String getDistance(String otherId, String waySign) {
        return null;
    }

    @JavascriptInterface
    public void refreshFunction(String channelId) {

    }

    @JavascriptInterface
    public void download(String url, String subUrl, String fileName) {

    }

    @JavascriptInterface
    public void destUid(String uid) {

    }

    @JavascriptInterface
    public void audioDownload(String url) {

    }

    @JavascriptInterface
    public void audioPlay(String no) {

    }

    @JavascriptInterface
    public void audioStop() {

    }

    @JavascriptInterface
    public void audioUpload(String no) {

    }

    @JavascriptInterface
    public void setAudio(boolean isLeave) {

    }

    @JavascriptInterface
    public String getLoaclUserInfo(int mailId) {
        return null;
    }

    @JavascriptInterface
    public void onSayHello(String mailId) {

    }

    @JavascriptInterface
    public int isPop() {
        return 0;
    }

    @JavascriptInterface
    public void show360() {

    }

    @JavascriptInterface
    public void imageDownload(String url) {

    }

    @JavascriptInterface
    public String imageGet(String url) {
        return null;
    }

    @JavascriptInterface
    public void postEvent(String channelId) {

    }

    @JavascriptInterface
    public void event(String uid) {

    }

    @JavascriptInterface
    public String getNoticeTime(String no) {
        return null;
    }

    @JavascriptInterface
    public void mailRead(String channelId) {

    }

    @JavascriptInterface
    public int getNum2(String no) {
        return 0;
    }

    @JavascriptInterface
    public String getWelcome() {
        return null;
    }

    @JavascriptInterface
    public void loadPage(String uid, int mailID) {

    }

    @JavascriptInterface
    public String getNextMail(String no, int days) {
        return null;
    }

    @JavascriptInterface
    public int getSayhelloNum() {
        return 0;
    }

    @JavascriptInterface
    public String getLastId() {
        return null;
    }

    @JavascriptInterface
    public String getSayHellos(String uid, int msgNo) {
        return null;
    }

    @JavascriptInterface
    public String getMailList(String nickName, int pageIndex, int isHided) {
        return null;
    }

    @JavascriptInterface
    public int getUnreadMailListNum(int pageIndex) {
        return 0;
    }

    @JavascriptInterface
    public void showAudioInputBox(boolean isBase64Msg, String base64Msg, String msgId) {

    }

    @JavascriptInterface
    public void forbidBack(boolean useInJs) {

    }

    /**
     * 上传照片
     */
    @JavascriptInterface
    public void uploadUserPortrait() {
        // Same upload flow as uploadImg, but isMain is fixed at 1 and nothing happens unless a
        // user is logged in when the image is picked.
        if (mActivity != null) {
            mActivity.showInsertPictureDialog(new InsertPictureDialog.OnAddImageListener() {
                @Override
                public void onAddImageFinish(String path, Bitmap bitmap) {
                    if (!StringUtils.isEmpty(path)) {
                        final User loginUser = YYApplication.getInstance().getUser();

                        if (loginUser != null) {
                            String filename = FileUtils.getFileName(path);
                            InputStream inputStream;
                            try {
                                inputStream = new FileInputStream(new File(path));
                                ApiClient.getInstance().uploadImg(new UploadImgRequest(1, inputStream, filename), UploadImgResponse.class, new ResponseListener() {

                                    @Override
                                    public void onResponeStart(String apiName) {
                                        // 上传头像提示
                                        mActivity.showLoadingDialog("正在上传头像中...");
                                    }

                                    @Override
                                    public void onLoading(String apiName, long count, long current) {
                                        ;
                                    }

                                    @Override
                                    public void onSuccess(String apiName, Object model) {
                                        // The photo replaces the user's image in memory, and the
                                        // dialog is closed inside the branch that found a photo.
                                        if (model != null && model instanceof UploadImgResponse) {
                                            UploadImgResponse result = (UploadImgResponse) model;
                                            if (result != null) {
                                                Image photo = result.getImage();
                                                if (photo != null) {
                                                    // 保存照片
                                                    User loginUser = YYApplication.getInstance().getUser();
                                                    if (loginUser != null) {
                                                        // 更新图片数据
                                                        loginUser.setImage(photo);
                                                    }

                                                    ToastUtil.show("上传头像成功");
                                                    mActivity.dismissLoadingDialog();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
                                        // Any failure shows a fixed message and closes the dialog.
                                        ToastUtil.show("上传头像失败");
                                        mActivity.dismissLoadingDialog();
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

    }

    @JavascriptInterface
    public void recordVoice() {
        // Posted so the dialog is built on the UI thread. The first call creates the
        // RecordVoiceDialog and registers for EventRecordStatus and EventRecordComplete; each call
        // with a logged-in user sets the file name to user id plus VOICENAMEKEY and runs initPlay,
        // which replaces playSound and mAudioManager.
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                if (dialog == null) {
                    if (mActivity != null) {
                        dialog = new RecordVoiceDialog(mActivity);
                        EventBusHelper.getInstance().register(WebViewFragment.this);
                    }
                }
                User mUser = YYApplication.getInstance().getUser();
                if (mUser != null) {
                    dialog.setFileName(mUser.getId() + VOICENAMEKEY);
                    initPlay();
                }
            }
        });


    }

    @JavascriptInterface
    public void stopRecordVoice() {
        // Only closes the dialog when it exists and is showing; the upload is then driven by the
        // EventRecordComplete event.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();

    }

    @JavascriptInterface
    public void playVoice() {
        // Uses the same user id plus VOICENAMEKEY name as recordVoice; a missing file shows a
        // toast, but playback is still attempted with that path.
        User mUser = YYApplication.getInstance().getUser();
        if (mUser != null) {
            String voicefilepath = "";
            voicefilepath = VoiceFileManager.getInstance().getFilePath(mUser.getId() + VOICENAMEKEY);
            if (!StringUtils.isEmpty(voicefilepath)) {
                File file = new File(voicefilepath);
                if (!file.exists()) ToastUtil.show("没找到语音文件");
            }
            if (Logger.isDebug) Logger.info("play path = " + voicefilepath);
            // Stopping first sends "playComplete" to the page, and play then sends "startPlay", so
            // the page sees the switch.
            if (isPlaying()) stop();
            play(voicefilepath);
        }
    }

    @JavascriptInterface
    public void stopPlay() {
        stop();
    }

    /**
     * Delivered through the event bus once recordVoice has registered this fragment; the status
     * text is shown as a centred toast.
     */
    public void onEventMainThread(EventRecordStatus event) {
        String msg = event.msg;
        noticeAudioMsg(msg);
    }

    private Toast toastRemaining;

    /**
     * A single Toast is reused, so rapid status updates replace the text instead of queueing
     * separate toasts.
     */
    private void noticeAudioMsg(String text) {
        if (toastRemaining == null) {
            if (mActivity != null) {
                toastRemaining = Toast.makeText(mActivity, text, Toast.LENGTH_SHORT);
                toastRemaining.setGravity(Gravity.CENTER, 0, 0);
            }
        } else {
            toastRemaining.setText(text);
        }
        toastRemaining.show();
    }

    private EventRecordComplete recordEvent;

    /**
     * 录制完成
     *
     * @param event
     */
    public void onEventMainThread(final EventRecordComplete event) {
        // An automatic finish closes the dialog. The size comes from available(), and on
        // IOException from the file length; when the file is missing the stream stays null and the
        // size 0, and the upload request is still made.
        recordEvent = event;
        if (event.auto) {
            dialog.dismiss();
        }
        InputStream inputStream = null;
        File recordFile = null;
        long inputSize = 0;
        try {
            recordFile = new File(recordEvent.filePath);
            inputStream = new FileInputStream(recordFile);
            inputSize = inputStream.available();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            inputSize = recordFile.length();
        }
        // The format string "amr" and the recorded duration are sent with the stream.
        ApiClient.getInstance().uploadVoice(new UploadVoiceRequest(recordEvent.timeLength, inputStream, "amr", inputSize), UploadVoiceResponse.class, new ResponseListener() {

            @Override
            public void onSuccess(String apiName, Object model) {

                if (model instanceof UploadVoiceResponse) {
                    UploadVoiceResponse result = (UploadVoiceResponse) model;

                    String msg = result.getMsg();
                    int isSucceed = result.getIsSucceed();
                    // Only isSucceed 1 with a non-empty voice URL calls the page's
                    // uploadVoice(filePath, voiceUrl); the server message is shown for every
                    // parsed response.
                    if (isSucceed == 1) {
                        String voiceUrl = result.getVoiceUrl();
                        if (!StringUtils.isEmpty(voiceUrl)) {
                            // 回调js
                            runJs("uploadVoice", new String[]{event.filePath, voiceUrl});
                            if (Logger.isDebug) {
                                Logger.debug("EventRecordComplete voiceUrl " + voiceUrl + ", filePath " + event.filePath);
                            }
                        }
                    }
                    ToastUtil.show(msg);
                }
                mActivity.dismissLoadingDialog();
            }

            @Override
            public void onResponeStart(String apiName) {
                mActivity.showLoadingDialog("正在上传语音");
            }


            @Override
            public void onLoading(String apiName, long count, long current) {
                ;
            }

            @Override
            public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
                ToastUtil.show(strMsg);
                mActivity.dismissLoadingDialog();
            }
        });

    }

    /**
     * Each call creates a new player and listener; an error stops and releases the player, and
     * completion only stops it, which also sends "playComplete" to the page.
     */
    public void initPlay() {
        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        playSound = new AudioPlayer();
        playSound.setListener(new MediaPlayerListener() {

            @Override
            public void rebackDefaultStatus() {
            }

            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stop();
                release();
                return false;
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }

            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Focus is requested again on each start once initPlay has run, so playback regains it
        // after the fragment comes back.
        if (mAudioManager != null)
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Permanent and transient focus loss stop playback unless it is already stopped; the
        // can-duck loss and focus gains are ignored.
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS) || (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)) {
            if (audioStatus != AUDIO_STOP) {
                stop();
            }
        }
    }

    /**
     * 播放
     */
    private void play(String filePath) {
        // The page is told playback starts before the player runs, and audioStatus becomes
        // AUDIO_PLAY even when no player exists.
        runJs("startPlay");
        audioStatus = AUDIO_PLAY;
        if (playSound != null)
            playSound.play(filePath);
    }

    /**
     * 重新开始播放
     */
    public void reStart() {
        // Resumes the existing player and marks the state as playing; it is not called from this
        // class.
        audioStatus = AUDIO_PLAY;
        if (playSound != null)
            playSound.resume();
    }

    /**
     * 停止播放
     */
    private void stop() {
        // "playComplete" is sent to the page on every call, even when nothing is playing.
        // audioStatus becomes AUDIO_STOP only when a player exists, and exceptions from stopping
        // are swallowed, with a stack trace under debug logging.
        runJs("playComplete");
        if (playSound != null) {
            try {
                playSound.stop();
            } catch (Exception e) {
                if (Logger.isDebug) {
                    e.printStackTrace();
                }
            }
            audioStatus = AUDIO_STOP;
        }
    }

    /**
     * 释放资源
     */
    private void release() {
        if (playSound != null) {
            playSound.release();
        }
    }

    private boolean isPlaying() {
        // Without a player this reports false, so playVoice skips the stop step.
        return playSound != null ? playSound.isPlaying() : false;
    }

    @Override
    protected void onVisible(boolean isVisible) {
    }

    @JavascriptInterface
    public String getPackageName() {
        // Gives the page the application's package name.
        return YYApplication.getInstance().getPackageName();
    }
    
    /**跳转到缘分tab卡*/
    @JavascriptInterface
    public void showYuanFenPage(boolean isRefresh) {
    	Intent memberSpaceIntent = new Intent(YYApplication.getInstance(), HomeActivity.class);
    	memberSpaceIntent.putExtra("from", "showYuanfenTab");
    	memberSpaceIntent.putExtra("isRefresh", isRefresh);
    	startActivity(memberSpaceIntent);
    }
    
    /**我的空间的tab卡*/
    @JavascriptInterface
    public void showMySpace() {
    	Intent memberSpaceIntent = new Intent(YYApplication.getInstance(), HomeActivity.class);
    	memberSpaceIntent.putExtra("from", "mySpace");
    	startActivity(memberSpaceIntent);
    }

    /**开关打开时跳转到录制视频界面*/
    @JavascriptInterface
    public void showRecordVideo(int type, String data) {
        // The boolean resource switches the feature off and on; when on, the activity is started
        // by class name with type as an extra.
        if (YYApplication.getInstance().getResources().getBoolean(AppResourceIds.Ids.revord_video_switch)) {
            Intent intent = new Intent();
            intent.setClassName(YYApplication.getInstance().getPackageName(), "com.yy.video.RecordVideoActivity");
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    /**
     * Set when alipayCollection opens an external URL, then consumed by onResume to check the
     * free-pay state once the user returns.
     */
    private boolean isShowZhiFuBao = false;

    @JavascriptInterface
    public void alipayCollection(String url){
        // An empty URL shows a failure toast; without the app installed an install prompt is
        // shown; a URL that does not contain "alipay" is shown as a toast instead of opened.
        if(!TextUtils.isEmpty(url)){

            if(isMobile_spExist()) {
                if(url.indexOf("alipay")>-1){
                    isShowZhiFuBao = true;
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }else {
                    ToastUtil.show(url);
                }
                }else {
                com.yy.util.ToastUtil.showToast("对不起，请您安装支付宝");
            }
        }else {
            com.yy.util.ToastUtil.showToast("支付宝免密支付失败");
            Log.i("collection activity", "url = "+url);
        }
    }

    /**
     * Scans every installed package and compares names case-insensitively, so the cost grows with
     * the number of installed apps.
     */
    public boolean isMobile_spExist(){
        PackageManager manager = YYApplication.getInstance().getPackageManager();
        List<PackageInfo> pkgList=manager.getInstalledPackages(0);
        for(int i=0;i<pkgList.size();i++){
            PackageInfo pI=pkgList.get(i);
            if(pI.packageName.equalsIgnoreCase("com.eg.android.AlipayGphone"))
                return true;
        }

        return false;
    }
    @JavascriptInterface
    public void jumpMailPage(){
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing HomeActivity in the
        // task before showing it.
        Intent msgIntent = new Intent(YYApplication.getInstance(), HomeActivity.class);
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        msgIntent.putExtra("from", "showMsgTab");
        startActivity(msgIntent);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The flag is cleared before the request starts, so each external launch triggers at most
        // one state check.
        if(isShowZhiFuBao){
            // 查询免密支付状态
            isShowZhiFuBao = false;
            ApiClient.getInstance().checkFreePayState(CheckFreePayStateResponse.class, new ResponseListener() {
                @Override
                public void onResponeStart(String apiName) {

                }

                @Override
                public void onLoading(String apiName, long count, long current) {

                }

                @Override
                public void onSuccess(String apiName, Object model) {
                    if (!"/setting/checkFreePayState".equals(apiName)) {
                        return;
                    }
                    if (model == null) {
                        return;
                    }
                    if (model instanceof CheckFreePayStateResponse) {
                        CheckFreePayStateResponse result = (CheckFreePayStateResponse)model;
                        // Only a free-pay value of 1 updates the in-memory user; any other value
                        // leaves the earlier state as it was.
                        if(result.getIsFreePay() == 1){
                            User mUser = YYApplication.getInstance().getUser();
                            if(null != mUser){
                                mUser.setIsFreePay(1);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {

                }
            });
        }
    }

    /**
     * 根据用户信息刷新
     *
     * @param targetWebview
     * @param url
     * @param referer
     */
    protected void loadUrlWithReferer(WebView targetWebview, String url, String referer) {
        // The sessionId header is added only when both the session id and referer are non-empty;
        // the referer itself is not sent as a header.
        if (targetWebview != null) {
            Map<String, String> additionalHttpHeaders = new HashMap<String, String>();

            AppPreferences mPrefs = AppPreferences.getInstance();
            String sessionId = mPrefs.getSessionId();
            if (!StringUtils.isEmpty(sessionId) && !StringUtils.isEmpty(referer)) {
                additionalHttpHeaders.put("sessionId", sessionId);
            }

            url = url.startsWith(BaseApplication.getInstance().resolveBaseUrl()) && !url.endsWith(".apk") ? urlFormat(url.startsWith(BaseApplication.getInstance().resolveBaseUrl()), url) : url;

            targetWebview.loadUrl(url, additionalHttpHeaders);
        }
    }

    @JavascriptInterface
    public void withRefererReload(final String referer, int isFromUrl) {
        // Posted because it reads and reloads the WebView, which must happen on the UI thread;
        // with no page loaded nothing happens.
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                if (webview != null) {
                    String url = webview.getUrl();
                    if (!StringUtils.isEmpty(url)) {
                        loadUrlWithReferer(webview, url, referer);
                    }
                }
            }
        });
    }
    
    @JavascriptInterface
    public void noRefererReload() {
    	
    }
}
