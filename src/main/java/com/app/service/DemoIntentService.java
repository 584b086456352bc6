package com.app.service;

import android.content.Context;

import com.app.model.PushMsg;
import com.app.model.request.UploadGeTuiIdRequest;
import com.app.model.response.UploadGeTuiIdResponse;
import com.app.net.ApiClient;
import com.app.receiver.PushNotifier;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yy.util.Logger;

/**
 * 接收个推回调：取得clientId后上传给服务器，透传消息交给PushNotifier显示
 */
public class DemoIntentService extends GTIntentService {

    public void onReceiveClientId(Context context, String clientId) {
        if (Logger.enabled) {
            Logger.debug("个推clientId：" + clientId);
        }
        if (clientId != null && clientId.length() > 0) {
            ApiClient.getInstance().uploadGeTuiId(new UploadGeTuiIdRequest(clientId),
                    UploadGeTuiIdResponse.class, null);
        }
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg != null ? msg.getPayload() : null;
        if (payload == null) {
            return;
        }
        try {
            PushMsg push = new Gson().fromJson(new String(payload, "UTF-8"), PushMsg.class);
            if (push != null) {
                PushNotifier.handlePush(push);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
