/*
 * Shows the unread-message list that HomePresenter delivers through the view callback
 * fillNoReadList, and records read messages by id through the presenter's saveMsgToDB. A load is
 * requested when the view is built and again each time the fragment is shown after being hidden.
 * The presenter then calls back into this view. Of the view callbacks, only fillNoReadList,
 * ShowToast and fillRecent do anything. Tapping a row opens it and saves only its id, while
 * clearAllMsg saves every listed id.
 */
package com.android.zhhr.ui.fragment.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.HostsBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.CommentMsgApi;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.MsgActivity;
import com.android.zhhr.ui.adapter.MsgAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.ui.view.IHomeView;
import com.android.zhhr.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment<HomePresenter> implements IHomeView<NoReadListBean> {

    @BindView(R.id.rv_msg)
    RecyclerView mRecycleView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;

    private MsgAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initPresenter() {
        // Passes this fragment as the view, so presenter results arrive in the fill methods below.
        mPresenter = new HomePresenter(getActivity(), this);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The list appears later, when the presenter calls fillNoReadList.
        mPresenter.getNoReadList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getNoReadList();
        }
    }

    /**
     * Does nothing until a non-empty list has created mAdapter. Each id is parsed as a long, so a
     * non-numeric id throws NumberFormatException before anything is saved. The toast appears
     * right after the save call, without waiting for a result.
     */
    public void clearAllMsg() {
        if (mAdapter != null) {
            List<Long> longList = new ArrayList<>();
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                longList.add(Long.parseLong(mAdapter.getItems(i).getId()));
            }
            mPresenter.saveMsgToDB(longList);
            showToast("清除未读消息成功");
        }
    }

    /**
     * Resuming doesn't reload here, unlike MsgFragment. Only initView and onHiddenChanged request
     * the list.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void fillUpdateVersion(UpdateBean.DataBean data) {

    }

    @Override
    public void fillUpdateBackupVersion(AdRewardsBean data) {

    }

    @Override
    public void hasNoMoreData() {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillComicData(ComicBean comicBean) {

    }

    @Override
    public void fillBanner(List<BannerBean.ListBean> list) {

    }

    @Override
    public void fillHomeData(List<Comic> list) {

    }

    @Override
    public void fillHomeRadomData(List<Comic> list) {

    }

    @Override
    public void fillHomeRankList(List<RankListBean.ListBean> list) {

    }

    @Override
    public void fillHomeHistoryData(List<HistoryBean.ListBean> list) {

    }

    @Override
    public void fillReportReason(List<ReportReasonListBean.DataBean> dataBeanList) {

    }


    @Override
    public void fillCommentList(ArrayList<CommentMsgApi.CommentMsgBean> list) {

    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean data) {
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void fillNotice(MsgCodeBean bean) {

    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void fillNoReadList(List<NoReadListBean.ListBean> beans) {
        // An empty list shows the empty view. A non-empty one builds a new layout manager and
        // adapter on every call, replacing any previous ones.
        if (beans.size() > 0) {
            mRecycleView.setVisibility(View.VISIBLE);
            rlEmptyView.setVisibility(View.GONE);
            //用于设置RecyclerView的布局方式
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mRecycleView.setLayoutManager(layoutManager);
            //创建一个自定义的MsgAdapter适配器，并将其设置为RecyclerView的适配器
            mAdapter = new MsgAdapter(getActivity(), R.layout.item_msg);
            mRecycleView.setAdapter(mAdapter);
            mAdapter.updateWithClear(beans);
            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    // Opens the message through IntentUtil with the key noReadMsg and its id, then
                    // saves that single id as read, so id "17" is saved as 17L. Nothing here
                    // removes the row from the list.
                    IntentUtil.ToProtoco(getActivity(), "noReadMsg", mAdapter.getItems(position).getId());
                    List<Long> longList = new ArrayList<>();
                    longList.add(Long.parseLong(mAdapter.getItems(position).getId()));
                    mPresenter.saveMsgToDB(longList);
                }
            });
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
        }

    }

    @Override
    public void fillJiangliTimes(JiangliBean.UserBean userBean) {

    }

    @Override
    public void fillHosts(HostsBean hostsBean) {

    }

    @Override
    public void fillNoreadNumData(List<DBReadMsgResult> dbMsg) {

    }

    /**
     * Forwards to the host activity, which must be a MsgActivity or the cast throws
     * ClassCastException.
     */
    @Override
    public void fillRecent(String recent) {
        ((MsgActivity) getActivity()).fillRecent(recent);
    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean bean) {

    }
}
