/*
 * Base banner adapter for image banners: it inflates item_native rows into ImageHolder objects and
 * lets callers replace the data wholesale, while subclasses bind each banner item.
 */
package com.android.zhhr.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.http.api.BannerApi;
import com.android.zhhr.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class ImageAdapter extends BannerAdapter<BannerApi.BannerBean, ImageHolder> {

    public ImageAdapter(List<BannerApi.BannerBean> datas) {
        super(datas);
    }

    public void updateData(List<BannerApi.BannerBean> mDatas) {
        // The contents are swapped in place in the list that BannerAdapter holds, then a full
        // refresh redraws every page.
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native, parent, false));
    }
}
