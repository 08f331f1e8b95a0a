package com.android.zhhr.utils.imageLoader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one picture of a list item (the model decides how) into an ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object model, ImageView imageView);
}
