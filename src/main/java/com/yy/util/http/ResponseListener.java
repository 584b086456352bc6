package com.yy.util.http;

/**
 * 联网请求回调，全部在主线程回调。
 * url 为发起请求时传入的接口路径（如 "/user/login"），下载时为下载地址。
 */
public interface ResponseListener {

    /**
     * 请求开始
     */
    void onResponeStart(String url);

    /**
     * 上传/下载进度
     *
     * @param count   总字节数
     * @param current 已完成字节数
     */
    void onLoading(String url, long count, long current);

    /**
     * 请求成功
     *
     * @param result 解析后的响应对象；未指定响应类型时为响应数据的JSON字符串；下载时为File
     */
    void onSuccess(String url, Object result);

    /**
     * 请求失败
     *
     * @param errorType 服务器返回的错误码，或HTTP状态码，或本地错误码（RequestHelper.ERROR_*）
     */
    void onFailure(String url, Throwable error, int errorType, String msg);

    /**
     * 空实现，只需覆盖关心的回调
     */
    class RequestCallbackAdapter implements ResponseListener {

        @Override
        public void onResponeStart(String url) {
        }

        @Override
        public void onLoading(String url, long count, long current) {
        }

        @Override
        public void onSuccess(String url, Object result) {
        }

        @Override
        public void onFailure(String url, Throwable error, int errorType, String msg) {
        }
    }
}
