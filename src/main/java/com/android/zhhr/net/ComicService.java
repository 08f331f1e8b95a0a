/*
 * Declares the client side of a comic-reading backend as Retrofit HTTP endpoints, each returning
 * an RxJava Observable of a parsed response bean. The endpoints cover home feeds, categories,
 * comic detail and chapters, search, login and registration, tasks and rewards, VIP payment, ads,
 * community posts and comments, book lists, messages, version and host lookup, downloads and child
 * mode. Most methods send the same leading query parameters (deviceid, facility, timestamp) and
 * end with sign; calls tied to an account also pass user_id and user_token. Form-encoded POSTs put
 * pass, and pic on one endpoint, in the request body, while every other argument stays in the
 * query string. Paths starting with a slash resolve from the host root of the Retrofit base URL,
 * paths without one resolve under the base URL's path, and a few methods carry an absolute URL or
 * take the full URL as an argument.
 */
package com.android.zhhr.net;

import com.android.zhhr.data.entity.AdKeyBean;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.CateGroyTypeBean;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ComicService {
    /////////////////首页接口
    //首页banner
    @GET("/index.php/appv1/comic/banner")
    Observable<BannerBean> getHomeBanner(@Query("deviceid") String deviceid,
                                         @Query("facility") String mobileFacility,
                                         @Query("timestamp") Long timestamp,
                                         @Query("sign") String sign);
    //首页数据
    @GET("/index.php/appv1/comic/paiban")
    Observable<HomeDataBean> getHomeData(@Query("deviceid") String deviceid,
                                         @Query("facility") String mobileFacility,
                                         @Query("timestamp") Long timestamp,
                                         @Query("type") int type,
                                         @Query("sign") String sign);
    //首页换一批数据
    @GET("/index.php/appv1/comic/paiban_suiji")
    Observable<HomeRandomBean> getHomeDataRandom(@Query("deviceid") String deviceid,
                                                 @Query("facility") String mobileFacility,
                                                 @Query("timestamp") Long timestamp,
                                                 @Query("recommend_id") int recommendId,
                                                 @Query("sign") String sign);
    //换一批更多列表
    @GET("/index.php/appv1/comic/panban_details")
    Observable<RankListBean> getMoreList(@Query("deviceid") String deviceid,
                                         @Query("facility") String mobileFacility,
                                         @Query("timestamp") Long timestamp,
                                         @Query("recommend_id") String recommend_id,
                                         @Query("type") int type,
                                         @Query("sign") String sign);
    //排行列表
    @GET("/index.php/appv1/comic/data")
    Observable<RankListBean> getRankList(@Query("deviceid") String deviceid,
                                         @Query("facility") String mobileFacility,
                                         @Query("timestamp") Long timestamp,
                                         @Query("sort") String sort,
                                         @Query("page") int page,
                                         @Query("size") int size,
                                         @Query("sign") String sign);

    /////////////////分类接口
    //分类首页数据
    @GET("/index.php/appv1/comic/data")
    Observable<CategroyListBean> getCategroyList(@Query("deviceid") String deviceid,
                                                 @Query("facility") String mobileFacility,
                                                 @Query("timestamp") Long timestamp,
                                                 @Query("cid") String cid,
                                                 @Query("sort") String sort,
                                                 @Query("state") String state,
                                                 @Query("page") int page,
                                                 @Query("size") int size,
                                                 @Query("sign") String sign);

    /////////////////详情接口
    //详情数据
    @GET("/index.php/appv1/comic/info")
    Observable<ComicDetailBean> getComicDetail(@Query("deviceid") String deviceid,
                                     @Query("facility") String mobileFacility,
                                     @Query("timestamp") Long timestamp,
                                     @Query("id") String id,
                                     @Query("sign") String sign);
    /**
     * Signed-in form of the detail request. It uses the same path as the guest overload and
     * differs only by user_id and user_token, which Java tells apart by its seven parameters
     * against five. Retrofit appends query pairs in parameter order. For example, the call
     * getComicDetail(d, f, t, "12", "u", "tk", s) produces the query
     * deviceid=d&facility=f&timestamp=t&id=12&user_id=u&user_token=tk&sign=s. If userId and
     * userToken are null, both pairs are left out and the request becomes the same as the guest
     * call.
     */
    @GET("/index.php/appv1/comic/info")
    Observable<ComicDetailBean> getComicDetail(@Query("deviceid") String deviceid,
                                               @Query("facility") String mobileFacility,
                                               @Query("timestamp") Long timestamp,
                                               @Query("id") String id,
                                               @Query("user_id") String userId,
                                               @Query("user_token") String userToken,
                                               @Query("sign") String sign);
    //详情全部章节
    @GET("/index.php/appv1/comic/chapter")
    Observable<ChapterListBean> getChapterList(@Query("deviceid") String deviceid,
                                               @Query("facility") String mobileFacility,
                                               @Query("timestamp") Long timestamp,
                                               @Query("id") String id,
                                               @Query("page") int page,
                                               @Query("size") int size,
                                               @Query("sign") String sign);
    //详情收藏
    @GET("/index.php/appv1/cases/add")
    Observable<LoginBean> addCollect(@Query("deviceid") String deviceid,
                                   @Query("facility") String mobileFacility,
                                   @Query("timestamp") Long timestamp,
                                   @Query("user_id") String userId,
                                   @Query("user_token") String userToken,
                                   @Query("id") String id,
                                   @Query("sign") String sign);
    //删除收藏
    @GET("index.php/appv1/cases/del")
    Observable<LoginBean> deleteCollectComic(@Query("deviceid") String deviceid,
                                      @Query("facility") String mobileFacility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("ids") String mid,
                                      @Query("sign") String sign);

    //反馈报错
    @GET("/index.php/appv1/comic/baocuo")
    Observable<AdRewardsBean> feedBackError(@Query("deviceid") String deviceid,
                                                @Query("facility") String mobileFacility,
                                                @Query("timestamp") Long timestamp,
                                                @Query("cid") String cid,
                                                @Query("msg") String msg,
                                                @Query("user_id") String userId,
                                                @Query("user_token") String userToken,
                                                @Query("sign") String sign);

    /////////////////阅读接口
    //漫画阅读 获取章节 游客
    @GET("/index.php/appv1/comic/read_info_comic")
    Observable<ReadDetailBean> getChapters(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("mid") String mid,
                                           @Query("zid") String zid,
                                           @Query("page") int page,
                                           @Query("size") int size,
                                           @Query("sign") String sign);
    //漫画阅读 获取章节 收费VIP
    @GET("/index.php/appv1/comic/read_info_comic")
    Observable<ReadDetailBean> getChapters(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("mid") String mid,
                                           @Query("zid") String zid,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("page") int page,
                                           @Query("size") int size,
                                           @Query("deviceid_token") String deviceidToken,
                                           @Query("sign") String sign);


    /////////////////搜索接口
    //动态检索
    @GET
    Observable<HttpResult<List<SearchBean>>> getDynamicSearchResult(@Url String url);
    //搜索首页
    @GET("/index.php/appv1/comic/search_index")
    Observable<SearchBean> getSearch(@Query("deviceid") String deviceid,
                                     @Query("facility") String mobileFacility,
                                     @Query("timestamp") Long timestamp,
                                     @Query("key") String key,
                                     @Query("sign") String sign);
    //搜索结果
    @GET("/index.php/appv1/comic/data")
    Observable<SearchListBean> getSearchList(@Query("deviceid") String deviceid,
                                             @Query("facility") String mobileFacility,
                                             @Query("timestamp") Long timestamp,
                                             @Query("key") String key,
                                             @Query("page") int page,
                                             @Query("size") int size,
                                             @Query("sign") String sign);

    //首页悬浮条
    @GET("/index.php/appv1/kxapps/hits_search")
    Observable<HotSearchBean> getHotSearch(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("sign") String sign);

    ////////////////登录注册接口
    //登录获取token接口
    @FormUrlEncoded
    @POST("/index.php/appv1/login/index")
    Observable<LoginBean> getLogin(@Query("deviceid") String deviceid,
                                   @Query("facility") String mobileFacility,
                                   @Query("timestamp") Long timestamp,
                                   @Query("name") String name,
                                   @Field("pass") String pass,
                                   @Query("sign") String sign);
    //注册
    @FormUrlEncoded
    @POST("/index.php/appv1/login/reg")
    Observable<LoginBean> getRegister(@Query("deviceid") String deviceid,
                                      @Query("facility") String mobileFacility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("name") String name,
                                      @Field("pass") String pass,
                                      @Query("code") String code,
                                      @Query("sign") String sign);
    //获取图形验证码
    @GET("/index.php/appv1/login/captcha")
    Observable<MsgCodeBean> getMsgCode(@Query("deviceid") String deviceid,
                                       @Query("facility") String mobileFacility,
                                       @Query("timestamp") Long timestamp,
                                       @Query("sign") String sign);
    //获取邮箱验证码
    @GET("/index.php/appv1/login/emailcode")
    Observable<MsgCodeBean> getEmailCode(@Query("deviceid") String deviceid,
                                         @Query("facility") String mobileFacility,
                                         @Query("timestamp") Long timestamp,
                                         @Query("type") String type,
                                         @Query("email") String email,
                                         @Query("sign") String sign);
    //忘记密码
    @FormUrlEncoded
    @POST("/index.php/appv1/login/pass")
    Observable<MsgCodeBean> forgetPwd(@Query("deviceid") String deviceid,
                                      @Query("facility") String mobileFacility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("name") String name,
                                      @Query("code") String code,
                                      @Query("email") String email,
                                      @Field("pass") String pass,
                                      @Query("sign") String sign);

    //我的页面获取个人信息
    @GET("/index.php/appv1/user/index")
    Observable<UserInfoBean> getUserInfo(@Query("deviceid") String deviceid,
                                         @Query("facility") String mobileFacility,
                                         @Query("timestamp") Long timestamp,
                                         @Query("user_id") String userId,
                                         @Query("user_token") String userToken,
                                         @Query("sign") String sign);
    //获取任务列表
    @GET("/index.php/appv1/task/index")
    Observable<RenwuBean> getTaskList(@Query("deviceid") String deviceid,
                                      @Query("facility") String mobileFacility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);
    //每日签到和immediate任务针对阅读任务
    @GET("/index.php/appv1/task/renwu")
    Observable<AdRewardsBean> qiandaoAdd(@Query("deviceid") String deviceid,
                                         @Query("facility") String mobileFacility,
                                         @Query("timestamp") Long timestamp,
                                         @Query("user_id") String userId,
                                         @Query("user_token") String userToken,
                                         @Query("tid") String taskId,
                                         @Query("sign") String sign);


    //immediate 非阅读任务
    @GET("/index.php/appv1/task/add")
    Observable<AdRewardsBean> qiandaoOtherAdd(@Query("deviceid") String deviceid,
                                              @Query("facility") String mobileFacility,
                                              @Query("timestamp") Long timestamp,
                                              @Query("user_id") String userId,
                                              @Query("user_token") String userToken,
                                              @Query("tid") String taskId,
                                              @Query("sign") String sign);

    //阅读时长
    @GET("/index.php/appv1/task/readtimes")
    Observable<AdRewardsBean> readtime(@Query("deviceid") String deviceid,
                                          @Query("facility") String mobileFacility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("duration") long duration,
                                          @Query("sign") String sign);

    //请求领取激励次数
    @GET("/index.php/appv1/init/jianglis")
    Observable<JiangliBean> getJiangliTimes(@Query("deviceid") String deviceid,
                                            @Query("facility") String mobileFacility,
                                            @Query("timestamp") Long timestamp,
                                            @Query("sign") String sign);
    //请求激励veip奖励章节
    @GET("/index.php/appv1/comic/get_vip")
    Observable<AdRewardsBean> getAdRewards(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("sign") String sign);

    //VIP升级规则和等级
    @GET("/index.php/appv1/user/grade")
    Observable<GradeBean> getGradeList(@Query("deviceid") String deviceid,
                                       @Query("facility") String mobileFacility,
                                       @Query("timestamp") Long timestamp,
                                       @Query("user_id") String userId,
                                       @Query("user_token") String userToken,
                                       @Query("sign") String sign);
    //VIP页面初始化页面
    @GET("/index.php/appv1/pay/init")
    Observable<VipTypeBean> loadVipData(@Query("deviceid") String deviceid,
                                        @Query("facility") String mobileFacility,
                                        @Query("timestamp") Long timestamp,
                                        @Query("user_id") String userId,
                                        @Query("user_token") String userToken,
                                        @Query("sign") String sign);
    //Vip保存
    @GET("/index.php/appv1/pay/save")
    Observable<PayMsgBean> vipPay(@Query("deviceid") String deviceid,
                                  @Query("facility") String mobileFacility,
                                  @Query("timestamp") Long timestamp,
                                  @Query("user_id") String userId,
                                  @Query("user_token") String userToken,
                                  @Query("type") String type,
                                  @Query("pay") String pay,
                                  @Query("day") String day,
                                  @Query("rmb") String rmb,
                                  @Query("exp") String exp,
                                  @Query("sign") String sign);
    //历史消费记录
    @GET("/index.php/appv1/user/order")
    Observable<PayRecordBean> loadVipPayRecord(@Query("deviceid") String deviceid,
                                               @Query("facility") String mobileFacility,
                                               @Query("timestamp") Long timestamp,
                                               @Query("user_id") String userId,
                                               @Query("user_token") String userToken,
                                               @Query("sign") String sign);
    //广告信息
    @GET("/index.php/appv1/init/ads")
    Observable<AppAdsBean> getAppAds(@Query("deviceid") String deviceid,
                                     @Query("facility") String mobileFacility,
                                     @Query("timestamp") Long timestamp,
                                     @Query("status") int status,
                                     @Query("sign") String sign);
    //广告密钥信息
    @GET("/index.php/appv1/init/ads_key")
    Observable<AdKeyBean> getAdKey(@Query("deviceid") String deviceid,
                                                @Query("facility") String mobileFacility,
                                                @Query("timestamp") Long timestamp,
                                                @Query("sign") String sign);
    //社区接口
    //漫友圈接口
    @GET("/index.php/appv1/square/data")
    Observable<CircleFriendListBean> getCircleFriendList(@Query("deviceid") String deviceid,
                                                         @Query("facility") String mobileFacility,
                                                         @Query("timestamp") Long timestamp,
                                                         @Query("cid") String cid,
                                                         @Query("sort") String sort,
                                                         @Query("type") String type,
                                                         @Query("page") int page,
                                                         @Query("size") int size,
                                                         @Query("user_id") String userId,
                                                         @Query("user_token") String userToken,
                                                         @Query("sign") String sign);
    /**
     * Takes no cid, sort, type or paging parameters. The server therefore decides every field of
     * the returned data, which comes only from the account pair and the common signed parameters.
     * This call shares its CircleFriendListBean response type with the list, detail, posting, like
     * and comment endpoints around it, so a change to that bean affects how all of them are
     * parsed.
     */
    @GET("/index.php/appv1/square/type")
    Observable<CircleFriendListBean> loadCircleFriendTypeData(@Query("deviceid") String deviceid,
                                                              @Query("facility") String mobileFacility,
                                                              @Query("timestamp") Long timestamp,
                                                              @Query("user_id") String user_id,
                                                              @Query("user_token") String user_token,
                                                              @Query("sign") String sign);
    //漫圈内容详情
    @GET("/index.php/appv1/square/info")
    Observable<CircleFriendListBean> getCircleFriendDetail(@Query("deviceid") String deviceid,
                                                           @Query("facility") String mobileFacility,
                                                           @Query("timestamp") Long timestamp,
                                                           @Query("id") String id,
                                                           @Query("user_id") String user_id,
                                                           @Query("user_token") String user_token,
                                                           @Query("sign") String sign);
    //发布漫圈内容-书单
    @GET("/index.php/appv1/square/add_posts")
    Observable<CircleFriendListBean> submitCircleFriendShudan(@Query("deviceid") String deviceid,
                                                              @Query("facility") String mobileFacility,
                                                              @Query("timestamp") Long timestamp,
                                                              @Query("cid") String cid,
                                                              @Query("type") int type,
                                                              @Query("bid") String bid,
                                                              @Query("text") String text,
                                                              @Query("user_id") String user_id,
                                                              @Query("user_token") String user_token,
                                                              @Query("sign") String sign);
    //发布漫圈内容-作品
    @GET("/index.php/appv1/square/add_posts")
    Observable<CircleFriendListBean> submitCircleFriendAnli(@Query("deviceid") String deviceid,
                                                            @Query("facility") String mobileFacility,
                                                            @Query("timestamp") Long timestamp,
                                                            @Query("cid") String cid,
                                                            @Query("type") int type,
                                                            @Query("mid") String mid,
                                                            @Query("text") String text,
                                                            @Query("user_id") String user_id,
                                                            @Query("user_token") String user_token,
                                                            @Query("sign") String sign);

    //漫圈评论列表项点赞
    @GET("/index.php/appv1/square/zan")
    Observable<CircleFriendListBean> addCirclePinglunZan(@Query("deviceid") String deviceid,
                                                         @Query("facility") String mobileFacility,
                                                         @Query("timestamp") Long timestamp,
                                                         @Query("id") String mid,
                                                         @Query("user_id") String user_id,
                                                         @Query("user_token") String user_token,
                                                         @Query("sign") String sign);

    //获取漫圈评论列表
    @GET("/index.php/appv1/square/posts_comment")
    Observable<CircleFriendListBean> getCircleFriendCommentList(@Query("deviceid") String deviceid,
                                                          @Query("facility") String mobileFacility,
                                                          @Query("timestamp") Long timestamp,
                                                          @Query("pid") String pid,
                                                          @Query("type") int type,//最新，最热
                                                          @Query("page") int page,
                                                          @Query("size") int size,
                                                          @Query("message_id") String message_id,
                                                          @Query("user_id") String user_id,
                                                          @Query("user_token") String user_token,
                                                          @Query("sign") String sign);

    //获取漫圈评论回复
    @GET("/index.php/appv1/square/reply")
    Observable<CircleFriendListBean> getCircleFriendCommentReplyList(@Query("deviceid") String deviceid,
                                                               @Query("facility") String mobileFacility,
                                                               @Query("timestamp") Long timestamp,
                                                               @Query("pid") String mid,
                                                               @Query("user_id") String user_id,
                                                               @Query("user_token") String user_token,
                                                               @Query("cid") String cid,
                                                               @Query("page") int page,
                                                               @Query("size") int size,
                                                               @Query("sign") String sign);

    //添加漫圈评论
    @GET("/index.php/appv1/square/posts_add")
    Observable<CircleFriendListBean> addCircleFriendPinglun(@Query("deviceid") String deviceid,
                                                             @Query("facility") String mobileFacility,
                                                             @Query("timestamp") Long timestamp,
                                                             @Query("pid") String pid,
                                                             @Query("user_id") String user_id,
                                                             @Query("user_token") String user_token,
                                                             @Query("text") String text,
                                                             @Query("anli") String anli,
                                                             @Query("sign") String sign);
    //添加回复评论
    @GET("/index.php/appv1/square/posts_add")
    Observable<CircleFriendListBean> addCircleFriendReply(@Query("deviceid") String deviceid,
                                                        @Query("facility") String mobileFacility,
                                                        @Query("timestamp") Long timestamp,
                                                        @Query("pid") String pid,
                                                        @Query("user_id") String user_id,
                                                        @Query("user_token") String user_token,
                                                        @Query("text") String text,
                                                        @Query("cid") String cid,//第二个id
                                                        @Query("sid") String sid,//第三个id
                                                        @Query("sign") String sign);

    //添加漫圈评论点赞
    @GET("/index.php/appv1/square/posts_comment_zan")
    Observable<CircleFriendListBean> addCircleFriendZan(@Query("deviceid") String deviceid,
                                                      @Query("facility") String mobileFacility,
                                                      @Query("timestamp") Long timestamp,
                                                      @Query("pid") String pid,
                                                      @Query("user_id") String user_id,
                                                      @Query("cid") String cid,
                                                      @Query("rid") String rid,//第三个id
                                                      @Query("fid") int fid,//评论0
                                                      @Query("user_token") String user_token,
                                                      @Query("sign") String sign);
    //获取漫画评论列表
    @GET("/index.php/appv1/comments/index")
    Observable<CircleFriendListBean> getComicPinglunList(@Query("deviceid") String deviceid,
                                                         @Query("facility") String mobileFacility,
                                                         @Query("timestamp") Long timestamp,
                                                         @Query("mid") String mid,
                                                         @Query("user_id") String user_id,
                                                         @Query("user_token") String user_token,
                                                         @Query("page") int page,
                                                         @Query("size") int size,
                                                         @Query("message_id") String message_id,
                                                         @Query("sign") String sign);
    //获取漫画评论回复
    @GET("/index.php/appv1/comments/reply")
    Observable<CircleFriendListBean> getComicPinglunReplyList(@Query("deviceid") String deviceid,
                                                              @Query("facility") String mobileFacility,
                                                              @Query("timestamp") Long timestamp,
                                                              @Query("mid") String mid,
                                                              @Query("user_id") String user_id,
                                                              @Query("user_token") String user_token,
                                                              @Query("cid") String cid,
                                                              @Query("page") int page,
                                                              @Query("size") int size,
                                                              @Query("sign") String sign);
    //添加漫画评论
    @GET("/index.php/appv1/comments/add")
    Observable<CircleFriendListBean> addComicPinglun(@Query("deviceid") String deviceid,
                                                                    @Query("facility") String mobileFacility,
                                                                    @Query("timestamp") Long timestamp,
                                                                    @Query("mid") String mid,
                                                                    @Query("user_id") String user_id,
                                                                    @Query("user_token") String user_token,
                                                                    @Query("text") String text,
                                                                    @Query("anli") String anli,
                                                                    @Query("sign") String sign);
    //添加回复评论
    @GET("/index.php/appv1/comments/add")
    Observable<CircleFriendListBean> addComicReply(@Query("deviceid") String deviceid,
                                                          @Query("facility") String mobileFacility,
                                                          @Query("timestamp") Long timestamp,
                                                          @Query("mid") String mid,
                                                          @Query("user_id") String user_id,
                                                          @Query("user_token") String user_token,
                                                          @Query("text") String text,
                                                          @Query("cid") String cid,//第二个id
                                                          @Query("sid") String sid,//第三个id
                                                          @Query("sign") String sign);

    //添加评论点赞、踩
    @GET("/index.php/appv1/comments/zan")
    Observable<CircleFriendListBean> addComicZan(@Query("deviceid") String deviceid,
                                                        @Query("facility") String mobileFacility,
                                                        @Query("timestamp") Long timestamp,
                                                        @Query("mid") String mid,
                                                        @Query("user_id") String user_id,
                                                        @Query("cid") String cid,
                                                        @Query("rid") String rid,//第三个id
                                                        @Query("fid") int fid,//评论0 回复1
                                                        @Query("user_token") String user_token,
                                                        @Query("sign") String sign);
    //书单相关接口
    //书单首页列表
    @GET("/index.php/appv1/shu/index")
    Observable<ShudanListBean> getShudanList(@Query("deviceid") String deviceid,
                                             @Query("facility") String mobileFacility,
                                             @Query("timestamp") Long timestamp,
                                             @Query("user_id") String user_id,
                                             @Query("user_token") String user_token,
                                             @Query("page") int page,
                                             @Query("size") int size,
                                             @Query("sign") String sign);
    //书单我的收藏列表
    @GET("/index.php/appv1/shu/fav_index")
    Observable<ShudanListBean> getShudanFavList(@Query("deviceid") String deviceid,
                                                @Query("facility") String mobileFacility,
                                                @Query("timestamp") Long timestamp,
                                                @Query("user_id") String user_id,
                                                @Query("user_token") String user_token,
                                                @Query("page") int page,
                                                @Query("size") int size,
                                                @Query("sign") String sign);
    //书单列表中漫画删除
    @GET("/index.php/appv1/shu/comic_del")
    Observable<ShudanFavBean> delShudanListItem(@Query("deviceid") String deviceid,
                                                @Query("facility") String mobileFacility,
                                                @Query("timestamp") Long timestamp,
                                                @Query("id") String id,//书单id
                                                @Query("user_id") String user_id,
                                                @Query("user_token") String user_token,
                                                @Query("sign") String sign);
    //书单收藏的书单删除
    @GET("/index.php/appv1/shu/del")
    Observable<ShudanFavBean> delShudanFav(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("id") String id,//书单id
                                           @Query("user_id") String user_id,
                                           @Query("user_token") String user_token,
                                           @Query("sign") String sign);
    //添加收藏书单
    @GET("/index.php/appv1/shu/fav")
    Observable<ShudanFavBean> addShudanFav(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("booklist_id") String booklist_id,
                                           @Query("user_id") String user_id,
                                           @Query("user_token") String user_token,
                                           @Query("sign") String sign);

    //添加书单点赞
    @GET("/index.php/appv1/shu/zan")
    Observable<ShudanFavBean> addShudanFavZan(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("booklist_id") String booklist_id,
                                           @Query("user_id") String user_id,
                                           @Query("user_token") String user_token,
                                           @Query("sign") String sign);
    //书单中添加漫画
    @GET("/index.php/appv1/shu/add_comic")
    Observable<ShudanFavBean> addShudanComic(@Query("deviceid") String deviceid,
                                              @Query("facility") String mobileFacility,
                                              @Query("timestamp") Long timestamp,
                                              @Query("booklist_id") String booklist_id,//新增书单传0
                                              @Query("mid") String mid,//当前漫画id
                                              @Query("user_id") String user_id,
                                              @Query("user_token") String user_token,
                                              @Query("sign") String sign);

    //创建新书单
    @GET("/index.php/appv1/shu/add")
    Observable<ShudanFavBean> createShudan(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("name") String name,
                                           @Query("text") String text,
                                           @Query("status") String status,
                                           @Query("type_id") String type_id,
                                           @Query("user_id") String user_id,
                                           @Query("user_token") String user_token,
                                           @Query("sign") String sign);
    //获取书单标签列表
    @GET("/index.php/appv1/shu/type")
    Observable<ShudanListBean> getShudanLabelList(@Query("deviceid") String deviceid,
                                                  @Query("facility") String mobileFacility,
                                                  @Query("timestamp") Long timestamp,
                                                  @Query("sign") String sign);
    //获取书单详情列表
    @GET("/index.php/appv1/shu/comic_index")
    Observable<ShudanDetailListBean> getShudanDetailList(@Query("deviceid") String deviceid,
                                                         @Query("facility") String mobileFacility,
                                                         @Query("timestamp") Long timestamp,
                                                         @Query("booklist_id") String booklist_id,
                                                         @Query("user_id") String user_id,
                                                         @Query("user_token") String user_token,
                                                         @Query("sign") String sign);
    //求书
    @GET("/index.php/appv1/comic/qiushu")
    Observable<AdRewardsBean> getNeedBook(@Query("deviceid") String deviceid,
                                         @Query("facility") String mobileFacility,
                                         @Query("timestamp") Long timestamp,
                                         @Query("user_id") String user_id,
                                         @Query("name") String name,
                                         @Query("status") int status,
                                         @Query("user_token") String user_token,
                                         @Query("sign") String sign);
    /**
     * This is the only request in this group that sends no deviceid, facility, timestamp or sign,
     * so each call sends the same fixed request. The leading slash makes it resolve at the host
     * root of whatever base URL the Retrofit instance was built with, and any base path is
     * dropped. The reply is parsed into AdRewardsBean, so whatever the server returns must fit
     * that bean's fields.
     */
    @GET("/alert.php")
    Observable<AdRewardsBean> getBackupVersion();//获取备用域名
    //登出
    @GET("/index.php/appv1/user/log_off")
    Observable<MsgCodeBean> cancelApp(@Query("deviceid") String deviceid,
                                      @Query("facility") String mobileFacility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("status") int status,
                                      @Query("msg") String msg,
                                      @Query("user_id") String user_id,
                                      @Query("user_token") String user_token,
                                      @Query("sign") String sign);
    //获取EditUserInfo信息
    @GET("/index.php/appv1/user/user_info")
    Observable<EditUserInfo> getEditUserInfo(@Query("deviceid") String deviceid,
                                             @Query("facility") String mobileFacility,
                                             @Query("timestamp") Long timestamp,
                                             @Query("user_id") String user_id,
                                             @Query("user_token") String user_token,
                                             @Query("sign") String sign);
    //编辑页修改信息接口
    @FormUrlEncoded
    @POST("/index.php/appv1/user/edit_save")
    Observable<MsgCodeBean> editPwdEmailNickname(@Query("deviceid") String deviceid,
                                            @Query("facility") String mobileFacility,
                                            @Query("timestamp") Long timestamp,
                                            @Query("type") String type,
                                            @Query("code") String code,
                                            @Query("email") String email,
                                            @Field("pass") String pass,
                                            @Query("nichen") String nichen,
                                            @Query("xemail") String xemail,
                                            @Query("text") String text,
                                            @Field("pic") String pic,//base64头像
                                            @Query("user_id") String user_id,
                                            @Query("user_token") String user_token,
                                            @Query("sign") String sign);
    //维护公告
    @GET("/index.php/appv1/kxapps/weihu")
    Observable<WeihuDataBean> weihuMsg(@Query("deviceid") String deviceid,
                                          @Query("facility") String mobileFacility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);
    //上传阅读记录
    @GET("/index.php/appv1/read/add")
    Observable<UploadHistoryBean> uploadHistory(@Query("deviceid") String deviceid,
                                                @Query("facility") String mobileFacility,
                                                @Query("timestamp") Long timestamp,
                                                @Query("id") String id,//ID
                                                @Query("zid") String zid,//章节ID
                                                @Query("user_id") String user_id,
                                                @Query("user_token") String user_token,
                                                @Query("sign") String sign);
    //通知消息列表
    @GET("/index.php/appv1/comments/comment_message")
    Observable<CommentMsgListBean> commentMessage(@Query("deviceid") String deviceid,
                                                  @Query("facility") String mobileFacility,
                                                  @Query("timestamp") Long timestamp,
                                                  @Query("page") int page,
                                                  @Query("size") int size,
                                                  @Query("user_id") String user_id,
                                                  @Query("user_token") String user_token,
                                                  @Query("sign") String sign);
    //消息置为已读
    @GET("/index.php/appv1/comments/message_init")
    Observable<AdRewardsBean> messageClear(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("id") String id,
                                           @Query("user_id") String user_id,
                                           @Query("user_token") String user_token,
                                           @Query("sign") String sign);
    //消息单个删除
    @GET("/index.php/appv1/comments/message_del")
    Observable<AdRewardsBean> messageDelete(@Query("deviceid") String deviceid,
                                            @Query("facility") String mobileFacility,
                                            @Query("timestamp") Long timestamp,
                                            @Query("id") String id,
                                            @Query("user_id") String user_id,
                                            @Query("user_token") String user_token,
                                            @Query("sign") String sign);
    //消息列表全部已读
    @GET("index.php/appv1/comments/message_init_all")
    Observable<AdRewardsBean> messageClearAll(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("user_id") String user_id,
                                           @Query("user_token") String user_token,
                                           @Query("sign") String sign);
    //消息列表全部删除
    @GET("index.php/appv1/comments/message_del_all")
    Observable<AdRewardsBean> messageDeleteAll(@Query("deviceid") String deviceid,
                                            @Query("facility") String mobileFacility,
                                            @Query("timestamp") Long timestamp,
                                            @Query("user_id") String user_id,
                                            @Query("user_token") String user_token,
                                            @Query("sign") String sign);
    //书荒列表
    @GET("/index.php/appv1/kxapps/message")
    Observable<NoReadListBean> getNoReadList(@Query("deviceid") String deviceid,
                                             @Query("facility") String mobileFacility,
                                             @Query("timestamp") Long timestamp,
                                             @Query("user_id") String user_id,
                                             @Query("user_token") String user_token,
                                             @Query("sign") String sign);
    //书荒列表详情
    @GET("/index.php/appv1/kxapps/message_info")
    Observable<NoReadDetailBean> getNoReadDetail(@Query("deviceid") String deviceid,
                                                 @Query("facility") String mobileFacility,
                                                 @Query("timestamp") Long timestamp,
                                                 @Query("id") String id,
                                                 @Query("user_id") String user_id,
                                                 @Query("user_token") String user_token,
                                                 @Query("sign") String sign);
    //举报理由列表
    @GET("/index.php/appv1/comments/report_class")
    Observable<ReportReasonListBean> reportReasonList(@Query("deviceid") String deviceid,
                                            @Query("facility") String mobileFacility,
                                            @Query("timestamp") Long timestamp,
                                            @Query("sign") String sign);
    //举报原因
    @GET("/index.php/appv1/comments/report_add")
    Observable<AdRewardsBean> reportAdd(@Query("deviceid") String deviceid,
                                        @Query("facility") String mobileFacility,
                                        @Query("timestamp") Long timestamp,
                                        @Query("j_uid") String j_uid,//被举报人的用户ID
                                        @Query("mpid") String mpid,//章节ID
                                        @Query("status") int status,//评论类型：1：漫画评论，2：漫圈评论，3：直播间评论
                                        @Query("msg") String msg,//举报内容
                                        @Query("bid") String bid,//评论ID
                                        @Query("user_id") String user_id,
                                        @Query("user_token") String user_token,
                                        @Query("sign") String sign);
    //发送弹幕
    @GET("/index.php/appv1/comments/barrage_add")
    Observable<AdRewardsBean> addDanmu(@Query("deviceid") String deviceid,
                                       @Query("facility") String mobileFacility,
                                       @Query("timestamp") Long timestamp,
                                       @Query("mid") String mid,//漫画ID
                                       @Query("cid") String cid,//分类
                                       @Query("pid") String pid,//漫画章节ID
                                       @Query("text") String text,//弹幕内容
                                       @Query("user_id") String user_id,
                                       @Query("user_token") String user_token,
                                       @Query("sign") String sign);

    //获取app各公告例如备用域名
    @GET("/index.php/appv1/kxapps/notice")
    Observable<MsgCodeBean> getAppNotice(@Query("deviceid") String deviceid,
                                      @Query("facility") String mobileFacility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("sign") String sign);
    //请求分类列表
    @POST("api/comic/categories/list")
    Observable<CateGroyTypeBean> getComicCategroy();
    //获取更新app信息
    @GET("/index.php/appv1/comic/update_app")
    Observable<UpdateBean> getVersion(@Query("deviceid") String deviceid,
                                      @Query ("facility") String mobileFacility,
                                      @Query ("timestamp") Long timestamp,
                                      @Query ("sign") String sign);
    //获取更新信息第一通道
    @GET("https://mirror1.example/index.php/appv1/init/update")
    Observable<UpdateBean> getVersionFirst(@Query("deviceid") String deviceid,
                                          @Query ("facility") String mobileFacility,
                                          @Query ("timestamp") Long timestamp,
                                          @Query ("sign") String sign);
    //获取域名信息
    @GET("/index.php/appv1/init/get_host")
    Observable<HostsBean> getHosts(@Query("deviceid") String deviceid,
                                   @Query("facility") String mobileFacility,
                                   @Query("timestamp") Long timestamp,
                                   @Query("sign") String sign);
    //获取协议内容
    @GET("/index.php/appv1/init/xieyi")
    Observable<ProtocoBean> getProtoco(@Query("deviceid") String deviceid,
                                       @Query("facility") String mobileFacility,
                                       @Query("timestamp") Long timestamp,
                                       @Query("type") String type,
                                       @Query("sign") String sign);

    //获取更新信息第二通道
    @GET("https://mirror2.example/index.php/appv1/init/update")
    Observable<UpdateBean> getVersionSecond(@Query("deviceid") String deviceid,
                                            @Query ("facility") String mobileFacility,
                                            @Query ("timestamp") Long timestamp,
                                            @Query ("sign") String sign);
    //获取更新信息第三通道
    @GET("https://mirror3.example/index.php/appv1/init/update")
    Observable<UpdateBean> getVersionThird (@Query("deviceid") String deviceid,
                                            @Query ("facility") String mobileFacility,
                                            @Query ("timestamp") Long timestamp,
                                            @Query ("sign") String sign);
    //请求最新章节
    @GET("getPreNowChapterList/{id}/{chapter}")
    Observable<PreloadChapters> getPreNowChapterList(@Path("id") String comicId, @Path("chapter") String chapterId);

    //下次漫画下一章节 循环请求
    @GET("getKuKuChapterList/{id}/{chapter}")
    Observable<DBChapters> getKuKuChapterList(@Path("id") String comicId, @Path("chapter") String chapterId);

    //删除历史记录
    @GET("/index.php/appv1/read/del")
    Observable<LoginBean> deleteHistory(@Query("deviceid") String deviceid,
                                        @Query("facility") String mobileFacility,
                                        @Query("timestamp") Long timestamp,
                                        @Query("user_id") String userId,
                                        @Query("user_token") String userToken,
                                        @Query("ids") String mid,
                                        @Query("sign") String sign);

    //清空历史记录
    @GET("/index.php/appv1/read/qingkong")
    Observable<LoginBean> deleteAllHistory(@Query("deviceid") String deviceid,
                                        @Query("facility") String mobileFacility,
                                        @Query("timestamp") Long timestamp,
                                        @Query("user_id") String userId,
                                        @Query("user_token") String userToken,
                                        @Query("sign") String sign);
    //////////////////安卓新增接口///////////////////////
    //收藏列表
    @GET("/index.php/appv1/cases/index")
    Observable<HistoryBean> getCollectList(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("page") int page,
                                           @Query("size") int size,
                                           @Query("sign") String sign);
    //删除收藏
    @GET("/index.php/appv1/cases/del/comic")
    Observable<LoginBean> delCollect(@Query("deviceid") String deviceid,
                                     @Query("facility") String mobileFacility,
                                     @Query("timestamp") Long timestamp,
                                     @Query("user_id") String userId,
                                     @Query("user_token") String userToken,
                                     @Query("ids") String id,
                                     @Query("sign") String sign);
    //历史记录列表
    @GET("/index.php/appv1/read/index")
    Observable<HistoryBean> getHistoryList(@Query("deviceid") String deviceid,
                                           @Query("facility") String mobileFacility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("page") int page,
                                           @Query("size") int size,
                                           @Query("sign") String sign);

    //下载文件
    @GET//实际路径由调用方通过@Url传入
    @Streaming //加了Streaming返回j结果直接是流，不加的话先把流缓存到内存
    Observable<ResponseBody> download(@Header("RANGE") String fileSize,@Url String fileUrl);

    //////////////////////////儿童模式接口//////////////////////////////////
    //儿童模式修改密码与关闭
    @FormUrlEncoded
    @POST("/index.php/appv1/user/qsn_pass")
    Observable<AdRewardsBean> childModeSetPwd(@Query("deviceid") String deviceid,
                                                    @Query("facility") String mobileFacility,
                                                    @Query("timestamp") Long timestamp,
                                                    @Field("pass") String pass,
                                                    @Query("user_id") String userId,
                                                    @Query("user_token") String userToken,
                                                    @Query("sign") String sign);
    //儿童模式状态
    @GET("/index.php/appv1/user/qsn")
    Observable<ChildModelStatusBean> childModeStatus(@Query("deviceid") String deviceid,
                                                    @Query("facility") String mobileFacility,
                                                    @Query("timestamp") Long timestamp,
                                                    @Query("user_id") String userId,
                                                    @Query("user_token") String userToken,
                                                    @Query("sign") String sign);
    //儿童模式开启与关闭
    @FormUrlEncoded
    @POST("index.php/appv1/user/qsn_switch")
    Observable<AdRewardsBean> childModeSwitch(@Query("deviceid") String deviceid,
                                                   @Query("facility") String mobileFacility,
                                                   @Query("timestamp") Long timestamp,
                                                   @Field("pass") String pass,
                                                   @Query("type") int type,
                                                   @Query("user_id") String userId,
                                                   @Query("user_token") String userToken,
                                                   @Query("sign") String sign);
    //儿童模式展示页面
    @GET("/index.php/appv1/comic/qingshaonian")
    Observable<ChildModeListBean> childModeList(@Query("deviceid") String deviceid,
                                                      @Query("facility") String mobileFacility,
                                                      @Query("timestamp") Long timestamp,
                                                      @Query("sign") String sign);
}
