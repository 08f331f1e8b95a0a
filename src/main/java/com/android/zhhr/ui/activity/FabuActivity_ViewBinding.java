/*
 * Attaches click handlers on ten views of FabuActivity's screen to its methods and removes them on
 * unbind. No view is written into an activity field. Each view is looked up by id under the root
 * and must exist. It is kept in a field of its own only so unbind can remove its listener.
 * txt_back and tv_fabu call back() and submit() with no argument, while the other eight pass the
 * clicked view on. A second unbind throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.R;

public class FabuActivity_ViewBinding implements Unbinder {
  private FabuActivity target;

  /**
   * Each of the ten View fields below holds one clickable view solely so unbind can clear its
   * listener; none of them is read anywhere else.
   */
  private View rlAddComicView;

  private View rlCanSeeView;

  private View rlAddQuanziView;

  private View txtBackView;

  private View tvFabuView;

  private View ivPicView;

  private View ivAlbumView;

  private View ivTagView;

  private View editView;

  private View ivEmojiView;

  @UiThread
  public FabuActivity_ViewBinding(FabuActivity target) {
    // The search root defaults to the activity window's decor view, which holds the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuActivity_ViewBinding(final FabuActivity target, View source) {
    this.target = target;

    // The single local view is reused for every lookup, so each result is copied into its own
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_add_comic, "method 'addComic'");
    rlAddComicView = view;
    // The anonymous listeners capture target, which is why the constructor parameter is final;
    // debouncing stops a quick double tap from running addComic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_can_see, "method 'rlCanSee'");
    rlCanSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlCanSee(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_quanzi, "method 'rlAddQuanzi'");
    rlAddQuanziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAddQuanzi(p0);
      }
    });
    // back takes no parameter, so the clicked view is dropped here, and the same holds for submit
    // below.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'back'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "method 'submit'");
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'ivPic'");
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album, "method 'ivAlbum'");
    ivAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAlbum(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tag, "method 'ivTag'");
    ivTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivTag(p0);
      }
    });
    // The view with id edit sends its clicks to ivEdit.
    view = Utils.findRequiredView(source, R.id.edit, "method 'ivEdit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'ivEmoji'");
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEmoji(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FabuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the listeners, so a repeated call stops at the check above.
    this.target = null;

    // Setting each listener to null releases the captured activity from its view, and nulling the
    // field drops this binding's own reference.
    rlAddComicView.setOnClickListener(null);
    rlAddComicView = null;
    rlCanSeeView.setOnClickListener(null);
    rlCanSeeView = null;
    rlAddQuanziView.setOnClickListener(null);
    rlAddQuanziView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivAlbumView.setOnClickListener(null);
    ivAlbumView = null;
    ivTagView.setOnClickListener(null);
    ivTagView = null;
    editView.setOnClickListener(null);
    editView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
  }
}
