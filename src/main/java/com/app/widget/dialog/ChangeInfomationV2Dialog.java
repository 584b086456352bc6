package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.data.DataPool;
import com.app.model.IdNamePair;
import com.app.util.ToastUtil;
import com.app.widget.pickerView.DialogPickerView;

import java.util.ArrayList;

/**
 * Editor of one profile item, chosen by the flag:
 * <ul>
 * <li>"change_nick_flag": a text field; reports the nickname (String);</li>
 * <li>"change_height_flag" and "change_weight_flag": a wheel of centimetres (140-220) or
 * kilograms (35-150); reports the number as text;</li>
 * <li>every other flag: a wheel of the matching list of the data pool (education, income, job,
 * marriage, ...); reports the chosen IdNamePair.</li>
 * </ul>
 * The wheel opens on the pair given, else on the entry whose id (or name) is the value given. OK
 * closes the dialog and reports flag and result to the CompleteListener.
 */
public class ChangeInfomationV2Dialog extends DialogFragment {

    private CompleteListener completeListener;
    private String flag;
    private ArrayList<IdNamePair> pairs;
    private int firstNumber;
    private DialogPickerView picker;
    private EditText nickEdit;

    public static ChangeInfomationV2Dialog newInstance(String flag) {
        return newInstance(flag, null, null);
    }

    public static ChangeInfomationV2Dialog newInstance(String flag, IdNamePair pair, String value) {
        ChangeInfomationV2Dialog dialog = new ChangeInfomationV2Dialog();
        Bundle args = new Bundle();
        args.putString("flag", flag);
        args.putSerializable("pair", pair);
        args.putString("value", value);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCompleteListener(CompleteListener listener) {
        this.completeListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.DialogPickerV2Theme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        flag = args.getString("flag");
        IdNamePair pair = (IdNamePair) args.getSerializable("pair");
        String value = args.getString("value");
        View view;
        if ("change_nick_flag".equals(flag)) {
            view = inflater.inflate(AppResourceIds.Layout.change_nick_dialog, container, false);
            nickEdit = (EditText) view.findViewById(AppResourceIds.Id.edit_text);
        } else {
            view = inflater.inflate(AppResourceIds.Layout.picker_dialog_v2_layout, container, false);
            picker = (DialogPickerView) view.findViewById(AppResourceIds.Id.number_picker_1);
            fillPicker(pair, value);
        }
        ((TextView) view.findViewById(AppResourceIds.Id.age_dialog_title)).setText(title());
        view.findViewById(AppResourceIds.Id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        return view;
    }

    private void fillPicker(IdNamePair pair, String value) {
        String[] names;
        int index = 0;
        if ("change_height_flag".equals(flag) || "change_weight_flag".equals(flag)) {
            boolean height = "change_height_flag".equals(flag);
            firstNumber = height ? 140 : 35;
            int last = height ? 220 : 150;
            names = new String[last - firstNumber + 1];
            for (int i = 0; i < names.length; i++) {
                names[i] = (firstNumber + i) + (height ? "cm" : "kg");
            }
            try {
                index = Math.max(0, Math.min(names.length - 1, Integer.parseInt(value) - firstNumber));
            } catch (NumberFormatException e) {
                index = (height ? 165 : 55) - firstNumber;
            }
        } else {
            pairs = listOf(flag);
            names = new String[Math.max(1, pairs.size())];
            names[0] = "";
            String selectedId = pair != null && !TextUtils.isEmpty(pair.getId()) ? pair.getId() : value;
            for (int i = 0; i < pairs.size(); i++) {
                names[i] = pairs.get(i).getName();
                if (selectedId != null && (selectedId.equals(pairs.get(i).getId()) || selectedId.equals(pairs.get(i).getName()))) {
                    index = i;
                }
            }
        }
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setEditTextInput(false);
        picker.setValue(index);
    }

    private static ArrayList<IdNamePair> listOf(String flag) {
        DataPool pool = DataPool.getInstance();
        if ("change_xl_flag".equals(flag) || "change_matcher_xl_flag".equals(flag)) {
            return pool.getDiplomaList();
        } else if ("change_income_flag".equals(flag) || "change_matcher_income_flag".equals(flag)) {
            return pool.getIncomeList();
        } else if ("change_work_flag".equals(flag)) {
            return pool.getWorkList();
        } else if ("change_marr_flag".equals(flag)) {
            return pool.getMaritalStatusList();
        } else if ("change_charm_flag".equals(flag)) {
            return pool.getCharmList();
        } else if ("change_housing_situation_flag".equals(flag)) {
            return pool.getHouseStatusList();
        } else if ("change_other_love_flag".equals(flag)) {
            return pool.getYiDiLianList();
        } else if ("change_love_opposite_flag".equals(flag)) {
            return pool.getLikeTypeList();
        } else if ("change_sex_flag".equals(flag)) {
            return pool.getPremaritalSexList();
        } else if ("change_liverel_flag".equals(flag)) {
            return pool.getParentsLiveWithList();
        } else if ("change_ch_flag".equals(flag)) {
            return pool.getChildStatusList();
        } else if ("change_blood_flag".equals(flag)) {
            return pool.getBloodTypeList();
        }
        return new ArrayList<IdNamePair>();
    }

    private String title() {
        if ("change_nick_flag".equals(flag)) {
            return "昵称";
        } else if ("change_height_flag".equals(flag)) {
            return "身高";
        } else if ("change_weight_flag".equals(flag)) {
            return "体重";
        } else if ("change_xl_flag".equals(flag) || "change_matcher_xl_flag".equals(flag)) {
            return "学历";
        } else if ("change_income_flag".equals(flag) || "change_matcher_income_flag".equals(flag)) {
            return "收入";
        } else if ("change_work_flag".equals(flag)) {
            return "职业";
        } else if ("change_marr_flag".equals(flag)) {
            return "婚姻状况";
        } else if ("change_charm_flag".equals(flag)) {
            return "魅力部位";
        } else if ("change_housing_situation_flag".equals(flag)) {
            return "住房情况";
        } else if ("change_other_love_flag".equals(flag)) {
            return "接受异地恋";
        } else if ("change_love_opposite_flag".equals(flag)) {
            return "喜欢的类型";
        } else if ("change_sex_flag".equals(flag)) {
            return "婚前性行为";
        } else if ("change_liverel_flag".equals(flag)) {
            return "与父母同住";
        } else if ("change_ch_flag".equals(flag)) {
            return "是否想要小孩";
        } else if ("change_blood_flag".equals(flag)) {
            return "血型";
        }
        return "";
    }

    private void complete() {
        Object result;
        if (nickEdit != null) {
            String nick = nickEdit.getText().toString().trim();
            if (TextUtils.isEmpty(nick)) {
                ToastUtil.showToast("请输入昵称");
                return;
            }
            result = nick;
        } else if (pairs == null) {
            result = String.valueOf(firstNumber + picker.getValue());
        } else {
            int index = picker.getValue();
            result = index >= 0 && index < pairs.size() ? pairs.get(index) : null;
        }
        dismissAllowingStateLoss();
        if (completeListener != null) {
            completeListener.onComplete(flag, result);
        }
    }

    /**
     * Shows the dialog unless it is already added; a show after the host saved its state is
     * committed without the state check.
     */
    public void showDialog(FragmentManager manager, String tag) {
        if (isAdded() || manager == null) {
            return;
        }
        try {
            show(manager, tag);
        } catch (IllegalStateException e) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    public interface CompleteListener {
        void onComplete(String flag, Object result);
    }
}
