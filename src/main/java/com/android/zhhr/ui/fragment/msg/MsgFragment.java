/*
 * Shows a paged list of either system notices or chat messages for the signed-in user, chosen by
 * an integer type. The type is passed to the constructor and read back from the arguments Bundle
 * in onCreate, so a recreated fragment keeps it. initView builds the adapter for that type and
 * wires pull-to-refresh and load-more. Those two, onResume and onHiddenChanged all share the page
 * counter and call getData. Tapping a notice opens a target by its kind and marks it read, and a
 * long press asks before deleting it. Each successful delete, read or read-all asks MainActivity
 * to recount unread messages.
 */
package com.android.zhhr.ui.fragment.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CommentClearAllSystemMsgApi;
import com.android.zhhr.http.api.CommentClearOneSystemMsgApi;
import com.android.zhhr.http.api.CommentDeleteOneSystemMsgApi;
import com.android.zhhr.http.api.CommentSystemMsgListApi;
import com.android.zhhr.http.api.HomeChatMsgListApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.SystemNoticeActivity;
import com.android.zhhr.ui.activity.VipCenterNewActivity;
import com.android.zhhr.ui.adapter.HomeMsgAdapter;
import com.android.zhhr.ui.adapter.SystemNoticeListAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseNoAtyFragment<HomePresenter> {
    /**
     * Values of mType that decide which list getData loads and which adapter initCommentRc builds.
     */
    public static int TYPE_SYSTEM = 0;
    public static int TYPE_CHAT = 1;
    public static int TYPE_COMMENT = 2;
    public static int TYPE_THUMBS_UP = 3;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * Defaults to the system list when the no-argument constructor is used and no arguments are
     * set.
     */
    private int mType = TYPE_SYSTEM;
    /**
     * Only the adapter matching mType is created in initCommentRc, and the other stays null, which
     * is why clearAdapter and clearList test for null.
     */
    private HomeMsgAdapter mHomeMsgAdapter;
    private SystemNoticeListAdapter mSystemNoticeListAdapter;
    /**
     * One-based page of the current request. onRefresh, onResume, onHiddenChanged and clearAllMsg
     * reset it to 1, onLoadMore increments it before loading, and a failed later page decrements
     * it.
     */
    private int page = 1;
    private boolean isAddSystemMsg = false;

    /**
     * Stores the type both in the field and in the arguments Bundle. The Bundle copy is what
     * survives when the framework recreates the fragment through the no-argument constructor.
     */
    public MsgFragment(int type) {
        this.mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Used on recreation by the framework, in which case mType is restored from the arguments in
     * onCreate.
     */
    public MsgFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the current mType when the arguments carry no type key.
            mType = getArguments().getInt("type", mType);
        }
    }

    @Override
    protected void initPresenter() {
        // Passes null as the view and casts the host to MainActivity, so this fragment must be
        // attached to a MainActivity or the cast throws ClassCastException.
        mPresenter = new HomePresenter(getActivity(), null, (MainActivity) getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter must exist before any request completes, because both success callbacks
        // write to it directly.
        initCommentRc();
        needShowDialog(false);
        initRefresh();
    }

    /**
     * Dispatches on mType. Each loader reads the shared page field, so callers set page before
     * calling this.
     */
    private void getData() {
        if (mType == TYPE_SYSTEM) {//系统通知
            getSystemData();
        } else if (mType == TYPE_CHAT) {//聊天信息
            getChatData();
        } else if (mType == TYPE_COMMENT) {//评论信息
            getCommentData();
        } else if (mType == TYPE_THUMBS_UP) {//点赞信息
            getThumbsUpData();
        }
    }

    //系统评论
    private void getCommentData() {

    }

    //我收到的赞
    private void getThumbsUpData() {

    }

    private void getChatData() {
        // Without a saved token no request is sent and the views are left as they are.
        if (SpUtils.getToken() == null) {
            return;
        }
        EasyHttp.post(this)
                .api(new HomeChatMsgListApi().setPage(page).setSize(12))
                .request(new HttpCallbackProxy<HttpData<HomeChatMsgListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<HomeChatMsgListApi.Bean> data) {
                        // Both indicators are stopped because the same callback serves
                        // pull-to-refresh and load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<HomeChatMsgListApi.MsgBean> list = new ArrayList<>();
                        // A null response or a null item list leaves list empty, which the checks
                        // below treat as no rows.
                        if (null != data && null != data.getData().getDatas()) {
                            list = data.getData().getDatas();
                        }
                        // An empty first page shows the empty view, while an empty later page
                        // changes nothing, so the rows already shown stay on screen.
                        if (page == 1 && list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (list.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                // Page 1 replaces the rows so a resume or refresh doesn't
                                // duplicate them, and later pages append. For example, page 1 with
                                // 12 items and then page 2 with 5 items gives 17 rows.
                                mHomeMsgAdapter.setList(new ArrayList<>());
                            }
                            mHomeMsgAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A failed first page shows the empty view. A failed later page keeps the rows
                        // already shown and steps the page back so it is requested again.
                        if (page == 1) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            page--;
                        }
                    }
                });
    }

    /**
     * Loads system notices with the same paging and empty-view rules as getChatData, twelve per
     * page. Each row carries a read flag that clearOneMsg and clearAllMsg change locally.
     */
    private void getSystemData() {
        if (SpUtils.getToken() == null) {
            return;
        }

        EasyHttp.post(this)
                .api(new CommentSystemMsgListApi().setPage(page).setSize(12))
                .request(new HttpCallbackProxy<HttpData<CommentSystemMsgListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<CommentSystemMsgListApi.Bean> data) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<CommentSystemMsgListApi.SystemNotice> list = new ArrayList<>();
                        if (null != data && null != data.getData().getSystemNotice()) {
                            list = data.getData().getSystemNotice();
                        }
                        if (page == 1 && list.size() == 0) {
                            rlEmptyView.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else if (list.size() > 0) {
                            rlEmptyView.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                mSystemNoticeListAdapter.setList(new ArrayList<>());
                            }
                            mSystemNoticeListAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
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

    /**
     * Showing the fragment again after it was hidden reloads from page 1, and the page-1 result
     * replaces the rows.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            getData();
        }
    }

    /**
     * Empties whichever adapter exists before a pull-to-refresh, so the list stays blank until
     * page 1 arrives.
     */
    private void clearAdapter() {
        if (mHomeMsgAdapter != null) {
            mHomeMsgAdapter.setList(new ArrayList<>());
        }

        if (mSystemNoticeListAdapter != null) {
            mSystemNoticeListAdapter.setList(new ArrayList<>());
        }
    }

    private void initCommentRc() {
        if (mType == TYPE_SYSTEM) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rvList.setLayoutManager(manager);
            mSystemNoticeListAdapter = new SystemNoticeListAdapter(R.layout.item_system_msg_list, getActivity());
            rvList.setAdapter(mSystemNoticeListAdapter);
            mSystemNoticeListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // position is the adapter position at tap time. It is used both to read the
                    // row here and, after the read request succeeds, to flag that row in
                    // clearOneMsg.
                    CommentSystemMsgListApi.SystemNotice bean = mSystemNoticeListAdapter.getData().get(position);
                    handleItemClick(bean.getType(), bean);
                    // The read request is sent after navigation starts, whatever target the notice
                    // opened.
                    readSystemMsg(bean.getId() + "", position);
                }
            });

            mSystemNoticeListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "是否删除该条记录？", "取消", "确定");
                    customDialog.setListener(new CustomDialog.onClickListener() {
                        @Override
                        public void OnClickConfirm() {
                            // The row is looked up at confirm time using the position captured
                            // when the long press happened.
                            CommentSystemMsgListApi.SystemNotice bean = mSystemNoticeListAdapter.getData().get(position);
                            // The row is removed only in the delete request's success callback, so
                            // a failed delete leaves it listed.
                            deleteSystemMsg(bean.getId() + "", position);

                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                        }

                        @Override
                        public void OnClickCancel() {
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                        }
                    });
                    customDialog.show();
                    // Returning true marks the long press as handled.
                    return true;
                }
            });

        } else if (mType == TYPE_CHAT) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rvList.setLayoutManager(manager);
            mHomeMsgAdapter = new HomeMsgAdapter(R.layout.item_home_msg_list);
            rvList.setAdapter(mHomeMsgAdapter);
            mHomeMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Only chat entries whose user type is 1 open SystemNoticeActivity, and taps
                    // on other entries do nothing.
                    if (mHomeMsgAdapter.getData().get(position).getUserType() == 1) {
                        ActivityUtils.startActivity(SystemNoticeActivity.class);
                    }
                }
            });
        }
    }

    /**
     * On success it asks MainActivity to recount unread messages and removes the row at the given
     * position, shifting later rows up. No failure handler is overridden here.
     */
    private void deleteSystemMsg(String messageId, int position) {
        EasyHttp.post(this)
                .api(new CommentDeleteOneSystemMsgApi().setMessageId(messageId))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        ((MainActivity) requireActivity()).getMsgNoReadCount();
                        mSystemNoticeListAdapter.removeAt(position);
                    }
                });
    }

    private void initRefresh() {
        //设置下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the rows before the request keeps old rows from mixing with the new
                // page 1.
                page = 1;
                clearAdapter();
                getData();
            }
        });
        //完全滚到底部才加载更多
        mRefreshLayout.setFooterTriggerRate(0.01f);
        //设置加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before loading so the request asks for the next page. The loader's
                // onHttpFail steps it back if that page fails.
                page++;
                getData();
            }
        });
    }

    /**
     * Routes by the notice's numeric kind: 0 opens a comic detail, 1 a radio detail, 3 a view
     * intent on hostUrl, 4 an activity named by hostUrl, and 5 through 9 the VIP center. Other
     * kinds do nothing. For kinds 0 and 1 a positive jumpId wins over the attached comic's id, so
     * jumpId 42 opens item 42 even when a comic is present.
     */
    private void handleItemClick(int type, CommentSystemMsgListApi.SystemNotice bean) {
        if (type == 0) {
            if (bean.getJumpId() > 0) {
                IntentUtil.ToComicDetail((MainActivity) requireActivity(), bean.getJumpId());
            } else if (bean.getComic() != null) {
                IntentUtil.ToComicDetail((MainActivity) requireActivity(), bean.getComic().getId());
            }
        } else if (type == 1) {
            if (bean.getJumpId() > 0) {
                // When jumpId is used, resType still comes from the comic if one is attached, and
                // is 0 otherwise.
                IntentUtil.ToRadioDetail((MainActivity) requireActivity(), bean.getJumpId(), bean.getComic() != null ? bean.getComic().getResType() : 0);
            } else if (bean.getComic() != null) {
                IntentUtil.ToRadioDetail((MainActivity) requireActivity(), bean.getComic().getId(), bean.getComic().getResType());
            }
        } else if (type == 3) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (bean.getHostUrl() != null) {
                intent.setData(Uri.parse(bean.getHostUrl()));
            } else {
                intent.setData(Uri.parse(""));
            }
            ActivityUtils.startActivity((MainActivity) requireActivity(), intent);
        } else if (type == 4) {
            if (bean.getHostUrl() == null || bean.getHostUrl().isEmpty()) {
                return;
            }
            // hostUrl must be a fully qualified class name known to the app. A missing class is
            // caught below, logged and reported with a short toast instead of crashing.
            try {
                // 通过类名获取 Class 对象
                Class<?> targetActivityClass = Class.forName(bean.getHostUrl());
                Intent intent = new Intent((MainActivity) requireActivity(), targetActivityClass);
                ActivityUtils.startActivity((MainActivity) requireActivity(), intent);
            } catch (ClassNotFoundException e) {
                // 如果类未找到，捕获异常并打印错误日志
                e.printStackTrace();
                Log.e("HomeFragment", "Class not found: " + bean.getHostUrl());
                ToastUtils.showShort("页面不存在");
            }
        } else if (type >= 5 && type <= 9) {
            ActivityUtils.startActivity(VipCenterNewActivity.class);
        }
    }

    /**
     * Marks one notice read on the server. Only after success is the unread count refreshed and
     * the row flagged locally through clearOneMsg.
     */
    private void readSystemMsg(String id, int position) {
        EasyHttp.post(this)
                .api(new CommentClearOneSystemMsgApi().setIdStr(id))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        ((MainActivity) requireActivity()).getMsgNoReadCount();
                        clearOneMsg(position);
                    }
                });
    }

    /**
     * Returns false without redrawing when the row is already read, and true after setting the
     * flag and redrawing all rows. A position outside the current data throws
     * IndexOutOfBoundsException from List.get.
     */
    public boolean clearOneMsg(int position) {
        if (mSystemNoticeListAdapter.getData().get(position).isRead()) {
            return false;
        }
        mSystemNoticeListAdapter.getData().get(position).setRead(true);
        mSystemNoticeListAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * 一键已读
     */
    public void clearAllMsg() {
        // This request and its callback are tied to the host activity rather than to this
        // fragment. On success the unread count is refreshed and page 1 is reloaded from the
        // server.
        EasyHttp.post((MainActivity) requireActivity())
                .api(new CommentClearAllSystemMsgApi())
                .request(new HttpCallbackProxy<HttpData<String>>((MainActivity) requireActivity()) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        ((MainActivity) requireActivity()).getMsgNoReadCount();
                        page = 1;
                        getData();
                    }
                });
        // Runs as soon as the request is sent, not after it succeeds, so every row shows as read
        // at once.
        for (int i = 0; i < mSystemNoticeListAdapter.getData().size(); i++) {
            mSystemNoticeListAdapter.getData().get(i).setRead(true);
        }
        mSystemNoticeListAdapter.notifyDataSetChanged();
    }

    //清空系统数据
    public void clearList() {
        // Empties the system list and shows the empty view without sending a request. The null
        // checks let it run before views are bound or when this fragment holds the chat type.
        if (mSystemNoticeListAdapter != null) {
            mSystemNoticeListAdapter.setList(new ArrayList<>());
        }
        if (rlEmptyView != null) {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1. This is also the first load, since initView itself sends no
        // request.
        page = 1;
        getData();
    }
}
