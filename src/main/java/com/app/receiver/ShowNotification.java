package com.app.receiver;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.app.R;
import com.app.YYApplication;
import com.app.constants.ViewFromConstants;
import com.app.db.RenmeVoDb;
import com.app.db.RenmeVoDb.IGetDBCallBack;
import com.app.db.RenmeVoDb.ISaveOkListener;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.event.UpdateNewReplyCountEvent;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.NewReplyMsg;
import com.app.model.PushMsg;
import com.app.model.UserBase;
import com.app.model.db.DBHeadMenu;
import com.app.ui.activity.MessageContentActivity;
import com.app.ui.activity.WelcomeActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.cache.YYPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ShowNotification {
	public static final String TAG = "JPush";
	private static String msgId = "";
	
	synchronized public static void bindPushInfo(PushMsg pushMessage) {

		if(Logger.DEBUG){
			Logger.d(TAG,pushMessage);
			try {
				Gson gson = new Gson();
				Type type = new TypeToken<Object>(){}.getType();
				String log = gson.toJson(pushMessage, type);
				FileUtils.writeLog("bindPushInfo绑定轮询消息：" + log);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		final YYPreferences pref = YYPreferences.getInstance();
		
		final int type = pushMessage.getType();
		final String title = pushMessage.getTitle();
		final String content = pushMessage.getText();
		final UserBase member = pushMessage.getUserBase();
		ArrayList<MsgBox> listMsgBox = pushMessage.getListMsgBox();
		
		switch (type) {
		case 1:
		case 5:
		case 8:
		case 9:
			MsgBox msgbox = pushMessage.getMsgBox();
			if(msgbox != null){
				msgId = msgbox.getId();
				if(listMsgBox == null){
					listMsgBox = new ArrayList<MsgBox>();
				}else{
					listMsgBox.clear();
				}
				listMsgBox.add(msgbox);
			}else{

				if(listMsgBox != null && listMsgBox.size() > 0){
					msgbox = listMsgBox.get(0);
				}
			}
		
			if(msgbox != null){
				final RenmeVoDb db = RenmeVoDb.getInstance();

				if(pref.isOpenLoopPush()){
					final MsgBox msgBox = msgbox;
					db.saveMessageBoxAsync(listMsgBox, new ISaveOkListener() {
						
						@Override
						public void onSaveOk() {
							if(type == 8 || type == 9){
								db.getAllUnreadMsgBoxCount(new IGetDBCallBack<Integer>() {
									
									@Override
									public void callBack(Integer cout) {
										EventBusHelper.getInstance().post(new UpdateMsgCountEvent(cout));
										ToastUtil.setBadgeCount(cout);
									}
								});
								
								if(pref.isOpenLoopPush()){
									if (!ToastUtil.isRunningForeground()) {
										showNotification(type, title, content, msgBox.getUserBase());
									}
									EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
								}
									
							}else{
								db.getAllUnreadMsgBoxCount(new IGetDBCallBack<Integer>() {
									
									@Override
									public void callBack(Integer cout) {
										EventBusHelper.getInstance().post(new UpdateMsgCountEvent(cout));
										ToastUtil.setBadgeCount(cout);
									}
								});
								
								if(pref.isOpenLoopPush()){
									if (!ToastUtil.isRunningForeground()) {
										showNotification(type, title, content, msgBox.getUserBase());
									}
									EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
								}
							}

							DBHeadMenu.Tool.save(pushMessage);
						}
					});
				}
			}
			break;
			
		case 2:
			
		case 7:
			
			if(pref.isOpenLoopPush()){
				if (!ToastUtil.isRunningForeground()) {
					showNotification(type, title, content, member);
				}
				DBHeadMenu.Tool.save(pushMessage);
			}
		
			break;
			
		case 3:
			
			if(pref.isOpenLoopPush()){
				if (!ToastUtil.isRunningForeground()) {
					String pushUrl = pushMessage.getUrl();
					showNotification(3, title, content, pushUrl);
				}
			}
			
			break;
		case 4:
			final NewReplyMsg newReplyMsg = pushMessage.getNewReplyMsg();
			if(newReplyMsg != null){
				final RenmeVoDb db = RenmeVoDb.getInstance();
				newReplyMsg.setNewMsg(true);
				db.saveNewReplyMsg(newReplyMsg, new ISaveOkListener() {
					
					@Override
					public void onSaveOk() {
						db.getNewReplyMsgCount(new IGetDBCallBack<int[]>() {
							
							@Override
							public void callBack(int[] count) {
								if(count != null){
									int msgCount = count[0];
									int userCount = count[1];
									EventBusHelper.getInstance().post(new UpdateNewReplyCountEvent(msgCount));
									if(Logger.DEBUG){
										Logger.d(TAG, "用户数：" + userCount + ", 消息数：" + msgCount);
										Logger.d(TAG, "!ToastUtil.isRunningForeground() && pref.isOpenLoopPush() " + (!ToastUtil.isRunningForeground() && pref.isOpenLoopPush()));
									}
									if (!ToastUtil.isRunningForeground()) {		
										if(pref.isOpenLoopPush()){
											String contentNew = content;
											if(userCount > 1){
												StringBuilder sb = new StringBuilder();
												sb.append(userCount + "个异性发来" + msgCount + "条新回复");
												contentNew = sb.toString();
											}else{
												try {
													contentNew = String.format(contentNew, msgCount);
												} catch (Exception e) {
													contentNew = "有"+msgCount+"条新回复，请查看";
												}
											}
											
											showNotification(4, title, contentNew, null);										
										}
										
									}
								}
								
							}
						});
						
					}
				});
			}
			
			break;
			
		case 6:
			
			if(pref.isOpenLoopPush()){
				if (!ToastUtil.isRunningForeground()) {
					int code = pushMessage.getCode();
					int msgType = pushMessage.getMsgType();
					String iconUrl = pushMessage.getIconUrl();
					String wapUrl  = pushMessage.getUrl();
					showNotification(6, title, content, null, code, msgType, iconUrl, wapUrl);
				}
			}
			
			break;
		default:
			
			break;
		}
		

		
	}
	
    private static boolean isPrivateMsgActivity() { 
    	boolean rs = false;
        try { 
            ActivityManager am = (ActivityManager)YYApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE); 
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            String currentActivity = cn.getClassName();
            if(Logger.DEBUG){
            	Logger.error(TAG, "isPrivateMsgActivity currentActivity " + currentActivity + ", getSimpleName " + MessageContentActivity.class.getName());
            }
            if (MessageContentActivity.class.getName().equals(currentActivity)) {
            	return true;
            }
        }catch(Exception e) { 
        	if(Logger.DEBUG){
            	e.printStackTrace();
            }
        } 
        return rs; 
    } 

	private static void showNotification(final int type, final String title, final String content, final Object object) {
		showNotification(type, title, content, object, 0, 0, null, null);
	}
	
	private static void showNotification(
			final int type, 
			final String title, 
			final String content, 
			final Object object,
			final int code,
			final int msgType,
			final String imgUrl,
			final String wapUrl
			) {
		
		final YYPreferences pref = YYPreferences.getInstance();
		if(((object instanceof UserBase) || 
				!StringUtils.isEmpty(imgUrl)) && pref.isOpenLoopPush()){
			
			UserBase member = (UserBase) object;
			
			String ugcImgUrl = null;
			if(member != null){
				final Image head = member.getImage();
				if(head != null){
					ugcImgUrl = head.getThumbnailUrl();
				}
			}
			
			if(StringUtils.isEmpty(ugcImgUrl)){
				ugcImgUrl = imgUrl;
			}
			
			if(!StringUtils.isEmpty(ugcImgUrl)){
				
				Context context = YYApplication.getInstance();
				final int logoSize = (int)context.getResources().getDimension(R.dimen.notify_icon_width);
				
				YYApplication.getInstance()
						.getImageLoader()
						.get(ugcImgUrl,
								new ImageListener() {
									
									@Override
									public void onErrorResponse(VolleyError error) {
										doShowNotification(type, title, content, member, null, code, msgType, imgUrl, wapUrl);
									}
									
									@Override
									public void onResponse(
											ImageContainer response,
											boolean isImmediate) {
										doShowNotification(type, title, content, member, response.getBitmap(), code, msgType, imgUrl, wapUrl);
									}
									
								}, 
								logoSize, 
								logoSize,
								true);
			}else{
				doShowNotification(type, title, content, member, null, code, msgType, imgUrl, wapUrl);
			}
				

		}else{
			doShowNotification(type, title, content, object, null, code, msgType, imgUrl, wapUrl);
		}
		
	}
	
	
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static void doShowNotification(final int type, 
			final String title, 
			final String content, 
			final Object object, 
			final Bitmap notifyIcon,
			final int code,
			final int msgType,
			final String imgUrl,
			final String wapUrl
			) {
		int icon = R.drawable.ic_notify_icon;
		try {
			Notification n = new Notification();

			Context context = YYApplication.getInstance();
			RemoteViews remoteView = new RemoteViews(context.getPackageName(),
					R.layout.background_notification_remote_view);
			if(!StringUtils.isEmpty(title)){
				remoteView.setTextViewText(R.id.notifyTitle, Html.fromHtml(title));
			}
			remoteView.setTextViewText(R.id.notifyContent, Html.fromHtml(content));
			if(object instanceof UserBase){
				if(notifyIcon != null){
					remoteView.setImageViewResource(R.id.notifyIcon, R.drawable.ic_launcher);
				}else{
					remoteView.setImageViewResource(R.id.notifyIcon, R.drawable.ic_launcher);
				}
			}else if(notifyIcon != null){
				remoteView.setImageViewResource(R.id.notifyIcon, R.drawable.ic_launcher);
				remoteView.setInt(R.id.notifyIconFrom, "setBackgroundResource", R.drawable.ic_launcher);				
			}else{
				remoteView.setImageViewResource(R.id.notifyIcon, R.drawable.ic_launcher);
			}
			

			Intent intent = new Intent(
					context,
					WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			
			int id = type;
			
			// type 6 pushes carry the target type in msgType
			intent.putExtra("type", type != 6 ? type : msgType);
			switch (type) {
			case 1:
				if (!StringUtils.isEmpty(ShowNotification.msgId)) {
					intent.putExtra("msgId", ShowNotification.msgId);
				}
				intent.putExtra("from", ViewFromConstants.FROM_PUSH_NEW_MESSAGE);
				
				break;
			case 2:
			case 7:
				
				if(object instanceof UserBase){
					UserBase userBase = (UserBase)object;
					if(userBase != null){
						intent.putExtra("from", ViewFromConstants.FROM_PUSH_USER_SPACE);
						intent.putExtra("userBase", userBase);
					}
				}
				
				break;
			case 3:
				
				if(object instanceof String){
					String url = (String)object;
					intent.putExtra("from", ViewFromConstants.FROM_PUSH_WAP_URL);
					intent.putExtra("url", url);
				}
				
				
				break;
			case 6:				
				int code_ = code;
				if(code_ == 6 ){
					intent.putExtra("from", ViewFromConstants.FROM_PUSH_WAP_URL);
					intent.putExtra("url", wapUrl);
				}else{
					intent.putExtra("from", ViewFromConstants.FROM_PUSH_RECALL);
				}
				intent.putExtra("code", code_);

				break;
			case 4:
				intent.putExtra("from", ViewFromConstants.FROM_PUSH_NEW_REPLY_MSG);
				break;
			case 5:
				intent.putExtra("from", ViewFromConstants.FROM_PUSH_NOTICE);
				
				if(object instanceof UserBase){
					UserBase userBase = (UserBase)object;
					if(userBase != null){
						intent.putExtra("userBase", userBase);
					}
				}
				break;
			case 8:
				intent.putExtra("from", ViewFromConstants.FROM_PUSH_MSG_BOX_NEW_THING_LIST);
				break;
			case 9:
				intent.putExtra("from", ViewFromConstants.FROM_PUSH_MSG_BOX_QA_LIST);
				break;
			default:
				break;
			}

			n.icon = icon;
			n.tickerText = Html.fromHtml(content);
			n.when = System.currentTimeMillis();
			n.contentView = remoteView;
			n.flags |= Notification.FLAG_AUTO_CANCEL;
			
			ToastUtil.applyNotificationFlags(n);

			// per-sender notification id, computed but not used
			if(object instanceof UserBase && type == 1){
				UserBase memberBase = (UserBase) object;
				int notifyId = type + 12301;
				try {
					notifyId += Integer.valueOf(memberBase.getId());
				} catch (Exception e) {
				}
			}

			PendingIntent pendingIntent = 
					PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			n.contentIntent = pendingIntent;
			NotificationManager mn = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			YYPreferences pref = YYPreferences.getInstance();
			if(pref.isOpenLoopPush()){
				mn.notify(id, n);
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


}
