/*
 * Lists the user's completed profile items from the getCompletedNewInfo request in a vertical
 * RecyclerView, switching to a tappable empty hint that re-requests when the list is null or
 * empty. It also drives voice clip playback: YuanFenVoiceEvent objects from the event bus start,
 * switch or stop playback, with the current URL, view and position kept in static ToastUtil
 * fields. Any non-null String event reloads the list. onDestroy feeds itself a stop event before
 * unregistering, so playback ends with the screen.
 */
package com.yy.video;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.app.event.YuanFenVoiceEvent;
import com.app.model.CompletedNewInfo;
import com.app.model.response.CompletedNewInfoResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.HotFixRecyclerView;
import com.wbtech.ums.UmsAgent;
import com.renmevo.yyhl.R;
import com.yy.net.MediaPlayerListener;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.text.StringUtils;
import com.yy.util.http.ResponseListener;

import java.util.ArrayList;

public class CompletedPersonalityInfoActivity extends YYBaseActivity implements ResponseListener {
    
    private HotFixRecyclerView recyclerView;
    
    private PersonalityAdapter adapter;
    
    private View emptyHintView;
    
    /**
     * Adds 10dp above every item except adapter position 0, so spacing appears only between items.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @TargetApi(9)
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = ToastUtil.dp2px(10.0F);
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the two onEventMainThread methods are the
        // subscribers.
        EventBusHelper.getInstance().register(this);
        setContentView(R.layout.personality_info_layout);
        UmsAgent.onViewEvent(mContext, "enterCompletedPersonalityInfoActivity");
        // Views and adapter are set up before the request, so onSuccess finds the list, hint and
        // adapter it fills.
        this.initViews();
        this.requestPersonalityInfo();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    private void requestPersonalityInfo() {
        ApiClient.getInstance().getCompletedNewInfo(CompletedNewInfoResponse.class, this);
    }
    
    @TargetApi(9)
    private void initViews() {
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.action_bar_fragment);
        if (null != actionBarFragment) {
            actionBarFragment.setTitle("已完成个性资料");
            actionBarFragment.setLeftButton(R.drawable.btn_back_selector, new ActionBarFragment.LeftClickListener() {
                
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        this.emptyHintView = findViewById(R.id.id_personality_empty_hint);
        emptyHintView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Tapping the empty hint repeats the request; its result again goes through
                // onSuccess or onFailure.
                requestPersonalityInfo();
            }
        });
        this.recyclerView = (HotFixRecyclerView) findViewById(R.id.personality_info_list);
        this.recyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(this.getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(manager);
        adapter = new PersonalityAdapter(this);
        this.recyclerView.setAdapter(adapter);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is called directly rather than through the bus, so the stop runs before this
        // screen unregisters.
        YuanFenVoiceEvent yuanFenVoiceEvent = new YuanFenVoiceEvent();
        yuanFenVoiceEvent.setIsStop(true);
        this.onEventMainThread(yuanFenVoiceEvent);
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onResponeStart(String requestPath) {
        this.showLoadingDialog("正在加载...");
    }
    
    @Override
    public void onLoading(String requestPath, long count, long current) {
        
    }
    
    /**
     * Any non-null String delivered here triggers a reload; the string's content is not read.
     */
    public void onEventMainThread(String event) {
        if (event != null) {
            this.requestPersonalityInfo();
        }
    }
    
    @Override
    public void onSuccess(String requestPath, Object object) {
        this.dismissLoadingDialog();
        if ("/setting/getCompletedNewInfo".equals(requestPath)) {
            if (object instanceof CompletedNewInfoResponse) {
                ArrayList<CompletedNewInfo> listMsg = ((CompletedNewInfoResponse) object).getListMsg();
                // A null or empty list shows the hint and hides the list; the adapter keeps its
                // previous items while hidden.
                if (null != listMsg && listMsg.size() > 0) {
                    this.emptyHintView.setVisibility(View.GONE);
                    this.recyclerView.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.setItems(listMsg);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    this.emptyHintView.setVisibility(View.VISIBLE);
                    this.recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }
    
    @Override
    public void onFailure(String requestPath, Throwable error, int errCode, String errMsg) {
        this.dismissLoadingDialog();
        if (!StringUtils.isEmpty(errMsg)) {
            ToastUtil.showToast(errMsg);
        }
    }
    
    public void onEventMainThread(Object event) {
        if (event instanceof YuanFenVoiceEvent) {
            YuanFenVoiceEvent yuanFenVoiceEvent = (YuanFenVoiceEvent) event;
            if (yuanFenVoiceEvent.getIsStop()) {// 停止语音播放
                if (ToastUtil.isVoicePlaying()) {
                    ToastUtil.stopVoice(ToastUtil.currentVoiceView, ToastUtil.getVoiceAnimation());
                }
            } else {// 开启语音播放或切换下一个语音
                // Switching clips: when a different URL than the recorded one arrives, the old
                // view's animation stops, then the event's view animates and the new URL plays.
                // The event's voice URL and image view must be non-null in this branch, as both
                // are dereferenced.
                if (!StringUtils.isEmpty(ToastUtil.currentVoiceUrl) 
                        && !yuanFenVoiceEvent.getVoiceUrl().equals(ToastUtil.currentVoiceUrl)) {
                    ToastUtil.stopVoice(ToastUtil.currentVoiceView, ToastUtil.getVoiceAnimation());
                    yuanFenVoiceEvent.getImageView().setImageDrawable(ToastUtil.getVoiceAnimation());
                    ToastUtil.getVoiceAnimation().start();
                    ToastUtil.playVoice(yuanFenVoiceEvent.getVoiceUrl());
                } else if (ToastUtil.isVoicePlaying()) {
                    ToastUtil.stopVoice(yuanFenVoiceEvent.getImageView(), ToastUtil.getVoiceAnimation());
                } else {
                    yuanFenVoiceEvent.getImageView().setImageDrawable(ToastUtil.getVoiceAnimation());
                    ToastUtil.getVoiceAnimation().start();
                    ToastUtil.playVoice(yuanFenVoiceEvent.getVoiceUrl());
                }
                // Recorded after every play or toggle, even when the call just stopped playback,
                // so the next event compares against this URL.
                ToastUtil.playingPosition = yuanFenVoiceEvent.getParentPosition();
                ToastUtil.currentVoiceView = yuanFenVoiceEvent.getImageView();
                ToastUtil.currentVoiceUrl = yuanFenVoiceEvent.getVoiceUrl();
                
                // The player listener is replaced on each event; on error or completion the
                // position resets to -1 and the recorded view's animation stops.
                ToastUtil.getVoicePlayer().setPlayerListener(new MediaPlayerListener() {

                    @Override
                    public void rebackDefaultStatus() {
                    }
                    
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ToastUtil.playingPosition = -1;
                        ToastUtil.stopVoice(ToastUtil.currentVoiceView, ToastUtil.getVoiceAnimation());
                        return false;
                    }
                    
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ToastUtil.playingPosition = -1;
                        ToastUtil.stopVoice(ToastUtil.currentVoiceView, ToastUtil.getVoiceAnimation());
                        Log.e("TAG", "onCompletion: ");
                    }
                });
            }
            
        }
        
    }
    
}
