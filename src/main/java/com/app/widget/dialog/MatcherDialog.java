/*
 * Lets the user pick a height or age range with two linked wheels: a minimum on the left and a
 * maximum on the right. newInstance puts the range type and the starting min/max strings into the
 * arguments. initViews builds the left column first, which sets firstIndex, and then builds the
 * right column from that index. Moving the left wheel rebuilds the right column as the tail of the
 * left values from the new index. OK passes the type and both selected strings to
 * OnCompleteListener. Touches outside the first child view dismiss the dialog.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.data.DataPool;
import com.app.ui.activity.MatcherConditionActivity;
import com.app.widget.pickerView.DialogPickerView;

public class MatcherDialog extends DialogFragment implements android.view.View.OnClickListener {
    /**
     * Range kind read from the "flag" argument: either "change_height_range" or
     * "change_age_range".
     */
    private String type;
    private DataPool userManager;
    /**
     * Receives the range type, the selected minimum and the selected maximum as the strings shown
     * on the wheels.
     */
    public interface OnCompleteListener {
        public void onComplete(String type, Object value0, Object value1);
    }

    private OnCompleteListener listener;
    private DialogPickerView provincePicker;
    private DialogPickerView cityPicker;
    /**
     * Left-wheel labels: a no-limit entry at index 0, then ascending numbers.
     */
    private String[] firstValues;
    /**
     * Right-wheel labels. They are rebuilt whenever the left wheel moves, so their length is
     * always firstValues.length minus firstIndex.
     */
    private String[] secondValues;
    private String minValue, maxValue;
    /**
     * Offset that maps left index i to height i + 149, so index 1 shows 150 and index 50 shows
     * 199.
     */
    private final int minHeight = 149;
    /**
     * Offset that maps left index i to age i + 17, so index 1 shows 18 and index 48 shows 65.
     */
    private final int minAge = 17;

    /**
     * min and max are stored with putSerializable and later read back with getString, which works
     * because they are Strings.
     */
    public static MatcherDialog newInstance(String type, String min, String max) {
        MatcherDialog dialog = new MatcherDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("min", min);
        bundle.putSerializable("max", max);
        bundle.putString("flag", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        this.setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.DialogPickerV2Theme);
        userManager = DataPool.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here rather than in onCreate, before initViews uses it to pick which value builders
        // to run.
        type = getArguments().getString("flag");
        View v = inflater.inflate(AppResourceIds.Layout.change_home_dialog, container, false);
        initViews(v);
        return v;
    }

    private void initViews(View contentView) {

        TextView leftTitle = (TextView) contentView.findViewById(AppResourceIds.Id.left_title);
        TextView rightTitle = (TextView) contentView.findViewById(AppResourceIds.Id.right_title);
        TextView age_dialog_title = (TextView) contentView.findViewById(AppResourceIds.Id.age_dialog_title);
        minValue = getArguments().getString("min");
        maxValue = getArguments().getString("max");
        // Only these two flags fill firstValues and secondValues, which the pickers below read.
        // The left column must be built first, because the right-column builder reads both
        // firstValues and the firstIndex it sets.
        if ("change_height_range".equals(type)) {
            leftTitle.setText("cm");
            rightTitle.setText("cm");
            age_dialog_title.setText("身高");
            firstValues = buildHeightValues();
            secondValues = buildCityHeightValues();
        } else if ("change_age_range".equals(type)) {
            leftTitle.setText("岁");
            rightTitle.setText("岁");
            age_dialog_title.setText("年龄");
            firstValues = buildAgeValues();
            secondValues = buildCityAgeValues();
        }
        provincePicker = (DialogPickerView) contentView.findViewById(AppResourceIds.Id.number_picker_province);
        provincePicker.setMaxValue(firstValues.length - 1);
        provincePicker.setMinValue(0);
        provincePicker.setDisplayedValues(firstValues);
        provincePicker.setFocusable(true);
        provincePicker.setFocusableInTouchMode(true);
        provincePicker.setEditTextInput(false);
        // firstIndex already points at the argument min, or at 0 if that min was empty or not
        // found.
        provincePicker.setValue(firstIndex);
        provincePicker.setOnValueChangedListener(new DialogPickerView.OnValueChangedListener() {
            @Override
            public void onValueChanged(DialogPickerView picker, int oldVal, int newVal) {
                // Rebuilds the right column as firstValues[firstIndex..]. For a height left index
                // of 21 ("170"), that gives 30 entries, "170" through "199". The right selection
                // resets to index 0.
                firstIndex = newVal;
                if (firstValues != null) {
                    if (firstIndex < firstValues.length) {
                        int temp = firstValues.length - firstIndex;
                        secondValues = new String[temp];
                        for (int i = 0; i < temp; i++) {
                            secondValues[i] = firstValues[firstIndex + i];
                        }
                        secondIndex = 0;
                        updateCityPicker();
                    } else if (firstIndex == firstValues.length - 1) {
                        secondValues = new String[1];
                        secondValues[0] = firstValues[firstIndex];
                        secondIndex = 0;
                        updateCityPicker();
                    }
                }
            }
        });

        // Holds for both known types, since each right-column builder returns an array whenever
        // firstIndex is inside firstValues.
        if (secondValues != null) {
            cityPicker = (DialogPickerView) contentView.findViewById(AppResourceIds.Id.number_picker_city);
            updateCityPicker();
            cityPicker.setOnValueChangedListener(new DialogPickerView.OnValueChangedListener() {
                @Override
                public void onValueChanged(DialogPickerView picker, int oldVal, int newVal) {
                    secondIndex = newVal;
                }
            });
        }
        Button btn = (Button) contentView.findViewById(AppResourceIds.Id.btn_ok);
        btn.setOnClickListener(this);

        // Hit-tests the touch against the bounds of the content's first child. Touches outside
        // those bounds dismiss the dialog. The listener returns false, so the event is not
        // consumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag = false;
                if (v instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) v;
                    View childView = group.getChildAt(0);
                    if (childView != null) {
                        float y = event.getY();
                        float x = event.getX();
                        Rect area = new Rect(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
                        if (!area.contains((int) x, (int) y)) {
                            MatcherDialog.this.dismiss();
                        }
                        area.setEmpty();
                    }
                }
                return flag;
            }
        });
    }

    /**
     * Applies secondValues and secondIndex to the right wheel, but only while the index fits the
     * array. The max value is set to length − 1 before the labels, so the wheel's range matches
     * the array size. Any exception is printed and the wheel is left as it was.
     */
    private void updateCityPicker() {
        try {
            if (secondValues.length > secondIndex) {
                cityPicker.setMaxValue(secondValues.length - 1);
                cityPicker.setMinValue(0);
                cityPicker.setDisplayedValues(secondValues);
                cityPicker.setFocusable(true);
                cityPicker.setFocusableInTouchMode(true);
                cityPicker.setEditTextInput(false);
                cityPicker.setValue(secondIndex);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Current selections on the left and right wheels. The builders set them to match the argument
     * min/max, and the wheel listeners update them.
     */
    private int firstIndex = 0, secondIndex = 0;

    /**
     * 第1级
     */
    private String[] buildHeightValues() {
        // 51 entries: the no-limit label, then 150–199. With a min argument, firstIndex is set to
        // the entry equal to it, for example "170" gives 21. With no min, the selection and
        // minValue fall back to the no-limit entry.
        String[] region = new String[51];

        if (!TextUtils.isEmpty(minValue)) {
            for (int i = 0; i < region.length; i++) {
                if (i == 0) {
                    region[0] = MatcherConditionActivity.CONDITION_NO_LIMIT;
                } else {
                    region[i] = String.valueOf(i + minHeight);
                }
                if (region[i].equals(minValue)) {
                    firstIndex = i;
                }
            }
        } else {
            for (int i = 0; i < region.length; i++) {
                if (i == 0) {
                    region[0] = MatcherConditionActivity.CONDITION_NO_LIMIT;
                } else {
                    region[i] = String.valueOf(i + minHeight);
                }
            }
            firstIndex = 0;
            minValue = region[firstIndex];
        }
        return region;
    }

    /**
     * 第2级
     */
    private String[] buildCityHeightValues() {
        // With a max argument, entry 0 becomes no-limit if max is "0" or the left value is
        // no-limit. Otherwise entry i is left value + i. If left is "170" and max is "180", the
        // column is "170"…"199" and secondIndex is 10. With left no-limit, entry i is i + 149.
        // Without a max, entry 0 is always no-limit and secondIndex is 0.
        String[] secondRegionTemp = null;
        if (firstIndex < firstValues.length) {
            int temp = firstValues.length - firstIndex;
            if (temp > 0) {
                if (!TextUtils.isEmpty(maxValue) && firstIndex < firstValues.length) {
                    String city = firstValues[firstIndex];

                    secondRegionTemp = new String[temp];
                    for (int i = 0; i < secondRegionTemp.length; i++) {
                        if (i == 0 && ("0".equals(maxValue) || MatcherConditionActivity.CONDITION_NO_LIMIT.equals(city))) {
                            secondRegionTemp[0] = MatcherConditionActivity.CONDITION_NO_LIMIT;
                        } else {
                            if (MatcherConditionActivity.CONDITION_NO_LIMIT.equals(city)) {
                                secondRegionTemp[i] = String.valueOf(i + minHeight);
                            } else {
                                secondRegionTemp[i] = String.valueOf(Integer.valueOf(city).intValue() + i);
                            }
                        }

                        if (secondRegionTemp[i].equals(maxValue)) {
                            secondIndex = i;
                        }
                    }
                } else if (firstIndex < firstValues.length) {
                    String city = firstValues[firstIndex];
                    secondRegionTemp = new String[temp];
                    for (int i = 0; i < secondRegionTemp.length; i++) {
                        if (i == 0) {
                            secondRegionTemp[0] = MatcherConditionActivity.CONDITION_NO_LIMIT;
                        } else {
                            if (MatcherConditionActivity.CONDITION_NO_LIMIT.equals(city)) {
                                secondRegionTemp[i] = String.valueOf(i + minHeight);
                            } else {
                                secondRegionTemp[i] = String.valueOf(Integer.valueOf(city).intValue() + i);
                            }
                        }

                    }
                    secondIndex = 0;
                }
            }
        }
        return secondRegionTemp;
    }

    /**
     * 第1级
     */
    private String[] buildAgeValues() {
        // 49 entries: the no-limit label, then ages 18–65. firstIndex and minValue are chosen the
        // same way as for heights; for example, a min of "25" gives index 8.
        String[] region = new String[49];
        if (!TextUtils.isEmpty(minValue)) {
            for (int i = 0; i < region.length; i++) {
                if (i == 0) {
                    region[0] = MatcherConditionActivity.CONDITION_NO_LIMIT;
                } else {
                    region[i] = String.valueOf(i + minAge);
                }
                if (region[i].equals(minValue)) {
                    firstIndex = i;
                }
            }
        } else {
            for (int i = 0; i < region.length; i++) {
                if (i == 0) {
                    region[0] = MatcherConditionActivity.CONDITION_NO_LIMIT;
                } else {
                    region[i] = String.valueOf(i + minAge);
                }
            }
            firstIndex = 0;
            minValue = region[firstIndex];
        }
        return region;
    }

    /**
     * 第2级
     */
    private String[] buildCityAgeValues() {
        // Same layout rules as the height right column, using the age offset. For example, left
        // "25" with max "30" gives "25"…"65" with secondIndex 5, and a max of "0" puts no-limit at
        // index 0.
        String[] secondRegionTemp = null;
        if (firstIndex < firstValues.length) {
            int temp = firstValues.length - firstIndex;
            if (temp > 0) {
                if (!TextUtils.isEmpty(maxValue) && firstIndex < firstValues.length) {
                    String city = firstValues[firstIndex];

                    secondRegionTemp = new String[temp];
                    for (int i = 0; i < secondRegionTemp.length; i++) {
                        if (i == 0 && ("0".equals(maxValue) || MatcherConditionActivity.CONDITION_NO_LIMIT.equals(city))) {
                            secondRegionTemp[0] = MatcherConditionActivity.CONDITION_NO_LIMIT;
                        } else {
                            if (MatcherConditionActivity.CONDITION_NO_LIMIT.equals(city)) {
                                secondRegionTemp[i] = String.valueOf(i + minAge);
                            } else {
                                secondRegionTemp[i] = String.valueOf(Integer.valueOf(city).intValue() + i);
                            }
                        }

                        if (secondRegionTemp[i].equals(maxValue)) {
                            secondIndex = i;
                        }
                    }
                } else if (firstIndex < firstValues.length) {
                    String city = firstValues[firstIndex];
                    secondRegionTemp = new String[temp];
                    for (int i = 0; i < secondRegionTemp.length; i++) {
                        if (i == 0) {
                            secondRegionTemp[0] = MatcherConditionActivity.CONDITION_NO_LIMIT;
                        } else {
                            if (MatcherConditionActivity.CONDITION_NO_LIMIT.equals(city)) {
                                secondRegionTemp[i] = String.valueOf(i + minAge);
                            } else {
                                secondRegionTemp[i] = String.valueOf(Integer.valueOf(city).intValue() + i);
                            }
                        }

                    }
                    secondIndex = 0;
                }
            }
        }
        return secondRegionTemp;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void dismiss() {
        // Tries dismissAllowingStateLoss first so closing after state has been saved does not
        // throw. Plain dismiss is the fallback.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the normal show throws IllegalStateException, the fragment is added through a
        // transaction committed with state loss allowed.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }

    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // step(false) on an up control and step(true) on a down control move the matching wheel
        // one position.
        if (AppResourceIds.Id.num_up_province == v.getId()) {
            provincePicker.step(false);
        } else if (AppResourceIds.Id.num_down_province == v.getId()) {
            provincePicker.step(true);
        }

        if (AppResourceIds.Id.num_up_city == v.getId()) {
            cityPicker.step(false);
        } else if (AppResourceIds.Id.num_down_city == v.getId()) {
            cityPicker.step(true);
        } else if (AppResourceIds.Id.btn_ok == v.getId()) {
            // Reports a result only when both indices fall inside their arrays. The dialog closes
            // either way. The listener must have been set through setListener before OK is
            // pressed.
            if (firstValues != null && secondValues != null && firstIndex < firstValues.length && secondIndex < secondValues.length) {
                listener.onComplete(type, firstValues[firstIndex], secondValues[secondIndex]);
            }
            this.dismiss();
        }
    }
}
