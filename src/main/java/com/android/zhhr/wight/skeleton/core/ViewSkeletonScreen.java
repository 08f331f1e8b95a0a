package com.android.zhhr.wight.skeleton.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a shining placeholder layout in the place of a view (same parent, position and size)
 * until hide() puts the view back.
 */
public class ViewSkeletonScreen {

    private final View target;
    private final View skeleton;
    private boolean showing;

    ViewSkeletonScreen(Builder b) {
        target = b.view;
        ShimmerLayout shimmer = new ShimmerLayout(target.getContext(), b.angle, b.duration,
                ContextCompat.getColor(target.getContext(), b.colorRes));
        LayoutInflater.from(target.getContext()).inflate(b.layoutRes, shimmer, true);
        skeleton = shimmer;
    }

    public void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (showing || parent == null) {
            return;
        }
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        parent.addView(skeleton, index, target.getLayoutParams());
        showing = true;
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (!showing || parent == null) {
            return;
        }
        int index = parent.indexOfChild(skeleton);
        parent.removeView(skeleton);
        parent.addView(target, index, skeleton.getLayoutParams());
        showing = false;
    }

    public static class Builder {
        final View view;
        int layoutRes;
        int angle = 20;
        int duration = 1000;
        int colorRes = android.R.color.white;

        public Builder(View view) {
            this.view = view;
        }

        /** The placeholder layout. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Tilt of the shine band, in degrees. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /** Time of one sweep, in ms. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** Colour resource of the shine. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** The bound view is a RecyclerView that gets this adapter back when the skeleton goes. */
        public RecyclerViewSkeletonScreen.Builder adapter(RecyclerView.Adapter<?> adapter) {
            return new RecyclerViewSkeletonScreen.Builder((RecyclerView) view, adapter, this);
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
