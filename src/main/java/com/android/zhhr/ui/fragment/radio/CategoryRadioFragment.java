/*
 * Shows a filterable, paged grid of radio items: five horizontal filter rows (theme, sort, finish
 * state, area, gender) sit above a three-column result list whose first item is a filter header
 * and whose last is a loading footer. Startup fetches theme titles, builds every row in
 * initTopData with default selections, then requests page one through loadCategoryList. A row tap
 * or a sticky RefreshCategoryMsg writes the choice into that row's map, resets paging and reloads,
 * while bottom-scrolling fetches later pages. The per-row maps, mList, page, isloadingdata and
 * mLoadGeneration are shared between these paths, and the filter maps must be seeded before any
 * list request reads them.
 */
package com.android.zhhr.ui.fragment.radio;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.CategroyListBean;
import com.android.zhhr.data.entity.HeaderCateGroyItem;
import com.android.zhhr.data.entity.LoadingCateGroyItem;
import com.android.zhhr.data.entity.Type;
import com.android.zhhr.eventbus.RefreshCategoryMsg;
import com.android.zhhr.http.api.ComicAreaApi;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicSortListApi;
import com.android.zhhr.http.api.ComicSortTitleApi;
import com.android.zhhr.http.api.RadioAreaApi;
import com.android.zhhr.http.api.RadioSortListApi;
import com.android.zhhr.http.api.RadioSortTitleApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.CategoryPresenter;
import com.android.zhhr.ui.activity.RadioCategoryActivity;
import com.android.zhhr.ui.adapter.CategoryAdapter;
import com.android.zhhr.ui.adapter.CategoryListAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.ui.view.ICategoryView;
import com.android.zhhr.utils.IntentUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that implements ICategoryView; several of the view callbacks are left empty because the
 * list is filled from its own HTTP requests rather than through the presenter.
 */
public class CategoryRadioFragment extends BaseNoAtyFragment<CategoryPresenter> implements ICategoryView<List<CategroyListBean.ListBean>> {

    @BindView(R.id.rv_select)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.rv_bookshelf)
    RecyclerView mSelectListRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    @BindView(R.id.rv_state_select)
    RecyclerView mStateSelectRecyclerView;
    @BindView(R.id.rv_area_select)
    RecyclerView mAreaSelectRecyclerView;
    @BindView(R.id.rv_top_select)
    RecyclerView mTopSelectRecyclerView;
    @BindView(R.id.iv_top_expand_collapse)
    ImageView mTopExpandCollapseButton;
    /**
     * True when the theme row is shown as a six-column grid instead of one scrolling line.
     */
    private boolean isTopSelectExpanded = false;
    /**
     * Height of the first theme item; only used as a once-guard so the layout listener acts a
     * single time after items exist.
     */
    private int topSelectItemHeight = 0;
    /**
     * One adapter per filter row; each highlights the entry whose value matches its row's
     * selection map.
     */
    CategoryAdapter mSelectAdapter;
    CategoryAdapter mTopSelectAdapter;
    CategoryAdapter mStateSelectAdapter;
    CategoryAdapter mAreaSelectAdapter;
    @BindView(R.id.rl_actionbar_category)
    RelativeLayout mCategoryRelativeLayout;
    @BindView(R.id.tv_actionbar_category)
    TextView mCategoryText;
    /**
     * Mirrors whether the compact category bar has been faded in, so the scroll listener does not
     * re-run its animations.
     */
    private boolean isActionBarVisible = false;


    /**
     * Adapter for the result grid; its item list is always the header, then mList, then the
     * footer.
     */
    CategoryListAdapter mCategoryAdapter;
    @BindView(R.id.rv_sex_select)
    RecyclerView mSexSelectRecyclerView;
    CategoryAdapter mSexSelectAdapter;
    // 顶部视图容器
    @BindView(R.id.rl_top)
    LinearLayout rlTop;

    // 顶部视图高度
    private int mTopViewHeight = 0;
    // 顶部视图显示状态
    private boolean isTopViewShowing = false;
    /**
     * Guards against overlapping page requests; loadCategoryList sets it, and success with a full
     * page, failure, refresh or a filter change clears it.
     */
    public boolean isloadingdata;
    /**
     * Next page number to request; it starts at 1 and grows by one after each successful response.
     */
    private int page = 1;
    /**
     * Incremented for every list request so a response can tell if a newer request has replaced
     * it.
     */
    private int mLoadGeneration = 0;
    /**
     * All items loaded so far for the current filters, in page order; cleared whenever the filters
     * change or on refresh.
     */
    private List<ComicBean> mList = new ArrayList<>();

    /**
     * Header item placed at position 0 of the grid; it holds the same lists and maps as the filter
     * rows, so it reflects the current selections.
     */
    private HeaderCateGroyItem mHeaderCateGroyItem;
    /**
     * Entries of each filter row, rebuilt by initTopData; entries with a null title are padding
     * that the click handlers ignore.
     */
    List<Type> mStateSelectList = new ArrayList<>();
    List<Type> mAreaSelectList = new ArrayList<>();
    List<Type> mSelectList = new ArrayList<>();
    List<Type> mSelectSexList = new ArrayList<>();
    List<Type> mTopSelectList = new ArrayList<>();
    /**
     * Current selection per row, keyed by the Type's key (theme, audience, sexType, finish, area);
     * loadCategoryList reads its request parameters from these.
     */
    Map<String, String> mStateSelectMap = new HashMap<>();
    Map<String, String> mAreaSelectMap = new HashMap<>();
    Map<String, String> mSelectMap = new HashMap<>();
    Map<String, String> mTopSelectMap = new HashMap<>();
    Map<String, String> mSexSelectMap = new HashMap<>();
    /**
     * Titles of the current selections, joined by setCategoryText into the compact bar title.
     */
    private String mTypeText = "";
    private String mSortText = "";
    private String mAreaText = "";
    private String mSexText = "";
    private String mStateText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_radio;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CategoryPresenter(getActivity(), this);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {


        // The cast assumes the host is RadioCategoryActivity; the null check only covers a
        // detached fragment.
        RadioCategoryActivity activity = (RadioCategoryActivity) getActivity();
        if (activity != null) {
            activity.initStatusBar(false);
        }

        // Registering only once keeps a repeated initView from adding a second subscription;
        // onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }



        needShowDialog(false);

        // Every filter row picks its item layout from isManMode(); the gender row's inverted test
        // yields the same mapping as the others.
        mSelectAdapter = new CategoryAdapter(getActivity(), isManMode() ? R.layout.item_categroy_select2 : R.layout.item_categroy_select);
        mTopSelectAdapter = new CategoryAdapter(getActivity(), isManMode() ? R.layout.item_categroy_select2 : R.layout.item_categroy_top_select);
        mStateSelectAdapter = new CategoryAdapter(getActivity(), isManMode() ? R.layout.item_categroy_select2 : R.layout.item_categroy_top_select);
        mAreaSelectAdapter = new CategoryAdapter(getActivity(), isManMode() ? R.layout.item_categroy_select2 : R.layout.item_categroy_top_select);
        mSexSelectAdapter = new CategoryAdapter(getActivity(), !isManMode() ? R.layout.item_categroy_top_select : R.layout.item_categroy_select2);

        mCategoryAdapter = new CategoryListAdapter(getActivity(), isManMode() ? R.layout.item_homepage_three2 : R.layout.item_homepage_three, R.layout.item_loading, R.layout.item_categry_header_radio, 1);

        // 分类筛选 添加横向布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mSelectRecyclerView.setLayoutManager(layoutManager);
        // 分类筛选 设置适配器
        mSelectRecyclerView.setAdapter(mSelectAdapter);

        LinearLayoutManager topSelectLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mTopSelectRecyclerView.setLayoutManager(topSelectLayoutManager);
        mTopSelectRecyclerView.setAdapter(mTopSelectAdapter);
// 监听第一个 item 的布局完成
        mTopSelectRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs once: after the first item is laid out the height becomes non-zero and
                // later layout passes skip this block.
                if (topSelectItemHeight == 0 && mTopSelectAdapter.getItemCount() > 0) {
                    // 获取第一个 item
                    View firstItem = mTopSelectRecyclerView.getChildAt(0);
                    if (firstItem != null) {
                        // 获取 item 的高度
                        topSelectItemHeight = firstItem.getHeight();
                        // 按展开状态刷新顶部选择栏
                        updateTopSelectRecyclerViewHeight();
                    }
                }
            }
        });
// 设置展开/收起按钮的点击事件
        mTopExpandCollapseButton.setOnClickListener(v -> {
            toggleTopSelectRecyclerView();
        });

        LinearLayoutManager stateSelectLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mStateSelectRecyclerView.setLayoutManager(stateSelectLayoutManager);

        mStateSelectRecyclerView.setAdapter(mStateSelectAdapter);

        LinearLayoutManager areaSelectLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mAreaSelectRecyclerView.setLayoutManager(areaSelectLayoutManager);
        mAreaSelectRecyclerView.setAdapter(mAreaSelectAdapter);

        LinearLayoutManager sexSelectLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mSexSelectRecyclerView.setLayoutManager(sexSelectLayoutManager);
        mSexSelectRecyclerView.setAdapter(mSexSelectAdapter);

        // Results are shown three per row.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 3);
        mSelectListRecyclerView.setLayoutManager(gridLayoutManager2);
        mSelectListRecyclerView.setAdapter(mCategoryAdapter);
        mSelectListRecyclerView.addOnScrollListener(mScrollListener);

        mSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type bean = mSelectAdapter.getItems(position);
                onItemSelectClick(bean);
            }
        });

        mTopSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type bean = mTopSelectAdapter.getItems(position);
                onTopItemClick(bean);
            }
        });

        mStateSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type bean = mStateSelectAdapter.getItems(position);
                onStateItemClick(bean);
            }
        });

        mAreaSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type bean = mAreaSelectAdapter.getItems(position);
                onAreaItemClick(bean);
            }
        });

        mSexSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type bean = mSexSelectAdapter.getItems(position);
                onSexItemClick(bean);
            }
        });

        mCategoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

                // The last position is the loading footer added by loadCategoryList, so taps on it
                // open nothing.
                if (position == mCategoryAdapter.getItemCount() - 1) {
                    return;
                }
                if (position < 0) {
                    return;
                }

                ComicBean bean = mCategoryAdapter.getItems(position);
                IntentUtil.ToRadioDetail(getActivity(), bean.getId(), bean.getResType());
            }
        });


        // The list request is issued from this call's success callback, so the filter maps already
        // hold their defaults when it reads them.
        loadSelectData();

        initRefresh();
        // Posted so the parent has been laid out and has a width before rlTop is measured.
        rlTop.post(this::measureTopViewHeight);
    }

    // 展开/收起顶部选择栏
    private void toggleTopSelectRecyclerView() {
        // Flips the state, switches the row's layout, swaps the arrow icon, and passes the state
        // to the list adapter so the header copy of the row can match.
        isTopSelectExpanded = !isTopSelectExpanded;
        updateTopSelectRecyclerViewHeight();
        updateTopExpandCollapseButton();
        mCategoryAdapter.updateTopSelectExpanded(isTopSelectExpanded);
    }

    // 根据展开状态切换顶部选择栏的布局管理器
    private void updateTopSelectRecyclerViewHeight() {
        // Posted so the switch happens after any pending layout pass.
        mTopSelectRecyclerView.post(() -> {
            // GridLayoutManager extends LinearLayoutManager, so this holds for either arrangement
            // and only fails while no manager is set.
            if (mTopSelectRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                if (isTopSelectExpanded) {
                    // 设置 GridLayoutManager 显示所有内容
                    mTopSelectRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
                } else {
                    // 恢复为 LinearLayoutManager
                    mTopSelectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                }
                // Rebinds all items so they are laid out in the new arrangement.
                mTopSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    // 更新展开/收起按钮的图片
    private void updateTopExpandCollapseButton() {
        // The icon tracks isTopSelectExpanded, so call this after every change to that flag.
        if (isTopSelectExpanded) {
            mTopExpandCollapseButton.setImageResource(R.mipmap.daoxu); // 展开状态的图片
        } else {
            mTopExpandCollapseButton.setImageResource(R.mipmap.zhengxu); // 收起状态的图片
        }
    }

    private void initRefresh() {


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A pull made while the mRLloading view is visible is ignored.
                if (mRLloading != null && mRLloading.getVisibility() == View.VISIBLE) {
                    return;
                }

                // Starting again from page 1 with an empty list; clearing the flag lets the load
                // run even if a bottom-scroll request is pending, and the generation check drops
                // that older response.
                mList.clear();
                page = 1;
                isloadingdata = false;

                loadCategoryList();
            }
        });
        // Later pages come only from the scroll listener reaching the bottom, not from a load-more
        // gesture.
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Fetches theme titles and builds all rows from them; the area row is built from an empty
     * list, so it holds only its default entry.
     */
    private void loadSelectData() {
        ((GetRequest) EasyHttp.get(this).api(new RadioSortTitleApi()))
                .request(new HttpCallbackProxy<HttpData<ComicSortTitleApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicSortTitleApi.Bean> result) {
                        // The list is first requested only after the rows and their default
                        // selections exist.
                        initTopData(result.getData().getDatas(), new ArrayList<>());
                        loadCategoryList();
                    }
                });
    }

    private void loadAreaData(HttpData<ComicSortTitleApi.Bean> selectData) {
        ((PostRequest) EasyHttp.post(this).api(new RadioAreaApi()))
                .request(new HttpCallbackProxy<HttpData<ComicAreaApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicAreaApi.Bean> result) {
                        initTopData(selectData.getData().getDatas(), result.getData().getDatas());
                        loadCategoryList();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        hideLoading(true, "");
                    }
                });
    }

    /**
     * Rebuilds all five filter rows and resets each row's selection to its default, then hands the
     * rows to the adapters and a fresh header item.
     */
    private void initTopData(List<ComicSortTitleApi.SortTitleBean> datas, ArrayList<ComicAreaApi.ComicAreaBean> areaDatas) {


        mTopSelectList.clear();
        mStateSelectList.clear();
        mAreaSelectList.clear();
        mSelectList.clear();
        mSelectSexList.clear();

        // Defaults: theme "0", sort "0", gender "2", state "0", area "0"; each matches the value
        // of the first entry in its row, so that entry starts highlighted.
        mTopSelectMap.put("theme", "0");
        mSelectMap.put("audience", "0");
        mSexSelectMap.put("sexType", "2");
        mStateSelectMap.put("finish", "0");
        mAreaSelectMap.put("area", "0");

        // A synthetic "全部" entry with id "0" is put ahead of the server's themes, so index 0
        // always means no theme filter.
        ComicSortTitleApi.SortTitleBean sortTitleBean = new ComicSortTitleApi.SortTitleBean();
        sortTitleBean.setId("0");
        sortTitleBean.setTitle("全部");
        List<ComicSortTitleApi.SortTitleBean> sortTitles = new ArrayList<>();
        sortTitles.add(sortTitleBean);
        sortTitles.addAll(datas);

        String[] topSelectTitle = new String[sortTitles.size()];
        for (int i = 0; i < sortTitles.size(); i++) {
            topSelectTitle[i] = sortTitles.get(i).getTitle();
            Type type = new Type("theme", topSelectTitle[i], sortTitles.get(i).getId(), i);
            // The row lists were cleared above, so each call rebuilds the entries.
            mTopSelectList.add(type);
        }

        // 整理完结
        String[] stateSelectTitle = {"全部", "连载", "完结", null, null};
        // Values follow the index, except index 0 which is "0": "连载" gives "1", "完结" gives "2";
        // the two null-title slots get "3" and "4" but cannot be selected.
        for (int i = 0; i < stateSelectTitle.length; i++) {
            String value = "";
            if (i == 0) {
                value = "0";
            } else {
                value = i + "";
            }
            Type type = new Type("finish", stateSelectTitle[i], value, i);
            mStateSelectList.add(type);
        }


        // The area row also gets a leading "全部" entry with alias "0", which loadCategoryList turns
        // into no region parameter.
        ComicAreaApi.ComicAreaBean comicAreaBean = new ComicAreaApi.ComicAreaBean();
        comicAreaBean.setAlias("0");
        comicAreaBean.setCountry("全部");

        List<ComicAreaApi.ComicAreaBean> areas = new ArrayList<>();
        areas.add(comicAreaBean);
        areas.addAll(areaDatas);
        // The cast succeeds because areas was created as an ArrayList.
        areaDatas = (ArrayList<ComicAreaApi.ComicAreaBean>) areas;


        String[] areaSelectTitle = new String[areaDatas.size()];
        for (int i = 0; i < areaDatas.size(); i++) {
            areaSelectTitle[i] = areaDatas.get(i).getCountry();
            Type type = new Type("area", areaSelectTitle[i], areaDatas.get(i).getAlias(), i);
            mAreaSelectList.add(type);
        }

        // 整理排序
        String[] selectTitle = {"最新", "最热", null, null, null};
        // Only "最新" ("0") and "最热" ("1") carry values; the null-title slots keep an empty string.
        for (int i = 0; i < selectTitle.length; i++) {
            String value = "";
            if (i == 0) {
                value = "0";
            } else if (i == 1) {
                value = "1";
            }
            Type type = new Type("audience", selectTitle[i], value, i);
            mSelectList.add(type);
        }

        // 整理男女频
        String[] selectSexTitle = {"全部", "男频", "女频", null, null};
        // Gender values are reversed against the index: "全部" is "2", "男频" is "1", "女频" is "0";
        // padding slots get an empty string.
        for (int i = 0; i < selectSexTitle.length; i++) {
            String value = "";
            if (i == 0) {
                value = "2";
            } else if (i == 1) {
                value = "1";
            } else if (i == 2) {
                value = "0";
            }
            Type type = new Type("sexType", selectSexTitle[i], value, i);
            mSelectSexList.add(type);
        }

        // The header item and the adapters share these list and map instances, so later puts into
        // a map reach both.
        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList, mSelectMap, mTopSelectList, mTopSelectMap, mStateSelectList, mStateSelectMap, mSelectSexList, mSexSelectMap, mAreaSelectList, mAreaSelectMap);
        fillSelectData(mSelectList, mSelectMap, mTopSelectList, mTopSelectMap, mStateSelectList, mStateSelectMap, mSelectSexList, mSexSelectMap, mAreaSelectList, mAreaSelectMap);


    }

    @Override
    public void setMap(Map<String, String> map) {
        // Only the sort row's adapter takes the passed map; the other rows keep theirs.
        mSelectAdapter.setSelectMap(map);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Sticky, so the last posted message is delivered again as soon as registration happens; it is
     * handled on the main thread.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(RefreshCategoryMsg msg) {

        if (msg != null) {
            // Index picks the row the message targets: 1 sort, 2 theme, 3 state, 4 area, 5 gender;
            // 6 sets the theme row expansion; any other index is ignored.
            switch (msg.index) {
                case 1:
                    onItemSelectClick(msg.type);
                    break;
                case 2:
                    onTopItemClick(msg.type);
                    break;
                case 3:
                    onStateItemClick(msg.type);
                    break;
                case 4:
                    onAreaItemClick(msg.type);
                    break;
                case 5:
                    onSexItemClick(msg.type);
                    break;
                case 6:
                    // Value "1" means expanded, anything else collapsed; unlike
                    // toggleTopSelectRecyclerView this does not notify the list adapter.
                    isTopSelectExpanded = msg.type.getValue().equals("1");
                    updateTopSelectRecyclerViewHeight();
                    updateTopExpandCollapseButton();
                    break;
            }
        }
    }


    @Override
    public void fillSelectData(List<Type> selectList, Map<String, String> selectMap, List<Type> topSelectList, Map<String, String> topSelectMap, List<Type> stateSelectList, Map<String, String> stateSelectMap, List<Type> sexSelectList, Map<String, String> sexSelectMap, List<Type> areaSelectList, Map<String, String> areaSelectMap) {
        // Each row gets its selection map before its items so the rebind highlights the right
        // entry.
        mSelectAdapter.setSelectMap(selectMap);
        mSelectAdapter.updateWithClear(selectList);
        mSelectAdapter.notifyDataSetChanged();

        mTopSelectAdapter.setSelectMap(topSelectMap);
        mTopSelectAdapter.updateWithClear(topSelectList);
        mTopSelectAdapter.notifyDataSetChanged();
// 在数据更新后刷新顶部选择栏
        mTopSelectRecyclerView.post(() -> {
            updateTopSelectRecyclerViewHeight();
            updateTopExpandCollapseButton();
        });

        mStateSelectAdapter.setSelectMap(stateSelectMap);
        mStateSelectAdapter.updateWithClear(stateSelectList);
        mStateSelectAdapter.notifyDataSetChanged();

        mAreaSelectAdapter.setSelectMap(areaSelectMap);
        mAreaSelectAdapter.updateWithClear(areaSelectList);
        mAreaSelectAdapter.notifyDataSetChanged();

        mSexSelectAdapter.setSelectMap(sexSelectMap);
        mSexSelectAdapter.updateWithClear(sexSelectList);
        mSexSelectAdapter.notifyDataSetChanged();

    }

    @Override
    public void setTopMap(Map<String, String> map) {

    }

    @Override
    public void setStateMap(Map<String, String> map) {

    }

    /**
     * Applies a sort choice; all five row handlers follow this pattern: store the value,
     * rehighlight, reset paging, rebuild the header, retitle, reload.
     */
    public void onItemSelectClick(Type bean) {
        // Null-title entries are the padding slots created in initTopData.
        if (bean.getTitle() == null) {
            return;
        }

        // Putting under the Type's own key replaces the previous choice for this row.
        mSelectMap.put(bean.getType(), bean.getValue());
        mSelectAdapter.setSelectMap(mSelectMap);
        mList.clear();
        page = 1;
        // Clearing the flag lets the new filter load start even while an older request is in
        // flight; that older response is dropped by the generation check.
        isloadingdata = false;

        // The new header only reaches the grid when the next load success rebuilds the item list.
        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList, mSelectMap, mTopSelectList, mTopSelectMap, mStateSelectList, mStateSelectMap, mSelectSexList, mSexSelectMap, mAreaSelectList, mAreaSelectMap);

        mSortText = bean.getTitle();
        setCategoryText();
        loadCategoryList();

    }

    /**
     * Applies a theme choice; the new theme id becomes the request's id parameter.
     */
    public void onTopItemClick(Type bean) {
        if (bean.getTitle() == null) {
            return;
        }

        mTopSelectMap.put(bean.getType(), bean.getValue());
        mTopSelectAdapter.setSelectMap(mTopSelectMap);
        mList.clear();
        page = 1;
        isloadingdata = false;

        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList, mSelectMap, mTopSelectList, mTopSelectMap, mStateSelectList, mStateSelectMap, mSelectSexList, mSexSelectMap, mAreaSelectList, mAreaSelectMap);


        mTypeText = bean.getTitle();
        setCategoryText();


        loadCategoryList();

    }

    /**
     * Applies a finish-state choice, sent as the status parameter.
     */
    public void onStateItemClick(Type bean) {
        if (bean.getTitle() == null) {
            return;
        }

        mStateSelectMap.put(bean.getType(), bean.getValue());
        mStateSelectAdapter.setSelectMap(mStateSelectMap);
        mList.clear();
        page = 1;
        isloadingdata = false;

        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList, mSelectMap, mTopSelectList, mTopSelectMap, mStateSelectList, mStateSelectMap, mSelectSexList, mSexSelectMap, mAreaSelectList, mAreaSelectMap);

        mStateText = bean.getTitle();
        setCategoryText();
        loadCategoryList();


    }

    /**
     * Applies an area choice; picking the "全部" entry removes the region parameter from the next
     * request.
     */
    public void onAreaItemClick(Type bean) {
        if (bean.getTitle() == null) {
            return;
        }

        mAreaSelectMap.put(bean.getType(), bean.getValue());
        mAreaSelectAdapter.setSelectMap(mAreaSelectMap);
        mList.clear();
        page = 1;
        isloadingdata = false;

        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList, mSelectMap, mTopSelectList, mTopSelectMap, mStateSelectList, mStateSelectMap, mSelectSexList, mSexSelectMap, mAreaSelectList, mAreaSelectMap);

        mAreaText = bean.getTitle();
        setCategoryText();
        loadCategoryList();

    }

    /**
     * Applies a gender choice, sent as the gender type parameter.
     */
    public void onSexItemClick(Type bean) {
        if (bean.getTitle() == null) {
            return;
        }

        mSexSelectMap.put(bean.getType(), bean.getValue());
        mSexSelectAdapter.setSelectMap(mSexSelectMap);
        mList.clear();
        page = 1;
        isloadingdata = false;

        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList, mSelectMap, mTopSelectList, mTopSelectMap, mStateSelectList, mStateSelectMap, mSelectSexList, mSexSelectMap, mAreaSelectList, mAreaSelectMap);

        mSexText = bean.getTitle();
        setCategoryText();
        loadCategoryList();

    }


    @Override
    public void fillData(List<CategroyListBean.ListBean> bean) {

    }

    public void OnEditList(boolean show) {

    }


    @Override
    public void getDataFinish() {

    }

    /**
     * Drives paging and the two headers: loads the next page at the bottom, shows the compact bar
     * after a large downward move, hides the filter panel on any larger move, and hides the bar at
     * the top.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        private static final int SCROLL_THRESHOLD = 20; // 滚动阈值
        private int mScrolledY = 0; // 累积滑动距离

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Reaching the bottom repeats this check on every scroll event, so isloadingdata is
            // what stops duplicate requests.
            if (!mSelectListRecyclerView.canScrollVertically(1)) {
                Log.d("onScrolled", "滑动到底部");

                // 在这里处理滚动到底部的逻辑
                if (!isloadingdata) {
                    Log.d("onScrolled", "拉数据");
                    loadCategoryList();
                }
            }
            // Distance is gathered until it passes 20 px and then reset, so direction is judged by
            // the latest dy, not by the total.
            mScrolledY += dy;
            // 判断滑动方向是否超过阈值
            if (Math.abs(mScrolledY) > SCROLL_THRESHOLD) {
                if (dy > 0) { // 向下滑动
                    // Because the window resets after 20 px, the gathered value rarely exceeds
                    // mTopViewHeight; with a height of 300 and 15 px steps it reaches 30 and
                    // resets, so the bar appears only after a jump larger than that height, or at
                    // once when the height is 0.
                    if (mScrolledY > mTopViewHeight && !isActionBarVisible && !isTopViewShowing) {
                        showActionBar();
                    }
                    if (isTopViewShowing) {
                        hideTopView();
                    }
                } else if (dy < 0) { // 向上滑动
                    if (isTopViewShowing) {
                        hideTopView();
                    }
                }
                // 重置滑动距离
                mScrolledY = 0;
            }

            // At the very top the compact bar is faded out again.
            if (!mSelectListRecyclerView.canScrollVertically(-1)) {
                if (isActionBarVisible) {
                    hideActionBar();
                }
            }


        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Loads the next page for the current filters. This guard blocks overlapping page loads, and a
     * response from a superseded request is ignored. The flag is set here and cleared only when a full page of 12 arrives,
     * when the request fails, or when a filter change or refresh resets it. So after a short last
     * page, further bottom-scroll loads stay blocked until one of those resets.
     */
    private void loadCategoryList() {
        if (isloadingdata) {
            return;
        }
        isloadingdata = true;
        // The generation is captured per request; any later call to this method makes this
        // request's callbacks return early.
        final int generation = ++mLoadGeneration;

        ((GetRequest) EasyHttp.get(this).api(new RadioSortListApi()
                .setId(mTopSelectMap.get("theme"))
                .setStatus(mStateSelectMap.get("finish"))
                .setSortType(mSelectMap.get("audience") == null ? null : mSelectMap.get("audience"))
                .setRegion("0".equals(mAreaSelectMap.get("area")) ? null : mAreaSelectMap.get("area"))
                .setGenderType(mSexSelectMap.get("sexType"))
                .setPage(page)
                .setSize(12)
        )).request(new HttpCallbackProxy<HttpData<ComicSortListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ComicSortListApi.Bean> result) {
                // A stale response is dropped without touching mList, page or the flag, which the
                // newer request now owns.
                if (generation != mLoadGeneration) {
                    return;
                }
                List<ComicBean> datas = result.getData().getDatas();
                // Appends rather than replaces; callers clear mList before requesting page 1.
                mList.addAll(datas);
                // 列表项依次为：筛选头部、已加载的数据、加载更多状态
                List items = new ArrayList<>(mList);
                items.add(0, mHeaderCateGroyItem);
                // A page of exactly 12 (the requested size) is taken to mean more may follow;
                // anything shorter shows the final footer and leaves the flag set.
                if (datas.size() == 12) {
                    items.add(new LoadingCateGroyItem(true));
                    isloadingdata = false;
                } else {
                    items.add(new LoadingCateGroyItem(false));
                }
                mCategoryAdapter.updateWithClear(items);
                mCategoryAdapter.notifyDataSetChanged();


                // With no results on the first page the grid is hidden and the filter panel is
                // slid in so the filters stay reachable.
                if (datas.isEmpty() && page == 1) {
                    rl_empty_view.setVisibility(View.VISIBLE);
                    mSelectListRecyclerView.setVisibility(View.GONE);
                    showTopView();
                } else {
                    rl_empty_view.setVisibility(View.GONE);
                    mSelectListRecyclerView.setVisibility(View.VISIBLE);
                }
                refreshLayout.finishRefresh();


                // Incremented after display, so the empty-view check above still sees the page
                // that was just loaded.
                page++;
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                // A failed stale request leaves the flag to the newer request; a current one
                // clears it so the next bottom-scroll can retry the same page.
                if (generation != mLoadGeneration) {
                    return;
                }
                isloadingdata = false;
                refreshLayout.finishRefresh();
            }


        });
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_actionbar_category})
    public void OnClickCategory(View v) {
        // Tapping the compact bar opens or closes the filter panel.
        toggleTopView();
    }

    // 显示actionbar
    private void showActionBar() {
        // The bar is not shown while the filter panel is open.
        if (mCategoryRelativeLayout.getVisibility() != View.VISIBLE && !isTopViewShowing) {
            mCategoryRelativeLayout.setVisibility(View.VISIBLE);
            mCategoryRelativeLayout.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();
            // Set at once, before the fade ends, so repeated scroll events do not restart it.
            isActionBarVisible = true;
        }
    }

    // 隐藏actionbar
    private void hideActionBar() {
        if (mCategoryRelativeLayout.getVisibility() == View.VISIBLE) {
            // Visibility changes to GONE only when the fade ends; the flag is cleared at once.
            mCategoryRelativeLayout.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction(() -> mCategoryRelativeLayout.setVisibility(View.GONE))
                    .start();
            isActionBarVisible = false;
        }
    }

    // 显示顶部视图
    private void showTopView() {
        if (!isTopViewShowing) {
            // Measures lazily if the posted measurement has not run yet or gave 0.
            if (mTopViewHeight == 0) {
                measureTopViewHeight();
            }
            rlTop.setVisibility(View.VISIBLE);
            // Starts one full height above its resting place and slides down to 0.
            rlTop.setTranslationY(-mTopViewHeight); // 从隐藏位置开始
            rlTop.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            isTopViewShowing = true;
        }
    }

    // 隐藏顶部视图
    private void hideTopView() {
        // Slides up by its own height and then becomes GONE; the flag clears before the animation
        // ends, so a toggle during the slide calls showTopView.
        if (isTopViewShowing) {
            rlTop.animate()
                    .translationY(-mTopViewHeight)
                    .setDuration(300)
                    .withEndAction(() -> {
                        rlTop.setVisibility(View.GONE);

                    })
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
            isTopViewShowing = false;
        }
    }

    private void measureTopViewHeight() {
        // Measures at the parent's exact width with unbounded height, giving the panel's natural
        // height without waiting for it to be visible.
        int width = ((View) rlTop.getParent()).getWidth();
        rlTop.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mTopViewHeight = rlTop.getMeasuredHeight();
    }

    // 切换顶部视图显示状态
    private void toggleTopView() {
        if (isTopViewShowing) {
            hideTopView();
        } else {
            showTopView();
        }
    }


    /**
     * Joins the non-default titles in the order theme, sort, area, gender, state with "·"; for
     * example sort "最热" and state "连载" give "最热·连载", and with none selected the text is "分类".
     */
    private void setCategoryText() {
        StringBuilder titleBuilder = new StringBuilder();

        // 添加题材
        if (mTypeText != null && !mTypeText.isEmpty() && !mTypeText.equals("全部")) {
            titleBuilder.append(mTypeText).append("·");
        }
        // 添加排序
        if (mSortText != null && !mSortText.isEmpty() && !mSortText.equals("全部")) {
            titleBuilder.append(mSortText).append("·");
        }
        // 添加地区
        if (mAreaText != null && !mAreaText.isEmpty() && !mAreaText.equals("全部")) {
            titleBuilder.append(mAreaText).append("·");
        }
        // 添加性别
        if (mSexText != null && !mSexText.isEmpty() && !mSexText.equals("全部")) {
            titleBuilder.append(mSexText).append("·");
        }
        // 添加状态
        if (mStateText != null && !mStateText.isEmpty() && !mStateText.equals("全部")) {
            titleBuilder.append(mStateText).append("·");
        }

        // 移除最后一个 "·"
        if (titleBuilder.length() > 0) {
            // Every appended part ends with a "·", so dropping the last character removes only the
            // trailing separator.
            titleBuilder.deleteCharAt(titleBuilder.length() - 1);
        } else {
            // 如果所有筛选条件都是默认值，显示默认标题
            titleBuilder.append("分类");
        }

        // 设置标题
        mCategoryText.setText(titleBuilder.toString());
    }

}
