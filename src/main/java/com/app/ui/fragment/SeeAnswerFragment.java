/*
 * Shows the other user's and the current user's answers to the question at the head of a list
 * owned by AnswerTaQuestionActivity, with both avatars and a category icon. The response holding
 * both answers comes in through the arguments bundle that getInstatnce builds, while the other
 * user and the question list are read from the host activity. The button either removes the head
 * question and asks the host to rebuild its answer fragment, or, when only one question remains,
 * opens MatchQauestionActivity for the same user and finishes the host.
 */
package com.app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.model.HaveAnswer;
import com.app.model.Image;
import com.app.model.QaQuestion;
import com.app.model.User;
import com.app.model.response.SendQaAnswerResponse;
import com.app.ui.YYBaseActivity;
import com.app.ui.activity.AnswerTaQuestionActivity;
import com.app.ui.activity.MatchQauestionActivity;
import com.app.util.ToastUtil;
import com.yy.util.Logger;
import com.yy.util.image.ImageListeners;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

/**
 * 查看双方答案
 *
 */
public class SeeAnswerFragment extends Fragment {

	/**
	 * Answer response read from the "sendObj" argument; init fills no content when it is missing.
	 */
	private SendQaAnswerResponse info;
	private ImageView hisIcon, myIcon;
	private TextView hisText, myText, nextQuestion, quesdtionTitle;
	private View view;
	private User taUser;
	private ArrayList<QaQuestion> listQuestion;
	/**
	 * First question in the shared list, the one whose answers are shown.
	 */
	private QaQuestion mQuestion;
	private YYBaseActivity mContext;
	/**
	 * Placeholder avatar used while loading, when loading fails and when a user has no image URL.
	 */
	private Bitmap defaultBitmap;

	public static SeeAnswerFragment getInstatnce(SendQaAnswerResponse info) {
		SeeAnswerFragment seeAnswerFragment = new SeeAnswerFragment();
		Bundle args = new Bundle();
		args.putSerializable("sendObj", info);
		seeAnswerFragment.setArguments(args);
		return seeAnswerFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = (YYBaseActivity) getActivity();
		// getArguments must be non-null here, so instances should be created through getInstatnce.
		if (getArguments().containsKey("sendObj")) {
			info = (SendQaAnswerResponse) getArguments().getSerializable("sendObj");
		}
		// Any other host leaves taUser, listQuestion and mQuestion null, and init then only wires
		// the button.
		if (getActivity() instanceof AnswerTaQuestionActivity) {
			taUser = ((AnswerTaQuestionActivity) getActivity()).getUser();
			listQuestion = ((AnswerTaQuestionActivity) getActivity()).getList();
			if (listQuestion != null && listQuestion.size() > 0) {
				mQuestion = listQuestion.get(0);
			}
		}
		//默认头部
		defaultBitmap = BitmapFactory.decodeResource(mContext.getResources(), AppResourceIds.Drawable2.qa_question_no_head);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is reused when the view is re-created; it is detached from any
		// previous parent before being returned, since a view can have only one parent.
		if (view == null)
			view = inflater.inflate(AppResourceIds.Layout.fragment_see_answer, container, false);
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		init();
		return view;
	}

	private void init() {
		nextQuestion = (TextView) view.findViewById(AppResourceIds.Id.qa_change_question_id);
		quesdtionTitle = (TextView) view.findViewById(AppResourceIds.Id.quesdtion_title);
		hisIcon = (ImageView) view.findViewById(AppResourceIds.Id.his_icon);
		hisText = (TextView) view.findViewById(AppResourceIds.Id.his_name);
		myIcon = (ImageView) view.findViewById(AppResourceIds.Id.my_icon);
		myText = (TextView) view.findViewById(AppResourceIds.Id.my_name);
		// All three values must be present for the question, answers and avatars to be filled in.
		if (info != null && mQuestion != null && taUser != null) {
			HaveAnswer answer = info.getHaveAnswer();
			setQuestionTitle();
			Image taImage = taUser.getImage();
			if(taImage!= null){
				String link = taImage.getThumbnailUrl();
				setHeadImage(hisIcon, link);
			}
			hisText.setText(answer.getTaAnswer().getText());
			myText.setText(answer.getMyAnswer().getText());


			User myUser = YYApplication.getInstance().getUser();
			if(myUser!=null) {
                Image image = myUser.getImage();
                if (image != null) {
                    String url = image.getThumbnailUrl();
                    setHeadImage(myIcon, url);
                }
            }
			//应该进入匹配度页面
			if (listQuestion != null && listQuestion.size() == 1) {
				nextQuestion.setText("查看匹配度");
			}
		}
		nextQuestion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listQuestion != null) {
					if (listQuestion.size() == 1) {
						// 进入匹配度页面
						Intent intent = new Intent(getActivity(), MatchQauestionActivity.class);
						intent.putExtra("user", taUser);
						getActivity().startActivity(intent);
						getActivity().finish();
					}else if(listQuestion.size()>1){
						// Removing the head changes the list the host owns, so the rebuilt
						// fragment finds the next question at index 0.
						listQuestion.remove(0);
						if (getActivity() instanceof AnswerTaQuestionActivity) {
							((AnswerTaQuestionActivity) getActivity()).initAnswerFragment();
						}
					}
				}
			}
		});
	}

	/**
	 * Loads the avatar at 50 dp square through the disk image loader, using the default bitmap as
	 * both placeholder and error image; an empty URL shows the default at once.
	 */
	private void setHeadImage(ImageView v, String url) {
		if(Logger.DEBUG)
			Logger.info( "setHeadImage url "+url);
		if (!StringUtils.isEmpty(url)) {
			YYApplication.getInstance().getDiskImageLoader().loadImage(url, ImageListeners.createImageListener(v, defaultBitmap, defaultBitmap), ToastUtil.dipToPx(50.0F), ToastUtil.dipToPx(50.0F), 12f);
		} else {
			v.setImageBitmap(defaultBitmap);
		}
	}

	private void setQuestionTitle() {
		// The category string selects the title's left icon; an unlisted category leaves the icon
		// unchanged, and the question text is set either way.
		switch (mQuestion.getType()) {
		case "兴趣爱好":
			quesdtionTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResourceIds.Drawable2.qa_hobby_pre), null, null, null);
			break;
		case "个性特征":
			quesdtionTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResourceIds.Drawable2.qa_characteristics_pre), null, null, null);
			break;
		case "生活习惯":
			quesdtionTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResourceIds.Drawable2.qa_life_pre), null, null, null);
			break;
		case "恋爱情感":
			quesdtionTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResourceIds.Drawable2.qa_love_pre), null, null, null);
			break;
		case "价值观":
			quesdtionTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(AppResourceIds.Drawable2.qa_worth_pre), null, null, null);
			break;
		}
		quesdtionTitle.setText(mQuestion.getText());
	}
}
