/*
 * Feeds a pager with one DownloadingCacheFragment per tab, each labelled by its tab name and built
 * from the tab id converted to an int.
 */
package com.android.zhhr.wight.pagerslidingtab.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.zhhr.http.api.CircleTitleApi.CircleTitleBean;
import com.android.zhhr.ui.fragment.bookshelf.DownloadingCacheFragment;

import java.util.List;

public class MyPagerDownloadingCacheAdapter extends FragmentPagerAdapter {

    /**
     * Pager position i maps to titles.get(i), so getCount and getPageTitle stay consistent only
     * while the list is unchanged.
     */
    private List<CircleTitleBean> titles;

    public MyPagerDownloadingCacheAdapter(FragmentManager fm, List<CircleTitleBean> titles) {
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
        // The tab id must be numeric text, for example "1" becomes 1; otherwise parseInt throws
        // NumberFormatException when the page is first built.
        return new DownloadingCacheFragment(Integer.parseInt(titles.get(position).getId()));
    }


}
