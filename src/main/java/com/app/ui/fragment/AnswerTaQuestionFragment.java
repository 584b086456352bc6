/*
 * Shows the first question handed over by the host activity, lets the user pick one of its answers
 * and submits that choice to the server. The host's question list acts as a queue: its head is
 * always the displayed question, and changing question removes the head. A row click stores the
 * selected position in the adapter and enables the send button. Sending builds a request from the
 * question, answer and other user's id. Network callbacks come back to this fragment, which
 * manages the loading dialog and, on success, notifies listeners and asks the host to continue.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.event.EventSendAnser;
import com.app.model.QaAnswer;
import com.app.model.QaQuestion;
import com.app.model.User;
import com.app.model.request.SendQaAnswerRequest;
import com.app.model.response.SendQaAnswerResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.AnswerTaQuestionActivity;
import com.app.ui.adapter.QAAskAdapter;
import com.app.util.EventBusHelper;
import com.yy.util.ToastUtil;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

/**
 * 回答他的问题
 */
public class AnswerTaQuestionFragment extends Fragment implements ResponseListener{

	/**
	 * Kept across onCreateView calls so the inflated layout is reused instead of inflated again.
	 */
	private View view;
	/**
	 * Host activity cast to the base type, used only to show and dismiss the loading dialog.
	 */
	private YYBaseActivity mContext;
	private QAAskAdapter mAdapter;
	
	private TextView quesdtionTitle;//问题标题
	private ListView mListView;//答案列表
	private TextView qaChangeQuestion;//换个问题
	private TextView qaSendQuestion;//提交答案
	private QaQuestion mQuestion;//问题对象
	private Animation animationVisible;	
	/**
	 * The displayed question is always element 0; changeQaQuestion shrinks this list from the
	 * front.
	 */
	private ArrayList<QaQuestion> listQuestion;	
	private User taUser;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the host to be a YYBaseActivity, otherwise this cast throws.
		mContext = (YYBaseActivity)getActivity();
		//返回TA的用户信息
		if(getActivity() instanceof AnswerTaQuestionActivity){
			taUser = ((AnswerTaQuestionActivity) getActivity()).getUser();
			listQuestion = ((AnswerTaQuestionActivity)getActivity()).getList();
			if(listQuestion!=null&&listQuestion.size()>0){
				//只显示列表里的第一个
				mQuestion = listQuestion.get(0);
			}
		}
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (view == null) {
			view = inflater.inflate(AppResourceIds.Layout.fragment_answer_qa, container, false);
		}
		// A reused view may still be attached to the previous container; returning it while it has
		// a parent would throw when the framework adds it again.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		
		init();
		
		return view;

	}

	private void init(){
		
		quesdtionTitle = (TextView) view.findViewById(AppResourceIds.Id.quesdtion_title);
		mListView = (ListView) view.findViewById(AppResourceIds.Id.qa_listview);
		
		qaChangeQuestion = (TextView)view.findViewById(AppResourceIds.Id.qa_change_question_id);
		qaSendQuestion = (TextView) view.findViewById(AppResourceIds.Id.qa_send_question_id);
		//问题和答案的ListView只有拿到用户对象和问题对象才显示
		if(mQuestion!=null&&taUser!=null){
			//显示问题标题
			quesdtionTitle.setText(mQuestion.getText());
			//显示答案列表
			mAdapter = new QAAskAdapter(getActivity(), mQuestion.getListQaAnswer());
			mListView.setAdapter(mAdapter);
			
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					
					if(mAdapter != null){
						// The clicked row index becomes the selection that sentQuestion reads
						// back.
						mAdapter.setCurrentPosition(arg2);
						mAdapter.notifyDataSetChanged();
						//选中了某回答之后，“发表”按钮变亮
						qaSendQuestion.setEnabled(true);
					}
					
				}
			});
			
		}
		//Button点击事件设置
		//换个问题
		qaChangeQuestion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(mAdapter != null){
					// -1 is the "nothing selected" value checked in sentQuestion, so the new
					// question starts unselected.
					mAdapter.setCurrentPosition(-1);
					//换题时先取消选中，发表按钮变灰色
					qaSendQuestion.setEnabled(false);
					changeQaQuestion();
				}
				
			}
		});
		//提交所选答案
		qaSendQuestion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				sentQuestion();
				
			}
		});
	}
	/**
	 * 提交当前问题所选的答案
	 */
	private void sentQuestion(){
		
		if(mAdapter != null){
			int position = mAdapter.getCurrentPosition();
			// taUser is non-null here because mAdapter only exists when init saw both the question
			// and the user.
			if(position != -1 && mQuestion != null){
				QaAnswer answer = mAdapter.getItem(position);
				if(answer != null){	
					String taId = taUser.getId();
					SendQaAnswerRequest request = new SendQaAnswerRequest(mQuestion.getId(), answer.getId(),taId);						
					ApiClient.getInstance().sendQaAnswer(request,
							SendQaAnswerResponse.class, this);
				}
			}else{
				ToastUtil.show("您还没选择答案哦");			
			}		
		}
		
	}
	/**
	 * 切换题到下一题
	 */
	private void changeQaQuestion(){
		//问题还剩最后一题
		if(listQuestion != null && listQuestion.size() == 1){
			ToastUtil.show("已经是最后一道题了");		
		}else if(listQuestion != null && listQuestion.size()>1){			
			// For a list of 3, removing the head leaves 2 and the former second question becomes
			// current.
			listQuestion.remove(0);
			mQuestion = listQuestion.get(0);
			//切换题之后，刷新界面
			quesdtionTitle.setText(mQuestion.getText());
			mAdapter.setData(mQuestion.getListQaAnswer());
			mAdapter.notifyDataSetChanged();				
			changeNextQuestionAnim();// 换题动画				
		}
	}
	/**
	 * 换个问题时标题和答案列表的动画
	 */
	private void changeNextQuestionAnim() {
		// Loaded on every change with its duration forced to 150 ms; the same instance drives the
		// title and list so they slide in together.
		animationVisible = AnimationUtils.loadAnimation(getActivity(), AppResourceIds.Anims.in_from_right);
		animationVisible.setDuration(150);									
		quesdtionTitle.startAnimation(animationVisible);
		mListView.startAnimation(animationVisible);
	}
	
	@Override
	public void onResponeStart(String url) {
		// The dialog is shown only for the answer-submit request.
		if("/ugcQa/sendQaAnswer".equals(url)){
			mContext.showLoadingDialog("正在加载...");
		}		
	}

	@Override
	public void onLoading(String url, long count, long current) {
		
	}

	@Override
	public void onSuccess(String url, Object object) {
		
		if("/ugcQa/sendQaAnswer".equals(url)&&object != null && object instanceof SendQaAnswerResponse){
			
			SendQaAnswerResponse response = (SendQaAnswerResponse) object;
			if(response!=null&&response.getIsSucceed()==1){
				//回答发送成功
				ToastUtil.show("答案已提交");
				
				EventBusHelper.getInstance().post(new EventSendAnser(true));
				if(getActivity() instanceof AnswerTaQuestionActivity){
					((AnswerTaQuestionActivity)getActivity()).initMatcherFragment(response);
				}				
			}else{
				ToastUtil.show(StringUtils.isEmpty(response.getMsg())?"加载失败":response.getMsg());
			}
		}
		// Runs for every response, even when the url or payload did not match.
		mContext.dismissLoadingDialog();
	}

	@Override
	public void onFailure(String url, Throwable throwable, int errorNo,
			String message) {
		// Failures only close the dialog; the selection is kept so the user can send again.
		mContext.dismissLoadingDialog();
	}

}
