/*
 * Runs the search screen: initView wires both adapters, the keyboard search action and a text
 * watcher, then draws the history tags, requests hot searches and shows the default panel. A
 * search first saves the keyword to the history of the current type. It then sends SearchListApi
 * or SearchRadioListApi, and both replies end in fillResult or showErrorView. bookType is shared
 * state that picks the request, the detail screen opened and the SharedPreferences key ("list1" or
 * "list2"), so switching type redraws the history and repeats any non-blank search.
 */
package com.android.zhhr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.db.DBSearchResult;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.HotSearchListApi;
import com.android.zhhr.http.api.SearchListApi;
import com.android.zhhr.http.api.SearchRadioListApi;
import com.android.zhhr.http.api.SearchTimesAddApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.SearchPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.SearchHotListAdapter;
import com.android.zhhr.ui.adapter.SearchResultAdapter;
import com.android.zhhr.ui.view.ISearchView;
import com.android.zhhr.utils.DBEntityUtils;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.JsonReadUtil;
import com.android.zhhr.utils.TextUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Search for comics (tv_comic) or radio dramas (tv_radio): hot searches, the reader's search
 * history (newest first, kept on the device) and the results of the typed keyword.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView<List<ComicBean>> {
    /**
     * Name of the SharedPreferences file; inside it each book type keeps its own entry under
     * "list" plus bookType.
     */
    private static final String HISTORY = "search_history";
    /**
     * Cap on stored history entries per book type; saveHistory drops the oldest entries beyond it.
     */
    private static final int HISTORY_MAX = 10;
    @BindView(R.id.et_search)
    EditText mSearchText;
    @BindView(R.id.iv_clear)
    ImageView mClearText;
    @BindView(R.id.iv_result_recycle)
    RecyclerView mResultRecycle;
    @BindView(R.id.iv_top_search_recycle)
    RecyclerView mTopRecycle;
    @BindView(R.id.iv_history_recycle)
    RecyclerView mHistoryRecycle;
    @BindView(R.id.rl_normal)
    RelativeLayout mNormal;
    @BindView(R.id.tv_error)
    TextView mError;
    @BindView(R.id.tv_comic)
    TextView mTvComic;
    @BindView(R.id.tv_radio)
    TextView mTvRadio;
    @BindView(R.id.cons_error)
    ConstraintLayout mConsError;
    @BindView(R.id.ll_search_result_layout)
    LinearLayout mLlSearchResult;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.id_top_flowlayout)
    TagFlowLayout mFlowTopLayout;
    @BindView(R.id.rc_hot_view)
    RecyclerView rcHotView;
    /**
     * Shows the results and also receives the current keyword through setKey before the request is
     * sent.
     */
    private SearchResultAdapter mResultAdapter;
    private SearchHotListAdapter mHotAdapter;
    /** 1 comics, 2 radio dramas. */
    private int bookType = 1;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new SearchPresenter(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        mResultAdapter = new SearchResultAdapter(this, R.layout.item_search_result);
        mResultRecycle.setLayoutManager(new LinearLayoutManager(this));
        mResultRecycle.setAdapter(mResultAdapter);
        // Tapping a result or a hot entry goes through openBook, which counts the hit and opens
        // the detail screen for the current bookType.
        mResultAdapter.setOnItemClickListener((parent, view, position) -> openBook(mResultAdapter.getItems(position)));
        mHotAdapter = new SearchHotListAdapter(this, R.layout.item_search_hot);
        rcHotView.setLayoutManager(new LinearLayoutManager(this));
        rcHotView.setAdapter(mHotAdapter);
        mHotAdapter.setOnItemClickListener((parent, view, position) -> openBook(mHotAdapter.getItems(position)));
        // Only the keyboard's search action starts a query; returning true consumes it, while any
        // other action falls through to the default handling.
        mSearchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(getSearchText().trim());
                return true;
            }
            return false;
        });
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: typing "  " hides the clear icon and
                // brings the default panel back.
                boolean empty = s.toString().trim().isEmpty();
                mClearText.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    showNormal();
                }
            }
        });
        // History and the hot request come first, then showNormal, so the results and error views
        // start hidden.
        showHistory();
        getHotSearch();
        showNormal();
    }

    private void getHotSearch() {
        EasyHttp.get(this).api(new HotSearchListApi())
                .request(new HttpCallbackProxy<HttpData<HotSearchListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<HotSearchListApi.Bean> data) {
                        // A null body or list leaves the hot list as it was.
                        if (data.getData() != null && data.getData().getDatas() != null) {
                            fillTopSearch(data.getData().getDatas());
                        }
                    }
                });
    }

    /** Searches the typed keyword in the current book type; an empty keyword is refused. */
    private void search(String keyword) {
        // Callers pass trimmed text, so all-blank input also reaches this toast.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容");
            return;
        }
        // History is saved before the request is sent, so a keyword is recorded even when the
        // search later fails or finds nothing.
        saveHistory(keyword);
        mResultAdapter.setKey(keyword);
        // Callback for the comic request; it is built on every search but used only when bookType
        // is 1.
        HttpCallbackProxy<HttpData<SearchListApi.Bean>> comics = new HttpCallbackProxy<HttpData<SearchListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<SearchListApi.Bean> data) {
                // A null data object is passed on as null, so fillResult shows the error view just
                // as it does for an empty list.
                fillResult(data.getData() == null ? null : data.getData().getDatas());
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                showErrorView(keyword);
            }
        };
        // Any bookType other than 1 takes the radio request.
        if (bookType == 1) {
            EasyHttp.get(this).api(new SearchListApi().setKeyword(keyword)).request(comics);
        } else {
            EasyHttp.get(this).api(new SearchRadioListApi().setKeyword(keyword))
                    .request(new HttpCallbackProxy<HttpData<SearchRadioListApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<SearchRadioListApi.Bean> data) {
                            fillResult(data.getData() == null ? null : data.getData().getDatas());
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            showErrorView(keyword);
                        }
                    });
        }
    }

    private void openBook(ComicBean bean) {
        // Entries without an id are ignored, so neither the count request nor the navigation
        // happens.
        if (bean == null || bean.getId() == null) {
            return;
        }
        // The activity itself listens to the hit-count request, so that request drives the shared
        // loading dialog and has its failure toasted by the base class.
        EasyHttp.post(this).api(new SearchTimesAddApi().setComicId(bean.getId())).request(this);
        if (bookType == 1) {
            IntentUtil.ToComicDetail(this, bean.getId(), bean.getTitle());
        } else {
            // A missing resType is passed as 0.
            IntentUtil.ToRadioDetail(this, bean.getId(), bean.getResType() == null ? 0 : bean.getResType());
        }
    }

    private List<DBSearchResult> readHistory() {
        // Reads "list1" or "list2"; when the key is absent, a new empty list is returned.
        String json = getSharedPreferences(HISTORY, Context.MODE_PRIVATE).getString("list" + bookType, null);
        return json == null ? new ArrayList<>() : JsonReadUtil.fromJsonToList(json, DBSearchResult.class);
    }

    /** The keyword moves to the front; older repeats are dropped and the list is capped. */
    private void saveHistory(String keyword) {
        List<DBSearchResult> list = readHistory();
        // Exact title matching removes the earlier copy, so repeating a keyword moves it to the
        // front instead of duplicating it.
        list.removeIf(r -> keyword.equals(r.getTitle()));
        list.add(0, new DBSearchResult(keyword, System.currentTimeMillis()));
        // Example: with 10 stored entries and a new keyword, the list grows to 11 after the insert
        // and the last (oldest) entry is removed, leaving 10.
        while (list.size() > HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        // apply() updates the in-memory preferences at once, so the showHistory call below already
        // reads the new list.
        getSharedPreferences(HISTORY, Context.MODE_PRIVATE).edit().putString("list" + bookType, new Gson().toJson(list)).apply();
        showHistory();
    }

    private void showHistory() {
        List<ComicBean> history = DBEntityUtils.transSearchToComic(readHistory());
        // A new adapter on every call replaces all of the tag views.
        mFlowLayout.setAdapter(new TagAdapter<ComicBean>(history) {
            @Override
            public View getView(FlowLayout parent, int position, ComicBean bean) {
                TextView tv = new TextView(SearchActivity.this);
                tv.setText(bean.getTitle());
                // Padding is in raw pixels.
                tv.setPadding(16, 8, 16, 8);
                return tv;
            }
        });
        // The listener captures this call's history list, so positions match the tags just drawn;
        // a tap fills the box with that title and searches it.
        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            setSearchText(history.get(position).getTitle());
            search(history.get(position).getTitle());
            return true;
        });
    }

    private void showNormal() {
        mNormal.setVisibility(View.VISIBLE);
        mFlowLayout.setVisibility(View.VISIBLE);
        rcHotView.setVisibility(View.VISIBLE);
        mResultRecycle.setVisibility(View.GONE);
        mConsError.setVisibility(View.GONE);
    }

    /**
     * The two tabs' selected states follow type; the history is redrawn for the new key, and
     * non-blank text in the box is searched again in the new type.
     */
    private void switchType(int type) {
        bookType = type;
        mTvComic.setSelected(type == 1);
        mTvRadio.setSelected(type == 2);
        showHistory();
        String keyword = getSearchText().trim();
        if (!keyword.isEmpty()) {
            search(keyword);
        }
    }

    @OnClick(R.id.tv_comic)
    public void tv_comic(View v) {
        switchType(1);
    }

    @OnClick(R.id.tv_radio)
    public void tv_radio(View v) {
        switchType(2);
    }

    @OnClick(R.id.ll_search_result_layout)
    public void ll_search_result_layout(View v) {
        search(getSearchText().trim());
    }

    @OnClick(R.id.tv_cancel)
    public void Cancel(View v) {
        finish();
    }

    @OnClick(R.id.tv_qiushu)
    public void tvQiushu(View v) {
        startActivity(new Intent(this, QiushuActivity.class));
    }

    /**
     * Removes only the current type's history entry and then redraws the tags.
     */
    @OnClick(R.id.iv_clear_history)
    public void clearHistorys(View v) {
        getSharedPreferences(HISTORY, Context.MODE_PRIVATE).edit().remove("list" + bookType).apply();
        showHistory();
    }

    @Override
    @OnClick(R.id.iv_clear)
    public void clearText() {
        mSearchText.setText("");
    }

    @Override
    public String getSearchText() {
        return mSearchText.getText().toString();
    }

    /**
     * Setting the text fires the watcher, which shows the clear icon for any non-blank query.
     */
    @Override
    public void setSearchText(String query) {
        mSearchText.setText(query);
        mSearchText.setSelection(query.length());
    }

    @Override
    public void fillData(List<ComicBean> data) {
        fillResult(data);
    }

    @Override
    public void fillResult(List<ComicBean> data) {
        // Null or empty results show the error view built from the current trimmed box text, not
        // from the keyword of the request.
        if (data == null || data.isEmpty()) {
            showErrorView(getSearchText().trim());
            return;
        }
        mNormal.setVisibility(View.GONE);
        mConsError.setVisibility(View.GONE);
        mResultRecycle.setVisibility(View.VISIBLE);
        mResultAdapter.updateWithClear(data);
        mResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void fillTopSearch(List<ComicBean> data) {
        mHotAdapter.updateWithClear(data);
        mHotAdapter.notifyDataSetChanged();
    }

    @Override
    public void fillDynamicResult(List<ComicBean> data) {
        fillResult(data);
    }

    @Override
    public void showErrorView(String msg) {
        // Only the results and the error view are toggled; mNormal keeps whatever visibility it
        // had.
        mResultRecycle.setVisibility(View.GONE);
        mConsError.setVisibility(View.VISIBLE);
        // TextUtils.getSearchErrorText builds HTML around the message, and Html.fromHtml renders
        // it as styled text.
        mError.setText(Html.fromHtml(TextUtils.getSearchErrorText(msg)));
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void getDataFinish() {
    }
}
