/*
 * Runs a step-by-step profile prompt inside one fragment container. On creation it builds a queue
 * of step identifiers: the self-introduction, then voice recording unless the profile is already
 * perfected, then a say-hello screen when not launched as login. It numbers those steps into a
 * parallel list and shows the head of the queue. Step fragments report back through the
 * ActivityCallback methods: replaceFragment advances to the next queued step, and the setters turn
 * chosen names into ids, gather them in a shared upload request and check whether the queue has
 * reached its upload point. The back key or the close icon ends the flow, and onDestroy may open a
 * follow-up screen for logged-in users.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds.Anims;
import com.app.AppResourceIds.Dimen;
import com.app.AppResourceIds.Drawable2;
import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.AppResourceIds.StringResourceIds;
import com.app.YYApplication;
import com.app.listener.ActivityCallback;
import com.app.data.DataPool;
import com.app.model.CareAbout;
import com.app.model.IdNamePair;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.MediaPlayerActivity;
import com.app.ui.fragment.Ask4InfoContentSayHellos;
import com.app.ui.fragment.InterceptWomanInfoFragment1;
import com.app.ui.fragment.InterceptWomanInfoFragment2;
import com.app.ui.fragment.InterceptWomanInfoFragment22;
import com.app.ui.fragment.InterceptWomanInfoFragment23;
import com.app.ui.fragment.InterceptWomanInfoFragment3;
import com.app.ui.fragment.InterceptWomanInfoFragment4;
import com.app.ui.fragment.InterceptWomanInfoFragment5;
import com.app.ui.fragment.InterceptWomanInfoFragment6;
import com.app.ui.fragment.IntroduceMyselfFragment;
import com.app.ui.fragment.TranscribeVoiceFragment;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;

/**
 * 截流女用户信息提醒
 *
 */
@SuppressLint("ResourceAsColor")
public class InterceptWomanInfoActivity extends MediaPlayerActivity implements
		ActivityCallback, ResponseListener {

	private ImageView stepLine1, stepLine2, stepLine3, stepLine4, stepLine5;

	private TextView stepIcon1, stepIcon2, stepIcon3, stepIcon4, stepIcon5, stepIcon6;
	private ActionBarFragment actionBarFragment;
	private FragmentTransaction fragmentTransaction;
	private IntroduceMyselfFragment mIntroduceMyselfFragment;
	/**
	 * Set only by replaceFragment just before the say-hello step is added, so that
	 * intiActonBarSayHello picks the batch say-hello title.
	 */
	private boolean mIsShowBatchSayHelloFragment = false;
	/**
	 * Read from the isLogin intent extra. When true the say-hello step is never queued, and
	 * reaching the end uploads and finishes instead.
	 */
	private boolean mIsLogin;
	private InterceptWomanInfoFragment1 mInterceptWomanInfoFragment1;
	private TranscribeVoiceFragment mTranscribeVoiceFragment;
	/**
	 * Becomes true once the say-hello fragment is added, and onKeyDown uses it to choose between
	 * showing that step and finishing.
	 */
	private boolean isShowAsk4Info = false;
	private View mStepView;

	private static final int FRAGMENT_TAG_ONE = 1;
	private static final int FRAGMENT_TAG_TWO = 2;
	private static final int FRAGMENT_TAG_THREE = 3;
	private static final int FRAGMENT_TAG_FOUR = 4;
	private static final int FRAGMENT_TAG_FIVE = 5;
	private static final int FRAGMENT_TAG_SIX = 6;
	User user = new User();
	/**
	 * Pending step identifiers in display order. initStepsFragment removes the head each time it
	 * shows a step, so this holds only the steps not yet shown.
	 */
	ArrayList<Integer> fragmentIds = new ArrayList<Integer>();

	/**
	 * Step numbers 1..n for the n queued steps. replaceFragment drops the head as steps advance,
	 * and the action bar button switches on the remaining head.
	 */
	ArrayList<Integer> iconIds = new ArrayList<Integer>();
	/**
	 * Shared request filled across steps by setJob, setStature, setIncome, setHobby, setCharacter
	 * and setOption.
	 */
	UploadMyInfoRequest uploadMyInfoRequest = new UploadMyInfoRequest();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.interceptwomaninfo_activity);
		// Defaults to false when the launching intent carries no isLogin extra.
		mIsLogin = getIntent().getBooleanExtra("isLogin", false);
		intiActonBar();
		initView();
	}

	private void initView() {
		stepIcon1 = (TextView) findViewById(Id.intercepterwomaninfo_step_1);
		stepIcon2 = (TextView) findViewById(Id.intercepterwomaninfo_step_2);
		stepIcon3 = (TextView) findViewById(Id.intercepterwomaninfo_step_3);
		stepIcon4 = (TextView) findViewById(Id.intercepterwomaninfo_step_4);
		stepIcon5 = (TextView) findViewById(Id.intercepterwomaninfo_step_5);
		stepIcon6 = (TextView) findViewById(Id.intercepterwomaninfo_step_6);
		stepLine1 = (ImageView) findViewById(Id.interceptwomaninfo_next_1);
		stepLine2 = (ImageView) findViewById(Id.interceptwomaninfo_next_2);
		stepLine3 = (ImageView) findViewById(Id.interceptwomaninfo_next_3);
		stepLine4 = (ImageView) findViewById(Id.interceptwomaninfo_next_4);
		stepLine5 = (ImageView) findViewById(Id.interceptwomaninfo_next_5);
		mStepView = findViewById(Id.interceptwomaninfo_steps_view);
		// Steps are built only when the application holds a user. With a null user nothing is
		// queued and the container stays empty.
		initInterceptWomanInfoSteps(YYApplication.getInstance().getUser());
	}

	/**
	 * Shows the step named by which, a step view id or a layout id, and applies that step's action
	 * bar and step-line changes. A fresh transaction is begun on every call because a
	 * FragmentTransaction can be committed only once. An id matching no branch begins a
	 * transaction but commits nothing.
	 */
	private void addFragment(int which) {
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (Id.intercepterwomaninfo_step_1 == (which)) {
			mInterceptWomanInfoFragment1 = new InterceptWomanInfoFragment1();
			stepLine1.setBackgroundResource(Drawable2.intercept_step_p_1);
			initFragmentLayout(which, mInterceptWomanInfoFragment1);
		} else if (Id.intercepterwomaninfo_step_2 == (which)) {
			initFragmentLayout(which, new InterceptWomanInfoFragment2());
		} else if (Id.intercepterwomaninfo_step_3 == (which)) {
			initFragmentLayout(which, new InterceptWomanInfoFragment3());
		} else if (Id.intercepterwomaninfo_step_4 == (which)) {
			initFragmentLayout(which, new InterceptWomanInfoFragment4());
		} else if (Id.intercepterwomaninfo_step_5 == (which)) {
			initFragmentLayout(which, new InterceptWomanInfoFragment5());
		} else if (Id.intercepterwomaninfo_step_6 == (which)) {
			initFragmentLayout(which, new InterceptWomanInfoFragment6());
		} else if (Layout.ask_4_info_content_sayhello == (which)) {
			// Recorded before the fragment is added, so the next back press finishes instead of
			// routing to this step again.
			isShowAsk4Info = true;
			intiActonBarSayHello();
			mStepView.setVisibility(View.GONE);
			initFragmentLayout(which, new Ask4InfoContentSayHellos());
		} else if (Layout.interceptwomaninfo_step22_fragment == (which)) {
			initFragmentLayout(which, new InterceptWomanInfoFragment22());
		} else if (Layout.interceptwomaninfo_step23_fragment == (which)) {
			initFragmentLayout(which, new InterceptWomanInfoFragment23());
		} else if (Layout.introduce_myself_fragment_layout == (which)) {
			actionBarFragment.setRightText("");
			mIntroduceMyselfFragment = new IntroduceMyselfFragment();
			stepLine1.setBackgroundResource(Drawable2.intercept_step_p_1);

			if (YYApplication.getInstance().getIsPerfectUserInfo() == 1) {
				stepLine1.setVisibility(View.GONE);
			}

			initFragmentLayout(which, mIntroduceMyselfFragment);
		} else if (Layout.transcribe_voice_fragment == (which)) {
			mTranscribeVoiceFragment = new TranscribeVoiceFragment();
			// The voice step uses the second step-line drawable where the introduction step uses
			// the first.
			stepLine1.setBackgroundResource(Drawable2.intercept_step_p_2);
			if (actionBarFragment != null) {
				actionBarFragment.setRightVisibility(View.GONE);
			}
			initFragmentLayout(which, mTranscribeVoiceFragment);
		}
	}

	/**
	 * Example: isPerfectUserInfo 0 and not logged in gives three ids and iconIds 1, 2, 3. The
	 * introduction is shown at once, which leaves the voice and say-hello ids queued.
	 */
	private void initInterceptWomanInfoSteps(User user) {
		if (user == null) {
			return;
		}

		fragmentIds.add(Layout.introduce_myself_fragment_layout);

		// The voice step is queued only when isPerfectUserInfo is 0; with 1 the flow has one
		// step fewer and addFragment hides stepLine1 for the intro step.
		if (YYApplication.getInstance().getIsPerfectUserInfo() == 0) {
			fragmentIds.add(Layout.transcribe_voice_fragment);
		}

		if (!mIsLogin) {
			fragmentIds.add(Layout.ask_4_info_content_sayhello);
		}

		// Icons are numbered before the first step is removed, so iconIds counts every step,
		// including the one shown first.
		initStepsIcon();

		initStepsFragment();
	}

	private void initStepsIcon() {
		for (int i = 1; i <= fragmentIds.size(); i++) {
			iconIds.add(i);
		}
	}

	/**
	 * An empty queue makes this a no-op, so calls after the last step show nothing new.
	 */
	private void initStepsFragment() {
		if (fragmentIds.size() > 0) {
			addFragment(fragmentIds.remove(0));
		}
	}

	/**
	 * Animations are set before replace because custom animations apply only to operations added
	 * after them. The new fragment replaces whatever currently occupies the container.
	 */
	private void initFragmentLayout(int which, Fragment mInterceptWomanInfoFragment) {
		if (null != fragmentTransaction) {
			fragmentTransaction
					.setCustomAnimations(Anims.intercepterwomaninfo_fragment_in_right, Anims.intercepterwomaninfo_fragment_out_lift);
			fragmentTransaction.replace(Id.interceptwomaninfo_fragment_container, mInterceptWomanInfoFragment).commit();
		}
	}

	/**
	 * The title depends on the perfected-profile flag. The right button switches on the head of
	 * iconIds: 1 calls the first-step fragment, 2 uploads the self-introduction, 3 closes through
	 * the voice fragment, and any other value does nothing. Each target is null-checked because it
	 * exists only after addFragment has created it.
	 */
	private void intiActonBar() {
		actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(Id.action_bar_fragment);

		if (mIsShowBatchSayHelloFragment) {
			actionBarFragment.setTitle(getResources().getString(StringResourceIds.str_pk_bar_title));
		} else {
			if (YYApplication.getInstance().getIsPerfectUserInfo() == 1) {
				actionBarFragment.setTitle(getResources().getString(StringResourceIds.redn_text_12));
			} else {
				actionBarFragment.setTitle(getResources().getString(StringResourceIds.intercept_woman_info_title));
			}
		}

		actionBarFragment.setRightMargin((int) getResources().getDimension(Dimen.intercept_padding_right));
		actionBarFragment.setRightButton(StringResourceIds.intercept_woman_info_fragment_step1_btn_text,
				new ActionBarFragment.RightClickListener() {
					@Override
					public void onClick(View view) {
						if (iconIds != null && iconIds.size() > 0) {
							switch (iconIds.get(0)) {
							case 1:
								if (mInterceptWomanInfoFragment1 != null) {
									mInterceptWomanInfoFragment1.onClick();
								}
								break;
							case 2:
								if (mIntroduceMyselfFragment != null) {
									mIntroduceMyselfFragment.upload();
								}
								break;
							case 3:
								if (mTranscribeVoiceFragment != null) {
									mTranscribeVoiceFragment.closeActivity();
								}
								break;
							}
						}
					}
				});

	}

	/**
	 * Replaces the right text button with a close icon that finishes the activity. The zero margin
	 * drops the padding that intiActonBar set.
	 */
	private void intiActonBarSayHello() {
		actionBarFragment = (ActionBarFragment) getSupportFragmentManager().findFragmentById(Id.action_bar_fragment);
		if (mIsShowBatchSayHelloFragment) {
			actionBarFragment.setTitle(getResources().getString(StringResourceIds.str_batch_sayhell_bar_title));
		} else {
			actionBarFragment.setTitle(getResources().getString(StringResourceIds.intercept_woman_info_title));
		}

		actionBarFragment.setRightText("");
		actionBarFragment.setRightMargin(0);
		actionBarFragment.setRightIcon(Drawable2.right_close_btn,
				new ActionBarFragment.RightClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				});
	}

	@Override
	protected boolean isTrace() {
		return false;
	}

	/**
	 * Only for logged-in users with gender 1, it launches a follow-up screen before
	 * super.onDestroy: PKActivity when recommended members exist, otherwise RedNServiceActivity
	 * when the service flag is 1.
	 */
	@Override
	protected void onDestroy() {

		if (mIsLogin) {
			YYApplication yyApplication = YYApplication.getInstance();
			if (yyApplication != null) {
				User user = yyApplication.getUser();
				if (user != null && user.getGender() == 1) {
					ArrayList<UserBase> mRecommendMembers = yyApplication.getRecommendMembers();
					if (mRecommendMembers != null && mRecommendMembers.size() > 0) {
						startActivity(new Intent(mContext, PKActivity.class));
					} else {
						if (yyApplication.getIsShowService() == 1) {
							startActivity(new Intent(mContext, RedNServiceActivity.class));
						}
					}
				}
			}
		}

		super.onDestroy();
	}

	@Override
	public void onResponeStart(String url) {

	}

	@Override
	public void onLoading(String url, long count, long current) {

	}

	@Override
	public void onSuccess(String url, Object obj) {

	}

	@Override
	public void onFailure(String url, Throwable error, int errorNo, String strMsg) {

	}

	/**
	 * The say-hello id shows that step when not logged in, or uploads and finishes when logged in.
	 * Any other id is not used as a target; it just shows the next queued step and then drops the
	 * head step number, so both lists shift by one.
	 */
	@Override
	public void replaceFragment(int replaceId) {
		if (Layout.ask_4_info_content_sayhello == (replaceId)) {
			if (!mIsLogin) {
				mIsShowBatchSayHelloFragment = true;
				addFragment(replaceId);
			} else {
				upLoadUserInfo();
				finish();
			}
		} else {
			initStepsFragment();
			if (iconIds.size() > 0) {
				iconIds.remove(0);
			}
		}

	}

	public void upLoadUserInfo() {

	}

	/**
	 * Uploads at the end point for each mode. Not logged in, that is when one id is left (the
	 * say-hello step), and the activity stays open. Logged in, it is when none are left, and it
	 * also finishes. Example: logged in with intro and voice queued, a setter during the intro
	 * sees size 1 and waits; after the voice step is shown the size is 0, so the next setter
	 * uploads and finishes.
	 */
	public void upLoadUserInfoBySteps() {
		if (!mIsLogin) {
			if (fragmentIds.size() == 1) {
				upLoadUserInfo();
			}
		} else {
			if (fragmentIds.size() == 0) {
				upLoadUserInfo();
				finish();
			}
		}
	}

	@Override
	public void setNickName(String str) {
		// Unlike the other setters, the nickname is sent at once in its own request instead of the
		// shared uploadMyInfoRequest, with this activity as the response listener.
		UploadMyInfoRequest uploadMyInfoRequest = new UploadMyInfoRequest();
		uploadMyInfoRequest.setNickName(str);
		ApiClient.getInstance().uploadMyInfo(uploadMyInfoRequest, UploadMyInfoResponse.class, this);

		upLoadUserInfoBySteps();
	}

	@Override
	public void setJob(String str) {
		uploadMyInfoRequest.setWork(convertJob2Id(str));
		upLoadUserInfoBySteps();
	}

	/**
	 * Linear search of the job list by display name. It returns the parsed id of the first match,
	 * or 0 when the list is null, empty or has no match. job must be non-null, and a non-numeric
	 * id makes Integer.parseInt throw NumberFormatException.
	 */
	private int convertJob2Id(String job) {
		ArrayList<IdNamePair> dataPool = DataPool.getInstance(this).getJobList();
		if (dataPool == null || dataPool.size() == 0) {
			return 0;
		}
		for (IdNamePair idNamePair : dataPool) {
			if (job.equals(idNamePair.getName())) {
				return Integer.parseInt(idNamePair.getId());
			}

		}
		return 0;
	}

	@Override
	public void setStature(String str) {
		// The name is mapped to its id and then looked up again through DataPool.getStature, so an
		// unknown name looks up "0".
		String marry = DataPool.getInstance(this).getStature("" + convertStature2Id(str));
		uploadMyInfoRequest.setHeight(marry);
		upLoadUserInfoBySteps();
	}

	private int convertStature2Id(String stature) {
		ArrayList<IdNamePair> dataPool = DataPool.getInstance(this).getStatureList();
		if (dataPool == null || dataPool.size() == 0) {
			return 0;
		}
		for (IdNamePair idNamePair : dataPool) {
			if (stature.equals(idNamePair.getName())) {
				return Integer.parseInt(idNamePair.getId());
			}

		}
		return 0;
	}

	@Override
	public void setIncome(String str) {
		uploadMyInfoRequest.setIncome(convertIncome2Id(str));
		upLoadUserInfoBySteps();
	}

	/**
	 * Same lookup rules as convertJob2Id, applied to the income list.
	 */
	private int convertIncome2Id(String income) {
		ArrayList<IdNamePair> dataPool = DataPool.getInstance(this).getIncomeList();
		if (dataPool == null || dataPool.size() == 0) {
			return 0;
		}
		for (IdNamePair idNamePair : dataPool) {
			if (income.equals(idNamePair.getName())) {
				return Integer.parseInt(idNamePair.getId());
			}

		}
		return 0;
	}

	@Override
	public void setHobby(String str) {
		uploadMyInfoRequest.setListHobby(convertHobby2Id(str));
		upLoadUserInfoBySteps();
	}

	/**
	 * Returns null when the hobby list is null or empty, an empty list when no name matches, and
	 * otherwise a one-element list with the first match's id. setListHobby receives that
	 * null-or-empty difference unchanged.
	 */
	private ArrayList<Integer> convertHobby2Id(String hobby) {
		ArrayList<IdNamePair> dataPool = DataPool.getInstance(this).getHobbyList();
		if (dataPool == null || dataPool.size() == 0) {
			return null;
		}

		ArrayList<Integer> mList = new ArrayList<Integer>();
		for (IdNamePair idNamePair : dataPool) {
			// hobby
			if (hobby.equals(idNamePair.getName())) {
				mList.add(Integer.parseInt(idNamePair.getId()));
				return mList;
			}

		}
		return mList;
	}

	@Override
	public void setCharacter(String str) {
		uploadMyInfoRequest.setListDisposition(converCharacter2Id(str));
		upLoadUserInfoBySteps();
	}

	/**
	 * Same null, empty or one-element contract as convertHobby2Id, applied to the character list.
	 */
	private ArrayList<Integer> converCharacter2Id(String character) {
		ArrayList<IdNamePair> dataPool = DataPool.getInstance(this).getCharacterList();
		if (dataPool == null || dataPool.size() == 0) {
			return null;
		}

		ArrayList<Integer> mList = new ArrayList<Integer>();
		for (IdNamePair idNamePair : dataPool) {
			if (character.equals(idNamePair.getName())) {
				mList.add(Integer.parseInt(idNamePair.getId()));
				return mList;
			}

		}
		return mList;
	}

	/**
	 * Back before the say-hello step goes through replaceFragment, which shows that step when not
	 * logged in or uploads and finishes when logged in. Back after that step uploads and finishes.
	 * Every key returns false without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (!isShowAsk4Info) {
				replaceFragment(Layout.ask_4_info_content_sayhello);
			} else {
				upLoadUserInfo();
				finish();
			}
		}
		return false;
	}
	
	/**
	 * Writes the type straight onto the application user's CareAbout, creating and attaching one
	 * when absent. It neither fills the upload request nor checks the step position.
	 */
	@Override
	public void setLikeType(int type) {
		CareAbout careAbout = YYApplication.getInstance().getUser().getCareAbout();
		if(careAbout == null){
			careAbout = new CareAbout();
		}
		careAbout.setType(type);
		
		YYApplication.getInstance().getUser().setCareAbout(careAbout);
	}
	
	/**
	 * Reads the same user CareAbout, so a type set by setLikeType travels with the options into
	 * the shared request. A CareAbout created here is not attached to the user.
	 */
	@Override
	public void setOption(int options) {
		CareAbout careAbout = YYApplication.getInstance().getUser().getCareAbout();
		if(careAbout == null){
			careAbout = new CareAbout();
		}
		careAbout.setOptions(options);
		uploadMyInfoRequest.setCareAbout(careAbout);
		upLoadUserInfoBySteps();
	}
}
