/*
 * Each network method passes run a lambda that picks a ComicService method and its argument order;
 * run builds a fresh Req and fetches the service only on subscription. service() holds one static
 * Retrofit instance shared by every ComicModule and rebuilds it only when MyApplication.BASE_URL
 * changes. The two nested factories make Retrofit parse bodies with Gson and wrap calls as
 * Observables that fail with an IOException on a non-2xx or empty answer. clearCache and the danmu
 * word methods skip ComicService and work on Glide's cache and the word list in SpUtils.
 */
package com.android.zhhr.module;

import android.content.Context;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.ChildModeListBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.EditUserInfo;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadDetailBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.ProtocoBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.RenwuBean;
import com.android.zhhr.data.entity.ShudanFavBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.data.entity.WeihuDataBean;
import com.android.zhhr.data.entity.db.DanmuMaskingResult;
import com.android.zhhr.net.ComicService;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.GlideCacheUtil;
import com.android.zhhr.utils.MD5Utils;
import com.android.zhhr.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Data calls of the older screens: the ComicService API of the app's server (every request
 * carries device id, platform, timestamp and a signature, and most the user id and token), and
 * a few local lists. Results reach the observer on the main thread; a failure reaches onError.
 */
public class ComicModule {
    /**
     * Page length sent by getRankList, getHistoryComicList and getCircleFriendList.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Shared by every instance and touched only inside the synchronized service(), which keeps it
     * and sServiceUrl in step.
     */
    private static ComicService sService;
    private static String sServiceUrl;

    /**
     * Application context, so the module does not keep an Activity alive; only clearCache uses it.
     */
    private final Context mContext;

    public ComicModule(Context context) {
        mContext = context.getApplicationContext();
    }

    /** The service for the current MyApplication.BASE_URL, built again when the setting changes. */
    private static synchronized ComicService service() {
        // Read on each call so a changed server setting applies to the next request; BASE_URL must
        // be non-null, and Retrofit rejects a base URL whose path does not end in '/'.
        String url = MyApplication.BASE_URL;
        // A rebuild affects later requests only; a call already made keeps the service it was
        // created from.
        if (sService == null || !url.equals(sServiceUrl)) {
            // Connecting waits up to 15 seconds and each read up to 30, after which the call fails
            // and the error reaches onError.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The Gson converter turns each body into the declared type, and the adapter lets
            // ComicService methods return Observable<T>.
            sService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(new GsonConverterFactory())
                    .addCallAdapterFactory(new ObservableCallAdapterFactory())
                    .build()
                    .create(ComicService.class);
            sServiceUrl = url;
        }
        return sService;
    }

    /** The common query values of one request; the signature covers device, platform and time. */
    private static final class Req {
        /**
         * Field initialisers run at construction, and run constructs Req on subscription, so each
         * request snapshots identity and credentials at that moment.
         */
        final String device = DevicesId.getUUID();
        final String facility = DevicesId.getFacility();
        /**
         * One timestamp serves both the time parameter and the signature, so the two always agree;
         * e.g. device d, facility f and time 1700 sign the text "d&f&1700".
         */
        final Long time = System.currentTimeMillis();
        final String sign = MD5Utils.md5(device + "&" + facility + "&" + time);
        /**
         * Read fresh each time, so a login or logout after the module was made applies to the next
         * request.
         */
        final String uid = SpUtils.getUserId();
        final String token = SpUtils.getToken();
    }

    /**
     * Builds one request from the service and the common values; each lambda here picks the
     * ComicService method and its argument order.
     */
    private interface ApiCall<T> {
        Observable<T> make(ComicService s, Req q);
    }

    private static <T> void run(ApiCall<T> call, Observer<? super T> observer) {
        // defer holds back service() and new Req() until subscription, which subscribeOn moves to
        // an io thread, so setup and network work stay off the main thread and a resubscribe gets
        // a new timestamp and signature.
        Observable.defer(() -> call.make(service(), new Req()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // lists

    public void getRankList(String sort, int page, Observer<RankListBean> observer) {
        // Asks for PAGE_SIZE rows of the given page and sort; no user id or token is sent.
        run((s, q) -> s.getRankList(q.device, q.facility, q.time, sort, page, PAGE_SIZE, q.sign), observer);
    }

    /** The comics of one home section; recommendId is the section id. */
    public void getMoreList(String recommendId, Observer<RankListBean> observer) {
        // Sends a fixed 1 after recommendId and no user id or token.
        run((s, q) -> s.getMoreList(q.device, q.facility, q.time, recommendId, 1, q.sign), observer);
    }

    public void getHistoryComicList(int page, Observer<HistoryBean> observer) {
        run((s, q) -> s.getHistoryList(q.device, q.facility, q.time, q.uid, q.token, page, PAGE_SIZE, q.sign), observer);
    }

    public void getAppAds(int status, Observer<AppAdsBean> observer) {
        run((s, q) -> s.getAppAds(q.device, q.facility, q.time, status, q.sign), observer);
    }

    public void childModeList(Observer<ChildModeListBean> observer) {
        run((s, q) -> s.childModeList(q.device, q.facility, q.time, q.sign), observer);
    }

    // account

    public void getLogin(String name, String pass, Observer<LoginBean> observer) {
        // name and pass go as given, with no hashing here, and no uid or token is sent.
        run((s, q) -> s.getLogin(q.device, q.facility, q.time, name, pass, q.sign), observer);
    }

    public void getRegister(String name, String pass, String code, Observer<LoginBean> observer) {
        run((s, q) -> s.getRegister(q.device, q.facility, q.time, name, pass, code, q.sign), observer);
    }

    public void getMsgCode(Observer<MsgCodeBean> observer) {
        run((s, q) -> s.getMsgCode(q.device, q.facility, q.time, q.sign), observer);
    }

    public void getEmailCode(String email, String type, Observer<MsgCodeBean> observer) {
        // The server takes type before email, the reverse of this method's parameter order.
        run((s, q) -> s.getEmailCode(q.device, q.facility, q.time, type, email, q.sign), observer);
    }

    /** The two new passwords must match; the email is also the account name. */
    public void forgetPwd(String email, String code, String newPwd, String twoPwd, Observer<MsgCodeBean> observer) {
        // Checked before any request: e.g. "abc" and "abd", or a null newPwd, end here with an
        // IllegalArgumentException.
        if (newPwd == null || !newPwd.equals(twoPwd)) {
            // The error is delivered at once on the calling thread, not on the main thread as the
            // results of run are.
            Observable.<MsgCodeBean>error(new IllegalArgumentException("两次输入的密码不一致")).subscribe(observer);
            return;
        }
        run((s, q) -> s.forgetPwd(q.device, q.facility, q.time, email, code, email, newPwd, q.sign), observer);
    }

    public void cancelApp(int status, String msg, Observer<MsgCodeBean> observer) {
        run((s, q) -> s.cancelApp(q.device, q.facility, q.time, status, msg, q.uid, q.token, q.sign), observer);
    }

    /** The arguments go to the server in this order: type, code, email, pass, nichen, xemail, text, pic. */
    public void editPwdEmailNickname(String type, String code, String email, String pass, String nichen,
                                     String xemail, String text, String pic, Observer<MsgCodeBean> observer) {
        // All eight values are sent on every call, whichever one is being changed.
        run((s, q) -> s.editPwdEmailNickname(q.device, q.facility, q.time, type, code, email, pass, nichen,
                xemail, text, pic, q.uid, q.token, q.sign), observer);
    }

    public void getUserInfo(Observer<UserInfoBean> observer) {
        run((s, q) -> s.getUserInfo(q.device, q.facility, q.time, q.uid, q.token, q.sign), observer);
    }

    public void getEditUserInfo(Observer<EditUserInfo> observer) {
        run((s, q) -> s.getEditUserInfo(q.device, q.facility, q.time, q.uid, q.token, q.sign), observer);
    }

    public void getWeihuMsg(Observer<WeihuDataBean> observer) {
        run((s, q) -> s.weihuMsg(q.device, q.facility, q.time, q.sign), observer);
    }

    public void getProtoco(String type, Observer<ProtocoBean> observer) {
        run((s, q) -> s.getProtoco(q.device, q.facility, q.time, type, q.sign), observer);
    }

    public void getNoReadList(Observer<NoReadListBean> observer) {
        run((s, q) -> s.getNoReadList(q.device, q.facility, q.time, q.uid, q.token, q.sign), observer);
    }

    public void getNoReadDetail(String id, Observer<NoReadDetailBean> observer) {
        run((s, q) -> s.getNoReadDetail(q.device, q.facility, q.time, id, q.uid, q.token, q.sign), observer);
    }

    // rewards, tasks, VIP

    public void getAdRewards(Observer<AdRewardsBean> observer) {
        run((s, q) -> s.getAdRewards(q.device, q.facility, q.time, q.uid, q.token, q.sign), observer);
    }

    /** Asks the site for a comic by name. */
    public void getNeedBook(String name, Observer<AdRewardsBean> observer) {
        // Sends a fixed 1 after the name; uid comes before name and token after the 1.
        run((s, q) -> s.getNeedBook(q.device, q.facility, q.time, q.uid, name, 1, q.token, q.sign), observer);
    }

    public void getTaskList(Observer<RenwuBean> observer) {
        run((s, q) -> s.getTaskList(q.device, q.facility, q.time, q.uid, q.token, q.sign), observer);
    }

    public void getGradeList(Observer<GradeBean> observer) {
        run((s, q) -> s.getGradeList(q.device, q.facility, q.time, q.uid, q.token, q.sign), observer);
    }

    public void qiandaoAdd(String taskId, Observer<AdRewardsBean> observer) {
        run((s, q) -> s.qiandaoAdd(q.device, q.facility, q.time, q.uid, q.token, taskId, q.sign), observer);
    }

    public void qiandaoOtherAdd(String taskId, Observer<AdRewardsBean> observer) {
        run((s, q) -> s.qiandaoOtherAdd(q.device, q.facility, q.time, q.uid, q.token, taskId, q.sign), observer);
    }

    public void loadVipData(Observer<VipTypeBean> observer) {
        run((s, q) -> s.loadVipData(q.device, q.facility, q.time, q.uid, q.token, q.sign), observer);
    }

    public void loadVipPayRecord(Observer<PayRecordBean> observer) {
        run((s, q) -> s.loadVipPayRecord(q.device, q.facility, q.time, q.uid, q.token, q.sign), observer);
    }

    /** Creates an order; the server answers with how to pay it. */
    public void vipPay(String type, String pay, String exp, String day, String rmb, Observer<PayMsgBean> observer) {
        // The server order is type, pay, day, rmb, exp, so exp moves from third to last compared
        // with this method's parameters.
        run((s, q) -> s.vipPay(q.device, q.facility, q.time, q.uid, q.token, type, pay, day, rmb, exp, q.sign), observer);
    }

    // circle and comments

    public void loadCircleFriendTypeData(Observer<CircleFriendListBean> observer) {
        run((s, q) -> s.loadCircleFriendTypeData(q.device, q.facility, q.time, q.uid, q.token, q.sign), observer);
    }

    /** lastId is the page to load; anything but a number loads page 1. */
    public void getCircleFriendList(String cid, String sort, String lastId, int type, Observer<CircleFriendListBean> observer) {
        // Example: lastId "3" gives page 3, "0" or "-2" give 1 through max, and null or "abc" give
        // 1 because parseInt throws NumberFormatException.
        int page;
        try {
            page = Math.max(1, Integer.parseInt(lastId));
        } catch (NumberFormatException e) {
            page = 1;
        }
        // The copy is needed because page is assigned in both try and catch, so it is not
        // effectively final and the lambda cannot capture it.
        final int p = page;
        // type is sent as text, e.g. 2 becomes "2", while the page goes as an int.
        run((s, q) -> s.getCircleFriendList(q.device, q.facility, q.time, cid, sort, String.valueOf(type), p,
                PAGE_SIZE, q.uid, q.token, q.sign), observer);
    }

    /** Posts to the circle; the arguments go to the server as cid, type, mid, text. */
    public void submitCircleFriend(String cid, int type, String mid, String text, Observer<CircleFriendListBean> observer) {
        // Posts through submitCircleFriendAnli, with type as an int and the stored uid and token.
        run((s, q) -> s.submitCircleFriendAnli(q.device, q.facility, q.time, cid, type, mid, text, q.uid, q.token, q.sign), observer);
    }

    public void addCircleFriendReply(String postId, String text, String commentId, String replyId, Observer<CircleFriendListBean> observer) {
        // postId comes before uid and token, and text, commentId and replyId after them.
        run((s, q) -> s.addCircleFriendReply(q.device, q.facility, q.time, postId, q.uid, q.token, text, commentId, replyId, q.sign), observer);
    }

    public void addComicPinglun(String comicId, String text, String anli, Observer<CircleFriendListBean> observer) {
        run((s, q) -> s.addComicPinglun(q.device, q.facility, q.time, comicId, q.uid, q.token, text, anli, q.sign), observer);
    }

    public void addComicReply(String comicId, String text, String commentId, String replyId, Observer<CircleFriendListBean> observer) {
        run((s, q) -> s.addComicReply(q.device, q.facility, q.time, comicId, q.uid, q.token, text, commentId, replyId, q.sign), observer);
    }

    // book lists

    public void createShudan(String name, String text, String status, String typeId, Observer<ShudanFavBean> observer) {
        run((s, q) -> s.createShudan(q.device, q.facility, q.time, name, text, status, typeId, q.uid, q.token, q.sign), observer);
    }

    public void addShudanComic(String booklistId, String comicIds, Observer<ShudanFavBean> observer) {
        run((s, q) -> s.addShudanComic(q.device, q.facility, q.time, booklistId, comicIds, q.uid, q.token, q.sign), observer);
    }

    public void delShudanListItem(String id, Observer<ShudanFavBean> observer) {
        run((s, q) -> s.delShudanListItem(q.device, q.facility, q.time, id, q.uid, q.token, q.sign), observer);
    }

    // local data

    /** Empties Glide's disk cache and answers the cache size left, e.g. "0.0Byte". */
    public void clearCache(Observer<String> observer) {
        // Glide's clearDiskCache must not run on the main thread, which is why this work is
        // subscribed on io.
        Observable.fromCallable(() -> {
                    Glide.get(mContext).clearDiskCache();
                    // Measured after clearDiskCache returns, on the same io thread.
                    return GlideCacheUtil.getInstance().getCacheSize(mContext);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The blocked danmu words, newest first. */
    public void getMaskingSearch(Observer<List<DanmuMaskingResult>> observer) {
        // No subscribeOn here, so the words are read on the thread that calls this method and
        // onNext arrives there too.
        Observable.fromCallable(() -> {
                    List<DanmuMaskingResult> list = new ArrayList<>();
                    // Each stored word becomes one DanmuMaskingResult in stored order; with no
                    // words an empty list still goes through onNext.
                    for (String word : SpUtils.getDanmuMaskingWords()) {
                        DanmuMaskingResult result = new DanmuMaskingResult();
                        result.setName(word);
                        list.add(result);
                    }
                    return list;
                })
                .subscribe(observer);
    }

    /** Adds a blocked word (moved to the front when already there). */
    public void updateMaskingToDB(String word, Observer<Boolean> observer) {
        // Also runs on the calling thread, as deleteMaskingToDB does.
        Observable.fromCallable(() -> {
                    List<String> words = SpUtils.getDanmuMaskingWords();
                    // Removing first keeps the word only once: e.g. [a, b] plus b gives [b, a],
                    // and plus c gives [c, a, b].
                    words.remove(word);
                    words.add(0, word);
                    // The whole list is written back each time, and the answer is true whether or
                    // not the word was already there.
                    SpUtils.saveDanmuMaskingWords(words);
                    return true;
                })
                .subscribe(observer);
    }

    public void deleteMaskingToDB(DanmuMaskingResult item, Observer<Boolean> observer) {
        Observable.fromCallable(() -> {
                    List<String> words = SpUtils.getDanmuMaskingWords();
                    // removed is false when the name was not stored; the list is saved either way.
                    boolean removed = words.remove(item.getName());
                    SpUtils.saveDanmuMaskingWords(words);
                    return removed;
                })
                .subscribe(observer);
    }

    /** Reads response bodies as JSON with Gson (raw ResponseBody results stay raw). */
    private static final class GsonConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit pick another converter for raw ResponseBody results
            // instead of parsing them.
            if (type == ResponseBody.class) {
                return null;
            }
            return body -> {
                try {
                    // type is the body type from the call adapter, e.g. RankListBean for
                    // Observable<RankListBean>; malformed JSON throws here and reaches onError.
                    return gson.fromJson(body.charStream(), type);
                } finally {
                    // The body is closed even when parsing throws, so the connection is released.
                    body.close();
                }
            };
        }
    }

    /** Lets ComicService return Observable<T>: the call runs when subscribed; a non-2xx answer is an error. */
    private static final class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // null tells Retrofit this factory does not handle the return type, e.g. a raw
            // Observable without a type argument, or a Call.
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // The type argument of Observable<T>, e.g. HistoryBean for Observable<HistoryBean>,
            // which responseType hands to the converter.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Observable<Object> adapt(Call<Object> call) {
                    return Observable.fromCallable(() -> {
                        // A Retrofit Call runs only once, so each subscription executes a clone;
                        // execute blocks, which run keeps on an io thread.
                        Response<Object> response = call.clone().execute();
                        Object body = response.body();
                        // A 2xx with no body fails too, since an Observable cannot emit null; e.g.
                        // a 500 on path p gives "HTTP 500 p".
                        if (!response.isSuccessful() || body == null) {
                            Request request = call.request();
                            throw new IOException("HTTP " + response.code() + " " + request.url().encodedPath());
                        }
                        return body;
                    });
                }
            };
        }
    }
}
