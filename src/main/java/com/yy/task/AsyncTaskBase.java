package com.yy.task;

import android.os.AsyncTask;

/**
 * 异步任务基类：doInBackground在后台线程执行，onPostExecute在主线程执行
 */
public abstract class AsyncTaskBase<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
