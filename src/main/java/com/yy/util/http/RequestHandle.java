package com.yy.util.http;

/**
 * 可取消的联网任务句柄
 */
public interface RequestHandle {

    /**
     * 取消任务；已取消的任务不再回调
     */
    boolean cancel(boolean mayInterruptIfRunning);

    boolean isCancelled();
}
