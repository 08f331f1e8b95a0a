/*
 * Shows a ranked list of radio items in one of four sort orders, chosen by four tabs, and opens an
 * item's detail screen when it is tapped. A tab click restyles the tabs and calls setType. setType
 * stores the sort code, empties the collected list, resets paging and starts loadData. Each HTTP
 * reply adds its page to mList and hands a copy to the adapter. requestGeneration, isloadingdata,
 * page and mList together allow one request per tab selection and drop replies meant for a tab the
 * user has left. Most IRankView callbacks here have empty bodies; the data comes from the direct
 * request in loadData.
 */
package com.android.zhhr.ui.fragment.radio;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicRankListApi;
import com.android.zhhr.http.api.RadioRankListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.RankPresenter;
import com.android.zhhr.ui.adapter.RankAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.ElasticScrollView;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.ui.view.IRankView;
import com.android.zhhr.utils.IntentUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class RankHomeRadioFragment extends BaseNoAtyFragment<RankPresenter> implements IRankView<List<RankListBean.ListBean>> {
    @BindView(R.id.ll_actionbar)
    LinearLayout mTab;
    @BindView(R.id.rl_mouth)
    RelativeLayout rlMouth;
    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.view_4)
    View mView4;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.view_3)
    View mView3;
    @BindView(R.id.rl_sellgood)
    RelativeLayout rlSellgood;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rl_empty_view;
    @BindView(R.id.tv_sellgood)
    TextView tvSellgood;
    @BindView(R.id.view_2)
    View mView2;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.view_1)
    View mView1;
    @BindView(R.id.ev_scrollview)
    ElasticScrollView mScrollView;
    @BindView(R.id.rv_bookshelf)
    RecyclerView mRecycleView;
    RankAdapter mAdapter;
    /**
     * Next page number to request. It starts at 1, goes up by one for each accepted reply and
     * returns to 1 in setType.
     */
    private int page = 1;
    /**
     * Blocks overlapping loadData calls. Only setType clears it, so once a request has started,
     * further loadData calls do nothing until the tab changes.
     */
    private boolean isloadingdata;
    /**
     * Every item received for the current tab, page after page; setType empties it.
     */
    private List<ComicBean> mList = new ArrayList<>();
    /**
     * Sort code, sent to the server after Integer.parseInt. "4" belongs to the rl_update tab,
     * which initView draws as selected.
     */
    private String type = "4";
    /**
     * Advanced by setType so responses for an earlier tab selection can be told apart.
     */
    private int requestGeneration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_home_radio;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RankPresenter(getActivity(), this);
        // isManMode picks the item layout; the same switch picks the tab backgrounds below.
        mAdapter = new RankAdapter(getActivity(), isManMode() ? R.layout.item_rank2 : R.layout.item_rank, R.layout.item_loading);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Sends the first request with the default type "4" and page 1.
        loadData();

        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(getActivity(), 1);
        gridLayoutManager.setScrollEnabled(false);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setAdapter(mAdapter);

        mScrollView.setListener(new ElasticScrollView.OnScrollListener() {
            @Override
            public void OnScrollToBottom() {

            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                if (position != mAdapter.getItemCount()) {
                    ComicBean bean = mAdapter.getItems(position);
                    // The detail screen receives the item's id and its resource type.
                    IntentUtil.ToRadioDetail(getActivity(), bean.getId(),bean.getResType());
                }
            }
        });

        // Highlights the default rl_update tab to match the initial type "4", using the same style
        // rule as getType.
        if (isManMode()) {
            rlUpdate.setBackgroundColor(getResources().getColor(R.color.colorBg));
        } else {
            rlUpdate.setBackground(getResources().getDrawable(R.drawable.custom_shape_white_deep_20dp_button));
        }

    }

    private void loadData() {
        // A call made while isloadingdata is true returns without sending a request.
        if (isloadingdata) {
            return;
        }
        isloadingdata = true;
        // Captured so the callback can tell whether setType ran while this request was in flight.
        final int generation = requestGeneration;
        EasyHttp.get(this).api(new RadioRankListApi().setSortType(Integer.parseInt(type)).setPage(page).setSize(50)).request(new HttpCallbackProxy<HttpData<ComicRankListApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<ComicRankListApi.Bean> result) {
                // Example: a request for type "4" starts with generation 0. The user then taps
                // rl_hot, and setType raises requestGeneration to 1 and sends a new request. When
                // the old reply arrives, 0 differs from 1, so the reply is dropped. Its items
                // never reach mList and page is not advanced.
                if (generation != requestGeneration) {
                    return;
                }
                page++;
                List<ComicBean> comicBeans = result.getData().getDatas();
                mList.addAll(comicBeans);
                // The adapter receives a new list, so later changes to mList, such as the clear in
                // setType, do not alter what the adapter holds.
                List<ComicBean> list = new ArrayList<>(mList);
                mAdapter.updateWithClear(list);
                mAdapter.notifyDataSetChanged();
                // The empty view is decided by this reply's items only, not by the running total
                // in mList.
                if(comicBeans.isEmpty()){
                    rl_empty_view.setVisibility(View.VISIBLE);
                    mRecycleView.setVisibility(View.GONE);
                }else {
                    rl_empty_view.setVisibility(View.GONE);
                    mRecycleView.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onHttpFail(Throwable e) {
                super.onHttpFail(e);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void ShowToast(String text) {
        showToast(text);
    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void fillData(List<RankListBean.ListBean> list) {

    }

    @Override
    public void fillVipPayData(PayMsgBean bean) {

    }

    @Override
    public void fillVipRecordData(PayRecordBean bean) {

    }

    @Override
    public void setType(int type) {

    }

    @Override
    public void getDataFinish() {
        // Redraws the adapter with the items it already holds.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_update, R.id.rl_sellgood, R.id.rl_hot, R.id.rl_mouth})
    public void getType(View view) {
        // Scrolls back to the top and resets all four tabs; the switch then sets the new type and
        // styles the tapped tab.
        mScrollView.setScrollY(0);
        clearSelect();
        // Tab to sort code: rl_mouth is "3", rl_hot is "2", rl_sellgood is "1" and rl_update is
        // "4".
        switch (view.getId()) {
            case R.id.rl_mouth: {
                setType("3");
                if (isManMode()) {
                    rlMouth.setBackgroundColor(getResources().getColor(R.color.colorBg));
                } else {
                    rlMouth.setBackground(getResources().getDrawable(R.drawable.custom_shape_white_deep_20dp_button));
                }
                tvMouth.setTypeface(null, Typeface.BOLD);
                mView4.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.rl_hot: {
                setType("2");
                if (isManMode()) {
                    rlHot.setBackgroundColor(getResources().getColor(R.color.colorBg));
                } else {
                    rlHot.setBackground(getResources().getDrawable(R.drawable.custom_shape_white_deep_20dp_button));
                }
                tvHot.setTypeface(null, Typeface.BOLD);
                mView3.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.rl_sellgood: {
                setType("1");
                if (isManMode()) {
                    rlSellgood.setBackgroundColor(getResources().getColor(R.color.colorBg));
                } else {
                    rlSellgood.setBackground(getResources().getDrawable(R.drawable.custom_shape_white_deep_20dp_button));
                }
                tvSellgood.setTypeface(null, Typeface.BOLD);
                mView2.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.rl_update: {
                setType("4");
                if (isManMode()) {
                    rlUpdate.setBackgroundColor(getResources().getColor(R.color.colorBg));
                } else {
                    rlUpdate.setBackground(getResources().getDrawable(R.drawable.custom_shape_white_deep_20dp_button));
                }
                tvUpdate.setTypeface(null, Typeface.BOLD);
                mView1.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Returns every tab to the unselected look: plain text style and weight, no background and the
     * indicator view hidden. getType then styles one tab back.
     */
    private void clearSelect() {
        tvSellgood.setTextAppearance(R.style.colorText3333);
        tvUpdate.setTextAppearance(R.style.colorText3333);
        tvHot.setTextAppearance(R.style.colorText3333);
        tvMouth.setTextAppearance(R.style.colorText3333);

        tvSellgood.setTypeface(null, 0);
        tvUpdate.setTypeface(null, 0);
        tvHot.setTypeface(null, 0);
        tvMouth.setTypeface(null, 0);
        rlSellgood.setBackgroundResource(0);
        rlUpdate.setBackgroundResource(0);
        rlHot.setBackgroundResource(0);
        rlMouth.setBackgroundResource(0);
        mView1.setVisibility(View.GONE);
        mView2.setVisibility(View.GONE);
        mView3.setVisibility(View.GONE);
        mView4.setVisibility(View.GONE);
    }

    /**
     * Raising the generation makes any reply still in flight for the old type be ignored. Clearing
     * mList and setting page back to 1 restart paging. Clearing isloadingdata lets loadData send
     * the new request instead of returning early.
     */
    private void setType(String type) {
        this.type = type;
        requestGeneration++;
        mList.clear();
        page = 1;
        isloadingdata = false;
        loadData();
    }

}
