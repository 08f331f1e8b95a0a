/*
 * Shows one circle comment with its paged list of replies and lets the user post a reply, either
 * to the comment itself or to a reply chosen by tapping a row. pid, replyId, sid and isPinglunIn
 * come from the launching intent. The presenter fetches pages through
 * getCircleFriendCommentReplyList and answers through fillData, showErrorView and
 * fillCircleSubmitCircleData. pageIndex and isLoadingMore are shared by the refresh and load-more
 * listeners and those callbacks, so a failed load-more can step the page back. Tapping a reply row
 * sets sid to that reply's id and clears isPinglunIn; a successful submit sets isPinglunIn again
 * and reloads page one.
 */
package com.android.zhhr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.http.api.CircleFriendUpdateListApi;
import com.android.zhhr.http.api.ComicCommentListApi;
import com.android.zhhr.http.bean.CircleTopicBean;
import com.android.zhhr.presenter.CircleFriendPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleFriendAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.view.ICircleFriendView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CircleFriendReplyActivity extends BaseActivity<CircleFriendPresenter> implements ICircleFriendView<CircleFriendListBean>, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rv_guangchang)
    RecyclerView mRecycle;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.et_pinglun)
    TextView et_pinglun;
    @BindView(R.id.rl_empty_view)
    RelativeLayout mRlEmpty;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_comment_more)
    TextView tv_comment_more;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.cons_reply)
    ConstraintLayout cons_reply;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CircleFriendAdapter mineAdapter;
    private String cid = "";
    /**
     * Id of the reply being answered, sent to addCircleFriendReply; btnSubmit replaces it with "0"
     * whenever isPinglunIn is true.
     */
    private String sid = null;
    /**
     * initView overwrites this default with the "replyId" intent extra, which is null when the
     * extra is absent.
     */
    private String replyId = "0";
    private String pid = "";
    /**
     * Last page response. It is set only by fillData, and btnSubmit and tvZan refuse to act until
     * it holds a row.
     */
    private CircleFriendListBean mNowData;
    /**
     * True while a new reply targets the comment itself rather than a reply chosen from the list.
     */
    private boolean isPinglunIn = false;
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Page number sent to the presenter, starting at 1.
     */
    private int pageIndex = 1;
    /**
     * Marks a load-more in flight, so showErrorView rolls back pageIndex only for a failed next
     * page and not for a failed refresh.
     */
    private boolean isLoadingMore = false;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CircleFriendPresenter(this, this, this, 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_circlefriend_reply_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // getStringExtra returns null for an absent extra, and that null is passed on to the
        // presenter unchanged.
        pid = getIntent().getStringExtra("comicId");
        replyId = getIntent().getStringExtra("replyId");
        sid = getIntent().getStringExtra("sid");
        isPinglunIn = getIntent().getBooleanExtra("isPinglunIn", false);
        //盖楼整体的Adapter
        mineAdapter = new CircleFriendAdapter(this, R.layout.item_circle_friend, 3, this, 0);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        mRecycle.setLayoutManager(manager);
        mRecycle.setAdapter(mineAdapter);
        // Tapping a row makes it the reply target: sid takes its id, isPinglunIn is cleared so
        // btnSubmit keeps that sid, and the input hint names the row's author.
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View convertView, int position) {
                // Rows are assumed to be CommentBean; any other item type in the adapter would
                // throw ClassCastException here.
                ComicCommentListApi.CommentBean o = (ComicCommentListApi.CommentBean) mineAdapter.getDatas().get(position);
                sid = o.getId();
                isPinglunIn = false;
                // With no nickname the hint is emptied, so it does not keep naming the previous
                // target.
                tv_add.setHint(o.getNickname() != null ? "回复：" + o.getNickname() : "");
                showKeyboard(tv_add);
            }
        });
        mineAdapter.setOnItemChildClickListener(new CircleFriendAdapter.ItemChildClickListener() {
            @Override
            public void onChildItemZanClick(View view, View view1, int position) {
                ComicCommentListApi.CommentBean commentBean = (ComicCommentListApi.CommentBean) mineAdapter.getItems(position);
                String id = commentBean.getId();
                // 本地切换点赞状态并刷新当前item
                if (commentBean.isLike()) {
                    commentBean.setLikeNum(commentBean.getLikeNum() - 1);
                    commentBean.setLike(false);
                } else {
                    commentBean.setLikeNum(commentBean.getLikeNum() + 1);
                    commentBean.setLike(true);
                }
                // Rebinds only this row, so the new count shows without reloading the list.
                mineAdapter.notifyItemChanged(position);
            }

            @Override
            public void onChildItemUserClick(View view, View view1, int position) {
                ComicCommentListApi.CommentBean commentBean = (ComicCommentListApi.CommentBean) mineAdapter.getItems(position);
                IntentUtil.ToCircleUserInfoActivity(CircleFriendReplyActivity.this, commentBean.getUserId());
            }

            @Override
            public void onChildItemShudanClick(View view, View view1, int position) {

            }

            @Override
            public void onChildItemReportClick(View view, View view1, int position) {
            }

            @Override
            public void onChildItemPermissionsClick(View view, View view1, int position) {

            }

            @Override
            public void onChildItemReplyClick(View view, View view1, int position, int replayCount) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // Same effect as the row listener above: the tapped reply becomes the target and
                // the keyboard opens on tv_add.
                ComicCommentListApi.CommentBean o = (ComicCommentListApi.CommentBean) mineAdapter.getItems(position);
                sid = o.getId();
                isPinglunIn = false;
                tv_add.setHint(o.getNickname() != null ? "回复：" + o.getNickname() : "");
                showKeyboard(tv_add);
            }
        });


        // Starts the adapter empty; rows arrive through fillData after onResume requests page one.
        List<ComicCommentListApi.CommentBean> mList = new ArrayList<>();
        mineAdapter.updateWithClear(mList);
        initRefresh();
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page one; fillData then clears the adapter and
                // turns load-more back on.
                pageIndex = 1;
                mPresenter.getCircleFriendCommentReplyList(pid, replyId, pageIndex);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, showErrorView steps it
                // back, for example from 3 to 2.
                pageIndex++;
                isLoadingMore = true;
                mPresenter.getCircleFriendCommentReplyList(pid, replyId, pageIndex);
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View convertView, int position) {
    }

    /**
     * Focus is requested first because showSoftInput acts on the view that should receive the
     * input.
     */
    private void showKeyboard(View view) {
        // 获取焦点
        view.requestFocus();
        // 显示软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first one after initView, reloads page one, so the list is
        // replaced rather than appended to.
        pageIndex = 1;
        mPresenter.getCircleFriendCommentReplyList(pid, replyId, pageIndex);
    }

    @OnClick(R.id.iv_back_color)
    public void back(View view) {

        finish();
    }

    @OnClick(R.id.tv_add)
    public void addComic(View view) {
        String token = SpUtils.getToken();
        // With no stored token the user is sent to the login screen.
        if (token == null) {
            IntentUtil.toLoginActivity(this);
        }
    }

    @OnClick(R.id.btn_submit)
    public void btnSubmit(View view) {
        String token = SpUtils.getToken();
        // Without a token the user is sent to login and nothing is submitted.
        if (token == null) {
            IntentUtil.toLoginActivity(this);
        } else {
            // The text is trimmed, so input made only of spaces counts as empty and is rejected.
            String content = tv_add.getText().toString().trim();
            if (content.isEmpty()) {
                showToast("请输入内容");
                return;
            }
            // Submitting before the first page with a row has arrived is refused, because mNowData
            // is set only in fillData.
            if (mNowData == null || mNowData.getRow() == null) {
                showToast("评论错误，请稍后重试哦~");
                return;
            }
            // When replying to the comment itself, "0" is sent in place of any reply id held in
            // sid.
            if (isPinglunIn) {
                sid = "0";
            }
            // The result comes back through fillCircleSubmitCircleData.
            mPresenter.addCircleFriendReply(pid, replyId, sid, content);
        }
    }

    @Override
    public void showErrorView(String string) {
        // Undoes the page step made in onLoadMore only; a failed refresh stays on page 1.
        if (isLoadingMore && pageIndex > 1) {
            pageIndex--;
        }
        isLoadingMore = false;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Restores the submit button and closes the keyboard, whichever request failed.
        btn_submit.setAlpha(1f);
        btn_submit.setEnabled(true);
        hideKeyboard(btn_submit);
    }

    @Override
    public void fillData(CircleFriendListBean data) {
        isLoadingMore = false;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mNowData = (CircleFriendListBean) data;
        // Page one replaces the list: the adapter is cleared before new rows are appended, and
        // load-more is turned on again.
        if (pageIndex == 1) {
            mineAdapter.clear();
            mineAdapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            // Page one never disables load-more, even when it is short. On a later page, fewer
            // than 12 rows (for example 7) or none disables it, while a full page of 12 leaves it
            // on.
            if (data == null || data.getList() == null || data.getList().isEmpty() || data.getList().size() < 12)
                mRefreshLayout.setEnableLoadMore(false);
        }
        if (data != null) {
            if (data.getList() != null && !data.getList().isEmpty()) {
                // Appends the rows; on page one the adapter was just cleared, so only the new page
                // is shown.
                mineAdapter.setNotifyItemRangeDatas(data.getList());
            }
            // The header for the comment is refreshed from every page that carries a row, not only
            // the first: counts, like icon, time, text, title and hint.
            if (data.getRow() != null) {
                CircleFriendListBean.UpRowBean row = data.getRow();
                // Null counts fall back to a text label instead of a number.
                tv_comment_more.setText(row.getReply_num() != null ? row.getReply_num() : "评论");
                tv_zan.setText(row.getZan() != null ? row.getZan() : "点赞");
                // An is_zan of 1 shows the selected like icon; any other value shows the
                // unselected one.
                if (row.getIs_zan() == 1) {
                    iv_zan.setImageResource(R.mipmap.icon_circle_zan_s);
                } else {
                    iv_zan.setImageResource(R.mipmap.icon_circle_zan_n);
                }
                tv_time.setText(row.getAddtime() != null ? row.getAddtime() : "");
                et_pinglun.setText(row.getText() != null ? row.getText() : "");
                tvTitle.setText(row.getUnichen() != null ? row.getUnichen() + " 的评论" : "评论");

                // Resets the input hint to the comment author.
                tv_add.setHint(row.getUnichen() != null ? "回复：" + row.getUnichen() : "");
            }
            mRlEmpty.setVisibility(View.GONE);
        } else if (pageIndex == 1) {
            mRlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillCircleFriendUpdateData(ArrayList<CircleFriendUpdateListApi.CircleFriendUpdateBean> data) {

    }

    @Override
    public void fillCircleListDetailData(ComicCommentListApi.CommentBean data) {

    }

    @Override
    public void fillCircleZan(boolean isZan, String id) {

    }

    @Override
    public void fillComicListData(List<CircleFriendListBean.ListBean> data) {

    }

    @Override
    public void fillCircleSubmitCircleData(boolean isSubmit, String msg) {
        // Shows the server message when there is one, otherwise a default success or error text.
        if (msg != null && !msg.isEmpty()) {
            showToast(msg);
        } else if (isSubmit) {
            showToast("发布成功");
        } else {
            showToast("评论错误，请稍后重试哦~");
        }
        // On success the input is cleared, isPinglunIn sends the next reply to the comment itself
        // again, and page one is reloaded so the new reply appears.
        if (isSubmit) {
            btn_submit.setAlpha(1f);
            btn_submit.setEnabled(true);
            hideKeyboard(btn_submit);
            tv_add.setText("");
            pageIndex = 1;
            isPinglunIn = true;
            mPresenter.getCircleFriendCommentReplyList(pid, replyId, pageIndex);
        }
    }

    @Override
    public void fillListTitle(List<CircleFriendTitleBean.ListBean> data) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> data) {

    }

    @Override
    public void fillCircleTopicListData(ArrayList<CircleTopicBean> data) {

    }

    /**
     * 收起键盘
     */
    private void hideKeyboard(View view) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view, so any view attached to this window can be
        // passed.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.tv_zan, R.id.iv_zan})
    public void tvZan(View view) {
        // Both like views route here; without a loaded row this only shows an error toast.
        if (mNowData == null || mNowData.getRow() == null) {
            showToast("评论错误，请稍后重试哦~");
            return;
        }
        String pid = mNowData.getRow().getId();
    }
}
