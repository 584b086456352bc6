/*
 * Detailed-profile panel inflated from a fixed layout with eleven value TextViews, one for each
 * attribute from education to children. Each setter writes a string straight into its TextView
 * with no placeholder or lookup, so callers must format the values first. Taps on all eleven row
 * containers go to onClick, which hands the tapped row's view id to a single OnCompleteListener;
 * the host tells the rows apart by that id.
 */
package com.app.widget.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds.Id;
import com.app.AppResourceIds.Layout;

public class DetaileInfomationView extends LinearLayout implements View.OnClickListener {

    private Context       context;

    private View          rootView;

    private TextView      educationView;

    private TextView      workView;

    private TextView      incomeView;

    private TextView      charmView;

    private TextView      marriageView;

    private TextView      housingView;

    private TextView      placeOtherLoveView;

    private TextView      oppositeView;

    private TextView      sexView;

    private TextView      parentsView;

    private TextView      childView;

    /**
     * Set through setOnCompleteListener and null until then.
     */
    private OnCompleteListener onCompleteListener;

    public DetaileInfomationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initViews runs in both constructors after context is stored, because it inflates with
        // that context.
        initViews();
    }

    public DetaileInfomationView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initViews() {

        // Inflating with this as root attaches the layout to this view and returns it, so rootView
        // is this widget.
        rootView = LayoutInflater.from(context).inflate(Layout.detailed_information_view, this);
        educationView = (TextView) rootView.findViewById(Id.myspace_info_education_view);
        workView = (TextView) rootView.findViewById(Id.myspace_info_work_view);
        incomeView = (TextView) rootView.findViewById(Id.myspace_info_income_view);
        charmView = (TextView) rootView.findViewById(Id.myspace_info_charm_view);
        housingView = (TextView) rootView.findViewById(Id.myspace_info_housing_situation_view);
        placeOtherLoveView = (TextView) rootView.findViewById(Id.myspace_info_place_other_love_view);
        oppositeView = (TextView) rootView.findViewById(Id.myspace_info_love_opposite_view);
        sexView = (TextView) rootView.findViewById(Id.myspace_info_sex_view);
        parentsView = (TextView) rootView.findViewById(Id.myspace_info_with_parents_live);
        childView = (TextView) rootView.findViewById(Id.myspace_info_child_live);
        marriageView = (TextView) rootView.findViewById(Id.myspace_info_marriage_view);

        // These lookups call this.findViewById; because the layout is attached to this view, they
        // search the same tree as rootView.
        findViewById(Id.myspace_info_child_live_rel).setOnClickListener(this);
        findViewById(Id.myspace_info_with_parents_liverel).setOnClickListener(this);
        findViewById(Id.myspace_info_sex_viewrel).setOnClickListener(this);
        findViewById(Id.myspace_info_love_opposite_view_rel).setOnClickListener(this);
        findViewById(Id.myspace_info_place_other_love_view_rel).setOnClickListener(this);
        findViewById(Id.myspace_info_housing_situation_view_rel).setOnClickListener(this);
        findViewById(Id.myspace_info_marriage_view_rel).setOnClickListener(this);
        findViewById(Id.myspace_info_income_view_rel).setOnClickListener(this);
        findViewById(Id.myspace_info_work_view_rel).setOnClickListener(this);
        findViewById(Id.myspace_info_education_view_rel).setOnClickListener(this);
        findViewById(Id.myspace_info_charm_view_rel).setOnClickListener(this);


    }

    /**
     * The setters show the value exactly as given; no formatting or fallback text is applied.
     */
    public void setPlaceOtherLoveValue(String values) {
        placeOtherLoveView.setText(values);
    }

    public void setChildValue(String values) {
        childView.setText(values);
    }

    public void setParentsValue(String values) {
        parentsView.setText(values);

    }

    public void setSexViewValue(String values) {
        sexView.setText(values);
    }

    public void setOppositeViewValue(String values) {
        oppositeView.setText(values);
    }

    public void setHousingViewValue(String values) {

        housingView.setText(values);
    }

    public void setEducationViewValue(String values) {
        educationView.setText(values);
    }

    public void setWorkViewValue(String values) {
        workView.setText(values);
    }

    public void setMarriageViewViewValue(String values) {
        marriageView.setText(values);
    }

    public void setIncomeViewValue(String values) {
        incomeView.setText(values);
    }

    public void setCharmViewValue(String values) {
        charmView.setText(values);
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    public void onClick(View arg0) {
        // There is no null check, so setOnCompleteListener must be called before the first tap;
        // the listener receives the id of the tapped row container, such as the education row's
        // container id for a tap on that row.
        onCompleteListener.onComplete(arg0.getId());
    }

    /**
     * Implemented by the host to react to a tapped row, identified by its view id.
     */
    public interface OnCompleteListener {
        void onComplete(int id);
    }

}
