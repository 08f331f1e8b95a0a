/*
 * Shows a paged list of comment messages of one type (mType), loaded and changed through
 * HomePresenter. Tapping a message uses its action type to choose a destination. It opens either a
 * chapter comment screen or a circle detail screen, or it asks the presenter for a comic detail.
 * That detail arrives in fillComicData, which reads routing fields saved at tap time. A tapped
 * message is then marked read on the server and in the local list. Long-press deletes a message
 * after confirmation, and refresh and load-more move page between requests.
 */
package com.android.zhhr.ui.fragment.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.HostsBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.CommentMsgApi;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.ChapterCommentActivity;
import com.android.zhhr.ui.activity.CircleFriendDetailActivity;
import com.android.zhhr.ui.activity.ComicFriendDetailActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.adapter.CommentMsgAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.ui.view.IHomeView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentMsgFragment extends BaseNoAtyFragment<HomePresenter> implements IHomeView<NoReadListBean> {
   private CommentMsgAdapter mCommentAdapter;
   @BindView(R.id.rv_circle_msg)
   RecyclerView rvCircleMsg;
   @BindView(R.id.rl_empty_view)
   RelativeLayout rlEmptyView;
   @BindView(R.id.refreshLayout)
   RefreshLayout mRefreshLayout;
   /**
    * A 1-based page number; refresh and fillRecent reset it to 1.
    */
   private int page = 1;
   /**
    * Holds the tapped item's routing values between the tap and the fillComicData callback that
    * opens the detail screen.
    */
   private long nowSelectComicId = 0L;
   private String message_id = null;
   private String rootCommentId = null;
   private boolean isPinglunType = true;
   /**
    * The row that clearOneMsg marks as read, set on each tap before clearOneMsg runs.
    */
   private int clickPosition = 0;
   private boolean isChapterComment = false;
   private int comicOrRadioType;
   
   /**
    * The type is kept in the arguments bundle as well as the field, because Android recreates
    * fragments through the no-arg constructor and only the arguments survive.
    */
   public CommentMsgFragment(int type) {
      this.mType = type;
      Bundle args = new Bundle();
      args.putInt("type", type);
      setArguments(args);
   }
   
   public CommentMsgFragment() {
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
         // The field's current value is the fallback when the bundle has no "type" key; after the
         // no-arg constructor it is 0.
         mType = getArguments().getInt("type", mType);
      }
   }
   
   @Override
   protected int getLayoutId() {
      return R.layout.fragment_comment_msg;
   }
   
   @Override
   protected void initPresenter() {
      mPresenter = new HomePresenter(getActivity(), this, (MainActivity)getActivity());
   }
   
   private int mType;
   
   @Override
   protected void initView(View view, Bundle savedInstanceState) {
      
      initCommentRc();
      initRefresh();
      // The first page is requested directly instead of through autoRefresh.
      mPresenter.getCommentMsgList(1, mType);
      
   }
   
   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (!hidden) {
         // autoRefresh runs the onRefresh listener, which reloads from page 1 each time the
         // fragment is shown again.
         mRefreshLayout.autoRefresh();
      }
   }
   
   public boolean clearOneMsg() {
      // Returns false without redrawing when the message at clickPosition is already read (isRead
      // 1); otherwise it sets isRead to 1 and redraws the list.
      if (((CommentMsgApi.CommentMsgBean) mCommentAdapter.getDatas().get(clickPosition)).getIsRead() == 1) {
         return false;
      } else {
         ((CommentMsgApi.CommentMsgBean) mCommentAdapter.getDatas().get(clickPosition)).setIsRead(1);
      }
      mCommentAdapter.notifyDataSetChanged();
      return true;
   }
   
   public void clearAllMsg(int type) {
      mPresenter.messageClearAll(type);
   }
   
   
   private void initCommentRc() {
      LinearLayoutManager llm = new LinearLayoutManager(getActivity());
      rvCircleMsg.setLayoutManager(llm);
      mCommentAdapter = new CommentMsgAdapter(getActivity(), R.layout.item_comment_list, mType);
      rvCircleMsg.setAdapter(mCommentAdapter);
      mCommentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(RecyclerView parent, View view, final int position) {
            final CommentMsgApi.CommentMsgBean item = (CommentMsgApi.CommentMsgBean) mCommentAdapter.getDatas().get(position);
            Intent intent = new Intent();
            
            // Action types 1, 2, 5 and 6 go to a comment screen; types 1 and 2 set
            // comicOrRadioType to 0, and types 5 and 6 set it to 1.
            if (item.getActionType() == 1 || item.getActionType() == 2 || item.getActionType() == 5 || item
                  .getActionType() == 6) {
               long id;
               // A source id of 0 or less is stored as 0.
               if (item.getSourceId() > 0) {
                  id = item.getSourceId();
               } else {
                  id = 0;
               }
               nowSelectComicId = id;
               // TYPE_COMMENT messages are keyed by their reply comment id and other types by
               // their comment id, turned into strings by concatenation.
               message_id   = mType == HomePresenter.TYPE_COMMENT ? item.getReplyCommentId()+""  : item.getCommentId()+"";
               rootCommentId = item.getRootCommentId()+"";
               // Types 2 and 6 set isPinglunType to false, and types 1 and 5 set it to true.
               if (item.getActionType() == 2 || item.getActionType() == 6) {
                  isPinglunType = false;
               } else {
                  isPinglunType = true;
               }
               if (item.getActionType() == 1 || item.getActionType() == 2) {
                  comicOrRadioType = 0;
                  // Only types 1 and 2 can open the chapter screen, and only when sourceType is 2.
                  isChapterComment = item.getSourceType() == 2;
               } else {
                  comicOrRadioType = 1;
                  isChapterComment = false;
               }
               if(isChapterComment){
                  Intent intent1 = new Intent(getActivity(), ChapterCommentActivity.class);
                  intent1.putExtra("chapterId", id+"");
                  intent1.putExtra("message_id", message_id);
                  intent1.putExtra("isPinglunType", isPinglunType );
                  intent1.putExtra("rootCommentId", rootCommentId);
                  startActivity(intent1);
               }else{
                  // The detail comes back in fillComicData, which reads the fields assigned above,
                  // so they must be set before this call.
                  mPresenter.getDetail(id, comicOrRadioType);
               }
            } else if (item.getActionType() == 3 || item.getActionType() == 4 || item.getActionType() == 8) {
               long id = 0;
               if (item.getSourceId() > 0) {
                  id = item.getSourceId();
               }
               intent = new Intent(getActivity(), CircleFriendDetailActivity.class);
               intent.putExtra("id", id + "");
               intent.putExtra("message_id", item.getReplyCommentId() + "");
               intent.putExtra("rootCommentId", item.getRootCommentId() + "");
               if (item.getActionType() == 4) {
                  intent.putExtra("isPinglunType", false);
               } else {
                  intent.putExtra("isPinglunType", true);
               }
               // With no source id the handler shows a toast and returns, which also skips the
               // server clear and the local read marking below.
               if (id == 0) {
                  showToast("该评论已删除");
                  return;
               } else {
                  startActivity(intent);
               }
            }
            // Any other action type opens nothing but still reaches this point and is marked read.
            // clickPosition must be set before clearOneMsg, which reads it.
            mPresenter.messageClear(item.getId() + "", mType);
            clickPosition = position;
            clearOneMsg();
         }
      });
      mCommentAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
         @Override
         public boolean onItemLongClick(RecyclerView parent, View view, final int position) {
   
            final CustomDialog customDialog = new CustomDialog(getActivity(), "提示", "是否删除该条记录？", "取消", "确定");
            customDialog.setListener(new CustomDialog.onClickListener() {
               @Override
               public void OnClickConfirm() {
                  // The id is read before the row is removed, because after removal the same
                  // position refers to the next message.
                  mPresenter.messageDelete(((CommentMsgApi.CommentMsgBean) mCommentAdapter.getDatas().get(position)).getId() + "", mType);
                  mCommentAdapter.getDatas().remove(position);
                  mCommentAdapter.notifyItemRemoved(position);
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
            return true;
         }
      });
   }
   
   private void initRefresh() {
      mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
         @Override
         public void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            mPresenter.getCommentMsgList(page, mType);
         }
      });
      // A trigger rate of 0.01 starts load-more after the footer is pulled only 1% of its height.
      mRefreshLayout.setFooterTriggerRate(0.01f);
      mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
         @Override
         public void onLoadMore(RefreshLayout refreshLayout) {
            // The page advances before the request is made; showErrorView steps it back if it fails.
            page += 1;
            mPresenter.getCommentMsgList(page, mType);
         }
      });
   }
   
   @Override
   public void onResume() {
      super.onResume();
   }
   
   @Override
   public void ShowToast(String msg) {
      showToast(msg);
   }
   
   @Override
   public void showErrorView(String msg) {
      // A failed list request ends the gesture, and a failed later page steps the page back so the
      // next load-more requests it again.
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
      // For example, a failed request for page 3 leaves page at 2, while a failed page 1 stays at
      // 1.
      if (page > 1) {
         page--;
      }
   }
   
   @Override
   public void getDataFinish() {
   
   }
   
   @Override
   public void fillCommentList(ArrayList<CommentMsgApi.CommentMsgBean> listBeans) {
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
      // An empty first page shows the empty view, while an empty later page keeps the current list
      // and only ends the gestures.
      if (page == 1 && listBeans.size() == 0) {
         rlEmptyView.setVisibility(View.VISIBLE);
         rvCircleMsg.setVisibility(View.GONE);
      } else if (listBeans.size() > 0) {
         rlEmptyView.setVisibility(View.GONE);
         rvCircleMsg.setVisibility(View.VISIBLE);
         // Page 1 replaces the list, and later pages are appended.
         if (page == 1) {
            mCommentAdapter.updateWithClear(listBeans);
            mCommentAdapter.notifyDataSetChanged();
         } else {
            mCommentAdapter.setNotifyItemRangeDatas(listBeans);
            mCommentAdapter.notifyDataSetChanged();
         }
      }
   }
   
   @Override
   public void fillComicData(ComicBean comicDetailBean) {
      
      // A null detail opens nothing.
      if (comicDetailBean != null) {
         Intent intent1 = new Intent(getActivity(), ComicFriendDetailActivity.class);
         intent1.putExtra("type", comicOrRadioType);
         intent1.putExtra("comic", comicDetailBean);
         intent1.putExtra("message_id", message_id);
         intent1.putExtra("rootCommentId", rootCommentId);
         intent1.putExtra("isPinglunType", isPinglunType);
         intent1.putExtra("comicId", nowSelectComicId);
         startActivity(intent1);
      }
   }
   
   @Override
   public void fillRecent(String isRead) {
      // The isRead argument is not used; any call reloads the list from page 1.
      page = 1;
      mPresenter.getCommentMsgList(page, mType);
   }
   
   @Override
   public void hasNoMoreData() {
   
   }
   
   @Override
   public void onRefreshFinish() {
   
   }
   
   @Override
   public void fillNoreadNumData(List<DBReadMsgResult> dbReadMsgResultList) {
   
   }
   
   
   @Override
   public void fillUpdateVersion(UpdateBean.DataBean dataBean) {
   
   }
   
   @Override
   public void fillUpdateBackupVersion(AdRewardsBean adRewardsBean) {
   
   }
   
   @Override
   public void fillUserInfo(UserInfoBean.UserBean userBean) {
   
   }
   
   @Override
   public void fillBanner(List<BannerBean.ListBean> listBeanList) {
   
   }
   
   @Override
   public void fillJiangliTimes(JiangliBean.UserBean userBean) {
   
   }
   
   @Override
   public void fillNoReadList(List<NoReadListBean.ListBean> listBeanList) {
   
   }
   
   @Override
   public void fillReportReason(List<ReportReasonListBean.DataBean> dataBeanList) {
   
   }
   
   @Override
   public void fillNotice(MsgCodeBean msgCodeBean) {
   
   }
   
   @Override
   public void fillAppAds(AppAdsBean.MsgBean msgBean) {
   }
   
   @Override
   public void fillHomeRadomData(List<Comic> homePageBeanList) {
   
   }
   
   @Override
   public void fillHomeData(List<Comic> homePageBeanList) {
   
   }
   
   @Override
   public void fillHomeHistoryData(List<HistoryBean.ListBean> listBeans) {
   
   }
   
   @Override
   public void fillHomeRankList(List<RankListBean.ListBean> listBeanList) {
   
   }
   
   @Override
   public void fillHosts(HostsBean hostsBean) {
   
   }
   
   public void clearList() {
      // The null checks let this run before initView has bound the views or created the adapter.
      if (rlEmptyView != null) rlEmptyView.setVisibility(View.VISIBLE);
      if (mCommentAdapter != null) {
         mCommentAdapter.updateWithClear(new ArrayList<>());
         mCommentAdapter.notifyDataSetChanged();
      }
   }
}
