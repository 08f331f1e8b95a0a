/*
 * Drives a mixed home-feed list in a RecyclerView, where each ComicBean subclass in the list
 * becomes one of five row kinds. getItemViewType picks the kind from the item's runtime class,
 * onCreateViewHolder inflates the layout given for that kind, and onBindViewHolder wires the row
 * click before handing the row to convert to fill it. When attached to a
 * NoScrollGridLayoutManager, the same view type also decides how many grid spans a row takes.
 * Clicks reach the caller only through the OnItemClickListener set with setOnItemClickListener.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.FullHomeItem;
import com.android.zhhr.data.entity.HomeBottomTitle;
import com.android.zhhr.data.entity.HomeHorizontalItem;
import com.android.zhhr.data.entity.HomeTitle;
import com.android.zhhr.data.entity.HomeVerticalItem;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;

import java.util.List;

public class MainGuangboAdapter extends BaseRecyclerAdapter<ComicBean> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder, convert
     * and the span lookup; a new code falls into the default branch of each of those switches
     * unless it gets its own case.
     */
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_HORIZONTAL = 1;
    public static final int ITEM_VERTICAL = 2;
    public static final int ITEM_FULL = 3;
    public static final int ITEM_BOTTOM_TITLE = 4;

    private MainGuangboAdapter.OnItemClickListener mItemClickListener;

    /**
     * Layout resources for the title, bottom-title, full-width and vertical rows; only the
     * six-argument constructor assigns them.
     */
    private int itemTitleLayoutId;
    private int itemBottomLayoutId;
    private int itemFullLayoutId;
    private int itemFullLayoutTreeId;

    public MainGuangboAdapter(Context context, List<ComicBean> list, int itemLayout) {
        super(context, list, itemLayout);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    public MainGuangboAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }


    /**
     * Argument order differs from field order: itemFullLayoutTreeId is the layout for
     * ITEM_VERTICAL rows, and itemLayout1 serves ITEM_HORIZONTAL and any unrecognised type.
     */
    public MainGuangboAdapter(Context context, int itemTitleLayoutId, int itemFullLayoutTreeId, int itemLayout1, int itemFullLayoutId, int itemBottomLayoutId) {
        super(context, itemLayout1);
        this.itemLayoutId = itemLayout1;
        this.itemTitleLayoutId = itemTitleLayoutId;
        this.itemBottomLayoutId = itemBottomLayoutId;
        this.itemFullLayoutId = itemFullLayoutId;
        this.itemFullLayoutTreeId = itemFullLayoutTreeId;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, final int position) {
        // The listener asks the RecyclerView for the view's adapter position at click time instead
        // of using the bound position, which can be stale after items move. NO_POSITION, seen
        // while a view is being removed, is ignored, and so are HomeTitle rows, so title headers
        // never fire onItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    if (position != RecyclerView.NO_POSITION && !(list.get(position) instanceof HomeTitle)) {
                        mItemClickListener.onItemClick(recyclerView, v, position);
                    }
                }
            }
        });
        // The long click is consumed only when a long-click listener and the RecyclerView are both
        // available; returning false leaves the event unhandled.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null && v != null && recyclerView != null) {
                    int position = recyclerView.getChildAdapterPosition(v);
                    longClickListener.onItemLongClick(recyclerView, v, position);
                    return true;
                }
                return false;
            }
        });
        convert(holder, list.get(position), position);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case ITEM_FULL:
                view = inflater.inflate(itemFullLayoutId, parent, false);
                break;
            case ITEM_BOTTOM_TITLE:
                view = inflater.inflate(itemBottomLayoutId, parent, false);
                break;
            case ITEM_TITLE:
                view = inflater.inflate(itemTitleLayoutId, parent, false);
                break;
            case ITEM_VERTICAL:
                view = inflater.inflate(itemFullLayoutTreeId, parent, false);
                break;
            case ITEM_HORIZONTAL:
                view = inflater.inflate(itemLayoutId, parent, false);
                break;
            default:
                view = inflater.inflate(itemLayoutId, parent, false);
        }
        BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, view);
        return holder;
    }


    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean comicBean, int position) {
        // The cases are chosen by getItemViewType, so the casts to HomeTitle and HomeBottomTitle
        // below hold: those branches are only reached when the item at this position is of that
        // class.
        switch (getItemViewType(position)) {

            case ITEM_TITLE:
                holder.setVisibility(R.id.v_padding, View.GONE);
                holder.setText(R.id.tv_hometitle, ((HomeTitle) comicBean).getItemTitle());
                // These handlers look the item up again in list when clicked, using the position
                // captured at bind time, and pass its title type and, for the change callback, its
                // getMobanId value.
                holder.getView(R.id.v_change).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onSeeMoreClick(recyclerView, v,
                                ((HomeTitle) list.get(position)).getTitleType());
                    }
                });
                holder.getView(R.id.v_see_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onChangeClick(recyclerView, v, ((HomeTitle) list.get(position)).getTitleType(),
                                ((HomeTitle) list.get(position)).getMobanId());
                    }
                });
                break;
            case ITEM_HORIZONTAL:
                // Each content case makes its start icon visible and binds the title, description
                // and cover. Horizontal and vertical rows differ only in which icon view they show
                // and which center-crop loader they use.
                holder.setVisibility(R.id.iv_start_homepage, View.VISIBLE);
                holder.setText(R.id.tv_title, comicBean.getTitle());
                holder.setText(R.id.tv_describe, comicBean.getContent());
                holder.setHoriCenterCropByUrl(R.id.iv_image, comicBean.getCover());
                break;
            case ITEM_VERTICAL:
                holder.setVisibility(R.id.iv_start_three, View.VISIBLE);
                holder.setText(R.id.tv_title, comicBean.getTitle());
                holder.setText(R.id.tv_describe, comicBean.getContent());
                holder.setVerticalCenterCropByUrl(R.id.iv_image, comicBean.getCover());
                break;
            case ITEM_FULL:
                holder.setVisibility(R.id.iv_start_full, View.VISIBLE);
                holder.setText(R.id.tv_title, comicBean.getTitle());
                holder.setText(R.id.tv_title_desc, comicBean.getContent());
                // Both tag views are shown or hidden on every bind because holders are recycled.
                // With tags ["A"], tv_desc1 shows "A" and tv_desc2 is hidden, so a row reused from
                // an item with two tags drops its stale second tag.
                if (comicBean.getTags() != null && comicBean.getTags().size() > 0) {
                    holder.setVisibility(R.id.tv_desc1, View.VISIBLE);
                    holder.setText(R.id.tv_desc1, comicBean.getTags().get(0));
                } else {
                    holder.setVisibility(R.id.tv_desc1, View.GONE);
                }
                if (comicBean.getTags() != null && comicBean.getTags().size() > 1) {
                    holder.setVisibility(R.id.tv_desc2, View.VISIBLE);
                    holder.setText(R.id.tv_desc2, comicBean.getTags().get(1));
                } else {
                    holder.setVisibility(R.id.tv_desc2, View.GONE);
                }

                holder.setHoriCenterCropByUrl(R.id.iv_image, comicBean.getHorizontalCover());
                break;
            case ITEM_BOTTOM_TITLE:
                // Bottom titles wire the same two callbacks as titles, reading the type and
                // getMobanId from the HomeBottomTitle at the bound position. Unlike HomeTitle
                // rows, they are not excluded from onItemClick.
                holder.getView(R.id.v_see_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onSeeMoreClick(recyclerView, v,
                                ((HomeBottomTitle) list.get(position)).getTitleType());
                    }
                });
                holder.getView(R.id.v_change).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onChangeClick(recyclerView, v, ((HomeBottomTitle) list.get(position)).getTitleType(),
                                ((HomeBottomTitle) list.get(position)).getMobanId());
                    }
                });
                break;
            default:
                holder.setVisibility(R.id.iv_start_three, View.VISIBLE);
                holder.setText(R.id.tv_title, comicBean.getTitle());
                holder.setText(R.id.tv_describe, comicBean.getContent());
                holder.setVerticalCenterCropByUrl(R.id.iv_image, comicBean.getCover());
                break;
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first matching class wins. A plain ComicBean or any
        // other subclass falls back to ITEM_VERTICAL, so convert's default branch is not reached
        // through this method.
        ComicBean comicBean = list.get(position);
        if (comicBean instanceof HomeTitle) {
            return ITEM_TITLE;
        } else if (comicBean instanceof HomeVerticalItem) {
            return ITEM_VERTICAL;
        } else if (comicBean instanceof HomeBottomTitle) {
            return ITEM_BOTTOM_TITLE;
        } else if (comicBean instanceof HomeHorizontalItem) {
            return ITEM_HORIZONTAL;
        } else if (comicBean instanceof FullHomeItem) {
            return ITEM_FULL;
        }
        return ITEM_VERTICAL;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // The layout manager is read once, at attach time, so it must already be set on the
        // RecyclerView then. If it is not a NoScrollGridLayoutManager, no span lookup is
        // installed.
        if (lm instanceof NoScrollGridLayoutManager) {
            ((NoScrollGridLayoutManager) lm).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // On a 6-span grid, title, bottom-title and full rows fill a whole row.
                    // Horizontal items go two per row at 3 spans each, and vertical items go three
                    // per row at 2 spans each.
                    switch (getItemViewType(position)) {
                        case ITEM_HORIZONTAL:
                            return 3;
                        case ITEM_VERTICAL:
                            return 2;

                        case ITEM_TITLE:
                        case ITEM_BOTTOM_TITLE:
                        case ITEM_FULL:
                            return 6;
                        default:
                            return 3;
                    }
                }
            });
        }
    }

    /**
     * onItemClick comes from the row listener in onBindViewHolder, while onSeeMoreClick and
     * onChangeClick come from the buttons on title and bottom-title rows. For those two callbacks
     * the third argument carries the row's title type, not a list position.
     */
    public interface OnItemClickListener {

        void onItemClick(RecyclerView parent, View view, int position);

        void onSeeMoreClick(RecyclerView parent, View view, int position);

        void onTitleClick(RecyclerView parent, View view, int position);

        void onChangeClick(RecyclerView parent, View view, int position, int mobanId);
    }
}
