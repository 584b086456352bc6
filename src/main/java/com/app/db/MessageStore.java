/*
 * Keeps a per-member SQLite database of message boxes, chat messages, tweets, reply notices,
 * header menus, promotions, circles and small key/value settings, and gives callers mostly
 * asynchronous access to it. A lazily built singleton opens the database named after the signed-in
 * member and puts it in the static db handle that every method uses. close() drops both, so the
 * next getInstance opens whichever member is current then. Most public methods wrap their work in
 * an AsyncTaskBase whose doInBackground calls a local runTask and whose onPostExecute passes the
 * value to a SaveCallback, DataCallback or FilterCallback; the rest start a plain Thread or run on
 * the caller's thread. Nested objects are stored as JSON text columns, written by Gson before
 * saving and parsed back after loading, and most box queries are limited to the current member
 * through the ownedUid column.
 */
package com.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.app.YYApplication;
import com.app.config.AppConfig;
import com.app.event.EventUnlock;
import com.app.event.EventUpdateDBTweet;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.UpdateNewMsgCountEvent;
import com.app.model.Circle;
import com.app.model.DynamicMsg;
import com.app.model.FemaleMsgBox;
import com.app.model.HaveAnswer;
import com.app.model.Image;
import com.app.model.Message;
import com.app.model.MsgBox;
import com.app.model.MsgBoxId;
import com.app.model.MsgBoxTweet;
import com.app.model.NewComment;
import com.app.model.NewReplyMsg;
import com.app.model.Online;
import com.app.model.PraiseState;
import com.app.model.Promotion;
import com.app.model.PushMsg;
import com.app.model.QaQuestion;
import com.app.model.Tag;
import com.app.model.Tweet;
import com.app.model.TweetMsg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.db.DBCfg;
import com.app.model.db.DBHeadMenu;
import com.app.model.db.DBMyTweet;
import com.app.model.db.DBTask;
import com.app.ui.activity.HomeActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.task.AsyncTaskBase;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.db.DbManager;
import com.yy.util.db.model.DbModel;
import com.yy.util.db.table.TableInfo;
import com.yy.util.device.StoragePaths;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageStore {

    /**
     * Shared store; getInstance builds it on first use and close() clears it, so the next call
     * reopens the database under the member id current at that moment.
     */
    private static MessageStore instance;
    /**
     * Static handle used by every method; each constructor run replaces it with a newly created
     * DbManager, so building a second MessageStore repoints the handle the existing one uses too.
     */
    private static DbManager db;
    /**
     * Database file name without the .db suffix; close() passes it to closeDb and then sets it to
     * null.
     */
    private String currentDbName = "";
    /**
     * Schema version handed to DbManager.create together with upgradeListener, whose onUpgrade
     * receives the old and new numbers and drops the tables.
     */
    private int dbVersion = 50026032;


    /**
     * Synchronized so that threads calling at the same time on first use still get one instance;
     * the context is used only when the instance is created and is ignored on later calls.
     */
    public synchronized static MessageStore getInstance(Context context) {
        if (instance == null) {
            instance = new MessageStore(context);
        }
        return instance;
    }

    /**
     * Same as the Context overload, but takes the application object as the context, so it can be
     * called where no Context is at hand.
     */
    public synchronized static MessageStore getInstance() {
        if (instance == null) {
            instance = new MessageStore(YYApplication.getInstance());
        }
        return instance;
    }

    /**
     * Closes the current database file and forgets the singleton, so a member who signs in later
     * gets a fresh database. getInstance runs first, so calling this with no instance builds one
     * and then closes it. Any exception is printed and swallowed.
     */
    public static void close() {
        try {
            MessageStore deskStore = MessageStore.getInstance();
            db.closeDb(instance.currentDbName);
            deskStore.currentDbName = null;
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the file name from the member id in preferences. If preferences hold no id, it uses
     * the signed-in User held by the application, and it falls back to AppConfig.appName only when
     * the built name is empty. It then opens the file either on external storage or in app
     * storage.
     */
    public MessageStore(Context context) {
        String memberId = AppPreferences.getInstance().getUserId();
        currentDbName = buildDbName(context, memberId);
        if (Logger.enabled)
            Logger.debug("数据库名称：getCurrentMemberId  " + currentDbName);
        YYApplication application = YYApplication.getInstance();
        if (application != null) {
            User user = application.getUser();
            if (user != null && !StringUtils.isEmpty(user.getId())) {
                // The User fallback applies only when preferences hold no id; an id in preferences
                // wins even if it differs from the User's id.
                if (StringUtils.isEmpty(memberId)) {
                    currentDbName = buildDbName(context, user.getId());
                    if (Logger.enabled)
                        Logger.debug("数据库名称：getCurrentMember id  " + currentDbName);
                }
            }
        }

        if (StringUtils.isEmpty(currentDbName)) {
            currentDbName = AppConfig.appName;
        }

        // External storage is chosen when the config flag asks for it or when ToastUtil reports
        // internal memory as full. That branch passes true where the internal branch passes
        // Logger.enabled.
        if (AppConfig.dbOnExternalStorage || ToastUtil.isInternalMemoryFull(context, false)) {
            db = DbManager.create(context, Environment.getExternalStorageDirectory().getPath() + StoragePaths.appDir,
                    currentDbName + ".db", true, dbVersion, upgradeListener);
        } else {
            db = DbManager.create(context, currentDbName + ".db", Logger.enabled, dbVersion, upgradeListener);
        }

        if (Logger.enabled)
            Logger.info("isInternalMemoryFull LocalDb db path " + db.getDbPath());
    }

    /**
     * Joins the package name and member id with no separator, so each member gets a separate
     * database file.
     */
    private String buildDbName(Context context, String memberId) {
        return context.getPackageName() + memberId;
    }

    /**
     * Read from preferences on every call rather than cached, so queries follow whatever member id
     * is stored there, even if it changes after the database was opened.
     */
    public String getCurrentMemberId() {
        return AppPreferences.getInstance().getUserId();
    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubling each quote keeps a value inside its quoted SQL literal: O'Neil becomes O''Neil.
        // A null value passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Called from DbManager's upgrade path with the raw SQLiteDatabase. The parameter db hides the
     * static field, so the DROP statements go to the database being upgraded.
     */
    private DbManager.DbUpgradeListener upgradeListener = new DbManager.DbUpgradeListener() {
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // 升级时删除所有数据表
            if (Logger.enabled)
                Logger.verbose("onUpgrade oldVersion " + oldVersion + ", newVersion " + newVersion);

            Cursor cursor = null;
            try {
                if (db != null) {
                    // sqlite_sequence is left out because SQLite keeps that AUTOINCREMENT
                    // bookkeeping table itself and refuses to drop it.
                    cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'", null);
                }

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        if (db != null) {
                            String tableName = cursor.getString(0);
                            // Each listed table is dropped in turn. The catch sits outside the
                            // loop, so the first failing DROP stops the remaining ones.
                            db.execSQL("DROP TABLE " + tableName);
                        }
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Fire-and-forget form: saves on a background task with no callback and no tweet refresh.
     */
    public void saveMessageBoxes(List<MsgBox> msgBoxList) {
        saveMessageBoxesAsync(msgBoxList, null);
    }

    public void saveMessageBoxesAsync(final List<MsgBox> msgBoxList, final SaveCallback saveCallback) {
        saveMessageBoxesAsync(msgBoxList, false, saveCallback);
    }

    /**
     * Runs saveMessageBoxesWithTweets in a background task and calls onSaveOk from onPostExecute.
     * The callback fires even when every box was skipped.
     */
    public void saveMessageBoxesAsync(final List<MsgBox> msgBoxList, final boolean isUpdateTweet, final SaveCallback saveCallback) {
        // doInBackground delegates to runTask, and onPostExecute fires the callback once the work
        // is done; the same shape repeats in most methods below.
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                saveMessageBoxesWithTweets(msgBoxList, isUpdateTweet);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Synchronous save for callers that are already inside a background task, as
     * markMsgBoxesReadAndCount is.
     */
    public void saveMessageBoxesQuiet(final List<MsgBox> msgBoxList) {
        saveMessageBoxesWithTweets(msgBoxList, false);
    }

    /**
     * Stores each box owned by the current member after normalising its time, copying the sender
     * id into uid and packing its UserBase into userJson. With isUpdateTweet set, it also copies
     * that JSON into the sender's stored tweets that carry a question. Boxes that are null, have
     * no UserBase or belong to another member are skipped.
     */
    public void saveMessageBoxesWithTweets(final List<MsgBox> msgBoxList, boolean isUpdateTweet) {
        String currentUid = getCurrentMemberId();
        // Set once any tweet row is rewritten, so EventUpdateDBTweet is posted a single time after
        // the loop rather than once per tweet.
        boolean isUpdateTweet2 = false;
        for (MsgBox msgBox : msgBoxList) {
            if (msgBox != null) {
                UserBase userBase = msgBox.getUserBase();
                if (userBase != null) {
                    // A box is written only when its ownedUid equals the member id from
                    // preferences, so rows received for another member do not enter this member's
                    // list.
                    if (currentUid.equals(msgBox.getOwnedUid())) {
                        String uid = userBase.getId();
                        // 系统
                        if ("1".equals(uid) && msgBox.getIsRead() == 0) {
                            if (Logger.enabled)
                                Logger.info("收到管理员通知:" + msgBox.getMsg() + ", name " + userBase.getNickName());
                            EventBusHelper.getInstance().post(new UpdateNewMsgCountEvent(HomeActivity.HOME_TAB_MY_SPACE, 1, true));
                        }

                        // 格式化时间
                        String time = msgBox.getTime();
                        String dateTime;
                        // A box with no time is stamped with the current minute; otherwise the
                        // server value is reformatted to yyyy-MM-dd HH:mm, the zero-padded layout
                        // that deleteMsgBoxBefore compares as text.
                        if (StringUtils.isEmpty(time)) {
                            dateTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm");
                        } else {
                            dateTime = DateUtils.formatTime(time, "yyyy-MM-dd HH:mm");
                        }
                        msgBox.setTime(dateTime);

                        // uid is copied out of the UserBase so it can be handed to saveOrUpdate
                        // below, and so findById calls elsewhere can find the box by member id.
                        msgBox.setUid(uid);
                        try {
                            // With TypeToken<Object> as the declared type, Gson picks the
                            // serializer from the runtime class of userBase.
                            String userJson = new Gson().toJson(userBase, new TypeToken<Object>() {
                            }.getType());
                            msgBox.setUserJson(userJson);

                            if (isUpdateTweet) {
                                // Only tweets that have a question attached are refreshed; rows
                                // with a null qaQuestionJson keep their older userJson.
                                List<Tweet> querTweets = db.findAllByWhere(Tweet.class,
                                        String.format("uid = '%s' and qaQuestionJson not NULL", escapeSql(uid)));
                                if (querTweets != null && querTweets.size() > 0) {
                                    for (Tweet tweet : querTweets) {
                                        if (Logger.enabled)
                                            Logger.info("tweetObjToJson saveMessageBox更新相同uid "
                                                    + tweet.getUid() + "，new uid：" + uid + ", tweet id " + tweet.getId());
                                        tweet.setUserJson(userJson);
                                        if (Logger.enabled)
                                            Logger.debug("tweetObjToJson saveMessageBox userJson " + tweet.getUserJson());
                                        db.update(tweet);
                                        if (!isUpdateTweet2)
                                            isUpdateTweet2 = true;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // uid is passed with the box; findById(memberId, MsgBox.class) elsewhere
                        // in this class reads boxes back by the same member id.
                        db.saveOrUpdate(msgBox, uid, MsgBox.class);
                    } else {
                        if (Logger.enabled)
                            Logger.warn("saveMessageBox 消息OwnedUid=" + msgBox.getOwnedUid() + ",不是属于当前登录用户currentUid=" + currentUid);
                    }
                }
            }
        }
        // The first non-empty save marks the box list as initialised. saveConfig writes that flag
        // on its own thread, so the write may land after this method returns. An empty list leaves
        // the flag alone.
        if (msgBoxList.size() > 0 && !isInitMsgBox()) {
            setInitMsgBox(true);
        }
        if (isUpdateTweet2)
            EventBusHelper.getInstance().post(new EventUpdateDBTweet());
    }

    /**
     * Deletes every chat message flagged as location text, for all uids, on a background task.
     * Errors go to Logger.logException, and there is no callback.
     */
    public void clearLocationTextMessages() {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Void) result);
            }

            protected Void runTask(Void... params) {
                try {
                    db.deleteByWhere(Message.class, "isLocationText=1");
                } catch (Exception e) {
                    Logger.logException(e);
                }
                return null;
            }

            protected void deliverResult(Void result) {

            }
        }.execute(new Void[0]);
    }

    /**
     * Packs each nested part of the message into its JSON column before saving. Each part is
     * handled on its own, so a part that fails leaves its column unchanged while the others are
     * still written. A null part writes nothing and leaves that column's current value.
     */
    private void serializeMessageFields(final Message message) {

        TweetMsg tweetMsg = message.getTweetMsg();
        if (tweetMsg != null) {
            try {
                String json = new Gson().toJson(tweetMsg, new TypeToken<Object>() {
                }.getType());
                message.setTweetMsgJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        QaQuestion qaQuestion = message.getQaQuestion();
        if (qaQuestion != null) {
            try {
                String json = new Gson().toJson(qaQuestion, new TypeToken<Object>() {
                }.getType());
                message.setQaQuestionJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        HaveAnswer haveAnswer = message.getHaveAnswer();
        if (haveAnswer != null) {
            try {
                String json = new Gson().toJson(haveAnswer, new TypeToken<Object>() {
                }.getType());
                message.setHaveAnswerJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<String> listReply = message.getListReply();
        if (listReply != null) {
            try {
                String json = new Gson().toJson(listReply, new TypeToken<Object>() {
                }.getType());
                message.setListReplyJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DynamicMsg dMsg = message.getDynamicMsg();
        if (dMsg != null) {
            try {
                String json = new Gson().toJson(dMsg, new TypeToken<Object>() {
                }.getType());
                message.setDynamicMsgJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds each nested part from a non-empty JSON column, the reverse of
     * serializeMessageFields. Parse errors are not caught here, so one malformed column makes
     * getUserMessagePage return null for the whole page.
     */
    private void deserializeMessageFields(Gson gson, Message message) {
        String tweetMsgJson = message.getTweetMsgJson();
        if (!StringUtils.isEmpty(tweetMsgJson)) {
            TweetMsg tweetMsg = gson.fromJson(tweetMsgJson, TweetMsg.class);
            message.setTweetMsg(tweetMsg);
        }

        String qaQuestionJson = message.getQaQuestionJson();
        if (!StringUtils.isEmpty(qaQuestionJson)) {
            QaQuestion qaQuestion = gson.fromJson(qaQuestionJson, QaQuestion.class);
            message.setQaQuestion(qaQuestion);
        }

        String haveAnswerJson = message.getHaveAnswerJson();
        if (!StringUtils.isEmpty(haveAnswerJson)) {
            HaveAnswer haveAnswer = gson.fromJson(haveAnswerJson, HaveAnswer.class);
            message.setHaveAnswer(haveAnswer);
        }

        String listReplyJson = message.getListReplyJson();
        if (!StringUtils.isEmpty(listReplyJson)) {
            // For a List<String> token Gson builds an ArrayList, which matches the ArrayList type
            // the setter takes.
            ArrayList<String> listReply = gson.fromJson(listReplyJson, new TypeToken<List<String>>() {
            }.getType());
            message.setListReply(listReply);
        }

        String dMsgJson = message.getDynamicMsgJson();
        if (!StringUtils.isEmpty(dMsgJson)) {
            DynamicMsg dMsg = gson.fromJson(dMsgJson, DynamicMsg.class);
            message.setDynamicMsg(dMsg);
        }
    }

    /**
     * Blanks the quick-reply list of one message on a plain thread. deserializeMessageFields skips
     * empty JSON, so the message then loads with no reply list.
     */
    public void clearListReply(final String msgId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Logger.enabled)
                    Logger.verbose("清除推荐快捷回复选项clearListReply ：" + msgId);

                StringBuilder sb = new StringBuilder(String.format(
                        "UPDATE %s set listReplyJson='' WHERE msg_id='%s'",
                        TableInfo.get(Message.class).getTableName(),
                        escapeSql(msgId)));
                db.execSql(sb.toString());
            }
        }).start();
    }

    /**
     * No-callback form of saveMessageAsync.
     */
    public void saveMessage(final Message message) {
        saveMessageAsync(message, null);
    }

    /**
     * Saves one message on a background task. The work is done on a clone, so the JSON columns and
     * send type set here do not change the object the caller still holds.
     */
    public void saveMessageAsync(final Message message, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                if (message != null) {
                    Message messageCopy;
                    try {
                        // clone may throw or return null; in either case the original object is
                        // used and is therefore changed.
                        messageCopy = message.clone();
                    } catch (Exception e) {
                        messageCopy = message;
                    }
                    if (messageCopy == null)
                        messageCopy = message;

                    serializeMessageFields(messageCopy);

                    // Every message saved through this path is stored with send type 2, whatever
                    // value the caller set.
                    messageCopy.setSendType(2);
                    db.saveOrUpdate(messageCopy, messageCopy.getUid(), Message.class);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Saves a page of messages fetched for one user and records the newest message id for that
     * user. With no UserBase it calls back at once on the caller's thread and saves nothing.
     */
    public void saveMessagesForUser(final UserBase userBase, final String lastMsgId,
                                    final ArrayList<Message> msgList, final SaveCallback saveCallback) {
        if (userBase == null) {
            if (saveCallback != null)
                saveCallback.onSaveOk();
            return;
        }

        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                // A null or empty list skips everything, including the lastMsgId update, but the
                // callback still fires.
                if (msgList != null && msgList.size() > 0) {
                    String uid = userBase.getId();

                    // Stored under lastMsgId_<uid>, the key getLastMsgId reads. An empty id leaves
                    // the earlier value in place.
                    if (!StringUtils.isEmpty(lastMsgId))
                        saveConfig("lastMsgId_" + uid, lastMsgId);

                    for (Message message : msgList) {
                        if (message != null) {
                            // Unlike saveMessageAsync, this changes the caller's objects in place:
                            // uid is overwritten with the user's id and the JSON columns are
                            // filled.
                            message.setUid(uid);

                            serializeMessageFields(message);

                            db.saveOrUpdate(message, uid, Message.class);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }

        }.execute();
    }


    /**
     * Loads one page of a user's chat history, counted back from the newest message and returned
     * oldest first within the page; location-text rows are left out.
     */
    public void getUserMessagePage(final String uid, final int page, final int pageSize, final DataCallback<List<Message>> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<Message>) result);
            }

            protected List<Message> runTask(Void... params) {
                List<Message> messageList = null;
                try {
                    // The inner query takes rows newest first at offset (page - 1) * pageSize, and
                    // the outer query puts them back in time order. With 45 messages and pageSize
                    // 20, page 1 gives messages 26 to 45 and page 3 gives messages 1 to 5, each
                    // list ascending.
                    messageList = db.findAllBySql(Message.class,
                            String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(Message.class).getTableName()
                                            + " WHERE uid='%s' and isLocationText!=1 ORDER BY createDate desc limit %d,%d) ORDER BY createDate",
                                    escapeSql(uid),
                                    (page - 1) * pageSize, pageSize)
                    );
                    if (Logger.enabled)
                        Logger.verbose("getUserMsgList获取会员：" + uid + "的聊天记录list size " + (messageList != null ? messageList.size() : 0));
                    if (messageList != null && messageList.size() > 0) {
                        Gson gson = new Gson();
                        for (Message msg : messageList) {
                            deserializeMessageFields(gson, msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    messageList = null;
                }
                return messageList;
            }

            protected void deliverResult(List<Message> result) {
                // Callers must pass a non-null dataCallback; this path calls it without a check.
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Removes every stored message of the uid, location-text rows included, and then calls back.
     */
    public void deleteMessagesByUid(final String uid, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... params) {
                String sql = String.format("uid='%s'", escapeSql(uid));
                db.deleteByWhere(Message.class, sql);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();

    }

    /**
     * Updates the send state of one message on a plain thread, looking the message up by its id.
     */
    public void updateSendType(final String msgId, final int sendType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = db.findById(msgId, Message.class);
                if (Logger.enabled)
                    Logger.verbose("更新数据库消息发送状态setSendType " + msg + ", msgId " + msgId + ", sendType " + sendType);
                // If the row is not found, it waits 2 seconds and looks once more. That gives a
                // save started on another thread, such as saveMessageAsync, time to land. If the
                // row is still missing, nothing is written.
                if (msg == null) {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    msg = db.findById(msgId, Message.class);
                }
                if (msg != null) {
                    msg.setSendType(sendType);
                    db.update(msg);
                }
            }
        }).start();
    }

    /**
     * Counts the current member's unread type-2 boxes. Like the other counters below, it passes a
     * condition fragment to countMsgBox, which adds the ownedUid filter.
     */
    public void getUnreadType2Count(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("isRead=0 and type=2");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Same counter for unread type-5 boxes; the log line is written whenever logging is on, before
     * the count is taken.
     */
    public void getUnreadType5Count(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                if (Logger.enabled)
                    Logger.info("lettMsg", "getNewthingMsgUnreadCount result ");
                return countMsgBox("isRead=0 and type=5");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Same counter for unread type-6 boxes.
     */
    public void getUnreadType6Count(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                if (Logger.enabled)
                    Logger.info("lettMsg", "getNewthingMsgUnreadCount result ");
                return countMsgBox("isRead=0 and type=6");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }


    /**
     * Counts unread boxes with noHeadImg=1, whatever their type.
     */
    public void getUnreadNoHeadImgCount(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("noHeadImg=1 and isRead=0");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Counts unread boxes with diffProvinces=1, whatever their type.
     */
    public void getUnreadDiffProvincesCount(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("diffProvinces=1 and isRead=0");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Counts unread boxes with noConformAge=1, whatever their type.
     */
    public void getUnreadNoConformAgeCount(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("noConformAge=1 and isRead=0");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Counts unread boxes with noVerifyIdentity=1, whatever their type.
     */
    public void getUnreadNoVerifyIdentityCount(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("noVerifyIdentity=1 and isRead=0");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Counts type-2 boxes whether read or not.
     */
    public void getType2Count(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("type=2");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Counts type-5 boxes whether read or not.
     */
    public void getType5Count(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("type=5");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Counts type-6 boxes whether read or not.
     */
    public void getType6Count(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("type=6");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Counts boxes outside types 5, 6 and 3, read or not; type 2 is included here and left out by
     * the next method.
     */
    public void getOtherTypeCount(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("type!=5 and type!=6 and type!=3");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Same as getOtherTypeCount with type 2 also left out.
     */
    public void getOtherTypeExcludingType2Count(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("type!=2 and type!=5 and type!=6 and type!=3");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    public void getUnreadMsgCountByMode(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                // The filter depends on the gender stored in preferences. With gender 0 the
                // fragment is isRead=0 and type!=5 and type!=6 and type!=3; with any other value
                // type!=2 is added. The callback below is called without a null check.
                String typeSql = AppPreferences.getInstance().getGender() == 0 ?
                        " and type!=5 and type!=6 and type!=3"
                        :
                        " and type!=2 and type!=5 and type!=6 and type!=3";

                return countMsgBox("isRead=0" + typeSql);
            }

            protected void deliverResult(Integer count) {
                dataCallback.callBack(count);
            }
        }.execute(new Void[0]);
    }

    /**
     * Same filter as the non-zero-gender branch of getUnreadMsgCountByMode, without reading
     * preferences.
     */
    public void getUnreadOtherCount(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("type!=2 and type!=5 and type!=6 and type!=3 and isRead=0");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Counts read boxes outside types 5, 6 and 3. Type 2 is kept here, so this count and
     * getUnreadOtherCount do not cover the same set of types.
     */
    public void getReadOtherCount(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("type!=5 and type!=6 and type!=3 and isRead=1");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Runs select count(*) on the box table for the current member plus the given fragment, and
     * reads the column back by its literal name count(*). For example, isRead=0 and type=2 becomes
     * ... where ownedUid='<id>' and isRead=0 and type=2. A missing result or any exception gives
     * 0, so a broken fragment looks like an empty count.
     */
    private int countMsgBox(String whereArg) {
        int result = 0;
        try {
            String currUid = getCurrentMemberId();
            DbModel temp = db.findDbModelBySql(
                    String.format("select count(*) from " +
                            TableInfo.get(MsgBox.class).getTableName() + " where ownedUid='%s' and %s", currUid, whereArg)
            );
            if (temp != null) {
                result = temp.getInt("count(*)");
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Pages type-2 boxes through queryMsgBoxByType; the type-5 and type-6 variants below differ
     * only in the number.
     */
    public void getMsgBoxType2Page(final int page, final int pageSize, final DataCallback<List<MsgBox>> dataCallback) {
        int type = 2;
        queryMsgBoxByType(page, pageSize, type, dataCallback);
    }

    public void getMsgBoxType5Page(final int page, final int pageSize, final DataCallback<List<MsgBox>> dataCallback) {
        int type = 5;
        queryMsgBoxByType(page, pageSize, type, dataCallback);
    }

    public void getMsgBoxType6Page(final int page, final int pageSize, final DataCallback<List<MsgBox>> dataCallback) {
        int type = 6;
        queryMsgBoxByType(page, pageSize, type, dataCallback);
    }

    /**
     * Loads one page of the current member's boxes of one type, pinned boxes first and then newest
     * time first, with each box's UserBase rebuilt from its JSON. An empty page or a failure gives
     * null, not an empty list.
     */
    private void queryMsgBoxByType(final int page, final int pageSize,
                                   final int type, final DataCallback<List<MsgBox>> dataCallback) {
        // The member id is read on the caller's thread when the request is made, so a change of
        // member afterwards does not affect a query already queued.
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<MsgBox>) result);
            }

            protected List<MsgBox> runTask(Void... params) {
                try {
                    // In SQLite, isTop=1 evaluates to 1 or 0, so ordering by it desc puts pinned
                    // rows first. The offset is (page - 1) * pageSize; for example, page 2 with
                    // pageSize 15 skips 15 rows.
                    List<MsgBox> messageBoxs = db.findAllBySql(MsgBox.class,
                            String.format("SELECT * FROM (SELECT * FROM "
                                            + TableInfo.get(MsgBox.class).getTableName()
                                            + " WHERE type='%s' and ownedUid='%s' " +
                                            "ORDER BY isTop=1 desc, time desc)" +
                                            " limit %d,%d"
                                    , type, currMemberId, (page - 1) * pageSize, pageSize
                            ));
                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        Gson gson = new Gson();
                        for (MsgBox entityObj : messageBoxs) {
                            String userJson = entityObj.getUserJson();
                            if (!StringUtils.isEmpty(userJson)) {
                                // A box with an empty userJson keeps a null UserBase rather than
                                // being dropped from the page.
                                UserBase u = gson.fromJson(userJson, UserBase.class);
                                entityObj.setUserBase(u);
                            }
                        }
                        return messageBoxs;
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(List<MsgBox> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Lists the user ids behind the current member's unread type-6 boxes, taken from each box's
     * stored userJson. No matching box gives null, while matching boxes that all lack JSON give an
     * empty list.
     */
    public void getType6UnreadUids(final DataCallback<List<String>> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<String>) result);
            }

            protected List<String> runTask(Void... params) {
                try {
                    // The type number is formatted inside quotes, producing type='6'.
                    String whereSql = String.format("type='%s' and ownedUid='%s' " +
                                    "and isRead=0 ",
                            6, currMemberId);
                    List<MsgBox> messageBoxs = db.findAllByWhere(MsgBox.class, whereSql);

                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        List<String> uids = new ArrayList<>();
                        Gson gson = new Gson();
                        UserBase u;
                        for (MsgBox entityObj : messageBoxs) {
                            String userJson = entityObj.getUserJson();
                            if (!StringUtils.isEmpty(userJson)) {
                                u = gson.fromJson(userJson, UserBase.class);
                                if (u != null) {
                                    uids.add(u.getId());
                                }
                            }
                        }
                        return uids;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(List<String> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * For each of the current member's type-6 boxes whose stored user has isLock equal to 1,
     * records the box id and the user id. An exception anywhere makes the whole result null.
     */
    public void getLockedType6MsgBoxIds(final DataCallback<List<MsgBoxId>> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<MsgBoxId>) result);
            }

            protected List<MsgBoxId> runTask(Void... params) {
                try {
                    String whereSql = String.format("type='%s' and ownedUid='%s'",
                            6, currMemberId);
                    List<MsgBox> messageBoxs = db.findAllByWhere(MsgBox.class, whereSql);

                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        List<MsgBoxId> lockedBoxIds = new ArrayList<>();
                        Gson gson = new Gson();
                        MsgBoxId boxId;
                        UserBase u;
                        for (MsgBox entityObj : messageBoxs) {
                            String userJson = entityObj.getUserJson();
                            if (!StringUtils.isEmpty(userJson)) {
                                u = gson.fromJson(userJson, UserBase.class);
                                if (u.getIsLock() == 1) {
                                    boxId = new MsgBoxId();
                                    boxId.setMsgBoxId(entityObj.getId());
                                    boxId.setUid(u.getId());
                                    lockedBoxIds.add(boxId);
                                }
                            }
                        }
                        return lockedBoxIds;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(List<MsgBoxId> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Marks every unread type-6 row in the table as read with a single UPDATE statement, then
     * calls back.
     */
    public void markType6Read(final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... params) {
                String sql = String.format("UPDATE %s set isRead=1 WHERE type=6 and isRead=0",
                        TableInfo.get(MsgBox.class).getTableName());
                db.execSql(sql);

                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Deletes every type-6 box row in the table, then calls back.
     */
    public void deleteType6MsgBoxes(final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... params) {
                db.deleteByWhere(MsgBox.class, "type=6");
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Same as getType6UnreadUids but for type 2. It also attaches the parsed UserBase to each box,
     * although only the id list is returned.
     */
    public void getType2UnreadUids(final DataCallback<List<String>> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<String>) result);
            }

            protected List<String> runTask(Void... params) {
                try {
                    String whereSql = String.format("type='%s' and ownedUid='%s' " +
                                    "and isRead=0 ",
                            2, currMemberId);
                    List<MsgBox> messageBoxs = db.findAllByWhere(MsgBox.class, whereSql);
                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        List<String> uids = new ArrayList<>();
                        Gson gson = new Gson();
                        UserBase u;
                        for (MsgBox entityObj : messageBoxs) {
                            String userJson = entityObj.getUserJson();
                            if (!StringUtils.isEmpty(userJson)) {
                                u = gson.fromJson(userJson, UserBase.class);
                                entityObj.setUserBase(u);
                                if (u != null) {
                                    uids.add(u.getId());
                                }
                            }
                        }
                        return uids;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(List<String> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Type-2 counterpart of markType6Read: every unread type-2 row in the table becomes read.
     */
    public void markType2Read(final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... params) {
                String sql = String.format("UPDATE %s set isRead=1 WHERE type=2 and isRead=0",
                        TableInfo.get(MsgBox.class).getTableName());
                db.execSql(sql);

                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Pages the current member's boxes outside types 5, 6 and 3. Order is pinned first, then
     * isRecommd=1, then highest id first. An empty page gives null.
     */
    public void getMsgBoxPageExcludingSystem(final int page, final int pageSize, final DataCallback<List<MsgBox>> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<MsgBox>) result);
            }

            protected List<MsgBox> runTask(Void... params) {
                try {
                    List<MsgBox> messageBoxs = db.findAllBySql(MsgBox.class,
                            String.format("SELECT * FROM (SELECT * FROM "
                                            + TableInfo.get(MsgBox.class).getTableName()
                                            + " WHERE type!=5 and type!=6 and type!=3" +
                                            " and ownedUid='%s' " +
                                            "ORDER BY isTop=1 desc, isRecommd=1 desc, id desc)" +
                                            " limit %d,%d", currMemberId, (page - 1) * pageSize, pageSize
                            ));
                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        Gson gson = new Gson();
                        for (MsgBox entityObj : messageBoxs) {
                            String userJson = entityObj.getUserJson();
                            if (!StringUtils.isEmpty(userJson)) {
                                UserBase u = gson.fromJson(userJson, UserBase.class);
                                entityObj.setUserBase(u);
                            }
                        }
                        return messageBoxs;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(List<MsgBox> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);

    }

    /**
     * Like getMsgBoxPageExcludingSystem, but also leaves out type 2 and does not use isRecommd in
     * the order.
     */
    public void getMsgBoxPageExcludingType2(final int page, final int pageSize, final DataCallback<List<MsgBox>> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<MsgBox>) result);
            }

            protected List<MsgBox> runTask(Void... params) {
                try {
                    List<MsgBox> messageBoxs = db.findAllBySql(MsgBox.class,
                            String.format("SELECT * FROM (SELECT * FROM "
                                            + TableInfo.get(MsgBox.class).getTableName()
                                            + " WHERE type!=2 and type!=5 and type!=6 and type!=3" +
                                            " and ownedUid='%s' " +
                                            "ORDER BY isTop=1 desc, id desc)" +
                                            " limit %d,%d", currMemberId, (page - 1) * pageSize, pageSize
                            ));
                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        Gson gson = new Gson();
                        for (MsgBox entityObj : messageBoxs) {
                            String userJson = entityObj.getUserJson();
                            if (!StringUtils.isEmpty(userJson)) {
                                UserBase u = gson.fromJson(userJson, UserBase.class);
                                entityObj.setUserBase(u);
                            }
                        }
                        return messageBoxs;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(List<MsgBox> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Unread page with the same type filter and order as getMsgBoxPageExcludingType2; empty
     * results and failures both give null.
     */
    public void getUnreadMsgBoxPage(final int page, final int pageSize, final DataCallback<List<MsgBox>> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<MsgBox>) result);
            }

            protected List<MsgBox> runTask(Void... params) {
                List<MsgBox> messageBoxs = null;
                try {
                    messageBoxs = db.findAllBySql(MsgBox.class,
                            String.format("SELECT * FROM (SELECT * FROM "
                                            + TableInfo.get(MsgBox.class).getTableName()
                                            + " WHERE type!=2 and type!=5 and type!=6 and type!=3" +
                                            " and isRead=0 and ownedUid='%s' " +
                                            "ORDER BY isTop=1 desc, id desc)" +
                                            " limit %d,%d", currMemberId, (page - 1) * pageSize, pageSize
                            ));
                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        Gson gson = new Gson();
                        for (MsgBox entityObj : messageBoxs) {
                            String userJson = entityObj.getUserJson();
                            if (!StringUtils.isEmpty(userJson)) {
                                UserBase u = gson.fromJson(userJson, UserBase.class);
                                entityObj.setUserBase(u);
                            }
                        }
                    } else {
                        messageBoxs = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    messageBoxs = null;
                }
                return messageBoxs;
            }

            protected void deliverResult(List<MsgBox> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Read page of boxes outside types 5, 6 and 3. Type 2 is kept here, unlike in
     * getUnreadMsgBoxPage.
     */
    public void getReadMsgBoxPage(final int page, final int pageSize, final DataCallback<List<MsgBox>> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<MsgBox>) result);
            }

            protected List<MsgBox> runTask(Void... params) {
                try {
                    List<MsgBox> messageBoxs = db.findAllBySql(MsgBox.class,
                            String.format("SELECT * FROM (SELECT * FROM "
                                            + TableInfo.get(MsgBox.class).getTableName()
                                            + " WHERE type!=5 and type!=6 and type!=3" +
                                            " and isRead=1 and ownedUid='%s' " +
                                            "ORDER BY isTop=1 desc, id desc)" +
                                            " limit %d,%d", currMemberId, (page - 1) * pageSize, pageSize
                            ));
                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        Gson gson = new Gson();
                        for (MsgBox entityObj : messageBoxs) {
                            String userJson = entityObj.getUserJson();
                            if (!StringUtils.isEmpty(userJson)) {
                                UserBase u = gson.fromJson(userJson, UserBase.class);
                                entityObj.setUserBase(u);
                            }
                        }
                        return messageBoxs;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(List<MsgBox> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }


    /**
     * Returns one type-3 box of the current member: a pinned one before others, otherwise the one
     * with the highest id. All matching rows are loaded in order to pick the first.
     */
    public void getLatestType3MsgBox(final DataCallback<MsgBox> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((MsgBox) result);
            }

            protected MsgBox runTask(Void... params) {
                try {
                    List<MsgBox> messageBoxs = db.findAllBySql(MsgBox.class,
                            String.format("SELECT * FROM "
                                            + TableInfo.get(MsgBox.class).getTableName()
                                            + " WHERE type=3 and ownedUid='%s' " +
                                            "ORDER BY isTop=1 desc, id desc "
                                    , currMemberId
                            ));
                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        Gson gson = new Gson();
                        MsgBox entityObj = messageBoxs.get(0);
                        String userJson = entityObj.getUserJson();
                        if (!StringUtils.isEmpty(userJson)) {
                            UserBase u = gson.fromJson(userJson, UserBase.class);
                            entityObj.setUserBase(u);
                        }
                        return entityObj;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(MsgBox result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Copies the online state and login time from each Online record into the box found under that
     * record's uid, on a plain thread. Records with no stored box are skipped.
     */
    public void updateOnlineStates(final ArrayList<Online> onlineList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MsgBox msgBox;
                for (Online online : onlineList) {
                    if (online != null) {
                        msgBox = db.findById(online.getUid(), MsgBox.class);
                        if (msgBox != null) {
                            if (Logger.enabled) {
                                Logger.debug("online", "当前用户： " + msgBox.getUserJson());
                                Logger.info("online", "当前消息用户在线状态： " + msgBox.getOnlineState()
                                        + ", 最新在线状态 ："+ online.getOnlineState());
                                Logger.verbose("online", "当前消息用户登录时间： " + msgBox.getLoginTime()
                                        + ", 最新登录时间："+ online.getLoginTime());
                            }
                            msgBox.setOnlineState(online.getOnlineState());
                            msgBox.setLoginTime(online.getLoginTime());
                            db.update(msgBox);
                        }
                    }
                }

                // A refresh is posted whenever the list is non-empty, even if no box matched.
                if (onlineList != null && onlineList.size() > 0)
                    EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
            }
        }).start();
    }

    /**
     * Rebuilds a user's UserBase from the box stored under that uid. It gives null when there is
     * no box, no JSON or a parse error, and the callback is called without a check.
     */
    public void getUserBaseByUid(final String uid, final DataCallback<UserBase> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((UserBase) result);
            }

            protected UserBase runTask(Void... params) {
                try {
                    MsgBox msgBox = db.findById(uid, MsgBox.class);
                    if (msgBox != null) {
                        String userJson = msgBox.getUserJson();
                        if (Logger.enabled)
                            Logger.verbose("online", "根据uid获取UserBase，uid= " + uid + ", userBse ："+ userJson);
                        if (!StringUtils.isEmpty(userJson)) {
                            return new Gson().fromJson(userJson, UserBase.class);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(UserBase result) {
                dataCallback.callBack(result);
            }

        }.execute(new Void[0]);
    }

    /**
     * Although they report a count, this helper and the five below mark the matching boxes as read
     * while counting them, through markMsgBoxesReadAndCount.
     */
    private void queryType2UnreadCount(final FilterCallback filterCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                Integer result = null;
                try {
                    // Matches the current member's unread type-2 boxes.
                    result = markMsgBoxesReadAndCount("type=2 and isRead=0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(Integer result) {
                if (filterCallback != null)
                    filterCallback.onFilterOk(result);
            }
        }.execute(new Void[0]);
    }

    private void queryNoHeadImgUnreadCount(final FilterCallback filterCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                Integer result = null;
                try {
                    // Matches unread boxes with noHeadImg=1, of any type.
                    result = markMsgBoxesReadAndCount("noHeadImg=1 and isRead=0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(Integer result) {
                if (filterCallback != null)
                    filterCallback.onFilterOk(result);
            }
        }.execute(new Void[0]);
    }

    private void queryDiffProvincesUnreadCount(final FilterCallback filterCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                Integer result = null;
                try {
                    // Matches unread boxes with diffProvinces=1, of any type.
                    result = markMsgBoxesReadAndCount("diffProvinces=1 and isRead=0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(Integer result) {
                if (filterCallback != null)
                    filterCallback.onFilterOk(result);
            }
        }.execute(new Void[0]);
    }

    private void queryNoConformAgeUnreadCount(final FilterCallback filterCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                Integer result = null;
                try {
                    // Matches unread boxes with noConformAge=1, of any type.
                    result = markMsgBoxesReadAndCount("noConformAge=1 and isRead=0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(Integer result) {
                if (filterCallback != null)
                    filterCallback.onFilterOk(result);
            }
        }.execute(new Void[0]);
    }

    private void queryNoVerifyUnreadCount(final FilterCallback filterCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                Integer result = null;
                try {
                    // Matches unread boxes with noVerifyIdentity=1, of any type.
                    result = markMsgBoxesReadAndCount("noVerifyIdentity=1 and isRead=0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(Integer result) {
                if (filterCallback != null)
                    filterCallback.onFilterOk(result);
            }
        }.execute(new Void[0]);
    }

    private void queryAllUnreadCount(final FilterCallback filterCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                Integer result = null;
                try {
                    // Matches every unread box of the current member, of any type.
                    result = markMsgBoxesReadAndCount("isRead=0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(Integer result) {
                if (filterCallback != null)
                    filterCallback.onFilterOk(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Maps a filter code to one mark-and-count helper: 1 for type=2, 2 for noHeadImg, 3 for
     * diffProvinces, 4 for noConformAge, 5 for noVerifyIdentity and 6 for all unread boxes.
     */
    public void queryUnreadCountByType(final int type, final FilterCallback filterCallback) {
        switch (type) {
            case 1:
                queryType2UnreadCount(filterCallback);
                break;
            case 2:
                queryNoHeadImgUnreadCount(filterCallback);
                break;
            case 3:
                queryDiffProvincesUnreadCount(filterCallback);
                break;
            case 4:
                queryNoConformAgeUnreadCount(filterCallback);
                break;
            case 5:
                queryNoVerifyUnreadCount(filterCallback);
                break;
            case 6:
                queryAllUnreadCount(filterCallback);
                break;
            default:
                // Any other code shows a toast and never calls filterCallback.
                ToastUtil.showToast("无效type：" + type);
                break;
        }
    }

    /**
     * 标记为已读，并返回匹配的个数
     */
    private int markMsgBoxesReadAndCount(String condition) {
        // Runs on the caller's thread. The returned number is how many rows matched before
        // marking, so 0 also means nothing was changed.
        int result = 0;
        String currMemberId = getCurrentMemberId();
        // condition is appended after the ownedUid filter, so it must be a complete SQL fragment
        // such as noHeadImg=1 and isRead=0.
        List<MsgBox> unreadMsgBoxes = db.findAllByWhere(MsgBox.class,
                String.format("ownedUid='%s' and %s", currMemberId, condition));
        Gson gson = new Gson();
        if (unreadMsgBoxes != null && unreadMsgBoxes.size() > 0) {
            for (MsgBox msgBox : unreadMsgBoxes) {
                msgBox.setIsRead(1);

                // The UserBase is restored from JSON because saveMessageBoxesWithTweets skips any
                // box without one; without this step the read flag would not be written back.
                String userJson = msgBox.getUserJson();
                if (!StringUtils.isEmpty(userJson))
                    msgBox.setUserBase(gson.fromJson(userJson, UserBase.class));
            }

            // Re-saving goes through the normal box path, which also reformats the time. Because
            // isRead is now 1, no unread event is posted for uid 1.
            saveMessageBoxesQuiet(unreadMsgBoxes);
            result = unreadMsgBoxes.size();
        }
        return result;
    }


    /**
     * Drops boxes older than 30 days on the caller's thread, then starts a background delete of
     * boxes owned by other members.
     */
    public void deleteOldMsgBoxes() {
        deleteMsgBoxBefore(DateUtils.getDateByDayOffset(-30));
        deleteNonOwnedMsgBoxes();
    }

    private void deleteMsgBoxBefore(final String lastDate) {
        if (Logger.enabled)
            Logger.debug("deleteByTime " + lastDate);
        // time holds yyyy-MM-dd HH:mm text, so a plain string comparison orders rows by date, as
        // long as lastDate uses the same zero-padded layout.
        db.deleteByWhere(MsgBox.class, "time<'" + lastDate + "'");
    }

    /**
     * Reports on a background task whether a non-empty box list has been saved for this database;
     * an error gives false. The callback is called without a check.
     */
    public void checkInitMsgBox(final DataCallback<Boolean> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Boolean) result);
            }

            protected Boolean runTask(Void... params) {
                boolean result = false;
                try {
                    result = isInitMsgBox();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(Boolean result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Boolean.valueOf gives true only for the text true, in any letter case; a missing key or any
     * other text gives false. The read is synchronous.
     */
    public boolean isInitMsgBox() {
        boolean result = false;
        String value = getConfig("isInitMsgBox");
        if (!StringUtils.isEmpty(value)) {
            result = Boolean.valueOf(value);
        }
        return result;
    }

    public void setInitMsgBox(boolean isInit) {
        saveConfig("isInitMsgBox", String.valueOf(isInit));
    }

    /**
     * Sets the recommend flag of one box on a plain thread and posts RefreshMsgBoxEvent(true); if
     * there is no box, there is no event.
     */
    public void setMsgBoxRecommend(final String memberId, final int isRecommend) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MsgBox msgBox = db.findById(memberId, MsgBox.class);
                if (msgBox != null) {
                    msgBox.setIsRecommd(isRecommend);
                    db.update(msgBox);
                    EventBusHelper.getInstance().post(new RefreshMsgBoxEvent(true));
                }
            }
        }).start();
    }

    /**
     * Marks one box read without changing its time.
     */
    public void markMsgBoxReadById(final String memberId) {
        updateMsgBoxReadTime(memberId, null);
    }

    /**
     * Marks one box read and, when time is non-empty, also replaces its time.
     */
    public void updateMsgBoxReadTime(final String memberId, final String time) {
        updateMsgBoxState(memberId, time, 1, null, -1);
    }

    /**
     * Sets the subject and reply state while leaving the read flag and time untouched.
     */
    public void updateMsgBoxSubject(final String memberId, final String subject, final int replyState) {
        updateMsgBoxState(memberId, null, -1, subject, replyState);
    }

    /**
     * Shared updater for one box. A value of -1 for isRead or replyState, or a null or empty time
     * or subject, leaves that field as it is. It runs on a plain thread and posts
     * RefreshMsgBoxEvent(true) after writing.
     */
    public void updateMsgBoxState(final String memberId, final String time, final int isRead, final String subject, final int replyState) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MsgBox msgBox = db.findById(memberId, MsgBox.class);
                if (Logger.enabled)
                    Logger.verbose("更新数据库消息状态setRead " + msgBox + ", memberId " + memberId + ", time " + time);
                // Same single 2-second retry as updateSendType, for a box whose save may still be
                // in progress on another thread.
                if (msgBox == null) {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    msgBox = db.findById(memberId, MsgBox.class);
                }
                if (msgBox != null) {
                    if (isRead != -1)
                        msgBox.setIsRead(isRead);
                    if (!StringUtils.isEmpty(time))
                        msgBox.setTime(time);
                    if (!StringUtils.isEmpty(subject))
                        msgBox.setSubject(subject);
                    if (replyState != -1)
                        msgBox.setReplyState(replyState);

                    db.update(msgBox);
                    EventBusHelper.getInstance().post(new RefreshMsgBoxEvent(true));
                }
            }
        }).start();
    }

    /**
     * Refreshes userJson from the box's UserBase and writes the box on a plain thread, using
     * update rather than saveOrUpdate. If serialization fails, the box is written with its
     * previous JSON.
     */
    public void saveMsgBox(final MsgBox msgBox) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserBase userBase = msgBox.getUserBase();
                if (userBase != null) {
                    try {
                        String userJson = new Gson().toJson(userBase, new TypeToken<Object>() {
                        }.getType());
                        msgBox.setUserJson(userJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                db.update(msgBox);
            }
        }).start();
    }

    /**
     * Clears the lock flag in one box's stored user JSON and copies the new JSON into that
     * sender's stored tweets that carry a question. EventUnlock is posted only if at least one
     * tweet was changed.
     */
    public void setMsgBoxHeadUnlock(final String memberId) {
        new AsyncTaskBase<Void, Void, Object>() {
            // Set in runTask and read in onPostExecute of the same task instance, then reset.
            boolean isUpdateTweet = false;

            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... voids) {
                MsgBox msgBox = db.findById(memberId, MsgBox.class);
                if (Logger.enabled)
                    Logger.verbose("tweetObjToJson 更新数据库消息状态setMsgBoxHeadUnlock " + msgBox + ", memberId " + memberId);
                if (msgBox != null) {
                    String userJson = msgBox.getUserJson();
                    if (Logger.enabled)
                        Logger.verbose("tweetObjToJson 更新数据库消息状态setMsgBoxHeadUnlock userJson = " + userJson);
                    if (!StringUtils.isEmpty(userJson)) {

                        Gson gson = new Gson();
                        UserBase userBase = gson.fromJson(userJson, UserBase.class);
                        if (userBase != null)
                            userBase.setIsLock(0);

                        try {
                            String json = gson.toJson(userBase, new TypeToken<Object>() {
                            }.getType());
                            msgBox.setUserJson(json);
                            if (Logger.enabled)
                                Logger.verbose("tweetObjToJson 更新数据库消息状态setMsgBoxHeadUnlock getUserJson = " + msgBox.getUserJson());
                            List<Tweet> querTweets = db.findAllByWhere(Tweet.class,
                                    String.format("uid = '%s' and qaQuestionJson not NULL", escapeSql(memberId)));
                            if (querTweets != null && querTweets.size() > 0) {
                                for (Tweet tweet : querTweets) {
                                    if (Logger.enabled)
                                        Logger.error("tweetObjToJson setMsgBoxHeadUnlock更新相同uid "
                                                + tweet.getUid() + "，new uid：" + memberId + ", tweet id " + tweet.getId());
                                    tweet.setUserJson(msgBox.getUserJson());
                                    if (Logger.enabled)
                                        Logger.warn("tweetObjToJson setMsgBoxHeadUnlock userJson " + tweet.getUserJson());
                                    db.update(tweet);
                                }
                                isUpdateTweet = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The box is written even when its JSON was empty or the tweet update threw.
                    db.update(msgBox);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (Logger.enabled)
                    Logger.warn("tweetObjToJson onPostExecute isUpdateTweet " + isUpdateTweet);
                if (isUpdateTweet) {
                    EventBusHelper.getInstance().post(new EventUnlock(null));
                    isUpdateTweet = false;
                }
            }

        }.execute(new Void[0]);
    }

    /**
     * Counts a user's messages, leaving out location-text rows. No result gives 0 and a failure
     * gives null; the callback is called without a check.
     */
    public void getMessageCount(final String uid, final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                Integer result = null;
                try {
                    DbModel temp = db.findDbModelBySql(
                            String.format("select count(*) from " + TableInfo.get(Message.class).getTableName()
                                    + " WHERE uid='%s' and isLocationText!=1 ", escapeSql(uid))
                    );
                    result = temp != null ? temp.getInt("count(*)") : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(Integer result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Reads the value saveMessagesForUser stored under lastMsgId_<uid>. A missing value gives an
     * empty string and a failure gives null.
     */
    public void getLastMsgId(final String uid, final DataCallback<String> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((String) result);
            }

            protected String runTask(Void... params) {
                String result = null;
                try {
                    String value = getConfig("lastMsgId_" + uid);
                    result = StringUtils.isEmpty(value) ? "" : value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(String result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Saves a task row only when a login time is recorded. The login time text is passed with the
     * task to saveOrUpdate, and getDbTask finds the row by that same text.
     */
    public void saveLoginTimeTask(DBTask dbTask) {
        String loginTime = getConfig("loginTime");

        if (!StringUtils.isEmpty(loginTime))
            saveDbTask(dbTask, loginTime);
    }

    /**
     * Writes on a plain thread; a null task is ignored.
     */
    public void saveDbTask(final DBTask dbTask, final String loginTime) {
        if (dbTask != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // saveOrUpdate receives the login time as the id argument, which is the value
                    // getDbTask later passes to findById.
                    db.saveOrUpdate(dbTask, loginTime, DBTask.class);
                }
            }).start();
        }
    }

    /**
     * Synchronous: returns the task stored under the current login time. It gives null if there is
     * no login time, no row or an error.
     */
    public DBTask getDbTask() {
        try {
            String loginTime = getConfig("loginTime");
            if (!StringUtils.isEmpty(loginTime)) {
                return db.findById(loginTime, DBTask.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asynchronous read of the login time; a missing value gives an empty string and a failure
     * gives null.
     */
    public void getLoginTime(final DataCallback<String> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((String) result);
            }

            protected String runTask(Void... params) {
                String result = null;
                try {
                    String value = getConfig("loginTime");
                    result = StringUtils.isEmpty(value) ? "" : value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void deliverResult(String result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Goes through saveConfig, so the write happens on its own thread and a null value writes
     * nothing.
     */
    public void setLoginTime(String loginTime) {
        saveConfig("loginTime", loginTime);
    }

    /**
     * Deletes all task rows on the caller's thread.
     */
    public void clearDbTasks() {
        db.deleteAll(DBTask.class);
    }

    /**
     * Inserts or replaces one key/value row on a new thread. A null value is dropped without a
     * write, while an empty string is stored. A getConfig called right after may still see the old
     * value.
     */
    public void saveConfig(final String key, final String value) {
        if (value != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DBCfg dbCfg = new DBCfg(key, value);
                    db.saveOrUpdate(dbCfg, dbCfg.getKey(), DBCfg.class);
                }
            }).start();
        }
    }

    /**
     * Synchronous lookup by key; gives null when the key was never saved.
     */
    public String getConfig(String key) {
        DBCfg dbCfg = db.findById(key, DBCfg.class);

        String result = null;
        if (dbCfg != null)
            result = dbCfg.getValue();
        return result;
    }


    /**
     * Background form of saveNewReplyMsg. A null message returns at once, and the callback is
     * never called.
     */
    public void saveNewReplyMsgAsync(final NewReplyMsg msg, final SaveCallback saveCallback) {
        if (msg == null) {
            return;
        }
        new AsyncTaskBase<Void, Void, Object>() {

            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                saveNewReplyMsg(msg);
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                if (saveCallback != null) {
                    saveCallback.onSaveOk();
                }
            }
        }.execute();
    }

    /**
     * Copies the sender id and JSON from the UserBase when there is one, then saves the reply. Its
     * id is converted to a Long, so it has to be numeric.
     */
    public void saveNewReplyMsg(NewReplyMsg msg) {
        if (msg != null) {
            UserBase userBase = msg.getUserBase();
            if (userBase != null) {
                msg.setUid(userBase.getId());
                try {
                    String userJson = new Gson().toJson(userBase, new TypeToken<Object>() {
                    }.getType());

                    msg.setUserJson(userJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            db.saveOrUpdate(msg, Long.valueOf(msg.getId()), NewReplyMsg.class);
        }
    }

    /**
     * Delivers [number of new replies, number of distinct senders among them]; for example, five
     * new replies from two users give [5, 2]. No result gives [0, 0] and a failure gives null.
     */
    public void getNewReplyMsgCounts(final DataCallback<int[]> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {

            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((int[]) result);
            }

            protected int[] runTask(Void... params) {
                int[] result = null;
                try {
                    // Both counts come from one statement with two scalar subqueries, read back
                    // through the aliases msgCount and userCount.
                    DbModel counts = db.findDbModelBySql("select (select count(*) from "+TableInfo.get(NewReplyMsg.class).getTableName()+" where isNewMsg=1) AS msgCount,(select count(distinct uid) from "+TableInfo.get(NewReplyMsg.class).getTableName()+" where isNewMsg=1) AS userCount");
                    result = new int[2];
                    if(counts!=null) {
                        result[0] = counts.getInt("msgCount");
                        result[1] = counts.getInt("userCount");
                    }
                } catch (Exception e) {
                    Logger.logError("Test","getNewReplyMsgCount--Exception:"+e.toString());
                    e.printStackTrace();
                    result = null;
                }
                return result;
            }

            protected void deliverResult(int[] counts) {
                dataCallback.callBack(counts);
            }
        }.execute(new Void[0]);
    }

    /**
     * 留言的全部回复，最新的在前；取出时把新回复标为已读
     */
    public void readNewReplyMsgs(final DataCallback<List<NewReplyMsg>> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {

            @Override
            protected Object doInBackground(Void... params) {
                // The 1=1 condition lets ORDER BY time DESC be appended to a where-based lookup.
                // Each new reply is cleared and updated one row at a time, so the returned list
                // already shows every reply as not new, and the caller cannot tell from it which
                // ones were new.
                List<NewReplyMsg> list = db.findAllByWhere(NewReplyMsg.class, "1=1 ORDER BY time DESC");
                Gson gson = new Gson();
                for (NewReplyMsg msg : list) {
                    if (!StringUtils.isEmpty(msg.getUserJson())) {
                        msg.setUserBase(gson.fromJson(msg.getUserJson(), UserBase.class));
                    }
                    if (msg.isNewMsg()) {
                        msg.setNewMsg(false);
                        db.update(msg);
                    }
                }
                return list;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (dataCallback != null)
                    dataCallback.callBack((List<NewReplyMsg>) result);
            }
        }.execute();
    }

    /**
     * Background form of saveHeadMenuFromPush with an optional callback.
     */
    public void savePushMsgAsync(final PushMsg pushMsg, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {

            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                saveHeadMenuFromPush(pushMsg);
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                if (null != saveCallback) {
                    saveCallback.onSaveOk();
                }
            }
        }.execute();

    }

    /**
     * Turns a push of type 2, 5, 7 or 10 into a header row keyed by its type, keeping the push
     * text, expiry and, where available, the sender JSON. Pushes of any other type are ignored.
     */
    public void saveHeadMenuFromPush(PushMsg pushMsg) {
        if (pushMsg != null) {
            DBHeadMenu headMenu;
            int type = pushMsg.getType();
            if (type == 2 || type == 5 || type == 7 || type == 10) {
                String time = pushMsg.getText();
                String userJson = "";
                switch (type) {
                    case 5:
                        MsgBox msgBox = pushMsg.getMsgBox();
                        if (msgBox != null) {
                            UserBase userBase = msgBox.getUserBase();
                            // For type 5, the sender JSON is kept only when the box's user has id
                            // 1; otherwise an empty string is stored.
                            if (userBase != null && "1".equals(userBase.getId())) {
                                userJson = (new Gson()).toJson(userBase, UserBase.class);
                            }
                        }
                        break;
                    case 2:
                    // Types 2, 7 and 10 serialize the push's own UserBase; if it is missing, Gson
                    // writes the text null.
                    case 7:
                        userJson = (new Gson()).toJson(pushMsg.getUserBase(), UserBase.class);
                        break;
                    case 10:
                        userJson = (new Gson()).toJson(pushMsg.getUserBase(), UserBase.class);
                        break;
                }
                // The current time in milliseconds is stored along with the push's expiry time.
                headMenu = new DBHeadMenu(type, System.currentTimeMillis(), pushMsg.getExpireTime(), time, userJson);
                // The type is passed as the id argument, and deleteHeadMenus removes the row by
                // that same type.
                db.saveOrUpdate(headMenu, headMenu.getType(), DBHeadMenu.class);
            }
        }
    }

    /**
     * Returns the non-expired header rows followed by one fixed type-1 entry whose text has a %s
     * placeholder for the caller to fill. Even a failed read returns that entry.
     */
    public void getHeadMenus(final DataCallback<List<DBHeadMenu>> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<DBHeadMenu>) result);
            }

            protected List<DBHeadMenu> runTask(Void... params) {
                List<DBHeadMenu> headMenuList = new ArrayList<>();

                List<DBHeadMenu> tempList;
                try {
                    tempList = db.findAll(DBHeadMenu.class);
                    if (tempList != null && tempList.size() > 0) {
                        for (DBHeadMenu headMenu : tempList) {
                            if (!headMenu.isExpire()) {
                                headMenuList.add(headMenu);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
                // Appended last, after the stored rows, so it is always the final element of the
                // list.
                DBHeadMenu headMenu = new DBHeadMenu(1, 0L, "您有%s条新私信", "");
                headMenuList.add(headMenu);
                return headMenuList;
            }

            protected void deliverResult(List<DBHeadMenu> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Deletes the header row of the given type. The callback always receives null and is called
     * without a check.
     */
    public void deleteHeadMenus(int msgType, DataCallback<Void> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Void) result);
            }

            protected Void runTask(Void... voids) {
                try {
                    if (Logger.enabled)
                        Logger.info("online", "删除页眉数据type=" + msgType);
                    db.deleteById(DBHeadMenu.class, Integer.valueOf(msgType));
                } catch (Exception e) {
                    Logger.logException(e);
                }
                return null;
            }

            protected void deliverResult(Void result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Deletes, on a background task, every box whose ownedUid differs from the current member id.
     */
    public void deleteNonOwnedMsgBoxes() {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Void) result);
            }

            protected Void runTask(Void... voids) {
                try {
                    String currMemberId = getCurrentMemberId();
                    db.deleteByWhere(MsgBox.class, String.format("ownedUid!='%s'", currMemberId));
                } catch (Exception e) {
                    Logger.logException(e);
                }
                return null;
            }

            protected void deliverResult(Void result) {
            }
        }.execute(new Void[0]);
    }

    /**
     * Packs a tweet's UserBase, tag, images, question and answer into JSON columns and sets its
     * uid from the UserBase. It is synchronized because it reads and changes tweetUidCache, which
     * calls from background tasks share.
     */
    private synchronized void serializeTweetFields(Tweet tweet) {
        UserBase userBase = tweet.getUserBase();
        if (userBase != null) {
            try {
                String userJson = new Gson().toJson(userBase, new TypeToken<Object>() {
                }.getType());
                tweet.setUserJson(userJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // uid is taken from the UserBase only when there is one; otherwise the tweet keeps the
            // uid it had.
            tweet.setUid(userBase.getId());
        }

        Tag tag = tweet.getTag();
        if (tag != null) {
            try {
                String tagJson = new Gson().toJson(tag, new TypeToken<Object>() {
                }.getType());
                tweet.setTagJson(tagJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<Image> imgList = tweet.getListImage();
        if (imgList != null) {
            try {
                String listImageJson = new Gson().toJson(imgList, new TypeToken<Object>() {
                }.getType());
                tweet.setListImageJson(listImageJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When the tweet carries a question, the other stored tweets from the same sender that
        // also have a question receive this tweet's userJson, at most once per sender until the
        // cache is cleared.
        QaQuestion qaQuestion = tweet.getQaQuestion();
        if (qaQuestion != null) {
            try {
                String json = new Gson().toJson(qaQuestion, new TypeToken<Object>() {
                }.getType());
                tweet.setQaQuestionJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (tweetUidCache == null) {
                tweetUidCache = new ArrayList<>();
            }

            String uid = tweet.getUid();
            if (Logger.enabled)
                Logger.info("tweetObjToJson uid " + uid + "，是否存在：" + tweetUidCache.contains(uid));
            // tweetUidCache limits this update to one query per sender. For example, ten question
            // tweets from one sender in a saveTweets batch lead to one lookup, not ten.
            if (!tweetUidCache.contains(uid)) {
                List<Tweet> querTweets = db.findAllByWhere(Tweet.class,
                        String.format("uid = '%s' and qaQuestionJson not NULL", escapeSql(uid)));
                if (querTweets != null && querTweets.size() > 0) {
                    for (Tweet entity : querTweets) {
                        if (Logger.enabled)
                            Logger.debug("tweetObjToJson 更新相同uid " + entity.getUid()
                                    + "，new uid：" + tweet.getUid() + ", tweet id " + entity.getId() + ", new tweet id " + tweet.getId());
                        // If this tweet had no UserBase, the JSON copied here is whatever userJson
                        // it already held.
                        entity.setUserJson(tweet.getUserJson());
                        if (Logger.enabled)
                            Logger.debug("tweetObjToJson userJson " + entity.getUserJson());
                        db.update(entity);
                    }
                }
                tweetUidCache.add(uid);
            }

        }

        HaveAnswer haveAnswer = tweet.getHaveAnswer();
        if (haveAnswer != null) {
            try {
                String json = new Gson().toJson(haveAnswer, new TypeToken<Object>() {
                }.getType());
                tweet.setHaveAnswerJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sender ids already refreshed since the cache was last cleared. saveTweets and saveNewTweet
     * clear it when they finish; saveTweetWithType and the my-tweet saves do not, so those ids are
     * skipped until the next clear.
     */
    private ArrayList<String> tweetUidCache = null;

    /**
     * Reverse of serializeTweetFields for the three tweet row types. Each branch restores the same
     * five fields, and any other object is left untouched. Parse errors are not caught here.
     */
    private void deserializeTweetFields(Gson gson, Object entity) {
        if (entity instanceof Tweet) {
            Tweet tweet = (Tweet) entity;
            String userJson = tweet.getUserJson();
            if (!StringUtils.isEmpty(userJson)) {
                UserBase userBase = gson.fromJson(userJson, UserBase.class);
                tweet.setUserBase(userBase);
            }

            String tagJson = tweet.getTagJson();
            if (!StringUtils.isEmpty(tagJson)) {
                Tag tag = gson.fromJson(tagJson, Tag.class);
                tweet.setTag(tag);
            }

            String listImageJson = tweet.getListImageJson();
            if (!StringUtils.isEmpty(listImageJson)) {
                // The explicit ArrayList<Image> token tells Gson which element class to build;
                // with an erased list type it would produce generic maps.
                ArrayList<Image> list = gson.fromJson(listImageJson, new TypeToken<ArrayList<Image>>() {
                }.getType());
                tweet.setListImage(list);
            }

            String qaQuestionJson = tweet.getQaQuestionJson();
            if (!StringUtils.isEmpty(qaQuestionJson)) {
                QaQuestion qaQuestion = gson.fromJson(qaQuestionJson, QaQuestion.class);
                tweet.setQaQuestion(qaQuestion);
            }

            String haveAnswerJson = tweet.getHaveAnswerJson();
            if (!StringUtils.isEmpty(haveAnswerJson)) {
                HaveAnswer haveAnswer = gson.fromJson(haveAnswerJson, HaveAnswer.class);
                tweet.setHaveAnswer(haveAnswer);
            }
        } else if (entity instanceof DBMyTweet) {
            DBMyTweet tweet = (DBMyTweet) entity;

            String userJson = tweet.getUserJson();
            if (!StringUtils.isEmpty(userJson)) {
                UserBase userBase = gson.fromJson(userJson, UserBase.class);
                tweet.setUserBase(userBase);
            }

            String tagJson = tweet.getTagJson();
            if (!StringUtils.isEmpty(tagJson)) {
                Tag tag = gson.fromJson(tagJson, Tag.class);
                tweet.setTag(tag);
            }

            String listImageJson = tweet.getListImageJson();
            if (!StringUtils.isEmpty(listImageJson)) {
                ArrayList<Image> list = gson.fromJson(listImageJson, new TypeToken<ArrayList<Image>>() {
                }.getType());
                tweet.setListImage(list);
            }

            String qaQuestionJson = tweet.getQaQuestionJson();
            if (!StringUtils.isEmpty(qaQuestionJson)) {
                QaQuestion qaQuestion = gson.fromJson(qaQuestionJson, QaQuestion.class);
                tweet.setQaQuestion(qaQuestion);
            }

            String haveAnswerJson = tweet.getHaveAnswerJson();
            if (!StringUtils.isEmpty(haveAnswerJson)) {
                HaveAnswer haveAnswer = gson.fromJson(haveAnswerJson, HaveAnswer.class);
                tweet.setHaveAnswer(haveAnswer);
            }
        } else if (entity instanceof MsgBoxTweet) {
            MsgBoxTweet tweet = (MsgBoxTweet) entity;

            String userJson = tweet.getUserJson();
            if (!StringUtils.isEmpty(userJson)) {
                UserBase userBase = gson.fromJson(userJson, UserBase.class);
                tweet.setUserBase(userBase);
            }

            String tagJson = tweet.getTagJson();
            if (!StringUtils.isEmpty(tagJson)) {
                Tag tag = gson.fromJson(tagJson, Tag.class);
                tweet.setTag(tag);
            }

            String listImageJson = tweet.getListImageJson();
            if (!StringUtils.isEmpty(listImageJson)) {
                ArrayList<Image> list = gson.fromJson(listImageJson, new TypeToken<ArrayList<Image>>() {
                }.getType());
                tweet.setListImage(list);
            }

            String qaQuestionJson = tweet.getQaQuestionJson();
            if (!StringUtils.isEmpty(qaQuestionJson)) {
                QaQuestion qaQuestion = gson.fromJson(qaQuestionJson, QaQuestion.class);
                tweet.setQaQuestion(qaQuestion);
            }

            String haveAnswerJson = tweet.getHaveAnswerJson();
            if (!StringUtils.isEmpty(haveAnswerJson)) {
                HaveAnswer haveAnswer = gson.fromJson(haveAnswerJson, HaveAnswer.class);
                tweet.setHaveAnswer(haveAnswer);
            }
        }
    }

    /**
     * Background form of saveTweets; the callback fires after the whole list is written.
     */
    public void saveTweetsAsync(final List<Tweet> tweetList, final int flag, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                saveTweets(tweetList, flag);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Saves tweets under the given type flag, replacing whatever type each had, then clears
     * tweetUidCache so the next batch refreshes sender JSON again.
     */
    public void saveTweets(List<Tweet> tweetList, int flag) {
        for (Tweet tweet : tweetList) {
            if (tweet != null) {
                serializeTweetFields(tweet);

                tweet.setType(flag);
                String tweet_id = tweet.getId();
                db.saveOrUpdate(tweet, tweet_id, Tweet.class);
            }
        }
        if (tweetUidCache != null) {
            tweetUidCache.clear();
            tweetUidCache = null;
        }
    }

    /**
     * Saves a single tweet with a type; tweetUidCache is not cleared here.
     */
    public void saveTweetWithType(Tweet tweet, int type) {
        if (tweet != null) {
            serializeTweetFields(tweet);

            tweet.setType(type);
            String tweet_id = tweet.getId();
            db.saveOrUpdate(tweet, tweet_id, Tweet.class);
        }
    }

    /**
     * Pages cached tweets of one type, unread first and then newest. Empty pages and failures give
     * null.
     */
    public void getTweetPageByType(final int page, final int pageSize, final int flag, final DataCallback<List<Tweet>> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<Tweet>) result);
            }

            protected List<Tweet> runTask(Void... params) {
                try {
                    List<Tweet> cachedTweets = db.findAllBySql(Tweet.class,
                            String.format("SELECT * FROM (SELECT * FROM "
                                            + TableInfo.get(Tweet.class).getTableName()
                                            + " WHERE type = '%d' ORDER BY isRead=0 desc, time desc) limit %d,%d", flag,
                                    (page - 1) * pageSize, pageSize
                            ));

                    if (cachedTweets != null && cachedTweets.size() > 0) {
                        Gson gson = new Gson();
                        for (Tweet tweet : cachedTweets) {
                            deserializeTweetFields(gson, tweet);
                        }
                        return cachedTweets;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            }

            protected void deliverResult(List<Tweet> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Marks one tweet read only if it is still unread; isRead is compared with the text '0'.
     */
    public void markTweetRead(final String tweetId, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... params) {
                String sql = String.format("UPDATE " + TableInfo.get(Tweet.class).getTableName() + " SET isRead = 1" + " WHERE isRead = '0' and tweet_id='%s' ", escapeSql(tweetId));
                db.execSql(sql);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Rewrites an already stored tweet after packing its fields, using update rather than
     * saveOrUpdate. With logging on, it first records the calling file, method and line, taken
     * from stack frame 1, which is the caller.
     */
    public void saveNewTweet(Tweet tweet) {

        if (Logger.enabled) {
            StackTraceElement[] traceElements = new Throwable().getStackTrace();
            Logger.logError("更新新鲜事", String.format("[%s] %s",
                    traceElements[1].getFileName() + "->"
                            + traceElements[1].getMethodName() + "->"
                            + traceElements[1].getLineNumber() + ":",
                    "saveNewTweet = " + tweet));
        }

        if (tweet != null) {
            serializeTweetFields(tweet);
            db.update(tweet);
        }
        if (tweetUidCache != null) {
            tweetUidCache.clear();
            tweetUidCache = null;
        }
    }

    /**
     * Writes the praise count and praise flag for each state with a separate UPDATE, matched by
     * tweet id; null states are skipped.
     */
    public void updatePraiseStates(final ArrayList<PraiseState> praiseStateList, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... params) {
                if (praiseStateList != null && praiseStateList.size() > 0) {
                    for (PraiseState state : praiseStateList) {
                        if (state != null) {
                            String sql = String.format("UPDATE %s set praiseNum='%s' , isPraise='%s' WHERE tweet_id='%s'",
                                    TableInfo.get(Tweet.class).getTableName(),
                                    state.getPraiseNum(),
                                    state.getIsPraise(),
                                    escapeSql(state.getTweetId()));
                            db.execSql(sql);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Counts all tweets of one type, with no member filter.
     */
    public void getTweetCountByType(final int flag, final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countTweets("type=" + flag);
            }

            protected void deliverResult(Integer result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Same pattern as countMsgBox but without the ownedUid filter; any failure gives 0.
     */
    private int countTweets(String whereArg) {
        int result = 0;
        try {
            DbModel temp = db.findDbModelBySql(
                    String.format("select count(*) from " + TableInfo.get(Tweet.class).getTableName() + " where %s", whereArg)
            );
            if (temp != null) {
                result = temp.getInt("count(*)");
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Deletes tweets by id. The id goes into the condition without quotes, so it is compared as a
     * number literal. An empty id deletes nothing.
     */
    public void deleteTweet(final String tweetId, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... voids) {
                if (!StringUtils.isEmpty(tweetId)) {
                    String sql = "tweet_id=" + tweetId;
                    db.deleteByWhere(Tweet.class, sql);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Loads all unread comments with their UserBase rebuilt from JSON; gives null when there are
     * none.
     */
    public void getUnreadComments(final DataCallback<List<NewComment>> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<NewComment>) result);
            }

            protected List<NewComment> runTask(Void... params) {
                List<NewComment> result = null;
                String sql = "isRead=0";
                List<NewComment> list = db.findAllByWhere(NewComment.class, sql);
                if (list != null && list.size() > 0) {
                    Gson gson = new Gson();
                    result = list;
                    for (NewComment newComment : result) {
                        String userJson = newComment.getUserJson();
                        if (!StringUtils.isEmpty(userJson)) {
                            UserBase userBase = gson.fromJson(userJson, UserBase.class);
                            newComment.setUserBase(userBase);
                        }
                    }
                }
                return result;
            }

            protected void deliverResult(List<NewComment> result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Deletes all unread comments on a background task, with no callback.
     */
    public void deleteUnreadComments() {
        new AsyncTaskBase<Void, Void, Object>() {

            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                String sql = "isRead=0";
                db.deleteByWhere(NewComment.class, sql);
                return null;
            }
        }.execute();
    }

    /**
     * Synchronous count of my-tweet rows for every owner in the table; gives 0 on failure.
     */
    public int getMyTweetCount() {
        try {
            DbModel result = db.findDbModelBySql(
                    "select count(*) from " + TableInfo.get(DBMyTweet.class).getTableName()
            );
            if (result != null) {
                return result.getInt("count(*)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Background form of saveMyTweets.
     */
    public void saveMyTweetsAsync(final List<Tweet> tweetList, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                saveMyTweets(tweetList);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Packs each tweet, converts it into a DBMyTweet through ToastUtil.convertToMyTweet and tags
     * it with the current member before saving. The packing step also changes the source Tweet
     * objects.
     */
    public void saveMyTweets(List<Tweet> tweetList) {
        DBMyTweet dbMyTweet;
        String currUid = getCurrentMemberId();
        for (Tweet tweet : tweetList) {
            if (tweet != null) {
                serializeTweetFields(tweet);

                dbMyTweet = new DBMyTweet();
                ToastUtil.convertToMyTweet(tweet, dbMyTweet);
                dbMyTweet.setOwnedMemberId(currUid);
                saveMyTweet(dbMyTweet);
            }
        }
    }

    /**
     * The owner id is read on the caller's thread before the task starts, so a later change of
     * member does not affect it.
     */
    public void saveMyTweetAsync(final Tweet tweet, final SaveCallback saveCallback) {
        final String currUid = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                serializeTweetFields(tweet);

                DBMyTweet dbMyTweet = new DBMyTweet();
                ToastUtil.convertToMyTweet(tweet, dbMyTweet);
                dbMyTweet.setOwnedMemberId(currUid);
                saveMyTweet(dbMyTweet);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Saves the converted row, passing its own id to saveOrUpdate.
     */
    private void saveMyTweet(DBMyTweet dbMyTweet) {
        db.saveOrUpdate(dbMyTweet, dbMyTweet.getId(), DBMyTweet.class);
    }

    /**
     * Pages the current member's own tweets, newest first. Empty pages and failures give null.
     */
    public void getMyTweetPage(final int page, final int pageSize, final DataCallback<List<DBMyTweet>> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<DBMyTweet>) result);
            }

            protected List<DBMyTweet> runTask(Void... params) {
                try {
                    List<DBMyTweet> messageBoxs = db.findAllBySql(DBMyTweet.class,
                            String.format("SELECT * " +
                                            "FROM (SELECT * FROM " + TableInfo.get(DBMyTweet.class).getTableName() + " " +
                                            "WHERE ownedMemberId='%s' " +
                                            "ORDER BY time desc) limit %d,%d"
                                    , currMemberId, (page - 1) * pageSize, pageSize
                            ));
                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        Gson gson = new Gson();
                        for (DBMyTweet entity : messageBoxs) {
                            deserializeTweetFields(gson, entity);
                        }
                        return messageBoxs;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(List<DBMyTweet> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Deletes my-tweet rows by tweet id, compared without quotes; an empty id deletes nothing.
     */
    public void deleteMyTweet(final String tweetId, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... voids) {
                if (!StringUtils.isEmpty(tweetId)) {
                    db.deleteByWhere(DBMyTweet.class, "tweet_id=" + tweetId);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Calls back only when at least one stored tweet has this uid. No match, an empty uid or an
     * error produces no callback at all, so callers should not rely on one arriving.
     */
    public void checkNearbyTweetExists(final String uid, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... voids) {
                if (!StringUtils.isEmpty(uid)) {
                    String sql = "uid='" + escapeSql(uid) + "'";
                    List<Tweet> list = db.findAllByWhere(Tweet.class, sql);
                    Logger.debug("list ===是否在附近新鲜事列表中====>>>>>> " + list);
                    if (list != null && list.size() > 0) {
                        return list;
                    }

                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result != null && saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Deletes the box stored under the member id; an empty id leads only to the callback.
     */
    public void deleteMsgBox(final String memberId, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... voids) {
                if (!StringUtils.isEmpty(memberId)) {
                    db.deleteById(MsgBox.class, memberId);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Saves the promotions in order. Only the first non-null one also refreshes the promotions
     * entry in the box list, because index is incremented only for non-null items.
     */
    public void savePromotions(final List<Promotion> promotionList, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Void runTask(Void... params) {
                if (promotionList != null) {
                    int index = 0;
                    for (Promotion promotion : promotionList) {
                        if (promotion != null) {
                            savePromotion(promotion, index == 0);
                            index++;
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Saves the promotion and, when asked, writes a read box with itemType 7 and uid 7 owned by
     * the current member, taking its time from the promotion, then posts a refresh. The uid is
     * fixed at 7, so every call targets the same box uid.
     */
    private void savePromotion(Promotion entity, boolean resetMsgBoxTime) {
        db.saveOrUpdate(entity, entity.getId(), Promotion.class);
        if (resetMsgBoxTime) {
            MsgBox msgBox = new MsgBox();
            msgBox.setItemType(7);
            msgBox.setUid(String.valueOf(7));
            msgBox.setTime(entity.getTime());
            msgBox.setIsRead(1);
            String currMemberId = getCurrentMemberId();
            msgBox.setOwnedUid(currMemberId);
            db.saveOrUpdate(msgBox, msgBox.getUid(), MsgBox.class);

            EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
        }
    }

    /**
     * Pages promotions newest first. The result is passed on as returned, without turning an empty
     * list into null; a failure gives null.
     */
    public void getPromotionPage(final int page, final int pageSize, final DataCallback<List<Promotion>> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<Promotion>) result);
            }

            protected List<Promotion> runTask(Void... params) {
                List<Promotion> messageBoxs = null;
                try {
                    messageBoxs = db.findAllBySql(Promotion.class,
                            String.format("SELECT * FROM (SELECT * FROM "
                                            + TableInfo.get(Promotion.class).getTableName()
                                            + " ORDER BY time desc)" +
                                            " limit %d,%d", (page - 1) * pageSize, pageSize
                            ));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return messageBoxs;
            }

            protected void deliverResult(List<Promotion> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Deletes the FemaleMsgBox row stored under the uid; an empty uid does nothing.
     */
    public void deleteFemaleMsgBox(final String uid, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... voids) {
                if (!StringUtils.isEmpty(uid)) {
                    db.deleteById(FemaleMsgBox.class, uid);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }


    /**
     * Counts the current member's boxes with isPerfect=1.
     */
    public void getPerfectCount(final DataCallback<Integer> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Integer) result);
            }

            protected Integer runTask(Void... params) {
                return countMsgBox("isPerfect=1");
            }

            protected void deliverResult(Integer result) {
                if (dataCallback != null)
                    dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Pages those boxes with no ORDER BY, so rows come in whatever order SQLite returns them.
     * Empty pages give null.
     */
    public void getPerfectMsgBoxPage(final int page, final int pageSize,
                                     final DataCallback<List<MsgBox>> dataCallback) {
        final String currMemberId = getCurrentMemberId();
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((List<MsgBox>) result);
            }

            protected List<MsgBox> runTask(Void... params) {
                try {
                    List<MsgBox> messageBoxs = db.findAllBySql(MsgBox.class,
                            String.format("SELECT * "
                                            + "FROM (SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName() + " "
                                            + "WHERE isPerfect=1 " +
                                            "and ownedUid='%s' " +
                                            ") "
                                            + "limit %d,%d", currMemberId, (page - 1) * pageSize, pageSize
                            ));
                    if (messageBoxs != null && messageBoxs.size() > 0) {
                        Gson gson = new Gson();
                        for (MsgBox entityObj : messageBoxs) {
                            String userJson = entityObj.getUserJson();
                            if (!StringUtils.isEmpty(userJson)) {
                                UserBase u = gson.fromJson(userJson, UserBase.class);
                                entityObj.setUserBase(u);
                            }
                        }
                        return messageBoxs;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void deliverResult(List<MsgBox> result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Sets isPerfect to 1 on a plain thread, with the same single 2-second retry for a box not yet
     * saved, and posts RefreshMsgBoxEvent(true).
     */
    public void setPerfectState(final String memberId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MsgBox msgBox = db.findById(memberId, MsgBox.class);
                if (Logger.enabled)
                    Logger.verbose("更新数据库消息状态setPerfectState " + msgBox + ", memberId " + memberId);
                if (msgBox == null) {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    msgBox = db.findById(memberId, MsgBox.class);
                }
                if (msgBox != null) {
                    msgBox.setIsPerfect(1);

                    db.update(msgBox);
                    EventBusHelper.getInstance().post(new RefreshMsgBoxEvent(true));
                }
            }
        }).start();

    }

    /**
     * Delivers true only when the box exists and has isPerfect equal to 1; any failure gives
     * false.
     */
    public void isPerfectState(final String memberId, final DataCallback<Boolean> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {

            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Boolean) result);
            }

            protected Boolean runTask(Void... params) {
                try {
                    MsgBox msgBox = db.findById(memberId, MsgBox.class);
                    if (Logger.enabled)
                        Logger.verbose("查看用户合拍状态setPerfectState " + msgBox + ", memberId " + memberId);
                    if (msgBox != null && msgBox.getIsPerfect() == 1)
                        return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            protected void deliverResult(Boolean result) {
                dataCallback.callBack(result);
            }
        }.execute(new Void[0]);
    }

    /**
     * Clears isPerfect on the box without posting a refresh; the callback fires even when no box
     * was found.
     */
    public void clearPerfectState(final String memberId, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {

            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... params) {
                if (!StringUtils.isEmpty(memberId)) {
                    MsgBox msgBox = db.findById(memberId, MsgBox.class);
                    if (msgBox != null) {
                        msgBox.setIsPerfect(0);
                        db.update(msgBox);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();

    }

    /**
     * Receives the count from the helpers that queryUnreadCountByType selects.
     */
    public interface FilterCallback {
        void onFilterOk(int result);
    }

    /**
     * Generic result callback. Many methods here call it without a null check, while the counting
     * methods check first.
     */
    public interface DataCallback<T> {
        void callBack(T result);
    }

    /**
     * Signals that a write task finished. It carries no success flag, because failures are printed
     * rather than reported.
     */
    public interface SaveCallback {
        void onSaveOk();
    }

    /**
     * Reports whether a Circle with this id is stored; the callback is checked for null.
     */
    public void checkCircleExists(final String id, final DataCallback<Boolean> dataCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                deliverResult((Boolean) result);
            }

            protected Boolean runTask(Void... params) {
                Circle circle = db.findById(id, Circle.class);
                return circle != null ? true : false;
            }

            protected void deliverResult(Boolean result) {
                if (null != dataCallback) {
                    dataCallback.callBack(result);
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Saves the circle under its id; a null circle only triggers the callback.
     */
    public void saveCircle(final Circle circle, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... voids) {
                if (circle != null) {
                    db.saveOrUpdate(circle, circle.getId(), Circle.class);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }

    /**
     * Deletes the circle by id; an empty id deletes nothing.
     */
    public void deleteCircle(final String id, final SaveCallback saveCallback) {
        new AsyncTaskBase<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                return runTask((Void[]) params);
            }

            protected Object runTask(Void... voids) {
                if (!StringUtils.isEmpty(id)) {
                    db.deleteById(Circle.class, id);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (saveCallback != null)
                    saveCallback.onSaveOk();
            }
        }.execute();
    }
}
