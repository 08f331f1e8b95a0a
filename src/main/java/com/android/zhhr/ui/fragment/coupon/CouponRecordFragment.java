/*
 * Shows one paged list of coupons for a status code, fetched 12 at a time through CouponListApi.
 * initView builds the adapter and wires pull-to-refresh and load-more. Those two, plus onResume
 * and onHiddenChanged, set the shared page field and call getData. The callbacks of getData finish
 * both refresh animations, switch between the list and the empty view, replace rows on page 1 or
 * append them on later pages, and show the row count. Tapping a row acts only when status is 0,
 * and what it does depends on the coupon type.
 */
package com.android.zhhr.ui.fragment.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.GoMainAtyMsg;
import com.android.zhhr.http.api.CouponListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.ChargeAndRecordActivity;
import com.android.zhhr.ui.activity.VipCenterNewActivity;
import com.android.zhhr.ui.adapter.CouponListAdapter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponRecordFragment extends BaseNoAtyFragment<MainPresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_count)
    TextView tv_count;




    /**
     * 1-based page number sent with each request. The callbacks read it again to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    /**
     * Sent as the request filter and handed to the adapter. It is also compared with 0 to decide
     * whether row taps do anything.
     */
    private int status;
    private CouponListAdapter mCouponListAdapter;

    /**
     * The status is also stored in the arguments Bundle, so a copy rebuilt by the system through
     * the no-argument constructor gets it back in onCreate.
     */
    public CouponRecordFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    /**
     * Needed for recreation by the system. Here status stays 0 until onCreate reads the arguments.
     */
    public CouponRecordFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keeps the current field value when the key is absent, for example 0 after a bare
            // no-argument construction.
            status = getArguments().getInt("status", status);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected void initView(@NonNull View v, @Nullable Bundle savedInstanceState) {
        initCommentRc();
        initRefresh();
    }

    /**
     * Requests page page of size 12 for status. On success, an empty first page shows the empty
     * view. A non-empty first page clears the adapter before adding rows, and later pages append.
     * An empty later page changes nothing. Example: 12 rows on page 1, then 5 on page 2, leave 17
     * rows and the counter reads 17.
     */
    private void getData() {
        EasyHttp.get(this)
                .api(new CouponListApi()
                        .setStatus(status)
                        .setPage(page)
                        .setSize(12)
                )
                .request(new HttpCallbackProxy<HttpData<CouponListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(@Nullable HttpData<CouponListApi.Bean> data) {
                        // Both finish calls run whichever gesture started the request, so neither
                        // the header nor the footer is left spinning.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<CouponListApi.CouponBean> list = new ArrayList<>();
                        // A null reply or a null list is treated as an empty list. data.getData()
                        // itself is not checked for null.
                        if (data != null && data.getData().getDatas() != null) {
                            list = data.getData().getDatas();
                        }
                        if (page == 1 && list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            if (list.size() > 0) {
                                rlEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                if (page == 1) {
                                    mCouponListAdapter.setList(new ArrayList<>());
                                }
                                mCouponListAdapter.addData(list);
                            }
                        }
                        // Shows the number of rows held by the adapter across all loaded pages,
                        // not the size of this page.
                        tv_count.setText(""+mCouponListAdapter.getData().size());
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        super.onHttpFail(e);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A failed first page shows the empty view. A failed later page keeps the rows
                        // already shown and steps the page back so it is requested again.
                        if (page == 1) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, the old rows are dropped and the list is
            // reloaded from page 1.
            mCouponListAdapter.setList(new ArrayList<>());
            page = 1;
            getData();
        }
    }

    private void initCommentRc() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(gridLayoutManager);
        // The adapter is created here. onResume and onHiddenChanged call it, so they rely on
        // initView having run first.
        mCouponListAdapter = new CouponListAdapter(R.layout.item_coupon, status);
        rvList.setAdapter(mCouponListAdapter);
        mCouponListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only status 0 reacts to taps. Type 0 opens VipCenterNewActivity, type 1 opens
                // ChargeAndRecordActivity, and type 2 posts GoMainAtyMsg(0) and closes the host
                // activity. Any other type is ignored.
                if (status == 0){
                    CouponListApi.CouponBean item = mCouponListAdapter.getItem(position);
                    if (item.getType() == 0){
                        ActivityUtils.startActivity(VipCenterNewActivity.class);
                    }else if (item.getType() == 1){
                        ActivityUtils.startActivity(ChargeAndRecordActivity.class);
                    }else if (item.getType() == 2){
                        EventBus.getDefault().post(new GoMainAtyMsg(0));
                        ActivityUtils.finishActivity(getActivity());
                    }
                }
            }
        });
    }


    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts at page 1. The success callback then clears the old rows
                // before adding the new ones.
                page = 1;
                getData();
            }
        });
        //底部触发比例很小，滑到底部即加载更多
        mRefreshLayout.setFooterTriggerRate(0.01f);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and a failed request steps it
                // back.
                page++;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards the rows and reloads page 1, so coming back to the screen always
        // starts the list from the beginning.
        mCouponListAdapter.setList(new ArrayList<>());
        page = 1;
        getData();
    }
}
