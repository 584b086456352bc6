/*
 * Second stage of the voice picking flow: shows the users passed in its arguments on an endless
 * cover flow, each card with tags built from the user's profile. onCreate sorts the users by their
 * index, clears their selection and builds one tag list per user in arrCond, kept parallel to
 * arrayListVoice. Tapping a card's button toggles that user in currentVoiceUser, flips its select
 * flag and asks the host PlayVoiceActivity to redraw its markers. The confirm button passes
 * exactly three picks to the activity's replayShowPictureFragment. The host must be a
 * PlayVoiceActivity because onCreate casts to it.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;
import com.app.data.DataPool;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.User;
import com.app.model.VoiceUser;
import com.app.model.response.VoiceUsersResponse;
import com.app.ui.activity.PlayVoiceActivity;
import com.app.util.ToastUtil;
import com.app.widget.coverflow.CustomViewGroupTag;
import com.app.widget.coverflow.FancyCoverFlow;
import com.app.widget.coverflow.FancyCoverFlowAdapter;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayVoiceCondTagFragment extends Fragment {

	private FancyCoverFlow fancyCoverFlow;
	private ViewGroupAdapter mViewGroupAdapter;
	private DataPool pool;
	/**
	 * Lookup tables from DataPool mapping ids to display names for blood type, diploma and hobby,
	 * read by setCloudTagArr.
	 */
	private ArrayList<IdNamePair> xuexingArr;
	private ArrayList<IdNamePair> xueliArr;
	private List<IdNamePair> interset;
	private TextView sure;
	private int mItemWidth = 0;
	private int mItemHeight = 0;
	/**
	 * One tag list per user, in the same order as arrayListVoice after sorting.
	 */
	ArrayList<ArrayList<String>> arrCond;
	private LinearLayout dynamicView;
	private PlayVoiceActivity mActivity;
	private ArrayList<VoiceUser> arrayListVoice;
	/**
	 * Users picked so far, in tap order; the confirm button proceeds only when it holds exactly
	 * three.
	 */
	private ArrayList<VoiceUser> currentVoiceUser;
	/**
	 * Raw cover flow position of the selected item, not reduced by the list size, compared against
	 * a card's position on click.
	 */
	private int currentIndex = 0;

	/**
	 * Passes the response through the arguments bundle as a Serializable, so it is restored with
	 * the fragment.
	 */
	public static PlayVoiceCondTagFragment getInsFragment(VoiceUsersResponse mVoiceUsersResponse) {
		PlayVoiceCondTagFragment mPlayVoiceFragment = new PlayVoiceCondTagFragment();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("voiceUserRes", mVoiceUsersResponse);
		mPlayVoiceFragment.setArguments(mBundle);
		return mPlayVoiceFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = (PlayVoiceActivity) getActivity();
		pool = DataPool.getInstance(getActivity());
		xuexingArr = pool.getBloodTypes();
		xueliArr = pool.getDiplomas();
		interset = pool.getHobbyList();
		VoiceUsersResponse mVoiceUsersResponse = (VoiceUsersResponse) getArguments().getSerializable("voiceUserRes");
		if (mVoiceUsersResponse != null && mVoiceUsersResponse.getListUser() != null) {
			arrayListVoice = mVoiceUsersResponse.getListUser();
			arrCond = new ArrayList<ArrayList<String>>();
			// Sorting before building arrCond keeps each tag list at the same index as its user.
			Collections.sort(arrayListVoice, new SortComparator());
			for (int i = 0; i < arrayListVoice.size(); i++) {
				// Clears marks carried over from the first stage so every user starts unpicked.
				arrayListVoice.get(i).setSelect(false);
				arrCond.add(setCloudTagArr(arrayListVoice.get(i)));
			}
		}
		currentVoiceUser = new ArrayList<VoiceUser>();
		// Card size converted from dp to pixels, used for newly created cover flow items.
		mItemWidth = ToastUtil.dp2px(220);
		mItemHeight = ToastUtil.dp2px(290);

	}

	/**
	 * Builds up to seven tags in this order: age, place, height, blood type, constellation,
	 * diploma and first hobby. A tag is added only when its field is present. For coded fields,
	 * its id must also match an entry in the lookup list.
	 */
	private ArrayList<String> setCloudTagArr(VoiceUser mVoiceUser) {
		ArrayList<String> keywords = new ArrayList<String>();
		User user = mVoiceUser.getUser();
		if (user.getAge() > 0) {
			keywords.add(user.getAge() + "岁");
		}
		Area area = user.getArea();
		if (area != null) {
			String aregString = area.getProvinceName();
			// Falls back from province to city to area name and keeps the first non-empty one.
			if (StringUtils.isEmpty(aregString)) {
				aregString = area.getCityName();
			}
			if (StringUtils.isEmpty(aregString)) {
				aregString = area.getAreaName();
			}
			if (!TextUtils.isEmpty(aregString)) {
				keywords.add(aregString);
			}
		}
		// Height is a string parsed as an integer; for example "165" gives the tag "165cm" and "0"
		// gives none.
		if (!TextUtils.isEmpty(user.getHeight()) && Integer.valueOf(user.getHeight()) > 0) {
			keywords.add(user.getHeight()+ "cm");
		}
		// The blood type is turned into a string so it can be compared with the pool's string ids.
		String bloodType = String.valueOf(user.getBloodType());
		if (!TextUtils.isEmpty(bloodType)) {
			for (int i = 0; i < xuexingArr.size(); i++) {
				IdNamePair mIdNamePair = xuexingArr.get(i);
				if (mIdNamePair.getId().equals(bloodType)) {
					keywords.add(mIdNamePair.getName() + "型");
					break;
				}
			}
		}
		if (!TextUtils.isEmpty(user.getBirthday())) {
			String xingzuo = ToastUtil.getConstellation(user.getBirthday());
			keywords.add(xingzuo);
		}
		if (!TextUtils.isEmpty(user.getDiploma())) {
			for (int i = 0; i < xueliArr.size(); i++) {
				IdNamePair mIdNamePair = xueliArr.get(i);
				if (mIdNamePair.getId().equals(user.getDiploma())) {
					keywords.add(mIdNamePair.getName());
					break;
				}
			}
		}
		ArrayList<String> listHobby = user.getListHobby();
		if (listHobby != null && listHobby.size() > 0) {
			// Only the user's first hobby is looked up, and the method returns as soon as it
			// matches.
			for (int i = 0; i < interset.size(); i++) {
				IdNamePair mIdNamePair = interset.get(i);
				if (mIdNamePair.getId().equals(listHobby.get(0))) {
					keywords.add(mIdNamePair.getName());
					return keywords;
				}
			}
		}
		return keywords;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_play_voice, container, false);
		init(rootView);
		return rootView;
	}

	private void init(View rootView) {
		fancyCoverFlow = (FancyCoverFlow) rootView.findViewById(R.id.fancyCoverFlow);
		sure = (TextView) rootView.findViewById(R.id.sure);
		// Initial label for zero of three picks; the card click handler replaces it as picks
		// change.
		sure.setText("已选择0/3");

		dynamicView = (LinearLayout) rootView.findViewById(R.id.dynamic_view);
		if (mActivity != null) {
			// Redraws the activity's markers for this stage's users, all unselected after
			// onCreate.
			mActivity.setDynamicTopView(arrayListVoice);
		}

		mViewGroupAdapter = new ViewGroupAdapter();
		fancyCoverFlow.setAdapter(mViewGroupAdapter);
		// start near the middle of the endless list so it can scroll both ways
		int arg = Integer.MAX_VALUE / 2 - 3;
		// Integer.MAX_VALUE / 2 - 3 is 1073741820; with 10 users that is 0 modulo 10, so the first
		// card shown is the first user.
		fancyCoverFlow.setSelection(arg);
		fancyCoverFlow.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The raw position stored here lets a card's button act only while that card is
				// the selected one.
				currentIndex = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		fancyCoverFlow.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves on only with exactly three picks; more or fewer shows a toast instead.
				if (currentVoiceUser.size() == 3) {
					mActivity.replayShowPictureFragment(currentVoiceUser);
				} else if (currentVoiceUser.size() > 3) {
					ToastUtil.showToast("你太贪心啦，只能选择3位心仪女生。");
				} else if (currentVoiceUser.size() < 3) {
					ToastUtil.showToast("还不够呦，要选择3位心仪女生。");
				}
			}
		});

	}

	/**
	 * Compares index strings as integers, so "10" sorts after "9" rather than before "2" as plain
	 * string order would.
	 */
	class SortComparator implements Comparator {
		@Override
		public int compare(Object object1, Object object2) {
			VoiceUser p1 = (VoiceUser) object1;
			VoiceUser p2 = (VoiceUser) object2;
			return new Integer(p1.getIndex()).compareTo(new Integer(p2.getIndex()));
		}
	}

	private class ViewGroupAdapter extends FancyCoverFlowAdapter {

		@Override
		public int getCount() {
			// Endless list; positions map to users through i % size, so a missing or empty list
			// shows nothing.
			if (arrayListVoice == null || arrayListVoice.isEmpty()) {
				return 0;
			}
			return Integer.MAX_VALUE;
		}

		@Override
		public VoiceUser getItem(int i) {
			// Takes a list index, not a cover flow position; the click handler reduces the
			// position with % size before calling it.
			return arrayListVoice.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The raw cover flow position serves as the id.
			return i;
		}

		public void updateItem(final int index, final int position) {
			// Finds the card's child view by subtracting the first visible position from the
			// adapter position, then relabels its button from the user's current select flag.
			final int visiblePosition = fancyCoverFlow.getFirstVisiblePosition();
			View view = fancyCoverFlow.getChildAt(position - visiblePosition);
			TextView selectBtn = (TextView) view.findViewById(R.id.select_btn);
			VoiceUser mVoiceUser = arrayListVoice.get(index);
			if (mVoiceUser.isSelect()) {
				selectBtn.setText("不喜欢" + mVoiceUser.getIndex() + "号");
			} else {
				selectBtn.setText("喜欢" + mVoiceUser.getIndex() + "号");
			}
		}

		@Override
		public View getCoverFlowItem(final int i, View reuseableView, ViewGroup viewGroup) {

			CustomViewGroupTag customViewGroup = null;
			if (reuseableView != null) {
				customViewGroup = (CustomViewGroupTag) reuseableView;
			} else {
				customViewGroup = new CustomViewGroupTag(viewGroup.getContext());
				customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(mItemWidth, mItemHeight));
			}
			// Maps the endless position onto the list; for example position 1073741823 with 10
			// users gives index 3.
			final int index = i % arrayListVoice.size();
			if (arrayListVoice.size() > index) {
				VoiceUser mVoiceUser = arrayListVoice.get(index);
				customViewGroup.setData(mVoiceUser, arrCond.get(index));
			}
			// A new listener is set on every bind, so a reused view acts on the position it was
			// last bound to.
			customViewGroup.getTextView().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					final int index = i % arrayListVoice.size();
					// Acts only when the tapped card is at the selected position, so the button on
					// a side card does nothing.
					if (mViewGroupAdapter != null && (mViewGroupAdapter.getItem(index) instanceof VoiceUser)
							& currentIndex == i && arrayListVoice.size() > index) {
						VoiceUser mVoiceUser = arrayListVoice.get(index);
						// Membership is decided from the flag before it is flipped below, so
						// repeated taps alternate between adding and removing the user.
						if (mVoiceUser.isSelect()) {
							currentVoiceUser.remove(mVoiceUser);
						} else {
							currentVoiceUser.add(arrayListVoice.get(index));
						}
						// Three or more picks switch the confirm button to its active look; below
						// three it shows the formatted pick count.
						if (currentVoiceUser.size() >= 3) {
							sure.setText("进入下一轮");
							sure.setTextColor(getResources().getColor(R.color.color_ea3795));
							sure.setBackgroundResource(R.drawable.voice_play_bottom_bg);
						} else {
							String s = getString(R.string.str_sure_selece_content);
							sure.setText(String.format(s, currentVoiceUser.size()));
							sure.setTextColor(getResources().getColor(R.color.color_cccccc));
							sure.setBackgroundResource(R.drawable.voice_play_bottom_bg_nor);
						}
						// Flipping the flag after the list update keeps the two in step, and the
						// markers and card label are then redrawn from it.
						arrayListVoice.get(index).setSelect(!mVoiceUser.isSelect());
						if (mActivity != null) {
							mActivity.setDynamicTopView(arrayListVoice);
						}
						mViewGroupAdapter.updateItem(index, i);
					}
				}
			});
			return customViewGroup;
		}
	}
}
