/*
 * Binds CircleMainFragment to its inflated layout: the constructor stores the ViewPager in
 * mViewpager and routes taps on three header views to toMsg, search and toQuanzi. Each of those
 * views is kept so unbind can detach its listener. unbind works once; a second call throws.
 */
package com.android.zhhr.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class CircleMainFragment_ViewBinding implements Unbinder {
	private CircleMainFragment target;

	private View consMsgView;
	private View circleSearchView;
	private View circleQuanziView;

	public CircleMainFragment_ViewBinding(final CircleMainFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is not found under source; the string only names the
		// field or method in that exception's message.
		view = Utils.findRequiredView(source, R.id.vp_bookshelf, "field 'mViewpager'");
		target.mViewpager = Utils.castView(view, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.cons_msg, "method 'toMsg'");
		consMsgView = view;
		// The ButterKnife debouncing listener drops clicks that come in quick succession, so a
		// fast double tap runs toMsg once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toMsg();
			}
		});
		view = Utils.findRequiredView(source, R.id.cons_circle_search, "method 'search'");
		circleSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.search();
			}
		});
		view = Utils.findRequiredView(source, R.id.cons_circle_quanzi, "method 'toQuanzi'");
		circleQuanziView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toQuanzi();
			}
		});
	}

	@Override
	public void unbind() {
		CircleMainFragment target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewpager = null;

		// The listeners call the constructor's final target parameter, not the field, so they must
		// be removed here to stop further calls into the fragment.
		consMsgView.setOnClickListener(null);
		consMsgView = null;
		circleSearchView.setOnClickListener(null);
		circleSearchView = null;
		circleQuanziView.setOnClickListener(null);
		circleQuanziView = null;
	}
}
