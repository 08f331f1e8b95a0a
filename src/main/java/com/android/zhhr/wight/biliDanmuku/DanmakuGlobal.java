/*
 * Builds one shared DanmakuContext for the DanmakuFlameMaster library and rebuilds it whenever a
 * stored danmaku setting (line count, on/off, alpha, speed) differs from the matching field on
 * MyApplication. Each new context gets a fresh BackgroundCacheStuffer. measure widens every item
 * for an icon and a fixed text suffix, drawBackground paints a 50dp-tall nine-patch, and drawText
 * draws the icon and the suffixed text inside that same rectangle. drawText reads the drawingArea
 * that drawBackground last stored, so it depends on drawBackground running first for the same
 * item. Avatar URLs come from a DanmakuExtraInfo tag. A cached avatar is drawn at once; on a miss
 * the scaled default logo is drawn while an asynchronous Glide load fills a per-stuffer, URL-keyed
 * bitmap map.
 */
package com.android.zhhr.wight.biliDanmuku;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import master.flame.danmaku.danmaku.loader.android.BiliDanmakuLoader;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuGlobal {
    /**
     * Lazily created and replaced without any locking; callers that kept an earlier instance keep
     * using it after a rebuild.
     */
    private static DanmakuContext sDanmakuContext;
    private static BaseDanmakuParser sParser;
    /**
     * A single static proxy that is passed to every context this class builds.
     */
    private static BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            // 不需要在这里加载头像，会在drawText中处理
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 清理资源，避免内存泄漏
            if (danmaku.text instanceof Spanned) {
                // 防止Spanned文本资源泄露
                danmaku.text = "";
            }
        }
    };

    // Retrieve the danmaku context
    public static DanmakuContext getDanmakuContext(Context context) {
        // This method never writes the MyApplication fields. While any stored value differs from
        // its MyApplication counterpart, every call builds a new context, e.g. a stored speed that
        // differs from mDanmuSeed rebuilds on each call.
        if (sDanmakuContext == null || SpUtils.getDanmuNum() != MyApplication.mDanmuNum
                || SpUtils.getDanmuOpen() != MyApplication.isOpenDanmu
                || SpUtils.getDanmuAlpha() != MyApplication.mDanmuAlpha
                || SpUtils.getDanmuSpeed() != MyApplication.mDanmuSeed
        ) {
            sDanmakuContext = DanmakuContext.create();
            // Performance settings
            HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
            // Only right-to-left scrolling items get a line cap, taken from the stored line count;
            // the map has no entry for any other type.
            maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, SpUtils.getDanmuNum()); // Scroll danmakus maximum lines

            HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
            // Overlap prevention is switched on only for right-to-left scrolling and fixed-top
            // items.
            overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
            overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);


            // A new BackgroundCacheStuffer is created here on each rebuild, so its avatar cache
            // starts out empty for every new context.
            sDanmakuContext
                    .setScaleTextSize(1.2f)
                    .setMaximumVisibleSizeInScreen(0)
                    .setDuplicateMergingEnabled(false)
                    .setMaximumLines(maxLinesPair)
                    .setScrollSpeedFactor(SpUtils.getDanmuSpeed())
                    .setDanmakuTransparency(SpUtils.getDanmuAlpha())
                    .preventOverlapping(overlappingEnablePair)
                    .setCacheStuffer(new BackgroundCacheStuffer(context), mCacheStufferAdapter);
        }
        return sDanmakuContext;
    }

    // Retrieve a demo data source
    private static IDataSource<?> getDemoDataSource(Context context) {
        // 创建一些示例弹幕
        String[] demoDanmakus = new String[]{
                "<d p=\"23.826000213623,1,25,16777215,1422201084,0,057075e9,757076900\">我从未见过如此厚颜无耻之猴</d>",
                "<d p=\"23.826000213623,1,25,16777215,1422201084,0,057075e9,757076900\">我从未见过如此厚颜无耻之猴</d>"
        };

        // 将示例内容转换为输入流
        ByteArrayInputStream inputStream = new ByteArrayInputStream(String.join("\n", demoDanmakus).getBytes());

        // 使用Bilibili弹幕加载器
        BiliDanmakuLoader loader = BiliDanmakuLoader.instance();
        // The two identical entries are joined by a newline and turned into bytes with the
        // platform default charset, since getBytes() is called without an argument.
        loader.load(inputStream);

        return loader.getDataSource();
    }

    /**
     * 自定义弹幕缓存器，支持绘制头像和自定义背景
     */
    public static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        /**
         * Used only for drawBitmap, so its default settings apply to the icon.
         */
        private final Paint mPaint = new Paint();
        /**
         * Written by drawBackground and read by drawText, so the icon and text positions follow
         * the last background that was drawn.
         */
        private final RectF drawingArea = new RectF();
        /**
         * Reused on every draw instead of allocating new metrics each time.
         */
        private final Paint.FontMetrics mFontMetrics = new Paint.FontMetrics();
        private final Context mContext;
        /**
         * Keyed by the resolved image URL. Every access synchronizes on the map itself, because
         * the Glide callback writes to it while drawText may read from it on a worker thread.
         */
        private final HashMap<String, Bitmap> mBitmapCache = new HashMap<>();

        // 弹幕高度
        private static final float DANMAKU_DRAWING_HEIGHT = 50.0f;
        // 头像大小
        private int mAvatarSize;
        // 头像和文字的间距
        private int mAvatarPadding;

        /**
         * The context must be non-null: dp2px dereferences it here. At density 3.0, the avatar is
         * 66px and the gap is 24px.
         */
        public BackgroundCacheStuffer(Context context) {
            super();
            mContext = context;
            // 默认头像大小 (dp)
            mAvatarSize = dp2px(22);
            // 头像和文字间距 (dp)
            mAvatarPadding = dp2px(8);
        }

        // 释放资源
        public void release() {
            // Recycles every cached avatar and empties the map. After this, the next draw of each
            // URL misses and starts a new Glide load.
            for (Bitmap bitmap : mBitmapCache.values()) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            mBitmapCache.clear();
        }

        /**
         * The padding reserves the icon plus the gap, e.g. 66 + 24 = 90px at density 3.0. The
         * suffix width is added after super.measure, so paintWidth covers the text drawText
         * actually draws.
         */
        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // 设置弹幕的padding（头像宽度加上间距）
            danmaku.padding = mAvatarSize + mAvatarPadding;
            // 调用父类测量文字尺寸
            super.measure(danmaku, paint, fromWorkerThread);
            // drawText appends a fixed suffix to every line, so its width is measured here too
            danmaku.paintWidth += paint.measureText("       +++        ");

            // 限制最大高度
            int maxHeight = dp2px(DANMAKU_DRAWING_HEIGHT);
            // Height is capped at the 50dp (150px at density 3.0) that drawBackground paints and
            // drawText centres on.
            if (danmaku.paintHeight > maxHeight) {
                // Only the reported height is capped; drawBackground always paints the full 50dp
                // whatever paintHeight is.
                danmaku.paintHeight = maxHeight;
            }
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            // The default drawable is fetched from resources on every call, not held.
            NinePatchDrawable drawable = getDefaultBackground();

            // 检查是否有自定义背景
            if (danmaku.tag instanceof DanmakuExtraInfo) {
                DanmakuExtraInfo extra = (DanmakuExtraInfo) danmaku.tag;
                if (extra.backgroundResId != 0) {
                    // The cast requires the resource to be a nine-patch; any other drawable type
                    // throws ClassCastException here.
                    drawable = (NinePatchDrawable) ContextCompat.getDrawable(mContext, extra.backgroundResId);
                }
            }

            // drawingArea is updated only when a drawable exists; otherwise drawText reuses the
            // rectangle from the previous item. Its height is a fixed 50dp, and its width is the
            // paintWidth from measure.
            if (drawable != null) {
                // 弹幕总高度
                float height = dp2px(DANMAKU_DRAWING_HEIGHT);
                // 计算弹幕绘制区域
                drawingArea.set(left, top, left + danmaku.paintWidth, top + height);
                // 设置背景区域
                drawable.setBounds(
                        Math.round(drawingArea.left),
                        Math.round(drawingArea.top),
                        Math.round(drawingArea.right),
                        Math.round(drawingArea.bottom)
                );
                // 绘制背景
                drawable.draw(canvas);
            }
        }

        @Override
        public void drawText(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, TextPaint paint, boolean fromWorkerThread) {
            // Any Exception during drawing is caught and logged, so a failing item is skipped
            // instead of propagating into the library's draw loop.
            try {
                // 确保文本不为空
                if (lineText == null || lineText.isEmpty()) {
                    // When the line is empty, the item's whole text is used instead; drawing is
                    // skipped only when that text is null as well.
                    if (danmaku.text == null)
                        return;
                    // Calling toString on a Spanned drops its spans, so styling is lost and only
                    // plain characters are drawn.
                    lineText = (danmaku.text instanceof Spanned) ? ((Spanned) danmaku.text).toString() : danmaku.text.toString();
                }

                // Add spaces at the end of the danmaku text
                String baseText = lineText;
                // The suffix must stay identical to the string measured in measure, or the
                // background width no longer matches the text.
                StringBuilder danmaText = new StringBuilder();
                // Start with the base text and append spaces or specific symbols
                danmaText.append(baseText);
                // The same suffix is appended to every line.
                danmaText.append("       +++        "); // Append spaces and +++ symbols
                final String finalLineText = danmaText.toString();
                // Logs at error level on every draw of every line.
                Log.e("lineText数据是：", "drawText: " + finalLineText);

                // 计算文字垂直居中位置
                paint.getFontMetrics(mFontMetrics);
                float fontHeight = mFontMetrics.descent - mFontMetrics.ascent;
                // The text is centred in drawingArea. Example: a 150px area with ascent -30 and
                // descent 8 gives fontHeight 38, so baseY = top + (150 - 38) / 2 + 30 = top + 86.
                float baseY = drawingArea.top + (drawingArea.height() - fontHeight) / 2 - mFontMetrics.ascent;

                // Load logo bitmap (mipmap/icon_logo_full)
                Bitmap logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), com.android.zhhr.R.mipmap.icon_logo_full);

                // 检查是否有自定义头像
                if (danmaku.tag instanceof DanmakuExtraInfo) {
                    DanmakuExtraInfo extra = (DanmakuExtraInfo) danmaku.tag;
                    if (extra.avatarUrl != null && !extra.avatarUrl.isEmpty()) {
                        // Load avatar from URL and check if in cache
                        String imageUrl = GlideImageLoader.getImageUrl(extra.avatarUrl);
                        // A lookup hit means an earlier Glide load for the same resolved URL has
                        // already finished.
                        Bitmap bitmap = getBitmapFromCache(imageUrl);
                        // On a cache miss this call draws the default logo and the text now; the
                        // callback below only caches the avatar for the item's next draw.
                        if (bitmap == null) {
                            // mContext is final and set in the constructor, so this is null only
                            // when the stuffer was built with a null context.
                            if (mContext == null) {
                                return;
                            }
                            // Load image and cache it
                                Glide.with(mContext)
                                    .asBitmap()
                                    .load(imageUrl)
                                    .transform(new CircleCrop())
                                    .override(mAvatarSize, mAvatarSize)
                                    .into(new CustomTarget<Bitmap>() {
                                        // If the host Activity is finishing or destroyed, the
                                        // bitmap is not cached.
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // Check Context validity
                                            if (mContext == null) {
                                                // Context no longer available, clean up
                                                if (resource != null && !resource.isRecycled()) {
                                                    // Recycles the bitmap it was handed when there is no
                                                    // context to cache it against.
                                                    resource.recycle();
                                                }
                                                return;
                                            }
                                            
                                            // Check Activity lifecycle
                                            if (mContext instanceof Activity) {
                                                Activity activity = (Activity) mContext;
                                                // Skips caching while the host Activity is finishing
                                                // or destroyed; the bitmap is left uncached and not
                                                // recycled.
                                                if (activity.isFinishing() || activity.isDestroyed()) {
                                                    // Activity is finishing or destroyed, do not cache
                                                    return;
                                                }
                                            }
                                            
                                            // Only cached, so later drawText calls for the same
                                            // URL take the synchronous path.
                                            synchronized (mBitmapCache) {
                                                // Each draw that misses before the first load lands
                                                // starts another Glide request. The later results
                                                // overwrite the entry for the same URL.
                                                mBitmapCache.put(imageUrl, resource); // Cache by URL
                                            }
                                        }

                                        // Nothing is removed from mBitmapCache here, so the cached
                                        // entry stays after Glide clears this target.
                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });
                        }
                        // A cached avatar is drawn as stored; Glide already cropped it to a circle
                        // at mAvatarSize. Until the load lands, the default logo is drawn.
                        logoBitmap = bitmap != null ? bitmap : Bitmap.createScaledBitmap(logoBitmap, mAvatarSize, mAvatarSize, true);
                    } else {
                        // Use default logo
                        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, mAvatarSize, mAvatarSize, true);
                    }
                } else {
                    // Use default logo  
                    logoBitmap = Bitmap.createScaledBitmap(logoBitmap, mAvatarSize, mAvatarSize, true);
                }

                // Draw icon
                float logoX = drawingArea.left + mAvatarPadding / 2.0f + dp2px(12);
                // Example at density 3.0 with a 150px area: logoY = top + (150 - 66) / 2 = top +
                // 42, and logoX = left + 12 + 36 = left + 48.
                float logoY = drawingArea.top + (drawingArea.height() - mAvatarSize) / 2;
                // The default logo is decoded from resources and scaled on each draw. A cached
                // avatar is drawn as stored.
                canvas.drawBitmap(logoBitmap, logoX, logoY, mPaint);
                
                // Draw text
                float textX = logoX + mAvatarSize + mAvatarPadding;
                // Example at density 3.0: textX = logoX + 66 + 24, i.e. left + 138. The text runs
                // from there using the paint the library passes in.
                canvas.drawText(finalLineText, 0, finalLineText.length(), textX, baseY, paint);

            } catch (Exception e) {
                // 防止绘制异常导致程序崩溃
                e.printStackTrace();
                // The item's remaining drawing is dropped for this frame; the exception is printed
                // and logged, not rethrown.
                Log.e("DanmakuGlobal lineText", "Error drawing danmaku: " + e.getMessage(), e);
            }
        }

        /**
         * 在指定宽度内绘制文本，必要时截断并添加省略号
         */
        private void drawTextWithinWidth(String text, Canvas canvas, float x, float y, TextPaint paint, float width) {
            // Draws nothing for null or empty text, or when the width is zero or negative.
            if (text == null || text.isEmpty() || width <= 0) {
                return;
            }

            // Text that fits is drawn whole, with no ellipsis.
            if (paint.measureText(text) <= width) {
                // 文本宽度小于可用宽度，直接绘制
                canvas.drawText(text, x, y, paint);
            } else {
                // 需要截断文本
                float ellipsisWidth = paint.measureText("...");
                // If the ellipsis alone does not fit, nothing at all is drawn.
                if (ellipsisWidth >= width) {
                    // 省略号宽度已经超过可用宽度，不绘制
                    return;
                }

                // 从长到短查找适合的文本长度
                int len = text.length();
                // Tries the longest prefix first and shortens it one character at a time. Each
                // step measures again, so text of length n can take up to n measureText calls.
                while (len > 0) {
                    String substr = text.substring(0, len);
                    // The first prefix whose width plus the ellipsis width fits is drawn, followed
                    // by "...".
                    if (paint.measureText(substr) + ellipsisWidth <= width) {
                        // 找到适合的长度
                        canvas.drawText(substr + "...", x, y, paint);
                        break;
                    }
                    len--;
                }

                // 如果没找到合适长度，至少显示省略号
                if (len <= 0) {
                    // Reached only when even a one-character prefix plus the ellipsis is too wide;
                    // the ellipsis on its own is known to fit from the earlier check.
                    canvas.drawText("...", x, y, paint);
                }
            }
        }

        /**
         * 获取默认弹幕背景
         */
        private NinePatchDrawable getDefaultBackground() {
            // The resource must be a nine-patch, or the cast throws. A new lookup is made on every
            // call.
            return (NinePatchDrawable) ContextCompat.getDrawable(mContext, com.android.zhhr.R.mipmap.icon_danmu_masking_default);
        }

        /**
         * dp转px
         */
        public int dp2px(float dp) {
            float scale = mContext.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds to the nearest pixel for positive values, e.g.
            // 22dp at density 2.625 gives 57.75 + 0.5 = 58.25, which becomes 58px.
            return (int) (dp * scale + 0.5f);
        }

        /**
         * 从缓存获取头像
         */
        private Bitmap getBitmapFromCache(String url) {
            // Pairs with the synchronized write in the Glide callback, so reads and writes never
            // touch the HashMap at the same time.
            synchronized (mBitmapCache) {
                return mBitmapCache.get(url);
            }
        }

        /**
         * 使用头像绘制弹幕文字
         */
        private void drawTextWithAvatar(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top,
                                        TextPaint paint, boolean fromWorkerThread, Bitmap avatar) {
            // 计算文字垂直居中位置
            paint.getFontMetrics(mFontMetrics);
            float fontHeight = mFontMetrics.descent - mFontMetrics.ascent;
            // The baseline is taken from the top argument and the full 50dp height, while the icon
            // below is placed from drawingArea.
            float baseY = top + (dp2px(DANMAKU_DRAWING_HEIGHT) - fontHeight) / 2 - mFontMetrics.ascent;

            // 绘制头像
            float logoX = drawingArea.left + mAvatarPadding / 2.0f + dp2px(12);
            float logoY = drawingArea.top + (drawingArea.height() - mAvatarSize) / 2;
            // The avatar is drawn at its own size without scaling, so it must already be
            // mAvatarSize to line up with the text offset.
            canvas.drawBitmap(avatar, logoX, logoY, mPaint);

            // 绘制文字
            float textX = logoX + mAvatarSize + mAvatarPadding;
            // Draws lineText as given, without the suffix that drawText appends.
            canvas.drawText(lineText, 0, lineText.length(), textX, baseY, paint);
        }
    }
}
