/*
 * Lists every callback a presenter can push into a home or message screen. These include loading
 * signals (refresh finished, no more data, load finished, error text), single beans such as
 * version, user and notice info, and the lists for banners, comics, rankings, history, comments,
 * reports and unread messages. An implementation must provide all of them even if its screen uses
 * only a few.
 */
package com.android.zhhr.ui.view;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Home and message screens: every callback HomePresenter can make. T is the screen's main item type.
 */
public interface IHomeView<T> extends IBaseView {
    void onRefreshFinish();

    void fillUpdateVersion(UpdateBean.DataBean data);

    void fillUpdateBackupVersion(AdRewardsBean data);

    void hasNoMoreData();

    void getDataFinish();

    void fillComicData(ComicBean comicBean);

    void fillBanner(List<BannerBean.ListBean> list);

    /**
     * fillHomeData and fillHomeRadomData both take plain Comic lists, so an implementation tells
     * them apart only by which method is called.
     */
    void fillHomeData(List<Comic> list);

    void fillHomeRadomData(List<Comic> list);

    void fillHomeRankList(List<RankListBean.ListBean> list);

    void fillHomeHistoryData(List<HistoryBean.ListBean> list);

    void fillReportReason(List<ReportReasonListBean.DataBean> list);

    void fillCommentList(ArrayList<CommentMsgApi.CommentMsgBean> list);

    void fillUserInfo(UserInfoBean.UserBean data);

    void showErrorView(String msg);

    void fillNotice(MsgCodeBean bean);

    void fillNoReadList(List<NoReadListBean.ListBean> list);

    void fillJiangliTimes(JiangliBean.UserBean userBean);

    void fillHosts(HostsBean hostsBean);

    /**
     * Unlike the other callbacks, this one receives rows from the local database result type, not
     * a network bean.
     */
    void fillNoreadNumData(List<DBReadMsgResult> dbMsg);

    /**
     * The recent value arrives as a single string.
     */
    void fillRecent(String recent);

    void fillAppAds(AppAdsBean.MsgBean bean);
}
