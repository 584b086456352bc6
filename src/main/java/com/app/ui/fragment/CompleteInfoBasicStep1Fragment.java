/*
 * Collects nickname, birthday, height and weight for one profile-completion step and passes them
 * to the hosting CompleteInfoNewActivity. When the page becomes visible, initView looks up the
 * views, fills the four local fields and labels from the application's current User, and wires
 * each row to a dialog. Each dialog callback updates its field and label and then rechecks the
 * next button, which is enabled only while all four values are set. Pressing that button hands the
 * fields to the activity through its setters and then calls nextStep.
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
import com.app.model.User;
import com.app.ui.activity.CompleteInfoNewActivity;
import com.app.util.prefs.AppPreferences;
import com.app.widget.dialog.BirthdayV2Dialog;
import com.app.widget.dialog.ChangeInfomationV2Dialog;

public class CompleteInfoBasicStep1Fragment extends CompleteInfoFragment {

    /**
     * Inflated once and kept across onCreateView calls, so the same view tree and its state are
     * reused when the fragment's view is recreated.
     */
    private View view;
    private CompleteInfoNewActivity mContext;
    private RelativeLayout rel_nickname_layout, rel_birthday_layout, rel_height_layout, rel_weight_layout;
    private TextView txt_nickname, txt_birthday, txt_height, txt_weight;
    private TextView txt_next_step;

    /**
     * Working values for this step: they start from the stored User and change as dialogs
     * complete. Height and weight are numeric strings, and the code treats empty or "0" as unset.
     */
    private String nickname;
    private String birthday;
    private String valueHeight;
    private String valueWeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a CompleteInfoNewActivity; any other host activity
        // throws ClassCastException here.
        mContext = (CompleteInfoNewActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_complete_info_basic_step1, container, false);
        }
        // A View can have only one parent, so the cached view is detached from its previous
        // container before being returned; returning it still attached would make the framework
        // throw IllegalStateException when adding it again.
        ViewGroup mViewGroup = (ViewGroup) view.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(view);
        }
        return view;
    }

    @Override
    protected void onVisible(boolean visible) {
        if (visible) {
            // Runs on every onVisible(true), so views are looked up again, fields are reloaded
            // from the User and click listeners are replaced each time the page is shown. The view
            // must already have been inflated by onCreateView.
            initView();
        }
    }

    private void initView() {
        rel_nickname_layout = (RelativeLayout) view.findViewById(R.id.rel_nickname_layout);
        txt_nickname = (TextView) view.findViewById(R.id.txt_nickname);

        rel_birthday_layout = (RelativeLayout) view.findViewById(R.id.rel_birthday_layout);
        txt_birthday = (TextView) view.findViewById(R.id.txt_birthday);

        rel_height_layout = (RelativeLayout) view.findViewById(R.id.rel_height_layout);
        txt_height = (TextView) view.findViewById(R.id.txt_height);

        rel_weight_layout = (RelativeLayout) view.findViewById(R.id.rel_weight_layout);
        txt_weight = (TextView) view.findViewById(R.id.txt_weight);

        txt_next_step = (TextView) view.findViewById(R.id.txt_next_step);

        // The label is chosen only here, so setIsLastPage has to be called before the page is
        // shown for the final-page text to appear.
        txt_next_step.setText(isLastPage ? "开启我的寻缘之旅" : "继续");

        updateUserInfo();
        // Runs after updateUserInfo so the button state reflects the values just loaded.
        updateNextBtnStatus();

        rel_nickname_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNickDialog();
            }
        });
        rel_birthday_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthDialog();
            }
        });

        rel_height_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeightDialog();
            }
        });

        rel_weight_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeightDialog();
            }
        });

        //继续
        txt_next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are pushed before nextStep so the activity already holds them
                // when it moves on.
                mContext.setNickname(nickname);
                mContext.setBirthday(birthday);
                mContext.setValueHeight(valueHeight);
                mContext.setValueWeight(valueWeight);
                mContext.nextStep();
            }
        });
    }

    /**
     * A label turns black only when there is a value to show; otherwise it keeps its layout text
     * and color. A null User leaves the fields as they were.
     */
    private void updateUserInfo() {
        User user = YYApplication.getInstance().getUser();
        if (user != null) {
            nickname = user.getNickName();
            if (!TextUtils.isEmpty(nickname)) {
                txt_nickname.setText(YYApplication.getInstance().getUser().getNickName());
                txt_nickname.setTextColor(getResources().getColor(R.color.black));
            }

            birthday = user.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                txt_birthday.setText(birthday);
                txt_birthday.setTextColor(getResources().getColor(R.color.black));
            }

            valueHeight = user.getHeight();
            // A height of "0" counts as unset, the same as empty; a stored "175" is shown as
            // "175cm".
            if (!TextUtils.isEmpty(valueHeight) && !"0".equals(valueHeight)) {
                txt_height.setText(valueHeight + "cm");
                txt_height.setTextColor(getResources().getColor(R.color.black));
            }

            valueWeight = user.getWeight();
            if (!TextUtils.isEmpty(valueWeight) && !"0".equals(valueWeight)) {
                // Weight gets the 斤 unit suffix, so "120" is shown as "120斤"; "0" is treated as
                // unset here too.
                txt_weight.setText(valueWeight + "斤");
                txt_weight.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    private void showNickDialog() {
        ChangeInfomationV2Dialog nickDialog = ChangeInfomationV2Dialog
                .newInstance("change_nick_flag");
        nickDialog.show(getChildFragmentManager(), "dialog");
        nickDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {
            @Override
            public void onComplete(String typeStr, Object value) {
                // A null result leaves the nickname unchanged. The type tag is not checked in this
                // listener.
                if (value != null) {
                    nickname = (String) value;
                    txt_nickname.setText(nickname);
                    txt_nickname.setTextColor(getResources().getColor(R.color.black));
                    updateNextBtnStatus();
                }
            }
        });
    }

    private void showBirthDialog() {
        // The current birthday string, possibly null, is passed in as the dialog's starting value.
        BirthdayV2Dialog birthdayDialog = BirthdayV2Dialog.newInstance(birthday);
        birthdayDialog.show(getChildFragmentManager(), "dialog");
        birthdayDialog.setOnCompleteListener(new BirthdayV2Dialog.OnCompleteListener() {
            @Override
            public void onComplete(String year, String month, String day) {
                // The parts are joined with hyphens exactly as received, so "1990", "05" and "03"
                // give "1990-05-03".
                birthday = year + "-" + month + "-" + day;
                txt_birthday.setText(birthday);
                txt_birthday.setTextColor(getResources().getColor(R.color.black));
                updateNextBtnStatus();
            }
        });
    }

    private void showHeightDialog() {
        // default value depends on the stored gender
        String initHeight;
        if (AppPreferences.getInstance().getGender() == 0) {
            // A stored height that is neither empty nor "0" is reused. Otherwise gender 0 starts
            // at 170 and any other gender at 160.
            initHeight = !TextUtils.isEmpty(valueHeight) && !"0".equals(valueHeight) ? valueHeight : "170";
        } else {
            initHeight = !TextUtils.isEmpty(valueHeight) && !"0".equals(valueHeight) ? valueHeight : "160";
        }
        ChangeInfomationV2Dialog heightDialog = ChangeInfomationV2Dialog
                .newInstance("change_height_flag", null, initHeight);
        heightDialog.show(getChildFragmentManager(), "dialog");
        heightDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {
            @Override
            public void onComplete(String typeStr, Object value) {
                // Only results tagged with the height type and not null are accepted.
                if ("change_height_flag".equals(typeStr) && value != null) {
                    valueHeight = (String) value;
                    txt_height.setText(valueHeight + "cm");
                    txt_height.setTextColor(getResources().getColor(R.color.black));
                    updateNextBtnStatus();
                }
            }
        });
    }

    private void showWeightDialog() {
        // default value depends on the stored gender
        String initWeight;
        if (AppPreferences.getInstance().getGender() == 0) {
            // Same rule as height: a set weight is reused, otherwise gender 0 starts at 130 and
            // any other gender at 100.
            initWeight = !TextUtils.isEmpty(valueWeight) && !"0".equals(valueWeight) ? valueWeight : "130";
        } else {
            initWeight = !TextUtils.isEmpty(valueWeight) && !"0".equals(valueWeight) ? valueWeight : "100";
        }
        ChangeInfomationV2Dialog weightDialog = ChangeInfomationV2Dialog
                .newInstance("change_weight_flag", null, initWeight);
        weightDialog.show(getChildFragmentManager(), "dialog");
        weightDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {
            @Override
            public void onComplete(String typeStr, Object value) {
                if (value != null) {
                    valueWeight = (String) value;
                    txt_weight.setText(valueWeight + "斤");
                    txt_weight.setTextColor(getResources().getColor(R.color.black));
                    updateNextBtnStatus();
                }
            }
        });
    }

    private void updateNextBtnStatus() {
        // Enabled only when nickname and birthday are non-empty and height and weight are
        // non-empty and not "0". For example, height "0" with everything else set keeps the button
        // disabled.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(birthday)
                || TextUtils.isEmpty(valueHeight) || "0".equals(valueHeight)
                || TextUtils.isEmpty(valueWeight) || "0".equals(valueWeight)) {

            txt_next_step.setEnabled(false);
        } else {
            txt_next_step.setEnabled(true);
        }
    }
}
