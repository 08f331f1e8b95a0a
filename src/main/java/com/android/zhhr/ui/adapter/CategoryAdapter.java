/*
 * Renders category filter options and highlights an option when its value equals the selected
 * value stored for its type in a type-to-value map. Replacing the map through setSelectMap redraws
 * all rows, and the highlight style depends on the man-mode setting.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.Type;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class CategoryAdapter extends BaseRecyclerAdapter<Type> {

    /**
     * Maps each category type to the value chosen for it; getSelectMap returns this same map, so
     * changes made through it show only after the list is refreshed.
     */
    private Map<String, String> mSelectMap = new HashMap<>();

    public void setSelectMap(Map<String, String> selectMap) {
        mSelectMap = selectMap;
        notifyDataSetChanged();
    }

    public Map<String, String> getSelectMap() {
        return mSelectMap;
    }

    public CategoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Type bean, int position) {
        TextView tvTitle=(TextView) holder.getView(R.id.tv_title);
        // A type with no entry yields null from the map, so its option is drawn unselected; equals
        // is called on the option's value, which must not be null.
        if (bean.getValue().equals(mSelectMap.get(bean.getType()))) {
            if(SpUtils.getIsManMode()){
                holder.setTextViewAppearanceColor(R.id.tv_title,R.style.colorText3333);
                tvTitle.setBackgroundResource(R.drawable.shape_catergory_item_bg);
            }else{
                holder.setTextViewAppearanceColor(R.id.tv_title,R.style.colorTextPrimary);
                tvTitle.setBackgroundResource(R.mipmap.icon_home_week_bg_9);
            }
        } else {
            holder.setTextViewAppearanceColor(R.id.tv_title,R.style.colorTextBlack);
            // Resource 0 clears any background left from a previously selected row, because
            // recycled holders keep their old styling.
            tvTitle.setBackgroundResource(0);
        }
        holder.setText(R.id.tv_title, bean.getTitle());
    }
}
