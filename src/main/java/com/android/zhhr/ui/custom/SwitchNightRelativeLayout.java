/*
 * A full-size overlay that plays the day/night switch animation around one icon. The two-argument
 * setVisibility treats a GONE request as "play the switch": it shows the layout, runs the icon
 * animation, and only hides the layout and shows a success toast once the animation ends. VISIBLE
 * and INVISIBLE are applied directly. The constructors inflate the icon layout once and keep the
 * ImageView the animation runs on.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.zhhr.R;
import com.android.zhhr.utils.DisplayUtil;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 昼夜切换动画
 */
public class SwitchNightRelativeLayout extends RelativeLayout {

    private Context mContext;

    private View view;
    private ImageView mImageView;


    public SwitchNightRelativeLayout(Context context) {
        this(context, null);
    }

    public SwitchNightRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchNightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // The layout is inflated with no parent, so addView gives it default wrap-content layout
        // params instead of the root attributes from the XML.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_switch_night, null);

        mImageView = view.findViewById(R.id.tv_icon);


        addView(view);

    }


    public void setVisibility(int visibility, boolean isNight) {
        // Night mode shows the day icon, which points to the mode the user can switch to.
        int icon = isNight ? R.mipmap.icon_switch_day : R.mipmap.icon_switch_night;  //false 亮时； true 时暗

        // Visibility values other than GONE, INVISIBLE and VISIBLE fall through and leave the
        // layout unchanged.
        switch (visibility) {
            case View.GONE:  //8
                // The layout must be visible for the icon animation to be seen; the switch to GONE
                // happens in onAnimationEnd.
                super.setVisibility(View.VISIBLE);

                // The true argument makes the three animations share the set's interpolator.
                AnimationSet animationSet = new AnimationSet(true);
                //透明动画
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                //进场动画位移
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, DisplayUtil.getScreenHeight(mContext) / 2, 0);

                //图标旋转动画
                RotateAnimation rotateAnimation = new RotateAnimation(0, isNight ? -120 : 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                animationSet.addAnimation(alphaAnimation);
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(rotateAnimation);

                // Fading in and sliding up from half the screen height both take the first 300 ms.
                alphaAnimation.setDuration(300);
                translateAnimation.setDuration(300);
                // The rotation starts after the entry phase, at 300 ms, and ends at 1300 ms, so
                // the whole set, and with it onAnimationEnd, finishes at about 1.3 s.
                rotateAnimation.setStartOffset(300);
                rotateAnimation.setDuration(1000);

                mImageView.setImageResource(icon);

                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //隐藏
                        SwitchNightRelativeLayout.super.setVisibility(View.GONE);
                        ToastUtils.showShort("切换成功");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The animation runs on the icon only, while the layout itself stays visible the
                // whole time.
                mImageView.startAnimation(animationSet);
                break;

            case View.INVISIBLE:  //4
                super.setVisibility(View.INVISIBLE);
                break;
            case View.VISIBLE:  //0
                super.setVisibility(View.VISIBLE);
                break;
        }

    }

}
