/*
 * Shows a paged list of coupons fetched with EasyHttp, with pull-to-refresh and load-more driving
 * a shared page counter. initView reads the status and type extras, builds the adapter and the
 * refresh listeners, then requests the first page. Refresh resets page to 1 and load-more
 * increments it, and both then call getData. A response replaces the list on page 1 and appends on
 * later pages, and the count label shows how many rows the adapter holds. When status is 0, a
 * tapped coupon is returned to the caller through setResult.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CouponListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CouponListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  卡券记录 activity
 */
public class  CouponRecordActivity extends BaseActivity<MainPresenter> {
    /**
     * These view fields are filled by CouponRecordActivity_ViewBinding, which looks each one up by
     * the id given here.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private CouponListAdapter mCouponListAdapter;
    /**
     * Page number for the next request. It starts at 1 and is changed by refresh, by load-more and
     * by the rollback in onHttpFail.
     */
    private int page = 1;
    /**
     * Status filter read from the intent, default 0. It is sent with the request, passed to the
     * adapter, and decides whether tapping a row returns it.
     */
    private int status=0;
    /**
     * Type read from the intent, default 0, and sent as a string; for example, 2 is sent as "2".
     */
    private int type;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter=new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The extras must be read before initCommentRc, because the adapter is constructed with
        // status.
        status=getIntent().getIntExtra("status",0);
        type=getIntent().getIntExtra("type",0);
        initCommentRc();
        initRefresh();
        // getData runs last because its callback uses mCouponListAdapter, so the adapter must
        // already exist.
        getData();
    }

    private void getData() {
        // Requests up to 100 coupons per page, filtered by the current status, type and page.
        EasyHttp.get(this)
                .api(new CouponListApi().setStatus(status)
                        .setType(type+"")
                        .setPage(page)
                        .setSize(100))
                .request(new HttpCallbackProxy<HttpData<CouponListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<CouponListApi.Bean> data) {
                        // Both finish calls run on every response, so whichever gesture started
                        // the request stops its indicator.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<CouponListApi.CouponBean> list = new ArrayList<>();
                        // A null response or a null datas list falls back to the empty list, so
                        // the size checks below never meet null.
                        if(data!=null && data.getData().getDatas()!=null) {
                            list=data.getData().getDatas();
                        }
                        // An empty page 1 clears the list and shows the empty view. An empty later
                        // page changes nothing, so the rows already loaded stay.
                        if (page == 1 && list.size() == 0) {
                            mCouponListAdapter.setList(new ArrayList<>());
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (list.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // Page 1 replaces the earlier rows before appending, so a refresh does
                            // not duplicate them; for example, 3 rows followed by a refresh that
                            // returns 2 leaves 2.
                            if (page == 1) mCouponListAdapter.setList(new ArrayList<>());
                            mCouponListAdapter.addData(list);
                        }
                        // Counts the rows held by the adapter, not the rows in this response;
                        // pages of 100 and 40 show 140.
                        tv_count.setText(""+mCouponListAdapter.getData().size());
                    }

                    @Override
                    public void onHttpFail(Throwable t) {
                        super.onHttpFail(t);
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

    private void initCommentRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        // status is handed to the adapter as well as used by the click rule below.
        mCouponListAdapter = new CouponListAdapter(R.layout.item_coupon,status);
        rvList.setAdapter(mCouponListAdapter);

        mCouponListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // only with status 0 is the picked coupon returned to the caller
                if(status==0){
                    CouponListApi.CouponBean couponBean = mCouponListAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("coupon_bean",couponBean);
                    // The caller must read result code 1001 and the extra "coupon_bean" to receive
                    // the chosen coupon.
                    setResult(1001,intent);
                    finish();
                }
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // A trigger rate of 0.01 starts load-more after only a very small pull on the footer.
        mRefreshLayout.setFooterTriggerRate(0.01f);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request is sent; if that request fails, onHttpFail
                // steps it back.
                page++;
                getData();
            }
        });
    }
}
