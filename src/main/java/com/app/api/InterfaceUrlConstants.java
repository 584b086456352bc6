/*
 * Holds the relative request paths of a client's server interface as compile-time string
 * constants, along with one suffix string. Every path except URL_LOCAL_YUANFEN starts with a slash
 * and a module segment such as user, search, space, msg, setting or ugcMe, followed by an action.
 * The module is decided by that segment in the value, not by the constant's name or its place in
 * the file. The class has no methods and no state, so it sets no call order: a caller reads a
 * constant and builds its request from it.
 */
package com.app.api;

/**
 * Every field is static final and set from a string literal, so Java inlines each value into every
 * class that reads it at compile time. A changed path takes effect only in callers that are
 * recompiled together with this class.
 */
public class InterfaceUrlConstants {
	
	/**
	 * Not a path: it starts with a dot, and nothing in this class joins it to any constant.
	 * Whether and where it is appended is up to the code that builds request URLs. Joining it to
	 * URL_LOGIN, for example, would give "/user/login.gy".
	 */
	public static final String URL_SUFFIX = ".gy";
	
	//用户
	public static final String URL_REGISTER = "/user/register";
	/**
	 * URL_LOGIN, URL_BGLOGIN, URL_THIRDLOGIN and URL_QQLOGIN are four distinct actions under
	 * /user. Picking one selects a different server action, not a variant of the same one.
	 */
	public static final String URL_LOGIN = "/user/login";
	public static final String URL_BGLOGIN = "/user/bgLogin";
	public static final String URL_THIRDLOGIN = "/user/thirdLogin";
	public static final String URL_QQLOGIN = "/user/qqLogin";
	public static final String URL_GETPWD = "/user/getPwd";
	public static final String URL_FINDPASSWORD = "/user/findPassword";
	public static final String URL_SENDREDPACKETUSE = "/user/sendRedPacketUse";	//发送领取红包使用信息
	public static final String URL_SET_FIND_TAG = "/user/setFindTag";//设置我寻异性标签（红心）
	
	/**
	 * This is the only value with no leading slash and no module segment. Code that splits or
	 * prefixes these values as "/module/action" will treat it differently from every other
	 * constant.
	 */
	public static final String URL_LOCAL_YUANFEN = "localYuanfen";//缘分是客户端首页，本地添加
	public static final String URL_GETYUANFEN = "/search/getRecommend";//缘分是客户端首页，获取缘分列表的接口
	public static final String URL_LOOPVISITOR = "/search/loopVisitor";//访问者列表接口
	public static final String URL_SEARCHUSER = "/search/searchUser";
	public static final String URL_SEARCHYF = "/search/searchYF";
	public static final String URL_GETDYNAMIC = "/search/getDynamic";
	public static final String URL_USERDYNAMIC = "/search/userDynamic";
	public static final String URL_GETAROUNDUSER = "/search/getAroundUser";
	public static final String URL_GETCIRCLE = "/search/getCircle"; // 圈子
	public static final String URL_GETADVERT = "/search/getAdvert"; // 更多异性广告
	public static final String URL_GETACTIVITYENTRANCE = "/search/getActivityEntrance"; // 活动入口
	 
	/**
	 * Constants are grouped loosely by module, but the groups are not strict. Several /msg and
	 * /setting paths appear far apart, so search by value rather than by position when looking for
	 * an endpoint.
	 */
	public static final String URL_FOLLOW = "/space/follow";
	public static final String URL_USERINFO = "/space/userInfo";
	public static final String URL_MYINFO = "/space/myInfo"; // 个人信息页
	public static final String URL_GETFOLLOWLIST = "/space/getFollowList"; // 关注列表
	public static final String URL_GETSEEMELIST = "/space/getSeeMeList"; // 谁看过我
	public static final String URL_CANFOLLOW = "/space/canFollow"; 
	public static final String URL_NEXTUSERS = "/space/nextUsers"; 
	public static final String URL_DRAGBLACKLIST = "/space/dragBlackList"; 
	public static final String URL_CANCELBLACKLIST = "/space/cancelBlackList"; 
	public static final String URL_REPORT = "/space/report";
	public static final String URL_ASKFORPHOTOS = "/space/askForPhotos";
	
	public static final String URL_GETMSGRECUSER = "/recommend/getMsgRecUser";
	public static final String URL_CHECKNEWMSG = "/recommend/checkNewMsg";
	public static final String URL_GETEXITRECOMMEND = "/recommend/getExitRecommend";
	public static final String URL_CHECKREPORT = "/recommend/checkReport"; // 检查推荐
	/**
	 * URL_VIDEOUSERS and URL_VOICEUSERS sit side by side under /recommend as two separate actions.
	 * Only the last segment of the value tells them apart.
	 */
	public static final String URL_VIDEOUSERS = "/recommend/videoUsers"; // 零距离弹窗推荐视频过的用户
	public static final String URL_VOICEUSERS = "/recommend/voiceUsers"; // 零距离弹窗推荐语音过的用户
	public static final String URL_SENDREGQAANSWER= "/recommend/sendRegQaAnswer";
	public static final String URL_GETPKDATA= "/recommend/getPkData";
	public static final String URL_SAYHIPOPUPDATA = "/recommend/sayHiPopupData";
	public static final String URL_LISTWISH = "/msg/listWish"; // 心愿列表
	public static final String URL_LISTCONTENTSBYWISHSUBJECT = "/msg/listContentsByWishSubject"; // 心愿专题列表
	public static final String URL_PUBLICWISH = "/msg/publicWish"; // 发布心愿
	public static final String URL_EXITPERFECT = "/msg/exitPerfect"; // 完善资料关闭按钮
	/**
	 * Most tweet constants sit under /ugcTweet2. URL_COMMENTTWEET points to /ugc2/comment, though,
	 * so a constant's module cannot be inferred from its name.
	 */
	public static final String URL_SENDTWEET = "/ugcTweet2/send";
	public static final String URL_UPLOADTWEETIMG = "/ugcTweet2/uploadImg";
	public static final String URL_SETTWEETREAD="/ugcTweet2/setTweetRead";
	public static final String URL_GETTWEETDETAIL = "/ugcTweet2/tweet";
	public static final String URL_GETTWEETCOMMENT = "/ugcTweet2/getTweetComment";
	public static final String URL_GETTWEETLIST = "/ugcTweet2/tweetListNew";
	public static final String URL_COMMENTTWEETLIST = "/ugcTweet2/commentTweetList";
	public static final String URL_PRAISETWEET = "/ugcTweet2/praise";
	public static final String URL_COMMENTTWEET = "/ugc2/comment";
	/**
	 * URL_DELTWEET2 and URL_DELTWEET are two distinct actions, /delTweet and /delete, in the same
	 * module. The trailing 2 in the name is not part of the path.
	 */
	public static final String URL_DELTWEET2 = "/ugcTweet2/delTweet";
	public static final String URL_DELTWEET = "/ugcTweet2/delete";
	public static final String URL_RELEASETWEETLIST = "/ugcTweet2/releaseTweetListNew"; //我的发布列表
	public static final String URL_UPDATEPRAISENUM = "/ugcTweet2/updatePraiseNum";//同步点赞数
	public static final String URL_TWEETMSGLIST = "/ugcTweet2/tweetMsgList"; // 推文消息列表
	public static final String URL_GETPROMOTIONS = "/msg/getPromotions"; // 聊一个要人活动
	/**
	 * The value is /msg/newUserRelationship. URL_USERRELATIONSHIP further down is a different
	 * action, /msg/userRelationship, so swapping the two changes which server action runs.
	 */
	public static final String URL_CHECKUSERRELATIONSHIP = "/msg/newUserRelationship"; // 检查用户关系
	public static final String URL_TOTALK = "/msg/toTalk"; // 给聊聊打点
	public static final String URL_GETRECENTCONTACT = "/msg/getRecentContact"; // 最近联系人列表
	public static final String URL_GETREPLYMSG = "/msg/getReplyMsg"; // 男士提前回复语列表
	public static final String URL_GETFRIENDMSG = "/msg/getFriendMsg"; // 会员优先展示
	public static final String URL_CHECKONLINE = "/msg/checkOnline"; // 批量检查在线状态
	public static final String URL_MYTWEETLIST = "/ugc2/myTweetList";
	public static final String URL_USERDATA = "/ugc2/userData";
	public static final String URL_SENDMSG = "/msg/sendMsg";
	public static final String URL_SENDQUESTION="/msg/sendQuestion";
	public static final String URL_FURTHERQUESTIONS = "/msg/furtherQuestions";
	public static final String URL_USERRELATIONSHIP="/msg/userRelationship";
	public static final String URL_USERSPACEQA="/msg/userSpaceQA";
	public static final String URL_SENDMSGANSWER="/msg/sendMsgAnswer";
	public static final String URL_COMMENTDYNAMIC="/msg/commentDynamic";
	/**
	 * URL_SETQA lives under /setting, while URL_GETMSGQA is under /msg. The pair does not share a
	 * module prefix.
	 */
	public static final String URL_SETQA="/setting/setQA";
	public static final String URL_GETMSGQA="/msg/getMsgQA";
	public static final String URL_GETPRAISELIST="/msg/getPraiseList";
	public static final String URL_SETPRAISE="/msg/setPraise";
	public static final String URL_LOOPPRAISE = "/msg/loopPraise";
	public static final String URL_PRAISEDATELIST = "/msg/praiseDateList";
	public static final String URL_SETREPLY="/setting/setReply";
	public static final String URL_SENDUSERANSWER="/msg/sendUserAnswer";
	public static final String URL_SETSAYHELLO="/setting/setSayHello";
	public static final String URL_SAYHELLO = "/msg/sayHello";
	
	public static final String URL_REPLYCALL = "/msg/replyCall";
	public static final String URL_DELNOTICE="/msg/delNotice";
	public static final String URL_DELETEMSG = "/msg/deleteMsg";
	public static final String URL_PERFECTOBJECT = "/msg/perfectObject";
	public static final String URL_SENDLIKE="/msg/sendLike";
	public static final String URL_SENDVOICEMSG="/msg/sendVoiceMsg";
	public static final String URL_REPLYALLMSG = "/ugcMsg/replyAllMsg";
	public static final String URL_SENDUNLOCKMSG = "/ugcMsg/sendUnlockMsg";
	/**
	 * This path is under /setting. URL_GONOPASSWORDPAY further down is a separate /pay path with a
	 * similar name, and the two are not interchangeable.
	 */
	public static final String URL_NOPASSWORDPAY="/setting/noPasswordPay";
	
	
	
	public static final String URL_DELMALEUSER="/msg/delMaleUser";
	public static final String URL_GETMOREMSG = "/msg/getMoreMsg";
	public static final String URL_GETLOOPMSG = "/msg/getLoopMsg";//客户端消息记录及消息首页
	public static final String URL_GETMSGCOMMON = "/msg/getMsgCommon";
	/**
	 * The value /msg/getRegLoginQa does not match the constant's name word for word. Searches for
	 * the server action should use the value.
	 */
	public static final String URL_GETREGISTERQA = "/msg/getRegLoginQa";
	public static final String URL_UPDATEQAMSGBOX = "/msg/updateQaMsgBox";
	public static final String URL_ADVERTDETAILS = "/msg/advertDetails";
	
	public static final String URL_GETPUSHMSG = "/msg/getPushMsg";
	public static final String URL_MODIFYPWD = "/setting/modifyPwd";//设置-修改密码
	public static final String URL_MODIFYNAME = "/setting/modifyName";//设置-修改名字
	public static final String URL_SENDLEAVEMSG="/nearby/sendLeaveMsg";
	public static final String URL_GETLEAVEMSG="/nearby/getLeaveMsg";
	public static final String URL_GETLMSGCOMMENT="/nearby/getLMsgComment";
	public static final String URL_REPLYCOMMENT="/nearby/replyComment";
	public static final String URL_PRAISES="/nearby/praises";
	

	/**
	 * /user/mobileReg is a separate path from URL_REGISTER's /user/register, in the same module.
	 */
	public static final String URL_MOBILEREG = "/user/mobileReg";

	public static final String URL_MODIFYDATINGTEXT = "/setting/modifyDatingText";//修改签名，提交到服务器
	public static final String URL_MODIFYSERVICECONDITION = "/setting/modifyServiceCondition";
	public static final String URL_SETDISTURBSTATE = "/setting/setDisturbState";//该接口设置免打扰是否过期
	public static final String URL_GETSUPERRECOMMEND = "/setting/getSuperRecommend";
	/**
	 * URL_GETSUPERRECOMMEND and this constant both stay defined, each naming its own action.
	 * Callers choose one explicitly.
	 */
	public static final String URL_GETSUPERRECOMMENDNEW = "/setting/getSuperRecommendNew";//新的超级推荐
	public static final String URL_GETSWITCHSTATUS="/setting/getSwitchStatus";//获取开关状态
	
	public static final String URL_UPLOADMYINFO = "/setting/uploadMyInfo";//上传背景照片
	public static final String URL_UPLOADRECORDVIDEO = "/setting/uploadRecordvideo";//上传视频
	public static final String URL_CHECKVERSION = "/setting/checkVersion";//检查版本
	public static final String URL_GETVERIFYCODE = "/setting/getVerifyCode";
	public static final String URL_VERIFYPHONE = "/setting/verifyPhone";
	public static final String URL_UNSUBSCRIBESERVICE = "/setting/unsubscribeService";//退订服务
	public static final String URL_RECEIVESERVICE = "/setting/receiveService";//个人中心-接收服务
	public static final String URL_REGVERIFYCODE = "/setting/regVerifyCode";//发送验证码和注册验证码同一个验证码发送接口，不使用getVerifyCode
	
	/**
	 * URL_UPLOADLOCATION and URL_UPLOADTOKEN use /sys, the same module as URL_INITAPP,
	 * URL_ANALYSISLOG and several upload constants further down.
	 */
	public static final String URL_UPLOADLOCATION = "/sys/uploadLocation";//上传用户经纬度接口
	public static final String URL_UPLOADTOKEN = "/sys/uploadToken";//上传用户登录标识
	
	public static final String URL_UPLOADFILE = "/setting/uploadFile";//文件上传接口
	public static final String URL_UPLOADVOICE = "/setting/uploadVoice";//上传音频接口
	public static final String URL_CHECKMOBILELEVEL = "/setting/checkMobileLevel";//检查手机等级
	public static final String URL_GETFREEPAY = "/setting/getFreePay";//获取一键开通会员信息
	public static final String URL_CHECKFREEPAYSTATE = "/setting/checkFreePayState";//检查用户是否已经开通会员中服务
	public static final String URL_MATCHMAKERQA = "/setting/matchmakerQa";//小蓝鸟行为
	public static final String URL_VERIFYIDENTITY = "/setting/verifyIdentity";//实名认证
	public static final String URL_VERIFYSERVICEMAN = "/setting/verifyServiceman";//检查客服
	public static final String URL_PUSHSET = "/setting/pushSet";//心愿推送逻辑
	/**
	 * The value is /setting/uploadNewInfoFile, in the same module as URL_GETNEWINFOQ and
	 * URL_GETCOMPLETEDNEWINFO. The check-in constants just below use /ugcMe instead.
	 */
	public static final String URL_UPLOADCHECKINFILE = "/setting/uploadNewInfoFile";//上传签到文件
	public static final String URL_GETNEWINFOQ = "/setting/getNewInfoQ";//获取签到问题验证答案
	public static final String URL_GETCOMPLETEDNEWINFO = "/setting/getCompletedNewInfo";
	public static final String URL_CHECKIN = "/ugcMe/checkIn";
	public static final String URL_CHECKINRANKINGS = "/ugcMe/checkInRankings";
	public static final String URL_CHECKINHINT = "/ugcMe/checkInHint";
	public static final String URL_CHECKINLIST = "/ugcMe/checkInList";
	
	/**
	 * The value is /msg/uploadSignUser. URL_SIGNLIST further down is /msg/searchSignUser, so these
	 * two constants reach different actions in the same module.
	 */
	public static final String URL_UPLOADSIGNLIST = "/msg/uploadSignUser";//上传签到列表
	public static final String URL_OBTAINMSGHELPER = "/setting/obtainMsgHelper";
	public static final String URL_SETHELPERQUESTION = "/setting/setHelperQuestion";
	public static final String URL_GETHELPERQUESTION = "/setting/getHelperQuestion";
	public static final String URL_FINDBINDNUM = "/setting/findBindNum";
	public static final String URL_CHECKPOSITION = "/setting/checkPosition";
	public static final String URL_OPENSMS = "/setting/openSMS";
	public static final String URL_CANCELQQ = "/setting/cancelQQ";
	
	/**
	 * URL_GETNEARBYUSER (/nearby/getNearbyUser) and URL_GETNEARBYUSERS (/ugc/getNearbyUsers)
	 * differ by one letter in the name but go to different modules.
	 */
	public static final String URL_GETNEARBYUSER = "/nearby/getNearbyUser"; 
	public static final String URL_GETNEARBYMSGWALL = "/nearby/getNearbyMsgwall";
	public static final String URL_GETNEARBYUSERS = "/ugc/getNearbyUsers";
	public static final String URL_ALIPAYAGENCYAPP = "/pay/aliPayAgencyApp"; //支付宝支付
	public static final String URL_GONOPASSWORDPAY = "/pay/goNoPasswordPay"; //开通免密
	
	/**
	 * The same pattern holds here: URL_BATCHSAYHELLO targets /msg, while URL_BATCHSAYHELLOS
	 * targets /ugc.
	 */
	public static final String URL_BATCHSAYHELLO = "/msg/batchSayHello";// 批量打招呼
	public static final String URL_BATCHSAYHELLOS = "/ugc/batchSayHellos";
	public static final String URL_FILTERUNREAD = "/msg/filterUnread";// 过滤已读消息
	/**
	 * URL_GETMSGLIST, URL_GETMSGBOXLIST and URL_SETMSGBOXREAD carry the same label but hold three
	 * different paths. The shared label does not make them interchangeable.
	 */
	public static final String URL_GETMSGLIST = "/msg/getMsgList";// 收件箱
	public static final String URL_GETMSGBOXLIST = "/msg/getMsgBoxList";// 收件箱
	public static final String URL_SETMSGBOXREAD = "/msg/setMsgBoxRead";// 收件箱
	public static final String URL_BATCHSETREAD = "/msg/batchSetRead";
	public static final String URL_DELCONTACTS = "/msg/delContacts";
	//管理员会话 
	public static final String URL_GETNEWCOMMENTMSG = "/ugcComment/getNewCommentMsg";
	public static final String URL_REPLYLEAVEMSG = "/nearby/replyLeaveMsg";
	/**
	 * The constant's name reads WARD, while the value reads sendWriteCardUse. The value is what
	 * goes into the request.
	 */
	public static final String URL_SENDWRITEWARDUSE = "/user/sendWriteCardUse";
	public static final String URL_SENDSAYHIMSG = "/msg/sendSayHiMsg";
	public static final String URL_UPLOADIMG = "/photo/uploadImg";
	public static final String URL_SETHEADIMG = "/photo/setHeadImg";
	public static final String URL_SIGNLIST = "/msg/searchSignUser";
	/**
	 * The value is /msg/searchBoxListLikeNickname, which has no sign segment despite the
	 * constant's name.
	 */
	public static final String URL_SEARCHSIGNLIST = "/msg/searchBoxListLikeNickname";
	public static final String URL_SEARCHWISH = "/msg/searchWish";
	//顶部搜索
	public static final String URL_SEARCHNICKNAME = "/msg/searchNickname";//根据关键词搜索联系人
	public static final String URL_DELETEIMG = "/photo/deleteImg";
	/**
	 * The /ugcQa constants from here to URL_CONTINUEANSWER share one module. The one after them,
	 * URL_VOICEREPLYALLMSG, switches to /ugcMsg.
	 */
	public static final String URL_QADETAIL = "/ugcQa/qaDetail";
	public static final String URL_GETMATCHQALIST = "/ugcQa/getMatchQaList";
	public static final String URL_GETQALIST = "/ugcQa/getQAList";
	public static final String URL_GETMYQALIST = "/ugcQa/getMyQAList";
	public static final String URL_GETUNMATCHQALIST = "/ugcQa/getUnMatchQaList";
	public static final String URL_SENDQAANSWER = "/ugcQa/sendQaAnswer";
	public static final String URL_CONTINUEANSWER = "/ugcQa/continueAnswer";
	public static final String URL_VOICEREPLYALLMSG = "/ugcMsg/voiceReplyAllMsg";//男士回复女士信息
	//内购接口
	public static final String URL_INITPAYEGIS = "/sys/initPayEgis";//初始化内购
	/**
	 * URL_RECORDXGREGISTER and URL_RECORDPAYMALE are the only values with three segments before
	 * the action. Code that assumes one module segment would split them differently.
	 */
	public static final String URL_RECORDXGREGISTER = "/resources/record/recordXGRegister";
	public static final String URL_RECORDPAYMALE = "/resources/record/recordPayMale";
	/**
	 * /speedDating is used only by URL_SPEED_DATA and URL_SPEED_ONEKEY. These are also the only
	 * constants whose names put an underscore between words.
	 */
	public static final String URL_SPEED_DATA = "/speedDating/getSpeedDatingData";//限时约会
	public static final String URL_SPEED_ONEKEY = "/speedDating/oneKeySpeedDating";//一键调戏
	
	//广告平台
	public static final String URL_BLACKBOX = "/sys/blackBox";//广告平台
	public static final String URL_MACHINESCORES = "/sys/machineScores";//广告平台

	//GVoIP
	public static final String URL_UPLOADDEVICEID = "/sys/uploadDeviceId";//上传用户的设备ID
	public static final String URL_UPLOADSMDEVICE = "/sys/uploadSMDevice";//上传用户的电话本
	
	public static final String URL_PAYANALISIS = "/pay/payAnalisis";//数据分析接口
	
	public static final String URL_RECORDMSGREAD="/msg/recordMsgRead";//限时约会的已读标识
	
	public static final String URL_INVITATIONSTATUS = "/setting/invitationStatus";//判断开通VIP时是否分享
	public static final String URL_SHARENOTIFY = "/setting/shareNotify";//分享接口
	
	public static final String URL_ISPAY = "/user/isPay";//是否是付费用户
	
	/**
	 * URL_UPLOADLABEL, URL_GETMYTWEETLIST, URL_GETMYTWEET, URL_GETMYTAG and URL_RANKINGSLIST use
	 * /ugcMe. URL_UPLOADGETUIID uses /game, and URL_CHECKINRECORD, URL_GETQATEMPLATE and
	 * URL_SETQUESTION use /setting, even though all sit in one block.
	 */
	public static final String URL_UPLOADLABEL = "/ugcMe/uploadLabel"; // 游戏中上传喜欢项
	public static final String URL_UPLOADGETUIID = "/game/uploadGeTuiId" ; // 游戏推送ClientId
	/**
	 * This value is /ugcMe/getMyTweetList. URL_MYTWEETLIST is /ugc2/myTweetList, a different
	 * action in a different module.
	 */
	public static final String URL_GETMYTWEETLIST = "/ugcMe/getMyTweetList"; // 游戏我的信件列表
	public static final String URL_CHECKINRECORD = "/setting/checkInRecord"; // 游戏验证句子
	public static final String URL_GETMYTWEET = "/ugcMe/getMyTweet"; // 游戏我的信件详情
	public static final String URL_GETMYTAG = "/ugcMe/getMyTag"; // 游戏我的
	public static final String URL_GETQATEMPLATE = "/setting/getQaTemplate"; // 获取匹配问卷调查
	public static final String URL_SETQUESTION = "/setting/setQuestion"; // 提交匹配问卷调查
	public static final String URL_RANKINGSLIST = "/ugcMe/rankingsList";//游戏排行版数据接口 
	
	
	/**
	 * The value is under /msg, the same module as URL_GETPUSHMSG.
	 */
	public static final String URL_GETMSGNOTICE = "/msg/getMsgNotice"; // 获取上次消息通知
	
	
	public static final String URL_GETSERVICETYPE="/setting/getServiceType";//用户当前服务类型
	//默认打招呼模板
	public static final String URL_SAYHITEMPLATE = "/setting/sayHiTemplate";
	
	/**
	 * The value is /ugc2/tagList, which lacks the get prefix that the constant's name has.
	 * URL_GETTOPICLIST follows the same form.
	 */
	public static final String URL_GETTAGLIST = "/ugc2/tagList";//兴趣TAG列表
	public static final String URL_GETTOPICLIST = "/ugc2/topicList";//话题列表
	
	//超级会员权限
	public static final String URL_GETSUPERMENU = "/setting/getSuperMenu";//超级会员权限菜单

	/**
	 * This path is under /pay, while URL_GETSUPERMENU just above is under /setting.
	 */
	public static final String URL_GETSUPERSAYHELLOTYPE = "/pay/getSuperSayHelloType";//超级打招呼权限
	
	public static final String URL_INITAPP = "/sys/initApp";
	
//	获取招募广告
	public static final String URL_GETCONFIGINFO = "/setting/getConfigInfo";

	
	/**
	 * The value is under /sys. Any new constant added after it should keep the "/module/action"
	 * form, so that code handling these values sees the same shape as the rest.
	 */
	public static final String URL_ANALYSISLOG = "/sys/analysisLog";
}
