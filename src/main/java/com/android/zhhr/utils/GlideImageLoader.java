/*
 * Loads images into views through Glide, with one static method per visual style. Most of these
 * methods follow the same path. A null or empty url sets a fallback drawable, or leaves or clears
 * the view, and returns without a request. Otherwise getImageUrl turns a relative path into a full
 * signed URL, and Glide fetches it with a Referer header of Url.BASE_URL. The methods differ only
 * in placeholder, decoding (bitmap or GIF), transforms (centre crop, 6dp rounded corners, circle,
 * top crop, blur) and whether DiskCacheStrategy.ALL is requested. displayImage is the ImageLoader
 * entry point and loads a Comic's cover directly, without signing or the header.
 */
package com.android.zhhr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.commons.Url;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.utils.imageLoader.ImageLoader;
import com.android.zhhr.wight.TopCropTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object objectUrl, ImageView imageView) {
        // The cast throws ClassCastException unless the caller passes a Comic; the cover string is
        // handed to Glide as is.
        Comic model = (Comic) objectUrl;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .load(model.getCover())
                .placeholder(R.mipmap.pic_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Decodes as a Bitmap with no transform, so any round shape comes from the target view, not
     * from Glide.
     */
    public static void loadRoundImage(Context context, String url, final CircleImageView mCircleImageView) {
        if (url == null || url.isEmpty()) {
            mCircleImageView.setImageResource(R.mipmap.icon_logo_full);
            return;
        }
        String loadUrl = getImageUrl(url);
        Glide.with(context).asBitmap()
                .load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL)
                        .build()))
                .placeholder(R.mipmap.icon_logo_full)
                .error(R.mipmap.icon_logo_full)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mCircleImageView);
    }

    /**
     * Adds GlideCircleTransform for a circular image and sets no disk cache strategy, so Glide's
     * default applies.
     */
    public static void loadRound2Image(Context context, String url, ImageView mCircleImagev) {
        if (url == null || url.isEmpty()) {
            mCircleImagev.setImageResource(R.mipmap.icon_logo_full);
            return;
        }
        String loadUrl = getImageUrl(url);
        Glide.with(context).load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                .addHeader("Referer", Url.BASE_URL)
                .build()))
                .centerCrop()
                .placeholder(R.mipmap.icon_logo_full)
                .error(R.mipmap.icon_logo_full)
                .transform(new GlideCircleTransform())
                .into(mCircleImagev);
    }

    /**
     * Centre-cropped with no rounding; empty urls and failures both show the light holder image.
     */
    public static void loadNormalImage(Context context, String url, ImageView mCircleImageView) {
        if (url == null || url.isEmpty()) {
            mCircleImageView.setImageResource(R.mipmap.bga_pp_ic_holder_light);
            return;
        }
        String loadUrl = getImageUrl(url);
        Glide.with(context).load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                .addHeader("Referer", Url.BASE_URL)
                .build()))
                .placeholder(R.mipmap.bga_pp_ic_holder_light)
                .error(R.mipmap.bga_pp_ic_holder_light)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mCircleImageView);
    }

    /**
     * CenterCrop runs first and GlideRoundTransform second, so corners are rounded on the cropped,
     * view-sized bitmap. With 6dp at density 3.0 the corner radius is 18px.
     */
    public static void loadHoriImage(Context context, String url, final ImageView mCircleImagev) {
        if (url == null || url.isEmpty()) {
            mCircleImagev.setImageResource(R.mipmap.pic_default);
            return;
        }
        String loadUrl = getImageUrl(url);
        Glide.with(context)
                .load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL)
                        .build()))
                .placeholder(R.mipmap.pic_default)
                .error(R.mipmap.pic_default)
                .transform(new CenterCrop(), new GlideRoundTransform(6))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mCircleImagev);
    }

    /**
     * Same crop and rounding as loadHoriImage, but decoded as a Bitmap with the light holder
     * placeholder and the default disk cache strategy.
     */
    public static void loadVertiImage(Context context, String url, final ImageView mCircleImagev) {
        if (url == null || url.isEmpty()) {
            mCircleImagev.setImageResource(R.mipmap.bga_pp_ic_holder_light);
            return;
        }
        String loadUrl = getImageUrl(url);
        Glide.with(context).asBitmap().load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL)
                        .build()))
                .placeholder(R.mipmap.bga_pp_ic_holder_light)
                .error(R.mipmap.bga_pp_ic_holder_light)
                .transform(new CenterCrop(), new GlideRoundTransform(6))
                .into(mCircleImagev);
    }


    /**
     * No placeholder or error drawable is set, and an empty url clears the view rather than
     * showing a default.
     */
    public static void loadHeadBgImage(Context context, String url, final ImageView mCircleImagev) {
        if (url == null || url.isEmpty()) {
            mCircleImagev.setImageDrawable(null);
            return;
        }
        String loadUrl = getImageUrl(url);
        Glide.with(context).asBitmap().load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL)
                        .build()))
                .transform(new CenterCrop(), new GlideRoundTransform(6))
                .into(mCircleImagev);
    }

    /**
     * Falls back to icon_mine_bg for an empty url, while loading and on error.
     */
    public static void loadMineBgImage(Context context, String url, final ImageView mCircleImagev) {
        if (url == null || url.isEmpty()) {
            mCircleImagev.setImageResource(R.mipmap.icon_mine_bg);
            return;
        }
        String loadUrl = getImageUrl(url);
        Glide.with(context).load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL)
                        .build()))
                .placeholder(R.mipmap.icon_mine_bg)
                .error(R.mipmap.icon_mine_bg)
                .transform(new CenterCrop(), new GlideRoundTransform(6))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mCircleImagev);
    }

    /**
     * Uses a custom target so the view receives the output of FastBlurUtil.GetUrlBitmap(resource,
     * 3) instead of the decoded bitmap itself.
     */
    public static void loadBlurImage(Context context, String url, final ImageView mHeaderView) {
        if (url == null || url.isEmpty()) {
            mHeaderView.setImageResource(R.mipmap.pic_default);
            return;
        }
        String loadUrl = getImageUrl(url);
        Glide.with(context).asBitmap().load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL)
                        .build()))
                .placeholder(R.mipmap.pic_default)
                .error(R.mipmap.pic_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 处理加载的Bitmap资源
                        Bitmap bitmap = FastBlurUtil.GetUrlBitmap(resource, 3); // 模糊处理
                        mHeaderView.setImageBitmap(bitmap);
                    }
                });
    }


    /**
     * Loads a local drawable id, so no URL signing or Referer header is involved; only the 6dp
     * rounding is applied.
     */
    public static void loadDefaultImage(Context context, int resId, ImageView mCircleImagev) {
        Glide.with(context).load(resId)
                .placeholder(R.mipmap.pic_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6))
                .into(mCircleImagev);
    }


    public static void loadHoriTop2DownByUrl(Context context, ImageView mCircleImagev, String url) {
        // A null or empty url returns here without touching the view, so whatever image it held
        // remains.
        if (url == null || url.isEmpty()) {
            return;
        }
        if (url == null || url.isEmpty()) {
            mCircleImagev.setImageResource(R.mipmap.pic_default);
            return;
        }
        String loadUrl = getImageUrl(url);
        // TopCropTransformation replaces the centre crop used elsewhere, followed by the same 6dp
        // rounding.
        Glide.with(context).asBitmap().load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL)
                        .build()))
                .placeholder(R.mipmap.pic_default)
                .error(R.mipmap.pic_default)
                .transform(new TopCropTransformation(), new GlideRoundTransform(6))
                .into(mCircleImagev);
    }


    /**
     * An empty url clears the view and starts no request.
     */
    public static void loadGifImage(Context context, String url, ImageView mGifView) {
        if (url == null || url.isEmpty()) {
            mGifView.setImageDrawable(null);
            return;
        }
        String loadUrl = getImageUrl(url);
        // Requests GIF decoding with full disk caching and no placeholder or error drawable.
        Glide.with(context).asGif().load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL)
                        .build()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mGifView);
    }


    /**
     * Absolute URLs pass through unchanged; a relative path is signed. For example, "covers/a.jpg"
     * becomes "/covers/a.jpg", is hashed together with MyApplication.IMG_LOAD_KEY, and yields
     * BASE_IMG_URL + "/covers/a.jpg/" + hash. A null or empty url returns an empty string.
     */
    public static String getImageUrl(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        // Uses contains rather than startsWith, so any string with "http" anywhere in it is
        // treated as already complete.
        if (url.contains("http")) {
            return url;
        }
        // Normalises the leading slash so "a.jpg" and "/a.jpg" hash to the same signature and
        // build the same URL.
        if (!url.startsWith("/")) {
            url = "/" + url;
        }
        String keyStr = url + MyApplication.IMG_LOAD_KEY;
        // Lower-casing fixes the hex case of the signature whatever case MD5Utils returns.
        String md5 = MD5Utils.md5(keyStr).toLowerCase();
        String loadUrl = MyApplication.BASE_IMG_URL + url + "/" + md5;
        return loadUrl;
    }

    /**
     * Plain load with no crop or rounding; the view's own scale type decides the layout.
     */
    public static void loadHoriNoRadiosImage(Context context, String url, final ImageView mCircleImagev) {
        if (url == null || url.isEmpty()) {
            mCircleImagev.setImageResource(R.mipmap.pic_default);
            return;
        }
        String loadUrl = getImageUrl(url);
        Glide.with(context).load(new GlideUrl(loadUrl, new LazyHeaders.Builder()
                        .addHeader("Referer", Url.BASE_URL)
                        .build()))
                .placeholder(R.mipmap.pic_default)
                .error(R.mipmap.pic_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mCircleImagev);
    }
}
