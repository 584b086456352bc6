/*
 * Hidden overlay that offers a "publish message" prompt with a guide text from a string array.
 * show and close animate the layout and flip its visibility, and each show advances to the next
 * guide text. Pressing publish logs a click through UmsAgent, posts EventShowLeaveMsgDlg carrying
 * the displayed text on the event bus, and closes the overlay.
 */
package com.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.YYApplication;
import com.app.event.EventShowLeaveMsgDlg;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.wbtech.ums.UmsAgent;

import java.util.Arrays;
import java.util.List;

/**
 * <br>类描述: 发布留言弹出来框
 */
public class PopupLeaveMsg extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private View view;
    private TextView tv1, tv2, tv3;
    private List<String> guideTexts;
    /**
     * Position of the guide text last shown; setGuideText increments it before use.
     */
    private int index = 0;

    public PopupLeaveMsg(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public PopupLeaveMsg(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public PopupLeaveMsg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    /**
     * 加载控件
     */
    private void initView() {

        String[] guideTextsStr = getResources().getStringArray(R.array.leave_message_guide);
        // The texts are used in the order ToastUtil.getRandom returns, taking all of them.
        guideTexts = ToastUtil.getRandom(Arrays.asList(guideTextsStr), guideTextsStr.length);
        // Starting as GONE lets the first show() pass its visibility check and run the animation.
        setVisibility(GONE);
        view = View.inflate(mContext, R.layout.up_load_woman_voice_layout, null);
        addView(view);
        tv1 = (TextView) view.findViewById(R.id.woman_dialog_content);
        tv2 = (TextView) view.findViewById(R.id.cancel_txt_view);
        tv3 = (TextView) view.findViewById(R.id.at_once_txt_view);
        tv3.setText("发布留言");
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);

        setGuideText();
    }

    /**
     * 设置广播出来随机文字
     */
    private void setGuideText() {
        // The index is advanced before reading and wraps to 0, e.g. with three texts the calls
        // show items 1, 2, 0, 1 and so on.
        index++;
        if (index >= guideTexts.size() || index < 0)
            index = 0;

        tv1.setText(guideTexts.get(index));
    }

    @Override
    public void onClick(View v) {
        if (R.id.cancel_txt_view == v.getId()) {//放弃
            close();
        } else if (R.id.at_once_txt_view == v.getId()) {//立即发布
            UmsAgent.onCBtn(YYApplication.getInstance(), "onClickRecord");
            // The event carries whatever text tv1 displays at the moment of the click.
            EventBusHelper.getInstance().post(new EventShowLeaveMsgDlg(tv1.getText().toString()));
            close();
        }
    }

    /**
     * 关闭本控件
     */
    public void close() {
        if (this.getVisibility() != View.GONE) {
            // Visibility is set to GONE right after the exit animation starts, without waiting for
            // the animation to end.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.out_from_up);
            this.startAnimation(animation);
            PopupLeaveMsg.this.setVisibility(GONE);
        }
    }

    /**
     * 显示本控件
     */
    public void show() {
        if (this.getVisibility() != View.VISIBLE) {
            UmsAgent.onCBtn(YYApplication.getInstance(), "showRecordVoiceDialgo");
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.in_from_up);
            this.startAnimation(animation);
            // The text is changed before the view becomes visible, so each showing can present a
            // different guide line.
            setGuideText();
            PopupLeaveMsg.this.setVisibility(VISIBLE);
        }
    }

    /**
     * 返回本控件是否显示
     */
    public boolean isShow() {
        // Checks this layout's own visibility rather than the inflated child view.
        return this.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置margin
     */
    public void setMarginBottom(int bottomPix) {
        // The cast requires this view to carry RelativeLayout.LayoutParams, i.e. it must already
        // sit in a RelativeLayout parent.
        android.widget.RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // The given pixel value is added to ToastUtil.dp2px(10.0F) and replaces any earlier bottom
        // margin rather than adding to it.
        params.bottomMargin = ToastUtil.dp2px(10.0F) + bottomPix;
        this.setLayoutParams(params);
    }
}
