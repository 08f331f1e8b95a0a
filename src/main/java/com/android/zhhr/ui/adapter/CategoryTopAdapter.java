/*
 * Binds filter options as tab labels, highlighting each option whose value equals the selection
 * map's entry for that option's type, and rebinding everything whenever a new map is supplied.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.Type;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;

import java.util.HashMap;
import java.util.Map;

public class CategoryTopAdapter extends BaseRecyclerAdapter<Type> {
    private Map<String, String> mSelectMap = new HashMap<>();
    public void setSelectMap(Map<String, String> selectMap) {
        // The map reference is kept as given, so later changes the caller makes to it show up on
        // the next rebind.
        this.mSelectMap = selectMap;
        notifyDataSetChanged();
    }
    public CategoryTopAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Type item, int position) {
        TextView tv = holder.getView(R.id.tv_title);
        // Example: with map {"sort":"2"}, an item with type "sort" and value "2" is highlighted; a
        // type missing from the map gives null, which never equals a value.
        if(item.getValue().equals(mSelectMap.get(item.getType()))){
            holder.setTextViewAppearanceColor(R.id.tv_title,R.style.colorTextPrimary);
            tv.setBackgroundResource(R.mipmap.icon_home_week_bg_9);
        }else{
            holder.setTextViewAppearanceColor(R.id.tv_title,R.style.colorTextBlack);
            // A background of 0 clears the highlight so recycled views don't keep a previous
            // selection's background.
            tv.setBackgroundResource(0);
        }

        holder.setText(R.id.tv_title,item.getTitle());
    }
}
