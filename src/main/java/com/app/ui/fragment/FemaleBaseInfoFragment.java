/*
 * First registration step, which collects birthday, height, weight, occupation and residence.
 * onViewCreated seeds default values and wires each row to a dialog. Each dialog's completion
 * stores the value, restyles the row, sets that row's flag and calls changeNextBtnEnable(). Once
 * all five flags are true, the next button is enabled. Its click builds a MobileRegRequest and
 * hands it to the host with setStepsFragment(1, ...). Defaults only preset the dialogs, so a row
 * counts as filled only after the user completes its dialog.
 */
package com.app.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.R;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.request.MobileRegRequest;
import com.app.ui.activity.RegisterFemaleV2Activity;
import com.app.widget.dialog.BirthdayV2Dialog;
import com.app.widget.dialog.ChangeInfomationV2Dialog;
import com.app.widget.dialog.ChangeResidenceV2Dialog;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.date.DateUtils;

public class FemaleBaseInfoFragment extends MyFragment {

	/**
	 * Each value is paired with a flag. Values start as dialog presets, and flags turn true only
	 * in the dialog callbacks.
	 */
	private String birthdayValue; // 生日
	private boolean isBirthday = false;
	private String heightValue; // 身高
	private boolean isHeight = false;
	private String weightValue; // 体重
	private boolean isWeight = false;
	private String workValue; //职业
	private boolean isWork = false;
	/**
	 * Residence levels start as empty pairs and are replaced by what the residence dialog returns.
	 */
	private IdNamePair cityIdPair;
	private IdNamePair areaIdPair;
	private IdNamePair provinceIdPair;
	private boolean isArea = false;
	private View rootView;
	/**
	 * Set in onAttach only for a RegisterFemaleV2Activity; back and next do nothing otherwise.
	 */
	private RegisterFemaleV2Activity mActivity;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(getActivity() instanceof RegisterFemaleV2Activity){
			mActivity=(RegisterFemaleV2Activity)getActivity();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.female_base_info_layout, container, false);
		return rootView;
	}

	@Override
	protected void onVisible(boolean isVisible) {
		
	}
	
	@Override
	public void onViewCreated(View arg0, Bundle arg1) {
		if(rootView != null){

			TextView backTv = (TextView) rootView.findViewById(R.id.regist_btn_back);
			backTv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(mActivity != null){
						mActivity.onBackPressed();
					}
				}
			});

			// 生日
			birthdayValue = DateUtils.getBirthYear(24) + "-06-06";
			// Default birthday is the year from DateUtils.getBirthYear(24) followed by a fixed
			// "-06-06", used only as the dialog preset.
			final TextView birthdayItem = (TextView)rootView.findViewById(R.id.info_birthday);
			birthdayItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BirthdayV2Dialog birthday = BirthdayV2Dialog.newInstance(birthdayValue);
					birthday.show(getChildFragmentManager(), "dialog");
					birthday.setOnCompleteListener(new BirthdayV2Dialog.OnCompleteListener() {

						@Override
						public void onComplete(String year, String month, String day) {
							// Joins the dialog's three strings with hyphens, e.g. "1995", "03",
							// "07" gives "1995-03-07".
							birthdayValue = year+"-"+month+"-"+day;
							birthdayItem.setText(birthdayValue);
							// This color marks a row as filled, as in every other callback below.
							birthdayItem.setTextColor(Color.parseColor("#737c9f"));
							isBirthday = true;

							changeNextBtnEnable();
						}
					});
				}
			});
			// 身高
			heightValue = "160";
			// The default "160" presets the dialog. The result is accepted only for the height tag
			// with a String value, then shown with "cm".
			final TextView heightItem = (TextView)rootView.findViewById(R.id.info_height);
			heightItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ChangeInfomationV2Dialog changeHeightDialog = ChangeInfomationV2Dialog.newInstance("change_height_flag", null, heightValue);
					changeHeightDialog.show(getChildFragmentManager(), "dialog");
					changeHeightDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

						@Override
						public void onComplete(String tag, Object value) {
							if ("change_height_flag".equals(tag) && (value instanceof String)) {
								heightValue = (String) value;
								heightItem.setText(heightValue+"cm");
								heightItem.setTextColor(Color.parseColor("#737c9f"));
								isHeight = true;
								changeNextBtnEnable();
							}
						}
					});
				}
			});
			// 体重
			weightValue = "100";
			// Accepts any String result whatever its tag, shown with a unit suffix.
			final TextView weightItem = (TextView)rootView.findViewById(R.id.info_weight);
			weightItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ChangeInfomationV2Dialog changeHeightDialog = ChangeInfomationV2Dialog.newInstance("change_weight_flag", null, weightValue);
					changeHeightDialog.show(getChildFragmentManager(), "dialog");
					changeHeightDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

						@Override
						public void onComplete(String tag, Object value) {
							if (value instanceof String) {
								weightValue = (String)value;
								weightItem.setText(weightValue+"斤");
								weightItem.setTextColor(Color.parseColor("#737c9f"));
								isWeight = true;
								changeNextBtnEnable();
							}
						}
					});
				}
			});
			
			// 职业
			workValue = "3";
			// The preset pair carries only the id "3". Selection updates workValue and the row
			// text, not this pair.
			final IdNamePair workIdPair = new IdNamePair();
			workIdPair.setId(workValue);
			final TextView workItem = (TextView)rootView.findViewById(R.id.info_work);
			workItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ChangeInfomationV2Dialog changeWorkDialog = ChangeInfomationV2Dialog
							.newInstance("change_work_flag", workIdPair, workValue);
					changeWorkDialog.show(getChildFragmentManager(),"dialog");
					changeWorkDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

						@Override
						public void onComplete(String tag, Object value) {
							// The id is kept for the request and the name is displayed.
							if (value instanceof IdNamePair) {
								IdNamePair idPair = (IdNamePair)value;
								if (idPair != null) {
									workValue = idPair.getId();
									workItem.setText(idPair.getName());
									workItem.setTextColor(Color.parseColor("#737c9f"));
									isWork = true;
									changeNextBtnEnable();
								}
							}
						}
					});
				}
			});

			// 居住地
			cityIdPair = new IdNamePair();
			// All three levels are reset to empty pairs each time onViewCreated runs.
			areaIdPair = new IdNamePair();
			provinceIdPair = new IdNamePair();
			final TextView areaItem = (TextView)rootView.findViewById(R.id.info_area);
			areaItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ChangeResidenceV2Dialog changeRangeDia = ChangeResidenceV2Dialog.newInstance(
							"change_home_range", provinceIdPair, cityIdPair,
							areaIdPair);
					changeRangeDia.show(getChildFragmentManager(),"dialog");
					changeRangeDia.setOnResidenceChangeListener(new ChangeResidenceV2Dialog.ResidenceChangeListener() {

						@Override
						public void onComplete(Object province,
								Object city, Object area) {
							// Each level is replaced only when the dialog returns an IdNamePair;
							// otherwise it keeps its earlier value.
							if (province instanceof IdNamePair) {
								provinceIdPair = (IdNamePair) province;
							}
							if (city instanceof IdNamePair) {
								cityIdPair = (IdNamePair) city;
							}
							if (area instanceof IdNamePair) {
								areaIdPair = (IdNamePair) area;
							}
							if (provinceIdPair != null && cityIdPair != null) {
								// provinces with ids 1-4 show no separate city name
								boolean isCust = Integer.valueOf(provinceIdPair.getId()) < 5 && Integer.valueOf(provinceIdPair.getId()) > 0;
								String nameStr = provinceIdPair.getName()
										+ (isCust ? "" : "-"
										+ cityIdPair.getName()) + "-"
										+ areaIdPair.getName();
								areaItem.setText(nameStr);
								areaItem.setTextColor(Color.parseColor("#737c9f"));

								isArea = true;
								changeNextBtnEnable();
							}
						}
					});
				}
			});

		}
	}
	
	private void changeNextBtnEnable() {
		// Until all five flags are true, the button keeps its layout state. After that, each
		// completion attaches a fresh listener, which replaces the previous one.
		if (isBirthday && isHeight && isWeight && isWork && isArea) {
			TextView nextBtn = (TextView)rootView.findViewById(R.id.btn_next);
			nextBtn.setEnabled(true);
			nextBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if(mActivity != null){
						MobileRegRequest infoRequest = new MobileRegRequest();
						infoRequest.setBirthday(birthdayValue);
						infoRequest.setHeight(heightValue);
						infoRequest.setWeight(weightValue);
						// workValue holds the id string of the chosen pair and is parsed to an int
						// here.
						infoRequest.setWork(Integer.valueOf(workValue));
						Area ad =  new Area();
						ad.setProvinceName(provinceIdPair.getName());
						// Each level's id that does not parse falls back to 0 on its own. Names
						// are copied as they are.
						try {
							ad.setProvinceId(Integer.valueOf(provinceIdPair.getId()));
						} catch (NumberFormatException nfe) {
							ad.setProvinceId(0);
						}

						try {
							ad.setCityId(Integer.valueOf(cityIdPair.getId()));
						} catch (NumberFormatException nfe) {
							ad.setCityId(0);
						}
						ad.setCityName(cityIdPair.getName());

						try {
							ad.setAreaId(Integer.valueOf(areaIdPair.getId()));
						} catch (NumberFormatException nfe) {
							ad.setAreaId(0);
						}
						ad.setAreaName(areaIdPair.getName());

						infoRequest.setArea(ad);
						UmsAgent.onEvent(mActivity,"registerCompleteInfo");

						// Passes the collected request to the host as step 1.
						mActivity.setStepsFragment(1, infoRequest);
							
					}
				}
			});
		}	
	}
}
