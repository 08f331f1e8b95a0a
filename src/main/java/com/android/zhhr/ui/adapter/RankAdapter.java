/*
 * Shows the rank list as plain rows plus a loading footer chosen by class. A LoadingRankItem gets
 * ITEM_LOADING and the loading layout, and everything else gets a rank row. The first loading
 * holder created stores the spinner drawable from its layout. convert puts a fresh copy of that
 * drawable back whenever the footer shows loading again, because the finished state replaces the
 * image.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.graphics.drawable.Drawable;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.LoadingRankItem;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Rank list: each row shows its place (1, 2, 3 ... in list order), cover, title, description and
 * up to two tags; a LoadingRankItem becomes the loading footer.
 */
public class RankAdapter extends BaseRecyclerAdapter<ComicBean> {

    public static final int ITEM_RANK = 0;
    public static final int ITEM_LOADING = 1;

    private final int itemLoadingLayoutId;
    /**
     * Constant state of the spinner image from the first inflated loading layout. It stays null if
     * that view has no drawable, and then a loading footer shows no image.
     */
    private Drawable.ConstantState loadingImage;

    public RankAdapter(Context context, int itemLayoutId, int itemLoadingLayoutId) {
        super(context, itemLayoutId);
        this.itemLoadingLayoutId = itemLoadingLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) instanceof LoadingRankItem ? ITEM_LOADING : ITEM_RANK;
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == ITEM_LOADING ? itemLoadingLayoutId : itemLayoutId;
        BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, inflater.inflate(layout, parent, false));
        // Captured once, at inflation, before any bind can replace the image with loading_finish.
        if (viewType == ITEM_LOADING && loadingImage == null) {
            Drawable drawable = ((ImageView) holder.itemView.findViewById(R.id.iv_loading)).getDrawable();
            loadingImage = drawable != null ? drawable.getConstantState() : null;
        }
        return holder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicBean item, int position) {
        if (item instanceof LoadingRankItem) {
            // A recycled footer may still hold loading_finish, so a new drawable from the stored
            // state restores the spinner before it is animated.
            if (((LoadingRankItem) item).isLoading()) {
                ((ImageView) holder.itemView.findViewById(R.id.iv_loading)).setImageDrawable(loadingImage != null ? loadingImage.newDrawable() : null);
                holder.startAnimation(R.id.iv_loading);
                holder.setText(R.id.tv_loading, "正在加载");
            } else {
                // setImageResource also clears the spin started for the loading state.
                holder.setImageResource(R.id.iv_loading, R.mipmap.loading_finish);
                holder.setText(R.id.tv_loading, "已全部加载完毕");
            }
            return;
        }
        // The place is the position plus one, so the first item reads 1; it comes from list order,
        // not from any field of the bean.
        holder.setText(R.id.tv_position, String.valueOf(position + 1));
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_describe, item.getDescription());
        holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getVerticalCover());
        List<?> tags = item.getTags();
        // Each tag view is hidden unless that tag exists: one tag shows only tv_tag1, none hides
        // both, and tags past the second are never shown. A hidden view keeps its old text from a
        // recycled row.
        holder.setVisibility(R.id.tv_tag1, tags != null && tags.size() > 0 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_tag2, tags != null && tags.size() > 1 ? View.VISIBLE : View.GONE);
        if (tags != null && tags.size() > 0) {
            holder.setText(R.id.tv_tag1, String.valueOf(tags.get(0)));
        }
        if (tags != null && tags.size() > 1) {
            holder.setText(R.id.tv_tag2, String.valueOf(tags.get(1)));
        }
    }
}
