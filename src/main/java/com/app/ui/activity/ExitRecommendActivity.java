/*
 * Shows a list of recommended users when the current user leaves, lets them open a profile or send
 * a greeting from each row, and keeps each row's greeted state up to date. onCreate reads the
 * user's gender to pick the title, builds the action bar and list, requests the list and registers
 * for events. The list request and greeting requests both report back through this activity's
 * ResponseListener callbacks, which tell them apart by URL path. The nested adapter binds each
 * Search entry to a row. Its greeting button stores the tapped entry in mSayHelloSearch so
 * onSuccess can update that entry when the server answers.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.event.SayHelloEvent;
import com.app.model.Area;
import com.app.model.Image;
import com.app.model.Search;
import com.app.model.UserBase;
import com.app.model.request.SayHelloRequest;
import com.app.model.response.GetExitRecommendResponse;
import com.app.model.response.SayHelloResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;

/**
 * 退出操作
 */
public class ExitRecommendActivity extends YYBaseActivity implements ResponseListener{
    /**
     * Same object as this; anonymous listeners use it for dialogs, resources, analytics events and
     * intents.
     */
    private YYBaseActivity mContext;
    /**
     * Used by the adapter to turn a user's stored income value into its display name.
     */
    private DataPool yyDataPool;
    private MyListAdapter mAdapter;
    private ListView mListView;
    /**
     * Stays -1 when no logged-in user exists, which selects the generic title in initView.
     */
    private int mGender=-1; // 0:男,1：女
    /**
     * Entry whose greeting button was tapped last. Each tap overwrites it, and the greeting
     * response is applied to whatever entry it holds when the answer arrives.
     */
    private Search mSayHelloSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_recommend_layout);
        mContext=this;
        yyDataPool=DataPool.getInstance(mContext);

        // Gender must be read before initView, because the action bar title is chosen from it.
        UserBase me = YYApplication.getInstance().getUser();
        if(me!=null){
            mGender = me.getGender();
        }
        // initView creates mAdapter, which the response callbacks and the event handler use, so it
        // runs before loadData and before registering for events.
        initView();
        loadData();
        EventBusHelper.getInstance().register(this);
    }

    /**
     * The event's position is used as an index into the adapter's current list, the same index an
     * item click sends as the "position" extra. Only a true isSayHello sets the flag to 1; a false
     * leaves it unchanged, but the list is redrawn either way.
     */
    public void onEventMainThread(SayHelloEvent event){
        Search search = mAdapter.getItem(event.getPosition());
        if(event.isSayHello()){
            search.setIsSayHello(1);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        ActionBarFragment actionBarFragment = (ActionBarFragment) mContext
                .getSupportFragmentManager().findFragmentById(R.id.exit_recommend_action_bar_fragment);
        // Gender 0 picks the male title and 1 the female one; any other value, including the
        // default -1, picks the generic title.
        if(mGender==0){
            actionBarFragment.setTitle(getResources().getString(
                    R.string.str_male_exit_title));
        }else if(mGender==1){
            actionBarFragment.setTitle(getResources().getString(
                    R.string.str_female_exit_title));
        }else{
            actionBarFragment.setTitle(getResources().getString(
                    R.string.str_other_exit_title));
        }
        // Refresh shows its own loading dialog and then repeats the list request. onResponeStart
        // shows the loading dialog for that path again.
        actionBarFragment.setRightIcon(R.drawable.btn_refresh_selector,
                new ActionBarFragment.RightClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击刷新按钮
                        UmsAgent.onEvent(mContext, "btnRefresh");
                        mContext.showLoadingDialog("正在刷新...");
                        loadData();
                    }
                });
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击返回按钮
                        UmsAgent.onEvent(mContext, "btnBack");
                        finish();
                    }
                });

        mListView = (ListView) findViewById(R.id.exit_recommend_listview);
        mAdapter = new MyListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击每条记录选中某个人
                UmsAgent.onEvent(mContext, "listItemClick");
                // Read through the parent's adapter; it is null when no list has been loaded yet,
                // and then the click does nothing.
                Search search = (Search) parent.getAdapter().getItem(position);
                if (search != null) {
                    UserBase userBase = search.getUserBase();
                    // Converts the Search's int flag into the UserBase boolean passed to the
                    // profile screen. Only 1 counts as greeted; any other value becomes false.
                    if(search.getIsSayHello()==1){
                        userBase.setSayHello(true);
                    }else{
                        userBase.setSayHello(false);
                    }
                    Intent intent = new Intent(mContext, MemberSpaceActivity.class);
                    intent.putExtra("from", "exitRecommendContact");
                    intent.putExtra("position", position);
                    intent.putExtra("userBase",userBase);
                    startActivity(intent);
                }
            }
        });

    }

    private void loadData() {
        // This activity is passed as the listener; its callbacks handle the path
        // "/recommend/getExitRecommend" for this request.
        ApiClient.getInstance().getExitRecommend(GetExitRecommendResponse.class,this);
    }

    @SuppressLint("NewApi")
	private void setIconBackground(int value, View view) {
        if (view != null) {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(mContext.getResources().getDrawable(value));
            } else {
                view.setBackground(mContext.getResources().getDrawable(value));
            }
        }
    }

    @Override
    public void onResponeStart(String url) {
        // The URL path picks the dialog text; any other path shows no dialog.
        if(TextUtils.equals("/recommend/getExitRecommend",url)){
            mContext.showLoadingDialog("加载中...");
        }else if(TextUtils.equals("/msg/sayHello",url)){
            mContext.showLoadingDialog("打招呼中...");
        }
    }

    @Override
    public void onLoading(String url, long totalSize, long currSize) {

    }

    @Override
    public void onSuccess(String url, Object obj) {
        if (TextUtils.equals("/recommend/getExitRecommend", url)) {
            if(obj instanceof GetExitRecommendResponse){
                GetExitRecommendResponse response = (GetExitRecommendResponse) obj;
                ArrayList<Search> searchs = response.getListUser();
                // A null or empty list leaves the rows already shown in place, but the loading
                // dialog is still dismissed.
                if(searchs!=null && searchs.size()>0){
                    mAdapter.setData(searchs);
                    mAdapter.notifyDataSetChanged();
                }
                dismissLoadingDialog();
            }
        }else if (TextUtils.equals("/msg/sayHello", url)) {
            if(obj instanceof SayHelloResponse){
                SayHelloResponse createMsgResponse = (SayHelloResponse) obj;
                if(Logger.debugEnabled) Logger.info("打招呼是否成功："+createMsgResponse.getIsSucceed());
                // The inner check decides between the completed dialog and the failure toast.
                if (createMsgResponse != null) {
                    SayHelloResponse response = (SayHelloResponse) obj;
                    // With no stored entry, nothing is marked and the list is just redrawn.
                    if(mSayHelloSearch!=null){
                        // Success value 1 marks the entry greeted, which bindHelloBtn turns into a
                        // pressed, unclickable button. Any other value sets 0 and shows the
                        // server's message as a toast.
                        if (response.getIsSucceed() == 1) {
                            mSayHelloSearch.setIsSayHello(1);
                            mContext.onCompleteLoadingDialog(mContext.getResources().getString(
                                    R.string.str_sayed_hello_message), mContext.getResources().getDrawable(
                                    R.drawable.say_hello_completed_icon));
                        } else {
                            mSayHelloSearch.setIsSayHello(0);
                            dismissLoadingDialog();
                            ToastUtil.showToast(createMsgResponse.getMsg());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // Runs for every URL that reaches onSuccess, including paths that match neither branch.
        ApiClient.getInstance().forceCancelTask(this,url);
    }

    @Override
    public void onFailure(String url, Throwable error, int errorNo, String strMsg) {
        // The server's message is preferred. With no message, only a greeting failure gets a
        // generic toast; a failed list load then shows nothing, though the dialog is still
        // dismissed.
        if (!StringUtils.isEmpty(strMsg)) {
            ToastUtil.showToast(strMsg);
        } else {
            if (TextUtils.equals("/msg/sayHello", url)) {
                ToastUtil.showToast("打招呼失败！");
            }
        }
        dismissLoadingDialog();
        ApiClient.getInstance().forceCancelTask(this,url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this listener's pending callbacks and stops SayHelloEvent delivery once the
        // activity is gone.
        ApiClient.getInstance().cancelCallbackTasks(this);
        EventBusHelper.getInstance().unregister(this);
    }


    /**
     * Holds the Search list by reference; it stays null until the first non-empty load, and until
     * then getCount returns 0.
     */
    private class MyListAdapter extends BaseAdapter {
        private ArrayList<Search> adapterList = null;
        private LayoutInflater inflater = null;

        private MyListAdapter() {
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * Only stores the reference. Callers must call notifyDataSetChanged themselves, as
         * onSuccess does.
         */
        public void setData(ArrayList<Search> result) {
            adapterList = result;
        }

        @Override
        public int getCount() {
            return adapterList != null ? adapterList.size() : 0;
        }

        @Override
        public Search getItem(int position) {
            // Returns null with no list. A position outside the list throws from ArrayList.get.
            return adapterList != null ? adapterList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // A new row inflates the layout and looks up its views once, keeping them in a
            // ViewHolder stored as the tag. A recycled row reuses the holder from its tag.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.search_list_item, null);
                vh.userHeadPhoto = (ImageView) convertView.findViewById(R.id.search_list_item_user_headphoto);
                vh.userNickName = ((TextView) convertView.findViewById(R.id.search_list_item_user_nickname));
                vh.userAge = ((TextView) convertView.findViewById(R.id.search_list_item_user_age));
                vh.userArea = ((TextView) convertView.findViewById(R.id.search_list_item_user_area));
                vh.userPhotos = ((TextView) convertView.findViewById(R.id.search_list_item_user_photos));
                vh.userHeight = ((TextView) convertView.findViewById(R.id.search_list_item_user_height));
                vh.userIncome = ((TextView) convertView.findViewById(R.id.search_list_item_user_income));
                vh.userHobby = ((TextView) convertView.findViewById(R.id.search_list_item_user_hobby));
                vh.userCharacter = ((TextView) convertView.findViewById(R.id.search_list_item_user_chracter));
                vh.helloBtn = ((ImageView) convertView.findViewById(R.id.search_list_item_user_hello));
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            bindData(vh, position);
            return convertView;
        }

        /**
         * Every field is set on each bind, including blank or hidden states, so a recycled row
         * never keeps the previous user's values.
         */
        private void bindData(ViewHolder vh, int position) {
            Search search = getItem(position);
            if (search != null) {
                UserBase user = search.getUserBase();
                setUserHeadPhoto(vh.userHeadPhoto,position);
                String nickName = user.getNickName();
                vh.userNickName.setText(StringUtils.isEmpty(nickName) ? "" : nickName);

                // For example, age 25 gives the text "25岁".
                String age = user.getAge() + "岁";
                vh.userAge.setText(age);

                Area area = user.getArea();
                // With no area the text view is cleared, so a recycled row does not show a
                // previous user's province.
                if (area != null) {
                    String areaText = area.getProvinceName();
                    vh.userArea.setText(StringUtils.isEmpty(areaText) ? "" : areaText);
                } else {
                    vh.userArea.setText("");
                }

                // For example, 3 photos shows "3"; 0 or fewer clears the text and hides the view.
                int imgCount = search.getImgCount();

                if (imgCount > 0) {
                    vh.userPhotos.setText(imgCount + "");
                    vh.userPhotos.setVisibility(View.VISIBLE);
                } else {
                    vh.userPhotos.setText("");
                    vh.userPhotos.setVisibility(View.GONE);
                }

                String height = user.getHeight();
                // A height of "170" shows "170cm"; an empty height shows nothing, with no unit.
                vh.userHeight.setText(StringUtils.isEmpty(height) ? "" : height + "cm");

                String income = user.getIncome();
                // The stored income is looked up in the data pool's income list, and the matching
                // display name replaces it.
                income = yyDataPool.getName(yyDataPool.getIncomeList(), income);
                vh.userIncome.setText(StringUtils.isEmpty(income) ? "" : income);

                // The entry is put on the button's tag, and the click reads it back from the tag
                // rather than from the position.
                vh.helloBtn.setTag(R.id.member_obj, adapterList.get(position));
                vh.helloBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击打招乎，发消息给用户TA
                        UmsAgent.onEvent(mContext, "sayHello");
                        Search search = (Search) v.getTag(R.id.member_obj);
                        mSayHelloSearch = search;
                        if (search != null) {
                            UserBase user2 = search.getUserBase();
                            String toUid = user2.getId();
                            // Built from the target user's id and the constant 13. The answer
                            // comes back to this activity's callbacks under "/msg/sayHello".
                            SayHelloRequest request = new SayHelloRequest(toUid,13);
                            ApiClient.getInstance().sayHello(request, SayHelloResponse.class, ExitRecommendActivity.this);
                        }
                    }
                });

                // Labels and button state are bound last, from the same position.
                bindLable(vh,position);
                bindHelloBtn(vh, position);
            }
        }

        /**
         * A flag of 1 shows the pressed background and disables clicks; 0 restores the default,
         * clickable button. Any other value leaves the recycled row's previous button state.
         */
        private void bindHelloBtn(ViewHolder vh, int position) {
            Search search = getItem(position);
            if (search != null) {
                int isSayHello = search.getIsSayHello();
                if (isSayHello == 1) {
                    setIconBackground(R.drawable.list_item_user_btn_bg_press, vh.helloBtn);
                    vh.helloBtn.setClickable(false);
                } else if (isSayHello == 0) {
                    setIconBackground(R.drawable.list_item_user_btn_bg_default, vh.helloBtn);
                    vh.helloBtn.setClickable(true);
                }
            }
        }

        /**
         * The first label fills the hobby view and the second the character view. A missing or
         * empty label makes its view INVISIBLE, so the row layout keeps its space.
         */
        private void bindLable(ViewHolder vh, int position) {
            Search search = getItem(position);
            if (search != null) {
                ArrayList<String> label = search.getListLabel();
                if (label != null && label.size() > 0) {
                    String lable0 = label.get(0);
                    if (StringUtils.isEmpty(lable0)) {
                        vh.userHobby.setVisibility(View.INVISIBLE);
                    } else {
                        vh.userHobby.setText(lable0);
                        vh.userHobby.setVisibility(View.VISIBLE);
                    }
                    if (label.size() > 1) {
                        String lable1 = label.get(1);
                        if (StringUtils.isEmpty(lable1)) {
                            vh.userCharacter.setVisibility(View.INVISIBLE);
                        } else {
                            vh.userCharacter.setText(lable1);
                            vh.userCharacter.setVisibility(View.VISIBLE);
                        }
                    } else {
                        vh.userCharacter.setVisibility(View.INVISIBLE);
                    }
                } else {
                    vh.userHobby.setVisibility(View.INVISIBLE);
                    vh.userCharacter.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Decoded once, when the adapter is built, and shared by every row as the placeholder
         * image.
         */
        final Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vist_my_space_bg);

        /**
         * The tag is reset to "" and the default image set first, so a recycled row never shows
         * the previous user's photo while loading. When a thumbnail URL exists, it becomes the tag
         * and is loaded at the view's layout-param size, with the default bitmap passed for both
         * of the listener's bitmap arguments.
         */
        private void setUserHeadPhoto(ImageView userHead, int position) {
            Image head = adapterList.get(position).getUserBase().getImage();
            userHead.setTag("");
            userHead.setImageBitmap(defaultBitmap);
            if (head != null) {
                int width = userHead.getLayoutParams().width;
                int height = userHead.getLayoutParams().height;
                String thumbnailUrl = head.getThumbnailUrl();
                if (!StringUtils.isEmpty(thumbnailUrl)) {
                    userHead.setTag(thumbnailUrl);
                    YYApplication.getInstance().getDiskImageLoader()
                            .loadImage(thumbnailUrl, ImageListeners.createImageListener(userHead, defaultBitmap, defaultBitmap), width, height, true, 12.0F);
                }
            }
        }
    }

    /**
     * One per inflated row; caches the row's views so binding skips findViewById.
     */
    class ViewHolder {
        ImageView userHeadPhoto;

        TextView userNickName;
        TextView userAge;
        TextView userArea;
        TextView userPhotos;
        TextView userHeight;
        TextView userIncome;

        TextView userHobby;
        TextView userCharacter;

        ImageView helloBtn;
    }
}
