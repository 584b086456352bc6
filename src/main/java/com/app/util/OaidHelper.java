/*
 * Starts the MdidSdkHelper identifier SDK with this object as its listener and passes the OAID it
 * reports to a callback. init logs only the SDK's return code. The identifiers arrive later
 * through OnSupport, which shuts the supplier down after reading from it.
 */
package com.app.util;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.yy.util.Logger;

public class OaidHelper implements IIdentifierListener {

    /**
     * May be null; the OAID is then read but not delivered.
     */
    private OaidCallback callback;

    public interface OaidCallback {
        public void onOaidResult(String oaid);
    }

    public OaidHelper(OaidCallback callback){
        this.callback = callback;
    }

    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        int initRet = initSdk(context);
        long elapsed = System.currentTimeMillis() - startTime;
        Logger.log("Test", getClass().getSimpleName() + " return value: " + String.valueOf(initRet));
    }

    private int initSdk(Context context) {
        // the identifiers are delivered to OnSupport of this listener
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier, nothing reaches the callback, whatever isSupport says.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        String udid = _supplier.getUDID();
        _supplier.shutDown();
        if (callback != null) {
            callback.onOaidResult(oaid);
        }
        return;
    }
}
