/*
 * Builds a filterable comic browser: five rows of filter chips (theme, sort, status, area,
 * audience) above a three-column grid of results that is loaded page by page. Startup chains two
 * requests, sort titles and then areas, and initTopData turns both into the chip lists and default
 * selections. After that, chip clicks, sticky RefreshCategoryMsg events, pull-to-refresh, becoming
 * visible and scrolling near the end all call loadCategoryList, which posts the values held in the
 * five selection maps as one paged query. The fields page, mList, isloadingdata and
 * mListRequestSeq are shared by those callers: the flag gates new requests and the sequence number
 * lets only the newest response change the grid. Scrolling also shows or hides an action bar with
 * the combined filter text and the sliding top panel rlTop.
 */
package com.android.zhhr.ui.fragment.home;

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
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.CategoryPresenter;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.adapter.CategoryAdapter;
import com.android.zhhr.ui.adapter.CategoryListAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.android.zhhr.ui.view.ICategoryView;
import com.android.zhhr.utils.IntentUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The grid is filled by loadCategoryList's own HTTP callback, not through the list-typed fillData
 * from ICategoryView.
 */
public class CategoryFragment extends BaseBookShelfFragment<CategoryPresenter> implements ICategoryView<List<CategroyListBean.ListBean>> {
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    /**
     * Rebuilt from the current lists and maps on each selection, and inserted as item 0 of every
     * list that a successful response hands to mCategoryAdapter.
     */
    private HeaderCateGroyItem mHeaderCateGroyItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_top_select)
    RecyclerView mTopSelectRecyclerView;
    @BindView(R.id.iv_top_expand_collapse)
    ImageView mTopExpandCollapseButton;
    @BindView(R.id.rv_select)
    RecyclerView mSelectRecyclerView;
    @BindView(R.id.rv_bookshelf)
    RecyclerView mSelectListRecyclerView;
    @BindView(R.id.rv_state_select)
    RecyclerView mStateSelectRecyclerView;
    @BindView(R.id.rv_area_select)
    RecyclerView mAreaSelectRecyclerView;
    @BindView(R.id.tv_actionbar_category)
    TextView mCategoryText;
    @BindView(R.id.rv_sex_select)
    RecyclerView mSexSelectRecyclerView;
    @BindView(R.id.rl_actionbar_category)
    RelativeLayout mCategoryRelativeLayout;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;

    /**
     * True lays out the theme row as a 6-column grid and false as one horizontal line (see
     * updateTopSelectRecyclerViewHeight).
     */
    private boolean isTopSelectExpanded = false;
    /**
     * Stays 0 until the first theme chip has been laid out with a nonzero height, so the layout
     * listener measures only once.
     */
    private int topSelectItemHeight = 0;

    CategoryAdapter mTopSelectAdapter;
    CategoryAdapter mSelectAdapter;
    CategoryAdapter mAreaSelectAdapter;
    CategoryAdapter mStateSelectAdapter;
    CategoryAdapter mSexSelectAdapter;
    CategoryListAdapter mCategoryAdapter;
    /**
     * Compared in mScrollListener with the accumulated downward scroll before the action bar may
     * appear.
     */
    private int mTopViewHeight = 0;
    /**
     * Next 1-based page to request. It is reset to 1 by every filter change and refresh, and
     * incremented only after a successful response.
     */
    private int page = 1; // 当前页码
    /**
     * Bumped for each list request and captured by its callback. Example: a click sends request 3,
     * a second click sends request 4, and if reply 3 arrives last it sees 3 != 4 and is dropped.
     */
    private int mListRequestSeq = 0;
    /**
     * True while a list request is in flight. It also stays true after a short final page, which
     * stops scroll paging until a filter change, refresh or failure clears it.
     */
    public boolean isloadingdata;
    /**
     * All comics of the pages loaded so far under the current filters. Each response copies it and
     * adds the header and footer around the copy.
     */
    private List<ComicBean> mList = new ArrayList<>(); // 已加载的漫画列表
    @Override
    protected void initPresenter() {
        mPresenter = new CategoryPresenter(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        // isManMode comes from the base class. The adapters in initView pick matching item layouts
        // with the same test.
        if(isManMode())
            return R.layout.activity_category2;
        else
            return R.layout.activity_category;
    }

    /**
     * Chip lists for each row. initTopData clears and refills them in place, so the header item
     * and the adapters that hold these lists see the new contents.
     */
    List<Type> mTopSelectList=new ArrayList<>();
    List<Type> mStateSelectList = new ArrayList<>();
    List<Type> mAreaSelectList = new ArrayList<>();
    List<Type> mSelectList=new ArrayList<>();
    List<Type> mSelectSexList = new ArrayList<>();


    /**
     * Each map holds the selected value under one key: "theme", "finish", "area", "audience" or
     * "sexType". The same map objects are handed to the row adapters via setSelectMap and read by
     * loadCategoryList.
     */
    Map<String,String>  mTopSelectMap= new HashMap<>();
    Map<String,String>  mStateSelectMap= new HashMap<>();
    Map<String,String>  mAreaSelectMap= new HashMap<>();

    Map<String,String>  mSelectMap= new HashMap<>();
    Map<String,String>  mSexSelectMap= new HashMap<>();
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 初始化状态栏
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // The flag passed to initStatusBar is decided by MainActivity. The null check covers a
            // fragment that is no longer attached.
            activity.initStatusBar(false);
        }
        // The guard prevents a second registration when the view is created again while this
        // instance is still registered. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTopSelectAdapter=new CategoryAdapter(getActivity(),isManMode()?R.layout.item_categroy_select2:R.layout.item_categroy_top_select);
        mSelectAdapter=new CategoryAdapter(getActivity(),isManMode()?R.layout.item_categroy_select2:R.layout.item_categroy_select);
        mStateSelectAdapter=new CategoryAdapter(getActivity(),isManMode()?R.layout.item_categroy_select2:R.layout.item_categroy_top_select);
        mAreaSelectAdapter=new CategoryAdapter(getActivity(),isManMode()?R.layout.item_categroy_select2:R.layout.item_categroy_top_select);
        mSexSelectAdapter=new CategoryAdapter(getActivity(),isManMode()?R.layout.item_categroy_select2:R.layout.item_categroy_top_select);
        // The three layouts are used for comic cells, the loading footer and the filter header
        // that sit in the same grid.
        mCategoryAdapter=new CategoryListAdapter(getActivity(),isManMode()?R.layout.item_homepage_three2:R.layout.item_homepage_three,
                R.layout.item_loading,R.layout.item_categry_header,0);
        // 配置顶部选择RecyclerView
        LinearLayoutManager topSelectLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mTopSelectRecyclerView.setLayoutManager(topSelectLayoutManager);
        mTopSelectRecyclerView.setAdapter(mTopSelectAdapter);
        // Fires on every layout pass. Once a first child exists and has a height, the height is
        // recorded and the theme row's layout manager is applied.
        mTopSelectRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if(topSelectItemHeight==0&&mTopSelectAdapter.getItemCount()>0){
                    View firstItem =  mTopSelectRecyclerView.getChildAt(0);
                    if (firstItem != null) {
                        topSelectItemHeight = firstItem.getHeight();
                        updateTopSelectRecyclerViewHeight();
                    }

                }
            }
        });
        // 设置展开/收起按钮点击事件
        mTopExpandCollapseButton.setOnClickListener(v -> {
            toggleTopSelectRecyclerView();
        });

        // Sort, status, area and audience rows are always single horizontal lines. Only the theme
        // row can expand.
        LinearLayoutManager mSelectLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mSelectRecyclerView.setLayoutManager(mSelectLayoutManager);
        mSelectRecyclerView.setAdapter(mSelectAdapter);

        LinearLayoutManager mStateLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mStateSelectRecyclerView.setLayoutManager(mStateLayoutManager);
        mStateSelectRecyclerView.setAdapter(mStateSelectAdapter);
        LinearLayoutManager mAreaLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mAreaSelectRecyclerView.setLayoutManager(mAreaLayoutManager);
        mAreaSelectRecyclerView.setAdapter(mAreaSelectAdapter);

        LinearLayoutManager mSexLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mSexSelectRecyclerView.setLayoutManager(mSexLayoutManager);
        mSexSelectRecyclerView.setAdapter(mSexSelectAdapter);

        // Three comic cells per row. mScrollListener casts this manager to GridLayoutManager, so
        // replacing it with another type would break that cast.
        GridLayoutManager bookshelfLayoutManager = new GridLayoutManager(getActivity(), 3);
        mSelectListRecyclerView.setLayoutManager(bookshelfLayoutManager);
        mSelectListRecyclerView.setAdapter(mCategoryAdapter);
        // mScrollListener drives both page loading and the action bar and top panel.
        mSelectListRecyclerView.addOnScrollListener(mScrollListener);

        // Each row's click passes the tapped Type to its own handler. ReceiveMessage routes
        // indices 1 to 5 to the same five handlers.
        mSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type item = mSelectAdapter.getItems(position);
                onItemSelectClick(item);

            }
        });
        mTopSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type item = mTopSelectAdapter.getItems(position);
                onTopItemClick(item);

            }
        });
        mStateSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type item = mStateSelectAdapter.getItems(position);
                onStateItemClick(item);

            }
        });
        mAreaSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type item = mAreaSelectAdapter.getItems(position);
                onAreaItemClick(item);

            }
        });
        mSexSelectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Type item = mSexSelectAdapter.getItems(position);
                onSexItemClick(item);

            }
        });
        mCategoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Position 0 is the filter header and the last adapter position is the loading
                // footer, not comics, so clicks on them are ignored.
                if(position==mCategoryAdapter.getItemCount()-1||position<=0)
                    return;
                // Adapter positions index the grid list directly, so the header sits at 0 and the
                // comics start at 1.
                ComicBean item = mCategoryAdapter.getItems(position);
                IntentUtil.ToComicDetail(getActivity(), item.getId(), item.getTitle());

            }
        });
        // The full-screen loading view stays up until the first list response or a failure.
        // initRefresh ignores pulls while it is visible.
        needShowDialog(false);
        showLoading("");
        // Starts the chain loadSelectData → loadAreaData → initTopData → fillSelectData. The grid
        // itself is first filled by later calls to loadCategoryList.
        loadSelectData();
        initRefresh();

    }
    /**
     * The expansion state is also pushed to mCategoryAdapter so that its header copy of the theme
     * row matches.
     */
    private void toggleTopSelectRecyclerView() {
        isTopSelectExpanded = !isTopSelectExpanded; // 切换状态
        updateTopSelectRecyclerViewHeight();
        updateTopExpandCollapseButton();
        mCategoryAdapter.updateTopSelectExpanded(isTopSelectExpanded);
    }

    /**
     * Only the layout manager is swapped here. The test passes for both managers because
     * GridLayoutManager extends LinearLayoutManager. post() delays the swap until after the
     * current layout pass, and notifyDataSetChanged rebinds the chips under the new manager.
     */
    private void updateTopSelectRecyclerViewHeight() {
        mTopSelectRecyclerView.post(() -> {
            if (mTopSelectRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // 切换布局管理器
                if (isTopSelectExpanded) {
                    // 展开：切换为 GridLayoutManager
                    mTopSelectRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
                } else {
                    // 收起：切换为 LinearLayoutManager
                    mTopSelectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                }
                mTopSelectAdapter.notifyDataSetChanged(); // 更新数据
            }
        });
    }

    /**
     * The icon reflects the state already toggled in isTopSelectExpanded.
     */
    private void updateTopExpandCollapseButton() {
        if (isTopSelectExpanded) {
            mTopExpandCollapseButton.setImageResource(R.mipmap.daoxu);
        } else {
            mTopExpandCollapseButton.setImageResource(R.mipmap.zhengxu);
        }
    }

    private void initRefresh() {
        // A pull discards all loaded pages and reloads page 1 with the current selections.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // While the full-screen loading view is up, a refresh is ignored. The swipe indicator
            // is finished at once.
            if (mRLloading != null && mRLloading.getVisibility() == View.VISIBLE) {
                refreshLayout.finishRefresh();
                return;
            }
            // Clearing isloadingdata lets this refresh start even while a request is still in
            // flight. mListRequestSeq then makes the older reply be dropped.
            mList.clear();
            page = 1; // 重置页码
            isloadingdata = false; // 重置加载状态
            hideTopView();
            loadCategoryList();

        });
        // Load-more is turned off because paging is triggered by mScrollListener instead.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Runs only after the sort-title request succeeds, and passes its result on with the area list
     * so initTopData receives both together.
     */
    private void loadAreaData(HttpData<ComicSortTitleApi.Bean> sortData) {
        EasyHttp.post(this)
                .api(new ComicAreaApi())
                .request(new HttpCallbackProxy<HttpData<ComicAreaApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicAreaApi.Bean> data) {
                        initTopData(sortData.getData().getDatas(),data.getData().getDatas());

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // Either failure in the chain calls hideLoading(true, ""). A successful
                        // list load calls hideLoading(false, ""). tv_reload restarts the chain
                        // through ReloadData.
                        hideLoading(true,"");
                    }
                });
    }
    private void loadSelectData() {
        EasyHttp.post(this)
                .api(new ComicSortTitleApi())
                .request(new HttpCallbackProxy<HttpData<ComicSortTitleApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<ComicSortTitleApi.Bean> data) {
                        loadAreaData(data);

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        hideLoading(true,"");
                    }
                });
    }
    /**
     * Reruns the whole chain. Selections made earlier survive because initTopData only writes
     * defaults for keys that are missing.
     */
    @OnClick(R.id.tv_reload)
    public void ReloadData(View view) {
        loadSelectData();
    }

    private void initTopData(List<ComicSortTitleApi.SortTitleBean> datas, ArrayList<ComicAreaApi.ComicAreaBean> areas) {
        // Defaults go in first, unless a row already holds a choice. Each is the value of the "全部" item prepended below, so "全部" starts
        // selected in every row and loadCategoryList's emptiness check passes.
        if (!mTopSelectMap.containsKey("theme")) mTopSelectMap.put("theme","0");
        if (!mSelectMap.containsKey("audience")) mSelectMap.put("audience","0");
        if (!mSexSelectMap.containsKey("sexType")) mSexSelectMap.put("sexType","2");
        if (!mStateSelectMap.containsKey("finish")) mStateSelectMap.put("finish","0");
        if (!mAreaSelectMap.containsKey("area")) mAreaSelectMap.put("area","0");
        // Clearing first keeps a reload from adding a second copy of every chip.
        mTopSelectList.clear();
        mStateSelectList.clear();
        mAreaSelectList.clear();
        mSelectList.clear();
        mSelectSexList.clear();
        // The synthetic "全部" theme uses id "0", which matches the default and which
        // loadCategoryList sends as null, meaning no theme filter.
        ComicSortTitleApi.SortTitleBean sortTitleBean=new ComicSortTitleApi.SortTitleBean();
        sortTitleBean.setId("0");
        sortTitleBean.setTitle("全部");
        List<ComicSortTitleApi.SortTitleBean> sortTitleBeans = new ArrayList<>();
        sortTitleBeans.add(sortTitleBean);
        sortTitleBeans.addAll(datas);
        String[] tab2_top_title= new String[sortTitleBeans.size()];
        for (int i = 0; i < sortTitleBeans.size(); i++) {
            tab2_top_title[i] = sortTitleBeans.get(i).getTitle();
            // Each Type records the map key, the title, the value that goes into the map and the
            // chip index.
            Type item = new Type("theme",tab2_top_title[i], sortTitleBeans.get(i).getId(), i);
            mTopSelectList.add(item);
        }




        // Values are the index as text, so "连载" → "1" and "完结" → "2". The null-titled entries at
        // indices 3 and 4 get "3" and "4", but the click handlers return early on a null title.
        String[] tab2_state_title=  {"全部", "连载", "完结", null, null};
        for (int i = 0; i < tab2_state_title.length; i++) {
            Type item = new Type("finish",tab2_state_title[i], i==0?"0":i +"", i);
            mStateSelectList.add(item);
        }
        // As with the theme, the "全部" area alias "0" is turned into a null country in the request.
        ComicAreaApi.ComicAreaBean comicAreaBean=new ComicAreaApi.ComicAreaBean();
        comicAreaBean.setAlias("0");
        comicAreaBean.setCountry("全部");
        List<ComicAreaApi.ComicAreaBean> comicAreaBeans = new ArrayList<>();
        comicAreaBeans.add(comicAreaBean);
        comicAreaBeans.addAll(areas);

        String[] tab2_area_title=  new String[comicAreaBeans.size()];
        for (int i = 0; i < comicAreaBeans.size(); i++) {
            tab2_area_title[i] = comicAreaBeans.get(i).getCountry();
            Type item = new Type("area",tab2_area_title[i], comicAreaBeans.get(i).getAlias(), i);
            mAreaSelectList.add(item);
        }

        String[] tab2_title=  {"最新","最热", null, null, null};
        for (int i = 0; i < tab2_title.length; i++) {
            // The audience value is "0" for index 0, "1" for index 1 and "" otherwise.
            // loadCategoryList sends it as sortType without mapping.
            Type item = new Type("audience", tab2_title[i], i==0?"0":i==1?"1":"", i);
            mSelectList.add(item);
        }
        String[] tab2_Sex_title=  {"全部", "男频", "女频", null, null};
        for (int i = 0; i < tab2_Sex_title.length; i++) {
            // "全部" → "2", "男频" → "1" and "女频" → "0". Only "2" is dropped from the request as "no
            // filter".
            Type item = new Type("sexType", tab2_Sex_title[i], i==0?"2":i==1?"1":i==2?"0":"", i);
            mSelectSexList.add(item);
        }
        // Built from the same list and map objects, so later puts into the maps are visible
        // through it. The click handlers still rebuild it.
        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList,mSelectMap,
                mTopSelectList,mTopSelectMap,mStateSelectList,mStateSelectMap,
                mSelectSexList,mSexSelectMap,mAreaSelectList,mAreaSelectMap);
        // Called directly on this view rather than through the presenter.
        fillSelectData(mSelectList,mSelectMap,
                mTopSelectList,mTopSelectMap,mStateSelectList,mStateSelectMap,
                mSelectSexList,mSexSelectMap,mAreaSelectList,mAreaSelectMap);


    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillSelectData(List<Type> Select, Map<String, String> selectMap,
                               List<Type> TopSelect, Map<String, String> topSelectMap,
                               List<Type> StateSelect, Map<String, String> stateSelectMap,
                               List<Type> SexSelect, Map<String, String> sexSelectMap,
                               List<Type> AreaSelect, Map<String, String> areaSelectMap) {
        // Each row follows the same order: the selection map first, then the list replaced through
        // updateWithClear, then a full rebind.
        mSelectAdapter.setSelectMap(selectMap);
        mSelectAdapter.updateWithClear(Select);
        mSelectAdapter.notifyDataSetChanged();
        mTopSelectAdapter.setSelectMap(topSelectMap);
        mTopSelectAdapter.updateWithClear(TopSelect);
        mTopSelectAdapter.notifyDataSetChanged();
        // 数据加载完成后，调用 updateTopSelectRecyclerViewHeight 设置初始状态
        mTopSelectRecyclerView.post(() -> {
            updateTopSelectRecyclerViewHeight();
            updateTopExpandCollapseButton();
        });

        mStateSelectAdapter.setSelectMap(stateSelectMap);
        mStateSelectAdapter.updateWithClear(StateSelect);
        mStateSelectAdapter.notifyDataSetChanged();
        mAreaSelectAdapter.setSelectMap(areaSelectMap);
        mAreaSelectAdapter.updateWithClear(AreaSelect);
        mAreaSelectAdapter.notifyDataSetChanged();

        mSexSelectAdapter.setSelectMap(sexSelectMap);
        mSexSelectAdapter.updateWithClear(SexSelect);
        mSexSelectAdapter.notifyDataSetChanged();

    }

    @Override
    public void fillData(List<CategroyListBean.ListBean> list) {
    }
    @Override
    public void setMap(Map<String, String> selectMap) {
        // Only the sort row's adapter is updated here. The other rows keep the maps they already
        // hold.
        mSelectAdapter.setSelectMap(selectMap);

    }
    @Override
    public void setStateMap(Map<String, String> stateSelectMap) {
    }
    @Override
    public void setTopMap(Map<String, String> topSelectMap) {

    }

    @Override
    public void OnEditList(boolean editStatus) {

    }

    @Override
    public void OnSelect() {

    }

    @Override
    public void OnDelete() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Neither page nor mList is reset here. If no request is in flight and the last page was
        // full, this fetches the next page and appends it.
        if (!hidden) {
            loadCategoryList();
        }
    }
    /**
     * Sticky delivery means a message posted before registration is handed over when register runs
     * in initView. Delivery is on the main thread, since the handlers touch views.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(RefreshCategoryMsg Message) {
        if (Message != null) {
            switch (Message.index) {
                case 1:
                    onItemSelectClick(Message.type);
                    break;
                case 2:
                    onTopItemClick(Message.type);
                    break;
                case 3:
                    onStateItemClick(Message.type);
                    break;
                case 4:
                    onAreaItemClick(Message.type);
                    break;
                case 5:
                    onSexItemClick(Message.type);
                    break;
                case 6:
                    // Index 6 carries the expansion state in the Type's value: "1" expands the
                    // theme row and any other value collapses it. Unlike
                    // toggleTopSelectRecyclerView, this branch does not call
                    // mCategoryAdapter.updateTopSelectExpanded.
                    isTopSelectExpanded=Message.type.getValue().equals("1");
                    updateTopSelectRecyclerViewHeight();
                    updateTopExpandCollapseButton();
                    break;

            }
        }
    }
    /**
     * The five handlers follow one pattern. Each ignores null-titled chips, stores the value under
     * the Type's key, resets paging, rebuilds the header, updates the action bar text and reloads
     * page 1. This one handles the sort row and sets mSortText.
     */
    public void onItemSelectClick( Type item) {
        if (item.getTitle() == null){
            return;
        }
        // The key comes from the Type itself ("audience" for this row), so the map holds exactly
        // one entry per row.
        mSelectMap.put(item.getType(),item.getValue());
        mSelectAdapter.setSelectMap(mSelectMap);
        mList.clear();
        page = 1; // 重置页码
        isloadingdata = false; // 重置加载状态
        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList,mSelectMap,
                mTopSelectList,mTopSelectMap,mStateSelectList,mStateSelectMap,
                mSelectSexList,mSexSelectMap,mAreaSelectList,mAreaSelectMap);
        mSortText=item.getTitle();
        setCategoryText();
        loadCategoryList();
    }

    /**
     * Theme row. The chosen title becomes mTypeText, which is listed first in the action bar text.
     */
    public void onTopItemClick(Type item) {
        // 更新选中状态
        if (item.getTitle() == null){
            return;
        }
        mTopSelectMap.put(item.getType(),item.getValue());
        mTopSelectAdapter.setSelectMap(mTopSelectMap);
        mList.clear();
        page = 1; // 重置页码
        isloadingdata = false; // 重置加载状态
        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList,mSelectMap,
                mTopSelectList,mTopSelectMap,mStateSelectList,mStateSelectMap,
                mSelectSexList, mSexSelectMap,mAreaSelectList,mAreaSelectMap);
        mTypeText=item.getTitle();
        setCategoryText();
        loadCategoryList();
    }
    /**
     * Status row. It writes the "finish" value and sets mStateText.
     */
    public void onStateItemClick(Type item) {
        // 更新选中状态
        if (item.getTitle() == null){
            return;
        }
        mStateSelectMap.put(item.getType(),item.getValue());
        mStateSelectAdapter.setSelectMap(mStateSelectMap);
        mList.clear();
        page = 1; // 重置页码
        isloadingdata = false; // 重置加载状态
        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList,mSelectMap,
                mTopSelectList,mTopSelectMap,mStateSelectList,mStateSelectMap,
                mSelectSexList, mSexSelectMap,mAreaSelectList,mAreaSelectMap);
        mStateText=item.getTitle();
        setCategoryText();
        loadCategoryList();
    }
    /**
     * Area row. It writes the area alias under "area" and sets mAreaText.
     */
    public void onAreaItemClick(Type item) {
        // 更新选中状态
        if (item.getTitle() == null){
            return;
        }
        mAreaSelectMap.put(item.getType(),item.getValue());
        mAreaSelectAdapter.setSelectMap(mAreaSelectMap);
        mList.clear();
        page = 1; // 重置页码
        isloadingdata = false; // 重置加载状态
        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList,mSelectMap,
                mTopSelectList,mTopSelectMap,mStateSelectList,mStateSelectMap,
                mSelectSexList, mSexSelectMap,mAreaSelectList,mAreaSelectMap);
        mAreaText=item.getTitle();
        setCategoryText();
        loadCategoryList();
    }
    /**
     * Audience row. It writes "sexType" and sets mSexText.
     */
    public void onSexItemClick(Type item) {
        // 更新选中状态
        if (item.getTitle() == null){
            return;
        }
        mSexSelectMap.put(item.getType(),item.getValue());
        mSexSelectAdapter.setSelectMap(mSexSelectMap);
        mList.clear();
        page = 1; // 重置页码
        isloadingdata = false; // 重置加载状态
        mHeaderCateGroyItem = new HeaderCateGroyItem(mSelectList,mSelectMap,
                mTopSelectList,mTopSelectMap,mStateSelectList,mStateSelectMap,
                mSelectSexList, mSexSelectMap,mAreaSelectList,mAreaSelectMap);
        mSexText=item.getTitle();
        setCategoryText();
        loadCategoryList();
    }
    /**
     * Posts the current selections as one page request of 30 items. It returns without a request
     * while one is pending, or while any map is empty, which holds until initTopData has stored
     * the defaults.
     */
    private void loadCategoryList() {
        if(isloadingdata)
            return;

        if (mTopSelectMap == null||mStateSelectMap == null||mSelectMap == null||
                mSexSelectMap == null||mAreaSelectMap == null||mTopSelectMap.isEmpty()||mStateSelectMap.isEmpty()||mSelectMap.isEmpty()||
                mSexSelectMap.isEmpty()||mAreaSelectMap.isEmpty()) {
            return;
        }
        isloadingdata = true;
        // Taken before the call so the callback can tell whether a newer request has started
        // since.
        final int requestSeq = ++mListRequestSeq;
        EasyHttp.post(this)
                .api(new ComicSortListApi()
                        .setId(mTopSelectMap.get("theme").equals("0")?null:mTopSelectMap.get("theme"))
                        .setStatus(mStateSelectMap.get("finish").equals("0")?null:mStateSelectMap.get("finish"))
                        .setSortType(mSelectMap.get("audience")==null?null:mSelectMap.get("audience"))
                        .setIsManMode(mSexSelectMap.get("sexType").equals("2")?null:mSexSelectMap.get("sexType"))
                        .setCountry(mAreaSelectMap.get("area").equals("0")?null:mAreaSelectMap.get("area"))
                        .setPage(page).setSize(30)
                )
                .request(new HttpCallbackProxy<HttpData<ComicSortListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicSortListApi.Bean> listBean) {
                        // A dropped reply leaves page, mList and isloadingdata untouched, because
                        // the newer request owns them.
                        if (requestSeq != mListRequestSeq) {
                            return;
                        }
                        List<ComicBean> datas = listBean.getData().getDatas();
                        mList.addAll(datas);
                        // This is the item count before the update, used to work out what was
                        // inserted. Example: header + 30 comics + footer = 32. After a second full
                        // page the total is 62, so position 31 (the old footer slot, now a comic)
                        // is changed and 30 items are inserted from 32.
                        int headerItemCount = mCategoryAdapter.getItemCount();
                        List bigList = new ArrayList<>(mList);
                        // 添加 mHeaderItem 到最前面
                        bigList.add(0, mHeaderCateGroyItem);
                        // A full page of 30 adds a footer built with true and clears isloadingdata
                        // so the scroll listener can ask for more. A short page adds a footer
                        // built with false and leaves the flag set, which stops paging.
                        if (datas.size()==30){
                            bigList.add(new LoadingCateGroyItem(true));

                            isloadingdata = false;
                        }else
                            bigList.add(new LoadingCateGroyItem(false));

                        mCategoryAdapter.updateWithClear(bigList);
                        if (page != 1) {
                            int totalItemCount = mCategoryAdapter.getItemCount();
                            mCategoryAdapter.notifyItemChanged(headerItemCount - 1);
                            mCategoryAdapter.notifyItemRangeInserted(headerItemCount, totalItemCount - headerItemCount);
                        } else {
                            mCategoryAdapter.notifyDataSetChanged();
                        }
                        if (page==1){
                            // Page 1 means the filters changed or the list was refreshed, so the
                            // grid jumps back to the header.
                            mSelectListRecyclerView.scrollToPosition(0);
                        }
                        // With an empty first page the grid is hidden, so the top panel is slid in
                        // to keep the filters reachable.
                        if (datas.isEmpty()&&page==1) { // 如果返回的数据为空，且为第一页显示空视图
                            rl_empty_view.setVisibility(View.VISIBLE);
                            showTopView();
                            mSelectListRecyclerView.setVisibility(View.GONE);
                        } else {
                            rl_empty_view.setVisibility(View.GONE);
                            mSelectListRecyclerView.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.finishRefresh();
                        // Advanced after the grid is updated, so the next call asks for the
                        // following page.
                        page++;
                        hideLoading(false,"");

                    }
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Clearing the flag allows a retry by scroll, refresh or chip click. page
                        // is unchanged, so the same page is requested again.
                        super.onHttpFail(throwable);
                        refreshLayout.finishRefresh();
                        isloadingdata = false; // 重置加载状态
                        hideLoading(true,"");

                    }

                });
    }

    @Override
    public void showErrorView(String text) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, so this fragment stops receiving messages once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void ShowToast(String error) {
        showToast(error);
    }

    @OnClick(R.id.rl_actionbar_category)
    public void OnClickCategory(View view) {
        // Tapping the action bar slides the filter panel in or out.
        toggleTopView();
    }
    /**
     * Requests the next page when the last visible position is within 12 of the end. Example: with
     * 62 items it fires once position 50 is visible. It also sums dy and reacts once the sum
     * passes 20 px, then resets the sum.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        private int mScrolledY = 0; // 类内私有变量，记录滑动偏移量
        private static final int SCROLL_THRESHOLD = 20; // 滑动阈值

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 判断滚动到底部
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // isloadingdata is checked here and again inside loadCategoryList, so repeated
                // scroll events during one request start nothing new.
                if (lastVisibleItemPosition >= layoutManager.getItemCount() - 12
                        && !isloadingdata) {
                    // 即将滚动到底部，加载更多数据
                    Log.d("onScrolled", "拉数据");
                    loadCategoryList();
                }
            }

            // 累计滚动偏移量
            mScrolledY += dy;

            // 判断是否需要显示或隐藏 ActionBar 和 TopView
            if (Math.abs(mScrolledY) > SCROLL_THRESHOLD) {
                // A positive dy means the content moved up. The action bar appears only while the
                // top panel is hidden, and the panel is hidden in either direction.
                if (dy > 0) {
                    // 上滚，显示 ActionBar
                    if ( mScrolledY > mTopViewHeight && !isActionBarVisible&&!isTopViewShowing) {
                        showActionBar();
                    }
                    // 上滚，隐藏 TopView
                    if (isTopViewShowing) {
                        hideTopView();
                    }
                } else if (dy < 0) {
                    // 下滚，隐藏 TopView
                    if (isTopViewShowing) {
                        hideTopView();
                    }
                }
                mScrolledY = 0; // 重置累计值
            }

            // 如果滚动到顶部，隐藏 ActionBar
            if (!mSelectListRecyclerView.canScrollVertically(-1) && isActionBarVisible ) {
                hideActionBar();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Both flags change when an animation starts, not when it ends. The scroll listener and
     * toggleTopView decide from these flags rather than from view visibility.
     */
    private boolean isActionBarVisible = false;
    private boolean isTopViewShowing = false;
    /**
     * The fade to alpha 1 over 200 ms starts from the alpha 0 that hideActionBar leaves behind.
     */
    private void showActionBar() {
        if (mCategoryRelativeLayout.getVisibility() != View.VISIBLE ) {
            if (!isTopViewShowing ){
                mCategoryRelativeLayout.setVisibility(View.VISIBLE);
                mCategoryRelativeLayout.animate().alpha(1f).setDuration(200).start();
                isActionBarVisible = true;
            }
        }
    }

    /**
     * The bar stays VISIBLE until its 200 ms fade ends, and is set to GONE only then.
     */
    private void hideActionBar() {
        if (mCategoryRelativeLayout.getVisibility() == View.VISIBLE) {
            mCategoryRelativeLayout.animate().alpha(0f).setDuration(200)
                    .withEndAction(() -> mCategoryRelativeLayout.setVisibility(View.GONE)).start();
            isActionBarVisible = false;
        }
    }

    private void showTopView() {
        if (!isTopViewShowing) {
            rlTop.setVisibility(View.VISIBLE);
            // The panel starts shifted up by its own height and slides down to 0.
            rlTop.setTranslationY(-getTopViewHeight()); // 从顶部外侧滑入
            // The slide takes 300 ms and slows toward its end position.
            rlTop.animate().translationY(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
            isTopViewShowing = true;
        }
    }

    private void hideTopView() {
        if (isTopViewShowing) {
            // The panel slides up by its own height with acceleration over 300 ms, and is set to
            // GONE only when the animation ends.
            rlTop.animate().translationY(-getTopViewHeight()).setDuration(300)
                    .withEndAction(() -> rlTop.setVisibility(View.GONE)).setInterpolator(new AccelerateInterpolator()).start();
            isTopViewShowing = false;
        }
    }

    /**
     * Returns the laid-out height. If the panel has not been laid out (for example while GONE), it
     * is measured at the parent's width with unbounded height, so the first slide-in still starts
     * fully off screen.
     */
    private int getTopViewHeight() {
        if (rlTop.getHeight() > 0) {
            return rlTop.getHeight();
        }
        View parent = (View) rlTop.getParent();
        rlTop.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return rlTop.getMeasuredHeight();
    }

    private void toggleTopView() {
        if (isTopViewShowing) {
            hideTopView();
        } else {
            showTopView();
        }
    }

    /**
     * The chosen title for each row, joined by setCategoryText into the action bar title.
     */
    private String mTypeText = "";
    private String mSortText = "";
    private String mAreaText = "";
    private String mSexText = "";
    private String mStateText = "";

    /**
     * Joins the non-empty titles other than "全部" with "·" in the order theme, sort, area,
     * audience, status. Example: theme "X" with status "完结" gives "X·完结". With none it shows "分类".
     * The trailing separator is removed.
     */
    private void setCategoryText() {
        StringBuilder categoryText = new StringBuilder();

        // 拼接非空内容
        if (mTypeText != null && !mTypeText.isEmpty()&&!mTypeText.equals("全部")) {
            categoryText.append(mTypeText).append("·");
        }
        if (mSortText != null && !mSortText.isEmpty()&&!mSortText.equals("全部")) {
            categoryText.append(mSortText).append("·");
        }
        if (mAreaText != null && !mAreaText.isEmpty()&&!mAreaText.equals("全部")) {
            categoryText.append(mAreaText).append("·");
        }
        if (mSexText != null && !mSexText.isEmpty()&&!mSexText.equals("全部")) {
            categoryText.append(mSexText).append("·");
        }
        if (mStateText != null && !mStateText.isEmpty()&&!mStateText.equals("全部")) {
            categoryText.append(mStateText).append("·");
        }

        if (categoryText.length() > 0) {
            categoryText.deleteCharAt(categoryText.length() - 1);
        }else {
            categoryText.append("分类");
        }
        mCategoryText.setText(categoryText.toString());
    }
    /**
     * Sets rlTop to GONE at once, with no animation and without changing isTopViewShowing.
     */
    class CloseRunnable implements Runnable {

        @Override
        public void run() {
            rlTop.setVisibility(View.GONE);
        }
    }

}
