/*
 * Drives a category screen list that mixes comic rows, a loading footer row and one filter header
 * row, choosing each row's view type from the item's runtime class. onCreateViewHolder inflates
 * the layout for that type and convert fills it in, handing header rows to initHeaderData.
 * initHeaderData builds five nested option lists, and each option click posts a RefreshCategoryMsg
 * whose code (1 to 5) names the row. The expand button posts code 6 and switches the top row
 * between a horizontal strip and a 6-column grid. The expanded flag and the saved top-row
 * references are shared adapter state, refreshed on every header bind.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.HeaderCateGroyItem;
import com.android.zhhr.data.entity.LoadingCateGroyItem;
import com.android.zhhr.data.entity.Type;
import com.android.zhhr.eventbus.RefreshCategoryMsg;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.SpUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are ComicBean instances; loading and header rows are the LoadingCateGroyItem and
 * HeaderCateGroyItem subclasses, recognised with instanceof rather than by a stored type field.
 */
public class CategoryListAdapter extends BaseRecyclerAdapter<ComicBean> {
    /**
     * These three codes are what getItemViewType returns and what onCreateViewHolder and convert
     * switch on; any unknown code is treated as ITEM_FULL when inflating.
     */
    public static final int ITEM_FULL = 1;     //漫画条目
    public static final int ITEM_LOADING = 2;    //加载更多条目
    public static final int ITEM_HEADER = 3;    //头部筛选条目
    private int itemLoadingLayoutId;
    private int itemHeaderLayoutId;
    /**
     * Only the value 0 changes anything: it makes initHeaderData reposition the expand/collapse
     * button.
     */
    private int inType;
    
    // 添加成员变量，用于控制可折叠RecyclerView的展开/折叠状态
    private boolean isTopSelectExpanded = false; // 默认折叠状态
    
    // 添加成员变量，用于存储引用
    private RecyclerView mTopSelectRecyclerView;
    private ImageView mTopExpandCollapseButton;
    private CategoryAdapter mTopSelectAdapter;

    /**
     * Once a nonzero height is stored the listener stops measuring, because the check on this
     * field is the listener's gate.
     */
    private int topSelectItemHeight = 0; // 单行item高度，初始为0表示需要计算

    // 为mTopSelectRecyclerView添加布局完成监听器，用于获取单行item的高度
    private final View.OnLayoutChangeListener mTopSelectLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Measures only while nothing has been recorded and the top adapter has data, since an
            // empty list has no child to read a height from.
            if (topSelectItemHeight == 0 && mTopSelectAdapter.getItemCount() > 0) {
                // 获取第一个item的高度作为单行高度
                View firstChild = mTopSelectRecyclerView.getChildAt(0);
                if (firstChild != null) {
                    // The height of child 0 is taken as the height of one row; a child that has
                    // not been measured yet gives 0, leaving the gate open for the next layout
                    // pass.
                    topSelectItemHeight = firstChild.getHeight();
                    updateTopSelectRecyclerViewHeight();
                }
            }
        }
    };
    
    public CategoryListAdapter(Context context, int mLayoutId, int itemLoadingLayoutId,
                               int itemHeaderLayoutId, int inType) {
        super(context, mLayoutId);
        this.itemLoadingLayoutId = itemLoadingLayoutId;
        this.itemHeaderLayoutId = itemHeaderLayoutId;
        this.inType = inType;

    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case ITEM_LOADING:
                itemView = inflater.inflate(itemLoadingLayoutId, parent, false);
                break;
            case ITEM_HEADER:
                itemView = inflater.inflate(itemHeaderLayoutId, parent, false);
                break;
            case ITEM_FULL:
            default:
                itemView = inflater.inflate(itemLayoutId, parent, false);
                break;
        }
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean item, final int position) {
        // The type is recomputed from the item's class, which matches the type used when the
        // holder was created.
        final int mItemType = getItemViewType(position);
        switch (mItemType) {
            case ITEM_FULL: //全屏幕
                holder.setVisibility(R.id.iv_yinying, View.GONE);
                holder.setVisibility(R.id.iv_oval, View.GONE);
                holder.setVisibility(R.id.tv_add_time, View.GONE);

                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_describe, item.getDescription());
                holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getVerticalCover());
                break;
            case ITEM_LOADING: //加载更多条目
                // This cast holds because getItemViewType returns ITEM_LOADING only for
                // LoadingCateGroyItem instances.
                LoadingCateGroyItem loadingCateGroyItem = (LoadingCateGroyItem) item;
                // While loading, the spinner animates; otherwise a fixed frame and the end-of-list
                // notice are shown instead.
                if (loadingCateGroyItem.isLoading()) {
                    holder.startAnimation(R.id.iv_loading);
                    holder.setText(R.id.tv_loading, "正在加载");
                }else{
                    holder.setImageResource(R.id.iv_loading, R.mipmap.loading_6);
                    holder.setText(R.id.tv_loading, "为防数据被爬取，更多漫画/广播剧请自行搜索观看哦~");
                }
                break;
            case ITEM_HEADER: //头部筛选布局
                initHeaderData(holder, item, position);
                break;
        }
    }

    /**
     * Creates fresh adapters and click listeners on every bind instead of reusing the previous
     * ones, and reads each row's option list and selection map from the HeaderCateGroyItem.
     */
    private void initHeaderData(BaseRecyclerHolder holder, ComicBean item, int position) {
         RecyclerView mSelectRecyclerView = holder.getView(R.id.rv_select);
        mTopSelectRecyclerView = holder.getView(R.id.rv_top_select); // 保存引用
        mTopExpandCollapseButton = holder.getView(R.id.iv_top_expand_collapse); // 保存引用
         RecyclerView mTopSelectRecyclerView1 = holder.getView(R.id.rv_state_select);
         RecyclerView mTopSelectRecyclerView2 = holder.getView(R.id.rv_area_select);
         RecyclerView mTopSelectRecyclerView3 = holder.getView(R.id.rv_sex_select);
         // The item layout depends on man mode. The fifth adapter writes the test inverted, but it
         // picks the same layout as the others in both modes.
         CategoryAdapter mSelectAdapter = new CategoryAdapter(context,SpUtils.getIsManMode()? R.layout.item_categroy_select2:R.layout.item_categroy_select);
        mTopSelectAdapter = new CategoryAdapter(context,SpUtils.getIsManMode()?R.layout.item_categroy_select2:R.layout.item_categroy_top_select);
         CategoryAdapter mTopSelectAdapter1 = new CategoryAdapter(context, SpUtils.getIsManMode()?R.layout.item_categroy_select2:R.layout.item_categroy_top_select);
         CategoryAdapter mTopSelectAdapter2 = new CategoryAdapter(context, SpUtils.getIsManMode()?R.layout.item_categroy_select2:R.layout.item_categroy_top_select);
         CategoryAdapter mTopSelectAdapter3 = new CategoryAdapter(context, !SpUtils.getIsManMode()?R.layout.item_categroy_top_select:R.layout.item_categroy_select2);
        // 普通方向横向
        mSelectRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mSelectRecyclerView.setAdapter(mSelectAdapter);
        
        // 默认横向方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mTopSelectRecyclerView.setLayoutManager(layoutManager);
        mTopSelectRecyclerView.setAdapter(mTopSelectAdapter);
        
        // 为mTopSelectRecyclerView添加布局完成监听器，用于获取单行item的高度
        mTopSelectRecyclerView.removeOnLayoutChangeListener(mTopSelectLayoutListener);
        mTopSelectRecyclerView.addOnLayoutChangeListener(mTopSelectLayoutListener);
        
        // 设置mTopExpandCollapseButton的点击监听器
        mTopExpandCollapseButton.setOnClickListener(v -> {
            toggleTopSelectRecyclerView();
            Type type=new Type();
            type.setValue(isTopSelectExpanded?"1":"0");
            EventBus.getDefault().post(new RefreshCategoryMsg(type,6));
        });
        
        mTopSelectRecyclerView1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mTopSelectRecyclerView1.setAdapter(mTopSelectAdapter1);
        mTopSelectRecyclerView2.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mTopSelectRecyclerView2.setAdapter(mTopSelectAdapter2);
        mTopSelectRecyclerView3.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mTopSelectRecyclerView3.setAdapter(mTopSelectAdapter3);
        HeaderCateGroyItem headerCateGroyItem = (HeaderCateGroyItem) item;
        mSelectAdapter.setSelectMap(headerCateGroyItem.getmMap());
        mSelectAdapter.updateWithClear(headerCateGroyItem.getmList());
        mSelectAdapter.notifyDataSetChanged();
        mTopSelectAdapter.setSelectMap(headerCateGroyItem.getmTopMap());
        mTopSelectAdapter.updateWithClear(headerCateGroyItem.getmTopList());
        mTopSelectAdapter.notifyDataSetChanged();
        
        // 根据模式调整展开/折叠按钮的位置
        if (inType == 0) {
            if (SpUtils.getIsManMode()) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mTopExpandCollapseButton.getLayoutParams();
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                mTopExpandCollapseButton.setLayoutParams(relativeParams);
            } else {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mTopExpandCollapseButton.getLayoutParams();
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                mTopExpandCollapseButton.setLayoutParams(relativeParams);
            }
        }
        
        // 初始折叠状态
        mTopSelectRecyclerView.post(() -> {
            updateTopSelectRecyclerViewHeight();
            updateTopExpandCollapseButton();
        });
         mTopSelectAdapter1.setSelectMap(headerCateGroyItem.getmStateMap());
         mTopSelectAdapter1.updateWithClear(headerCateGroyItem.getmStateList());
         mTopSelectAdapter1.notifyDataSetChanged();
         mTopSelectAdapter2.setSelectMap(headerCateGroyItem.getmAreaMap());
         mTopSelectAdapter2.updateWithClear(headerCateGroyItem.getmAreaList());
         mTopSelectAdapter2.notifyDataSetChanged();
         mTopSelectAdapter3.setSelectMap(headerCateGroyItem.getmSexMap());
         mTopSelectAdapter3.updateWithClear(headerCateGroyItem.getmSexList());
         mTopSelectAdapter3.notifyDataSetChanged();
        
        // Each row's listener looks up the clicked Type in its own adapter and tags the message
        // with a row code: 1 for this row, then 2 to 5 for the top, state, area and sex rows.
        mSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int itemPosition) {
                Type data = mSelectAdapter.getItems(itemPosition);
                EventBus.getDefault().post(new RefreshCategoryMsg(data, 1));
            }
        });
        
        mTopSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int itemPosition) {
                Type data = mTopSelectAdapter.getItems(itemPosition);
                EventBus.getDefault().post(new RefreshCategoryMsg(data, 2));
            }
        });
         mTopSelectAdapter1.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(RecyclerView parent, View itemView, int itemPosition) {
                 Type data = mTopSelectAdapter1.getItems(itemPosition);
                 EventBus.getDefault().post(new RefreshCategoryMsg(data, 3));
             }
         });
         mTopSelectAdapter2.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(RecyclerView parent, View itemView, int itemPosition) {
                 Type data = mTopSelectAdapter2.getItems(itemPosition);
                 EventBus.getDefault().post(new RefreshCategoryMsg(data, 4));
             }
         });
         mTopSelectAdapter3.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(RecyclerView parent, View itemView, int itemPosition) {
                 Type data = mTopSelectAdapter3.getItems(itemPosition);
                 EventBus.getDefault().post(new RefreshCategoryMsg(data, 5));
             }
         });
    }
    
    /**
     * 切换mTopSelectRecyclerView的展开/折叠状态
     */
    private void toggleTopSelectRecyclerView() {
        // Flipping the flag first means both updates below read the new state.
        isTopSelectExpanded = !isTopSelectExpanded;
        updateTopSelectRecyclerViewHeight();
        updateTopExpandCollapseButton();
    }
    
    /**
     * 将指定位置的item滚动到起始位置
     */
    private void scrollToPosition(int position) {
        // Posting lets the scroll run after a just-swapped layout manager is in place; the
        // instanceof test also passes for GridLayoutManager, which extends LinearLayoutManager,
        // and offset 0 puts the item at the start.
        mTopSelectRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mTopSelectRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mTopSelectRecyclerView.getLayoutManager())
                            .scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }
    
    /**
     * 根据展开/折叠状态切换mTopSelectRecyclerView的布局，并滚动到选中项
     */
    private void updateTopSelectRecyclerViewHeight() {
        // The check passes in both states because GridLayoutManager is a LinearLayoutManager. A
        // new manager is installed on each call.
        mTopSelectRecyclerView.post(() -> {
            RecyclerView.LayoutManager layoutManager = mTopSelectRecyclerView.getLayoutManager();
            
            // 更新布局管理器
            if (layoutManager instanceof LinearLayoutManager) {
                if (isTopSelectExpanded) {
                    // 展开状态使用6列网格布局
                    mTopSelectRecyclerView.setLayoutManager(new GridLayoutManager(context,6));
                } else {
                    // 折叠状态恢复为横向布局
                    mTopSelectRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                }
                // After the swap, every selected value is searched for in the data, and each match
                // posts its own scroll. If several entries match, the last one posted wins.
                // Example: values ["a","b","c"] and selection {k:"b"} scroll to index 1.
                mTopSelectAdapter.notifyDataSetChanged();

                // 获取所有数据列表
                List<Type> list = mTopSelectAdapter.getDatas();
                // 遍历所有选中的值
                mTopSelectAdapter.getSelectMap().forEach((key, value) -> {
                    // 遍历列表查找匹配项
                    for (int i = 0; i < list.size(); i++) {
                        // Compares each option's value with the selected value by equals, so the
                        // key of the map entry plays no part in the match.
                        if (list.get(i).getValue().equals(value)) {
                            scrollToPosition(i);
                        }
                    }
                });
            }
        });
    }
    
    /**
     * 更新展开/折叠按钮的状态
     */
    private void updateTopExpandCollapseButton() {


        // 根据折叠状态更新图标
        if (isTopSelectExpanded) {
            // The daoxu icon marks the expanded state and zhengxu the collapsed state.
            mTopExpandCollapseButton.setImageResource(R.mipmap.daoxu); // 展开时显示收起图标
        } else {
            mTopExpandCollapseButton.setImageResource(R.mipmap.zhengxu); // 折叠时显示展开图标
        }
    }
    
    /**
     * 外部调用此方法来更新展开/折叠状态
     * @param expanded true表示展开，false表示折叠
     */
    public void updateTopSelectExpanded(boolean expanded) {
        isTopSelectExpanded = expanded;
        updateTopSelectRecyclerViewHeight();
        updateTopExpandCollapseButton();
    }

    /**
     * Writes the choice into the caller's map in place, keyed by the option's type so that one
     * choice per type is kept, then hands the same map back to the adapter. Options with a null
     * title change nothing.
     */
    public void onItemSelectClick(Type data, Map<String, String> selectMap, CategoryAdapter adapter) {
        if (data.getTitle() != null) {
            // 直接修改传入的Map
            selectMap.put(data.getType(), data.getValue());

            // 更新adapter的显示
            adapter.setSelectMap(selectMap);
        }
    }

    /**
     * Same in-place update as onItemSelectClick, used for the top row's selection map.
     */
    public void onTopItemClick(Type data, Map<String, String> selectMap, CategoryAdapter adapter) {
        if (data.getTitle() != null) {
            // 直接修改传入的Map
            selectMap.put(data.getType(), data.getValue());
            adapter.setSelectMap(selectMap);
        }
    }

    /**
     * Same in-place update for the state row's selection map.
     */
    public void onStateItemClick(Type data, Map<String, String> selectMap, CategoryAdapter adapter) {
        if (data.getTitle() != null) {
            // 直接修改传入的Map
            selectMap.put(data.getType(), data.getValue());


            adapter.setSelectMap(selectMap);
        }
    }
    /**
     * Same in-place update for the area row's selection map.
     */
    public void onAreaItemClick(Type data, Map<String, String> selectMap, CategoryAdapter adapter) {
        if (data.getTitle() != null) {
            // 直接修改传入的Map
            selectMap.put(data.getType(), data.getValue());


            adapter.setSelectMap(selectMap);
        }
    }
    /**
     * Same in-place update for the sex row's selection map.
     */
    public void onSexItemClick(Type data, Map<String, String> selectMap, CategoryAdapter adapter) {
        if (data.getTitle() != null) {
            // 直接修改传入的Map
            selectMap.put(data.getType(), data.getValue());


            adapter.setSelectMap(selectMap);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is neither a loading nor a header subclass is a plain comic row.
        ComicBean item = list.get(position);
        if (item instanceof LoadingCateGroyItem) return ITEM_LOADING;
        if (item instanceof HeaderCateGroyItem) return ITEM_HEADER;
        return ITEM_FULL;
   }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only applies if a GridLayoutManager is already set when the adapter is attached. Comic
        // rows take 1 span and header/loading rows take 3, so in a 3-column grid the latter fill a
        // whole row.
        if (manager instanceof GridLayoutManager)
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case ITEM_FULL:
                            return 1;
                        default:
                            return 3;
                    }
                }
            });
    }

}
