/*
 * Shows and edits the user's match conditions (province, age range, height range, minimum
 * education and income), then uploads them. onCreate loads the current user and the DataPool, and
 * setLocationView fills every row from the stored MatcherInfo. Each row's click opens a picker
 * dialog, and the dialog's callback updates the row text, the shared fields that hold the chosen
 * values and a changed flag. Save builds a new MatcherInfo from those fields and uploads it
 * through ApiClient, with this activity as the response listener that closes the screen on
 * success.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.event.ChangeInfoEvent;
import com.app.event.ChangeMatcherEvent;
import com.app.event.RefreshYuanFenEvent;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.MatcherInfo;
import com.app.model.User;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.ChangeInfomationV2Dialog;
import com.app.widget.dialog.ChangeResidenceV2Dialog;
import com.app.widget.dialog.MatcherDialog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;

/**
 * @ClassName: MatcherConditionActivity
 */
public class MatcherConditionActivity extends YYBaseActivity implements
		View.OnClickListener, ResponseListener {
	/**
	 * Shown for any condition that is 0, empty or unmatched; a dialog result equal to this label
	 * is stored as 0.
	 */
	public static String CONDITION_NO_LIMIT = "不限";
	private Button mSaveButton;
	private RelativeLayout mLocationView;
	private RelativeLayout mAgeView;
	private RelativeLayout mHeightView;
	private RelativeLayout mEducationView;
	private RelativeLayout mIncomeView;
	private TextView mLocationTextView;
	private TextView mAgeTextView;
	private TextView mHeighTextView;
	private TextView mEducationTextView;
	private TextView mIncomeTextView;
	private IdNamePair mEducationPair;
	private IdNamePair mIncomePair;
	private User user;
	/**
	 * Last province picked in this session; on save it supplies the area's name and id.
	 */
	private IdNamePair matcherProvincePair;
	private DataPool pool;
	private String mProvinceName;
	/**
	 * Province name and id read from the stored area on each location click, used only to seed
	 * matcherProvincePair before any pick.
	 */
	private int MProvinceId;
	/**
	 * Range bounds where 0 means no limit on that side; set by setLocationView, replaced by dialog
	 * callbacks and sent unchanged on save.
	 */
	private int minAge;
	private int maxAge;
	private int minHeigh;
	private int maxHeigh;
	/**
	 * Set by dialog callbacks; the location flag decides whether an area is uploaded and which
	 * events follow, and the age and height flags stop a click from reseeding bounds from the
	 * profile.
	 */
	private boolean isAgeChanged;
	private boolean isHeighChanged;
	private boolean isLocationChanged;
	private boolean isEducationChanged;
	private boolean isIncomeChanged;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matcher_condition_activity_layout);
		// User may be null; then setLocationView fills nothing and onClick returns at once.
		user = YYApplication.getInstance().getUser();
		pool = DataPool.getInstance(this);
		initActionBarView();
		initView();
		// Must follow initView, because it writes into the TextViews that initView looks up.
		setLocationView();
	}

	/**
	 * Looks up the five condition rows and their text views, and routes row and save clicks to
	 * onClick.
	 */
	private void initView() {
		mLocationView = (RelativeLayout) findViewById(R.id.myspace_location_view_rel);
		mLocationView.setOnClickListener(this);
		mAgeView = (RelativeLayout) findViewById(R.id.myspace_he_age_view_rel);
		mAgeView.setOnClickListener(this);
		mHeightView = (RelativeLayout) findViewById(R.id.myspace_info_height_view_rel);
		mHeightView.setOnClickListener(this);
		mEducationView = (RelativeLayout) findViewById(R.id.myspace_he_education_view_rel);
		mEducationView.setOnClickListener(this);
		mIncomeView = (RelativeLayout) findViewById(R.id.myspace_he_income_view_rel);
		mIncomeView.setOnClickListener(this);
		mLocationTextView = (TextView) findViewById(R.id.myspace_location_view);
		mAgeTextView = (TextView) findViewById(R.id.myspace_he_age_view);
		mHeighTextView = (TextView) findViewById(R.id.myspace_info_height_view);
		mEducationTextView = (TextView) findViewById(R.id.myspace_he_education_view);
		mIncomeTextView = (TextView) findViewById(R.id.myspace_he_income_view);
		mSaveButton = (Button) findViewById(R.id.save);
		mSaveButton.setOnClickListener(this);
	}

	/**
	 * The back button only finishes, so any unsaved picks are dropped.
	 */
	private void initActionBarView() {
		ActionBarFragment fragment = (ActionBarFragment) this
				.getSupportFragmentManager().findFragmentById(R.id.action_bar_fragment);
		fragment.setRightVisibility(View.VISIBLE);
		String title = this.getText(R.string.str_matching_title).toString();
		fragment.setTitle(title);
		fragment.setLeftButton(R.drawable.btn_back_selector,
				new ActionBarFragment.LeftClickListener() {
					@Override
					public void onClick(View v) {
						MatcherConditionActivity.this.finish();
					}
				});
	}

	/**
	 * Fills all five rows, not only location, and seeds minAge, maxAge, minHeigh, maxHeigh,
	 * mEducationPair and mIncomePair from the stored MatcherInfo.
	 */
	private void setLocationView() {
		if (user != null) {
			MatcherInfo matcherInfo = user.getMatcherInfo();
			String cityName = "";
			if (matcherInfo != null) {
				Area mArea = matcherInfo.getArea();
				// A province id of 0 means none. Otherwise the id is matched as a string against
				// the pool's ids, so id 11 matches pair id "11"; a null list or no match leaves
				// cityName empty and shows the no-limit label.
				if (mArea != null && mArea.getProvinceId() != 0) {
					ArrayList<IdNamePair> mProvinceList = pool.getProvinceList();
					if (mProvinceList != null) {
						for (int i = 0; i < mProvinceList.size(); i++) {
							if (String.valueOf(mArea.getProvinceId()).equals(
									mProvinceList.get(i).getId())) {
								cityName = mProvinceList.get(i).getName();
								break;
							}
						}
					}
				}
			}
			if (TextUtils.isEmpty(cityName)) {
				mLocationTextView.setText(CONDITION_NO_LIMIT);
			} else {
				mLocationTextView.setText(cityName);
			}

			// Bounds are copied only when at least one is nonzero, for example min 20 and max 30
			// give "20~30" plus the age suffix, and min 25 and max 25 give "25" plus the suffix.
			if (matcherInfo != null
					&& (matcherInfo.getMinAge() != 0 || matcherInfo.getMaxAge() != 0)) {
				minAge = matcherInfo.getMinAge();
				maxAge = matcherInfo.getMaxAge();

				if (minAge == maxAge) {
					if (minAge == 0 && maxAge == 0) {
						mAgeTextView.setText(CONDITION_NO_LIMIT);
					} else {
						mAgeTextView.setText(maxAge + "岁");
					}

				} else {
					StringBuilder sb = new StringBuilder();
					// These locals shadow the int fields; a 0 bound shows as the no-limit label,
					// so min 0 and max 30 gives the label, "~30" and the suffix.
					String minAge = CONDITION_NO_LIMIT;
					String maxAge = CONDITION_NO_LIMIT;
					if (matcherInfo.getMinAge() != 0) {
						minAge = matcherInfo.getMinAge() + "";
					}
					if (matcherInfo.getMaxAge() != 0) {
						maxAge = matcherInfo.getMaxAge() + "";
					}
					sb.append(minAge).append("~").append(maxAge).append("岁");
					mAgeTextView.setText(sb.toString());
				}

			} else {
				mAgeTextView.setText(CONDITION_NO_LIMIT);
			}

			if (matcherInfo != null
					&& (matcherInfo.getMaxHeight() != 0 || matcherInfo
							.getMinHeight() != 0)) {
				minHeigh = matcherInfo.getMinHeight();
				maxHeigh = matcherInfo.getMaxHeight();

				if (minHeigh == maxHeigh) {
					if (minHeigh == 0 && maxHeigh == 0) {
						mHeighTextView.setText(CONDITION_NO_LIMIT);
					} else {
						mHeighTextView.setText(maxHeigh + "cm");
					}
				} else {
					StringBuilder sb = new StringBuilder();
					String minHeight = CONDITION_NO_LIMIT;
					String maxHeight = CONDITION_NO_LIMIT;
					if (matcherInfo.getMinHeight() != 0) {
						minHeight = matcherInfo.getMinHeight() + "";
					}
					if (matcherInfo.getMaxHeight() != 0) {
						maxHeight = matcherInfo.getMaxHeight() + "";
					}
					sb.append(minHeight).append("~").append(maxHeight)
							.append("cm");
					mHeighTextView.setText(sb.toString());
				}

			} else {
				mHeighTextView.setText(CONDITION_NO_LIMIT);
			}

			String education;
			if (matcherInfo != null) {
				// A found name creates a pair so that the dialog preselects it and save sends its
				// id; an empty name leaves the pair null, and save then falls back to the stored
				// diploma.
				education = pool.getNameById(pool.getEducationList(),
						matcherInfo.getMinimumDiploma() + "");
				if (!TextUtils.isEmpty(education)) {
					mEducationPair = new IdNamePair();
					mEducationPair.setId(matcherInfo.getMinimumDiploma() + "");
					mEducationPair.setName(education);
					mEducationTextView.setText(education);
				} else {
					mEducationTextView.setText(CONDITION_NO_LIMIT);
				}
			} else {
				mEducationTextView.setText(CONDITION_NO_LIMIT);
			}

			String income;
			if (matcherInfo != null) {
				// Same lookup as education, against the income list.
				income = pool
						.getNameById(pool.getIncomeList(), matcherInfo.getIncome() + "");

				if (!TextUtils.isEmpty(income)) {
					mIncomePair = new IdNamePair();
					mIncomePair.setId(matcherInfo.getIncome() + "");
					mIncomePair.setName(income);
					mIncomeTextView.setText(income);
				} else {
					mIncomeTextView.setText(CONDITION_NO_LIMIT);
				}
			} else {
				mIncomeTextView.setText(CONDITION_NO_LIMIT);
			}

		}

	}

	/**
	 * Dispatches on the clicked view id; every dialog is shown under the same "dialog" tag.
	 */
	@Override
	public void onClick(View v) {
		if (user == null) {
			return;
		}
		MatcherInfo matcherInfo = user.getMatcherInfo();
		int id = v.getId();
		if (id == R.id.myspace_location_view_rel) {
			if (matcherInfo != null) {
				Area mArea = matcherInfo.getArea();
				if (mArea != null) {
					mProvinceName = mArea.getProvinceName();
					MProvinceId = mArea.getProvinceId();
					Logger.d("mProvinceName ==>>>>> " + mProvinceName
							+ " ===MProvinceId === " + MProvinceId);
				}

			}
			// The pair is reused across openings so the dialog starts from the last pick. Before
			// any pick it is only overwritten with stored values that are non-empty or positive.
			if (matcherProvincePair == null) {
				matcherProvincePair = new IdNamePair();
			}
			if (!isLocationChanged && !StringUtils.isEmpty(mProvinceName)) {
				matcherProvincePair.setName(mProvinceName);
			}
			if (!isLocationChanged && MProvinceId > 0) {
				matcherProvincePair.setId(String.valueOf(MProvinceId));
			}

			// Only the province argument is used; the callback keeps it if it is an IdNamePair and
			// sets isLocationChanged so save includes an area.
			ChangeResidenceV2Dialog dialog = ChangeResidenceV2Dialog
					.newInstance("change_matcher_home_range",
							matcherProvincePair, null);
			dialog.show(getSupportFragmentManager(), "dialog");
			dialog.setOnResidenceChangeListener(new ChangeResidenceV2Dialog.ResidenceChangeListener() {
				@Override
				public void onComplete(Object province, Object city, Object area) {
					if (province != null && province instanceof IdNamePair) {
						matcherProvincePair = (IdNamePair) province;
					}

					if (matcherProvincePair != null) {
						String location = matcherProvincePair.getName();
						mLocationTextView.setText(location);
					}
					isLocationChanged = true;

				}
			});
		} else if (id == R.id.myspace_he_age_view_rel) {
			if (matcherInfo != null) {
				// Values already set, from setLocationView or an earlier dialog in this session,
				// take priority; the stored profile is only used while a bound is still 0 or
				// below and no range has been picked.
				if (!isAgeChanged && minAge <= 0) {
					minAge = matcherInfo.getMinAge();
				}
				if (!isAgeChanged && maxAge <= 0) {
					maxAge = matcherInfo.getMaxAge();
				}
			}
			// Bounds are passed as strings, so a no-limit side arrives as "0".
			MatcherDialog dialog = MatcherDialog.newInstance(
					"change_age_range", minAge + "", maxAge
							+ "");
			dialog.show(getSupportFragmentManager(), "dialog");
			dialog.setListener(new MatcherDialog.OnCompleteListener() {
				@Override
				public void onComplete(String action, Object ageMin,
						Object ageMax) {
					// An empty result leaves that bound unchanged, the no-limit label stores 0,
					// and any other text must parse as an int.
					String minText = (String) ageMin;
					if (!StringUtils.isEmpty(minText)) {
						if (!CONDITION_NO_LIMIT.equals(minText)) {
							minAge = Integer.parseInt((String) ageMin);
						} else {
							minAge = 0;
						}
					}
					String maxText = (String) ageMax;
					if (!StringUtils.isEmpty(maxText)) {
						if (!CONDITION_NO_LIMIT.equals(maxText)) {
							maxAge = Integer.parseInt((String) ageMax);
						} else {
							maxAge = 0;
						}
					}

					// Both 0 shows the label itself, equal nonzero values such as 25 show "25"
					// plus the suffix, and anything else shows the two raw dialog strings joined
					// by "~".
					if (minAge == maxAge) {
						if (minAge == 0 && maxAge == 0) {
							mAgeTextView.setText(maxText);
						} else {
							mAgeTextView.setText(maxText + "岁");
						}
					} else {
						mAgeTextView.setText(ageMin + "~" + ageMax + "岁");

					}

					isAgeChanged = true;
				}
			});
		} else if (id == R.id.myspace_info_height_view_rel) {
			// Same seeding rule as for age: the profile is used only while a bound is 0 or below
			// and nothing has been picked.
			if (matcherInfo != null) {
				if (!isHeighChanged && minHeigh <= 0) {
					minHeigh = matcherInfo.getMinHeight();
				}
				if (!isHeighChanged && maxHeigh <= 0) {
					maxHeigh = matcherInfo.getMaxHeight();
				}
			}
			MatcherDialog dialog = MatcherDialog.newInstance(
					"change_height_range", minHeigh + "",
					maxHeigh + "");
			dialog.show(getSupportFragmentManager(), "dialog");
			dialog.setListener(new MatcherDialog.OnCompleteListener() {
				@Override
				public void onComplete(String action, Object heightMin,
						Object heightMax) {
					// Parsed and displayed like the age callback, with "cm" as the suffix.
					String minText = (String) heightMin;
					if (!StringUtils.isEmpty(minText)) {
						if (!CONDITION_NO_LIMIT.equals(minText)) {
							minHeigh = Integer.parseInt((String) heightMin);
						} else {
							minHeigh = 0;
						}
					}
					String maxText = (String) heightMax;
					if (!StringUtils.isEmpty(maxText)) {
						if (!CONDITION_NO_LIMIT.equals(maxText)) {
							maxHeigh = Integer.parseInt((String) heightMax);
						} else {
							maxHeigh = 0;
						}
					}

					if (minHeigh == maxHeigh) {
						if (minHeigh == 0 && maxHeigh == 0) {
							mHeighTextView.setText(maxText);
						} else {
							mHeighTextView.setText(maxText + "cm");
						}
					} else {
						mHeighTextView.setText(heightMin + "~" + heightMax
								+ "cm");
					}
					isHeighChanged = true;
				}
			});
		} else if (id == R.id.myspace_he_education_view_rel) {
			// The dialog gets the current pair, which may be null, and the stored diploma id as a
			// string, or "" when there is no MatcherInfo.
			ChangeInfomationV2Dialog dialog = ChangeInfomationV2Dialog
					.newInstance("change_matcher_xl_flag",
							mEducationPair,
							matcherInfo != null ? matcherInfo
									.getMinimumDiploma() + "" : "");
			dialog.show(getSupportFragmentManager(), "dialog");
			dialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

				@Override
				public void onComplete(String key, Object obj) {
					// Only an IdNamePair result replaces the pair and the text; anything else
					// leaves both as they were.
					if (obj instanceof IdNamePair) {
						mEducationPair = (IdNamePair) obj;
						mEducationTextView.setText(mEducationPair.getName());
						isEducationChanged = true;
					}

				}
			});

		} else if (R.id.myspace_he_income_view_rel == id) {
			// Mirrors the education row, with the income pair and stored income id.
			ChangeInfomationV2Dialog dialog = ChangeInfomationV2Dialog
					.newInstance("change_matcher_income_flag",
							mIncomePair,
							matcherInfo != null ? matcherInfo.getIncome() + ""
									: "");
			dialog.show(getSupportFragmentManager(), "dialog");
			dialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

				@Override
				public void onComplete(String key, Object obj) {
					if (obj != null && obj instanceof IdNamePair) {
						mIncomePair = (IdNamePair) obj;
						mIncomeTextView.setText(mIncomePair.getName());
						isIncomeChanged = true;
					}

				}
			});
		} else if (id == R.id.save) {
			// The analytics event is logged on every save tap, before the request is built.
			UmsAgent.onEvent(mContext, "sureSaveClick");
			UploadMyInfoRequest request = new UploadMyInfoRequest();
			// A new MatcherInfo is filled rather than the stored one, and its area is set only
			// when a province was picked in this session.
			MatcherInfo matcherInfo2 = new MatcherInfo();
			if (user != null) {
				matcherInfo = user.getMatcherInfo();
			}

			if (isLocationChanged && matcherProvincePair != null) {
				Area area = new Area();
				area.setProvinceName(matcherProvincePair.getName());
				// A province id that is not numeric is sent as 0; city and area are cleared
				// because only a province can be picked here.
				try {
					area.setProvinceId(Integer.valueOf(matcherProvincePair
							.getId()));
				} catch (NumberFormatException e) {
					area.setProvinceId(0);
				}
				area.setCityId(0);
				area.setCityName("");
				area.setAreaId(0);
				area.setAreaName("");
				matcherInfo2.setArea(area);
			}

			// Bounds are sent as they stand, so 0 uploads as no limit on that side.
			matcherInfo2.setMinAge(minAge);
			matcherInfo2.setMaxAge(maxAge);
			matcherInfo2.setMinHeight(minHeigh);
			matcherInfo2.setMaxHeight(maxHeigh);

			// The picked or seeded pair's id is parsed as an int; without a pair the stored
			// diploma is copied, and without either the field is left unset.
			if (mEducationPair != null) {
				matcherInfo2.setMinimumDiploma(Integer.valueOf(mEducationPair
						.getId()));
			} else if (matcherInfo != null) {
				matcherInfo2.setMinimumDiploma(matcherInfo.getMinimumDiploma());
			}
			if (mIncomePair != null) {
				matcherInfo2.setIncome(Integer.valueOf(mIncomePair.getId()));
			} else if (matcherInfo != null) {
				matcherInfo2.setIncome(matcherInfo.getIncome());
			}

			request.setMatcherInfo(matcherInfo2);
			// Passing this activity routes progress and results to onResponeStart, onSuccess and
			// onFailure.
			ApiClient.getInstance().uploadMyInfo(request,
					UploadMyInfoResponse.class, this);
		}
	}

	@Override
	public void onResponeStart(String mothedName) {
		// The loading dialog is shown only for this upload's path.
		if ("/setting/uploadMyInfo".equals(mothedName)) {
			showLoadingDialog("正在修改资料");
		}
	}

	@Override
	public void onLoading(String mothedName, long count, long current) {

	}

	@Override
	public void onSuccess(String mothedName, Object obj) {
		// The success toast and RefreshYuanFenEvent need a returned user, and ChangeMatcherEvent
		// and ChangeInfoEvent are posted only when the location changed. An isSucceed of 0 also
		// shows the server message.
		if (obj != null && obj instanceof UploadMyInfoResponse) {
			UploadMyInfoResponse resp = (UploadMyInfoResponse) obj;
			if (resp.getUser() != null) {
				ToastUtil.show("修改资料成功");
				if (isLocationChanged) {
					EventBusHelper.getInstance().post(
							new ChangeMatcherEvent(true));
					EventBusHelper.getInstance()
							.post(new ChangeInfoEvent(true));
				}
				EventBusHelper.getInstance().post(new RefreshYuanFenEvent());
			}

			if (resp.getIsSucceed() == 0) {
				ToastUtil.show(resp.getMsg());
			}
		}
		// The dialog is dismissed and the screen finishes whatever the response held.
		dismissLoadingDialog();
		finish();
	}

	@Override
	public void onFailure(String mothedName, Throwable throwable, int errorNo,
			String strMsg) {
		// On failure the screen stays open with the user's picks intact, so saving can be retried.
		dismissLoadingDialog();
		ToastUtil.show(strMsg);

	}

	@Override
	protected boolean canShowHeadMenu() {
		// Returning false opts this screen out of the head menu that YYBaseActivity can show.
		return false;
	}
}
