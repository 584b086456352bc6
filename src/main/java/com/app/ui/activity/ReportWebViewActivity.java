/*
 * Shows the web page whose address comes in the "url" intent extra. Its two JavaScript-callable
 * methods open HomeActivity with a "from" extra that names the tab to show.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.app.YYApplication;
import com.yy.ui.BaseWebViewActivity;

public class ReportWebViewActivity extends BaseWebViewActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public String getUrl() {
		// Returns null when the starting intent has no "url" extra.
		return getIntent().getStringExtra("url");
	}

	@Override
	public String getJsInterfaceName() {
		return null;
	} 

	@Override
	protected void updateTitle(String title) {
		// do nothing
	}

	@Override
	protected void downApkListener(String downApkUr) {
		
	}
	//定位到缘分
	@JavascriptInterface
	public void showYuanFenPage( boolean isRefresh){
		// The isRefresh flag is passed from the page to HomeActivity unchanged.
		Intent intent = new Intent(YYApplication.getInstance(),HomeActivity.class);
		intent.putExtra("from", "showYuanfenTab");
		intent.putExtra("isRefresh", isRefresh);
		startActivity(intent);
	}
	//定位到我的空间
	@JavascriptInterface
	public void showMySpace(){

		Intent intent = new Intent(YYApplication.getInstance(),HomeActivity.class);
		intent.putExtra("from", "mySpace");
		startActivity(intent);
	}
}
