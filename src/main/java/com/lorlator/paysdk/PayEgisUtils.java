/*
 * Initializes the EGIS device-ID SDK singleton with this app's id, its key and the current session
 * id. On success it calls the app's API to record on the server that the data was reported; on
 * failure it only logs the message and status, and only when debug logging is on.
 */
package com.lorlator.paysdk;

import android.content.Context;

import com.app.net.ApiClient;
import com.app.model.request.InitPayEgisRequest;
import com.app.model.response.InitPayEgisResponse;
import com.app.util.prefs.AppPreferences;
import com.dorsatec.sdk.security.base.EGISActionCallback;
import com.dorsatec.sdk.security.base.EGISContext;
import com.dorsatec.sdk.security.base.EGISMessage;
import com.dorsatec.sdk.security.base.EgisDID;
import com.yy.util.Logger;

/**
 * @desc 上报EGIS信息的业务逻辑对象
 */
public class PayEgisUtils {

	private static final String APPID = "YOUR_APP_ID";
	private static final String APPIDKEY = "YOUR_APP_ID_KEY";
	
	/**
	 * 上报EGIS信息
	 * @param context
	 */
	public static void uploadPayEgis(Context context){
		EgisDID sdk = EgisDID.getInstance(context); 
		EGISContext pgsContext = new EGISContext();
		pgsContext.setAppId(APPID);
		pgsContext.setAppIdKey(APPIDKEY);
		// The session id is read from preferences at call time, so the value passed is whatever is
		// stored when uploadPayEgis runs.
		pgsContext.setSession(AppPreferences.getInstance().getSessionId());

 		sdk.init(context,pgsContext, new EGISActionCallback() {
 			@Override 
 			public void actionFailed(EGISMessage errorMessage) {
 				// Outside debug builds a failure is silently dropped; nothing here retries or
 				// notifies the caller.
 				if(Logger.DEBUG){
 					Logger.error("errorMessage",errorMessage.getMessage());
 					Logger.error("errorCode",errorMessage.getStatus()+"");
 				}
			}

 			@Override
			public void actionSucceed(EGISMessage message) {
 				//调用接口，把上报数据的标记存储到服务器
 				ApiClient.getInstance().initPayEgis(new InitPayEgisRequest(), InitPayEgisResponse.class, null);
			} 
		});
		
		
		
	}
	 
}
