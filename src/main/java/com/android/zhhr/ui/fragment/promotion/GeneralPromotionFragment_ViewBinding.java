/*
 * Wires fifteen clickable views of the general promotion fragment to its handler methods and sets
 * no fields on the fragment, only listeners. Each view is found with findRequiredView, given a
 * debouncing listener that passes the clicked view to one handler, and kept in a field so that
 * unbind can detach it. Two handlers each serve two views: yaoqinglianjie for both link rows and
 * yaoqingqrcode for both QR-code rows. For these, the view argument is the only thing that differs
 * between the two calls. unbind checks and clears target, then removes every listener and drops
 * each stored view.
 */
package com.android.zhhr.ui.fragment.promotion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class GeneralPromotionFragment_ViewBinding implements Unbinder {
    private GeneralPromotionFragment target;

    /**
     * There is one field per bound view. Each is assigned in the constructor and set back to null
     * in unbind, so a view added here needs both steps.
     */
    private View view7f0901c5;
    private View view7f0901bd;
    private View view7f0901d5;
    private View view7f090337;
    private View view7f090327;
    private View view7f0901b5;
    private View view7f09033a;
    private View view7f0901a5;
    private View view7f0901a1;
    private View view7f0901ac;
    private View view7f0901af;
    private View view7f0901ae;
    private View view7f0901b0;
    private View view7f090169;
    private View view7f0901ce;

    public GeneralPromotionFragment_ViewBinding(final GeneralPromotionFragment target, View source) {
        this.target = target;

        // Reused as a scratch variable. Each block finds one view, stores it in its field, then
        // sets its listener.
        View view;
        // findRequiredView throws when the id is absent from source. Construction then stops
        // partway, with the views before it already wired.
        view = Utils.findRequiredView(source, R.id.ll_leiji, "method 'leiji'");
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leiji(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_daili_up, "method 'llDailiUp'");
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llDailiUp(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiaxian, "method 'xiaxian'");
        view7f0901d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xiaxian(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_more_data, "method 'tv_see_more_data'");
        view7f090337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_see_more_data(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixian_record, "method 'tixianRecord'");
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tixianRecord(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_team_manage, "method 'llTeamManage'");
        view7f0901b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llTeamManage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_tixian, "method 'toTixian'");
        view7f09033a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTixian(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tixian_account, "method 'llTixianAccount'");
        view7f0901a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llTixianAccount(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tixian_pwd, "method 'llTixianPwd'");
        view7f0901a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llTixianPwd(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing_lianjie, "method 'yaoqinglianjie'");
        view7f0901ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yaoqinglianjie(p0);
            }
        });
        // Calls the same yaoqinglianjie handler as ll_yaoqing_lianjie, so the two rows behave
        // alike unless the handler inspects the view it receives.
        view = Utils.findRequiredView(source, R.id.ll_tuiguang_lianjie, "method 'yaoqinglianjie'");
        view7f0901af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yaoqinglianjie(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing_qrcode, "method 'yaoqingqrcode'");
        view7f0901ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yaoqingqrcode(p0);
            }
        });
        // Shares yaoqingqrcode with ll_yaoqing_qrcode, in the same way as the two link rows.
        view = Utils.findRequiredView(source, R.id.ll_tuiguang_qrcode, "method 'yaoqingqrcode'");
        view7f0901b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yaoqingqrcode(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter, "method 'tvEnter'");
        view7f090169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvEnter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_info, "method 'tv_edit_info'");
        view7f0901ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_edit_info(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target field directly instead of copying it to a local first. The fragment is
        // not touched after this check because no fields were bound to it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its field is nulled, since nulling first would lose the
        // only reference needed to detach it.
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f0901d5.setOnClickListener(null);
        view7f0901d5 = null;
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090327.setOnClickListener(null);
        view7f090327 = null;
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
        view7f09033a.setOnClickListener(null);
        view7f09033a = null;
        view7f0901a5.setOnClickListener(null);
        view7f0901a5 = null;
        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f0901af.setOnClickListener(null);
        view7f0901af = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f0901b0.setOnClickListener(null);
        view7f0901b0 = null;
        view7f090169.setOnClickListener(null);
        view7f090169 = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
    }
}
