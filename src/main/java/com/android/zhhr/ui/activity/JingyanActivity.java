/*
 * Shows the user's task experience level, passed in through the intent, above a paged list of
 * experience records loaded through EasyHttp. initView fills the header once, sets up the list and
 * the refresh listeners, and then asks for page 1. Pull-to-refresh resets the shared page counter
 * to 1, and load-more raises it by one. Both then call getData, whose callbacks read that same
 * counter to decide whether to replace the list or append to it. The callbacks also decide between
 * the empty view and the list, and step the counter back when a later page fails.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.RenwuBean;
import com.android.zhhr.http.api.TaskExpProgressApi;
import com.android.zhhr.http.api.TaskExpRecordsListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.JingyanAdapter;
import com.android.zhhr.utils.VipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JingyanActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.iv_level_bg)
    ImageView iv_level_bg;
    @BindView(R.id.progress_lv)
    ProgressBar progress_lv;
    @BindView(R.id.tv_jingyan)
    TextView tv_jingyan;
    @BindView(R.id.tv_oval1)
    TextView tv_oval1;
    @BindView(R.id.tv_oval2)
    TextView tv_oval2;
    @BindView(R.id.tv_oval3)
    TextView tv_oval3;
    @BindView(R.id.tv_oval4)
    TextView tv_oval4;
    @BindView(R.id.tv_oval5)
    TextView tv_oval5;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    /**
     * Holds every record shown so far; page 1 replaces its contents and later pages append to it.
     */
    private JingyanAdapter mJingyanAdapter;
    /**
     * One-based page number of the latest request, shared by the refresh, load-more and response
     * handlers.
     */
    private int page = 1;

    /**
     * The order matters: the list and its listeners must exist before getData's callback fills the
     * adapter and ends refresh states.
     */
    @Override
    protected void initView() {
        initStatusBar(false);
        // May be null when the extra is missing; initTopData then leaves the header as the layout
        // defines it.
        TaskExpProgressApi.Bean user = (TaskExpProgressApi.Bean) getIntent().getSerializableExtra("userInfo");
        initTopData(user);
        initCommentRc();
        initRefresh();
        getData();
    }

    /**
     * The level number is passed to VipUtils as a string to choose the background image.
     */
    private void initTopData(TaskExpProgressApi.Bean user) {
        if (user != null) {
            VipUtils.showTaskLevelBg(user.getNowLevel() + "", iv_level_bg);
            tv_jingyan.setText(user.getNowExp() + "");
            // Takes the bar's maximum from the maximum level experience string, using 1 when it is
            // null; for example "500" with nowExp 120 gives a bar 120/500 full. Integer.parseInt
            // throws if the string is not a whole number.
            progress_lv.setMax(Integer.parseInt((user.getMaxLevelExp() != null ? user.getMaxLevelExp() : "1")));
            progress_lv.setProgress(user.getNowExp());
            List<String> levelList = user.getLevelList();
            // The five level labels are filled only when the list has at least five entries, and
            // entries past the fifth are ignored; with fewer, all five keep the layout text.
            if (levelList != null && levelList.size() >= 5) {
                tv_oval1.setText(levelList.get(0));
                tv_oval2.setText(levelList.get(1));
                tv_oval3.setText(levelList.get(2));
                tv_oval4.setText(levelList.get(3));
                tv_oval5.setText(levelList.get(4));
            }
        }
    }


    private void initCommentRc() {
        LinearLayoutManager commentLinearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(commentLinearLayoutManager);
        mJingyanAdapter = new JingyanAdapter(R.layout.item_jingyan_list);
        rvList.setAdapter(mJingyanAdapter);
        mJingyanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    /**
     * Both listeners only change page before calling getData, so the response handlers must read
     * page to know what kind of load it was.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Load-more triggers when the footer has been pulled to 1% of its height, so it fires
        // almost as soon as the list is pulled past its end.
        refreshLayout.setFooterTriggerRate(0.01f);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    ArrayList<RenwuBean.ListBean> mMsgDatas = new ArrayList<>();

    /**
     * Requests twelve records for the current page. The callbacks run with page still holding the
     * value it had when the request was made, unless another refresh or load-more changed it in
     * between.
     */
    private void getData() {
        EasyHttp.get(this)
                .api(new TaskExpRecordsListApi()
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<TaskExpRecordsListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<TaskExpRecordsListApi.Bean> data) {
                        // Both are ended because the response does not record whether a refresh or
                        // a load-more started it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A missing response, body or record list counts as zero records.
                        List<TaskExpRecordsListApi.DatasBean> mAllBannerBeanList = new ArrayList<>();
                        if (data != null && data.getData() != null && data.getData().getDatas() != null) {
                            mAllBannerBeanList = data.getData().getDatas();
                        }
                        // An empty page 1 shows the empty view, and a non-empty page shows the
                        // list. An empty later page changes nothing, so the rows already shown
                        // stay and page keeps its raised value.
                        if (page == 1 && (mAllBannerBeanList.size() == 0)) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (mAllBannerBeanList.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            // Clearing first on page 1 makes a refresh replace the old rows
                            // instead of appending to them; for example, after pages 1 and 2 show
                            // 24 rows, a refresh leaves only the new first 12.
                            if (page == 1) {
                                mJingyanAdapter.setList(new ArrayList<>());
                            }
                            mJingyanAdapter.addData(mAllBannerBeanList);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_jingyan;
    }
}
