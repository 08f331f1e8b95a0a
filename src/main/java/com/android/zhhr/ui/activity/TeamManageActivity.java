/*
 * Lists an agent's team members in two tabs, normal (type 0) or frozen (type 1), loaded 12 per
 * page from AgentTeamMembersApi. The header shows data read from
 * PromotionCenterActivity.mAgentUserData. initView finds the views, fills the header, builds the
 * adapter, sets up refresh and loads page 1. The shared fields page and type drive every request:
 * a tab click resets both and rebuilds the adapter, pull-to-refresh resets page to 1, and
 * load-more increments it. Replies for a tab that is no longer selected are dropped. Row buttons
 * either freeze or unfreeze a member or open a detail screen.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentTeamMemberBanApi;
import com.android.zhhr.http.api.AgentTeamMembersApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.TeamManageListAdapter;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeamManageActivity extends BaseActivity<MainPresenter> {

    private TitleBar titleBar;

    //用户头像
    private CircleImageView avatar;
    //昵称
    private TextView nickname;
    //电话号码
    private TextView phone;
    //推客等级
    private TextView promoter;
    //普通
    private LinearLayout llNormal;
    private TextView tvNormal;
    /**
     * Set from the team count in each successful list response.
     */
    private TextView tvNormalText;
    //禁止
    private LinearLayout llForbidden;
    private TextView tvForbidden;
    /**
     * Set from the ban count in each successful list response.
     */
    private TextView tvForbiddenText;
    //内容列表
    private RecyclerView rcList;
    private TeamManageListAdapter mTeamManageListAdapter;
    //    无内容
    private RelativeLayout rlEmptyView;
    //    刷新
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page of the latest request; load-more raises it before sending, and a failed later
     * page lowers it back.
     */
    private int page = 1;
    /**
     * Also given to each new adapter and to the detail screen, and captured per request so that
     * stale replies can be ignored.
     */
    private int type = 0;//0正常，1禁止

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        avatar = (CircleImageView) findViewById(R.id.avatar);
        nickname = (TextView) findViewById(R.id.nickname);
        phone = (TextView) findViewById(R.id.phone);
        promoter = (TextView) findViewById(R.id.promoter);

        llNormal = (LinearLayout) findViewById(R.id.ll_normal);
        tvNormal = (TextView) findViewById(R.id.tv_normal);
        tvNormalText = (TextView) findViewById(R.id.tv_normal_text);
        llForbidden = (LinearLayout) findViewById(R.id.ll_forbidden);
        tvForbidden = (TextView) findViewById(R.id.tv_forbidden);
        tvForbiddenText = (TextView) findViewById(R.id.tv_forbidden_text);

        rcList = (RecyclerView) findViewById(R.id.rc_list);

        rlEmptyView = (RelativeLayout) findViewById(R.id.rl_empty_view);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        // The header is filled only when the shared agent data exists; otherwise these views keep
        // their layout defaults.
        if (PromotionCenterActivity.mAgentUserData != null) {
            nickname.setText(PromotionCenterActivity.mAgentUserData.getNickName());
            GlideImageLoader.loadRound2Image(this,
                    PromotionCenterActivity.mAgentUserData.getAvatar(),
                    avatar);
            phone.setText(PromotionCenterActivity.mAgentUserData.getMobile());

            // A null level stays 0, and any value other than 1, 2 or 3 leaves the promoter text
            // and background as they are; a non-numeric string makes parseInt throw.
            int level = 0;
            if (PromotionCenterActivity.mAgentUserData.getAgentLevel() != null)
                level = Integer.parseInt(PromotionCenterActivity.mAgentUserData.getAgentLevel());
            //该用户ID推客等级（1级，2级，3级）
            if (level == 1) {
                promoter.setText("一级代理");
                promoter.setBackgroundResource(R.mipmap.icon_daili1);
            } else if (level == 2) {
                promoter.setText("二级代理");
                promoter.setBackgroundResource(R.mipmap.icon_daili2);
            } else if (level == 3) {
                promoter.setText("三级代理");
                promoter.setBackgroundResource(R.mipmap.icon_daili3);
            }
        }
        // The adapter must exist before getData's reply appends rows, so list setup comes before
        // the first load.
        initCommentRc();
        initRefresh();
        getData();
    }

    /**
     * Runs at startup and on every tab switch: a new adapter built with the current type replaces
     * the old one, discarding its rows, and the click listeners are registered again on it.
     */
    private void initCommentRc() {
        LinearLayoutManager linearLayoutManagerChild = new LinearLayoutManager(this);
        rcList.setLayoutManager(linearLayoutManagerChild);
        mTeamManageListAdapter = new TeamManageListAdapter(R.layout.item_team_manage_list, type);
        rcList.setAdapter(mTeamManageListAdapter);

        mTeamManageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });

        // Only children with these ids report taps through onItemChildClick.
        mTeamManageListAdapter.addChildClickViewIds(R.id.tv_pop
                , R.id.tv_detail
        );
        mTeamManageListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_pop://冻结
                        // The tapped button is hidden before the request is sent, whatever its
                        // outcome.
                        TextView pop = (TextView) view;
                        pop.setVisibility(View.GONE);
                        banTeam(position);
                        break;
                    case R.id.tv_detail://查看详情
                        // position indexes the adapter's current data; the member and the active
                        // tab are passed as intent extras.
                        AgentTeamMembersApi.AgentTeamMembersBean data = mTeamManageListAdapter.getData().get(position);
                        Intent intent = new Intent(TeamManageActivity.this, TeamManageDetailActivity.class);
                        intent.putExtra("member", data);
                        intent.putExtra("type", type);
                        ActivityUtils.startActivity(intent);
                        break;
                }
            }
        });

    }

    //冻结/解冻
    private void banTeam(int position) {
        // The action is the reverse of the current tab: on the frozen tab (type 1) it sends 0 to
        // unfreeze, on the normal tab (type 0) it sends 1 to freeze.
        AgentTeamMemberBanApi mApi = new AgentTeamMemberBanApi()//
                .setType(type == 1 ? 0 : 1)//0解冻 1冻结
                .setId(mTeamManageListAdapter.getData().get(position).getId());
        EasyHttp.get(this)
                .api(mApi)
                .request(new HttpCallbackProxy<HttpData<AgentTeamMembersApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentTeamMembersApi.Bean> data) {
                        // A successful reply only shows a dialog; the list is not reloaded, so the
                        // row stays until the next refresh.
                        showSuccessDialog(TeamManageActivity.this
                                , "操作成功",  false);

                    }
                });

    }


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Load-more starts once the footer is pulled about 1% of its height, so it fires almost as
        // soon as the list end is reached.
        refreshLayout.setFooterTriggerRate(0.01f);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; onHttpFail steps it back if this page
                // fails.
                page++;
                getData();
            }
        });
    }

    private void getData() {
        AgentTeamMembersApi mApi = new AgentTeamMembersApi()//
                .setType(type)
                .setPage(page)
                .setSize(12);
        // Captures the tab this request is for. Example: a type 0 request is in flight, the user
        // taps the frozen tab so type becomes 1, and the reply's requestType 0 no longer matches,
        // so it is ignored.
        final int requestType = type;
        EasyHttp.get(this)
                .api(mApi)
                .request(new HttpCallbackProxy<HttpData<AgentTeamMembersApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentTeamMembersApi.Bean> data) {
                        // Both indicators are stopped before the stale check, so neither keeps
                        // spinning when a reply is dropped.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (requestType != type) {
                            return;
                        }
                        // Starts empty so a reply without data counts as an empty page.
                        List<AgentTeamMembersApi.AgentTeamMembersBean> list = new ArrayList<>();
                        if (data != null && data.getData() != null) {
                            if (data.getData().getDatas() != null) {
                                list = data.getData().getDatas();
                            }
                            tvNormalText.setText(data.getData().getTeamCount());
                            tvForbiddenText.setText(data.getData().getBanCount());
                        }
                        // Page 1 with no rows shows the empty view. Any non-empty page shows the
                        // list, cleared first on page 1. An empty later page changes nothing and
                        // page stays advanced: if page 3 is empty, the rows from pages 1 and 2
                        // remain and the next load-more asks for page 4.
                        if (page == 1 && list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rcList.setVisibility(View.GONE);
                        } else if (list.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rcList.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                // Clearing on page 1 makes a refresh replace the rows instead of
                                // appending to them.
                                mTeamManageListAdapter.setList(new ArrayList<>());
                            }
                            mTeamManageListAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (requestType != type) {
                            return;
                        }
                        // A failed first page shows the empty view. A failed later page keeps the rows
                        // already shown and steps the page back so it is requested again.
                        if (page == 1) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rcList.setVisibility(View.GONE);
                        } else {
                            page--;
                        }
                    }
                });

    }

    /**
     * Switches to the normal tab: resets type and page, rebuilds the adapter, starts the load,
     * then restyles both tabs; the styling runs before the reply arrives.
     */
    @OnClick(R.id.ll_normal)
    public void onViewClicked() {
        type = 0;
        page = 1;
        initCommentRc();
        getData();
        llNormal.setBackgroundResource(R.drawable.shape_primary2_rad_6dp);
        llForbidden.setBackgroundResource(0);
        tvNormal.setTextColor(getResources().getColor(R.color.btn_light_color));
        tvForbidden.setTextColor(getResources().getColor(R.color.base_text_light_color));
        tvNormalText.setTextColor(getResources().getColor(R.color.colorBg));
        tvForbiddenText.setTextColor(getResources().getColor(R.color.base_text_deep_color));
    }

    /**
     * Mirror of onViewClicked for the frozen tab, with type 1 and the two tab styles swapped.
     */
    @OnClick(R.id.ll_forbidden)
    public void onViewClicked1() {
        type = 1;
        page = 1;
        initCommentRc();
        getData();
        llForbidden.setBackgroundResource(R.drawable.shape_primary2_rad_6dp);
        llNormal.setBackgroundResource(0);
        tvForbidden.setTextColor(getResources().getColor(R.color.btn_light_color));
        tvNormal.setTextColor(getResources().getColor(R.color.base_text_light_color));
        tvForbiddenText.setTextColor(getResources().getColor(R.color.colorBg));
        tvNormalText.setTextColor(getResources().getColor(R.color.base_text_deep_color));
    }


    @OnClick(R.id.ll_daili_set)
    public void onViewClicked2() {
        // Opens the proxy settings screen.
        ActivityUtils.startActivity(ProxySettingsActivity.class);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_team_manage;
    }

}
