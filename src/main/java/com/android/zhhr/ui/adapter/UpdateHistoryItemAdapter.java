/*
 * Fills an update-history row from a ComicBean: title, time since the last chapter, chapter count
 * and vertical cover. It inflates the layout id given to its constructor and overrides no binding
 * step other than convert.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.TimeUtil;

/**
 *     desc   : 更新历史记录
 */
public class UpdateHistoryItemAdapter extends BaseRecyclerAdapter<ComicBean> {


    public UpdateHistoryItemAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, itemView);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, ComicBean item, int position) {

        helper.setText(R.id.tv_title, item.getTitle());
        // With a null time, tv_describe is cleared so it does not keep its earlier text.
        if(item.getLastChapterTime() != null){
            helper.setText(R.id.tv_describe, TimeUtil.getSpaceTime(TimeUtil.timeStrToSecond(item.getLastChapterTime())));
        }else{
            helper.setText(R.id.tv_describe, "");
        }
        // The chapter count sits between "更新至" and "话", so a count of 12 shows "更新至12话".
        helper.setText(R.id.tv_index_reader, "更新至"+item.getChapterCount()+"话");
        // The vertical cover URL is loaded through the holder's setHoriCenterCropByUrl.
        helper.setHoriCenterCropByUrl(R.id.iv_image, item.getVerticalCover());
    }
}
