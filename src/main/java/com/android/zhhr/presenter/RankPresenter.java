/*
 * Loads ranking pages for the current type from ComicModule and appends them to a running list,
 * which is pushed to IRankView as a copy. Paging state lives in page, type, isloadingdata and
 * requestId: loadData requests the current page and its onComplete advances it, while setType
 * bumps requestId, clears the list and restarts at page 1, so callbacks from the old type are
 * dropped. The other methods are independent single requests that hand a successful bean to the
 * view and report errors as a toast.
 */
package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.module.ComicModule;
import com.android.zhhr.ui.view.IRankView;
import com.android.zhhr.utils.CodeUtils;
import com.android.zhhr.utils.ShowErrorTextUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class RankPresenter extends BasePresenter<IRankView> {
    private ComicModule mModel;
    /**
     * Accumulates every item received for the current type; only setType clears it.
     */
    private List<RankListBean.ListBean> mList;
    /**
     * Next page to request; it starts at 1 and advances in onComplete of a current request.
     */
    private int page = 1;
    /**
     * Ranking key sent with each request; defaults to "hits".
     */
    private String type = "hits";
    /**
     * Blocks a new request while one is in flight. It is set in onStart and cleared when a
     * non-empty page, an unsuccessful response or an error arrives. An empty page leaves it set,
     * so loading stops until setType resets it.
     */
    private boolean isloadingdata;
    /**
     * Generation counter: each loadData captures it, and setType increments it so that responses
     * started under an older type are ignored. Example: if a "hits" page 3 request is in flight
     * when setType("zhits") runs, it carries id 0 while requestId is 1, so its data, completion
     * and page increment are all skipped.
     */
    private int requestId;

    public RankPresenter(Activity activity, IRankView mView) {
        super(activity, mView);
        mModel = new ComicModule(activity);
        mList = new ArrayList<>();
    }

    /**
     * Requests one page unless a request is active; calling it again after the previous request
     * completes fetches the next page.
     */
    public void loadData() {
        if (!isloadingdata) {
            final int id = requestId;
            mModel.getRankList(type, page, new DisposableObserver<RankListBean>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    isloadingdata = true;
                }

                @Override
                public void onNext(RankListBean rankListBean) {
                    if (id != requestId) {
                        return;
                    }
                    if (CodeUtils.isSuccess(rankListBean.getCode())) {
                        List<RankListBean.ListBean> temp = rankListBean.getList();
                        mList.addAll(temp);
                        // A copy is passed so that the view does not hold the list that later
                        // pages append to.
                        List<RankListBean.ListBean> list = new ArrayList<>(mList);
                        // Both branches show the list. Among successful pages, only a non-empty
                        // one re-enables loading:
                        // after pages of 20 and 0 items the view shows 20 and no further page is
                        // requested.
                        if (temp.size() != 0) {
                            mView.fillData(list);
                            isloadingdata = false;
                        } else {
                            mView.fillData(list);
                        }
                    } else {
                        isloadingdata = false;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A stale error still shows its toast but leaves the flag alone, because
                    // setType already reset the flag for the new request.
                    if (id == requestId) {
                        isloadingdata = false;
                    }
                    mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
                }

                @Override
                public void onComplete() {
                    if (id != requestId) {
                        return;
                    }
                    mView.getDataFinish();
                    // The page advances only here, after a current request finishes, and it
                    // advances even when the response code was unsuccessful.
                    page++;
                    if (type.equals("hits")||type.equals("rhits")){

                    }else if (type.equals("zhits")){

                    }
                }
            });
        }
    }

    /**
     * Loads from an explicit url outside the paging state: it neither checks nor sets
     * isloadingdata, and it passes the whole bean to the view.
     */
    public void loadMoreComicData(String url) {
        mModel.getMoreList(url, new DisposableObserver<RankListBean>() {

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(RankListBean indexBean) {
                if (CodeUtils.isSuccess(indexBean.getCode())) {
                    mView.fillData(indexBean);
                }
            }

            @Override
            public void onError(Throwable e) {

                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }
        });
    }

    public void vipPay(String vip_id, String paytype, String nickname, String description) {

    }

    /**
     * Resets all paging state for the new type and loads page 1 at once; isloadingdata is cleared
     * even while an old request runs, and requestId then discards that request's results.
     */
    public void setType(String name) {
        type = name;
        requestId++;
        mList.clear();
        page = 1;
        isloadingdata = false;
        loadData();
    }

    public String getType() {

        return type;
    }

    /**
     * Independent of the ranking state; a successful VipTypeBean goes to fillData and errors
     * become a toast.
     */
    public void loadVipData(){
        mModel.loadVipData(new DisposableObserver<VipTypeBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(VipTypeBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillData(data);
                }
            }

            @Override
            public void onError(Throwable e) {

                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }
        });
    }

    /**
     * Loads the payment record; a successful bean goes to fillVipRecordData, and completion calls
     * getDataFinish.
     */
    public void loadVipPayRecord(){
        mModel.loadVipPayRecord(new DisposableObserver<PayRecordBean>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(PayRecordBean data) {
                if (CodeUtils.isSuccess(data.getCode())) {
                    mView.fillVipRecordData(data);
                }
            }

            @Override
            public void onError(Throwable e) {

                mView.ShowToast(ShowErrorTextUtil.ShowErrorText(e));
            }

            @Override
            public void onComplete() {
                mView.getDataFinish();
            }
        });
    }
}
