/*
 * Shows a three-column grid of comics filtered by four rows of choices, loaded one page at a time.
 * initView builds each filter row through row(), which binds the row's adapter to its own
 * single-key map. loadSelectData fetches the themes, seeds every map with its default, fills the
 * rows through fillSelectData and asks for the first page. A tap in any row goes through select,
 * which records the choice, resets paging and bumps generation so that replies for the old filters
 * are dropped. Scrolling to the bottom calls loadList, where the loading and noMore flags allow
 * one request at a time and stop after a short page.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.Type;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicSortListApi;
import com.android.zhhr.http.api.ComicSortTitleApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.CategoryPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CategoryAdapter;
import com.android.zhhr.ui.adapter.ThreeComicGridMoreAdapter;
import com.android.zhhr.ui.view.ICategoryView;
import com.android.zhhr.utils.IntentUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The comic category screen: filter rows for theme (rv_top_select), order (rv_select), state
 * (rv_state_select) and channel (rv_sex_select) over a paged three-column list (rv_bookshelf).
 * Scrolling down hides the filter rows (rl_top) and shows the chosen filters in the action bar.
 */
public class CategoryActivity extends BaseActivity<CategoryPresenter> implements ICategoryView<List<ComicBean>> {
    /**
     * A reply with fewer than this many comics is taken as the last page.
     */
    private static final int PAGE_SIZE = 30;

    RecyclerView mSelectRecyclerView;
    RecyclerView mTopSelectRecyclerView;
    RecyclerView mStateSelectRecyclerView;
    RecyclerView mSexSelectRecyclerView;
    RecyclerView mSelectListRecyclerView;
    LinearLayout rlTop;
    TextView mCategoryText;
    RelativeLayout mCategoryRelativeLayout;

    private CategoryAdapter mSelectAdapter;
    private CategoryAdapter mTopSelectAdapter;
    private CategoryAdapter mStateSelectAdapter;
    private CategoryAdapter mSexSelectAdapter;
    private ThreeComicGridMoreAdapter mListAdapter;
    /**
     * Each of these four maps holds a single key (audience, theme, finish or sexType) mapped to
     * the chosen value; the row adapter reads it to mark the selection.
     */
    private final Map<String, String> mSelectMap = new HashMap<>();
    private final Map<String, String> mTopMap = new HashMap<>();
    private final Map<String, String> mStateMap = new HashMap<>();
    private final Map<String, String> mSexMap = new HashMap<>();
    private final List<ComicBean> mList = new ArrayList<>();
    /**
     * Filter key to chosen title, shown in the action bar. It is written only by select, so
     * defaults that were never tapped count as "全部".
     */
    private final Map<String, String> mTitles = new HashMap<>();
    /**
     * Next page number to request, 1-based; reset to 1 on every filter change.
     */
    private int page = 1;
    private boolean loading;
    private boolean noMore;
    /**
     * Bumped on every filter change. Each list request captures it and ignores its reply if it has
     * moved on.
     */
    private int generation;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CategoryPresenter(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_category_screen;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // Both the rows and the grid pick their item layout from isManMode.
        int item = isManMode() ? R.layout.item_categroy_select2 : R.layout.item_categroy_top_select;
        mTopSelectAdapter = row(mTopSelectRecyclerView, item, mTopMap);
        mSelectAdapter = row(mSelectRecyclerView, item, mSelectMap);
        mStateSelectAdapter = row(mStateSelectRecyclerView, item, mStateMap);
        mSexSelectAdapter = row(mSexSelectRecyclerView, item, mSexMap);
        mListAdapter = new ThreeComicGridMoreAdapter(this, isManMode() ? R.layout.item_homepage_three2 : R.layout.item_homepage_three);
        mSelectListRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mSelectListRecyclerView.setAdapter(mListAdapter);
        // The cast picks the adapter's three-item listener type for the lambda.
        mListAdapter.setOnItemClickListener((ThreeComicGridMoreAdapter.OnThreeItemClickListener) (parent, view, position) -> {
            ComicBean bean = mListAdapter.getItems(position);
            IntentUtil.ToComicDetail(this, bean.getId(), bean.getTitle());
        });
        mSelectListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // At the very top the filter rows show and the summary bar hides; once scrolled,
                // it is the other way round.
                boolean top = !rv.canScrollVertically(-1);
                rlTop.setVisibility(top ? View.VISIBLE : View.GONE);
                mCategoryRelativeLayout.setVisibility(top ? View.GONE : View.VISIBLE);
                // Only a downward scroll that has hit the end asks for more; loadList itself drops
                // the call if a request is running or nothing is left.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadList();
                }
            }
        });
        // The list starts at the top, so the summary bar starts hidden until the first scroll.
        mCategoryRelativeLayout.setVisibility(View.GONE);
        loadSelectData();
    }

    /**
     * Wires one horizontal filter row. The adapter shares the given map, so a tap routed to select
     * updates exactly the row it came from.
     */
    private CategoryAdapter row(RecyclerView rv, int item, Map<String, String> map) {
        CategoryAdapter adapter = new CategoryAdapter(this, item);
        adapter.setSelectMap(map);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, position) -> select(adapter, map, adapter.getItems(position)));
        return adapter;
    }

    /** The themes come from the server; order, state and channel are fixed. "全部" starts selected. */
    private void loadSelectData() {
        needShowDialog(false);
        EasyHttp.post(this).api(new ComicSortTitleApi())
                .request(new HttpCallbackProxy<HttpData<ComicSortTitleApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicSortTitleApi.Bean> data) {
                        List<Type> themes = new ArrayList<>();
                        // "全部" (value "0", sort 0) always comes first. Server themes follow with
                        // sort equal to their position, so the first server theme gets 1.
                        themes.add(new Type("theme", "全部", "0", 0));
                        if (data.getData() != null && data.getData().getDatas() != null) {
                            for (ComicSortTitleApi.SortTitleBean b : data.getData().getDatas()) {
                                themes.add(new Type("theme", b.getTitle(), b.getId(), themes.size()));
                            }
                        }
                        // The three fixed rows. For sexType, "全部" is "2" rather than "0", which
                        // matches the default seeded below and the "all" value given to orNull in
                        // loadList.
                        List<Type> order = types("audience", new String[]{"最新", "最热"}, new String[]{"0", "1"});
                        List<Type> state = types("finish", new String[]{"全部", "连载", "完结"}, new String[]{"0", "1", "2"});
                        List<Type> sex = types("sexType", new String[]{"全部", "男频", "女频"}, new String[]{"2", "1", "0"});
                        // Defaults are put in before the rows are filled, so the first entry of
                        // each row is marked. A non-empty mTopMap is also what lets loadList run.
                        mTopMap.put("theme", "0");
                        mSelectMap.put("audience", "0");
                        mStateMap.put("finish", "0");
                        mSexMap.put("sexType", "2");
                        // Order goes in the first slot and themes in the second; fillSelectData
                        // maps slots to rows by position, and the fifth slot is unused.
                        fillSelectData(order, mSelectMap, themes, mTopMap, state, mStateMap, sex, mSexMap, null, null);
                        loadList();
                    }
                });
    }

    /**
     * Builds one Type per title with its value at the same index and sort equal to that index;
     * values must be at least as long as titles.
     */
    private static List<Type> types(String type, String[] titles, String[] values) {
        List<Type> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new Type(type, titles[i], values[i], i));
        }
        return list;
    }

    /**
     * Applies a tap, then restarts the list from page 1. Clearing loading lets the new request go
     * out even if an old one is still running, whose reply the generation check then discards.
     */
    private void select(CategoryAdapter adapter, Map<String, String> map, Type item) {
        map.put(item.getType(), item.getValue());
        mTitles.put(item.getType(), item.getTitle());
        adapter.setSelectMap(map);
        setCategoryText();
        page = 1;
        noMore = false;
        generation++;
        loading = false;
        mList.clear();
        loadList();
    }

    private void setCategoryText() {
        StringBuilder text = new StringBuilder();
        // Keys are read in a fixed order and "全部" choices are skipped. Theme "X" plus state "完结"
        // gives "X · 完结"; with nothing picked, the text is "全部".
        for (String key : new String[]{"theme", "audience", "finish", "sexType"}) {
            String t = mTitles.get(key);
            if (t != null && !t.equals("全部")) {
                text.append(text.length() == 0 ? "" : " · ").append(t);
            }
        }
        mCategoryText.setText(text.length() == 0 ? "全部" : text);
    }

    /**
     * Turns a row's "all" value into null for the request; orNull("0", "0") gives null and
     * orNull("5", "0") gives "5".
     */
    private static String orNull(String value, String all) {
        return value == null || value.equals(all) ? null : value;
    }

    /** The next page of the list under the chosen filters; one request at a time. */
    private void loadList() {
        // mTopMap stays empty until the filter data has arrived, so scroll events before then do
        // nothing.
        if (loading || noMore || mTopMap.isEmpty()) {
            return;
        }
        loading = true;
        final int gen = generation;
        EasyHttp.post(this).api(new ComicSortListApi()
                        .setId(orNull(mTopMap.get("theme"), "0"))
                        .setSortType(mSelectMap.get("audience"))
                        .setStatus(orNull(mStateMap.get("finish"), "0"))
                        .setIsManMode(orNull(mSexMap.get("sexType"), "2"))
                        .setPage(page).setSize(PAGE_SIZE))
                .request(new HttpCallbackProxy<HttpData<ComicSortListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicSortListApi.Bean> data) {
                        // This reply belongs to filters that were changed since it was asked for.
                        if (gen != generation) {
                            return;
                        }
                        List<ComicBean> list = data.getData() == null || data.getData().getDatas() == null
                                ? new ArrayList<>() : data.getData().getDatas();
                        // A short page ends paging: 12 comics against a page size of 30 set
                        // noMore.
                        noMore = list.size() < PAGE_SIZE;
                        page++;
                        mList.addAll(list);
                        // The whole accumulated list is handed over, and the adapter replaces its
                        // contents with it.
                        fillData(mList);
                    }

                    @Override
                    public void onHttpEnd(com.hjq.http.config.IRequestApi api) {
                        super.onHttpEnd(api);
                        if (gen == generation) {
                            loading = false;
                        }
                    }
                });
    }

    /**
     * Slot one fills the order row, two the theme row, three the state row and four the channel
     * row; the fifth pair is ignored.
     */
    @Override
    public void fillSelectData(List<Type> firstTypes, Map<String, String> firstMap, List<Type> secondTypes, Map<String, String> secondMap,
                               List<Type> thirdTypes, Map<String, String> thirdMap, List<Type> fourthTypes, Map<String, String> fourthMap,
                               List<Type> fifthTypes, Map<String, String> fifthMap) {
        mSelectAdapter.updateWithClear(firstTypes);
        setMap(firstMap);
        mTopSelectAdapter.updateWithClear(secondTypes);
        setTopMap(secondMap);
        mStateSelectAdapter.updateWithClear(thirdTypes);
        setStateMap(thirdMap);
        mSexSelectAdapter.updateWithClear(fourthTypes);
        mSexSelectAdapter.setSelectMap(fourthMap);
    }

    @Override
    public void setMap(Map<String, String> map) {
        mSelectAdapter.setSelectMap(map);
    }

    @Override
    public void setStateMap(Map<String, String> map) {
        mStateSelectAdapter.setSelectMap(map);
    }

    @Override
    public void setTopMap(Map<String, String> map) {
        mTopSelectAdapter.setSelectMap(map);
    }

    @Override
    public void fillData(List<ComicBean> data) {
        mListAdapter.updateWithClear(data);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView(String msg) {
        showToast(msg);
    }

    @Override
    public void getDataFinish() {
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    /**
     * Takes a View so it fits a layout onClick handler; closes the screen.
     */
    public void finish(View v) {
        finish();
    }

    public void ToSearch(View v) {
        IntentUtil.ToSearch(this);
    }
}
