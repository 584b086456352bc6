package com.yy.util.http;

import com.android.volley.Request;

import java.util.concurrent.Future;

/**
 * HttpManager 返回的任务：上传时包装Volley请求，下载时包装下载线程。
 */
public class HttpTask implements RequestHandle {
    private final Request<?> request;
    private Future<?> future;
    private volatile boolean cancelled;

    HttpTask(Request<?> request) {
        this.request = request;
    }

    void setFuture(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        cancel(true);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        if (request != null) {
            request.cancel();
        }
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled || (request != null && request.isCanceled());
    }
}
