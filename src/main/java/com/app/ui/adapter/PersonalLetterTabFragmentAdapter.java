package com.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.ui.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab screen: one fragment per tab, titled with the tab labels.
 */
public class PersonalLetterTabFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<? extends Fragment> fragments = new ArrayList<MyFragment>();

    public PersonalLetterTabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(String[] titles, List<? extends Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments != null ? fragments : new ArrayList<MyFragment>();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
