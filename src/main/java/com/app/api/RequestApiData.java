/*
 * Funnels the app's server calls through one shared object. Each public method posts a fixed API
 * path with a request, a response class and the caller's callback, through RequestManager or
 * through mHttp for file uploads. Most methods first pass that callback through analysisCallBack.
 * It registers the callback by path in mCallBackQueue and the shared mCallBack slot, applies
 * app-wide effects on success or failure, then forwards the result. Uploads are tracked in
 * listTasks under getTag's "ClassName-path" key, which cancelAllTask and removeAsyncTask use to
 * cancel work per screen. getConfigInfo stores fetched configuration, and getYuanfen can answer
 * its first page from a local file.
 */
package com.app.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.app.YYApplication;
import com.app.constants.ConfigConstants;
import com.app.db.RenmeVoDb;
import com.app.event.RefreshPraiseNumEvent;
import com.app.event.ShowCouponHintEvent;
import com.app.event.UserInfoTaskFinishEvent;
import com.app.model.AboutCfg;
import com.app.model.MemberCenterCfg;
import com.app.model.OtherCfg;
import com.app.model.PayConfigData;
import com.app.model.PlatformInfo;
import com.app.model.PushCfg;
import com.app.model.PushMsg;
import com.app.model.SayHelloCfg;
import com.app.model.SuperSayHelloCfg;
import com.app.model.SuperSayHelloInfo;
import com.app.model.TaskCfg;
import com.app.model.User;
import com.app.model.db.DBTask;
import com.app.model.request.AdvertDetailsRequest;
import com.app.model.request.AliPayAgencyRequest;
import com.app.model.request.AnalysisLogRequest;
import com.app.model.request.AroundUserRequest;
import com.app.model.request.AskForPhotosRequest;
import com.app.model.request.BatchSayHelloRequest;
import com.app.model.request.BatchSetReadRequest;
import com.app.model.request.BlackBoxRequest;
import com.app.model.request.CanFollowRequest;
import com.app.model.request.CancelBlackListRequest;
import com.app.model.request.CheckInHintRequest;
import com.app.model.request.CheckInListRequest;
import com.app.model.request.CheckNewMsgRequest;
import com.app.model.request.CheckOnlineRequest;
import com.app.model.request.CheckPositionRequest;
import com.app.model.request.CheckReportRequest;
import com.app.model.request.CheckUserRelationshipRequest;
import com.app.model.request.CommentDynamicRequest;
import com.app.model.request.CommentTweetListRequest;
import com.app.model.request.CommentTweetRequest;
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
import com.app.model.request.GetLMsgCommentRequest;
import com.app.model.request.GetLeaveMsgRequest;
import com.app.model.request.GetLoopMsgRequest;
import com.app.model.request.GetMatchQaListRequest;
import com.app.model.request.GetMsgBoxListRequest;
import com.app.model.request.GetMsgListRequest;
import com.app.model.request.GetMsgNoticeRequest;
import com.app.model.request.GetMsgQARequest;
import com.app.model.request.GetMyQAListRequest;
import com.app.model.request.GetMyTweetListRequest;
import com.app.model.request.GetNearbyUserRequest;
import com.app.model.request.GetNewCommentMsgRequest;
import com.app.model.request.GetNewInfoQRequest;
import com.app.model.request.GetPushMsgRequest;
import com.app.model.request.GetQAListRequest;
import com.app.model.request.GetRecentContactRequest;
import com.app.model.request.GetRegVerifyCodeRequest;
import com.app.model.request.GetRegisterQARequest;
import com.app.model.request.GetSeeMeListRequest;
import com.app.model.request.GetSuperRecommendRequest;
import com.app.model.request.GetTweetCommentRequest;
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
import com.app.model.request.LoopPraiseRequest;
import com.app.model.request.LoopVisitorRequest;
import com.app.model.request.MachineScoresRequest;
import com.app.model.request.MatchmakerQaRequest;
import com.app.model.request.MobileRegRequest;
import com.app.model.request.ModifyDatingTextRequest;
import com.app.model.request.ModifyNameRequest;
import com.app.model.request.ModifyPwdRequest;
import com.app.model.request.ModifyServiceConditionRequest;
import com.app.model.request.MyTweetListRequest;
import com.app.model.request.NextUsersRequest;
import com.app.model.request.NoPasswordPayRequest;
import com.app.model.request.OpenSMSPayRequest;
import com.app.model.request.PayAnalisisRequest;
import com.app.model.request.PerfectObjectRequest;
import com.app.model.request.PraiseListRequest;
import com.app.model.request.PraiseTweetRequest;
import com.app.model.request.PraisesRequest;
import com.app.model.request.PublicWishRequest;
import com.app.model.request.PushSetRequest;
import com.app.model.request.QQLoginRequest;
import com.app.model.request.QaDetailRequest;
import com.app.model.request.RankingsListRequest;
import com.app.model.request.RecordMsgReadRequest;
import com.app.model.request.RecordPayMaleRequest;
import com.app.model.request.RecordXGRegisterRequest;
import com.app.model.request.RegisterRequest;
import com.app.model.request.ReleaseTweetListRequest;
import com.app.model.request.ReplyAllMsgRequest;
import com.app.model.request.ReplyCallRequest;
import com.app.model.request.ReplyCommentRequest;
import com.app.model.request.ReplyLeaveMsgRequest;
import com.app.model.request.ReportRequest;
import com.app.model.request.SayHelloRequest;
import com.app.model.request.SearchSignMsgBoxListRequest;
import com.app.model.request.SearchUserRequest;
import com.app.model.request.SearchYFRequest;
import com.app.model.request.SendLeaveMsgRequest;
import com.app.model.request.SendLikeRequest;
import com.app.model.request.SendMsgAnswerRequest;
import com.app.model.request.SendMsgRequest;
import com.app.model.request.SendQaAnswerRequest;
import com.app.model.request.SendQuestionRequest;
import com.app.model.request.SendRedPacketAndWriteCardRequest;
import com.app.model.request.SendRegQaAnswerRequest;
import com.app.model.request.SendSayHiMsgRequest;
import com.app.model.request.SendTweetRequest;
import com.app.model.request.SendUnlockMsgRequest;
import com.app.model.request.SendUserAnswerRequest;
import com.app.model.request.SendVoiceMsgRequest;
import com.app.model.request.SetDisturbStateRequest;
import com.app.model.request.SetFindTagRequest;
import com.app.model.request.SetHeadImgRequest;
import com.app.model.request.SetHelperQuestionRequest;
import com.app.model.request.SetMsgBoxReadRequest;
import com.app.model.request.SetPraiseRequest;
import com.app.model.request.SetQARequest;
import com.app.model.request.SetQuestionRequest;
import com.app.model.request.SetReplyRequest;
import com.app.model.request.SetSayHelloRequest;
import com.app.model.request.SetTweetReadRequest;
import com.app.model.request.ThirdLoginRequest;
import com.app.model.request.ToTalkRequest;
import com.app.model.request.TopicListRequest;
import com.app.model.request.TweetMsgListRequest;
import com.app.model.request.UGCBatchSayHelloRequest;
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
import com.app.model.request.UploadSMDeviceRequest;
import com.app.model.request.UploadSignUserRequest;
import com.app.model.request.UploadTokenRequest;
import com.app.model.request.UploadTweetImgRequest;
import com.app.model.request.UploadVoiceRequest;
import com.app.model.request.UserDataRequest;
import com.app.model.request.UserDynamicRequest;
import com.app.model.request.UserInfoRequest;
import com.app.model.request.UserRelationshipRequest;
import com.app.model.request.UserSpaceQARequest;
import com.app.model.request.VerifyIdentityRequest;
import com.app.model.request.VerifyPhoneRequest;
import com.app.model.request.VerifyServicemanRequest;
import com.app.model.request.VoiceReplyAllMsgRequest;
import com.app.model.response.ActivityEntranceResponse;
import com.app.model.response.AdvertDetailsResponse;
import com.app.model.response.AliPayAgencyResponse;
import com.app.model.response.AroundUserResponse;
import com.app.model.response.AskForPhotosResponse;
import com.app.model.response.BatchSayHelloResponse;
import com.app.model.response.BatchSetReadResponse;
import com.app.model.response.BlackBoxResponse;
import com.app.model.response.CanFollowResponse;
import com.app.model.response.CancelBlackListResponse;
import com.app.model.response.CancelQQResponse;
import com.app.model.response.CheckFreePayStateResponse;
import com.app.model.response.CheckInHintResponse;
import com.app.model.response.CheckInListResponse;
import com.app.model.response.CheckInRankingsResponse;
import com.app.model.response.CheckInRecordResponse;
import com.app.model.response.CheckInResponse;
import com.app.model.response.CheckMobileLevelResponse;
import com.app.model.response.CheckNewMsgResponse;
import com.app.model.response.CheckOnlineResponse;
import com.app.model.response.CheckPositionResponse;
import com.app.model.response.CheckReportResponse;
import com.app.model.response.CheckUserRelationshipResponse;
import com.app.model.response.CheckVersionResponse;
import com.app.model.response.CircleResponse;
import com.app.model.response.CommentDynamicResponse;
import com.app.model.response.CommentTweetListResponse;
import com.app.model.response.CommentTweetResponse;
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
import com.app.model.response.GetLMsgCommentResponse;
import com.app.model.response.GetLeaveMsgResponse;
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
import com.app.model.response.GetMyTweetListResponse;
import com.app.model.response.GetMyTweetResponse;
import com.app.model.response.GetNearbyMsgwallResponse;
import com.app.model.response.GetNearbyUserResponse;
import com.app.model.response.GetNewCommentMsgResponse;
import com.app.model.response.GetNewInfoQResponse;
import com.app.model.response.GetPkDataResponse;
import com.app.model.response.GetPwdResponse;
import com.app.model.response.GetQAListResponse;
import com.app.model.response.GetQaTemplateResponse;
import com.app.model.response.GetRecentContactResponse;
import com.app.model.response.GetRegisterQAResponse;
import com.app.model.response.GetReplyMsgResponse;
import com.app.model.response.GetSeeMeListResponse;
import com.app.model.response.GetServiceTypeResponse;
import com.app.model.response.GetSuperMenuResponse;
import com.app.model.response.GetSuperSayHelloTypeResponse;
import com.app.model.response.GetSwitchStatusResponse;
import com.app.model.response.GetTagListResponse;
import com.app.model.response.GetTopicListResponse;
import com.app.model.response.GetTweetCommentResponse;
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
import com.app.model.response.LoopPraiseResponse;
import com.app.model.response.LoopVisitorResponse;
import com.app.model.response.MachineScoresResponse;
import com.app.model.response.MatchmakerQaResponse;
import com.app.model.response.ModifyDatingTextResponse;
import com.app.model.response.ModifyNameResponse;
import com.app.model.response.ModifyPwdResponse;
import com.app.model.response.ModifyServiceConditionResponse;
import com.app.model.response.MyInfoResponse;
import com.app.model.response.MyTweetListResponse;
import com.app.model.response.NextUsersResponse;
import com.app.model.response.NoPasswordPayResponse;
import com.app.model.response.ObtainMsgHelperResponse;
import com.app.model.response.OpenSMSResponse;
import com.app.model.response.PerfectObjectResponse;
import com.app.model.response.PraiseDateListResponse;
import com.app.model.response.PraiseListResponse;
import com.app.model.response.PraiseTweetResponse;
import com.app.model.response.PraisesResponse;
import com.app.model.response.PromotionsResponse;
import com.app.model.response.PublicWishResponse;
import com.app.model.response.PushSetResponse;
import com.app.model.response.QQLoginResponse;
import com.app.model.response.QaDetailResponse;
import com.app.model.response.RankingsListResponse;
import com.app.model.response.ReceiveServiceResponse;
import com.app.model.response.RecordMsgReadResponse;
import com.app.model.response.RegisterResponse;
import com.app.model.response.ReleaseTweetListResponse;
import com.app.model.response.ReplyAllMsgResponse;
import com.app.model.response.ReplyCallResponse;
import com.app.model.response.ReplyCommentResponse;
import com.app.model.response.ReplyLeaveMsgResponse;
import com.app.model.response.ReportResponse;
import com.app.model.response.SayHelloResponse;
import com.app.model.response.SayHiPopupDataResponse;
import com.app.model.response.SayHiTemplateResponse;
import com.app.model.response.SearchNicknameResponse;
import com.app.model.response.SearchUserResponse;
import com.app.model.response.SearchWishResponse;
import com.app.model.response.SearchYFResponse;
import com.app.model.response.SendLeaveMsgResponse;
import com.app.model.response.SendLikeResponse;
import com.app.model.response.SendMsgAnswerResponse;
import com.app.model.response.SendMsgResponse;
import com.app.model.response.SendQaAnswerResponse;
import com.app.model.response.SendQuestionResponse;
import com.app.model.response.SendRedPacketAndWriteCardResponse;
import com.app.model.response.SendRegQaAnswerResponse;
import com.app.model.response.SendSayHiMsgResponse;
import com.app.model.response.SendTweetResponse;
import com.app.model.response.SendUnlockMsgResponse;
import com.app.model.response.SendUserAnswerResponse;
import com.app.model.response.SendVoiceMsgResponse;
import com.app.model.response.SetDisturbStateResponse;
import com.app.model.response.SetFindTagResponse;
import com.app.model.response.SetHeadImgResponse;
import com.app.model.response.SetHelperQuestionResponse;
import com.app.model.response.SetPraiseResponse;
import com.app.model.response.SetQAResponse;
import com.app.model.response.SetQuestionResponse;
import com.app.model.response.SetReplyResponse;
import com.app.model.response.SetSayHelloResponse;
import com.app.model.response.ShareNotifyResponse;
import com.app.model.response.SpeedDatingDataResponse;
import com.app.model.response.SpeedDatingOneKeyResponse;
import com.app.model.response.ThirdLoginResponse;
import com.app.model.response.ToTalkResponse;
import com.app.model.response.TweetMsgListResponse;
import com.app.model.response.UGCBatchSayHelloResponse;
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
import com.app.model.response.UploadSMDeviceResponse;
import com.app.model.response.UploadTweetImgResponse;
import com.app.model.response.UploadVoiceResponse;
import com.app.model.response.UserDataResponse;
import com.app.model.response.UserDynamicResponse;
import com.app.model.response.UserInfoResponse;
import com.app.model.response.UserRelationshipResponse;
import com.app.model.response.UserSpaceQAResponse;
import com.app.model.response.VerifyIdentityResponse;
import com.app.model.response.VerifyPhoneResponse;
import com.app.model.response.VerifyServicemanResponse;
import com.app.model.response.VideoUsersResponse;
import com.app.model.response.VoiceReplyAllMsgResponse;
import com.app.model.response.VoiceUsersResponse;
import com.app.util.EventBusHelper;
import com.app.util.Tools;
import com.app.util.cache.FileCache;
import com.app.util.cache.YYPreferences;
import com.app.widget.PopupSayHelloView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wbtech.ums.UmsAgent;
import com.yy.core.AsyncTask;
import com.yy.util.LogUtils;
import com.yy.util.date.DateUtils;
import com.yy.util.file.FileUtils;
import com.yy.util.image.ImageUtil;
import com.yy.util.net.HttpHandler;
import com.yy.util.net.HttpRequestParams;
import com.yy.util.net.NewHttpResponeCallBack;
import com.yy.util.net.RequestManager;
import com.yy.util.net.YYNewHttp;
import com.yy.util.string.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below are instance fields. Only callers sharing the getInstance object share queued
 * callbacks, tracked uploads and reportUrl. An object built with the public constructor starts
 * with its own empty state.
 */
public class RequestApiData {
	
	/**
	 * Filled by the first getInstance call and never reset, so every later call returns the same
	 * object.
	 */
	private static RequestApiData mApiData = null ;
	/**
	 * HTTP client used directly for postFile uploads, downloads and GET calls. It is taken from
	 * YYNewHttp.getInstance when the object is built.
	 */
	private YYNewHttp mHttp = null ;
	/**
	 * Shared slot for the callback about to be answered. analysisCallBack writes it on every call,
	 * and the wrappers and getCallBack overwrite it before dispatch. The dispatch code resets it
	 * to null after answering.
	 */
	private NewHttpResponeCallBack mCallBack = null ;
	/**
	 * Maps an API path to a callback and is created on first use. A path holds at most one
	 * callback: the first non-null one registered while the path has no entry. Entries leave after
	 * a wrapped answer, through removeAsyncTask, or through the cancel methods.
	 */
	private ConcurrentHashMap<String, NewHttpResponeCallBack> mCallBackQueue = null ;
	/**
	 * Last value given to setReportUrl; may be null or empty. Fed by the login, sayHello,
	 * checkReport, userInfo, sendMsg and sendVoiceMsg answers.
	 */
	private String reportUrl = null;
	/**
	 * Upload handlers keyed by getTag's "ClassName-path" string, created on the first addTask.
	 * Only mHttp.postFile tasks are stored here; RequestManager posts are reached through
	 * RequestManager.cancelTag and cancelAll instead.
	 */
	private ConcurrentHashMap<String, HttpHandler> listTasks = null ;
	/**
	 * Scratch list for cancelAllTask, which collects keys while iterating listTasks and removes
	 * them after the loop. Created lazily and kept between calls.
	 */
	private ArrayList<String> delKeys = null ;
	
	
	/**
	 * Binds this object to the shared YYNewHttp client. Every other field starts null and is
	 * created on first use.
	 */
	public RequestApiData(){
		mHttp = YYNewHttp.getInstance() ;
	}
	
	/**
	 * Returns the shared object, creating it on the first call.
	 */
	public static RequestApiData getInstance(){
		if ( mApiData == null ){
			mApiData = new RequestApiData() ;
		}
		return mApiData ;
	}
	
	/**
	 * 平台请求信息
	 * @param platformInfo 平台信息
	 * @return JSONObject jsonObject 
	 */
	public static JSONObject platformInfoRequest(PlatformInfo platformInfo) {
		// Turns platform details into a JSONObject. With a non-null platformInfo, the latest
		// message box id from preferences is copied into it first. The object is then serialized
		// with Gson, the JSON text is stored in preferences and the text is parsed. With null, the
		// stored JSON from an earlier call is parsed instead. A JSONException on either path falls
		// back once more to the stored text; if that also fails, null is returned.
		JSONObject json = null ;
		try {
			// The branch order matters: the message box id must be set before serializing, or the
			// stored JSON would carry the old value.
			if (platformInfo != null) {
			    //最后一条消息id
			    platformInfo.setLastMsgBoxId(YYPreferences.getInstance().getMessageBoxId());
				Gson gson = new Gson();
				String response = gson.toJson(platformInfo, new TypeToken<PlatformInfo>(){}.getType());
				// Only non-empty JSON replaces the stored copy, so the fallback below still finds
				// the last good text.
				if( !StringUtils.isEmpty(response) ) {
					YYPreferences.getInstance().setPlatformInfo(response);
				}
				json = new JSONObject(response);
			} else {
				String response = YYPreferences.getInstance().getPlatformInfo();
				json = new JSONObject(response);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Second chance after a parse error: the previously stored JSON is tried, and a
			// failure here leaves json null.
			try {
				String response = YYPreferences.getInstance().getPlatformInfo();
				json = new JSONObject(response);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} 
		// Callers must handle a null result when neither the fresh nor the stored JSON parses.
		return json ;
	}

	/**
	 * GET through mHttp with no callback attached, so the caller never learns the outcome.
	 */
	public void getUrl(String url){
		mHttp.get(url);
	}
	/**
	 * Hands straight to mHttp.download and returns its handler, which the caller must keep in
	 * order to cancel. The handler is not put in listTasks, so cancelAllTask cannot reach it.
	 */
	public HttpHandler download(String url, HttpRequestParams params, String target, boolean isResume, int rate,NewHttpResponeCallBack callback){
		return mHttp.download(url, params, target, isResume, rate, callback);
	}
	/**
	 * Asks for IMMEDIATE priority. On success the wrapper's session branch stores the user, token
	 * and session from the RegisterResponse. It copies the registration flags into YYApplication
	 * and reports the result to UmsAgent as a registration.
	 */
	public void register( RegisterRequest request , Class<RegisterResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/user/register", request, responseClazz, analysisCallBack("/user/register", callback), getTag(callback, "/user/register"), Request.Priority.IMMEDIATE);
	}
	/**
	 * On success the wrapper stores the user, token and session from the LoginResponse and copies
	 * its display flags into YYApplication. Any report URL is applied 7000 ms later.
	 */
	public void login( LoginRequest loginRequest , Class<LoginResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/user/login", loginRequest, responseClazz, analysisCallBack("/user/login", callback),getTag(callback, "/user/login"), Request.Priority.IMMEDIATE);
	}
	/**
	 * The wrapper's session branch goes by the answer's runtime type. The LoginResponse case is
	 * limited to login, bgLogin and findPassword, so this answer stores session data only if it is
	 * a RegisterResponse or a ThirdLoginResponse.
	 */
	public void qqLogin( QQLoginRequest qqLoginRequest , Class<QQLoginResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/user/qqLogin", qqLoginRequest, responseClazz, analysisCallBack("/user/qqLogin", callback), getTag(callback, "/user/qqLogin"), Request.Priority.IMMEDIATE);
	}
	/**
	 * The caller's callback is passed unwrapped, so none of analysisCallBack's handling runs for
	 * this call: no queue entry, and no re-login broadcast on -99 or auth-failure broadcast on
	 * 501.
	 */
	public void getPwd( Class<GetPwdResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/user/getPwd", null, responseClazz, callback, getTag(callback, "/user/getPwd"));
	}
	/**
	 * Serves the recommend list. For page 1 with isLocal set and a non-empty cache file, the
	 * callback is queued and answered from the cache by analysisYuanfen, with no network call.
	 * Otherwise the request is posted, and the wrapper passes the raw JSON string to
	 * analysisYuanfen, which parses it, writes page 1 back to the cache and answers. Example: page
	 * 2 always goes to the network; page 1 with isLocal false also goes there and refreshes the
	 * cache.
	 */
	public void getYuanfen( GetYuanfenRequest request , Class<GetYuanfenResponse> responseClazz ,  boolean isLocal , NewHttpResponeCallBack callback ){
		//判断是否获取 本地缓存数据
		if( LogUtils.DEBUG ) {
			LogUtils.w("getYuanfen pageNum " + request.getPageNum() + ", isLocal=" + isLocal);
		}
		// The cached path needs all three conditions: a non-null request, pageNum exactly 1 and
		// isLocal true.
		if( null != request  && request.getPageNum() == 1 && isLocal) {
			String responseJson = FileCache.getLocalYuanfen(YYApplication.getInstance());
			if( LogUtils.DEBUG ) {
				LogUtils.e("getYuanfen 本地数据内容： " + responseJson);
			}
			// An empty or missing cache file falls through to the network request below.
			if( ! StringUtils.isEmpty(responseJson) ) {
				if( ! StringUtils.isEmpty("/search/getRecommend") ) {
					// Same registration rules as analysisCallBack: the queue is created on demand,
					// and an existing entry for the path is kept.
					if( mCallBackQueue == null ){
						mCallBackQueue = new ConcurrentHashMap<String, NewHttpResponeCallBack>() ;
					}
					if (!mCallBackQueue.containsKey("/search/getRecommend")) {
						if( callback != null ) {
							mCallBackQueue.put("/search/getRecommend", callback);
						}
					}
				}
				// Mirrors analysisCallBack's write to the shared slot. analysisYuanfen still
				// prefers whatever the queue holds for the path.
				mCallBack = callback;
				// isLocal true makes the parsed page carry the local-data flag and keeps it from
				// being written back to the cache.
				analysisYuanfen("/search/getRecommend", responseJson, responseClazz, true);
				// Returns before posting, so a cached first page causes no network call at all. A
				// fresh first page must be requested with isLocal false.
				return ;
			}
		}
		// responseClazz goes to analysisCallBack rather than post, so post receives null. The
		// wrapper's getRecommend branch then expects a String body to parse itself.
		RequestManager.post("/search/getRecommend", request, null, analysisCallBack("/search/getRecommend", null, callback, responseClazz), getTag(callback, "/search/getRecommend"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Unwrapped callback and a null tag rather than getTag's value, so neither the queue nor
	 * per-screen cancelling by tag is involved.
	 */
	public void getAdvert( Class<GetAdvertResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/search/getAdvert",null,responseClazz,callback,null);
	}
	/**
	 * The request object is handed to analysisCallBack so the success branch can read
	 * getSayHelloType. A successful hello of type 5 is not added to the stored hello count; any
	 * other type, or a missing request, adds 1. Failure codes -6, -13, -40, -21 and -19 become a
	 * SHOW_SAYHELLO_ERROR broadcast and reach the callback with a null message.
	 */
	public void sayHello( SayHelloRequest request , Class<SayHelloResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/msg/sayHello", request, responseClazz, analysisCallBack("/msg/sayHello",request, callback), getTag(callback, "/msg/sayHello"));
	}
	/**
	 * IMMEDIATE priority. Any report URL in the UserInfoResponse is stored, and broadcast when
	 * non-empty, before the callback runs.
	 */
	public void userInfo( UserInfoRequest request , Class<UserInfoResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/space/userInfo", request, responseClazz, analysisCallBack("/space/userInfo",callback), getTag(callback, "/space/userInfo"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Wrapped with no dedicated success branch: the wrapper picks the callback, forwards the
	 * answer and then drops the path's queue and task entries.
	 */
	public void follow(FollowRequest request, Class<FollowResponse> responseClazz , NewHttpResponeCallBack callback) {
		RequestManager.post("/space/follow", request, responseClazz, analysisCallBack("/space/follow", callback), getTag(callback, "/space/follow"));
	}
	/**
	 * Wrapped like follow; the answer reaches the callback unchanged apart from the common -99 and
	 * 501 broadcasts on failure.
	 */
	public void canFollow(CanFollowRequest request, Class<CanFollowResponse> responseClazz , NewHttpResponeCallBack callback) {
		RequestManager.post("/space/canFollow", request, responseClazz, analysisCallBack("/space/canFollow", callback), getTag(callback, "/space/canFollow"));
	}
	/**
	 * IMMEDIATE priority with the callback unwrapped, so results go straight to it without queue
	 * bookkeeping.
	 */
	public void nextUsers( NextUsersRequest request , Class<NextUsersResponse> responseClazz , NewHttpResponeCallBack callback){
		RequestManager.post("/space/nextUsers", request, responseClazz, callback, getTag(callback, "/space/nextUsers"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Wrapped; no answer-specific handling beyond the common failure broadcasts.
	 */
	public void askForPhotos( AskForPhotosRequest request , Class<AskForPhotosResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/space/askForPhotos", request, responseClazz, analysisCallBack("/space/askForPhotos", callback), getTag(callback, "/space/askForPhotos"));
	}
	/**
	 * Wrapped; tagged with getTag so removeAsyncTask with the same callback and path can cancel
	 * it.
	 */
	public void dragBlackList( DragBlackListRequest request , Class<DragBlackListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/space/dragBlackList", request, responseClazz, analysisCallBack("/space/dragBlackList", callback), getTag(callback, "/space/dragBlackList"));
	}
	/**
	 * Wrapped with no dedicated branch; the report URL shown to the user comes from other answers,
	 * not this one.
	 */
	public void report( ReportRequest request , Class<ReportResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/space/report", request, responseClazz, analysisCallBack("/space/report", callback), getTag(callback, "/space/report"));
	}
	/**
	 * Overload with no caller callback; only the config side effects run.
	 */
	public void getConfigInfo( final Class<GetConfigInfoResponse> responseClazz) {
		getConfigInfo(responseClazz, null);
	}
	/**
	 * Fetches app configuration and applies it before the optional callBack hears of it. The inner
	 * callback is not an analysisCallBack wrapper, so the call never enters mCallBackQueue, and
	 * the null tag keeps it out of per-screen cancelling by tag. Start, progress and failure are
	 * forwarded whenever callBack is set.
	 */
	public void getConfigInfo( final Class<GetConfigInfoResponse> responseClazz, final NewHttpResponeCallBack callBack) {
		RequestManager.post("/setting/getConfigInfo", null, responseClazz, new NewHttpResponeCallBack() {
			@Override
			public void onSuccess(String apiName, Object object) {
				// Exact string match with no filterApiName step: any other apiName is neither
				// applied nor forwarded.
				if( "/setting/getConfigInfo".equals(apiName) ) {
					if (object instanceof GetConfigInfoResponse) {
						YYApplication application = YYApplication.getInstance() ;
						GetConfigInfoResponse response = (GetConfigInfoResponse) object ;
						// The whole response is kept on YYApplication first. setPraise, sendLike,
						// savePraiseCount and the myInfo and uploadMyInfo branches read this
						// cached object later.
						application.setConfigInfo( response ) ;
						
						// A missing PushCfg leaves every stored loop and expiry time as it was.
						PushCfg pushCfg = response.getPushCfg() ;
						if ( null != pushCfg ) {
							// Only the value 1 turns push on; any other value, including 0, stores
							// false.
							boolean isOpen = pushCfg.getIsOpneJPush() == 1 ;
							YYPreferences pref = YYPreferences.getInstance() ;
							pref.setOpenPush( isOpen ) ;
							pref.setLoopTime( pushCfg.getLoopTime() ) ;
							pref.setBgLoopTime( pushCfg.getBgLoopTime() ) ;
							pref.setOnlineLoopTime(pushCfg.getOnlineLoopTime());
							pref.setOnlineExpireTime(pushCfg.getOnlineExpireTime());
							pref.setOnlineHeadMenuExpire(pushCfg.getOnlineHeadMenuExpire());
							pref.setPraiseLoopTime(pushCfg.getPraiseLoopTime());
							pref.setVisitorLoopTime(pushCfg.getVisitorLoopTime());
						}
						
						// A non-null OtherCfg also fires a separate getSwitchStatus request each
						// time config arrives.
						OtherCfg otherCfg = response.getOtherCfg() ;
						if( null != otherCfg ) {
							//获取开关状态
							getSwitchStatus(GetSwitchStatusResponse.class);
							//开启优惠券弹框
							int couponFlag = otherCfg.getCouponState();
							// Only couponState 2 posts ShowCouponHintEvent; other values post
							// nothing.
							if( couponFlag == 2 ){
								EventBusHelper.getDefault().post(new ShowCouponHintEvent()); 
							}
							// Starts false, so a preference read that throws skips the background
							// downloads.
							boolean isGirl = false;
							try{
								// Gender value 1 selects the isGirl path; every other value,
								// including 0, skips the background images.
								if( YYPreferences.getInstance().getGender() == 1 ){
									isGirl = true;
								}else{
									isGirl = false;
								}
							}catch(Exception e){
								e.printStackTrace();
							}
							if( isGirl ) {
								//下载寻缘和众聊背景图，以图片原名称命名
								String searchFilterPath = FileUtils.getDiskCacheDir(application) + "/searchBgImg" ;
								String chatFilterPath = FileUtils.getDiskCacheDir(application) + "/chatBgImg" ;
								if( LogUtils.DEBUG ) {
									LogUtils.d("寻缘背景地址:" + searchFilterPath);
									LogUtils.d("众聊背景地址:" + chatFilterPath);
								}
								
								// An empty URL here makes downloadImageUrl delete the bare base
								// path instead of downloading.
								String searchBgUrl = otherCfg.getSearchBgUrl();
								String chatBgUrl = otherCfg.getChatBgUrl();
								if( LogUtils.DEBUG ) {
									LogUtils.d("寻缘背景URL:" + searchBgUrl);
									LogUtils.d("众聊背景URL:" + chatBgUrl);
								}
								//不要保存Bitmap格式图片
								downloadImageUrl(application, searchBgUrl, searchFilterPath, "寻缘背景URL", false);
								// false selects file mode: the image is fetched only when no
								// non-empty file exists yet for that URL.
								downloadImageUrl(application, chatBgUrl, chatFilterPath, "众聊背景URL", false);
							}
						}
						
						// A missing AboutCfg leaves the expiration time, stop time and welcome
						// image untouched.
						AboutCfg aboutCfg = response.getAboutCfg() ;
						if ( null != aboutCfg ) {
							// Stored as given, including null.
							String expirationTime = aboutCfg.getExpirationTime() ;
							YYPreferences pref = YYPreferences.getInstance() ;
							pref.setExpirationTime(expirationTime);
							//初始化欢迎页背景图并保存本地
							String imageUrl = aboutCfg.getWelcomeImg() ;
							if( LogUtils.DEBUG ) {
								LogUtils.d("欢迎页背景URL：" + "imageUrl " + imageUrl);
							}
							// Fixed target name, so a new welcome URL overwrites the same file
							// rather than adding another.
							String path = FileUtils.getDiskCacheDir(application)+"/welcomeImg.jpg";
							// A non-empty URL stores the configured stop time and refreshes the
							// image in Bitmap mode.
							if( !StringUtils.isEmpty(imageUrl) ) {
								int stopTime = aboutCfg.getStopTime() ;
								pref.setStopTime(stopTime) ;
								//以Bitmap格式保存图片
								downloadImageUrl(application, imageUrl, path, "欢迎页背景URL", true);
							} else {
								// An empty welcome URL resets the stop time to 0 and deletes the
								// cached image file.
								pref.setStopTime(0);
								//imageUrl为null时，删除本地缓存
								boolean isDel = FileUtils.deleteFile(path);
								if( LogUtils.DEBUG ) {
									LogUtils.d("欢迎页图片imageUrl为null，则删除本地缓存的启动图：" + " " + isDel);
								}
							}
						}
					}
					// Forwarded after all side effects, also when the object is not a
					// GetConfigInfoResponse.
					if ( null != callBack ) {
						callBack.onSuccess(apiName, object);
					}
				}
			}
			@Override
			public void onResponeStart(String apiName) {
				// Start, progress and failure carry no config effects and are only relayed.
				if ( null != callBack ) {
					callBack.onResponeStart(apiName);
				}
			}
			@Override
			public void onLoading(String apiName, long count, long current) {
				if ( null != callBack ) {
					callBack.onLoading(apiName, count, current);
				}
			}
			@Override
			public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
				if ( null != callBack ) {
					callBack.onFailure(apiName, t, errorNo, strMsg);
				}
			}
		}, null);
	}
	/**
	 * Caches one configured image at path. With an empty URL the existing file at path is deleted.
	 * Bitmap mode fetches the image through the app's UGC image loader at no more than 720 by
	 * 1280, and a new thread writes it to path. File mode downloads the raw bytes to path + "_" +
	 * the URL's file name, only when that file is missing or empty.
	 */
	private void downloadImageUrl(YYApplication application, final String imageUrl, final String path, final String msg, boolean isImageLoader) {
		if( !StringUtils.isEmpty(imageUrl) ) {
			// isImageLoader picks between the two modes; both need the same non-empty URL.
			if( isImageLoader ) {
				//以Bitmap图片保存，需要先缓存图片再用图片路径，最大宽高720x1280
				application.getUGCImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
					@Override
					public void onErrorResponse(VolleyError error) { }
					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
						// Errors are ignored. Volley's ImageLoader may first answer with a null
						// bitmap, which writes nothing; a later onResponse that carries the bitmap
						// still saves.
						if (response != null) {
							final Bitmap bitmap = response.getBitmap();
							if( LogUtils.DEBUG ) {
								LogUtils.d(msg + "：" + "bitmap " + bitmap + ", isImmediate " + isImmediate);
							}
							// Only a real bitmap starts a save thread, one thread per delivered
							// bitmap.
							if ( null != bitmap ) {
								//网络获取到bitmap图片，保存到本地
								new Thread(
										new Runnable() {
											@Override
											public void run() {
												// The save runs off the loader's callback. A failed
												// save is silently dropped and leaves no file.
												try {
													ImageUtil.saveImage(bitmap, path);
													// The bitmap is recycled after a successful save, so
													// it is not handed to any view here.
													if (bitmap != null && !bitmap.isRecycled()) {
														bitmap.recycle();
													}
												} catch (Exception e) {}
											}
										}).start();
							}
						}
					}
				}, 720, 1280);
			} else {
				//不需要bitmap对象，判断下载文件是否存在，不存在则直接下载到本地
				final String newPath = path + "_" + FileUtils.getFileName(imageUrl);
				// Checked before downloading so a non-empty file from an earlier config is reused.
				File file = new File(newPath);
				if( LogUtils.DEBUG ) {
					LogUtils.d("path: "+path+", getFileName " + FileUtils.getFileName(path) + ", newPath " + newPath + ", getFileName: " + FileUtils.getFileName(imageUrl));
					LogUtils.v(msg+"保存位置newPath: "+newPath+", 文件是否存在: "+file.exists()+", file大小: "+file.length());
				}
				// A zero-length file counts as missing, so a download that left an empty file is
				// tried again on the next config.
				if( !file.exists() || file.length() == 0 ) {
					//先删除重新下载
					FileUtils.deleteFileName(FileUtils.getDiskCacheDir(application).getAbsolutePath(), FileUtils.getFileName(path));
					// The download starts from scratch (isResume false) with rate 1000 and no
					// callback, so its progress and result are not observed here. Before it,
					// deleteFileName is called on the disk cache directory with path's file name.
					YYNewHttp.getInstance().download(imageUrl, null, newPath, false, 1000, null);
				}
			}
		} else {
			// Empty URL: only the bare path is deleted, so suffixed files written in file mode
			// stay on disk.
			boolean isDel = FileUtils.deleteFile(path);
			if( LogUtils.DEBUG ) {
				LogUtils.d(msg+"imageUrl为null，删除本地缓存： " + isDel);
			}
		}
	}
	/**
	 * IMMEDIATE priority. On success the wrapper replaces the current user when the returned id is
	 * non-empty and not "0". It also copies days remaining and monthly valid time into the cached
	 * config's MemberCenterCfg.
	 */
	public void myInfo( Class<MyInfoResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/space/myInfo", null, responseClazz, analysisCallBack("/space/myInfo",callback),getTag(callback,"/space/myInfo"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Same user refresh as myInfo. Afterwards, if Tools.isUserInfoTaskFinish reports true,
	 * UserInfoTaskFinishEvent(2) is posted.
	 */
	public void uploadMyInfo( UploadMyInfoRequest request , Class<UploadMyInfoResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/uploadMyInfo", request, responseClazz, analysisCallBack("/setting/uploadMyInfo", callback), getTag(callback, "/setting/uploadMyInfo"));
	}
	/**
	 * Wrapped with no dedicated branch; the new name only appears locally after a later myInfo or
	 * uploadMyInfo refresh replaces the current user.
	 */
	public void modifyName( ModifyNameRequest request , Class<ModifyNameResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/modifyName", request, responseClazz, analysisCallBack("/setting/modifyName", callback), getTag(callback, "/setting/modifyName"));
	}
	/**
	 * Wrapped; answers go to the callback after the common failure handling.
	 */
	public void getSeeMeList( GetSeeMeListRequest request , Class<GetSeeMeListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/space/getSeeMeList", request, responseClazz, analysisCallBack("/space/getSeeMeList", callback), getTag(callback, "/space/getSeeMeList"));
	}
	/**
	 * Multipart upload through mHttp.postFile; the returned handler goes into listTasks under
	 * getTag. request must be non-null, because getHttpRequestParams is read from it first. On
	 * success the wrapper posts UserInfoTaskFinishEvent(true, 1). Unlike other paths, the queue
	 * entry and task entry stay in place for later uploads from the same screen.
	 */
	public void uploadImg( UploadImgRequest request , Class<UploadImgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		HttpHandler task = mHttp.postFile("/photo/uploadImg", request.getHttpRequestParams(), responseClazz, analysisCallBack("/photo/uploadImg", callback));
		//关闭inputstream硬件资源
		if( null != request ) {
			// The file stream is closed as soon as postFile returns. A close failure is only
			// printed, and the task is still recorded.
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		// Keyed by callback class name and path: a second uploadImg from the same class replaces
		// the earlier handler in listTasks, so only the latest one can be cancelled through it.
		addTask(callback, "/photo/uploadImg", task);
	}
	/**
	 * Wrapped; no photo-specific handling on the answer.
	 */
	public void deleteImg( DeleteImgRequest request , Class<DeleteImgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/photo/deleteImg", request, responseClazz, analysisCallBack("/photo/deleteImg", callback), getTag(callback, "/photo/deleteImg"));
	}
	/**
	 * Wrapped; the head image change is only seen locally after a later user refresh.
	 */
	public void setHeadImg( SetHeadImgRequest request , Class<SetHeadImgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/photo/setHeadImg", request, responseClazz, analysisCallBack("/photo/setHeadImg", callback), getTag(callback, "/photo/setHeadImg"));
	}
	/**
	 * Unwrapped callback and null tag; the answer goes directly to the caller.
	 */
	public void checkVersion( Class<CheckVersionResponse> responseClazz ,NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/checkVersion", null, responseClazz, callback, null);
	}
	/**
	 * Unwrapped but tagged with getTag, so it can still be cancelled per screen through
	 * RequestManager.
	 */
	public void sayHiPopupData( Class<SayHiPopupDataResponse> responseClazz , NewHttpResponeCallBack callback){
		RequestManager.post("/recommend/sayHiPopupData", null, responseClazz, callback, getTag(callback, "/recommend/sayHiPopupData"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void getPkData( Class<GetPkDataResponse> responseClazz , NewHttpResponeCallBack callback){
		RequestManager.post("/recommend/getPkData", null, responseClazz, analysisCallBack("/recommend/getPkData",callback), getTag(callback, "/recommend/getPkData"));
	}
	/**
	 * IMMEDIATE and unwrapped: the registration questions reach the callback with no shared-state
	 * effects.
	 */
	public void getRegisterQA( GetRegisterQARequest request , Class<GetRegisterQAResponse> responseClazz , NewHttpResponeCallBack callback){
		RequestManager.post("/msg/getRegLoginQa", request, responseClazz, callback, getTag(callback, "/msg/getRegLoginQa"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Uses its own wrapper instead of analysisCallBack, so the path is never queued and the -99
	 * and 501 broadcasts do not fire. A success with isSucceed 1 adds the number of target uids to
	 * the stored hello count. An exception there, such as a null uid list, is swallowed and the
	 * callback still runs.
	 */
	public void batchSayHello( final BatchSayHelloRequest request , Class<BatchSayHelloResponse> responseClazz , final NewHttpResponeCallBack callback ){
		RequestManager.post("/msg/batchSayHello", request, responseClazz, new NewHttpResponeCallBack() {
			@Override
			public void onSuccess(String apiName, Object object) {
				if ( "/msg/batchSayHello".equals(apiName) ) {
					if ( object instanceof BatchSayHelloResponse ) {
						BatchSayHelloResponse response = (BatchSayHelloResponse) object ;	
						if ( response.getIsSucceed() == 1 ) {
							try{
								// Example: a batch of 8 uids raises ShowSayHelloDialogCount by 8
								// and stamps the current time.
								saveSayHelloCount(request.getListUid().size());
							}catch( Exception e ){
								
							}
						}
					}
				}
				// Runs for every success, whether or not the count was saved.
				if( null != callback ) {
					callback.onSuccess(apiName, object);
				}
			}
			@Override
			public void onResponeStart(String apiName) {
				if( null != callback ) {
					callback.onResponeStart(apiName);
				}
			}
			// Progress events are not relayed to the caller for this path.
			@Override
			public void onLoading(String apiName, long count, long current) { }
			@Override
			public void onFailure(String apiName, Throwable t, int errorNo,String strMsg) {
				if ( "/msg/batchSayHello".equals(apiName) ) {
					// The hello-specific codes become a broadcast and a null message before the
					// callback sees them.
					strMsg = RequestApiData.this.sayHelloFailure(errorNo, strMsg);
				}
				if( null != callback ) {
					callback.onFailure(apiName, t, errorNo, strMsg);
				}
			}
		},getTag(callback, "/msg/batchSayHello"));
	}
	/**
	 * IMMEDIATE priority, wrapped; no dedicated success branch.
	 */
	public void searchUser( SearchUserRequest request , Class<SearchUserResponse> responseClazz , NewHttpResponeCallBack callback) {
		RequestManager.post("/search/searchUser", request, responseClazz, analysisCallBack("/search/searchUser", callback), getTag(callback, "/search/searchUser"), Request.Priority.IMMEDIATE);
	}
	/**
	 * IMMEDIATE priority, wrapped.
	 */
	public void getNearbyUser( GetNearbyUserRequest request , Class<GetNearbyUserResponse> responseClazz , NewHttpResponeCallBack callback){
		RequestManager.post("/nearby/getNearbyUser", request, responseClazz, analysisCallBack("/nearby/getNearbyUser", callback), getTag(callback, "/nearby/getNearbyUser"), Request.Priority.IMMEDIATE);
	}
	/**
	 * IMMEDIATE priority, wrapped; the leave-message list passes through unchanged.
	 */
	public void getLeaveMsg( GetLeaveMsgRequest request , Class<GetLeaveMsgResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/nearby/getLeaveMsg", request, responseClazz, analysisCallBack("/nearby/getLeaveMsg", callback), getTag(callback, "/nearby/getLeaveMsg"),Request.Priority.IMMEDIATE);
	}
	/**
	 * Wrapped with default priority.
	 */
	public void praises( PraisesRequest request, Class<PraisesResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/nearby/praises", request, responseClazz, analysisCallBack("/nearby/praises", callback), getTag(callback, "/nearby/praises"));
	}
	/**
	 * Wrapped; sending has no local counter, unlike sayHello.
	 */
	public void sendLeaveMsg( SendLeaveMsgRequest request , Class<SendLeaveMsgResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/nearby/sendLeaveMsg", request, responseClazz, analysisCallBack("/nearby/sendLeaveMsg", callback), getTag(callback, "/nearby/sendLeaveMsg"));
	}
	/**
	 * Wrapped; comment lists pass through unchanged.
	 */
	public void getLMsgComment( GetLMsgCommentRequest request , Class<GetLMsgCommentResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/nearby/getLMsgComment", request, responseClazz, analysisCallBack("/nearby/getLMsgComment", callback), getTag(callback, "/nearby/getLMsgComment"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void replyLeaveMsg( ReplyLeaveMsgRequest request , Class<ReplyLeaveMsgResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/nearby/replyLeaveMsg", request, responseClazz, analysisCallBack("/nearby/replyLeaveMsg", callback), getTag(callback, "/nearby/replyLeaveMsg"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void replyComment( ReplyCommentRequest request , Class<ReplyCommentResponse> responseClazz , NewHttpResponeCallBack callback ){
		RequestManager.post("/nearby/replyComment", request, responseClazz, analysisCallBack("/nearby/replyComment", callback), getTag(callback, "/nearby/replyComment"));
	}
	/**
	 * No callback and no tag: the answer is neither processed nor reported back.
	 */
	public void uploadLocation( UploadLocationRequest request , Class<UploadLocationResponse> responseClazz ){
		RequestManager.post("/sys/uploadLocation", request, responseClazz, null, null);
	}
	/**
	 * On isSucceed 1 the wrapper replaces the stored token and session id with the ones in the
	 * response, before the callback runs.
	 */
	public void modifyPwd( ModifyPwdRequest request , Class<ModifyPwdResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/modifyPwd", request, responseClazz, analysisCallBack("/setting/modifyPwd", callback), getTag(callback, "/setting/modifyPwd"));
	}
	/**
	 * Wrapped; verification results are not stored locally here.
	 */
	public void verifyIdentity( VerifyIdentityRequest request , Class<VerifyIdentityResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/verifyIdentity", request, responseClazz, analysisCallBack("/setting/verifyIdentity", callback), getTag(callback, "/setting/verifyIdentity"));
	}
	/**
	 * Same upload pattern as uploadImg: postFile, immediate stream close, then the handler is
	 * tracked under getTag. Unlike uploadImg, the queue and task entries are removed when the
	 * answer arrives.
	 */
	public void verifyServiceman( VerifyServicemanRequest request , Class<VerifyServicemanResponse>  responseClazz , NewHttpResponeCallBack callback ) {
		HttpHandler task = mHttp.postFile("/setting/verifyServiceman", request.getParams(), responseClazz, analysisCallBack("/setting/verifyServiceman", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/setting/verifyServiceman", task);
	}
	/**
	 * Wrapped; the returned code data is only passed on.
	 */
	public void getVerifyCode( GetVerifyCodeRequest request , Class<GetVerifyCodeResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/getVerifyCode", request, responseClazz, analysisCallBack("/setting/getVerifyCode", callback), getTag(callback, "/setting/getVerifyCode"));
	}
	/**
	 * Unwrapped: no queue entry and no common failure broadcasts.
	 */
	public void findBindNum( FindBindNumRequest request , Class<FindBindNumResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/findBindNum", request, responseClazz, callback, getTag(callback, "/setting/findBindNum"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void verifyPhone( VerifyPhoneRequest request , Class<VerifyPhoneResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/verifyPhone", request, responseClazz, analysisCallBack("/setting/verifyPhone", callback), getTag(callback, "/setting/verifyPhone"));
	}
	/**
	 * Puts the original request on the response, so the caller receives the request it sent
	 * together with the answer. Its own wrapper bypasses analysisCallBack. A success reaches the
	 * caller only when callback is set and the object is a SetDisturbStateResponse; other objects
	 * are dropped.
	 */
	public void setDisturbState( final SetDisturbStateRequest request , Class<SetDisturbStateResponse> responseClazz , final NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/setDisturbState", request, responseClazz, new NewHttpResponeCallBack() {
			@Override
			public void onSuccess(String apiName, Object object) {
				// Both checks are needed: setRequest is called only on the expected type, and
				// there is no shared slot to fall back to.
				if(null != callback && object instanceof SetDisturbStateResponse) {
					((SetDisturbStateResponse) object).setRequest(request) ;
					callback.onSuccess(apiName, object);
				}
			}
			@Override
			public void onResponeStart(String apiName) {
				if( null != callback ) {
					callback.onResponeStart(apiName);
				}
			}
			@Override
			public void onLoading(String apiName, long count, long current) {
				if( null != callback ) {
					callback.onLoading(apiName, count, current);
				}
			}
			@Override
			public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
				if( null != callback ) {
					callback.onFailure(apiName, t, errorNo, strMsg);
				}
			}
		}, getTag(callback, "/setting/setDisturbState"));
	}
	/**
	 * Unwrapped; push settings are not mirrored into preferences here.
	 */
	public void pushSet( PushSetRequest request , Class<PushSetResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/pushSet", request, responseClazz, callback, getTag(callback, "/setting/pushSet"));
	}
	/**
	 * A non-zero sayHelloStyle in the answer is broadcast as SHOW_SAYHELLO_STYLE before the
	 * callback runs.
	 */
	public void setSayHello( SetSayHelloRequest request , Class<SetSayHelloResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/setSayHello", request, responseClazz, analysisCallBack("/setting/setSayHello", callback), getTag(callback, "/setting/setSayHello"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void modifyServiceCondition( ModifyServiceConditionRequest request , Class<ModifyServiceConditionResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/modifyServiceCondition", request, responseClazz, analysisCallBack("/setting/modifyServiceCondition", callback), getTag(callback, "/setting/modifyServiceCondition"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void modifyDatingText( ModifyDatingTextRequest request , Class<ModifyDatingTextResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/modifyDatingText", request, responseClazz, analysisCallBack("/setting/modifyDatingText", callback), getTag(callback, "/setting/modifyDatingText"));
	}
	/**
	 * Wrapped; sends no body.
	 */
	public void unsubscribeService( Class<UnsubscribeServiceResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/unsubscribeService", null, responseClazz, analysisCallBack("/setting/unsubscribeService", callback), getTag(callback, "/setting/unsubscribeService"));
	}
	/**
	 * Upload pattern: postFile with the request's params, stream closed right after, handler
	 * tracked until the answer removes it.
	 */
	public void setReply( SetReplyRequest request , Class<SetReplyResponse> responseClazz , NewHttpResponeCallBack callback ) {
		HttpHandler task = mHttp.postFile("/setting/setReply", request.getParams(), responseClazz, analysisCallBack("/setting/setReply", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/setting/setReply", task);
	}
	/**
	 * Wrapped with default priority.
	 */
	public void getMsgNotice( GetMsgNoticeRequest request, Class<GetMsgNoticeResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getMsgNotice", request, responseClazz, analysisCallBack("/msg/getMsgNotice", callback), getTag(callback, "/msg/getMsgNotice"));
	}
	/**
	 * IMMEDIATE priority, wrapped.
	 */
	public void getRecentContact( GetRecentContactRequest request , Class<GetRecentContactResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getRecentContact", request, responseClazz, analysisCallBack("/msg/getRecentContact", callback), getTag(callback, "/msg/getRecentContact"), Request.Priority.IMMEDIATE);
	}
	/**
	 * IMMEDIATE priority, wrapped.
	 */
	public void getMsgQA( GetMsgQARequest request, Class<GetMsgQAResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getMsgQA", request, responseClazz, analysisCallBack("/msg/getMsgQA", callback), getTag(callback, "/msg/getMsgQA"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void sendMsgAnswer( SendMsgAnswerRequest request , Class<SendMsgAnswerResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/sendMsgAnswer", request, responseClazz, analysisCallBack("/msg/sendMsgAnswer", callback), getTag(callback, "/msg/sendMsgAnswer"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getMsgCommon( Class<GetMsgCommonResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getMsgCommon", null, responseClazz, analysisCallBack("/msg/getMsgCommon", callback), getTag(callback, "/msg/getMsgCommon"));
	}
	/**
	 * Posts to "/msg/newUserRelationship", not the "/msg/userRelationship" used by
	 * userRelationship. The callback is unwrapped and the priority is IMMEDIATE.
	 */
	public void checkUserRelationship( CheckUserRelationshipRequest request , Class<CheckUserRelationshipResponse> responseClazz ,NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/newUserRelationship", request, responseClazz, callback, getTag(callback, "/msg/newUserRelationship"), Request.Priority.IMMEDIATE);
	}
	/**
	 * IMMEDIATE and unwrapped, so message box pages skip the queue and the common failure
	 * broadcasts.
	 */
	public void getMsgBoxList( GetMsgBoxListRequest request , Class<GetMsgBoxListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getMsgBoxList", request, responseClazz, callback, getTag(callback,"/msg/getMsgBoxList"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Reuses the message box request and response classes for a different path, also unwrapped.
	 */
	public void getSignList( GetMsgBoxListRequest request , Class<GetMsgBoxListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/searchSignUser", request, responseClazz, callback, getTag(callback, "/msg/searchSignUser"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Same response class as getMsgBoxList; IMMEDIATE and unwrapped.
	 */
	public void getSearchSignList( SearchSignMsgBoxListRequest request , Class<GetMsgBoxListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/searchBoxListLikeNickname", request, responseClazz, callback, getTag(callback, "/msg/searchBoxListLikeNickname"), Request.Priority.IMMEDIATE);
	}
	/**
	 * IMMEDIATE and unwrapped; message lists go straight to the caller.
	 */
	public void getMsgList( GetMsgListRequest request , Class<GetMsgListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getMsgList", request, responseClazz, callback, getTag(callback, "/msg/getMsgList"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Any report URL in the SendMsgResponse is stored and, when non-empty, broadcast before the
	 * callback runs.
	 */
	public void sendMsg( SendMsgRequest request , Class<SendMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/sendMsg", request, responseClazz, analysisCallBack("/msg/sendMsg", callback), getTag(callback, "/msg/sendMsg"));
	}
	/**
	 * Upload pattern through postFile. The answer's report URL is applied like sendMsg's, and the
	 * task entry is removed once answered.
	 */
	public void sendVoiceMsg( SendVoiceMsgRequest request , Class<SendVoiceMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		HttpHandler task = mHttp.postFile("/msg/sendVoiceMsg", request.getParams(), responseClazz, analysisCallBack("/msg/sendVoiceMsg", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/msg/sendVoiceMsg", task);
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void delNotice( DelNoticeRequest request , Class<DelNoticeResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/delNotice", request, responseClazz, analysisCallBack("/msg/delNotice", callback), getTag(callback, "/msg/delNotice"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void replyCall( ReplyCallRequest request , Class<ReplyCallResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/replyCall", request, responseClazz, analysisCallBack("/msg/replyCall", callback), getTag(callback, "/msg/replyCall"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void receiveService( Class<ReceiveServiceResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/receiveService", null, responseClazz, analysisCallBack("/setting/receiveService", callback), getTag(callback, "/setting/receiveService"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void matchmakerQa( MatchmakerQaRequest request , Class<MatchmakerQaResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/matchmakerQa", request, responseClazz, analysisCallBack("/setting/matchmakerQa", callback), getTag(callback, "/setting/matchmakerQa"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void obtainMsgHelper( Class<ObtainMsgHelperResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/obtainMsgHelper", null, responseClazz, analysisCallBack("/setting/obtainMsgHelper", callback), getTag(callback, "/setting/obtainMsgHelper"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getExitRecommend( Class<GetExitRecommendResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/recommend/getExitRecommend", null, responseClazz, analysisCallBack("/recommend/getExitRecommend", callback), getTag(callback, "/recommend/getExitRecommend"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getMsgRecUser( Class<GetMsgRecUserResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/recommend/getMsgRecUser", null, responseClazz, analysisCallBack("/recommend/getMsgRecUser", callback), getTag(callback, "/recommend/getMsgRecUser"));
	}
	/**
	 * IMMEDIATE priority, wrapped.
	 */
	public void getFollowList( GetFollowListRequest request , Class<GetFollowListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/space/getFollowList", request, responseClazz, analysisCallBack("/space/getFollowList", callback), getTag(callback, "/space/getFollowList"), Request.Priority.IMMEDIATE);
	}
	/**
	 * No response class, callback or tag.
	 */
	public void uploadToken( UploadTokenRequest request ) {
		RequestManager.post("/sys/uploadToken", request, null, null, null);
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void sendRegQaAnswer( SendRegQaAnswerRequest request , Class<SendRegQaAnswerResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/recommend/sendRegQaAnswer", request, responseClazz, analysisCallBack("/recommend/sendRegQaAnswer", callback), getTag(callback, "/recommend/sendRegQaAnswer"));
	}
	/**
	 * Unwrapped, unlike dragBlackList, so a 501 failure here raises no AUTH_FAILED broadcast.
	 */
	public void cancelBlackList( CancelBlackListRequest request , Class<CancelBlackListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/space/cancelBlackList", request, responseClazz, callback, getTag(callback, "/space/cancelBlackList"));
	}
	public void recordMsgRead( RecordMsgReadRequest request , Class<RecordMsgReadResponse> responseClazz , NewHttpResponeCallBack callback ) {
		
	}
	/**
	 * Unwrapped, IMMEDIATE and untagged: the caller's callback gets the PushMsg directly.
	 */
	public void getPushMsg( GetPushMsgRequest request , Class<PushMsg> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getPushMsg", request, responseClazz, callback, null, Request.Priority.IMMEDIATE);
	}
	/**
	 * Unwrapped and untagged.
	 */
	public void filterUnread( FilterUnreadRequest request , Class<FilterUnreadResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/filterUnread", request, responseClazz, callback, null);
	}
	/**
	 * Unwrapped and untagged.
	 */
	public void checkPosition( CheckPositionRequest request , Class<CheckPositionResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/checkPosition", request, responseClazz, callback, null);
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getNearbyMsgwall( Class<GetNearbyMsgwallResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/nearby/getNearbyMsgwall", null, responseClazz, analysisCallBack("/nearby/getNearbyMsgwall", callback), getTag(callback, "/nearby/getNearbyMsgwall"));
	}
	/**
	 * Sends no body and uses a null tag. On success it takes the same session-storing branch as
	 * login, including the LoginResponse field copies and the delayed report URL.
	 */
	public void bgLogin( Class<LoginResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/user/bgLogin", null, responseClazz, analysisCallBack("/user/bgLogin", callback), null, Request.Priority.IMMEDIATE);
	}
	/**
	 * Unwrapped and untagged; loop messages skip the queue.
	 */
	public void getLoopMsg( GetLoopMsgRequest request , Class<GetLoopMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getLoopMsg", request, responseClazz, callback, null);
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void cancelQQ( Class<CancelQQResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/cancelQQ", null, responseClazz, analysisCallBack("/setting/cancelQQ", callback), getTag(callback, "/setting/cancelQQ"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void setQA( SetQARequest request , Class<SetQAResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/setQA", request, responseClazz, analysisCallBack("/setting/setQA", callback), getTag(callback, "/setting/setQA"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getQaTemplate( Class<GetQaTemplateResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/getQaTemplate", null, responseClazz, analysisCallBack("/setting/getQaTemplate", callback), getTag(callback, "/setting/getQaTemplate"));
	}
	/**
	 * Upload pattern through postFile; the handler stays tracked until the answer arrives.
	 */
	public void uploadVoice( UploadVoiceRequest request , Class<UploadVoiceResponse> responseClazz , NewHttpResponeCallBack callback ) {
		HttpHandler task = mHttp.postFile("/setting/uploadVoice", request.getParams(), responseClazz, analysisCallBack("/setting/uploadVoice", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/setting/uploadVoice", task);
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void batchSetRead( BatchSetReadRequest request , Class<BatchSetReadResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/batchSetRead", request, responseClazz, analysisCallBack("/msg/batchSetRead", callback), getTag(callback, "/msg/batchSetRead"));
	}
	/**
	 * Sends a GET through mHttp with the request's params and a ".html" argument, outside
	 * RequestManager and without a response class. request must be non-null.
	 */
	public void recordPayMale( RecordPayMaleRequest request , NewHttpResponeCallBack callback) {
		mHttp.get("/resources/record/recordPayMale", null, request.getParams(), ".html");
	}
	/**
	 * On success a ThirdLoginResponse with isInitReg 1 is treated as a new account: isQaSwitch and
	 * the list name are read, but isRegist stays false, unlike register. Any other isInitReg
	 * copies the login-style display flags instead.
	 */
	public void thirdLogin( ThirdLoginRequest request , Class<ThirdLoginResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/user/thirdLogin", request, responseClazz, analysisCallBack("/user/thirdLogin", callback), getTag(callback, "/user/thirdLogin"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Same GET pattern as recordPayMale, with its own path; request must be non-null.
	 */
	public void recordXGRegister(RecordXGRegisterRequest request ,NewHttpResponeCallBack callback ) {
		mHttp.get("/resources/record/recordXGRegister", null, request.getParams(), ".html");
	}
	/**
	 * Mirrors batchSayHello for the UGC path, with its own wrapper. The stored count rises only
	 * when the answer object is a BatchSayHelloResponse with isSucceed 1; the callback is called
	 * either way.
	 */
	public void batchSayHellos( final UGCBatchSayHelloRequest request , Class<UGCBatchSayHelloResponse> responseClazz , final NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugc/batchSayHellos", request, responseClazz, new NewHttpResponeCallBack() {
			@Override
			public void onSuccess(String apiName, Object object) {
				if ( "/ugc/batchSayHellos".equals(apiName) ) {
					// Type check on BatchSayHelloResponse: any other answer type skips the count
					// and only reaches the callback.
					if ( object instanceof BatchSayHelloResponse ) {
						BatchSayHelloResponse response = (BatchSayHelloResponse) object ;	
						if ( response.getIsSucceed() == 1 ) {
							try{
								saveSayHelloCount(request.getListUid().size());
							}catch( Exception e ){
								
							}
						}
					}
				}
				if( null != callback ) {
					callback.onSuccess(apiName, object);
				}
			}
			@Override
			public void onResponeStart(String apiName) {
				if( null != callback ) {
					callback.onResponeStart(apiName);
				}
			}
			@Override
			public void onLoading(String apiName, long count, long current) { }
			@Override
			public void onFailure(String apiName, Throwable t, int errorNo,String strMsg) {
				if ( "/ugc/batchSayHellos".equals(apiName) ) {
					strMsg = RequestApiData.this.sayHelloFailure(errorNo, strMsg);
				}
				if( null != callback ) {
					callback.onFailure(apiName, t, errorNo, strMsg);
				}
			}
		}, getTag(callback, "/ugc/batchSayHellos"));
	}
	/**
	 * Wrapped; posts to the tweetListNew path.
	 */
	public void getTweetList( GetTweetListRequest request , Class<GetTweetListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcTweet2/tweetListNew", request, responseClazz, analysisCallBack("/ugcTweet2/tweetListNew", callback), getTag(callback, "/ugcTweet2/tweetListNew"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void topicList( TopicListRequest request , Class<GetTopicListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugc2/topicList", request, responseClazz, analysisCallBack("/ugc2/topicList", callback), getTag(callback, "/ugc2/topicList"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void tagList( Class<GetTagListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugc2/tagList", null, responseClazz, analysisCallBack("/ugc2/tagList", callback), getTag(callback, "/ugc2/tagList"));
	}
	/**
	 * Upload pattern through postFile. Unlike "/photo/uploadImg", this path's queue and task
	 * entries are removed once answered.
	 */
	public void uploadTweetImg( UploadTweetImgRequest request , Class<UploadTweetImgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		HttpHandler task = mHttp.postFile("/ugcTweet2/uploadImg", request.getHttpRequestParams(), responseClazz, analysisCallBack("/ugcTweet2/uploadImg", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/ugcTweet2/uploadImg", task);
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void sendTweet( SendTweetRequest request , Class<SendTweetResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcTweet2/send", request, responseClazz, analysisCallBack("/ugcTweet2/send", callback), getTag(callback, "/ugcTweet2/send"));
	}
	/**
	 * Wrapped; the detail passes through unchanged.
	 */
	public void tweet( GetTweetDetailRequest request , Class<GetTweetDetailResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcTweet2/tweet", request, responseClazz, analysisCallBack("/ugcTweet2/tweet", callback), getTag(callback, "/ugcTweet2/tweet"));
	}
	/**
	 * Wrapped; praising a tweet does not touch the praise quota that setPraise uses.
	 */
	public void praiseTweet( PraiseTweetRequest request , Class<PraiseTweetResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcTweet2/praise", request, responseClazz, analysisCallBack("/ugcTweet2/praise", callback), getTag(callback, "/ugcTweet2/praise"));
	}
	/**
	 * Wrapped; a separate delTweet2 posts to a different delete path.
	 */
	public void delTweet( DelTweetRequest request , Class<DelTweetResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcTweet2/delete", request, responseClazz, analysisCallBack("/ugcTweet2/delete", callback), getTag(callback, "/ugcTweet2/delete"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void commentTweet( CommentTweetRequest request , Class<CommentTweetResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugc2/comment", request, responseClazz, analysisCallBack("/ugc2/comment", callback), getTag(callback, "/ugc2/comment"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void getNewCommentMsg( GetNewCommentMsgRequest request , Class<GetNewCommentMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcComment/getNewCommentMsg", request, responseClazz, analysisCallBack("/ugcComment/getNewCommentMsg", callback), getTag(callback, "/ugcComment/getNewCommentMsg"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getMyTweet( Class<GetMyTweetResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcMe/getMyTweet", null, responseClazz, analysisCallBack("/ugcMe/getMyTweet", callback), getTag(callback, "/ugcMe/getMyTweet"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void getMyTweetList( GetMyTweetListRequest request , Class<GetMyTweetListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcMe/getMyTweetList", request, responseClazz, analysisCallBack("/ugcMe/getMyTweetList", callback), getTag(callback, "/ugcMe/getMyTweetList"));
	}
	/**
	 * Wrapped; a different path from getMyTweetList.
	 */
	public void myTweetList( MyTweetListRequest request , Class<MyTweetListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugc2/myTweetList", request, responseClazz, analysisCallBack("/ugc2/myTweetList", callback), getTag(callback, "/ugc2/myTweetList"));
	}
	/**
	 * IMMEDIATE priority, wrapped.
	 */
	public void getQAList( GetQAListRequest request , Class<GetQAListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcQa/getQAList", request, responseClazz, analysisCallBack("/ugcQa/getQAList", callback), getTag(callback, "/ugcQa/getQAList"),Request.Priority.IMMEDIATE);
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void sendQaAnswer( SendQaAnswerRequest request, Class<SendQaAnswerResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcQa/sendQaAnswer", request, responseClazz, analysisCallBack("/ugcQa/sendQaAnswer", callback), getTag(callback, "/ugcQa/sendQaAnswer"));
	}
	/**
	 * Wrapped; does not change the local praise quota.
	 */
	public void updatePraiseNum( UpdatePraiseNumRequest request, Class<UpdatePraiseNumResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcTweet2/updatePraiseNum", request, responseClazz, analysisCallBack("/ugcTweet2/updatePraiseNum", callback), getTag(callback, "/ugcTweet2/updatePraiseNum"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void continueAnswer( Class<ContinueAnswerResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcQa/continueAnswer", null, responseClazz, analysisCallBack("/ugcQa/continueAnswer", callback), getTag(callback, "/ugcQa/continueAnswer"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void sendUnlockMsg( SendUnlockMsgRequest request , Class<SendUnlockMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcMsg/sendUnlockMsg", request, responseClazz, analysisCallBack("/ugcMsg/sendUnlockMsg", callback), getTag(callback, "/ugcMsg/sendUnlockMsg"));
	}
	/**
	 * Wrapped; posts to the releaseTweetListNew path.
	 */
	public void releaseTweetList( ReleaseTweetListRequest request , Class<ReleaseTweetListResponse> responseClazz , NewHttpResponeCallBack callback) {
		RequestManager.post("/ugcTweet2/releaseTweetListNew", request, responseClazz, analysisCallBack("/ugcTweet2/releaseTweetListNew", callback), getTag(callback, "/ugcTweet2/releaseTweetListNew"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void commentTweetList( CommentTweetListRequest request , Class<CommentTweetListResponse> responseClazz , NewHttpResponeCallBack callback) {
		RequestManager.post("/ugcTweet2/commentTweetList", request, responseClazz, analysisCallBack("/ugcTweet2/commentTweetList", callback), getTag(callback, "/ugcTweet2/commentTweetList"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void getMyQAList( GetMyQAListRequest request , Class<GetMyQAListResponse> responseClazz , NewHttpResponeCallBack callback) {
		RequestManager.post("/ugcQa/getMyQAList", request, responseClazz, analysisCallBack("/ugcQa/getMyQAList", callback), getTag(callback, "/ugcQa/getMyQAList"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void userData( UserDataRequest request , Class<UserDataResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugc2/userData", request, responseClazz, analysisCallBack("/ugc2/userData", callback), getTag(callback, "/ugc2/userData"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void qaDetail( QaDetailRequest request , Class<QaDetailResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcQa/qaDetail", request, responseClazz, analysisCallBack("/ugcQa/qaDetail", callback), getTag(callback, "/ugcQa/qaDetail"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void updateQaMsgBox( UpdateQaMsgBoxRequest request , Class<UpdateQaMsgBoxResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/updateQaMsgBox", request, responseClazz, analysisCallBack("/msg/updateQaMsgBox", callback), getTag(callback, "/msg/updateQaMsgBox"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void getMatchQaList( GetMatchQaListRequest request , Class<GetMatchQaListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcQa/getMatchQaList", request, responseClazz, analysisCallBack("/ugcQa/getMatchQaList", callback), getTag(callback, "/ugcQa/getMatchQaList"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void getUnMatchQaList( GetUnMatchQaListRequest request , Class<GetUnMatchQaListResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcQa/getUnMatchQaList", request, responseClazz, analysisCallBack("/ugcQa/getUnMatchQaList", callback), getTag(callback, "/ugcQa/getUnMatchQaList"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getMyTag( Class<GetMyTagResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcMe/getMyTag", null, responseClazz, analysisCallBack("/ugcMe/getMyTag", callback), getTag(callback, "/ugcMe/getMyTag"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void uploadLabel( UploadLabelRequest request , Class<UploadLabelResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcMe/uploadLabel", request, responseClazz, analysisCallBack("/ugcMe/uploadLabel", callback), getTag(callback, "/ugcMe/uploadLabel"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void tweetMsgList( TweetMsgListRequest request , Class<TweetMsgListResponse> responseClazz,NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcTweet2/tweetMsgList", request, responseClazz, analysisCallBack("/ugcTweet2/tweetMsgList", callback), getTag(callback, "/ugcTweet2/tweetMsgList"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void getTweetComment( GetTweetCommentRequest request , Class<GetTweetCommentResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcTweet2/getTweetComment", request, responseClazz, analysisCallBack("/ugcTweet2/getTweetComment", callback), getTag(callback, "/ugcTweet2/getTweetComment"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void replyAllMsg( ReplyAllMsgRequest request , Class<ReplyAllMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcMsg/replyAllMsg", request, responseClazz, analysisCallBack("/ugcMsg/replyAllMsg", callback), getTag(callback, "/ugcMsg/replyAllMsg"));
	}
	/**
	 * Upload pattern through postFile; the handler is tracked under getTag until answered.
	 */
	public void voiceReplyAllMsg( VoiceReplyAllMsgRequest request , Class<VoiceReplyAllMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		HttpHandler task = mHttp.postFile("/ugcMsg/voiceReplyAllMsg", request.getParams(), responseClazz, analysisCallBack("/ugcMsg/voiceReplyAllMsg", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/ugcMsg/voiceReplyAllMsg", task);
	}
	/**
	 * IMMEDIATE, wrapped, and reuses GetRecentContactResponse as its response class.
	 */
	public void getFriendMsg( GetFriendMsgRequest request , Class<GetRecentContactResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getFriendMsg", request, responseClazz, analysisCallBack("/msg/getFriendMsg", callback), getTag(callback, "/msg/getFriendMsg"), Request.Priority.IMMEDIATE);
	}
	/**
	 * Unwrapped and untagged.
	 */
	public void blackBox( BlackBoxRequest request , Class<BlackBoxResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/sys/blackBox", request, responseClazz, callback, null);
	}
	/**
	 * Uses the post overload that takes ConfigConstants.getHuluemt() as an extra leading argument.
	 * The answer still passes through analysisCallBack.
	 */
	public void initApp( Class<InitAppResponse> responseClazz , NewHttpResponeCallBack callBack ) {
		String apiName = "/sys/initApp";
		RequestManager.post(ConfigConstants.getHuluemt(), apiName, null, responseClazz, analysisCallBack(apiName, callBack), getTag(callBack,apiName));
	}
	//手机注册
	public void mobileReg(MobileRegRequest regRequest,
			Class<RegisterResponse> responseClass, NewHttpResponeCallBack callBack) {
		// Listed in the wrapper's session branch. The user and session are stored only if the
		// answer is a RegisterResponse, which also marks it as a registration.
		String apiNmae = "/user/mobileReg";
		RequestManager.post(apiNmae, regRequest, responseClass,
				analysisCallBack(apiNmae, callBack),  getTag(callBack,apiNmae));
	}
	/**
	 * IMMEDIATE priority, wrapped.
	 */
	public void deleteMsg( DeleteMsgRequest request , Class<DeleteMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/deleteMsg", request, responseClazz, analysisCallBack("/msg/deleteMsg", callback), getTag(callback, "/msg/deleteMsg"), Request.Priority.IMMEDIATE);
	}
	//签到排名
	public void checkInRankings( Class<CheckInRankingsResponse> responseClass, NewHttpResponeCallBack callBack) {
		// Wrapped; no body is sent.
		RequestManager.post("/ugcMe/checkInRankings", null, responseClass,
				analysisCallBack("/ugcMe/checkInRankings", callBack),  getTag(callBack,"/ugcMe/checkInRankings"));
	}
	//签到列表
	public void checkInList( CheckInListRequest checkInListRequest, Class<CheckInListResponse> responseClass, NewHttpResponeCallBack callBack) {
		// Wrapped with no dedicated branch.
		RequestManager.post("/ugcMe/checkInList", checkInListRequest, responseClass,
				analysisCallBack("/ugcMe/checkInList", callBack),  getTag(callBack,"/ugcMe/checkInList"));
	}
	
	//签到
	public void checkIn( Class<CheckInResponse> responseClass, NewHttpResponeCallBack callBack) {
		// Wrapped; no body is sent.
		RequestManager.post("/ugcMe/checkIn", null, responseClass,
				analysisCallBack("/ugcMe/checkIn", callBack),  getTag(callBack,"/ugcMe/checkIn"));
	}
	
	//签到提醒
	public void checkInHint( CheckInHintRequest checkInHintRequest, Class<CheckInHintResponse> responseClass, NewHttpResponeCallBack callBack) {
		// Wrapped with no dedicated branch.
		RequestManager.post("/ugcMe/checkInHint", checkInHintRequest, responseClass,
				analysisCallBack("/ugcMe/checkInHint", callBack),  getTag(callBack,"/ugcMe/checkInHint"));
	}
	//等级排行榜
	public void rankingsList( RankingsListRequest rankingsListRequest, Class<RankingsListResponse> responseClass, NewHttpResponeCallBack callBack) {
		// Wrapped with no dedicated branch.
		RequestManager.post("/ugcMe/rankingsList", rankingsListRequest, responseClass,
				analysisCallBack("/ugcMe/rankingsList", callBack),  getTag(callBack,"/ugcMe/rankingsList"));
	}
	
	/**
	 * Posts to "/ugcTweet2/delTweet", not the "/ugcTweet2/delete" path delTweet uses.
	 */
	public void delTweet2( DelTeweetRequest request , Class<DelTeweetResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/ugcTweet2/delTweet", request, responseClazz, analysisCallBack("/ugcTweet2/delTweet", callback), getTag(callback, "/ugcTweet2/delTweet"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void videoUsers( Class<VideoUsersResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/recommend/videoUsers", null, responseClazz, analysisCallBack("/recommend/videoUsers", callback), getTag(callback, "/recommend/videoUsers"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void voiceUsers( Class<VoiceUsersResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/recommend/voiceUsers", null, responseClazz, analysisCallBack("/recommend/voiceUsers", callback), getTag(callback, "/recommend/voiceUsers"));
	}
	/**
	 * An answer with isNewMsg 0 triggers a SHOW_GIFY_STYLE broadcast before the callback runs.
	 */
	public void checkNewMsg( CheckNewMsgRequest request , Class<CheckNewMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/recommend/checkNewMsg", request, responseClazz, analysisCallBack("/recommend/checkNewMsg", callback), getTag(callback, "/recommend/checkNewMsg"));
	}
	/**
	 * The answer's report URL is stored and, when non-empty, broadcast before the callback runs.
	 */
	public void checkReport( CheckReportRequest request , Class<CheckReportResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/recommend/checkReport", request, responseClazz, analysisCallBack("/recommend/checkReport", callback), getTag(callback, "/recommend/checkReport"));
	}
	/**
	 * Upload pattern with two streams: the video stream is closed first, then the image stream,
	 * right after postFile returns.
	 */
	public void uploadRecordVideo( UploadRecordvideoRequest request , Class<UploadRecordvideoResponse> responseClazz , NewHttpResponeCallBack callback ) {
		HttpHandler task = mHttp.postFile("/setting/uploadRecordvideo", request.getParams(), responseClazz, analysisCallBack("/setting/uploadRecordvideo", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getmIfile();
				if( null != inputStream ) {
					inputStream.close();
				}
				InputStream imageFile = request.getmImageFile();
				if( null != imageFile ){
					imageFile.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/setting/uploadRecordvideo", task);
	}
	/**
	 * Unwrapped and untagged.
	 */
	public void initPayEgis( InitPayEgisRequest request , Class<InitPayEgisResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/sys/initPayEgis", request, responseClazz, callback, null);
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getHelperQuestion( Class<GetHelperQuestionResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/getHelperQuestion", null, responseClazz, analysisCallBack("/setting/getHelperQuestion", callback), getTag(callback, "/setting/getHelperQuestion"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void setHelperQuestion( SetHelperQuestionRequest request , Class<SetHelperQuestionResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/setHelperQuestion", request, responseClazz, analysisCallBack("/setting/setHelperQuestion", callback), getTag(callback, "/setting/setHelperQuestion"));
	}
	/**
	 * Unwrapped and untagged; online checks skip the queue.
	 */
	public void checkOnline( CheckOnlineRequest request, Class<CheckOnlineResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/checkOnline", request, responseClazz, callback, null);
	}
	/**
	 * On success the wrapper clears YYApplication's message box list cache before the callback.
	 */
	public void searchYF( SearchYFRequest request , Class<SearchYFResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/search/searchYF", request, responseClazz, analysisCallBack("/search/searchYF", callback), getTag(callback, "/search/searchYF"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void toTalk( ToTalkRequest request , Class<ToTalkResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/toTalk", request, responseClazz, analysisCallBack("/msg/toTalk", callback), getTag(callback, "/msg/toTalk"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void userSpaceQA( UserSpaceQARequest request , Class<UserSpaceQAResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/userSpaceQA", request, responseClazz, analysisCallBack("/msg/userSpaceQA", callback), getTag(callback, "/msg/userSpaceQA"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void sendUserAnswer( SendUserAnswerRequest request , Class<SendUserAnswerResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/sendUserAnswer", request, responseClazz, analysisCallBack("/msg/sendUserAnswer", callback), getTag(callback, "/msg/sendUserAnswer"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getPromotions( Class<PromotionsResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getPromotions", null, responseClazz, analysisCallBack("/msg/getPromotions", callback), getTag(callback, "/msg/getPromotions"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void advertDetails( AdvertDetailsRequest request , Class<AdvertDetailsResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/advertDetails", request, responseClazz, analysisCallBack("/msg/advertDetails", callback), getTag(callback, "/msg/advertDetails"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void uploadSMDevice( UploadSMDeviceRequest request , Class<UploadSMDeviceResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/sys/uploadSMDevice", request, responseClazz, analysisCallBack("/sys/uploadSMDevice", callback), getTag(callback, "/sys/uploadSMDevice"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void machineScores( MachineScoresRequest request , Class<MachineScoresResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/sys/machineScores", request, responseClazz, analysisCallBack("/sys/machineScores", callback), getTag(callback, "/sys/machineScores"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void uploadDeviceId( UploadDeviceIdRequest request , Class<UploadDeviceIdResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/sys/uploadDeviceId", request, responseClazz, analysisCallBack("/sys/uploadDeviceId", callback), getTag(callback, "/sys/uploadDeviceId"));
		// Set right after posting, whatever the answer turns out to be.
		YYPreferences.getInstance().putBoolean("uploadDid", true);
	}
	/**
	 * No response class, callback or tag.
	 */
	public void analysisLog(AnalysisLogRequest request){
		RequestManager.post("/sys/analysisLog", request, null, null , null);
	}
	/**
	 * Upload pattern. A success with isSucceed 1 makes the wrapper call
	 * YYApplication.startLoopRun.
	 */
	public void sendQuestion( SendQuestionRequest request , Class<SendQuestionResponse> responseClazz , NewHttpResponeCallBack callback ) {
		HttpHandler task = mHttp.postFile("/msg/sendQuestion", request.getParams(), responseClazz, analysisCallBack("/msg/sendQuestion", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/msg/sendQuestion", task);
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void delMaleUser( DelMaleUserRequest request ,  Class<DelMaleUserResponse> responseClazz ,  NewHttpResponeCallBack callback) {
		RequestManager.post("/msg/delMaleUser", request, responseClazz, analysisCallBack("/msg/delMaleUser", callback), getTag(callback, "/msg/delMaleUser"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void perfectObject( PerfectObjectRequest request , Class<PerfectObjectResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/perfectObject", request, responseClazz, analysisCallBack("/msg/perfectObject", callback), getTag(callback, "/msg/perfectObject"));
	}
	/**
	 * Answered like login: a LoginResponse stores the user, token and session and copies the login
	 * flags.
	 */
	public void findPassword( FindPasswordRequest request , Class<LoginResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/user/findPassword", request, responseClazz, analysisCallBack("/user/findPassword",callback), getTag(callback,"/user/findPassword"));
	}
	/**
	 * Posts without waiting for an answer.
	 */
	public void exitPerfect() {
		RequestManager.post("/msg/exitPerfect", null, null, null , null);
		//退出完善，清楚list对象
		YYApplication.getInstance().clearListMsgBoxCache();
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void userDynamic( UserDynamicRequest request , Class<UserDynamicResponse> responseClazz , NewHttpResponeCallBack callback ) {
		String apiName = "/search/userDynamic";
		RequestManager.post(apiName, request, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}
	/**
	 * Checks locally before posting, and reports refusals as SHOW_SAYHELLO_ERROR broadcasts
	 * instead of calling the callback. On an answer with isSucceed 1, the wrapper's
	 * savePraiseCount lowers praiseNum by one, and that count is what this check reads.
	 */
	public void setPraise( SetPraiseRequest request , Class<SetPraiseResponse> responseClazz , NewHttpResponeCallBack callback ) {
		// -1002 is sent while the user-info task is unfinished, for every gender and pay state.
		if(!Tools.isUserInfoTaskFinish() ){
			Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
			intent.putExtra("errorCode", -1002);
			YYApplication.getInstance().sendBroadcast(intent);
			return ;
		}
		// Only gender 0 without isPay2 is limited. A missing config or TaskCfg skips the limit and
		// lets the request go.
		if( !Tools.isPay2() && YYPreferences.getInstance().getGender() == 0 ){
			GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
			if( null != response ){
				TaskCfg taskCfg = response.getTaskCfg();
				if( null != taskCfg ){
					int num = taskCfg.getPraiseNum();
					// Example: praiseNum 1 lets one praise through; savePraiseCount then sets it
					// to 0, and the next call is refused with -1001.
					if( num <= 0 ){
						Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
						intent.putExtra("errorCode", -1001);
						YYApplication.getInstance().sendBroadcast(intent);
						return ;
					}
				}
			}
		}
		// Reached only when neither refusal applied.
		String apiName = "/msg/setPraise";
		RequestManager.post(apiName, request, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void sayHiTemplate( Class<SayHiTemplateResponse> responseClazz , NewHttpResponeCallBack callback ) {
		String apiName = "/setting/sayHiTemplate";
		RequestManager.post(apiName, null, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void sendSayHiMsg( SendSayHiMsgRequest request , Class<SendSayHiMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		String apiName = "/msg/sendSayHiMsg";
		RequestManager.post(apiName, request, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}
	
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void getPraiseList( PraiseListRequest request ,Class<PraiseListResponse> responseClazz , NewHttpResponeCallBack callback ){
		String apiName = "/msg/getPraiseList";
		RequestManager.post(apiName, request, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}
	
	/**
	 * Wrapped; no body is sent.
	 */
	public void praiseDateList( Class<PraiseDateListResponse> responseClazz, NewHttpResponeCallBack callback){
		String apiName = "/msg/praiseDateList";
		RequestManager.post(apiName, null, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}

	/**
	 * Wrapped with no dedicated branch.
	 */
	public void setQuestion( SetQuestionRequest request , Class<SetQuestionResponse> responseClazz , NewHttpResponeCallBack callback ) {
		String apiName = "/setting/setQuestion";
		RequestManager.post(apiName, request, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void userRelationship( UserRelationshipRequest request , Class<UserRelationshipResponse> responseClazz , NewHttpResponeCallBack callback ) {
		String apiName = "/msg/userRelationship";
		RequestManager.post(apiName, request, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}
	/**
	 * Same request and response classes as getYuanfen but a different path, with no local cache
	 * and no raw-string parsing.
	 */
	public void getDynamic( GetYuanfenRequest request , Class<GetYuanfenResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/search/getDynamic", request, responseClazz, analysisCallBack("/search/getDynamic", callback), getTag(callback, "/search/getDynamic"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void commentDynamic( CommentDynamicRequest request , Class<CommentDynamicResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/commentDynamic", request, responseClazz, analysisCallBack("/msg/commentDynamic", callback), getTag(callback, "/msg/commentDynamic"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getSuperMenu( Class<GetSuperMenuResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/getSuperMenu", null, responseClazz, analysisCallBack("/setting/getSuperMenu", callback), getTag(callback, "/setting/getSuperMenu"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void loopVisitor( LoopVisitorRequest request , Class<LoopVisitorResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/search/loopVisitor", request, responseClazz, analysisCallBack("/search/loopVisitor", callback), getTag(callback, "/search/loopVisitor"));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void loopPraise( LoopPraiseRequest request , Class<LoopPraiseResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/loopPraise", request, responseClazz, analysisCallBack("/msg/loopPraise", callback), getTag(callback, "/msg/loopPraise"));
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void getReplyMsg( Class<GetReplyMsgResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/getReplyMsg", null, responseClazz, analysisCallBack("/msg/getReplyMsg", callback), getTag(callback, "/msg/getReplyMsg"));
	}
	/**
	 * A -201 code in the answer is broadcast by the wrapper.
	 */
	public void sendLike( SendLikeRequest request , Class<SendLikeResponse> responseClazz , NewHttpResponeCallBack callback ) {
		if( Tools.isPay3() && YYPreferences.getInstance().getGender() == 0 ){
			//未配置打招呼内容时，直接提示错误
			GetConfigInfoResponse configInfoResponse = YYApplication.getInstance().getConfigInfo() ;
			if( null != configInfoResponse ){
				SayHelloCfg sayHelloCfg = configInfoResponse.getSayHelloCfg();
				// Applies only when Tools.isPay3 holds, gender is 0 and a config is cached. A
				// SayHelloCfg that is missing or has empty content stops the call with a -102
				// broadcast. With no cached config the request goes out.
				if( sayHelloCfg == null || (sayHelloCfg != null && StringUtils.isEmpty(sayHelloCfg.getContent())) ){
					Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
					intent.putExtra("errorCode", -102);
					YYApplication.getInstance().sendBroadcast(intent);
					return ;
				}
			}
		}
		String apiName = "/msg/sendLike";
		RequestManager.post(apiName, request, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void delContacts( DelContactsRequest request , Class<DelContactsResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/msg/delContacts", request, responseClazz, analysisCallBack("/msg/delContacts", callback), getTag(callback, "/msg/delContacts"));
	}
	
	/**
	 * No response class, callback or tag.
	 */
	public void setMsgBoxRead( SetMsgBoxReadRequest request ) {
		RequestManager.post("/msg/setMsgBoxRead", request, null, null , null);
	}
	/**
	 * No response class, callback or tag.
	 */
	public void setTweetRead( SetTweetReadRequest request ) {
		RequestManager.post("/ugcTweet2/setTweetRead", request, null, null , null);
	}
	/**
	 * Wrapped; no body is sent.
	 */
	public void invitationStatus( Class<InvitationStatusResponse> responseClazz , NewHttpResponeCallBack callback ) {
		RequestManager.post("/setting/invitationStatus", null, responseClazz, analysisCallBack("/setting/invitationStatus", callback), getTag(callback, "/setting/invitationStatus"));
	}
	/**
	 * Upload pattern through postFile; the handler is tracked until the answer removes it.
	 */
	public void uploadFile( UploadFileRequest request , Class<UploadFileResponse> responseClazz, NewHttpResponeCallBack callback) {
		HttpHandler task = mHttp.postFile("/setting/uploadFile", request.getParams(), responseClazz, analysisCallBack("/setting/uploadFile", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/setting/uploadFile", task);
	}
	
	/**
	 * Wrapped; no body is sent.
	 */
	public void getActivityEntrance( Class<ActivityEntranceResponse> responseClazz,NewHttpResponeCallBack callback){
		RequestManager.post("/search/getActivityEntrance", null, responseClazz, analysisCallBack("/search/getActivityEntrance", callback), getTag(callback, "/search/getActivityEntrance"));
	}
	
	/**
	 * 检查手机等级
	 */
	public void checkMobileLevel( Class<CheckMobileLevelResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped; no body is sent.
		RequestManager.post("/setting/checkMobileLevel", null, responseClazz, analysisCallBack("/setting/checkMobileLevel", callback), getTag(callback, "/setting/checkMobileLevel"));
	}
	
	/***
	 * 获取超级推荐
	 * @param request
	 */
	public void getSuperRecommend(GetSuperRecommendRequest request, Class<GetSuperMenuResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped; shares GetSuperMenuResponse with getSuperMenu.
		RequestManager.post("/setting/getSuperRecommend", request, responseClazz, analysisCallBack("/setting/getSuperRecommend", callback), getTag(callback, "/setting/getSuperRecommend"));
	}

	/**
	 * 获取免费充值列表
	 */
	public void getFreePay(GetFreePayRequest request, Class<GetFreePayResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped with no dedicated branch.
		RequestManager.post("/setting/getFreePay", request, responseClazz, analysisCallBack("/setting/getFreePay", callback), getTag(callback, "/setting/getFreePay"));
	}
	/**
	 * 检查免费状态
	 */
	public void checkFreePayState(Class<CheckFreePayStateResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped; no body is sent.
		RequestManager.post("/setting/checkFreePayState", null, responseClazz, analysisCallBack("/setting/checkFreePayState", callback), getTag(callback, "/setting/checkFreePayState"));
	}
	/**
	 * 追问
	 */
	public void furtherQuestions(FurtherQuestionsRequest request, Class<FurtherQuestionsResponse> responseClazz, NewHttpResponeCallBack callback ){
		// Wrapped with no dedicated branch.
		String apiName = "/msg/furtherQuestions";
		RequestManager.post(apiName, request, responseClazz, analysisCallBack(apiName, callback), getTag(callback, apiName));
	}
	/*
	 *好友圈
	 */
	public void getCircle(Class<CircleResponse> responseClazz, NewHttpResponeCallBack callback ){
		// Wrapped; no body is sent.
		RequestManager.post("/search/getCircle", null, responseClazz, analysisCallBack("/search/getCircle", callback), getTag(callback, "/search/getCircle"));
	}
	/**
	 * 签到信息页签到信息记录
	 */
	public void checkInRecord(Class<CheckInRecordResponse> responseClazz, NewHttpResponeCallBack callback ){
		// Wrapped; no body is sent.
		RequestManager.post("/setting/checkInRecord", null, responseClazz, analysisCallBack("/setting/checkInRecord", callback), getTag(callback, "/setting/checkInRecord"));
	}
	/*
	 *上传签到文件
	 */
	public void uploadNewInfoFile(UploadCheckInFileRequest request , Class<UploadCheckInFileResponse> responseClazz, NewHttpResponeCallBack callback){
		// Upload pattern through postFile; the handler is tracked under getTag.
		HttpHandler task = mHttp.postFile("/setting/uploadNewInfoFile", request.getParams(), responseClazz, analysisCallBack("/setting/uploadNewInfoFile", callback));
		if( null != request ) {
			try {
				InputStream inputStream = request.getFile();
				if( null != inputStream ) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		addTask(callback, "/setting/uploadNewInfoFile", task);
	}
	/*
	 * 签到分享通知
	 */
	public void shareNotify(Class<ShareNotifyResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped; no body is sent.
		RequestManager.post("/setting/shareNotify", null, responseClazz, analysisCallBack("/setting/shareNotify", callback), getTag(callback, "/setting/shareNotify"));
	}
	/**
	 * 免密支付
	 */
	public void noPasswordPay(NoPasswordPayRequest request, Class<NoPasswordPayResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped with no dedicated branch.
		RequestManager.post("/setting/noPasswordPay", request, responseClazz, analysisCallBack("/setting/noPasswordPay", callback), getTag(callback, "/setting/noPasswordPay"));
	}
	/**
	 * 寻缘附近用户
	 */
	public void getAroundUser(AroundUserRequest request, Class<AroundUserResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped with no dedicated branch.
		RequestManager.post("/search/getAroundUser", request, responseClazz, analysisCallBack("/search/getAroundUser", callback), getTag(callback, "/search/getAroundUser"));
	}
	/**
	 * 开通短信支付
	 */
	public void openSMS(OpenSMSPayRequest request, Class<OpenSMSResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped with no dedicated branch.
		RequestManager.post("/setting/openSMS", request, responseClazz, analysisCallBack("/setting/openSMS", callback), getTag(callback, "/setting/openSMS"));
	}
	/**
	 * 新的签到问题
	 */
	public void getNewInfoQ(GetNewInfoQRequest request, Class<GetNewInfoQResponse> responseClass, NewHttpResponeCallBack callback){
		// Wrapped with no dedicated branch.
		RequestManager.post("/setting/getNewInfoQ", request, responseClass, analysisCallBack("/setting/getNewInfoQ", callback), getTag(callback, "/setting/getNewInfoQ"));
	}
	/**
	 * 获取已完善的签到信息
	 */
	public void getCompletedNewInfo(Class<CompletedNewInfoResponse> responseClass, NewHttpResponeCallBack callback){
		// Wrapped; no body is sent.
		RequestManager.post("/setting/getCompletedNewInfo", null, responseClass, analysisCallBack("/setting/getCompletedNewInfo", callback), getTag(callback, "/setting/getCompletedNewInfo"));
	}

	/**
	 * Two-argument form used by most methods: no request object and no yuanfen response class are
	 * kept.
	 */
	public NewHttpResponeCallBack analysisCallBack( final String apiName , NewHttpResponeCallBack callback) {
		return analysisCallBack(apiName, null, callback, null) ;
	}
	/**
	 * Keeps the request so the sayHello branch can read its type.
	 */
	private NewHttpResponeCallBack analysisCallBack( final String apiName , final Object request, final NewHttpResponeCallBack callback) {
		return analysisCallBack(apiName, request, callback, null);
	}
	/**
	 * Registers the caller's callback under apiName and returns a wrapper that runs the shared
	 * post-processing before handing the result on to that callback. Only the first callback
	 * queued for an apiName is kept, because a later call while one is pending does not replace it.
	 * A null callback is never queued, so its wrapper falls back to the queued callback or the
	 * shared mCallBack field, which is overwritten by every call. If two different requests are in
	 * flight at once, one without a callback can therefore be answered through whichever callback
	 * was set last.
	 */
	private NewHttpResponeCallBack analysisCallBack( final String apiName , final Object request, final NewHttpResponeCallBack callback, final Class<GetYuanfenResponse> responseClazz) {
		// An empty path skips registration but still sets mCallBack and returns a wrapper.
		if( ! StringUtils.isEmpty(apiName) ) {
			if( mCallBackQueue == null ){
				mCallBackQueue = new ConcurrentHashMap<String, NewHttpResponeCallBack>() ;
			}
			// containsKey keeps the earlier registration. A second screen calling the same API
			// before the first answer arrives gets no entry of its own; each wrapper still answers
			// its own callback.
			if (!mCallBackQueue.containsKey(apiName)) {
				// A null callback leaves the path unregistered, so a later caller with a real
				// callback can still claim it.
				if( callback != null ) {
					mCallBackQueue.put(apiName, callback);
				}
			} 
		}
		// Written on every call, even with a null callback, which clears the slot.
		mCallBack = callback ;
		// Each wrapper captures apiName, request, callback and responseClazz when it is built. The
		// apiName parameter of each method below shadows the captured one, so the branches go by
		// the path the transport reports after filterApiName.
		return new NewHttpResponeCallBack() {
			@Override
			public void onSuccess(String apiName, Object object) {
				// Example: a reported "/user/login.gy" becomes "/user/login" before every
				// comparison.
				String s = filterApiName(apiName);
				// Session-creating paths: each stores the user, token and session only when the
				// answer type matches one of the three branches below.
				if ( "/user/register".equals(s) || "/user/login".equals(s) || "/user/qqLogin".equals(s) || "/user/bgLogin".equals(s)
						|| "/user/thirdLogin".equals(s) || "/user/mobileReg".equals(s) || "/user/findPassword".equals(s) ) {
					// Defaults for values a branch leaves unset: with no user, nothing is stored,
					// and isQaSwitch 0 means the config is fetched again.
					User user = null;
					String token = null;
					String sessionId = null;
					String regTime = "";
					int isQaSwitch = 0;
					ArrayList<String> recallTags = null;
					int isShowOneYuanDialog = 0;
					boolean isRegist = false;
					// Checked by type, not path, so any listed path answered with a
					// RegisterResponse counts as a registration.
					if( object instanceof RegisterResponse ) {
						isRegist = true;
						RegisterResponse response = (RegisterResponse) object;
						user = response.getUser();
						token = response.getToken();
						sessionId = response.getSessionId();
						isQaSwitch = response.getIsQaSwitch();
						regTime = response.getRegTime();
						recallTags = response.getRecallTags() ;
						isShowOneYuanDialog = response.getIsShowOneYuanDialog() ;
						response.getIsShowTweetMsg() ;
						YYApplication application = YYApplication.getInstance() ;
						application.setListName(response.getListName() );
						application.setRecommendUrl( response.getRecommendUrl() );
						application.setFriendMsgUnreadNum(response.getFriendMsgUnreadNum());
						application.setRecUser(response.getDspUser()) ;
						application.setIsNewGirlReg(response.getIsNewGirlReg()) ;
						application.setIsPerfectUserInfo(response.getIsPerfectUserInfo()) ;
						application.setIsShowNewSearch(response.getIsShowNewSearch()) ;
						application.setIsShowFemaleB(response.getIsShowFemaleB()) ;
						application.setIsSkipUploadImgV2(response.getIsSkipUploadImgV2()) ;
						application.setIsShowLoginBonus(1);//注册后显示登录奖励
						application.setShowAroundUserFlag(response.getShowAroundUserFlag()) ;
						application.setQuestionnaire(response.getQuestionnaire()) ;//是否跳转问卷调查页面
						application.setShowDemand(response.getShowDemand()) ;//是否显示约会需求
					} else if ( ( "/user/login".equals(s) || "/user/bgLogin".equals(s) || "/user/findPassword".equals(s) ) && object instanceof LoginResponse ) {
						// Declared final because the delayed Runnable below reads it.
						final LoginResponse response = (LoginResponse) object;
						user = response.getUser();
						token = response.getToken();
						sessionId = response.getSessionId();
						regTime = response.getRegTime();
						recallTags = response.getRecallTags();
						isShowOneYuanDialog = response.getIsShowOneYuanDialog() ;
						response.getIsShowTweetMsg();
						YYApplication application = YYApplication.getInstance();
						application.setIsShowService(response.getIsShowService());
						application.setIsShowUploadImg(response.getIsShowUploadImg());
						application.setIsShowPraiseDialog(response.getIsShowPraiseDialog()) ;
						application.setListRecommendMember(response.getListUser());
						application.setRecommendUrl(response.getRecommendUrl());
						application.setTweetMsgUnreadNum(response.getTweetMsgUnreadNum());
						application.setFriendMsgUnreadNum(response.getFriendMsgUnreadNum());
						application.setIsPerfectUserInfo(response.getIsPerfectUserInfo());
						application.setIsShowNewSearch(response.getIsShowNewSearch()) ;
						application.setIsShowFemaleB(response.getIsShowFemaleB()) ;
						application.setIsShowLoginBonus(response.getIsShowLoginBonus());
						application.setShowAroundUserFlag(response.getShowAroundUserFlag()) ;
						application.setIsShowNewInfo(response.getIsShowNewInfo()) ;
						application.setShowDemand(response.getShowDemand()) ;//是否显示约会需求
						// A non-empty report URL is applied after 7000 ms by a new Handler. Such a
						// Handler binds to the current thread's Looper, so this success must be
						// delivered on a Looper thread.
						if( !StringUtils.isEmpty(response.getReportUrl()) ) {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									setReportUrl(response.getReportUrl());
								}
							},7000);
						}
					} else if ( object instanceof ThirdLoginResponse ) {
						// Third-party login reads the same user, token and session fields as the
						// other branches.
						ThirdLoginResponse response = (ThirdLoginResponse) object ;
						user = response.getUser();
						token = response.getToken();
						regTime = response.getRegTime();
						sessionId = response.getSessionId();
						recallTags = response.getRecallTags();
						isShowOneYuanDialog = response.getIsShowOneYuanDialog() ;
						response.getIsShowTweetMsg();
						YYApplication application = YYApplication.getInstance();
						application.setRecommendUrl(response.getRecommendUrl());
						application.setFriendMsgUnreadNum(response.getFriendMsgUnreadNum()) ;
						// isInitReg 1 reads the registration fields; any other value copies the
						// returning-user display flags.
						if ( response.getIsInitReg() == 1 ) { //是新注册用户
							isQaSwitch = response.getIsQaSwitch();
							application.setListName(response.getListName());
						} else {
							application.setIsShowService(response.getIsShowService());
							application.setIsShowUploadImg(response.getIsShowUploadImg());
							application.setIsShowPraiseDialog(response.getIsShowPraiseDialog()) ;
							application.setListRecommendMember(response.getListUser());
							application.setTweetMsgUnreadNum(response.getTweetMsgUnreadNum());
						}
					}
					// Everything below needs a user; a listed path with an unexpected answer type
					// skips it and only forwards the result.
					if( user != null ) {
						//清空语音本地缓存目录
						try {
							// Audio cache clearing runs on every login; a failure is printed and
							// the login continues.
							boolean isDel = FileUtils.clearAllAudioFile();
							if( LogUtils.DEBUG ) {
								LogUtils.d("清空语音缓存：" + isDel);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						//切换用户时清空上一个用户的缓存
						final String uid = user.getId() ;
						// Must run before pref.setUserId below, because it compares uid with the
						// stored id to decide whether to wipe the previous account's caches.
						// Example: with stored id "100", a new uid "200" clears message cursors,
						// yuanfen caches and notifications; logging in again as "100" keeps them.
						clearLastUserInfo(uid);
						// Token and session are replaced even when they are null in the answer.
						YYPreferences pref = YYPreferences.getInstance() ;
						pref.setUserToken(token);
						pref.setUserId(uid) ;
						pref.setSessionId(sessionId);
						pref.setLastLoginTime(DateUtils.getNowDateFormat("yyyy-MM-dd HH:mm:ss"));//记录最后一次登录时间
						// The current user is set before the bonus check, which reads the task
						// state.
						YYApplication application = YYApplication.getInstance() ;
						application.setCurrentUser(user) ;
						application.setRecallTags(recallTags) ;
						application.setIsShowOneYuanDialog(isShowOneYuanDialog) ;
						//删除旧邮件
						RenmeVoDb.getInstance().deleteOldMails();
						//登录且资料任务已完成时显示登录奖励
						if( isRegist || !Tools.isUserInfoTaskFinish() ){
							// A registration, or an unfinished user-info task, stores false; only
							// a login with the task finished stores true.
							pref.setShowLoginBouns(false);
						}else{
							pref.setShowLoginBouns(true);
						}
						// A null or empty registration time is normalized to "" before it goes to
						// UmsAgent.
						if( StringUtils.isEmpty(regTime) ) {
							regTime = "";
						}
						// Example: a monthly user, or a non-monthly one with 20 or more beans,
						// binds isPay 1; not monthly with 19 beans binds 0.
						int isPay = user.getIsMonthly() == 1 || user.getBeanCurrencyCount() >= 20 ? 1 : 0;
						UmsAgent.bindUserInfo(application, isRegist, regTime, user.getGender(), uid, isPay);
						//qaSwitch为0时重新获取配置
						if( isQaSwitch == 0 ){
							// Only the register and new-account third-login answers set
							// isQaSwitch. So after login, bgLogin or findPassword, or when the
							// server sends 0, the config is fetched again.
							getConfigInfo(GetConfigInfoResponse.class);
						}
					}
				} else if ( "/search/getRecommend".equals(s) && object instanceof String ) {
					// Reached from getYuanfen's network path. The raw JSON string is parsed off
					// the wrapper, and analysisYuanfen answers the callback itself, so the return
					// skips the common dispatch below.
					String responseObj = (String) object;
					analysisYuanfen(s, responseObj, responseClazz, false);
					return ;
				} else if( "/space/myInfo".equals(s) ) {
					if( object instanceof MyInfoResponse ) {
						MyInfoResponse response = (MyInfoResponse) object ;
						User user = response.getUser() ;
						// Ids that are empty or "0" are ignored, so an incomplete answer does not
						// replace the current user.
						if( user != null && !StringUtils.isEmpty(user.getId()) && !"0".equals(user.getId()) ) {
							YYApplication application = YYApplication.getInstance() ;
							GetConfigInfoResponse getConfigInfoResponse = application.getConfigInfo();
							if( getConfigInfoResponse != null ){
								// The cached config object is changed in place; setMemberCenterCfg
								// puts back the same instance.
								MemberCenterCfg memberCenterCfg = getConfigInfoResponse.getMemberCenterCfg() ;
								if( memberCenterCfg != null ){
									memberCenterCfg.setDaysRemaining(user.getDaysRemaining());
									memberCenterCfg.setMonthlyValidTime(user.getMonthlyValidTime());
									getConfigInfoResponse.setMemberCenterCfg(memberCenterCfg) ;
								}
							}
							// Replaced after the member fields are copied, so both views agree on
							// remaining days.
							application.setCurrentUser(user) ;
						}
					}
				} else if( "/setting/uploadMyInfo".equals(s) ) {
					// Same refresh as the myInfo branch, followed by the task-finished check.
					if( object instanceof UploadMyInfoResponse ) {
						UploadMyInfoResponse response = (UploadMyInfoResponse) object ;
						User user = response.getUser() ;
						if( user != null && !StringUtils.isEmpty(user.getId()) && !"0".equals(user.getId()) ) {
							YYApplication application = YYApplication.getInstance() ;
							GetConfigInfoResponse getConfigInfoResponse = application.getConfigInfo();
							if( getConfigInfoResponse != null ){
								MemberCenterCfg memberCenterCfg = getConfigInfoResponse.getMemberCenterCfg() ;
								if( memberCenterCfg != null ){
									memberCenterCfg.setDaysRemaining(user.getDaysRemaining());
									memberCenterCfg.setMonthlyValidTime(user.getMonthlyValidTime());
									getConfigInfoResponse.setMemberCenterCfg(memberCenterCfg) ;
								}
							}
							application.setCurrentUser(user) ;
							if( LogUtils.DEBUG ) {
								LogUtils.d("上传资料后判断任务是否完成isUserInfoTaskFinish="+Tools.isUserInfoTaskFinish());
							}
							// Only a finished task posts the event; otherwise the callback still
							// receives the answer.
							if( Tools.isUserInfoTaskFinish() ) {
								EventBusHelper.getDefault().post(new UserInfoTaskFinishEvent(2));
							}
						}
					}
				} else if( "/msg/sayHello".equals(s) ) {
					if ( object instanceof SayHelloResponse ) {
						SayHelloResponse response = (SayHelloResponse) object ;
						// Stored, and broadcast when non-empty, for every sayHello answer,
						// successful or not.
						setReportUrl(response.getReportUrl());
						// Counting happens only on isSucceed 1; failures go through the errType
						// checks below.
						if ( response.getIsSucceed() == 1 ) {
							if( request instanceof SayHelloRequest){
								SayHelloRequest reHelloRequest = (SayHelloRequest)request;
								//类型为5的打招呼不计入打招呼数
								if(reHelloRequest.getSayHelloType()!=5){
									saveSayHelloCount(1);
								}
							}else{
								saveSayHelloCount(1);
							}
							//保存打招呼人次
							YYApplication application = YYApplication.getInstance() ;
							// The in-memory hello counter grows by one per success, including type
							// 5 hellos that the stored count skips.
							application.setCurrentSayHelloNum(application.getCurrentSayHelloNum() + 1);
						}
						// A non-zero style value is sent as the errorCode extra of
						// SHOW_SAYHELLO_STYLE.
						if( response.getSayHelloStyle() != 0 ) {
						    Intent intent = new Intent("com.yy.SHOW_SAYHELLO_STYLE");
							intent.putExtra("errorCode", response.getSayHelloStyle());
							YYApplication.getInstance().sendBroadcast(intent);
						}
						// Only errType -30, -99, -100, -101, -103 and -104 are re-broadcast as
						// SHOW_SAYHELLO_ERROR with the same code; any other value passes silently.
						if(response.getErrType() == -30){
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -30);
							YYApplication.getInstance().sendBroadcast(intent);
						} else if(  response.getErrType() == -99 ){
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -99);
							YYApplication.getInstance().sendBroadcast(intent);
						}else if(response.getErrType()==-100){
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -100);
							YYApplication.getInstance().sendBroadcast(intent);
						}else if(response.getErrType()==-101){
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -101);
							YYApplication.getInstance().sendBroadcast(intent);
						}else if (response.getErrType()==-103) {
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -103);
							YYApplication.getInstance().sendBroadcast(intent);
						}else if(response.getErrType()==-104){
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -104);
							YYApplication.getInstance().sendBroadcast(intent);
						}
					
					}
				} else if ( "/recommend/checkReport".equals(s) && object instanceof CheckReportResponse ) {
					// Report URLs from these four answer types are applied the same way, before
					// the callback runs.
					setReportUrl(((CheckReportResponse) object).getReportUrl());
				} else if( "/space/userInfo".equals(s) && object instanceof UserInfoResponse ) {
					setReportUrl(((UserInfoResponse) object).getReportUrl());
				} else if( "/msg/sendMsg".equals(s) && object instanceof SendMsgResponse ) {
					setReportUrl( ((SendMsgResponse) object).getReportUrl());
				} else if( "/msg/sendVoiceMsg".equals(s) && object instanceof SendVoiceMsgResponse ) {
					setReportUrl( ((SendVoiceMsgResponse) object).getReportUrl() );
				} else if( "/setting/setSayHello".equals(s) ) {
					if ( object instanceof SetSayHelloResponse ) {
						SetSayHelloResponse response = (SetSayHelloResponse) object ;
						// Same style broadcast as the sayHello branch, for the settings answer.
						if( response.getSayHelloStyle() != 0 ) {
						    Intent intent = new Intent("com.yy.SHOW_SAYHELLO_STYLE");
							intent.putExtra("errorCode", response.getSayHelloStyle());
							YYApplication.getInstance().sendBroadcast(intent);
						}
					}
				} else if( "/recommend/checkNewMsg".equals(s) ) {
					if( object instanceof CheckNewMsgResponse ) {
						CheckNewMsgResponse response = (CheckNewMsgResponse) object ;
						// Only 0 triggers the broadcast; any other value does nothing here.
						if( response.getIsNewMsg() == 0 ) {
							Intent intent = new Intent("com.yy.SHOW_GIFY_STYLE");
							YYApplication.getInstance().sendBroadcast(intent);
						}
					}
				} else if( "/msg/setPraise".equals(s) ) {
					if( object instanceof SetPraiseResponse ) {
						SetPraiseResponse response = (SetPraiseResponse) object ;
						// Success lowers the remaining praise quota through savePraiseCount.
						if( response.getIsSucceed() == 1 ) {
							savePraiseCount(1);
						}
						// Codes -103, -102 and -101 are broadcast, and the callback still receives
						// the answer afterwards.
						if( response.getCode() == -103 ){
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -103);
							YYApplication.getInstance().sendBroadcast(intent);
						}else if(response.getCode() == -102){
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -102);
							YYApplication.getInstance().sendBroadcast(intent);
						}else if(response.getCode() == -101){
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -101);
							YYApplication.getInstance().sendBroadcast(intent);
						}
					}
				} else if( "/msg/sendLike".equals(s) ) {
					if( object instanceof SendLikeResponse ) {
						SendLikeResponse response = (SendLikeResponse)object;
						// Only code -201 is broadcast; other codes pass silently.
						if(response.getCode() == -201){
							Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
							intent.putExtra("errorCode", -201);
							YYApplication.getInstance().sendBroadcast(intent);
						}
					}
				} else if( "/msg/sendQuestion".equals(s) ) {
					if( object instanceof SendQuestionResponse ) {
						SendQuestionResponse response = (SendQuestionResponse) object ;
						// Only isSucceed 1 starts the loop.
						if( response.getIsSucceed() == 1 ) {
							//采用轮询通知
							YYApplication.getInstance().startLoopRun();
						}
					}
				} else if( "/search/searchYF".equals(s) ) {
					//清楚list对象
					YYApplication.getInstance().clearListMsgBoxCache();
				} else if( "/photo/uploadImg".equals(s) ){
					// Posted for every uploadImg success, whatever the answer holds.
					EventBusHelper.getDefault().post(new UserInfoTaskFinishEvent(true,1));
				}else if( "/setting/modifyPwd".equals(s) && object instanceof ModifyPwdResponse ) {
					ModifyPwdResponse apiSucceed = (ModifyPwdResponse)object ;
					// Credentials change only on isSucceed 1; a failed change keeps the old token.
					if( apiSucceed.getIsSucceed() == 1 ) {
						YYPreferences pref = YYPreferences.getInstance() ;
						pref.setUserToken(apiSucceed.getToken()) ;
						pref.setSessionId(apiSucceed.getSessionId()) ;
						if( LogUtils.DEBUG ) {
							LogUtils.d("更新session与token成功=");
						}
					}
				}
				// The request's own callback is answered. Without one, the queued callback for this
				// API takes priority over the shared field, and a stale mCallBack is only used when
				// nothing is queued for the API.
				NewHttpResponeCallBack tempCallBack = callback != null ? callback : getCallBack(s);
				if( LogUtils.DEBUG ) {
					LogUtils.v("analysisCallBack apiName " +s+ ", mCallBack " +mCallBack+ ", tempCallBack "+tempCallBack);
				}
				// A null result means neither the wrapper, the queue nor the slot held a callback.
				if( null != tempCallBack ) {
					// The chosen callback goes into the shared slot, so the dispatch below uses
					// it.
					mCallBack = tempCallBack;
				}
				if( null != mCallBack ) {
					// With no callback found, the shared-state effects above still happen but
					// nobody is told.
					mCallBack.onSuccess(s, object);
					//图片上传，保证最后一张传完后再删队列
					if( !"/photo/uploadImg".equals(s) ) {
						// Removes the path's queue entry even when it belongs to a different
						// caller than this wrapper's.
						removeCallBackQueue(s);
						// Drops the listTasks entry stored under this callback's tag, so a
						// finished upload can no longer be cancelled.
						removeCallBackQueue(callback ,s);
					}
					// Cleared so a later wrapper with no callback cannot reuse this one unless
					// getCallBack finds it queued.
					mCallBack = null;
				}
			}
			@Override
			public void onResponeStart(String apiName) {
				String s = filterApiName(apiName);
				// Start events pick a callback the same way as success but leave the queue and
				// task entries in place.
				NewHttpResponeCallBack tempCallBack = callback != null ? callback : getCallBack(s);
				if( null != tempCallBack ) {
					mCallBack = tempCallBack;
				}
				if( null != mCallBack ) {
					mCallBack.onResponeStart(s);
					// Cleared after each event, so the next event looks the callback up again.
					mCallBack = null;
				}
			}
			@Override
			public void onLoading(String apiName, long count, long current) {
				String s = filterApiName(apiName);
				// Progress uses the same lookup; for uploads it may fire many times.
				NewHttpResponeCallBack tempCallBack = callback != null ? callback : getCallBack(s);
				if( null != tempCallBack ) {
					mCallBack = tempCallBack;
				}
				if( null != mCallBack ) {
					mCallBack.onLoading(s, count, current);
					mCallBack = null;
				}
			}
			@Override
			public void onFailure(String apiName, Throwable t, int errorNo,String strMsg) {
				String s = filterApiName(apiName);
				// -99 and 501 are handled for every wrapped path; -99 keeps its message.
				if( errorNo == -99 ) {//重登录广播
					Intent intent = new Intent("com.yy.RESET_LOGIN");
					intent.putExtra("errorCode", errorNo);
					intent.putExtra("errorMsg", strMsg);
					YYApplication.getInstance().sendBroadcast(intent);
				} else if( errorNo == 501 ) {//失效广播
					Intent intent = new Intent("com.yy.AUTH_FAILED");
					intent.putExtra("errorCode", errorNo);
					intent.putExtra("errorMsg", strMsg);
					YYApplication.getInstance().sendBroadcast(intent);
					// The message is nulled, so the callback gets no text for an auth failure.
					strMsg = null;
				} else if( "/msg/sayHello".equals(s) ) {
					// Hello-specific codes reach here only when errorNo is neither -99 nor 501.
					strMsg = sayHelloFailure(errorNo, strMsg) ;
				}
				NewHttpResponeCallBack tempCallBack = callback != null ? callback : getCallBack(s);
				if( null != tempCallBack ) {
					mCallBack = tempCallBack;
				}
				if( null != mCallBack ) {
					// Failures clean the queue and task entries like successes do, except for
					// "/photo/uploadImg".
					mCallBack.onFailure(s, t, errorNo, strMsg);
					//图片上传，保证最后一张传完后再删队列
					if( !"/photo/uploadImg".equals(s) ) {
						removeCallBackQueue(s);
						removeCallBackQueue(callback,s);
					}
					mCallBack = null;
				}
			}
		};
	}
	
	/**
	 * Example: errorNo -13 sends SHOW_SAYHELLO_ERROR with the code and message and returns null;
	 * errorNo -7 returns strMsg unchanged and sends nothing.
	 */
	private String sayHelloFailure(int errorNo, String strMsg) {
		switch( errorNo ) {
			case -6:
			case -13:
			case -40:
			case -21:
			case -19:
				//这些错误交给界面广播处理，不再返回错误信息
				Intent intent = new Intent("com.yy.SHOW_SAYHELLO_ERROR");
				intent.putExtra("errorCode", errorNo);
				intent.putExtra("errorMsg", strMsg);
				YYApplication.getInstance().sendBroadcast(intent);
				// A null return tells callers the broadcast has already handled the error.
				strMsg = null;
				break;
		}
		return strMsg;
	}

	/**
	 * Adds count to the stored task record and stamps the current time; without a task record,
	 * nothing is saved.
	 */
	private void saveSayHelloCount(int count) {
		RenmeVoDb db = RenmeVoDb.getInstance() ;
		DBTask task = db.getTaskState();
		// A missing record is not created here.
		if( null != task ) {
			task.setLastSayHelloTime(DateUtils.getNowDateFormat("yyyy-MM-dd HH:mm:ss"));
			task.setShowSayHelloDialogCount(task.getShowSayHelloDialogCount() + count);
			if( LogUtils.DEBUG ) {
				LogUtils.d(PopupSayHelloView.TAG, "保存打招呼数和时间"+task.getLastSayHelloTime() + ", " + task.getShowSayHelloDialogCount());
			}
			db.saveTaskState(task);
		}
	}
	
	//保存点过赞的数量
	private void savePraiseCount(int count){
		// Raises the stored praise count by count, then lowers the cached config's praiseNum by
		// the same amount.
		RenmeVoDb db = RenmeVoDb.getInstance() ;
		DBTask task = db.getTaskState();
		if( null != task ) {
			task.setPraiseCount(task.getPraiseCount() + count);
			db.saveTaskState(task);
			GetConfigInfoResponse response = YYApplication.getInstance().getConfigInfo();
			// No cached config or TaskCfg leaves the quota alone, but the stored count and the
			// event still happen.
			TaskCfg taskCfg = response != null ? response.getTaskCfg() : null;
			if( null != taskCfg ){
				int num = taskCfg.getPraiseNum();
				// A quota already at 0 or below is left unchanged. Example: praiseNum 3 with count
				// 1 leaves 2; praiseNum 1 leaves 0; praiseNum 0 stays 0.
				if( num > 0 ){
					num = num - count;
					if( num <=0 ){
						num = 0;
					}
					taskCfg.setPraiseNum(num);
				}
			}
			// Posted only when a task record exists.
			EventBusHelper.getDefault().post(new RefreshPraiseNumEvent());
		}
	}
	/**
	 * Parses a recommend JSON string with Gson in doInBackground and calls parse on it.
	 * onPostExecute then answers the callback queued for apiName, or the shared slot, with the
	 * result. A page 1 result is flagged as local (isLocal true) or written to the local cache
	 * (isLocal false), so a successful network first page replaces the cached one. Any parse
	 * exception yields null, and the callback gets onFailure with code 2020.
	 */
	private void analysisYuanfen( final String apiName , final String response, final Class<GetYuanfenResponse> responseClazz,final boolean isLocal) {
		if( LogUtils.DEBUG ) {
			LogUtils.d(isLocal+" =isLocal= responseJson:" + response);
		}
		
		new AsyncTask<Void, Void, GetYuanfenResponse>(){
			@Override
			protected GetYuanfenResponse doInBackground(Void... params) {
				GetYuanfenResponse response1 = null ;
				try {
					Gson gson = new Gson() ;
					String responseJson = response ;
					// Gson returns null for an empty string, which skips parse and ends as a
					// failure.
					response1 = gson.fromJson(responseJson, responseClazz) ;
					if( response1 != null ) {
						response1.parse();
						//第一页数据：本地数据做标记，网络数据保存到本地
						if( response1.getPageNum() == 1 ) {
							// Local data is only flagged, never written again.
							if( isLocal ) {
								response1.setLocalData(true);
								if( LogUtils.DEBUG ) {
									LogUtils.e("getYuanfen 当前获取的缘分数据为本地数据");
								}
							} else {
								try {
									// A failed save is swallowed, and the parsed page is still
									// returned.
									FileCache.saveYuanfenToLocal(responseJson);
									if( LogUtils.DEBUG ) {
										LogUtils.e("getYuanfen 保存缘分数据到本地缓存");
									}
								} catch (Exception e) {
									if( LogUtils.DEBUG ) {
										e.printStackTrace();
									}
								}
							}
						}
					}
				} catch( Exception ex ) {
					ex.printStackTrace();
					// Any exception, including one from parse, discards the page.
					response1 = null;
				}
				return response1;
			}
		
			@Override
			protected void onPostExecute(GetYuanfenResponse result) {
				// Queue first, then the shared slot; with neither, the result is dropped without a
				// call.
				NewHttpResponeCallBack tempCallBack = getCallBack(apiName);
				
				if( LogUtils.DEBUG ) {
					LogUtils.e("onSuccess mCallBack:" + mCallBack+ ", result "+result+", tempCallBack "+tempCallBack+", apiName "+apiName);
				}
				
				if( null != tempCallBack ) {
					mCallBack = tempCallBack;
				}
				if( null != mCallBack ) {
					if( result != null ) {
						mCallBack.onSuccess(apiName, result);
					} else {
						// The same failure code covers both cached and network input.
						mCallBack.onFailure(apiName, null, 2020, "本地缓存缘分数据获取失败");
					}
					// Only the queue entry is removed; the task entry is left and the shared slot
					// is cleared.
					removeCallBackQueue(apiName);
					mCallBack = null;
				}
			}
		}.execute();
	}

	/**
	 * 过滤接口名中的.gy后缀
	 * @param apiName 接口url
	 * @return 返回过滤.gy后的接口地址
	 */
	private String filterApiName( String apiName ) {
		// Example: "/search/getRecommend.gy" becomes "/search/getRecommend", and anything after
		// ".gy" is dropped too. A name without ".gy" is returned as is; apiName must not be null.
		if( apiName.indexOf(".gy") > -1 ) {
			apiName = apiName.substring(0, apiName.indexOf(".gy"));
		}
		return apiName;
	}
	
	
	/**
	 * When memberId differs from the stored user id, the previous account's cursors, times and
	 * super-menu state are reset and the new id is stored. The yuanfen, bitmap, album and Volley
	 * caches and all notifications are wiped, then UPDATE_SESSION_ID is broadcast. Loop push is
	 * reopened and the init-client flag cleared on every login.
	 */
	private void clearLastUserInfo( final String memberId ) {
		YYPreferences pref = YYPreferences.getInstance() ;

		// memberId must not be null; it comes from user.getId.
		if ( ! memberId.equals(pref.getUserId()) ) {
			pref.setMessageTime("0") ;
			pref.setMessageBoxId("0") ;
			pref.setNewestThingId("0");
			pref.setNewCommentId("0") ;
			pref.setUserId(memberId) ;
			pref.setHeadUrl("") ;						//用户头像
			pref.setPraiseLastTime("0");
			pref.setVisitorLastTime("0");
			pref.setSuperMenuExitTime(0l);
			pref.setSuperMenuShowResidualTime(0l);
			pref.setGetSuperMenuResponse(null);
			
			YYApplication application = YYApplication.getInstance() ;
			// Each cache group has its own try, so a failure in one group does not stop the next.
			try {
				//清除本地缘分内存缓存
				application.clearApiGetYuanfenCache();
				//清除缘分动态缓存
				application.clearApiGetYuanfenDynamic();
				//清除本地缘分缓存
				boolean isDel = FileCache.clearLocalYuanfen(application);
				if( LogUtils.DEBUG ) {
					LogUtils.d("登录 删除缘分缓存是否成功："+isDel);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Memory and Volley caches are cleared separately from the yuanfen files.
			try {
				//清除位图缓存
				application.clearBitmapLruCache();
				//清除图集缓存
				application.clearAlbumLruCache();
				//清除volley缓存
				application.getRequestQueue().getCache().clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Notifications from the previous account are removed.
			try {
				//清除通知栏通知
				NotificationManager mn = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
				mn.cancelAll();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Sent only on an account change.
			Intent intent = new Intent("com.yy.UPDATE_SESSION_ID");
			application.sendBroadcast(intent);
		}
		
		// Runs for every login, whether or not the account changed.
		pref.setOpenLoopPush(true) ;
		if( pref.isInitClient() ) {//初始化
			pref.setInitClient(false) ;
		}
	}
	/**
	 * Stores a postFile handler under getTag(callback, apiName). A null task is not stored, and an
	 * entry with the same tag is replaced.
	 */
	private void addTask( NewHttpResponeCallBack callback, String apiName, HttpHandler task ) {
		if( listTasks == null ) {
			listTasks = new ConcurrentHashMap<String, HttpHandler>() ;
		}
		// Guard against postFile returning no handler.
		if( null != task ) {
			listTasks.put(getTag(callback, apiName), task) ;
		}
	}
	
	/**
	 * 生成任务标签：回调类名-接口名
	 */
	public String getTag(NewHttpResponeCallBack callback, String apiName) {
		// Example: a callback of class ChatActivity with "/msg/sendMsg" gives
		// "ChatActivity-/msg/sendMsg", and a null callback gives "unknown-/msg/sendMsg". Anonymous
		// classes have an empty simple name, so their tags begin with "-" and share one prefix.
		return (callback != null ? callback.getClass().getSimpleName() : "unknown") + "-" + apiName;
	}
	
	/**
	 * 取消全部任务并清空回调队列
	 */
	public void cancelAllTask() {
		// Cancels everything: RequestManager.cancelAll with "unknown", the whole callback queue,
		// and every tracked upload handler.
		cancelAllTask(null ,true);
	}
	
	/**
	 * Per-screen cancel; the debug block only logs the caller's frame.
	 */
	public void cancelAllTask(NewHttpResponeCallBack callback) {
		if( LogUtils.DEBUG ) {
			StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
		    String flag = tmpStaTraEle[1].getFileName() +
		 	               "->" + tmpStaTraEle[1].getMethodName() +
		 	               "->" + tmpStaTraEle[1].getLineNumber() + ":";
			String output = String.format("[%s] %s", flag , "RequestApi cancelAllTask =callback= " +callback) ;
			LogUtils.v(output) ;
		}
		cancelAllTask(callback ,false);
	}
	
	//指定界面取消任务队列
	private void cancelAllTask(NewHttpResponeCallBack callback, boolean isCancelAll) {
		//移除与该界面相关的volley任务
		
		String callbackName = callback != null ? callback.getClass().getSimpleName() : "unknown";
		
		// Passes the callback's simple class name, or "unknown" for null, to
		// RequestManager.cancelAll.
		RequestManager.cancelAll(callbackName);
		//移除界面对应的回调
		if( mCallBackQueue != null ) {
			if( isCancelAll ) {
				mCallBackQueue.clear() ;
			} else {
				// Without isCancelAll, only queue entries whose stored callback equals this
				// callback are removed; a null callback removes none.
				if( callback != null ) {
					Iterator<Map.Entry<String, NewHttpResponeCallBack>> iter = mCallBackQueue.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, NewHttpResponeCallBack> entry = iter.next();
						if (entry != null) {
							String key = entry.getKey();
							NewHttpResponeCallBack value = entry.getValue();
							if( LogUtils.DEBUG ) {
								LogUtils.d("要移除的callBack：" + callback + ", callback.equals(value) "+callback.equals(value)+ " = cancelAllTask ======= key " + key + "---" + value);
							}
							// Queue entries match by equals on the callback object, while
							// listTasks entries below match by class name. Other live instances of
							// the same class lose their uploads but keep their queued callbacks.
							if( callback.equals(value) ) {
								removeCallBackQueue(key);
							}
						}
					}
				}
			}
		}
		
		if( listTasks != null ) {
			Iterator<Map.Entry<String, HttpHandler>> iter = listTasks.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, HttpHandler> entry = iter.next();//获得map中的实体集，其实是一个键值对
				if (entry != null) {
					// Full cancel: every non-null handler is cancelled and its key collected.
					if( isCancelAll ) {
						HttpHandler handler = entry.getValue();
						if( null != handler ) {
							handler.cancel();
							String key = entry.getKey();
							if( delKeys == null ) {
								delKeys = new ArrayList<String>() ;
							}
							//循环中不直接移除，等循环结束后再移除
							delKeys.add( key ) ;
						}
					} else {
						String key = entry.getKey();
						//只移除回调类名与key匹配的任务，其他界面不移除
						String[] keys = key.split("-");
						// Only keys that split into exactly two parts on "-" are considered; with
						// getTag's format that needs a class name and path without hyphens.
						// Example: "ChatActivity-/msg/sendVoiceMsg" splits into ChatActivity and
						// the path; "-/x" from an anonymous class splits into "" and "/x".
						if( keys != null && keys.length == 2 ) {
							String tCallBackName = keys[0];
							// Matches every handler started from any instance of the same class.
							if( callbackName.equals(tCallBackName) ) {
								HttpHandler handler = entry.getValue();
								if( null != handler ) {
									handler.cancel();
									if( delKeys == null ) {
										delKeys = new ArrayList<String>() ;
									}
									//循环中不直接移除，等循环结束后再移除
									delKeys.add( key ) ;
								}
							}
						}
					}
				}
			}
			// Removal waits until the loop has ended.
			if( delKeys != null && delKeys.size() > 0 ) {
				for( String key : delKeys ) {
					listTasks.remove( key ) ;
				}
			}
		}
	}
	
	/**
	 * Cancels one call for one screen: the RequestManager request tagged getTag(callback,
	 * apiName), the tracked upload handler under the same key, and the queue entry for apiName.
	 */
	public void removeAsyncTask(NewHttpResponeCallBack callback, String apiName) {
		String key = getTag(callback, apiName) ;
		// The same key string serves both the RequestManager tag and the listTasks key.
		RequestManager.cancelTag(key);
		if( listTasks != null ) {
			// When any task is tracked, the matching task is cancelled and removed. An empty map
			// is simply cleared.
			if( listTasks.size() > 0 ) {
				HttpHandler task = listTasks.get(key);
				if( task != null ) {
					task.cancel();
					if( LogUtils.DEBUG ) {
						LogUtils.d("强制终止联网线程" + task + ", isCancel " + task.isCancelled());
					}
					listTasks.remove(key);
				}
			} else {
				listTasks.clear();
			}
		}
		//顺带移除掉回调队列
		removeCallBackQueue(apiName);
	}
	
	//移除指定回调接口
	private void removeCallBackQueue(String apiName) {
		// Removes the queued callback for apiName. The debug blocks before and after only log the
		// queue's contents and the caller's frame.
		if( LogUtils.DEBUG ) {
			if( mCallBackQueue != null ) {
				StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
			    String flag = tmpStaTraEle[1].getFileName() +
			 	               "->" + tmpStaTraEle[1].getMethodName() +
			 	               "->" + tmpStaTraEle[1].getLineNumber() + ":";
			    Iterator<Map.Entry<String, NewHttpResponeCallBack>> iter = mCallBackQueue.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, NewHttpResponeCallBack> entry = iter.next();
					if (entry != null) {
						String key = entry.getKey();
						NewHttpResponeCallBack value = entry.getValue();
						String output = String.format("[%s] %s", flag , "移除的接口：" + apiName + ", removeCallBackQueue ======= key " + key + "---" + value) ;
						LogUtils.v(output) ;
					}
				}
			}
		}
		// A queue never created means nothing is registered, so there is nothing to remove.
		if( mCallBackQueue != null ) {
			mCallBackQueue.remove(apiName);
		}
		if( LogUtils.DEBUG ) {
			if( mCallBackQueue != null ) {
				StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
			    String flag = tmpStaTraEle[1].getFileName() +
			 	               "->" + tmpStaTraEle[1].getMethodName() +
			 	               "->" + tmpStaTraEle[1].getLineNumber() + ":";
			    Iterator<Map.Entry<String, NewHttpResponeCallBack>> iter = mCallBackQueue.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, NewHttpResponeCallBack> entry = iter.next();
					if (entry != null) {
						String key = entry.getKey();
						NewHttpResponeCallBack value = entry.getValue();
						String output = String.format("[%s] %s", flag , "移除的接口：" + apiName + ", removeCallBackQueue ====after=== key " + key + "---" + value) ;
						LogUtils.w(output) ;
					}
				}
			}
		}
	}
	
	//移除指定回调对应的任务
	private void removeCallBackQueue(NewHttpResponeCallBack callback ,String apiName) {
		// Despite the shared name, this overload works on listTasks: it removes the handler stored
		// under getTag(callback, apiName) without cancelling it.
		if( LogUtils.DEBUG ) {
			if( listTasks != null ) {
				StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
			    String flag = tmpStaTraEle[1].getFileName() +
			 	               "->" + tmpStaTraEle[1].getMethodName() +
			 	               "->" + tmpStaTraEle[1].getLineNumber() + ":";
			    Iterator<Map.Entry<String, HttpHandler>> iter = listTasks.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, HttpHandler> entry = iter.next();
					if (entry != null) {
						String key = entry.getKey();
						HttpHandler value = entry.getValue();
						String output = String.format("[%s] %s", flag , "移除的接口：" + apiName + ", removeCallBackQueue ======= key " + key + "---" + value) ;
						LogUtils.d(output) ;
					}
				}
			}
		}
		// A null callback targets the "unknown-" key.
		if( listTasks != null ) {
			listTasks.remove(getTag(callback ,apiName)) ;
		}
		if( LogUtils.DEBUG ) {
			if( listTasks != null ) {
				StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
				String flag = tmpStaTraEle[1].getFileName() +
				 	               "->" + tmpStaTraEle[1].getMethodName() +
				 	               "->" + tmpStaTraEle[1].getLineNumber() + ":";
				Iterator<Map.Entry<String, HttpHandler>> iter = listTasks.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, HttpHandler> entry = iter.next();
					if (entry != null) {
						String key = entry.getKey();
						HttpHandler value = entry.getValue();
						String output = String.format("[%s] %s", flag , "移除的接口：" + apiName + ", removeCallBackQueue ====after=== key " + key + "---" + value) ;
						LogUtils.i(output) ;
					}
				}
			}
		}
	}
	
	/**
	 * 获取接口对应的回调，队列中没有时返回当前回调
	 * @param apiName 接口名
	 * @return 返回对应的回调对象
	 */
	private NewHttpResponeCallBack getCallBack( String apiName ) {
		// Looks up the queued callback for apiName and, when one exists, also stores it in
		// mCallBack.
		if( mCallBackQueue != null ) {
			NewHttpResponeCallBack tempCallBack = mCallBackQueue.get(apiName);
			if( null != tempCallBack ) {
				mCallBack = tempCallBack;
			}
		}
		// With nothing queued, the current mCallBack is returned unchanged, which may be null or a
		// callback left from another call.
		return mCallBack ;
	}

	/**
	 * No response class, callback or tag.
	 */
	public void payAnalisis(final PayAnalisisRequest request) {
		RequestManager.post("/pay/payAnalisis", request, null, null , null);
	}

	/**
	 * Posts to the registration code path but reuses GetVerifyCodeResponse; wrapped.
	 */
	public void getRegVerifyCode(GetRegVerifyCodeRequest request, final Class<GetVerifyCodeResponse> responseClazz, final NewHttpResponeCallBack callback) {
		RequestManager.post("/setting/regVerifyCode", request, responseClazz, analysisCallBack("/setting/regVerifyCode", callback), getTag(callback, "/setting/regVerifyCode"));
	}
	
	/**
	 * Returns the last stored value, possibly null or empty.
	 */
	public String getReportUrl() {
		return reportUrl;
	}
	
	public void setReportUrl(String reportUrl) {
		// Stored even when null or empty.
		this.reportUrl = reportUrl;
		if( LogUtils.DEBUG ) {
			if( mCallBackQueue != null ) {
				StackTraceElement[] tmpStaTraEle = new Throwable().getStackTrace();
			    String flag = tmpStaTraEle[1].getFileName() +
			 	               "->" + tmpStaTraEle[1].getMethodName() +
			 	               "->" + tmpStaTraEle[1].getLineNumber() + ":";
		        String output = String.format("[%s] %s", flag , "setReportUrl：" +reportUrl) ;
				LogUtils.w(output) ;
			}
		}
		// Only a non-empty URL is broadcast as SHOW_REPORT_URL, with the URL in the errorMsg
		// extra.
		if( !StringUtils.isEmpty(reportUrl) ) {
			Intent intent = new Intent("com.yy.SHOW_REPORT_URL");
			intent.putExtra("errorMsg", reportUrl);
			YYApplication.getInstance().sendBroadcast(intent);
		}
	}
	
	/**
	 * Silent request fired by getConfigInfo when OtherCfg is present. Failures, start and progress
	 * are ignored, and a success only refreshes the super-hello singleton from the response's
	 * PayConfigData.
	 */
	public void getSwitchStatus( final Class<GetSwitchStatusResponse> responseClazz ) {
		RequestManager.post("/setting/getSwitchStatus", null, responseClazz, new NewHttpResponeCallBack() {
			@Override
			public void onResponeStart(String apiName) { }
			@Override
			public void onLoading(String apiName, long count, long current) { }
			@Override
			public void onSuccess(String apiName, Object object) {
				if( "/setting/getSwitchStatus".equals(apiName) ) {
					if (object instanceof GetSwitchStatusResponse) {
						GetSwitchStatusResponse response = (GetSwitchStatusResponse) object ;
						if( null != response ) {
							PayConfigData payConfigData = response.getPayConfigData();
							// A null PayConfigData leaves the singleton as it was.
							if( null != payConfigData ) {
								saveSuperSayHelloInfo(payConfigData);
							}
						}
					}
				}
			}
			@Override
			public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) { }
		}, null);
	}
	
	/**
	 * Unwrapped and untagged.
	 */
	public void getSuperSayHelloType(final Class<GetSuperSayHelloTypeResponse> responseClazz, final NewHttpResponeCallBack callback ) {
		RequestManager.post("/pay/getSuperSayHelloType", null, responseClazz, callback, null);
	}
	
	/**
	 * Wrapped; a different path from getSuperRecommend with the same classes.
	 */
	public void getSuperRecommendNew(GetSuperRecommendRequest request, Class<GetSuperMenuResponse> responseClazz, NewHttpResponeCallBack callback){
		RequestManager.post("/setting/getSuperRecommendNew", request, responseClazz, analysisCallBack("/setting/getSuperRecommendNew", callback), getTag(callback, "/setting/getSuperRecommendNew"));
	}
	
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void goNoPasswordPayApp(GoNoPasswordPayRequest request, Class<GoNoPasswordPayResponse> responseClazz, NewHttpResponeCallBack callback){
		RequestManager.post("/pay/goNoPasswordPay", request, responseClazz, analysisCallBack("/pay/goNoPasswordPay", callback), getTag(callback, "/pay/goNoPasswordPay"));
	}
	
	/**
	 * Wrapped with no dedicated branch.
	 */
	public void aliPayAgencyApp(AliPayAgencyRequest request, Class<AliPayAgencyResponse> responseClazz, NewHttpResponeCallBack callback){
		RequestManager.post("/pay/aliPayAgencyApp", request, responseClazz, analysisCallBack("/pay/aliPayAgencyApp", callback), getTag(callback, "/pay/aliPayAgencyApp"));
	}
	
	/**
	 * 保存一键打招呼
	 * @param payConfigData
	 */
	private void saveSuperSayHelloInfo(PayConfigData payConfigData){
		// Replaces the singleton's info with the new value.
		SuperSayHelloInfo superSayHelloInfo = payConfigData.getSuperSayHelloInfo();
		if(null != superSayHelloInfo ){
			SuperSayHelloCfg.getInstance().setSuperSayHelloInfo(superSayHelloInfo);
			superSayHelloInfo.getTotalFlag();
		}else{
			// With no info in the config, the singleton is set to null, which clears what an
			// earlier config set.
			SuperSayHelloCfg.getInstance().setSuperSayHelloInfo(null);
			LogUtils.i("neo","为空");
		}
		
	}
	/**
	 * 打开红包
	 * @param sendRedPacketAndWriteCardRequest
	 * @param responseClazz
	 * @param callback
	 */
	public void sendRedPacketUse(SendRedPacketAndWriteCardRequest sendRedPacketAndWriteCardRequest, Class<SendRedPacketAndWriteCardResponse> responseClazz, NewHttpResponeCallBack callback){
		// Unwrapped: the caller's callback gets the raw answer. Shares request and response
		// classes with sendWriteCardUse.
		RequestManager.post("/user/sendRedPacketUse", sendRedPacketAndWriteCardRequest, responseClazz, callback, getTag(callback, "/user/sendRedPacketUse"));
	}
	
	/**
	 * 写卡片
	 * @param writeCardRequest
	 * @param responseClazz
	 * @param callback
	 */
	public void sendWriteCardUse(SendRedPacketAndWriteCardRequest writeCardRequest, Class<SendRedPacketAndWriteCardResponse> responseClazz, NewHttpResponeCallBack callback){
		// Unwrapped and tagged, like sendRedPacketUse.
		RequestManager.post("/user/sendWriteCardUse", writeCardRequest, responseClazz, callback,getTag(callback, "/user/sendWriteCardUse"));
	}
	
	/**
	 * 查询是否付费
	 * @param request
	 * @param responseClazz
	 * @param callback
	 */
	public void isPay( IsPayRequest request, Class<IsPayResponse> responseClazz, NewHttpResponeCallBack callback){
		// Unwrapped: the pay state goes straight to the caller, and nothing is stored here.
		RequestManager.post("/user/isPay", request, responseClazz, callback, getTag(callback,"/user/isPay"));
	}
	
	/***
	 * 获取业务类型
	 */
	public void getServiceType( Class<GetServiceTypeResponse> responseClazz, NewHttpResponeCallBack callback){
		// Unwrapped; no body is sent.
		RequestManager.post("/setting/getServiceType", null, responseClazz, callback, getTag(callback, "/setting/getServiceType"));
	}
	
	/***
	 * 设置寻找标签
	 * @param setFindTagRequest
	 * @param responseClazz
	 * @param callback
	 */
	public void setFindTag( SetFindTagRequest setFindTagRequest, Class<SetFindTagResponse> responseClazz, NewHttpResponeCallBack callback){
		// Unwrapped and tagged with getTag.
		RequestManager.post("/user/setFindTag", setFindTagRequest, responseClazz, callback, getTag(callback, "/user/setFindTag"));
	}
	
	/***
	 * 搜索心愿
	 * @param responseClazz
	 * @param callback
	 */
	public void searchWish( Class<SearchWishResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped; no body is sent.
		RequestManager.post("/msg/searchWish", null, responseClazz, analysisCallBack("/msg/searchWish", callback), getTag(callback, "/msg/searchWish"));
	}
	
	/***
	 * 心愿列表
	 * @param request
	 * @param responseClazz
	 * @param callback
	 */
	public void listWish(  ListWishRequest request, Class<ListWishResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped with no dedicated branch.
		RequestManager.post("/msg/listWish", request, responseClazz, analysisCallBack("/msg/listWish", callback), getTag(callback, "/msg/listWish"));
	}
	
	/***
	 * 搜索昵称
	 * @param responseClazz
	 * @param callback
	 */
	public void searchNickname( Class<SearchNicknameResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped; no body is sent.
		RequestManager.post("/msg/searchNickname", null, responseClazz, analysisCallBack("/msg/searchNickname", callback), getTag(callback, "/msg/searchNickname"));
	}
	
	/***
	 * 心愿主题
	 * @param responseClazz
	 * @param callback
	 */
	public void listContentsByWishSubject(  Class<ListContentsByWishSubjectResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped; no body is sent.
		RequestManager.post("/msg/listContentsByWishSubject", null, responseClazz, analysisCallBack("/msg/listContentsByWishSubject", callback), getTag(callback, "/msg/listContentsByWishSubject"));
	}
	
	/***
	 * 发表心愿
	 * @param request
	 * @param responseClazz
	 * @param callback
	 */
	public void publicWish(  PublicWishRequest request, Class<PublicWishResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped with no dedicated branch.
		RequestManager.post("/msg/publicWish", request, responseClazz, analysisCallBack("/msg/publicWish", callback), getTag(callback, "/msg/publicWish"));
	}
	
	/***
	 * 上传个推ID
	 * @param request
	 * @param responseClazz
	 * @param callback
	 */
	public void uploadGeTuiId( UploadGeTuiIdRequest request, Class<UploadGeTuiIdResponse> responseClazz, NewHttpResponeCallBack callback){
		// Wrapped with no dedicated branch.
		RequestManager.post("/game/uploadGeTuiId", request, responseClazz, analysisCallBack("/game/uploadGeTuiId", callback), getTag(callback, "/game/uploadGeTuiId"));
	}
	
	/**
	 * Reuses UploadGeTuiIdResponse for a different path; wrapped.
	 */
	public void uploadSignUser( UploadSignUserRequest request, Class<UploadGeTuiIdResponse> responseClazz, NewHttpResponeCallBack callback){
		RequestManager.post("/msg/uploadSignUser", request, responseClazz, analysisCallBack("/msg/uploadSignUser", callback), getTag(callback, "/msg/uploadSignUser"));
	}
	
	/***
	 * 我的约会页面数据
	 * @param responseClazz
	 * @param callback
	 */
	public void speedDatingData( Class<SpeedDatingDataResponse> responseClazz, NewHttpResponeCallBack callback){
		// Unwrapped, tagged, and sends no body.
		RequestManager.post("/speedDating/getSpeedDatingData", null, responseClazz, callback, getTag(callback, "/speedDating/getSpeedDatingData"));
	}
	
	/****
	 * 一键加入约会
	 * @param responseClazz
	 * @param callback
	 */
	public void speedDatingOneKey( Class<SpeedDatingOneKeyResponse> responseClazz, NewHttpResponeCallBack callback){
		// Unwrapped, tagged, and sends no body.
		RequestManager.post("/speedDating/oneKeySpeedDating", null, responseClazz, callback, getTag(callback, "/speedDating/oneKeySpeedDating"));
	}
	
}
