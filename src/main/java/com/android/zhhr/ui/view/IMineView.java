/*
 * Declares the callbacks a profile screen uses to receive user info, grade and VIP type lists,
 * home history, ad rewards and app ads. It also takes VIP payment data, protocol text and a skin
 * switch. fillClearUser has no arguments and only signals that the user data should be cleared.
 */
package com.android.zhhr.ui.view;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;

import java.util.List;

public interface IMineView<T> extends ILoadDataView<T> {
    void SwitchSkin(boolean enabled);

    /**
     * Both this and fillNeedBookInfo take the same AdRewardsBean type.
     */
    void fillAdRewardsInfo(AdRewardsBean adRewardsBean);

    void fillAppAds(AppAdsBean.MsgBean msgBean);

    void fillClearUser();

    void fillGradeListData(List<GradeBean.DataBean> list);

    void fillHomeHistoryData(List<HistoryBean.ListBean> list);

    void fillNeedBookInfo(AdRewardsBean adRewardsBean);

    void fillProtocoData(String protocol);

    void fillUserInfo(UserInfoBean.UserBean userBean);

    void fillVipPayData(PayMsgBean payMsgBean);

    void fillVipTypeListData(List<VipTypeBean.ViplistBean> list);
}
