package com.app.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.data.DataPool;
import com.app.model.IdNamePair;
import com.app.widget.pickerView.DialogPickerView;

import java.util.ArrayList;

/**
 * Place picker with one wheel each for province, city and district, which open on the places
 * given. The flag says how many wheels are used: "change_home_range" (residence) uses all three,
 * "change_old_home_range" (native place) province and city, "change_matcher_home_range" (the
 * place of the wanted partner) only the province. OK reports the chosen IdNamePairs (null for an
 * unused wheel) to the ResidenceChangeListener.
 */
public class ChangeResidenceV2Dialog extends DialogFragment implements View.OnClickListener {

    protected static final String KEY_FLAG = "flag";
    protected static final String KEY_PROVINCE = "province";
    protected static final String KEY_CITY = "city";
    protected static final String KEY_AREA = "area";

    private ResidenceChangeListener listener;
    private DialogPickerView provincePicker;
    private DialogPickerView cityPicker;
    private DialogPickerView areaPicker;
    private ArrayList<IdNamePair> provinces = new ArrayList<IdNamePair>();
    private ArrayList<IdNamePair> cities = new ArrayList<IdNamePair>();
    private ArrayList<IdNamePair> areas = new ArrayList<IdNamePair>();
    private int wheels;

    public static ChangeResidenceV2Dialog newInstance(String flag, IdNamePair province, IdNamePair city) {
        return newInstance(flag, province, city, null);
    }

    public static ChangeResidenceV2Dialog newInstance(String flag, IdNamePair province, IdNamePair city, IdNamePair area) {
        ChangeResidenceV2Dialog dialog = new ChangeResidenceV2Dialog();
        dialog.setArguments(arguments(flag, province, city, area));
        return dialog;
    }

    protected static Bundle arguments(String flag, IdNamePair province, IdNamePair city, IdNamePair area) {
        Bundle args = new Bundle();
        args.putString(KEY_FLAG, flag);
        args.putSerializable(KEY_PROVINCE, province);
        args.putSerializable(KEY_CITY, city);
        args.putSerializable(KEY_AREA, area);
        return args;
    }

    public void setOnResidenceChangeListener(ResidenceChangeListener listener) {
        this.listener = listener;
    }

    /** Layout holding the wheels; a subclass may use another. */
    protected int getLayoutId() {
        return AppResourceIds.Layout.change_dialog_area_v2_layout;
    }

    /** Called with the chosen places when OK is pressed. */
    protected void onComplete(IdNamePair province, IdNamePair city, IdNamePair area) {
        if (listener != null) {
            listener.onComplete(province, city, area);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, AppResourceIds.StyleIds.DialogPickerV2Theme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : Bundle.EMPTY;
        String flag = args.getString(KEY_FLAG);
        wheels = "change_home_range".equals(flag) ? 3 : "change_old_home_range".equals(flag) ? 2 : 1;
        View view = inflater.inflate(getLayoutId(), container, false);
        provincePicker = (DialogPickerView) view.findViewById(AppResourceIds.Id.number_picker_province);
        cityPicker = (DialogPickerView) view.findViewById(AppResourceIds.Id.number_picker_city);
        areaPicker = (DialogPickerView) view.findViewById(AppResourceIds.Id.number_picker_area);
        cityPicker.setVisibility(wheels >= 2 ? View.VISIBLE : View.GONE);
        areaPicker.setVisibility(wheels >= 3 ? View.VISIBLE : View.GONE);

        provinces = DataPool.getInstance().getProvinceList();
        fill(provincePicker, provinces, (IdNamePair) args.getSerializable(KEY_PROVINCE));
        loadCities((IdNamePair) args.getSerializable(KEY_CITY), (IdNamePair) args.getSerializable(KEY_AREA));
        provincePicker.setOnValueChangedListener(new DialogPickerView.OnValueChangedListener() {
            @Override
            public void onValueChanged(DialogPickerView picker, int oldVal, int newVal) {
                loadCities(null, null);
            }
        });
        cityPicker.setOnValueChangedListener(new DialogPickerView.OnValueChangedListener() {
            @Override
            public void onValueChanged(DialogPickerView picker, int oldVal, int newVal) {
                loadAreas(null);
            }
        });
        int[] buttons = {AppResourceIds.Id.num_up_province, AppResourceIds.Id.num_down_province, AppResourceIds.Id.num_up_city,
                AppResourceIds.Id.num_down_city, AppResourceIds.Id.num_up_area, AppResourceIds.Id.num_down_area, AppResourceIds.Id.btn_ok};
        for (int id : buttons) {
            View button = view.findViewById(id);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
        return view;
    }

    private void loadCities(IdNamePair selectedCity, IdNamePair selectedArea) {
        if (wheels < 2) {
            return;
        }
        IdNamePair province = selected(provinces, provincePicker);
        cities = province != null ? DataPool.getInstance().getCityList(province.getId()) : new ArrayList<IdNamePair>();
        fill(cityPicker, cities, selectedCity);
        loadAreas(selectedArea);
    }

    private void loadAreas(IdNamePair selectedArea) {
        if (wheels < 3) {
            return;
        }
        IdNamePair city = selected(cities, cityPicker);
        areas = city != null ? DataPool.getInstance().getAreaList(city.getId()) : new ArrayList<IdNamePair>();
        fill(areaPicker, areas, selectedArea);
    }

    /**
     * Puts the names of list on the wheel and turns it to the entry with the id of selected.
     */
    private static void fill(DialogPickerView picker, ArrayList<IdNamePair> list, IdNamePair selected) {
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
            if (selected != null && !TextUtils.isEmpty(selected.getId()) && selected.getId().equals(list.get(i).getId())) {
                index = i;
            }
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setEditTextInput(false);
        picker.setValue(index);
    }

    private static IdNamePair selected(ArrayList<IdNamePair> list, DialogPickerView picker) {
        int index = picker.getValue();
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResourceIds.Id.num_up_province) {
            provincePicker.step(false);
        } else if (id == AppResourceIds.Id.num_down_province) {
            provincePicker.step(true);
        } else if (id == AppResourceIds.Id.num_up_city) {
            cityPicker.step(false);
        } else if (id == AppResourceIds.Id.num_down_city) {
            cityPicker.step(true);
        } else if (id == AppResourceIds.Id.num_up_area) {
            areaPicker.step(false);
        } else if (id == AppResourceIds.Id.num_down_area) {
            areaPicker.step(true);
        } else if (id == AppResourceIds.Id.btn_ok) {
            IdNamePair province = selected(provinces, provincePicker);
            IdNamePair city = wheels >= 2 ? selected(cities, cityPicker) : null;
            IdNamePair area = wheels >= 3 ? selected(areas, areaPicker) : null;
            dismissAllowingStateLoss();
            onComplete(province, city, area);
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

    public interface ResidenceChangeListener {
        void onComplete(Object province, Object city, Object area);
    }
}
