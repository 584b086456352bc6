/*
 * A step of a profile-completion screen where the user fills in basic profile fields through
 * dialogs. createContentView builds the BaseInfoWidget, and initView binds the current user to it
 * and routes row clicks to one dialog per field. Each dialog callback updates the clicked row,
 * writes the new value into the shared user object and into the uploadInfo obtained from create(),
 * then calls change(). When an UploadMyInfoResponse arrives, success reloads the user from the
 * application, clears uploadInfo and posts events. initView and checkState read infoWidget, so
 * createContentView must have run before them.
 */
package com.app.ui.fragment;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.app.AppResourceIds.ColorIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.event.ChangeInfoEvent;
import com.app.event.ChangeMatcherEvent;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.User;
import com.app.model.response.UploadMyInfoResponse;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.BirthdayV2Dialog;
import com.app.widget.dialog.ChangeInfomationV2Dialog;
import com.app.widget.dialog.ChangeResidenceV2Dialog;
import com.app.widget.viewflow.BaseInfoWidget;
import com.yy.util.text.StringUtils;

/**
 * 完善基本资料
 */
public class BaseInfoFragment extends InfoFragment {

    // 生日
    private String birthday;

    // 居住地 省市区
    private IdNamePair cityIdPair;
    /**
     * The residence dialog receives fresh empty pairs built from these fields; its callback then
     * reads the chosen values from the hosting activity's fields of the same names.
     */
    private IdNamePair areaIdPair;
    private IdNamePair provinceIdPair;

    // 判断是否修改过居住地 区域
    private boolean isModifyArea = false;

    /**
     * Set only in createContentView; checkState, allFillin, initView and the birthday callback all
     * read it.
     */
    private BaseInfoWidget infoWidget;
    /**
     * Last blood type picked in the blood dialog, kept as an id/name pair whose id is parsed to an
     * int for upload.
     */
    private IdNamePair mIdNamePairBlood;

    @Override
    protected String getDesc() {
        return "完善基本资料,即可无阻碍查看异性全部信息";
    }

    @Override
    public int getCurrentIndex() {
        // Index 0 is the slot passed to setState by checkState and initView, so this step's
        // completion is always reported under it.
        return 0;
    }

    @Override
    protected void checkState() {
        // After the base check, completion is taken from the widget alone; a widget not yet
        // created counts as incomplete.
        super.checkState();
        if (infoWidget != null && infoWidget.isComplete()) {
            setState(true, getCurrentIndex());
        } else {
            setState(false, getCurrentIndex());
        }
    }

    /**
     * Counts filled fields out of eight: nickname, birthday, non-zero age, constellation,
     * residence, height, weight and blood type. A null user scores 0. For example, a user with
     * nickname, birthday, age 25, height "0" and nothing else scores 3.
     */
    public int getComplete(User user) {
        int complete = 0;
        if (user != null) {
            if (!StringUtils.isEmpty(user.getNickName())) {
                complete++;
            }
            if (!StringUtils.isEmpty(user.getBirthday())) {
                complete++;
            }
            if (user.getAge() != 0) {
                complete++;
            }
            DataPool pool = DataPool.getInstance(getActivity());
            // The constellation counts only when DataPool resolves the stored value to a non-empty
            // name, so an unknown code is treated as unset.
            String c = pool.findName(pool.getConstellations(), user.getConstellation());
            if (!StringUtils.isEmpty(c)) {
                complete++;
            }

            // 常住地
            if (user.getArea() != null) {
                Area area = user.getArea();
                // Province, city and area names are joined in that order; any single non-empty
                // part is enough for the residence to count.
                String address = "";
                if (!StringUtils.isEmpty(area.getProvinceName()))
                    address = area.getProvinceName();
                if (!StringUtils.isEmpty(area.getCityName()))
                    address = address + area.getCityName();
                if (!StringUtils.isEmpty(area.getAreaName()))
                    address = address + area.getAreaName();

                if (!StringUtils.isEmpty(address)) {
                    complete++;
                }
            }
            // A height or weight of "0" is treated as unset, the same as an empty string.
            if (!StringUtils.isEmpty(user.getHeight()) && !"0".equals(user.getHeight())) {
                complete++;
            }
            if (!StringUtils.isEmpty(user.getWeight()) && !"0".equals(user.getWeight())) {
                complete++;
            }
            // The int blood type is turned into a string with "" + so it can be looked up by key
            // among the DataPool blood types.
            String blood = pool.findName(pool.getBloodTypes(), "" + user.getBloodType());
            if (!StringUtils.isEmpty(blood)) {
                complete++;
            }
        }
        // There are exactly eight checks, so the clamp keeps the result within 0 to 8 and never
        // lowers a real count.
        if (complete > 8) {
            complete = 8;
        }

        return complete;
    }

    /**
     * Shared between the dialog's starting value and its callback, and kept between openings; with
     * a null user the value from the previous opening is reused.
     */
    private String valueHeight;

    private void showHeightDialog(final BaseInfoWidget.InfoItem holder) {
        if (user != null) {
            // A missing or "0" height starts the picker at 170 for gender 0 and 160 otherwise; a
            // stored height is shown as is.
            if (user.getGender() == 0) {
                valueHeight = StringUtils.isEmpty(user.getHeight())
                        || user.getHeight().equals("0") ? "170" : user
                        .getHeight();
            } else {
                valueHeight = StringUtils.isEmpty(user.getHeight())
                        || user.getHeight().equals("0") ? "160" : user
                        .getHeight();
            }
        }
        ChangeInfomationV2Dialog infoDialog = ChangeInfomationV2Dialog
                .newInstance("change_height_flag", null, valueHeight);
        infoDialog.showDialog(getChildFragmentManager(), "dialog");
        infoDialog
                .setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                    @Override
                    public void onComplete(String type, Object object) {
                        // The callback ignores results of other dialog types; change() runs on
                        // every height completion, even when the dialog returned null.
                        if ("change_height_flag".equals(type)) {
                            if (object != null) {
                                valueHeight = (String) object;
                                if (valueHeight != null) {
                                    holder.setContentText(valueHeight + "cm");
                                    holder.setContentColor(getResources()
                                            .getColor(ColorIds.main_text_color));
                                }
                                // Each edit takes the pending upload object from create() before
                                // setting its one field, and the user object is updated as well so
                                // later dialogs start from the new value.
                                uploadInfo = create();
                                if (!TextUtils.isEmpty(valueHeight)) {
                                    if (user != null)
                                        user.setHeight(valueHeight);
                                    uploadInfo.setHeight(valueHeight);
                                } else {
                                    uploadInfo.setHeight(null);
                                }
                            }
                            change();
                        }
                    }
                });
    }

    /**
     * The dialog fills province, city and area; only when both province and city are set on the
     * activity is the row text updated and a new Area built for upload.
     */
    private void showHomeDialog(final BaseInfoWidget.InfoItem holder) {
        // 常住地
        cityIdPair = new IdNamePair();
        areaIdPair = new IdNamePair();
        provinceIdPair = new IdNamePair();
        final CompleteInfoActivity activity = (CompleteInfoActivity) this
                .getActivity();
        if (activity != null) {
            ChangeResidenceV2Dialog dialog = ChangeResidenceV2Dialog
                    .newInstance("change_home_range", provinceIdPair,
                            cityIdPair, areaIdPair);
            dialog.showDialog(getChildFragmentManager(), "dialog");
            dialog.setOnResidenceChangeListener(new ChangeResidenceV2Dialog.ResidenceChangeListener() {

                @Override
                public void onComplete(Object province, Object city,
                                       Object area) {
                    if (province != null
                            && province instanceof IdNamePair) {
                        activity.provinceIdPair = (IdNamePair) province;
                    }
                    // Each pair is copied only when the dialog returned an IdNamePair, so a null
                    // or differently typed result leaves the activity's previous choice in place.
                    if (city != null && city instanceof IdNamePair) {
                        activity.cityIdPair = (IdNamePair) city;
                    }
                    if (area != null && area instanceof IdNamePair) {
                        activity.areaIdPair = (IdNamePair) area;
                    }

                    if (activity.provinceIdPair != null
                            && activity.cityIdPair != null) {
                        // Marks that success must post ChangeMatcherEvent so lists depending on
                        // the residence refresh.
                        isModifyArea = true;
                        String areaStr = activity.provinceIdPair.getName()
                                + activity.cityIdPair.getName()
                                + activity.areaIdPair.getName();

                        holder.setContentText(areaStr);
                        holder.setContentColor(getResources().getColor(ColorIds.main_text_color));
                    }

                    // 更新地址
                    if (activity.provinceIdPair != null
                            && activity.cityIdPair != null) {
                        Area newArea = new Area();

                        newArea
                                .setProvinceName(activity.provinceIdPair
                                        .getName());

                        // Ids are parsed to ints; a non-numeric or null id makes Integer.valueOf
                        // throw NumberFormatException, and the id falls back to 0, e.g. id "abc"
                        // gives province id 0.
                        try {
                            newArea.setProvinceId(Integer
                                    .valueOf(activity.provinceIdPair.getId()));
                        } catch (NumberFormatException e) {
                            newArea.setProvinceId(0);
                        }
                        try {
                            newArea.setCityId(Integer
                                    .valueOf(activity.cityIdPair.getId()));
                        } catch (NumberFormatException e) {
                            newArea.setCityId(0);// 设置城市
                        }
                        newArea
                                .setCityName(activity.cityIdPair.getName());// 设置城市
                        try {
                            newArea.setAreaId(Integer
                                    .valueOf(activity.areaIdPair.getId()));
                        } catch (NumberFormatException e) {
                            newArea.setAreaId(0);
                        }
                        newArea
                                .setAreaName(activity.areaIdPair.getName());// 设置地区名称

                        // The same Area instance is given to both the user and the upload object.
                        uploadInfo = create();
                        if (user != null) {
                            user.setArea(newArea);
                        }
                        uploadInfo.setArea(newArea);
                        change();
                    }
                }
            });
        }
    }

    /**
     * 昵称
     *
     * @param holder
     */
    private void showNickDialog(final BaseInfoWidget.InfoItem holder) {
        ChangeInfomationV2Dialog nickDialog = ChangeInfomationV2Dialog
                .newInstance("change_nick_flag");
        nickDialog.showDialog(BaseInfoFragment.this.getChildFragmentManager(),
                "dialog");
        nickDialog
                .setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {
                    @Override
                    public void onComplete(String type, Object object) {
                        if (object != null) {
                            String nickName = (String) object;
                            holder.setContentText(nickName);
                            holder.setContentColor(getResources()
                                    .getColor(ColorIds.main_text_color));

                            uploadInfo = create();
                            if (!TextUtils.isEmpty(nickName) && user != null) {
                                // The nickname is sent only when it differs from the user's
                                // current one; entering the same name, e.g. "Tom" over "Tom",
                                // sends null. With a null user nothing is sent even for a
                                // non-empty name.
                                if (!nickName.equals(user.getNickName())) {
                                    uploadInfo.setNickName(nickName);
                                } else {
                                    uploadInfo.setNickName(null);
                                }
                                // The user is updated after the comparison; doing it first would
                                // make every name look unchanged.
                                user.setNickName(nickName);
                            } else {
                                uploadInfo.setNickName(null);
                            }
                            change();
                        }
                    }
                });
    }

    /**
     * 生日
     *
     * @param holder
     */
    private void showBirthDialog(final BaseInfoWidget.InfoItem holder) {
        BirthdayV2Dialog dialog = BirthdayV2Dialog
                .newInstance(StringUtils.isEmpty(birthday) ? (user == null ? ""
                        : user.getBirthday()) : birthday);
        dialog.showDialog(this.getChildFragmentManager(), "dialog");
        dialog.setOnCompleteListener(new BirthdayV2Dialog.OnCompleteListener() {

            @Override
            public void onComplete(String year, String month, String day) {
                // Parts are joined with dashes as given by the dialog, e.g. "1990", "5", "3" gives
                // "1990-5-3"; no padding is added here.
                birthday = year + "-" + month + "-" + day;
                // The birthday is shown through the widget rather than through the clicked row.
                infoWidget.setBirthday(birthday);
                uploadInfo = create();
                if (!TextUtils.isEmpty(birthday)) {
                    if (user != null)
                        user.setBirthday(birthday);
                    uploadInfo.setBirthday(birthday);
                } else {
                    uploadInfo.setBirthday(null);
                }
                change();
            }
        });
    }

    private String valueWeight;

    /**
     * Weight starts at 130 for gender 0 and 100 otherwise when missing or "0"; the row shows the
     * value followed by 斤.
     */
    private void showWeightDialog(final BaseInfoWidget.InfoItem holder) {
        if (user != null) {
            if (user.getGender() == 0) {
                valueWeight = StringUtils.isEmpty(user.getWeight())
                        || user.getWeight().equals("0") ? "130" : user
                        .getWeight();
            } else {
                valueWeight = StringUtils.isEmpty(user.getWeight())
                        || user.getWeight().equals("0") ? "100" : user
                        .getWeight();
            }
        }
        ChangeInfomationV2Dialog infoDialog = ChangeInfomationV2Dialog
                .newInstance("change_weight_flag", null, valueWeight);
        infoDialog.showDialog(this.getChildFragmentManager(), "dialog");
        infoDialog
                .setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                    @Override
                    public void onComplete(String type, Object object) {
                        if (object != null) {
                            valueWeight = (String) object;
                            if (valueWeight != null) {
                                holder.setContentText(valueWeight + "斤");
                                holder.setContentColor(getResources().getColor(
                                        ColorIds.main_text_color));
                                uploadInfo = create();
                                if (!TextUtils.isEmpty(valueWeight)) {
                                    if (user != null)
                                        user.setWeight(valueWeight);
                                    uploadInfo.setWeight(valueWeight);
                                } else {
                                    uploadInfo.setWeight(null);
                                }
                            }
                            // change() is called only when the dialog returned a value.
                            change();
                        }

                    }
                });
    }

    /**
     * 血型
     */
    private void showBloodDialog(final BaseInfoWidget.InfoItem holder) {
        ChangeInfomationV2Dialog infoDialog = ChangeInfomationV2Dialog
                .newInstance("change_blood_flag", null,
                        user != null ? String.valueOf(user.getBloodType()) : "A");
        infoDialog.showDialog(this.getChildFragmentManager(), "dialog");
        infoDialog
                .setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                    @Override
                    public void onComplete(String type, Object object) {
                        // Only IdNamePair results are handled; anything else leaves the upload and
                        // the row unchanged.
                        if (object != null && object instanceof IdNamePair) {
                            mIdNamePairBlood = (IdNamePair) object;

                            if (mIdNamePairBlood != null) {
                                holder.setContentText(mIdNamePairBlood.getName());// 血型
                                holder.setContentColor(getResources().getColor(
                                        ColorIds.main_text_color));
                            }
                            // 更新血型
                            if (mIdNamePairBlood != null) {
                                uploadInfo = create();
                                // If the id is not numeric, Integer.valueOf throws before either
                                // setter runs, so the upload gets 0 and the user's blood type
                                // stays as it was.
                                try {
                                    uploadInfo
                                            .setBloodType(Integer
                                                    .valueOf(mIdNamePairBlood
                                                            .getId()));
                                    if (user != null)
                                        user.setBloodType(Integer
                                                .valueOf(mIdNamePairBlood
                                                        .getId()));
                                } catch (NumberFormatException e) {
                                    uploadInfo.setBloodType(0);
                                }
                            } else {
                                uploadInfo.setBloodType(null);
                            }
                            change();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();

        // Action codes map to dialogs as 0 nickname, 1 birthday, 5 height, 6 weight, 7 blood type;
        // every other code does nothing.
        infoWidget.setUserInfo(user);
        infoWidget.setOnItemClickListener(new BaseInfoWidget.OnItemClickListener() {
            @Override
            public void onItemClick(BaseInfoWidget.InfoItem holder, int action) {
                switch (action) {
                    case 0: // 昵称
                        showNickDialog(holder);
                        break;
                    case 1: // 生日
                        showBirthDialog(holder);
                        break;
                    case 5: // 身高
                        showHeightDialog(holder);
                        break;
                    case 6: // 体重
                        showWeightDialog(holder);
                        break;
                    case 7: // 血型
                        showBloodDialog(holder);
                        break;
                    default:
                        break;
                }
            }
        });

        // When the init flag is not set, the step's state is reported right away from the widget's
        // completeness.
        if (!init) {
            setState(allFillin(), getCurrentIndex());
        }
    }

    /**
     * Same test as checkState, but returned to callers; false until createContentView has created
     * the widget.
     */
    public boolean allFillin() {
        if (infoWidget != null) {
            return infoWidget.isComplete();
        }
        return false;
    }

    @Override
    protected void success(Object response) {
        // Only upload responses are handled; other response types are ignored.
        if (response instanceof UploadMyInfoResponse) {// 修改资料成功
            CompleteInfoActivity activity = (CompleteInfoActivity) this
                    .getActivity();
            // Nothing is done when the fragment is detached or the callback is not on the main
            // thread, because the steps below touch views and the activity.
            if (activity == null || Looper.getMainLooper() != Looper.myLooper()) {
                return;
            }
            // The user is reloaded from the application; if that yields null, uploadInfo is kept
            // and no events are posted.
            user = YYApplication.getInstance().getUser();
            if (user != null) {
                // Clearing the pending upload means the next edit obtains it again through
                // create().
                uploadInfo = null;
                // The success toast is skipped when the activity's fromTag is
                // "RegUploadImageActivity".
                if (!"RegUploadImageActivity".equals(activity.fromTag))
                    ToastUtil.showToast("修改资料成功");
                if (isModifyArea) {// 修改地域通知列表更新
                    EventBusHelper.getInstance().post(new ChangeMatcherEvent(true));
                    // Reset so a later upload without a residence change does not post the matcher
                    // event again.
                    isModifyArea = false;
                }
                activity.user = user;
                activity.dismissLoadingDialog();
                EventBusHelper.getInstance().post(new ChangeInfoEvent(true));// 通知资料已修改
                // When finishActivity is set, the class's simple name, "BaseInfoFragment", is
                // posted as a plain string event.
                if (finishActivity) {
                    EventBusHelper.getInstance().post(this.getClass()
                            .getSimpleName());
                }
            }
        }
    }

    @Override
    protected View createContentView() {
        // The widget is kept in infoWidget so the other methods can read it after it is returned
        // as the content view.
        infoWidget = new BaseInfoWidget(getActivity());
        return infoWidget;
    }
}
