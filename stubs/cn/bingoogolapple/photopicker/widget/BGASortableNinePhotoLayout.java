// Stand-in for bga-photopicker's BGASortableNinePhotoLayout (cn.bingoogolapple.photopicker): an
// editable grid of picked photos, three per row, each with a delete badge, plus an add cell while
// below the maximum; a long press drags a photo to a new place.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BGASortableNinePhotoLayout extends RecyclerView {
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private Delegate delegate;
    private final Adapter<ViewHolder> adapter;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    /**
     * Only attrs goes to the superclass and no attributes of its own are read; the library reads
     * its bga_snpl_ XML attributes, such as the maximum count, span count and whether the grid is
     * editable, sortable or shows the add cell. This stub always uses three columns, always shows
     * the add cell below the maximum, and always shows the delete badges.
     */
    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        int dp = (int) getResources().getDisplayMetrics().density;
        adapter = new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout cell = new SquareFrame(parent.getContext());
                cell.setPadding(3 * dp, 3 * dp, 3 * dp, 3 * dp);
                ImageView iv = new ImageView(parent.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setBackgroundColor(0xFFEEEEEE);
                cell.addView(iv, new FrameLayout.LayoutParams(-1, -1));
                TextView badge = new TextView(parent.getContext());
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(0x99000000);
                badge.setGravity(Gravity.CENTER);
                badge.setText("×");
                cell.addView(badge, new FrameLayout.LayoutParams(20 * dp, 20 * dp, Gravity.END | Gravity.TOP));
                return new ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                FrameLayout cell = (FrameLayout) holder.itemView;
                ImageView iv = (ImageView) cell.getChildAt(0);
                View badge = cell.getChildAt(1);
                boolean add = position >= data.size();
                badge.setVisibility(add ? GONE : VISIBLE);
                if (add) {
                    Glide.with(iv).clear(iv);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    iv.setImageResource(android.R.drawable.ic_input_add);
                    cell.setOnClickListener(v -> {
                        if (delegate != null) delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), getData());
                    });
                    return;
                }
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide is called directly here; the library loads images through its own BGAImage
                // wrapper, which can work with several image-loading libraries.
                Glide.with(iv).load(data.get(position)).centerCrop().into(iv);
                cell.setOnClickListener(v -> {
                    int p = holder.getAdapterPosition();
                    if (delegate != null && p >= 0 && p < data.size())
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, data.get(p), getData());
                });
                badge.setOnClickListener(v -> {
                    int p = holder.getAdapterPosition();
                    if (delegate != null && p >= 0 && p < data.size())
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, data.get(p), getData());
                });
            }

            @Override
            public int getItemCount() {
                return data.size() + (data.size() < maxItemCount ? 1 : 0);
            }
        };
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getMovementFlags(@NonNull RecyclerView rv, @NonNull ViewHolder vh) {
                return vh.getAdapterPosition() < data.size() ? super.getMovementFlags(rv, vh) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int a = from.getAdapterPosition(), b = to.getAdapterPosition();
                if (a < 0 || b < 0 || a >= data.size() || b >= data.size()) return false;
                Collections.swap(data, a, b);
                adapter.notifyItemMoved(a, b);
                if (delegate != null) delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, a, b, getData());
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder vh, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setMaxItemCount(int max) {
        maxItemCount = max;
        adapter.notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public int getItemCount() {
        return data.size();
    }

    /** A copy of the photo paths, in shown order. */
    public ArrayList<String> getData() {
        return new ArrayList<>(data);
    }

    public void setData(List<String> photos) {
        data.clear();
        if (photos != null) data.addAll(photos);
        adapter.notifyDataSetChanged();
    }

    public void addMoreData(List<String> photos) {
        if (photos != null) data.addAll(photos);
        adapter.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** A FrameLayout as tall as it is wide. */
    static class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
