/*
 * Turns a list of tabs into HistoryFragment pages. Each tab's name becomes its label, and its id,
 * parsed to an int, is passed to the fragment with the adapter's shared inType.
 */
package com.android.zhhr.wight.pagerslidingtab.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.zhhr.http.api.CircleTitleApi.CircleTitleBean;
import com.android.zhhr.ui.fragment.bookshelf.HistoryFragment;

import java.util.List;

public class MyPagerHistoryAdapter extends FragmentPagerAdapter {

    private List<CircleTitleBean> titles;
    /**
     * Passed unchanged to every HistoryFragment this adapter creates.
     */
    private int inType;

    public MyPagerHistoryAdapter(FragmentManager fm, List<CircleTitleBean> titles, int inType) {
        super(fm);
        this.titles = titles;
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
        // Only decimal integer ids work here, for example "3" becomes 3; other text makes parseInt
        // throw NumberFormatException when the page is first created.
        return new HistoryFragment(Integer.parseInt(titles.get(position).getId()), inType);
    }


}
