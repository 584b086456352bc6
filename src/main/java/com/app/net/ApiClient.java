/*
 * Wraps the app's server calls in one shared client. Each public method posts a fixed API path
 * with its request object, through RequestHelper or, for uploads that carry an InputStream,
 * through HttpManager. Most methods wrap the caller's listener with createResponseCallback. Its
 * success branch first applies side effects chosen by the API path, such as storing tokens and
 * session ids, syncing the cached config, counting say-hellos and praises, and broadcasting
 * intents, and only then passes the result on. Listeners are tracked in a map by path, a shared
 * last-listener field and a map of upload tasks keyed by listener class and path; cancelTasks and
 * forceCancelTask use these to stop a screen's work. The first page of recommendations can be
 * answered from a local file, which parseLocalYuanfen refreshes whenever the server returns a new
 * first page.
 */
package com.app.net;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.app.YYApplication;
import com.app.db.MessageStore;
import com.app.event.RefreshPraiseNumEvent;
import com.app.event.ShowCouponHintEvent;
import com.app.event.UserInfoTaskFinishEvent;
import com.app.model.AboutCfg;
import com.app.model.MemberCenterCfg;
import com.app.model.OtherCfg;
import com.app.model.PayConfigData;
import com.app.model.PlatformInfo;
import com.app.model.PushCfg;
import com.app.model.SayHelloCfg;
import com.app.model.SuperSayHelloCfg;
import com.app.model.SuperSayHelloInfo;
import com.app.model.TaskCfg;
import com.app.model.User;
import com.app.model.db.DBTask;
import com.app.model.request.AdvertDetailsRequest;
import com.app.model.request.AliPayAgencyRequest;
import com.app.model.request.BatchSayHelloRequest;
import com.app.model.request.BatchSetReadRequest;
import com.app.model.request.CanFollowRequest;
import com.app.model.request.CancelBlackListRequest;
import com.app.model.request.CheckNewMsgRequest;
import com.app.model.request.CheckOnlineRequest;
import com.app.model.request.CheckPositionRequest;
import com.app.model.request.CheckReportRequest;
import com.app.model.request.GetLeaveMsgRequest;
import com.app.model.request.HuaweiLoginRequest;
import com.app.model.request.PraisesRequest;
import com.app.model.request.SendLeaveMsgRequest;
import com.app.model.request.GetLMsgCommentRequest;
import com.app.model.request.ReplyLeaveMsgRequest;
import com.app.model.request.CommentDynamicRequest;
import com.app.model.request.CommentTweetListRequest;
import com.app.model.request.CommentTweetRequest;
import com.app.model.request.CompleteUserInfoRequest;
import com.app.model.request.DelContactsRequest;
import com.app.model.request.DelMaleUserRequest;
import com.app.model.request.DelNoticeRequest;
import com.app.model.request.DelTeweetRequest;
import com.app.model.request.DelTweetRequest;
import com.app.model.request.DeleteImgRequest;
import com.app.model.request.DeleteMsgRequest;
import com.app.model.request.DragBlackListRequest;
import com.app.model.request.FilterUnreadRequest;
import com.app.model.request.FindBindNumRequest;
import com.app.model.request.FindPasswordRequest;
import com.app.model.request.FollowRequest;
import com.app.model.request.FurtherQuestionsRequest;
import com.app.model.request.GetFollowListRequest;
import com.app.model.request.GetFreePayRequest;
import com.app.model.request.GetFriendMsgRequest;
import com.app.model.request.GetLoopMsgRequest;
import com.app.model.request.GetMatchQaListRequest;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.request.GetMsgListRequest;
import com.app.model.request.GetMsgNoticeRequest;
import com.app.model.request.GetMsgQARequest;
import com.app.model.request.GetMyQAListRequest;
import com.app.model.request.GetNearbyUserRequest;
import com.app.model.request.GetNewInfoQRequest;
import com.app.model.request.GetQAListRequest;
import com.app.model.request.GetRecentContactRequest;
import com.app.model.request.GetRegVerifyCodeRequest;
import com.app.model.request.GetRegisterQARequest;
import com.app.model.request.GetSeeMeListRequest;
import com.app.model.request.GetSuperRecommendRequest;
import com.app.model.request.GetTweetDetailRequest;
import com.app.model.request.GetTweetListRequest;
import com.app.model.request.GetUnMatchQaListRequest;
import com.app.model.request.GetVerifyCodeRequest;
import com.app.model.request.GetYuanfenRequest;
import com.app.model.request.GoNoPasswordPayRequest;
import com.app.model.request.InitPayEgisRequest;
import com.app.model.request.IsPayRequest;
import com.app.model.request.ListWishRequest;
import com.app.model.request.LoginRequest;
import com.app.model.request.LoopVisitorRequest;
import com.app.model.request.MatchmakerQaRequest;
import com.app.model.request.MobileRegRequest;
import com.app.model.request.ModifyDatingTextRequest;
import com.app.model.request.ModifyPwdRequest;
import com.app.model.request.ModifyServiceConditionRequest;
import com.app.model.request.NextUsersRequest;
import com.app.model.request.NoPasswordPayRequest;
import com.app.model.request.OpenSMSPayRequest;
import com.app.model.request.PayAnalisisRequest;
import com.app.model.request.PerfectObjectRequest;
import com.app.model.request.PraiseListRequest;
import com.app.model.request.PraiseTweetRequest;
import com.app.model.request.PublicWishRequest;
import com.app.model.request.PushSetRequest;
import com.app.model.request.QaDetailRequest;
import com.app.model.request.RecordMsgReadRequest;
import com.app.model.request.RecordPayMaleRequest;
import com.app.model.request.ReleaseTweetListRequest;
import com.app.model.request.ReplyCallRequest;
import com.app.model.request.ReportRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.SearchSignMsgBoxListRequest;
import com.app.model.request.SearchUserRequest;
import com.app.model.request.SearchYFRequest;
import com.app.model.request.SendLikeRequest;
import com.app.model.request.SendMsgAnswerRequest;
import com.app.model.request.SendMsgRequest;
import com.app.model.request.SendQaAnswerRequest;
import com.app.model.request.SendQuestionRequest;
import com.app.model.request.SendRedPacketAndWriteCardRequest;
import com.app.model.request.SendSayHiMsgRequest;
import com.app.model.request.SendTweetRequest;
import com.app.model.request.SendUnlockMsgRequest;
import com.app.model.request.SendVoiceMsgRequest;
import com.app.model.request.SetDisturbStateRequest;
import com.app.model.request.SetFindTagRequest;
import com.app.model.request.SetHeadImgRequest;
import com.app.model.request.SetHelperQuestionRequest;
import com.app.model.request.SetMsgBoxReadRequest;
import com.app.model.request.SetPraiseRequest;
import com.app.model.request.SetQuestionRequest;
import com.app.model.request.SetReplyRequest;
import com.app.model.request.SetSayHelloRequest;
import com.app.model.request.SetTweetReadRequest;
import com.app.model.request.UpdatePraiseNumRequest;
import com.app.model.request.UpdateQaMsgBoxRequest;
import com.app.model.request.UploadCheckInFileRequest;
import com.app.model.request.UploadDeviceIdRequest;
import com.app.model.request.UploadFileRequest;
import com.app.model.request.UploadGeTuiIdRequest;
import com.app.model.request.UploadImgRequest;
import com.app.model.request.UploadLabelRequest;
import com.app.model.request.UploadLocationRequest;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.request.UploadRecordvideoRequest;
import com.app.model.request.UploadSignUserRequest;
import com.app.model.request.UploadTweetImgRequest;
import com.app.model.request.UploadVoiceRequest;
import com.app.model.request.UserDataRequest;
import com.app.model.request.UserInfoRequest;
import com.app.model.request.UserRelationshipRequest;
import com.app.model.request.VerifyIdentityRequest;
import com.app.model.request.VerifyPhoneRequest;
import com.app.model.request.VerifyServicemanRequest;
import com.app.model.response.ActivityEntranceResponse;
import com.app.model.response.AdvertDetailsResponse;
import com.app.model.response.AliPayAgencyResponse;
import com.app.model.response.BatchSayHelloResponse;
import com.app.model.response.BatchSetReadResponse;
import com.app.model.response.CanFollowResponse;
import com.app.model.response.CancelBlackListResponse;
import com.app.model.response.CancelQQResponse;
import com.app.model.response.CheckFreePayStateResponse;
import com.app.model.response.CheckInRecordResponse;
import com.app.model.response.CheckMobileLevelResponse;
import com.app.model.response.CheckNewMsgResponse;
import com.app.model.response.CheckOnlineResponse;
import com.app.model.response.CheckPositionResponse;
import com.app.model.response.CheckReportResponse;
import com.app.model.response.GetLeaveMsgResponse;
import com.app.model.response.HuaweiLoginResponse;
import com.app.model.response.PraisesResponse;
import com.app.model.response.SendLeaveMsgResponse;
import com.app.model.response.GetLMsgCommentResponse;
import com.app.model.response.ReplyLeaveMsgResponse;
import com.app.model.response.VoiceUsersResponse;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.CircleResponse;
import com.app.model.response.CommentDynamicResponse;
import com.app.model.response.CommentTweetListResponse;
import com.app.model.response.CommentTweetResponse;
import com.app.model.response.CompleteUserInfoResponse;
import com.app.model.response.CompletedNewInfoResponse;
import com.app.model.response.ContinueAnswerResponse;
import com.app.model.response.DelContactsResponse;
import com.app.model.response.DelMaleUserResponse;
import com.app.model.response.DelNoticeResponse;
import com.app.model.response.DelTeweetResponse;
import com.app.model.response.DelTweetResponse;
import com.app.model.response.DeleteImgResponse;
import com.app.model.response.DeleteMsgResponse;
import com.app.model.response.DragBlackListResponse;
import com.app.model.response.FilterUnreadResponse;
import com.app.model.response.FindBindNumResponse;
import com.app.model.response.FollowResponse;
import com.app.model.response.FurtherQuestionsResponse;
import com.app.model.response.GetAdvertResponse;
import com.app.model.response.GetConfigInfoResponse;
import com.app.model.response.GetExitRecommendResponse;
import com.app.model.response.GetFollowListResponse;
import com.app.model.response.GetFreePayResponse;
import com.app.model.response.GetHelperQuestionResponse;
import com.app.model.response.GetLoopMsgResponse;
import com.app.model.response.GetMatchQaListResponse;
import com.app.model.response.GetMsgBoxListResponse;
import com.app.model.response.GetMsgCommonResponse;
import com.app.model.response.GetMsgListResponse;
import com.app.model.response.GetMsgNoticeResponse;
import com.app.model.response.GetMsgQAResponse;
import com.app.model.response.GetMsgRecUserResponse;
import com.app.model.response.GetMyQAListResponse;
import com.app.model.response.GetMyTagResponse;
import com.app.model.response.GetNearbyUserResponse;
import com.app.model.response.GetNewInfoQResponse;
import com.app.model.response.GetPwdResponse;
import com.app.model.response.GetQAListResponse;
import com.app.model.response.GetRecentContactResponse;
import com.app.model.response.GetRegisterQAResponse;
import com.app.model.response.GetReplyMsgResponse;
import com.app.model.response.GetSeeMeListResponse;
import com.app.model.response.GetServiceTypeResponse;
import com.app.model.response.GetSuperMenuResponse;
import com.app.model.response.GetSuperSayHelloTypeResponse;
import com.app.model.response.GetSwitchStatusResponse;
import com.app.model.response.GetTweetDetailResponse;
import com.app.model.response.GetTweetListResponse;
import com.app.model.response.GetUnMatchQaListResponse;
import com.app.model.response.GetVerifyCodeResponse;
import com.app.model.response.GetYuanfenResponse;
import com.app.model.response.GoNoPasswordPayResponse;
import com.app.model.response.InitAppResponse;
import com.app.model.response.InitPayEgisResponse;
import com.app.model.response.InvitationStatusResponse;
import com.app.model.response.IsPayResponse;
import com.app.model.response.ListContentsByWishSubjectResponse;
import com.app.model.response.ListWishResponse;
import com.app.model.response.LoginResponse;
import com.app.model.response.LogoffResponse;
import com.app.model.response.LoopVisitorResponse;
import com.app.model.response.MatchmakerQaResponse;
import com.app.model.response.ModifyDatingTextResponse;
import com.app.model.response.ModifyPwdResponse;
import com.app.model.response.ModifyServiceConditionResponse;
import com.app.model.response.MyInfoResponse;
import com.app.model.response.NextUsersResponse;
import com.app.model.response.NoPasswordPayResponse;
import com.app.model.response.ObtainMsgHelperResponse;
import com.app.model.response.OpenSMSResponse;
import com.app.model.response.PerfectObjectResponse;
import com.app.model.response.PraiseDateListResponse;
import com.app.model.response.PraiseListResponse;
import com.app.model.response.PraiseTweetResponse;
import com.app.model.response.PromotionsResponse;
import com.app.model.response.PublicWishResponse;
import com.app.model.response.PushSetResponse;
import com.app.model.response.QaDetailResponse;
import com.app.model.response.ReceiveServiceResponse;
import com.app.model.response.RecordMsgReadResponse;
import com.app.model.response.RegInfoResponse;
import com.app.model.response.RegisterResponse;
import com.app.model.response.ReleaseTweetListResponse;
import com.app.model.response.ReplyCallResponse;
import com.app.model.response.ReportResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.SayHiPopupDataResponse;
import com.app.model.response.SayHiTemplateResponse;
import com.app.model.response.SearchNicknameResponse;
import com.app.model.response.SearchUserResponse;
import com.app.model.response.SearchWishResponse;
import com.app.model.response.SearchYFResponse;
import com.app.model.response.SendLikeResponse;
import com.app.model.response.SendMsgAnswerResponse;
import com.app.model.response.SendMsgResponse;
import com.app.model.response.SendQaAnswerResponse;
import com.app.model.response.SendQuestionResponse;
import com.app.model.response.SendRedPacketAndWriteCardResponse;
import com.app.model.response.SendSayHiMsgResponse;
import com.app.model.response.SendTweetResponse;
import com.app.model.response.SendUnlockMsgResponse;
import com.app.model.response.SendVoiceMsgResponse;
import com.app.model.response.SetDisturbStateResponse;
import com.app.model.response.SetFindTagResponse;
import com.app.model.response.SetHeadImgResponse;
import com.app.model.response.SetHelperQuestionResponse;
import com.app.model.response.SetPraiseResponse;
import com.app.model.response.SetQuestionResponse;
import com.app.model.response.SetReplyResponse;
import com.app.model.response.SetSayHelloResponse;
import com.app.model.response.ShareNotifyResponse;
import com.app.model.response.SpeedDatingDataResponse;
import com.app.model.response.SpeedDatingOneKeyResponse;
import com.app.model.response.ThirdLoginResponse;
import com.app.model.response.UnsubscribeServiceResponse;
import com.app.model.response.UpdatePraiseNumResponse;
import com.app.model.response.UpdateQaMsgBoxResponse;
import com.app.model.response.UploadCheckInFileResponse;
import com.app.model.response.UploadDeviceIdResponse;
import com.app.model.response.UploadFileResponse;
import com.app.model.response.UploadGeTuiIdResponse;
import com.app.model.response.UploadImgResponse;
import com.app.model.response.UploadLabelResponse;
import com.app.model.response.UploadLocationResponse;
import com.app.model.response.UploadMyInfoResponse;
import com.app.model.response.UploadRecordvideoResponse;
import com.app.model.response.UploadTweetImgResponse;
import com.app.model.response.UploadVoiceResponse;
import com.app.model.response.UserDataResponse;
import com.app.model.response.UserInfoResponse;
import com.app.model.response.UserRelationshipResponse;
import com.app.model.response.VerifyIdentityResponse;
import com.app.model.response.VerifyPhoneResponse;
import com.app.model.response.VerifyServicemanResponse;
import com.app.model.response.VideoUsersResponse;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.util.prefs.MessageFile;
import com.app.widget.PopupSayHelloView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.task.AsyncTaskBase;
import com.yy.util.Logger;
import com.yy.util.date.DateUtils;
import com.yy.util.device.FileUtils;
import com.yy.util.http.HttpManager;
import com.yy.util.http.HttpRequestBuilder;
import com.yy.util.http.HttpTask;
import com.yy.util.http.RequestHelper;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.text.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API接口
 */
public class ApiClient {

	/**
	 * Stamps the given platform info with the stored last message-box id, serializes it with Gson,
	 * saves that JSON in AppPreferences and returns it as a JSONObject. With null input, the last
	 * saved JSON is parsed instead. If parsing throws JSONException, the saved copy is tried once
	 * more. If that also fails, the method returns null, so callers must handle a null result.
	 */
	public static JSONObject platformInfoToJson(PlatformInfo platformInfo) {
		JSONObject jobj = null;
		try {
			if (platformInfo != null) {
				// The id is read from preferences on every call, so the JSON carries the latest
				// stored id rather than whatever the caller had set.
				platformInfo.setLastMsgBoxId(AppPreferences.getInstance()
						.getMessageBoxId());
				Gson gson = new Gson();
				String json = gson.toJson(platformInfo,
						new TypeToken<PlatformInfo>() {
						}.getType());
				// Only non-empty JSON replaces the stored copy, so a blank serialization never
				// wipes the copy that the else branch and the catch block read back.
				if (!StringUtils.isEmpty(json)) {
					AppPreferences.getInstance().setPlatformInfo(json);
				}
				jobj = new JSONObject(json);
			} else {
				String json = AppPreferences.getInstance().getPlatformInfo();
				jobj = new JSONObject(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Fallback: the previously stored JSON is used when the fresh string cannot be parsed.
			try {
				String json = AppPreferences.getInstance().getPlatformInfo();
				jobj = new JSONObject(json);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		return jobj;
	}

	/**
	 * Created lazily by getInstance. The constructor is public, so other instances with their own
	 * maps and shared field can also exist.
	 */
	private static ApiClient instance = null;
	/**
	 * HttpManager singleton, used directly for uploads, raw enqueues and tag cancellation.
	 */
	private HttpManager requestManager = null;
	/**
	 * Shared last listener. createResponseCallback and getCallBack write it, and the wrapper
	 * callbacks read it and reset it to null after each delivery. It is the final fallback for an
	 * event whose request had no listener of its own.
	 */
	private ResponseListener callBack = null;
	/**
	 * Maps an API path to a listener. It is created on first use, takes the first non-null
	 * listener per path, and loses that entry when a wrapped call completes or fails, or when it
	 * is cancelled.
	 */
	private ConcurrentHashMap<String, ResponseListener> callBackQueue = null;
	/**
	 * Last value passed to setReportUrl, stored even when empty.
	 */
	private String reportUrl = null;
	/**
	 * Maps a task key (listener simple class name, a dash, the path) to the HttpTask of an upload
	 * started through requestManager.enqueue.
	 */
	private ConcurrentHashMap<String, HttpTask> taskQueue = null;
	/**
	 * Keys that cancelTasks cancelled and then removes from taskQueue. The list is created once
	 * and kept across calls.
	 */
	private ArrayList<String> cancelledKeys = null;

	/**
	 * Creates the instance on the first call and returns that same instance afterwards. The null
	 * check is done without a lock.
	 */
	public static ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	public ApiClient() {
		super();
		requestManager = HttpManager.getInstance();
	}

	/**
	 * Forwards the tag to HttpManager.cancelByTag only. callBackQueue, taskQueue and the shared
	 * field are left untouched, unlike in cancelTasks.
	 */
	public void cancelByTag(String tag) {
		requestManager.cancelByTag(tag);
	}

	/**
	 * Pass-through to HttpManager.enqueue for callers that need offline data or an expiry. The
	 * listener is not wrapped, so none of the wrapper's side effects or bookkeeping run.
	 */
	public HttpTask enqueueRequest(String requestUrl,
			HttpRequestBuilder requestParams, String tag, boolean isOfflineData,
			int expire, ResponseListener callback) {
		return requestManager.enqueue(requestUrl, requestParams, tag,
				isOfflineData, expire, callback);
	}

	// -------------------------------------------------取数据方法部分-------------------------------------

	/**
	 * 用户登录
	 */
	public void login(LoginRequest request,
			Class<LoginResponse> responseClazz, ResponseListener callBack) {
		// Wrapped so that a LoginResponse or RegisterResponse stores token, session id, user and
		// app flags before the caller sees it. IMMEDIATE is Volley's highest request priority.
		RequestHelper.send("/user/login", request, responseClazz,
				wrapCallback("/user/login", callBack),
				taskKey(callBack, "/user/login"), Request.Priority.IMMEDIATE);
	}

	public void getPwd(Class<GetPwdResponse> responseClazz,
			ResponseListener callBack) {
		// The listener is passed unwrapped, so the result skips the wrapper's side effects and
		// goes straight to it; the call still carries a task key.
		RequestHelper.send("/user/getPwd", null, responseClazz, callBack,
				taskKey(callBack, "/user/getPwd"));
	}

	/**
	 * 缘分推荐
	 */
	public void getRecommend(final GetYuanfenRequest request,
			Class<GetYuanfenResponse> responseClazz, boolean AppBackground,
			ResponseListener callBack) {
		// When AppBackground is true, a first-page request is answered from the file that
		// MessageFile holds, provided the file is non-empty, and no network call is made. Any
		// other page, or an empty file, goes to the server. Example: pageNum 1 with a cached file
		// returns the cached list marked as local data, while pageNum 2 always goes to the server.
		if (Logger.enabled) {
			Logger.info("getYuanfen " + "pageNum " + request.getPageNum()
					+ ", isLocal=" + AppBackground);
		}
		// 如果是第一页时读取本地缓存
		if (request != null && request.getPageNum() == 1 && AppBackground) {
			// Reads the last first-page response body saved by parseLocalYuanfen.
			String str = MessageFile
					.readMessageFile(YYApplication.getInstance());
			if (Logger.enabled) {
				Logger.verbose("getYuanfen 本地数据内容： " + str);
			}
			if (!StringUtils.isEmpty(str)) {
				final String apiName = "/search/getRecommend";
				if (!StringUtils.isEmpty(apiName)) {
					// The listener is registered by hand, as createResponseCallback would do,
					// because parseLocalYuanfen delivers through getCallBack(apiName) rather than
					// through a wrapper.
					if (callBackQueue == null) {
						callBackQueue = new ConcurrentHashMap<String, ResponseListener>();
					}
					if (!callBackQueue.containsKey(apiName)) {
						if (callBack != null) {
							callBackQueue.put(apiName, callBack);
						}
					}
				}
				// The shared field matters only when the queue holds no entry for this path. If an
				// earlier listener is queued, getCallBack delivers to that one instead.
				this.callBack = callBack;
				// isLocal true flags page 1 as local data and keeps it from being written back to
				// the file.
				parseLocalYuanfen(apiName, str, responseClazz, true);
				return;
			}
		}
		// The sender gets no response class while the wrapper gets GetYuanfenResponse. The
		// wrapper's branch for this path handles a String result by handing it to
		// parseLocalYuanfen, which also refreshes the file for page 1.
		RequestHelper.send("/search/getRecommend", request, null,
				createResponseCallback("/search/getRecommend", null,
						callBack, responseClazz),
				taskKey(callBack, "/search/getRecommend"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 获取广告信息
	 */
	public void getAdvert(Class<GetAdvertResponse> responseClazz,
			ResponseListener callback) {
		// Sent with neither a wrapper nor a task key. The listener receives the result exactly as
		// RequestHelper delivers it.
		RequestHelper.send("/search/getAdvert", null,
				responseClazz, callback, null);
	}

	/**
	 * 发送打招呼
	 */
	public void sayHello(SayHelloRequest request,
			Class<SayHelloResponse> responseClazz, ResponseListener callBack) {
		// The request rides along as data so the wrapper's success branch can read
		// getSayHelloType. Type 5 is left out of the stored say-hello count and every other type
		// adds one. Failures pass through handleSayHelloError.
		RequestHelper.send("/msg/sayHello", request, responseClazz,
				wrapCallbackWithData("/msg/sayHello", request, callBack),
				taskKey(callBack, "/msg/sayHello"));
	}

	/**
	 * 获取用户信息接口。
	 */
	public void getUserInfo(UserInfoRequest request,
			Class<UserInfoResponse> responseClazz, ResponseListener callBack) {
		// Wrapped so that a report URL in the UserInfoResponse goes through setReportUrl, which
		// stores it and broadcasts it when non-empty.
		RequestHelper.send("/space/userInfo", request, responseClazz,
				wrapCallback("/space/userInfo", callBack),
				taskKey(callBack, "/space/userInfo"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 关注/取消关注
	 */
	public void follow(FollowRequest request,
			Class<FollowResponse> responseClazz, ResponseListener callBack) {
		// The wrapper has no branch for this path. It only resolves the listener, clears the queue
		// and task entries and forwards the result.
		RequestHelper.send("/space/follow", request, responseClazz,
				wrapCallback("/space/follow", callBack),
				taskKey(callBack, "/space/follow"));
	}

	public void canFollow(CanFollowRequest request,
			Class<CanFollowResponse> responseClazz, ResponseListener callBack) {
		// Routed through the wrapper for bookkeeping only; no side effect is tied to this path.
		RequestHelper.send("/space/canFollow", request, responseClazz,
				wrapCallback("/space/canFollow", callBack),
				taskKey(callBack, "/space/canFollow"));
	}

	public void getNextUsers(NextUsersRequest request,
			Class<NextUsersResponse> responseClazz, ResponseListener callBack) {
		// The listener is passed unwrapped, at IMMEDIATE priority, so it receives the raw result
		// and nothing is queued by path.
		RequestHelper.send("/space/nextUsers", request, responseClazz,
				callBack, taskKey(callBack, "/space/nextUsers"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 拉黑与移除拉黑
	 */
	public void dragBlackList(DragBlackListRequest request,
			Class<DragBlackListResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only. Blacklist state is not cached here, so callers must refresh
		// any lists themselves.
		RequestHelper.send("/space/dragBlackList", request, responseClazz,
				wrapCallback("/space/dragBlackList", callBack),
				taskKey(callBack, "/space/dragBlackList"));
	}

	/**
	 * 举报
	 */
	public void report(ReportRequest request,
			Class<ReportResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only; the report result goes straight to the listener after cleanup.
		RequestHelper.send("/space/report", request, responseClazz,
				wrapCallback("/space/report", callBack),
				taskKey(callBack, "/space/report"));
	}

	/**
	 * 获取配置信息接口。
	 */
	public void getConfigInfo(Class<GetConfigInfoResponse> responseClazz) {
		// Without a listener the config is still fetched and stored. Only the side effects in
		// fetchConfigInfo run.
		fetchConfigInfo(responseClazz, null);
	}

	/**
	 * 获取配置信息接口，并保存推送、背景图和欢迎页配置。
	 */
	public void fetchConfigInfo(final Class<GetConfigInfoResponse> responseClazz,
			final ResponseListener callBack) {
		// Local listener that stores the config and applies push, background and welcome-image
		// settings before forwarding to the optional caller listener. It is never put into
		// callBackQueue, so cancelTasks cannot detach it.
		ResponseListener local = new ResponseListener() {

			@Override
			public void onSuccess(String url, final Object result) {
				String apiName = url;
				// Only results for this exact path are handled or forwarded. A success reported
				// under any other url is dropped, and the caller is not notified.
				if ("/setting/getConfigInfo".equals(apiName)) {
					if (result instanceof GetConfigInfoResponse) {
						final YYApplication ctx = YYApplication.getInstance();
						final GetConfigInfoResponse response = (GetConfigInfoResponse) result;
						ctx.setConfigInfo(response);

						PushCfg pushCfg = response.getPushCfg();
						if (pushCfg != null) {
							// Push is turned on only when the flag equals 1. Any other value,
							// including 0, turns it off.
							boolean openPush = pushCfg.getIsOpneJPush() == 1;

							AppPreferences pref = AppPreferences.getInstance();
							pref.setOpenPush(openPush);
							pref.setLoopTime(pushCfg.getLoopTime());
							pref.setBgLoopTime(pushCfg.getBgLoopTime());
							pref.setOnlineLoopTime(pushCfg.getOnlineLoopTime());
							pref.setOnlineExpireTime(pushCfg
									.getOnlineExpireTime());
							pref.setOnlineHeadMenuExpire(pushCfg
									.getOnlineHeadMenuExpire());
							pref.setPraiseLoopTime(pushCfg.getPraiseLoopTime());
							pref.setVisitorLoopTime(pushCfg
									.getVisitorLoopTime());
						}

						OtherCfg otherCfg = response.getOtherCfg();
						if (otherCfg != null) {
							// Switch status is requested each time otherCfg is present. Its own
							// listener stores the super say-hello info.
							getSwitchStatus(GetSwitchStatusResponse.class);

							// Coupon state 2 posts the hint event; any other state posts nothing.
							if (otherCfg.getCouponState() == 2) {
								EventBusHelper.getInstance().post(
										new ShowCouponHintEvent());
							}

							// Stays false when reading the tag gender throws, which skips the
							// background caching below.
							boolean isFutureRateTag = false;
							try {
								isFutureRateTag = AppPreferences.getInstance()
										.getTagGender() == 1;
							} catch (Exception e) {
								e.printStackTrace();
							}

							// Background images are cached only when the stored tag gender is 1.
							if (isFutureRateTag) {
								String filePathAll = FileUtils
										.getImageDir(ctx) + "/searchBgImg"; // 缓存路径
								String filePathGroup = FileUtils
										.getImageDir(ctx) + "/chatBgImg";
								if (Logger.enabled) {
									Logger.debug("寻缘背景地址:"+filePathAll);
									Logger.debug("众聊背景地址:"+filePathGroup);
								}

								String searchBgImgUrl = otherCfg
										.getSearchBgUrl();
								String chatBgImgUrl = otherCfg.getChatBgUrl();

								if (Logger.enabled) {
									Logger.debug("寻缘背景URL:"+searchBgImgUrl);
									Logger.debug("众聊背景URL:"+chatBgImgUrl);
								}

								// Both backgrounds take the download path (useImageLoader false),
								// so each is kept under a name that includes its URL's file name.
								// An empty URL instead deletes the file at the base path.
								cacheBackgroundImage(ctx, searchBgImgUrl,
										filePathAll, "寻缘背景URL", false);
								cacheBackgroundImage(ctx, chatBgImgUrl,
										filePathGroup, "众聊背景URL", false);
							}
						}

						AboutCfg aboutCfg = response.getAboutCfg();
						if (aboutCfg != null) {

							String expirationTime = aboutCfg
									.getExpirationTime();
							final AppPreferences pref = AppPreferences
									.getInstance();
							// The expiration time is saved as given, even when it is null or
							// empty.
							pref.setExpirationTime(expirationTime);

							final String imageUrl = aboutCfg.getWelcomeImg();
							if (Logger.enabled) {
								Logger.debug("欢迎页背景URL：imageUrl " + imageUrl);
							}
							String filePath = FileUtils.getImageDir(ctx)
									+ "/welcomeImg.jpg"; // 缓存路径

							// A welcome image URL brings its stop time with it and is fetched
							// through the disk image loader into welcomeImg.jpg. Without a URL,
							// the stop time is reset to 0 and the cached welcome image is deleted.
							if (!StringUtils.isEmpty(imageUrl)) {
								pref.setStopTime(aboutCfg.getStopTime());
								cacheBackgroundImage(ctx, imageUrl, filePath,
										"欢迎页背景URL", true);
							} else {
								pref.setStopTime(0);
								boolean deleted = FileUtils
										.deleteFile(filePath);
								if (Logger.enabled) {
									Logger.debug("欢迎页图片imageUrl为null，则删除本地缓存的启动图： "
											+ deleted);
								}
							}
						}
					}
					// The caller's listener is notified after all side effects, including when the
					// result is not a GetConfigInfoResponse.
					if (callBack != null) {
						callBack.onSuccess(url, result);
					}
				}
			}

			@Override
			public void onResponeStart(String url) {
				if (callBack != null) {
					callBack.onResponeStart(url);
				}
			}

			@Override
			public void onLoading(String url, long count, long current) {
				if (callBack != null) {
					callBack.onLoading(url, count, current);
				}
			}

			@Override
			public void onFailure(String url, Throwable error, int errorType,
					String msg) {
				if (callBack != null) {
					callBack.onFailure(url, error, errorType, msg);
				}
			}
		};
		// Sent with no task key; the local listener above is the only listener for this request.
		RequestHelper.send("/setting/getConfigInfo", null, responseClazz,
				local, null);
	}

	/**
	 * 下载并缓存背景图片；地址为空时删除本地缓存。
	 */
	private void cacheBackgroundImage(final YYApplication ctx,
			String imageUrl, final String filePath, final String tag,
			boolean useImageLoader) {
		// An empty URL deletes the file at filePath and fetches nothing, so a config that drops an
		// image also drops its cached copy.
		if (!StringUtils.isEmpty(imageUrl)) {
			if (useImageLoader) {
				// ImageLoader path: the bitmap is requested at no more than 720 by 1280. When one
				// arrives it is saved to filePath on a new thread and then recycled, so nothing
				// else may hold onto it. Load errors are ignored.
				ctx.getDiskImageLoader().get(imageUrl,
						new ImageLoader.ImageListener() {

							@Override
							public void onErrorResponse(VolleyError volleyerror) {
							}

							@Override
							public void onResponse(ImageLoader.ImageContainer container,
									boolean isImmediate) {
								if (container != null) {
									final Bitmap bitmap = container.getBitmap();
									if (Logger.enabled) {
										Logger.debug(tag + "：bitmap "
												+ bitmap + ", isImmediate "
												+ isImmediate);
									}
									// Volley's ImageLoader can first answer with isImmediate true
									// and a null bitmap when nothing is cached; this check makes
									// that call write nothing.
									if (bitmap != null) {
										new Thread(new Runnable() {

											@Override
											public void run() {
												// Save failures are swallowed, which leaves any
												// earlier file in place.
												try {
													BitmapUtils
															.saveBitmap(
																	bitmap,
																	filePath);
													if (bitmap != null
															&& !bitmap
																	.isRecycled()) {
														bitmap.recycle();
													}
												} catch (Exception e) {
												}
											}
										}).start();
									}
								}
							}
						}, 720, 1280);
			} else {
				// Download path: the stored name joins filePath, an underscore and the file name
				// that FileUtils takes from the URL, so a new URL gives a new name. Example:
				// filePath ending in searchBgImg with a URL whose file name is bg2.jpg gives
				// searchBgImg_bg2.jpg.
				String newPath = filePath + "_"
						+ FileUtils.getFileName(imageUrl);
				File file = new File(newPath);
				if (Logger.enabled) {
					Logger.debug("path: "
							+ filePath
							+ ", getFileName "
							+ FileUtils
									.getFileName((filePath))
							+ ", newPath "
							+ newPath
							+ ", getFileName: "
							+ FileUtils.getFileName(imageUrl));
					Logger.error(tag + "保存位置newPath: " + newPath
							+ ", 文件是否存在: " + file.exists()
							+ ", file大小: " + file.length());
				}

				// A fetch happens only when that file is missing or empty. An existing non-empty
				// file means the image for this URL is already cached.
				if (!file.exists() || file.length() == 0) {
					// Before fetching, the file in the image directory named after filePath's last
					// segment is removed.
					FileUtils.removeFile(
							FileUtils.getImageDir(ctx).getAbsolutePath(),
							FileUtils.getFileName(filePath));

					// newPath goes in enqueue's tag position, with offline data off, expire 1000
					// and no listener, so nothing about the outcome comes back to this method.
					HttpManager.getInstance().enqueue(imageUrl, null, newPath, false,
							1000, null);
				}
			}
		} else {
			// The base path, without any URL suffix, is what gets deleted here.
			boolean result = FileUtils.deleteFile(filePath);
			if (Logger.enabled) {
				Logger.debug(tag + "imageUrl为null，删除本地缓存： "
						+ result);
			}
		}
	}

	/**
	 * 个人中心接口。
	 */
	public void getMyInfo(Class<MyInfoResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped so that a valid user (id neither empty nor "0") replaces the app user and copies
		// remaining VIP days and valid time into the cached member-center config.
		RequestHelper.send("/space/myInfo", null, responseClazz,
				wrapCallback("/space/myInfo", callBack),
				taskKey(callBack, "/space/myInfo"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 修改个人资料信息接口。
	 */
	public void uploadMyInfo(UploadMyInfoRequest request,
			Class<UploadMyInfoResponse> responseClazz, ResponseListener callBack) {
		// Gets the same user and member-center sync as getMyInfo. If the profile task counts as
		// finished once the new user is set, a UserInfoTaskFinishEvent(2) is posted.
		RequestHelper.send("/setting/uploadMyInfo", request,
				responseClazz,
				wrapCallback("/setting/uploadMyInfo", callBack),
				taskKey(callBack, "/setting/uploadMyInfo"));
	}

	/**
	 * 获取谁看过我列表。
	 */
	public void getSeeMeList(GetSeeMeListRequest request,
			Class<GetSeeMeListResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only; paging comes from the request object.
		RequestHelper.send("/space/getSeeMeList", request, responseClazz,
				wrapCallback("/space/getSeeMeList", callBack),
				taskKey(callBack, "/space/getSeeMeList"));
	}

	/**
	 * 上传图片。
	 */
	public void uploadImg(UploadImgRequest request,
			Class<UploadImgResponse> responseClazz, ResponseListener callBack) {
		// Uploads go through requestManager.enqueue directly, which returns an HttpTask that
		// saveTask stores under the listener key. The wrapper posts UserInfoTaskFinishEvent(true,
		// 1) on any success for this path.
		HttpTask task = requestManager.enqueue("/photo/uploadImg",
				request.getHttpRequestParams(), responseClazz,
				wrapCallback("/photo/uploadImg", callBack));
		// The request's InputStream is closed as soon as enqueue returns. An IOException on close
		// is only printed.
		if (request != null) {
			try {
				InputStream file = request.getFile();
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Stored under taskKey(callBack, path) so cancelTasks and forceCancelTask can find it; a
		// null task is not stored.
		saveTask(callBack, "/photo/uploadImg", task);
	}

	/**
	 * 删除图片。
	 */
	public void deleteImg(DeleteImgRequest request,
			Class<DeleteImgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only; the photo list is not updated here.
		RequestHelper.send("/photo/deleteImg", request, responseClazz,
				wrapCallback("/photo/deleteImg", callBack),
				taskKey(callBack, "/photo/deleteImg"));
	}

	/**
	 * 设置头像接口。
	 */
	public void setHeadImg(SetHeadImgRequest request,
			Class<SetHeadImgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only; the new head image reaches the app only through whatever the
		// caller does with the result.
		RequestHelper.send("/photo/setHeadImg", request, responseClazz,
				wrapCallback("/photo/setHeadImg", callBack),
				taskKey(callBack, "/photo/setHeadImg"));
	}

	/**
	 * 检测最新版本。
	 */
	public void checkVersion(Class<CheckVersionResponse> responseClazz,
			ResponseListener callBack) {
		// Passed unwrapped and with no task key, so the listener gets the raw version result.
		RequestHelper.send("/setting/checkVersion", null,
				responseClazz, callBack, null);
	}

	/**
	 * 获取打招呼弹窗数据。
	 */
	public void getSayHiPopupData(Class<SayHiPopupDataResponse> responseClazz,
			ResponseListener callBack) {
		// Unwrapped but keyed, so the listener gets the result directly.
		RequestHelper.send("/recommend/sayHiPopupData", null,
				responseClazz, callBack,
				taskKey(callBack, "/recommend/sayHiPopupData"));
	}

	/**
	 * 获取注册登录QA接口。
	 */
	public void getRegisterQA(GetRegisterQARequest request,
			Class<GetRegisterQAResponse> responseClazz, ResponseListener callBack) {
		// Unwrapped, at IMMEDIATE priority. The QA data goes straight to the listener.
		RequestHelper.send("/msg/getRegLoginQa", request, responseClazz,
				callBack, taskKey(callBack, "/msg/getRegLoginQa"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 批量打招呼。
	 */
	public void batchSayHello(final BatchSayHelloRequest request,
			Class<BatchSayHelloResponse> responseClazz, final ResponseListener callBack) {

		// Uses its own listener instead of the shared wrapper, so this call never touches
		// callBackQueue or the shared field.
		RequestHelper.send("/msg/batchSayHello", request, responseClazz,
				new ResponseListener() {

					@Override
					public void onSuccess(String url, Object result) {
						if ("/msg/batchSayHello".equals(url)) {
							if (result instanceof BatchSayHelloResponse) {
								BatchSayHelloResponse response = (BatchSayHelloResponse) result;
								// On success, the stored say-hello count grows by the number of
								// target ids; a batch of 8 ids adds 8. Any exception here, such as
								// a null id list, is swallowed and leaves the count unchanged.
								if (response.getIsSucceed() == 1) {
									try {
										int count = request.getListUid()
												.size();
										saveSayHelloCount(count);
									} catch (Exception e) {
									}
								}
							}
						}
						// The caller is notified after the count is saved, whatever the result
						// type.
						if (callBack != null) {
							callBack.onSuccess(url, result);
						}
					}

					@Override
					public void onResponeStart(String url) {
						if (callBack != null) {
							callBack.onResponeStart(url);
						}
					}

					// Progress events are not forwarded for this call.
					@Override
					public void onLoading(String url, long count, long current) {
					}

					@Override
					public void onFailure(String url, Throwable error,
							int errorType, String msg) {
						// Say-hello error codes handled by handleSayHelloError are broadcast, and
						// their message is replaced by null before the caller sees it.
						if ("/msg/batchSayHello".equals(url)) {
							msg = handleSayHelloError(errorType, msg);
						}
						if (callBack != null) {
							callBack.onFailure(url, error, errorType, msg);
						}
					}

				}, taskKey(callBack, "/msg/batchSayHello"));
	}

	/**
	 * 精确用户搜索缘分。
	 */
	public void searchUser(SearchUserRequest request,
			Class<SearchUserResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only, at IMMEDIATE priority.
		RequestHelper.send("/search/searchUser", request, responseClazz,
				wrapCallback("/search/searchUser", callBack),
				taskKey(callBack, "/search/searchUser"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 搜寻附近的用户接口。
	 */
	public void getNearbyUser(GetNearbyUserRequest request,
			Class<GetNearbyUserResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only, at IMMEDIATE priority; the location comes from the request.
		RequestHelper.send("/nearby/getNearbyUser", request,
				responseClazz,
				wrapCallback("/nearby/getNearbyUser", callBack),
				taskKey(callBack, "/nearby/getNearbyUser"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 上传GPS位置。
	 */
	public void uploadLocation(UploadLocationRequest request,
			Class<UploadLocationResponse> responseClazz) {
		// Fire-and-forget: with no listener and no task key, neither the result nor a failure
		// reaches any caller.
		RequestHelper.send("/sys/uploadLocation", request,
				responseClazz, null, null);
	}

	/**
	 * 修改密码接口。
	 */
	public void modifyPwd(ModifyPwdRequest request,
			Class<ModifyPwdResponse> responseClazz, ResponseListener callBack) {
		// Wrapped so that on success the returned token and session id replace the stored ones.
		RequestHelper.send("/setting/modifyPwd", request, responseClazz,
				wrapCallback("/setting/modifyPwd", callBack),
				taskKey(callBack, "/setting/modifyPwd"));
	}

	/**
	 * 实名验证接口。
	 */
	public void verifyIdentity(VerifyIdentityRequest request,
			Class<VerifyIdentityResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/verifyIdentity", request,
				responseClazz,
				wrapCallback("/setting/verifyIdentity", callBack),
				taskKey(callBack, "/setting/verifyIdentity"));
	}

	/**
	 * 开通客服接口。
	 */
	public void verifyServiceman(VerifyServicemanRequest request,
			Class<VerifyServicemanResponse> responseClazz, ResponseListener callBack) {
		// Follows the upload pattern: enqueue directly, close the request's stream, save the task
		// under the listener key.
		HttpTask task = requestManager.enqueue(
				"/setting/verifyServiceman", request.getParams(),
				responseClazz,
				wrapCallback("/setting/verifyServiceman", callBack));
		if (request != null) {
			try {
				InputStream file = request.getFile();
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveTask(callBack, "/setting/verifyServiceman", task);
	}

	/**
	 * 获取验证码接口。
	 */
	public void getVerifyCode(GetVerifyCodeRequest request,
			Class<GetVerifyCodeResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only; each call asks for a new code.
		RequestHelper.send("/setting/getVerifyCode", request,
				responseClazz,
				wrapCallback("/setting/getVerifyCode", callBack),
				taskKey(callBack, "/setting/getVerifyCode"));
	}

	public void findBindNum(FindBindNumRequest request,
			Class<FindBindNumResponse> responseClazz, ResponseListener callBack) {
		// Passed unwrapped, so the listener receives the raw result.
		RequestHelper.send("/setting/findBindNum", request, responseClazz,
				callBack, taskKey(callBack, "/setting/findBindNum"));
	}

	/**
	 * 绑定手机接口。
	 */
	public void verifyPhone(VerifyPhoneRequest request,
			Class<VerifyPhoneResponse> responseClazz, ResponseListener callBack) {
		// Wrapped so that a non-empty onlineUrl in the response becomes the app's online service
		// URL. An empty one leaves the previous URL in place.
		RequestHelper.send("/setting/verifyPhone", request,
				responseClazz,
				wrapCallback("/setting/verifyPhone", callBack),
				taskKey(callBack, "/setting/verifyPhone"));
	}

	/**
	 * 设置免打扰。
	 */
	public void setDisturbState(final SetDisturbStateRequest request,
			Class<SetDisturbStateResponse> responseClazz, final ResponseListener callBack) {
		// Own listener that attaches the sent request to the SetDisturbStateResponse, so the
		// caller gets both together. A success whose result is not that type is not forwarded, and
		// nothing is registered in callBackQueue.
		RequestHelper.send("/setting/setDisturbState", request,
				responseClazz, new ResponseListener() {

					@Override
					public void onSuccess(String url, Object result) {
						if (callBack != null) {
							if (result instanceof SetDisturbStateResponse) {
								SetDisturbStateResponse response = (SetDisturbStateResponse) result;
								response.setRequest(request);
								callBack.onSuccess(url, result);
							}
						}
					}

					@Override
					public void onResponeStart(String url) {
						if (callBack != null) {
							callBack.onResponeStart(url);
						}
					}

					@Override
					public void onLoading(String url, long count, long current) {
						if (callBack != null) {
							callBack.onLoading(url, count, current);
						}
					}

					@Override
					public void onFailure(String url, Throwable error,
							int errorType, String msg) {
						if (callBack != null) {
							callBack.onFailure(url, error, errorType, msg);
						}
					}
				}, taskKey(callBack, "/setting/setDisturbState"));
	}

	/**
	 * 推送设置。
	 */
	public void pushSet(PushSetRequest request,
			Class<PushSetResponse> responseClazz, ResponseListener callBack) {
		// Passed unwrapped, so the listener gets the raw push-setting result.
		RequestHelper.send("/setting/pushSet", request, responseClazz,
				callBack, taskKey(callBack, "/setting/pushSet"));
	}

	/**
	 * 打招呼设置。
	 */
	public void setSayHello(SetSayHelloRequest request,
			Class<SetSayHelloResponse> responseClazz, ResponseListener callBack) {
		// Wrapped so that a non-zero say-hello style in the response is broadcast as
		// SHOW_SAYHELLO_STYLE.
		RequestHelper.send("/setting/setSayHello", request,
				responseClazz,
				wrapCallback("/setting/setSayHello", callBack),
				taskKey(callBack, "/setting/setSayHello"));
	}

	/**
	 * 修改客服交友条件。
	 */
	public void modifyServiceCondition(ModifyServiceConditionRequest request,
			Class<ModifyServiceConditionResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/modifyServiceCondition", request,
				responseClazz,
				wrapCallback("/setting/modifyServiceCondition", callBack),
				taskKey(callBack, "/setting/modifyServiceCondition"));
	}

	public void modifyDatingText(ModifyDatingTextRequest request,
			Class<ModifyDatingTextResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only; the new text is not cached here.
		RequestHelper.send("/setting/modifyDatingText", request,
				responseClazz,
				wrapCallback("/setting/modifyDatingText", callBack),
				taskKey(callBack, "/setting/modifyDatingText"));
	}

	/**
	 * 取消客服接口。
	 */
	public void unsubscribeService(Class<UnsubscribeServiceResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only; it has no request body.
		RequestHelper.send("/setting/unsubscribeService", null,
				responseClazz,
				wrapCallback("/setting/unsubscribeService", callBack),
				taskKey(callBack, "/setting/unsubscribeService"));
	}

	/**
	 * 设置回信。
	 */
	public void setReply(SetReplyRequest request,
			Class<SetReplyResponse> responseClazz, ResponseListener callBack) {
		// Follows the upload pattern, with the reply's file stream closed right after enqueue and
		// the task saved for cancellation.
		HttpTask task = requestManager.enqueue("/setting/setReply",
				request.getParams(), responseClazz,
				wrapCallback("/setting/setReply", callBack));
		if (request != null) {
			try {
				InputStream file = request.getFile();
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveTask(callBack, "/setting/setReply", task);
	}

	/**
	 * 获取交友通知。
	 */
	public void getMsgNotice(GetMsgNoticeRequest request,
			Class<GetMsgNoticeResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/getMsgNotice", request,
				responseClazz,
				wrapCallback("/msg/getMsgNotice", callBack),
				taskKey(callBack, "/msg/getMsgNotice"));
	}

	/**
	 * 获取最近联系人。
	 */
	public void getRecentContact(GetRecentContactRequest request,
			Class<GetRecentContactResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only, at IMMEDIATE priority.
		RequestHelper.send("/msg/getRecentContact", request,
				responseClazz,
				wrapCallback("/msg/getRecentContact", callBack),
				taskKey(callBack, "/msg/getRecentContact"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 交友QA接口。
	 */
	public void getMsgQA(GetMsgQARequest request,
			Class<GetMsgQAResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only, at IMMEDIATE priority.
		RequestHelper.send("/msg/getMsgQA", request, responseClazz,
				wrapCallback("/msg/getMsgQA", callBack),
				taskKey(callBack, "/msg/getMsgQA"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 发送交友QA回答。
	 */
	public void sendMsgAnswer(SendMsgAnswerRequest request,
			Class<SendMsgAnswerResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/sendMsgAnswer", request, responseClazz,
				wrapCallback("/msg/sendMsgAnswer", callBack),
				taskKey(callBack, "/msg/sendMsgAnswer"));
	}

	/**
	 * 获取常用语接口。
	 */
	public void getMsgCommon(Class<GetMsgCommonResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only; it has no request body.
		RequestHelper.send("/msg/getMsgCommon", null, responseClazz,
				wrapCallback("/msg/getMsgCommon", callBack),
				taskKey(callBack, "/msg/getMsgCommon"));
	}

	/**
	 * 获取交友消息盒子列表。
	 */
	public void getMsgBoxList(GetMsgBoxListRequest request,
			Class<GetMsgBoxListResponse> responseClazz, ResponseListener callBack) {
		// Unwrapped at IMMEDIATE priority, so the listener gets the raw box list.
		RequestHelper.send("/msg/getMsgBoxList", request, responseClazz,
				callBack, taskKey(callBack, "/msg/getMsgBoxList"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 搜索特定用户列表。
	 */
	public void searchSignUser(GetMsgBoxListRequest request,
			Class<GetMsgBoxListResponse> responseClazz, ResponseListener callBack) {
		// Takes a GetMsgBoxListRequest and answers with the box-list response class, like
		// getMsgBoxList, but on its own path.
		RequestHelper.send("/msg/searchSignUser", request, responseClazz,
				callBack, taskKey(callBack, "/msg/searchSignUser"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 按昵称搜索消息盒子列表。
	 */
	public void searchBoxListLikeNickname(SearchSignMsgBoxListRequest request,
			Class<GetMsgBoxListResponse> responseClazz, ResponseListener callBack) {
		// Unwrapped, at IMMEDIATE priority; shares the box-list response class.
		RequestHelper.send("/msg/searchBoxListLikeNickname", request,
				responseClazz, callBack,
				taskKey(callBack, "/msg/searchBoxListLikeNickname"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 获取交友消息详情列表。
	 */
	public void getMsgList(GetMsgListRequest request,
			Class<GetMsgListResponse> responseClazz, ResponseListener callBack) {
		// Unwrapped, at IMMEDIATE priority, so message pages go straight to the listener.
		RequestHelper.send("/msg/getMsgList", request, responseClazz,
				callBack, taskKey(callBack, "/msg/getMsgList"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 发送交友消息。
	 */
	public void sendMsg(SendMsgRequest request,
			Class<SendMsgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped so that a report URL in the SendMsgResponse goes through setReportUrl.
		RequestHelper.send("/msg/sendMsg", request, responseClazz,
				wrapCallback("/msg/sendMsg", callBack),
				taskKey(callBack, "/msg/sendMsg"));
	}

	/**
	 * 发送语音消息。
	 */
	public void sendVoiceMsg(SendVoiceMsgRequest request,
			Class<SendVoiceMsgResponse> responseClazz, ResponseListener callBack) {
		// Follows the upload pattern. The wrapper also applies the response's report URL, as for
		// text messages.
		HttpTask task = requestManager.enqueue("/msg/sendVoiceMsg",
				request.getParams(), responseClazz,
				wrapCallback("/msg/sendVoiceMsg", callBack));
		if (request != null) {
			try {
				InputStream file = request.getFile();
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveTask(callBack, "/msg/sendVoiceMsg", task);
	}

	/**
	 * 删除交友通知。
	 */
	public void delNotice(DelNoticeRequest request,
			Class<DelNoticeResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/delNotice", request, responseClazz,
				wrapCallback("/msg/delNotice", callBack),
				taskKey(callBack, "/msg/delNotice"));
	}

	public void replyCall(ReplyCallRequest request,
			Class<ReplyCallResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/replyCall", request, responseClazz,
				wrapCallback("/msg/replyCall", callBack),
				taskKey(callBack, "/msg/replyCall"));
	}

	public void receiveService(Class<ReceiveServiceResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only; it has no request body.
		RequestHelper.send("/setting/receiveService", null, responseClazz,
				wrapCallback("/setting/receiveService", callBack),
				taskKey(callBack, "/setting/receiveService"));
	}

	/**
	 * 提交客服QA接口。
	 */
	public void matchmakerQa(MatchmakerQaRequest request,
			Class<MatchmakerQaResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/matchmakerQa", request,
				responseClazz,
				wrapCallback("/setting/matchmakerQa", callBack),
				taskKey(callBack, "/setting/matchmakerQa"));
	}

	public void obtainMsgHelper(Class<ObtainMsgHelperResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/obtainMsgHelper", null,
				responseClazz,
				wrapCallback("/setting/obtainMsgHelper", callBack),
				taskKey(callBack, "/setting/obtainMsgHelper"));
	}

	/**
	 * 获取退出App挽留推荐信息。
	 */
	public void getExitRecommend(Class<GetExitRecommendResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/recommend/getExitRecommend", null,
				responseClazz,
				wrapCallback("/recommend/getExitRecommend", callBack),
				taskKey(callBack, "/recommend/getExitRecommend"));
	}

	public void getMsgRecUser(Class<GetMsgRecUserResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/recommend/getMsgRecUser", null,
				responseClazz,
				wrapCallback("/recommend/getMsgRecUser", callBack),
				taskKey(callBack, "/recommend/getMsgRecUser"));
	}

	/**
	 * 获取关注列表。
	 */
	public void getFollowList(GetFollowListRequest request,
			Class<GetFollowListResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only, at IMMEDIATE priority.
		RequestHelper.send("/space/getFollowList", request, responseClazz,
				wrapCallback("/space/getFollowList", callBack),
				taskKey(callBack, "/space/getFollowList"),
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 取消拉黑。
	 */
	public void cancelBlackList(CancelBlackListRequest request,
			Class<CancelBlackListResponse> responseClazz, ResponseListener callBack) {
		// Passed unwrapped and keyed, so the listener receives the raw result.
		RequestHelper.send("/space/cancelBlackList", request,
				responseClazz, callBack,
				taskKey(callBack, "/space/cancelBlackList"));
	}

	public void recordMsgRead(RecordMsgReadRequest request,
			Class<RecordMsgReadResponse> responseClazz, ResponseListener callBack) {
	}

	public void filterUnread(FilterUnreadRequest request,
			Class<FilterUnreadResponse> responseClazz, ResponseListener callBack) {
		// Unwrapped and with no task key.
		RequestHelper.send("/msg/filterUnread", request,
				responseClazz, callBack, null);
	}

	public void checkPosition(CheckPositionRequest request,
			Class<CheckPositionResponse> responseClazz, ResponseListener callBack) {
		// Unwrapped and with no task key; the listener gets the raw result.
		RequestHelper.send("/setting/checkPosition", request,
				responseClazz, callBack, null);
	}

	public void bgLogin(Class<LoginResponse> responseClazz,
			ResponseListener callBack) {
		// Gets the same login handling as login through the wrapper, including the delayed report
		// URL, but is sent with no request body and no task key.
		RequestHelper.send("/user/bgLogin", null, responseClazz,
				wrapCallback("/user/bgLogin", callBack), null,
				Request.Priority.IMMEDIATE);
	}

	/**
	 * 轮询消息。
	 */
	public void getLoopMsg(GetLoopMsgRequest request,
			Class<GetLoopMsgResponse> responseClazz, ResponseListener callBack) {
		// Polling call: the listener is passed directly and RequestHelper gets no task key.
		RequestHelper.send("/msg/getLoopMsg", request,
				responseClazz, callBack, null);
	}

	public void cancelQQ(Class<CancelQQResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/cancelQQ", null, responseClazz,
				wrapCallback("/setting/cancelQQ", callBack),
				taskKey(callBack, "/setting/cancelQQ"));
	}

	/**
	 * 上传语音接口。
	 */
	public void uploadVoice(UploadVoiceRequest request,
			Class<UploadVoiceResponse> responseClazz, ResponseListener callBack) {
		// Follows the upload pattern; the voice stream is closed right after enqueue.
		HttpTask task = requestManager.enqueue("/setting/uploadVoice",
				request.getParams(), responseClazz,
				wrapCallback("/setting/uploadVoice", callBack));
		if (request != null) {
			try {
				InputStream file = request.getFile();
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveTask(callBack, "/setting/uploadVoice", task);
	}

	/**
	 * 批量设置为已读。
	 */
	public void batchSetRead(BatchSetReadRequest request,
			Class<BatchSetReadResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/batchSetRead", request, responseClazz,
				wrapCallback("/msg/batchSetRead", callBack),
				taskKey(callBack, "/msg/batchSetRead"));
	}

	public void recordPayMale(RecordPayMaleRequest request,
			final ResponseListener callBack) {
		// Enqueued through the HttpManager overload that takes the request params and the ".html"
		// string; no task is saved.
		requestManager.enqueue("/resources/record/recordPayMale", null,
				request.getParams(), ".html");
	}

	/**
	 * 动态列表获取。
	 */
	public void getTweetList(GetTweetListRequest request,
			Class<GetTweetListResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcTweet2/tweetListNew", request,
				responseClazz,
				wrapCallback("/ugcTweet2/tweetListNew", callBack),
				taskKey(callBack, "/ugcTweet2/tweetListNew"));
	}

	/**
	 * 上传动态图片。
	 */
	public void uploadTweetImg(UploadTweetImgRequest request,
			Class<UploadTweetImgResponse> responseClazz, ResponseListener callBack) {
		// Follows the upload pattern, using getHttpRequestParams as uploadImg does. This path has
		// no wrapper side effects, unlike the profile photo upload.
		HttpTask task = requestManager.enqueue("/ugcTweet2/uploadImg",
				request.getHttpRequestParams(), responseClazz,
				wrapCallback("/ugcTweet2/uploadImg", callBack));
		if (request != null) {
			try {
				InputStream file = request.getFile();
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveTask(callBack, "/ugcTweet2/uploadImg", task);
	}

	/**
	 * 发动态接口。
	 */
	public void sendTweet(SendTweetRequest request,
			Class<SendTweetResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcTweet2/send", request, responseClazz,
				wrapCallback("/ugcTweet2/send", callBack),
				taskKey(callBack, "/ugcTweet2/send"));
	}

	/**
	 * 动态详情接口。
	 */
	public void getTweetDetail(GetTweetDetailRequest request,
			Class<GetTweetDetailResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcTweet2/tweet", request,
				responseClazz,
				wrapCallback("/ugcTweet2/tweet", callBack),
				taskKey(callBack, "/ugcTweet2/tweet"));
	}

	/**
	 * 点赞接口。
	 */
	public void praiseTweet(PraiseTweetRequest request,
			Class<PraiseTweetResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only; praise counters are not touched here, unlike setPraise.
		RequestHelper.send("/ugcTweet2/praise", request,
				responseClazz,
				wrapCallback("/ugcTweet2/praise", callBack),
				taskKey(callBack, "/ugcTweet2/praise"));
	}

	/**
	 * 删除接口。
	 */
	public void delTweet(DelTweetRequest request, Class<DelTweetResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcTweet2/delete", request, responseClazz,
				wrapCallback("/ugcTweet2/delete", callBack),
				taskKey(callBack, "/ugcTweet2/delete"));
	}

	/**
	 * 评论接口。
	 */
	public void commentTweet(CommentTweetRequest request,
			Class<CommentTweetResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugc2/comment", request, responseClazz,
				wrapCallback("/ugc2/comment", callBack),
				taskKey(callBack, "/ugc2/comment"));
	}

	/**
	 * 获取QA列表接口。
	 */
	public void getQAList(GetQAListRequest request,
			Class<GetQAListResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only, at IMMEDIATE priority.
		RequestHelper.send("/ugcQa/getQAList", request, responseClazz,
				wrapCallback("/ugcQa/getQAList", callBack),
				taskKey(callBack, "/ugcQa/getQAList"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 发送QA回答接口。
	 */
	public void sendQaAnswer(SendQaAnswerRequest request,
			Class<SendQaAnswerResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcQa/sendQaAnswer", request, responseClazz,
				wrapCallback("/ugcQa/sendQaAnswer", callBack),
				taskKey(callBack, "/ugcQa/sendQaAnswer"));
	}

	/**
	 * 更新点赞数。
	 */
	public void updatePraiseNum(UpdatePraiseNumRequest request,
			Class<UpdatePraiseNumResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcTweet2/updatePraiseNum", request,
				responseClazz,
				wrapCallback("/ugcTweet2/updatePraiseNum", callBack),
				taskKey(callBack, "/ugcTweet2/updatePraiseNum"));
	}

	/**
	 * 继续回答。
	 */
	public void continueAnswer(Class<ContinueAnswerResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only; it has no request body.
		RequestHelper.send("/ugcQa/continueAnswer", null, responseClazz,
				wrapCallback("/ugcQa/continueAnswer", callBack),
				taskKey(callBack, "/ugcQa/continueAnswer"));
	}

	public void sendUnlockMsg(SendUnlockMsgRequest request,
			Class<SendUnlockMsgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcMsg/sendUnlockMsg", request,
				responseClazz,
				wrapCallback("/ugcMsg/sendUnlockMsg", callBack),
				taskKey(callBack, "/ugcMsg/sendUnlockMsg"));
	}

	public void getReleaseTweetList(ReleaseTweetListRequest request,
			Class<ReleaseTweetListResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcTweet2/releaseTweetListNew", request,
				responseClazz,
				wrapCallback("/ugcTweet2/releaseTweetListNew", callBack),
				taskKey(callBack, "/ugcTweet2/releaseTweetListNew"));
	}

	/**
	 * 获取动态评论列表。
	 */
	public void getCommentTweetList(CommentTweetListRequest request,
			Class<CommentTweetListResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcTweet2/commentTweetList", request,
				responseClazz,
				wrapCallback("/ugcTweet2/commentTweetList", callBack),
				taskKey(callBack, "/ugcTweet2/commentTweetList"));
	}

	/**
	 * 我的回答列表。
	 */
	public void getMyQAList(GetMyQAListRequest request,
			Class<GetMyQAListResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcQa/getMyQAList", request, responseClazz,
				wrapCallback("/ugcQa/getMyQAList", callBack),
				taskKey(callBack, "/ugcQa/getMyQAList"));
	}

	/**
	 * 个人信息。
	 */
	public void getUserData(UserDataRequest request,
			Class<UserDataResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugc2/userData", request, responseClazz,
				wrapCallback("/ugc2/userData", callBack),
				taskKey(callBack, "/ugc2/userData"));
	}

	/**
	 * 问题详情。
	 */
	public void getQaDetail(QaDetailRequest request,
			Class<QaDetailResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcQa/qaDetail", request, responseClazz,
				wrapCallback("/ugcQa/qaDetail", callBack),
				taskKey(callBack, "/ugcQa/qaDetail"));
	}

	public void updateQaMsgBox(UpdateQaMsgBoxRequest request,
			Class<UpdateQaMsgBoxResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/updateQaMsgBox", request, responseClazz,
				wrapCallback("/msg/updateQaMsgBox", callBack),
				taskKey(callBack, "/msg/updateQaMsgBox"));
	}

	public void getMatchQaList(GetMatchQaListRequest request,
			Class<GetMatchQaListResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcQa/getMatchQaList", request,
				responseClazz,
				wrapCallback("/ugcQa/getMatchQaList", callBack),
				taskKey(callBack, "/ugcQa/getMatchQaList"));
	}

	public void getUnMatchQaList(GetUnMatchQaListRequest request,
			Class<GetUnMatchQaListResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcQa/getUnMatchQaList", request,
				responseClazz,
				wrapCallback("/ugcQa/getUnMatchQaList", callBack),
				taskKey(callBack, "/ugcQa/getUnMatchQaList"));
	}

	/**
	 * 获取标签列表。
	 */
	public void getMyTag(Class<GetMyTagResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcMe/getMyTag", null, responseClazz,
				wrapCallback("/ugcMe/getMyTag", callBack),
				taskKey(callBack, "/ugcMe/getMyTag"));
	}

	/**
	 * 上传标签。
	 */
	public void uploadLabel(UploadLabelRequest request,
			Class<UploadLabelResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/ugcMe/uploadLabel", request, responseClazz,
				wrapCallback("/ugcMe/uploadLabel", callBack),
				taskKey(callBack, "/ugcMe/uploadLabel"));
	}

	public void getFriendMsg(GetFriendMsgRequest request,
			Class<GetRecentContactResponse> responseClazz,
			ResponseListener callBack) {
		// Answers with GetRecentContactResponse, the class used by getRecentContact, at IMMEDIATE
		// priority.
		RequestHelper.send("/msg/getFriendMsg", request, responseClazz,
				wrapCallback("/msg/getFriendMsg", callBack),
				taskKey(callBack, "/msg/getFriendMsg"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 初始化APP。
	 */
	public void initApp(Class<InitAppResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only; it has no request body.
		RequestHelper
				.send("/sys/initApp", null, responseClazz,
						wrapCallback("/sys/initApp", callBack),
						taskKey(callBack, "/sys/initApp"));
	}

	/**
	 * 手机注册接口
	 */
	public void mobileReg(MobileRegRequest request,
			Class<RegisterResponse> responseClazz, ResponseListener callBack) {
		// Handled by the wrapper's login group. A RegisterResponse marks the session as a
		// registration, which sets the new-user flags, clears the login-bonus preference and makes
		// the config refresh depend on isQaSwitch.
		RequestHelper.send("/user/mobileReg", request, responseClazz,
				wrapCallback("/user/mobileReg", callBack),
				taskKey(callBack, "/user/mobileReg"));
	}

	/**
	 * 删除消息。
	 */
	public void deleteMsg(DeleteMsgRequest request,
			Class<DeleteMsgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only, at IMMEDIATE priority.
		RequestHelper.send("/msg/deleteMsg", request, responseClazz,
				wrapCallback("/msg/deleteMsg", callBack),
				taskKey(callBack, "/msg/deleteMsg"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 删除动态接口。
	 */
	public void delTeweet(DelTeweetRequest request,
			Class<DelTeweetResponse> responseClazz, ResponseListener callBack) {
		// Uses a path distinct from delTweet; each call is wrapped for routing only.
		RequestHelper.send("/ugcTweet2/delTweet", request,
				responseClazz,
				wrapCallback("/ugcTweet2/delTweet", callBack),
				taskKey(callBack, "/ugcTweet2/delTweet"));
	}

	public void getVideoUsers(Class<VideoUsersResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/recommend/videoUsers", null,
				responseClazz,
				wrapCallback("/recommend/videoUsers", callBack),
				taskKey(callBack, "/recommend/videoUsers"));
	}

	/**
	 * 检查是否有新消息接口。
	 */
	public void checkNewMsg(CheckNewMsgRequest request,
			Class<CheckNewMsgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped so that an isNewMsg of 0 broadcasts SHOW_GIFY_STYLE; any other value broadcasts
		// nothing.
		RequestHelper.send("/recommend/checkNewMsg", request,
				responseClazz,
				wrapCallback("/recommend/checkNewMsg", callBack),
				taskKey(callBack, "/recommend/checkNewMsg"));
	}

	public void checkReport(CheckReportRequest request,
			Class<CheckReportResponse> responseClazz, ResponseListener callBack) {
		// Wrapped so that a report URL in the response goes through setReportUrl.
		RequestHelper.send("/recommend/checkReport", request,
				responseClazz,
				wrapCallback("/recommend/checkReport", callBack),
				taskKey(callBack, "/recommend/checkReport"));
	}

	/**
	 * 语音推荐用户接口。
	 */
	public void voiceUsers(Class<VoiceUsersResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/recommend/voiceUsers", null, responseClazz,
				wrapCallback("/recommend/voiceUsers", callBack),
				taskKey(callBack, "/recommend/voiceUsers"));
	}

	/**
	 * 附近留言列表接口。
	 */
	public void getLeaveMsg(GetLeaveMsgRequest request,
			Class<GetLeaveMsgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only, at IMMEDIATE priority.
		RequestHelper.send("/nearby/getLeaveMsg", request, responseClazz,
				wrapCallback("/nearby/getLeaveMsg", callBack),
				taskKey(callBack, "/nearby/getLeaveMsg"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 附近留言点赞接口。
	 */
	public void praises(PraisesRequest request,
			Class<PraisesResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/nearby/praises", request, responseClazz,
				wrapCallback("/nearby/praises", callBack),
				taskKey(callBack, "/nearby/praises"));
	}

	/**
	 * 发送附近留言接口。
	 */
	public void sendLeaveMsg(SendLeaveMsgRequest request,
			Class<SendLeaveMsgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/nearby/sendLeaveMsg", request, responseClazz,
				wrapCallback("/nearby/sendLeaveMsg", callBack),
				taskKey(callBack, "/nearby/sendLeaveMsg"));
	}

	/**
	 * 附近留言的评论列表接口。
	 */
	public void getLMsgComment(GetLMsgCommentRequest request,
			Class<GetLMsgCommentResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/nearby/getLMsgComment", request, responseClazz,
				wrapCallback("/nearby/getLMsgComment", callBack),
				taskKey(callBack, "/nearby/getLMsgComment"));
	}

	/**
	 * 回复附近留言接口。
	 */
	public void replyLeaveMsg(ReplyLeaveMsgRequest request,
			Class<ReplyLeaveMsgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/nearby/replyLeaveMsg", request, responseClazz,
				wrapCallback("/nearby/replyLeaveMsg", callBack),
				taskKey(callBack, "/nearby/replyLeaveMsg"));
	}

	/**
	 * 华为账号登录接口。
	 */
	public void huaweiLogin(HuaweiLoginRequest request,
			Class<HuaweiLoginResponse> responseClazz, ResponseListener callBack) {
		// This path is not among the names the wrapper treats as login, so the wrapper stores
		// nothing from the response and the listener receives it as is.
		RequestHelper.send("/user/huaweiLogin", request, responseClazz,
				wrapCallback("/user/huaweiLogin", callBack),
				taskKey(callBack, "/user/huaweiLogin"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 访问一个地址（如广告的展示、点击统计），不关心返回结果。
	 */
	public void getUrl(String url) {
		// Fire-and-forget GET on the app's Volley queue. Both listeners are null, so the response
		// and any error are dropped.
		YYApplication.getInstance().getRequestQueue()
				.add(new StringRequest(Request.Method.GET, url, null, null));
	}

	/**
	 * 上传视频接口。
	 */
	public void uploadRecordVideo(UploadRecordvideoRequest request,
			Class<UploadRecordvideoResponse> responseClazz,
			ResponseListener callBack) {
		// Follows the upload pattern with two streams, the video and its thumbnail, both closed
		// right after enqueue.
		HttpTask task = requestManager.enqueue(
				"/setting/uploadRecordvideo", request.getParams(),
				responseClazz,
				wrapCallback("/setting/uploadRecordvideo", callBack));
		if (request != null) {
			try {
				InputStream file = request.getmIfile();
				if (file != null) {
					file.close();
				}
				// 视频缩略图
				InputStream mImageFile = request.getmImageFile();
				if (mImageFile != null) {
					mImageFile.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveTask(callBack, "/setting/uploadRecordvideo", task);
	}

	public void initPayEgis(InitPayEgisRequest request,
			Class<InitPayEgisResponse> responseClazz, ResponseListener callBack) {
		// Unwrapped and with no task key.
		RequestHelper.send("/sys/initPayEgis", request,
				responseClazz, callBack, null);
	}

	/**
	 * 获取客服推荐问答数据。
	 */
	public void getHelperQuestion(Class<GetHelperQuestionResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/getHelperQuestion", null,
				responseClazz,
				wrapCallback("/setting/getHelperQuestion", callBack),
				taskKey(callBack, "/setting/getHelperQuestion"));
	}

	public void setHelperQuestion(SetHelperQuestionRequest request,
			Class<SetHelperQuestionResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/setHelperQuestion", request,
				responseClazz,
				wrapCallback("/setting/setHelperQuestion", callBack),
				taskKey(callBack, "/setting/setHelperQuestion"));
	}

	public void searchYF(SearchYFRequest request,
			Class<SearchYFResponse> responseClazz, ResponseListener callBack) {
		// Wrapped so that any success on this path clears the app's female message boxes, whatever
		// the result holds.
		RequestHelper.send("/search/searchYF", request, responseClazz,
				wrapCallback("/search/searchYF", callBack),
				taskKey(callBack, "/search/searchYF"));
	}

	public void getPromotions(Class<PromotionsResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/getPromotions", null, responseClazz,
				wrapCallback("/msg/getPromotions", callBack),
				taskKey(callBack, "/msg/getPromotions"));
	}

	/**
	 * 获取广告详情。
	 */
	public void advertDetails(AdvertDetailsRequest request,
			Class<AdvertDetailsResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/advertDetails", request, responseClazz,
				wrapCallback("/msg/advertDetails", callBack),
				taskKey(callBack, "/msg/advertDetails"));
	}

	/**
	 * 上传设备信息
	 */
	public void uploadDeviceId(UploadDeviceIdRequest request,
			Class<UploadDeviceIdResponse> responseClazz, ResponseListener callBack) {
		// The uploadDid flag is set right after the request is queued, before any answer, so it
		// records that the upload was sent rather than that it succeeded.
		RequestHelper.send("/sys/uploadDeviceId", request, responseClazz,
				wrapCallback("/sys/uploadDeviceId", callBack),
				taskKey(callBack, "/sys/uploadDeviceId"));

		// 设置为上传过
		AppPreferences.getInstance().saveBoolean("uploadDid", true);
	}

	/**
	 * 咨询接口。
	 */
	public void sendQuestion(SendQuestionRequest request,
			Class<SendQuestionResponse> responseClazz, ResponseListener callBack) {
		// Follows the upload pattern. On success with isSucceed 1, the wrapper starts the app's
		// female message polling.
		HttpTask task = requestManager.enqueue("/msg/sendQuestion",
				request.getParams(), responseClazz,
				wrapCallback("/msg/sendQuestion", callBack));
		if (request != null) {
			try {
				InputStream file = request.getFile();
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveTask(callBack, "/msg/sendQuestion", task);
	}

	public void delMaleUser(DelMaleUserRequest request,
			Class<DelMaleUserResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/delMaleUser", request, responseClazz,
				wrapCallback("/msg/delMaleUser", callBack),
				taskKey(callBack, "/msg/delMaleUser"));
	}

	public void perfectObject(PerfectObjectRequest request,
			Class<PerfectObjectResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/perfectObject", request, responseClazz,
				wrapCallback("/msg/perfectObject", callBack),
				taskKey(callBack, "/msg/perfectObject"));
	}

	/**
	 * 找回密码接口。
	 */
	public void findPassword(FindPasswordRequest request,
			Class<LoginResponse> responseClazz, ResponseListener callBack) {
		// Handled by the wrapper's login group with a LoginResponse, so a user in the result is
		// logged in as after a normal login.
		RequestHelper.send("/user/findPassword", request, responseClazz,
				wrapCallback("/user/findPassword", callBack),
				taskKey(callBack, "/user/findPassword"));
	}

	public void exitPerfect() {
		// Fire-and-forget. The local female message boxes are cleared at once, without waiting for
		// the server.
		RequestHelper.send("/msg/exitPerfect", null, null, null,
				null);
		YYApplication.getInstance().clearFemaleMsgBoxes();
	}

	/**
	 * 点赞
	 */
	public void setPraise(SetPraiseRequest request,
			Class<SetPraiseResponse> responseClazz, ResponseListener callBack) {
		// Gate before sending: if the profile task is not finished, -1002 is broadcast and nothing
		// is sent. A non-VIP user with tag gender 0 and a loaded task config whose praise count is
		// 0 or less gets -1001 broadcast and nothing sent. If the config is not loaded, this
		// second check is skipped.
		if (!ToastUtil.isUserInfoTaskFinish()) {
			Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
			intent.putExtra("errorCode", -1002);
			YYApplication.getInstance().sendBroadcast(intent);
			return;
		}
		if (!ToastUtil.isVip()) {
			if (AppPreferences.getInstance().getTagGender() == 0) {
				GetConfigInfoResponse configInfo = YYApplication
						.getInstance().getConfigInfo();
				if (configInfo != null) {
					TaskCfg taskCfg = configInfo.getTaskCfg();
					if (taskCfg != null && taskCfg.getPraiseNum() <= 0) {
						Intent intent = new Intent(
								"com.yy.SHOW_SAYHELLO_ERROR");
						intent.putExtra("errorCode", -1001);
						YYApplication.getInstance().sendBroadcast(intent);
						return;
					}
				}
			}
		}
		// On success, the wrapper adds one to the stored praise count and lowers the cached
		// remaining praise number by one, not going below 0.
		RequestHelper.send("/msg/setPraise", request, responseClazz,
				wrapCallback("/msg/setPraise", callBack),
				taskKey(callBack, "/msg/setPraise"));
	}

	public void getSayHiTemplate(Class<SayHiTemplateResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only; it has no request body.
		RequestHelper.send("/setting/sayHiTemplate",null, responseClazz,
				wrapCallback("/setting/sayHiTemplate", callBack),
				taskKey(callBack, "/setting/sayHiTemplate"));
	}

	public void sendSayHiMsg(SendSayHiMsgRequest request,
			Class<SendSayHiMsgResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/sendSayHiMsg", request, responseClazz,
				wrapCallback("/msg/sendSayHiMsg", callBack),
				taskKey(callBack, "/msg/sendSayHiMsg"));
	}

	/**
	 * 分页获取点赞信息。
	 */
	public void getPraiseList(PraiseListRequest request,
			Class<PraiseListResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/getPraiseList", request, responseClazz,
				wrapCallback("/msg/getPraiseList", callBack),
				taskKey(callBack, "/msg/getPraiseList"));
	}

	public void getPraiseDateList(Class<PraiseDateListResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/praiseDateList", null, responseClazz,
				wrapCallback("/msg/praiseDateList", callBack),
				taskKey(callBack, "/msg/praiseDateList"));
	}

	public void setQuestion(SetQuestionRequest request,
			Class<SetQuestionResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/setQuestion", request,
				responseClazz,
				wrapCallback("/setting/setQuestion", callBack),
				taskKey(callBack, "/setting/setQuestion"));
	}

	/**
	 * 获取用户间关系。
	 */
	public void userRelationship(UserRelationshipRequest request,
			Class<UserRelationshipResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/userRelationship", request,
				responseClazz,
				wrapCallback("/msg/userRelationship", callBack),
				taskKey(callBack, "/msg/userRelationship"));
	}

	public void getDynamic(GetYuanfenRequest request,
			Class<GetYuanfenResponse> responseClazz, ResponseListener callBack) {
		// Uses the same request and response types as getRecommend, but has no local-file path,
		// and the wrapper parses nothing extra for it.
		RequestHelper.send("/search/getDynamic", request, responseClazz,
				wrapCallback("/search/getDynamic", callBack),
				taskKey(callBack, "/search/getDynamic"));
	}

	public void commentDynamic(CommentDynamicRequest request,
			Class<CommentDynamicResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/commentDynamic", request,
				responseClazz,
				wrapCallback("/msg/commentDynamic", callBack),
				taskKey(callBack, "/msg/commentDynamic"));
	}

	/**
	 * 获取超级菜单
	 */
	public void getSuperMenu(Class<GetSuperMenuResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/getSuperMenu", null, responseClazz,
				wrapCallback("/setting/getSuperMenu", callBack),
				taskKey(callBack, "/setting/getSuperMenu"));
	}

	/**
	 * 检测在线状态：消息盒子里聊过的人是否在线，谁刚上线（付费用户的轮询）。
	 */
	public void checkOnline(CheckOnlineRequest request,
			Class<CheckOnlineResponse> responseClazz, ResponseListener callBack) {
		// Unwrapped and with no task key, so each polling result goes straight to the listener.
		RequestHelper.send("/msg/checkOnline", request, responseClazz, callBack, null);
	}

	public void loopVisitor(final LoopVisitorRequest request,
			Class<LoopVisitorResponse> responseClazz, final ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/search/loopVisitor", request, responseClazz,
				wrapCallback("/search/loopVisitor", callBack),
				taskKey(callBack, "/search/loopVisitor"));
	}

	/**
	 * 获取回复消息。
	 */
	public void getReplyMsg(Class<GetReplyMsgResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/getReplyMsg", null, responseClazz,
				wrapCallback("/msg/getReplyMsg", callBack),
				taskKey(callBack, "/msg/getReplyMsg"));
	}

	/**
	 * 缘分点击点赞接口。
	 */
	public void sendLike(SendLikeRequest request,
			Class<SendLikeResponse> responseClazz, ResponseListener callBack) {
		// When say-hello is enabled, tag gender is 0 and the config is loaded, a missing say-hello
		// config or empty content broadcasts -102 and sends nothing. Otherwise the like goes out,
		// and the wrapper broadcasts a -201 response code.
		if (ToastUtil.isSayHelloEnabled()) {
			if (AppPreferences.getInstance().getTagGender() == 0) {
				GetConfigInfoResponse configInfo = YYApplication
						.getInstance().getConfigInfo();
				if (configInfo != null) {
					SayHelloCfg sayHelloCfg = configInfo.getSayHelloCfg();
					if (sayHelloCfg == null
							|| StringUtils.isEmpty(sayHelloCfg.getContent())) {
						Intent intent = new Intent(
								"com.yy.SHOW_SAYHELLO_ERROR");
						intent.putExtra("errorCode", -102); // 打招呼语为空
						YYApplication.getInstance().sendBroadcast(intent);
						return;
					}
				}
			}
		}
		RequestHelper.send("/msg/sendLike", request, responseClazz,
				wrapCallback("/msg/sendLike", callBack),
				taskKey(callBack, "/msg/sendLike"));
	}

	/**
	 * 消息盒子删除联系人接口。
	 */
	public void delContacts(DelContactsRequest request,
			Class<DelContactsResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/delContacts", request, responseClazz,
				wrapCallback("/msg/delContacts", callBack),
				taskKey(callBack, "/msg/delContacts"));
	}

	/**
	 * 消息盒子标识为已读
	 */
	public void setMsgBoxRead(SetMsgBoxReadRequest request) {
		// Fire-and-forget, with no listener and no task key.
		RequestHelper.send("/msg/setMsgBoxRead", request, null, null, null);
	}

	/**
	 * 标记动态为已读
	 */
	public void setTweetRead(SetTweetReadRequest request) {
		// Fire-and-forget, with no listener and no task key.
		RequestHelper
				.send("/ugcTweet2/setTweetRead", request, null, null, null);
	}

	public void getInvitationStatus(Class<InvitationStatusResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/invitationStatus", null,
				responseClazz,
				wrapCallback("/setting/invitationStatus", callBack),
				taskKey(callBack, "/setting/invitationStatus"));
	}

	/**
	 * 上传文件
	 */
	public void uploadFile(UploadFileRequest request,
			Class<UploadFileResponse> responseClazz, ResponseListener callBack) {
		// Follows the upload pattern: enqueue, close the stream, save the task.
		HttpTask task = requestManager.enqueue("/setting/uploadFile",
				request.getParams(), responseClazz,
				wrapCallback("/setting/uploadFile", callBack));
		if (request != null) {
			try {
				InputStream file = request.getFile();
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveTask(callBack, "/setting/uploadFile", task);
	}

	/**
	 * 活动中心入口接口。
	 */
	public void getActivityEntrance(Class<ActivityEntranceResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/search/getActivityEntrance", null,
				responseClazz,
				wrapCallback("/search/getActivityEntrance", callBack),
				taskKey(callBack, "/search/getActivityEntrance"));
	}

	public void checkMobileLevel(Class<CheckMobileLevelResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/checkMobileLevel", null,
				responseClazz,
				wrapCallback("/setting/checkMobileLevel", callBack),
				taskKey(callBack, "/setting/checkMobileLevel"));
	}

	/**
	 * 获取超级推荐
	 */
	public void getSuperRecommend(GetSuperRecommendRequest request,
			Class<GetSuperMenuResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only; it answers with the super-menu response class.
		RequestHelper.send("/setting/getSuperRecommend", request,
				responseClazz,
				wrapCallback("/setting/getSuperRecommend", callBack),
				taskKey(callBack, "/setting/getSuperRecommend"));
	}

	public void getFreePay(GetFreePayRequest request,
			Class<GetFreePayResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/getFreePay", request, responseClazz,
				wrapCallback("/setting/getFreePay", callBack),
				taskKey(callBack, "/setting/getFreePay"));
	}

	public void checkFreePayState(Class<CheckFreePayStateResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/checkFreePayState", null,
				responseClazz,
				wrapCallback("/setting/checkFreePayState", callBack),
				taskKey(callBack, "/setting/checkFreePayState"));
	}

	/**
	 * 追问问题接口
	 */
	public void furtherQuestions(FurtherQuestionsRequest request,
			Class<FurtherQuestionsResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/furtherQuestions", request, responseClazz,
				wrapCallback("/msg/furtherQuestions", callBack),
				taskKey(callBack, "/msg/furtherQuestions"));
	}

	public void getCircle(Class<CircleResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/search/getCircle", null, responseClazz,
				wrapCallback("/search/getCircle", callBack),
				taskKey(callBack, "/search/getCircle"));
	}

	public void checkInRecord(Class<CheckInRecordResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/checkInRecord", null,
				responseClazz,
				wrapCallback("/setting/checkInRecord", callBack),
				taskKey(callBack, "/setting/checkInRecord"));
	}

	public void uploadCheckInFile(UploadCheckInFileRequest request,
			Class<UploadCheckInFileResponse> responseClazz, ResponseListener callBack) {
		// The path differs from the method's name. The task key and the wrapper both use
		// "/setting/uploadNewInfoFile", so forceCancelTask must be given that path.
		HttpTask task = requestManager.enqueue(
				"/setting/uploadNewInfoFile", request.getParams(),
				responseClazz,
				wrapCallback("/setting/uploadNewInfoFile", callBack));
		if (request != null) {
			try {
				InputStream file = request.getFile();
				if (file != null) {
					file.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		saveTask(callBack, "/setting/uploadNewInfoFile", task);
	}

	/**
	 * 通知后台分享
	 */
	public void shareNotify(Class<ShareNotifyResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/shareNotify", null,
				responseClazz,
				wrapCallback("/setting/shareNotify", callBack),
				taskKey(callBack, "/setting/shareNotify"));
	}

	public void noPasswordPay(NoPasswordPayRequest request,
			Class<NoPasswordPayResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/noPasswordPay", request,
				responseClazz,
				wrapCallback("/setting/noPasswordPay", callBack),
				taskKey(callBack, "/setting/noPasswordPay"));
	}

	public void openSMS(OpenSMSPayRequest requeset,
			Class<OpenSMSResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/openSMS", requeset, responseClazz,
				wrapCallback("/setting/openSMS", callBack),
				taskKey(callBack, "/setting/openSMS"));

	}

	public void getNewInfoQ(GetNewInfoQRequest request,
			Class<GetNewInfoQResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/getNewInfoQ", request,
				responseClazz,
				wrapCallback("/setting/getNewInfoQ", callBack),
				taskKey(callBack, "/setting/getNewInfoQ"));
	}

	public void getCompletedNewInfo(Class<CompletedNewInfoResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/setting/getCompletedNewInfo", null,
				responseClazz,
				wrapCallback("/setting/getCompletedNewInfo", callBack),
				taskKey(callBack, "/setting/getCompletedNewInfo"));
	}

	/**
	 * 状态回调包装。
	 */
	public ResponseListener wrapCallback(final String apiName,
			final ResponseListener callBack) {
		// Calling this has effects at once, before anything is sent: the listener is queued for
		// the path if none is held, and the shared field is overwritten.
		return createResponseCallback(apiName, null, callBack, null);
	}

	/**
	 * 状态回调包装，附带请求数据。
	 */
	private ResponseListener wrapCallbackWithData(final String apiName,
			final Object data, final ResponseListener callBack) {
		// data reaches the success branch unchanged. Only the say-hello branch reads it, expecting
		// a SayHelloRequest.
		return createResponseCallback(apiName, data, callBack, null);
	}

	/**
	 * Builds the listener handed to the sender. The path gets this listener in callBackQueue only
	 * if it holds none and the listener is not null. On each later event the returned listener
	 * first applies path-specific side effects, then delivers to the request's own listener, else
	 * the queued one, else the shared field. responseClazz is used only by the recommendation
	 * branch.
	 */
	private ResponseListener createResponseCallback(final String apiName,
			final Object data, final ResponseListener callBack,
			final Class<GetYuanfenResponse> responseClazz) {
		if (!StringUtils.isEmpty(apiName)) {
			if (callBackQueue == null) {
				callBackQueue = new ConcurrentHashMap<String, ResponseListener>();
			}
			if (!callBackQueue.containsKey(apiName)) {
				if (callBack != null) {
					// The first listener registered for an API name is queued. A later call to the
					// same endpoint with a different listener does not replace it; each request's
					// wrapper still answers its own listener, and the queue serves only requests
					// sent without one.
					callBackQueue.put(apiName, callBack);
				}
			}
		}
		// The shared field always takes the latest listener, whatever the queue holds. Every
		// callback below answers the request's own listener; one sent without a listener looks in
		// the queue by API name and falls back to this field, so it can deliver to whichever
		// listener was set last.
		this.callBack = callBack;
		return new ResponseListener() {

			@Override
			public void onSuccess(String url, final Object result) {
				// The URL is cut at ".gy" so branch checks and delivered names use bare paths;
				// "/user/login.gy" becomes "/user/login".
				String apiName = stripGySuffix(url);
				// Stays empty unless a register, login or third-party login result supplies a
				// value.
				String regTime = "";
				// Login group: on these paths the result type, not the path, picks the branch
				// below, and state is applied only when a user comes back.
				if ("/user/register".equals(apiName)
						|| "/user/login".equals(apiName)
						|| "/user/qqLogin".equals(apiName)
						|| "/user/bgLogin".equals(apiName)
						|| "/user/thirdLogin".equals(apiName)
						|| "/user/mobileReg".equals(apiName)
						|| "/user/findPassword".equals(apiName)
						|| "/user/logOff".equals(apiName)) {
					User user = null;
					String token = null;
					String sessionId = null;
					int isQaSwitch = 0;
					// Set only for RegisterResponse. It decides the login-bonus preference and the
					// registration flag passed to bindUserInfo.
					boolean isReg = false;
					int isShowOneYuanDialog = 0;
					ArrayList<String> tweetOrQa = null;
					// RegisterResponse is tested first on every path of the group, so a
					// registration result on a login path is still handled as a registration.
					if (result instanceof RegisterResponse) {
						isReg = true;
						RegisterResponse response = (RegisterResponse) result;
						user = response.getUser();
						token = response.getToken();
						sessionId = response.getSessionId();
						isQaSwitch = response.getIsQaSwitch();
						regTime = response.getRegTime();
						tweetOrQa = response.getRecallTags();
						isShowOneYuanDialog = response
								.getIsShowOneYuanDialog();
						response.getIsShowTweetMsg();

						YYApplication ctx = YYApplication.getInstance();
						ctx.setTagList(response.getListName());
						ctx.setRecommendUrl(response.getRecommendUrl());
						ctx.setLinkmanMsgCount(response.getFriendMsgUnreadNum());
						ctx.setCurrentUser(response.getDspUser());
						ctx.setIsNewGirlReg(response.getIsNewGirlReg());
						ctx.setIsPerfectUserInfo(response.getIsPerfectUserInfo());
						ctx.setIsShowNewSearch(response.getIsShowNewSearch());
						ctx.setIsShowFemaleB(response.getIsShowFemaleB());
						ctx.setIsSkipUploadImgV2(response.getIsSkipUploadImgV2());
						// A registration always sets the login-bonus display flag to 1, whatever
						// the response holds.
						ctx.setIsShowLoginBonus(1);
						ctx.setShowAroundUserFlag(response.getShowAroundUserFlag());
						ctx.setQuestionnaire(response.getQuestionnaire());
						ctx.setShowDemand(response.getShowDemand());
						// 在线客服地址
						ctx.setOnlineServiceUrl(response.getOnlineUrl());
						ctx.setPermissionSwitch(response.getPermissionState());
						ctx.setLogoffSwitch(response.getLogoffState());
					} else if (("/user/login".equals(apiName)
							|| "/user/bgLogin".equals(apiName)
							|| "/user/findPassword".equals(apiName))
							&& result instanceof LoginResponse) {
						// A LoginResponse is handled only on the login, background-login and
						// password-recovery paths.
						final LoginResponse response = (LoginResponse) result;
						user = response.getUser();
						token = response.getToken();
						sessionId = response.getSessionId();
						regTime = response.getRegTime();
						tweetOrQa = response.getRecallTags();
						isShowOneYuanDialog = response
								.getIsShowOneYuanDialog();
						response.getIsShowTweetMsg();

						YYApplication ctx = YYApplication.getInstance();
						ctx.setIsShowService(response.getIsShowService());
						ctx.setIsShowUploadImg(response.getIsShowUploadImg());
						ctx.setIsShowPraiseDialog(response.getIsShowPraiseDialog());
						ctx.setRecommendMembers(response.getListUser());
						ctx.setRecommendUrl(response.getRecommendUrl());
						ctx.setTweetMsgUnreadNum(response
								.getTweetMsgUnreadNum());
						ctx.setLinkmanMsgCount(response
								.getFriendMsgUnreadNum());
						ctx.setIsPerfectUserInfo(response.getIsPerfectUserInfo());
						ctx.setIsShowNewSearch(response.getIsShowNewSearch());
						ctx.setIsShowFemaleB(response.getIsShowFemaleB());
						ctx.setIsShowLoginBonus(response.getIsShowLoginBonus());
						ctx.setShowAroundUserFlag(response.getShowAroundUserFlag());
						ctx.setIsShowNewInfo(response.getIsShowNewInfo());
						ctx.setLeaveTemplates(response.getLeaveTemplates());
						// 在线客服地址
						ctx.setOnlineServiceUrl(response.getOnlineUrl());
						ctx.setPermissionSwitch(response.getPermissionState());
						ctx.setLogoffSwitch(response.getLogoffState());
						ctx.setShowDemand(response.getShowDemand());

						// The report URL is applied 7 seconds later through a Handler created
						// here. new Handler() binds to this thread's Looper, so setReportUrl and
						// its broadcast run on that thread.
						if (!StringUtils
								.isEmpty(response.getReportUrl())) {
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									setReportUrl(response.getReportUrl());
								}
							}, 7000L);
						}
					} else if (result instanceof ThirdLoginResponse) {

						// Third-party login results: isInitReg 1 takes the registration-style
						// fields (QA switch, tag list), and any other value takes the
						// returning-user fields.
						ThirdLoginResponse response = (ThirdLoginResponse) result;
						user = response.getUser();
						token = response.getToken();
						regTime = response.getRegTime();
						sessionId = response.getSessionId();
						tweetOrQa = response.getRecallTags();
						isShowOneYuanDialog = response
								.getIsShowOneYuanDialog();
						response.getIsShowTweetMsg();

						YYApplication ctx = YYApplication.getInstance();
						ctx.setRecommendUrl(response.getRecommendUrl());
						ctx.setLinkmanMsgCount(response.getFriendMsgUnreadNum());

						if (response.getIsInitReg() == 1) {
							isQaSwitch = response.getIsQaSwitch();
							ctx.setTagList(response.getListName());
						} else {
							ctx.setIsShowService(response.getIsShowService());
							ctx.setIsShowUploadImg(response.getIsShowUploadImg());
							ctx.setIsShowPraiseDialog(response.getIsShowPraiseDialog());
							ctx.setRecommendMembers(response.getListUser());
							ctx.setTweetMsgUnreadNum(response
									.getTweetMsgUnreadNum());
						}
					}

					// Every later login step needs a user. A result without one leaves preferences
					// and app state as they were, though the listener is still notified.
					if (user != null) {

						// 清空语音缓存
						try {
							// The voice cache is cleared on every login that returns a user, even
							// the same user; failures are only printed.
							boolean delete = FileUtils
									.clearVoiceCache();
							if (Logger.enabled) {
								Logger.debug("清空语音缓存："+delete);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						String id = user.getId();
						// onUserChanged must run before setUserId below, because it compares the
						// new id with the stored one; after the write they would always match and
						// nothing would be reset.
						onUserChanged(id);

						AppPreferences pref = AppPreferences.getInstance();
						pref.setUserToken(token);
						pref.setUserId(id);
						pref.setSessionId(sessionId);
						// 上次登录时间
						pref.setLastLoginTime(DateUtils
								.format("yyyy-MM-dd HH:mm:ss"));

						YYApplication ctx = YYApplication.getInstance();
						ctx.setUser(user);
						ctx.setRecentKeywords(tweetOrQa);
						ctx.setIsShowOneYuanDialog(isShowOneYuanDialog);

						// Old message boxes are pruned from the local store on each login.
						MessageStore.getInstance().deleteOldMsgBoxes();

						// The login bonus is shown only for a login that is not a registration, by
						// a user whose profile task is finished.
						if (!isReg && ToastUtil.isUserInfoTaskFinish()) {
							pref.setShowLoginBonus(true);
						} else {
							pref.setShowLoginBonus(false);
						}
						// A null or empty registration time is passed on as an empty string.
						regTime = StringUtils.isEmpty(regTime) ? "" : regTime;

						// A user counts as VIP here when isMonthly is 1 or the bean currency count
						// is at least 20. A non-monthly user with 25 gets 1; one with 19 gets 0.
						int vip = user.getIsMonthly() == 1 || user
								.getBeanCurrencyCount() >= 20 ? 1 : 0;

						com.wbtech.ums.UmsAgent.bindUserInfo(ctx, isReg, regTime,
								user.getGender(), id, vip);
						// isQaSwitch stays 0 for LoginResponse and for third-party logins with
						// isInitReg not 1, so those always refetch config. A registration with a
						// non-zero QA switch skips it.
						if (isQaSwitch == 0) {
							getConfigInfo(GetConfigInfoResponse.class);
						}
					}
				} else if ("/search/getRecommend".equals(apiName)) {
					// The recommendation body arrives as a String. Parsing and delivery move to
					// parseLocalYuanfen, and returning here skips the delivery steps at the end of
					// this method.
					if (result instanceof String) {
						String responseJson = (String) result;
						parseLocalYuanfen(apiName, responseJson,
								responseClazz, false);
						return;
					}
				} else if ("/space/myInfo".equals(apiName)) {
					if (result instanceof MyInfoResponse) {
						MyInfoResponse myInfoResponse = (MyInfoResponse) result;
						// The user is applied only when its id is neither empty nor "0"; a
						// response carrying a placeholder user changes nothing.
						User user = myInfoResponse.getUser();
						// 同步会员剩余天数与有效期到配置信息
						if (user != null && !StringUtils.isEmpty(user.getId())
								&& !"0".equals(user.getId())) {
							YYApplication ctx = YYApplication.getInstance();
							GetConfigInfoResponse infoResponse = ctx
									.getConfigInfo();
							if (infoResponse != null) {
								MemberCenterCfg mCentSetting = infoResponse
										.getMemberCenterCfg();
								if (mCentSetting != null) {
									// Remaining days and valid time are copied into the cached
									// member-center config, keeping it in step with the user.
									mCentSetting.setDaysRemaining(user
											.getDaysRemaining());
									mCentSetting.setMonthlyValidTime(user
											.getMonthlyValidTime());
									infoResponse
											.setMemberCenterCfg(mCentSetting);
								}
							}
							ctx.setUser(user);
						}
					}
				} else if ("/setting/uploadMyInfo".equals(apiName)) {
					Object o = result;
					if (o instanceof UploadMyInfoResponse) {
						UploadMyInfoResponse response = (UploadMyInfoResponse) o;
						User user = response.getUser();
						// 同步会员剩余天数与有效期到配置信息
						if (user != null && !StringUtils.isEmpty(user.getId())
								&& !"0".equals(user.getId())) {
							YYApplication ctx = YYApplication.getInstance();
							GetConfigInfoResponse infoResponse = ctx
									.getConfigInfo();
							if (infoResponse != null) {
								MemberCenterCfg mCentSetting = infoResponse
										.getMemberCenterCfg();
								if (mCentSetting != null) {
									mCentSetting.setDaysRemaining(user
											.getDaysRemaining());
									mCentSetting.setMonthlyValidTime(user
											.getMonthlyValidTime());
									infoResponse
											.setMemberCenterCfg(mCentSetting);
								}
							}
							ctx.setUser(user);
							if (Logger.enabled) {
								Logger.debug("上传资料后判断任务是否完成isUserInfoTaskFinish="
										+ ToastUtil.isUserInfoTaskFinish());
							}
							// Checked after the new user is set, so the event reflects the
							// uploaded profile.
							if (ToastUtil.isUserInfoTaskFinish()) {
								EventBusHelper.getInstance().post(
										new UserInfoTaskFinishEvent(2));
							}
						}
					}
				} else if ("/msg/sayHello".equals(apiName)) {
					if (result instanceof SayHelloResponse) {
						SayHelloResponse rsp = (SayHelloResponse) result;
						// The report URL is stored on every say-hello response; setReportUrl
						// broadcasts it only when non-empty.
						setReportUrl(rsp.getReportUrl());

						if (rsp.getIsSucceed() == 1) {
							if (data instanceof SayHelloRequest) {
								SayHelloRequest request = (SayHelloRequest) data;
								// Type 5 is not counted. Data of any other class, or null data,
								// counts as 1.
								if (request.getSayHelloType() != 5) {
									saveSayHelloCount(1);
								}
							} else {
								saveSayHelloCount(1);
							}

							YYApplication ctx = YYApplication.getInstance();
							// The say-hello count increases by 1 for each successful say-hello.
							ctx.setCurrentSayHelloNum(ctx.getCurrentSayHelloNum() + 1);
						}

						// A non-zero style is broadcast in the intent's errorCode extra.
						if (rsp.getSayHelloStyle() != 0) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_STYLE");
							intent.putExtra("errorCode", rsp.getSayHelloStyle());
							YYApplication.getInstance().sendBroadcast(intent);
						}
						// Only the listed error types are broadcast, each under its own value;
						// other values broadcast nothing.
						if (rsp.getErrType() == -30) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -30);
							YYApplication.getInstance().sendBroadcast(intent);
						} else if (rsp.getErrType() == -99) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -99);
							YYApplication.getInstance().sendBroadcast(intent);
						} else if (rsp.getErrType() == -100) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -100);
							YYApplication.getInstance().sendBroadcast(intent);
						} else if (rsp.getErrType() == -101) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -101);
							YYApplication.getInstance().sendBroadcast(intent);
						} else if (rsp.getErrType() == -103) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -103);
							YYApplication.getInstance().sendBroadcast(intent);
						} else if (rsp.getErrType() == -104) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -104);
							YYApplication.getInstance().sendBroadcast(intent);
						}

					}
				} else if ("/recommend/checkReport".equals(apiName)) {
					// Only the report URL is taken from this response.
					if (result instanceof CheckReportResponse) {
						CheckReportResponse response = (CheckReportResponse) result;
						setReportUrl(response.getReportUrl());
					}
				} else if ("/space/userInfo".equals(apiName)) {
					if (result instanceof UserInfoResponse) {
						UserInfoResponse response = (UserInfoResponse) result;
						setReportUrl(response.getReportUrl());
					}
				} else if ("/msg/sendMsg".equals(apiName)) {
					if (result instanceof SendMsgResponse) {
						SendMsgResponse response = (SendMsgResponse) result;
						setReportUrl(response.getReportUrl());
					}
				} else if ("/msg/sendVoiceMsg".equals(apiName)) {
					if (result instanceof SendVoiceMsgResponse) {
						SendVoiceMsgResponse response = (SendVoiceMsgResponse) result;
						setReportUrl(response.getReportUrl());
					}
				} else if ("/setting/setSayHello".equals(apiName)) {
					Object o = result;

					if (o instanceof SetSayHelloResponse) {
						SetSayHelloResponse rsp = (SetSayHelloResponse) o;
						if (rsp.getSayHelloStyle() != 0) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_STYLE");
							intent.putExtra("errorCode", rsp.getSayHelloStyle());
							YYApplication.getInstance().sendBroadcast(intent);
						}
					}
				} else if ("/recommend/checkNewMsg".equals(apiName)) {
					Object o = result;
					if (o instanceof CheckNewMsgResponse) {
						CheckNewMsgResponse rsp = (CheckNewMsgResponse) o;
						if (rsp.getIsNewMsg() == 0) {
							Intent intent = new Intent(
									"com.yy.SHOW_GIFY_STYLE");
							YYApplication.getInstance().sendBroadcast(intent);
						}
					}
				} else if ("/msg/setPraise".equals(apiName)) {
					Object o = result;

					if (o instanceof SetPraiseResponse) {
						SetPraiseResponse response = (SetPraiseResponse) o;
						// Counted only on success. The codes below are broadcast whether or not
						// the praise succeeded.
						if (response.getIsSucceed() == 1) {
							savePraiseCount(1);
						}

						if (response.getCode() == -103) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -103);
							YYApplication.getInstance().sendBroadcast(intent);
						} else if (response.getCode() == -102) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -102);
							YYApplication.getInstance().sendBroadcast(intent);
						} else if (response.getCode() == -101) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -101);
							YYApplication.getInstance().sendBroadcast(intent);
						}

					}
				} else if ("/msg/sendLike".equals(apiName)) {
					Object o = result;
					if (o instanceof SendLikeResponse) {
						SendLikeResponse sendLike = (SendLikeResponse) o;
						// Only -201 is broadcast for this path; other codes reach the listener
						// unannounced.
						if (sendLike.getCode() == -201) {
							Intent intent = new Intent(
									"com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -201);
							YYApplication.getInstance().sendBroadcast(intent);
						}
					}
				} else if ("/msg/sendQuestion".equals(apiName)) {

					Object o = result;
					if (o instanceof SendQuestionResponse) {
						SendQuestionResponse sendQuestionResponse = (SendQuestionResponse) o;
						// A successful question starts the app's female message polling.
						if (sendQuestionResponse.getIsSucceed() == 1) {
							YYApplication.getInstance().startFemaleMsgPolling();
						}
					}
				} else if ("/search/searchYF".equals(apiName)) {

					// Runs on any success for this path, regardless of the result.
					YYApplication.getInstance().clearFemaleMsgBoxes();
				} else if ("/photo/uploadImg".equals(apiName)) {
					// Posted on any successful photo upload, without checking the result type.
					EventBusHelper.getInstance().post(
							new UserInfoTaskFinishEvent(true, 1));
				} else if ("/setting/modifyPwd".equals(apiName)) {
					Object o = result;

					if (o instanceof ModifyPwdResponse) {
						ModifyPwdResponse pwdResponse = (ModifyPwdResponse) o;

						// Credentials are replaced only when isSucceed is 1.
						if (pwdResponse.getIsSucceed() == 1) {
							AppPreferences preferences = AppPreferences
									.getInstance();
							preferences.setUserToken(pwdResponse.getToken());
							preferences.setSessionId(pwdResponse
									.getSessionId());

							if (Logger.enabled) {
								Logger.debug("更新session与token成功=");
							}
						}
					}
				} else if ("/setting/verifyPhone".equals(apiName)) {
					Object o = result;

					if (o instanceof VerifyPhoneResponse) {

						VerifyPhoneResponse verifyPhoneResponse = (VerifyPhoneResponse) o;

						// 客服的URL
						String onlineUrl = verifyPhoneResponse.getOnlineUrl();
						// An empty onlineUrl keeps the previous service URL.
						if (!StringUtils.isEmpty(onlineUrl)) {

							YYApplication.getInstance()
									.setOnlineServiceUrl(onlineUrl);
						}

					}

				} else if ("/setting/findBindNum".equals(apiName)) {
					Object o = result;

					if (o instanceof FindBindNumResponse) {

						FindBindNumResponse findBindNumResponse = (FindBindNumResponse) o;
						// 客服的URL
						String onlineUrl = findBindNumResponse.getOnlineUrl();
						if (!StringUtils.isEmpty(onlineUrl)) {

							YYApplication.getInstance()
									.setOnlineServiceUrl(onlineUrl);
						}

					}

				}

				// The request's own listener takes priority. getCallBack is consulted only when
				// that listener is null, and it may update the shared field itself.
				ResponseListener tempCallBack = callBack != null ? callBack : getCallBack(apiName);
				if (Logger.enabled) {
					Logger.error("analysisCallBack apiName "
							+ apiName + ", mCallBack "
							+ String.valueOf(ApiClient.this.callBack) + ", tempCallBack "
							+ tempCallBack);
				}
				// The request's own listener is answered; without one, a queued listener takes
				// precedence over the shared field.
				if (tempCallBack != null) {
					ApiClient.this.callBack = tempCallBack;
				}
				// The queue entry and the task entry are dropped and the shared field is cleared
				// before delivery, so a request for the same API name that the listener sends from
				// its callback (the next photo of a batch) keeps the listener it registers.
				ResponseListener target = ApiClient.this.callBack;
				if (target != null) {
					removeCallBack(apiName);
					// removeTask builds its key from the request's own listener, so a request
					// without one removes the "unknown-" entry for this path.
					removeTask(callBack, apiName);
					ApiClient.this.callBack = null;
					// The listener receives the stripped path, not the raw URL.
					target.onSuccess(apiName, result);
				}

			}

			@Override
			public void onResponeStart(String url) {
				String apiName = stripGySuffix(url);
				// Start and progress events resolve the target the same way but keep the queue
				// entry. They do clear the shared field after each call, so a later event without
				// a listener can fall back only on the queue.
				ResponseListener tempCallBack = callBack != null ? callBack : getCallBack(apiName);
				if (tempCallBack != null) {
					ApiClient.this.callBack = tempCallBack;
				}
				if (ApiClient.this.callBack != null) {
					ApiClient.this.callBack.onResponeStart(apiName);
					ApiClient.this.callBack = null;
				}
			}

			@Override
			public void onLoading(String url, long count, long current) {
				String apiName = stripGySuffix(url);
				ResponseListener tempCallBack = callBack != null ? callBack : getCallBack(apiName);
				if (tempCallBack != null) {
					ApiClient.this.callBack = tempCallBack;
				}
				if (ApiClient.this.callBack != null) {
					ApiClient.this.callBack
							.onLoading(apiName, count, current);
					ApiClient.this.callBack = null;
				}
			}

			@Override
			public void onFailure(String url, Throwable error, int errorType,
					String msg) {
				String apiName = stripGySuffix(url);
				// -99 is broadcast as RESET_LOGIN and is then still delivered to the listener
				// along with its message.
				if (errorType == -99) {
					Intent intent = new Intent(
							"com.yy.RESET_LOGIN");
					intent.putExtra("errorCode", errorType);
					intent.putExtra("errorMsg", msg);
					YYApplication.getInstance().sendBroadcast(intent);
				} else if (errorType == 501) {
					// 501 is broadcast as AUTH_FAILED with its message, and the listener then
					// receives a null message.
					Intent intent = new Intent("com.yy.AUTH_FAILED");
					intent.putExtra("errorCode", errorType);
					intent.putExtra("errorMsg", msg);
					YYApplication.getInstance().sendBroadcast(intent);
					msg = null;
				} else if ("/msg/sayHello".equals(apiName)) {
					// Say-hello failures pass through handleSayHelloError, which returns null for
					// the codes it broadcasts.
					msg = handleSayHelloError(errorType, msg);
				}

				ResponseListener tempCallBack = callBack != null ? callBack : getCallBack(apiName);
				if (tempCallBack != null) {
					ApiClient.this.callBack = tempCallBack;
				}
				ResponseListener target = ApiClient.this.callBack;
				// Failure cleanup matches success: the queue and task entries are removed and the
				// shared field is cleared before the listener runs.
				if (target != null) {
					removeCallBack(apiName);
					removeTask(callBack, apiName);
					ApiClient.this.callBack = null;
					target.onFailure(apiName, error, errorType, msg);
				}
			}
		};
	}

	/**
	 * 打招呼相关错误码广播出去，并返回null以不再提示原消息。
	 */
	private String handleSayHelloError(int errorType, String errorMsg) {
		// Codes -6, -40, -13, -19 and -21 are broadcast with the original message, and null is
		// returned. Any other code returns the message untouched. Example: errorType -13 with
		// message "x" broadcasts and returns null, while errorType 5 returns "x".
		switch (errorType) {
		case -6:
		case -40:
		case -13:
		case -19:
		case -21:
			Intent intent = new Intent(
					"com.yy.SHOW_SAYHELLO_ERROR");
			intent.putExtra("errorCode", errorType);
			intent.putExtra("errorMsg", errorMsg);
			YYApplication.getInstance().sendBroadcast(intent);
			errorMsg = null;
			break;

		}
		return errorMsg;
	}

	/**
	 * 保存打招呼次数
	 * 
	 * @param count
	 *            打招呼人的总数
	 */
	private void saveSayHelloCount(int count) {
		MessageStore msgStore = MessageStore.getInstance();
		DBTask dbTask = msgStore.getDbTask();
		// Nothing is stored when the local task record does not exist.
		if (dbTask != null) {
			dbTask.setLastSayHelloTime(DateUtils
					.format("yyyy-MM-dd HH:mm:ss"));
			// Adds to the running total, so a stored 2 plus a batch of 3 saves 5. The timestamp is
			// replaced with the current time.
			dbTask.setShowSayHelloDialogCount(dbTask
					.getShowSayHelloDialogCount() + count);
			if (Logger.enabled) {
				Logger.debug(
						PopupSayHelloView.TAG,
						"保存打招呼数和时间" + dbTask.getLastSayHelloTime() + ", "
								+ dbTask.getShowSayHelloDialogCount());
			}
			msgStore.saveLoginTimeTask(dbTask);
		}
	}

	/**
	 * 保存点赞次数
	 * 
	 * @param count
	 */
	private void savePraiseCount(int count) {
		MessageStore msgStore = MessageStore.getInstance();
		DBTask dbTask = msgStore.getDbTask();
		if (dbTask != null) {
			// The stored praise total grows first; then the cached remaining number shrinks.
			dbTask.setPraiseCount(dbTask.getPraiseCount() + count);
			msgStore.saveLoginTimeTask(dbTask);

			// 修改剩余点赞次数
			GetConfigInfoResponse configInfoResponse = YYApplication
					.getInstance().getConfigInfo();
			// The task config is read only when the config info has been loaded.
			TaskCfg taskCfg = configInfoResponse != null ? configInfoResponse
					.getTaskCfg() : null;
			if (taskCfg != null) {
				int remainCount = taskCfg.getPraiseNum();
				// Only a positive remaining number is reduced, and never below 0. Remaining 1 with
				// count 1 gives 0, remaining 3 gives 2, and 0 stays 0.
				if (remainCount > 0) {
					remainCount = remainCount - count;
					taskCfg.setPraiseNum(remainCount <= 0 ? 0 : remainCount);
				}
			}

			// Posted only when the task record exists, even if no config was loaded.
			EventBusHelper.getInstance().post(new RefreshPraiseNumEvent());
		}
	}

	/**
	 * 后台解析缘分数据；非本地数据的第一页写入本地缓存。
	 */
	private void parseLocalYuanfen(final String apiName,
			final String responseJson,
			final Class<GetYuanfenResponse> responseClazz,
			final boolean isLocal) {
		if (Logger.enabled) {
			Logger.debug(isLocal + " =isLocal= responseJson:"
					+ responseJson);
		}
		// Parsing sits in doInBackground and delivery in onPostExecute of AsyncTaskBase. Delivery
		// looks up the listener through getCallBack when parsing finishes, rather than using one
		// captured earlier.
		new AsyncTaskBase<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				return parseInBackground((Void[]) params);
			}

			@Override
			protected void onPostExecute(Object result) {
				deliverResult((GetYuanfenResponse) result);
			}

			protected GetYuanfenResponse parseInBackground(Void... params) {

				GetYuanfenResponse yuanfenResponse = null;
				try {

					Gson gson = new Gson();
					// responseClazz comes from the caller, and parse() then runs the response's
					// own post-processing.
					yuanfenResponse = gson.fromJson(responseJson,
							responseClazz);
					if (yuanfenResponse != null) {
						yuanfenResponse.parse();

						// Only page 1 is cached or marked. A local page 1 is flagged as local data
						// and not saved again, a server page 1 overwrites the file, and other
						// pages do neither.
						if (yuanfenResponse.getPageNum() == 1) {
							if (isLocal) {
								yuanfenResponse.setLocalData(true);
								if (Logger.enabled) {
									Logger.verbose("getYuanfen "
											+ "当前获取的缘分数据为本地数据");
								}
							} else {
								try {
									// A failed save is ignored, which leaves the previous file in
									// place.
									MessageFile.saveMessageFile(responseJson);
									if (Logger.enabled) {
										Logger.verbose("getYuanfen "
												+ "保存缘分数据到本地缓存");
									}
								} catch (Exception e) {
									if (Logger.enabled) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				} catch (Exception e) {
					// Any parse error ends in null, which deliverResult reports as failure 2020.
					e.printStackTrace();
					yuanfenResponse = null;
				}
				return yuanfenResponse;
			}

			protected void deliverResult(GetYuanfenResponse result) {
				// Uses the queued listener for apiName if there is one, and otherwise the shared
				// field.
				ResponseListener tempCallBack = getCallBack(apiName);
				if (Logger.enabled) {
					Logger.verbose("onSuccess " + "mCallBack:"
							+ String.valueOf(ApiClient.this.callBack) + ", result "
							+ result + ", tempCallBack "
							+ tempCallBack + ", apiName "
							+ apiName);
				}
				if (tempCallBack != null) {
					ApiClient.this.callBack = tempCallBack;
				}
				// With neither a queued nor a shared listener, the result is dropped.
				if (ApiClient.this.callBack != null) {
					if (result != null) {
						ApiClient.this.callBack.onSuccess(apiName, result);
					} else {
						ApiClient.this.callBack.onFailure(apiName, null,
								2020,
								"本地缓存缘分数据获取失败");
					}
					// Here the entry is removed and the field cleared after the listener returns,
					// unlike the wrapper, which does both before delivery.
					removeCallBack(apiName);
					ApiClient.this.callBack = null;
				}
			}
		}.execute(new Void[0]);
	}

	/**
	 * Cuts at the first ".gy": "/msg/sendMsg.gy" gives "/msg/sendMsg", and a URL without ".gy"
	 * comes back unchanged. url must not be null.
	 */
	private String stripGySuffix(String url) {

		return url.indexOf(".gy") > -1 ? url.substring(0,
				url.indexOf(".gy")) : url;
	}

	/**
	 * 登录用户变化时重置本地状态
	 * 
	 * @param newUserId
	 */
	private void onUserChanged(String newUserId) {
		// Resets per-user state only when the id differs from the stored one. Message cursors and
		// ids go back to "0"; cached recommendation and dynamic data, the recommendation file, and
		// the image and request caches are cleared; notifications are cancelled and
		// UPDATE_SESSION_ID is broadcast. The new-message push flag and the init-client flag are
		// updated on every call.
		AppPreferences preferences = AppPreferences.getInstance();

		// newUserId must not be null; the stored id may be.
		if (!newUserId.equals(preferences.getUserId())) {
			preferences.setMessageTime("0");
			preferences.setMessageBoxId("0");
			preferences.setNewestThingId("0");
			preferences.setNewCommentId("0");
			// The id is written here as well, so the caller's setUserId that follows repeats it.
			preferences.setUserId(newUserId);
			preferences.setImageUrl("");

			preferences.setPraiseLastTime("0");
			preferences.setVisitorLastTime("0");

			preferences.setExitAppTime(0L);

			preferences.setSuperMenuShowTime(0L);
			preferences.setSuperMenuResponse((GetSuperMenuResponse) null);
			YYApplication ctx = YYApplication.getInstance();
			// Each cleanup group has its own try block, so a failure in one still lets the others
			// and the broadcast run.
			try {
				// 清除缓存缘分信息
				ctx.clearYuanfenResponse();
				ctx.clearDynamicResponse();

				boolean delMsg = MessageFile.deleteMessageFile(ctx);
				if (Logger.enabled) {
					Logger.debug("登录 删除缘分缓存是否成功："+delMsg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				ctx.clearImageCaches(); // 清除图片缓存
				ctx.clearBitmapCache();
				ctx.getRequestQueue().getCache().clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				NotificationManager nMgr = (NotificationManager) ctx
						.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
				nMgr.cancelAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
			ctx.sendBroadcast(new Intent("com.yy.UPDATE_SESSION_ID"));
		}

		preferences.setOpenNewMessagePush(true);

		// The init-client flag is cleared once any login with a user has happened.
		if (preferences.isInitClient()) {
			preferences.setInitClient(false);
		}
	}

	/* Following methods deal with cancellation of http tasks */
	private void saveTask(ResponseListener callBack, String requestUrl,
			HttpTask task) {
		// The map is created on the first save.
		if (taskQueue == null) {
			taskQueue = new ConcurrentHashMap<String, HttpTask>();
		}
		if (task != null) {
			taskQueue.put(taskKey(callBack, requestUrl), task);
		}
	}

	/**
	 * The key is the listener's simple class name, a dash and the path: a ChatActivity listener
	 * with "/msg/sendVoiceMsg" gives "ChatActivity-/msg/sendVoiceMsg", and a null listener gives
	 * "unknown-/msg/sendVoiceMsg". An anonymous class has an empty simple name, giving
	 * "-/msg/sendVoiceMsg". Two instances of the same class share one key, so a second upload
	 * replaces the first in taskQueue.
	 */
	public String taskKey(ResponseListener callBack, String requestUrl) {
		return ((callBack != null) ? callBack.getClass().getSimpleName()
				: "unknown") + "-" + requestUrl;
	}

	public void cancelAllTasks() {
		// Empties callBackQueue and cancels every stored task. RequestHelper.cancelAll receives
		// "unknown" as the class name.
		cancelTasks(null, true);
	}

	public void cancelCallbackTasks(ResponseListener callBack) {
		if (Logger.enabled) {
			// The caller's frame is taken from the stack trace only for the log line.
			final StackTraceElement[] sts = new Throwable().getStackTrace();
			final StackTraceElement st = sts[1];

			final String fileLine = st.getFileName() + "->"
					+ st.getMethodName() + "->" + st.getLineNumber() + ":";
			Logger.error(String.format("[%s] %s", fileLine,
					"RequestApi cancelAllTask =" + "callback" + "= "
							+ callBack));
		}
		cancelTasks(callBack, false);
	}

	private void cancelTasks(ResponseListener callBack, boolean cancelAll) {
		// With a listener, only the entries tied to its class or instance are touched; with
		// cancelAll, every entry is.
		String className = "unknown";
		if (callBack != null) {
			className = callBack.getClass().getSimpleName();
		}
		// RequestHelper is asked to cancel by the same class name that prefixes the task keys.
		RequestHelper.cancelAll(className);
		if (callBackQueue != null) {
			if (cancelAll) {
				callBackQueue.clear();
			} else if (callBack != null) {
				// Queue entries are matched by listener equality, not by class, so another
				// instance of the same class keeps its entry. ConcurrentHashMap iteration allows
				// removal inside the loop.
				for (Map.Entry<String, ResponseListener> entry : callBackQueue
						.entrySet()) {
					if (entry != null) {
						String key = entry.getKey();
						ResponseListener value = entry.getValue();
						if (Logger.enabled) {
							Logger.debug("要移除的callBack："
									+ callBack
									+ ", callback.equals(value) "
									+ callBack.equals(value)
									+ " = cancelAllTask ======= key " + key
									+ "---" + value);
						}
						if (callBack.equals(value)) {
							removeCallBack(key);
						}
					}
				}
			}
		}
		if (taskQueue != null) {
			String[] split = null;
			for (Map.Entry<String, HttpTask> entry : taskQueue.entrySet()) {
				if (entry != null) {
					if (cancelAll) { // 取消所有联网请求
						HttpTask task = entry.getValue();
						if (task != null) {
							task.cancel();

							String key = entry.getKey();
							if (cancelledKeys == null) {
								cancelledKeys = new ArrayList<String>();
							}
							cancelledKeys.add(key);
						}
					} else {
						String key = entry.getKey();
						// A key must split on "-" into exactly two parts, the first equal to the
						// class name. Since the paths here contain no dash, "ChatActivity-/msg/x"
						// gives two parts. An anonymous listener yields an empty class name, which
						// matches every key stored for any anonymous listener.
						split = key.split("-");
						if (split != null && split.length == 2
								&& className.equals(split[0])) {
							HttpTask task = entry.getValue();
							if (task != null) {
								task.cancel();
								if (cancelledKeys == null) {
									cancelledKeys = new ArrayList<String>();
								}
								cancelledKeys.add(key);
							}
						}
					}
				}
			}
			// Collected keys are removed after the loop.
			if (cancelledKeys != null && cancelledKeys.size() > 0) {
				for (String tmpKey : cancelledKeys) {
					taskQueue.remove(tmpKey);
				}
			}
		}
	}

	/**
	 * 强制终止联网任务
	 */
	public void forceCancelTask(ResponseListener callback, String url) {
		// The key must be built from the same listener class and path the upload used;
		// RequestHelper is asked to cancel that key too.
		String key = taskKey(callback, url);
		RequestHelper.cancelByKey(key);
		if (taskQueue != null) {
			// When the map holds no task, the map is simply cleared. Otherwise only the task
			// stored under this key is cancelled and removed.
			if (taskQueue.size() > 0) {
				HttpTask task = taskQueue.get(key);
				if (task != null) {
					task.cancel();
					if (Logger.enabled) {
						Logger.debug("强制终止联网线程"+ task
								+ ", isCancel "+ task.isCancelled());
					}
					taskQueue.remove(key);
				}
			} else {
				// With no task, the map is cleared outright.
				taskQueue.clear();
			}
		}
		// The queue entry is removed by path alone, whichever listener holds it.
		removeCallBack(url);
	}

	/**
	 * When logging is on, the queue is logged before and after along with the caller's frame. The
	 * removal itself is a plain map remove by path, and a missing map or key does nothing.
	 */
	private void removeCallBack(String key) {
		if (Logger.enabled) {
			if (callBackQueue != null) {
				final StackTraceElement[] sts = new Throwable().getStackTrace();
				final StackTraceElement st = sts[1];

				final String fileLine = st.getFileName() + "->"
						+ st.getMethodName() + "->" + st.getLineNumber() + ":";
				for (Map.Entry<String, ResponseListener> entry : callBackQueue
						.entrySet()) {
					if (entry != null) {
						Logger.error(String
								.format(
										"[%s] %s",
										fileLine,
										"移除的接口：" + key
												+ ", removeCallBackQueue"
												+" ======= key " + (entry.getKey())
												+ "---" + entry.getValue()));
					}
				}
			}
		}
		if (callBackQueue != null) {
			callBackQueue.remove(key);
		}
		if (Logger.enabled) {
			if (callBackQueue != null) {
				final StackTraceElement[] sts = new Throwable().getStackTrace();
				final StackTraceElement st = sts[1];

				final String fileLine = st.getFileName() + "->"
						+ st.getMethodName() + "->" + st.getLineNumber() + ":";
				for (Map.Entry<String, ResponseListener> entry : callBackQueue
						.entrySet()) {
					if (entry != null) {
						Logger.info(String
								.format(
										"[%s] %s",
										fileLine,
										"移除的接口："
												+ key
												+ ", removeCallBackQueue ====after==="
												+" key "
												+ (entry.getKey())
												+"---"+entry.getValue()));
					}
				}
			}
		}
	}

	/**
	 * Removes only the entry keyed by this listener class and path; a different listener class on
	 * the same path keeps its task.
	 */
	private void removeTask(ResponseListener callBack, String key) {
		if (Logger.enabled) {
			if (taskQueue != null) {
				final StackTraceElement[] sts = new Throwable().getStackTrace();
				final StackTraceElement st = sts[1];

				final String fileLine = st.getFileName() + "->"
						+ st.getMethodName() + "->" + st.getLineNumber() + ":";

				for (Map.Entry<String, HttpTask> entry : taskQueue.entrySet()) {
					if (entry != null) {
						Logger.debug(String
								.format(
										"[%s] %s",
										fileLine,
										"移除的接口："
												+ key
												+ ", removeCallBackQueue ======= key "
												+ (entry.getKey())+"---"
												+ entry.getValue()));
					}
				}

			}
		}
		if (taskQueue != null) {
			taskQueue.remove(taskKey(callBack, key));
		}
		if (Logger.enabled) {
			if (taskQueue != null) {
				final StackTraceElement[] sts = new Throwable().getStackTrace();
				final StackTraceElement st = sts[1];
				final String fileLine = st.getFileName() + "->"
						+ st.getMethodName() + "->" + st.getLineNumber() + ":";

				for (Map.Entry<String, HttpTask> entry : taskQueue.entrySet()) {
					if (entry != null) {
						Logger.warn(String
								.format(
										"[%s] %s",
										fileLine,
										"移除的接口："
												+ key
												+ ", removeCallBackQueue ====after=== key "
												+ (entry.getKey())
												+"---"+ entry.getValue()));
					}
				}

			}
		}
	}

	/**
	 * Returns the queued listener for the path when there is one, and also copies it into the
	 * shared field. Otherwise it returns the shared field unchanged, which may be null or the
	 * listener of another request.
	 */
	private ResponseListener getCallBack(String tempApiName) {
		if (callBackQueue != null) {
			ResponseListener tempCallBack = callBackQueue.get(tempApiName);
			if (tempCallBack != null) {
				callBack = tempCallBack;
			}
		}
		return callBack;
	}

	public void payAnalisis(PayAnalisisRequest request) {
		// Fire-and-forget, with no listener and no task key.
		RequestHelper.send("/pay/payAnalisis", request, null,
				null, null);
	}

	/**
	 * 获取注册验证码接口
	 */
	public void regVerifyCode(GetRegVerifyCodeRequest request,
			Class<GetVerifyCodeResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only, and answers with GetVerifyCodeResponse like getVerifyCode.
		RequestHelper.send("/setting/regVerifyCode", request,
				responseClazz,
				wrapCallback("/setting/regVerifyCode", callBack),
				taskKey(callBack, "/setting/regVerifyCode"));
	}

	/**
	 * 设置并广播举报地址
	 * 
	 * @param report
	 */
	public void setReportUrl(String report) {
		// Stores every value, including empty ones, so an empty report clears the stored URL. Only
		// a non-empty URL is broadcast as SHOW_REPORT_URL, carried in errorMsg.
		reportUrl = report;

		if (Logger.enabled) {
			// The caller is logged only when the queue already exists.
			if (callBackQueue != null) {
				final StackTraceElement[] sts = new Throwable().getStackTrace();
				final StackTraceElement st = sts[1];
				final String fileLine = st.getFileName() + "->"
						+ st.getMethodName() + "->" + st.getLineNumber() + ":";
				Logger.info(String.format("[%s] %s", fileLine, "setReportUrl："
						+ report));
			}
		}
		if (!StringUtils.isEmpty(report)) {
			Intent intent = new Intent("com.yy.SHOW_REPORT_URL");
			intent.putExtra("errorMsg", report);
			YYApplication.getInstance().sendBroadcast(intent);
		}
	}

	/**
	 * 开关状态
	 */
	public void getSwitchStatus(Class<GetSwitchStatusResponse> responseClazz) {
		// Own listener with empty start, progress and failure handlers. Only a success carrying
		// pay config updates SuperSayHelloCfg; there is no caller listener and no task key.
		RequestHelper.send("/setting/getSwitchStatus", null,
				responseClazz, new ResponseListener() {

					@Override
					public void onResponeStart(String url) {

					}

					@Override
					public void onLoading(String url, long count, long current) {

					}

					@Override
					public void onSuccess(String apiName, Object obj) {

						if ("/setting/getSwitchStatus".equals(apiName)) {
							if (obj instanceof GetSwitchStatusResponse) {

								GetSwitchStatusResponse monSwitch = (GetSwitchStatusResponse) obj;
								if (monSwitch != null) {
									// 支付配置信息
									PayConfigData config = monSwitch
											.getPayConfigData();
									if (config != null) {
										applySuperSayHelloInfo(config);
									}
								}

							}
						}

					}

					@Override
					public void onFailure(String url, Throwable error,
							int errorType, String msg) {

					}
				}, null);
	}

	public void getSuperSayHelloType(Class<GetSuperSayHelloTypeResponse> responseClazz,
			ResponseListener callBack) {
		// Unwrapped and with no task key.
		RequestHelper.send("/pay/getSuperSayHelloType", null,
				responseClazz, callBack, null);
	}

	/**
	 * 获取超级推荐
	 */
	public void getSuperRecommendNew(GetSuperRecommendRequest request,
			Class<GetSuperMenuResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only; it answers with the super-menu response class.
		RequestHelper.send("/setting/getSuperRecommendNew", request,
				responseClazz,
				wrapCallback("/setting/getSuperRecommendNew", callBack),
				taskKey(callBack, "/setting/getSuperRecommendNew"));
	}

	/**
	 * 免密码支付接口
	 */
	public void goNoPasswordPay(GoNoPasswordPayRequest request,
			Class<GoNoPasswordPayResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/pay/goNoPasswordPay", request,
				responseClazz,
				wrapCallback("/pay/goNoPasswordPay", callBack),
				taskKey(callBack, "/pay/goNoPasswordPay"));
	}

	/**
	 * 支付宝支付接口
	 */
	public void aliPayAgency(AliPayAgencyRequest request,
			Class<AliPayAgencyResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/pay/aliPayAgencyApp", request,
				responseClazz,
				wrapCallback("/pay/aliPayAgencyApp", callBack),
				taskKey(callBack, "/pay/aliPayAgencyApp"));
	}

	private void applySuperSayHelloInfo(PayConfigData config) {

		// A present info object replaces the singleton's value. A missing one resets it to null,
		// so a response without it clears any earlier info.
		SuperSayHelloInfo superSayHelloInfoList = config
				.getSuperSayHelloInfo();
		if (superSayHelloInfoList != null) {
			SuperSayHelloCfg.getInstance().setSuperSayHelloInfo(
					superSayHelloInfoList);

			superSayHelloInfoList.getTotalFlag();

		} else {
			SuperSayHelloCfg.getInstance().setSuperSayHelloInfo(null);

			Logger.log("dev", "为空");

		}
	}

	/**
	 * 发送红包接口
	 */
	public void sendRedPacketUse(SendRedPacketAndWriteCardRequest request,
			Class<SendRedPacketAndWriteCardResponse> responseClazz,
			ResponseListener callBack) {
		// Passed unwrapped and keyed.
		RequestHelper.send("/user/sendRedPacketUse", request,
				responseClazz, callBack,
				taskKey(callBack, "/user/sendRedPacketUse"));
	}

	/**
	 * 填写手写卡接口
	 */
	public void sendWriteCardUse(SendRedPacketAndWriteCardRequest request,
			Class<SendRedPacketAndWriteCardResponse> responseClazz,
			ResponseListener callBack) {
		// Passed unwrapped and keyed, sharing the request and response types of sendRedPacketUse.
		RequestHelper.send("/user/sendWriteCardUse", request,
				responseClazz, callBack,
				taskKey(callBack, "/user/sendWriteCardUse"));
	}

	public void isPay(IsPayRequest request, Class<IsPayResponse> responseClazz,
			ResponseListener callBack) {
		// Passed unwrapped and keyed.
		RequestHelper.send("/user/isPay", request,
				responseClazz, callBack,
				taskKey(callBack, "/user/isPay"));
	}

	public void getServiceType(Class<GetServiceTypeResponse> responseClazz,
			ResponseListener callBack) {
		// Passed unwrapped and keyed; it has no request body.
		RequestHelper.send("/setting/getServiceType", null,
				responseClazz,
				callBack,
				taskKey(callBack, "/setting/getServiceType"));
	}

	public void setFindTag(SetFindTagRequest requeset,
			Class<SetFindTagResponse> responseClazz, ResponseListener callBack) {
		// Passed unwrapped and keyed.
		RequestHelper.send("/user/setFindTag", requeset,
				responseClazz, callBack,
				taskKey(callBack, "/user/setFindTag"));

	}

	public void searchWish(Class<SearchWishResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/searchWish", null,
				responseClazz,
				wrapCallback("/msg/searchWish", callBack),
				taskKey(callBack, "/msg/searchWish"));
	}

	public void listWish(ListWishRequest requeset,
			Class<ListWishResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/listWish", requeset,
				responseClazz,
				wrapCallback("/msg/listWish", callBack),
				taskKey(callBack, "/msg/listWish"));
	}

	public void searchNickname(Class<SearchNicknameResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/searchNickname", null,
				responseClazz,
				wrapCallback("/msg/searchNickname", callBack),
				taskKey(callBack, "/msg/searchNickname"));
	}

	public void listContentsByWishSubject(Class<ListContentsByWishSubjectResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/listContentsByWishSubject", null,
				responseClazz,
				wrapCallback("/msg/listContentsByWishSubject", callBack),
				taskKey(callBack, "/msg/listContentsByWishSubject"));
	}

	public void publicWish(PublicWishRequest requeset,
			Class<PublicWishResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/msg/publicWish", requeset,
				responseClazz,
				wrapCallback("/msg/publicWish", callBack),
				taskKey(callBack, "/msg/publicWish"));
	}

	/**
	 * 上传个推标识接口
	 */
	public void uploadGeTuiId(UploadGeTuiIdRequest request,
			Class<UploadGeTuiIdResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only.
		RequestHelper.send("/game/uploadGeTuiId", request,
				responseClazz,
				wrapCallback("/game/uploadGeTuiId", callBack),
				taskKey(callBack, "/game/uploadGeTuiId"));
	}

	public void uploadSignUser(UploadSignUserRequest requeset,
			Class<UploadGeTuiIdResponse> responseClazz, ResponseListener callBack) {
		// Wrapped for routing only, and answers with the same response class as uploadGeTuiId.
		RequestHelper.send("/msg/uploadSignUser", requeset,
				responseClazz,
				wrapCallback("/msg/uploadSignUser", callBack),
				taskKey(callBack, "/msg/uploadSignUser"));
	}

	/**
	 * 获取快速约会数据接口
	 */
	public void getSpeedDatingData(Class<SpeedDatingDataResponse> responseClazz,
			ResponseListener callBack) {
		// Passed unwrapped and keyed.
		RequestHelper.send("/speedDating/getSpeedDatingData", null,
				responseClazz, callBack,
				taskKey(callBack, "/speedDating/getSpeedDatingData"));
	}

	/**
	 * 快速约会一键约会接口
	 */
	public void oneKeySpeedDating(Class<SpeedDatingOneKeyResponse> responseClazz,
			ResponseListener callBack) {
		// Passed unwrapped and keyed.
		RequestHelper.send("/speedDating/oneKeySpeedDating", null,
				responseClazz, callBack,
				taskKey(callBack, "/speedDating/oneKeySpeedDating"));
	}

	/**
	 * 注销账号接口
	 */
	public void logOff(Class<LogoffResponse> responseClazz,
			ResponseListener callBack) {
		// Its path is in the wrapper's login group, so a response type handled there with a user
		// would be applied as a login. The call runs at IMMEDIATE priority.
		RequestHelper.send("/user/logOff", null, responseClazz,
				wrapCallback("/user/logOff", callBack),
				taskKey(callBack, "/user/logOff"), Request.Priority.IMMEDIATE);
	}

	/**
	 * 完善用户信息接口
	 */
	public void completeUserInfo(CompleteUserInfoRequest requeset,
			Class<CompleteUserInfoResponse> responseClazz, ResponseListener callBack) {
		// The request rides along as data; the wrapper has no branch for this path and only routes
		// the result.
		RequestHelper.send("/user/completeUserInfo", requeset,
				responseClazz,
				wrapCallbackWithData("/user/completeUserInfo", requeset, callBack),
				taskKey(callBack, "/user/completeUserInfo"));
	}

	/**
	 * 获取注册信息接口
	 */
	public void getRegInfo(Class<RegInfoResponse> responseClazz,
			ResponseListener callBack) {
		// Wrapped for routing only; it has no request body.
		RequestHelper.send("/user/regInfo", null,
				responseClazz,
				wrapCallback("/user/regInfo", callBack),
				taskKey(callBack, "/user/regInfo"));
	}
}
