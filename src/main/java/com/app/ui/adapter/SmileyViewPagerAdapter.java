/*
 * Supplies one fragment per smiley group to a ViewPager, plus one indicator icon per page. getItem
 * hands each page's expression list to that group's prepared fragment through its arguments.
 * getIconResId gives the indicator the page's drawable id.
 */
package com.app.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.model.Expression;
import com.app.model.SmileyViewPagerData;
import com.app.widget.indicator.IconPagerAdapter;

import java.util.ArrayList;

public class SmileyViewPagerAdapter extends FragmentPagerAdapter implements
        IconPagerAdapter {
    private ArrayList<SmileyViewPagerData> mData;

    public SmileyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (mData != null && mData.size() > 0) {
            SmileyViewPagerData data = mData.get(position);
            if (data != null) {
                ArrayList<Expression> datas = data.getExpressions();
                Fragment fragment = data.getFragment();
                // The list is added only to an existing argument bundle. A fragment created
                // without arguments receives no list.
                Bundle bundle = fragment.getArguments();
                if (bundle != null) {
                    bundle.putSerializable("data", datas);
                    fragment.setArguments(bundle);
                }
                return fragment;
            }
        }
        return null;
    }

    @Override
    public int getIconResId(int index) {
        // Returns 0, meaning no icon, when the data or the entry at this index is missing.
        if (mData == null || mData.get(index) == null) {
            return 0;
        } else {
            return mData.get(index).getIndicatorIconResId();
        }
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setData(ArrayList<SmileyViewPagerData> data) {
        // Replaces the list reference only. FragmentPagerAdapter reuses the fragments it has
        // already created for earlier positions.
        mData = data;
    }

}
