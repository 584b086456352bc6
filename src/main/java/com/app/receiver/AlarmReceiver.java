/*
 * Drives the app's background polling through one-shot AlarmManager alarms that broadcast back to
 * this receiver, each loop identified by an action string and a fixed request code. onReceive
 * dispatches on the action: it re-arms the matching alarm first and then sends a server request,
 * so each poll schedules the next one, and a loop ends when a start method declines to arm.
 * Replies to these requests, and to the static refreshLoopMsg, all go into handleResponse, which
 * branches on the reply's type. Shared state lives in AppPreferences and YYApplication: the push
 * flag gates most loops, and stored cursors such as message time, box id, newest tweet id and
 * visitor time are sent in requests and advanced from replies.
 */
package com.app.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.EventNetWorkChang;
import com.app.event.UpdateMsgStateEvent;
import com.app.event.UpdateNewMsgCountEvent;
import com.app.event.UpdateNewThingRedDotEvent;
import com.app.model.FemaleMsgBox;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.MsgBoxTweet;
import com.app.model.Online;
import com.app.model.PushMsg;
import com.app.model.SeeMe;
import com.app.model.Tweet;
import com.app.model.UGCCfg;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.db.DBHeadMenu;
import com.app.model.db.DBTask;
import com.app.model.request.CheckOnlineRequest;
import com.app.model.request.GetLoopMsgRequest;
import com.app.model.request.GetTweetListRequest;
import com.app.model.request.LoopVisitorRequest;
import com.app.model.response.CheckOnlineResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetLoopMsgResponse;
import com.app.model.response.GetTweetListResponse;
import com.app.model.response.LoopVisitorResponse;
import com.app.model.response.TweetMsgListResponse;
import com.app.db.MessageStore;
import com.app.net.ApiClient;
import com.app.ui.activity.HomeActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ResponseListener for requests sent from onReceive, so their replies arrive on this
 * instance; onSuccess only forwards to the static handleResponse, which the anonymous listener in
 * refreshLoopMsg also uses, so both paths handle replies the same way.
 */
public class AlarmReceiver extends BroadcastReceiver implements ResponseListener {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Logger.ENABLED) {
			Logger.logInfo("loop", "AlarmReceiver action " + action);
			FileUtils.writeLog("AlarmReceiver action " + action);
		}
		
		if (Logger.ENABLED) {
			boolean runningForeground = ToastUtil.isRunningForeground();
			Logger.logInfo("loop", "AlarmReceiver 应用是否前台显示：" + runningForeground);
		}
		
		AppPreferences appPreferences = AppPreferences.getInstance();

		// Connectivity changes drive the push flag: losing the network clears it and returns at
		// once, skipping all later dispatch, while regaining it sets the flag again and restarts
		// the notification loop. The connectivity action matches none of the branches below, so
		// after this block only the flag log runs.
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
			// revordVideoSwitch is a boolean resource; EventNetWorkChang events are posted, for
			// either network state, only when it is true.
			boolean revordVideoSwitch = YYApplication.getInstance().getResources().getBoolean(AppResourceIds.Ids.revord_video_switch);
			if (netWorkInfo == null || !netWorkInfo.isAvailable()) {
				if (revordVideoSwitch) {
					EventNetWorkChang netWorkChang = new EventNetWorkChang();
					netWorkChang.setIsEnabled(false);
					EventBusHelper.getInstance().post(netWorkChang);
				}
				
				if (Logger.ENABLED) {
					Logger.logInfo("loop", "网络状态已经改变，没有可用网络");
				}
				// Clearing the flag makes the nearby and visitor loops cancel themselves at their
				// next fire and makes requestLoopMsg skip its request, though the notification
				// alarm itself keeps re-arming.
				appPreferences.setOpenNewMessagePush(false);
				return;
			}

			String netName = netWorkInfo.getTypeName();
			if (Logger.ENABLED) {
				Logger.logInfo("loop", "当前网络名称：" + netName);
			}
			
			boolean openNewMessagePush = appPreferences.isOpenNewMessagePush();
			// Only a false-to-true change restarts the notification alarm, so repeated
			// connectivity broadcasts while online don't keep replacing the pending alarm and
			// pushing the next poll further out.
			if (!openNewMessagePush) {
				resetNotificationAlarm();
				appPreferences.setOpenNewMessagePush(true);
			}
			
			if (revordVideoSwitch) {
				EventNetWorkChang netWorkChang = new EventNetWorkChang();
				netWorkChang.setIsEnabled(true);
				EventBusHelper.getInstance().post(netWorkChang);
			}
		}

		// Read again here because the connectivity branch above may have just set it to true.
		boolean openNewMessagePush = appPreferences.isOpenNewMessagePush();
		if (Logger.ENABLED) {
			Logger.logInfo("loop", "AlarmReceiver 是否开启轮询取信isOpenLoopPush："
					+ openNewMessagePush);
			FileUtils.writeLog("AlarmReceiver 是否开启轮询取信isOpenLoopPush：" + openNewMessagePush);
		}
		
		// Alarms do not survive a reboot, so the notification loop is armed again here; this
		// branch arms no other loop.
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			resetNotificationAlarm();
			Intent mIntent = new Intent("com.renmevo.yyhl.start.fork");
			context.sendBroadcast(mIntent);
		} else if ("com.yy.LOOP_NOTIFICATION".equals(action)) {
			if (Logger.ENABLED) {
				FileUtils.writeLog("执行轮询start");
			}
			
			// Re-arming before the request keeps the loop going even when the request fails or the
			// push flag is off; requestLoopMsg checks the flag itself.
			resetNotificationAlarm();
			requestLoopMsg();
		} else if ("com.yy.LOOP_NEARBY".equals(action)) {
			if (openNewMessagePush) {
				// Re-arming comes first; startNearbyAlarmByConfig may decline, in which case this
				// fire is the last.
				startNearbyAlarmByConfig();
				
				// nearbyType alternates on each fire, so successive requests send alternating
				// values; 0 becomes 1 and any other stored value becomes 0, e.g. 0 -> 1 -> 0 -> 1.
				int nearbyType = appPreferences.getNearbyType();
				if (nearbyType == 0) {
					nearbyType = 1;
				} else {
					nearbyType = 0;
				}
				appPreferences.setNearbyType(nearbyType);
				
				// lastId is the newest tweet id that handleResponse stored from an earlier reply;
				// updateType is always "0" on this path.
				long lastId = appPreferences.getNewestThingId();
				String updateType = "0";
				int provinceId = appPreferences.getProvinceId();
				
				GetTweetListRequest getTweetListRequest = new GetTweetListRequest(nearbyType, lastId, updateType, provinceId);
				ApiClient.getInstance().getTweetList(getTweetListRequest, GetTweetListResponse.class, this);
			} else {
				// With the flag off the nearby alarm is cancelled and no request is made, so the
				// loop stays stopped until a start method is called again.
				stopNearByAlarm();
			}
		} else if ("com.yy.LOOP_MSG_BOX_TWEET".equals(action)) {
		} else if ("com.yy.LOOP_ONLINE".equals(action)) {
			// 付费用户：先续上闹钟，再查询消息盒子里聊过的人的在线状态
			startCheckOnlineAlarm();
			// The request is sent even when startCheckOnlineAlarm declined to re-arm, so the last
			// fire still refreshes online states.
			requestCheckOnline();
		}
		
		// A separate if rather than another else-if; an Intent has a single action, so at most one
		// dispatch branch runs either way.
		if ("com.yy.LOOP_VISITOR".equals(action)) {
			if (openNewMessagePush) {
				startVisitorAlarm();
				
				// The visitor alarm keeps ticking regardless, but the request is sent only when
				// isRunningForeground reports true.
				if (ToastUtil.isRunningForeground()) {
					String visitorLastTime = null;
					// The DBTask value takes priority; AppPreferences is the fallback when the
					// store, its task or the stored time is missing or empty, and handleResponse
					// writes the same value to both.
					MessageStore messageStore = MessageStore.getInstance();
					if (messageStore != null) {
						DBTask dbTask = messageStore.getDbTask();
						if (dbTask != null) {
							visitorLastTime = dbTask.getVisitorLastTime();
						}
					}

					if (StringUtils.isEmpty(visitorLastTime)) {
						AppPreferences appPre = AppPreferences.getInstance();
						visitorLastTime = appPre.getVisitorLastTime();
					}
					LoopVisitorRequest req = new LoopVisitorRequest(visitorLastTime);
					ApiClient.getInstance().loopVisitor(req, LoopVisitorResponse.class, this);
				}
			} else {
				stopVisitorAlarm();
			}
			
		}
		
	}

	/**
	 * 刷新轮询消息，两秒内不重复请求
	 */
	public static void refreshLoopMsg() {
		AppPreferences appPreferences = AppPreferences.getInstance();
		YYApplication application = YYApplication.getInstance();
		long lastTime = application.getLastLoopMsgRefreshTime();
		if (Logger.ENABLED) {
			Logger.logDebug("loop", "上一次刷新轮询消息时间：" + lastTime);
			FileUtils.writeLog("上一次刷新轮询消息时间：" + lastTime);
		}
		
		// Debounce against the time kept on YYApplication, which every caller shares: last refresh
		// at 10000 and now 11500 gives a gap of 1500 ms, under 2000, so nothing is sent; at 12000
		// the gap equals 2000 and the request goes out.
		long nowTime = System.currentTimeMillis();
		long loopInterval = 2000;
		if ((nowTime - application.getLastLoopMsgRefreshTime()) < loopInterval) {
			if (Logger.ENABLED) {
				Logger.logDebug("loop", "距离上次请求轮询时间小于：" + loopInterval);
				FileUtils.writeLog("距离上次请求轮询时间小于：" + loopInterval);
			}
		} else {
			// The pending notification alarm is cancelled before the immediate request and
			// re-armed after it, so the next scheduled poll is a full interval from now rather
			// than arriving right after this one.
			stopNotificationAlarm();
			// Recorded before the request is sent, so a burst of calls is throttled even while the
			// first reply is still pending.
			application.setLastLoopMsgRefreshTime(System.currentTimeMillis());
			// Unlike requestLoopMsg this always sends 1 as the first argument and doesn't check
			// the push flag; the box id and time are the cursors handleResponse advances.
			GetLoopMsgRequest getLoopMsgRequest = new GetLoopMsgRequest(1, appPreferences.getMessageBoxId(), appPreferences.getMessageTime());
			ApiClient.getInstance().getLoopMsg(getLoopMsgRequest, GetLoopMsgResponse.class, new ResponseListener() {

				@Override
				public void onResponeStart(String apiName) {
					
				}

				@Override
				public void onLoading(String apiName, long count, long current) {
					
				}

				@Override
				public void onSuccess(String apiName, Object object) {
					if (Logger.ENABLED) {
						Logger.logVerbose("loop", "立即刷新轮询消息onSuccess apiName " + apiName + ", object " + object);
						FileUtils.writeLog("立即刷新轮询消息onSuccess apiName " + apiName + ", object " + object);
					}
					
					handleResponse(apiName, object);
				}

				@Override
				public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
					// No retry here; the notification alarm re-armed just after the request brings
					// the next attempt.
					if (Logger.ENABLED) {
						Logger.logVerbose("loop", "onFailure apiName " + apiName + ", strMsg " + strMsg);
						FileUtils.writeLog("onFailure apiName " + apiName + ", strMsg " + strMsg);
					}
				}
			});
			
			resetNotificationAlarm();
		}
		
	}
	
	/**
	 * Sends the loop-message request only when the push flag is set; the first argument is 1 when
	 * isRunningForeground is true and 2 otherwise, and the reply comes back to this receiver's
	 * onSuccess.
	 */
	private void requestLoopMsg() {
		AppPreferences appPreferences = AppPreferences.getInstance();
		boolean isOpenLoopPush = appPreferences.isOpenNewMessagePush();
		if (Logger.ENABLED) {
			Logger.logDebug("loop", "是否开启轮询推送：" + isOpenLoopPush);
			FileUtils.writeLog("是否开启轮询推送：" + isOpenLoopPush);
		}
		
		if (isOpenLoopPush) {
			boolean isShowForeground = ToastUtil.isRunningForeground();
			ApiClient.getInstance().getLoopMsg(new GetLoopMsgRequest(isShowForeground ? 1 : 2, appPreferences.getMessageBoxId(), appPreferences.getMessageTime()), GetLoopMsgResponse.class, this);
		}
	}
	
	private void requestCheckOnline() {
		// Loads message boxes asynchronously with page 1 and Integer.MAX_VALUE, then sends the uid
		// of each returned box in one request; a null list sends nothing, while an empty list
		// still sends a request with no uids.
		MessageStore.getInstance().getMsgBoxPageExcludingSystem(1, Integer.MAX_VALUE, new MessageStore.DataCallback<List<MsgBox>>() {
			@Override
			public void callBack(List<MsgBox> msgBoxes) {
				if (msgBoxes != null) {
					ArrayList<String> uids = new ArrayList<String>();
					for (MsgBox msgBox : msgBoxes) {
						uids.add(msgBox.getUid());
					}
					// uploadUidType is the type that the previous CheckOnlineResponse stored,
					// echoed back on each request.
					CheckOnlineRequest request = new CheckOnlineRequest(uids, AppPreferences.getInstance().getUploadUidType());
					// AlarmReceiver.this is needed because inside the anonymous callback this
					// refers to the callback object.
					ApiClient.getInstance().checkOnline(request, CheckOnlineResponse.class, AlarmReceiver.this);
				}
			}
		});
	}

	@Override
	public void onResponeStart(String apiName) {
		
	}

	@Override
	public void onLoading(String apiName, long count, long current) {
		
	}

	@Override
	public void onSuccess(String apiName, Object object) {
		handleResponse(apiName, object);
	}

	/**
	 * Dispatches on the reply's runtime type; a reply of any other type, or null, only reaches the
	 * final log. Being static lets both the receiver instance and refreshLoopMsg's anonymous
	 * listener share it.
	 */
	private static void handleResponse(String apiName, Object object) {
		if (object instanceof GetLoopMsgResponse) {
			GetLoopMsgResponse loopMsgResponse = (GetLoopMsgResponse) object;
			AppPreferences appPreferences = AppPreferences.getInstance();
			String lastTime = loopMsgResponse.getLastTime();
			// Cursors advance only when the reply carries a non-empty value, so an empty field
			// leaves the previous cursor in place for the next request.
			if (!StringUtils.isEmpty(lastTime)) {
				appPreferences.setMessageTime(lastTime);
			}

			String lastMsgBoxId = loopMsgResponse.getLastMsgBoxId();
			if (!StringUtils.isEmpty(lastMsgBoxId)) {
				appPreferences.setMessageBoxId(lastMsgBoxId);
			}

			// Unread counts and user data are applied only while isRunningForeground is true; in
			// the background these fields of the reply are dropped.
			if (ToastUtil.isRunningForeground()) {
				int unReadTweetMsg = loopMsgResponse.getTweetMsgUnreadNum();
				if (Logger.ENABLED) {
					Logger.logDebug("tweetMsgUnreadNum: " + unReadTweetMsg);
				}
				
				YYApplication.getInstance().setTweetMsgUnreadNum(unReadTweetMsg);

				int unReadFriendMsg = loopMsgResponse.getFriendMsgUnreadNum();
				if (Logger.ENABLED) {
					Logger.logDebug("friendMsgUnreadNum: " + unReadFriendMsg);
				}
				
				// -1 suppresses the UpdateMsgStateEvent, yet the value is still stored as the
				// linkman count: 3 posts the event and stores 3, while -1 posts nothing and stores
				// -1.
				if (unReadFriendMsg != -1) {
					EventBusHelper.getInstance().post(new UpdateMsgStateEvent(true));
				}

				YYApplication.getInstance().setLinkmanMsgCount(unReadFriendMsg);
			}

			if (ToastUtil.isRunningForeground()) {
				ArrayList<FemaleMsgBox> listMaleMsg = loopMsgResponse.getListMaleMsg();
				if (listMaleMsg != null && listMaleMsg.size() > 0) {
					YYApplication.getInstance().appendFemaleMsgBoxes(listMaleMsg);
				}

				UserBase userBase = loopMsgResponse.getCurrUserBase();
				if (userBase != null) {
					User user = YYApplication.getInstance().getUser();
					// Only a base whose id equals the logged-in user's id updates that user, and
					// only when the image passes both emptiness checks; nickname, image and age
					// are then copied together.
					if (user != null && userBase.getId().equals(user.getId())) {
						Image image = userBase.getImage();
						if (image != null) {
							if (Logger.ENABLED) {
								Logger.logDebug("轮询更新当前用户信息: nickName " + userBase.getNickName() + ", getThumbnailUrl " + image.getThumbnailUrl());
							}
							
							if (!ToastUtil.isUrlEmpty(image.getThumbnailUrl()) && !ToastUtil.isImageEmpty(image)) {
								user.setNickName(userBase.getNickName());
								user.setImage(image);
								user.setAge(userBase.getAge());
								YYApplication.getInstance().setUser(user);
							}
						}
					}
				}
			}

			// A PushMsg is built and passed to PushNotifier.handlePush for every loop reply, even
			// one with no boxes or text.
			ArrayList<MsgBox> listMsgBox = loopMsgResponse.getListMsgBox();
			PushMsg pushMsg = new PushMsg();
			if (listMsgBox != null && listMsgBox.size() > 0) {
				pushMsg.setListMsgBox(listMsgBox);
				// For type 5 the first box is also set as the single msgBox, alongside the full
				// list.
				if (loopMsgResponse.getType() == 5) {
					pushMsg.setMsgBox(listMsgBox.get(0));
				}
			}
			
			pushMsg.setNewReplyMsg(loopMsgResponse.getNewReplyMsg());
			pushMsg.setText(loopMsgResponse.getText());
			pushMsg.setTitle(loopMsgResponse.getTitle());
			pushMsg.setType(loopMsgResponse.getType());
			pushMsg.setUrl(loopMsgResponse.getUrl());
			pushMsg.setUserBase(loopMsgResponse.getUserBase());
			
			pushMsg.setCode(loopMsgResponse.getCode());
			pushMsg.setMsgType(loopMsgResponse.getMsgType());
			pushMsg.setIconUrl(loopMsgResponse.getIconUrl());

			PushNotifier.handlePush(pushMsg);
		} else if(object instanceof GetTweetListResponse) {
			// Tweet replies are dropped when the push flag was cleared after the request went out;
			// this early return also skips the final log.
			AppPreferences appPrefs = AppPreferences.getInstance();
			boolean isOpenLoopPush = appPrefs.isOpenNewMessagePush();
			if (!isOpenLoopPush) {
				return;
			}

			GetTweetListResponse response = (GetTweetListResponse) object;

			String lastTweetId = response.getLastTweetId();
			// Empty and "0" ids are ignored, so this reply can't reset the stored newest id to
			// blank or "0".
			if (!StringUtils.isEmpty(lastTweetId) && !"0".equals(lastTweetId)) {
				appPrefs.setNewestThingId(lastTweetId);
			}

			ArrayList<Tweet> list = response.getTweetList();
			if (list != null && list.size() > 0) {
				MessageStore messageStore = MessageStore.getInstance();
				int screeningLimit = appPrefs.getScreeningLimit();
				// Tweets are saved asynchronously with the stored screening limit, and the red-dot
				// event is posted only from onSaveOk, after the save has finished.
				messageStore.saveTweetsAsync(list, screeningLimit, new MessageStore.SaveCallback() {
					@Override
					public void onSaveOk() {
						EventBusHelper.getInstance().post(new UpdateNewThingRedDotEvent());
					}
				});
			}
		} else if(object instanceof TweetMsgListResponse) {
			AppPreferences appPrefs = AppPreferences.getInstance();
			boolean isOpenLoopPush = appPrefs.isOpenNewMessagePush();
			if (!isOpenLoopPush) {
				return;
			}

			TweetMsgListResponse response = (TweetMsgListResponse) object;

			// Same flag check and cursor rule as the tweet branch, but stored as the message-box
			// tweet id.
			String lastTweetId = response.getLastTweetId();
			if (!StringUtils.isEmpty(lastTweetId) && !"0".equals(lastTweetId)) {
				appPrefs.setMsgBoxTweetLastId(lastTweetId);
			}

			ArrayList<MsgBoxTweet> list = response.getTweetList();
			if (list != null && list.size() > 0) {
				MessageStore.getInstance();
			}
		} else if (object instanceof CheckOnlineResponse) {
			CheckOnlineResponse response = (CheckOnlineResponse) object;
			final AppPreferences appPreferences = AppPreferences.getInstance();
			// The type from this reply is stored and sent back as uploadUidType in the next
			// check-online request.
			int uploadUidType = response.getType();
			appPreferences.setUploadUidType(uploadUidType);

			ArrayList<Online> onlineStateList = response.getListState();
			// The whole state list goes to the store in one call; a null or empty list leaves
			// stored states untouched.
			if (onlineStateList != null && onlineStateList.size() > 0) {
				if (Logger.ENABLED) {
					Logger.logList("online", onlineStateList);
				}
				
				MessageStore messageStore = MessageStore.getInstance();
				messageStore.updateOnlineStates(onlineStateList);
			}

			ArrayList<Online> onlineList = response.getListOnline();
			if (onlineList != null && onlineList.size() > 0) {
				// Only the first entry of the online list produces a notice; any others are
				// ignored.
				Online onlineUser = onlineList.get(0);
				if (onlineUser != null) {
					MessageStore messageStore = MessageStore.getInstance();
					// The user's base is looked up asynchronously; a null result saves nothing.
					messageStore.getUserBaseByUid(onlineUser.getUid(), new MessageStore.DataCallback() {
						@Override
						public void callBack(Object obj) {
							handleUserBase((UserBase)obj);
						}
						public void handleUserBase(UserBase userBase) {
							if (userBase != null) {
								PushMsg pushMsg = new PushMsg();
								pushMsg.setType(10);
								pushMsg.setUserBase(userBase);
								
								String text = "和你聊过的" + userBase.getNickName() + "上线了";
								pushMsg.setText(text);
								
								if (Logger.ENABLED) {
									int expire = appPreferences.getOnlineHeadMenuExpire();
									Logger.logDebug("online", "页眉过期时间：" + expire);
								}
								
								// The stored expiry is in seconds and converted to milliseconds,
								// e.g. 30 becomes 30000; this type 10 message is saved as a
								// head-menu entry instead of going to PushNotifier.
								long expire = appPreferences.getOnlineHeadMenuExpire() * 1000;
								pushMsg.setExpireTime(expire);
								DBHeadMenu.Tool.save(pushMsg);
							}
						}
					});
				}
			}
		} else if (object instanceof LoopVisitorResponse) {
			LoopVisitorResponse response = (LoopVisitorResponse) object;
			String lastTime = response.getLastTime();
			// An empty lastTime leaves both copies unchanged; otherwise it goes to AppPreferences
			// and, when the store and its DBTask exist, to the task too, matching the read order
			// in onReceive.
			if (!StringUtils.isEmpty(lastTime)) {
				AppPreferences appPreferences = AppPreferences.getInstance();
				appPreferences.setVisitorLastTime(lastTime);
				
				MessageStore messageStore = MessageStore.getInstance();
				if (messageStore != null) {
					DBTask dbTask = messageStore.getDbTask();
					if (dbTask != null) {
						dbTask.setVisitorLastTime(lastTime);
						messageStore.saveLoginTimeTask(dbTask);
					}
				}
			}
			
			ArrayList<SeeMe> listSeeMe = response.getListSeeMe();
			if (listSeeMe != null && listSeeMe.size() > 0) {
				// The count posted for HOME_TAB_MY_SPACE is the number of SeeMe entries in this
				// reply.
				EventBusHelper.getInstance().post(new UpdateNewMsgCountEvent(HomeActivity.HOME_TAB_MY_SPACE, listSeeMe.size()));
			}
		}

		// Runs after every branch except the tweet branches' early returns.
		if (Logger.ENABLED) {
			Logger.logVerbose("loop", "onSuccess apiName " + apiName + ", object " + object);
			FileUtils.writeLog("onSuccess apiName " + apiName + ", object " + object);
		}
	}


	/**
	 * Failures are only logged; alarm-driven loops were already re-armed in onReceive, so the next
	 * fire retries with unchanged cursors.
	 */
	@Override
	public void onFailure(String apiName, Throwable error, int errorNo, String strMsg) {
		if (Logger.ENABLED) {
			Logger.logVerbose("loop", "onFailure apiName " + apiName + ", strMsg " + strMsg);
			FileUtils.writeLog("onFailure apiName " + apiName + ", strMsg " + strMsg);
		}
	}
	
	/**
	 * 启动消息推送
	 */
	public static void resetNotificationAlarm() {
		YYApplication application = YYApplication.getInstance();
		PowerManager powerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
		AppPreferences appPreferences = AppPreferences.getInstance();
		// The foreground interval applies only when isRunningForeground is true and the screen is
		// on; any other combination uses the background interval. Both are seconds, since setAlarm
		// multiplies by 1000.
		boolean isRunningForeground = ToastUtil.isRunningForeground();
		long loopTime = 0;
		if (isRunningForeground && powerManager.isScreenOn()) {
			loopTime = appPreferences.getLoopTime();
		} else {
			loopTime = appPreferences.getBgLoopTime();
		}
		
		startNotificationAlarm(loopTime);
	}
	
	/**
	 * 启动轮询
	 */
	public static void startNotificationAlarm(long interval) {
		if (Logger.ENABLED) {
			YYApplication application = YYApplication.getInstance();
			PowerManager powerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
			// Index 1 of a fresh stack trace is the caller of this method, so the debug line
			// records who started the loop.
			StackTraceElement[] stacks = (new Throwable()).getStackTrace();
			String msg = String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->" + stacks[1].getLineNumber() + ":", "AlarmReceiver action com.yy.LOOP_NOTIFICATION, interval " + interval + ", isRunningForeground " + ToastUtil.isRunningForeground() + ", isScreenOn " + powerManager.isScreenOn());
			Logger.logDebug("loop", msg);
		}
		
		// Request code 20 with this action identifies the notification alarm;
		// stopNotificationAlarm must use the same pair to cancel it.
		setAlarm(20, "com.yy.LOOP_NOTIFICATION", interval);
	}
	
	public static void stopNotificationAlarm() {
		if (Logger.ENABLED) {
			StackTraceElement[] stacks = (new Throwable()).getStackTrace();
			String msg = String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->" + stacks[1].getLineNumber() + ":", "AlarmReceiver stopNotificationAlarm 关闭轮询 ");
			Logger.logDebug("loop", msg);
			FileUtils.writeLog("AlarmReceiver stopNotificationAlarm 关闭轮询 ");
		}
		
		cancelAlarm(20, "com.yy.LOOP_NOTIFICATION");
	}

	/////////////////////////// 附近轮询提醒 ////////////////////////////////
	public static void startNearbyAlarmByConfig() {
		// When isVersionOpen() returns 1 nothing is armed, so the nearby loop ends after the
		// current fire.
		if (YYApplication.getInstance().isVersionOpen() == 1) {
			return;
		}

		// 120 seconds is the default when no config or no UGC config has been loaded; otherwise
		// the configured loop time is used as is.
		long interval = 120L;
		YYApplication application = YYApplication.getInstance();
		GetConfigInfoResponse response = application.getConfigInfo();
		if (response != null) {
			UGCCfg ugcCfg = response.getUgcCfg();
			if (ugcCfg != null) {
				interval = ugcCfg.getUgcLoopTime();
			}
		}

		startNearByAlarm(interval);
	}
	
	public static void startNearbyAlarmFast() {
		// Arms the same nearby alarm 5 seconds out, replacing any pending one; the next fire
		// re-arms with the configured interval.
		startNearByAlarm(5L);
	}
	
	public static void startNearByAlarm(long interval) {
		if (Logger.ENABLED) {
			YYApplication application = YYApplication.getInstance();
			PowerManager powerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
			StackTraceElement[] stacks = (new Throwable()).getStackTrace();
			String msg = String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->" + stacks[1].getLineNumber() + ":", "AlarmReceiver startNearByAlarm 开启轮询 action com.yy.LOOP_NEARBY, interval " + interval + ", isRunningForeground " + ToastUtil.isRunningForeground() + ", isScreenOn " + powerManager.isScreenOn());
			Logger.logWarn("loop", msg);
		}
		
		// Request code 30 with LOOP_NEARBY must match the pair stopNearByAlarm cancels.
		setAlarm(30, "com.yy.LOOP_NEARBY", interval);
	}
	
	public static void stopNearByAlarm() {
		if (Logger.ENABLED) {
			StackTraceElement[] stacks = (new Throwable()).getStackTrace();
			String msg = String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->" + stacks[1].getLineNumber() + ":", "AlarmReceiver startNearByAlarm 关闭轮询 ");
			Logger.logWarn("loop", msg);
		}
		
		cancelAlarm(30, "com.yy.LOOP_NEARBY");
	}
	
	////////////////////////////// 小红报轮询提醒 //////////////////////////////////////
	public static void startMsgBoxTweetAlarm() {
		if (Logger.ENABLED) {
			StackTraceElement[] stacks = (new Throwable()).getStackTrace();
			String msg = String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->" + stacks[1].getLineNumber() + ":", "AlarmReceiver startNearByAlarm 关闭轮询 ");
			Logger.logWarn("loop", msg);
		}
		
		cancelAlarm(40, "com.yy.LOOP_MSG_BOX_TWEET");
	}
	
	///////////////////////////// 上下线状态轮询 //////////////////////////////////////
	public static void startCheckOnlineAlarm() {
		AppPreferences appPreferences = AppPreferences.getInstance();
		if (Logger.ENABLED) {
			Logger.logDebug("online", "开启检测在线状态轮询：isPayBoy=" + appPreferences.getPayBoyState() + ", getOnlineLoopTime =" + appPreferences.getOnlineLoopTime());
		}
		
		// Arms only for payBoyState 1 with an interval other than -1; otherwise nothing is
		// scheduled and the online loop stops after the current fire, while any already pending
		// online alarm is left as it is.
		if (appPreferences.getPayBoyState() == 1) {
			long interval = appPreferences.getOnlineLoopTime();
			if (interval != -1) {
				if (Logger.ENABLED) {
					YYApplication application = YYApplication.getInstance();
					PowerManager powerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
					StackTraceElement[] stacks = (new Throwable()).getStackTrace();
					String msg = String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->" + stacks[1].getLineNumber() + ":", "AlarmReceiver startCheckOnlineAlarm 开启轮询 action com.yy.LOOP_ONLINE, interval " + interval + ", isRunningForeground " + ToastUtil.isRunningForeground() + ", isScreenOn " + powerManager.isScreenOn());
					Logger.logWarn("loop", msg);
				}
				
				// Request code 50 with LOOP_ONLINE must match the pair stopCheckOnlineAlarm
				// cancels.
				setAlarm(50, "com.yy.LOOP_ONLINE", interval);
			}
		}
	}
	
	public static void stopCheckOnlineAlarm() {
		if (Logger.ENABLED) {
			Logger.logDebug("online", "关闭检测在线状态轮询");
			StackTraceElement[] stacks = (new Throwable()).getStackTrace();
			String msg = String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->" + stacks[1].getLineNumber() + ":", "AlarmReceiver startCheckOnlineAlarm 关闭轮询 ");
			Logger.logWarn("loop", msg);
		}
		
		cancelAlarm(50, "com.yy.LOOP_ONLINE");
	}
	
	////////////////////////////// 访客轮询提醒 //////////////////////////////////////
	public static void startVisitorAlarm() {
		AppPreferences appPreferences = AppPreferences.getInstance();
		long interval = appPreferences.getVisitorLoopTime();
		// An interval of -1 disables the loop: no alarm is set, and any pending visitor alarm
		// stays as it is.
		if (interval != -1) {
			if (Logger.ENABLED) {
				YYApplication application = YYApplication.getInstance();
				PowerManager powerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
				StackTraceElement[] stacks = (new Throwable()).getStackTrace();
				String msg = String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->" + stacks[1].getLineNumber() + ":", "AlarmReceiver startVisitorAlarm 开启轮询 action com.yy.LOOP_VISITOR, interval " + interval + ", isRunningForeground " + ToastUtil.isRunningForeground() + ", isScreenOn " + powerManager.isScreenOn());
				Logger.logWarn("loop", msg);
			}
			
			// Request code 60 with LOOP_VISITOR must match the pair stopVisitorAlarm cancels.
			setAlarm(60, "com.yy.LOOP_VISITOR", interval);
		}
	}
	
	public static void stopVisitorAlarm() {
		if (Logger.ENABLED) {
			StackTraceElement[] stacks = (new Throwable()).getStackTrace();
			String msg = String.format("[%s] %s", stacks[1].getFileName() + "->" + stacks[1].getMethodName() + "->" + stacks[1].getLineNumber() + ":", "AlarmReceiver stopVisitorAlarm 关闭轮询 ");
			Logger.logWarn("loop", msg);
		}
		
		cancelAlarm(60, "com.yy.LOOP_VISITOR");
	}
	
	/**
	 * 设置闹钟提醒
	 */
	private static void setAlarm(int reqCode, String action, long loopTime) {
		// The PendingIntent targets this receiver explicitly with the given action, and
		// AlarmManager matches alarms by an equal PendingIntent (request code, component and
		// action), so setting again replaces that loop's earlier alarm instead of adding a second.
		YYApplication application = YYApplication.getInstance();
		Intent intent = new Intent();
		intent.setClass(application, AlarmReceiver.class);
		intent.setAction(action);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(application, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
		
		// One-shot RTC alarm at now plus loopTime seconds, e.g. 120 fires 120000 ms later; RTC
		// doesn't wake a sleeping device, so delivery may be late, and nothing repeats unless
		// onReceive re-arms it.
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + loopTime * 1000, pendingIntent);
	}
	
	/**
	 * 关闭闹钟提醒
	 */
	private static void cancelAlarm(int reqCode, String action) {
		Context mContext = YYApplication.getInstance();
		Intent intent = new Intent();
		intent.setClass(mContext, AlarmReceiver.class);
		intent.setAction(action);
		// Rebuilds an equal PendingIntent (same class, action and request code) so that cancel
		// matches the one setAlarm registered.
		PendingIntent sender = PendingIntent.getBroadcast(mContext, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
	}
}
