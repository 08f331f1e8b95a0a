/*
 * Hosts the collection pages in a ViewPager under a tab strip, with an edit button and a sort
 * label above them. Page titles are built from inType and comicOrRadio. fillCircleTypeTitle then
 * attaches the pager adapter and picks which strip to show and which header buttons to hide. The
 * fragment talks to its pages only through EventBus: it posts EditCollectionMsg on edit,
 * SortCollectionMsg after a sort choice is saved in SpUtils, and EditCollectionClearStatusMsg on
 * page change. It also listens for EditCollectionTextMsg to relabel the edit button, registering
 * in initView and unregistering in onDestroy.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.EditCollectionClearStatusMsg;
import com.android.zhhr.eventbus.EditCollectionMsg;
import com.android.zhhr.eventbus.EditCollectionTextMsg;
import com.android.zhhr.eventbus.SortCollectionMsg;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;
import com.android.zhhr.wight.pagerslidingtab.adapter.MyPagerCollectionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionMainFragment  extends BaseNoAtyFragment<MainPresenter> {
    @BindView(R.id.pager1)
    ViewPager pager;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.cons_tabs)
    ConstraintLayout consTabs;

    @BindView(R.id.tabs_user_info)
    PagerSlidingTabStrip tabsUserInfo;
    @BindView(R.id.cons_tabs_user_info)
    ConstraintLayout consTabsUserInfo;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.tv_edit)
    TextView mtvEdit;
    @BindView(R.id.tv_sort_text)
    TextView mTvSortText;

    /**
     * Defaults to 1 and is read only when inType is 3 or 4. There, 1 selects only the tab with id
     * "1" and 2 only the one with id "2"; any other value leaves no tabs.
     */
    private int comicOrRadio = 1;
    /**
     * Passed unchanged to the pager adapter; it stays null when the zero- or one-argument
     * constructor is used.
     */
    private String comicsStr;
    private int inType;
    /**
     * Needed so the system can recreate the fragment; the values then come back from the arguments
     * in onCreate.
     */
    public CollectionMainFragment() {
    }
    /**
     * Copies inType into the arguments as well as the field, since a recreated fragment is built
     * with the no-argument constructor and keeps only its arguments.
     */
    public CollectionMainFragment(int inType) {
        this.inType = inType;
        Bundle args = new Bundle();
        args.putInt("inType", inType);
        setArguments(args);
    }
    public CollectionMainFragment(int inType,int comicOrRadio,String str) {
        this.inType = inType;
        this.comicsStr=str;
        this.comicOrRadio = comicOrRadio;
        Bundle args = new Bundle();
        args.putInt("inType", inType);
        args.putInt("comicOrRadio", comicOrRadio);
        args.putString("comicsStr", str);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Each read falls back to the current field value. A missing key therefore keeps the
            // constructor's value or the field default (inType 0, comicOrRadio 1, comicsStr null).
            inType = getArguments().getInt("inType", inType);
            comicOrRadio = getArguments().getInt("comicOrRadio", comicOrRadio);
            comicsStr = getArguments().getString("comicsStr", comicsStr);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The guard avoids the exception EventBus throws when the same subscriber registers twice,
        // which would happen if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initPageView();
    }

    /**
     * Sticky, so the last EditCollectionTextMsg posted before registration is delivered as soon as
     * register runs. Null or empty text is ignored and the label keeps its current value.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(EditCollectionTextMsg msg) {
        if (msg != null && msg.text != null && !msg.text.isEmpty()) {
            setEditText(msg.text);
        }
    }

    private void initPageView() {
        loadCircleFriendType();
        initSortPopupWindow();
    }

    private void initSortPopupWindow() {
        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_music_down_back);
        if (drawable != null) {
            drawable.setBounds(0, 0, 32, 32); // 必须调用setBounds
            // setCompoundDrawables draws the icon at its bounds, unlike the WithIntrinsicBounds
            // variant, which is why the bounds are set first.
            mTvSortText.setCompoundDrawables(null, null, drawable, null);
        }

        // 根据当前排序类型设置文本
        int sortType = SpUtils.getCollectSortType();
        // Stored values other than 0 and 1 leave the label text from the layout unchanged.
        switch (sortType) {
            case 0:
                mTvSortText.setText("更新排序");
                break;
            case 1:
                mTvSortText.setText("阅读排序");
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setEditText(String text) {
        mtvEdit.setText(text);
    }

    @OnClick(R.id.tv_edit)
    public void onEditClick() {
        // Carries the index of the page now shown, e.g. 1 when the second tab is selected.
        EventBus.getDefault().post(new EditCollectionMsg(pager.getCurrentItem()));
    }

    @OnClick(R.id.tv_sort_text)
    public void onSortClick() {
        // 显示排序选项弹窗
        showSortPopupWindow();
    }

    /**
     * Builds a new popup on every tap and highlights the active sort option. On a choice it saves
     * the new type, updates the label, closes the popup and posts SortCollectionMsg.
     */
    private void showSortPopupWindow() {
        // 创建弹窗布局
        View popupView = LayoutInflater.from(requireContext())
                .inflate(R.layout.popup_sort_options, null);

        // 创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        // The popup is focusable, per the last constructor argument; the background is transparent
        // so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 初始化弹窗中的控件
        LinearLayout llReadTime = popupView.findViewById(R.id.ll_read_time);
        LinearLayout llUpdateTime = popupView.findViewById(R.id.ll_update_time);
        TextView tvReadTime = popupView.findViewById(R.id.tv_read_time);
        TextView tvUpdateTime = popupView.findViewById(R.id.tv_update_time);

        // 根据当前排序类型设置文本颜色
        int sortType = SpUtils.getCollectSortType();
        // 0 highlights the update-time option; any other stored value highlights the read-time
        // option, even though the header label handles only 0 and 1.
        if (sortType == 0) {
            tvUpdateTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            tvReadTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_text_deep_color));
        } else {
            tvUpdateTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_text_deep_color));
            tvReadTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        }

        // 设置点击事件
        llReadTime.setOnClickListener(v -> {
            // SortCollectionMsg carries no data, so the chosen type is available only through
            // SpUtils; saving it before posting makes it readable by whoever handles the event.
            SpUtils.saveCollectSortType(1);
            mTvSortText.setText("阅读排序");
            popupWindow.dismiss();
            // 发送排序变更事件
            EventBus.getDefault().post(new SortCollectionMsg());
        });

        llUpdateTime.setOnClickListener(v -> {
            SpUtils.saveCollectSortType(0);
            mTvSortText.setText("更新排序");
            popupWindow.dismiss();
            // 发送排序变更事件
            EventBus.getDefault().post(new SortCollectionMsg());
        });

        // 计算popupView的宽度并居中
        popupView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, which gives the layout's natural width before it
        // is shown.
        int popupWidth = popupView.getMeasuredWidth();
        // Centres the popup under the label. A 200 px label and a 300 px popup give xOff = (200 -
        // 300) / 2 = -50, shifting it left by 50 px; the popup then appears 10 px below the label.
        int xOff = (mTvSortText.getWidth() - popupWidth) / 2;

        // 显示弹窗
        popupWindow.showAsDropDown(mTvSortText, xOff, 10);
    }

    /**
     * inType 3 and 4 get one tab chosen by comicOrRadio; every other inType gets both tabs, id "1"
     * then id "2". The list always goes to fillCircleTypeTitle, even when it is empty.
     */
    private void loadCircleFriendType() {
        List<CircleTitleApi.CircleTitleBean> list = new ArrayList<>();
        if (inType==3 || inType==4 ){
            if(this.comicOrRadio==1){
                CircleTitleApi.CircleTitleBean circleTitleBean = new CircleTitleApi.CircleTitleBean();
                circleTitleBean.setId("1");
                circleTitleBean.setName("漫画");
                list.add(circleTitleBean);
            }else if(this.comicOrRadio==2){
                CircleTitleApi.CircleTitleBean circleTitleBean = new CircleTitleApi.CircleTitleBean();
                circleTitleBean.setId("2");
                circleTitleBean.setName("广播剧");
                list.add(circleTitleBean);
            }
            fillCircleTypeTitle(list);
        }else {
            CircleTitleApi.CircleTitleBean circleTitleBean0 = new CircleTitleApi.CircleTitleBean();
            circleTitleBean0.setId("1");
            circleTitleBean0.setName("漫画");
            list.add(circleTitleBean0);
            CircleTitleApi.CircleTitleBean circleTitleBean1 = new CircleTitleApi.CircleTitleBean();
            circleTitleBean1.setId("2");
            circleTitleBean1.setName("广播剧");
            list.add(circleTitleBean1);
            fillCircleTypeTitle(list);
        }
    }

    /**
     * Called after tabs.setViewPager in fillCircleTypeTitle, for inType 1 to 5.
     */
    private void setTabsValue() {
        tabs.setShouldExpand(false);//tab宽度不相同。
        tabs.setDividerColor(getResources().getColor(R.color.white));     //tab分割线颜色
        tabs.setDividerPaddingTopBottom(12);//tab分割线  上下间距
        tabs.setUnderlineHeight(1);    //底部基线高度
        tabs.setUnderlineColor(getResources().getColor(R.color.white));//基线颜色
        tabs.setIndicatorHeight(4);   //tab下面的线的高度
        tabs.setIndicatorColor(getResources().getColor(R.color.white));  //tab下面的线的颜色
        tabs.setTextSize(14);               //字体大小
        tabs.setSelectedTextColor(getResources().getColor(R.color.colorPrimary2));//选中的字体颜色
        tabs.setTextColor(getResources().getColor(R.color.base_text_middle_color));//字体的颜色
        tabs.setFadeEnabled(true);
        tabs.setZoomMax(0);
        tabs.setTabPaddingLeftRight(10); //每个tab项间距
    }


    /**
     * Used only for inType 0: its lines are transparent, and each tab gets a rounded background
     * drawable instead of a visible indicator.
     */
    private void setTabsValueUserInfo() {
        tabsUserInfo.setShouldExpand(false);//tab宽度不相同。
        tabsUserInfo.setDividerColor(getResources().getColor(R.color.transparent));     //tab分割线颜色
        tabsUserInfo.setDividerPaddingTopBottom(12);//tab分割线  上下间距
        tabsUserInfo.setUnderlineHeight(1);    //底部基线高度
        tabsUserInfo.setUnderlineColor(getResources().getColor(R.color.transparent));//基线颜色
        tabsUserInfo.setIndicatorHeight(4);   //tab下面的线的高度
        tabsUserInfo.setIndicatorColor(getResources().getColor(R.color.transparent));  //tab下面的线的颜色
        tabsUserInfo.setTextSize(14);               //字体大小
        tabsUserInfo.setSelectedTextColor(getResources().getColor(R.color.colorBg));//选中的字体颜色
        tabsUserInfo.setTextColor(getResources().getColor(R.color.base_text_middle_color));//字体的颜色
        tabsUserInfo.setTabBackground(R.drawable.shape_primary2_rad_20dp);
        tabsUserInfo.setFadeEnabled(true);
        tabsUserInfo.setZoomMax(0);
        tabsUserInfo.setTabPaddingLeftRight(15); //每个tab项间距
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_main;
    }

    /**
     * An empty list shows the empty view and leaves the pager without an adapter, so no pages or
     * tabs appear. Otherwise the adapter is set before a strip is linked to the pager.
     */
    public void fillCircleTypeTitle(List<CircleTitleApi.CircleTitleBean> titles) {
        if (!titles.isEmpty()){
            rlEmptyView.setVisibility(View.GONE);
            // Page fragments are added through this fragment's child FragmentManager.
            pager.setAdapter(new MyPagerCollectionAdapter(getChildFragmentManager(), titles,this.inType,this.comicsStr));
            // inType picks the header. 0 uses the user-info strip; 1 to 5 use the main strip, with
            // 2 to 4 hiding the edit button and 5 showing the sort label. Any other value links
            // neither strip to the pager.
            if(inType==0){
                consTabsUserInfo.setVisibility(View.VISIBLE);
                consTabs.setVisibility(View.GONE);
                tabsUserInfo.setViewPager(pager);
                setTabsValueUserInfo();
            }else if(inType==1){
                consTabsUserInfo.setVisibility(View.GONE);
                consTabs.setVisibility(View.VISIBLE);
                tabs.setViewPager(pager);
                setTabsValue();
            }else if(inType==2){
                consTabsUserInfo.setVisibility(View.GONE);
                consTabs.setVisibility(View.VISIBLE);
                tabs.setViewPager(pager);
                mtvEdit.setVisibility(View.GONE);
                setTabsValue();
            }else if(inType==3){
                consTabsUserInfo.setVisibility(View.GONE);
                consTabs.setVisibility(View.VISIBLE);
                tabs.setViewPager(pager);
                mtvEdit.setVisibility(View.GONE);
                setTabsValue();
            }else if(inType==4){
                consTabsUserInfo.setVisibility(View.GONE);
                consTabs.setVisibility(View.VISIBLE);
                tabs.setViewPager(pager);
                mtvEdit.setVisibility(View.GONE);
                setTabsValue();
            }else if(inType==5){
                consTabsUserInfo.setVisibility(View.GONE);
                consTabs.setVisibility(View.VISIBLE);
                tabs.setViewPager(pager);
                mTvSortText.setVisibility(View.VISIBLE);
                setTabsValue();
            }
            // Page 0 is selected before the listener is added, so no clear-status event is posted
            // for the initial page.
            pager.setCurrentItem(0);
            // Each page change posts EditCollectionClearStatusMsg tagged with this fragment's
            // inType.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }
                @Override
                public void onPageSelected(int i) {
                    // 页面切换时发送清除编辑状态事件
                    EventBus.getDefault().post(new EditCollectionClearStatusMsg(inType));
                }
                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

}
