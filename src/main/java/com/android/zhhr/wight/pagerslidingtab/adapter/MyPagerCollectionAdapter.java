/*
 * Builds the collection pager with one CollectionFragment per tab, labelled by the tab's name.
 * Each fragment gets the tab id as an int plus the adapter's inType and comicsStr.
 */
package com.android.zhhr.wight.pagerslidingtab.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.zhhr.http.api.CircleTitleApi.CircleTitleBean;
import com.android.zhhr.ui.fragment.bookshelf.CollectionFragment;

import java.util.List;

public class MyPagerCollectionAdapter extends FragmentPagerAdapter {

    private List<CircleTitleBean> titles;
    private int inType;
    /**
     * The same string is passed unchanged to every page's fragment.
     */
    private String comicsStr;

    public MyPagerCollectionAdapter(FragmentManager fm, List<CircleTitleBean> titles, int inType, String comicsStr) {
        super(fm);
        this.titles = titles;
        this.inType = inType;
        this.comicsStr = comicsStr;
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
        // The tab id must be a decimal integer string, so "2" becomes 2; a non-numeric id makes
        // parseInt throw NumberFormatException when the page is first created.
        return new CollectionFragment(Integer.parseInt(titles.get(position).getId()), inType, comicsStr);
    }


}
