/*
 * Base banner adapter for radio banner entries: it inflates item_native rows into ImageHolder
 * objects and lets callers replace the data wholesale, while subclasses bind each item.
 */
package com.android.zhhr.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.zhhr.R;
import com.android.zhhr.http.api.RadioBannerApi;
import com.android.zhhr.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class ImageRadioAdapter extends BannerAdapter<RadioBannerApi.RadioBannerBean, ImageHolder> {

    public ImageRadioAdapter(List<RadioBannerApi.RadioBannerBean> datas) {
        super(datas);
    }

    public void updateData(List<RadioBannerApi.RadioBannerBean> mDatas) {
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
