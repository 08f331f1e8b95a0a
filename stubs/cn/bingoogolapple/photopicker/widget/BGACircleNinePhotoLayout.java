// Stand-in for the BGACircleNinePhotoLayout of bga-photopicker (cn.bingoogolapple.photopicker): the
// photo grid of a feed post. One photo is shown at two thirds of the width, more in rows of three
// (four as two by two). Collapsed, at most nine are shown and the ninth carries a "+n" mark whose
// tap asks the delegate to expand.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGACircleNinePhotoLayout extends ViewGroup {
    public interface Delegate {
        void onClickNinePhotoItem(BGACircleNinePhotoLayout layout, View view, int position, String model, List<String> models);

        void onClickExpand(BGACircleNinePhotoLayout layout, View view, int position, String model, List<String> models);
    }

    private static final int COLLAPSED = 9;
    private final ArrayList<String> data = new ArrayList<>();
    private final int gap;
    private boolean expand;
    private int clicked;
    private Delegate delegate;

    public BGACircleNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGACircleNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** New photos start collapsed. */
    public void setData(List<String> photos) {
        data.clear();
        if (photos != null) data.addAll(photos);
        expand = false;
        clicked = 0;
        flushItems();
    }

    public ArrayList<String> getData() {
        return new ArrayList<>(data);
    }

    public int getItemCount() {
        return data.size();
    }

    public void setIsExpand(boolean expand) {
        this.expand = expand;
    }

    public String getCurrentClickItem() {
        return clicked < data.size() ? data.get(clicked) : null;
    }

    public int getCurrentClickItemPosition() {
        return clicked;
    }

    /** Rebuilds the cells from the data and the expanded flag. */
    public void flushItems() {
        removeAllViews();
        int n = expand ? data.size() : Math.min(data.size(), COLLAPSED);
        for (int i = 0; i < n; i++) {
            final int pos = i;
            boolean more = !expand && data.size() > COLLAPSED && i == COLLAPSED - 1;
            FrameLayout cell = new FrameLayout(getContext());
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(0xFFEEEEEE);
            cell.addView(iv, new FrameLayout.LayoutParams(-1, -1));
            Glide.with(iv).load(data.get(i)).centerCrop().into(iv);
            if (more) {
                TextView mark = new TextView(getContext());
                mark.setText("+" + (data.size() - COLLAPSED + 1));
                mark.setTextSize(20);
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                mark.setBackgroundColor(0x66000000);
                cell.addView(mark, new FrameLayout.LayoutParams(-1, -1));
            }
            cell.setOnClickListener(v -> {
                clicked = pos;
                if (delegate == null) return;
                if (more) delegate.onClickExpand(this, v, pos, data.get(pos), getData());
                else delegate.onClickNinePhotoItem(this, v, pos, data.get(pos), getData());
            });
            addView(cell);
        }
        requestLayout();
    }

    private int columns() {
        return getChildCount() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        return getChildCount() == 1 ? inner * 2 / 3 : (inner - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount(), cell = cellSize(width);
        int rows = n == 0 ? 0 : (n + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) getChildAt(i).measure(spec, spec);
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l), cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int x = getPaddingLeft() + (i % cols) * (cell + gap), y = getPaddingTop() + (i / cols) * (cell + gap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
