/*
 * Collects education, income and housing choices for one profile-completion step and hands them to
 * the hosting CompleteInfoNewActivity. Each choice is held as an id string. When the page becomes
 * visible, DataPool maps the stored User's ids to the display names shown in the labels. Row taps
 * open selection dialogs that return an IdNamePair: its id updates the field, its name updates the
 * label, and then the next button is rechecked. The button is enabled only when all three ids are
 * set, and pressing it passes them to the activity and calls nextStep.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.model.IdNamePair;
import com.app.model.User;
import com.app.ui.activity.CompleteInfoNewActivity;
import com.app.widget.dialog.ChangeInfomationV2Dialog;

public class CompleteInfoBasicStep2Fragment extends CompleteInfoFragment {

    private View view;
    private CompleteInfoNewActivity mContext;
    private RelativeLayout rel_education_layout, rel_income_layout, rel_house_layout;
    private TextView txt_education, txt_income, txt_house;
    private TextView txt_next_step;

    /**
     * The last pair picked in each dialog, null until a pick is made in this fragment. It is
     * passed back to the dialog as the preset, together with the id.
     */
    private IdNamePair mIdNamePairXL;
    private IdNamePair mIdNamePairIncome;
    private IdNamePair mIdNamePairHousing;

    /**
     * Id strings for each choice; the code treats empty or "0" as not chosen.
     */
    private String diploma;
    private String income;
    private String houseStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (CompleteInfoNewActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_complete_info_basic_step2, container, false);
        }
        // A View can have only one parent, so the reused view is detached from its old container
        // before being returned.
        ViewGroup mViewGroup = (ViewGroup) view.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(view);
        }
        return view;
    }

    @Override
    protected void onVisible(boolean visible) {
        if (visible) {
            // Runs on every onVisible(true), so fields are reloaded from the User and listeners
            // are reattached each time the page is shown.
            initView();
        }
    }

    private void initView() {
        rel_education_layout = (RelativeLayout) view.findViewById(R.id.rel_education_layout);
        txt_education = (TextView) view.findViewById(R.id.txt_education);

        rel_income_layout = (RelativeLayout) view.findViewById(R.id.rel_income_layout);
        txt_income = (TextView) view.findViewById(R.id.txt_income);

        rel_house_layout = (RelativeLayout) view.findViewById(R.id.rel_house_layout);
        txt_house = (TextView) view.findViewById(R.id.txt_house);

        txt_next_step = (TextView) view.findViewById(R.id.txt_next_step);
        // The label is chosen only here, so isLastPage has to be set before the page becomes
        // visible.
        txt_next_step.setText(isLastPage ? "开启我的寻缘之旅" : "继续");

        updateUserInfo();
        updateNextBtnStatus();

        rel_education_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEduDialog();
            }
        });
        rel_income_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIncomeDialog();
            }
        });
        rel_house_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseDialog();
            }
        });

        //继续
        txt_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three ids are pushed before nextStep so the activity holds them when it
                // advances.
                mContext.setDiploma(diploma);
                mContext.setIncome(income);
                mContext.setHouseStatus(houseStatus);
                mContext.nextStep();
            }
        });
    }

    private void updateUserInfo() {
        User user = YYApplication.getInstance().getUser();
        if (user != null) {
            // The ids are copied from the User even when they have no matching name, so the button
            // check uses the stored ids, not what the labels show.
            DataPool mDataPool = DataPool.getInstance(mContext);
            diploma = user.getDiploma();// 学历
            income = user.getIncome();// 收入
            houseStatus = user.getHouseStatus();// 住房

            String education = mDataPool.getNameById(mDataPool.getDiplomaList(), diploma);
            // An empty name, for example for an id not found in the list, leaves the placeholder
            // label unchanged.
            if (!TextUtils.isEmpty(education)) {
                txt_education.setText(education);
                txt_education.setTextColor(getResources().getColor(R.color.black));
            }

            String incomeTemp = mDataPool.getNameById(mDataPool.getIncomeList(), income);
            if (!TextUtils.isEmpty(incomeTemp)) {
                txt_income.setText(incomeTemp);
                txt_income.setTextColor(getResources().getColor(R.color.black));
            }
            String house = mDataPool.getNameById(mDataPool.getHouseList(), houseStatus);
            if (!TextUtils.isEmpty(house)) {
                txt_house.setText(house);
                txt_house.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }
    private void updateNextBtnStatus() {
        // For example, diploma "3", income "0" and house "2" keep the button disabled, because
        // income "0" counts as unset.
        if (TextUtils.isEmpty(diploma) || "0".equals(diploma)
                || TextUtils.isEmpty(income) || "0".equals(income)
                || TextUtils.isEmpty(houseStatus) || "0".equals(houseStatus)) {
            txt_next_step.setEnabled(false);
        } else {
            txt_next_step.setEnabled(true);
        }
    }

    private void showEduDialog() {
        ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog
                .newInstance("change_xl_flag", mIdNamePairXL, diploma);
        xlDialog.show(getChildFragmentManager(), "dialog");
        xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {
            @Override
            public void onComplete(String typeStr, Object value) {
                // Results that are not an IdNamePair, including null, are ignored.
                if (value instanceof IdNamePair) {
                    mIdNamePairXL = (IdNamePair) value;
                    diploma = mIdNamePairXL.getId();
                    txt_education.setText(mIdNamePairXL.getName());
                    txt_education.setTextColor(getResources().getColor(R.color.black));
                    updateNextBtnStatus();
                }
            }
        });
    }

    private void showIncomeDialog() {
        ChangeInfomationV2Dialog incomeDialog = ChangeInfomationV2Dialog
                .newInstance("change_income_flag", mIdNamePairIncome, income);
        incomeDialog.show(getChildFragmentManager(), "dialog");
        incomeDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {
            @Override
            public void onComplete(String typeStr, Object value) {
                if (value instanceof IdNamePair) {
                    mIdNamePairIncome = (IdNamePair) value;
                    income = mIdNamePairIncome.getId();
                    txt_income.setText(mIdNamePairIncome.getName());
                    txt_income.setTextColor(getResources().getColor(R.color.black));
                    updateNextBtnStatus();
                }
            }
        });
    }

    private void showHouseDialog() {

        ChangeInfomationV2Dialog houseDialog = ChangeInfomationV2Dialog
                .newInstance("change_housing_situation_flag", mIdNamePairHousing, houseStatus);
        houseDialog.show(getChildFragmentManager(), "dialog");
        houseDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {
            @Override
            public void onComplete(String typeStr, Object value) {
                if (value instanceof IdNamePair) {
                    mIdNamePairHousing = (IdNamePair) value;
                    houseStatus = mIdNamePairHousing.getId();
                    txt_house.setText(mIdNamePairHousing.getName());
                    txt_house.setTextColor(getResources().getColor(R.color.black));
                    updateNextBtnStatus();
                }
            }
        });
    }
}
