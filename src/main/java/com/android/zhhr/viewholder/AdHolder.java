/*
 * Caches the FrameLayout with id banner from an ad row, so binding need not look it up again.
 */
package com.android.zhhr.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;

public class AdHolder extends RecyclerView.ViewHolder {
    public FrameLayout banner;

    public AdHolder(View adView) {
        super(adView);
        banner = adView.findViewById(R.id.banner);
    }
}
