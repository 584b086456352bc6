/*
 * Abstract activity that hosts a WebView, loads a URL supplied by the subclass and exposes itself
 * to page script as a JavaScript bridge. onCreate turns a relative URL into an absolute one under
 * the application's base URL, with the user token in brackets, then configures the WebView and
 * passes the URL to loadUrl, which adds sessionId and Referer headers. PageClient sends telephone,
 * SMS and payment-app schemes to external intents and routes http links back through loadUrl,
 * while ChromeClient replaces script alert, confirm and prompt with native dialogs. pageUrl is
 * written by loadUrl and onPageStarted and read by isAppPage, which every bridge method checks
 * before it acts. Subclasses supply the URL, the bridge name, title updates and download handling.
 */
package com.yy.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.alipay.android.msp.NativeAliPay;
import com.yy.AppPreferences;
import com.yy.BaseApplication;
import com.yy.ResourceIds;
import com.yy.util.Logger;
import com.yy.util.ToastUtil;
import com.yy.util.text.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseWebViewActivity extends BaseActivity {
	
	/**
	 * Codes returned by getNetworkType and reported through getEnv; 0 means there is no connected
	 * network.
	 */
	private static final int NETWORK_GPRS = 1;
	private static final int NETWORK_WIFI = 2;
	
	private String url = null;
	private ValueCallback<Uri> mUploadMessage;
	public WebView webview;
	public Handler uiHandler = new Handler();
	/**
	 * One-shot request: when this is 1 and referer is non-empty, the next loadUrl sends referer as
	 * the Referer header, and loadUrl then resets both fields.
	 */
	public int RefererFlag = 0;
	public String referer;
	/**
	 * Fallback bridge name, used when getJsInterfaceName returns an empty value.
	 */
	private final String JS_INTERFACE_NAME = "renmevo";
	private boolean isSetTitle = false;
	/**
	 * Layout id taken from the intent. When it is positive, the page can stay hidden until
	 * onPageFinished shows it, and no loading dialog appears while it is hidden.
	 */
	private int layoutIds = 0;
	/**
	 * Debounce flag for checkClick, cleared 500 ms after each call.
	 */
	private boolean isClicked = false;
	/**
	 * Volatile because bridge methods read it on the WebView's background thread, while the UI
	 * thread writes it.
	 */
	protected volatile String pageUrl;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing or zero extra selects the default web view layout.
		layoutIds = getIntent().getIntExtra("layoutIds", 0);
		if (layoutIds > 0) {
			setContentView(layoutIds);
		} else {
			setContentView(ResourceIds.LayoutRes.web_view_layout);
		}
		url = getUrl();
		if (Logger.enabled) {
			Logger.info("layoutIds = " + layoutIds + " wap url === " + url);
		}
		// The scheme check ignores case and surrounding whitespace. For example, "/user/home" with
		// token "abc" becomes baseUrl + "/(abc)/user/home", and an empty token puts the fixed
		// placeholder inside the brackets.
		if(!StringUtils.isEmpty(url) && !url.trim().toLowerCase().startsWith("http://") 
				&& !url.trim().toLowerCase().startsWith("file://") 
				&& !url.trim().toLowerCase().startsWith("https://") ){
			// relative path: prefix with the base url and the session id
			AppPreferences prefence = AppPreferences.getInstance();
			url = BaseApplication.getInstance().getBaseUrl() 
			+ "/(" + (StringUtils.isEmpty(prefence.getUserToken()) ? 
					"unkonw" : prefence.getUserToken()) + ")" + url;
			if (Logger.enabled) {
				Logger.info("wap new url === " + url);
			}
		}
		// For an empty URL nothing is set up and webview stays null, so the back button simply
		// finishes the activity.
		if (!StringUtils.isEmpty(url)) {
			webview = (WebView) findViewById(ResourceIds.IdRes.webview);
			BaseWebViewActivity.ChromeClient chromeClient = new BaseWebViewActivity.ChromeClient();
			webview.setWebChromeClient(chromeClient);// 添加js支持
			webview.setWebViewClient(new BaseWebViewActivity.PageClient());
			// Color 0 is fully transparent, so the layout's background shows through.
			webview.setBackgroundColor(0);
			WebSettings settings = webview.getSettings();
			settings.setAllowFileAccess(true);
			settings.setBuiltInZoomControls(false);
			settings.setDatabaseEnabled(true);
			settings.setSupportZoom(true);
			settings.setSavePassword(false);
			if (Build.VERSION.SDK_INT > 6) {
				settings.setAppCacheEnabled(false);
				settings.setDomStorageEnabled(true);
			}
			settings.setJavaScriptEnabled(true);
			// Every page is fetched from the network, and the app cache is also turned off above.
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			String jsInterfaceName = getJsInterfaceName();
			String interfaceName = StringUtils.isEmpty(jsInterfaceName) ? JS_INTERFACE_NAME : jsInterfaceName;
			// The activity itself becomes the script object, so each @JavascriptInterface method
			// below can be called from the page under this name.
			webview.addJavascriptInterface(this, interfaceName);
			if(Build.VERSION.SDK_INT >= 11){
				// removeJavascriptInterface exists only from API 11 on, hence the guard.
				webview.removeJavascriptInterface("searchBoxJavaBredge_");
			}
			// Downloads reach the subclass only when handleDownLoad accepts the URL; others are
			// ignored.
			webview.setDownloadListener(new DownloadListener() {  
				@Override  
				public void onDownloadStart(String url, String userAgent,  
						String contentDisposition, String mimetype,  
						long contentLength) {
					if(handleDownLoad(url)){
						downApkListener(url);
					}
				}  
			});
			loadUrl(webview, url);
		}
	}

	/**
	 * Stores pageUrl before loading so the bridge checks apply to the target page. sessionId is
	 * sent only for app pages, and both headers are sent only when a token exists.
	 */
	protected void loadUrl(WebView webView, String url) {
		if (webView != null) {
			pageUrl = url;
			Map<String, String> extraHeaders = new HashMap<String, String>();
			String userInfo = AppPreferences.getInstance().getUserToken();
			if (!StringUtils.isEmpty(userInfo)) {
				if (isAppPage(url)) {
					extraHeaders.put("sessionId", userInfo);
				}
				if(RefererFlag == 1 && !StringUtils.isEmpty(referer) ){
					extraHeaders.put("Referer", referer);
				}else{
					extraHeaders.put("Referer", "http://referer.example");
				}
			}
			// URLs under the base URL that do not end in ".apk" pass through urlFormat, always
			// with true, because the condition already requires the prefix.
			url = url.startsWith(BaseApplication.getInstance().getBaseUrl()) && !url.endsWith(".apk") 
					? urlFormat(url.startsWith(BaseApplication.getInstance().getBaseUrl()), url) : url;
			webView.loadUrl(url, extraHeaders);
			// Clearing the flag here makes a referer set by a caller apply to exactly one load.
			RefererFlag = 0;
			referer = null;
		}
	}
	
	/**
	 * Unlike loadUrl, this leaves pageUrl and RefererFlag untouched, and sends both headers only
	 * when the token and referer are both non-empty, whatever the host.
	 */
	protected void loadUrlWithReferer(WebView webView, String url, String referer) {
		if (webView != null) {
			Map<String, String> extraHeaders = new HashMap<String, String>();
			String userInfo = AppPreferences.getInstance().getUserToken();
			if (!StringUtils.isEmpty(userInfo) && !StringUtils.isEmpty(referer)) {
				extraHeaders.put("sessionId", userInfo);
				extraHeaders.put("Referer", referer);
			}
			url = url.startsWith(BaseApplication.getInstance().getBaseUrl()) && !url.endsWith(".apk") 
					? urlFormat(url.startsWith(BaseApplication.getInstance().getBaseUrl()), url) : url;
			
			webView.loadUrl(url, extraHeaders);
		}
	}
	
	protected String urlFormat(boolean isFromApp, String url) {
		if (StringUtils.isEmpty(url)) {
			url = "";
		} else {
			if(!url.startsWith("file://")) {
				url = BaseApplication.getInstance().buildUrl(isFromApp, url);
			}
		}
		return url;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webview != null) {
			// Dropping the reference makes the later null checks in onBackPressed and the page
			// callbacks treat the view as gone.
			webview = null;
		}
		url = "";
	}

	@Override
	public void onBackPressed() {
		// Walks back through the WebView history first and closes the activity only when there is
		// no earlier page.
		if (webview != null && webview.canGoBack()) {
			webview.goBack();
			
		} else {
			finish();
		}
	}
	
	
	public abstract String getUrl();

	/**
	 * @description webview回调
	 */
	private class ChromeClient extends WebChromeClient {

	    /**
	     * The result is confirmed as soon as the dialog is shown, so the script does not wait. The
	     * key listener consumes every key, back included, and with cancelling off only the button
	     * dismisses the dialog.
	     */
	    @Override  
	    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {  
	    	try{
	    		AlertDialog.Builder builder = new AlertDialog.Builder(view
	    				.getContext());
	    		builder.setMessage(message).setPositiveButton("确定", null);
	    		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
	    			public boolean onKey(DialogInterface dialog, int keyCode,
	    					KeyEvent event) {
	    				return true;
	    			}
	    		});// 禁止响应按back键的事件
	    		builder.setCancelable(false);
	    		AlertDialog dialog = builder.create();
	    		dialog.show();
	    		result.confirm();// the button has no listener, so confirm right away
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	    	return true;  
	     }  
		
		/**
		 * Progress is ignored; the loading dialog is driven by page start, finish and error.
		 */
		public void onProgressChanged(WebView view, int newProgress) {
		}

		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Empty titles are skipped, so a page without a title keeps the current one.
			if(!StringUtils.isEmpty(title)){
				if (Logger.enabled) Logger.debug("BaseWebViewActivity 标题：" + title);
				updateTitle(title);
				isSetTitle = true;
			}
		}
		
		public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed){
	 		super.onReceivedTouchIconUrl(view, url, precomposed);
		}
		
		public boolean onConsoleMessage(ConsoleMessage consoleMessage){
			return super.onConsoleMessage(consoleMessage);
		}

	    /**
	     * The confirm result is settled by the positive button, the negative button, or any other
	     * cancellation through onCancel, so the script is not left blocked.
	     */
	    @Override  
	    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {  
	        AlertDialog.Builder builder=new AlertDialog.Builder(view.getContext());    
	        builder.setMessage(message);  
	        builder.setPositiveButton("确定",new android.content.DialogInterface.OnClickListener() {  
	            @Override  
	            public void onClick(DialogInterface dialog, int which) {  
	                result.confirm();  
	            }  
	        });  
	        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {  
	            @Override  
	            public void onClick(DialogInterface dialog, int which) {  
	                result.cancel();  
	            }  
	        });  
	        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					result.cancel();	
				}
			});  
	        
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					return true;
				}
			});// 禁止响应按back键的事件
			builder.create().show();  
			return true;  
	    }  
	    
	    /**
	     * Confirms with the edited text, which starts as defaultValue. Cancelling uses the neutral
	     * button, and key presses are consumed as in the other dialogs.
	     */
	    @Override  
	    public boolean onJsPrompt(WebView view, String url, String message,  
	            String defaultValue, final JsPromptResult result) {  
	        AlertDialog.Builder builder=new AlertDialog.Builder(view.getContext());    
	        builder.setMessage(message);    
	        final EditText editText = new EditText(view.getContext());  
	        editText.setSingleLine();  
	        editText.setText(defaultValue);  
	        builder.setView(editText);  
	        builder.setPositiveButton("确定",new android.content.DialogInterface.OnClickListener() {  
	            @Override  
	            public void onClick(DialogInterface dialog, int which) {  
	                result.confirm(editText.getText().toString());  
	            }  
	        });  
	        builder.setNeutralButton("取消", new android.content.DialogInterface.OnClickListener() {  
	            @Override  
	            public void onClick(DialogInterface dialog, int which) {  
	                result.cancel();  
	            }  
	        });  
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					return true;
				}
			});// 禁止响应按back键的事件
			builder.create().show();  
			return true;  
	    } 
	}

	/**
	 * @description webview回调
	 */
	private class PageClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (!StringUtils.isEmpty(url)) {
				if (url.startsWith("tel:") || url.startsWith("weixin:")) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else if (url.startsWith("sms:")) {
					try {
						Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else if (url.startsWith("http")) {
					loadUrl(view, url);
				} else if(url.startsWith("wx.tenpay.com")){
					try {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						ToastUtil.showMessage("请安装微信最新版！");
					}
				}else{
					// Every other scheme loads directly with the fixed Referer and no sessionId;
					// pageUrl is updated later in onPageStarted.
					Map<String, String> extraHeaders = new HashMap<String, String>();
					extraHeaders.put("Referer", "http://referer.example");
					webview.loadUrl(url, extraHeaders);
				}
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Updated for every page that starts, redirects included, so the bridge checks follow
			// the page actually shown.
			pageUrl = url;
			if (Logger.enabled) Logger.info("onPageStarted打开页面提示框" + url);
			// The loading dialog is shown with the default layout, or once a custom layout has
			// made the WebView visible.
			if (layoutIds <= 0 || webview == null || webview.getVisibility() == View.VISIBLE) {
				showLoadingDialog("正在打开页面");
				if(handleDownLoad(url)){
					downApkListener(url);
				}
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The first finished page reveals a WebView that a custom layout kept hidden.
			if (layoutIds > 0 && webview != null && webview.getVisibility() != View.VISIBLE) {
				webview.setVisibility(View.VISIBLE);
			}
			dismissLoadingDialog();
			if (Logger.enabled) Logger.info("onPageFinished取消提示框" + url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Dismissing here keeps a failed load from leaving the loading dialog on screen.
			dismissLoadingDialog();
			if (Logger.enabled) Logger.info("onReceivedError取消提示框" + url);
		}
	}
	
	/**
	 * True for http(s) URLs ending in ".apk", ".pdf" or ".PDF"; these go to downApkListener.
	 */
	protected boolean handleDownLoad(String url){
		return (url.startsWith("http") || url.startsWith("https")) && (url.endsWith(".apk") || url.endsWith(".pdf") || url.endsWith(".PDF"));
	}
	
	protected abstract void downApkListener(String url);
	
	protected  abstract void updateTitle(String title);
	
	/**
	 * Returns true unless another call happened within the last 500 ms. For example, calls at 0 ms
	 * and 300 ms give true then false, and a call at 600 ms gives true again.
	 */
	protected boolean checkClick(){
		boolean flag = isClicked;
		isClicked = true;
		uiHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				isClicked = false;
			}
		}, 500);
		return !flag;
	}

	public abstract String getJsInterfaceName();

	@JavascriptInterface
	public void onClosePage() {
		// Each bridge method does nothing unless the current page passes isAppPage, so script on
		// other hosts cannot close the activity or start payment.
		if (!isAppPage(pageUrl)) return;
		finish();
	}

	@JavascriptInterface
	public void showNote(String message,int duration){
		if (!isAppPage(pageUrl)) return;
		ToastUtil.show(message, duration);
	}
	@JavascriptInterface
	public void alipay(String orderInfo) {
		if (!isAppPage(pageUrl)) return;
	    // Debounce so a quick double call does not start two payments.
	    if (checkClick()) {
	        NativeAliPay.getInstance(BaseWebViewActivity.this).pay2(orderInfo);
        }
	}

	@JavascriptInterface
	public void hideLoadingArea() {
		if (!isAppPage(pageUrl)) return;
		// Bridge calls arrive off the UI thread, so dialog work is posted to uiHandler, which was
		// created when the activity was constructed.
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				dismissLoadingDialog();
			}
		});
	}
	
	@JavascriptInterface
	public void clientGoBack(){
		if (!isAppPage(pageUrl)) return;
		uiHandler.post(new Runnable() {
    		
    		@Override
    		public void run() {
    			onBackPressed();
    		}
    	});
	}
	
	@JavascriptInterface
	public void showLoading(final String message){
		if (!isAppPage(pageUrl)) return;
		uiHandler.post(new Runnable() {
    		
    		@Override
    		public void run() {
    			showLoadingDialog(message);
    		}
    	});
	}
	
	/**
	 * "alipay_type" gives "simple", and "net_type" gives JSON such as {"net_type":"2"} on Wi-Fi.
	 * The key is trimmed for matching but used untrimmed in the JSON, and other keys give "".
	 */
	@JavascriptInterface
	public String getEnv(String key){
		if (!isAppPage(pageUrl)) return "";
		String val = "";
		if("alipay_type".equals(key.trim())){
			val = "simple";
		}else if("net_type".equals(key.trim())){
			String netType = null;
			netType = String.valueOf(getNetworkType());
			if(!StringUtils.isEmpty(netType)){
				try {
					JSONObject obj = new JSONObject();
					obj.put(key, netType);
					val = obj.toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return val;
	}
	
	protected boolean isAppPage(String link) {
		if (StringUtils.isEmpty(link)) return false;
		if (link.startsWith("file://")) return true;
		String host = Uri.parse(link).getHost();
		return host != null && (host.equalsIgnoreCase(Uri.parse(BaseApplication.getInstance().getBaseUrl()).getHost())
				|| (url != null && host.equalsIgnoreCase(Uri.parse(url).getHost())));
	}

	/**
	 * Returns 0 when there is no active connected network or the lookup throws, 2 when the type
	 * name is "WIFI", and 1 for any other connected type.
	 */
	private int getNetworkType(){
		int netWorkType = 0;
		try{
			ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo net = manager.getActiveNetworkInfo();
			if(net == null || !net.isConnected()){
				netWorkType = 0;
			}else{
				String type = net.getTypeName();
				if(type.trim().equals("WIFI")){
					netWorkType = NETWORK_WIFI;
				}else{
					netWorkType = NETWORK_GPRS;
				}
				if (Logger.enabled) Log.e("network type Name=", "网络状态type="+type+":"+netWorkType);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return netWorkType;
	}
}
