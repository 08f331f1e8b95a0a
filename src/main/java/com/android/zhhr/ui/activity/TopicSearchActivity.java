/*
 * Shows a searchable list of circle topics and lets the user pick one. On start it loads the whole
 * topic list. Typing into the filtered search box schedules a debounced request for topics
 * matching the trimmed text, and an empty result for a non-empty key is replaced by one entry
 * carrying the typed name. Tapping an item builds a TopicModel, then either returns it to the
 * caller or opens the topic detail page, depending on the "type" extra. The comic callbacks of
 * ISearchView are empty; the topic list is fed directly by getHotSearch.
 */
package com.android.zhhr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.http.api.CircleHotTopicListApi;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.SearchPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.SearchTopicResultAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.view.ISearchView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.TextUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.shuyu.textutillib.model.TopicModel;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchActivity extends BaseActivity<SearchPresenter> implements ISearchView<List<Comic>> {
    /**
     * Extra key under which the picked TopicModel is returned in the result intent when the screen
     * was opened with type 1.
     */
    public static final String DATA = "data";
    @BindView(R.id.et_search)
    EditText mSearchText;
    @BindView(R.id.iv_clear)
    ImageView mClearText;
    @BindView(R.id.iv_result_recycle)
    RecyclerView mResultRecycle;
    @BindView(R.id.tv_error)
    TextView mError;
    @BindView(R.id.cons_error)
    ConstraintLayout mConsError;
    SearchTopicResultAdapter mResultAdapter;
    /**
     * Read from the "type" extra: 1 returns the pick to the caller, 0 (the default) opens the
     * topic detail page, and any other value makes a tap do nothing.
     */
    private int mJumpType;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new SearchPresenter(this, this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        mJumpType = getIntent().getIntExtra("type", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mResultAdapter = new SearchTopicResultAdapter(this, R.layout.item_topic_search_result);
        mResultRecycle.setLayoutManager(linearLayoutManager);
        mResultRecycle.setAdapter(mResultAdapter);

        // A null key requests topics without a name filter, so the screen starts with the full
        // list.
        getHotSearch(null);
        setListener();
    }

    /**
     * Requests page 1 with size 1000, filtered by name when key is given. The callback replaces
     * the adapter contents and switches between the error layout and the list depending on the
     * outcome.
     */
    private void getHotSearch(String key) {
        needShowDialog(false);
        EasyHttp.get(this)
                .api(new CircleHotTopicListApi()
                        .setPage(1)
                        .setSize(1000)
                        .setName(key))
                .request(new HttpCallbackProxy<HttpData<CircleHotTopicListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<CircleHotTopicListApi.Bean> data) {
                        // A null payload is handled like a failure: the list is emptied and the
                        // error layout shown.
                        if (data.getData() != null) {
                            ArrayList<CircleTopicBean> datas = data.getData().getDatas();
                            mResultAdapter.updateWithClear(datas);
                            mResultAdapter.notifyDataSetChanged();
                            // With no key an empty result leaves the error layout visible. With a
                            // key, the list instead shows one entry of topic type 1 named after
                            // the key, so the typed name itself can be picked. For example,
                            // searching "abc" with no matches shows a single "abc" row.
                            if (datas.isEmpty()) {
                                mConsError.setVisibility(View.VISIBLE);
                                mResultRecycle.setVisibility(View.GONE);
                                if (key != null && !key.isEmpty()) {
                                    mConsError.setVisibility(View.GONE);
                                    mResultRecycle.setVisibility(View.VISIBLE);
                                    CircleTopicBean circleTopicBean = new CircleTopicBean();
                                    circleTopicBean.setName(key);
                                    circleTopicBean.setTopicType(1);
                                    // The entry is added to the list returned by the server, and
                                    // that list is handed to the adapter again.
                                    datas.add(circleTopicBean);
                                    mResultAdapter.updateWithClear(datas);
                                    mResultAdapter.notifyDataSetChanged();
                                }
                            } else {
                                mConsError.setVisibility(View.GONE);
                                mResultRecycle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mResultAdapter.updateWithClear(new ArrayList<>());
                            mResultAdapter.notifyDataSetChanged();
                            mConsError.setVisibility(View.VISIBLE);
                            mResultRecycle.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // After the proxy's own failure handling, the list is emptied and the
                        // error layout shown.
                        super.onHttpFail(throwable);
                        mResultAdapter.updateWithClear(new ArrayList<>());
                        mResultAdapter.notifyDataSetChanged();
                        mConsError.setVisibility(View.VISIBLE);
                        mResultRecycle.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Moves the cursor to the end of the text and shows the clear button. The request itself uses
     * the current box text trimmed, not the query argument; because the input filter blocks
     * spaces, the two normally match.
     */
    private void getSearchResult(String query) {
        mSearchText.setSelection(query.length());
        mClearText.setVisibility(View.VISIBLE);
        needShowDialog(false);
        getHotSearch(mSearchText.getText().toString().trim());
    }

    /**
     * Shows the error layout for an empty list and the list otherwise, then replaces the adapter
     * contents with the given items.
     */
    private void setSearchData(ArrayList<CircleTopicBean> comics) {
        if (comics.isEmpty()) {
            mConsError.setVisibility(View.VISIBLE);
            mResultRecycle.setVisibility(View.GONE);
        } else {
            mConsError.setVisibility(View.GONE);
            mResultRecycle.setVisibility(View.VISIBLE);
        }
        mResultAdapter.updateWithClear(comics);
        mResultAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        // Keeps a typed or pasted chunk only when every character is an ASCII letter, a digit or a
        // CJK ideograph in U+4E00–U+9FA5. Returning "" discards the whole chunk and null keeps it,
        // so pasting "ab c" is rejected entirely because of the space.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (!(String.valueOf(source.charAt(i))).matches("^[a-zA-Z0-9\u4E00-\u9FA5]*$")) {
                    return "";
                }
            }
            return null;
        };
        mSearchText.setFilters(new InputFilter[]{filter});
        mSearchText.addTextChangedListener(new TextWatcher() {
            // The request fires only after the text has stayed unchanged for this many
            // milliseconds.
            private static final int SEARCH_DELAY = 500; // 延迟时间，单位毫秒
            private Runnable searchRunnable = new Runnable() {
                @Override
                public void run() {
                    String query = mSearchText.getText().toString().trim();
                    // An empty box reloads the unfiltered list instead of searching.
                    if (!query.isEmpty()) {
                        getSearchResult(query);
                        } else {
                        getHotSearch(null);
                    }
                }
            };

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancels the pending search, so only the last edit within 500 ms triggers a
                // request. For example, three letters typed 100 ms apart send one request 500 ms
                // after the third.
                mSearchText.removeCallbacks(searchRunnable);

                String key = editable.toString().trim();
                // The list stays hidden until the delayed request's callback shows it again.
                mResultRecycle.setVisibility(View.GONE);
                if (!key.isEmpty()) {
                    mResultAdapter.setKey(key);
                    mClearText.setVisibility(View.VISIBLE);
                    mSearchText.postDelayed(searchRunnable, SEARCH_DELAY);
                } else {
                    mClearText.setVisibility(View.GONE);
                    mResultAdapter.setKey(null);
                    // An empty box also schedules the runnable, which then loads the full list.
                    mSearchText.postDelayed(searchRunnable, SEARCH_DELAY);
                }
            }
        });

        mResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                CircleTopicBean circleTopicBean = mResultAdapter.getItems(position);
                TopicModel topicModel = new TopicModel();
                topicModel.setTopicName(circleTopicBean.getName());
                // Entries of topic type 1, such as the one built from the typed key, get id "-1"
                // instead of their numeric id.
                if (circleTopicBean.getTopicType() == 1) {
                    topicModel.setTopicId("-1");
                } else {
                    topicModel.setTopicId(circleTopicBean.getId() + "");
                }
                if (mJumpType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra(DATA, topicModel);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (mJumpType == 0) {
                    IntentUtil.goToTopicListDetail(TopicSearchActivity.this, topicModel.getTopicId(), topicModel.getTopicName());
                }
            }
        });

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action hides the keyboard and searches at once, without
                // waiting for the delay.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    //进行搜索操作
                    getSearchResult(mSearchText.getText().toString());
                    // Returning true consumes the action, so the default editor handling does not
                    // run.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_topic_search;
    }

    @Override
    @OnClick(R.id.iv_clear)
    public void clearText() {
        // Setting empty text fires the text watcher, which hides the clear button and schedules a
        // reload of the full list.
        mSearchText.setText("");
        mResultRecycle.setVisibility(View.GONE);
    }

    @Override
    public String getSearchText() {
        // Returns the raw box text, untrimmed.
        return mSearchText.getText().toString();
    }

    @Override
    public void setSearchText(String query) {

    }

    @Override
    public void fillData(List<Comic> comics) {

    }

    @Override
    public void fillResult(List<Comic> comics) {

    }

    @Override
    public void fillTopSearch(List<Comic> data) {

    }

    @Override
    public void fillDynamicResult(List<Comic> comics) {

    }

    @Override
    public void showErrorView(String msg) {
        // Shows the error layout with HTML text built from msg; the list's visibility is left as
        // it was.
        mConsError.setVisibility(View.VISIBLE);
        mError.setText(Html.fromHtml(TextUtils.getSearchErrorText(msg)));
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.tv_cancel)
    public void Cancel(View v) {
        finish();
    }

    @Override
    public void getDataFinish() {

    }

    @OnClick(R.id.ll_search_result_layout)
    public void ll_search_result_layout(View v) {

    }
}
