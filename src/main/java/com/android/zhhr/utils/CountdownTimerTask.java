/*
 * Counts ticks on a java.util.Timer background thread. Once the count passes MAX_COUNT it notifies
 * the listener and stops the timer. Construct it with an interval in milliseconds, then call
 * startTimer once.
 */
package com.android.zhhr.utils;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimerTask extends TimerTask {
    private Timer timer;

    public void startTimer() {
        timer = new Timer();
        // A TimerTask can be scheduled only once, so a second startTimer on the same instance
        // throws IllegalStateException.
        timer.schedule(this, 0, countdownInterval);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void run() {
        Log.e("onTimerFinished","runrunrun");
        nowIndex++;
        // The first run is immediate, so the listener fires on the 11th run: with 1000 ms,
        // nowIndex reaches 11 at about 10000 ms, on the timer thread.
        if(nowIndex>MAX_COUNT){
            if (listener != null) {
                listener.onTimerFinished();
                cancelTimer();

            }
        }

    }

    public interface OnTimerFinishedListener {
        void onTimerFinished();
    }

    private OnTimerFinishedListener listener;

    public CountdownTimerTask(int countdownInterval, OnTimerFinishedListener listener) {
        this.countdownInterval = countdownInterval;
        this.listener = listener;
    }

    private int countdownInterval;

    private int MAX_COUNT = 10;
    private int nowIndex = 0;
}
