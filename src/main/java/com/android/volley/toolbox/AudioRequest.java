/*
 * Downloads an audio file over GET into a local directory and reports its absolute path as a
 * string. The constructor builds the target file from the URL's last path segment. It then either
 * reports a non-empty local file at once or adds itself to the given queue. On a dispatcher
 * thread, parseNetworkResponse writes the body to that file under a class-wide lock and returns
 * the path. deliverResponse or deliverError then clears both listeners, so a queued request
 * reports to its listeners at most once.
 */
package com.android.volley.toolbox;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.yy.BaseApplication;
import com.yy.util.device.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/*
* 音频获取请求
* */
public class AudioRequest extends Request<String> {

    /** Lock to guard decodes */
    private final static Object sDecodeLock = new Object();

    private Response.Listener<String> mListener;
    private Response.ErrorListener mErrorListener;
    /**
     * Target path localPath/last URL segment, shared by the constructor's existence check and the
     * write in doParse.
     */
    private File mDownloadFile;

    /**
     * Has side effects: it either enqueues itself or, for a cached file, calls the listener
     * synchronously on the caller's thread before returning, so the caller does not add it to the
     * queue.
     */
    public AudioRequest(RequestQueue requestQueue, String url, String localPath,Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);

        mListener = listener;
        mErrorListener = errorListener;
        VolleyLog.d("doParse"+"下载音频路径："+url);
        String fileName = getFileName(url);
        VolleyLog.d("doParse"+"文件名称："+fileName);
        mDownloadFile = new File(localPath,fileName);
        VolleyLog.d("doParse"+"文件保存路径："+mDownloadFile.toString());

        if (!mDownloadFile.exists()) {
            try {
                // Creates an empty placeholder file; a zero-length leftover is treated as missing
                // and downloaded again on the next request.
                boolean isOK = mDownloadFile.createNewFile();
                VolleyLog.d("doParse"+"创建要下载的文件："+isOK);
            } catch (IOException e) {
                e.printStackTrace();
                // After the first creation attempt fails, this call is followed by one more
                // attempt; the request is enqueued whether or not either attempt succeeds.
                FileUtils.getCacheDir(BaseApplication.getInstance());
                try {
                    boolean isOK2 = mDownloadFile.createNewFile();
                    VolleyLog.d("doParse"+"创建要下载的文件2："+isOK2);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            requestQueue.add(this);
            VolleyLog.d("doParse"+"联网获取音频数据1");
        }else{
            long fileSize = mDownloadFile.length();
            VolleyLog.d("doParse"+"本地已保存的文件大小："+fileSize);
            // Only a non-zero length counts as cached; the queue is skipped entirely, so the error
            // listener is never called on this path.
            if(fileSize>0){
                // 已存在本地，直接返回
                if(mListener!=null){
                    String path = mDownloadFile.getAbsolutePath();
                    VolleyLog.d("doParse"+"返回本地文件路径："+path);
                    mListener.onResponse(path);
                }
            }else{
                // 本地文件为空，下载
                requestQueue.add(this);
                VolleyLog.d("doParse"+"联网获取音频数据2");
            }
        }
    }

    /**
     * The static lock means at most one response of this class is parsed and written at a time,
     * across all dispatcher threads.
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
                // append=false truncates any earlier content, so the file holds exactly this
                // response body.
                fos = new FileOutputStream(mDownloadFile, false);
                fos.write(data);
                fos.flush();
                fos.close();
                // The path is set only after write and close succeed; any earlier exception leaves
                // it empty.
                path = mDownloadFile.getAbsolutePath();
            } catch (FileNotFoundException e) {
                // FileNotFoundException is caught before IOException, so the file is not deleted
                // in this branch.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                // Removes the partial file so it is not later reported as a complete cached
                // download.
                mDownloadFile.delete();
            }
        }

        // Null data or a failed write both arrive here as an empty path and become a ParseError.
        if (TextUtils.isEmpty(path)) {
            return Response.error(new ParseError(response));
        } else {
            // Cache metadata for the success response is parsed from the response headers.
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
        // The listener is nulled after one call, so a repeated delivery does nothing.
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
        // The base class delivers the error to the listener passed to its constructor; the fields
        // are cleared only afterwards.
        super.deliverError(error);
        if (mListener != null) {
            mListener = null;
        }
        if (mErrorListener != null) {
            mErrorListener = null;
        }
    }
}
