/*
 * Holds the WeChat app and partner identifiers. getAppId swaps in an alternate app id only when
 * the running package name is "com.hzsj.dsjy". The public static appId and partnerId can be
 * overwritten at runtime by other code.
 */
package com.app.tencent;

import com.app.YYApplication;

public class WxConfig {
    public static String appId = "YOUR_WECHAT_APP_ID";
    public static String partnerId = "YOUR_WECHAT_PARTNER_ID";
    private String altAppId = "YOUR_ALT_WECHAT_APP_ID";
    private String altPartnerId = "YOUR_ALT_WECHAT_PARTNER_ID";
	private static WxConfig instance;
	/**
	 * 获取单例
	 */
	public static WxConfig getInstance() {
		if (instance == null) {
			instance = new WxConfig();
		}
		return instance;
	}

    /**
     * 根据包名返回不同的微信appId
     */
    public String getAppId(){
        if(YYApplication.getInstance().getPackageName().equals( "com.hzsj.dsjy" )){
            return altAppId;
        }
        return appId;
    }
}
