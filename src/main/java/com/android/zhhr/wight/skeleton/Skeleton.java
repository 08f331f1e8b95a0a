package com.android.zhhr.wight.skeleton;

import android.view.View;

import com.android.zhhr.wight.skeleton.core.ViewSkeletonScreen;

/**
 * Entry point of the loading skeletons: a placeholder layout with a moving shine shown in place
 * of a view (or, after adapter(...), as the rows of a RecyclerView) until the data arrives.
 */
public final class Skeleton {

    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
