package com.yy.util.http;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.yy.AppPreferences;
import com.yy.BaseApplication;
import com.yy.config.AppConfig;
import com.yy.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口请求：把请求对象的字段（字段名即参数名，对象和列表转为JSON）以表单POST到
 * 服务器基础地址 + 接口路径 + 后缀，地址后追加平台参数；返回的JSON用Gson解析为响应类型，
 * 在主线程回调ResponseListener。
 * <p>
 * 服务器返回 {"code":0,"msg":"","data":{...}}：code为0时把data解析为响应类型并回调onSuccess，
 * 否则回调onFailure(路径, null, code, msg)。返回内容没有code字段时整体作为data。
 */
public class RequestHelper {

    /**
     * 网络不通、超时等没有拿到服务器响应的错误
     */
    public static final int ERROR_NETWORK = 10002;
    /**
     * 响应内容无法解析
     */
    public static final int ERROR_PARSE = 10003;

    private static final int TIMEOUT_MS = 20 * 1000;
    private static final Gson gson = new Gson();
    private static Handler mainHandler;

    /**
     * 发送请求
     *
     * @param path          接口路径，如"/user/login"
     * @param request       请求对象，可为null
     * @param responseClass 响应类型；为null时回调响应数据的JSON字符串
     * @param listener      回调，可为null
     * @param key           任务标识，用于取消，可为null
     */
    public static void send(String path, Object request, Class<?> responseClass,
                            ResponseListener listener, String key) {
        send(path, request, responseClass, listener, key, Request.Priority.NORMAL);
    }

    public static void send(String path, Object request, Class<?> responseClass,
                            ResponseListener listener, String key, Request.Priority priority) {
        ApiRequest apiRequest = new ApiRequest(buildApiUrl(path), path, toParams(request), null,
                responseClass, listener, priority);
        apiRequest.setTag(key);
        add(apiRequest, path, listener);
    }

    /**
     * 取消某个回调类发起的请求（任务标识为"类名-路径"）
     */
    public static void cancelAll(final String name) {
        if (name == null) {
            return;
        }
        queue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                Object tag = request.getTag();
                return tag instanceof String && ((String) tag).startsWith(name + "-");
            }
        });
    }

    /**
     * 按任务标识取消请求
     */
    public static void cancelByKey(final String key) {
        if (key != null) {
            queue().cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return key.equals(request.getTag());
                }
            });
        }
    }

    static void add(ApiRequest request, String path, ResponseListener listener) {
        if (Logger.enabled) {
            Logger.debug("RequestHelper", "request " + request.getUrl() + " " + request.params);
        }
        notifyStart(listener, path);
        queue().add(request);
    }

    static RequestQueue queue() {
        return BaseApplication.getInstance().getRequestQueue();
    }

    /**
     * 服务器基础地址 + 路径 + 后缀，并追加平台参数
     */
    static String buildApiUrl(String path) {
        BaseApplication app = BaseApplication.getInstance();
        return app.appendCommonParams(true, app.getBaseUrl() + path + AppConfig.apiPathSuffix);
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            synchronized (RequestHelper.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(runnable);
        }
    }

    static void notifyStart(final ResponseListener listener, final String url) {
        if (listener != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onResponeStart(url);
                }
            });
        }
    }

    /**
     * 请求对象的字段转为参数：基本类型和字符串直接取值，其他对象转为JSON；null、静态和瞬态字段不发送
     */
    static Map<String, String> toParams(Object request) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (request == null) {
            return params;
        }
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(request);
                    if (value == null || value instanceof InputStream || value instanceof File
                            || value instanceof HttpRequestBuilder) {
                        continue;
                    }
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    String name = serializedName != null ? serializedName.value() : field.getName();
                    if (!params.containsKey(name)) {
                        params.put(name, toValue(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return params;
    }

    private static String toValue(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return String.valueOf(value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return gson.toJson(value);
    }

    /**
     * 一次接口请求：表单或multipart提交，解析统一格式的JSON响应
     */
    static class ApiRequest extends Request<Object> {
        private static final String BOUNDARY = "----yyFormBoundary7MA4YWxkTrZu0gW";

        final String path;
        final Map<String, String> params;
        private final List<HttpRequestBuilder.FilePart> files;
        private final Class<?> responseClass;
        private final ResponseListener listener;
        private final Priority priority;

        ApiRequest(String url, String path, Map<String, String> params,
                   List<HttpRequestBuilder.FilePart> files, Class<?> responseClass,
                   ResponseListener listener, Priority priority) {
            super(Method.POST, url, null);
            this.path = path;
            this.params = params;
            this.files = files;
            this.responseClass = responseClass;
            this.listener = listener;
            this.priority = priority == null ? Priority.NORMAL : priority;
            setShouldCache(false);
            // 提交类请求不自动重试，避免重复提交
            setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        }

        @Override
        public Priority getPriority() {
            return priority;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> headers = new HashMap<String, String>();
            AppPreferences prefs = AppPreferences.getInstance();
            String sessionId = prefs.getSessionId();
            String token = prefs.getUserToken();
            if (sessionId != null && sessionId.length() > 0) {
                headers.put("sessionId", sessionId);
            }
            if (token != null && token.length() > 0) {
                headers.put("token", token);
            }
            return headers;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return params;
        }

        @Override
        public String getBodyContentType() {
            if (files != null && !files.isEmpty()) {
                return "multipart/form-data; boundary=" + BOUNDARY;
            }
            return super.getBodyContentType();
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            if (files == null || files.isEmpty()) {
                return super.getBody();
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    out.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
                    out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n")
                            .getBytes("UTF-8"));
                    out.write(entry.getValue().getBytes("UTF-8"));
                    out.write("\r\n".getBytes("UTF-8"));
                }
                for (HttpRequestBuilder.FilePart file : files) {
                    out.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
                    out.write(("Content-Disposition: form-data; name=\"" + file.name + "\"; filename=\""
                            + file.fileName + "\"\r\n").getBytes("UTF-8"));
                    out.write("Content-Type: application/octet-stream\r\n\r\n".getBytes("UTF-8"));
                    out.write(file.data);
                    out.write("\r\n".getBytes("UTF-8"));
                }
                out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
                return out.toByteArray();
            } catch (IOException e) {
                throw new AuthFailureError("multipart body", e);
            }
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            String body;
            try {
                body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                body = new String(response.data);
            }
            if (Logger.enabled) {
                Logger.debug("RequestHelper", "response " + path + " " + body);
            }
            try {
                JsonElement root = JsonParser.parseString(body);
                JsonElement data = root;
                if (root.isJsonObject() && root.getAsJsonObject().has("code")) {
                    JsonObject object = root.getAsJsonObject();
                    int code = object.get("code").getAsInt();
                    if (code != 0) {
                        JsonElement msg = object.get("msg");
                        return Response.success((Object) new Failure(code,
                                msg == null || msg.isJsonNull() ? null : msg.getAsString()), null);
                    }
                    data = object.get("data");
                }
                if (data == null || data.isJsonNull()) {
                    data = new JsonObject();
                }
                Object result = responseClass == null ? data.toString() : gson.fromJson(data, responseClass);
                return Response.success(result, null);
            } catch (RuntimeException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(Object result) {
            if (listener == null) {
                return;
            }
            if (result instanceof Failure) {
                Failure failure = (Failure) result;
                listener.onFailure(path, null, failure.code, failure.msg);
            } else {
                listener.onSuccess(path, result);
            }
        }

        @Override
        public void deliverError(VolleyError error) {
            if (listener == null) {
                return;
            }
            int errorType;
            if (error instanceof ParseError) {
                errorType = ERROR_PARSE;
            } else if (error.networkResponse != null) {
                errorType = error.networkResponse.statusCode;
            } else {
                errorType = ERROR_NETWORK;
            }
            listener.onFailure(path, error, errorType, error.getMessage());
        }
    }

    /**
     * 服务器返回的错误
     */
    private static class Failure {
        final int code;
        final String msg;

        Failure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
