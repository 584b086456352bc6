/*
 * Runs a three-page profile-completion screen (basic info, hobbies, details) and gates page
 * switching on per-page completion counts with thresholds of 8, 2 and 12. onCreate reads the
 * "from" tag, builds the working user, then the pager, then the province and city pairs. The
 * fragments read this activity's public fields and report progress back through EventBus events.
 * ChangeInfoEvent refreshes titles or closes the screen once every page is complete. A String
 * event, or a String[] error event, is also handled. Leaving with unsaved edits opens a dialog
 * whose OK path uploads the changed fragments through run().
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.event.ChangeInfoEvent;
import com.app.event.EventInformationComplete;
import com.app.event.GetSuperMenuEvent;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.User;
import com.app.model.request.UploadMyInfoRequest;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.PersonalInfosFragmentAdapter;
import com.app.ui.fragment.BaseInfoFragment;
import com.app.ui.fragment.DetailFragemnt;
import com.app.ui.fragment.HobbiesFragemnt;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.IndicatorLinearLayout;
import com.app.widget.InterceptSwitchViewPager;
import com.app.widget.dialog.CommonDiaLog;
import com.app.widget.dialog.CustomDialog;
import com.app.widget.viewflow.ItemSaveWidget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.text.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The public fields are shared state that the hosted fragments read and write. Many exits depend
 * on fromTag.
 */
public class CompleteInfoActivity extends YYBaseActivity {
    /**
     * 省份
     */
    public IdNamePair provinceIdPair;
    /**
     * 省份
     */
    public IdNamePair provinceOldHomeIdPair;

    /**
     * Working user for this screen, built in initBar. onDestroy and the cancel button of the exit
     * dialog set it to null.
     */
    public User user;

    public IdNamePair cityIdPair;

    public IdNamePair cityOldHomeIdPair;

    /**
     * 城市地址
     */
    public IdNamePair areaIdPair;

    /**
     * Character options from DataPool, passed to the hobbies fragment and used when counting hobby
     * completion.
     */
    public List<IdNamePair> datas;

    public List<IdNamePair> hobby_datas;

    private BaseInfoFragment baseInfoFragment;

    private HobbiesFragemnt hobbiesFragemnt;

    private DetailFragemnt detailFragemnt;

    private IndicatorLinearLayout indicator;

    private ActionBarFragment bar;

    /**
     * Set by switchTo: true when both the basic and the hobby thresholds are met at startup, false
     * when only the basic one is.
     */
    public boolean init = false;

    /**
     * 更新data的东西
     */
    public ItemSaveWidget itemSaveWidget;

    public String fromTag = null;

    protected UploadMyInfoRequest uploadInfo;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(AppResourceIds.Layout.complete_info_activity);
        EventBus.getDefault().register(this);
        fromTag = getIntent().getStringExtra("from");
        if (!StringUtils.isEmpty(fromTag)) {
            if ("TranscribeVoiceActivity".equals(fromTag)) {
                UmsAgent.onEvent(mContext, "ClickVoicePerfect");
            } else if ("TaskInfo".equals(fromTag)) {
                UmsAgent.onEvent(mContext, "TaskAccomplishNumber");
            }
        }
        initBar();
        initPager();
        initProvince();
        initCity();
    }

    /**
     * For example, an info level of 80 gives "完善资料(80%)". A null user leaves the title unchanged.
     */
    private void setTitle(User base) {
        if (base != null) {
            String title = "完善资料(" + base.getInfoLevel() + "%)";
            bar.setTitle(title);
        }
    }

    private void initBar() {
        User base = YYApplication.getInstance().getUser();
        try {
            // If this throws, or returns null, user falls back to the "userBase" intent extra,
            // which may itself be null.
            user = (User) ToastUtil.deepCopy(base);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (user == null)
            user = (User) getIntent().getSerializableExtra("userBase");
        bar = (ActionBarFragment) getSupportFragmentManager().findFragmentById(AppResourceIds.Id.info_bar_fragment);
        // Screens opened from the registration flow get no back button.
        if (!"RegUploadImageActivity".equals(fromTag)) {
            bar.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
                @Override
                public void onClick(View v) {
                    UmsAgent.onEvent(mContext, "btnBack");
                    int count = getCount();
                    if (isCheckGiftGuide() && user != null && user.getInfoLevel() < 100) {
                        CustomDialog.obtain(11).showIfNotAdded(getSupportFragmentManager());
                    } else if (count > 0) {
                        showExitDialog(count);
                    } else {
                        onBackPressed();
                    }
                }
            });
        }
        // The skip button only appears while the registration flow state is 0. It goes through
        // onBackPressed, so the registration redirect there still applies.
        if ("RegUploadImageActivity".equals(fromTag) && AppPreferences.getInstance().getRegisterFlowState() == 0) {
            bar.setRightButton("跳过", new ActionBarFragment.RightClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            bar.setRightMargin(ToastUtil.dpToPx(13.33F));
            bar.setRightTextAppearance(AppResourceIds.StyleIds.title_bar_left_btn_style);
        }
        setTitle(user);
    }

    /**
     * Prompts to save when any fragment has changed, otherwise leaves directly.
     */
    public void exit() {
        int count = getCount();
        if (count > 0) {
            showExitDialog(count);
        } else {
            onBackPressed();
        }
    }

    private void initCity() {
        cityIdPair = new IdNamePair();
        cityOldHomeIdPair = new IdNamePair();
        areaIdPair = new IdNamePair();
        // A null user or a null area leaves the pairs with no id and no name. Ids are turned into
        // strings, so a numeric id of 0 becomes "0".
        if (user != null) {
            Area area = user.getArea();
            if (area != null) {
                cityIdPair.setName(area.getCityName());
                cityIdPair.setId(String.valueOf(area.getCityId()));

                areaIdPair.setId(String.valueOf(area.getAreaId()));
                areaIdPair.setName(area.getAreaName());
            }
            Area oldArea = user.getNativePlace();
            if (oldArea != null) {
                cityOldHomeIdPair.setName(oldArea.getCityName());
                cityOldHomeIdPair.setId(String.valueOf(oldArea.getCityId()));
            }
        }
    }

    private void initProvince() {
        provinceIdPair = new IdNamePair();
        provinceOldHomeIdPair = new IdNamePair();
        // The province pairs are filled the same way as the city pairs in initCity.
        if (user != null) {
            Area area = user.getArea();
            if (area != null) {
                provinceIdPair.setName(area.getProvinceName());
                provinceIdPair.setId(String.valueOf(area.getProvinceId()));
            }
            if (user.getNativePlace() != null) {
                area = user.getNativePlace();
                provinceOldHomeIdPair.setName(area.getProvinceName());
                provinceOldHomeIdPair.setId(String.valueOf(area.getProvinceId()));
            }
        }
    }

    /**
     * 初始化
     */
    private void initPager() {
        itemSaveWidget = (ItemSaveWidget) findViewById(AppResourceIds.Id.bottom_layout);
        indicator = (IndicatorLinearLayout) findViewById(AppResourceIds.Id.id_stickynavlayout_indicator);
        datas = DataPool.getInstance().getCharacterList();
        hobby_datas = DataPool.getInstance().getHobbyList();
        PersonalInfosFragmentAdapter adapter = new PersonalInfosFragmentAdapter(getSupportFragmentManager());
        baseInfoFragment = new BaseInfoFragment();
        hobbiesFragemnt = new HobbiesFragemnt();
        detailFragemnt = new DetailFragemnt();
        hobbiesFragemnt.setCharacterCheck(datas, user);
        hobbiesFragemnt.setHobbyCheck(hobby_datas, user);
        adapter.addPager(new PersonalInfosFragmentAdapter.PagerInfo("基本资料", baseInfoFragment, Bundle.EMPTY));
        adapter.addPager(new PersonalInfosFragmentAdapter.PagerInfo("个性爱好", hobbiesFragemnt, Bundle.EMPTY));
        adapter.addPager(new PersonalInfosFragmentAdapter.PagerInfo("详细信息", detailFragemnt, Bundle.EMPTY));
        InterceptSwitchViewPager pager = (InterceptSwitchViewPager) findViewById(AppResourceIds.Id.id_stickynavlayout_viewpager);
        pager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment alive, so getComplete and hasChanged
        // can be asked of any page at any time.
        pager.setOffscreenPageLimit(3);
        indicator.setViewPager(pager);
        indicator.setOnSwitchListener(new IndicatorLinearLayout.OnSwitchListener() {
            @Override
            public void onSwitch(int position) {
                // 前后逻辑判断
                if (position == 0) {
                    indicator.setCurrentState(position);
                    int detail = getDetailCount();
                    int hobby = getHobbyCount();
                    if (hobby >= 2) {
                        setHobbyPagetTitle(hobby, true);
                    }
                    if (detail >= 12) {
                        setDetailPagetTitle(detail, true);
                    }
                    // Syncs the bottom save widget with the fill state and the current item of the
                    // page just entered.
                    itemSaveWidget.updateState(baseInfoFragment.allFillin(), baseInfoFragment.getCurrentIndex());
                } else if (position == 1) {
                    int base = getBaseCount();
                    if (base >= 8) {
                        indicator.setCurrentState(position);
                        setBaseInfoPagetTitle(base, true);
                        int detail = getDetailCount();
                        if (detail >= 12) {
                            setDetailPagetTitle(detail, true);
                        }
                        itemSaveWidget.updateState(hobbiesFragemnt.allFillin(), hobbiesFragemnt.getCurrentIndex());
                    } else {
                        ToastUtil.show("需完成当前资料\n才能进行下一步");
                    }
                } else if (position == 2) {
                    int base = getBaseCount();
                    int hobby = getHobbyCount();
                    if (hobby >= 2 && base >= 8) {
                        indicator.setCurrentState(position);
                        setBaseInfoPagetTitle(base, true);
                        setHobbyPagetTitle(hobby, true);
                        itemSaveWidget.updateState(detailFragemnt.allFillin(), detailFragemnt.getCurrentIndex());
                    } else {
                        ToastUtil.show("需完成当前资料\n才能进行下一步");
                    }
                }
            }
        });
        // Runs after the indicator is bound to the pager, because the title setters read its title
        // views.
        setPageTitle();
        switchTo();
    }

    /**
     * When basic info is short of 8, nothing happens. When basic is met and hobby is short, the
     * indicator moves to state 1. When both are met, setPageTitle(1, true) picks state 2, or state
     * 0 if details are also complete.
     */
    private void switchTo() {
        if (getBaseCount() >= 8) {
            if (getHobbyCount() >= 2) {
                init = true;
                setPageTitle(1, true);
            } else {
                init = false;
                setPageTitle(0, true);
            }
        }
    }

    /**
     * 保存
     *
     * @param event
     */
    public void onEventMainThread(ChangeInfoEvent event) {
        // Any threshold still unmet means the user stays and only the titles are refreshed. The
        // header uses the application's user, not the local working user.
        if (event != null && event.getIsChange()) {
            int basecount = getBaseCount();
            int hobbycount = getHobbyCount();
            int detailcount = getDetailCount();
            if (basecount < 8 || hobbycount < 2 || detailcount < 12) {
                setTitle(YYApplication.getInstance().getUser());
                setPageTitle(indicator.getCurrentItem(), true);
                // Both calls go to the same widget, one after another, first with the hobbies
                // state and then with the details state.
                itemSaveWidget.updateState(hobbiesFragemnt.allFillin(), hobbiesFragemnt.getCurrentIndex());
                itemSaveWidget.updateState(detailFragemnt.allFillin(), detailFragemnt.getCurrentIndex());
            } else {
                // All three thresholds are met at this point. The gift-guide entry with a full
                // info level shows dialog 10 instead of closing.
                if (isCheckGiftGuide() && user != null && user.getInfoLevel() == 100) {
                    CustomDialog.obtain(10).showIfNotAdded(getSupportFragmentManager());
                } else {
                    if (Logger.DEBUG) {
                        Logger.verbose("完善资料保存 isUserInfoTaskFinish = " + ToastUtil.isUserInfoTaskFinish() + ", fromTag " + fromTag);
                    }
                    if ("RegUploadImageActivity".equals(fromTag)) {
                        EventBusHelper.getInstance().post(new GetSuperMenuEvent());
                    }
                    // fromTag is cleared before onBackPressed so its registration checks are
                    // skipped and the activity finishes normally.
                    fromTag = null;
                    onBackPressed();
                }
            }
        }
    }

    /**
     * An error array from a failed save refreshes the titles with jump false, so the indicator
     * state is not moved.
     */
    public void onEventMainThread(String[] error) {
        setPageTitle(indicator.getCurrentItem(), false);
    }

    /**
     * 设置页面的title
     */
    private void setPageTitle(int position, boolean jump) {
        // Titles and state follow the same thresholds as onSwitch. setCurrentState takes a page
        // index, as in onSwitch: it is 1 when only basic is met, 2 when hobbies are also met, and
        // back to 0 when all three are met. Nothing moves when jump is false.
        int basecount = getBaseCount();
        int hobbycount = getHobbyCount();
        int detailcount = getDetailCount();
        if (position == 0) {// 基础资料
            if (basecount >= 8 && hobbycount >= 2 && detailcount >= 12 && jump) {
                indicator.setCurrentState(0);
            } else if (basecount >= 8 && hobbycount >= 2 && jump) {
                indicator.setCurrentState(2);
            } else if (basecount >= 8 && jump) {
                indicator.setCurrentState(1);
            }
            setBaseInfoPagetTitle(basecount, true);
        } else if (position == 1) {
            if (basecount >= 8 && hobbycount >= 2 && detailcount >= 12 && jump) {
                indicator.setCurrentState(0);
                setBaseInfoPagetTitle(basecount, true);
                setHobbyPagetTitle(hobbycount, false);
                setDetailPagetTitle(getDetailCount(), false);
            } else if (basecount >= 8 && hobbycount >= 2 && jump) {
                indicator.setCurrentState(2);
                setDetailPagetTitle(getDetailCount(), true);
                setBaseInfoPagetTitle(basecount, false);
                setHobbyPagetTitle(hobbycount, false);
            } else if (basecount >= 8 && jump) {
                indicator.setCurrentState(1);
                setHobbyPagetTitle(hobbycount, true);
                setDetailPagetTitle(getDetailCount(), false);
                setBaseInfoPagetTitle(basecount, false);
            } else {
                setBaseInfoPagetTitle(basecount, true);
                setHobbyPagetTitle(hobbycount, false);
                setDetailPagetTitle(getDetailCount(), false);
            }
        } else if (position == 2) {
            // On the details page, only the details counter text is refreshed. No color is changed
            // here.
            setDetailPagetTitle(getDetailCount(), false);
        }
    }

    /**
     * 保存
     */
    public void onEventMainThread(String s) {
        // Handles any String posted on the bus, including the one posted by the CyclicBarrier
        // action in run(), and closes the screen the same way a completed save does.
        if (Logger.DEBUG) {
            Logger.info("完善资料保存 isUserInfoTaskFinish = " + ToastUtil.isUserInfoTaskFinish() + ", fromTag " + fromTag);
        }
        if ("RegUploadImageActivity".equals(fromTag)) {
            EventBusHelper.getInstance().post(new GetSuperMenuEvent());
        }
        fromTag = null;
        onBackPressed();
    }

    /**
     * 设置页面的title
     */
    private void setPageTitle() {
        // Initial pass: basic info is refreshed without recoloring, while hobbies and details may
        // be recolored if already complete.
        setBaseInfoPagetTitle(getBaseCount(), false);
        setHobbyPagetTitle(getHobbyCount(), true);
        setDetailPagetTitle(getDetailCount(), true);
    }

    private int getBaseCount() {
        // Counts are recomputed from the fragments on every call, not cached.
        return baseInfoFragment.getComplete(user);
    }

    private int getDetailCount() {
        return detailFragemnt.getComplete(user);
    }

    private int getHobbyCount() {
        return hobbiesFragemnt.getComplete(datas, hobby_datas);
    }

    private void setBaseInfoPagetTitle(int count, boolean bold) {
        // For example, count 5 gives "5/8". Colors change only when count reaches 8 and bold is
        // true, and they are never reset here.
        String title = count + "/" + 8;
        TextView secondTitle = indicator.getSecondaryTitle(0);
        TextView primaryTitle = indicator.getPrimaryTitle(0);
        if (count >= 8 && bold) {
            primaryTitle.setTextColor(Color.parseColor("#333333"));
            secondTitle.setTextColor(Color.parseColor("#999999"));
        }
        secondTitle.setText(title);
    }

    /**
     * @param count    设置个性爱好个数
     * @param interest 是否更新标题颜色
     */
    private void setHobbyPagetTitle(int count, boolean interest) {
        // Same pattern as the basic title, with a target of 2, for example "1/2".
        String title = count + "/" + 2;
        TextView secondTitle = indicator.getSecondaryTitle(1);
        TextView primaryTitle = indicator.getPrimaryTitle(1);
        if (count >= 2 && interest) {
            primaryTitle.setTextColor(Color.parseColor("#333333"));
            secondTitle.setTextColor(Color.parseColor("#999999"));
        }
        secondTitle.setText(title);
    }

    private void setDetailPagetTitle(int count, boolean bold) {
        // Same pattern with a target of 12, for example "12/12" recolored when bold is true.
        String title = count + "/" + 12;
        TextView primaryTitle = indicator.getPrimaryTitle(2);
        TextView secondTitle = indicator.getSecondaryTitle(2);
        if (count >= 12 && bold) {
            primaryTitle.setTextColor(Color.parseColor("#333333"));
            secondTitle.setTextColor(Color.parseColor("#999999"));
        }
        secondTitle.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // From registration, back does nothing unless the flow state is 0. When a registration QA
        // response exists, the Q&A screen is opened before this activity finishes.
        if ("RegUploadImageActivity".equals(fromTag)) {
            if (AppPreferences.getInstance().getRegisterFlowState() != 0) {
                return;
            }
            if (YYApplication.getInstance().getRegisterQAResponse() != null) {
                Intent intent = new Intent(this, MaleAsk4InfoActivity.class);
                intent.putExtra("isReg", true);
                startActivity(intent);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only gender 1 gets an EventInformationComplete: true for a full profile while the
        // "InformationRemind" preference is false, false for an incomplete one. If user was
        // already nulled, for example by the exit dialog's cancel button, nothing is posted.
        if (user != null) {
            if (user.getInfoLevel() == 100) {
                if (!AppPreferences.getInstance().readBoolean("InformationRemind", false)
                        && user.getGender() == 1) {
                    EventBusHelper.getInstance().post(new EventInformationComplete(true));
                }
            } else if (user.getGender() == 1) {
                EventBusHelper.getInstance().post(new EventInformationComplete(false));
            }
            user = null;
        }
        // Unregisters here, paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the registration flow state is 1, every key is consumed, not just back.
        if ("RegUploadImageActivity".equals(fromTag)) {
            if (AppPreferences.getInstance().getRegisterFlowState() == 1) {
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            int count = getCount();
            // The gift-guide entry with an incomplete profile shows dialog 11 instead of leaving,
            // the same as the toolbar back button.
            if (isCheckGiftGuide() && user != null && user.getInfoLevel() < 100) {
                CustomDialog.obtain(11).showIfNotAdded(getSupportFragmentManager());
                return true;
            }
            if (count > 0) {// 提示对话框
                showExitDialog(count);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 有资料被修改时返回1，否则返回0
     */
    private int getCount() {
        // The result is 0 or 1 and serves both as the "any unsaved change" flag and as the
        // threadCount given to showExitDialog.
        int count = 0;
        if ((baseInfoFragment != null && baseInfoFragment.hasChanged()) ||
                hobbiesFragemnt != null && hobbiesFragemnt.hasChanged() ||
                detailFragemnt != null && detailFragemnt.hasChanged()) {
            count = 1;
        }
        return count;
    }

    private void showExitDialog(final int threadCount) {
        if (threadCount > 0) {
            // OK saves through run(threadCount). Cancel leaves without saving and drops user, so
            // onDestroy posts no completion event.
            CommonDiaLog.newInstance(6, new String[]{"退出完善资料", "你的个人资料已经修改,退出需要保存吗?"}, new CommonDiaLog.OnDialogClickListener() {
                @Override
                public void onClickOk() {
                    run(threadCount);
                }

                @Override
                public void onClickCancal() {
                    onBackPressed();
                    if (user != null) {
                        user = null;
                    }
                }
            }).show(getSupportFragmentManager());
        }
    }

    /**
     * With threadCount 1, only the first changed fragment is uploaded, checked in the order basic,
     * hobbies, details.
     */
    private void run(int threadCount) {
        if (threadCount == 1) {
            if (baseInfoFragment != null && baseInfoFragment.hasChanged()) {
                baseInfoFragment.upload(true);
            } else if (hobbiesFragemnt != null && hobbiesFragemnt.hasChanged()) {
                hobbiesFragemnt.upload(true);
            } else if (detailFragemnt != null && detailFragemnt.hasChanged()) {
                detailFragemnt.upload(true);
            }
        } else {
            // Here threadCount must equal the number of tasks submitted below. The barrier action,
            // which posts a String event, runs only after that many threads reach await.
            final CyclicBarrier barrier = new CyclicBarrier(threadCount, new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(this.getClass().getSimpleName());
                }
            });
            // Each changed fragment uploads on its own pool thread, then waits at the barrier.
            // Exceptions are only printed, so a failed upload never reaches await.
            ExecutorService threadPool = Executors.newCachedThreadPool();
            if (baseInfoFragment != null && baseInfoFragment.hasChanged()) {
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            baseInfoFragment.upload(false);
                            barrier.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (BrokenBarrierException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (hobbiesFragemnt != null && hobbiesFragemnt.hasChanged()) {
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            hobbiesFragemnt.upload(false);
                            barrier.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (BrokenBarrierException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
            if (detailFragemnt != null && detailFragemnt.hasChanged()) {
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            detailFragemnt.upload(false);
                            barrier.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (BrokenBarrierException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
            // Shutdown lets the queued tasks finish but accepts no new ones.
            threadPool.shutdown();
        }
    }

    public String getFromTag() {
        return fromTag;
    }

    /**
     * 是否从送礼指引打开 completeInfoGift
     */
    public boolean isCheckGiftGuide() {
        // True only when the screen was opened with the "completeInfoGift" tag.
        // onEventMainThread(ChangeInfoEvent) nulls fromTag on its closing path, after which this
        // returns false.
        return "completeInfoGift".equals(fromTag);
    }

    public UploadMyInfoRequest create() {
        // Created with argument 0 on the first call. Later calls return the same object, so every
        // caller edits one shared request.
        if (uploadInfo == null) {
            uploadInfo = new UploadMyInfoRequest(0);
        }
        if (Logger.DEBUG) {
            // Stack frame 1 is the caller of create(), so the debug log records the caller's file,
            // method and line along with the request as JSON.
            StackTraceElement target = new Throwable().getStackTrace()[1];
            String s = "CompleteInfoActivity create ==  uploadInfo " + new Gson().toJson(uploadInfo, new TypeToken<Object>() {
            }.getType());
            String logMessage = String.format("[%s] %s", target.getFileName() + "->" + target.getMethodName() + "->" + target.getLineNumber() + ":", s);
            Logger.debug(logMessage);
        }
        return uploadInfo;

    }
}
