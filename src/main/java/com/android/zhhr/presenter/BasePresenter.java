/*
 * Abstract presenter base that holds the host Activity and the typed view, so subclasses can push
 * results back to the screen, and that reads the current wall-clock time in milliseconds.
 */
package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.ui.view.IBaseView;

import java.util.Date;

/**
 *
 * 基础Presenter放入基础参数
 */
public abstract class BasePresenter<GV extends IBaseView> {

    protected Activity mContext;
    protected GV mView;

    public BasePresenter(Activity context, GV view) {
        mContext = context;
        mView = view;
    }


    /**
     * Leaves both fields null, so a subclass using this constructor must set them itself.
     */
    protected BasePresenter() {

    }

    /**
     *
     * 获取当前时间 毫秒数
     *
     * @return 当前时间毫秒数
     */
    public long getCurrentTime() {
        Date date = new Date();
        long timeStamp = date.getTime();
        return timeStamp;
    }
}
