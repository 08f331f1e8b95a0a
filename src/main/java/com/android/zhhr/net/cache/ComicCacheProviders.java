/*
 * Declares the RxCache providers that put a one-day local cache in front of the app's network
 * Observables. Each method takes the loader Observable, a DynamicKey whose value separates records
 * inside that method, and an EvictDynamicKey that drops the record for that key before the call.
 * RxCache implements the interface at runtime. The Observable it returns emits the stored record
 * when one exists for the key and is younger than a day; otherwise it subscribes to the loader and
 * stores what it emits. Every provider carries the same @LifeCache of one day, and records are
 * filed under method name plus key value, so providers share no entries even when they return the
 * same bean type.
 */
package com.android.zhhr.net.cache;

import com.android.zhhr.data.entity.AdKeyBean;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.CategroyListBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.ChildModeListBean;
import com.android.zhhr.data.entity.ChildModelStatusBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.CommentMsgListBean;
import com.android.zhhr.data.entity.EditUserInfo;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.HomeDataBean;
import com.android.zhhr.data.entity.HomeRandomBean;
import com.android.zhhr.data.entity.HostsBean;
import com.android.zhhr.data.entity.HotSearchBean;
import com.android.zhhr.data.entity.HttpResult;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadDetailBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.PreloadChapters;
import com.android.zhhr.data.entity.ProtocoBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.ReadDetailBean;
import com.android.zhhr.data.entity.RenwuBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.SearchBean;
import com.android.zhhr.data.entity.SearchListBean;
import com.android.zhhr.data.entity.ShudanDetailListBean;
import com.android.zhhr.data.entity.ShudanFavBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UploadHistoryBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.data.entity.WeihuDataBean;
import com.android.zhhr.data.entity.db.DBChapters;
import com.android.zhhr.http.api.ComicSortTitleApi;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description:缓存配置类
 */
public interface ComicCacheProviders {

    //取缓存配置为一天
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HomeDataBean> getHomeData(Observable<HomeDataBean> resBeanList, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * getHomeDataRandom keeps its record apart from getHomeData because RxCache files records
     * under the method name. Passing the same DynamicKey value to both reads and writes two
     * separate entries, and renaming either method strands whatever was stored under the old name.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HomeRandomBean> getHomeDataRandom(Observable<HomeRandomBean> homeRandomBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * With EvictDynamicKey(true) the stored banner for that key is dropped, the loader is
     * subscribed, and its result is stored with a fresh one-day life. With false, a record saved
     * at 09:00 keeps being returned until 09:00 the next day.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<BannerBean> getHomeBanner(Observable<BannerBean> bannerBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * The whole list emitted by the loader is stored as one record per key value, so a change
     * upstream is seen only after the day passes or the key is evicted.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<List<ComicSortTitleApi.SortTitleBean>> getComicCategroy(Observable<List<ComicSortTitleApi.SortTitleBean>> comicSortTitleBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * DynamicKey separates records inside this provider. Calls keyed 12 and 34 keep two details
     * side by side, and a second call with 12 inside the day is served from storage without
     * subscribing to the loader.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ComicDetailBean> getComicDetail(Observable<ComicDetailBean> comicDetailBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AppAdsBean> getAppAds(Observable<AppAdsBean> appAdsBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * getChapterList, getPreNowChapterList and getKuKuChapterList each have their own records, so
     * evicting one leaves the other two returning their stored copies until their own day runs
     * out.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ChapterListBean> getChapterList(Observable<ChapterListBean> chapterListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<PreloadChapters> getPreNowChapterList(Observable<PreloadChapters> comicDetailBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<DBChapters> getKuKuChapterList(Observable<DBChapters> comicDetailBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * On a hit the loader Observable is not subscribed, so any work chained into it, such as a
     * request or a log line, does not run for that call.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ReadDetailBean> getChapters(Observable<ReadDetailBean> readDetailBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * The key parameter is named username here. Two calls with the same value within a day get the
     * stored LoginBean, and the loader runs again only after eviction or expiry.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> getLogin(Observable<LoginBean> loginBeanObservable, DynamicKey username, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> getRegister(Observable<LoginBean> loginBeanObservable, DynamicKey username, EvictDynamicKey update);

    /**
     * The key parameter is named hostsUrl. A different value starts a separate record rather than
     * replacing the one stored under the previous value.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HostsBean> getHosts(Observable<HostsBean> hostsBeanObservable, DynamicKey hostsUrl, EvictDynamicKey update);

    /**
     * The parameters are named oneReq for the loader and oneWeekReq for the key, but the
     * annotation sets a life of one day, 86,400,000 milliseconds; the names have no effect on
     * expiry.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<EditUserInfo> getEditUserInfo(Observable<EditUserInfo> oneReq, DynamicKey oneWeekReq, EvictDynamicKey update);

    /**
     * The loader's response is stored and replayed for the key, as with every provider here. To
     * have the loader run on a given call, pass EvictDynamicKey(true) or a key value not used
     * before.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> addCollect(Observable<LoginBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /**
     * Eviction covers only this provider and key, so evicting here leaves the records of
     * addCollect and getCollectList untouched.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> delCollect(Observable<LoginBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /**
     * getCollectList and getHistoryList both return HistoryBean but store under different method
     * names, so the same key value never makes one return the other's list.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HistoryBean> getCollectList(Observable<HistoryBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HistoryBean> getHistoryList(Observable<HistoryBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdKeyBean> getAdKey(Observable<AdKeyBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /**
     * getNoReadDetail and getNoReadList are cached independently; a detail fetched after eviction
     * does not refresh the stored list under the same key value.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<NoReadDetailBean> getNoReadDetail(Observable<NoReadDetailBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<NoReadListBean> getNoReadList(Observable<NoReadListBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /**
     * deleteCollectComic, deleteAllHistory and deleteHistory share the LoginBean type with
     * getLogin but never share records, because the method name is part of each record's identity.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> deleteCollectComic(Observable<LoginBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> deleteAllHistory(Observable<LoginBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> deleteHistory(Observable<LoginBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /**
     * getSearch, getSearchList and getDynamicSearchResult cache separately. A key value reused
     * across them yields three distinct records, each expiring a day after its own write.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<SearchBean> getSearch(Observable<SearchBean> loginBeanObservable, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

    /**
     * loadVipData and loadVipPayRecord follow the same rule. The first call per key subscribes to
     * the loader, and later calls within the day reuse the stored bean unless the evict flag is
     * true.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<VipTypeBean> loadVipData(Observable<VipTypeBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<PayRecordBean> loadVipPayRecord(Observable<PayRecordBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CategroyListBean> getCategroyList(Observable<CategroyListBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * getRankList and getMoreList both carry RankListBean. Using keys 1 and 2 on each gives four
     * records in total, two per provider.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<RankListBean> getRankList(Observable<RankListBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<RankListBean> getMoreList(Observable<RankListBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<SearchListBean> getSearchList(Observable<SearchListBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * Each MsgCodeBean provider from here on keeps its own record per key. A second call with an
     * unchanged key inside the day emits the stored bean and does not reach the loader.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> getEmailCode(Observable<MsgCodeBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> forgetPwd(Observable<MsgCodeBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> editPwdEmailNickname(Observable<MsgCodeBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> getMsgCode(Observable<MsgCodeBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * An EvictDynamicKey(true) here clears only this provider's record for the key; getLogin keeps
     * its stored LoginBean.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UserInfoBean> getUserInfo(Observable<UserInfoBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> cancelApp(Observable<MsgCodeBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<GradeBean> getGradeList(Observable<GradeBean> gradeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> readtime(Observable<AdRewardsBean> vipTypeBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> qiandaoOtherAdd(Observable<AdRewardsBean> noReadDetailBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * getVersion, getVersionFirst, getVersionSecond and getVersionThird are four separate
     * providers over UpdateBean. Evicting one refreshes only that record, and each expires on its
     * own one-day clock.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UpdateBean> getVersion(Observable<UpdateBean> updateBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UpdateBean> getVersionFirst(Observable<UpdateBean> updateBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UpdateBean> getVersionSecond(Observable<UpdateBean> updateBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UpdateBean> getVersionThird(Observable<UpdateBean> updateBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * A stored PayMsgBean for the key is returned within the day. A fresh loader run needs the
     * evict flag or a new key value.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<PayMsgBean> vipPay(Observable<PayMsgBean> updateBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<JiangliBean> getJiangliTimes(Observable<JiangliBean> updateBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ProtocoBean> getProtoco(Observable<ProtocoBean> updateBeanObservable, DynamicKey oneReq, EvictDynamicKey update);


    /**
     * getShudanList, getShudanFavList and getShudanLabelList all return ShudanListBean but remain
     * separate stores, keyed by method name and DynamicKey value.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanListBean> getShudanList(Observable<ShudanListBean> shudanListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanListBean> getShudanFavList(Observable<ShudanListBean> shudanListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * The record holds the full HttpResult wrapper around the list, so whatever the wrapper
     * carries besides the list is replayed with it on a hit.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HttpResult<List<SearchBean>>> getDynamicSearchResult(Observable<HttpResult<List<SearchBean>>> hotSearchBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HotSearchBean> getHotSearch(Observable<HotSearchBean> hotSearchBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * createShudan, addShudanFav, delShudanFav, addShudanComic, delShudanListItem and
     * addShudanFavZan share ShudanFavBean. Each is its own store, and a stored result is replaced
     * only when the loader runs after eviction or expiry.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> createShudan(Observable<ShudanFavBean> shudanFavBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> addShudanFav(Observable<ShudanFavBean> shudanFavBeanObservable, DynamicKey oneReq, EvictDynamicKey update);


    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> delShudanFav(Observable<ShudanFavBean> shudanFavBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> addShudanComic(Observable<ShudanFavBean> shudanFavBeanObservable, DynamicKey oneReq, EvictDynamicKey update);


    /**
     * Without the LifeCache annotation RxCache would keep the record with no expiry. The one-day
     * limit makes a weihuMsg record older than a day reload on the next call.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<WeihuDataBean> weihuMsg(Observable<WeihuDataBean> weihuDataBean, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CommentMsgListBean> commentMessage(Observable<CommentMsgListBean> commentMsgBean, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * messageClear, messageClearAll, messageDelete and messageDeleteAll each own their records
     * even though all four return AdRewardsBean.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> messageClear(Observable<AdRewardsBean> shudanFavBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> messageClearAll(Observable<AdRewardsBean> shudanFavBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * Each detail list is one record per key value. Using keys 1, 2 and 3 keeps three records that
     * expire independently.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanDetailListBean> getShudanDetailList(Observable<ShudanDetailListBean> shudanDetailListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> addDanmu(Observable<AdRewardsBean> addDanmuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * getBackupVersion returns AdRewardsBean rather than UpdateBean, and its record has no link to
     * the getVersion records.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> getBackupVersion(Observable<AdRewardsBean> addDanmuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> feedBackError(Observable<AdRewardsBean> shudanFavBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> delShudanListItem(Observable<ShudanFavBean> comicDetailBeanObservable, DynamicKey oneReq, EvictDynamicKey update);


    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> addShudanFavZan(Observable<ShudanFavBean> shudanFavBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanListBean> getShudanLabelList(Observable<ShudanListBean> shudanFavBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * The CircleFriendListBean providers from here to submitCircleFriendAnli are filed per method
     * name, so evicting getCircleFriendList does not touch getCircleFriendDetail or the comment
     * lists.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> getCircleFriendPostsAdd(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> getCircleFriendList(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> getCircleFriendDetail(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * getCircleFriendCommentList and getCircleFriendCommentReplyList take the same key type but
     * keep separate stores, so a comment list and a reply list under the same key value never
     * overwrite each other.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> getCircleFriendCommentList(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> getCircleFriendCommentReplyList(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> getCircleFriendPostsCommentZan(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendTypeData(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * getComicPinglunList and getComicPinglunReplyList are likewise independent of the
     * CircleFriend comment providers, even with matching key values.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> getComicPinglunList(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> getComicPinglunReplyList(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);


    /**
     * The add and submit providers below store their response per key like the reads. Calling one
     * twice within the day with the same key and a false evict flag emits the first response
     * again.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> addCircleFriendReply(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> addCircleFriendPinglun(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> addCircleFriendZan(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> addCirclePinglunZan(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> addComicZan(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> addComicPinglun(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> submitCircleFriendShudan(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> submitCircleFriendAnli(Observable<CircleFriendListBean> circleFriendListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * reportReasonList and reportAdd are separate providers, so a call to reportAdd does not evict
     * the stored reason list.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ReportReasonListBean> reportReasonList(Observable<ReportReasonListBean> reportReasonListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * getTaskList, getNeedBook and getAdRewards keep independent records. Refreshing the task list
     * with the evict flag leaves the others on their own day clocks.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<RenwuBean> getTaskList(Observable<RenwuBean> renwuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> getNeedBook(Observable<AdRewardsBean> renwuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> getAdRewards(Observable<AdRewardsBean> renwuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> getAppNotice(Observable<MsgCodeBean> renwuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * Calls to childModeSwitch or childModeSetPwd do not evict the records of childModeStatus and
     * childModeList. Those two refresh only on their own evict flag or on expiry.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ChildModelStatusBean> childModeStatus(Observable<ChildModelStatusBean> renwuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ChildModeListBean> childModeList(Observable<ChildModeListBean> renwuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> childModeSwitch(Observable<AdRewardsBean> renwuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> childModeSetPwd(Observable<AdRewardsBean> renwuBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> reportAdd(Observable<AdRewardsBean> reportReasonListBeanObservable, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * qiandaoAdd and qiandaoOtherAdd are different providers with different stores, even though
     * both return AdRewardsBean.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> qiandaoAdd(Observable<AdRewardsBean> qiandaoData, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> messageDelete(Observable<AdRewardsBean> qiandaoData, DynamicKey oneReq, EvictDynamicKey update);

    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> messageDeleteAll(Observable<AdRewardsBean> qiandaoData, DynamicKey oneReq, EvictDynamicKey update);

    /**
     * uploadHistory stores its UploadHistoryBean per key like the rest. With an unchanged key and
     * a false evict flag inside the day, the loader is skipped and the stored response is emitted.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UploadHistoryBean> uploadHistory(Observable<UploadHistoryBean> broadcastBeanObservable, DynamicKey oneReq, EvictDynamicKey update);


}
