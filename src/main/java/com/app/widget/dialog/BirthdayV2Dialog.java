package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.widget.pickerView.DialogPickerView;

import java.util.Calendar;

/**
 * Birthday picker with a wheel each for year, month and day. It opens on the birthday given
 * ("yyyy-M-d"; empty or unreadable opens on 1990-1-1); the years end 18 years before this one. The
 * day wheel follows the length of the chosen month. OK reports year, month and day as text,
 * without leading zeros.
 */
public class BirthdayV2Dialog extends DialogFragment {

    private static final int FIRST_YEAR = 1940;
    private static final int ADULT_AGE = 18;

    private OnCompleteListener onCompleteListener;
    private DialogPickerView yearPicker;
    private DialogPickerView monthPicker;
    private DialogPickerView dayPicker;
    private int lastYear;

    public static BirthdayV2Dialog newInstance(String birthday) {
        BirthdayV2Dialog dialog = new BirthdayV2Dialog();
        Bundle args = new Bundle();
        args.putString("birthday", birthday);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.DialogPickerV2Theme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.birthday_v2_dialog, container, false);
        yearPicker = (DialogPickerView) view.findViewById(AppResourceIds.Id.number_picker_year);
        monthPicker = (DialogPickerView) view.findViewById(AppResourceIds.Id.number_picker_month);
        dayPicker = (DialogPickerView) view.findViewById(AppResourceIds.Id.number_picker_day);
        lastYear = Calendar.getInstance().get(Calendar.YEAR) - ADULT_AGE;

        int[] date = parse(getArguments() != null ? getArguments().getString("birthday") : null);
        setRange(yearPicker, FIRST_YEAR, lastYear, date[0]);
        setRange(monthPicker, 1, 12, date[1]);
        setRange(dayPicker, 1, daysOf(date[0], date[1]), date[2]);
        DialogPickerView.OnValueChangedListener dayFollower = new DialogPickerView.OnValueChangedListener() {
            @Override
            public void onValueChanged(DialogPickerView picker, int oldVal, int newVal) {
                setRange(dayPicker, 1, daysOf(yearPicker.getValue(), monthPicker.getValue()), dayPicker.getValue());
            }
        };
        yearPicker.setOnValueChangedListener(dayFollower);
        monthPicker.setOnValueChangedListener(dayFollower);
        view.findViewById(AppResourceIds.Id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete(String.valueOf(yearPicker.getValue()),
                            String.valueOf(monthPicker.getValue()), String.valueOf(dayPicker.getValue()));
                }
            }
        });
        return view;
    }

    private int[] parse(String birthday) {
        int[] date = {1990, 1, 1};
        if (birthday != null) {
            String[] parts = birthday.trim().split("[-/ ]");
            try {
                if (parts.length >= 3) {
                    date[0] = Integer.parseInt(parts[0]);
                    date[1] = Integer.parseInt(parts[1]);
                    date[2] = Integer.parseInt(parts[2]);
                }
            } catch (NumberFormatException e) {
                date = new int[]{1990, 1, 1};
            }
        }
        date[0] = Math.max(FIRST_YEAR, Math.min(lastYear, date[0]));
        date[1] = Math.max(1, Math.min(12, date[1]));
        date[2] = Math.max(1, Math.min(daysOf(date[0], date[1]), date[2]));
        return date;
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static void setRange(DialogPickerView picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setEditTextInput(false);
        picker.setValue(value);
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

    public interface OnCompleteListener {
        void onComplete(String year, String month, String day);
    }
}
