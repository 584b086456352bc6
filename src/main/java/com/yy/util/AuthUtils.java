/*
 * Builds a token of the form sessionId_millis_signature, signing the session id and current time
 * natively; synchronized serialises callers.
 */
package com.yy.util;

import com.yy.BaseApplication;
import com.yy.jni.NativeSigner;

public class AuthUtils {
	
	public static synchronized String getAuthToken(){
		String sid = ToastUtil.getSessionId(BaseApplication.getInstance());
		long time = System.currentTimeMillis();
		if(Logger.enabled) {
			Logger.debug("AuthUtils", "time="+time);
		}
		
		String auth = NativeSigner.sign(sid, String.valueOf(time));
		
		return ( sid + "_" + time + "_" + auth );
	}
}
