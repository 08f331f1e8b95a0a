/*
 * Centre-snapping helper for a RecyclerView that limits each fling to the card next to the one
 * currently snapped. It also makes the settle scroll slower. findTargetSnapPosition clamps the
 * target chosen by LinearSnapHelper. createScroller returns a LinearSmoothScroller that scrolls to
 * the snap distance at a reduced speed. attachToRecyclerView must run first, because the scroller
 * reads the stored RecyclerView.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Centre-snapping helper with damping: a fling moves at most one card from the one in the
 * centre, and the settle scroll runs slower than the default so the cards glide into place.
 */
public class DampingSnapHelper extends LinearSnapHelper {

    /**
     * Milliseconds to scroll one inch; larger values mean a slower scroll.
     */
    private static final float MILLISECONDS_PER_INCH = 150f;

    private final Context context;
    private RecyclerView recyclerView;

    public DampingSnapHelper(Context context) {
        this.context = context;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Kept for the scroller's onTargetFound, which needs the current layout manager.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        View current = findSnapView(layoutManager);
        // With no target or no centred view there is nothing to clamp against, so the default
        // target is used.
        if (target == RecyclerView.NO_POSITION || current == null) {
            return target;
        }
        int position = layoutManager.getPosition(current);
        // Clamps the target to one position either side of the current one. With current 5 and
        // target 9, min(6, 9) = 6 and max(4, 6) = 6. With target 2, min(6, 2) = 2 and max(4, 2) =
        // 4.
        return Math.max(position - 1, Math.min(position + 1, target));
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            // Only linear layouts get the damped scroller; others keep the default one.
            return super.createScroller(layoutManager);
        }
        return new LinearSmoothScroller(context) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                if (recyclerView == null || recyclerView.getLayoutManager() == null) {
                    return;
                }
                // The x and y offsets that would centre the target view.
                int[] distances = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                int dx = distances[0];
                int dy = distances[1];
                // The duration comes from the longer of the two distances.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // A zero time means there is no distance to cover, so the action is left
                // unchanged.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Converts to milliseconds per pixel; at 480 dpi, 150 / 480 ≈ 0.31 ms per pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
    }
}
