/*
 * Callbacks for the start, pause and stop of a smooth scroll.
 */
package com.android.zhhr.ui.activity;

interface SmoothScrollStateListener {
    void onScrollStart();
    void onScrollPause();
    void onScrollStop();
}
