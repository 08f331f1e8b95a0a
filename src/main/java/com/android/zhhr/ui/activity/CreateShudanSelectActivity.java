package com.android.zhhr.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.bookshelf.CollectionMainFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Picks comics of the reader's collection for a book list. The picker fragment answers the caller
 * with result code 1 and the picked comics under "comic". Extras: bookType (1 comic, 2 radio),
 * type (0 a new list, 4 adding to a list that holds the comics passed under "comic").
 */
public class CreateShudanSelectActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_shudan_select;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        int bookType = getIntent().getIntExtra("bookType", 1);
        int type = getIntent().getIntExtra("type", 0);
        List<ComicBean> comics = (List<ComicBean>) getIntent().getSerializableExtra("comic");
        // The picker reads the comics already in the list as a JSON list (inType 4 only).
        String comicsStr = comics == null ? null : new Gson().toJson(comics);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectionMainFragment(type == 4 ? 4 : 3, bookType, comicsStr));
        mViewpager.setAdapter(new NewHomeFragmentAdapter(getSupportFragmentManager(), fragments));
    }
}
