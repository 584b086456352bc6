package com.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.AppResourceIds;
import com.app.event.ChangePersanolLetterTabEvent;
import com.app.ui.adapter.PersonalLetterTabFragmentAdapter;
import com.app.util.EventBusHelper;
import com.app.widget.indicator.TabPageIndicator;
import com.yy.ui.fragment.MyFragment;

import java.util.ArrayList;

/**
 * The inbox tab of the home screen: letters (the mailbox list), recent contacts and notices, one
 * page each under a tab row. ChangePersanolLetterTabEvent turns to a page; its tab numbers start
 * at 1 (1 = letters).
 */
public class PersonalLetterV2TabFragment extends MyFragment {

    private static final String[] TABS = {"信件", "最近联系", "通知"};

    private ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.Layout.personal_letter_v2_tab_layout, container, false);
        pager = (ViewPager) view.findViewById(AppResourceIds.Id.pager);
        TabPageIndicator indicator = (TabPageIndicator) view.findViewById(AppResourceIds.Id.indicator);
        ArrayList<MyFragment> fragments = new ArrayList<MyFragment>();
        fragments.add(new PersonalLetterV2ListFragment());
        fragments.add(new RecentlyContactFragment());
        fragments.add(new NotificationFragment());
        PersonalLetterTabFragmentAdapter adapter = new PersonalLetterTabFragmentAdapter(getChildFragmentManager());
        adapter.setData(TABS, fragments);
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    public void onEventMainThread(ChangePersanolLetterTabEvent event) {
        if (event != null && event.isChange() && pager != null) {
            int page = event.getTab() - 1;
            if (page >= 0 && page < TABS.length) {
                pager.setCurrentItem(page);
            }
        }
    }
}
