/*
 * Shows the wish subjects from the server as an expandable list and publishes the preset wish the
 * user taps, or their own text. The user's own text comes from a "local" group added at the end of
 * the list. onCreate wires the title bar, views, list request and listeners in turn, and the list
 * adapter is attached only once the subject list has arrived in onSuccess. The wishId and
 * locaSubjectValue fields are shared by the list listeners, the text watcher and the publish
 * button, which decides from them which request to send. On destroy, users who have not yet seen
 * it are sent to a mask guide screen.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.R;
import com.app.YYApplication;
import com.app.model.UserBase;
import com.app.model.WishContent;
import com.app.model.WishSubject;
import com.app.model.request.PublicWishRequest;
import com.app.model.response.ListContentsByWishSubjectResponse;
import com.app.model.response.PublicWishResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.KeyboardHeightWatcher;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.BitmapUtils;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Both API calls report back through the ResponseListener callbacks, and onSuccess tells them
 * apart by apiName.
 */
public class ReleaseWishActivity extends YYBaseActivity implements ResponseListener {

    private ExpandableListView expandableListView;
    private MyExpandableListView mAdapter;

    private List<String> listGroup = new ArrayList<String>();
    /**
     * Stays null until the subject list response arrives; every adapter method reads it, so the
     * adapter must not be attached before then.
     */
    private List<WishSubject> listData;

    /**
     * Each preset row view bound by getChildView is appended here so resetChildView can clear its
     * highlight; a recycled view can be appended many times.
     */
    private List<View> listChildView = new ArrayList<View>();

    /**
     * Zero means no preset is chosen or the local group was just opened; it equals localWishId
     * after the local row is tapped, and the publish button treats both as "send local text".
     */
    private int wishId;//用户选取的心愿id

    private String subjectStr;
    private String contentStr;

    //本地化
    private String localSubjectName = "我手写我心";
    private String locaSubjectValue = "";//本地化输入框的值
    private int localSubjectValueMaxLength = 40;//本地化输入的最大值
    /**
     * Serves both as the id of the synthetic local child row and as the id sent with the user's
     * own text.
     */
    private int localWishId = 123456; // 本地化我自己写，设置localWishId，在发布的时候用到

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_wish);
        KeyboardHeightWatcher.attach(this);
        initTitle();
        initView();
        // The list request is asynchronous, so the listeners set in initEvents are in place before
        // onSuccess attaches the adapter.
        initData();
        initEvents();
    }

    private void initTitle() {
        ActionBarFragment fragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.action_bar_fragment);
        fragment.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        fragment.setRightIcon(R.drawable.btn_release_wish_focus, new ActionBarFragment.RightClickListener() {
            @Override
            public void onClick(View v) {
                // A preset selection takes priority. The local text is only sent while wishId is
                // 0 or localWishId.
                if (wishId != 0 && wishId != localWishId) {//选择了心愿
                    ApiClient.getInstance().publicWish(new PublicWishRequest(wishId), PublicWishResponse.class, ReleaseWishActivity.this);
                } else {//如果是本地化 wishId = 0;
                    // An empty text with no preset chosen sends nothing and only shows a prompt.
                    if (!locaSubjectValue.equals("")) {//本地化
                        ApiClient.getInstance().publicWish(new PublicWishRequest(localWishId, locaSubjectValue), PublicWishResponse.class, ReleaseWishActivity.this);
                    } else {
                        ToastUtil.show("请选择一个心愿哦~");
                    }
                }


            }
        });

        fragment.setTitle(R.string.str_release_wish_title);

    }

    private void initView() {
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        mAdapter = new MyExpandableListView();

        // Loaded once and shared by every group row, which swaps between them as the row expands
        // or collapses.
        bitmapExpand = BitmapUtils.loadBitmap(getApplicationContext(), R.drawable.release_wish_item_expand);
        bitmapClosed = BitmapUtils.loadBitmap(getApplicationContext(), R.drawable.release_wish_item_closed);

        // Inflated once and reused as the custom view of the success toast in onSuccess.
        toastView = getLayoutInflater().inflate(R.layout.toast_style, null);
        tvToast = (TextView) toastView.findViewById(R.id.tv_toast);

    }

    private void initData() {
        ApiClient.getInstance().listContentsByWishSubject(ListContentsByWishSubjectResponse.class, this);
    }

    private void initEvents() {
        user = YYApplication.getInstance().getUser();
        // uid is null when no user is logged in, which leaves isShowMaskDialog false.
        uid = user != null ? user.getId() : null;
        if (user != null) {
            // The mask flag is read for every logged-in user, so onDestroy opens the mask screen
            // only until the flag has been stored.
            if (!StringUtils.isEmpty(uid)) {
                isShowMaskDialog = AppPreferences.getInstance().getBooleanPref("keyShowWishHarbourMaskDialog1" + uid);
            }
        }
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // Groups are matched by name, so any subject named like localSubjectName is
                // treated as the local group.
                if (listData.get(groupPosition).getSubjectName().equals(localSubjectName)) {
                    // Clearing the selection makes the publish button fall through to the
                    // local-text branch.
                    wishId = 0;
                } else {
                    // Opening any preset group discards typed local text, so a stale local wish is
                    // never published alongside a preset choice.
                    locaSubjectValue = "";//每次切换完清空值
                }

                //同一时间，只开着一个分类
                for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                resetChildView();
                // Returning false lets the list carry out its own expand or collapse after the
                // highlights are reset.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                resetChildView();
                // The id is stored before the tag check, so tapping the local row still sets
                // wishId to localWishId.
                wishId = listData.get(groupPosition).getListContent().get(childPosition).getId();
                // Only preset rows carry a ChildHolder; the local row carries a ChildLocalHolder
                // and gets no highlight.
                if (!(v.getTag() instanceof MyExpandableListView.ChildHolder)) {
                    return false;
                }
                MyExpandableListView.ChildHolder holder = (MyExpandableListView.ChildHolder) v.getTag();
                holder.ivChild.setVisibility(View.VISIBLE);
                holder.tvChild.setTextColor(Color.parseColor("#434c53"));
                return false;
            }
        });

    }

    @Override
    public void onResponeStart(String apiName) {

    }

    @Override
    public void onLoading(String apiName, long count, long current) {

    }


    @Override
    public void onSuccess(String apiName, Object rsp) {
        if ("/msg/listContentsByWishSubject".equals(apiName)) {
            if (rsp instanceof ListContentsByWishSubjectResponse) {
                if (rsp != null) {
                    listData = ((ListContentsByWishSubjectResponse) rsp).getContents();
                    //添加一个自定义title
                    WishSubject wishSubject = new WishSubject();
                    wishSubject.setSubjectName(localSubjectName);

                    List<WishContent> listContent = new ArrayList<WishContent>();
                    WishContent wishContent = new WishContent();
                    wishContent.setContent("测试");
                    wishContent.setId(localWishId);
                    listContent.add(wishContent);

                    wishSubject.setListContent(listContent);
                    if (listData != null) {
                        // Appended last, so the local group is always the final group when the
                        // list is not null.
                        listData.add(wishSubject);
                    }

                    // With 6 server subjects the list grows to 7 and the adapter is attached; with
                    // 5 it becomes 6, an error toast shows and the list stays empty.
                    if (listData == null || listData.size() < 7) {
                        ToastUtil.show("网络问题，请稍后重试");
                    } else {
                        expandableListView.setAdapter(mAdapter);
                    }
                } else {
                    ToastUtil.show("网络问题，请稍后重试");
                }
            }
        } else if ("/msg/publicWish".equals(apiName)) {
            if (rsp instanceof PublicWishResponse) {
                if (rsp != null) {
                    // A status of 1 is success, 0 shows the server's message, and any other value
                    // shows a generic failure toast.
                    if (((PublicWishResponse) rsp).getIsSucceed() == 1) {
                        Toast toast = new Toast(getApplicationContext());
                        tvToast.setText("心愿小船已经启航~ \n 等待你的有缘人吧!");
                        toast.setGravity(Gravity.CENTER, 12, 20);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(toastView);

                        toast.show();
                        // The activity closes right after the success toast is shown.
                        finish();
                    } else if (((PublicWishResponse) rsp).getIsSucceed() == 0) {
                        ToastUtil.show(((PublicWishResponse) rsp).getMsg());
                    } else {
                        ToastUtil.show("发布失败，请稍后重试");
                    }

                } else {
                    ToastUtil.show("网络问题，请稍后重试");
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable err, int errCode, String msg) {

    }

    /**
     * Adapts listData to the list, using a plain text row for preset wishes and an edit-text row
     * for the local group.
     */
    class MyExpandableListView extends BaseExpandableListAdapter {
        private final int TYPE_1 = 0;
        private final int TYPE_2 = 1;

        @Override
        public int getChildTypeCount() {
            // Two child types let the list recycle preset rows and edit-text rows separately, so a
            // convertView always matches the holder cast in getChildView.
            return 2;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            //让指定的组相应的项使用特定的视图，测试中使用了2个视图
            return listData.get(groupPosition).getSubjectName().equals(localSubjectName) ? 1: 0;
        }
        @Override
        public int getGroupCount() {
            return listData.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return listData.get(groupPosition).getListContent().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listGroup.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listData.get(groupPosition).getListContent().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is valid only while listData does not change after
            // the adapter is attached.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
        //是否可以点击
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder;
            if (convertView == null) {
                groupHolder = new GroupHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.release_wish_item_group, null);

                groupHolder.rlGropu = (RelativeLayout) convertView.findViewById(R.id.rl_release_wish_group_bg);
                groupHolder.tvGroup = (TextView) convertView.findViewById(R.id.tv_release_wish_group);
                groupHolder.ivGroup = (ImageView) convertView.findViewById(R.id.iv_release_wish_group);

                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            // Logs an analytics event with the subject name each time an expanded group row is
            // bound, so rebinding an open row logs again.
            if (isExpanded) {
                //统计分类点击
                Map<String, String> map = new HashMap<String, String>();
                map.put("wishType", listData.get(groupPosition).getSubjectName());
                String parameters = "";
                try {
                    parameters = com.wbtech.ums.util.JsonUtil.toJson(map);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                com.wbtech.ums.UmsAgent.onEventWithJson(YYApplication.getInstance(), "YYwoman_WishType", parameters);
                groupHolder.rlGropu.setBackgroundResource(R.color.edittext_bottom_line_color);
                groupHolder.ivGroup.setImageBitmap(bitmapExpand);
            } else {
                groupHolder.rlGropu.setBackgroundResource(R.color.white);
                groupHolder.ivGroup.setImageBitmap(bitmapClosed);
            }
            groupHolder.tvGroup.setText(listData.get(groupPosition).getSubjectName());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder childHolder = null;
            ChildLocalHolder childLocalHolder = null;
            // The child type picks the layout; a recycled convertView comes from the pool of the
            // same type, so the tag cast holds.
            switch (getChildType(groupPosition, childPosition)) {
                case TYPE_1:
                    if (convertView == null) {
                        childHolder = new ChildHolder();
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.release_wish_item_child, null);
                        childHolder.tvChild = (TextView) convertView.findViewById(R.id.tv_release_wish_child);
                        childHolder.ivChild = (ImageView) convertView.findViewById(R.id.iv_release_wish_child);

                        convertView.setTag(childHolder);
                    } else {
                        childHolder = (ChildHolder) convertView.getTag();
                    }
                    // Preset rows show the wish content; highlight state is left as it was and is
                    // reset only by resetChildView or a click.
                    childHolder.tvChild.setText(listData.get(groupPosition).getListContent().get(childPosition).getContent());

                    listChildView.add(convertView);
                    break;
                case TYPE_2:
                    if (convertView == null) {
                        childLocalHolder = new ChildLocalHolder();
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.release_wish_item_local_child, null);

                        childLocalHolder.et_local_release_wish_child = (EditText) convertView.findViewById(R.id.et_local_release_wish_child);

                        convertView.setTag(childLocalHolder);
                    } else {
                        childLocalHolder = (ChildLocalHolder) convertView.getTag();
                    }

                    //获取焦点, 设置长度的时候需要

                    childLocalHolder.et_local_release_wish_child.setFilters(new InputFilter[]{emojiFilter});

                    // The text watcher is attached to the focused edit text after the emoji
                    // filter.
                    childLocalHolder.et_local_release_wish_child.requestFocus();
                    setLengthListener(childLocalHolder.et_local_release_wish_child);

                    // Rebinding restores the typed text held in locaSubjectValue, so scrolling or
                    // re-expanding keeps what was typed.
                    if (!locaSubjectValue.equals("")) {
                        childLocalHolder.et_local_release_wish_child.setText(locaSubjectValue);
                    } else {
                        childLocalHolder.et_local_release_wish_child.setText("");
                    }
                    // Puts the cursor at the end of the restored text.
                    childLocalHolder.et_local_release_wish_child.setSelection(locaSubjectValue.length());

                    break;
            }
            return convertView;
        }

        /**
         * Rejects any inserted chunk containing a character outside the listed set of letters,
         * digits, the CJK range and punctuation.
         */
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^`" +
                    " ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emoMatcher = emoji.matcher(source);
                // Returning an empty string drops the whole insertion, so pasting "ab" plus one
                // disallowed character inserts nothing; returning null keeps the input unchanged.
                if (emoMatcher.find()) {
                    return "";
                }
                return null;
            }
        };

        /**
         * Keeps the local text at most localSubjectValueMaxLength characters and mirrors it into
         * locaSubjectValue.
         */
        private void setLengthListener(final EditText editText) {
            editText.addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int selectionStart;
                private int selectionEnd;


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    // Example: typing a 41st character at the end puts the cursor at 41, so the
                    // range from 40 to 41 is deleted and 40 characters remain.
                    if (temp.length() > localSubjectValueMaxLength) {
                        ToastUtil.show("40字以内哦~");
                        s.delete(selectionStart - 1, selectionEnd);
                    }

                    // Read after any trimming, so the stored value never exceeds the limit the
                    // watcher enforced.
                    locaSubjectValue = editText.getText().toString();


                }
            });
        }

        /**
         * Holders cache the row views through the view tag so recycled rows skip findViewById.
         */
        class GroupHolder {
            private RelativeLayout rlGropu;
            private TextView tvGroup;
            private ImageView ivGroup;

        }

        class ChildHolder {
            private TextView tvChild;
            private ImageView ivChild;
        }

        class ChildLocalHolder {
            private EditText et_local_release_wish_child;

        }


    }

    /**
     * Every stored view comes from a TYPE_1 row, so each tag cast here is a ChildHolder; it hides
     * the check mark and greys out the text.
     */
    private void resetChildView() {
        for (View v : listChildView) {
            MyExpandableListView.ChildHolder holder = (MyExpandableListView.ChildHolder) v.getTag();
            holder.ivChild.setVisibility(View.GONE);
            holder.tvChild.setTextColor(Color.parseColor("#999999"));
        }
    }

    private Bitmap bitmapExpand;
    private Bitmap bitmapClosed;

    private View toastView;
    private TextView tvToast;

    private UserBase user;
    private boolean isShowMaskDialog;
    private String uid;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //第一次进入WishHarbour, 显示遮罩引导
        if (!isShowMaskDialog) {
            //第一次直接计入本地
            if (!StringUtils.isEmpty(uid)) {
                AppPreferences.getInstance().setBooleanPref("keyShowWishHarbourMaskDialog1" + uid, true);
            }
            startActivity(new Intent(ReleaseWishActivity.this, WishMaskDialogActivity.class));
            finish();
        }
    }
}
