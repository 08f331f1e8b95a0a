/*
 * Shows a pager of list pages whose tab set, tab strip and edit button depend on an integer mode
 * given at construction. onCreate restores the mode from the arguments bundle. initView builds a
 * fixed list of tab titles, two of them or four in modes 1 and 5, and passes it to
 * fillCircleTypeTitle. That method installs a MyPagerShudanAdapter and attaches one of two tab
 * strips: the user-info strip in mode 0 and the plain strip otherwise. The edit button posts an
 * EditShudanMsg carrying the current page index on the default EventBus, and a page listener shows
 * or hides the button as the user changes pages.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.EditShudanMsg;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;
import com.android.zhhr.wight.pagerslidingtab.adapter.MyPagerShudanAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShudanMainFragment extends BaseNoAtyFragment<MainPresenter> {
  @BindView(R.id.pager2)
  ViewPager pager;
  @BindView(R.id.cons_tabs)
  ConstraintLayout consTabs;
  @BindView(R.id.tabs)
  PagerSlidingTabStrip tabs;
  @BindView(R.id.tabs_user_info)
  PagerSlidingTabStrip tabsUserInfo;
  @BindView(R.id.cons_tabs_user_info)
  ConstraintLayout consTabsUserInfo;
  @BindView(R.id.rl_empty_view)
  RelativeLayout rlEmptyView;
  @BindView(R.id.tv_edit)
  TextView mtvEdit;

  /**
   * The mode: 0 selects the user-info strip, 0 and 2 hide the edit button, and 1 and 5 add two
   * collection tabs. It is also passed on to the pager adapter.
   */
  private int inType = 0;

  public ShudanMainFragment() {
  }

  /**
   * The mode is also written to the arguments, so a fragment rebuilt through the no-argument
   * constructor gets it back in onCreate.
   */
  public ShudanMainFragment(int inType) {
    this.inType = inType;
    Bundle args = new Bundle();
    args.putInt("inType", inType);
    setArguments(args);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // The current field value is the default, so a bundle without the key leaves the mode at 0.
      inType = getArguments().getInt("inType", inType);
    }
  }

  @Override
  protected void initPresenter() {
    mPresenter = new MainPresenter(getActivity());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_shudan_main;
  }

  @Override
  protected void initView(View root, Bundle savedInstanceState) {
    initPageView();
    // This sets only the starting visibility; after that, onPageSelected changes it on each page
    // switch.
    if(inType==0 || inType == 2){
      mtvEdit.setVisibility(View.GONE);
    }
  }

  private void initPageView() {
    loadCircleFriendType();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @OnClick({R.id.tv_edit})
  public void onEditClick() {
    // The message carries the zero-based page index, for example 1 while the second tab is
    // showing, so subscribers can tell which list to edit.
    EventBus.getDefault().post(new EditShudanMsg(pager.getCurrentItem()));
  }

  private void loadCircleFriendType() {
    // List order sets page order: pages 0 and 1 always exist, and pages 2 and 3 exist only in
    // modes 1 and 5.
    List<CircleTitleApi.CircleTitleBean> tempData = new ArrayList<>();
    CircleTitleApi.CircleTitleBean music = new CircleTitleApi.CircleTitleBean();
    music.setId("1");
    music.setName("漫画");
    tempData.add(music);
    CircleTitleApi.CircleTitleBean dancing = new CircleTitleApi.CircleTitleBean();
    dancing.setId("2");
    dancing.setName("广播剧");
    tempData.add(dancing);
    // For example, inType 5 gives four tabs and inType 2 gives two.
    if (inType == 1 || inType == 5) {
      CircleTitleApi.CircleTitleBean comic = new CircleTitleApi.CircleTitleBean();
      comic.setId("3");
      comic.setName("漫画收藏");
      tempData.add(comic);
      CircleTitleApi.CircleTitleBean broadcast = new CircleTitleApi.CircleTitleBean();
      broadcast.setId("4");
      broadcast.setName("广播收藏");
      tempData.add(broadcast);
    }
    // The list here always has at least two items, so this call never takes the empty-view branch.
    fillCircleTypeTitle(tempData);
  }

  private void setTabsValue() {
    tabs.setShouldExpand(false);
    tabs.setDividerColor(getResources().getColor(R.color.white));
    tabs.setDividerPaddingTopBottom(12);
    tabs.setUnderlineHeight(1);
    tabs.setUnderlineColor(getResources().getColor(R.color.white));
    tabs.setIndicatorHeight(4);
    tabs.setIndicatorColor(getResources().getColor(R.color.white));
    tabs.setTextSize(14);
    tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary2));
    tabs.setTextColor(getResources().getColor(R.color.base_text_middle_color));
    tabs.setFadeEnabled(true);
    tabs.setZoomMax(0);
    tabs.setTabPaddingLeftRight(10);

  }

  /**
   * Styles the user-info strip with a transparent divider, underline and indicator, and draws each
   * tab on a rounded drawable instead.
   */
  private void setTabsValueUserInfo() {
    tabsUserInfo.setShouldExpand(false);
    tabsUserInfo.setDividerColor(getResources().getColor(R.color.transparent));
    tabsUserInfo.setDividerPaddingTopBottom(12);
    tabsUserInfo.setUnderlineHeight(1);
    tabsUserInfo.setUnderlineColor(getResources().getColor(R.color.transparent));
    tabsUserInfo.setIndicatorHeight(4);
    tabsUserInfo.setIndicatorColor(getResources().getColor(R.color.transparent));
    tabsUserInfo.setTextSize(14);
    tabsUserInfo.setSelectedTextColor(getResources().getColor(R.color.colorBg));
    tabsUserInfo.setTextColor(getResources().getColor(R.color.base_text_middle_color));
    tabsUserInfo.setTabBackground(R.drawable.shape_primary2_rad_20dp);
    tabsUserInfo.setFadeEnabled(true);
    tabsUserInfo.setZoomMax(0);
    tabsUserInfo.setTabPaddingLeftRight(15);

  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * resultItems must be non-null because isEmpty is called on it. An empty list shows the empty
   * view and leaves the pager without an adapter.
   */
  public void fillCircleTypeTitle(List<CircleTitleApi.CircleTitleBean> resultItems) {
    if (!resultItems.isEmpty()) {
      rlEmptyView.setVisibility(View.GONE);
      pager.setAdapter(new MyPagerShudanAdapter(getChildFragmentManager(), resultItems, inType));
      // Only the visible strip is attached to the pager. The other strip is hidden and left
      // unbound.
      if(inType == 0){
        consTabsUserInfo.setVisibility(View.VISIBLE);
        consTabs.setVisibility(View.GONE);
        tabsUserInfo.setViewPager(pager);
        setTabsValueUserInfo();
      }else {
        consTabsUserInfo.setVisibility(View.GONE);
        consTabs.setVisibility(View.VISIBLE);
        tabs.setViewPager(pager);
        setTabsValue();
      }

      pager.setCurrentItem(0);
      // setOnPageChangeListener replaces any listener set before, so calling this method again
      // still leaves one listener.
      pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
          // Pages 2 and 3 always hide the button. Pages 0 and 1 show it unless the mode is 0 or 2.
          // For example, with inType 1, moving from page 3 back to page 1 shows the button again.
          if(i==2 || i==3) {
            mtvEdit.setVisibility(View.GONE);
          }else if(i==0 || i==1){
            if(inType==0 || inType == 2){
              mtvEdit.setVisibility(View.GONE);
            }else{
              mtvEdit.setVisibility(View.VISIBLE);
            }
          }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
      });
    } else {
      rlEmptyView.setVisibility(View.VISIBLE);
    }
  }
}
