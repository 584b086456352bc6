/*
 * Supplies a ViewPager with fragments and tab titles from PagerInfo entries added through
 * addPager, in insertion order.
 */
package com.app.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfosFragmentAdapter extends FragmentPagerAdapter {
    private List<PagerInfo> infos = new ArrayList<>();

    /**
     * One page: its title, its fragment instance and optional arguments.
     */
    public static class PagerInfo{
        private String title;
        private Fragment fragment;
        private Bundle bundle;

        public PagerInfo(String title, Fragment fragment, Bundle bundle){
            this.title = title;
            this.fragment = fragment;
            this.bundle = bundle;
        }
    }

    public PersonalInfosFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addPager(PagerInfo pagerInfo){
        infos.add(pagerInfo);
    }


    @Override
    public Fragment getItem(int position) {
        PagerInfo pagerInfo =  infos.get(position);
        Fragment fragment = pagerInfo.fragment;
        // A null or empty bundle leaves the fragment's arguments unchanged; otherwise they are set
        // just before the fragment goes to the pager.
        if(null!=pagerInfo.bundle && !pagerInfo.bundle.isEmpty()){
            fragment.setArguments(pagerInfo.bundle);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return infos.get(position).title;
    }

    @Override
    public int getCount() {
        return infos.size();
    }
}
