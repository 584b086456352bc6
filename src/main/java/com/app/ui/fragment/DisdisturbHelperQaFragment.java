/*
 * Lets the user pick two helper questions from lists the server supplied and submit them. init()
 * runs from onCreateView and reads the question response and the integer "result" extra from the
 * host activity. It restores earlier picks from the app's QA config and wires each field to a
 * selection dialog. Text watchers recolor a field whenever its text equals one string resource.
 * Submit sends both texts through ApiClient with this fragment as the ResponseListener, so the
 * three callbacks drive the host's loading dialog. On success they write the picks back to the QA
 * config and finish the host.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.QACfg;
import com.app.model.request.SetHelperQuestionRequest;
import com.app.model.response.GetHelperQuestionResponse;
import com.app.model.response.SetHelperQuestionResponse;
import com.app.net.ApiClient;
import com.app.ui.activity.DisdisturbHelperActivity;
import com.app.util.ToastUtil;
import com.app.widget.dialog.CommonDiaLog;
import com.wbtech.ums.UmsAgent;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.util.List;

public class DisdisturbHelperQaFragment extends Fragment implements
		ResponseListener {

	/**
	 * Option arrays are built from the response lists and cached. One is rebuilt only when it is
	 * null or the list has grown past its length, so a first open with 5 items builds a 5-element
	 * array that later opens reuse.
	 */
	private String[] questionArr;
	private String[] question2Arr;
	private View rootView;
	private TextView questionTextView,question2TextView;
	private GetHelperQuestionResponse helperQuestionResponse;
	/**
	 * Set in onCreate only when the host is a DisdisturbHelperActivity. When it is null, the
	 * question data, the money value, the loading dialog and finish() are all skipped.
	 */
	private DisdisturbHelperActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onCreateView, so init() can rely on this field being set already.
		if(getActivity() instanceof DisdisturbHelperActivity){
			activity=(DisdisturbHelperActivity)getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_disdisturb_helper, container,false);
		init();
		return rootView;
	}

	private void init() {
		if(activity != null){
			// With no response the field stays null, and both pickers then show a toast and return
			// when clicked.
			helperQuestionResponse=activity.getHelperQuestionResponse();
		}
		
		TextView advertiseIv = (TextView) rootView.findViewById(R.id.advertise_iv);
		// Stays 0 when there is no host or no "result" extra, and is formatted into the hint
		// string resource.
		int money = 0;
		
		if(activity != null){
			money = activity.getIntent().getIntExtra("result",0);
		}


		advertiseIv.setText(getString(R.string.disturb_QA_content_hint5, money));
		TextView settingUserInfoHintTv=(TextView) rootView.findViewById(R.id.setting_userinfo_hint);
		settingUserInfoHintTv.setVisibility(View.GONE);
		// Highlight and default colors, captured as finals for the restore code and the watchers
		// below.
		final int focColor=getResources().getColor(R.color.color_f25e3d);
		final int defColor=getResources().getColor(R.color.color_646464);
		questionTextView = (TextView) rootView.findViewById(R.id.QA_type_select_tv);
		question2TextView = (TextView) rootView.findViewById(R.id.QA_content_select_tv);
		QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
		// Restores saved picks; an empty saved value leaves the layout's own text in place.
		if (qaCfg != null) {
			String answer = qaCfg.getAnswer();
			if(!StringUtils.isEmpty(answer)){
				questionTextView.setText(answer);
				// Highlight is used only when the saved text equals that resource string; any
				// other text gets the default color.
				if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(answer)) {
					questionTextView.setTextColor(focColor);
				}else {
					questionTextView.setTextColor(defColor);
				}
			}
			
			String question2 = qaCfg.getQuestion2();
			if(!StringUtils.isEmpty(question2)){
				question2TextView.setText(question2);
				if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(question2)) {
					question2TextView.setTextColor(focColor);
				}else {
					question2TextView.setTextColor(defColor);
				}
			}
			
		}
		
		// Keeps the color in step with later setText calls from the dialog, by the same rule as
		// the restore above.
		questionTextView.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(s.toString())) {
					questionTextView.setTextColor(focColor);
				}else {
					questionTextView.setTextColor(defColor);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});

		// Local snapshot captured by the click listeners, so they see the response as it was when
		// init() ran.
		final GetHelperQuestionResponse helperQuestionResponse=this.helperQuestionResponse;
		questionTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if(helperQuestionResponse == null) {
					ToastUtil.showToast("没有找到问题数据");
					return;
				}
				List<String> listQ1 = helperQuestionResponse.getListQ1();
				if(listQ1 == null) {
					ToastUtil.showToast("没有找到问题数据");
					return;
				}else {
					int len = listQ1.size();
					if(len == 0) {
						ToastUtil.showToast("没有找到问题数据");
						return;
					}
					
					if(questionArr == null || len > questionArr.length) {
						questionArr = listQ1.toArray(new String[len]);
					}
					// The dialog receives the cached array and reports the tapped string back.
					CommonDiaLog infoDia = CommonDiaLog.newInstance(13,questionArr,
							new CommonDiaLog.OnItemClickListener() {
								@Override
								public void onItemClickListener(int position,
										String str) {
									// setText runs only for a different choice, so re-picking the
									// current item does not fire the watcher.
									if (!str.equals(questionTextView.getText().toString())) {
										questionTextView.setText(str);
									}
								}
							});
					infoDia.show(getChildFragmentManager(),"dialog");
				}
				
			}
		});

		question2TextView.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				if (getResources().getString(R.string.rednquestions_q5_answer_select).equals(s.toString())) {
					question2TextView.setTextColor(focColor);
				}else {
					question2TextView.setTextColor(defColor);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
		question2TextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(helperQuestionResponse == null) {
					ToastUtil.showToast("没有找到问题数据");
					return;
				}
				List<String> listQ2 = helperQuestionResponse.getListQ2();
				if(listQ2 == null) {
					ToastUtil.showToast("没有找到问题数据");
					return;
				}else {
					
					int len = listQ2.size();
					if(len == 0) {
						ToastUtil.showToast("没有找到问题数据");
						return;
					}
					
					// Same caching rule as the first picker, applied to question2Arr.
					if(question2Arr == null || len > question2Arr.length) {
						question2Arr = listQ2.toArray(new String[len]);
					}

					CommonDiaLog infoDia = CommonDiaLog.newInstance(14,question2Arr,
							new CommonDiaLog.OnItemClickListener() {
								@Override
								public void onItemClickListener(int position,
										String str) {
									if (!str.equals(question2TextView.getText().toString())) {
										question2TextView.setText(str);
									}
								}
							});
					infoDia.show(getChildFragmentManager(),"dialog");
				}
			
			}
		});
		
		Button btn = (Button)rootView.findViewById(R.id.ok);
		btn.setText(R.string.str_submit);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String answer = questionTextView.getText().toString();
				String questitle2 = question2TextView.getText().toString();
				// Submit is blocked only when both fields are empty or still show the placeholder
				// resource. One real pick is enough, and the other field is sent as it reads.
				if((StringUtils.isEmpty(answer) || 
						getResources().getString(R.string.setting_lover_woman_modify_please_select).equals(answer))
						&&
						(StringUtils.isEmpty(questitle2) || 
								getResources().getString(R.string.setting_lover_woman_modify_please_select).equals(questitle2))
						) {
					ToastUtil.showToast("请设置一个问题");
					return;
				} else {
					// 发送设置
					SetHelperQuestionRequest request = new SetHelperQuestionRequest(answer, questitle2);
					// The outcome arrives through this fragment's onResponeStart, onSuccess and
					// onFailure.
					ApiClient.getInstance().setHelperQuestion(request, SetHelperQuestionResponse.class, DisdisturbHelperQaFragment.this);
				}
			}
		});
	}

	@Override
	public void onResponeStart(String url) {
		// Only the set-question URL shows the loading dialog.
		if ("/setting/setHelperQuestion".equals(url)) {						
			if(activity != null){
				activity.showLoadingDialog("正在提交中...");
			}
		}
	}

	@Override
	public void onLoading(String url, long count, long current) {
		
	}

	@Override
	public void onSuccess(String url, Object object) {
		// Dismissed for any URL before the URL is checked.
		if(activity != null){
			activity.dismissLoadingDialog();
		}
		if ("/setting/setHelperQuestion".equals(url)) {						
			if (object instanceof SetHelperQuestionResponse) {
				SetHelperQuestionResponse response = (SetHelperQuestionResponse) object;
				// A value of 1 means accepted; any other value shows the server message and keeps
				// the screen open.
				if (response.getIsSucceed() == 1) {
					
					String answer = questionTextView.getText().toString();
					String questitle2 = question2TextView.getText().toString();
					// Stores the texts just submitted. If the config had no QA entry, setQaCfg is
					// called with null.
					QACfg qaCfg = YYApplication.getInstance().getConfigInfo().getQaCfg();
					if (qaCfg != null) {
						qaCfg.setAnswer(answer);
						qaCfg.setQuestion2(questitle2);
					}
					YYApplication.getInstance().getConfigInfo().setQaCfg(qaCfg);

					UmsAgent.onEvent(YYApplication.getInstance(),"msgSetQa");
					// The cached activity is used rather than getActivity(), so a callback after
					// detach still finishes it.
					if(activity != null){
						activity.finish();
					}

				} else {
					ToastUtil.showToast(response.getMsg());
				}
			}
		}
	}


	@Override
	public void onFailure(String url, Throwable error, int errorNo,
			String strMsg) {
		// Runs for any URL: closes the loading dialog and shows the failure message.
		if(activity != null){
			activity.dismissLoadingDialog();
		}
		ToastUtil.showToast(strMsg);
	}

}
