/*
 * Supplies a ViewPager with one FragmentContent page per CircleTitleBean and labels each tab with
 * the bean's name. Every page gets its bean's name, id and sort, along with the adapter-wide
 * isMainActivity flag and inType, through the fragment's constructor.
 */
package com.android.zhhr.wight.pagerslidingtab.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.zhhr.http.api.CircleTitleApi.CircleTitleBean;
import com.android.zhhr.wight.pagerslidingtab.FragmentContent;

import java.util.List;

public class MyPagerCircleAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference rather than copied; getCount and getPageTitle read it on every call, so
     * its contents decide which pages exist.
     */
    private List<CircleTitleBean> titles;
    private boolean isMainActivity;
    private int inType;

    public MyPagerCircleAdapter(FragmentManager fm, List<CircleTitleBean> titles, boolean isMainActivity, int inType) {
        super(fm);
        this.titles = titles;
        this.isMainActivity = isMainActivity;
        this.inType = inType;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", titles.get(position).getName());
        bundle.putString("id", titles.get(position).getId());
        bundle.putInt("sort", titles.get(position).getSort());
        bundle.putBoolean("isMainActivity", isMainActivity);

        // FragmentPagerAdapter calls getItem only when no fragment exists yet for this position,
        // so these values are fixed when each page is first created.
        return new FragmentContent(titles.get(position).getName(), titles.get(position).getId(),
                titles.get(position).getSort(), isMainActivity, inType);
    }


}
