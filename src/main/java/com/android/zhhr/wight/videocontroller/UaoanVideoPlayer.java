/*
 * Adds to the VideoView four click listeners for the controller's buttons, kept in package-private
 * fields that StandardVideoController reads on each tap. Because of that, they can be set before
 * or after the controller is attached. setVideoController hands this player to a
 * StandardVideoController, which is how the controller reaches those fields; any other controller
 * type is attached without that link.
 */
package com.android.zhhr.wight.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * VideoView of the audio-drama detail page. Holds the listeners that the StandardVideoController's
 * danmu buttons (write, show/hide, settings) and cast-screen button call.
 */
public class UaoanVideoPlayer extends VideoView {

    /**
     * Each field stays null until its setter is called; the controller then ignores taps on the
     * matching button.
     */
    OnDanmuEditClickListener onDanmuEditClickListener;
    OnDanmuOpenClickListener onDanmuOpenClickListener;
    OnDanmuSettingClickListener onDanmuSettingClickListener;
    OnScreenClickListener onScreenClickListener;

    public UaoanVideoPlayer(Context context) {
        super(context);
    }

    public UaoanVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoController(BaseVideoController videoController) {
        super.setVideoController(videoController);
        // Only a StandardVideoController is given this back reference, and only after the base
        // class has taken the controller.
        if (videoController instanceof StandardVideoController) {
            ((StandardVideoController) videoController).setPlayer(this);
        }
    }

    public void setOnDanmuEditClickListener(OnDanmuEditClickListener listener) {
        onDanmuEditClickListener = listener;
    }

    public void setOnDanmuOpenClickListener(OnDanmuOpenClickListener listener) {
        onDanmuOpenClickListener = listener;
    }

    public void setOnDanmuSettingClickListener(OnDanmuSettingClickListener listener) {
        onDanmuSettingClickListener = listener;
    }

    public void setOnScreenClickListener(OnScreenClickListener listener) {
        onScreenClickListener = listener;
    }

    public interface OnDanmuEditClickListener {
        void onClick(View v);
    }

    public interface OnDanmuOpenClickListener {
        void onClick(View v);
    }

    public interface OnDanmuSettingClickListener {
        void onClick(View v);
    }

    public interface OnScreenClickListener {
        void onClick(View v);
    }
}
