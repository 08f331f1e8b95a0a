/*
 * Shows one paged list of users, 12 per request, whose source depends on mType: 0 loads
 * FocusListApi, 1 loads FansListApi, and any other value loads FocusEachOtherListApi.
 * Pull-to-refresh, load-more, re-showing the fragment and a finished follow or unfollow all set
 * the shared page field and end in getData. The three request branches handle replies the same
 * way. They finish the refresh widgets, show the empty view for an empty first page, replace rows
 * on page 1 and append rows on later pages. In the mutual mode rows can be selected, and the host
 * FansToEachOtherActivity receives the current rows after every load and tap.
 */
package com.android.zhhr.ui.fragment.fanslike;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.FansListApi;
import com.android.zhhr.http.api.FocusEachOtherListApi;
import com.android.zhhr.http.api.FocusListApi;
import com.android.zhhr.http.api.FocusUserApi;
import com.android.zhhr.http.api.FocusUserCancelApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.FansToEachOtherActivity;
import com.android.zhhr.ui.adapter.FansLikeAdapter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.utils.IntentUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FansAndLikeFragment extends BaseNoAtyFragment<HomePresenter> {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;


    private FansLikeAdapter mFansLikeAdapter;
    /**
     * 1-based page sent with every request. The callbacks read it again to choose between
     * replacing and appending, and setFollowOrCancel resets it to 1.
     */
    private int page = 1;

    /**
     * Any value other than 0 or 1 takes the mutual branch in getData and the selection behaviour
     * on taps. In that case the host must be a FansToEachOtherActivity, or the casts to it throw.
     */
    private int mType;//0 为我的关注  1为我的粉丝  2为互相关注

    /**
     * The value is also stored in the arguments Bundle, so a copy recreated through the
     * no-argument constructor gets it back in onCreate.
     */
    public FansAndLikeFragment(int mType) {
        this.mType = mType;
        Bundle args = new Bundle();
        args.putInt("mType", mType);
        setArguments(args);
    }

    /**
     * Needed for recreation by the system. Here mType stays 0 until onCreate reads the arguments.
     */
    public FansAndLikeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keeps the current field value when the key is missing.
            mType = getArguments().getInt("mType", mType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans_like;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomePresenter(getActivity(), null);
    }

    @Override
    protected void initView(@NonNull View v, @Nullable Bundle savedInstanceState) {
        initCommentRc();
        initRefresh();
    }

    /**
     * Issues exactly one request per call, choosing the endpoint by mType and sending page with
     * size 12. The three branches differ only in the API and reply types, and in the extra call to
     * the host activity in the mutual branch.
     */
    private void getData() {
        if (mType == 0) {
            EasyHttp.get(this)
                    .api(new FocusListApi()
                            .setPage(page)
                            .setSize(12)
                    )
                    .request(new HttpCallbackProxy<HttpData<FocusListApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(@Nullable HttpData<FocusListApi.Bean> data) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            List<UserInfoApi.Bean> list = new ArrayList<>();
                            // A null reply or a null list counts as empty. An empty later page
                            // leaves both the rows and the views unchanged. data.getData() itself
                            // is not checked for null.
                            if (data != null && data.getData().getDatas() != null) {
                                list = data.getData().getDatas();
                            }
                            if (page == 1 && list.size() == 0) {
                                rlEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            } else {
                                if (list.size() > 0) {
                                    rlEmptyView.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    // The rows are cleared only once a non-empty first page
                                    // arrives. An empty first page therefore shows the empty view
                                    // without clearing the adapter.
                                    if (page == 1) {
                                        mFansLikeAdapter.setList(new ArrayList<>());
                                    }
                                    mFansLikeAdapter.addData(list);
                                }
                            }
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable e) {
                            super.onHttpFail(e);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            // A failed first page shows the empty view. A failed later page keeps
                            // the rows already shown and steps the page back so it is requested again.
                            if (page == 1) {
                                rlEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            } else {
                                page--;
                            }
                        }
                    });
        } else if (mType == 1) {
            EasyHttp.get(this)
                    .api(new FansListApi()
                            .setPage(page)
                            .setSize(12)
                    )
                    .request(new HttpCallbackProxy<HttpData<FansListApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(@Nullable HttpData<FansListApi.Bean> data) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            List<UserInfoApi.Bean> list = new ArrayList<>();
                            if (data != null && data.getData().getDatas() != null) {
                                list = data.getData().getDatas();
                            }
                            if (page == 1 && list.size() == 0) {
                                rlEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            } else {
                                if (list.size() > 0) {
                                    rlEmptyView.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    if (page == 1) {
                                        mFansLikeAdapter.setList(new ArrayList<>());
                                    }
                                    mFansLikeAdapter.addData(list);
                                }
                            }
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable e) {
                            super.onHttpFail(e);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            // Same failure handling as the other branches: a failed first page
                            // shows the empty view, and a failed later page steps page back.
                            if (page == 1) {
                                rlEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            } else {
                                page--;
                            }
                        }
                    });
        } else {
            EasyHttp.get(this)
                    .api(new FocusEachOtherListApi()
                            .setPage(page)
                            .setSize(12)
                    )
                    .request(new HttpCallbackProxy<HttpData<FocusEachOtherListApi.Bean>>(this) {
                        // After every successful reply, even an empty one, the whole adapter list
                        // is passed to setSelectText. requireActivity() must therefore be a
                        // FansToEachOtherActivity here.
                        @Override
                        public void onHttpSuccess(@Nullable HttpData<FocusEachOtherListApi.Bean> data) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            List<UserInfoApi.Bean> list = new ArrayList<>();
                            if (data != null && data.getData().getDatas() != null) {
                                list = data.getData().getDatas();
                            }
                            if (page == 1 && list.size() == 0) {
                                rlEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            } else {
                                if (list.size() > 0) {
                                    rlEmptyView.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    if (page == 1) {
                                        mFansLikeAdapter.setList(new ArrayList<>());
                                    }
                                    mFansLikeAdapter.addData(list);
                                }
                            }
                            ((FansToEachOtherActivity)requireActivity()).setSelectText(mFansLikeAdapter.getData());
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable e) {
                            super.onHttpFail(e);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            if (page == 1) {
                                rlEmptyView.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.GONE);
                            } else {
                                page--;
                            }
                        }
                    });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The rows are dropped before the reload, so the old list does not stay on screen
            // while the request runs.
            mFansLikeAdapter.setList(new ArrayList<>());
            // autoRefresh starts the header animation and fires the listener set in initRefresh,
            // which resets page to 1 and calls getData.
            mRefreshLayout.autoRefresh();
        }
    }

    private void initCommentRc() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(gridLayoutManager);
        // The adapter gets mType too and is created here. onHiddenChanged relies on initView
        // having run before it uses the adapter.
        mFansLikeAdapter = new FansLikeAdapter(R.layout.item_fans_like_list, mType);
        rvList.setAdapter(mFansLikeAdapter);
        // Registers tv_reply_content so that taps on it reach the child-click listener below
        // rather than only the row-click listener.
        mFansLikeAdapter.addChildClickViewIds(R.id.tv_reply_content);
        mFansLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In mode 2 a tap flips the row's select flag, redraws only that row and passes
                // the whole list to the host. In other modes the tap opens the user's profile with
                // the row's id.
                if (mType == 2){
                    mFansLikeAdapter.getData().get(position).setSelect(!mFansLikeAdapter.getData().get(position).isSelect());
                    mFansLikeAdapter.notifyItemChanged(position);
                    ((FansToEachOtherActivity)requireActivity()).setSelectText(mFansLikeAdapter.getData());
                }else {
                    String id = mFansLikeAdapter.getData().get(position).getId();
                    IntentUtil.ToCircleUserInfoActivity(getActivity(), id);
                }
            }
        });
        mFansLikeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_reply_content is handled. Rows whose getFansFollow() returns 1 do
                // nothing, and every other row goes to setFollowOrCancel.
                switch (view.getId()) {
                    case R.id.tv_reply_content:
                        if (mFansLikeAdapter.getData().get(position).getFansFollow() != 1) {
                            setFollowOrCancel(position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * In mode 0 the row's user is unfollowed through FocusUserCancelApi. In every other mode the
     * user is followed through FocusUserApi. Both send the row's id read at tap time. Only a
     * success shows a toast and reloads page 1, so a failure leaves page and the rows unchanged.
     */
    private void setFollowOrCancel(int position) {
        if (mType == 0) {
            EasyHttp.post(this)
                    .api(new FocusUserCancelApi()
                            .setFollowingId(mFansLikeAdapter.getData().get(position).getId())
                    )
                    .request(new HttpCallbackProxy<HttpData<String>>(this) {
                        @Override
                        public void onHttpSuccess(@Nullable HttpData<String> data) {
                            ToastUtils.showShort("取消关注成功");
                            // Reloads from page 1, which replaces the rows.
                            page = 1;
                            getData();
                        }
                    });
        } else {
            EasyHttp.post(this)
                    .api(new FocusUserApi()
                            .setFollowingId(mFansLikeAdapter.getData().get(position).getId())
                    )
                    .request(new HttpCallbackProxy<HttpData<String>>(this) {
                        @Override
                        public void onHttpSuccess(@Nullable HttpData<String> data) {
                            ToastUtils.showShort("关注成功");
                            // Reloads from page 1, which replaces the rows.
                            page = 1;
                            getData();
                        }
                    });
        }

    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts at page 1. The old rows are cleared only when a non-empty
                // first page comes back.
                page = 1;
                getData();
            }
        });
        //底部触发比例很小，滑到底部即加载更多
        mRefreshLayout.setFooterTriggerRate(0.01f);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and a failed request steps it
                // back.
                page++;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
