/*
 * Keeps one full-screen popup menu for the whole app. The menu is inflated from
 * R.layout.popup_menu each time it is shown and discarded after it closes. _show builds the views
 * through _createView and initLayout, shows the window and runs the opening animations. Each click
 * listener set in initLayout exits through _rlClickAction, which plays the closing animations and
 * calls _close 300 ms later. _close dismisses the window and clears every view field, so the next
 * _show starts from fresh views, while the slide distances are computed once and reused.
 */
package com.android.zhhr.wight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.GoMainAtyMsg;
import com.android.zhhr.utils.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class PopupMenuUtil {
    private static final String TAG = "PopupMenuUtil";

    /*弹窗*/
    private PopupWindow popupWindow;
    /*整体菜单布局*/
    private View rootVew;
    /*按钮+*/
    private ImageView rlClick;
    /*按钮图片*/
    private ImageView ivBtn;
    /*弹窗测试菜单布局1*/
    private LinearLayout llTest1;
    /*弹窗测试菜单布局2*/
    private LinearLayout llTest2;
    //外部布局
    private View viewTopBg;
    /*点击发布*/
    private TextView tvFabu;
    /*点击发布的view*/
    private View viewTop;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    /**
     * Keyframes for translationY on opening: start bottom pixels below rest, rise to 60, overshoot
     * to -30, hold, then settle at 0. They are filled on the first _createView and kept by the
     * singleton.
     */
    float[] animatorProperty = null;
    /**
     * Pixel distance the items slide down on closing. Like bottom, it uses the density of the
     * first context passed to _show.
     */
    int top = 0;
    int bottom = 0;
    /**
     * showToast reuses this one Toast, so a new message replaces the text instead of creating
     * another toast.
     */
    Toast toast = null;

    public static PopupMenuUtil getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    /**
     * Multiplies by screen density, and adding 0.5 before the int cast rounds to nearest for
     * positive input. For example, 310 dp at density 2.75 gives 852.5 + 0.5 = 853.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The JVM initialises this holder, and so creates INSTANCE, only when getInstance first
     * touches it, and it does so once.
     */
    private static class MenuUtilHolder {
        public static PopupMenuUtil INSTANCE = new PopupMenuUtil();
    }

    /*创建view*/
    private void _createView(Context context) {
        rootVew = LayoutInflater.from(context).inflate(R.layout.popup_menu, null);
        // The window fills the screen and is neither focusable nor outside-touchable, so closing
        // is left to the click listeners set in initLayout.
        popupWindow = new PopupWindow(rootVew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // The guard computes the distances once, so later shows reuse the first density.
        if (animatorProperty == null) {
            top = dip2px(context, 310);
            bottom = dip2px(context, 210);
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        initLayout(context);
    }

    /*初始化界面*/
    private void initLayout(Context context) {
        rlClick = rootVew.findViewById(R.id.iv_click);
        ivBtn = rootVew.findViewById(R.id.pop_iv_img);
        llTest1 = rootVew.findViewById(R.id.test1);
        llTest2 = rootVew.findViewById(R.id.test2);
        viewTopBg = rootVew.findViewById(R.id.view_top_bg);
        tvFabu = rootVew.findViewById(R.id.tv_fabu);
        viewTop = rootVew.findViewById(R.id.view_top);

        view1 = rootVew.findViewById(R.id.view1);
        view2 = rootVew.findViewById(R.id.view2);
        view3 = rootVew.findViewById(R.id.view3);
        view4 = rootVew.findViewById(R.id.view4);


        // Each index selects a branch in MViewClick.onClick. Index 0 only closes. Indexes 1 and 2
        // call IntentUtil.toFaBuActivity with 1 and 0. Indexes 3 to 6 close and post GoMainAtyMsg
        // 0 to 3.
        rlClick.setOnClickListener(new MViewClick(0, context));
        llTest1.setOnClickListener(new MViewClick(1, context));
        llTest2.setOnClickListener(new MViewClick(2, context));
        view1.setOnClickListener(new MViewClick(3, context));
        view2.setOnClickListener(new MViewClick(4, context));
        view3.setOnClickListener(new MViewClick(5, context));
        view4.setOnClickListener(new MViewClick(6, context));

        // A tap on the background runs the same closing sequence as the + button.
        viewTopBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _rlClickAction();
            }
        });


    }

    /**
     * One listener class serves every button. Its index is fixed at construction, and its context
     * is the one that was passed to _show.
     */
    private class MViewClick implements View.OnClickListener {
        public int index;
        public Context context;

        @Override
        public void onClick(View v) {
            if (index == 0) {
                _rlClickAction();
            } else if (index == 3) {
                _rlClickAction();
                EventBus.getDefault().post(new GoMainAtyMsg(0));
            } else if (index == 4) {
                _rlClickAction();
                EventBus.getDefault().post(new GoMainAtyMsg(1));
            } else if (index == 5) {
                _rlClickAction();
                EventBus.getDefault().post(new GoMainAtyMsg(2));
            } else if (index == 6) {
                _rlClickAction();
                EventBus.getDefault().post(new GoMainAtyMsg(3));
            } else if (index == 1) {
                // The activity is started before the close animation; the window is still
                // dismissed 300 ms later.
                IntentUtil.toFaBuActivity(context,1,null);
                _rlClickAction();
            } else {
                IntentUtil.toFaBuActivity(context, 0,null);
                _rlClickAction();
            }
        }

        public MViewClick(int index, Context context) {
            this.index = index;
            this.context = context;
        }
    }

    private void showToast(Context mContext, String title) {
        if (toast == null) {
            toast = Toast.makeText(mContext, title, Toast.LENGTH_SHORT);
        } else {
            toast.setText(title);
        }
        toast.show();
    }

    //增加动画  和+号转动
    private void _openPopupWindowAction() {
        // Rotates the + icon from 0 to 135 degrees; _rlClickAction rotates it back from 135.
        ObjectAnimator transRotate = ObjectAnimator.ofFloat(ivBtn, "rotation", 0f, 135f);
        transRotate.setDuration(200);
        transRotate.start();
        // llTest1 gets 500 ms against 430 ms for the others, so it settles last.
        _startAnimation(llTest1, 500, animatorProperty);
        _startAnimation(llTest2, 430, animatorProperty);
        _startAnimation(viewTop, 430, animatorProperty);
        _startAnimation(tvFabu, 430, animatorProperty);


    }

    /*点击+动画触发*/
    public void _rlClickAction() {
        // After _close these fields are null, so a tap that arrives after closing, or before any
        // show, does nothing.
        if (ivBtn != null && rlClick != null) {
            ObjectAnimator transRotate = ObjectAnimator.ofFloat(ivBtn, "rotation", 135f, 0f);
            transRotate.setDuration(300);
            transRotate.start();
            _closeAnimation(llTest1, 300, top);
            _closeAnimation(llTest2, 200, top);

            _closeAnimation(viewTop, 200, top);
            _closeAnimation(tvFabu, 200, top);

            // The 300 ms delay matches the longest closing animation, so the window is dismissed
            // only after the slide ends.
            rlClick.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PopupMenuUtil.this._close();
                }
            }, 300);
        }

    }

    public void _show(Context context, View view) {
        // Returns early so that a second window is never stacked on a visible one.
        if (_isShowing()) {
            return;
        }
        // The views are inflated again on each show because _close drops them.
        _createView(context);
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            _openPopupWindowAction();
        }

    }

    public void _close() {
        // Does nothing when the window is not showing, so a second delayed call is harmless.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Nulling the fields lets the views and their context be collected while the singleton
            // lives on. It also makes _isShowing return false and turns _rlClickAction into a
            // no-op.
            popupWindow = null;
            rootVew = null;
            rlClick = null;
            ivBtn = null;
            llTest1 = null;
            llTest2 = null;
            viewTopBg = null;
            tvFabu = null;
            viewTop = null;
            view1 = null;
            view2 = null;
            view3 = null;
            view4 = null;
        }
    }

    public boolean _isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    private void _closeAnimation(View view, int duration, int values) {
        // The slide always starts from 0, whatever translation the view has at that moment.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0F, values);
        translationY.setDuration(duration);
        translationY.start();
    }

    private void _startAnimation(View view, int duration, float[] values) {
        // The values are keyframes spread evenly over the duration. For example, five values over
        // 430 ms give four segments of about 107.5 ms each.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", values);
        translationY.setDuration(duration);
        translationY.start();
    }

}
