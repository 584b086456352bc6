package com.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.app.YYApplication;
import com.app.constants.ConfigConstants;
import com.app.event.EventUnlock;
import com.app.event.EventUpdateDBTweet;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.RefreshMsgBoxTweetEvent;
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
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.YYPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.core.AsyncTask;
import com.yy.util.LogUtils;
import com.yy.util.date.DateUtils;
import com.yy.util.db.FinalDb;
import com.yy.util.db.sqlite.DbModel;
import com.yy.util.db.table.TableInfo;
import com.yy.util.file.FileConstants;
import com.yy.util.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Single gateway to the local database. Callers should go through getInstance rather than the
 * public constructor, because every construction reassigns the static db handle that all methods
 * use.
 */
public class RenmeVoDb {

	/**
	 * Created lazily by either getInstance overload and set back to null by clearDbInstance. Both
	 * getters are synchronized on the class, so two threads calling them at once cannot build two
	 * instances.
	 */
	private static RenmeVoDb instance;
	/**
	 * Static so that all anonymous tasks share one handle. The constructor replaces it each time
	 * it runs, and clearDbInstance does not clear it, so it keeps pointing at the old user's file
	 * until the next instance is built.
	 */
	private static FinalDb db;
	/**
	 * Database name without the .db suffix, built as the package name plus the user id.
	 * clearDbInstance passes it to clearDaoMap and then nulls it.
	 */
	private String dbName = "";
	/**
	 * Schema version handed to FinalDb. When it is higher than the version stored in the file,
	 * dbUpdateListener.onUpgrade runs, and that drops every table instead of migrating, so the
	 * user's cached data is lost on the next open.
	 */
	private int version = 50026032;
	// 缓存tweetLIst中uid，避免重复查询数据库的耗时
	private ArrayList<String> listTweetUid = null;

	// 单例
	public static synchronized RenmeVoDb getInstance(Context context) {
		// The Context given here matters only on the first call. Later calls return the existing
		// instance even when they pass a different Context.
		if (instance == null) {
			instance = new RenmeVoDb(context);
		}
		return instance;
	}

	/**
	 * Uses the YYApplication instance as the Context, so code without a Context of its own can
	 * call it. It shares the same instance and the same class lock as the overload above.
	 */
	public static synchronized RenmeVoDb getInstance() {
		if (instance == null) {
			instance = new RenmeVoDb(YYApplication.getInstance());
		}
		return instance;
	}

	/**
	 * Used when the logged-in user changes. Calling getInstance first makes sure instance is
	 * non-null, creating one if needed. clearDaoMap receives the old name, and nulling instance
	 * makes the next getInstance open the file named after the then-current user id. Any exception
	 * is printed and swallowed.
	 */
	public static void clearDbInstance() {
		try {
			RenmeVoDb yydDb = getInstance();
			db.clearDaoMap(instance.dbName);
			yydDb.dbName = null;
			instance = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resolves the file name in three steps. It uses the user id from YYPreferences; only when
	 * that id is empty, the id of the application's current User; and finally
	 * ConfigConstants.umsAppName if the name is still empty. Example: package com.example.app with
	 * stored id 1001 gives com.example.app1001.db, so each account gets its own file.
	 */
	public RenmeVoDb(Context context) {
		String uid = YYPreferences.getInstance().getUserId();
		dbName = createDbName(context, uid);
		if (LogUtils.DEBUG) {
			LogUtils.v("数据库名称：getCurrentMemberId  " + dbName);
		}
		YYApplication application = YYApplication.getInstance();
		if (application != null) {
			User upuser = application.getCurrentUser();
			// The User fallback runs only when the preference id is empty, so a stored preference
			// id always wins over the in-memory user.
			if (upuser != null && !StringUtils.isEmpty(upuser.getId()) && StringUtils.isEmpty(uid)) {
				dbName = createDbName(context, upuser.getId());
				if (LogUtils.DEBUG) {
					LogUtils.v("数据库名称：getCurrentMember id  " + dbName);
				}
			}
		}
		if (StringUtils.isEmpty(dbName)) {
			dbName = ConfigConstants.umsAppName;
		}

		// The file goes to external storage under FileConstants.RESOURCE_DIRECTORY when the config
		// flag asks for it or internal memory is reported full. Otherwise FinalDb uses its default
		// location. The boolean argument differs between the two branches: true for external
		// storage, LogUtils.DEBUG for internal.
		if (ConfigConstants.IS_DB_TO_SDCARD || Tools.isInternalMemoryFull(context, false)) {
			db = FinalDb.create(context, Environment.getExternalStorageDirectory().getPath() + FileConstants.RESOURCE_DIRECTORY, dbName + ".db", true, version,
					dbUpdateListener);
		} else {
			db = FinalDb.create(context, dbName + ".db", LogUtils.DEBUG, version, dbUpdateListener);
		}
		if (LogUtils.DEBUG) {
			LogUtils.d("isInternalMemoryFull RenmeVoDb db path " + db.getPath());
		}
	}

	/**
	 * Plain concatenation with no separator, so a null id yields the package name followed by the
	 * text null.
	 */
	private String createDbName(Context context, String id) {
		return context.getPackageName() + id;
	}

	/**
	 * Doubles each single quote so that values can sit inside the quoted literals the queries
	 * build with String.format. Example: O'Neil becomes O''Neil. String.valueOf turns null into
	 * the text null instead of throwing.
	 */
	private static String escapeSql(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Upgrade policy for version changes: there is no migration, and every user table is dropped.
	 */
	private FinalDb.DbUpdateListener dbUpdateListener = new FinalDb.DbUpdateListener() {

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// The SQLiteDatabase parameter shadows the static FinalDb field, so the lookups and
			// drops below act on the database being upgraded.
			Cursor cursor = null;
			if (LogUtils.DEBUG) {
				LogUtils.e("onUpgrade oldVersion " + oldVersion + ", newVersion " + newVersion);
			}
			try {
				if (db != null) {
					// sqlite_sequence is excluded because SQLite manages that internal table and
					// refuses to drop it. Every other table listed in sqlite_master is dropped.
					cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'", null);
				}
				if (cursor != null) {
					while (cursor.moveToNext()) {
						if (db != null) {
							// Each listed table is dropped as its own statement inside the loop.
							// An exception jumps to the catch, and any tables not yet reached stay
							// in place.
							db.execSQL("DROP TABLE " + cursor.getString(0));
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

	// 获取当前用户id
	public String getCurrentUserId() {
		// Read fresh on every call rather than cached, so queries follow a login change even
		// before clearDbInstance rebuilds the instance.
		return YYPreferences.getInstance().getUserId();
	}

	// 保存留言箱
	public void saveMessageBoxAsync(final List<MsgBox> listMessageBox) {
		// Fire-and-forget form: no listener and no tweet sync.
		saveMessageBoxAsync(listMessageBox, null);
	}

	public void saveMessageBoxAsync(final List<MsgBox> listMessageBox, final ISaveOkListener listener) {
		// 是异步执行
		saveMessageBoxAsync(listMessageBox, false, listener);
	}

	/**
	 * Runs saveMessageBox on a background task and then calls the listener, which may be null.
	 * isSyncTweet is passed through and decides whether matching Tweet rows receive the new user
	 * JSON.
	 */
	public void saveMessageBoxAsync(final List<MsgBox> listMessageBox, final boolean isSyncTweet, final ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				saveMessageBox(listMessageBox, isSyncTweet);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	public void saveMessageBox(List<MsgBox> listMessageBox) {
		saveMessageBox(listMessageBox, false);
	}

	/**
	 * Runs on the caller's thread. Each box is skipped if it is null or has no UserBase, and
	 * dropped if its ownedUid is not the logged-in id. Otherwise its time is normalised to
	 * yyyy-MM-dd HH:mm (now when empty), the sender id is copied into uid, the UserBase is stored
	 * as JSON, and the box is upserted with uid as key. A non-empty list sets the init flag, and
	 * EventUpdateDBTweet is posted once if any tweet was touched.
	 */
	public void saveMessageBox(List<MsgBox> listMessageBox, boolean isSyncTweet) {
		String currentUid = getCurrentUserId();
		boolean isUpdateTweet = false;
		for (MsgBox messageBox : listMessageBox) {
			if (messageBox != null) {
				UserBase member = messageBox.getUserBase();
				if (member != null) {
					// The ownership guard keeps another account's boxes out of this user's
					// ownedUid queries. currentUid is read once, before the loop.
					if (!currentUid.equals(messageBox.getOwnedUid())) {
						if (LogUtils.DEBUG) {
							LogUtils.w("saveMessageBox 消息OwnedUid=" + messageBox.getOwnedUid() + ",不是属于当前登录用户currentUid=" + currentUid);
						}
						continue;
					}
					String uid = member.getId();
					// An unread box from sender id 1 posts an UpdateNewMsgCountEvent with the
					// arguments 4000, 1 and true before it is saved. Boxes coming back through
					// filterMsg already have isRead set to 1, so they never post it.
					if ("1".equals(uid) && messageBox.getIsRead() == 0) {
						if (LogUtils.DEBUG) {
							LogUtils.d("收到管理员通知:" + messageBox.getMsg() + ", name " + member.getNickName());
						}
						EventBusHelper.getDefault().post(new UpdateNewMsgCountEvent(4000, 1, true));
					}

					// Normalising to one fixed pattern keeps the textual comparison in
					// deleteByTime and the time-ordered queries consistent across rows.
					String time = messageBox.getTime();
					if (StringUtils.isEmpty(time)) {
						// 没有时间则使用当前时间
						time = DateUtils.getNowDateFormat("yyyy-MM-dd HH:mm");
					} else {
						time = DateUtils.getDateFormat(time, "yyyy-MM-dd HH:mm");
					}
					messageBox.setTime(time);
					messageBox.setUid(uid);
					try {
						Gson gson = new Gson();
						// TypeToken<Object> serves as the declared type, so Gson serialises the
						// member through its runtime class.
						String userJson = gson.toJson(member, new TypeToken<Object>() {
						}.getType());
						messageBox.setUserJson(userJson);
						// With isSyncTweet, every stored Tweet by this sender that has a non-null
						// qaQuestionJson receives the fresh user JSON, so those tweets show the
						// same profile as the box.
						if (isSyncTweet) {
							List<Tweet> listT = db.findAllByWhere(Tweet.class, String.format("uid = '%s' and qaQuestionJson not NULL", escapeSql(uid)));
							if (listT != null && listT.size() > 0) {
								for (Tweet t : listT) {
									if (LogUtils.DEBUG) {
										LogUtils.d("tweetObjToJson saveMessageBox更新相同uid " + t.getUid() + "，new uid：" + uid + ", tweet id " + t.getId());
									}
									t.setUserJson(userJson);
									if (LogUtils.DEBUG) {
										LogUtils.v("tweetObjToJson saveMessageBox userJson " + t.getUserJson());
									}
									db.update(t);
									if (!isUpdateTweet) {
										isUpdateTweet = true;
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Reached even when the try block failed, so the box is stored anyway,
					// possibly with an older userJson. The sender uid is the key given to
					// saveOrUpdate, and other methods find boxes with findById(uid).
					db.saveOrUpdate(messageBox, uid, MsgBox.class);
				}
			}
		}

		// Tests the raw list size, so a list whose entries were all skipped by the guards still
		// marks the box as initialised. setInitMsgBox writes on its own thread.
		if (listMessageBox.size() > 0 && !isInitMsgBox()) {
			setInitMsgBox(true);
		}
		// Posted once after the loop rather than once per tweet, so listeners refresh a single
		// time.
		if (isUpdateTweet) {
			EventBusHelper.getDefault().post(new EventUpdateDBTweet());
		}
	}

	/**
	 * Builds a display Message from a box. Text content gives msgType 1; otherwise an audio URL
	 * gives msgType 2; a box with neither returns null. The time is reformatted to yyyy-MM-dd
	 * HH:mm, and uid comes from the box's UserBase when there is one.
	 */
	public static Message msgBoxConvertMessage(MsgBox messageBox) {

		Message message = null;
		if (messageBox != null) {
			message = new Message();
			message.setContent(messageBox.getMsg());

			message.setAudioTime(messageBox.getAudioTime());
			message.setAudioUrl(messageBox.getAudioUrl());
			String timeFormat = DateUtils.getDateFormat(messageBox.getTime(), "yyyy-MM-dd HH:mm");
			message.setCreateDate(timeFormat);
			UserBase memberBase = messageBox.getUserBase();
			if (memberBase != null) {
				message.setUid(memberBase.getId());
			}
			if (StringUtils.isEmpty(message.getContent())) {
				if (StringUtils.isEmpty(message.getAudioUrl())) {
					message = null;
				} else {
					message.setMsgType(2);
				}
			} else {
				message.setMsgType(1);
			}

		}
		return message;
	}

	// 清除数据库中本地txt历史消息
	public void clearLoaclMessage() {
		// Deletes only rows flagged isLocationText=1. Errors are logged, and nothing is reported
		// back.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					db.deleteByWhere(Message.class, "isLocationText=1");
				} catch (Exception e) {
					LogUtils.e(e);
				}
				return null;
			}

			protected void onPostExecute(Void result) {

			}
		}.execute();
	}

	/**
	 * Turns the five nested objects of a Message into their JSON columns before a write. Each has
	 * its own try, so one failed conversion leaves the others intact. A null nested object leaves
	 * whatever JSON the message already carried.
	 */
	private void messageObjToJson(Message message) {
		TweetMsg tweetMsg = message.getTweetMsg();
		if (tweetMsg != null) {
			try {
				Gson gson = new Gson();
				String tweetMsgJson = gson.toJson(tweetMsg, new TypeToken<Object>() {
				}.getType());
				message.setTweetMsgJson(tweetMsgJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		QaQuestion qaQuestion = message.getQaQuestion();
		if (qaQuestion != null) {
			try {
				Gson gson = new Gson();
				String qaQuestionJson = gson.toJson(qaQuestion, new TypeToken<Object>() {
				}.getType());
				message.setQaQuestionJson(qaQuestionJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		HaveAnswer haveAnswer = message.getHaveAnswer();
		if (haveAnswer != null) {
			try {
				Gson gson = new Gson();
				String haveAnswerJson = gson.toJson(haveAnswer, new TypeToken<Object>() {
				}.getType());
				message.setHaveAnswerJson(haveAnswerJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		ArrayList<String> listReply = message.getListReply();
		if (listReply != null) {
			try {
				Gson gson = new Gson();
				String listReplyJson = gson.toJson(listReply, new TypeToken<Object>() {
				}.getType());
				message.setListReplyJson(listReplyJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		DynamicMsg dynamicMsg = message.getDynamicMsg();
		if (dynamicMsg != null) {
			try {
				Gson gson = new Gson();
				String dynamicMsgJson = gson.toJson(dynamicMsg, new TypeToken<Object>() {
				}.getType());
				message.setDynamicMsgJson(dynamicMsgJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reverse of messageObjToJson, run after each read. It has no try, so a malformed column
	 * throws to the caller; getUserMsgList then returns null for the whole page. Empty columns are
	 * skipped, which is how the empty string written by clearListReply removes the reply list.
	 */
	private void messageJsonToObj(Gson gson, Message message) {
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
			// Parsed with a List<String> token and assigned to an ArrayList. This works because
			// Gson builds an ArrayList for a List target.
			ArrayList<String> listReply = gson.fromJson(listReplyJson, new TypeToken<List<String>>() {
			}.getType());
			message.setListReply(listReply);
		}
		String dynamicMsgJson = message.getDynamicMsgJson();
		if (!StringUtils.isEmpty(dynamicMsgJson)) {
			DynamicMsg dynamicMsg = gson.fromJson(dynamicMsgJson, DynamicMsg.class);
			message.setDynamicMsg(dynamicMsg);
		}
	}

	/**
	 * Blanks listReplyJson for one msg_id on a raw thread, with no callback. Since
	 * messageJsonToObj skips empty columns, later reads return the message without a reply list.
	 */
	public void clearListReply(final String msgId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (LogUtils.DEBUG) {
					LogUtils.e("清除推荐快捷回复选项clearListReply ：" + msgId);
				}
				db.updateExecSQL(String.format("UPDATE %s set listReplyJson='' WHERE msg_id='%s'", TableInfo.get(Message.class).getTableName(), escapeSql(msgId)));
			}
		}).start();
	}

	// 保持私信
	public void saveMessage(Message message) {
		// 是异步执行
		saveMessage(message, null);
	}

	/**
	 * Saves a copy so that the caller's object keeps its own JSON fields and send state. If clone
	 * throws or returns null, the original is used and is changed. sendType is forced to 2 before
	 * the upsert, which is keyed by the message's uid.
	 */
	public void saveMessage(final Message message, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (message != null) {
					Message tempMsg = null;
					try {
						tempMsg = message.clone();
					} catch (Exception e) {
						tempMsg = message;
					}
					if (tempMsg == null) {
						tempMsg = message;
					}
					messageObjToJson(tempMsg);
					tempMsg.setSendType(2); // 发送成功
					db.saveOrUpdate(tempMsg, tempMsg.getUid(), Message.class);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	// 保持私信
	public void saveMsg(final UserBase member, final String lastMsgId, final ArrayList<Message> listMessage, final ISaveOkListener listener) {
		// A null member skips all work and calls the listener at once on the caller's thread. A
		// null or empty list still runs the task and calls back afterwards.
		if (member == null) {
			if (listener != null) {
				listener.onSaveOk();
			}
		} else {
			new AsyncTask<Void, Void, Object>() {
				@Override
				protected Void doInBackground(Void... params) {
					if (listMessage != null && listMessage.size() > 0) {
						String memberId = member.getId();
						// The last message id is stored per member under lastMsgId_ plus the
						// member id and read back by getLastMsgId. saveConfig writes it on yet
						// another thread.
						if (!StringUtils.isEmpty(lastMsgId)) {
							saveConfig(KEY_LAST_MSGID + memberId, lastMsgId);
						}
						for (Message message : listMessage) {
							if (message != null) {
								// Unlike saveMessage, this changes the caller's messages in place
								// and leaves sendType as it was.
								message.setUid(memberId);
								messageObjToJson(message);
								db.saveOrUpdate(message, memberId, Message.class);
							}
						}
					}
					return null;
				}

				@Override
				protected void onPostExecute(Object result) {
					if (listener != null) {
						listener.onSaveOk();
					}
				}
			}.execute();
		}
	}

	/**
	 * index is 1-based. The inner query takes a page counting back from the newest message, and
	 * the outer query re-sorts that page oldest first. Example: index 2 with size 20 gives limit
	 * 20,20, the 21st to 40th newest messages, returned in ascending time. Local text rows are
	 * excluded. The listener is called without a null check.
	 */
	public void getUserMsgList(final String memberId, final int index, final int size, final IGetDBCallBack<List<Message>> listener) {
		new AsyncTask<Void, Void, List<Message>>() {
			@Override
			protected List<Message> doInBackground(Void... params) {
				List<Message> list = null;
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(Message.class).getTableName()
							+ " WHERE uid='%s' and isLocationText!=1 ORDER BY createDate desc limit %d,%d) ORDER BY createDate", escapeSql(memberId), (index - 1)
							* size, size);
					list = db.findAllBySql(Message.class, sql);
					if (LogUtils.DEBUG) {
						LogUtils.e("getUserMsgList获取会员：" + memberId + "的聊天记录list size " + (list != null ? list.size() : 0));
					}
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (Message msg : list) {
							messageJsonToObj(gson, msg);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					list = null;
				}
				return list;
			}

			@Override
			protected void onPostExecute(List<Message> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Despite the name, it deletes every Message row whose uid matches, whatever its kind.
	 */
	public void clearQAMessage(final String memberId, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				String strWhere = String.format("uid='%s'", escapeSql(memberId));
				db.deleteByWhere(Message.class, strWhere);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * 设置消息发送状态
	 * 
	 * @param msgId
	 */
	public void setMsgSendType(final String msgId, final int sendType) {
		// Looks the message up by id. If it is missing, it waits two seconds once and retries,
		// which gives an async save such as saveMessage time to insert the row. A second miss
		// drops the update silently.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = db.findById(msgId, Message.class);
				if (LogUtils.DEBUG) {
					LogUtils.e("更新数据库消息发送状态setSendType " + message + ", msgId " + msgId + ", sendType " + sendType);
				}
				if (message == null) {
					try {
						Thread.sleep(2 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					message = db.findById(msgId, Message.class);
				}
				if (message != null) {
					message.setSendType(sendType);
					db.update(message);
				}
			}
		}).start();
	}

	/**
	 * This and the counters below only supply a where fragment; getMsgBoxTotalCount adds the
	 * ownedUid filter for the logged-in user.
	 */
	public void getSayHelloMsgUnreadCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("isRead=0 and type=2");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	public void getNewthingMsgUnreadCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				if (LogUtils.DEBUG) {
					LogUtils.d("lettMsg", "getNewthingMsgUnreadCount result ");
				}
				return getMsgBoxTotalCount("isRead=0 and type=5");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	public void getQAMsgUnreadCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				if (LogUtils.DEBUG) {
					LogUtils.d("lettMsg", "getNewthingMsgUnreadCount result ");
				}
				return getMsgBoxTotalCount("isRead=0 and type=6");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	/**
	 * Counts unread boxes flagged noHeadImg=1, across all types.
	 */
	public void getNotImgMsgUnreadCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("noHeadImg=1 and isRead=0");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	/**
	 * The diffProvinces, noConformAge and noVerifyIdentity counters follow the same pattern: each
	 * flag column is compared to 1 together with isRead=0.
	 */
	public void getDiffProvincesMsgUnreadCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("diffProvinces=1 and isRead=0");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	public void getNoConformAgeMsgUnreadCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("noConformAge=1 and isRead=0");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	public void getNoVerifyIdentityMsgUnreadCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("noVerifyIdentity=1 and isRead=0");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	/**
	 * Counts read and unread rows alike. The two counters after it do the same for types 5 and 6,
	 * where String.valueOf on a literal returns the same text.
	 */
	public void getAllSayHelloMsgCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("type=2");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	public void getAllNewThingMsgCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount(String.valueOf("type=5"));
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	public void getAllQAMsgCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount(String.valueOf("type=6"));
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	/**
	 * Counts every unread type other than 2, including types 3, 5 and 6.
	 */
	public void getOrdinaryMsgUnreadCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("isRead=0 and type!=2");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	/**
	 * Excludes types 3, 5 and 6 but keeps type 2; getGirlOrdinaryMsgCount also excludes type 2.
	 * getAllUnreadMsgBoxCount chooses between these two filters.
	 */
	public void getBoyOrdinaryMsgCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("type!=5 and type!=6 and type!=3");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	public void getGirlOrdinaryMsgCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("type!=2 and type!=5 and type!=6 and type!=3");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	public void getAllUnreadMsgBoxCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				String where = "";
				// Gender 0 gets the wider filter that keeps type 2, and any other gender value
				// also drops type 2. Example: gender 0 yields isRead=0 and type!=5 and type!=6 and
				// type!=3. The listener is called without a null check.
				if (YYPreferences.getInstance().getGender() == 0) {
					where = " and type!=5 and type!=6 and type!=3";
				} else {
					where = " and type!=2 and type!=5 and type!=6 and type!=3";
				}
				// 统计未读消息数目，按性别排除不同的消息类型
				return getMsgBoxTotalCount("isRead=0" + where);
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.callBack(result);
			}
		}.execute();
	}

	public void getGirlUnreadMsgCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				// 所有未读消息数目，除去打招呼，新鲜事，问答和管理员之外
				return getMsgBoxTotalCount("type!=2 and type!=5 and type!=6 and type!=3 and isRead=0");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	/**
	 * Counts read boxes excluding types 3, 5 and 6; type 2 is not excluded here.
	 */
	public void getGirlReadMsgCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount("type!=5 and type!=6 and type!=3 and isRead=1");
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	/**
	 * Shared counter. The where fragment is appended as raw SQL after the ownedUid filter, so it
	 * must be valid on the MsgBox table. Example: isRead=0 and type=2 becomes select count(*) from
	 * the box table where ownedUid='id' and isRead=0 and type=2. Any exception or missing row
	 * yields 0.
	 */
	private int getMsgBoxTotalCount(String where) {
		int count = 0;
		try {
			String currentUid = getCurrentUserId();
			DbModel dbm = db.findDbModelBySQL(String.format("select count(*) from " + TableInfo.get(MsgBox.class).getTableName() + " where ownedUid='%s'"
					+ " and %s", escapeSql(currentUid), where));
			if (dbm != null) {
				count = dbm.getInt("count(*)");
			}
		} catch (Exception e) {
		}
		return count;
	}

	/**
	 * Thin wrappers over getFindTypeByMsgList for types 2, 5 and 6.
	 */
	public void getAllSayHelloMsgList(final int index, final int size, IGetDBCallBack<List<MsgBox>> listener) {
		getFindTypeByMsgList(index, size, 2, listener);
	}

	public void getNewthingMsgList(final int index, final int size, IGetDBCallBack<List<MsgBox>> listener) {
		getFindTypeByMsgList(index, size, 5, listener);
	}

	public void getQAMsgList(final int index, final int size, IGetDBCallBack<List<MsgBox>> listener) {
		getFindTypeByMsgList(index, size, 6, listener);
	}

	/**
	 * currentUid is captured on the calling thread before the task starts, so the page belongs to
	 * whoever was logged in at call time. Rows sort pinned first (isTop=1 evaluates to 1 or 0),
	 * then by newest time. The outer limit takes the page at offset (index-1)*size. An empty page
	 * returns null rather than an empty list.
	 */
	private void getFindTypeByMsgList(final int index, final int size, final int type, final IGetDBCallBack<List<MsgBox>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBox>>() {
			@Override
			protected List<MsgBox> doInBackground(Void... params) {
				try {
					String sql = String
							.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName() + " WHERE type='%s' and ownedUid='%s'"
									+ " ORDER BY isTop=1 desc, time desc) limit %d,%d", type, escapeSql(currentUid), (index - 1) * size, size);
					List<MsgBox> list = db.findAllBySql(MsgBox.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBox> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Returns the sender ids of unread type-6 boxes, taken from each row's stored userJson. Rows
	 * without JSON are skipped, and null comes back when no rows match.
	 */
	public void getUnreadQAMsgList(final IGetDBCallBack<List<String>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<String>>() {
			@Override
			protected List<String> doInBackground(Void... params) {
				try {
					List<MsgBox> list = db.findAllByWhere(MsgBox.class,
							String.format("type='%s' and ownedUid='%s' and isRead=0 ", 6, escapeSql(currentUid)));

					if (list != null && list.size() > 0) {
						ArrayList<String> list2 = new ArrayList<String>();
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								if (member != null) {
									list2.add(member.getId());
								}
							}
						}
						return list2;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<String> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Collects the box id and sender id of every type-6 box of the current owner whose stored user
	 * has isLock equal to 1. Rows without userJson are skipped.
	 */
	public void getUnLockQAMsgBoxList(final IGetDBCallBack<List<MsgBoxId>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBoxId>>() {
			@Override
			protected List<MsgBoxId> doInBackground(Void... params) {
				try {
					List<MsgBox> list = db.findAllByWhere(MsgBox.class, String.format("type='%s' and ownedUid='%s'", 6, escapeSql(currentUid)));

					if (list != null && list.size() > 0) {
						ArrayList<MsgBoxId> list2 = new ArrayList<MsgBoxId>();
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								if (member.getIsLock() == 1) {
									MsgBoxId msgBoxId = new MsgBoxId();
									msgBoxId.setMsgBoxId(msgbox.getId());
									msgBoxId.setUid(member.getId());
									list2.add(msgBoxId);
								}
							}
						}
						return list2;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBoxId> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Marks every unread type-6 row read in one UPDATE. The statement has no ownedUid condition,
	 * so it applies to all owners in the file.
	 */
	public void setAllQAMsgRead(final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				db.updateExecSQL(String.format("UPDATE %s set isRead=1 WHERE type=6 and isRead=0", TableInfo.get(MsgBox.class).getTableName()));
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Deletes every type-6 box with no ownedUid condition, then calls the listener.
	 */
	public void deleteAllQAMsg(final ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				db.deleteByWhere(MsgBox.class, "type=6");
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Same as getUnreadQAMsgList but for type 2. It also attaches the parsed UserBase to each box,
	 * though only the ids are returned.
	 */
	public void getUnreadSayHelloMsgList(final IGetDBCallBack<List<String>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<String>>() {
			@Override
			protected List<String> doInBackground(Void... params) {
				try {
					List<MsgBox> list = db.findAllByWhere(MsgBox.class,
							String.format("type='%s' and ownedUid='%s' and isRead=0 ", 2, escapeSql(currentUid)));

					if (list != null && list.size() > 0) {
						ArrayList<String> list2 = new ArrayList<String>();
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
								if (member != null) {
									list2.add(member.getId());
								}
							}
						}
						return list2;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<String> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Type-2 counterpart of setAllQAMsgRead, also with no owner condition.
	 */
	public void setAllSayHelloMsgRead(final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				db.updateExecSQL(String.format("UPDATE %s set isRead=1 WHERE type=2 and isRead=0", TableInfo.get(MsgBox.class).getTableName()));
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Rows sort pinned first, then recommended (isRecommd=1), then by descending id. Types 3, 5
	 * and 6 are left out.
	 */
	public void getBoyAllOrdinaryMsgList(final int index, final int size, IGetDBCallBack<List<MsgBox>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBox>>() {
			@Override
			protected List<MsgBox> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName()
							+ " WHERE type!=5 and type!=6 and type!=3"
							+ " and ownedUid='%s' ORDER BY isTop=1 desc, isRecommd=1 desc, id desc) limit %d,%d", escapeSql(currentUid), (index - 1) * size, size);
					List<MsgBox> list = db.findAllBySql(MsgBox.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBox> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Same as the boy list, but it also excludes type 2 and leaves isRecommd out of the order.
	 */
	public void getGirlAllOrdinaryMsgList(final int index, final int size, IGetDBCallBack<List<MsgBox>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBox>>() {
			@Override
			protected List<MsgBox> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName()
							+ " WHERE type!=2 and type!=5 and type!=6 and type!=3"
							+ " and ownedUid='%s' ORDER BY isTop=1 desc, id desc) limit %d,%d", escapeSql(currentUid), (index - 1) * size, size);
					List<MsgBox> list = db.findAllBySql(MsgBox.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBox> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Unread-only variant of getGirlAllOrdinaryMsgList, with the same paging.
	 */
	public void getGirlAllUnreadMsgList(final int index, final int size, IGetDBCallBack<List<MsgBox>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBox>>() {
			@Override
			protected List<MsgBox> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName()
							+ " WHERE type!=2 and type!=5 and type!=6 and type!=3"
							+ " and isRead=0 and ownedUid='%s' ORDER BY isTop=1 desc, id desc) limit %d,%d", escapeSql(currentUid), (index - 1)
							* size, size);
					List<MsgBox> list = db.findAllBySql(MsgBox.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBox> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Read-only list. Like getGirlReadMsgCount, its filter leaves type 2 in.
	 */
	public void getGirlAllReadMsgList(final int index, final int size, IGetDBCallBack<List<MsgBox>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBox>>() {
			@Override
			protected List<MsgBox> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName()
							+ " WHERE type!=5 and type!=6 and type!=3"
							+ " and isRead=1 and ownedUid='%s' ORDER BY isTop=1 desc, id desc) limit %d,%d", escapeSql(currentUid), (index - 1) * size, size);
					List<MsgBox> list = db.findAllBySql(MsgBox.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBox> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	// 获取管理员消息
	public void getAdminMsgBox(final IGetDBCallBack<MsgBox> listener) {
		// Returns only the first type-3 box of the current owner, pinned first and then by highest
		// id, with its UserBase rebuilt. Null when there is none.
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, MsgBox>() {
			@Override
			protected MsgBox doInBackground(Void... params) {
				try {
					List<MsgBox> list = db.findAllBySql(MsgBox.class, String.format("SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName()
							+ " WHERE type=3 and ownedUid='%s' ORDER BY isTop=1 desc, id desc ", escapeSql(currentUid)));
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						MsgBox msgbox = list.get(0);
						String userJson = msgbox.getUserJson();
						if (!StringUtils.isEmpty(userJson)) {
							UserBase member = gson.fromJson(userJson, UserBase.class);
							msgbox.setUserBase(member);
						}
						return msgbox;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(MsgBox result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Every box of the current owner, pinned first and then by descending id, paged at offset
	 * (index-1)*size.
	 */
	public void getAllMsgBoxList(final int index, final int size, IGetDBCallBack<List<MsgBox>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBox>>() {
			@Override
			protected List<MsgBox> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName()
							+ " WHERE ownedUid='%s' ORDER BY isTop=1 desc, id desc) limit %d,%d", escapeSql(currentUid), (index - 1) * size, size);
					List<MsgBox> list = db.findAllBySql(MsgBox.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBox> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Public overload of the counter with no extra condition. Unlike the private version it prints
	 * failures, and it still reports 0.
	 */
	public void getMsgBoxTotalCount(final IGetDBCallBack<Integer> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				try {
					DbModel dbm = db.findDbModelBySQL(String.format("select count(*) from " + TableInfo.get(MsgBox.class).getTableName()
							+ " where ownedUid='%s'", escapeSql(currentUid)));
					if (dbm != null) {
						return dbm.getInt("count(*)");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return 0;
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Pages the same way as getAllMsgBoxList but returns only sender ids. A page whose rows all
	 * lack userJson gives an empty list; an empty page gives null.
	 */
	public void getMsgBoxUids(final int index, final int size, IGetDBCallBack<List<String>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<String>>() {
			@Override
			protected List<String> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName()
							+ " WHERE ownedUid='%s' ORDER BY isTop=1 desc, id desc) limit %d,%d", escapeSql(currentUid), (index - 1) * size, size);
					List<MsgBox> list = db.findAllBySql(MsgBox.class, sql);
					ArrayList<String> list2 = new ArrayList<String>();
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								if (member != null) {
									list2.add(member.getId());
								}
							}
						}
						return list2;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<String> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Loads all non-type-3 boxes, unread first and then by newest id, and keeps the first size
	 * rows in Java rather than through a SQL limit. Example: size 5 with 12 rows returns the top
	 * 5. Size 0 returns an empty list, because the check runs before the first add.
	 */
	public void getAroundMsgBoxList(final int size, IGetDBCallBack<List<MsgBox>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBox>>() {
			@Override
			protected List<MsgBox> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName()
							+ " WHERE ownedUid='%s' and type!=3 ORDER BY isRead=0 desc, id desc", escapeSql(currentUid));
					List<MsgBox> list = db.findAllBySql(MsgBox.class, sql);
					if (list != null && list.size() > 0) {
						ArrayList<MsgBox> list2 = new ArrayList<MsgBox>();
						if (LogUtils.DEBUG) {
							LogUtils.d("aroundCount getAroundMsgBoxList " + list.size());
						}
						Gson gson = new Gson();
						int count = 0;
						for (MsgBox msgbox : list) {
							if (count == size) {
								break;
							}
							String userJson = msgbox.getUserJson();
							if (LogUtils.DEBUG) {
								LogUtils.d("aroundCount userJson " + userJson);
							}
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
							}
							list2.add(msgbox);
							count++;
						}
						return list2;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBox> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * On a raw thread, applies the online state and login time of each Online entry to the box
	 * found by its uid. RefreshMsgBoxEvent is posted whenever the list was non-empty, even if no
	 * box matched.
	 */
	public void UpdateMsgBoxOnlieState(final ArrayList<Online> listOnlineState) {
		new Thread(new Runnable() {
			@Override
			public void run() {

				for (Online online : listOnlineState) {
					if (online != null) {
						MsgBox msgBox = db.findById(online.getUid(), MsgBox.class);
						if (msgBox != null) {
							if (LogUtils.DEBUG) {
								LogUtils.v("online", "当前用户： " + msgBox.getUserJson());
								LogUtils.d("online", "当前消息用户在线状态： " + msgBox.getOnlineState() + ", 最新在线状态 ：" + online.getOnlineState());
								LogUtils.e("online", "当前消息用户登录时间： " + msgBox.getLoginTime() + ", 最新登录时间：" + online.getLoginTime());
							}
							msgBox.setOnlineState(online.getOnlineState());
							msgBox.setLoginTime(online.getLoginTime());
							db.update(msgBox);
						}
					}
				}

				if (listOnlineState != null && listOnlineState.size() > 0) {
					EventBusHelper.getDefault().post(new RefreshMsgBoxEvent());
				}
			}
		}).start();
	}

	/**
	 * Returns the sender stored in the box's userJson, or null when the box or its JSON is
	 * missing. The listener is called without a null check.
	 */
	public void getMsgBoxUserBase(final String uid, final IGetDBCallBack<UserBase> listener) {
		new AsyncTask<Void, Void, UserBase>() {
			@Override
			protected UserBase doInBackground(Void... params) {
				try {
					MsgBox msgBox = db.findById(uid, MsgBox.class);
					if (msgBox != null) {
						String userBse = msgBox.getUserJson();
						if (LogUtils.DEBUG) {
							LogUtils.e("online", "根据uid获取UserBase，uid= " + uid + ", userBse ：" + userBse);
						}
						if (!StringUtils.isEmpty(userBse)) {
							Gson gson = new Gson();
							UserBase member = gson.fromJson(userBse, UserBase.class);
							return member;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(UserBase result) {
				listener.callBack(result);
			}
		}.execute();
	}

	// 根据memberId获取msgBoxId
	public void getMsgBoxId(final String uid, final IGetDBCallBack<String> listener) {
		// Returns the id field of the box found by sender uid, or null when no box exists or the
		// lookup fails.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					MsgBox msgBox = db.findById(uid, MsgBox.class);
					if (msgBox != null) {
						return msgBox.getId();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * The filter helpers share one flow: filterMsg marks the matching boxes read, and the number
	 * of boxes it loaded goes to onFilterOk after the task.
	 */
	private void sayHelloMsgFilter(final IFilterOkListener listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				Integer filterCout = null;
				try {
					filterCout = filterMsg("type=2 and isRead=0");
				} catch (Exception e) {
					e.printStackTrace();
				}
				return filterCout;
			}

			@Override
			protected void onPostExecute(Integer filterCout) {
				if (listener != null) {
					listener.onFilterOk(filterCout);
				}
			}
		}.execute();
	}

	private void noHeadImgMsgFilter(final IFilterOkListener listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				Integer filterCout = null;
				try {
					filterCout = filterMsg("noHeadImg=1 and isRead=0");
				} catch (Exception e) {
					e.printStackTrace();
				}
				return filterCout;
			}

			@Override
			protected void onPostExecute(Integer filterCout) {
				if (listener != null) {
					listener.onFilterOk(filterCout);
				}
			}
		}.execute();
	}

	private void diffProvincesMsgFilter(final IFilterOkListener listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				Integer filterCout = null;
				try {
					filterCout = filterMsg("diffProvinces=1 and isRead=0");
				} catch (Exception e) {
					e.printStackTrace();
				}
				return filterCout;
			}

			@Override
			protected void onPostExecute(Integer filterCout) {
				if (listener != null) {
					listener.onFilterOk(filterCout);
				}
			}
		}.execute();
	}

	private void noConformAgeMsgFilter(final IFilterOkListener listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				Integer filterCout = null;
				try {
					filterCout = filterMsg("noConformAge=1 and isRead=0");
				} catch (Exception e) {
					e.printStackTrace();
				}
				return filterCout;
			}

			@Override
			protected void onPostExecute(Integer filterCout) {
				if (listener != null) {
					listener.onFilterOk(filterCout);
				}
			}
		}.execute();
	}

	private void noVerifyIdentityMsgFilter(final IFilterOkListener listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				Integer filterCout = null;
				try {
					filterCout = filterMsg("noVerifyIdentity=1 and isRead=0");
				} catch (Exception e) {
					e.printStackTrace();
				}
				return filterCout;
			}

			@Override
			protected void onPostExecute(Integer filterCout) {
				if (listener != null) {
					listener.onFilterOk(filterCout);
				}
			}
		}.execute();
	}

	private void allUnreadMsgBoxFilter(final IFilterOkListener listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				Integer filterCout = null;
				try {
					filterCout = filterMsg("isRead=0");
				} catch (Exception e) {
					e.printStackTrace();
				}
				return filterCout;
			}

			@Override
			protected void onPostExecute(Integer filterCout) {
				if (listener != null) {
					listener.onFilterOk(filterCout);
				}
			}
		}.execute();
	}

	/**
	 * Dispatch: 1 means type-2 boxes, 2 noHeadImg, 3 diffProvinces, 4 noConformAge, 5
	 * noVerifyIdentity and 6 all unread. Any other value only shows a toast, and the listener is
	 * never called.
	 */
	public void filterUnreadMsgBox(int type, IFilterOkListener listener) {
		switch (type) {
		case 1:
			sayHelloMsgFilter(listener);
			break;
		case 2:
			noHeadImgMsgFilter(listener);
			break;
		case 3:
			diffProvincesMsgFilter(listener);
			break;
		case 4:
			noConformAgeMsgFilter(listener);
			break;
		case 5:
			noVerifyIdentityMsgFilter(listener);
			break;
		case 6:
			allUnreadMsgBoxFilter(listener);
			break;
		default:
			Tools.showToast("无效type：" + type);
			break;
		}

	}

	/**
	 * Runs synchronously on the filter task. It loads the current owner's matching boxes, sets
	 * isRead=1 and rebuilds each UserBase from userJson, because saveMessageBox skips boxes
	 * without one and re-serialises it when saving. saveMessageBox then upserts them with its
	 * usual guards. The count returned is the number of rows loaded, including any that
	 * saveMessageBox skipped.
	 */
	private int filterMsg(String where) {
		int filterCout = 0;
		String currentUid = getCurrentUserId();
		List<MsgBox> list = db.findAllByWhere(MsgBox.class, String.format("ownedUid='%s' and %s", escapeSql(currentUid), where));
		Gson gson = new Gson();

		if (list != null && list.size() > 0) {
			for (MsgBox msgbox : list) {
				msgbox.setIsRead(1);
				String userJson = msgbox.getUserJson();
				if (!StringUtils.isEmpty(userJson)) {
					UserBase member = gson.fromJson(userJson, UserBase.class);
					msgbox.setUserBase(member);
				}
			}
			saveMessageBox(list);
			filterCout = list.size();
		}
		return filterCout;
	}

	// 删除超过30天的数据，以及不属于当前用户的消息
	public void deleteOldMails() {
		// The cutoff comes from DateUtils.getNowDate and is compared as text, so age pruning
		// depends on it sharing the year-first format that saveMessageBox writes into time.
		// deleteByTime runs on the caller's thread; delErrorMsgBoxData then starts its own task.
		String time = DateUtils.getNowDate(-30);
		deleteByTime(time);
		delErrorMsgBoxData();
	}

	/**
	 * Deletes the boxes of every owner whose time text sorts before the cutoff.
	 */
	private void deleteByTime(String time) {
		if (LogUtils.DEBUG) {
			LogUtils.v("deleteByTime " + time);
		}
		db.deleteByWhere(MsgBox.class, "time<'" + time + "'");
	}

	/**
	 * Async wrapper for the flag below. An exception reads as false.
	 */
	public void isInitMsgBox(final IGetDBCallBack<Boolean> listener) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				boolean result = false;
				try {
					result = isInitMsgBox();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Config key for the flag that saveMessageBox sets after its first non-empty save.
	 */
	private static final String KEY_INIT_MSGBOX = "isInitMsgBox";

	/**
	 * A missing value gives false. Otherwise the value goes through Boolean.valueOf, so anything
	 * other than true (ignoring case) is false.
	 */
	public boolean isInitMsgBox() {
		String isDelete = getConfig(KEY_INIT_MSGBOX);
		return StringUtils.isEmpty(isDelete) ? false : Boolean.valueOf(isDelete);
	}

	/**
	 * saveConfig writes on a separate thread, so an isInitMsgBox call right afterwards may still
	 * read the old value.
	 */
	public void setInitMsgBox(boolean isInit) {
		saveConfig(KEY_INIT_MSGBOX, String.valueOf(isInit));
	}

	public void closeBottleMsgTail(String uid) {
	}

	/**
	 * Config key behind isShowGoodFaithService and setShowGoodFaithService.
	 */
	private static final String KEY_SHOW_GOOD_FAITH_SERVICE = "isShowGoodFaithService";

	// 设为推荐
	public void setMsgBoxRecommendState(final String uid, final int isRecommd) {
		// Posts RefreshMsgBoxEvent(true) only when the box exists. Unlike updateMsgBox, there is
		// no retry.
		new Thread(new Runnable() {
			@Override
			public void run() {
				MsgBox msg = db.findById(uid, MsgBox.class);
				if (msg != null) {
					msg.setIsRecommd(isRecommd);
					db.update(msg);
					EventBusHelper.getDefault().post(new RefreshMsgBoxEvent(true));
				}
			}
		}).start();
	}

	/**
	 * Marks the box read without touching its time.
	 */
	public void setRead(String uid) {
		setRead(uid, null);
	}

	public void setRead(String uid, String time) {
		// In updateMsgBox, a replyState of -1 and a null msg mean leave those fields unchanged.
		updateMsgBox(uid, time, 1, null, -1);
	}

	public void setMsgBoxMsg(String uid, String msg, int replyState) {
		// A null time and an isRead of -1 leave those fields alone; msg is written to the subject
		// field.
		updateMsgBox(uid, null, -1, msg, replyState);
	}

	/**
	 * Partial update. An isRead or replyState of -1, and a null or empty time or msg, keep the
	 * stored values. Example: setMsgBoxMsg(uid, hi, 2) changes only subject and replyState. The
	 * box is looked up by uid and retried once after two seconds if the row is not there yet.
	 * RefreshMsgBoxEvent(true) is posted after a successful update.
	 */
	public void updateMsgBox(final String uid, final String time, final int isRead, final String msg, final int replyState) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				MsgBox member = db.findById(uid, MsgBox.class);
				if (LogUtils.DEBUG) {
					LogUtils.e("更新数据库消息状态setRead " + member + ", memberId " + uid + ", time " + time);
				}
				if (member == null) {
					try {
						Thread.sleep(2 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					member = db.findById(uid, MsgBox.class);
				}
				if (member != null) {
					if (isRead != -1) {
						member.setIsRead(isRead);
					}
					if (!StringUtils.isEmpty(time)) {
						member.setTime(time);
					}
					if (!StringUtils.isEmpty(msg)) {
						member.setSubject(msg);
					}
					if (replyState != -1) {
						member.setReplyState(replyState);
					}
					db.update(member);
					EventBusHelper.getDefault().post(new RefreshMsgBoxEvent(true));
				}
			}
		}).start();
	}

	// 更新留言箱，并同步用户信息json
	public void updateMsgBox(final MsgBox msgBox) {
		// Re-serialises the attached UserBase into userJson before updating, so the stored JSON
		// matches the object. A box without a UserBase is updated with its existing JSON.
		new Thread(new Runnable() {
			@Override
			public void run() {
				UserBase member = msgBox.getUserBase();
				if (member != null) {
					try {
						Gson gson = new Gson();
						String userJson = gson.toJson(member, new TypeToken<Object>() {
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
	 * Clears isLock in the sender JSON stored on the box and copies that JSON to the sender's
	 * Tweet rows that have qaQuestionJson, then updates the box. isUpdateTweet is a field of the
	 * task, so the background step can tell the post-execute step whether to post EventUnlock.
	 */
	public void setMsgBoxHeadUnlock(final String uid) {
		new AsyncTask<Void, Void, Void>() {
			boolean isUpdateTweet = false;

			@Override
			protected Void doInBackground(Void... params) {
				MsgBox msgBox = db.findById(uid, MsgBox.class);
				if (LogUtils.DEBUG) {
					LogUtils.e("tweetObjToJson 更新数据库消息状态setMsgBoxHeadUnlock " + msgBox + ", memberId " + uid);
				}
				if (msgBox != null) {
					String userJson = msgBox.getUserJson();
					if (LogUtils.DEBUG) {
						LogUtils.e("tweetObjToJson 更新数据库消息状态setMsgBoxHeadUnlock userJson = " + userJson);
					}
					if (!StringUtils.isEmpty(userJson)) {
						Gson gson = new Gson();
						UserBase member = gson.fromJson(userJson, UserBase.class);
						if (member != null) {
							member.setIsLock(0);
						}
						try {
							msgBox.setUserJson(gson.toJson(member, new TypeToken<Object>() {
							}.getType()));

							if (LogUtils.DEBUG) {
								LogUtils.e("tweetObjToJson 更新数据库消息状态setMsgBoxHeadUnlock getUserJson = " + msgBox.getUserJson());
							}

							List<Tweet> listT = db.findAllByWhere(Tweet.class, String.format("uid = '%s' and qaQuestionJson not NULL", escapeSql(uid)));
							if (listT != null && listT.size() > 0) {
								for (Tweet t : listT) {
									if (LogUtils.DEBUG) {
										LogUtils.i("tweetObjToJson setMsgBoxHeadUnlock更新相同uid " + t.getUid() + "，new uid：" + uid + ", tweet id " + t.getId());
									}
									t.setUserJson(msgBox.getUserJson());
									if (LogUtils.DEBUG) {
										LogUtils.w("tweetObjToJson setMsgBoxHeadUnlock userJson " + t.getUserJson());
									}
									db.update(t);
									isUpdateTweet = true;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					db.update(msgBox);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				if (LogUtils.DEBUG) {
					LogUtils.w("tweetObjToJson onPostExecute isUpdateTweet " + isUpdateTweet);
				}
				if (isUpdateTweet) {
					EventBusHelper.getDefault().post(new EventUnlock(null));
					isUpdateTweet = false;
				}
			}
		}.execute();
	}

	/**
	 * Sets isShowMsgGuide to 1 once the box is found; there is no retry and no event.
	 */
	public void setShowMsgGuide(final String uid) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				MsgBox member = db.findById(uid, MsgBox.class);
				if (LogUtils.DEBUG) {
					LogUtils.e("更新数据库消息状态setShowMsgGuide " + member + ", memberId " + uid);
				}
				if (member != null) {
					member.setIsShowMsgGuide(1);
					db.update(member);
				}
			}
		}).start();
	}

	/**
	 * Counts stored chat messages with one member, excluding local text rows. Delivers 0 when no
	 * result row comes back and null when the query throws, so the callback must accept null.
	 */
	public void getAllsgCount(final String uid, final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				try {
					DbModel dbm = db.findDbModelBySQL(String.format("select count(*) from " + TableInfo.get(Message.class).getTableName()
							+ " WHERE uid='%s' and isLocationText!=1 ", escapeSql(uid)));
					if (dbm != null) {
						return dbm.getInt("count(*)");
					}
					return 0;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Returns the id that saveMsg stored for this member. It returns an empty string when none is
	 * stored, and null only if the lookup throws.
	 */
	public void getLastMsgId(final String memberId, final IGetDBCallBack<String> listener) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msgId = null;
				try {
					msgId = getConfig(KEY_LAST_MSGID + memberId);
					if (StringUtils.isEmpty(msgId)) {
						msgId = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return msgId;
			}

			@Override
			protected void onPostExecute(String result) {
				listener.callBack(result);
			}
		}.execute();
	}

	// 设置任务进度信息
	public void saveTaskState(final DBTask task) {
		// Does nothing until setLoginTime has stored a login time. Task progress is keyed by that
		// login time, so each login session has its own DBTask row.
		String loginTime = getConfig(KEY_LOGIN_TIME);
		if (!StringUtils.isEmpty(loginTime)) {
			saveTaskState(task, loginTime);
		}
	}

	/**
	 * The caller supplies the key directly. The upsert runs on its own thread, with no callback.
	 */
	public void saveTaskState(final DBTask task, final String loginTime) {
		if (task != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					db.saveOrUpdate(task, loginTime, DBTask.class);
				}
			}).start();
		}
	}

	/**
	 * Reads the task stored for the current login time. Null when there is no login time, no row,
	 * or an error.
	 */
	public void getTaskStateAsync(final IGetDBCallBack<DBTask> listener) {
		new AsyncTask<Void, Void, DBTask>() {
			@Override
			protected DBTask doInBackground(Void... params) {
				DBTask task = null;
				try {
					String loginTime = getConfig(KEY_LOGIN_TIME);
					if (!StringUtils.isEmpty(loginTime)) {
						task = db.findById(loginTime, DBTask.class);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return task;
			}

			@Override
			protected void onPostExecute(DBTask result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Same lookup as getTaskStateAsync, but on the caller's thread.
	 */
	public DBTask getTaskState() {
		DBTask task = null;
		try {
			String loginTime = getConfig(KEY_LOGIN_TIME);
			if (!StringUtils.isEmpty(loginTime)) {
				task = db.findById(loginTime, DBTask.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return task;
	}

	/**
	 * An empty string means no login time is stored.
	 */
	public void getLoginTime(final IGetDBCallBack<String> listener) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String loginTime = null;
				try {
					loginTime = getConfig(KEY_LOGIN_TIME);
					if (StringUtils.isEmpty(loginTime)) {
						loginTime = "";
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return loginTime;
			}

			@Override
			protected void onPostExecute(String result) {
				listener.callBack(result);
			}
		}.execute();
	}

	private static final String KEY_LOGIN_TIME = "loginTime";

	/**
	 * saveConfig ignores a null loginTime, so the previous value is kept.
	 */
	public void setLoginTime(String loginTime) {
		saveConfig(KEY_LOGIN_TIME, loginTime);
	}

	// 清除任务进度信息
	public void clearTaskState() {
		// Removes every DBTask row, including rows from earlier login times.
		db.deleteAll(DBTask.class);
	}

	/**
	 * Upsert into the DBCfg table keyed by k, done on a new thread for each call, with no
	 * callback. A null value is dropped entirely. Because the write is asynchronous, a getConfig
	 * on the same key right afterwards can still see the old value, and two quick writes to one
	 * key may land in either order.
	 */
	public void saveConfig(final String k, final String v) {
		if (v != null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					DBCfg config = new DBCfg(k, v);
					db.saveOrUpdate(config, config.getKey(), DBCfg.class);
				}
			}).start();
		}
	}

	/**
	 * Synchronous read on the caller's thread. Null when the key was never stored.
	 */
	public String getConfig(String k) {
		String v = null;
		DBCfg config = db.findById(k, DBCfg.class);
		if (config != null) {
			v = config.getValue();
		}
		return v;
	}

	/**
	 * Prefix for per-member keys. Example: member 1001 gives lastMsgId_1001.
	 */
	private static final String KEY_LAST_MSGID = "lastMsgId_";

	public static final String KEY_SAY_HELLO = "SayHello";

	/**
	 * With a null message no task runs, and the listener is never called.
	 */
	public void saveNewReplyMsg(final NewReplyMsg newReplyMsg, final ISaveOkListener listener) {
		if (newReplyMsg != null) {
			new AsyncTask<Void, Void, Object>() {
				@Override
				protected Void doInBackground(Void... params) {
					saveNewReplyMsg(newReplyMsg);
					return null;
				}

				@Override
				protected void onPostExecute(Object result) {
					if (listener != null) {
						listener.onSaveOk();
					}
				}
			}.execute();
		}
	}

	/**
	 * Copies the sender id into uid and the sender into userJson, then upserts by the message's
	 * own id. A message without a UserBase is still saved, just without those fields.
	 */
	public void saveNewReplyMsg(NewReplyMsg newReplyMsg) {
		if (newReplyMsg != null) {
			UserBase userBase = newReplyMsg.getUserBase();
			if (userBase != null) {
				newReplyMsg.setUid(userBase.getId());
				try {
					Gson gson = new Gson();
					String userJson = gson.toJson(userBase, new TypeToken<Object>() {
					}.getType());
					newReplyMsg.setUserJson(userJson);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			db.saveOrUpdate(newReplyMsg, newReplyMsg.getId(), NewReplyMsg.class);
		}
	}

	/**
	 * Pages messages with isNewMsg=0, newest first; the outer query keeps the same order. Example:
	 * index 3 with size 10 returns the 21st to 30th newest rows.
	 */
	public void getNewReplyMsgList(final int index, final int size, IGetDBCallBack<List<NewReplyMsg>> listener) {
		new AsyncTask<Void, Void, List<NewReplyMsg>>() {
			@Override
			protected List<NewReplyMsg> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(NewReplyMsg.class).getTableName()
							+ " where isNewMsg=0 ORDER BY time desc limit %d, %d) ORDER BY time desc", (index - 1) * size, size);
					List<NewReplyMsg> list = db.findAllBySql(NewReplyMsg.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (NewReplyMsg replyMsg : list) {
							String userJson = replyMsg.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								replyMsg.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<NewReplyMsg> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	// 聊天列表提示新消息
	public void getNewReplyMsgList(final IGetDBCallBack<List<NewReplyMsg>> listener) {
		// Returns every row still flagged isNewMsg=1, newest first, with no paging.
		new AsyncTask<Void, Void, List<NewReplyMsg>>() {
			@Override
			protected List<NewReplyMsg> doInBackground(Void... params) {
				try {
					List<NewReplyMsg> list = db.findAllByWhere(NewReplyMsg.class, "isNewMsg=1", "time desc");
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (NewReplyMsg replyMsg : list) {
							String userJson = replyMsg.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								replyMsg.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<NewReplyMsg> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Returns a two-element array from one query. Index 0 counts rows with isNewMsg=1, and index 1
	 * counts the distinct senders among them. Example: three new messages from two people give {3,
	 * 2}. Both are zero when no row comes back, and the array is null on an exception.
	 */
	public void getNewReplyMsgCount(final IGetDBCallBack<int[]> listener) {
		new AsyncTask<Void, Void, int[]>() {
			@Override
			protected int[] doInBackground(Void... params) {
				int[] count = null;
				try {
					DbModel dbm = db.findDbModelBySQL("select (select count(*) from " + TableInfo.get(NewReplyMsg.class).getTableName()
							+ " where isNewMsg=1) AS msgCount,(select count(distinct uid) from " + TableInfo.get(NewReplyMsg.class).getTableName()
							+ " where isNewMsg=1) AS userCount");
					count = new int[2];
					if (dbm != null) {
						count[0] = dbm.getInt("msgCount");
						count[1] = dbm.getInt("userCount");
					}
				} catch (Exception e) {
					LogUtils.i("Test", "getNewReplyMsgCount--Exception:" + e.toString());
					e.printStackTrace();
					count = null;
				}
				return count;
			}

			@Override
			protected void onPostExecute(int[] result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Counts every reply row, whatever its isNewMsg value.
	 */
	public void getReplyMsgCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				try {
					DbModel dbm = db.findDbModelBySQL("select count(*) from " + TableInfo.get(NewReplyMsg.class).getTableName());
					if (dbm != null) {
						return dbm.getInt("count(*)");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return 0;
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.callBack(result);
			}
		}.execute();
	}

	public void saveHeadMenuAsync(final PushMsg pushMessage, final ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				saveHeadMenu(pushMessage);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Only push types 2, 5, 7 and 10 create a header entry; other types are ignored. Types 2, 7
	 * and 10 store the push's UserBase as JSON in extra. Type 5 stores the box sender's JSON only
	 * when that sender id is 1, otherwise extra stays empty. The entry records the current time
	 * and the push's expire time and is upserted with its type as key, so a newer push of the same
	 * type replaces the older entry.
	 */
	public void saveHeadMenu(PushMsg pushMessage) {
		if (pushMessage != null) {
			int type = pushMessage.getType();
			String extra = "";
			if (type == 2 || type == 5 || type == 7 || type == 10) {
				String text = pushMessage.getText();
				if (type == 2 || type == 7) {
					Gson gson = new Gson();
					extra = gson.toJson(pushMessage.getUserBase(), UserBase.class);
				} else if (type == 5) {
					MsgBox msgBox = pushMessage.getMsgBox();
					if (msgBox != null) {
						UserBase userBase = msgBox.getUserBase();
						if (userBase != null && "1".equals(userBase.getId())) {
							Gson gson = new Gson();
							extra = gson.toJson(userBase, UserBase.class);
						}
					}
				} else if (type == 10) {
					Gson gson = new Gson();
					extra = gson.toJson(pushMessage.getUserBase(), UserBase.class);
				}

				DBHeadMenu headMenu = new DBHeadMenu(type, System.currentTimeMillis(), pushMessage.getExpireTime(), text, extra);
				db.saveOrUpdate(headMenu, headMenu.getType(), DBHeadMenu.class);
			}
		}
	}

	/**
	 * Drops entries for which isExpire reports true. It always appends a type-1 entry whose text
	 * is a template with %s for a count, even when the table read fails.
	 */
	public void getHeadMenuList(final IGetDBCallBack<List<DBHeadMenu>> listener) {
		new AsyncTask<Void, Void, List<DBHeadMenu>>() {
			@Override
			protected List<DBHeadMenu> doInBackground(Void... params) {
				List<DBHeadMenu> resultList = new ArrayList<DBHeadMenu>();
				try {
					List<DBHeadMenu> list = db.findAll(DBHeadMenu.class);
					if (list != null && list.size() > 0) {
						for (DBHeadMenu item : list) {
							if (!item.isExpire()) {
								resultList.add(item);
							}
						}
					}
				} catch (Exception e) {
					LogUtils.e(e);
				}
				// 末尾追加未读私信提示项
				resultList.add(new DBHeadMenu(1, 0L, "您有%s条新私信", ""));
				return resultList;
			}

			@Override
			protected void onPostExecute(List<DBHeadMenu> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Deletes by type, the same key saveHeadMenu writes with. The listener is called with null and
	 * without a null check.
	 */
	public void deleteHeadMenu(final int type, final IGetDBCallBack<Void> listener) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					if (LogUtils.DEBUG) {
						LogUtils.d("online", "删除页眉数据type=" + type);
					}
					db.deleteById(DBHeadMenu.class, type);
				} catch (Exception e) {
					LogUtils.e(e);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				listener.callBack(result);
			}
		}.execute();
	}

	// 删除不属于当前用户的消息
	public void delErrorMsgBoxData() {
		// Deletes boxes whose ownedUid differs from the logged-in id, so that after a login change
		// only the new user's boxes remain in this file.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					String currentUid = getCurrentUserId();
					db.deleteByWhere(MsgBox.class, String.format("ownedUid!='%s'", escapeSql(currentUid)));
				} catch (Exception e) {
					LogUtils.e(e);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {

			}
		}.execute();
	}

	/**
	 * Turns a Tweet's nested objects into JSON columns and sets uid from its UserBase. It is
	 * synchronized because listTweetUid is shared by callers on different background tasks. For a
	 * tweet with a QaQuestion whose uid is not yet in listTweetUid, every stored Tweet by that uid
	 * with qaQuestionJson receives this tweet's user JSON, and the uid is then cached so later
	 * tweets by the same author skip the query.
	 */
	private synchronized void tweetObjToJson(Tweet tweet) {

		UserBase member = tweet.getUserBase();
		if (member != null) {
			try {
				Gson gson = new Gson();
				String userJson = gson.toJson(member, new TypeToken<Object>() {
				}.getType());
				tweet.setUserJson(userJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// uid is set after userJson, so the QA block below uses the author id from the
			// UserBase. A tweet without a UserBase keeps its previous uid.
			tweet.setUid(member.getId());
		}

		Tag tag = tweet.getTag();
		if (tag != null) {
			try {
				Gson gson = new Gson();
				String tagJson = gson.toJson(tag, new TypeToken<Object>() {
				}.getType());
				tweet.setTagJson(tagJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		ArrayList<Image> listImage = tweet.getListImage();
		if (listImage != null) {
			try {
				Gson gson = new Gson();
				String listImageJson = gson.toJson(listImage, new TypeToken<Object>() {
				}.getType());
				tweet.setListImageJson(listImageJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		QaQuestion qaQuestion = tweet.getQaQuestion();
		if (qaQuestion != null) {
			try {
				Gson gson = new Gson();
				String qaQuestionJson = gson.toJson(qaQuestion, new TypeToken<Object>() {
				}.getType());
				tweet.setQaQuestionJson(qaQuestionJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The cache is created here on demand and reset only by saveTweetList and
			// updateNewTweet. Between those calls each uid is synced once, including during
			// saveTweet, saveMyTweetList and the MsgBox tweet saves.
			if (listTweetUid == null) {
				listTweetUid = new ArrayList<String>();
			}
			String uid = tweet.getUid();
			if (LogUtils.DEBUG) {
				LogUtils.d("tweetObjToJson uid " + uid + "，是否存在：" + listTweetUid.contains(uid));
			}
			if (!listTweetUid.contains(uid)) {
				List<Tweet> listT = db.findAllByWhere(Tweet.class, String.format("uid = '%s' and qaQuestionJson not NULL", escapeSql(uid)));
				if (listT != null && listT.size() > 0) {
					for (Tweet t : listT) {
						if (LogUtils.DEBUG) {
							LogUtils.v("tweetObjToJson 更新相同uid " + t.getUid() + "，new uid：" + tweet.getUid() + ", tweet id " + t.getId() + ", new tweet id "
									+ tweet.getId());
						}
						// Runs before this tweet itself is saved, so the stored siblings and the
						// new row end up with the same user JSON.
						t.setUserJson(tweet.getUserJson());
						if (LogUtils.DEBUG) {
							LogUtils.v("tweetObjToJson userJson " + t.getUserJson());
						}
						db.update(t);
					}
				}
				listTweetUid.add(uid);
			}
		}

		HaveAnswer haveAnswer = tweet.getHaveAnswer();
		if (haveAnswer != null) {
			try {
				Gson gson = new Gson();
				String haveAnswerJson = gson.toJson(haveAnswer, new TypeToken<Object>() {
				}.getType());
				tweet.setHaveAnswerJson(haveAnswerJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Reverse of tweetObjToJson for the three tweet tables, which share the same five JSON
	 * columns; any other object is left untouched. There is no try here, so malformed JSON throws
	 * to the calling query, which then returns null.
	 */
	private void tweetJsonToObj(Gson gson, Object tweetObj) {
		if (tweetObj instanceof Tweet) {
			Tweet tweet = (Tweet) tweetObj;
			String userJson = tweet.getUserJson();
			if (!StringUtils.isEmpty(userJson)) {
				UserBase member = gson.fromJson(userJson, UserBase.class);
				tweet.setUserBase(member);
			}
			String tagJson = tweet.getTagJson();
			if (!StringUtils.isEmpty(tagJson)) {
				Tag tag = gson.fromJson(tagJson, Tag.class);
				tweet.setTag(tag);
			}
			String listImageJson = tweet.getListImageJson();
			if (!StringUtils.isEmpty(listImageJson)) {
				// The image list needs a TypeToken so that Gson builds Image objects rather than
				// generic maps.
				ArrayList<Image> listImage = gson.fromJson(listImageJson, new TypeToken<ArrayList<Image>>() {
				}.getType());
				tweet.setListImage(listImage);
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
		} else if (tweetObj instanceof DBMyTweet) {
			DBMyTweet tweet = (DBMyTweet) tweetObj;
			String userJson = tweet.getUserJson();
			if (!StringUtils.isEmpty(userJson)) {
				UserBase member = gson.fromJson(userJson, UserBase.class);
				tweet.setUserBase(member);
			}
			String tagJson = tweet.getTagJson();
			if (!StringUtils.isEmpty(tagJson)) {
				Tag tag = gson.fromJson(tagJson, Tag.class);
				tweet.setTag(tag);
			}
			String listImageJson = tweet.getListImageJson();
			if (!StringUtils.isEmpty(listImageJson)) {
				ArrayList<Image> listImage = gson.fromJson(listImageJson, new TypeToken<ArrayList<Image>>() {
				}.getType());
				tweet.setListImage(listImage);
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
		} else if (tweetObj instanceof MsgBoxTweet) {
			MsgBoxTweet tweet = (MsgBoxTweet) tweetObj;
			String userJson = tweet.getUserJson();
			if (!StringUtils.isEmpty(userJson)) {
				UserBase member = gson.fromJson(userJson, UserBase.class);
				tweet.setUserBase(member);
			}
			String tagJson = tweet.getTagJson();
			if (!StringUtils.isEmpty(tagJson)) {
				Tag tag = gson.fromJson(tagJson, Tag.class);
				tweet.setTag(tag);
			}
			String listImageJson = tweet.getListImageJson();
			if (!StringUtils.isEmpty(listImageJson)) {
				ArrayList<Image> listImage = gson.fromJson(listImageJson, new TypeToken<ArrayList<Image>>() {
				}.getType());
				tweet.setListImage(listImage);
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

	/***************************** MsgBox Tweet开始 ******************************************************/

	public void saveMsgBoxTweetListAsync(final List<Tweet> listTweets, final ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			// Each tweet is converted first, so its JSON columns are filled before
			// Tools.copyObject copies it into a MsgBoxTweet, which is upserted by the tweet's id.
			// listTweetUid is not reset here.
			@Override
			protected Void doInBackground(Void... params) {
				for (Tweet tweet : listTweets) {
					if (tweet != null) {
						tweetObjToJson(tweet);
						MsgBoxTweet msgBoxTweet = new MsgBoxTweet();
						Tools.copyObject(tweet, msgBoxTweet);
						db.saveOrUpdate(msgBoxTweet, tweet.getId(), MsgBoxTweet.class);
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Filters on a uid equal to the logged-in id (the author id that tweetObjToJson sets), newest
	 * first, paged at offset (index-1)*size.
	 */
	public void getMsgBoxTweetList(final int index, final int size, IGetDBCallBack<List<MsgBoxTweet>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBoxTweet>>() {
			@Override
			protected List<MsgBoxTweet> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(MsgBoxTweet.class).getTableName()
							+ " WHERE uid='%s' ORDER BY time desc) limit %d,%d", escapeSql(currentUid), (index - 1) * size, size);
					List<MsgBoxTweet> list = db.findAllBySql(MsgBoxTweet.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (MsgBoxTweet tweet : list) {
							tweetJsonToObj(gson, tweet);
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBoxTweet> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Counts MsgBoxTweet rows for the logged-in uid; 0 when no row comes back.
	 */
	public void getAllMsgBoxTweetCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				String currentUid = getCurrentUserId();
				DbModel dbm = db.findDbModelBySQL(String.format("select count(*) from " + TableInfo.get(MsgBoxTweet.class).getTableName()
						+ " where uid='%s'", escapeSql(currentUid)));
				if (dbm != null) {
					return dbm.getInt("count(*)");
				}
				return 0;
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Async wrapper; the callback receives the sum of unreadNum, not a row count.
	 */
	public void getMsgBoxTweetUnreadCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTweetUnreadCount();
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.callBack(result);
			}
		}.execute();
	}

	// 获取新鲜事所有未读评论
	public int getMsgBoxTweetUnreadCount() {
		// Sums unreadNum instead of counting rows, on the caller's thread. Example: two rows with
		// 3 and 4 unread give 7.
		String currentUid = getCurrentUserId();
		DbModel dbm = db.findDbModelBySQL(String.format("select sum(unreadNum) from " + TableInfo.get(MsgBoxTweet.class).getTableName()
				+ " where uid='%s'", escapeSql(currentUid)));
		if (dbm != null) {
			return dbm.getInt("sum(unreadNum)");
		}
		return 0;
	}

	/**
	 * Zeroes the unread count of one tweet and posts RefreshMsgBoxTweetEvent. Nothing happens when
	 * the id is unknown.
	 */
	public void setMsgBoxTweetRead(final String tweetId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				MsgBoxTweet tweet = db.findById(tweetId, MsgBoxTweet.class);
				if (LogUtils.DEBUG) {
					LogUtils.e("更新数据库消息状态setRead " + (tweet != null ? tweet.getUnreadNum() : null));
				}
				if (tweet != null) {
					tweet.setUnreadNum(0);
					db.update(tweet);
					EventBusHelper.getDefault().post(new RefreshMsgBoxTweetEvent());
				}
			}
		}).start();
	}

	/************************ MsgBox Tweet结束 ********************************************************/

	public void saveTweetListAsync(final List<Tweet> listTweets, final int type) {
		saveTweetListAsync(listTweets, type, null);
	}

	public void saveTweetListAsync(final List<Tweet> listTweets, final int type, final ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				saveTweetList(listTweets, type);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Runs on the caller's thread. type is set after conversion, and each tweet is upserted by its
	 * id. The uid cache is cleared at the end, so the next batch re-syncs the author JSON once per
	 * uid.
	 */
	public void saveTweetList(final List<Tweet> listTweets, final int type) {
		for (Tweet tweet : listTweets) {
			if (tweet != null) {
				tweetObjToJson(tweet);
				tweet.setType(type);
				db.saveOrUpdate(tweet, tweet.getId(), Tweet.class);
			}
		}
		if (listTweetUid != null) {
			listTweetUid.clear();
			listTweetUid = null;
		}
	}

	/**
	 * Single-tweet save; it does not clear listTweetUid.
	 */
	public void saveTweet(Tweet tweet, final int type) {
		if (tweet != null) {
			tweetObjToJson(tweet);
			tweet.setType(type);
			db.saveOrUpdate(tweet, tweet.getId(), Tweet.class);
		}
	}

	/**
	 * type is compared as a quoted number, and tweets of every owner with that type are included.
	 * Rows sort unread first, then by newest time, paged at offset (index-1)*size.
	 */
	public void getAllTweetList(final int index, final int size, final int type, IGetDBCallBack<List<Tweet>> listener) {
		new AsyncTask<Void, Void, List<Tweet>>() {
			@Override
			protected List<Tweet> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(Tweet.class).getTableName()
							+ " WHERE type = '%d' ORDER BY isRead=0 desc, time desc) limit %d,%d", type, (index - 1) * size, size);
					List<Tweet> list = db.findAllBySql(Tweet.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (Tweet tweet : list) {
							tweetJsonToObj(gson, tweet);
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<Tweet> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Only changes rows still at isRead 0, so an already read tweet is left as it is.
	 */
	public void setTweetRead(final String tweetId, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				db.updateExecSQL(String.format("UPDATE " + TableInfo.get(Tweet.class).getTableName() + " SET isRead = 1 WHERE isRead = '0' and tweet_id='%s' ",
						escapeSql(tweetId)));
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Debug only: element 1 of a fresh stack trace is the caller's frame, so the log shows which
	 * file, method and line asked for the update.
	 */
	public void updateNewTweet(Tweet tweet) {
		if (LogUtils.DEBUG) {
			StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
			String flag = tmpStaTraEle[1].getFileName() + "->" + tmpStaTraEle[1].getMethodName() + "->" + tmpStaTraEle[1].getLineNumber() + ":";
			String output = String.format("[%s] %s", flag, "saveNewTweet = " + tweet);
			LogUtils.i("更新新鲜事", output);
		}
		// Uses update rather than saveOrUpdate, and then clears the uid cache like saveTweetList.
		if (tweet != null) {
			tweetObjToJson(tweet);
			db.update(tweet);
		}
		if (listTweetUid != null) {
			listTweetUid.clear();
			listTweetUid = null;
		}
	}

	/**
	 * Runs one UPDATE per non-null PraiseState, matched by tweet_id. The values go through
	 * escapeSql because they are formatted into quoted literals.
	 */
	public void updateTweetState(final ArrayList<PraiseState> listState, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				if (listState != null && listState.size() > 0) {
					for (PraiseState praiseState : listState) {
						if (praiseState != null) {

							db.updateExecSQL(String.format("UPDATE %s set praiseNum='%s' , isPraise='%s' WHERE tweet_id='%s'", TableInfo.get(Tweet.class)
									.getTableName(), escapeSql(praiseState.getPraiseNum()), escapeSql(praiseState.getIsPraise()), escapeSql(praiseState.getTweetId())));
						}
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Counts unread tweets of one type across all owners.
	 */
	public void getAllUnreadTweetCount(final int type, final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getTweetTotalCount("isRead=0 and type=" + type);
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Completion callback with no data. Many writers call it even when they saved nothing.
	 */
	public interface ISaveOkListener {
		void onSaveOk();
	}

	/**
	 * Result callback. Several readers pass null for no rows or for errors, so implementations
	 * should expect null.
	 */
	public interface IGetDBCallBack<T> {
		void callBack(T t);
	}

	/**
	 * Receives the number of boxes that filterMsg loaded and marked read.
	 */
	public interface IFilterOkListener {
		void onFilterOk(int filterCount);
	}

	public void getTweetTotalCount(final int type, final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getTweetTotalCount("type=" + type);
			}

			@Override
			protected void onPostExecute(Integer result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * The where fragment is appended as raw SQL, with no owner condition. Errors and missing rows
	 * give 0.
	 */
	private int getTweetTotalCount(String where) {
		int count = 0;
		try {
			DbModel dbm = db.findDbModelBySQL(String.format("select count(*) from " + TableInfo.get(Tweet.class).getTableName() + " where %s", where));
			if (dbm != null) {
				count = dbm.getInt("count(*)");
			}
		} catch (Exception e) {
		}
		return count;
	}

	/**
	 * Deletes by tweet_id. An empty id skips the delete but still calls the listener.
	 */
	public void deleteTweet(final String tweetId, final ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {

				if (!StringUtils.isEmpty(tweetId)) {
					String strWhere = "tweet_id='" + escapeSql(tweetId) + "'";
					db.deleteByWhere(Tweet.class, strWhere);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	// 保存评论
	public void saveCommentList(final List<NewComment> comments, final ISaveOkListener listener) {
		// Saves the comments as unread.
		saveCommentList(false, comments, listener);
	}

	/**
	 * Every comment gets isRead 1 or 0 from the flag, and comments without a UserBase are not
	 * saved. A null element returns from doInBackground at once, so the comments after it are not
	 * saved, but the listener is still called.
	 */
	public void saveCommentList(final boolean isRead, final List<NewComment> comments, final ISaveOkListener listener) {

		new AsyncTask<Void, Void, Object>() {
			protected Object doInBackground(Void... params) {
				for (NewComment comment : comments) {
					if (comment == null) {
						return null;
					}
					if (isRead) {
						comment.setIsRead(1);
					} else {
						comment.setIsRead(0);
					}

					UserBase member = comment.getUserBase();
					if (member != null) {
						try {
							Gson gson = new Gson();
							String userJson = gson.toJson(member, new TypeToken<Object>() {
							}.getType());
							comment.setUserJson(userJson);
						} catch (Exception e) {
							e.printStackTrace();
						}
						db.saveOrUpdate(comment, comment.getId(), NewComment.class);
					}
				}
				return comments.size();
			};

			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			};
		}.execute();
	}

	// 获取未读评论
	public void getUnReadNewComment(final IGetDBCallBack<List<NewComment>> listener) {
		// Returns all unread comments with their UserBase rebuilt, or null when there are none.
		new AsyncTask<Void, Void, List<NewComment>>() {
			@Override
			protected List<NewComment> doInBackground(Void... params) {
				String strWhere = "isRead=0";
				List<NewComment> comments = db.findAllByWhere(NewComment.class, strWhere);
				if (comments != null && comments.size() > 0) {
					Gson gson = new Gson();
					for (NewComment comment : comments) {
						String userJson = comment.getUserJson();
						if (!StringUtils.isEmpty(userJson)) {
							UserBase member = gson.fromJson(userJson, UserBase.class);
							comment.setUserBase(member);
						}
					}
				} else {
					comments = null;
				}
				return comments;
			}

			@Override
			protected void onPostExecute(List<NewComment> result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	// 删除评论
	public void deleteComment() {
		// Deletes only unread comments, with no callback.
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				String strWhere = "isRead=0";
				db.deleteByWhere(NewComment.class, strWhere);
				return null;
			}
		}.execute();
	}

	// 获取未读评论数
	public void getNewCommentCount(final IGetDBCallBack<Integer> listener) {
		// The instanceof test in the post step is false only for a null result, and the background
		// step always returns a number.
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				try {
					DbModel dbm = db.findDbModelBySQL(String.format("select count(*) from " + TableInfo.get(NewComment.class).getTableName() + " where %s",
							"isRead=0 "));
					if (dbm != null) {
						return dbm.getInt("count(*)");
					}
				} catch (Exception e) {
				}
				return 0;
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (result instanceof Integer) {
					if (listener != null) {
						listener.callBack(result);
					}
				}
			}
		}.execute();
	}

	// 是否已显示诚信服务
	public boolean isShowGoodFaithService() {
		// A missing key means the service has not been shown yet.
		String isShow = getConfig(KEY_SHOW_GOOD_FAITH_SERVICE);
		return StringUtils.isEmpty(isShow) ? false : Boolean.valueOf(isShow);
	}

	/**
	 * Stores true asynchronously through saveConfig.
	 */
	public void setShowGoodFaithService() {
		saveConfig(KEY_SHOW_GOOD_FAITH_SERVICE, String.valueOf(true));
	}

	/**
	 * Synchronous count of all DBMyTweet rows, with no ownedMemberId filter.
	 */
	public int getMyTweetTotalCount() {
		try {
			DbModel dbm = db.findDbModelBySQL("select count(*) from " + TableInfo.get(DBMyTweet.class).getTableName());
			if (dbm != null) {
				return dbm.getInt("count(*)");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void saveMyTweetListAsync(final List<Tweet> listTweets) {
		saveMyTweetListAsync(listTweets, null);
	}

	public void saveMyTweetListAsync(final List<Tweet> listTweets, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				saveMyTweetList(listTweets);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Runs on the caller's thread. Each tweet is converted, copied into a DBMyTweet, stamped with
	 * the current user as owner and upserted by id.
	 */
	public void saveMyTweetList(final List<Tweet> listTweets) {
		String currentUid = getCurrentUserId();
		for (Tweet tweet : listTweets) {
			if (tweet != null) {
				tweetObjToJson(tweet);

				DBMyTweet myTweet = new DBMyTweet();
				Tools.copyObject(tweet, myTweet);
				myTweet.setOwnedMemberId(currentUid);
				saveMyTweet(myTweet);
			}
		}
	}

	/**
	 * currentUid is read before the task starts, so the owner is the user logged in at call time.
	 */
	public void saveMyTweetAsync(final Tweet tweet, final ISaveOkListener listener) {
		final String currentUid = getCurrentUserId();
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				tweetObjToJson(tweet);

				DBMyTweet myTweet = new DBMyTweet();
				Tools.copyObject(tweet, myTweet);
				myTweet.setOwnedMemberId(currentUid);
				saveMyTweet(myTweet);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * The key is the copied tweet id, so saving the same tweet again replaces the earlier row.
	 */
	private void saveMyTweet(DBMyTweet myTweet) {
		db.saveOrUpdate(myTweet, myTweet.getId(), DBMyTweet.class);
	}

	/**
	 * The current owner's tweets, newest first, paged at offset (index-1)*size.
	 */
	public void getMyTweetList(final int index, final int size, IGetDBCallBack<List<DBMyTweet>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<DBMyTweet>>() {
			@Override
			protected List<DBMyTweet> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(DBMyTweet.class).getTableName()
							+ " WHERE ownedMemberId='%s' ORDER BY time desc) limit %d,%d", escapeSql(currentUid), (index - 1) * size, size);
					List<DBMyTweet> list = db.findAllBySql(DBMyTweet.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (DBMyTweet tweet : list) {
							tweetJsonToObj(gson, tweet);
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<DBMyTweet> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	public void deleteMyTweet(final String tweetId, final ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {

				if (!StringUtils.isEmpty(tweetId)) {
					String strWhere = "tweet_id='" + escapeSql(tweetId) + "'";
					db.deleteByWhere(DBMyTweet.class, strWhere);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Calls the listener only when at least one Tweet row has this uid; otherwise nothing is
	 * reported.
	 */
	public void checkUserNewThingExist(final String userID, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				if (!StringUtils.isEmpty(userID)) {
					String strWhere = "uid='" + escapeSql(userID) + "'";
					List list = db.findAllByWhere(Tweet.class, strWhere);
					LogUtils.v("list ===是否在附近新鲜事列表中====>>>>>> " + list);
					if (list != null && list.size() > 0) {
						return list;
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result != null && listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Deletes the box whose key matches memId. An empty id skips the delete but still calls back.
	 */
	public void deleteMsgBox(final String memId, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				if (!StringUtils.isEmpty(memId)) {
					db.deleteById(MsgBox.class, memId);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Only the first non-null promotion also updates the box entry, so the box takes that
	 * promotion's time; the rest are stored on their own.
	 */
	public void savePromotionListAsync(final List<Promotion> listPromotion, final ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (listPromotion != null) {
					int count = 0;
					for (Promotion promotion : listPromotion) {
						if (promotion != null) {
							savePromotion(promotion, count == 0);
							count = count + 1;
						}
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Single save that always updates the box entry as well.
	 */
	public void savePromotion(final Promotion promotion, ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (promotion != null) {
					savePromotion(promotion, true);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Upserts the promotion by id. When isSyncMsgBox is true, it also upserts a read box with
	 * itemType 7 and uid 7, owned by the current user, so the box list holds one such entry whose
	 * time follows the last synced promotion. It then posts RefreshMsgBoxEvent from the background
	 * thread.
	 */
	private void savePromotion(Promotion promotion, boolean isSyncMsgBox) {
		db.saveOrUpdate(promotion, promotion.getId(), Promotion.class);
		if (isSyncMsgBox) {
			MsgBox msgBox = new MsgBox();
			msgBox.setItemType(7);
			msgBox.setUid(String.valueOf(7));
			msgBox.setTime(promotion.getTime());
			msgBox.setIsRead(1);
			String currentUid = getCurrentUserId();
			msgBox.setOwnedUid(currentUid);
			db.saveOrUpdate(msgBox, msgBox.getUid(), MsgBox.class);
			EventBusHelper.getDefault().post(new RefreshMsgBoxEvent());
		}
	}

	/**
	 * Pages every promotion newest first. Returns null on an error and may return an empty list.
	 */
	public void getAllPromotions(final int index, final int size, IGetDBCallBack<List<Promotion>> listener) {

		new AsyncTask<Void, Void, List<Promotion>>() {
			@Override
			protected List<Promotion> doInBackground(Void... params) {
				List<Promotion> list = null;
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(Promotion.class).getTableName() + " ORDER BY time desc)"
							+ " limit %d,%d", (index - 1) * size, size);
					list = db.findAllBySql(Promotion.class, sql);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return list;
			}

			@Override
			protected void onPostExecute(List<Promotion> result) {
				listener.callBack(result);
			}
		}.execute();

	}

	public void saveFemaleMsgBoxAsync(final List<FemaleMsgBox> listMessageBox, final ISaveOkListener listener) {
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				saveFemaleMsgBox(listMessageBox);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();

	}

	/**
	 * currentUid is captured before the task starts, as in saveMyTweetAsync.
	 */
	public void saveFemaleMsgBoxAsync(final FemaleMsgBox femaleMsgBox, final ISaveOkListener listener) {
		final String currentUid = getCurrentUserId();
		// 是异步执行
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (femaleMsgBox != null) {
					saveFemaleMsgBox(currentUid, femaleMsgBox);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Reads the owner id once for the whole list, on the caller's thread.
	 */
	public void saveFemaleMsgBox(List<FemaleMsgBox> listMessageBox) {
		String currentUid = getCurrentUserId();
		for (FemaleMsgBox messageBox : listMessageBox) {
			if (messageBox != null) {
				saveFemaleMsgBox(currentUid, messageBox);
			}
		}
	}

	/**
	 * Uses the same ownership guard and time normalisation as saveMessageBox. questionIndex is
	 * taken from YYPreferences unless it is -1, in which case the box keeps its own value. The box
	 * is upserted with the sender uid as key.
	 */
	private void saveFemaleMsgBox(String currentUid, FemaleMsgBox messageBox) {
		UserBase member = messageBox.getUserBase();
		if (member != null) {
			if (!currentUid.equals(messageBox.getOwnedUid())) {
				if (LogUtils.DEBUG) {
					LogUtils.w("saveFemaleMsgBox 消息OwnedUid=" + messageBox.getOwnedUid() + ",不是属于当前登录用户currentUid=" + currentUid);
				}
				return;
			}
			String uid = member.getId();
			String time = messageBox.getTime();
			if (StringUtils.isEmpty(time)) {
				// 没有时间则使用当前时间
				time = DateUtils.getNowDateFormat("yyyy-MM-dd HH:mm");
			} else {
				time = DateUtils.getDateFormat(time, "yyyy-MM-dd HH:mm");
			}
			messageBox.setTime(time);
			messageBox.setUid(uid);
			int currentQuestionIndex = YYPreferences.getInstance().getCurrQuestionIndex();
			if (currentQuestionIndex != -1) {
				messageBox.setQuestionIndex(currentQuestionIndex);
			}
			try {
				Gson gson = new Gson();
				String userJson = gson.toJson(member, new TypeToken<Object>() {
				}.getType());
				messageBox.setUserJson(userJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
			db.saveOrUpdate(messageBox, uid, FemaleMsgBox.class);
		}
	}

	public void delFemaleMsgBox(final String uid, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (!StringUtils.isEmpty(uid)) {
					db.deleteById(FemaleMsgBox.class, uid);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Removes every FemaleMsgBox row, for all owners.
	 */
	public void delAllFemaleMsgBox(final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				db.deleteAll(FemaleMsgBox.class);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Filters by owner and questionIndex, oldest time first, paged at offset (index-1)*size.
	 */
	public void getFemaleMsgBox(final int questionIndex, final int index, final int size, IGetDBCallBack<List<FemaleMsgBox>> listener) {
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<FemaleMsgBox>>() {
			@Override
			protected List<FemaleMsgBox> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(FemaleMsgBox.class).getTableName()
							+ " WHERE ownedUid='%s' and questionIndex=%s ORDER BY time asc) limit %d,%d", escapeSql(currentUid), questionIndex, (index - 1) * size,
							size);
					List<FemaleMsgBox> list = db.findAllBySql(FemaleMsgBox.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (FemaleMsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<FemaleMsgBox> result) {
				listener.callBack(result);
			}
		}.execute();

	}

	/**
	 * Counts the current owner's isPerfect=1 boxes, read or not.
	 */
	public void getAllPerfectObjectMsgCount(final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return getMsgBoxTotalCount(String.valueOf("isPerfect=1"));
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	// 获取合拍对象列表
	public void getPerfectObjectMsgBoxList(final int index, final int size, IGetDBCallBack<List<MsgBox>> listener) {

		// The subquery has no ORDER BY, so the page order is whatever SQLite returns.
		final String currentUid = getCurrentUserId();
		new AsyncTask<Void, Void, List<MsgBox>>() {
			@Override
			protected List<MsgBox> doInBackground(Void... params) {
				try {
					String sql = String.format("SELECT * FROM (SELECT * FROM " + TableInfo.get(MsgBox.class).getTableName()
							+ " WHERE isPerfect=1 and ownedUid='%s' ) limit %d,%d", escapeSql(currentUid), (index - 1) * size, size);
					List<MsgBox> list = db.findAllBySql(MsgBox.class, sql);
					if (list != null && list.size() > 0) {
						Gson gson = new Gson();
						for (MsgBox msgbox : list) {
							String userJson = msgbox.getUserJson();
							if (!StringUtils.isEmpty(userJson)) {
								UserBase member = gson.fromJson(userJson, UserBase.class);
								msgbox.setUserBase(member);
							}
						}
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<MsgBox> result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Sets isPerfect to 1, with the same single two-second retry as updateMsgBox, and posts
	 * RefreshMsgBoxEvent(true) on success.
	 */
	public void setPerfectState(final String uid) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				MsgBox member = db.findById(uid, MsgBox.class);
				if (LogUtils.DEBUG) {
					LogUtils.e("更新数据库消息状态setPerfectState " + member + ", memberId " + uid);
				}
				if (member == null) {
					try {
						Thread.sleep(2 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					member = db.findById(uid, MsgBox.class);
				}
				if (member != null) {
					member.setIsPerfect(1);
					db.update(member);
					EventBusHelper.getDefault().post(new RefreshMsgBoxEvent(true));
				}
			}
		}).start();
	}

	/**
	 * False when the box is missing, when isPerfect is anything other than 1, or on an error.
	 */
	public void getIsPerfectState(final String uid, final IGetDBCallBack<Boolean> listener) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					MsgBox member = db.findById(uid, MsgBox.class);
					if (LogUtils.DEBUG) {
						LogUtils.e("查看用户合拍状态setPerfectState " + member + ", memberId " + uid);
					}
					if (member != null && member.getIsPerfect() == 1) {
						return true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				listener.callBack(result);
			}
		}.execute();
	}

	/**
	 * Keeps the box and only clears isPerfect, undoing setPerfectState. No event is posted.
	 */
	public void delContacts(final String uid, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Void doInBackground(Void... params) {
				if (!StringUtils.isEmpty(uid)) {
					MsgBox member = db.findById(uid, MsgBox.class);
					if (member != null) {
						member.setIsPerfect(0);
						db.update(member);
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Count counterpart of getFemaleMsgBox; 0 on an error.
	 */
	public void getFemaleMsgBoxCount(final int questionIndex, final IGetDBCallBack<Integer> listener) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				try {
					String currentUid = getCurrentUserId();
					DbModel dbm = db.findDbModelBySQL(String.format("select count(*) from " + TableInfo.get(FemaleMsgBox.class).getTableName()
							+ " where ownedUid='%s' and questionIndex=%s", escapeSql(currentUid), questionIndex));
					if (dbm != null) {
						return dbm.getInt("count(*)");
					}
				} catch (Exception e) {
				}
				return 0;
			}

			@Override
			protected void onPostExecute(Integer result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();

	}

	// 订阅圈子处理
	public void isAddCircle(final String id, final IGetDBCallBack<Boolean> listener) {
		// A stored Circle row with this id counts as joined.
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				Circle circle = db.findById(id, Circle.class);
				return circle != null ? true : false;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				if (listener != null) {
					listener.callBack(result);
				}
			}
		}.execute();
	}

	/**
	 * Joining stores the whole Circle, keyed by its id.
	 */
	public void addCircle(final Circle circle, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				if (circle != null) {
					db.saveOrUpdate(circle, circle.getId(), Circle.class);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}

	/**
	 * Leaving deletes that row; an empty id skips the delete.
	 */
	public void exitCircle(final String id, final ISaveOkListener listener) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				if (!StringUtils.isEmpty(id)) {
					db.deleteById(Circle.class, id);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (listener != null) {
					listener.onSaveOk();
				}
			}
		}.execute();
	}
}
