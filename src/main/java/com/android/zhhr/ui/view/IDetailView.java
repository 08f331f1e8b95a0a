/*
 * Declares the callbacks a detail screen uses to receive its chapter list, comment list, rank list
 * and app ads. It also receives collect state and the current position. OrderData passes back a
 * sort order as an int.
 */
package com.android.zhhr.ui.view;

import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.RankListBean;

import java.util.List;

public interface IDetailView<T> extends ILoadDataView<T> {
    void OrderData(int order);

    void fillAppAds(AppAdsBean.MsgBean msgBean);

    void fillChapterList(ChapterListBean chapterListBean);

    void fillComicPinglunListData(CircleFriendListBean circleFriendListBean);

    void fillRankListData(List<RankListBean.ListBean> list);

    /**
     * Delivers the login data together with whether the item is collected.
     */
    void fillisCollect(LoginBean loginBean, boolean collected);

    void setCollect(boolean collected);

    /**
     * Receives the current index, a flag and a position in one call.
     */
    void setCurrent(int current, boolean flag, int position);
}
