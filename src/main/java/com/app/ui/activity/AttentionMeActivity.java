/*
 * Lists the users who follow the current user, loading them page by page from the server and
 * appending each page to one shared list. onCreate sends the first getFollowList request, and
 * httpRespone handles every page. It appends the follow entries through MyListAdapter.setData and
 * turns pull-to-load on or off by comparing the server's total with the rows held. onLoadMore asks
 * for pageNum + 1, where pageNum is whatever the last response reported. The list stays in step
 * with other screens in two ways: a SayHelloEvent updates a row's greeting flag, and returning
 * from a profile with an isFollow of 0 removes that row.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.event.SayHelloEvent;
import com.app.net.ApiClient;
import com.app.model.Image;
import com.app.model.Search;
import com.app.model.User;
import com.app.model.UserBase;
import com.app.model.request.GetFollowListRequest;
import com.app.model.response.GetFollowListResponse;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.util.prefs.AppPreferences;
import com.app.widget.viewflow.SayHelloView;
import com.wbtech.ums.UmsAgent;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.http.ResponseListener;
import com.yy.util.text.StringUtils;
import com.yy.util.image.ImageListeners;
import com.yy.widget.pullrefresh.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注我的
 *
 */
public class AttentionMeActivity extends YYBaseActivity implements
        PullRefreshListView.OnRefreshListener{

    /**
     * Request code that ties the profile screen's result back to onActivityResult.
     */
    private final int REQUEST_ATTENTION_ME_CODE = 311;
    private PullRefreshListView listView;
    private MyListAdapter adapter;
    private ArrayList<Search> adapterList;
    private TextView emptyView;
    /**
     * Page bookkeeping. Both fields start as the first-request values and are overwritten by each
     * response, so the next load-more asks for the page after the one just received.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * One handler serves both the first load and every load-more.
     */
    ResponseListener httpRespone = new ResponseListener() {
        @Override
        public void onResponeStart(String url) {
        }

        @Override
        public void onLoading(String url, long count, long current) {
        }

        @Override
        public void onSuccess(String url, Object arg0) {
            if (arg0 != null && arg0 instanceof GetFollowListResponse) {
                GetFollowListResponse myResponse = (GetFollowListResponse) arg0;
                if (myResponse != null) {
                    // Takes the page number and size from the server. For example, a response
                    // reporting page 2 makes the next load-more ask for page 3.
                    pageNum = myResponse.getPageNum();
                    pageSize = myResponse.getPageSize();
                    int totalCount = myResponse.getTotalCount();
                    if (myResponse != null && myResponse.getListFollow() != null) {
                        // setData appends, so each page is added after the rows already held
                        // rather than replacing them.
                        adapter.setData(myResponse.getListFollow());
                        adapter.notifyDataSetChanged();
                    }
                    // With a total of 45 and 40 rows held, pull-to-load is turned on; at 45 of 45
                    // it is turned off. If the held count exceeds the total, neither branch runs
                    // and the previous state is kept.
                    if (totalCount > adapter.getCount()) {
                        listView.setPullLoadEnable(true);
                    }
                    if (totalCount == adapter.getCount()) {
                        listView.setPullLoadEnable(false);
                    }
                    // When no rows are held, the list is hidden and the empty view shows the
                    // prompt text instead.
                    if (adapter.getCount() <= 0) {
                        listView.setVisibility(View.GONE);
                        emptyView.setText("遇到喜欢的，记得及时加关注哦！");
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Runs on every success path, including a response of an unexpected type.
            dismissLoadingDialog();
        }

        @Override
        public void onFailure(String url, Throwable error, int errorCode,String msg) {
            // Shows the server's message when there is one, otherwise a generic failure toast.
            if (!StringUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            } else {
                ToastUtil.showToast("加载失败");
            }
            dismissLoadingDialog();
        }
    };

    @Override
    protected boolean canShowHeadMenu() {
        // The head menu is hidden only when the stored preference equals 1.
        if (AppPreferences.getInstance().getHideHeadMenu() == 1) {
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When isVersionOpen returns 1, the head menu's top padding is set (converted from dp to
        // pixels) before super.onCreate runs.
        if (YYApplication.getInstance().isVersionOpen() == 1) {
            setHeadMenuPaddingTop(ToastUtil.dip2px(55.0F));
        }
        super.onCreate(savedInstanceState);
        setContentView(AppResourceIds.Layout.visitor_me);
        // Registration lets onEventMainThread receive SayHelloEvent; onDestroy unregisters.
        EventBusHelper.getInstance().register(this);
        initActionBarView();
        showLoadingDialog("正在加载中...");
        // The response handler uses listView and adapter, which initView and initData create right
        // after this call.
        ApiClient.getInstance().getFollowList(
                new GetFollowListRequest(pageNum, pageSize),
                GetFollowListResponse.class, httpRespone);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Called by the event bus on the main thread. It finds the first row whose user id matches the
     * event, sets that row's greeting flag to 1 or 0, redraws and stops. Ids that are not in the
     * list are ignored.
     */
    public void onEventMainThread(SayHelloEvent event) {
        if (adapter != null && adapterList != null) {
            String userId = event.getUserId();
            for (int i = 0; i < adapterList.size(); i++) {
                if (adapterList.get(i).getUserBase().getId().equals(userId)) {
                    adapterList.get(i).setIsSayHello(event.isSayHello() ? 1 : 0);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    private void initView() {
        listView = (PullRefreshListView) findViewById(AppResourceIds.Id.list_view);
        // Pull-to-refresh stays off. Pull-to-load starts off and is turned on by the response
        // handler only when the total exceeds the rows held.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                UmsAgent.onEvent(mContext, "listItemClick");
                if (parent.getAdapter() != null) {
                    // getItem reads adapterList directly at this position.
                    Search item = (Search) parent.getAdapter().getItem(position);
                    if (item != null) {
                        Intent storyInfo = new Intent(AttentionMeActivity.this, MemberSpaceActivity.class);
                        storyInfo.putExtra("userBase", item.getUserBase());
                        // The position and the source page id travel to the profile screen, whose
                        // result comes back to onActivityResult under REQUEST_ATTENTION_ME_CODE.
                        storyInfo.putExtra("position", position);
                        storyInfo.putExtra("from", UmsAgent.getPageId());
                        AttentionMeActivity.this.startActivityForResult(
                                storyInfo, REQUEST_ATTENTION_ME_CODE);
                    }
                }
            }
        });
        emptyView = (TextView) findViewById(AppResourceIds.Id.empty);
    }

    private void initData() {
        // The list starts empty here; it grows through setData and shrinks in onActivityResult.
        adapterList = new ArrayList<Search>();
        adapter = new MyListAdapter();
        listView.setAdapter(adapter);
    }

    private void initActionBarView() {
        ActionBarFragment actionBar = (ActionBarFragment) this
                .getSupportFragmentManager().findFragmentById(
                        AppResourceIds.Id.action_bar_fragment);
        actionBar.setRightVisibility(View.GONE);
        actionBar.setTitle(getText(
                AppResourceIds.StringResourceIds.str_attent_me_title).toString());
        actionBar.setLeftButton(
                AppResourceIds.Drawable2.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmsAgent.onEvent(mContext, "btnBack");
                        finish();
                    }
                });
    }

    /**
     * Left empty because pull-to-refresh is disabled in initView.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Skips the load when ToastUtil.isFastClick(500L) reports true, so repeated pulls in quick
        // succession do not each send a request.
        if (!ToastUtil.isFastClick(500L)) {
            loadMoreData();
        }
    }

    private void loadMoreData() {
        ApiClient.getInstance().getFollowList(
                new GetFollowListRequest(pageNum + 1, pageSize),
                GetFollowListResponse.class, httpRespone);
    }

    private class MyListAdapter extends BaseAdapter {
        /**
         * One decoded placeholder shared by every row. It is shown before an avatar loads and is
         * passed as both bitmaps to the image listener.
         */
        final Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), AppResourceIds.Drawable2.vist_my_space_bg);
        private DataPool yyDataPool;

        public MyListAdapter() {
            // The data pool supplies the income lookup used in bindData.
            yyDataPool = DataPool.getInstance(mContext);
        }

        @Override
        public int getCount() {
            return adapterList != null ? adapterList.size() : 0;
        }

        /**
         * Appends rather than replaces, and does nothing while adapterList is null.
         */
        public void setData(ArrayList<Search> data) {
            if (adapterList != null) {
                adapterList.addAll(adapterList.size(), data);
            }
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Row recycling: a new row view gets an empty holder attached as its tag, and a recycled
         * row reuses its holder. initViewHolder then looks up the child views and binds this
         * position's data on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(AttentionMeActivity.this,
                        AppResourceIds.Layout.attention_me_item, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            initViewHolder(holder, convertView, position);

            return convertView;
        }

        /**
         * Child views of one row, filled again on each getView.
         */
        class ViewHolder {
            ImageView userHeadPhoto;// 头像
            TextView userNickName;// 昵称
            TextView userAge;// 年龄
            TextView userArea;// 地区
            TextView userPhotos;// 图片数量
            TextView userHeight;// 身高
            TextView userIncome;// 年收入
            TextView userHobby;// 爱好
            TextView userCharacter;// 性格
            SayHelloView mSayHelloView; //打招呼
        }

        /**
         * 初始化ViewHolder
         */
        private void initViewHolder(ViewHolder holder, View view, int position) {
            holder.userHeadPhoto = (ImageView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_headphoto);
            holder.userNickName = (TextView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_nickname);
            holder.userAge = (TextView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_age);
            holder.userArea = (TextView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_area);
            holder.userPhotos = (TextView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_photos);
            holder.userHeight = (TextView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_height);
            holder.userIncome = (TextView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_income);
            holder.userHobby = (TextView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_hobby);
            holder.userCharacter = (TextView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_chracter);
            holder.mSayHelloView = (SayHelloView) view
                    .findViewById(AppResourceIds.Id.search_list_item_user_hello);

            bindData(holder, position);
        }

        private void bindData(ViewHolder holder, int position) {
            setUserHeadPhoto(holder.userHeadPhoto, position);

            if (adapterList.get(position) != null) {
                if (adapterList.get(position).getUserBase() != null) {
                    UserBase item = adapterList.get(position).getUserBase();
                    // Copies the row's numeric greeting flag (1 means greeted) onto the UserBase
                    // so SayHelloView shows the matching state.
                    if (adapterList.get(position).getIsSayHello() == 1) {
                        item.setSayHello(true);
                    } else {
                        item.setSayHello(false);
                    }
                    String name = item.getNickName();
                    holder.userNickName.setText(StringUtils.isEmpty(name) ? ""
                            : name);

                    // Age is shown with a suffix; for example, 25 becomes "25岁".
                    String age = item.getAge() + "岁";
                    holder.userAge.setText(age);

                    String area = item.getArea().getProvinceName();
                    holder.userArea.setText(StringUtils.isEmpty(area) ? "" : area);

                    // The photo count label is hidden when the count is zero or negative.
                    int photoCount = adapterList.get(position).getImgCount();
                    if (photoCount > 0) {
                        holder.userPhotos.setText("" + photoCount);
                        holder.userPhotos.setVisibility(View.VISIBLE);
                    } else {
                        holder.userPhotos.setText("");
                        holder.userPhotos.setVisibility(View.GONE);
                    }

                    String height = item.getHeight();
                    // A height of "170" shows as "170cm"; an empty height or "0" shows nothing.
                    holder.userHeight
                            .setText(!StringUtils.isEmpty(height) && !"0".equals(height) ? height
                                    + "cm"
                                    : "");

                    String inCome = item.getIncome();
                    // Income is stored as a key. The data pool maps it to display text through the
                    // income list, and an empty result leaves the label blank.
                    String inComeStr = yyDataPool.getValueByKey((List) yyDataPool.getIncomeList(), (Object) inCome);
                    holder.userIncome
                            .setText(StringUtils.isEmpty(inComeStr) ? "" : inComeStr);

                    bindLable(holder, position);

                    //设置打招呼
                    holder.mSayHelloView.setUserData(position, item, AttentionMeActivity.this, 11);
                    // When a greeting succeeds, the view reports the position it was given and the
                    // updated user. The flag is written back to that row so later binds show it.
                    holder.mSayHelloView.setOnCompleteListener(new SayHelloView.OnCompleteListener() {
                        @Override
                        public void onSuccess(int postion, UserBase item) {
                            if (item != null) {
                                adapterList.get(postion).setIsSayHello(item.isSayHello() ? 1 : 0);
                            }
                        }
                    });
                }
            }
        }

        /**
         * The first label fills the hobby field and the second fills the character field. A
         * missing or empty label makes its field INVISIBLE, so the row layout keeps its space.
         */
        private void bindLable(ViewHolder holder, int position) {
            ArrayList<String> listLabel = adapterList.get(position)
                    .getListLabel();
            if (listLabel != null && listLabel.size() > 0) {
                String hoby = listLabel.get(0);
                if (StringUtils.isEmpty(hoby)) {
                    holder.userHobby.setVisibility(View.INVISIBLE);
                } else {
                    holder.userHobby.setText(hoby);
                    holder.userHobby.setVisibility(View.VISIBLE);
                }
                if (listLabel.size() > 1) {
                    String character = listLabel.get(1);
                    if (StringUtils.isEmpty(character)) {
                        holder.userCharacter.setVisibility(View.INVISIBLE);
                    } else {
                        holder.userCharacter.setText(character);
                        holder.userCharacter.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.userCharacter.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.userHobby.setVisibility(View.INVISIBLE);
                holder.userCharacter.setVisibility(View.INVISIBLE);
            }
        }

        private void setUserHeadPhoto(ImageView userHeadPhoto, int position) {
            Image headPic = adapterList.get(position).getUserBase().getImage();
            // The tag is cleared and the placeholder set first, so a recycled view does not keep
            // the previous row's avatar. The tag then holds the URL being loaded.
            userHeadPhoto.setTag("");
            userHeadPhoto.setImageBitmap(defaultBitmap);
            if (headPic != null) {
                // The requested image size is the view's width and height from its layout params.
                int photoSizeWidth = userHeadPhoto.getLayoutParams().width;
                int photoSizeHeight = userHeadPhoto.getLayoutParams().height;
                String url = headPic.getThumbnailUrl();
                if (!StringUtils.isEmpty(url)) {
                    userHeadPhoto.setTag(url);
                    YYApplication
                            .getInstance()
                            .getDiskImageLoader()
                            .loadImage(url,
                                    ImageListeners
                                            .createImageListener(
                                                    userHeadPhoto,
                                                    defaultBitmap,
                                                    defaultBitmap),
                                    photoSizeWidth, photoSizeHeight, true, 12.0F);
                }
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the profile screen opened by this list are handled.
        if (resultCode == RESULT_OK
                && requestCode == REQUEST_ATTENTION_ME_CODE
                && adapter != null && adapterList != null) {
            User user = (User) data.getSerializableExtra("userBase");
            // A user returned with an isFollow of 0 is removed from the list. The loop breaks at
            // the first match, so iteration ends right after the removal.
            if (user != null && user.getIsFollow() == 0) {
                String userId = user.getId();
                for (Search search : adapterList) {
                    if (userId.equals(search.getUserBase().getId())) {
                        adapterList.remove(search);
                        break;
                    }
                }
            }
            // Redraws even when nothing was removed.
            adapter.notifyDataSetChanged();
        }
        // Passes the result on to the base class after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
