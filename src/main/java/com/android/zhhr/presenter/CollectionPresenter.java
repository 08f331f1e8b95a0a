/*
 * Loads a user's collection list of comics (type 1) or audio items (any other type) into an
 * ICollectionView, and deletes or regroups the rows the user has selected. With a token, loadData
 * resets page to 1 and replaces the shared mComics list from the server, while loadMoreData asks
 * for the current page and appends to it, so loadData must run first; each successful load
 * advances page. Without a token, only comic tab 5 shows anything: local favorites are read on a
 * worker thread and converted to ComicBean. On tab 5, results pass through a reading-history
 * lookup that flags comics whose last chapter time differs from the stored history, and the list
 * update is posted to the main thread. Deletion and addShudanComic both gather the ids of rows
 * marked 1 in mMap into one comma-joined string for the request.
 */
package com.android.zhhr.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.zhhr.data.entity.ShudanFavBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicCollectCancelApi;
import com.android.zhhr.http.api.ComicCollectListApi;
import com.android.zhhr.http.api.RadioCollectApi;
import com.android.zhhr.http.api.RadioCollectListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.ui.activity.CircleUserInfoActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.view.ICollectionView;
import com.android.zhhr.utils.CodeUtils;
import com.android.zhhr.utils.SpUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.music.player.lib.room.entity.ComicFavorite;
import com.music.player.lib.room.entity.ComicHistory;
import com.music.player.lib.room.manager.ComicFavoriteManager;
import com.music.player.lib.room.manager.ComicHistoryManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Inherits the state it edits (mComics, the selection map mMap) and the view, model and context
 * from SelectPresenter; the history paths change mComics only inside mainHandler posts.
 */
public class CollectionPresenter extends SelectPresenter<ICollectionView> {
    /**
     * Set by each loadData call so deleteComic knows whether to cancel comic collections by id or
     * audio collections by radio id; it stays 1 until loadData is called with another type.
     */
    private int selectType=1;
    /**
     * Requests use mBaseActivity as owner and callback host when it is set, and fall back to
     * mBaseFraActivity whenever it is null.
     */
    private BaseActivity mBaseActivity;
    private BaseFragmentActivity mBaseFraActivity;
    private ComicHistoryManager mComicHistoryManager;
    private ComicFavoriteManager mComicFavoriteManager;
    /**
     * Bound to the main looper so the history callbacks, which may arrive on another thread, hand
     * list and view updates back to the UI thread.
     */
    private Handler mainHandler;
    /**
     * Next server page to request: loadData resets it to 1 and every successful load adds one, so
     * loadData followed by loadMoreData asks for pages 1 then 2. A failed request leaves it
     * unchanged, so the same page is asked for again next time.
     */
    int page=1;
    public CollectionPresenter(Activity activity,ICollectionView collectionVView,BaseActivity baseActivity,BaseFragmentActivity baseFragmentActivity) {
        super(activity, collectionVView);
        mBaseActivity=baseActivity;
        mBaseFraActivity=baseFragmentActivity;
        // The favorites store feeds the offline tab, and the history store feeds the update flags
        // on tab 5.
        this.mComicHistoryManager = ComicHistoryManager.getInstance(activity);
        this.mComicFavoriteManager = ComicFavoriteManager.getInstance(activity);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }



    /**
     * Left empty: this presenter loads only through the overload that takes type, tab number and
     * fragment.
     */
    @Override
    public void loadData(){

    }

    /**
     * Replaces the list with the first page for type 1 (comics) or any other type (audio); frg
     * picks the tab, where 0 reads the user id from the host activity, 2 to 4 fetch everything at
     * once and 5 adds update flags from reading history.
     */
    public void loadData(int type,int frg,Fragment fragment) {
        selectType=type;
        // Without a token no request is made: comic tab 5 is filled from local favorites and every
        // other tab shows a login prompt.
        if(SpUtils.getToken()==null){
            if(type==1&&frg==5){//漫画、阅读记录
                // getAllFavorites returns its list synchronously, so it is called on a new worker
                // thread; getComicHistory later posts the result back to the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 1. 获取本地收藏数据
                        List<ComicFavorite> allFavorites = mComicFavoriteManager.getAllFavorites();
                        ArrayList<ComicBean> dbBeans = new ArrayList<>();

                        // 转换本地数据格式
                        for (ComicFavorite favorite : allFavorites) {
                            // Only the fields the list shows are copied; currentChapter goes into
                            // zIndex and updateTime into lastChapterTime, which updateComicUpdates
                            // later compares against history.
                            ComicBean bean = new ComicBean();
                            bean.setId(favorite.comicId);
                            bean.setTitle(favorite.comicName);
                            bean.setVerticalCover(favorite.coverImage);
                            bean.setChapterCount(favorite.totalChapters);
                            bean.setzIndex(favorite.currentChapter);
                            bean.setLastChapterTime(favorite.updateTime);
                            dbBeans.add(bean);
                        }

                        // 2. 获取阅读历史记录
                        ArrayList<Long> comicIds = new ArrayList<>();
                        for(ComicBean bean:dbBeans){
                            comicIds.add(bean.getId());
                        }
                        // This path also increments page, though loadMoreData returns early
                        // without a token, so no further page is requested offline.
                        getComicHistory(comicIds,dbBeans);

                    }
                }).start();

            }else {
                mView.showErrorView("请先登录哦~");
            }
            return;
        }

       if(mBaseActivity!=null) {
           mBaseActivity.needShowDialog(false);
       }else if( mBaseFraActivity!=null) {
           mBaseFraActivity.needShowDialog(false);
       }
        // A fresh load always starts at page 1, discarding any progress made by loadMoreData.
        page=1;
        String userId=null;
        // Tab 0 requires the fragment to sit in CircleUserInfoActivity, since the cast fails
        // otherwise; there the list belongs to that activity's userId, while every other tab sends
        // a null user id.
        if(frg==0){
            CircleUserInfoActivity circleUserInfoActivity= (CircleUserInfoActivity) fragment.requireActivity();
            userId=circleUserInfoActivity.userId;

        }
        // Tabs 2, 3 and 4 request 5000 items so one response holds the whole collection; all other
        // tabs get 12 per page.
        if(type==1){
            //1是加载漫画收藏内容
            ((PostRequest) EasyHttp.post(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                    .api(new ComicCollectListApi().setUserId(userId)
                            .setPage(page).setSortType(SpUtils.getCollectSortType()).setSize(frg==2||frg==3||frg==4?5000:12)))
                    .request(new HttpCallbackProxy<HttpData<ComicCollectListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicCollectListApi.Bean> result) {
                            ArrayList<ComicBean> comics=result.getData().getDatas();
                             // Tab 5 hands the list to getComicHistory, which marks updated comics
                             // and then clears and refills mComics on the main thread.
                             if(frg==5){
                                ArrayList<Long> comicIds = new ArrayList<>();
                                for(ComicBean bean:comics){
                                    comicIds.add(bean.getId());
                                }
                                getComicHistory(comicIds,comics);
                            }else {
                                 page++;
                                 // Clearing before adding makes this a replacement, unlike
                                 // loadMoreData, which appends.
                                 mComics.clear();
                                 mComics.addAll(comics);
                                 if(!mComics.isEmpty()){
                                     mView.fillData(comics);
                                 }else {
                                     mView.showEmptyView();
                                 }
                             }
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            // Only the error message is shown; page and mComics keep their
                            // previous values.
                            mView.showErrorView("加载失败");
                        }
                    });
        }else {

        //2是加载有声音频收藏内容
        ((GetRequest) EasyHttp.get(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new RadioCollectListApi().setUserId(userId).setSortType(SpUtils.getCollectSortType())
                        .setPage(page).setSize(frg==2||frg==3||frg==4?5000:12)))
                .request(new HttpCallbackProxy<HttpData<RadioCollectListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioCollectListApi.Bean> result) {
                        // Audio items also arrive as ComicBean and share mComics with comics; this
                        // branch does no history lookup, even for tab 5.
                        ArrayList<ComicBean> comics=result.getData().getDatas();
                        page++;
                        mComics.clear();
                        mComics.addAll(comics);
                         if(mComics.size()!=0){
                             mView.fillData(comics);
                         }else {
                             mView.showEmptyView();
                         }

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        mView.showErrorView("加载失败");
                    }
                });
        }
    }


    /**
     * Looks up reading history for comicIds asynchronously, then replaces mComics with dbBeans on
     * the main thread; the list is shown whether the lookup succeeds or fails, and only success
     * adds update flags. An empty dbBeans ends in showEmptyView.
     */
    private void getComicHistory(ArrayList<Long> comicIds,ArrayList<ComicBean> dbBeans){
        this.mComicHistoryManager.getHistoryByComicIdsAsync(comicIds, new ComicHistoryManager.ComicHistoryCallback() {
            @Override
            public void onSuccess(List<ComicHistory> results) {
                // 3. 更新ComicUpdate状态
                updateComicUpdates(dbBeans, results);

                // 4. 更新列表数据
                mainHandler.post(() -> {
                    page++;
                    mComics.clear();
                    mComics.addAll(dbBeans);
                    if(!mComics.isEmpty()){
                        mView.fillData(dbBeans);
                    }else {
                        mView.showEmptyView();
                    }
                });

            }

            // A failed lookup still shows the list, just without any hasUpdate flags.
            @Override
            public void onError(Exception e) {
                // 更新列表数据
                mainHandler.post(() -> {
                    page++;
                    mComics.clear();
                    mComics.addAll(dbBeans);
                    if(!mComics.isEmpty()){
                        mView.fillData(dbBeans);
                    }else {
                        mView.showEmptyView();
                    }
                });
            }
        });
    }

    // 更新ComicUpdate逻辑
    private void updateComicUpdates(ArrayList<ComicBean> dbBeans, List<ComicHistory> recentHistory) {
        // 1. 构建历史记录快速查询Map（key=comicId）
        Map<Long, ComicHistory> historyMap = new HashMap<>();
        // If two history rows share a comicId, the later one overwrites the earlier in the map.
        for (ComicHistory history : recentHistory) {
            historyMap.put(history.comicId, history);
        }

        // 2. 遍历数据更新状态
        for (ComicBean bean : dbBeans) {
            ComicHistory history = historyMap.get(bean.getId());
            if (history == null) continue; // 没有对应历史记录

            // 3. 比较更新时间（最新章节时间 vs 历史记录更新时间）
            if (bean.getLastChapterTime() != null &&
                    !bean.getLastChapterTime().equals(history.updateTime)) {
                // Only ever set to true: a comic whose lastChapterTime is null or equals the
                // history updateTime keeps whatever flag it had. For example, last chapter time A
                // against history time B marks it, while A against A does not.
                bean.setHasUpdate(true); // 标记存在更新
            }

        }
    }
    /**
     * Requests the page stored in page and appends it to mComics, relying on an earlier loadData
     * to have reset page; it does nothing without a token.
     */
    public void loadMoreData(int type,int frg,Fragment fragment) {
        // Offline there is nothing to page: loadData reads all local favorites in one go.
        if(SpUtils.getToken()==null){
            return;
        }
        String userId=null;
        if(frg==0){
            CircleUserInfoActivity circleUserInfoActivity= (CircleUserInfoActivity) fragment.requireActivity();
            userId= circleUserInfoActivity.userId;
        }
        if(mBaseActivity!=null) {
            mBaseActivity.needShowDialog(false);
        }else if( mBaseFraActivity!=null) {
            mBaseFraActivity.needShowDialog(false);
        }
        // As in loadData, frg 2, 3 and 4 ask for 5000 here; other tabs page by 12.
        if(type==1){
            //1是加载漫画收藏内容
            ((PostRequest) EasyHttp.post(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                    .api(new ComicCollectListApi().setPage(page).setUserId(userId)
                            .setSortType(SpUtils.getCollectSortType()).setSize(frg==2||frg==3||frg==4?5000:12)))
                    .request(new HttpCallbackProxy<HttpData<ComicCollectListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicCollectListApi.Bean> result) {
                            ArrayList<ComicBean> comics=result.getData().getDatas();
                            // The history lookup is done inline here rather than through
                            // getComicHistory, because getComicHistory clears mComics and would
                            // drop the pages already loaded.
                            if(frg==5){
                                ArrayList<Long> comicIds = new ArrayList<>();
                                for(ComicBean bean:comics){
                                    comicIds.add(bean.getId());
                                }
                                mComicHistoryManager.getHistoryByComicIdsAsync(comicIds, new ComicHistoryManager.ComicHistoryCallback() {
                                    @Override
                                    public void onSuccess(List<ComicHistory> results) {
                                        // 3. 更新ComicUpdate状态
                                        updateComicUpdates(comics, results);

                                        // 4. 更新列表数据
                                        mainHandler.post(() -> {
                                            page++;
                                            mComics.addAll(comics);
                                            // Only the new page goes to fillData while mComics
                                            // keeps every page; the empty check covers the whole
                                            // list, so an empty page after earlier results still
                                            // calls fillData with an empty list.
                                            if(!mComics.isEmpty()){
                                                mView.fillData(comics);
                                            }else {
                                                mView.showEmptyView();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // 更新列表数据
                                        mainHandler.post(() -> {
                                            page++;
                                            mComics.addAll(comics);
                                            if(!mComics.isEmpty()){
                                                mView.fillData(comics);
                                            }else {
                                                mView.showEmptyView();
                                            }
                                        });
                                    }
                                });
                            }else {
                                page++;
                                mComics.addAll(comics);
                                if(!mComics.isEmpty()){
                                    mView.fillData(comics);
                                }else {
                                    mView.showEmptyView();
                                }
                            }
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            mView.showErrorView("加载失败");
                        }
                    });
        }else {

            //2是加载有声音频收藏内容
            ((GetRequest) EasyHttp.get(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                    .api(new RadioCollectListApi().setPage(page).setUserId(userId)
                            .setSortType(SpUtils.getCollectSortType()).setSize(frg==2||frg==3||frg==4?5000:12)))
                    .request(new HttpCallbackProxy<HttpData<RadioCollectListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                        @Override
                        public void onHttpSuccess(HttpData<RadioCollectListApi.Bean> result) {
                            ArrayList<ComicBean> comics=result.getData().getDatas();
                            page++;
                            mComics.addAll(comics);
                            // When the whole list is empty, the audio branch passes an empty list
                            // to fillData instead of showing the empty view as loadData does.
                            if(mComics.size()!=0){
                                mView.fillData(comics);
                            }else {
                                mView.fillData(new ArrayList<>());
                            }
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            mView.showErrorView("加载失败");
                        }
                    });
        }
    }

    /**
     * Cancels the collection of every row whose mMap entry is 1, sending comic ids when selectType
     * is 1 and radio ids otherwise; on success it clears the selection, updates the view and
     * leaves edit mode.
     */
    @Override
    public void deleteComic() {
        List<Long> list=new ArrayList<>();
        StringBuilder stringBuilder =new StringBuilder();
        // Indices run over mComics, so mMap is read at the same positions as the list.
        for(int i = 0; i< mComics.size(); i++){
            if(mMap.get(i)==1){
                stringBuilder.append(selectType==1? mComics.get(i).getId():mComics.get(i).getRadioId());
                stringBuilder.append(",");
            }
        }
        String strings;
        if(!stringBuilder.toString().isEmpty()) {
            // Drops the trailing comma: selected ids 7 and 9 build "7,9," and are cut to "7,9".
            strings = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
        }else {
            // With no row selected the request still goes out, with an empty id string.
            strings ="";
        }
        Log.e("TAG", "deleteComic: "+list.size() );
        if(selectType==1){
            ((PostRequest) EasyHttp.post(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                    .api(new ComicCollectCancelApi().setComicId(strings)))
                    .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                        // No failure handler is overridden, so a failed deletion gets only
                        // HttpCallbackProxy's default handling, and the selection and edit mode
                        // stay as they are.
                        @Override
                        public void onHttpSuccess(HttpData<String> data) {
                            clearSelect();
                            mView.fillDeleteData();
                            Toast.makeText(mContext, "删除完成", Toast.LENGTH_SHORT).show();
                            mView.quitEdit();
                        }
                    });
        }else {
            ((PostRequest) EasyHttp.post(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                    .api(new RadioCollectApi().setRadioId(strings).setType(0)))
                    .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                        @Override
                        public void onHttpSuccess(HttpData<String> data) {
                            clearSelect();
                            mView.fillDeleteData();
                            Toast.makeText(mContext, "删除完成", Toast.LENGTH_SHORT).show();
                            mView.quitEdit();
                        }
                    });
        }
    }
    /**
     * Deletes each item in list through mModel, then calls addShudanComicSecend with ids and the
     * comma-joined ids of the selected comics; the add waits for the deletions, or for five
     * seconds at most.
     */
    public void addShudanComic(List<ShudanListBean.ListBean> list , String ids) {
        List<Long> deleteList=new ArrayList<>();
        StringBuilder stringBuilder =new StringBuilder();
        // Always uses getId, so the string holds comic ids whatever selectType is.
        for(int i = 0; i< mComics.size(); i++){
            if(mMap.get(i)==1){
                stringBuilder.append(mComics.get(i).getId());
                stringBuilder.append(",");
            }
        }
        String strings;
        if(!stringBuilder.toString().isEmpty()) {
            strings = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
        }else {
            strings ="";
        }

        Log.e("TAG", "addShudanComic: "+deleteList.size() );
       if(list!=null&&!list.isEmpty()){
           // 创建计数器与总任务数绑定
           CountDownLatch latch = new CountDownLatch(list.size());
           for(int i=0;i<list.size();i++){

               mModel.delShudanListItem(list.get(i).getId(), new DisposableObserver<ShudanFavBean>() {
                   @Override
                   public void onNext(@NonNull ShudanFavBean shudanListBean) {
                       latch.countDown();// 成功回调
                       Log.e("TAG", "delShudanListItem: "+"onNext");
                   }

                   @Override
                   public void onError(@NonNull Throwable e) {
                       latch.countDown();// 错误回调
                       Log.e("TAG", "delShudanListItem: "+"onError");
                   }

                   // A stream that completes without onNext never counts down, leaving the waiting
                   // thread to run until its timeout.
                   @Override
                   public void onComplete() {

                   }
               });
           }
           // The wait runs on a new thread so the caller isn't blocked; addShudanComicSecend is
           // then called from that thread.
           new Thread(() -> {
               try {
                   // 带超时的等待机制，防止无限阻塞
                   boolean completed = latch.await(5, TimeUnit.SECONDS);
                   // With three items of which only two answer, await returns false after five
                   // seconds and the add still goes ahead.
                   if (!completed) {
                       Log.w("Warning", "Operation timed out.");
                   }
               } catch (InterruptedException e) {
                   Log.e("Error", "Interrupted waiting for deletion: " + e.getMessage());
               }
               finally {
                   // Being in finally, the add runs after completion, timeout or interruption
                   // alike.
                   String finalStrings = strings;
                   addShudanComicSecend(ids, finalStrings);
               }
           }).start();
       }else {
           // With nothing to delete, the add is sent at once from the calling thread.
           addShudanComicSecend(ids, strings);
       }
    }
    /**
     * Sends ids and the comma-joined comic ids to mModel.addShudanComic; a success code clears the
     * selection and notifies the view, any other code or an error shows a failure toast, and edit
     * mode ends on completion or error.
     */
    public void addShudanComicSecend(String ids, String strings){
        mModel.addShudanComic(ids,strings, new DisposableObserver<ShudanFavBean>() {
            @Override
            public void onNext(@NonNull ShudanFavBean data) {
                // A response can reach onNext yet still fail by its code; in that case the
                // selection is kept.
                if(CodeUtils.isSuccess(data.getCode())){
                    clearSelect();
                    mView.fillAddShudanComic();
                    Toast.makeText(mContext, "添加完成", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("TAG", "onError: "+e.getMessage() );
                Toast.makeText(mContext, "添加失败", Toast.LENGTH_SHORT).show();
                mView.quitEdit();
            }

            // RxJava does not call onComplete after onError, so onError quits edit mode itself.
            @Override
            public void onComplete() {
                mView.quitEdit();
            }
        });
    }
}
