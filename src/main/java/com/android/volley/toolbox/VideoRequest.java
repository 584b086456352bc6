/*
 * Downloads a video file over GET into a local directory and reports its absolute path as a
 * string. The constructor builds the target file from the URL's last path segment. A non-empty
 * existing file is reported immediately; otherwise the request adds itself to the given queue.
 * During parsing, the response body is written to that file under a class-wide lock. After the
 * first success or error, both listener fields are cleared.
 */
package com.android.volley.toolbox;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/*
* 视频获取请求
* */
public class VideoRequest extends Request<String> {

    /** Lock to guard decodes */
    private final static Object sDecodeLock = new Object();

    private Response.Listener<String> mListener;
    private Response.ErrorListener mErrorListener;
    private File mDownloadFile;

    /**
     * Either enqueues itself or, for a cached file, calls the listener synchronously on the
     * caller's thread, so the caller does not add it to the queue.
     */
    public VideoRequest(RequestQueue requestQueue, final String url, final String localPath,Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);
        mListener = listener;
        mErrorListener = errorListener;

        Log.e("VideoRequest","doParse"+"下载视屏路径："+url);
        String fileName = getFileName(url);
        Log.e("VideoRequest","doParse"+"文件名称："+fileName);
        mDownloadFile = new File(localPath,fileName);
        Log.e("VideoRequest","doParse"+"文件保存路径："+mDownloadFile.toString());

        if (!mDownloadFile.exists()) {
            // Only parent directories are created here; the file itself is created when doParse
            // opens it. mkdirs returns false when the directories already exist, so false is not
            // by itself a failure.
            boolean mkdirs = mDownloadFile.getParentFile().mkdirs();
            Log.e("VideoRequest","创建成功"+mkdirs);
            requestQueue.add(this);
            Log.e("VideoRequest","doParse"+"联网获取视屏数据1");
        }else{
            long fileSize = mDownloadFile.length();
            Log.e("VideoRequest","doParse"+"本地已保存的文件大小："+fileSize);
            // A zero-length file is treated as missing and downloaded again.
            if(fileSize>0){
                // 已存在本地，直接返回
                if(mListener!=null){
                    String path = mDownloadFile.getAbsolutePath();
                    Log.e("VideoRequest","doParse"+"返回本地文件路径："+path);
                    mListener.onResponse(path);
                }
            }else{
                // 本地文件为空，下载
                requestQueue.add(this);
                Log.e("VideoRequest","doParse"+"联网获取视屏数据2");
            }
        }
    }

    /**
     * This static lock is separate from AudioRequest's, so a video and an audio response can be
     * written at the same time.
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Serialize all parsing on a global lock.
        synchronized (sDecodeLock) {
            try {
                return doParse(response);
            } catch (OutOfMemoryError e) {
                VolleyLog.e("Caught OOM for %d byte image, url=%s", response.data.length, getUrl());
                return Response.error(new ParseError(e));
            }
        }
    }

    private Response<String> doParse(NetworkResponse response) {
        byte[] data = response.data;
        String path = "";
        if (data != null) {
            FileOutputStream fos = null;
            try {
                // Opening the stream creates the file if needed and truncates any old content.
                fos = new FileOutputStream(mDownloadFile, false);
                fos.write(data);
                fos.flush();
                fos.close();
                path = mDownloadFile.getAbsolutePath();
            } catch (FileNotFoundException e) {
                // Unlike the IOException branch below, nothing is deleted here.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                // Deleting the partial file makes the next request for this URL download again
                // instead of reporting a truncated file.
                mDownloadFile.delete();
            }
        }

        // An empty path means null data or a failed write; either becomes a ParseError.
        if (TextUtils.isEmpty(path)) {
            return Response.error(new ParseError(response));
        } else {
            return Response.success(path, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    /*
     * 获取文件名称
     * */
    public String getFileName(String path){
        if(TextUtils.isEmpty(path)) return "";
        return path.substring(path.lastIndexOf(File.separator)+1);
    }

    @Override
    protected void deliverResponse(String response) {
        // The listener is nulled after one call, so repeated deliveries are ignored.
        if (mListener != null) {
            mListener.onResponse(response);
            mListener = null;
        }
        if (mErrorListener != null) {
            mErrorListener = null;
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error goes to the listener held by the base Request before both fields are cleared.
        super.deliverError(error);
        if (mListener != null) {
            mListener = null;
        }
        if (mErrorListener != null) {
            mErrorListener = null;
        }
    }
}
