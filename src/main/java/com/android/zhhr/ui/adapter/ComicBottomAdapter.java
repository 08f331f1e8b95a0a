/*
 * Binds chapter beans into a bottom list row with a title, a last-read marker and a horizontal
 * cover. View holders are created from itemLayoutId through BaseRecyclerHolder.getRecyclerHolder.
 * The isTxPlat flag, set through setIsTxPlat, switches the title format for every row bound
 * afterwards.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class ComicBottomAdapter extends BaseRecyclerAdapter<ComicChaptersApi.ComicChaptersBean> {

    //是否是腾讯一个章节
    private boolean isTxPlat = false;

    public ComicBottomAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(this.itemLayoutId, parent, false);
        BaseRecyclerHolder baseViewHolder = BaseRecyclerHolder.getRecyclerHolder(context, view);
        return baseViewHolder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicChaptersApi.ComicChaptersBean data, int position) {
        if (isTxPlat) {
            // With isTxPlat the title is the sort value and the chapter name joined by " - ", so
            // sort 3 and name "A" give "3 - A".
            holder.setText(R.id.tv_title, data.getSort() + " - " + data.getChapterName());
        } else {
            holder.setText(R.id.tv_title, data.getChapterName());
        }
        holder.setVisibility(R.id.tv_last_see, (data.isLastRead() ? View.VISIBLE : View.GONE));

        String url = data.getCover();
        ImageView iv = (ImageView) holder.getView(R.id.iv_cover);
        // The cover is loaded only when the URL is non-null and non-empty.
        if (url != null && !url.isEmpty()) {
            holder.setHoriCenterCropByUrl(R.id.iv_cover, url);
        }


    }

    /**
     * Rows already bound keep their old title format until they are rebound.
     */
    public void setIsTxPlat(boolean isTxPlat) {
        this.isTxPlat = isTxPlat;
    }
}
