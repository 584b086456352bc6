/*
 * Runs the detailed-profile step, index 2, of a profile-completion flow hosted by
 * CompleteInfoActivity. createContentView builds the DetaileInfoWidget, and initView binds the
 * current user to it and routes each row tap by position to one of twelve picker dialogs. Every
 * picker's completion callback stores the chosen IdNamePair, updates the tapped row, rebuilds
 * uploadInfo through create(), writes the numeric id into both uploadInfo and the shared user, and
 * then calls change(). success handles the upload response by clearing uploadInfo and notifying
 * listeners over the event bus, and getComplete scores how many of the twelve detail items a user
 * has filled.
 */
package com.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.event.ChangeInfoEvent;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.User;
import com.app.model.response.UploadMyInfoResponse;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.dialog.ChangeInfomationV2Dialog;
import com.app.widget.dialog.ChangeResidenceV2Dialog;
import com.app.widget.viewflow.BaseInfoWidget;
import com.app.widget.viewflow.DetaileInfoWidget;
import com.yy.util.text.StringUtils;

/**
 * Extends InfoFragment, which supplies the user, uploadInfo and finishActivity fields and the
 * create, change and setState calls used here.
 */
public class DetailFragemnt extends InfoFragment {

    /**
     * Assigned only in createContentView; until then it is null, and allFillin then reports the
     * step as complete.
     */
    private DetaileInfoWidget infoWidget;
    /**
     * Last education choice, passed back into the dialog as its current selection; it starts null,
     * so the first dialog only has user.getDiploma() to go on.
     */
    private IdNamePair mIdNamePairXL;
    /**
     * Last occupation choice from showWorkDialog, fed back into that dialog with user.getWork().
     */
    private IdNamePair mIdNamePairWork;
    /**
     * Last income choice from showIncomeDialog, fed back with user.getIncome().
     */
    private IdNamePair mIdNamePairIncome;
    /**
     * Last choice from showCharmDialog, fed back with user.getCharm().
     */
    private IdNamePair mIdNamePairCharm;
    /**
     * Last marital-status choice from showMaritalDialog, fed back with user.getMaritalStatus().
     */
    private IdNamePair mIdNamePairMarriage;
    /**
     * Last housing choice from showHouseDialog, fed back with user.getHouseStatus().
     */
    private IdNamePair mIdNamePairHousing;
    /**
     * Last choice from showLoveDistanceDialog, fed back with user.getYiDiLian().
     */
    private IdNamePair mIdNamePairOtherLove;
    /**
     * Last choice from showOppositeSexDialog, fed back with user.getiLikeType().
     */
    private IdNamePair mIdNamePairOpposite;
    /**
     * Last choice from showIntimateBehaviorDialog, fed back with user.getPremaritalSex().
     */
    private IdNamePair mIdNamePairSex;
    /**
     * Last choice from showLiveWithDialog, fed back with user.getParentsLiveWith().
     */
    private IdNamePair mIdNamePairFather;
    /**
     * Last choice from showGetChildDialog, fed back with user.getChildStatus().
     */
    private IdNamePair mIdNamePairChild;

    @Override
    protected String getDesc() {
        // Prompt text for this step, returned to the base class on request.
        return "完善详细资料,让相遇从真诚相待开始";
    }

    @Override
    public int getCurrentIndex() {
        // Step index 2 is passed to every setState call in this fragment, so it must match this
        // step's position in the host's sequence.
        return 2;
    }

    @Override
    protected void checkState() {
        // The base check runs first; this step's own completeness is then applied through
        // setState, so it is set last for index 2.
        super.checkState();

        if (allFillin()) {
            setState(true, getCurrentIndex());
        } else {
            setState(false, getCurrentIndex());
        }
    }

    /**
     * Reports the widget's completeness, so it reflects the rows as they are shown, not the user
     * object.
     */
    public boolean allFillin() {

        // Treating a missing widget as complete means a checkState before createContentView marks
        // the step as done rather than throwing.
        return infoWidget != null ? infoWidget.isComplete() : true;

    }

    /**
     * Scores the user's detail items from 0 to 12 and returns 0 for a null user. Native place
     * gives one point if any of province, city or area has text. Each of the other eleven items
     * gives one point only when DataPool turns the user's stored id into a non-empty name for that
     * item's type list.
     */
    public int getComplete(User user) {
        int count = 0;
        if(user != null){
            DataPool pool = DataPool.getInstance(getActivity());
            // Province, city and area are joined without separators, so "A", "" and "C" give "AC";
            // only whether the result is empty matters.
            String address = "";
            Area nativePlace = user.getNativePlace();
            if(nativePlace != null){
                if (!TextUtils.isEmpty(nativePlace.getProvinceName())) {
                    address = nativePlace.getProvinceName();
                }

                if (!TextUtils.isEmpty(nativePlace.getCityName())) {
                    address += nativePlace.getCityName();
                }

                if (!TextUtils.isEmpty(nativePlace.getAreaName())) {
                    address += nativePlace.getAreaName();
                }
                // The whole native place adds at most one point, however many of its three parts
                // are filled.
                if(!StringUtils.isEmpty(address)){
                    count ++ ;
                }
            }
            // A stored id that DataPool cannot map to a non-empty name scores nothing, just like
            // an unset one.
            if(!StringUtils.isEmpty(pool.getNameById(pool.getDiplomaType(),user.getDiploma()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getWorkType(),user.getWork()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getIncomeType(),user.getIncome()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getCharmType(),user.getCharm()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getMaritalType(),user.getMaritalStatus()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getHouseType(),user.getHouseStatus()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getYiDiLianType(),user.getYiDiLian()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getILikeType(),user.getiLikeType()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getPremaritalSexType(),user.getPremaritalSex()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getParentsLiveWithType(),user.getParentsLiveWith()))){
                count ++;
            }
            if(!StringUtils.isEmpty(pool.getNameById(pool.getChildType(),user.getChildStatus()))){
                count ++;
            }
        }
        // The native place plus eleven lookups can reach at most 12, so the cap only guards the
        // range. For example, a user with a province name, a resolvable diploma and a resolvable
        // work id scores 3.
        return count>12?12:count;
    }

    /**
     * Lets the user pick a hometown province and city. The selection is kept on the host activity,
     * not in this fragment, and once both parts are known it becomes an Area on both the user and
     * uploadInfo.
     */
    private void showResidenceDialog(BaseInfoWidget.InfoItem infoItem) {

        // With no host attached nothing is shown, since the dialog's starting values come from the
        // activity.
        if(getActivity() != null){
            // Assumes the host is CompleteInfoActivity; any other host makes this cast throw
            // ClassCastException.
            final CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();

            // The activity's saved pairs seed the dialog, so reopening it starts from the previous
            // province and city.
            final ChangeResidenceV2Dialog changeResidenceV2Dialog = ChangeResidenceV2Dialog.newInstance("change_old_home_range", activity.provinceOldHomeIdPair,
                    activity.cityOldHomeIdPair);
            changeResidenceV2Dialog.showDialog(getChildFragmentManager(), "dialog");
            changeResidenceV2Dialog.setOnResidenceChangeListener(new ChangeResidenceV2Dialog.ResidenceChangeListener() {

                @Override
                public void onComplete(Object province, Object city, Object county) {

                    // Each part is replaced only when the dialog returns an IdNamePair, so a
                    // missing part keeps the earlier activity value.
                    if (province != null && province instanceof IdNamePair) {
                        activity.provinceOldHomeIdPair = (IdNamePair) province;
                    }

                    if (city != null && city instanceof IdNamePair) {
                        activity.cityOldHomeIdPair = (IdNamePair) city;
                    }
                    // The row is updated only when both halves are known; picking just a province
                    // leaves the row text unchanged.
                    if (activity.provinceOldHomeIdPair != null && activity.cityOldHomeIdPair != null) {
                        uploadInfo = create();
                        // Names are concatenated directly, so province "A" and city "B" show as
                        // "AB".
                        String str = activity.provinceOldHomeIdPair.getName() + activity.cityOldHomeIdPair.getName();
                        infoItem.setContentText(str);
                        // Switches the row to the main text colour once it holds a real value.
                        infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                    }

                    // The same both-present condition guards building the Area, so uploadInfo,
                    // which was assigned just above under that condition, always exists here.
                    if (activity.provinceOldHomeIdPair != null && activity.cityOldHomeIdPair != null) {
                        Area area = new Area();
                        area.setProvinceName(activity.provinceOldHomeIdPair.getName());
                        try {
                            // A non-numeric province id is stored as 0 instead of aborting the
                            // update; the city id below is handled the same way.
                            area.setProvinceId(Integer.valueOf(activity.provinceOldHomeIdPair.getId()));
                        } catch (NumberFormatException e) {
                            area.setProvinceId(0);
                        }
                        try {
                            area.setCityId(Integer.valueOf(activity.cityOldHomeIdPair.getId()));
                        } catch (NumberFormatException e) {
                            area.setCityId(0);
                        }
                        area.setCityName(activity.cityOldHomeIdPair.getName());
                        // Area id 0 and an empty area name are written explicitly, because this
                        // dialog's result never includes a county.
                        area.setAreaId(0);
                        area.setAreaName("");
                        if (user != null) {
                            // The shared user is updated along with uploadInfo, so getComplete and
                            // the widget see the new native place before any upload.
                            user.setNativePlace(area);
                        }
                        uploadInfo.setNativePlace(area);
                        // change() runs only after both the user and uploadInfo carry the new
                        // Area.
                        change();
                    }

                }
            });
        }
    }

    /**
     * Education picker. This is the pattern the other single-choice pickers below repeat: open the
     * dialog with the saved pair and the user's value, and on completion store the pair, update
     * the row, rebuild uploadInfo, copy the id and call change().
     */
    private void showEduDialog(BaseInfoWidget.InfoItem infoItem) {

        if (user != null) {
            // The flag string is the dialog's key for which list to show, each picker passing its
            // own; the saved pair and the user's current diploma together give its starting
            // selection.
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_xl_flag", mIdNamePairXL, user.getDiploma());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    // Results other than an IdNamePair, including null, leave the field, the row
                    // and uploadInfo untouched, and change() is not called.
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairXL = (IdNamePair) obj;
                        if (mIdNamePairXL != null) {
                            infoItem.setContentText(mIdNamePairXL.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        // uploadInfo is reassigned from create() on every confirmed choice, before
                        // the field value is set on it.
                        uploadInfo = create();
                        if (mIdNamePairXL != null) {
                            try {
                                // If the id is not an integer, the catch skips both the upload and
                                // the user update, yet the row already shows the name and change()
                                // still runs.
                                uploadInfo.setDiploma(Integer.valueOf(mIdNamePairXL.getId()));
                                if (user != null) {
                                    // The id is parsed and turned back into a string, so an id of
                                    // "03" is stored on the user as "3".
                                    user.setDiploma(Integer.valueOf(mIdNamePairXL.getId()) + "");
                                }
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setDiploma(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Income picker, following the education pattern with the "change_income_flag" list.
     */
    private void showIncomeDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_income_flag", mIdNamePairIncome, user.getIncome());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairIncome = (IdNamePair) obj;
                        if (mIdNamePairIncome != null) {
                            infoItem.setContentText(mIdNamePairIncome.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairIncome != null) {
                            try {
                                uploadInfo.setIncome(Integer.valueOf(mIdNamePairIncome.getId()));

                                if (user != null) {
                                    // Unlike the other pickers, this stores the raw id string, so
                                    // an id "05" reaches uploadInfo as 5 but stays "05" on the
                                    // user.
                                    user.setIncome(mIdNamePairIncome.getId() + "");
                                }
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setIncome(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Occupation picker, following the education pattern with the "change_work_flag" list.
     */
    private void showWorkDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_work_flag", mIdNamePairWork, user.getWork());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairWork = (IdNamePair) obj;
                        if (mIdNamePairWork != null) {
                            infoItem.setContentText(mIdNamePairWork.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairWork != null) {
                            try {
                                uploadInfo.setWork(Integer.valueOf(mIdNamePairWork.getId()));
                                if (user != null) {
                                    user.setWork(Integer.valueOf(mIdNamePairWork.getId()) + "");
                                }
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setWork(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Marital-status picker, following the education pattern with the "change_marr_flag" list.
     */
    private void showMaritalDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_marr_flag", mIdNamePairMarriage,
                    user.getMaritalStatus());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairMarriage = (IdNamePair) obj;
                        if (mIdNamePairMarriage != null) {
                            infoItem.setContentText(mIdNamePairMarriage.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairMarriage != null) {
                            try {
                                uploadInfo.setMaritalStatus(Integer.valueOf(mIdNamePairMarriage.getId()));
                                if (user != null) {
                                    user.setMaritalStatus(Integer.valueOf(mIdNamePairMarriage.getId()) + "");
                                }
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setMaritalStatus(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Charm picker, following the education pattern with the "change_charm_flag" list.
     */
    private void showCharmDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_charm_flag", mIdNamePairCharm, user.getCharm());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairCharm = (IdNamePair) obj;
                        if (mIdNamePairCharm != null) {
                            infoItem.setContentText(mIdNamePairCharm.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairCharm != null) {
                            try {
                                uploadInfo.setCharm(Integer.valueOf(mIdNamePairCharm.getId()));
                                if (user != null) {
                                    user.setCharm(Integer.valueOf(mIdNamePairCharm.getId()) + "");
                                }
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setCharm(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Housing picker, following the education pattern with the "change_housing_situation_flag"
     * list.
     */
    private void showHouseDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_housing_situation_flag", mIdNamePairHousing, user.getHouseStatus());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairHousing = (IdNamePair) obj;
                        if (mIdNamePairHousing != null) {
                            infoItem.setContentText(mIdNamePairHousing.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairHousing != null) {
                            try {
                                uploadInfo.setHouseStatus(Integer.valueOf(mIdNamePairHousing.getId()));
                                if (user != null) {
                                    user.setHouseStatus(Integer.valueOf(mIdNamePairHousing.getId()) + "");
                                }
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setHouseStatus(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Picker for the yiDiLian value, following the education pattern with the
     * "change_other_love_flag" list.
     */
    private void showLoveDistanceDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_other_love_flag", mIdNamePairOtherLove, user.getYiDiLian());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairOtherLove = (IdNamePair) obj;
                        if (mIdNamePairOtherLove != null) {
                            infoItem.setContentText(mIdNamePairOtherLove.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairOtherLove != null) {
                            try {
                                uploadInfo.setYiDiLian(Integer.valueOf(mIdNamePairOtherLove.getId()));
                                if (user != null) {
                                    user.setYiDiLian(Integer.valueOf(mIdNamePairOtherLove.getId()) + "");
                                }
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setYiDiLian(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Picker for the iLikeType value, following the education pattern with the
     * "change_love_opposite_flag" list.
     */
    private void showOppositeSexDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_love_opposite_flag", mIdNamePairOpposite, user.getiLikeType());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairOpposite = (IdNamePair) obj;
                        if (mIdNamePairOpposite != null) {
                            infoItem.setContentText(mIdNamePairOpposite.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairOpposite != null) {
                            try {
                                uploadInfo.setiLikeType(Integer.valueOf(mIdNamePairOpposite.getId()));
                                if (user != null) {
                                    user.setiLikeType(Integer.valueOf(mIdNamePairOpposite.getId()) + "");
                                }
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setiLikeType(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Picker for the premaritalSex value, following the education pattern with the
     * "change_sex_flag" list.
     */
    private void showIntimateBehaviorDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_sex_flag", mIdNamePairSex, user.getPremaritalSex());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairSex = (IdNamePair) obj;
                        if (mIdNamePairSex != null) {
                            infoItem.setContentText(mIdNamePairSex.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairSex != null) {
                            try {
                                uploadInfo.setPremaritalSex(Integer.valueOf(mIdNamePairSex.getId()));
                                // In this callback the user is written without the inner null
                                // check the earlier pickers have, relying on the check made when
                                // the dialog opened.
                                user.setPremaritalSex(Integer.valueOf(mIdNamePairSex.getId()) + "");
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setPremaritalSex(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Picker for parentsLiveWith, following the education pattern with the "change_liverel_flag"
     * list.
     */
    private void showLiveWithDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_liverel_flag", mIdNamePairFather, user.getParentsLiveWith());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairFather = (IdNamePair) obj;
                        if (mIdNamePairFather != null) {
                            infoItem.setContentText(mIdNamePairFather.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairFather != null) {
                            try {
                                uploadInfo.setParentsLiveWith(Integer.valueOf(mIdNamePairFather.getId()));
                                user.setParentsLiveWith(Integer.valueOf(mIdNamePairFather.getId()) + "");
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setParentsLiveWith(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    /**
     * Picker for childStatus, following the education pattern with the "change_ch_flag" list.
     */
    private void showGetChildDialog(BaseInfoWidget.InfoItem infoItem) {
        if (user != null) {
            final ChangeInfomationV2Dialog xlDialog = ChangeInfomationV2Dialog.newInstance("change_ch_flag", mIdNamePairChild, user.getChildStatus());
            xlDialog.showDialog(getChildFragmentManager(), "dialog");
            xlDialog.setOnCompleteListener(new ChangeInfomationV2Dialog.CompleteListener() {

                @Override
                public void onComplete(String tag, Object obj) {
                    if (obj != null && obj instanceof IdNamePair) {
                        mIdNamePairChild = (IdNamePair) obj;
                        if (mIdNamePairChild != null) {
                            infoItem.setContentText(mIdNamePairChild.getName());
                            infoItem.setContentColor(getResources().getColor(AppResourceIds.ColorIds.main_text_color));
                        }
                        uploadInfo = create();
                        if (mIdNamePairChild != null) {
                            try {
                                uploadInfo.setChildStatus(Integer.valueOf(mIdNamePairChild.getId()));
                                user.setChildStatus(Integer.valueOf(mIdNamePairChild.getId()) + "");
                            } catch (NumberFormatException e) {
                            }
                        } else {
                            uploadInfo.setChildStatus(null);
                        }
                        change();
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        // The base setup runs first, then the widget is bound; infoWidget must already have been
        // assigned by createContentView or these calls throw NullPointerException.
        super.initView();
        infoWidget.setUserInfo(user);
        // Rows are told apart only by position, so this mapping must follow the widget's row
        // order, which also matches the order getComplete checks them in.
        infoWidget.setOnItemClickListener(new BaseInfoWidget.OnItemClickListener() {

            @Override
            public void onItemClick(BaseInfoWidget.InfoItem infoItem, int position) {
                // Positions 0 to 11 each open one picker; any other position does nothing.
                switch (position) {
                    case 0:
                        // 修改老家范围
                        showResidenceDialog(infoItem);
                        break;
                    case 1:
                        // 修改学历
                        showEduDialog(infoItem);
                        break;
                    case 2:
                        // 修改职业
                        showWorkDialog(infoItem);
                        break;
                    case 3:
                        // 修改收入
                        showIncomeDialog(infoItem);
                        break;
                    case 4:
                        // 修改颜值
                        showCharmDialog(infoItem);
                        break;
                    case 5:
                        // 修改婚姻状态
                        showMaritalDialog(infoItem);
                        break;
                    case 6:
                        // 修改住房状况
                        showHouseDialog(infoItem);
                        break;
                    case 7:
                        // 修改异地恋
                        showLoveDistanceDialog(infoItem);
                        break;
                    case 8:
                        // 修改爱异性
                        showOppositeSexDialog(infoItem);
                        break;
                    case 9:
                        // 恋爱观
                        showIntimateBehaviorDialog(infoItem);
                        break;
                    case 10:
                        // 修改父母是否同住
                        showLiveWithDialog(infoItem);
                        break;
                    case 11:
                        // 修改是否有孩子
                        showGetChildDialog(infoItem);
                        break;
                }
            }
        });
        // Sets the step's initial state from the freshly bound widget, before any dialog has
        // changed it.
        setState(infoWidget.isComplete(), getCurrentIndex());
    }

    /**
     * Handles a successful upload. The work happens only for an UploadMyInfoResponse with an
     * attached CompleteInfoActivity and a non-null user; otherwise the call does nothing and the
     * loading dialog is left open.
     */
    @Override
    public void success(Object obj) {
        if (obj != null && obj instanceof UploadMyInfoResponse) {
            CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
            if(activity != null){
                if(user != null){
                    // Clearing uploadInfo means the next confirmed choice builds a fresh one
                    // through create().
                    uploadInfo = null;
                    // The success toast is skipped when the activity's fromTag is
                    // "RegUploadImageActivity".
                    if (!"RegUploadImageActivity".equals(activity.fromTag)) {
                        ToastUtil.showToast("修改资料成功");
                    }
                    // The activity's user is replaced with the application's copy after the
                    // upload.
                    activity.user = YYApplication.getInstance().getUser();
                    // A ChangeInfoEvent(true) is posted on every handled success, before any
                    // fromTag-specific handling.
                    EventBusHelper.getInstance().post(new ChangeInfoEvent(true));
                    // When opened from "memberSpaceInfo", a second, argument-less ChangeInfoEvent
                    // is posted and the activity finishes, and the lines below still run
                    // afterwards.
                    if ("memberSpaceInfo".equals(activity.getFromTag())) {
                        EventBusHelper.getInstance().post(new ChangeInfoEvent());
                        getActivity().finish();
                    }
                    activity.dismissLoadingDialog();
                    // With finishActivity set, this class's simple name, "DetailFragemnt", is
                    // posted as a plain String event.
                    if(finishActivity){
                        EventBusHelper.getInstance().post(getClass().getSimpleName());
                    }
                }
            }
        }
    }

    /**
     * Builds the fragment's content: the detail widget is created here and kept in infoWidget for
     * initView, checkState and allFillin.
     */
    @Override
    protected View createContentView() {
        infoWidget = new DetaileInfoWidget(getActivity());
        // 60dp of bottom padding, converted to pixels, is added below the rows.
        infoWidget.setPadding(0, 0, 0, ToastUtil.dipToPx(60.0F));
        return infoWidget;
    }
}
