/*
 * Loads and changes book lists for a list screen and reports each result back to an IShudanView.
 * Most calls go through EasyHttp and use mBaseActivity when it is set, otherwise mBaseFraActivity.
 * List creation is the exception and goes through the model's RxJava stream. Two paged flows
 * exist: the user's own or another user's lists, and collected lists. Both share page, totalList
 * and loadGeneration, so a first-page load must run before its matching load-more call. Other
 * methods handle deleting, liking, collecting, adding comics and fetching one list's full
 * contents, and each sends one view callback on success.
 */
package com.android.zhhr.presenter;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.zhhr.data.entity.ShudanFavBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.http.api.ComicAddShudanItemApi;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicDeleteShudanApi;
import com.android.zhhr.http.api.ComicDeleteShudanItemApi;
import com.android.zhhr.http.api.ComicShudanCollectListApi;
import com.android.zhhr.http.api.ComicShudanCollectionApi;
import com.android.zhhr.http.api.ComicShudanDetailListApi;
import com.android.zhhr.http.api.ComicShudanListApi;
import com.android.zhhr.http.api.ComicShudanZanApi;
import com.android.zhhr.http.api.RadioShudanDetailListApi;
import com.android.zhhr.http.api.ShudanCategoryApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.ui.activity.CircleUserInfoActivity;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.view.IShudanView;
import com.android.zhhr.utils.CodeUtils;
import com.android.zhhr.utils.ShowErrorTextUtil;
import com.android.zhhr.utils.SpUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ShudanPresenter extends SelectPresenter<IShudanView> {

    private BaseActivity mBaseActivity;
    private BaseFragmentActivity mBaseFraActivity;
    /**
     * Sent with category and list requests; in loadShudanListData the value 1 picks the comic
     * detail endpoint and any other value picks the radio one.
     */
    private int bookType;
    private DisposableObserver<ShudanListBean> mLoadObserver;
    private DisposableObserver<ShudanListBean> mLoadMoreObserver;

    /**
     * Next page number to request. Each first-page load resets it to 1, and it only advances after
     * a response with non-null data.
     */
    int page = 1;
    /**
     * Holds every page fetched since the last first-page load. Each successful page hands this
     * whole list to the view, not only the newest page.
     */
    private ArrayList<ComicShudanListApi.ShudanBean> totalList = new ArrayList<>();
    /** User id queried by the last loadMyShudanData call, reused by loadMoreMyShudanData. */
    private String mUserInfoId;
    /** Bumped by each first-page load so load-more responses from an earlier load are ignored. */
    private int loadGeneration;


    /**
     * Either activity may be null, but at least one is needed. Every request uses mBaseActivity
     * when present, otherwise mBaseFraActivity, both as the request owner and for the callback
     * proxy.
     */
    public ShudanPresenter(final Activity context, IShudanView view, BaseActivity mBaseActivity, int bookType, BaseFragmentActivity mBaseFraActivity) {
        super(context, view);
        this.totalList = new ArrayList<>();
        this.mBaseActivity = mBaseActivity;
        this.mBaseFraActivity = mBaseFraActivity;
        this.bookType = bookType;
        initLoadObserver();
        initLoadMoreObserver();
    }

    @Override
    public void deleteComic() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Fetches the categories for bookType and passes their list to the view. On failure only the
     * proxy's default handling runs, so the view gets no callback.
     */
    public void loadShudanLabel(){
        EasyHttp.get(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ShudanCategoryApi().setType(bookType))
                .request(new HttpCallbackProxy<HttpData<ShudanCategoryApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ShudanCategoryApi.Bean> data) {
                        mView.fillData(data.getData().getDatas());
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                    }
                });

    }

    /**
     * Deletes the whole list identified by booklistId. On success the view is notified with no
     * data, so it must update its own items. On failure only the proxy's default handling runs.
     */
    public void delShudanFav(String booklistId,int position){
        EasyHttp.delete(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ComicDeleteShudanApi()
                        .setBooklistId(booklistId))
                .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        mView.fillDeleteShudan();
                    }
                    @Override
                    public void onHttpFail(Throwable e) { super.onHttpFail(e); }
                });
    }
    /**
     * Removes one comic from a list; the item is identified by both booklistId and comicId.
     * Success and failure behave like delShudanFav.
     */
    public void delShudanListItem(String booklistId,String comicId,int position){
        EasyHttp.delete(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ComicDeleteShudanItemApi()
                        .setBooklistId(booklistId)
                        .setComicId(comicId))
                .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        mView.fillDeleteShudanListItem();
                    }
                    @Override
                    public void onHttpFail(Throwable e) { super.onHttpFail(e); }
                });
    }

    /**
     * Posts a like for the list with this id and tells the view on success. Failures reach only
     * the proxy.
     */
    public void addShudanFavZan(String id){
        EasyHttp.post(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ComicShudanZanApi()
                        .setId(id))
                .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        mView.fillAddShudanZan();
                    }
                    @Override
                    public void onHttpFail(Throwable e) { super.onHttpFail(e); }
                });
    }


    public void addShudanFav(String id){
        // Without a token this returns silently with no view callback. The first-page loads
        // instead show a login prompt.
        if (SpUtils.getToken() == null)
            return;

        EasyHttp.post(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ComicShudanCollectionApi()
                        .setId(id))
                .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) { mView.fillAddShudanCollect(); }
                    @Override
                    public void onHttpFail(Throwable e) {  super.onHttpFail(e); }
                });
    }

    public void createShudan(String title,String introduce,String cover,String label){
        // Unlike the other calls, this goes through the model's Rx stream. A reply whose code
        // CodeUtils does not accept as success ends with no view callback. A thrown error shows a
        // toast built by ShowErrorTextUtil.
        mModel.createShudan(title, introduce, cover, label, new DisposableObserver<ShudanFavBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }
            @Override
            public void onNext(ShudanFavBean o) {
                if (CodeUtils.isSuccess(o.getCode())){
                    mView.fillCreateShudan();
                }
            }
            @Override
            public void onError(Throwable t) {
                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(t));
            }
            @Override
            public void onComplete() {

            }
        });
    }

    public void loadMyShudanData(Fragment fragment,int toShudanType) {
        // Without a token the view shows a login prompt, and paging state is left untouched.
        if (SpUtils.getToken() == null) {
            mView.showErrorView("请先登录哦~");
            return;
        }
        page = 1;
        totalList.clear();
        // Any load-more request still in flight captured the old value, so its late response is
        // dropped instead of being appended to the fresh list.
        loadGeneration++;
        String myId = SpUtils.getUserId();
        // toShudanType 0 means another user's page. The fragment must then be hosted by
        // CircleUserInfoActivity, or the cast throws ClassCastException. Any other value uses the
        // signed-in user's id.
        String userInfoId = toShudanType == 0 ? ((CircleUserInfoActivity) fragment.requireActivity()).userId : myId;
        mUserInfoId = userInfoId;
        EasyHttp.get(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ComicShudanListApi()
                        .setUserId(userInfoId)
                        .setType(bookType)
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<ComicShudanListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicShudanListApi.Bean> data) {
                        ComicShudanListApi.Bean result = data.getData();
                        if (result != null) {
                            // Example: the first reply brings 12 items, so page becomes 2 and the
                            // view gets 12. A later load-more with 12 more makes page 3 and passes
                            // all 24.
                            page++;
                            totalList.addAll(result.getDatas());
                            mView.fillData(totalList);
                        } else {
                            // Null data leaves totalList empty and page at 1, and the view is
                            // shown an empty list.
                            mView.fillData(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        mView.fillData(new ArrayList<>());
                    }
                });
    }

    /**
     * Expects loadMyShudanData to have run first, since it sets mUserInfoId and page. Without a
     * token it returns silently.
     */
    public void loadMoreMyShudanData() {
        if (SpUtils.getToken() == null)
            return;

        // Queries the same user id as the last first load.
        final int generation = loadGeneration;
        EasyHttp.get(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ComicShudanListApi()
                        .setUserId(mUserInfoId)
                        .setType(bookType)
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<ComicShudanListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicShudanListApi.Bean> data) {
                        // A first-page load started after this request was sent has reset page and
                        // totalList, so this page belongs to the older list and is ignored.
                        if (generation != loadGeneration)
                            return;
                        ComicShudanListApi.Bean result = data.getData();
                        if (result != null) {
                            page++;
                            totalList.addAll(result.getDatas());
                            mView.fillData(totalList);
                        } else {
                            // Null data here shows the view an empty list even though totalList
                            // still holds earlier pages. Page is not advanced, so the next call
                            // asks for the same page again.
                            mView.fillData(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        // Failure also hands the view an empty list, and this path has no
                        // generation check.
                        mView.fillData(new ArrayList<>());
                    }
                });
    }



    /**
     * Same paging flow as loadMyShudanData, but for collected lists. No user id is sent, only
     * type, page and size of 12.
     */
    public void loadCollectShudanData() {
        if (SpUtils.getToken() == null) {
            mView.showErrorView("请先登录哦~");
            return;
        }
        page = 1;
        totalList.clear();
        loadGeneration++;
        EasyHttp.get(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ComicShudanCollectListApi()
                        .setType(bookType)
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<ComicShudanListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicShudanListApi.Bean> data) {
                        ComicShudanListApi.Bean result = data.getData();
                        if (result != null) {
                            page++;
                            totalList.addAll(result.getDatas());
                            mView.fillData(totalList);
                        } else {
                            mView.fillData(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        mView.fillData(new ArrayList<>());
                    }
                });
    }



    /**
     * Continues from whatever page and totalList the last first-page load left. Those fields are
     * shared with the my-list flow, so it should follow loadCollectShudanData.
     */
    public void loadMoreCollectShudanData() {
        if (SpUtils.getToken() == null)
            return;

        final int generation = loadGeneration;
        EasyHttp.get(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ComicShudanCollectListApi()
                        .setType(bookType)
                        .setPage(page)
                        .setSize(12))
                .request(new HttpCallbackProxy<HttpData<ComicShudanListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicShudanListApi.Bean> data) {
                        if (generation != loadGeneration)
                            return;
                        ComicShudanListApi.Bean result = data.getData();
                        if (result != null) {
                            page++;
                            totalList.addAll(result.getDatas());
                            mView.fillData(totalList);
                        } else {
                            mView.fillData(new ArrayList<>());
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        mView.fillData(new ArrayList<>());
                    }
                });
    }


    /**
     * Only allComic is read. Its ids become one string that is posted in a single request.
     */
    public void addShudanComic(List<ComicBean> allComic,List<ComicBean> nowList,String booklistId){
        List<String> acgneSelectIdList = new ArrayList<>();
        // Join the comic ids into a comma-separated string
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < allComic.size(); i++) {
            stringBuilder.append(allComic.get(i).getId());
            stringBuilder.append(",");
        }
        // Example: ids 3, 7 and 9 give "3,7,9," and the trailing comma is cut to "3,7,9". An empty
        // allComic gives "".
        String ids = stringBuilder.toString();
        if (!ids.isEmpty())
            ids = ids.substring(0, ids.length() - 1);
        else
            ids = "";

        Log.e("TAG", "addShudanComic: "+acgneSelectIdList.size() );
        addShudanComicSecend(booklistId,ids);
    }

    /**
     * comicIds is a comma-separated id string as built by addShudanComic.
     */
    public void addShudanComicSecend(String booklistId,String comicIds){
        EasyHttp.post(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                .api(new ComicAddShudanItemApi()
                        .setBooklistId(booklistId)
                        .setComicId(comicIds))
                .request(new HttpCallbackProxy<HttpData<String>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        // The success dialog goes to whichever activity is non-null. Then the view
                        // gets the same fillAddShudanCollect callback that addShudanFav uses.
                        if (mBaseActivity != null)
                            mBaseActivity.showSuccessDialog(mBaseActivity==null?mBaseFraActivity:mBaseActivity, "添加成功", false);
                        else if (mBaseFraActivity != null)
                            mBaseFraActivity.showSuccessDialog(mBaseActivity==null?mBaseFraActivity:mBaseActivity, "添加成功", false);

                        mView.fillAddShudanCollect();
                    }
                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                    }
                });
    }

    /**
     * Requests page 1 with size 5000 so the whole list arrives in one response. Both branches
     * parse into ComicShudanDetailListApi.Bean.
     */
    public void loadShudanListData(String id) {

        if (bookType == 1) {
            EasyHttp.get(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                    .api(new ComicShudanDetailListApi()
                            .setId(id)
                            .setPage(1)
                            .setSize(5000))
                    .request(new HttpCallbackProxy<HttpData<ComicShudanDetailListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicShudanDetailListApi.Bean> data) {
                            ComicShudanDetailListApi.Bean result = data.getData();
                            if (result != null) {
                                // The view receives the Bean itself, and receives null when data
                                // is missing or the request fails.
                                mView.fillData(result);
                            } else {
                                mView.fillData(null);
                            }
                        }
                        @Override
                        public void onHttpFail(Throwable e) {
                            super.onHttpFail(e);
                            mView.fillData(null);
                        }
                    });
        } else {
            EasyHttp.get(mBaseActivity==null?mBaseFraActivity:mBaseActivity)
                    .api(new RadioShudanDetailListApi()
                            .setId(id)
                            .setPage(1)
                            .setSize(5000))
                    .request(new HttpCallbackProxy<HttpData<ComicShudanDetailListApi.Bean>>(mBaseActivity==null?mBaseFraActivity:mBaseActivity) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicShudanDetailListApi.Bean> data) {
                            ComicShudanDetailListApi.Bean result = data.getData();
                            if (result != null) {
                                mView.fillData(result);
                            } else {
                                mView.fillData(null);
                            }
                        }
                        @Override
                        public void onHttpFail(Throwable e) {
                            super.onHttpFail(e);
                            mView.fillData(null);
                        }
                    });
        }
    }

    private void initLoadMoreObserver() {

    }

    private void initLoadObserver() {

    }

}
