/*
 * Caches two views from an image row, banner_item as imageView and banner as banner; either stays
 * null if the layout lacks that id.
 */
package com.android.zhhr.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView,banner;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.banner_item);
        banner = itemView.findViewById(R.id.banner);
    }
}
