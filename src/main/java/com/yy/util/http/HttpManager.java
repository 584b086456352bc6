package com.yy.util.http;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.yy.BaseApplication;
import com.yy.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 上传（multipart，经RequestHelper同样的地址、参数和解析）与文件下载（支持断点续传和进度回调）。
 */
public class HttpManager {
    private static HttpManager instance;

    private final ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);
    private final Map<HttpTask, String> downloadTags = Collections.synchronizedMap(new HashMap<HttpTask, String>());

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * 上传文件（multipart）到接口路径
     *
     * @param path          接口路径
     * @param params        参数与文件
     * @param responseClass 响应类型
     */
    public HttpTask enqueue(String path, HttpRequestBuilder params, Class<?> responseClass,
                            ResponseListener callback) {
        if (params == null) {
            params = new HttpRequestBuilder();
        }
        RequestHelper.ApiRequest request = new RequestHelper.ApiRequest(RequestHelper.buildApiUrl(path), path,
                params.getParams(), params.getFiles(), responseClass, callback, Request.Priority.NORMAL);
        request.setTag(path);
        HttpTask task = new HttpTask(request);
        RequestHelper.add(request, path, callback);
        return task;
    }

    /**
     * GET请求页面：服务器基础地址 + 路径 + suffix，参数附加在地址后；成功时回调页面内容
     *
     * @param suffix 地址后缀，如".html"
     */
    public HttpTask enqueue(final String path, final ResponseListener callback, HttpRequestBuilder params, String suffix) {
        BaseApplication app = BaseApplication.getInstance();
        String url = appendQuery(app.appendCommonParams(true, app.getBaseUrl() + path + suffix), params);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (callback != null) {
                    callback.onSuccess(path, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onFailure(path, error, error.networkResponse != null
                            ? error.networkResponse.statusCode : RequestHelper.ERROR_NETWORK, error.getMessage());
                }
            }
        });
        request.setTag(path);
        RequestHelper.notifyStart(callback, path);
        RequestHelper.queue().add(request);
        return new HttpTask(request);
    }

    /**
     * 下载文件
     *
     * @param url      下载地址
     * @param params   附加在地址后的参数，可为null
     * @param target   保存的文件路径
     * @param resume   是否断点续传（已有部分内容时从文件末尾继续）
     * @param rate     进度回调的最小间隔（毫秒）
     * @param callback 成功时回调下载好的File；服务器返回416表示文件已完整
     */
    public HttpTask enqueue(final String url, HttpRequestBuilder params, final String target,
                            final boolean resume, final int rate, final ResponseListener callback) {
        final String fullUrl = appendQuery(url, params);
        final HttpTask task = new HttpTask(null);
        downloadTags.put(task, url);
        RequestHelper.notifyStart(callback, url);
        task.setFuture(downloadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    download(task, url, fullUrl, new File(target), resume, rate, callback);
                } finally {
                    downloadTags.remove(task);
                }
            }
        }));
        return task;
    }

    /**
     * 按标识取消：上传的标识为接口路径，下载的标识为下载地址
     */
    public void cancelByTag(String tag) {
        if (tag == null) {
            return;
        }
        RequestHelper.cancelByKey(tag);
        synchronized (downloadTags) {
            Iterator<Map.Entry<HttpTask, String>> it = downloadTags.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<HttpTask, String> entry = it.next();
                if (tag.equals(entry.getValue())) {
                    entry.getKey().cancel();
                    it.remove();
                }
            }
        }
    }

    private void download(HttpTask task, final String url, String fullUrl, final File file, boolean resume,
                          int rate, final ResponseListener callback) {
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long existing = resume && file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(fullUrl).openConnection();
            conn.setConnectTimeout(20 * 1000);
            conn.setReadTimeout(30 * 1000);
            if (existing > 0) {
                conn.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            final int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                final String message = conn.getResponseMessage();
                if (!task.isCancelled() && callback != null) {
                    RequestHelper.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(url, null, status, message);
                        }
                    });
                }
                return;
            }
            boolean append = status == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? existing : 0;
            long length = conn.getContentLength();
            final long total = length < 0 ? -1 : length + done;
            in = conn.getInputStream();
            out = new FileOutputStream(file, append);
            byte[] buffer = new byte[8192];
            int len;
            long lastNotify = 0;
            while ((len = in.read(buffer)) != -1) {
                if (task.isCancelled()) {
                    return;
                }
                out.write(buffer, 0, len);
                done += len;
                long now = System.currentTimeMillis();
                if (callback != null && total > 0 && now - lastNotify >= rate) {
                    lastNotify = now;
                    final long current = done;
                    RequestHelper.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoading(url, total, current);
                        }
                    });
                }
            }
            out.flush();
            if (!task.isCancelled() && callback != null) {
                RequestHelper.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(url, file);
                    }
                });
            }
        } catch (final IOException e) {
            if (Logger.enabled) {
                Logger.debug("HttpManager", "download failed " + url + " " + e);
            }
            if (!task.isCancelled() && callback != null) {
                RequestHelper.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(url, e, RequestHelper.ERROR_NETWORK, e.getMessage());
                    }
                });
            }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String appendQuery(String url, HttpRequestBuilder params) {
        if (params == null || params.getParams().isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.indexOf('?') >= 0 ? '&' : '?');
        boolean first = true;
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            try {
                sb.append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(java.net.URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return sb.toString();
    }
}
