/*
 * Shows one team member's details and pages through that member's charge records, with a button
 * that bans or unbans the member. initView reads the member and type extras, fills the header,
 * builds the list and hooks up refresh before the first request. getData is the single loader:
 * pull-to-refresh resets page to 1, load-more advances it, and both re-enter getData. The success
 * callback either replaces or extends the adapter's rows based on page. Clicks on the more icon,
 * the ban label and the back button arrive through the view-binding class.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentTeamMemberBanApi;
import com.android.zhhr.http.api.AgentTeamMemberChargeListApi;
import com.android.zhhr.http.api.AgentTeamMembersApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.TeamManagerAdapter;
import com.android.zhhr.utils.CircleImageView;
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

public class TeamManageDetailActivity extends BaseActivity<MainPresenter> {


    private ImageView btnBack;
    private CircleImageView ivLogo;
    private TextView tvName;
    private ImageView ivMore;
    private LinearLayout llTop;
    private TextView tvMoney;
    private TextView tvAccruedCommissions;
    private ImageView ivPaixu;
    private TextView tvPaixu;
    private ConstraintLayout consTopTitle;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvList;
    private RelativeLayout rlEmptyView;
    private TextView tvForbiden;
    private View vNight;

    /**
     * Page number sent to the charge list API, starting at 1. It is reset to 1 on refresh, raised
     * on load-more, and lowered again when a later page fails, so it always names the page the
     * list expects next.
     */
    private int page = 1;
    private TeamManagerAdapter mTeamManagerAdapter;
    private int order = 0;
    private AgentTeamMembersApi.AgentTeamMembersBean member;
    /**
     * Read from the "type" extra, default 0. A value of 1 shows the unban label and makes banTeam
     * send 0; any other value shows the ban label and sends 1.
     */
    private int type;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_team_manage_detail;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // Both extras must be read before initViews and getData, which use member and type.
        member = (AgentTeamMembersApi.AgentTeamMembersBean) getIntent().getSerializableExtra("member");
        type  = getIntent().getIntExtra("type",0);
        initViews();
        initCommentRc();
        initRefresh();
        getData();
    }

    private void initViews(){
        consTopTitle = findViewById(R.id.cons_top_title);
        btnBack = findViewById(R.id.btn_back);
        ivLogo = findViewById(R.id.iv_logo);
        tvName = findViewById(R.id.tv_name);
        ivMore = findViewById(R.id.iv_more);
        llTop = findViewById(R.id.ll_top);
        tvMoney = findViewById(R.id.tv_money);
        tvAccruedCommissions = findViewById(R.id.tv_accrued_commissions);
        ivPaixu = findViewById(R.id.iv_paixu);
        tvPaixu = findViewById(R.id.tv_paixu);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvList = findViewById(R.id.rv_list);
        rlEmptyView = findViewById(R.id.rl_empty_view);
        tvForbiden = findViewById(R.id.tv_forbiden);
        vNight = findViewById(R.id.v_night);
        // The header is filled only when a member extra was passed; otherwise the views keep their
        // layout text.
        if(member!=null){
            tvName.setText(member.getNickname());
            tvMoney.setText(member.getTotalRecharge());
            tvAccruedCommissions.setText("注册时间："+member.getRegTime());
        }
        // The label has to match the action banTeam will send, so both are derived from the same
        // type value.
        if (type == 1){
            tvForbiden.setText("解封成员");
        }else {
            tvForbiden.setText("封禁成员");
        }

    }

    private void getData() {
        // Asks for 12 rows of the given page for this member's id, with the current order value.
        EasyHttp.get(this).api(new AgentTeamMemberChargeListApi()
                .setId(member.getId())
                .setOrder(order)
                .setPage(page)
                .setSize(12))
                .request(new HttpCallbackProxy<HttpData<AgentTeamMemberChargeListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentTeamMemberChargeListApi.Bean> data) {
                        // Both indicators are stopped whatever started the request, because
                        // getData serves refresh and load-more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Starts empty so that a null response, body or row list is treated as
                        // zero rows.
                        List list = new ArrayList<>();
                        if (data != null && data.getData() != null && data.getData().getDatas() != null)
                            list = data.getData().getDatas();

                        // The empty view appears only when page 1 has no rows. A later page with
                        // no rows leaves the list on screen unchanged.
                        if (page == 1 && list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            if (list.size() > 0) {
                                rlEmptyView.setVisibility(View.GONE);
                                rvList.setVisibility(View.VISIBLE);
                                // On page 1 old rows are dropped first, so a refresh replaces the
                                // list. For example, page 1 with 12 rows shows 12; load-more with
                                // page 2 and 12 more rows shows 24.
                                if (page == 1)
                                    mTeamManagerAdapter.setList(new ArrayList<>());
                                mTeamManagerAdapter.addData(list);
                            }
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


    private void initCommentRc() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter must exist before getData runs, because the success callback writes into it.
        mTeamManagerAdapter = new TeamManagerAdapter(R.layout.item_commission_list);
        rvList.setAdapter(mTeamManagerAdapter);
        mTeamManagerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, and the success callback then
                // clears the old rows.
                page = 1;
                getData();
            }
        });
        // A very small footer trigger rate starts load-more after only a short pull past the end
        // of the list.
        refreshLayout.setFooterTriggerRate(0.01f);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting; onHttpFail undoes this step if the page cannot be
                // loaded.
                page++;
                getData();
            }
        });
    }

    @OnClick({R.id.iv_more})
    public void onViewClicked() {
        // The more icon only reveals the ban or unban label; the request is sent when that label
        // is tapped.
        tvForbiden.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_forbiden)
    public void onViewClicked1() {
        // The request runs asynchronously, so the label is hidden at once, before any reply.
        banTeam();
        tvForbiden.setVisibility(View.GONE);
    }

    private void banTeam() {
        EasyHttp.get(this).api(new AgentTeamMemberBanApi()
                .setType(type == 1?0:1)
                .setId(member.getId()))
                .request(new HttpCallbackProxy<HttpData<AgentTeamMembersApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentTeamMembersApi.Bean> data) {
                        // Only a successful reply gives feedback; failures go to the callback
                        // proxy's default handling.
                        showSuccessDialog(TeamManageDetailActivity.this,"操作成功",false);
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked2() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
