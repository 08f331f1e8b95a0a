/*
 * Shows a ranked comic list under five tabs, each tab standing for a sort type sent to the rank
 * API. A tab click restyles the tabs and calls setType, which resets paging, advances
 * mLoadGeneration and runs loadData; loadData posts one request for a page of 30, appends the
 * result to mList and hands the adapter a copy of the whole list. mLoadGeneration and
 * isloadingdata together keep responses for an earlier tab out of the list and allow at most one
 * request per generation. Layouts and the item layout depend on isManMode().
 */
package com.android.zhhr.ui.fragment.home;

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
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.RankPresenter;
import com.android.zhhr.ui.adapter.RankAdapter;
import com.android.zhhr.ui.custom.ElasticScrollView;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.android.zhhr.ui.view.IRankView;
import com.android.zhhr.utils.IntentUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class RankHomeFragment extends BaseBookShelfFragment<RankPresenter> implements IRankView<List<RankListBean.ListBean>> {
    @Override
    protected int getLayoutId() {
        if (isManMode())
            return R.layout.fragment_rank_home2;
        return R.layout.fragment_rank_home;
    }

    RankAdapter mAdapter;
    @BindView(R.id.rv_bookshelf)
    RecyclerView mRecycleView;
    @BindView(R.id.ev_scrollview)
    ElasticScrollView mScrollView;
    @BindView(R.id.ll_actionbar)
    LinearLayout mTab;

    @Override
    protected void initPresenter() {
        mPresenter = new RankPresenter(getActivity(), this);
        // The adapter is built here and not in initRec because initRec runs again after every page
        // and must reattach this same instance.
        mAdapter = new RankAdapter(getActivity(), isManMode() ? R.layout.item_rank2 : R.layout.item_rank, R.layout.item_loading);
    }


    @BindView(R.id.rl_sellgood)
    RelativeLayout rlSellgood;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rl_mouth)
    RelativeLayout rlMouth;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_sellgood)
    TextView tvSellgood;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @BindView(R.id.view_1)
    View mView1;
    @BindView(R.id.view_2)
    View mView2;
    @BindView(R.id.view_3)
    View mView3;
    @BindView(R.id.view_4)
    View mView4;
    @BindView(R.id.view_5)
    View mView5;

    /**
     * Next page to request: starts at 1, grows only after a current-generation success, and is
     * reset by setType.
     */
    private int page = 1;
    /**
     * Every item fetched so far for the current type, across pages; the adapter receives a copy of
     * it.
     */
    private List<ComicBean> mList = new ArrayList<>();
    /**
     * Sent as an integer through Integer.parseInt; getType only assigns "0" to "4", and "0" is the
     * update tab's value.
     */
    private String type = "0";

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initRec();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Requests data each time the fragment becomes visible; loadData returns at once if a
        // request is still marked in progress.
        if (!hidden) {
            loadData();
        }
    }


    private void initRec() {
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(getActivity(), 1);
        manager.setScrollEnabled(false);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mAdapter);
        mScrollView.setListener(() -> {
        });
        // Opens the comic's detail screen with its id and title; positions outside the adapter or
        // holding no ComicBean are ignored.
        mAdapter.setOnItemClickListener((parent, itemView, position) -> {
            if (position >= 0 && position < mAdapter.getItemCount()) {
                ComicBean items = mAdapter.getItems(position);
                if (items != null) {
                    IntentUtil.ToComicDetail(getActivity(), items.getId(), items.getTitle());
                }
            }
        });
    }

    /**
     * Set when a request starts and cleared when it fails or by setType. While it is set,
     * further loadData calls do nothing.
     */
    private boolean isloadingdata = false;
    /** Advanced by setType; a response started under an earlier value is ignored. */
    private int mLoadGeneration = 0;

    private void loadData() {
        if (!isloadingdata) {
            isloadingdata = true;
            // Captured so the callbacks can tell whether setType has started a newer load since
            // this request was sent.
            final int generation = mLoadGeneration;
            // Example: on the hot tab, type "2" and a fresh page give sort type 2, page 1, size
            // 30.
            ComicRankListApi cKey = new ComicRankListApi().setSortType(Integer.parseInt(type)).setPage(page).setSize(30);
            EasyHttp.post(this).api(cKey).request(new HttpCallbackProxy<HttpData<ComicRankListApi.Bean>>(this) {
                @Override
                public void onHttpSuccess(HttpData<ComicRankListApi.Bean> data) {
                    // A response for an earlier tab can arrive after setType cleared mList;
                    // appending it would mix two rankings, so it is dropped.
                    if (generation != mLoadGeneration) {
                        return;
                    }
                    page++;
                    ArrayList<ComicBean> datas = data.getData().getDatas();
                    mList.addAll(datas);

                    // Re-runs the whole list setup: a new layout manager, the same adapter
                    // reattached and the click listener set again.
                    initRec();
                    // mList itself is not passed, so later changes to it do not reach this list
                    // object. Example: after two pages of 30, mList holds 60 and the adapter is
                    // given all 60.
                    ArrayList list = new ArrayList(mList);
                    mAdapter.updateWithClear(list);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onHttpFail(Throwable e) {
                    super.onHttpFail(e);
                    // Only a current failure clears the flag: if setType has started generation 1
                    // and the generation-0 request then fails, clearing would let another loadData
                    // run beside the live request.
                    if (generation == mLoadGeneration) {
                        isloadingdata = false;
                    }
                }
            });

        }
    }

    @OnClick({R.id.rl_sellgood, R.id.rl_hot, R.id.rl_update, R.id.rl_mouth, R.id.rl_collect})
    public void getType(View view) {
        mScrollView.setScrollY(0);
        clearSelect();
        // Tab to sort type: update 0, sellgood 1, hot 2, mouth 3, collect 4; each case then
        // highlights its tab by mode, bolds its label and shows its indicator.
        switch (view.getId()) {
            case R.id.rl_collect:
                setType("4");
                if (isManMode())
                    rlCollect.setBackgroundColor(getResources().getColor(R.color.colorBg));
                else
                    rlCollect.setBackgroundResource(R.mipmap.icon_home_week_bg_9);

                tvCollect.setTypeface(null, Typeface.BOLD);
                mView5.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_hot:
                setType("2");
                if (isManMode())
                    rlHot.setBackgroundColor(getResources().getColor(R.color.colorBg));
                else
                    rlHot.setBackgroundResource(R.mipmap.icon_home_week_bg_9);

                tvHot.setTypeface(null, Typeface.BOLD);
                mView3.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_mouth:
                setType("3");
                if (isManMode())
                    rlMouth.setBackgroundColor(getResources().getColor(R.color.colorBg));
                else
                    rlMouth.setBackgroundResource(R.mipmap.icon_home_week_bg_9);

                tvMouth.setTypeface(null, Typeface.BOLD);
                mView4.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_sellgood:
                setType("1");
                if (isManMode())
                    rlSellgood.setBackgroundColor(getResources().getColor(R.color.colorBg));
                else
                    rlSellgood.setBackgroundResource(R.mipmap.icon_home_week_bg_9);

                tvSellgood.setTypeface(null, Typeface.BOLD);
                mView2.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_update:
                setType("0");
                if (isManMode())
                    rlUpdate.setBackgroundColor(getResources().getColor(R.color.colorBg));
                else
                    rlUpdate.setBackgroundResource(R.mipmap.icon_home_week_bg_9);

                tvUpdate.setTypeface(null, Typeface.BOLD);
                mView1.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Returns all five tabs to the unselected look, so getType only has to style the chosen tab.
     */
    private void clearSelect() {
        tvSellgood.setTextAppearance(R.style.colorText3333);
        tvUpdate.setTextAppearance(R.style.colorText3333);
        tvHot.setTextAppearance(R.style.colorText3333);
        tvMouth.setTextAppearance(R.style.colorText3333);
        tvCollect.setTextAppearance(R.style.colorText3333);

        tvSellgood.setTypeface(null, Typeface.NORMAL);
        tvUpdate.setTypeface(null, Typeface.NORMAL);
        tvHot.setTypeface(null, Typeface.NORMAL);
        tvMouth.setTypeface(null, Typeface.NORMAL);
        tvCollect.setTypeface(null, Typeface.NORMAL);

        // Resource 0 removes the background, covering both the colour and the image used in the
        // two modes.
        rlSellgood.setBackgroundResource(0);
        rlUpdate.setBackgroundResource(0);
        rlHot.setBackgroundResource(0);
        rlMouth.setBackgroundResource(0);
        rlCollect.setBackgroundResource(0);

        mView1.setVisibility(View.GONE);
        mView2.setVisibility(View.GONE);
        mView3.setVisibility(View.GONE);
        mView4.setVisibility(View.GONE);
        mView5.setVisibility(View.GONE);
    }

    /**
     * Order matters: the generation is advanced and the flag cleared before loadData, so the new
     * request captures the new generation and is not blocked by one still pending for the old
     * type.
     */
    private void setType(String type1) {
        type = type1;
        mList.clear();
        page = 1;
        mLoadGeneration++;
        isloadingdata = false;
        needShowDialog(true);
        loadData();

    }


    @Override
    public void fillData(List<RankListBean.ListBean> dataList) {

    }


    @Override
    public void showErrorView(String error) {
    }

    @Override
    public void ShowToast(String info) {
        showToast(info);
    }

    @Override
    public void getDataFinish() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnDelete() {
    }

    @Override
    public void OnEditList(boolean showEdit) {
    }

    @Override
    public void OnSelect() {
    }

    @Override
    public void fillVipPayData(PayMsgBean data) {
    }

    @Override
    public void fillVipRecordData(PayRecordBean data) {
    }

    /**
     * Interface method taking an int; it does nothing and is separate from the private
     * setType(String) above.
     */
    @Override
    public void setType(int type) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
