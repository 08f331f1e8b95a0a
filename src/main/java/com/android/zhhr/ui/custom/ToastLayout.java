/*
 * A banner that slides down from above its resting place, stays for a given time, then slides back
 * up and hides itself. showToast combines an entry and an exit translation in one AnimationSet.
 * Its listener keeps isShow and the layout's visibility in step with the animation. Call
 * setContent before showToast to change the text.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.utils.DisplayUtil;

/**
 * description Toast 从上到下 动画
 */
public class ToastLayout extends RelativeLayout {

    private View view;
    private TextView mContent;

    /**
     * Length in milliseconds of each slide, in and out.
     */
    private static final int ANIMATION_TIME = 200; //动画时长
    /**
     * True from the animation's start to its end, so callers can check isShow to avoid starting an
     * overlapping toast.
     */
    private boolean isShow; //当前是否显示

    public boolean isShow() {
        return isShow;
    }

    public ToastLayout(Context context) {
        this(context, null);
    }

    public ToastLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with no parent, then added as the single child, so the XML root's layout
        // attributes are not applied.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast, null);
        addView(view);
        mContent = view.findViewById(R.id.tv_content);
    }

    /**
     * 设置文本内容
     *
     * @param content
     */
    public void setContent(String content) {
        // The null check covers a layout without tv_content, in which case the text is silently
        // skipped.
        if (null != mContent) {
            mContent.setText(content);
        }
    }


    /**
     * 展示Toast
     *
     * @param delay 显示时长
     */
    public void showToast(long delay) {
        AnimationSet animationSet = new AnimationSet(true);

        // Both slides move by 60 dp, converted to pixels for the current screen density.
        TranslateAnimation translateAnimationIn = new TranslateAnimation(0, 0, -DisplayUtil.dip2px(getContext(), 60), 0);
        TranslateAnimation translateAnimationOut = new TranslateAnimation(0, 0, 0, -DisplayUtil.dip2px(getContext(), 60));
        translateAnimationIn.setDuration(ANIMATION_TIME);
        // The exit slide starts after the entry slide plus delay: with delay 2000 it starts at
        // 2200 ms and ends at 2400 ms.
        translateAnimationOut.setStartOffset(ANIMATION_TIME + delay);
        translateAnimationOut.setDuration(ANIMATION_TIME);

        // The two translations are combined: the exit slide adds no offset before its start, and
        // the entry slide rests at zero once it ends.
        animationSet.addAnimation(translateAnimationIn);
        animationSet.addAnimation(translateAnimationOut);

        // startAnimation only schedules the set, which begins on the next draw, so the listener
        // added just below still receives onAnimationStart.
        startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShow = true;
                // The layout is shown only when the slide begins, so it can stay GONE between
                // toasts.
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isShow = false;
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
