/*
 * Builds the mixed update feed from one list of ComicBean items. getItemViewType picks the row
 * kind from each item's runtime class: section titles, a history strip, a bottom tip or a plain
 * comic. onCreateViewHolder uses that kind to choose a layout and convert to fill it.
 * onAttachedToRecyclerView sets the span sizes when the list uses NoScrollGridLayoutManager.
 * mComicOrRaido switches plain rows between comic mode (0: horizontal cover and hot badge, span 3)
 * and the other mode (vertical cover, span 2). Title rows send their button taps to the listener's
 * own callbacks, not to onUpdateItemClick.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.HomeBottomTips;
import com.android.zhhr.data.entity.HomeUpdateTitle;
import com.android.zhhr.data.entity.UpdateHistoryBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class UpdateAdapter extends BaseRecyclerAdapter<ComicBean> {

    /**
     * These layout ids stay 0 unless the seven-argument constructor sets them.
     */
    private int itemTitleLayoutId;
    private int itemBottomLayoutId;
    private int itemFullLayoutId;
    private int itemFullLayoutTreeId;
    /**
     * 0 selects comic mode for plain rows; any other value selects the vertical-cover layout with
     * narrower spans.
     */
    private int mComicOrRaido = 0;

    /**
     * Leaves the title, bottom and full layout ids at 0; ITEM_VERTICAL, ITEM_HORIZONTAL and
     * unknown types all fall back to itemLayoutId.
     */
    public UpdateAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * The parameter order differs from the field order: title, fullTree, item, full, bottom, then
     * the mode flag.
     */
    public UpdateAdapter(Context context, int itemTitleLayoutId, int itemFullLayoutTreeId, int itemLayoutId, int itemFullLayoutId, int itemBottomLayoutId, int comicOrRaido) {
        super(context, itemLayoutId);
        this.itemLayoutId = itemLayoutId;
        this.itemTitleLayoutId = itemTitleLayoutId;
        this.itemBottomLayoutId = itemBottomLayoutId;
        this.itemFullLayoutId = itemFullLayoutId;
        this.itemFullLayoutTreeId = itemFullLayoutTreeId;
        this.mComicOrRaido = comicOrRaido;
    }
    public UpdateAdapter(Context context, List<ComicBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }


    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The subclass tests come before the ComicBean test, which matches any other non-null
        // item. A null item fails every instanceof and also becomes ITEM_VERTICAL.
        ComicBean comic = list.get(position);
        if (comic instanceof HomeUpdateTitle) {
            return ITEM_TITLE;
        } else if (comic instanceof UpdateHistoryBean) {
            return ITEM_HORIZONTAL;
        } else if (comic instanceof HomeBottomTips) {//最后面的底部提示
            Log.e("TAG", "convert: comic instanceof HomeBottomTips");
            return ITEM_BOTTOM_TITLE;
        } else if (comic instanceof ComicBean) {
            return ITEM_VERTICAL;
        } else {
            return ITEM_VERTICAL;
        }
    }


    /**
     * item的底部
     */
    public static final int ITEM_BOTTOM_TITLE = 4;

    /**
     * item类型的头
     */
    public static final int ITEM_TITLE = 0;


    /**
     * 全屏显示
     */
    public static final int ITEM_FULL = 3;

    /**
     * item类型的横行
     */
    public static final int ITEM_HORIZONTAL = 1;

    /**
     * item类型的竖行
     */
    public static final int ITEM_VERTICAL = 2;

    public interface OnItemClickListener {
        void onUpdateItemClick(RecyclerView parent, View view, int position);

        void onSeeMoreClick(RecyclerView parent, View view, int position);

        void onChangeClick(RecyclerView parent, View view, int position, int viewPosition);

        void onHistoryItemClick(ComicBean comic);

        void onTitleClick(RecyclerView parent, View view, int position);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    // Returns early on NO_POSITION because list.get(-1) would throw.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ComicBean comic = list.get(position);
                    // Taps on a title row are not reported here; its v_change and v_see_more
                    // buttons have their own handlers in convert.
                    if (!(comic instanceof HomeUpdateTitle)) {
                        mItemClickListener.onUpdateItemClick(recyclerView, v, position);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    // Unlike plain taps, long presses are reported for every row type, and the
                    // position is not checked against NO_POSITION.
                    longClickListener.onItemLongClick(recyclerView, v, position);
                    return true;
                }
                return false;
            }
        });
        convert(holder, list.get(position), position);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean comic, int position) {
        // The view type is worked out again from the position, so the cast in each case matches
        // the class that getItemViewType tested.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_BOTTOM_TITLE:
                // Bottom tip rows have no data to bind.
                Log.e("TAG", "convert: ITEM_BOTTOM_TITLE");
                break;
            case ITEM_TITLE:

                holder.setVisibility(R.id.v_padding,View.GONE);
                holder.setText(R.id.tv_hometitle, ((HomeUpdateTitle) comic).getItemTitle());

                // v_change reports to onSeeMoreClick and passes the title's getTitleType value as
                // the position argument.
                holder.getView(R.id.v_change).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time, but the item is read from
                        // the list when the tap happens.
                        mItemClickListener.onSeeMoreClick(recyclerView, v, ((HomeUpdateTitle) list.get(position)).getTitleType());
                    }
                });

                holder.getView(R.id.v_see_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // v_see_more reports to onChangeClick with the title type and, as
                        // viewPosition, the row's bind-time position.
                        mItemClickListener.onChangeClick(recyclerView, v, ((HomeUpdateTitle) list.get(position)).getTitleType(), position);
                    }
                });
                break;
            case ITEM_HORIZONTAL:
                // A TypeToken keeps the List<ComicBean> element type, which erasure would
                // otherwise lose, so Gson builds ComicBean elements from the JSON.
                Type listType = new TypeToken<List<ComicBean>>() {
                }.getType();
                String strBean = (((UpdateHistoryBean) comic).getUpdateListString());
                // The history entries are stored as a JSON string and parsed again on every bind
                // of this row.
                List<ComicBean> lists = new Gson().fromJson(strBean, listType);
                RecyclerView converView = (RecyclerView) holder.getView(R.id.rc_history);
                // Each bind creates a new horizontal layout manager and a new nested adapter for
                // the strip.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                converView.setLayoutManager(linearLayoutManager);

                //历史浏览
                UpdateHistoryItemAdapter adapter = new UpdateHistoryItemAdapter(context, SpUtils.getIsManMode() ? R.layout.item_home_update2 : R.layout.item_home_update);
                converView.setAdapter(adapter);

                adapter.setOnItemClickListener((parent, view, position1) -> {
                    // position1 indexes the nested adapter, so the comic is taken from that
                    // adapter, not from this list.
                    mItemClickListener.onHistoryItemClick(adapter.getItems(position1));
                });
                adapter.updateWithClear(lists);
                // Turning off nested scrolling keeps the strip out of nested scroll handling with
                // the outer list.
                converView.setNestedScrollingEnabled(false);

                break;
            default: {
                // These views are set visible on every bind so that the plain-row decorations
                // always show.
                holder.setVisibility(R.id.iv_yinying, View.VISIBLE);
                holder.setVisibility(R.id.iv_oval, View.VISIBLE);
                holder.setVisibility(R.id.tv_add_time, View.VISIBLE);
                holder.setText(R.id.tv_title, comic.getTitle());
                //更新时间
                if (comic.getLastChapterTime() != null) {
                    // The chapter time string goes through timeStrToSecond and then getSpaceTime,
                    // which turns it into text showing the time since the update.
                    holder.setText(R.id.tv_add_time, TimeUtil.getSpaceTime(TimeUtil.timeStrToSecond(comic.getLastChapterTime())));
                } else {
                    holder.setText(R.id.tv_add_time, "");
                }
                //上次更新内容
                holder.setText(R.id.tv_describe, comic.getLastChapterTitle());
                // In comic mode the hot badge follows getHot and the horizontal cover is used;
                // otherwise the vertical cover goes through the same top-to-down loader.
                if (mComicOrRaido == 0) {
                    holder.setVisibility(R.id.iv_hot_bg, comic.getHot() ? View.VISIBLE : View.GONE);
                    holder.setHoriTop2DownByUrl(R.id.iv_image, comic.getHorizontalCover());
                } else {
                    holder.setHoriTop2DownByUrl(R.id.iv_image, comic.getVerticalCover());
                }
                break;
            }
        }
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // ITEM_VERTICAL uses itemFullLayoutTreeId (itemLayoutId when unset) and ITEM_HORIZONTAL uses itemLayoutId; unknown
        // types also fall back to itemLayoutId.
        switch (viewType) {
            case ITEM_TITLE:
                itemView = inflater.inflate(itemTitleLayoutId, parent, false);
                break;
            case ITEM_VERTICAL:
                itemView = inflater.inflate(itemFullLayoutTreeId != 0 ? itemFullLayoutTreeId : itemLayoutId, parent, false);
                break;
            case ITEM_HORIZONTAL:
                itemView = inflater.inflate(itemLayoutId, parent, false);
                break;
            case ITEM_FULL:
                itemView = inflater.inflate(itemFullLayoutId, parent, false);
                break;
            case ITEM_BOTTOM_TITLE:
                itemView = inflater.inflate(itemBottomLayoutId, parent, false);
                break;
            default:
                itemView = inflater.inflate(itemLayoutId, parent, false);
        }
        // Every branch inflates without attaching to the parent, so the RecyclerView adds the view
        // itself.
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is only installed for NoScrollGridLayoutManager; with any other layout
        // manager no span sizes are set here.
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof NoScrollGridLayoutManager) {
            ((NoScrollGridLayoutManager) lm).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 6, full-width rows take all 6 spans. Plain rows take 3,
                    // which puts two in a row in comic mode, or 2, which puts three in a row in
                    // the other mode.
                    switch (getItemViewType(position)) {
                        case ITEM_TITLE:
                        case ITEM_HORIZONTAL:
                            return 6;
                        case ITEM_FULL:
                        case ITEM_BOTTOM_TITLE:
                            return 6;
                        case ITEM_VERTICAL:
                            // Plain rows in the non-comic mode return 2 here; in comic mode the
                            // case continues to the default of 3.
                            if(mComicOrRaido!=0){
                                return 2;
                            }
                            // falls through to the default span for comics
                       default:
                           return 3;
                    }
                }
            });
        }

    }
}
