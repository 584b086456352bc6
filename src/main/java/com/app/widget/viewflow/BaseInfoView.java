/*
 * Profile basic-info panel built from an inflated layout. Setters push strings into its TextViews,
 * and setBirthday also fills the age and constellation rows computed by ToastUtil. Taps on seven
 * of the rows go through onClick to a single OnCompleteListener as the tapped row's view id, so
 * the host decides what to do with each row. initViews runs in both constructors before any setter
 * can be called, because the setters use the views it looks up.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;
import com.app.util.ToastUtil;

public class BaseInfoView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private TextView nickView;
    private TextView birthdayView;
    private TextView ageView;
    private TextView xingzuoView;
    private TextView currentHomeView;
    private TextView oldHomeView;
    private TextView heightView;
    private TextView weightView;
    private TextView bloodView;
    private OnCompleteListener onCompleteListener;

    public BaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context is assigned before initViews because inflation uses it.
        this.context = context;
        initViews();
    }

    public BaseInfoView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to this LinearLayout and returns this,
        // so rootView and the later lookups search the widget itself.
        rootView = LayoutInflater.from(context).inflate(Layout.basic_info_view, this);
        nickView = (TextView) rootView.findViewById(Id.myspace_info_nick_view);
        birthdayView = (TextView) rootView.findViewById(Id.myspace_info_birthday_view);
        ageView = (TextView) rootView.findViewById(Id.myspace_info_age_view);
        xingzuoView = (TextView) rootView.findViewById(Id.myspace_info_xingzuo_view);
        currentHomeView = (TextView) rootView.findViewById(Id.myspace_info_current_home_view);
        oldHomeView = (TextView) rootView.findViewById(Id.myspace_info_old_home_view);
        heightView = (TextView) rootView.findViewById(Id.myspace_info_height_view);
        weightView = (TextView) rootView.findViewById(Id.myspace_info_weight_view);
        bloodView = (TextView) rootView.findViewById(Id.myspace_info_blood_view);

        // The age and constellation rows get no listener; they change only through setBirthday.
        rootView.findViewById(Id.myspace_info_nick_rel).setOnClickListener(this);
        rootView.findViewById(Id.myspace_info_birthday_rel).setOnClickListener(this);
        rootView.findViewById(Id.myspace_info_current_home_rel).setOnClickListener(this);
        rootView.findViewById(Id.myspace_info_old_home_rel).setOnClickListener(this);
        rootView.findViewById(Id.myspace_info_height_rel).setOnClickListener(this);
        rootView.findViewById(Id.myspace_info_weight_rel).setOnClickListener(this);
        rootView.findViewById(Id.myspace_info_blood_rel).setOnClickListener(this);
    }

    public void setOldHomeValue(String values) {
        oldHomeView.setText(values);
    }

    public void setCurrentBloodValue(String values) {
        bloodView.setText(values);
    }

    public void setCurrentHomeValue(String values) {
        currentHomeView.setText(values);
    }

    public void setCurrentHeightValue(String values) {
        heightView.setText(values);
    }

    public void setCurrentWeightValue(String values) {
        weightView.setText(values);
    }

    public void setBirthday(String values) {
        birthdayView.setText(values);
        // An empty birthday is still written to the birthday row, but the age and constellation
        // rows keep their previous text.
        if (!TextUtils.isEmpty(values)) {
            setAgeValue(values);
            setXingZuo(values);
        }
    }

    public void setNick(String values) {
        nickView.setText(values);
    }

    private void setAgeValue(String birthday) {
        try {
            // Any exception from ToastUtil.getAge is printed and swallowed, and the previous age
            // text stays.
            ageView.setText(ToastUtil.getAge(birthday));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setXingZuo(String birthday) {
        // Unlike setAgeValue this has no try, so an exception from getConstellation reaches the
        // caller of setBirthday.
        xingzuoView.setText(ToastUtil.getConstellation(birthday));
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    public void onClick(View arg0) {
        // There is no null check, so setOnCompleteListener must be called before the first tap;
        // the listener gets the tapped row's view id.
        onCompleteListener.onComplete(arg0.getId());
    }

    public interface OnCompleteListener {
        void onComplete(int id);
    }
}
