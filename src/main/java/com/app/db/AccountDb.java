/*
 * Keeps saved login accounts in one DbStore-backed database file, opened once through the
 * synchronized getInstance singleton. Saves, deletes and clears each run on a new plain thread and
 * return at once. loadAccounts reads on an AsyncTaskBase and hands the list to an AccountCallback
 * in onPostExecute. These jobs are not ordered against each other, so a load issued right after a
 * save or delete may run before that write completes.
 */
package com.app.db;

import android.content.Context;
import android.os.Environment;

import com.app.config.AppConfig;
import com.app.model.AccountInfo;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.task.AsyncTaskBase;
import com.yy.util.Logger;
import com.yy.util.db.DbStore;
import com.yy.util.device.StoragePaths;

import java.util.List;

/**
 * 账户管理类
 */

public class AccountDb {
    /**
     * Shared instance, created by the first getInstance call and then reused.
     */
    private static AccountDb instance;
    private final DbStore database;
    /**
     * Used both as the file name to open and as the argument to database.remove in clearAccounts.
     */
    private String dbFileName = "account.db";

    /**
     * synchronized so two concurrent first callers cannot each build an AccountDb; the public
     * constructor still allows extra instances.
     */
    public static synchronized AccountDb getInstance(Context context) {
        if (instance == null) {
            instance = new AccountDb(context);
        }
        return instance;
    }

    public AccountDb(Context context) {
        // External storage is chosen when the config flag asks for it or internal memory is
        // reported full. The path is the external root plus StoragePaths.appDir, and the choice is
        // made only at construction.
        if (AppConfig.dbOnExternalStorage || ToastUtil.isInternalMemoryFull(context, true)) {
            database = DbStore.openInDir(context,
                    Environment.getExternalStorageDirectory().getPath() + StoragePaths.appDir, dbFileName, true);
        } else {
            database = DbStore.open(context, dbFileName);
        }
        if (Logger.enabled) {
            Logger.print("isInternalMemoryFull YYAccountDb db path " + database.getPath());
        }
    }

    /**
     * 保存账户
     */
    public void saveAccount(final AccountInfo account) {
        // Returns before the save has finished; the member id is passed as the key.
        new Thread(new Runnable() {

            @Override
            public void run() {
                database.save(account, account.getMemberId(),
                        AccountInfo.class);

            }
        }).start();
    }

    /**
     * 获取账户信息
     */
    public void loadAccounts(final AccountCallback<List<AccountInfo>> callback) {
        new AsyncTaskBase<Void, Void, List<AccountInfo>>() {

            @Override
            protected List<AccountInfo> doInBackground(Void... params) {
                return queryAccounts(params);
            }

            @Override
            protected void onPostExecute(List<AccountInfo> result) {
                deliverResult(result);
            }

            protected List<AccountInfo> queryAccounts(Void... params) {
                // Rows are sorted by the time column in descending order, so the newest account
                // comes first.
                return database.queryAll(
                        AccountInfo.class, "time desc");
            }

            protected void deliverResult(List<AccountInfo> result) {
                // A null callback throws here, after the query has already run.
                callback.callBack(result);
            }
        }.execute();
    }

    /**
     * 删除账户
     */
    public void deleteAccount(final String memberId) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Removes by member id, then deletes the AccountInfo record keyed by the same id.
                database.remove(memberId);
                database.delete(AccountInfo.class, (Object) memberId);
            }
        }).start();
    }

    /**
     * 清除账户信息
     */
    public void clearAccounts() {
        new Thread(new Runnable() {//异步执行

            @Override
            public void run() {
                // Both steps run off the calling thread, so the caller cannot tell when login
                // state has been cleared.
                database.remove(dbFileName);
                //清除本地登录后app的数据
                AppPreferences.getInstance().clearLoginStates();
            }
        }).start();
    }

    /**
     * 获取账户回调
     */
    public interface AccountCallback<T> {
        public void callBack(T t);
    }
}
