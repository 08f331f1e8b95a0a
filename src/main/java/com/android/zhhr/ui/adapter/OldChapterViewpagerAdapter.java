/*
 * Shows a chapter's pages as zoomable PhotoView images in a ViewPager. One flat list holds the
 * previous, current and next chapter lists in that order, and it can later grow at either end
 * through setNextDatas and setPreDatas. Direction decides whether page positions read the list
 * forwards or backwards. instantiateItem picks the item and attaches its view, and setImageView
 * loads the bitmap with Glide. For a bitmap wider than it is tall, setImageView then zooms the
 * image so its height fills the screen.
 */
package com.android.zhhr.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.ComicChaptersBean;
import com.android.zhhr.data.entity.PreloadChapters;
import com.android.zhhr.utils.DisplayUtil;
import com.android.zhhr.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class OldChapterViewpagerAdapter extends PagerAdapter {

    /**
     * With 0, instantiateItem reads the list from its end, so with 10 items position 0 shows item
     * 9. With 1 it reads position-for-position.
     */
    private int   Direction=1;//左往右滑为 0  右往左滑为1  默认为1

    public OnceClickListener getListener() {
        return listener;
    }

    public void setListener(OnceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called only when the listener is non-null; it receives the tap coordinates from every page's
     * PhotoView.
     */
    private OnceClickListener listener;
    private Context     mContext;
    /**
     * Views are taken from here when it is non-empty; otherwise instantiateItem inflates a new
     * one.
     */
    private LinkedList<View> mViews = null;
    /**
     * Flat page list, so getCount is its size and positions index it directly or in reverse.
     */
    private List<ComicChaptersBean> mdatas = new ArrayList<>();
    public OldChapterViewpagerAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        mViews = new LinkedList<>();
    }

    /**
     * The previous, current and next lists are appended in that order, so position 0 is the first
     * page of the previous chapter.
     */
    public OldChapterViewpagerAdapter(Context mContext, PreloadChapters mDatas,int Direction) {
        this(mContext);
        this.mdatas.addAll(mDatas.getPrelist());
        this.mdatas.addAll(mDatas.getNowlist());
        this.mdatas.addAll(mDatas.getNextlist());
        this.Direction=Direction;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list instead of appending, so positions restart from the previous
     * chapter's first page.
     */
    public void setDatas(PreloadChapters mDatas) {
        this.mdatas.clear();
        this.mdatas.addAll(mDatas.getPrelist());
        this.mdatas.addAll(mDatas.getNowlist());
        this.mdatas.addAll(mDatas.getNextlist());
        notifyDataSetChanged();
    }
    public void clearList(){
        this.mdatas.clear();
        notifyDataSetChanged();
    }
    /**
     * Appends after the last page, so existing positions keep their items.
     */
    public void setNextDatas(List<ComicChaptersBean> mDatas) {
        this.mdatas.addAll(mDatas);
        notifyDataSetChanged();
    }
    /**
     * Inserts from the last element backwards at index 0, so the new pages keep their order ahead
     * of the old ones. With [c] and [a,b], b is inserted to give [b,c], then a gives [a,b,c].
     * Every existing position shifts by mDatas.size().
     */
    public void setPreDatas(List<ComicChaptersBean> mDatas) {

        for(int i =0;i<mDatas.size();i++){
            this.mdatas.add(0,mDatas.get(mDatas.size()-1-i));
        }
        Log.d("mdatas",mdatas.toString());
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mdatas.size();
    }

    /**
     * 初始化一个item
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // mContext must be an Activity, because the inflate call casts it to get the layout
        // inflater.
        ViewHolder mVH;
        View view;
        //有则复用,无则创建.
        if (mViews.size() == 0) {
            mVH = new ViewHolder();
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_chapters, null);
            mVH.imageView = (PhotoView) view.findViewById(R.id.pv_comic);
            view.setTag(mVH);
        } else {
            view = mViews.removeFirst();
            mVH = (ViewHolder) view.getTag();
        }

        DiskCacheStrategy diskCacheStrategy;
        // substring(1, 8) needs a URL of at least 8 characters; shorter URLs throw here and again
        // in setImageView.
        if (mdatas.get(mdatas.size()-position-1).getUrl().substring(1, 8).equals("storage")) {
            diskCacheStrategy = DiskCacheStrategy.NONE;
        }else {
            diskCacheStrategy = DiskCacheStrategy.ALL;
        }
        PhotoView imageView = mVH.imageView;
        // Direction 0 uses the reversed index and asks setImageView for the right-side zoom
        // anchor; any other value uses the index as is.
        if (Direction==0)
        {
            setImageView(mdatas.get(mdatas.size()-position-1).getUrl(),imageView,true);
        }else
        {
            setImageView(mdatas.get(position).getUrl(),imageView,false);
        }
        mVH.imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (listener != null) {
                    listener.onClick(view,x,y);
                }
            }

            public void onOutsidePhotoTap() {

            }
        });
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    /**
     * 销毁一个item
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    //自定义viewpager的点击响应
    public interface OnceClickListener {
        public void onClick(View view, float x, float y);
    }

    public class ViewHolder {
        public PhotoView imageView = null;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the view it added, so reference equality is enough.
        return (arg0 == arg1);
    }
    /**
     * Paths whose characters 1 to 7 spell storage skip Glide's disk cache, and all others cache
     * everything. On failure a placeholder image is loaded into iv with the same strategy.
     */
    public void setImageView(String url, final PhotoView iv, final boolean IfRes) {
        LogUtil.d(url.substring(1, 8));
        //本地存储的图片不使用磁盘缓存
        final DiskCacheStrategy diskCacheStrategy = url.substring(1, 8).equals("storage")
                ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL;
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        LogUtil.e(url + "加载失败" + e.toString());
                        // Returning false lets Glide still pass the failure on to the target.
                        Glide.with(mContext).load(R.mipmap.bga_pp_ic_holder_light).diskCacheStrategy(diskCacheStrategy).into(iv);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Only bitmaps wider than tall are zoomed; others are shown with the view's
                    // current scale.
                    int bitmapWidth = resource.getWidth();
                    int bitmapHeight = resource.getHeight();
                    //屏幕的宽度
                    int screenWidth = DisplayUtil.getScreenWidth(mContext);
                    //屏幕的高度
                    int screenHeight = DisplayUtil.getScreenHeight(mContext);
                    //图片的高宽比
                    float imageHWRatio = (float) bitmapHeight / bitmapWidth;
                    iv.setImageBitmap(resource);
                    //大于1:1
                    if (bitmapWidth>bitmapHeight){
                        //控件的高除以按比例放大的宽得到放大比例
                        float imageHeightRatio = (float) screenHeight / (screenWidth * imageHWRatio);
                        // The maximum scale is raised first so the setScale call below falls
                        // within the view's scale range.
                        if (imageHeightRatio > iv.getMaximumScale()) {
                            iv.setMaximumScale(imageHeightRatio);
                        }
                        // For direction 0 the focal x is screenHeight × ratio, which anchors the
                        // zoom away from the left edge. Otherwise the zoom is anchored at the
                        // top-left corner.
                        if (IfRes==true) {

                            iv.setScale( imageHeightRatio, screenHeight * imageHeightRatio,0.0f,false);
                        }else{
                            iv.setScale( imageHeightRatio, 0.0f,0.0f,false);
                        }

                    }

                }
            });
    }


}
