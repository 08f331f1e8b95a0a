package com.android.zhhr.ui.adapter.base;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.commons.Url;
import com.android.zhhr.utils.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

/**
 * View holder for BaseRecyclerAdapter: caches child views by id and offers setters that look the
 * view up by id.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    private BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static BaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    /** The view with this id inside the item, or null when the item has none. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    public BaseRecyclerHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** Shows text holding simple HTML markup (for example a highlighted search key). */
    public BaseRecyclerHolder setHtmlText(int viewId, String html) {
        TextView tv = getView(viewId);
        tv.setText(html == null ? "" : Html.fromHtml(html));
        return this;
    }

    public BaseRecyclerHolder setTextViewColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    /** Applies a text appearance style (colour and size) to a TextView. */
    public BaseRecyclerHolder setTextViewAppearanceColor(int viewId, int styleId) {
        TextView tv = getView(viewId);
        tv.setTextAppearance(styleId);
        return this;
    }

    public BaseRecyclerHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** Sets a drawable resource; a running animation on the view (see startAnimation) stops. */
    public BaseRecyclerHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.clearAnimation();
        iv.setImageResource(resId);
        return this;
    }

    /** Loads a horizontal cover, centre-cropped with rounded corners. */
    public BaseRecyclerHolder setHoriCenterCropByUrl(int viewId, String url) {
        GlideImageLoader.loadHoriImage(context, url, (ImageView) getView(viewId));
        return this;
    }

    /** Loads a horizontal image cropped from its top edge, with rounded corners. */
    public BaseRecyclerHolder setHoriTop2DownByUrl(int viewId, String url) {
        GlideImageLoader.loadHoriTop2DownByUrl(context, (ImageView) getView(viewId), url);
        return this;
    }

    /** Loads a vertical cover, centre-cropped with rounded corners. */
    public BaseRecyclerHolder setVerticalCenterCropByUrl(int viewId, String url) {
        GlideImageLoader.loadVertiImage(context, url, (ImageView) getView(viewId));
        return this;
    }

    /** Loads a comic page into a PhotoView (or any ImageView), whole, without cropping. */
    public BaseRecyclerHolder setPhotoViewImageByUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        if (url == null || url.isEmpty()) {
            iv.setImageDrawable(null);
            return this;
        }
        Glide.with(context)
                .load(new GlideUrl(GlideImageLoader.getImageUrl(url), new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL).build()))
                .fitCenter()
                .into(iv);
        return this;
    }

    /** Spins the view endlessly, as a loading indicator. */
    public BaseRecyclerHolder startAnimation(int viewId) {
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        getView(viewId).startAnimation(rotate);
        return this;
    }
}
