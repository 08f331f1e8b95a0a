/*
 * Shows a bookshelf screen with three swipeable pages, the collection, Shudan and history
 * fragments, under a tab header whose indicator views and label colours follow the selected page.
 * Tab clicks and page swipes both go through tvHudong, tvMsg and tvHistory. Each of these records
 * the page index in mType, tells that page's fragment it is visible, restyles the header and moves
 * the pager. The starting page comes from the "type" intent extra and is applied half a second
 * after setup. BookShelfActivity_ViewBinding fills the annotated view fields and routes header
 * clicks here.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.android.zhhr.ui.fragment.bookshelf.CollectionMainFragment;
import com.android.zhhr.ui.fragment.bookshelf.HistoryMainFragment;
import com.android.zhhr.ui.fragment.bookshelf.ShudanMainFragment;

import java.util.ArrayList;
import java.util.List;

public class BookShelfActivity extends BaseActivity<MainPresenter> {
    /**
     * Each tab has a label, a count label and an indicator view; the tab methods restyle only the
     * label and indicator, and the *_num labels are not updated in this class.
     */
    @BindView(R.id.tv_hudong)
    TextView tv_hudong;

    @BindView(R.id.tv_hudong_num)
    TextView tv_hudong_num;

    @BindView(R.id.view_hudong)
    View view_hudong;

    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;

    @BindView(R.id.view_msg)
    View view_msg;

    @BindView(R.id.tv_history)
    TextView tv_history;

    @BindView(R.id.tv_history_num)
    TextView tv_history_num;

    @BindView(R.id.view_history)
    View view_history;

    @BindView(R.id.vp_bookshelf)
    ViewPager mViewpager;

    /**
     * Index of the selected page: 0 is collection, 1 is Shudan, 2 is history. It is seeded from
     * the "type" extra and overwritten by every tab method.
     */
    private int mType = 0;

    /**
     * List order is page order, and the switch statements below depend on it: index 0 must stay
     * the collection fragment, 1 Shudan, 2 history.
     */
    protected List<Fragment> fragments;

    protected FragmentManager fragmentManager;

    private NewHomeFragmentAdapter mAdapter;

    private CollectionMainFragment mCollectionFragment;

    private ShudanMainFragment mShudanFragment;

    private HistoryMainFragment mHistoryFragment;
    private int comicOrRadio = 0;
    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_book_shelf;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // A missing extra yields 0, so the collection page is the default; a value outside 0 to 2
        // matches no case in the delayed switch, so no tab method runs at start.
        mType = getIntent().getIntExtra("type",0);
        comicOrRadio = getIntent().getIntExtra("comicOrRadio",0);
        fragments = new ArrayList<>();
        // Each fragment is built with argument 1; the tab methods keep these references to notify
        // them directly, so they must be the same instances the adapter shows.
        mCollectionFragment = new CollectionMainFragment(1);
        mShudanFragment = new ShudanMainFragment(1);
        mHistoryFragment = new HistoryMainFragment(1);
        fragments.add(mCollectionFragment);
        fragments.add(mShudanFragment);
        fragments.add(mHistoryFragment);
        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager,fragments);
        mViewpager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step with swipes; the tab method then calls setCurrentItem
                // for the page that is already showing.
                switch (position){
                    case 0:
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                    case 2:
                        tvHistory(null);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Select the initial tab once the pager is laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: type=2 runs tvHistory, which sets mType to 2, notifies the history
                // fragment, shows its indicator and moves the pager to page 2.
                switch (mType){
                    case 0:
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                    case 2:
                        tvHistory(null);
                        break;
                }
            }
        },500);
    }

    /**
     * Clears the edit flag only; no fragment is told to leave edit mode here.
     */
    public void quitEdit(){
        isEditing = false;
    }
    private boolean isEditing;
    /**
     * Forwards the edit state to the given fragment's OnEditList.
     */
    private void showEditModel(BaseBookShelfFragment fragment,boolean isEdit){

        fragment.OnEditList(isEdit);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }
    /**
     * The view argument is ignored, so code can pass null, as the page listener and delayed start
     * do.
     */
    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        mType = 0;
        // The fragment is notified before the header and pager change, so it learns it is visible
        // even when the page does not move.
        mCollectionFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);
        view_hudong.setVisibility(View.VISIBLE);

        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(0);
    }
    /**
     * Same steps as tvHudong, for index 1 and the Shudan fragment.
     */
    @OnClick(R.id.tv_msg)
    public void tvMsg(View view) {
        mType = 1;
        mShudanFragment.onHiddenChanged(false);

        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        view_history.setVisibility(View.GONE);

        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_history.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        mViewpager.setCurrentItem(1);
    }
    /**
     * Same steps as tvHudong, for index 2 and the history fragment.
     */
    @OnClick(R.id.tv_history)
    public void tvHistory(View view) {
        mType = 2;
        mHistoryFragment.onHiddenChanged(false);

        view_msg.setVisibility(View.GONE);
        view_hudong.setVisibility(View.GONE);
        view_history.setVisibility(View.VISIBLE);

        tv_hudong.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_msg.setTextColor(getResources().getColor(R.color.base_text_deep_color));
        tv_history.setTextColor(getResources().getColor(R.color.colorPrimary));
        mViewpager.setCurrentItem(2);
    }
    public void OnClickSelect(){

    }
    public void OnClickDelete(){

    }

}
