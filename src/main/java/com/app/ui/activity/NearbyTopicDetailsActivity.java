package com.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.model.Image;
import com.app.model.LeaveMsg;
import com.app.model.UserBase;
import com.app.model.request.GetLMsgCommentRequest;
import com.app.model.request.PraisesRequest;
import com.app.model.request.ReplyLeaveMsgRequest;
import com.app.model.response.GetLMsgCommentResponse;
import com.app.model.response.PraisesResponse;
import com.app.model.response.ReplyLeaveMsgResponse;
import com.app.net.ApiClient;
import com.app.ui.YYBaseActivity;
import com.app.util.ToastUtil;
import com.app.widget.dialog.BandInputBoxDialog;
import com.yy.ui.fragment.ActionBarFragment;
import com.yy.util.Logger;
import com.yy.util.http.ResponseListener;
import com.yy.util.image.ImageListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近留言详情：留言（作者、内容、时间、赞数和评论数）和它的评论，可以点赞和回复。
 * 从留言墙打开（extra "Lmsg"；点评论数打开时 "from" 为 "nearbyMsgItemComment"，直接弹出回复框）；
 * 在这里点赞成功才返回 RESULT_OK，留言墙据此把这条留言记为已赞。
 */
public class NearbyTopicDetailsActivity extends YYBaseActivity implements
        View.OnClickListener, BandInputBoxDialog.BandInputBoxClickListener,
        ResponseListener {

    private LeaveMsg lMsg;
    private TextView praiseView;
    private TextView commentView;
    private BandInputBoxDialog bandInputBoxDialog;
    /** 评论，最早的在前 */
    private final List<LeaveMsg> comments = new ArrayList<LeaveMsg>();
    private CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearby_topic_details_layout);
        lMsg = (LeaveMsg) getIntent().getSerializableExtra("Lmsg");
        if (lMsg == null) {
            finish();
            return;
        }
        ActionBarFragment actionBarFragment = (ActionBarFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nearby_topic_action_bar);
        actionBarFragment.setTitle(getString(R.string.str_topic_details));
        actionBarFragment.setLeftButton(R.drawable.btn_back_selector,
                new ActionBarFragment.LeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        bandInputBoxDialog = new BandInputBoxDialog(this);
        bandInputBoxDialog.setBandInputBoxClickListener(this);

        // 留言本身，与留言墙的一行相同
        UserBase userBase = lMsg.getUserBase();
        ImageView headView = (ImageView) findViewById(R.id.iv_nearby_msg_item_head);
        showUser(userBase, headView, (TextView) findViewById(R.id.tv_nearby_msg_item_name));
        ((TextView) findViewById(R.id.tv_nearby_msg_item_content)).setText(lMsg.getText());
        ((TextView) findViewById(R.id.tv_nearby_msg_item_time)).setText(lMsg.getTime());
        praiseView = (TextView) findViewById(R.id.tv_nearby_msg_item_praise_count);
        commentView = (TextView) findViewById(R.id.tv_nearby_msg_item_comment_count);
        praiseView.setOnClickListener(this);
        commentView.setOnClickListener(this);
        showPraise();
        commentView.setText(String.valueOf(lMsg.getCommentNum()));

        commentAdapter = new CommentAdapter();
        ((ListView) findViewById(R.id.lv_nearby_topic_comment_list)).setAdapter(commentAdapter);

        if ("nearbyMsgItemComment".equals(getIntent().getStringExtra("from"))) {
            showReplyBox();
        }
        ApiClient.getInstance().getLMsgComment(new GetLMsgCommentRequest(lMsg.getId()),
                GetLMsgCommentResponse.class, this);
    }

    private void showPraise() {
        praiseView.setText(String.valueOf(lMsg.getPraiseNum()));
        praiseView.setSelected(lMsg.getIsPraises() == 1);
    }

    private void showReplyBox() {
        bandInputBoxDialog.show(0, null);
    }

    private void showUser(UserBase userBase, ImageView headView, TextView nameView) {
        headView.setImageResource(R.drawable.user_icon_default);
        if (userBase == null) {
            nameView.setText("");
            return;
        }
        nameView.setText(userBase.getNickName());
        Image image = userBase.getImage();
        if (image != null && !TextUtils.isEmpty(image.getThumbnailUrl())) {
            YYApplication.getInstance().getImageLoader().get(image.getThumbnailUrl(),
                    ImageListeners.createImageListener(headView, null, null), headView.getWidth(), headView.getHeight());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nearby_msg_item_praise_count: // 点赞
                if (lMsg.getIsPraises() == 1) {
                    Logger.i("Test", "已经赞过");
                } else if (lMsg.getUserBase() != null) {
                    ApiClient.getInstance().praises(
                            new PraisesRequest(lMsg.getUserBase().getId(), lMsg.getId()),
                            PraisesResponse.class, this);
                }
                break;
            case R.id.tv_nearby_msg_item_comment_count: // 回复
                showReplyBox();
                break;
        }
    }

    @Override
    public void onBandInputBoxClickListener(int type, String msgContent, String uid, int isTemplate) {
        ApiClient.getInstance().replyLeaveMsg(new ReplyLeaveMsgRequest(lMsg.getId(), msgContent),
                ReplyLeaveMsgResponse.class, this);
    }

    @Override
    public void onResponeStart(String apiName) {
        if ("/nearby/replyLeaveMsg".equals(apiName)) {
            showLoadingDialog("发表回复...");
        }
    }

    @Override
    public void onLoading(String apiName, long count, long current) {
    }

    @Override
    public void onSuccess(String apiName, Object object) {
        dismissLoadingDialog();
        if ("/nearby/getLMsgComment".equals(apiName)) {
            if (object instanceof GetLMsgCommentResponse) {
                ArrayList<LeaveMsg> list = ((GetLMsgCommentResponse) object).getListComment();
                comments.clear();
                if (list != null) {
                    comments.addAll(list);
                }
                commentAdapter.notifyDataSetChanged();
                commentView.setText(String.valueOf(comments.size()));
            }
        } else if ("/nearby/praises".equals(apiName)) {
            if (object instanceof PraisesResponse) {
                PraisesResponse response = (PraisesResponse) object;
                if (response.getIsSucceed() == 0) {
                    ToastUtil.showToast(response.getMsg());
                } else {
                    lMsg.setPraiseNum(lMsg.getPraiseNum() + 1);
                    lMsg.setIsPraises(1);
                    showPraise();
                    setResult(RESULT_OK);
                }
            }
        } else if ("/nearby/replyLeaveMsg".equals(apiName)) {
            if (object instanceof ReplyLeaveMsgResponse) {
                ReplyLeaveMsgResponse response = (ReplyLeaveMsgResponse) object;
                if (response.getIsSucceed() == 0) {
                    ToastUtil.showToast(TextUtils.isEmpty(response.getMsg())
                            ? getString(R.string.send_error) : response.getMsg());
                } else {
                    ApiClient.getInstance().getLMsgComment(new GetLMsgCommentRequest(lMsg.getId()),
                            GetLMsgCommentResponse.class, this);
                }
            }
        }
    }

    @Override
    public void onFailure(String apiName, Throwable t, int errorNo, String strMsg) {
        dismissLoadingDialog();
        if ("/nearby/praises".equals(apiName)) {
            ToastUtil.showToast(getString(R.string.str_praise_error));
        } else if (!"/nearby/getLMsgComment".equals(apiName)) {
            ToastUtil.showToast(strMsg);
        }
    }

    /** 评论列表：评论人、内容、时间 */
    private class CommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public LeaveMsg getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(NearbyTopicDetailsActivity.this)
                        .inflate(R.layout.nearby_new_comment_list_item_layout, parent, false);
                convertView.findViewById(R.id.tv_new_reply_item_main_content).setVisibility(View.GONE);
            }
            LeaveMsg comment = getItem(position);
            showUser(comment.getUserBase(), (ImageView) convertView.findViewById(R.id.comment_item_head),
                    (TextView) convertView.findViewById(R.id.tv_new_reply_item_name));
            ((TextView) convertView.findViewById(R.id.tv_new_reply_item_des)).setText(comment.getText());
            ((TextView) convertView.findViewById(R.id.tv_new_reply_item_time)).setText(comment.getTime());
            return convertView;
        }
    }
}
