/*
 * Feeds a pager with one DownloadCacheFragment per tab, labelled by the tab name and built from
 * the tab id parsed as an int.
 */
package com.android.zhhr.wight.pagerslidingtab.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.zhhr.http.api.CircleTitleApi.CircleTitleBean;
import com.android.zhhr.ui.fragment.bookshelf.DownloadCacheFragment;

import java.util.List;

public class MyPagerDownloadCacheAdapter extends FragmentPagerAdapter {

    /**
     * Pager position i maps to titles.get(i), so an empty list yields a pager with no pages.
     */
    private List<CircleTitleBean> titles;

    public MyPagerDownloadCacheAdapter(FragmentManager fm, List<CircleTitleBean> titles) {
        super(fm);
        this.titles = titles;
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
        // This runs when the FragmentManager has no page for the position yet; the id string must
        // parse as an int or NumberFormatException is thrown.
        return new DownloadCacheFragment(Integer.parseInt(titles.get(position).getId()));
    }


}
