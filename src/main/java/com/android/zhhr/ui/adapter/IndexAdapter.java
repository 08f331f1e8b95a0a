/*
 * Binds the chapter index, optionally in reverse, showing each chapter's cover and title. The
 * current chapter is marked with a location icon and the primary colour. setOrder flips the
 * direction and refreshes at once, while setCurrent and setIsTxPlat only change state that the
 * next bind reads.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.GlideImageLoader;

public class IndexAdapter extends BaseRecyclerAdapter<ComicChaptersApi.ComicChaptersBean> {

    /**
     * true keeps list order; false mirrors it.
     */
    public boolean isOrder = true;

    /**
     * An index into list, not a display position; convert compares it with the mirrored index.
     */
    private int mCurrent;
    private Context mContext;
    private boolean isTxPlat = false;

    public IndexAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.mContext = context;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
        notifyDataSetChanged();
    }

    public void setCurrent(int position) {
        // No refresh is triggered here, so the caller must notify the adapter for the marker to
        // move.
        this.mCurrent = position;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicChaptersApi.ComicChaptersBean item, int position) {

        // In reverse order the row reads the mirrored element and ignores the item argument; for
        // example, with 10 chapters, display position 0 reads index 9.
        if (!isOrder) {
            int total = list.size() - position - 1;
            position = total;
        }
        GlideImageLoader.loadHoriImage(mContext, list.get(position).getCover(), ((ImageView) holder.getView(R.id.iv_cover)));
        if (isTxPlat) {
            // The chapter's sort value is prefixed, so sort 12 puts "12 - " before the name.
            holder.setText(R.id.tv_title, list.get(position).getSort() + " - " + list.get(position).getChapterName());
        } else {
            holder.setText(R.id.tv_title, list.get(position).getChapterName());
        }
        // position now holds the list index, so mCurrent matches the same chapter in either order.
        if (position == mCurrent) {
            holder.setVisibility(R.id.iv_location, View.VISIBLE);
            holder.setTextViewColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.setVisibility(R.id.iv_location, View.INVISIBLE);
            holder.setTextViewColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.base_text_middle_color));
        }

    }

    public void setIsTxPlat(boolean b) {
        this.isTxPlat = b;
    }
}
