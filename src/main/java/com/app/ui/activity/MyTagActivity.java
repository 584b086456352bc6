/*
 * Lets the user choose up to six tags from an offered pool and upload them. initView sends a tag
 * request through ApiClient with this activity as listener, and onSuccess fills the six-slot
 * selected grid and the offered grid, keeps a snapshot of the loaded selection in mList, and shows
 * the save controls; an empty response inflates a blank stub instead. Taps move tags between the
 * two adapters, and a removed tag's slot is replaced by a blank appended at the end. Hardware back
 * and the action-bar back button both go through isQuit, which compares the selection with the
 * snapshot and offers to save before closing.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.ChangeInfoEvent;
import com.app.model.Topic;
import com.app.model.request.UploadLabelRequest;
import com.app.model.response.GetMyTagResponse;
import com.app.model.response.UploadLabelResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.DragAdapter;
import com.app.ui.adapter.OtherAdapter;
import com.app.ui.fragment.QaAskLifeHabitFragment;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.DragGrid;
import com.app.widget.OtherGridView;
import com.app.widget.dialog.CommonDiaLog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;

public class MyTagActivity extends YYBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseListener {
    
    /**
     * Grid of selected tags; its adapter is built over listSetLabel in initAdapter.
     */
    private DragGrid user_GridView;
    
    private OtherGridView other_GridView;
    
    private Button mButtonSave;
    
    DragAdapter dragAdapter;
    
    OtherAdapter otherAdapter;
    private TextView mTagCount;
    private TextView mMatching;
    
    /**
     * Selected-tag slots, where "" marks an empty slot; loaded tags are inserted at the front,
     * ahead of the blanks.
     */
    private ArrayList<String> listSetLabel = new ArrayList<String>();
    /**
     * Offered tags from the latest load; initData builds otherAdapter over this list.
     */
    private ArrayList<String> listLabel = new ArrayList<String>();
    /**
     * Non-empty selected tags as of the last successful load; isEquality compares the current
     * selection against it.
     */
    private ArrayList<String> mList = new ArrayList<String>();
    private ViewStub mViewStub;
    private LinearLayout mLinearLayout;
    /**
     * True once a load has returned tags; until then isQuit closes without comparing or asking.
     */
    private boolean isSuccess=false;
    /**
     * Set once examine has requested the tags again, so the extra request happens only once.
     */
    private boolean isExamined = false;
    
    
    @Override
    protected boolean canShowHeadMenu() {
        // The head menu is shown unless the stored member status is 1.
        return AppPreferences.getInstance().getMemberStatus() != 1;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(YYApplication.getInstance().isVersionOpen() == 1){
            setHeadMenuPaddingTop(ToastUtil.dipToPx(55.0F));
        }
        super.onCreate(savedInstanceState);

        setContentView(AppResourceIds.Layout.activity_mytag_layout);
        // initView sends the first tag request, and onSuccess relies on dragAdapter, which
        // initAdapter creates on the next line.
        initView();
        initAdapter();
    }
    
    private void initAdapter() {
        // six empty slots for the selected tags
        for (int i = 0; i < 6; i++) {
            listSetLabel.add("");
        }
        dragAdapter = new DragAdapter(mContext, listSetLabel);
        user_GridView.setAdapter(dragAdapter);
    }
    
    /**
     * Runs only after a load that returned tags, so the save button and main layout stay hidden
     * until then; examine may then request the tags once more.
     */
    private void initData() {
        otherAdapter = new OtherAdapter(mContext, listLabel);
        other_GridView.setAdapter(otherAdapter);
        
        mButtonSave.setVisibility(View.VISIBLE);
        mLinearLayout.setVisibility(View.VISIBLE);
        initText();
        examine();
    }
    
    private void initText() {
        // The count shows filled slots over six: two tags and four blanks give "2/6".
        mTagCount.setText(String.valueOf(getListSize((ArrayList<String>) dragAdapter.getChannnelLst())) + "/6");
        setSpannable(mMatching);
    }
    
    private void setSpannable(TextView textview) {
        // Characters 2 to 5 of this string become clickable, since the span end 6 is exclusive;
        // the string must be at least six characters long or setSpan throws.
        SpannableString spanText = new SpannableString(getResources().getString(AppResourceIds.StringResourceIds.str_matching_text));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The same condition picks both the dialog here and the grey color in
                // updateDrawState, so the link looks different exactly when it leads to the
                // dialog.
                if(YYApplication.getInstance().isVersionOpen() == 1 && !ToastUtil.isMember() && AppPreferences.getInstance().getMemberStatus() == 0){

                    // The array follows the same layout as in showModification: title, message, an
                    // empty entry, then the labels of the two buttons.
                    CommonDiaLog.newInstance(5,new String[]{"\u63d0\u793a","\u5f00\u901a\u4f1a\u5458\u624d\u80fd\u627e\u5230\u5339\u914d\u7684TA","","\u786e\u5b9a","\u53d6\u6d88"},new CommonDiaLog.OnDialogClickListener() {

                        @Override
                        public void onClickOk() {
                           Intent intent = new Intent(mContext, MemberCenterActivity.class);
                           startActivity(intent);
                        }

                        @Override
                        public void onClickCancal() {

                        }
                    }).show(getSupportFragmentManager(), "dialog");

                }else{
                    // Otherwise this opens QAAskActivity with a new Topic and the life-habit
                    // fragment class, and closes this screen.
                    Intent intent = new Intent(mContext, QAAskActivity.class);
                    intent.putExtra("topic", new Topic());
                    intent.putExtra("clas", QaAskLifeHabitFragment.class);
                    startActivity(intent);
                    finish();
                }
                
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the link color and underline; the lines below override both, so
                // the span reads as plain colored text.
                super.updateDrawState(ds);
                if(YYApplication.getInstance().isVersionOpen() == 1 && !ToastUtil.isMember() && AppPreferences.getInstance().getMemberStatus() == 0){
                    ds.setColor(Color.parseColor("#3d3d3d"));
                }else{
                    ds.setColor(getResources().getColor(AppResourceIds.ColorIds.subscribe_text_color));
                }
                ds.bgColor = 0;
                ds.linkColor = 0;
                ds.setUnderlineText(false);
                
            }
        };
        spanText.setSpan(clickableSpan, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // The view may come from the inflated stub, where the lookup can find nothing.
        if (textview != null) {
            textview.setMovementMethod(LinkMovementMethod.getInstance());
            textview.setText(spanText);
        }
    }
    
    private void initView() {
        ActionBarFragment actionBar = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(AppResourceIds.Id.action_bar_fragment);
        actionBar.setRightVisibility(View.VISIBLE);
        actionBar.setTitle(getText(AppResourceIds.StringResourceIds.str_mytag_title).toString());
        actionBar.setLeftButton(AppResourceIds.Drawable2.btn_back_selector, new ActionBarFragment.LeftClickListener() {
            
            @Override
            public void onClick(View v) {
                // The action-bar back button takes the same path as the hardware back key in
                // onKeyDown.
                isQuit(isSuccess);
            }
        });
        
        user_GridView = (DragGrid) findViewById(AppResourceIds.Id.id_gridview_mytag_select);
        user_GridView.setOnItemClickListener(this);
        other_GridView = (OtherGridView) findViewById(AppResourceIds.Id.id_gridview_mytag_optional);
        other_GridView.setOnItemClickListener(this);
        mButtonSave = (Button) findViewById(AppResourceIds.Id.id_button_save);
        mButtonSave.setOnClickListener(this);
        
        mTagCount = (TextView) findViewById(AppResourceIds.Id.id_textview_tag_count);
        mMatching = (TextView) findViewById(AppResourceIds.Id.id_textview_matching);
        mLinearLayout = (LinearLayout) findViewById(AppResourceIds.Id.subscribe_main_layout);
        mViewStub = (ViewStub) findViewById(AppResourceIds.Id.id_viewstub_blank);
        // The first load; its result arrives in onSuccess or onFailure, which in turn calls
        // initData.
        ApiClient.getInstance().getMyTag(GetMyTagResponse.class, this);
    }
    
    // requests the tags again when more than nine are available and "isLookMyTag" is not set
    public void examine() {
        if (listLabel.size() > 9 && !isExamined) {
            if (!AppPreferences.getInstance().getBoolean("isLookMyTag")) {
                // onSuccess calls initData, which calls examine, so without this flag every reload
                // would trigger another request.
                isExamined = true;
                ApiClient.getInstance().getMyTag(GetMyTagResponse.class, this);
            }
        }
    }

    /**
     * If no tags were loaded it closes at once; otherwise it closes only when the selection is
     * unchanged and asks about saving when it differs.
     */
    public void isQuit(boolean isGetTags){
        if (isGetTags) {
            if (isEquality()) {
                finish();
            }else{
                showModification();
            }
        } else {
            finish();
        }
    }
    
    /**
     * Whether the selected tags are unchanged since they were loaded.
     */
    protected boolean isEquality() {
        // Only non-empty slots are compared, so [a, b, "", "", "", ""] equals a snapshot of [a,
        // b]; order counts, so [b, a] differs from [a, b].
        ArrayList<String> list = new ArrayList<String>();
        setList(list, (ArrayList<String>) dragAdapter.getChannnelLst());
        if (list != null && mList != null) {
            if (list.size() != mList.size()) {
                return false;
            } else {
                return list.equals(mList);
            }
        }
        return true;
    }

    protected void showModification() {
        String title = getResources().getString(AppResourceIds.StringResourceIds.str_exit_title);
        String msg = getResources().getString(AppResourceIds.StringResourceIds.str_exit_msg);
        String[] option = new String[5];
        option[0] = title;
        option[1] = msg;
        option[2] = "";
        option[3] = "\u4fdd\u5b58";
        option[4] = "\u4e0d\u4fdd\u5b58";
        
        // OK saves, and the screen then closes only when the upload response carries a message;
        // cancel closes without saving.
        CommonDiaLog.newInstance(5,
                option, new CommonDiaLog.OnDialogClickListener() {
                    @Override
                    public void onClickOk() {
                        saveMyTag();
                    }
                    
                    @Override
                    public void onClickCancal() {
                        finish();
                    }
                }).show(getSupportFragmentManager(), "dialog");
        
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The two grids share this listener and are told apart by their view ids.
        if (parent.getId() == AppResourceIds.Id.id_gridview_mytag_select) {
            String label = ((DragAdapter) parent.getAdapter()).getItem(position);
            // Taps on blank slots do nothing.
            if (!StringUtils.isEmpty(label)) {
                // Removing the slot and appending a blank keeps six slots: tapping b in [a, b, c,
                // "", "", ""] gives [a, c, "", "", "", ""].
                listSetLabel.remove(position);
                listSetLabel.add("");
                dragAdapter.notifyDataSetChanged();
                mTagCount.setText(String.valueOf(getListSize((ArrayList<String>) dragAdapter.getChannnelLst())) + "/6");
                // The offered adapter is hidden while the tag is added back; init with the
                // DragGrid then makes it visible again and refreshes it.
                otherAdapter.setVisible(false);
                otherAdapter.addItem(label);
                try {
                    init(user_GridView);
                } catch (Exception e) {
                }
            }
        } else if (parent.getId() == AppResourceIds.Id.id_gridview_mytag_optional) {
            // All six slots are filled, so nothing is added and a toast is shown.
            if (getListSize((ArrayList<String>) dragAdapter.getChannnelLst()) == 6) {
                com.yy.util.ToastUtil.showToast("\u5df2\u9009\u6807\u7b7e\u5df2\u6ee1\uff0c\u8bf7\u5220\u9664\u540e\u91cd\u8bd5");
            } else {
                // The count is set before the tag is added, hence the + 1: three filled slots show
                // "4/6".
                mTagCount.setText(String.valueOf(getListSize((ArrayList<String>) dragAdapter.getChannnelLst()) + 1) + "/6");
                String label = ((OtherAdapter) parent.getAdapter()).getItem(position);
                dragAdapter.addItem(label);
                try {
                    // setRemove receives the tapped position, then init with the offered grid
                    // refreshes the selected grid and calls remove on the offered adapter.
                    otherAdapter.setRemove(position);
                    init(other_GridView);
                } catch (Exception e) {
                }
            }
        }
    }
    
    /**
     * Counts the non-empty entries; a null list gives 0.
     */
    public int getListSize(ArrayList<String> list) {
        int length = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!StringUtils.isEmpty(list.get(i))) {
                    length++;
                }
            }
        }
        return length;
    }
    
    /**
     * A DragGrid means a tag went back to the offered pool; any other grid means one was taken
     * from it.
     */
    protected void init(GridView gridView) {
        if (gridView instanceof DragGrid) {
            otherAdapter.setVisible(true);
            otherAdapter.notifyDataSetChanged();
        } else {
            dragAdapter.notifyDataSetChanged();
            otherAdapter.remove();
        }
    }
    
    @Override
    public void onSuccess(String url, Object response) {
        // Dismissed first for every response, matching the dialog opened in onResponeStart.
        dismissLoadingDialog();
        if ("/ugcMe/getMyTag".equals(url)) {
            if (response != null && response instanceof GetMyTagResponse) {
                GetMyTagResponse myResp = (GetMyTagResponse) response;
                View inflate;
                // The blank stub is used when either list is null or both are empty; an empty
                // offered list with one selected tag still loads normally.
                if(myResp.getListLabel() == null || myResp.getListSetLabel() == null || (myResp.getListLabel().size() <= 0 && myResp.getListSetLabel().size() <= 0)){
                    try {
                        // A ViewStub inflates only once, so a later empty response throws here and
                        // the stub view itself is used instead.
                        inflate = mViewStub.inflate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mViewStub.setVisibility(View.VISIBLE);
                        inflate = mViewStub;
                    }
                    
                    if (inflate != null) {
                        setViewStubSon(inflate);
                    }
                }else{
                    isSuccess=true;
                    // The reference is replaced, and initData then builds a new otherAdapter over
                    // it.
                    listLabel = myResp.getListLabel();
                    // Loaded tags go before the blank slots, so they fill the grid from the start.
                    // Tags from an earlier load are removed first so a reload replaces them.
                    listSetLabel.removeAll(mList);
                    listSetLabel.addAll(0,myResp.getListSetLabel());
                    dragAdapter.notifyDataSetChanged();
                    // mList is rebuilt on every successful load, so it holds the latest
                    // snapshot.
                    mList.clear();
                    // setList appends, which is why mList is cleared on the line above.
                    setList(mList, listSetLabel);
                    // initData builds the offered grid, updates the count and link, and may
                    // request the tags once more through examine.
                    initData();
                }
            }
        } else if ("/ugcMe/uploadLabel".equals(url)) {
            if (response != null && response instanceof UploadLabelResponse) {
                UploadLabelResponse uploadLabelResponse = (UploadLabelResponse) response;
                // In both branches a non-empty message closes the screen and is shown as a toast,
                // while an empty message leaves the screen open.
                if (uploadLabelResponse.getIsSucceed() == 1) {
                    String message = ((UploadLabelResponse) response).getMsg();
                    if (!StringUtils.isEmpty(message)) {
                        finish();
                        com.yy.util.ToastUtil.showToast(message);
                    }
                } else {
                    String message = ((UploadLabelResponse) response).getMsg();
                    if (!StringUtils.isEmpty(message)) {
                        finish();
                        com.yy.util.ToastUtil.showToast(message);
                    }
                }
                // The change event is posted for every upload response of the expected type,
                // whatever its isSucceed value.
                ChangeInfoEvent event = new ChangeInfoEvent(true, true);
                EventBusHelper.getInstance().post(event);
            }
        }
    }

    private void setViewStubSon(View inflate) {
        // The stub layout has its own matching text, which gets the same clickable span.
        TextView matching = (TextView) inflate.findViewById(AppResourceIds.Id.id_textview_matching);
        setSpannable(matching);
    }
    
    @Override
    public void onFailure(String url, Throwable error, int statusCode, String content) {
        // The loading dialog is always dismissed. A toast is shown only when the failure carries
        // content.
        dismissLoadingDialog();
        if (!StringUtils.isEmpty(content)) {
            com.yy.util.ToastUtil.showToast(content);
        }
    }
    
    @Override
    public void onResponeStart(String url) {
        // The loading text depends on the request; other URLs show no dialog.
        if ("/ugcMe/getMyTag".equals(url)) {
            showLoadingDialog("\u83b7\u53d6\u6807\u7b7e\u4e2d...");
        } else if ("/ugcMe/uploadLabel".equals(url)) {
            showLoadingDialog("\u4e0a\u4f20\u6807\u7b7e\u4e2d...");
        }
    }
    
    @Override
    public void onLoading(String url, long count, long current) {
        
    }
    
    @Override
    public void onClick(View v) {
        // In the code shown, the save button is the only view that gets this listener.
        saveMyTag();
    }

    private void saveMyTag() {
        ArrayList<String> userChannel = (ArrayList<String>) dragAdapter.getChannnelLst();
        // only the non-empty slots are uploaded
        ArrayList<String> listLabels = new ArrayList<String>();
        // When the adapter returns no list, nothing is uploaded and the screen stays open.
        if (userChannel != null) {
            setList(listLabels, userChannel);
            ApiClient.getInstance().uploadLabel(new UploadLabelRequest(listLabels), UploadLabelResponse.class,
                    this);
        }
    }
    
    /**
     * Appends the non-empty entries of userChannel to listLabels without clearing it, so callers
     * pass a new or freshly cleared list.
     */
    public void setList(ArrayList<String> listLabels, ArrayList<String> userChannel) {
        for (int i = 0; i < userChannel.size(); i++) {
            if (!StringUtils.isEmpty(userChannel.get(i))) {
                listLabels.add(userChannel.get(i));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back is consumed here, so isQuit alone decides whether the screen closes or the
            // save prompt is shown.
            isQuit(isSuccess);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
