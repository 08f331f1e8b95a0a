/*
 * Shows one list, identified by bookListId, of comics (bookType 1) or radio entries (bookType 2),
 * with actions to collect or like it, read its description, open or delete entries, and add
 * entries when the launch intent allows. Intent extras are read in initPresenter before the
 * presenter is built with bookType. Every onResume re-arms pull-to-refresh and calls autoRefresh,
 * whose listener asks the presenter for the list. Results come back through the IShudanView
 * callbacks: fillData caches rowsBean, fills the header and hands entries to setListData, while
 * the collect, like and delete callbacks refresh again.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicShudanDetailListApi;
import com.android.zhhr.http.api.ComicShudanListApi;
import com.android.zhhr.presenter.ShudanPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ShudanDetailListAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomContentShowDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.view.IShudanView;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

//书单详情
public class ShudanDetailListActivity extends BaseActivity<ShudanPresenter>
    implements IShudanView<ComicShudanDetailListApi.Bean>, BaseRecyclerAdapter.OnItemClickListener,
    ShudanDetailListAdapter.ItemChildClickListener {

  @BindView(R.id.refreshLayout)
  RefreshLayout mRefreshLayout;
  @BindView(R.id.tv_title)
  TextView tv_title;     //书单名
  @BindView(R.id.iv_cover)
  ImageView iv_cover;
  @BindView(R.id.iv_header)
  CircleImageView iv_header;
  @BindView(R.id.tv_history_page)
  TextView tv_history_page;    //创建者昵称
  @BindView(R.id.tv_chapters)
  TextView tv_chapters;     //书单简介
  @BindView(R.id.tv_comment_more)
  TextView tv_comment_more;   //收藏
  @BindView(R.id.tv_zan)
  TextView tv_zan;    //点赞
  @BindView(R.id.tv_detail)
  TextView tv_detail;     //查看简介
  @BindView(R.id.tv_add_comic)
  TextView tv_add_comic;     //新增
  @BindView(R.id.tv_chapters_current)
  TextView tv_chapters_current;     //共*本
  @BindView(R.id.iv_backbg)
  ImageView iv_backbg;
  @BindView(R.id.iv_comment_more)
  ImageView iv_comment_more;
  @BindView(R.id.iv_zan)
  ImageView iv_zan;
  @BindView(R.id.rl_empty_view)
  RelativeLayout rl_empty_view; //无数据
  @BindView(R.id.rv_bookshelf)
  RecyclerView mRecycleView;
  @BindView(R.id.tv_simi)
  TextView tv_simi;
  /**
   * Rebuilt on every setListData call; onActivityResult and the item click callbacks read from
   * whichever adapter is current.
   */
  private ShudanDetailListAdapter mAdapter;
  private String bookListId = "";
  private int selectType = 2;//为2时隐藏新增按钮
  private int bookType = 1;//模块   1.漫画   2.广播剧
  private static final int RC_CHOOSE_COMIC = 3;   //更改漫画
  /**
   * Last response from fillData; it is null until the first response arrives, and addComic and
   * tvDetail return early while it is null.
   */
  private ComicShudanDetailListApi.Bean rowsBean;

  @Override
  protected void initPresenter(Intent intent) {
    // Reads getIntent() rather than the intent parameter; bookListId has no default, so a launch
    // without it leaves the id null for every presenter call.
    bookType = getIntent().getIntExtra("bookType", 1);
    bookListId = getIntent().getStringExtra("bookListId");
    selectType = getIntent().getIntExtra("selectType", 2);
    mPresenter = new ShudanPresenter(this, this, this, bookType, null);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_shudan_detail_list;
  }

  @Override
  protected void initView() {
    initStatusBar(false);
    if (selectType == 2) {
      tv_add_comic.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so coming back from the comic picker or a detail screen reloads the
    // list; the listeners are set again each time.
    initRefresh();
  }

  /**
   * 下拉刷新
   */
  private void initRefresh() {
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadShudanListData(bookListId);
      }
    });
    // Load-more starts disabled; setListData may enable it later, but its listener only closes the
    // footer without requesting more data.
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore();
      }
    });
    // autoRefresh shows the header and fires onRefresh, which is what actually starts the request.
    mRefreshLayout.autoRefresh();
  }

  /**
   * 向书单添加漫画
   */
  @OnClick(R.id.tv_add_comic)
  public void addComic(View view) {
    // Until the first response arrives there is no current comic list to hand to the picker.
    if (rowsBean == null) {
      showToast("正在加载中，请稍等");
      return;
    }
    List<ComicBean> comics = rowsBean.getComics();
    // RC_CHOOSE_COMIC ties this launch to onActivityResult; the current comics go along, and the
    // literal 4 is passed as it stands.
    IntentUtil.ToCreateShudanSelectActivity(this, RC_CHOOSE_COMIC, bookType,
        4, comics);
  }

  /**
   * 收藏
   */
  @OnClick({R.id.tv_comment_more, R.id.iv_comment_more, R.id.ll_pinglun})
  public void collect(View view) {
    // The icon and count are not changed here; they update only after fillAddShudanCollect
    // triggers a reload.
    mPresenter.addShudanFav(bookListId);
  }

  /**
   * 点赞
   */
  @OnClick({R.id.tv_zan, R.id.iv_zan, R.id.ll_dianzan})
  public void zan(View view) {
    // Likewise, the like state is redrawn only after fillAddShudanZan reloads.
    mPresenter.addShudanFavZan(bookListId);
  }

  /**
   * 书单简介
   */
  @OnClick(R.id.tv_detail)
  public void tvDetail(View view) {
    if (rowsBean == null) {
      showToast("正在加载中，请稍等");
      return;
    }
    // A null description opens nothing, while an empty one still opens the dialog.
    if (rowsBean.getContent() != null) {
      CustomContentShowDialog customDialog = new CustomContentShowDialog(this, rowsBean.getContent());
      customDialog.setListener(new CustomContentShowDialog.onClickListener() {
        @Override
        public void OnClickConfirm() {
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
    }
  }


  @Override
  public void showErrorView(String s) {
    // Both finish calls run so whichever spinner was active stops; the error text itself is not
    // shown.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }

  @Override
  public void fillData(ComicShudanDetailListApi.Bean rowsBean) {
    // A null response means the list was deleted: a notice is shown and the screen closes.
    this.rowsBean = rowsBean;
    if (rowsBean == null) {
      ShowToast("该书单已被删除");
      finish();
    } else {
      tv_title.setText(rowsBean.getTitle());
      // An empty or null cover falls back to a placeholder, and the blurred background is loaded
      // only when a real cover exists.
      if (rowsBean.getCover() != null && !rowsBean.getCover().isEmpty()) {
        GlideImageLoader.loadVertiImage(this, rowsBean.getCover(), iv_cover);
        GlideImageLoader.loadBlurImage(this, rowsBean.getCover(), iv_backbg);
      } else {
        iv_cover.setImageResource(R.mipmap.bga_pp_ic_holder_light);
      }
      // An avatar value of "0" is treated like a missing avatar and gets the app logo.
      if (rowsBean.getAvatar() != null && !rowsBean.getAvatar().equals("0") && !rowsBean.getAvatar().isEmpty()) {
        GlideImageLoader.loadRoundImage(this, rowsBean.getAvatar(), iv_header);
      } else {
        iv_header.setImageResource(R.mipmap.icon_logo_full);
      }
      tv_history_page.setText(rowsBean.getNickname() != null && !rowsBean.getNickname().isEmpty() ? rowsBean.getNickname() : "神秘漫友");
      if (rowsBean.getContent() != null) {
        tv_chapters.setText(rowsBean.getContent());
      }
      tv_comment_more.setText(rowsBean.getFavoriteCount() + "");  //收藏
      tv_zan.setText(rowsBean.getLikeCount() + "");  //点赞
      // Tags are joined with a middle dot only between items, e.g. [a, b, c] gives "a·b·c"; the
      // result is shown after the entry count.
      StringBuilder tags = new StringBuilder();
      if (rowsBean.getTags() != null && !rowsBean.getTags().isEmpty()) {
        for (int i = 0; i < rowsBean.getTags().size(); i++) {
          tags.append(rowsBean.getTags().get(i));
          if (i != rowsBean.getTags().size() - 1) {
            tags.append("·");
          }
        }
      }

      if (rowsBean.isCollect()) { //是否收藏
        iv_comment_more.setImageResource(R.mipmap.icon_shudan_collect_s);
      } else {
        iv_comment_more.setImageResource(R.mipmap.icon_shudan_collect_n);
      }
      tv_comment_more.setText(rowsBean.getFavoriteCount() + ""); //收藏数
      if (rowsBean.isLike()) {   //是否点赞
        iv_zan.setImageResource(R.mipmap.icon_shudan_zan_s);
      } else {
        iv_zan.setImageResource(R.mipmap.icon_shudan_zan_n);
      }
      tv_zan.setText(rowsBean.getLikeCount() + "");
      // With a null comic list the header is filled, but the count, the list and the empty view
      // are left untouched.
      if (rowsBean.getComics() == null) {
        return;
      }
      tv_chapters_current.setText("共" + rowsBean.getComics().size() + "本" + "  " + tags.toString());    //共*本
      setListData(rowsBean.getComics());
    }

  }

  private void setListData(List<ComicBean> rowsBeans) {
    // Empty or null shows the empty view, yet the RecyclerView still gets a fresh layout manager
    // and adapter below.
    if (rowsBeans == null || rowsBeans.isEmpty()) {
      rl_empty_view.setVisibility(View.VISIBLE);
    } else {
      rl_empty_view.setVisibility(View.GONE);
    }
    NoScrollGridLayoutManager linearLayoutManager = new NoScrollGridLayoutManager(ShudanDetailListActivity.this, 1);
    mRecycleView.setLayoutManager(linearLayoutManager);
    mAdapter = new ShudanDetailListAdapter(ShudanDetailListActivity.this, R.layout.item_shudandetail_list,
        R.layout.item_history_title, R.layout.item_loading, selectType);
    mRecycleView.setAdapter(mAdapter);
    // Entries reach the new adapter only while the layout is refreshing or loading: refreshing
    // replaces the whole list, loading appends to it.
    if (mRefreshLayout.isRefreshing()) {
      mRefreshLayout.finishRefresh();
      if (rowsBeans != null) {
        mAdapter.updateWithClear(rowsBeans);
        mAdapter.notifyDataSetChanged();
      }
    }
    if (mRefreshLayout.isLoading()) {
      mRefreshLayout.finishLoadMore();
      if (rowsBeans != null) {
        mAdapter.setNotifyItemRangeDatas(rowsBeans);
      }
    }
    if (rowsBeans != null) {
      // Fewer than 12 entries turns load-more off, e.g. 5 entries disables it and 12 enables it; a
      // null list leaves it on.
      if (rowsBeans.size() < 12) {
        mRefreshLayout.setEnableLoadMore(false);
      } else {
        mRefreshLayout.setEnableLoadMore(true);
      }
    } else {
      mRefreshLayout.setEnableLoadMore(true);
    }
    mAdapter.setOnItemClickListener(this);
    mAdapter.setOnItemChildClickListener(this);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only resultCode 1 from the picker that addComic started is handled; the chosen comics and
    // the adapter's current ones both go to the presenter.
    if (resultCode == 1 && requestCode == RC_CHOOSE_COMIC) {
      // 选择更改漫画
      if (data != null) {
        Bundle extras = data.getExtras();
        // Unchecked cast: the "comic" extra must hold a serializable list of ComicBean.
        List<ComicBean> rowsBeans = (List<ComicBean>) extras.getSerializable("comic");
        mPresenter.addShudanComic(rowsBeans, mAdapter.getDatas(), bookListId);
      }
    }
  }

  @Override
  public void ShowToast(String string) {
    showToast(string);
  }

  @Override
  public void fillCreateShudan() {
    finish();
  }

  @Override
  public void fillDeleteShudanListItem() {
    // After a deletion the whole list is reloaded instead of the row being removed locally.
    showToast("操作成功");
    mRefreshLayout.autoRefresh();
  }

  @Override
  public void fillAddShudanCollect() {
    mRefreshLayout.autoRefresh();
  }

  @Override
  public void fillAddShudanZan() {
    mRefreshLayout.autoRefresh();
  }

  @Override
  public void onItemClick(RecyclerView parent, View view, int position) {
    if (bookType == 1) {
      // For comics getId() is unboxed with longValue(), while radio entries pass it unchanged with
      // their resType; any other bookType ignores the click.
      IntentUtil.ToComicDetail(this, mAdapter.getItems(position).getId().longValue());
    } else if (bookType == 2) {
      IntentUtil.ToRadioDetail(this, mAdapter.getItems(position).getId(), mAdapter.getItems(position).getResType());
    }

  }

  //删除
  @Override
  public void onChildItemClick(View view, View itemView, int position) {
    // A child click on a row deletes that entry; its id is turned into a string by concatenation,
    // and bookType is passed along.
    mPresenter.delShudanListItem(bookListId, mAdapter.getItems(position).getId() + "", bookType);
  }

  /**
   * 接口返回
   */
  @Override
  public void updateListItem(HashMap hashMap, int position) {

  }

  /**
   * These remaining IShudanView callbacks have empty bodies, so calls to them change nothing on
   * this screen.
   */
  @Override
  public void updateList(HashMap hashMap) {

  }

  @Override
  public void fillShudanDetailListData(ComicShudanListApi.ShudanBean shudanBean) {

  }

  @Override
  public void fillDeleteShudan() {

  }

  @Override
  public void addAll() {

  }

  @Override
  public void removeAll() {

  }

  @Override
  public void quitEdit() {

  }

  @Override
  public void showEmptyView() {

  }

  @Override
  public void getDataFinish() {

  }
}
