/*
 * Shows one page of an expression grid. The page reads a serialized list of Expression items from
 * its arguments, takes its type from the first item, and lays the items out in a RecyclerView grid
 * through ShowSmileyViewPagerAdapter. A tap posts a SelectEmojiEvent through EventBusHelper. On
 * motional pages, a long press opens a reused PopupWindow that plays the item's GIF above the
 * pressed cell, and lifting or cancelling the touch closes it.
 */
package com.app.ui.fragment;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.event.SelectEmojiEvent;
import com.app.model.Expression;
import com.app.ui.adapter.ShowSmileyViewPagerAdapter;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.ui.adapter.viewholder.listener.LongItemListener;
import com.app.ui.adapter.viewholder.listener.TouchListener;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;
import com.app.widget.HotFixRecyclerView;
import com.yy.ui.fragment.MyFragment;
import com.yy.util.text.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * ViewPager页面滑动fragment
 */
public class SmileyViewPagerFragment extends MyFragment {

    private HotFixRecyclerView mRecyclerView;
    private ArrayList<Expression> mData;
    private int mType; //1-普通 2-动态表情
    /**
     * Created on the first long press and reused afterwards, so each showing must detach it from
     * mGifPopupWindowBg before adding it again.
     */
    private GifImageView mGifImageView;
    private RelativeLayout mGifPopupWindowBg;
    private PopupWindow mPopupWindow;

    /**
     * The fragment starts with an empty Bundle, so the caller must put the "data" list into its
     * arguments before the view is created. Otherwise initData leaves mData null.
     */
    public static SmileyViewPagerFragment newInstance() {
        Bundle args = new Bundle();
        SmileyViewPagerFragment smileyPageFragment = new SmileyViewPagerFragment();
        smileyPageFragment.setArguments(args);
        return smileyPageFragment;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.smiley_view_pager_layout, null);
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // A missing key yields null, so the page shows no items and mType stays 0.
        mData = (ArrayList<Expression>) bundle.getSerializable("data");
        if (mData != null && mData.size() > 0) {
            Expression expression = mData.get(0);
            if (expression != null) {
                // The whole page takes the type of its first item, so a list is expected to hold
                // one kind of expression.
                mType = expression.getType();
            }
        }

    }

    private void initView(View view) {
        mRecyclerView = (HotFixRecyclerView) view.findViewById(AppResourceIds.Id.id_smiley_view_pager_expression);
        // Motionless pages use 6 columns. Any other type, including the default 0, uses 4.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(YYApplication.getInstance(), mType == Expression.EXPRESSION_MOTIONLESS_TYPE ? 6 : 4);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ShowSmileyViewPagerAdapter mAdapter = new ShowSmileyViewPagerAdapter();
        mAdapter.setData(mData);
        mRecyclerView.setAdapter(mAdapter);
        // Long-press preview, touch handling and cell spacing are attached only on motional pages.
        // Other pages respond to taps alone.
        if (mType == Expression.EXPRESSION_MOTIONAL_TYPE) {
            mAdapter.setOnLongListener(new LongItemListener() {
                @Override
                public void onItemLongClick(View view, int position) {
                    if (mData != null) {
                        Expression expression = mData.get(position);
                        // Each item's own type is checked again, so only motional entries open a
                        // preview.
                        if (Expression.EXPRESSION_MOTIONAL_TYPE == expression.getType()) {
                            String dynamicUrl = expression.getDynamicUrl();
                            showPopupWindow(dynamicUrl, view);
                        }
                    }
                }
            });
            mAdapter.setTouchListener(new TouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The preview stays up only while the finger is held down, because ACTION_UP
                    // or ACTION_CANCEL closes it.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            dismissPopupWindow();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            dismissPopupWindow();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the adapter's click and
                    // long-click handling still runs.
                    return false;
                }
            });
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = ToastUtil.dpToPx(12.0F);
                    outRect.top = ToastUtil.dpToPx(12.0F);
                }
            });
        }

        mAdapter.setOnItemListener(new ItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mData != null) {
                    int type = mData.get(position).getType();
                    EventBusHelper.getInstance().post(new SelectEmojiEvent(position, type));
                }
            }
        });
    }

    /**
     * Does nothing when the popup was never built or is already hidden.
     */
    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void showPopupWindow(String dynamicUrl, View v) {
        // Nothing is shown for an item without a GIF path or without a pressed view.
        if (StringUtils.isEmpty(dynamicUrl) || v == null) return;
        float minusHeight = v.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // position the popup centered above the pressed item
        int xOffset = (int) (location[0] - (ToastUtil.dpToPx(88.0F) / 2 - minusHeight / 2.0F));
        // Example: with the item's top at 500 px on screen, and dpToPx returning 176 for 88 and 20
        // for 10, yOffset is 500 - (176 + 20) = 304. The popup's bottom edge then sits 20 px above
        // the item.
        int yOffset = location[1] - (ToastUtil.dpToPx(88.0F) + ToastUtil.dpToPx(10.0F));
        if (mGifPopupWindowBg == null) {
            mGifPopupWindowBg = new RelativeLayout(YYApplication.getInstance());
            mGifPopupWindowBg.setPadding(ToastUtil.dpToPx(7.0F), ToastUtil.dpToPx(7.0F), ToastUtil.dpToPx(7.0F), ToastUtil.dpToPx(7.0F));
            mGifPopupWindowBg.setBackgroundResource(AppResourceIds.Drawable2.smiley_popupwindow_bg);
        }
        if (mGifImageView == null) {
            mGifImageView = new GifImageView(YYApplication.getInstance());
        } else {
            // The reused image view still sits in the background layout from the previous showing.
            // Adding a view that already has a parent throws, so it is detached first.
            mGifPopupWindowBg.removeAllViews();
        }
        try {
            // The path is opened from the app's assets. If loading fails, the image view is not
            // added, and the popup still opens with only its background.
            GifDrawable gifDrawable = new GifDrawable(YYApplication.getInstance().getAssets(), dynamicUrl);
            mGifImageView.setImageDrawable(gifDrawable);
            mGifPopupWindowBg.addView(mGifImageView);
        } catch (IOException | LinkageError e) {// 动图的本地库加载不了时不显示动画
            e.printStackTrace();
        }
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mGifPopupWindowBg, ToastUtil.dpToPx(88.0F), ToastUtil.dpToPx(88.0F), true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setAnimationStyle(AppResourceIds.StyleIds.popupAnimationBg);
        }
        mPopupWindow.showAtLocation(v, 0, xOffset, yOffset);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing the popup here keeps an open preview from outliving the view it was anchored to.
        dismissPopupWindow();
    }
}
