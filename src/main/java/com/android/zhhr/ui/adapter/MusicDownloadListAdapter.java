/*
 * Lists chapters as download items, with one layout for every row. Each row shows the chapter
 * name, a background that depends on selection, a downloaded mark when the status string is
 * COMPLETED, and a percentage while the status is DOWNLOADING.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class MusicDownloadListAdapter extends BaseRecyclerAdapter<ComicChaptersApi.ComicChaptersBean> {

    public MusicDownloadListAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(itemLayoutId, parent, false);
        BaseRecyclerHolder holder = BaseRecyclerHolder.getRecyclerHolder(context, view);
        return holder;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicChaptersApi.ComicChaptersBean item, int position) {
        holder.setText(R.id.tv_title, item.getChapterName());
        RelativeLayout rlRoot = holder.getView(R.id.rl_download_item);
        // Selected rows get the stroked drawable and the others get the plain one. Both branches
        // set a background so a recycled row never keeps an old selection look.
        if(item.isSelect()){
            rlRoot.setBackground(context.getResources().getDrawable(R.drawable.shape_e3fffa_rad_stroke_6dp));
        }else{
            rlRoot.setBackground(context.getResources().getDrawable(R.drawable.shape_f8f8f8_rad_6dp));
        }
        ImageView ivDown = holder.getView(R.id.iv_downloaded);
        // Status is compared against exact strings, so any other value shows neither the
        // downloaded mark nor the percentage.
        if(item.getDownloadStatus().equals("COMPLETED")){
            ivDown.setVisibility(View.VISIBLE);
        }else{
            ivDown.setVisibility(View.GONE);
        }

        TextView percent = holder.getView(R.id.tv_progress);
        if(item.getDownloadStatus().equals("DOWNLOADING")){
            percent.setVisibility(View.VISIBLE);
            // Progress is scaled to 0 to 100 in float and then truncated by the int cast. For
            // example, 250 of 1000 gives 25%, and 333 of 1000 gives 33.3, shown as 33%.
            percent.setText(((int)((item.getDownloadProgress() * 100f) / (float)item.getDownloadTotalLength())) + "%");
        }else{
            percent.setVisibility(View.GONE);
        }




    }
}
