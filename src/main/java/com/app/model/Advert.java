/*
 * Holds one advertisement record from the server, and its nested Tool class decides what the home
 * screen does with a list of such records: one record is drawn into an ad view and another is run
 * right away. Running a record maps its id and type to an Action code. It then opens a page,
 * starts a download service, shows a dialog, or counts unread messages in the local database and
 * offers to filter them. The filter path is a chain: showFilterDialog checks a per-user, per-type
 * timestamp in preferences, FilterOptionsCallBack writes that timestamp and deletes messages when
 * the user accepts, and showRecordSelectDialog then offers to add the deleted count to the user's
 * stored total.
 */
package com.app.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.R;
import com.app.YYApplication;
import com.app.api.RequestApiData;
import com.app.constants.ConfigConstants;
import com.app.db.RenmeVoDb;
import com.app.service.DownloadService;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.AvoidInterferenceActivity;
import com.app.ui.activity.HomeActivity;
import com.app.ui.activity.IsYourFavoriteActivity;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.activity.TranscribeVoiceActivity;
import com.app.util.cache.YYPreferences;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;

import java.util.List;

/**
 * 友缘设置-->广告设置 的广告对象
 */
public class Advert {
	/** 广告显示位置 */
	private int id;
	/**
	 * 是否自动启动，（1：自动启动，0：不启动）。如果启动，这个广告会在应用打开时自动显示显示
	 */
	private int autoOpen;
	/**
	 * 广告的跳转目标，可以是一个html的地址，也可以是其它的一些标志字符，根据不同的ID有不同的解释。（是一些链接类的超链接本身点击直接跳转的超链接）
	 */
	private String url;
	/**
	 * 广告的图片地址，请用对应区域定义的尺寸
	 */
	private String imgUrl;
	/**
	 * 广告被显示的时候要访问的地址，是一个http的地址
	 */
	private String onLoadUrl;
	/**
	 * 具体类目，不同的广告类别有不同的子分类
	 */
	private int type;
	/**
     * 广告被点击的时候要访问的地址，是一个http的地址
     */
	private String clickUrl;
	
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * @return the imgUrl
	 */
	public String getImgUrl() {
		// Null or empty values are returned as they are; any other value without an http or https
		// scheme is made absolute against a host.
		if(StringUtils.isEmpty(imgUrl)) {
			return imgUrl;
		} else {
			String newUrl = imgUrl.trim().toLowerCase();
			if (!newUrl.startsWith("http://") && !newUrl.startsWith("https://")) {
				try {
					// This assigns to the field itself, so the stored value changes on the first
					// call: "img/a.png" becomes host + "/img/a.png". When that host carries a
					// scheme, later calls take the else branch and return the value unchanged. If
					// reading the host from the application throws, the constant host is used
					// instead.
					imgUrl = YYApplication.getInstance().getInterfaceUrlHost() + "/" + imgUrl;
				} catch (Exception e) {
					imgUrl = ConfigConstants.URL_HOST + "/" + imgUrl;
				}
				return imgUrl;
			} else {
				return imgUrl;
			}
		}
	}
	/**
	 * @param imgUrl the imgUrl to set
	 */
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	/**
	 * @return the autoOpen
	 */
	public int getAutoOpen() {
		return autoOpen;
	}
	/**
	 * @param autoOpen the autoOpen to set
	 */
	public void setAutoOpen(int autoOpen) {
		this.autoOpen = autoOpen;
	}
	/**
	 * @return the onLoadUrl
	 */
	public String getOnLoadUrl() {
		return onLoadUrl;
	}
	/**
	 * @param onLoadUrl the onLoadUrl to set
	 */
	public void setOnLoadUrl(String onLoadUrl) {
		this.onLoadUrl = onLoadUrl;
	}
	/**
	 * @return the clickUrl
	 */
	public String getClickUrl() {
		return clickUrl;
	}
	/**
	 * @param clickUrl the clickUrl to set
	 */
	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	/**
	 * 广告操作的动作定义
	 *
	 */
	public interface Action {
		/** 不支持的动作 */
		public final static int NOT_SUPPORT = -1;
		/** 内置浏览器，需要HTML广告 */
		public final static int WEB = 0;
		/** APP下载，需要APP下载地址 */
		public final static int DOWNLOAD = 1;
		/** 读心小助手 */
		public final static int MSG_HELPER = 2;
		/** 防打扰小助手 */
		public final static int AVOID_DISTURB = 3;
		/** 完善资料 */
		public final static int COMPLETE_INFO = 4;
		/** 推荐会员 */
		public final static int RECOMMEND_USERS = 5;
		
		/** 打招呼过滤 */
		public final static int SAY_HELLO_MSG_FILTER = 6;
		/** 非图像过滤 */
		public final static int NOT_IMG_MSG_FILTER = 7;
		/** 异地地域过滤 */
		public final static int DIFFPROVINCES_MSG_FILTER = 8;
		/** 不符合年龄过滤 */
		public final static int NOT_CONFORM_AGE_MSG_FILTER = 9;
		/** 未认证身份过滤 */
		public final static int NOT_VERIFY_IDENTITY_MSG_FILTER = 10;
		
		/** 转声音 */
		public final static int UPLOAD_VOICE = 11;
		/** 收听声音 */
		public final static int INTERCEPT_VOICE = 12;
		
		/** 传情告白 */
		public final static int SHOW_HELP = 14;
		/**支付月礼包*/
		public final static int SHOW_PAY_GIFT_BAG = 15;
	}
	
	/**
	 * Static helpers that render and run adverts for HomeActivity; they keep no state of their own
	 * beyond what is passed in, the application's current user and the preference store.
	 */
	public static class Tool {
		/**
		 * 绑定第一个不自动启动的广告，并执行第一个自动启动的广告
		 * @param page {@link HomeActivity}
		 */
		public static Advert bindAdView(List<Advert> lstAdvert, View adView, int imageWidth, HomeActivity page) {
			Advert showAD = null;
			// The two loops are independent: the first binds the first record with autoOpen 0, and
			// the second runs the first record with autoOpen 1. A record whose autoOpen is neither
			// 0 nor 1 is neither shown nor run.
			if (lstAdvert != null && lstAdvert.size() > 0) {
				for(Advert ad : lstAdvert) {
					if (ad.getAutoOpen() == 0) {
						showAD = ad;
						bindAdView(ad, adView, imageWidth);
						break;
					}
				}   
    			// Runs at most one auto-open advert per call, even when several are flagged,
    			// because of the break.
    			for(Advert ad : lstAdvert) {
    				if (ad.getAutoOpen() == 1) {
    					execAdvert(ad, adView, page);    					
						break;
					}
				}
			}
			// Returns the bound record, or null for a null or empty list or when no record has
			// autoOpen 0; the auto-run record is never returned.
			return showAD;
		} 
		
		/**
		 * 根据广告ID，获取操作
		 * @return 动作，不支持的时候，返回NOT_SUPPORT
		 */
		private static int toAction(Advert AD) {
			// The id picks the feature and, only for ids 1 and 6, the type picks the variant. For
			// example, id 6 with type 3 gives DIFFPROVINCES_MSG_FILTER (8), while id 1 with type
			// 3, id 9 or id 12 stays NOT_SUPPORT.
			int action = Action.NOT_SUPPORT;
			int id = AD.getId();
    		int type = AD.getType();
    		if (id == 1) {
    			if (type == 1) {
    				action = Action.WEB;
    			} else if (type == 2) {
    				action = Action.DOWNLOAD;
    			}
    		} else if (id == 2) {
    			action = Action.MSG_HELPER;
    		} else if (id == 3) {
    			action = Action.AVOID_DISTURB;
    		} else if (id == 4) {
    			action = Action.COMPLETE_INFO;
    		} else if (id == 5) {
    			action = Action.RECOMMEND_USERS;
    		} else if (id == 6) {
    			if (type == 1) {
    				action = Action.SAY_HELLO_MSG_FILTER;
    			} else if (type == 2) {
    				action = Action.NOT_IMG_MSG_FILTER;
    			} else if (type == 3) {
    				action = Action.DIFFPROVINCES_MSG_FILTER;
    			} else if (type == 4) {
    				action = Action.NOT_CONFORM_AGE_MSG_FILTER;
    			} else if (type == 5) {
    				action = Action.NOT_VERIFY_IDENTITY_MSG_FILTER;
    			}
    		} else if (id == 7) {
    			action = Action.UPLOAD_VOICE;
    		} else if (id == 8) {
    			action = Action.INTERCEPT_VOICE;
    		} else if(id == 10) {
    			action = Action.SHOW_HELP;
    		} else if (id == 11) { 
    		    action = Action.SHOW_PAY_GIFT_BAG; 
    		}
			return action;	
		}
		
		/**
    	 * 绑定广告数据，根据广告设置，显示广告
    	 * @param view 显示的视图
    	 * @param Ad 广告数据
    	 * @param defaultHeight 设置的图片的高度，如果view设置不了，会用这个数据作为广告图片的高
    	 */
    	public static void bindAdView(final Advert Ad, final View view, int defaultHeight) {
    		// With no view there is nothing to hide, so it returns first; a null advert or a
    		// missing image hides the view instead of leaving stale content.
    		if (view == null) {
    			return;
    		}
    		if (Ad == null) {
    			view.setVisibility(View.GONE);
    			return;
    		}
    		
    		// 获取广告图片地址
    		String adUrl = Ad.getImgUrl();
			// getImgUrl may rewrite the stored URL to an absolute one here, so later calls see the
			// prefixed value.
			if (StringUtils.isEmpty(adUrl)) {
				view.setVisibility(View.GONE);
				return;
			}
			
    		int width = view.getWidth();
    		int height = view.getHeight();
    		// An unmeasured view reports 0 before layout, so the request falls back to screen
    		// width by the given height; for example, a 0x0 view on a 1080-wide screen with 200
    		// passed in asks for a 1080x200 image.
    		if (height == 0 || width == 0) {
    			width = YYPreferences.getInstance().getScreenWidth();
    			height = defaultHeight;
    		}
    		
			String onLoadUrl = Ad.getOnLoadUrl();
			
			// The display-tracking URL is requested on every bind, before the image loads and
			// whether or not it loads.
			if(!StringUtils.isEmpty(onLoadUrl)) {
				//广告被显示的时候要访问的地址，是一个http的地址
				RequestApiData.getInstance().getUrl(onLoadUrl);
			}
			
    		view.setVisibility(View.VISIBLE);    		
    		// ImageView targets get the shared listener; any other view gets the bitmap as a
    		// filtered background, and load errors leave that view as it was.
    		if (view instanceof ImageView) { 
    			YYApplication.getInstance().getImageLoader().get(adUrl, ImageListeners.getImageListener(view), width, height);
    		} else {
    			YYApplication.getInstance().getImageLoader().get(adUrl, new ImageLoader.ImageListener() {
					
					@Override
					public void onErrorResponse(VolleyError error) {}
					
					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
						Bitmap b = response.getBitmap();
						if (b != null && view != null) {
							BitmapDrawable drawable = new BitmapDrawable(b);
							drawable.setFilterBitmap(true);
							view.setBackgroundDrawable(drawable);
						}
					}
				}, width, height);
    		}
		}
		
		/**
		 * Uses the app name as the page title; a null page is ignored here and also checked again
		 * in the overload.
		 */
		public static void execAdvert(final Advert AD, final View adView, final HomeActivity page) {
			if (page == null) {
				return;
			}
			execAdvert(AD, page, adView, page.getString(R.string.app_name));
		}

		/**
		 * 从广告中提取出当前动作，然后执行动作
		 * @param page {@link HomeActivity}
		 */
		public static void execAdvert(final Advert AD, final HomeActivity page, final View adView, final String title) {
			if (AD == null || page == null) {
				return;
			}
			// Any id and type pair that toAction does not recognise gives NOT_SUPPORT, which
			// matches no case, so the switch does nothing.
			final int action = toAction(AD);
			Logger.verbose("action ==============  " + action);
			switch (action) {
			// 浏览器
			case Action.WEB:
				// 跳转到网页
				String url = AD.getUrl();
				// The click-tracking URL is requested only for the web action, after the page is
				// opened.
				page.showWebViewActivity(url, "advertUrl", title);
				// 点击
				String clickUrl = AD.getClickUrl();
				if(!StringUtils.isEmpty(clickUrl)) {
					RequestApiData.getInstance().getUrl(clickUrl);
				}
				// 广告不移除
				break;
			// 跳转APP下载
			case Action.DOWNLOAD:
				String adUrl = AD.getUrl();
				// An empty URL starts nothing; the trimmed URL is passed to the download service
				// under the "url" extra.
				if(!StringUtils.isEmpty(adUrl)) {
					Intent intent = new Intent(page, DownloadService.class);
					// 可能存在有空格的情况
					intent.putExtra("url", adUrl.trim());
					page.startService(intent);
				}
				break;
			// 读心小助手
			case Action.MSG_HELPER:
				CustomDialog d = CustomDialog.getInstance(5, false);
				d.show(page.getSupportFragmentManager());
				break;
			// 防打扰设置
			case Action.AVOID_DISTURB:
				Intent intentDisturb = new Intent(page, AvoidInterferenceActivity.class);
				intentDisturb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intentDisturb.putExtra("from", "advert");
				page.startActivity(intentDisturb);
				break;
			// 完善资料
			case Action.COMPLETE_INFO:
				// Passes the current user to the profile page under "userBase", as returned by the
				// application, which may be null.
				Intent intent = new Intent(page, CompleteInfoActivity.class);
				intent.putExtra("userBase", YYApplication.getInstance().getUser());
				page.startActivity(intent);
				break;
			// 推荐会员
			case Action.RECOMMEND_USERS: 
				launch(page, IsYourFavoriteActivity.class);
				break;
			case Action.SAY_HELLO_MSG_FILTER:// 打招呼过滤
				// The dialog is built inside the callback, so the count in its message is whatever
				// the database reports when the callback runs.
				RenmeVoDb.getInstance().getSayHelloMsgUnreadCount(new UnreadCountCallBack() {
					@Override
					public void getUnreadCount(int count) {
						showFilterDialog(page, 1, "你要我帮你过滤<font color=\"#f25e3d\">" + count + "</font>封打招呼的信吗？", count);
					}
				});
				break;
			case Action.NOT_IMG_MSG_FILTER:// 非图像过滤
				RenmeVoDb.getInstance().getNotImgMsgUnreadCount(new UnreadCountCallBack() {
					@Override
					public void getUnreadCount(int count) {
						showFilterDialog(page, 2, "你要我帮你过滤<font color=\"#f25e3d\">" + count + "</font>封非图像的信吗？", count);
					}
				});
				break;
			case Action.DIFFPROVINCES_MSG_FILTER:// 异地地域过滤
				RenmeVoDb.getInstance().getDiffProvincesMsgUnreadCount(new UnreadCountCallBack() {
					@Override
					public void getUnreadCount(int count) {
						showFilterDialog(page, 3, "你要我帮你过滤<font color=\"#f25e3d\">" + count + "</font>封异地用户的信吗？", count);
					}
				});
				break;
			case Action.NOT_CONFORM_AGE_MSG_FILTER:// 不符合年龄过滤
				RenmeVoDb.getInstance().getNoConformAgeMsgUnreadCount(new UnreadCountCallBack() {
					@Override
					public void getUnreadCount(int count) {
						showFilterDialog(page, 4, "你要我帮你过滤<font color=\"#f25e3d\">" + count + "</font>封不符合年龄的信吗？", count);
					}
				});
				break;
			case Action.NOT_VERIFY_IDENTITY_MSG_FILTER:// 未认证身份过滤
				RenmeVoDb.getInstance().getNoVerifyIdentityMsgUnreadCount(new UnreadCountCallBack() {
					@Override
					public void getUnreadCount(int count) {
						showFilterDialog(page, 5, "你要我帮你过滤<font color=\"#f25e3d\">" + count + "</font>封未认证身份的信吗？", count);
					}
				});
				break;

			// 转发录音
			case Action.UPLOAD_VOICE:
				// Records two analytics events before opening the recording page with "from" set,
				// unlike INTERCEPT_VOICE, which opens the same page with no extra.
				UmsAgent.onCBtn(YYApplication.getInstance(), "adVoiceChoiceGo");
				UmsAgent.onCBtn(YYApplication.getInstance(), "adVoiceClickCount");
				
				Intent intentUploadVoice = new Intent(page, TranscribeVoiceActivity.class);
				intentUploadVoice.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intentUploadVoice.putExtra("from", "yuanFenActivityAD");
				page.startActivity(intentUploadVoice);
				break;

			// 拦截录音
			case Action.INTERCEPT_VOICE:
				launch(page, TranscribeVoiceActivity.class);
				break;

			// 传情告白
			case Action.SHOW_HELP:
				// Reuses the greeting-message unread count and goes straight to the record dialog,
				// skipping the filter prompt and its daily check.
				RenmeVoDb.getInstance().getSayHelloMsgUnreadCount(new UnreadCountCallBack() {
					@Override
					public void getUnreadCount(int count) {
						showRecordSelectDialog(page, action, count);
					}
				});
				break;
			case Action.SHOW_PAY_GIFT_BAG: 
				// 标记当前用户为包月用户
				User currentUser = YYApplication.getInstance().getUser();
				if(currentUser != null) {
					currentUser.setIsMonthly(1);
				}
				
				YYApplication.getInstance().setCurrentUser(currentUser);
				
				CustomDialog dialog = CustomDialog.getInstance(6);
				dialog.show(page.getSupportFragmentManager());
			}
		}
		
		/**
		 * FLAG_ACTIVITY_NEW_TASK is set on every launch, so the helper works with any Context, not
		 * only an Activity.
		 */
		private static void launch(Context c, Class clazzOfActivity) {
			Intent intent = new Intent(c, clazzOfActivity);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			c.startActivity(intent);
		}
		
		static void showFilterDialog(final HomeActivity page, final int type, String message, final int unreadMsgCount) {
			// Without a logged-in user there is no key prefix, so no prompt is shown.
			User user = YYApplication.getInstance().getUser();
			if (user == null) {
				return;
			}
			// 今天已经过滤过的类型不再提示
			YYPreferences yyP = YYPreferences.getInstance();
			// Types 1 to 5 each map to a key of the form userId + suffix. If that key holds a
			// timestamp that DateUtils.isToday accepts, the prompt is skipped; any other type is
			// always shown. FilterOptionsCallBack writes the same keys, so after an accepted
			// filter the same prompt stays hidden for the rest of that day.
			switch (type) {
			case 1:
				String oldTime = yyP.getString(user.getId() + "_sayHelloMsgFilter");
				if (!StringUtils.isEmpty(oldTime) && DateUtils.isToday(oldTime)) {
					return ;
				}
				break;
			case 2:
				String oldTime1 = yyP.getString(user.getId() + "_notImgMsgFilter");
				if (!StringUtils.isEmpty(oldTime1) && DateUtils.isToday(oldTime1)) {
					return ;
				}
				break;
			case 3:
				String oldTime2 = yyP.getString(user.getId() + "_diffprovincesMsgFilter");
				if (!StringUtils.isEmpty(oldTime2) && DateUtils.isToday(oldTime2)) {
					return ;
				}
				break;
			case 4:
				String oldTime3 = yyP.getString(user.getId() + "_notConformAgeMsgFilter");
				if (!StringUtils.isEmpty(oldTime3) && DateUtils.isToday(oldTime3)) {
					return ;
				}
				break;
			case 5:
				String oldTime4 = yyP.getString(user.getId() + "_notVerifyIdentityMsgFilter");
				if (!StringUtils.isEmpty(oldTime4) && DateUtils.isToday(oldTime4)) {
					return ;
				}
				break;

			default:
				break;
			}
			// The dialog is built at once but shown only after the delay; if the page is then not
			// on tab 3000, it is dropped and never shown.
			final CommonDiaLog commonDiaLog = CommonDiaLog.newInstance(10, type, message,
					new FilterOptionsCallBack(page, type, unreadMsgCount));
			commonDiaLog.setStrType(type);
			/*
			 * 延时500毫秒，只在私信tab下显示
			 */
			new Handler().postDelayed(new Runnable() {
				public void run() {
					if (page != null && page.getCurrentTabId() == 3000) {
						commonDiaLog.show(page.getSupportFragmentManager());
					} else {
						if (Logger.DEBUG) {
							Logger.warn("非私信tab无法显示小助手");
						}
					}
				}
			}, 500);
		}

		/**
		 * Message counts are shown with the unread number in a coloured font tag; the five strings
		 * are the title, message, question and two button labels, in that order.
		 */
		static void showRecordSelectDialog(final YYBaseActivity page, final int type, final int unreadMsgCount) {
			// 弹出对话框，询问用户选择处理
			String message = "已经帮你处理了<font color=\"#f25e3d\">" + unreadMsgCount + "</font>封信！";
			String[] content = new String[5];
			content[0] = "友情提示";
			content[1] = message;
			content[2] = "是否记录你的选择？";
			content[3] = "记录当前选择";
			content[4] = "不记录";
			CommonDiaLog d = CommonDiaLog.newInstance(9, content, new DialogCallBack() {

				@Override
				public void doPositive() {
					UmsAgent.onCBtn(YYApplication.getInstance(), ConfigConstants.AD_FILTER_GIANT_VOID);
					// Both record choices add the handled count to the user's stored total, for
					// example 20 + 5 = 25. They differ only in the second flag passed to
					// updatePastlove: true here, false in doNeutral.
					long pastlove = YYApplication.getInstance().getUser().getPastlove();
					pastlove += unreadMsgCount;
					RenmeVoDb.getInstance().updatePastlove(pastlove, true, false);
				}

				@Override
				public void doNegative() {
					// This choice saves nothing and opens the settings page with "from" set to
					// "setRecord".
					Intent intent = new Intent(page, AvoidInterferenceActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("from", "setRecord");
					page.startActivity(intent);
					
				}

				@Override
				public void doNeutral() {
					UmsAgent.onCBtn(YYApplication.getInstance(), ConfigConstants.AD_FILTER_GIANT_VOID);
					long pastlove = YYApplication.getInstance().getUser().getPastlove();
					pastlove += unreadMsgCount;
					RenmeVoDb.getInstance().updatePastlove(pastlove, false, false);
					
				}
			});

			d.show(page.getSupportFragmentManager());
		}
		
		// 过滤对话框的按钮处理
		static class FilterOptionsCallBack implements DialogCallBack {

			/**
			 * Filter type 1 to 5, matching the cases in showFilterDialog, plus the count used in
			 * the follow-up dialog.
			 */
			int filterType;
			int unreadMsgCount;
			YYBaseActivity page;
			FilterOptionsCallBack(YYBaseActivity page, int filterType, int unreadMsgCount) {
				this.page = page;
				this.filterType = filterType;
				this.unreadMsgCount = unreadMsgCount;
			}
			@Override
			public void doPositive() {
				// Order matters: the timestamp is written before the delete, and the record dialog
				// follows only for known types, so an accepted filter always suppresses the same
				// prompt for the rest of that day.
				User user = YYApplication.getInstance().getUser();
				if (user == null) {
					return;
				}
				// 设置filterType的时间戳
				YYPreferences yyP = YYPreferences.getInstance();
				switch (filterType) {
				case 1:
					yyP.putString(user.getId() + "_sayHelloMsgFilter", DateUtils.toString(
							DateUtils.getCurrentTime(), DateUtils.FORMAT_LONG));
					RenmeVoDb.getInstance().deleteSayHelloMsg();
					break;
				case 2:
					yyP.putString(user.getId() + "_notImgMsgFilter", DateUtils.toString(
							DateUtils.getCurrentTime(), DateUtils.FORMAT_LONG));
					RenmeVoDb.getInstance().deleteNotImgMsg();
					break;
				case 3:
					yyP.putString(user.getId() + "_diffprovincesMsgFilter", DateUtils.toString(
							DateUtils.getCurrentTime(), DateUtils.FORMAT_LONG));
					RenmeVoDb.getInstance().deleteDiffProvincesMsg();
					break;
				case 4:
					yyP.putString(user.getId() + "_notConformAgeMsgFilter", DateUtils.toString(
							DateUtils.getCurrentTime(), DateUtils.FORMAT_LONG));
					RenmeVoDb.getInstance().deleteNotConformAgeMsg();
					break;
				case 5:
					yyP.putString(user.getId() + "_notVerifyIdentityMsgFilter", DateUtils.toString(
							DateUtils.getCurrentTime(), DateUtils.FORMAT_LONG));
					RenmeVoDb.getInstance().deleteNotVerifyIdentityMsg();
					break;

				default:
					// An unknown type writes no timestamp, deletes nothing and shows no follow-up
					// dialog.
					return;
				}
				// 弹出对话框，询问用户选择处理
				showRecordSelectDialog(page, filterType, unreadMsgCount);
			}

			@Override
			public void doNeutral() {
				// Opens the settings page with no "from" extra; no timestamp is written, so the
				// prompt can appear again.
				Intent intent = new Intent(page, AvoidInterferenceActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				page.startActivity(intent);
			}

			@Override
			public void doNegative() {

			}

		}
	}
}
