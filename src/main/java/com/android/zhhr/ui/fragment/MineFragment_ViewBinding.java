/*
 * Connects MineFragment's layout to its click handlers. The constructor looks up 24 views in
 * source, gives each a debouncing listener that calls one fragment method, and keeps each view in
 * a field. Most ids call a method named the same; tv_login, iv_qiandao and tv_see_ad call toLogin,
 * ivQiandao and seeAd, while iv_cover, ll_user and tv_desc all call toChangeNickName. No fragment
 * fields are assigned. unbind removes every listener and throws if called a second time.
 */
package com.android.zhhr.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind, which uses the null to detect a repeated call.
	 */
	private MineFragment target;

	/**
	 * One field per bound view, held only so unbind can remove the listener that view was given.
	 */
	private View viewBottomView;
	private View ivDescView;
	private View llFollowView;
	private View rlMigrateAccountView;
	private View consLeftView;
	private View consRightDiscountView;
	private View consRightView;
	private View llFansView;
	private View llYunying1View;
	private View llYunying2View;
	private View llYunying3View;
	private View llYunying4View;
	private View llYunying5View;
	private View llYunying6View;
	private View llYunying7View;
	private View llYunying8View;
	private View rlSupportView;
	private View tvLoginView;
	private View rlCouponView;
	private View ivQiandaoView;
	private View ivCoverView;
	private View llUserView;
	private View tvDescView;
	private View tvSeeAdView;

	/**
	 * Every lookup is required. If the layout lacks any of these ids, findRequiredView throws
	 * partway through and the listeners set before that point remain attached, since no cleanup
	 * runs.
	 */
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		View view;
		// The string argument only labels this binding in the exception text when the id is
		// missing.
		view = Utils.findRequiredView(source, R.id.view_bottom, "method 'view_bottom'");
		viewBottomView = view;
		// Each listener calls the captured final target parameter rather than the field, so
		// nulling the field alone would not stop the calls. ButterKnife's debouncing listeners
		// share one enabled flag, so a tap here is also ignored right after a tap on any other
		// debounced view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.view_bottom();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_desc, "method 'iv_desc'");
		ivDescView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.iv_desc();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_follow, "method 'll_follow'");
		llFollowView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_follow();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_migrate_account, "method 'rl_migrate_account'");
		rlMigrateAccountView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.rl_migrate_account();
			}
		});
		view = Utils.findRequiredView(source, R.id.cons_left, "method 'cons_left'");
		consLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cons_left();
			}
		});
		view = Utils.findRequiredView(source, R.id.cons_right_discount, "method 'cons_right_discount'");
		consRightDiscountView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cons_right_discount();
			}
		});
		view = Utils.findRequiredView(source, R.id.cons_right, "method 'cons_right'");
		consRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cons_right();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_fans, "method 'll_fans'");
		llFansView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_fans();
			}
		});
		// The eight ll_yunying ids map one to one onto the fragment methods ll_yunying1 through
		// ll_yunying8.
		view = Utils.findRequiredView(source, R.id.ll_yunying1, "method 'll_yunying1'");
		llYunying1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_yunying1();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_yunying2, "method 'll_yunying2'");
		llYunying2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_yunying2();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_yunying3, "method 'll_yunying3'");
		llYunying3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_yunying3();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_yunying4, "method 'll_yunying4'");
		llYunying4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_yunying4();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_yunying5, "method 'll_yunying5'");
		llYunying5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_yunying5();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_yunying6, "method 'll_yunying6'");
		llYunying6View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_yunying6();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_yunying7, "method 'll_yunying7'");
		llYunying7View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_yunying7();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_yunying8, "method 'll_yunying8'");
		llYunying8View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ll_yunying8();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_support, "method 'rl_support'");
		rlSupportView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.rl_support();
			}
		});
		// The method name differs from the id here: a tap on tv_login runs toLogin.
		view = Utils.findRequiredView(source, R.id.tv_login, "method 'toLogin'");
		tvLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toLogin();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'rl_coupon'");
		rlCouponView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.rl_coupon();
			}
		});
		// A tap on iv_qiandao runs ivQiandao.
		view = Utils.findRequiredView(source, R.id.iv_qiandao, "method 'ivQiandao'");
		ivQiandaoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ivQiandao();
			}
		});
		// The three views that call toChangeNickName each get their own listener instance and
		// field, so unbind clears them separately.
		view = Utils.findRequiredView(source, R.id.iv_cover, "method 'toChangeNickName'");
		ivCoverView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toChangeNickName();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_user, "method 'toChangeNickName'");
		llUserView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toChangeNickName();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_desc, "method 'toChangeNickName'");
		tvDescView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toChangeNickName();
			}
		});
		// A tap on tv_see_ad runs seeAd; this is the last of the 24 bindings.
		view = Utils.findRequiredView(source, R.id.tv_see_ad, "method 'seeAd'");
		tvSeeAdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.seeAd();
			}
		});
	}

	@Override
	public void unbind() {
		MineFragment target = this.target;
		// The target is read into a local before the field is nulled, so a second call sees null
		// and fails here before touching any view field, which would already be null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Detaches in the order the constructor attached. No view depends on another, so the order
		// only has to cover all 24 fields.
		viewBottomView.setOnClickListener(null);
		viewBottomView = null;
		ivDescView.setOnClickListener(null);
		ivDescView = null;
		llFollowView.setOnClickListener(null);
		llFollowView = null;
		rlMigrateAccountView.setOnClickListener(null);
		rlMigrateAccountView = null;
		consLeftView.setOnClickListener(null);
		consLeftView = null;
		consRightDiscountView.setOnClickListener(null);
		consRightDiscountView = null;
		consRightView.setOnClickListener(null);
		consRightView = null;
		llFansView.setOnClickListener(null);
		llFansView = null;
		llYunying1View.setOnClickListener(null);
		llYunying1View = null;
		llYunying2View.setOnClickListener(null);
		llYunying2View = null;
		llYunying3View.setOnClickListener(null);
		llYunying3View = null;
		llYunying4View.setOnClickListener(null);
		llYunying4View = null;
		llYunying5View.setOnClickListener(null);
		llYunying5View = null;
		llYunying6View.setOnClickListener(null);
		llYunying6View = null;
		llYunying7View.setOnClickListener(null);
		llYunying7View = null;
		llYunying8View.setOnClickListener(null);
		llYunying8View = null;
		rlSupportView.setOnClickListener(null);
		rlSupportView = null;
		tvLoginView.setOnClickListener(null);
		tvLoginView = null;
		rlCouponView.setOnClickListener(null);
		rlCouponView = null;
		ivQiandaoView.setOnClickListener(null);
		ivQiandaoView = null;
		ivCoverView.setOnClickListener(null);
		ivCoverView = null;
		llUserView.setOnClickListener(null);
		llUserView = null;
		tvDescView.setOnClickListener(null);
		tvDescView = null;
		// After this the binding holds no view or fragment references.
		tvSeeAdView.setOnClickListener(null);
		tvSeeAdView = null;
	}
}
