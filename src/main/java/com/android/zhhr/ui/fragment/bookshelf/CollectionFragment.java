/*
 * Shows the user's created (bookType 1) or collected (bookType 2) items in a three-column grid,
 * loading pages through CollectionPresenter on pull-to-refresh and load-more, and switches between
 * a browse mode and an edit/select mode. inType decides which activity class hosts it and which
 * bottom bar is used: 1 and 5 use the floating edit bar and post the edit button label over
 * EventBus, while 2, 3 and 4 use a selection bar and return the chosen items to the calling
 * activity through setResult. Selection state is the adapter's position-to-flag map, which the
 * presenter rewrites and pushes back through updateList and updateListItem. EventBus messages from
 * other screens toggle edit mode, force refreshes or clear edit state; registration starts in
 * initView and ends in onDestroy.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.EditCollectionClearStatusMsg;
import com.android.zhhr.eventbus.EditCollectionMsg;
import com.android.zhhr.eventbus.EditCollectionTextMsg;
import com.android.zhhr.eventbus.RefreshBookShelfMsg;
import com.android.zhhr.eventbus.SortCollectionMsg;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.CollectionPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.adapter.CollectAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.FloatEditLayout;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseBookShelfAndHistoryFragment;
import com.android.zhhr.ui.view.ICollectionView;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.JsonReadUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view callback and as the grid's click listener, so data, errors and
 * selection changes all come back through the overrides below.
 */
public class CollectionFragment extends BaseBookShelfAndHistoryFragment<CollectionPresenter> implements ICollectionView<List<ComicBean>>,
    BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rl_edit_bottom)
    FloatEditLayout mEditBottom;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout; //刷新

    @BindView(R.id.rv_bookshelf)
    RecyclerView mRecycleView;

    private CollectAdapter mAdapter;

    @BindView(R.id.rl_empty_view)
    RelativeLayout mEmptyView;

    private boolean isEditing = false; //是否是编辑模式

    @BindView(R.id.tv_empty_text)
    TextView mTvEmptyText;

    @BindView(R.id.rl_select_bottom)
    RelativeLayout mSelectBottom;

    @BindView(R.id.tv_select_all_share)
    TextView mSelectAllShare;

    @BindView(R.id.tv_my_create)
    TextView mTvMyCreate;

    @BindView(R.id.tv_my_collect)
    TextView mTvMyCollect;

    @BindView(R.id.iv_my_chuangjian)
    ImageView iv_my_chuangjian;

    @BindView(R.id.iv_my_shoucang)
    ImageView iv_my_shoucang;

    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    @OnClick({R.id.tv_my_create,R.id.iv_my_chuangjian})
    public void tvMyCreate(){
        mTvMyCreate.setTextColor(getResources().getColor(R.color.colorPrimary2));
        mTvMyCollect.setTextColor(getResources().getColor(R.color.base_text_middle_color));
        iv_my_chuangjian.setImageResource(R.mipmap.icon_shudan_select);
        iv_my_shoucang.setImageResource(R.mipmap.icon_shudan_un_select);
        isEditing=false;
        if (mAdapter != null) {
            OnEditList(false);
        }
        if (mEditBottom.getVisibility()==View.VISIBLE) {
            mEditBottom.setVisibility(View.GONE);
        }
        bookType=1;
        mRefreshLayout.autoRefresh();
        EventBus.getDefault().post(new EditCollectionTextMsg("编辑",bookType));
    }

    /**
     * Mirror of tvMyCreate for bookType 2, with the highlight on the other tab.
     */
    @OnClick({R.id.tv_my_collect,R.id.iv_my_shoucang})
    public void tvMyCollect(){
        mTvMyCreate.setTextColor(getResources().getColor(R.color.base_text_middle_color));
        mTvMyCollect.setTextColor(getResources().getColor(R.color.colorPrimary2));
        iv_my_chuangjian.setImageResource(R.mipmap.icon_shudan_un_select);
        iv_my_shoucang.setImageResource(R.mipmap.icon_shudan_select);
        isEditing=false;
        if (mAdapter != null) {
            OnEditList(false);
        }
        if (mEditBottom.getVisibility()==View.VISIBLE) {
            mEditBottom.setVisibility(View.GONE);
        }
        bookType=2;
        mRefreshLayout.autoRefresh();
        EventBus.getDefault().post(new EditCollectionTextMsg("编辑",bookType));
    }
    /**
     * Number of map entries set to 1, recomputed in updateListItem; used to cap inType 2 at three
     * picks.
     */
    int selectSize=0;
    private int bookType=1;//1 我的创建 2 我的收藏
    private int inType=5;//加载来源
    /**
     * Items picked earlier, used only when inType is 4; fillData marks matching rows as selected
     * after each load.
     */
    private List<ComicBean> selectBeans=new ArrayList<>();



    /**
     * No-argument constructor for framework re-creation; the fields then come from the saved
     * Bundle in onCreate and initView.
     */
    public CollectionFragment(){}
    /**
     * selectBeans JSON is parsed only for inType 4 and a non-empty string; otherwise the list
     * stays empty.
     */
    public CollectionFragment(int bookType, int inType,String selectBeans) {
        this.bookType = bookType;
        this.inType = inType;
        if(inType==4&&!TextUtils.isEmpty(selectBeans)){
            this.selectBeans= JsonReadUtil.fromJsonToList(selectBeans,ComicBean.class);
        }
    }

    @Override
    protected void initPresenter() {
        // The host must be a BaseFragmentActivity when inType is 5 and a BaseActivity otherwise,
        // or the cast fails; the unused slot is passed as null.
        mPresenter = new CollectionPresenter(getActivity(), this,inType==5?null:(BaseActivity)getActivity(),inType==5?(BaseFragmentActivity)getActivity():null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("bookType",bookType);
        outState.putInt("inType",inType);
        // An empty selection is not written, so restore reads a null string and keeps the empty
        // list.
        if(selectBeans!=null&&!selectBeans.isEmpty()) {
            String selectComicStr = new Gson().toJson(selectBeans);
            outState.putString("selectBeans", selectComicStr);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPresenter, which runs before initView, already needs the saved host type.
        if(savedInstanceState!=null){
            inType=savedInstanceState.getInt("inType",5);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again on this fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(savedInstanceState!=null){
            bookType=savedInstanceState.getInt("bookType",1);
            inType=savedInstanceState.getInt("inType",5);
            String selectComicStr = savedInstanceState.getString("selectBeans");
            // As in the constructor, selections are restored only for inType 4.
            if(inType==4&&!TextUtils.isEmpty(selectComicStr)){
                this.selectBeans= JsonReadUtil.fromJsonToList(selectComicStr,ComicBean.class);
            }
        }

        if(inType==5) {
            ((BaseFragmentActivity) requireActivity()).needShowDialog(false);
        }else{
            ((BaseActivity) requireActivity()).needShowDialog(false);
        }

        // Reusing the click handler applies the restored tab's colours, label and reload in one
        // place.
        if(bookType==1) {
         tvMyCreate();
        }else{
         tvMyCollect();
        }
        NoScrollGridLayoutManager mLayoutManager = new NoScrollGridLayoutManager(getActivity(),3);
        mRecycleView.setLayoutManager(mLayoutManager);
        mAdapter = new CollectAdapter(getActivity(),R.layout.item_collection);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initRefresh();
        // Only inType 5 adds dp_50 of bottom padding to the root layout.
        if(inType==5) {
            RelativeLayout rl_parent=view.findViewById(R.id.rl_parent);
            if(rl_parent!=null)
                rl_parent.setPadding(0,0,0,getResources().getDimensionPixelSize(R.dimen.dp_50));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again; the null check covers calls before the
        // views are bound.
        if(!hidden && (mRefreshLayout != null)){
            mRefreshLayout.autoRefresh();
        }
    }

    private void initRefresh() {
        // While the adapter is editing, both refresh and load-more are ended at once without
        // loading, so a reload cannot replace the rows that the position-keyed selection map
        // refers to.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(!mAdapter.isEditing()) {
                    mPresenter.loadData(bookType, inType, CollectionFragment.this);
                }else{
                    mRefreshLayout.finishRefresh();
                    }
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                if(!mAdapter.isEditing()) {
                    mPresenter.loadMoreData(bookType, inType, CollectionFragment.this);
                }else{
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        mRefreshLayout.autoRefresh();
    }

    //切换编辑状态
    public void tvEdit() {
            // Branches on the current state before flipping it. Example: isEditing false with
            // inType 3 shows the select bar, isEditing becomes true and OnEditList(true) puts the
            // adapter into editing, clearing any selection.
            if (isEditing) {
                if(inType==1){
                    EventBus.getDefault().post(new EditCollectionTextMsg("编辑", bookType));
                    mEditBottom.setVisibility(View.GONE);
                }else if(inType==2){
                 mSelectBottom.setVisibility(View.GONE);
                }else if(inType==3){
                    mSelectBottom.setVisibility(View.GONE);
                }else if(inType==4){
                    mSelectBottom.setVisibility(View.GONE);
                }else if(inType==5){
                    EventBus.getDefault().post(new EditCollectionTextMsg("编辑",bookType));
                    mEditBottom.setVisibility(View.GONE);
                }
            } else {
                // Entering edit mode: inType 1 and 5 post the "完成" label and show the edit bar, 2
                // to 4 show the select bar.
                if(inType==1){
                    EventBus.getDefault().post(new EditCollectionTextMsg("完成",bookType));
                    mEditBottom.setVisibility(View.VISIBLE);
                }else if(inType==2){
                  mSelectBottom.setVisibility(View.VISIBLE);
                }else if(inType==3){
                    mSelectBottom.setVisibility(View.VISIBLE);
                }else if(inType==4){
                    mSelectBottom.setVisibility(View.VISIBLE);
                }
                if(inType==5) {
                    EventBus.getDefault().post(new EditCollectionTextMsg("完成",bookType));
                    mEditBottom.setVisibility(View.VISIBLE);
                }
            }
            isEditing = !isEditing;
        // OnEditList only acts when the adapter's state differs, so calling this while already in
        // that state keeps selections.
        OnEditList(isEditing);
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
        // Stops both spinners and empties the list; a message containing "请先登录" sets the
        // empty-view text instead of a toast.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<>());
        if(msg.contains("请先登录")){
            mTvEmptyText.setText("需要登录才可以哦~");
        }else {
            ShowToast(msg);
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillData(List<ComicBean> dataList) {
        mEmptyView.setVisibility(View.GONE);
        // A refresh replaces the list and a load-more hands the new page to
        // setNotifyItemRangeDatas; the two checks are independent.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mAdapter.updateWithClear(dataList);
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(dataList);
        }


        // A page under 12 items is treated as the last. Example: refresh returns 12, load-more
        // stays on; the next page returns 5, load-more is turned off.
        if(dataList.size()<12){
            mRefreshLayout.setEnableLoadMore(false);
        }else{
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Selection hosts are forced into edit mode after every fill; once the adapter is editing,
        // later refresh and load-more calls end without loading, as initRefresh shows.
        if(inType==2||inType==3||inType==4) {
            isEditing=false;
            tvEdit();
        }
        //恢复已选中的条目
        if(inType==4){
            // Matches by id, for every loaded row against every saved pick, and sets that row's
            // flag to 1 directly in the adapter map; selectSize is not updated here.
            if(selectBeans!=null&&!selectBeans.isEmpty()){
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    for(int j=0;j<selectBeans.size();j++) {
                        if (mAdapter.getDatas().get(i).getId().equals(selectBeans.get(j).getId())) {
                            mAdapter.getmMap().put(i, 1);
                        }
                    }

                }
            }
        }
     }

    @Override
    public void showEmptyView() {
        // Same cleanup as showErrorView, plus load-more is switched off since there is nothing to
        // page.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataFinish() {
    }

    @Override
    public void fillDeleteAllHistoryData() {


    }

    @Override
    public void fillDeleteHistoryData() {

    }

    @Override
    public void fillDeleteData() {

        // Edit mode must be left before autoRefresh, because the refresh listener skips loading
        // while the adapter is editing.
        OnEditList(false);
        isEditing=false;
         mEditBottom.setVisibility(View.GONE);
        mRefreshLayout.autoRefresh();
        EventBus.getDefault().post(new EditCollectionTextMsg("编辑",bookType));
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // In browse mode bookType 1 opens the comic detail by id and title, any other bookType
        // opens the radio detail by radioId and resType; in edit mode a tap toggles selection
        // through the presenter.
        if(!mAdapter.isEditing()) {
            ComicBean dataBean = mAdapter.getItems(position);
            if(bookType==1)
            IntentUtil.ToComicDetail(getActivity(), dataBean.getId(),dataBean.getTitle());
            else
                IntentUtil.ToRadioDetail(getActivity(),dataBean.getRadioId(),dataBean.getResType());
        }else {
            //最多选择3部
            if(inType==2) {
                // Example of the cap: with selectSize 3, tapping a row whose flag is 1 deselects
                // it, any other row only shows a toast.
                if (selectSize < 3) {
                    mPresenter.uptdateToSelected(position);
                } else if (selectSize == 3) {
                    if(mAdapter.getmMap().get(position)==1){
                        mPresenter.uptdateToSelected(position);
                    }else {
                        ToastUtils.showShort("最多选择3部");
                    }
                }

            }else{
                mPresenter.uptdateToSelected(position);
            }
        }

    }

    @Override
    public void OnEditList(boolean isEditing) {
        // Clears the presenter's selection only on a real change, so repeated calls with the same
        // value keep the current picks.
        if (mAdapter.isEditing() != isEditing) {
            mPresenter.clearSelect();
            mAdapter.setEditing(isEditing);
        }
    }

    @Override
    public void OnDelete() {

    }

    @Override
    public void OnSelect() {

    }

    @Override
    public void fillAddShudanComic() {

    }

    @Override
    public void addAll() {
        mEditBottom.addAll();
    }

    @Override
    public void removeAll() {
        mEditBottom.removeAll();
    }

    @Override
    public void quitEdit() {
      // Only resets the flag; the adapter and the bottom bars are left as they are.
      isEditing=false;
    }

    /**
     * All four subscribers are sticky and run on the main thread, so the latest posted message is
     * also delivered on registration. currentItem is matched as bookType minus one: currentItem 1
     * toggles the bookType 2 list.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(EditCollectionMsg msg) {//确认编辑
        if( msg.currentItem+1 == bookType) {
            tvEdit();
        }
    }
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(RefreshBookShelfMsg msg) {
      // Reacts only to messages carrying inType 5, whatever this fragment's own inType is.
      if(msg.inType==5){
          if (mRefreshLayout != null) {
              mRefreshLayout.autoRefresh();
          }
      }
    }
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(SortCollectionMsg msg) {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(EditCollectionClearStatusMsg msg) {//清除编辑状态
       // Clears edit state for messages with inType 1 or 5; the flag is reset before OnEditList so
       // both agree.
       if(msg.inType==1||msg.inType==5){
           isEditing=false;
           if (mEditBottom.getVisibility() == View.VISIBLE) {
               mEditBottom.setVisibility(View.GONE);
           }
           EventBus.getDefault().post(new EditCollectionTextMsg("编辑",bookType));
           OnEditList(isEditing);
       }
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in initView, so messages still arrive while the view is
        // torn down and rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.rl_delete)
    public void rlDelete(){
        // Both bottom-bar buttons only delegate to the presenter, which reports back through the
        // view callbacks.
        mPresenter.ShowDeteleDialog();
    }

    @OnClick(R.id.rl_move)
    public void rlSelect(){
        mPresenter.SelectOrMoveAll();
    }

    @Override
    public void updateList(HashMap map) {
        // Replaces the whole map and redraws every row.
        mAdapter.setmMap(map);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateListItem(HashMap map, int position) {
        mAdapter.setmMap(map);
        mAdapter.notifyItemChanged(position);
        // A lambda cannot assign a local, so an AtomicInteger carries the count. Example: map
        // {0:1, 1:0, 2:1} gives selectSize 2 and, for inType 2, the label "安利2部".
        AtomicInteger temp = new AtomicInteger();
        mAdapter.getmMap().forEach((k,v)->{
              if(v==1) {
                  temp.incrementAndGet();
              }
            });
        selectSize=temp.get();
        if(inType==2)
            mSelectAllShare.setText("安利"+temp.get()+"部");
        else  if(inType==3)
            mSelectAllShare.setText("选择"+temp.get()+"部");
    }

    @OnClick(R.id.tv_select_all_share)
    public void selectShare(){
        // Both checks must fail to block: restored inType 4 picks are in the map without being
        // counted in selectSize, so the map check still lets them through.
        if(selectSize==0&&!mAdapter.getmMap().containsValue(1)){
            showToast("请至少选择一部");
            return;
        }
        List<ComicBean> select=new ArrayList<>();
        if(mAdapter.getDatas()!=null&&mAdapter.getDatas().size()!=0){
            // Collects picked items in list order, keyed by row position in the map.
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
               if(mAdapter.getmMap().get(i)==1){
                   select.add(mAdapter.getDatas().get(i));
               }
            }
        }
        // All three selection hosts return result code 1 with the list under "comic"; inType 2
        // also adds bookType and comicOrShudan set to 1. Other inTypes build the list and do
        // nothing with it.
        if(inType==2){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("comic", (Serializable) select);
            bundle.putInt("bookType", bookType);
            bundle.putInt("comicOrShudan",1);
            intent.putExtras(bundle);
            requireActivity().setResult(1,intent);
            requireActivity(). finish();

        }else if(inType==3){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("comic", (Serializable) select);
            intent.putExtras(bundle);
            requireActivity().setResult(1,intent);
            requireActivity(). finish();
        }else if(inType==4){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("comic", (Serializable) select);
            intent.putExtras(bundle);
            requireActivity().setResult(1,intent);
            requireActivity(). finish();
        }



    }

}
