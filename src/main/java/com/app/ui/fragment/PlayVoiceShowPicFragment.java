package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.R;
import com.app.model.VoiceUser;
import com.app.model.response.VoiceUsersResponse;
import com.app.ui.activity.PlayVoiceActivity;
import com.app.util.ToastUtil;
import com.app.widget.coverflow.CustomViewGroupShowPic;
import com.app.widget.coverflow.FancyCoverFlow;
import com.app.widget.coverflow.FancyCoverFlowAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayVoiceShowPicFragment extends Fragment {

    private int mItemWidth = 0;
    private int mItemHeight = 0;
    private int currentIndex = 0;

    private PlayVoiceActivity mActivity;
    private ArrayList<VoiceUser> arrayListVoice;
    private ArrayList<VoiceUser> currentVoiceUser;
    private ViewGroupAdapter mViewGroupAdapter;
    private FancyCoverFlow fancyCoverFlow;
    private TextView sure;

    public static PlayVoiceShowPicFragment getInsFragment(VoiceUsersResponse mVoiceUsersResponse) {
        PlayVoiceShowPicFragment mPlayVoiceFragment = new PlayVoiceShowPicFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("voiceUserRes", mVoiceUsersResponse);
        mPlayVoiceFragment.setArguments(mBundle);
        return mPlayVoiceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = (PlayVoiceActivity) getActivity();
        VoiceUsersResponse mVoiceUsersResponse = (VoiceUsersResponse) getArguments().getSerializable("voiceUserRes");
        if (mVoiceUsersResponse != null) {
            arrayListVoice = mVoiceUsersResponse.getListUser();
            // Orders users by getIndex so the carousel and the top view show them in ascending
            // number order.
            Collections.sort(arrayListVoice, new SortComparator());
            // Clears any selection state carried inside the serialized response, so the picker
            // always starts with nobody chosen.
            for (int i = 0; i < arrayListVoice.size(); i++) {
                arrayListVoice.get(i).setSelect(false);
            }
        }

        currentVoiceUser = new ArrayList<VoiceUser>();
        mItemWidth = ToastUtil.dp2px(220);
        mItemHeight = ToastUtil.dp2px(290);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_play_voice, container, false);
        init(rootView);
        return rootView;

    }

    private void init(View rootView) {
        fancyCoverFlow = (FancyCoverFlow) rootView.findViewById(R.id.fancyCoverFlow);

        sure = (TextView) rootView.findViewById(R.id.sure);
        sure.setText("已选择0/1");

        // Passes the same list instance the adapter reads from, so select flags set later show up
        // in both places.
        if (mActivity != null)
            mActivity.setDynamicTopView(arrayListVoice);

        mViewGroupAdapter = new ViewGroupAdapter();
        fancyCoverFlow.setAdapter(mViewGroupAdapter);
        // start near the middle of the endless list so it can scroll both ways
        int startPosition = 1073741820;
        fancyCoverFlow.setSelection(startPosition);

        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one pick opens the dialog; more than one shows a warning, and none does
                // nothing.
                if (currentVoiceUser.size() == 1) {
                    showDialog();
                } else if (currentVoiceUser.size() > 1) {
                    ToastUtil.showToast("用情要专一，只能选择1位心仪女生哦，再仔细想想吧！");
                }
            }
        });
    }

    private void showDialog() {
        PlayVoiceDialog dialog = PlayVoiceDialog.newInstance(currentVoiceUser.get(0));
        dialog.show(getChildFragmentManager(), "dialog");
    }

    private class ViewGroupAdapter extends FancyCoverFlowAdapter {

        @Override
        public int getCount() {
            // Reports an effectively endless list; every position is folded back onto
            // arrayListVoice with i % size. An empty or missing list reports no items.
            return (arrayListVoice == null || arrayListVoice.isEmpty()) ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public VoiceUser getItem(int i) {
            // Expects an index already reduced modulo the list size; a raw adapter position would
            // run past the end.
            return arrayListVoice.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
            CustomViewGroupShowPic customViewGroup = null;

            if (reuseableView != null) {
                customViewGroup = (CustomViewGroupShowPic) reuseableView;
            } else {
                customViewGroup = new CustomViewGroupShowPic(viewGroup.getContext());
                customViewGroup.setLayoutParams(new FancyCoverFlow.LayoutParams(mItemWidth, mItemHeight));
            }

            // Maps the adapter position onto the data list. With 5 users, position 1073741820
            // gives index 0 and 1073741823 gives index 3.
            int index = i % arrayListVoice.size();
            if (arrayListVoice.size() > index) {
                customViewGroup.setData(arrayListVoice.get(index));
                customViewGroup.getTextView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recomputed on click because the view may be reused; only the page that
                        // is currently centred (currentIndex == i) reacts.
                        int index = i % arrayListVoice.size();
                        if (mViewGroupAdapter != null && (mViewGroupAdapter.getItem(index) instanceof VoiceUser) && currentIndex == i && arrayListVoice.size() > index) {
                            VoiceUser mVoiceUser = arrayListVoice.get(index);

                            // Flips the user's membership in the selection list; the select flag
                            // is flipped only afterwards, so it still holds the old state here.
                            if (mVoiceUser.isSelect()) {
                                currentVoiceUser.remove(mVoiceUser);
                            } else {
                                currentVoiceUser.add(arrayListVoice.get(index));
                            }

                            // The label switches as soon as one user is chosen, but the sure
                            // button only opens the dialog when exactly one is chosen.
                            if (currentVoiceUser.size() >= 1) {
                                sure.setText("马上联系她");
                                sure.setTextColor(getResources().getColor(R.color.color_ea3795));
                                sure.setBackgroundResource(R.drawable.voice_play_bottom_bg);
                            } else {
                                String s = getString(R.string.str_sure_selece_pic);
                                sure.setText(String.format(s, currentVoiceUser.size()));
                                sure.setTextColor(getResources().getColor(R.color.color_cccccc));
                                sure.setBackgroundResource(R.drawable.voice_play_bottom_bg_nor);
                            }

                            // Must run after the list update above, since that update reads the
                            // old flag to decide between add and remove.
                            arrayListVoice.get(index).setSelect(!mVoiceUser.isSelect());
                            if (mActivity != null)
                                mActivity.setDynamicTopView(arrayListVoice);

                            // Redraws only the tapped child in place instead of rebinding the
                            // whole endless adapter.
                            mViewGroupAdapter.updateItem(index, i);
                        }
                    }
                });
            }

            return customViewGroup;
        }

        /**
         * Position must be on screen: getChildAt returns null for off-screen positions, and the
         * findViewById call below then fails.
         */
        public void updateItem(int index, int position) { //index is the data index in arrayListVoice, position the adapter position

            int visiblePosition = fancyCoverFlow.getFirstVisiblePosition(); //adapter position of the first visible child

            //the child view currently showing the given adapter position
            View view = fancyCoverFlow.getChildAt(position - visiblePosition);
            TextView selectBtn = (TextView) view.findViewById(R.id.select_btn);
            VoiceUser mVoiceUser = arrayListVoice.get(index);

            if (mVoiceUser.isSelect()) {
                selectBtn.setText("不喜欢" + mVoiceUser.getIndex() + "号");
            } else {
                selectBtn.setText("喜欢" + mVoiceUser.getIndex() + "号");
            }
        }
    }

    /**
     * Raw Comparator: a list holding anything but VoiceUser fails with ClassCastException.
     */
    class SortComparator implements Comparator {

        @Override
        public int compare(Object object1, Object object2) {
            VoiceUser p1 = (VoiceUser) object1;
            VoiceUser p2 = (VoiceUser) object2;
            return new Integer(p1.getIndex()).compareTo(new Integer(p2.getIndex()));
        }
    }
}
