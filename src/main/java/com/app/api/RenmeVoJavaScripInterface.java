package com.app.api;

/**********************************************************
 * 用于Javascript调用Native代码的接口，非集团业务采用非线程安全的模式，采用同步调用方式
 **********************************************************/
public interface RenmeVoJavaScripInterface {

	/**
	 * 如果JavaScript引擎支持，则配置Native的JavaScript接口的名称（非线程安全）
	 */
	final static String JS_INTERFACE_NAME = "renmevo";

	/***************************************************************
	 * 常用常量定义
	 ***************************************************************/

	final static String ENV_KEY_NET_TYPE = "net_type"; // 获取网络类型，0无网络，1有网络
	/**
	 * Like ENV_KEY_NET_TYPE, this is a key for getEnv. The value comes back as 0 or 1, not as a
	 * boolean.
	 */
	final static String ENV_KEY_ALIPAY_TYPE = "alipay_type"; // 是否有支付宝，0 无，1 有

	/***************************************************************
	 * 功能列表
	 ***************************************************************/

	/*********************************************
	 * 外部功能
	 *********************************************/
	// 显示文字提示
	public void showNote(String txt, int duration);

	// 显示文字提示
	public void showNote2(String title, String content, int duration);

	// 显示Loading，text用于屏幕上的显示，意义可能非常有限
	public void showLoading(String text);

	/**
	 * 调用手机发送短信
	 * 
	 * @param phoneNumber
	 *            电话号码
	 * @param message
	 *            文本内容
	 * @return
	 */
	public boolean startSmsActivity(String phoneNumber, String message);
	
	/**
	 * 用于客户端发送短信,默认外部URL 参数
	 * @param phoneNumber 电话号码. 不能为空
	 * @param message  文本内容 不能为空
	 */
	public void sendSMS(String phoneNumber, String message);

	/**
	 * 微信的登录和分享
	 * 
	 * @param jsonInfo
	 *            不同的消息类型、渠道等参数
	 */
	public void wxShare(String jsonInfo);

	/**
	 * 发起微信支付
	 * 
	 * @param paramJson
	 */
	public void wxpay(String paramJson);

	/**
	 * 用于客户端,退出登录
	 */
	public void logOut();

	/**
	 * 调用相机拍照的接口
	 * 
	 * @param src
	 *            1，相册；0，相机
	 */
	public void uploadImg(int src);

	/**
	 * 发起支付宝快捷支付
	 * 
	 * @return 0(成功) 1(不能提交) 4(支付异常)
	 */
	public int easylinkPay(String paramJson);

	/**
	 * 显示视频录制控件
	 * 
	 * @param maxDuration
	 *            录制的最长时间
	 * @param callbackName
	 *            录制完成后的文件地址回调
	 */
	public void showRecordVideo(int maxDuration, String callbackName);

	/**
	 * 下载文件function
	 * 
	 * @param url
	 *            下载文件的URL
	 * @param callbackName
	 *            下载成功后的文件回调
	 * @param displayNotification
	 *            是否显示通知,0不显示,1显示
	 */
	public void download(String url, String callbackName,
			String displayNotification);

	/**
	 * Lets the page check for WeChat Pay before calling wxpay.
	 */
	public boolean hasWxPay();

	/**
	 * Lets the page check for Alipay before calling alipay, alipayCollection or easylinkPay.
	 */
	public boolean hasAlipay();

	/**
	 * 支付宝支付
	 */
	public void alipay(String orderInfo);
	
	/**
	 * 支付宝免密支付
	 */
	public void alipayCollection(String orderInfo);

	/**
	 * 音频录音, 在录音输入框输入,开始录音,此时只生成一个本地文件 只有调用"audioUpload"方法才可把录音上传服务器
	 * */
	public void recordVoice();

	/**
	 * 音频录音结束, 仅仅关闭录音回调, 可以在, 可以简单理解成暂停录音
	 * */
	public void stopRecordVoice();

	/**
	 * 播放录音, 传回录音文件位置
	 * */
	public void playVoice();

	/**
	 * 停止播放
	 */
	public void stopPlay();

	/**
	 * 上传录音的文件, 上传到server服务器
	 * 上传成功,回调函数成功,传回的值是录音文件在本地的位置
	 * 
	 * @param callbackName
	 *            回调函数
	 * */
	public void audioUpload(String callbackName);

	/**
	 * 下载录音文件
	 * 
	 * @param url
	 *            录音所在的路 径
	 * */
	public void audioDownload(String url);

	/**
	 * 播放录音，在播放输入框输入url播放[录音的播放地址]
	 */
	public void audioPlay(String url);

	/**
	 * 停止播放
	 */
	public void audioStop();

	/**
	 * 发送打招呼
	 * 
	 * @param mailId
	 */
	public void sayHello(String mailId);

	/**
	 * 邮件阅读记录
	 * 
	 * @param mailId
	 */
	public void mailRead(String mailId);

	/**
	 * 获取小信封头像的接口
	 * 
	 * @param uid
	 */
	public String imageGet(String uid);

	/**
	 * 用于外部点击小信封头像跳转空间的接口
	 * 
	 * @param uid
	 */
	public void imageDownload(String uid);

	/**
	 * 进入用户空间的接口
	 * 
	 * @param String
	 *            uid
	 */
	public void enterUserSpace(String uid, String name, String age, boolean isVip);

	/**
	 * 进入管理员消息页
	 */
	public void enterAdminMessage(String uid);

	/**
	 * 进入消息列表
	 */
	public void enterMessageList();

	/**
	 * 显示我的空间
	 */
	public void showMySpace();

	/**
	 * 用于内部获取Native环境参数
	 * 
	 * @return String
	 */
	public String getEnv(String jsonOfKeys);

	/**
	 * 用于内部获取Native计算距离的接口
	 * 
	 * @return String
	 */
	public String getDistance(String lat, String lng);

	/**
	 * 用于内部定义Native触发特定事件的接口
	 */
	public void event(String eventName);

	/**
	 * 用于外部刷新邮件列表页面的接口
	 */
	public void refresh();

	/**
	 * 用于内部跳转进入新页面的接口
	 * 
	 * @param String
	 *            url
	 * @param Int
	 *            type
	 */
	public void loadPage(String url, int type);

	/**
	 * 用于外部点击广告图片弹出弹窗的接口
	 * 
	 * @param String
	 *            url
	 */
	public void showPopup(String url);

	/**
	 * 用于内部弹窗跳转页面的接口
	 * 
	 * @param String
	 *            url
	 */
	public void showPage(String url);

	/**
	 * 用于内部编辑框弹出输入的接口
	 * 
	 * @param String
	 *            type
	 */
	public void showInputBox(String type);

	/**
	 * 用于内部跳转Tab的接口
	 * 
	 * @param index
	 * @param refresh
	 */
	public void jump2tab(final int index, final boolean refresh);

	/**
	 * 用于内部获取头像剪切参数的接口
	 * 
	 * @return String (x,y,width,height)
	 */
	public String getClientData();

	/**
	 * 用于客户端关闭弹窗的接口
	 * 
	 */
	public void closePopup();

	/**
	 * 客户端返回
	 */
	public void clientGoBack();

	/**
	 * 客户端返回
	 * 
	 * @param b
	 */
	public void clientGoBack(boolean b);

	/**
	 * 用于存放数据的SET接口
	 * 
	 * @param String
	 *            name value
	 */
	public void tempPut(String name, String value);

	/**
	 * 用于存放数据的ADD接口
	 * 
	 * @param String
	 *            name value
	 */
	public void tempAdd(String name, String value);

	/**
	 * 用于读取数据的GET接口
	 * 
	 * @param String
	 *            name
	 */
	public String tempGet(String name);

	/**
	 * 用于删除数据的接口
	 * 
	 * @param String
	 *            name
	 */
	public void tempDel(String name);

	/**
	 * 用于存放本地数据的接口
	 * 
	 * @param String
	 *            name value
	 */
	public void localPut(String name, String value);

	/**
	 * 用于存放本地数据的接口
	 * 
	 * @param String
	 *            name value
	 */
	public void localAdd(String name, String value);

	/**
	 * 用于读取本地数据的接口
	 * 
	 * @param String
	 *            name
	 */
	public String localGet(String name);

	/**
	 * 用于删除本地数据的接口
	 * 
	 * @param String
	 *            name
	 */
	public void localDel(String name);

	/**
	 * 获取本地用户信息
	 * 
	 * @param type
	 */
	public String getLoaclUserInfo(int type);

	/**
	 * Returns the client's package name to the page.
	 */
	public String getPackageName();

	/**
	 * Exposed to the page with no parameters and no return value.
	 */
	public void show360();

	/**
	 * Receives a uid from the page. Nothing is returned.
	 */
	public void destUid(String uid);

	/**
	 * 输入框弹出
	 * 
	 * @param isIsLoop
	 *            是否循环录音
	 * @param name
	 *            消息类型
	 * @param name2
	 *            他人id
	 */
	public void showAudioInputBox(boolean isIsLoop, String name, String name2);

	/**
	 * 录音输入框弹出
	 * 
	 * @param b
	 *            是否循环录音
	 */
	public void setAudio(boolean b);

	/**
	 * 下一个人按钮是否可以点击, true,可以点击, false, 不可点击
	 * 
	 * @param 　foregrand      是否可以点击
	 * */
	public void nextPersonBtnClickable(String foregrand);

	/**
	 * showRefreshBtn and hideRefreshBtn form a pair. Each page that shows the button is expected
	 * to hide it again.
	 */
	public void showRefreshBtn();

	public void hideRefreshBtn();

	/**
	 * Takes no title or type, unlike withRefererReload, which receives both.
	 */
	public void noRefererReload();

	/**
	 * Passes a title and an int type along with the reload request.
	 */
	public void withRefererReload(String title , int type);

	/**
	 * 页面刷新 只刷新同一类的 群打是否可以群打 *
	 */
	public void freshPage();

	/**
	 * Events arrive as a single JSON string, so the page must serialize them before calling.
	 */
	public void postEvent(String eventJson);

	/**
	 * 给系统取推送标识
	 * 
	 * @param uid
	 *            HOST_AGENT = "1"; //管理员 String // LETTER_AGENT = "2"; //信件 String
	 *            HELLO_AGENT = "3"; //打招呼 String //
	 *            FURTHER_QUESTION_AGENT = "4"; //撩妹神器(进一步提问) String
	 * */
	
	public String getNoticeTime(String uid);

	/**
	 * 返回邮件列表,按照从哪个id起, 查出pagesize个数,如果lastid==-1,则那第一页
	 * 
	 * @param id
	 * */
	 public String getMailList(String name, int id, int name2);

	/**
	 * 根据邮件id从邮件列表查找他的下一个
	 * 
	 * @param name
	 * @param name2
	 * @return
	 */
	 public String getNextMail(String name, int name2);

	/**
	 * 获得消息编号
	 * */
	 public String getLastId();

	/**
	 * 刷新fuction
	 * 
	 * @param param
	 *            function
	 */
	 public void refreshFunction(String param);

	/**
	 * 是否有未读邮件
	 * 
	 * @param type
	 *            return number of unread mails
	 * */
	 public int getUnreadMailListNum(int type);

	 /**
	  * Takes no arguments. The target mail page is not chosen by the caller.
	  */
	 public void jumpMailPage();

	/**
	 * 用于内部跳转Tab的接口
	 * 
	 * @param index
	 * @param URL
	 */
	public void jump2tabWithUrl(final int index, final String URL);

	/**
	 * Takes no text, unlike showLoading.
	 */
	public void hideLoadingArea();

	/**
	 * 获取已经发打招呼数据
	 * 
	 * @param uid
	 * @param type
	 * @return
	 */
	 public String getSayHellos(String uid, int type);

	/**
	 * 获取欢迎语
	 */
	public String getWelcome();

	/**
	 * 关闭推荐语
	 */
	public void hideNotice();

	/**
	 * 缘分类型还是新人
	 * 
	 * @param int
	 */
	public void showYuanFenPage(boolean isYuanfen);

	/**
	 * The method name keeps "Tp" as spelled. Renaming it would break page scripts that call it by
	 * name.
	 */
	public void redirectTpMySpace();

	/**
	 * Takes no arguments and returns nothing to the page.
	 */
	public void switch2ChangePassword();

	/**
	 * 根据这个key 跳回相应的页面 从system bar 返回, 那么self.isSysBar = true; 从human bar
	 * 返回, 那么 self.isSysBar = false; 通过一个变量来保存人类的选择
	 * 
	 * @param b
	 */
	public void setBackFlag(boolean b);

	/**
	 * 禁止返回
	 */
	public void forbidBack(boolean b);

	/**
	 * 外部调用，页面刷新成功 true表示刷新中
	 * 
	 * @return boolean
	 */
	public boolean isFreshing();

	/**
	 * ios调用 外部调用，当前页面有无弹窗 1表示有弹窗,0 无弹窗
	 * 
	 * @param int
	 */
	public int isPop();

	/**
	 * 加载页面成功 ios调用 onProcess=0 加载页面成功
	 * */
	public void onClosePage();

	/**
	 * 跳去注册页面
	 */
	public void switch2RegisterPage();
	
	/**
	 * 上传用户头像
	 */
	public void uploadUserPortrait();
	

	
	/**
	 * 验证身份接口
	 */
	public void verifyIdentity();
	
	/**
	 * This is separate from sayHello(mailId): it is keyed by a uid, not by a mail id.
	 */
	public void onSayHello(String uid);
	/**
	 * IOS端静默调用该JS，没收一条糊套消息调用一次
	 */
	public int getNum2(String musical);
	
	/**
	 * Returns the say-hello count as an int. Unlike getSayHellos, it takes no uid or type filter.
	 */
	public int getSayhelloNum();
}
