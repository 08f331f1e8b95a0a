/*
 * Binds chapter rows of a chapter list to item views, and marks the last-read chapter with a
 * highlight colour and a history icon. In man mode it also shows a last-seen label and a tinted
 * row background. Every bind resets the lock, ad and cover views to hidden. A per-position table
 * of CountDownTask objects pairs a repeating main-thread timer with a TextView, and
 * stopCountDownIfExist and onViewRecycled cancel and drop the task for a position. Unlock and ad
 * callbacks are exposed through ItemChildClickListener, which is registered with
 * setOnItemChildClickListener.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.adapter.base.BookShelfAdapter;
import com.android.zhhr.utils.SpUtils;

public class GuangbojuOrderAdapter extends BookShelfAdapter<ComicChaptersApi.ComicChaptersBean> {

    /**
     * Set only by the six-argument constructor; with the two-argument constructor this field and
     * the next three stay null, false, null and 0.
     */
    private String fengmianUrl;
    private boolean isOrder;

    private String mRecentUnlockId;
    private ItemChildClickListener childListener;
    private int totalCdCoupon=0;
    public void setOnItemChildClickListener(ItemChildClickListener childListener) {
        this.childListener = childListener;
    }

    public GuangbojuOrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public GuangbojuOrderAdapter(Context context, int layoutId, String fengmianUrl, boolean isOrder, String mRecentUnlockId, int totalCdCoupon) {
        super(context, layoutId);
        this.fengmianUrl = fengmianUrl;
        this.isOrder = isOrder;
        this.mRecentUnlockId=mRecentUnlockId;
        Log.e("mRecentUnlockId", "GuangbojuOrderAdapter: "+mRecentUnlockId );
        this.totalCdCoupon=totalCdCoupon;
    }

    /**
     * Keyed by adapter position, and SparseArray avoids boxing the int keys; stopCountDownIfExist
     * stops an entry before removing it.
     */
    private SparseArray<CountDownTask> countDownTasks = new SparseArray<>();

    /**
     * Drives one countdown label: a Handler bound to the main looper re-posts the same runnable
     * every second, so every text update runs on the UI thread.
     */
    private static class CountDownTask {
        private Handler handler = new Handler(Looper.getMainLooper());
        private TextView textView;
        private long remainingSeconds;
        private Runnable runnable;

        /**
         * The value is treated as milliseconds, since each tick subtracts 1000 and formatTime
         * divides by 1000; for 2500 the label shows 00:00:02, then 00:00:01, then 00:00:00, and
         * the next tick finds -500 and stops re-posting.
         */
        public void start(TextView textView, long seconds) {
            // Cancels any pending tick first, so reusing one task for a new view never leaves two
            // runnables posting.
            stop(); // 停止之前的倒计时

            this.textView = textView;
            this.remainingSeconds = seconds;

            runnable = () -> {
                // Rescheduling happens only while time remains, so the loop ends on its own after
                // the last positive value is shown.
                if (remainingSeconds > 0 && this.textView != null) {
                    this.textView.setText(formatTime(remainingSeconds));
                    remainingSeconds -= 1000;
                    handler.postDelayed(runnable, 1000);
                }
            };

            // The first tick runs at once rather than after a one-second delay.
            handler.post(runnable);
        }

        public void stop() {
            if (runnable != null) {
                // removeCallbacks needs the same Runnable instance that was posted, so the
                // reference is cleared only after removal.
                handler.removeCallbacks(runnable);
                runnable = null;
            }
            // Dropping the TextView reference keeps the task from holding on to a recycled row's
            // view.
            textView = null;
        }
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ComicChaptersApi.ComicChaptersBean item, int position) {
        // A null item leaves the holder's views as they were from the previous bind.
        if (item != null) {
            holder.setText(R.id.tv_title, item.getChapterName());
            holder.setText(R.id.tv_time, item.getUpdateTime()!=null? item.getUpdateTime() : "刚刚更新");

            if (item.isLastRead()) {
                holder.setTextViewColor(R.id.tv_title, context.getResources().getColor(R.color.colorPrimary2));
                // Outside man mode, the last-seen label and row background are not touched by
                // either branch.
                if (SpUtils.getIsManMode()) {
                    holder.setVisibility(R.id.tv_last_see,View.VISIBLE);
                    ((ConstraintLayout) holder.getView(R.id.cons_parent)).setBackgroundColor(context.getResources().getColor(R.color.color_detai_mulu_select_bg2));
                }
            } else {
                holder.setTextViewColor(R.id.tv_title, context.getResources().getColor(R.color.base_text_deep_color));
                if (SpUtils.getIsManMode()) {
                    holder.setVisibility(R.id.tv_last_see,View.GONE);
                    ((ConstraintLayout) holder.getView(R.id.cons_parent)).setBackgroundColor(context.getResources().getColor(R.color.transparent));
                }
            }

            // 获取控件引用
            LinearLayout llSeeAd = (LinearLayout) holder.getView(R.id.ll_see_ad);
            TextView tvSeeAdText = (TextView) holder.getView(R.id.tv_see_ad_text);
            RelativeLayout rlUnlock = (RelativeLayout) holder.getView(R.id.rl_unlock);
            TextView tvLockTime = (TextView) holder.getView(R.id.tv_lock_time);

            // 初始隐藏所有锁相关UI
            llSeeAd.setVisibility(View.GONE);
            rlUnlock.setVisibility(View.GONE);

            holder.setVisibility(R.id.iv_cover_bg, View.GONE);
            holder.setVisibility(R.id.iv_cover, View.GONE);


            if (item.isLastRead()) {

                holder.setVisibility(R.id.iv_history, View.VISIBLE);

            } else {
                holder.setVisibility(R.id.iv_history, View.GONE);

            }
        }
    }


    // 格式化时间
    private static String formatTime(long millis) {
        // Integer division drops leftover milliseconds: 90061000 ms gives 90061 s, days 1,
        // remainder 3661 so hours 1, then 90061 % 3600 = 61 so minutes 1 and seconds 1, giving 1
        // day 01:01:01. Taking % 3600 of the total equals taking it of t1 because a day is a whole
        // number of hours.
        int totalSeconds = (int) (millis / 1000);
        int days = totalSeconds / (3600 * 24);
        int t1 = totalSeconds % (3600 * 24);
        int hours = t1 / 3600;
        int t2 = totalSeconds % 3600;
        int minutes = t2 / 60;
        int seconds = totalSeconds % 60;

        return String.format("%d天 %02d:%02d:%02d后解锁", days, hours, minutes, seconds);
    }

    public void stopCountDownIfExist(int position) {
        // A position with no task is ignored.
        CountDownTask task = countDownTasks.get(position);
        if (task != null) {
            task.stop();
            countDownTasks.delete(position);
        }
    }


    @Override
    public void onViewRecycled(BaseRecyclerHolder holder) {
        super.onViewRecycled(holder);
        // 回收时停止倒计时，避免资源浪费和错乱
        int position = holder.getAdapterPosition();
        stopCountDownIfExist(position);
    }

    /**
     * Each callback takes a row position.
     */
    public interface ItemChildClickListener {

        void onChildUnlock(int position);

        void onChildSeeAdUnlock(int position);

        /**
         * 加载广告
         */
        void onChildSeeAd(int position);
    }
}
