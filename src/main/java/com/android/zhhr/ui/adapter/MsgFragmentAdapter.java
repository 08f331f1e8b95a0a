package com.android.zhhr.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of the circle tab (square, following): the same fixed fragment list as the home pager.
 */
public class MsgFragmentAdapter extends NewHomeFragmentAdapter {

    public MsgFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
