/*
 * Swaps a RecyclerView's adapter for a placeholder one. The builder comes from
 * ViewSkeletonScreen.Builder.adapter and shares that builder's layout, angle, duration and colour
 * settings. show() installs an adapter with a fixed number of rows, each a ShimmerLayout holding
 * the placeholder layout. dismiss() restores the real adapter only while the placeholder adapter
 * is still installed.
 */
package com.android.zhhr.wight.skeleton.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fills a RecyclerView with shining placeholder rows until dismiss() gives it its real adapter.
 */
public class RecyclerViewSkeletonScreen {

    /**
     * The row count is fixed and does not depend on the list's height.
     */
    private static final int ROW_COUNT = 10;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final RecyclerView.Adapter<?> skeletonAdapter;

    RecyclerViewSkeletonScreen(Builder b) {
        recyclerView = b.recyclerView;
        actualAdapter = b.actualAdapter;
        final ViewSkeletonScreen.Builder c = b.config;
        // The colour resource is resolved to an ARGB int once, and all rows share it.
        final int color = ContextCompat.getColor(recyclerView.getContext(), c.colorRes);
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is its own ShimmerLayout, so each one runs its own animator while it is
                // attached.
                ShimmerLayout row = new ShimmerLayout(parent.getContext(), c.angle, c.duration, color);
                LayoutInflater.from(parent.getContext()).inflate(c.layoutRes, row, true);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            // Every row is the same placeholder, so there is nothing to bind.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return ROW_COUNT;
            }
        };
    }

    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
    }

    public void dismiss() {
        // The identity check leaves any adapter set in the meantime alone, and makes a second
        // dismiss do nothing.
        if (recyclerView.getAdapter() == skeletonAdapter) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        final RecyclerView recyclerView;
        final RecyclerView.Adapter<?> actualAdapter;
        final ViewSkeletonScreen.Builder config;

        Builder(RecyclerView recyclerView, RecyclerView.Adapter<?> actualAdapter, ViewSkeletonScreen.Builder config) {
            this.recyclerView = recyclerView;
            this.actualAdapter = actualAdapter;
            this.config = config;
        }

        /**
         * Setters write to the shared view builder, so values set before or after adapter(...)
         * both apply.
         */
        public Builder load(int layoutRes) {
            config.load(layoutRes);
            return this;
        }

        public Builder angle(int angle) {
            config.angle(angle);
            return this;
        }

        public Builder duration(int duration) {
            config.duration(duration);
            return this;
        }

        public Builder color(int colorRes) {
            config.color(colorRes);
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
