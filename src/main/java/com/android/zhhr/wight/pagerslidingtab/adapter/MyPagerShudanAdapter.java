/*
 * Creates one ShudanFragment per tab and computes, for each, the id to request and a mode from the
 * tab id and the adapter's inType. When inType is 1 or 5, getItem remaps tab ids "3" and "4" to 1
 * and 2. Otherwise it uses the parsed tab id.
 */
package com.android.zhhr.wight.pagerslidingtab.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.zhhr.http.api.CircleTitleApi.CircleTitleBean;
import com.android.zhhr.ui.fragment.bookshelf.ShudanFragment;

import java.util.List;

public class MyPagerShudanAdapter extends FragmentPagerAdapter {

    private List<CircleTitleBean> titles;
    private int inType;

    public MyPagerShudanAdapter(FragmentManager fm, List<CircleTitleBean> titles, int inType) {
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

        int type;
        int n_id;  //请求的id

        // Default mode. It survives only when inType is 0, so every page then gets mode 2 whatever
        // its tab id.
        int mode = 2;
        // for in-types 1 and 5, tab ids "3" and "4" are requested as 1 and 2
        if ((inType == 1 || inType == 5) && (titles.get(position).getId().equals("3") ||
                titles.get(position).getId().equals("4"))) {
            if(titles.get(position).getId().equals("3")) {
                n_id = 1;
                type = 2;
            } else if(titles.get(position).getId().equals("4")) {
                n_id = 2;
                type = 2;
            } else {
                n_id = Integer.parseInt(titles.get(position).getId());
                type = 2;
            }
        } else {
            // Any other combination parses the tab id directly and sets type 1. For example,
            // inType 2 with id "7" gives n_id 7, and because inType is not 0, mode becomes 1.
            n_id = Integer.parseInt(titles.get(position).getId());
            type = 1;
        }

        // Example: inType 1 with id "3" gives n_id 1, type 2 and mode 2, while inType 0 with id
        // "3" gives n_id 3 and type 1 but leaves mode at 2.
        if (inType != 0)
            mode = type;

        return new ShudanFragment(n_id, inType, mode);
    }
}
