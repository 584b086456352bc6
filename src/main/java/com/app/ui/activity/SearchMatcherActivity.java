/*
 * Lets the user edit partner search criteria (a province, an age range and a height range), all
 * held in one MatcherInfo that comes from the launching intent or starts empty. Clicking a row
 * opens a residence dialog or a MatcherDialog. Their callbacks write the chosen values into that
 * MatcherInfo and update the row text directly. The save button sends the MatcherInfo through
 * ApiClient, copies it onto the cached User and redraws every row with initConditions. On a
 * successful upload response the returned user replaces the cached one, a ChangeMatcherEvent is
 * posted and the screen closes.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.event.ChangeMatcherEvent;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.MatcherInfo;
import com.app.model.User;
import com.app.model.request.UploadMyInfoRequest;
import com.app.model.response.UploadMyInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.widget.dialog.ChangeResidenceDialog;
import com.app.widget.dialog.MatcherDialog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;

/**
 * 搜索征婚对象設置
 */
public class SearchMatcherActivity extends YYBaseActivity implements View.OnClickListener,
        ResponseListener {
    /**
     * Source of the province list that initConditions uses to turn a stored province id back into
     * a name.
     */
    private DataPool yyDataPool;
    /**
     * 选择家乡
     */
    private RelativeLayout area;
    private RelativeLayout age;
    private RelativeLayout height;

    private TextView areaSelect;
    private TextView ageSelect;
    private TextView heightSelect;

    /**
     * 保存筛选条件
     */
    private Button conditionSave;

    private String matcherHeight;
    private String matcherAge;
    /**
     * Last chosen province. It is seeded from the incoming matcher's area and handed back to the
     * residence dialog as its preselection.
     */
    private IdNamePair matcherProvincePair;

    /**
     * The criteria being edited. It is assigned only in onCreate; the pickers write into it, and
     * save uploads it as it stands.
     */
    private MatcherInfo matcher;

    /**
     * Holds whichever age or height dialog was opened last. Both dialogs share onCompletMatcher,
     * which tells them apart by tag.
     */
    private MatcherDialog matchDialog;
    /**
     * Parsed height bounds from the last height dialog result, where 0 means no limit. They
     * persist between results, so an empty string from the dialog keeps the earlier value.
     */
    private int minHeigh, maxHeigh;
    /**
     * Parsed age bounds, with the same rules as the height bounds: 0 means no limit and an empty
     * result keeps the earlier value.
     */
    private int minAge, maxAge;
    /**
     * Text that stands for "no limit" in both directions. A dialog value equal to it parses to 0,
     * and a bound of 0 is shown as this text.
     */
    private String pleaseWrite = MatcherConditionActivity.CONDITION_NO_LIMIT; // 征婚条件没有填写

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(AppResourceIds.Layout.search_fragment_condition_layout);
        yyDataPool = DataPool.getInstance(mContext);
        // The criteria arrive serialized under the "name" extra. Without that extra, editing
        // starts from an empty MatcherInfo.
        if (getIntent().hasExtra("name")) {
            matcher = (MatcherInfo) getIntent().getSerializableExtra(
                    "name");
        } else {
            matcher = new MatcherInfo();
        }
        matcherProvincePair = new IdNamePair();
        // Preselects the province from the incoming area. With no area the pair stays empty, and
        // the dialog gets no preselection.
        if (matcher != null) {
            Area area = matcher.getArea();
            if (area != null) {
                matcherProvincePair.setName(area.getProvinceName());
                matcherProvincePair.setId(String.valueOf(area.getProvinceId()));
            }
        }
        ActionBarFragment actionBarFragment = (ActionBarFragment) this
                .getSupportFragmentManager().findFragmentById(
                        AppResourceIds.Id.serach_matcher_action_bar_fragment);
        actionBarFragment.setLeftButton(
                AppResourceIds.Drawable2.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {

                    @Override
                    public void onClick(View v) {
                        SearchMatcherActivity.this.finish();
                    }
                });
        actionBarFragment.setTitle(AppResourceIds.StringResourceIds.search_matcher_name);
        area = (RelativeLayout) this
                .findViewById(AppResourceIds.Id.search_condition_area);
        age = (RelativeLayout) this
                .findViewById(AppResourceIds.Id.search_condition_age);
        height = (RelativeLayout) this
                .findViewById(AppResourceIds.Id.search_condition_height);
        areaSelect = (TextView) this
                .findViewById(AppResourceIds.Id.search_condition_area_select);
        ageSelect = (TextView) this
                .findViewById(AppResourceIds.Id.search_condition_age_select);
        heightSelect = (TextView) this
                .findViewById(AppResourceIds.Id.search_condition_height_select);
        conditionSave = (Button) this
                .findViewById(AppResourceIds.Id.search_fragment_condition_save_btn);
        // The click listeners and initConditions come after the findViewById calls because both
        // use the bound views.
        area.setOnClickListener(this);
        age.setOnClickListener(this);
        height.setOnClickListener(this);
        conditionSave.setOnClickListener(this);
        initConditions();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The three rows open their pickers, and the save button uploads.
        if (AppResourceIds.Id.search_condition_area == v.getId()) {
            showAreaPicker();
        } else if (AppResourceIds.Id.search_condition_age == v.getId()) {
            // 年龄
            showAgePicker();
        } else if (AppResourceIds.Id.search_condition_height == v.getId()) {
            // 身高
            showHeightPicker();
        } else if (AppResourceIds.Id.search_fragment_condition_save_btn == v
                .getId()) {
            //匹配对象的筛选
            // 保存
            UploadMyInfoRequest request = new UploadMyInfoRequest();
            request.setMatcherInfo(matcher);
            // The upload is asynchronous, and its progress and result come back to this activity
            // through the ResponseListener methods below.
            ApiClient.getInstance().uploadMyInfo(request,
                    UploadMyInfoResponse.class, this);
            // The cached user takes the new criteria right away, without waiting for the server's
            // reply.
            User currentUser = YYApplication.getInstance().getUser();
            if (currentUser != null) {
                currentUser.setMatcherInfo(matcher);
            }
            // Redraws all three rows from matcher, so each label is rebuilt in initConditions'
            // format.
            initConditions();
        }
    }

    /**
     * Renders the rows from matcher. A missing area or a province id of 0 shows 不限制. Otherwise the
     * id is looked up in the DataPool list, and the row shows an empty string when the id is not
     * found. The age and height getters are unboxed here, so they must be non-null. When both
     * bounds are 0 the row shows pleaseWrite. Otherwise a single 0 bound becomes pleaseWrite, so
     * min 20 and max 0 gives "20~" + pleaseWrite + "岁".
     */
    private void initConditions() {
        if (matcher != null) {
            if (matcher.getArea() == null
                    || matcher.getArea().getProvinceId() == 0) {
                areaSelect.setText("不限制");
            } else {
                String areaString = "";
                int provinceID = matcher.getArea().getProvinceId();
                if (provinceID != 0) {
                    ArrayList<IdNamePair> tempPairs = yyDataPool.getProvinceList();
                    if (tempPairs != null) {
                        for (int i = 0; i < tempPairs.size(); i++) {
                            // Province list ids are strings, so the numeric id is converted before
                            // comparing.
                            if (String.valueOf(provinceID).equals(
                                    tempPairs.get(i).getId())) {
                                areaString = tempPairs.get(i).getName();
                                break;
                            }
                        }
                    }
                }
                areaSelect.setText(areaString);
            }
            if (matcher == null
                    || (matcher.getMinAge().intValue() == 0 && matcher
                    .getMaxAge().intValue() == 0)) {
                ageSelect.setText(pleaseWrite);
            } else {
                String minAgetext = matcher.getMinAge().intValue() == 0 ? pleaseWrite
                        : matcher.getMinAge() + "";
                String maxAgetext = matcher.getMaxAge().intValue() == 0 ? pleaseWrite
                        : matcher.getMaxAge() + "";
                String ageTitle = minAgetext + "~" + maxAgetext + "岁";
                ageSelect.setText(ageTitle);
            }

            if (matcher == null
                    || (matcher.getMaxHeight().intValue() == 0 && matcher
                    .getMinHeight().intValue() == 0)) {
                heightSelect.setText(pleaseWrite);
            } else {
                String minHeightText = matcher.getMinHeight().intValue() == 0 ? pleaseWrite
                        : matcher.getMinHeight() + "";
                String maxHeightText = matcher.getMaxHeight().intValue() == 0 ? pleaseWrite
                        : matcher.getMaxHeight() + "";
                String heightTitle = minHeightText + "~" + maxHeightText
                        + "cm";
                heightSelect.setText(heightTitle);
            }
        }
    }

    private void showAreaPicker() {
        ChangeResidenceDialog newInstance = ChangeResidenceDialog.newInstance(
                "change_matcher_home_range", matcherProvincePair, null);
        newInstance.show(getSupportFragmentManager(), "dialog");
        newInstance
                .setResidenceCompleteListener(new ChangeResidenceDialog.ResidenceCompleteListener() {

                    @Override
                    public void onComplete(Object province, Object city,
                                           Object county) {
                        // Only the province is kept. The city and area fields are reset to 0 and
                        // empty, so the criteria cover a whole province.
                        if (province != null
                                && province instanceof IdNamePair) {
                            matcherProvincePair = (IdNamePair) province;
                            if (matcherProvincePair != null) {
                                Area area = new Area();
                                area.setProvinceName(matcherProvincePair.getName());
                                // Integer.valueOf throws NumberFormatException if the chosen
                                // pair's id is not numeric.
                                area.setProvinceId(Integer.valueOf(matcherProvincePair
                                        .getId()));
                                area.setCityId(0);
                                area.setCityName("");
                                area.setAreaId(0);
                                area.setAreaName("");
                                matcher.setArea(area);
                                // A province with an empty name is shown as 不限制.
                                areaSelect.setText(StringUtils.isEmpty(matcherProvincePair
                                        .getName()) ? "不限制" : matcherProvincePair
                                        .getName());
                            }
                        }
                    }
                });
    }

    /**
     * 设置年龄
     */
    private void showAgePicker() {
        // Passes the current bounds as strings, so an unset bound is sent as "0". The tag routes
        // the dialog's result in onCompletMatcher.
        matchDialog = MatcherDialog.newInstance("change_age_range",
                matcher != null ? String.valueOf(matcher.getMinAge()) : "",
                matcher != null ? String.valueOf(matcher.getMaxAge()) : "");
        matchDialog.show(getSupportFragmentManager(), "dialog");
        matchDialog.setListener(onCompletMatcher);
    }

    /**
     * SearchMatcherActivity身高设定
     */
    private void showHeightPicker() {
        // Uses the same flow as the age picker, but with the height tag and the height bounds.
        matchDialog = MatcherDialog.newInstance("change_height_range",
                matcher != null ? String.valueOf(matcher.getMinHeight()) : "",
                matcher != null ? String.valueOf(matcher.getMaxHeight()) : "");
        matchDialog.show(getSupportFragmentManager(), "dialog");
        matchDialog.setListener(onCompletMatcher);
    }

    private MatcherDialog.OnCompleteListener onCompletMatcher = new MatcherDialog.OnCompleteListener() {

        @Override
        public void onComplete(String tag, Object small, Object big) {
            // For each bound, an empty string leaves the field unchanged, pleaseWrite gives 0, and
            // anything else is parsed as an int. The display uses the raw strings. When both
            // bounds are 0 it shows the max text alone. Equal nonzero bounds show a single value,
            // so 170 and 170 gives "170cm". Different bounds show a range, so 160 and 175 gives
            // "160~175cm".
            if ("change_height_range".equals(tag)) {
                //身高设定
                String minhiget = (String) small;//从弹出框选完身高
                if (!StringUtils.isEmpty(minhiget)) {
                    if (!pleaseWrite.equals(minhiget)) {
                        minHeigh = Integer.parseInt((String) small);
                    } else {
                        minHeigh = 0;
                    }
                }
                String maxhiget = (String) big;
                if (!StringUtils.isEmpty(maxhiget)) {
                    if (!pleaseWrite.equals(maxhiget)) {
                        maxHeigh = Integer.parseInt((String) big);
                    } else {
                        maxHeigh = 0;
                    }
                }
                if (minHeigh == maxHeigh) {
                    if (minHeigh == 0 && maxHeigh == 0) {
                        heightSelect.setText(maxhiget);
                    } else {
                        heightSelect.setText(maxhiget + "cm"); //单独设定
                    }
                } else {
                    heightSelect.setText(small + "~" + big + "cm");
                }
                // Only matcher is changed here. Nothing is sent until the save button is pressed.
                matcher.setMinHeight(minHeigh);
                matcher.setMaxHeight(maxHeigh);
            } else if ("change_age_range".equals(tag)) {
                // Parses and displays the age bounds the same way as the height bounds, so 25 and
                // 30 gives "25~30岁".
                String minage = (String) small;   //最小年龄
                if (!StringUtils.isEmpty(minage)) {
                    if (!pleaseWrite.equals(minage)) {
                        minAge = Integer.parseInt((String) small);
                    } else {
                        minAge = 0;
                    }
                }
                String maxage = (String) big;
                if (!StringUtils.isEmpty(maxage)) {
                    if (!pleaseWrite.equals(maxage)) {
                        maxAge = Integer.parseInt((String) big);
                    } else {
                        maxAge = 0;
                    }
                }
                if (minAge == maxAge) {
                    if (minAge == 0 && maxAge == 0) {
                        ageSelect.setText(maxage);
                    } else {
                        ageSelect.setText(maxage + "岁");
                    }
                } else {
                    ageSelect.setText(small + "~" + big + "岁");
                }
                matcher.setMinAge(minAge);
                matcher.setMaxAge(maxAge);
            }
        }
    };

    @Override
    public void onResponeStart(String url) {
        // Shows a blocking loading dialog while the upload runs. onSuccess or onFailure dismisses
        // it.
        showLoadingDialog("保存信息中...");
    }

    @Override
    public void onLoading(String url, long bytesWritten, long totalSize) {
    }

    @Override
    public void onSuccess(String url, Object obj) {
        dismissLoadingDialog();
        // Only the upload endpoint is handled. Any other URL just dismisses the dialog.
        if ("/setting/uploadMyInfo".equals(url)) {
            if (obj != null && obj instanceof UploadMyInfoResponse) {
                UploadMyInfoResponse response = (UploadMyInfoResponse) obj;
                if (response != null) {
                    User user = response.getUser();
                    // Replaces the cached user with the one the server returned.
                    YYApplication.getInstance().setUser(user);
                    //发送征婚对象修改的事件
                    EventBusHelper.getInstance().post(new ChangeMatcherEvent(true));
                    finish();
                }

            }
        }
    }

    @Override
    public void onFailure(String url, Throwable error, int statusCode,
                          String message) {
        // On failure only the dialog is dismissed. The screen stays open, and the cached user
        // keeps the criteria that were set on save.
        dismissLoadingDialog();
    }
}
