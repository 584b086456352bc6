/*
 * Shares a webpage card to WeChat, either to a chat or to the timeline. cacheImage downloads a
 * thumbnail ahead of time into imageDir. shareWebpage later decodes that file by the same URL and
 * uses a bundled default picture when nothing decodes. Cache files are named only by the last path
 * segment of the URL, so two URLs ending in the same file name share one file.
 */
package com.renmevo.yyhl.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.app.AppResourceIds;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yy.BaseApplication;
import com.yy.util.device.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WxShareHelper {

    /**
     * Computed once when the class loads, so BaseApplication must already have an instance by
     * then.
     */
    final static String imageDir = FileUtils.getRootDir(BaseApplication.getInstance()).getAbsolutePath() + "/image/";

    public static boolean shareWebpage(Context context, WxShareInfo resp, boolean isSession) {
        // A new API handle is created and registered on every share call; nothing is kept between
        // calls.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = resp.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = resp.getTitle();
        msg.description = resp.getDescription();

        Bitmap bitmap = null;
        try {
            // decodeFile returns null for a missing or unreadable file. A null thumbnail URL makes
            // getCacheFile throw, which the Exception branch catches. OutOfMemoryError is not an
            // Exception, so it needs its own catch.
            bitmap = BitmapFactory.decodeFile(getCacheFile(resp.getThumbnailUrl()).getAbsolutePath());
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), AppResourceIds.Drawable2.picture_default);
        }
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes each transaction tag distinct unless two shares happen
        // within the same millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // true sends to a chat session and false posts to the timeline.
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // The result only says whether the SDK accepted the request, not whether the user finished
        // sharing.
        return mWxApi.sendReq(req);

    }

    /**
     * Does nothing for an empty URL or for a file that is already cached. Otherwise it downloads
     * asynchronously, and download errors are ignored. Call this well before shareWebpage so the
     * thumbnail is on disk by then.
     */
    public static void cacheImage(Context context, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            final File file = getCacheFile(imgUrl);
            if (!file.exists()) {
                // Max width and height of 0 tell Volley not to scale the image, and RGB_565
                // decodes it without an alpha channel.
                ImageRequest req = new ImageRequest(imgUrl, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        saveBitmap(response);
                    }

                    public void saveBitmap(Bitmap bm) {
                        if (bm != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // PNG is lossless, so Bitmap.compress ignores the quality value of
                                // 90.
                                bm.compress(Bitmap.CompressFormat.PNG, 90, out);
                                out.flush();
                                out.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                // Each call builds a new request queue rather than reusing one.
                Volley.newRequestQueue(context).add(req);
            }
        }
    }

    private static File getCacheFile(String cacheUrl) {
        int index = cacheUrl.lastIndexOf("/");
        cacheUrl = cacheUrl.substring(index + 1, cacheUrl.length());
        return new File(imageDir, cacheUrl);
    }
}
