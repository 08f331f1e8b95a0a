/*
 * Wires the views of the activity's layout into the activity's fields and attaches click handlers
 * to six of them. unbind undoes both. The constructor looks up each view by id under a root view
 * and casts it to the declared type. For each clickable view it keeps a reference in one of the
 * view fields, so unbind can detach that listener later. tv_zan and iv_zan both route to the
 * activity's tvZan, while the back, reply, report and add views each call their own activity
 * method. unbind may run only once; a second call throws.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGACircleNinePhotoLayout;

import com.android.zhhr.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shuyu.textutillib.RichTextView;

public class CircleFriendDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private CircleFriendDetailActivity target;

    /**
     * Each of these view fields holds one clickable view, so unbind can remove its listener after
     * the activity's fields have been cleared.
     */
    private View view7f090e25;

    private View view7f09048a;

    private View view7f09035c;

    private View view7f090d8b;

    private View view7f090d8f;

    private View view7f090bf8;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched in the whole
     * activity window; a required view that is not found makes Utils throw instead of leaving the
     * field null.
     */
    public CircleFriendDetailActivity_ViewBinding(CircleFriendDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The local view is reused for each clickable view: it is found, cast into a target field
     * where one exists, saved in its own view field, then given a listener before the next lookup
     * overwrites it.
     */
    public CircleFriendDetailActivity_ViewBinding(final CircleFriendDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted string only names the field in the error message when the lookup or the cast
        // fails.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecyclerView'", RecyclerView.class);
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.cons_shudan = Utils.findRequiredViewAsType(source, R.id.cons_shudan, "field 'cons_shudan'", ConstraintLayout.class);
        target.iv_guanwang_url = Utils.findRequiredViewAsType(source, R.id.iv_guanwang_url, "field 'iv_guanwang_url'", ImageView.class);
        target.iv_avatar_item = Utils.findRequiredViewAsType(source, R.id.iv_avatar_item, "field 'iv_avatar_item'", ImageView.class);
        target.tv_name_item = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tv_name_item'", TextView.class);
        target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // Bound as a TextView despite its name, so the activity's field must have a
        // TextView-compatible type or the cast fails.
        target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", TextView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.iv_vip_year = Utils.findRequiredViewAsType(source, R.id.iv_vip_year, "field 'iv_vip_year'", ImageView.class);
        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
        target.iv_cover_bg = Utils.findRequiredViewAsType(source, R.id.iv_cover_bg, "field 'iv_cover_bg'", ImageView.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
        // Cast to RichTextView, a text view from the textutillib library, not a plain TextView.
        target.et_pinglun = Utils.findRequiredViewAsType(source, R.id.et_pinglun, "field 'et_pinglun'", RichTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentCount'", TextView.class);
        // findRequiredView followed by castView is used here instead of findRequiredViewAsType
        // because the untyped view is also needed for the listener.
        view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'tvZan'");
        target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        view7f090e25 = view;
        // DebouncingOnClickListener ignores clicks that arrive before an already posted click has
        // been handled, so a fast double tap calls tvZan once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvZan(p0);
            }
        });
        // Same handler as tv_zan, so tapping either the like text or the like icon runs tvZan with
        // the tapped view.
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'tvZan'");
        target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        view7f09048a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvZan(p0);
            }
        });
        target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_netError, "field 'layoutNetError'", RelativeLayout.class);
        target.cons_comment = Utils.findRequiredViewAsType(source, R.id.cons_comment, "field 'cons_comment'", ConstraintLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.npl_item_moment_photos, "field 'ninePhotoLayout'", BGACircleNinePhotoLayout.class);
        // Bound only for its click; the activity has no field for this view, so view7f09035c is
        // the only reference to it here.
        view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        view7f09035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reply, "method 'tvReply'");
        view7f090d8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvReply(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'tvReport'");
        view7f090d8f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvReport(p0);
            }
        });
        // Only the click is bound here, and no target field is set; the activity declares tv_add
        // with its own @BindView.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'addComic'");
        view7f090bf8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComic(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the activity's view fields
        // can still be nulled after the binding has let go of it.
        CircleFriendDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.rv_comment = null;
        target.cons_shudan = null;
        target.iv_guanwang_url = null;
        target.iv_avatar_item = null;
        target.tv_name_item = null;
        target.tv_auth = null;
        target.tv_nickname = null;
        target.iv_level = null;
        target.iv_vip = null;
        target.iv_vip_year = null;
        target.iv_user = null;
        target.iv_cover_bg = null;
        target.mRlEmpty = null;
        target.et_pinglun = null;
        target.tv_time = null;
        target.tvCommentCount = null;
        target.tv_zan = null;
        target.iv_zan = null;
        target.layoutNetError = null;
        target.cons_comment = null;
        target.mRefreshLayout = null;
        target.ninePhotoLayout = null;

        // Removing the listeners stops the views from keeping the anonymous listeners alive, along
        // with the activity they reference.
        view7f090e25.setOnClickListener(null);
        view7f090e25 = null;
        view7f09048a.setOnClickListener(null);
        view7f09048a = null;
        view7f09035c.setOnClickListener(null);
        view7f09035c = null;
        view7f090d8b.setOnClickListener(null);
        view7f090d8b = null;
        view7f090d8f.setOnClickListener(null);
        view7f090d8f = null;
        view7f090bf8.setOnClickListener(null);
        view7f090bf8 = null;
    }
}
