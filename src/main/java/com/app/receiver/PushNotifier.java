package com.app.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.RefreshMsgBoxEvent;
import com.app.event.UpdateMsgCountEvent;
import com.app.event.UpdateNewReplyCountEvent;
import com.app.model.Image;
import com.app.model.MsgBox;
import com.app.model.NewReplyMsg;
import com.app.model.PushMsg;
import com.app.model.UserBase;
import com.app.model.db.DBHeadMenu;
import com.app.ui.activity.WelcomeActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.util.Logger;
import com.yy.util.device.FileUtils;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

public class PushNotifier {

    private static String lastMsgId = "";

    public static synchronized void handlePush(final PushMsg push) {
        if (Logger.debugEnabled) {
            Logger.logObject("JPush", push);
            try {
                FileUtils.writeLog(""+ new Gson().toJson(push, new TypeToken<Object>() {}.getType()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final AppPreferences pref = AppPreferences.getInstance();
        final int type = push.getType();
        final String title = push.getTitle();

        final String text = push.getText();
        final UserBase user = push.getUserBase();
        // 消息推送列表
        ArrayList<MsgBox> listMsgBox = push.getListMsgBox();
        switch (type) {
            case 1:
                case 5:
                case 8:
                case 9:
                    MsgBox msgBox = push.getMsgBox();
                    if (msgBox != null) {// 消息推送返回对象
                        lastMsgId = msgBox.getId();
                        if (listMsgBox == null) {
                            listMsgBox = new ArrayList<MsgBox>();
                        } else {
                            listMsgBox.clear();
                        }
                        listMsgBox.add(msgBox);
                    } else {
                        if (listMsgBox != null && listMsgBox.size() > 0) {
                            msgBox = listMsgBox.get(0);
                        }
                    }
                    if (msgBox != null) {
                        final MessageStore store = MessageStore.getInstance();
                        if (pref.isOpenNewMessagePush()) {
                            final MsgBox pushedMsgBox = msgBox;
                            store.saveMessageBoxesAsync(listMsgBox, new MessageStore.SaveCallback() {
                                @Override
                                public void onSaveOk() {
                                    if (type == 8 ||
                                            type == 9) {
                                        store.getUnreadMsgCountByMode(new MessageStore.DataCallback() {

                                            @Override
                                            public void callBack(Object result) {
                                                Integer msgCount = (Integer) result;
                                                updateMsgCount(msgCount);
                                            }

                                            private void updateMsgCount(Integer msgCount) {
                                                EventBusHelper.getInstance().post(new UpdateMsgCountEvent(msgCount));
                                                ToastUtil.showBadgeCount(msgCount);
                                            }
                                        });
                                        if ((pref.isOpenNewMessagePush())) {
                                            if (!ToastUtil.isRunningForeground()) {
                                                postNotification(type, title, text,
                                                        pushedMsgBox.getUserBase());
                                            }
                                            EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
                                        }
                                    } else {
                                        store.getUnreadMsgCountByMode(new MessageStore.DataCallback() {

                                            @Override
                                            public void callBack(Object result) {
                                                Integer msgCount = (Integer) result;
                                                updateMsgCount(msgCount);
                                            }

                                            private void updateMsgCount(Integer msgCount) {
                                                EventBusHelper.getInstance().post(new UpdateMsgCountEvent(msgCount));
                                                ToastUtil.showBadgeCount(msgCount);
                                            }
                                        });
                                        if ((pref.isOpenNewMessagePush())) {
                                            if (!ToastUtil.isRunningForeground()) {
                                                postNotification(type, title, text,
                                                        pushedMsgBox.getUserBase());
                                            }
                                            EventBusHelper.getInstance().post(new RefreshMsgBoxEvent());
                                        }
                                    }
                                    // 保存消息推送
                                    DBHeadMenu.Tool.save(push);
                                }
                            });
                        }

                    }
                    break;

                case 2:
                case 7:
                    if ((pref.isOpenNewMessagePush())) {
                        if (!ToastUtil.isRunningForeground()) {
                            postNotification(type, title, text, user);
                        }
                        DBHeadMenu.Tool.save(push);
                    }
                    break;
                case 4:
                    NewReplyMsg replyMsg = push.getNewReplyMsg();
                    if (replyMsg != null) {
                        final MessageStore store = MessageStore.getInstance();
                        replyMsg.setNewMsg(true);
                        store.saveNewReplyMsgAsync(replyMsg, new MessageStore.SaveCallback() {

                            @Override
                            public void onSaveOk() {

                                store.getNewReplyMsgCounts(new MessageStore.DataCallback<int[]>() {

                                    @Override
                                    public void callBack(int[] result) {
                                        updateNewReplyCount(result);
                                    }

                                    private void updateNewReplyCount(int[] msgCount) {
                                        if (msgCount != null) {
                                            int totalCount = msgCount[0];
                                            int newCount = msgCount[1];
                                            EventBusHelper.getInstance().post(new UpdateNewReplyCountEvent(totalCount));
                                            if (Logger.debugEnabled) {
                                                Logger.info("JPush", "" + newCount + "" + totalCount);
                                                Logger.info("JPush", "!Tools.isRunningForeground() && pref.isOpenLoopPush() "
                                                        + (!ToastUtil.isRunningForeground() && pref.isOpenNewMessagePush()));
                                            }
                                            if (!ToastUtil.isRunningForeground() && pref.isOpenNewMessagePush()) {
                                                String notificationText=text;
                                                if (newCount > 1) {
                                                    notificationText = new StringBuilder().append(
                                                            newCount).append("").append(totalCount).append("").toString();
                                                } else {
                                                    try {
                                                        notificationText = String
                                                                .format(text, totalCount);
                                                    } catch (Exception e) {
                                                        notificationText = new StringBuilder().append(totalCount)
                                                                .append("条新回复，请查看").toString();
                                                    }

                                                }

                                                postNotification(4, title, notificationText, null);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                    break;
                case 3:
                    if ((pref.isOpenNewMessagePush())) {
                        if (!ToastUtil.isRunningForeground()) {
                            postNotification(3, title, text, push.getUrl());
                        }
                    }
                    break;
                case 6:
                    if ((pref.isOpenNewMessagePush())) {
                        if (!ToastUtil.isRunningForeground()) {
                            sendNotification(6, title, text, null, push.getCode(), push.getMsgType(), push.getIconUrl(), push.getUrl());
                        }
                    }
                    break;
                default:
                    break;
            }
    }

    private static void postNotification(int type, String title, String text, Object att) {
        sendNotification(type, title, text, att, 0, 0, null, null);
    }

    private static void sendNotification(int type, String title, String text, Object att, int code, int sendType, String iconUrl, String pushUrl) {
        final AppPreferences pref = AppPreferences.getInstance();
        if ((!(att instanceof UserBase) && StringUtils.isEmpty(iconUrl)) ||
                !(pref.isOpenNewMessagePush())) {// 普通文字
            showNotification(type, title, text, att, null, code, sendType, iconUrl, pushUrl);
        } else {// 带头像
            final UserBase userBase = (UserBase) att;
            String url = null;
            if (userBase != null) {
                Image image = userBase.getImage();
                if (image != null) {
                    url = image.getThumbnailUrl();
                }
            }
            if (StringUtils.isEmpty(url)) {
                url = iconUrl;
            }
            if (!StringUtils.isEmpty(url)) {
                int mIconWidth = (int) YYApplication.getInstance()
                        .getResources()
                        .getDimension(
                                AppResourceIds.Dimen.notify_icon_width);
                YYApplication.getInstance()
                        .getDiskImageLoader()
                        .get(url,
                                new ImageLoader.ImageListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        showNotification(type, title, text, userBase, null, code, sendType, iconUrl, pushUrl);
                                    }

                                    @Override
                                    public void onResponse(
                                            ImageLoader.ImageContainer response,
                                            boolean isImmediate) {
                                        showNotification(type, title, text, userBase, response.getBitmap(), code, sendType, iconUrl, pushUrl);
                                    }
                                },
                                mIconWidth,
                                mIconWidth,
                                true);
            } else {
                showNotification(type, title, text, userBase, null, code, sendType, iconUrl, pushUrl);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void showNotification(int type, String title, String text, Object att, Bitmap icon, int code, int sendType, String iconUrl, String pushUrl) {
        try {
            int smallIcon = AppResourceIds.Drawable2.ic_notify_icon;
            Notification notification = new Notification();

            Context myapplication = YYApplication.getInstance();

            RemoteViews contentViews = new RemoteViews(myapplication
                    .getPackageName(),
                    AppResourceIds.Layout.background_notification_remote_view);
            if (!StringUtils.isEmpty(title))
                contentViews.setTextViewText(AppResourceIds.Id.notifyTitle,
                        Html.fromHtml(title));
            contentViews.setTextViewText(AppResourceIds.Id.notifyContent,
                    Html.fromHtml(text));
            if (att instanceof UserBase) {
                if (icon != null) {
                    contentViews
                            .setImageViewResource(
                                    AppResourceIds.Id.notifyIcon,
                                    AppResourceIds.Drawable2.ic_launcher);
                } else {
                    contentViews
                            .setImageViewResource(
                                    AppResourceIds.Id.notifyIcon,
                                    AppResourceIds.Drawable2.ic_launcher);
                }
            } else {
                if (icon != null) {
                    contentViews
                            .setImageViewResource(
                                    AppResourceIds.Id.notifyIcon,
                                    AppResourceIds.Drawable2.ic_launcher);

                    contentViews
                            .setInt(AppResourceIds.Id.notifyIconFrom,
                                    "setBackgroundResource",
                                    AppResourceIds.Drawable2.ic_launcher);
                } else {
                    contentViews
                            .setImageViewResource(
                                    AppResourceIds.Id.notifyIcon,
                                    AppResourceIds.Drawable2.ic_launcher);
                }
            }

            Intent notificationIntent = new Intent(myapplication,
                    WelcomeActivity.class);
            notificationIntent
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            //点击通知type都为6，故把sendType放在type上面
            notificationIntent.putExtra("type", type != 6 ? type : sendType);
            switch (type) {
                case 3:// 直接打开webview
                    if (att instanceof String) {
                        notificationIntent.putExtra("from", "pushWapUrl");
                        notificationIntent.putExtra("url", (String) att);
                    }

                    break;
                case 1:
                    if (!StringUtils.isEmpty(lastMsgId)) {
                        notificationIntent.putExtra("msgId", lastMsgId);
                    }
                    notificationIntent.putExtra("from", "pushNewMessage");
                    break;
                case 4: {
                    // 最新回复
                    notificationIntent.putExtra("from", "pushNewReplyMsg");
                }
                break;
                case 2:
                case 7: {
                    if (att instanceof UserBase) {
                        UserBase user = (UserBase) att;
                        if (user != null) {
                            // 用戶空間
                            notificationIntent.putExtra("from", "pushUserSpace");
                            notificationIntent.putExtra("userBase", user);
                        }
                    }
                    break;
                }
                case 5: {
                    notificationIntent.putExtra("from", "pushNotice");
                    if (att instanceof UserBase) {
                        UserBase user = (UserBase) att;
                        if (user != null) {
                            // 用戶空間
                            notificationIntent.putExtra("userBase", user);
                        }
                    }
                    break;
                }
                case 6: {
                    if (code == 6) {
                        notificationIntent.putExtra("from", "pushWapUrl");
                        notificationIntent.putExtra("url", pushUrl);
                    } else {
                        notificationIntent.putExtra("from", "pushRecall");
                    }
                    notificationIntent.putExtra("code", code);
                    break;
                }
                case 8: {
                    notificationIntent.putExtra("from", "pushMsgBoxNewThingList");
                }
                break;
                case 9: {
                    notificationIntent.putExtra("from", "pushMsgBoxQAList");
                }
                break;
                default:
                    break;
            }

            notification.icon = smallIcon;
            notification.tickerText = Html.fromHtml(text);
            notification.when = System.currentTimeMillis();
            notification.contentView = contentViews;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;// 消息后自动取消notification
            ToastUtil.applyNotificationFlags(notification);
            PendingIntent contentIntent;
            if (att instanceof UserBase) {
                if (type == 1) {
                    UserBase user = (UserBase) att;
                    int unique = type + 12301;
                    try {
                        unique = unique + Integer.valueOf(user.getId());
                    } catch (Exception e) {
                    }
                    contentIntent = PendingIntent.getActivity(myapplication,
                            type, notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    contentIntent = PendingIntent.getActivity(myapplication,
                            type, notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } else {
                contentIntent = PendingIntent.getActivity(myapplication, type,
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            notification.contentIntent = contentIntent;
            NotificationManager nm = (NotificationManager) myapplication
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            if (AppPreferences.getInstance().isOpenNewMessagePush()) {
                nm.notify(type, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
