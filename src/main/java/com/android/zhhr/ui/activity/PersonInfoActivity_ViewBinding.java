/*
 * Connects a person-info screen's views to its activity: it looks up each view by resource id,
 * stores it in the activity's fields, and attaches click listeners that forward to the activity's
 * handlers. The second constructor does all of this in one pass. It keeps every clicked view in a
 * field of its own so that unbind() can later detach each listener. Calls must follow a fixed
 * order: construct once after the layout exists, then call unbind() at most once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;
import com.android.zhhr.utils.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and handles the clicks; unbind() sets it to null, and that is
   * how a second unbind is detected.
   */
  private PersonInfoActivity target;

  /**
   * Each of these view fields keeps one clicked view only so that unbind() can remove its
   * listener; the activity never reads them.
   */
  private View view2131297170;

  private View view2131299638;

  private View view2131299611;

  private View view2131299504;

  private View view2131299826;

  private View view2131299841;

  private View view2131297388;

  private View view2131299610;

  private View view2131297276;

  private View view2131299502;

  private View view2131297199;

  private View view2131299842;

  private View view2131297389;

  private View view2131297369;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source tree; the quoted description
    // goes into that error so the missing binding can be identified.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'ivCover'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", CircleImageView.class);
    view2131297170 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before clicks are re-enabled, so
    // a double tap opens the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCover(p0);
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_cover_bg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'iv_cover_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'toChangeName'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view2131299638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeName(p0);
      }
    });
    // This view is both a field and the target of two handlers; the listener below always calls
    // toChangephone and then toChangemobile, in that order, for every click.
    view = Utils.findRequiredView(source, R.id.tv_mobile_show, "field 'tv_mobile_show', method 'toChangephone', and method 'toChangemobile'");
    target.tv_mobile_show = Utils.castView(view, R.id.tv_mobile_show, "field 'tv_mobile_show'", TextView.class);
    view2131299611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangephone(p0);
        target.toChangemobile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_show, "field 'tv_email_show' and method 'toChangeemail'");
    target.tv_email_show = Utils.castView(view, R.id.tv_email_show, "field 'tv_email_show'", TextView.class);
    view2131299504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeemail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trans, "field 'tv_trans' and method 'toChangeTrans'");
    target.tv_trans = Utils.castView(view, R.id.tv_trans, "field 'tv_trans'", TextView.class);
    view2131299826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeTrans(p0);
      }
    });
    // From here on, views are bound only for clicks and are not stored on the activity. Several
    // rows share one handler: tv_nickname, tv_user_nickname and iv_user_nickname_next all call
    // toChangeName.
    view = Utils.findRequiredView(source, R.id.tv_user_nickname, "method 'toChangeName'");
    view2131299841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeName(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_nickname_next, "method 'toChangeName'");
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeName(p0);
      }
    });
    // The mobile label and its arrow repeat the same two-call sequence as tv_mobile_show, so all
    // three mobile views behave alike.
    view = Utils.findRequiredView(source, R.id.tv_mobile, "method 'toChangephone' and method 'toChangemobile'");
    view2131299610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangephone(p0);
        target.toChangemobile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mobile_next, "method 'toChangephone' and method 'toChangemobile'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangephone(p0);
        target.toChangemobile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'toChangeemail'");
    view2131299502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeemail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email_next, "method 'toChangeemail'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeemail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_trans, "method 'toChangeTrans'");
    view2131299842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeTrans(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_trans_next, "method 'toChangeTrans'");
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeTrans(p0);
      }
    });
    // Unlike the other handlers, ivTopBg is called without the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_top_bg, "method 'ivTopBg'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivTopBg();
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second call to unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, so any later access to them sees null rather
    // than a stale view.
    target.iv_cover = null;
    target.iv_bg = null;
    target.iv_cover_bg = null;
    target.tv_nickname = null;
    target.tv_mobile_show = null;
    target.tv_email_show = null;
    target.tv_trans = null;

    // Each stored view has its listener removed, so the anonymous listeners, which hold the
    // activity, stop referencing it. The field is then dropped.
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131299638.setOnClickListener(null);
    view2131299638 = null;
    view2131299611.setOnClickListener(null);
    view2131299611 = null;
    view2131299504.setOnClickListener(null);
    view2131299504 = null;
    view2131299826.setOnClickListener(null);
    view2131299826 = null;
    view2131299841.setOnClickListener(null);
    view2131299841 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131299610.setOnClickListener(null);
    view2131299610 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131299502.setOnClickListener(null);
    view2131299502 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131299842.setOnClickListener(null);
    view2131299842 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
  }
}
