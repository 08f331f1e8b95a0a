/*
 * Lists chapters by name and marks each selected chapter with a playing Lottie animation and a
 * highlight text color. Every row uses the single itemLayoutId whatever its view type.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

public class MusicBottomListAdapter extends BaseRecyclerAdapter<ComicChaptersApi.ComicChaptersBean> {

    public MusicBottomListAdapter(Context context, int itemLayout) {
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

        LottieAnimationView lavPlay = holder.getView(R.id.lav_playing_lottie);
        // The isAnimating checks keep a rebind of a selected row from calling playAnimation again
        // on an animation that is already running. They also mean pauseAnimation is only called on
        // a running animation when the row shows an unselected item.
        if(item.isSelect()){
            lavPlay.setVisibility(View.VISIBLE);
            if(!lavPlay.isAnimating()){
                lavPlay.playAnimation();
            }
        }else{
            lavPlay.setVisibility(View.GONE);
            if(lavPlay.isAnimating()){
                lavPlay.pauseAnimation();
            }

        }
        TextView textView = holder.getView(R.id.tv_title);
        // The color is set in both branches because holders are reused; without the else branch, a
        // row that once showed the selected chapter would keep the highlight color.
        if(item.isSelect()){
           textView.setTextColor(context.getResources().getColor(R.color.colorPrimary2));
        }else{
           textView.setTextColor(context.getResources().getColor(R.color.base_text_middle_color));
        }




    }
}
