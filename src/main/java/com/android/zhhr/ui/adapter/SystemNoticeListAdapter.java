/*
 * Binds system notices into list rows that always show a time and the content text. Other parts
 * depend on the notice's numeric type. Types 0–4 and 10 may show media, either a tappable cover
 * image or a comic card. Types 5–9 instead show an action label. Taps on the comic card and the
 * action label go through handleItemClick, which picks a destination from the same type. Tapping
 * the cover opens a full-screen preview through photoPreviewWrapper. Unread and read notices get
 * different background colours.
 */
package com.android.zhhr.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CommentSystemMsgListApi;
import com.android.zhhr.ui.activity.VipCenterNewActivity;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

public class SystemNoticeListAdapter extends BaseQuickAdapter<CommentSystemMsgListApi.SystemNotice, BaseViewHolder> {

    /**
     * Activity used to load images and as the starting context for every navigation in
     * handleItemClick.
     */
    private Activity mActivity;

    public SystemNoticeListAdapter(int layout_id, Activity activity) {
        super(layout_id);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentSystemMsgListApi.SystemNotice item) {
        helper.setText(R.id.tv_time, item.getStartTime());
        helper.setText(R.id.tv_content, item.getContent());

        ImageView imageView = helper.getView(R.id.iv_image);
        ConstraintLayout consComic = helper.getView(R.id.cons_comic);

        TextView tvGo = helper.getView(R.id.tv_go);

        // Rows are recycled, so both media views are hidden first; otherwise a row reused from a
        // notice with a cover would keep showing that cover.
        imageView.setVisibility(View.GONE);
        consComic.setVisibility(View.GONE);

        int type = item.getType();
        // Only these types may show media; for types 5–9 and any other value both media views stay
        // hidden.
        if (type == 0 || type == 1 || type == 2 || type == 3 || type == 4 || type == 10) {

            // The cover takes precedence: a notice with both a non-empty cover and a comic shows
            // only the image, and the comic card stays hidden.
            if (item.getCover() != null && !item.getCover().isEmpty()) {
                imageView.setVisibility(View.VISIBLE);
                GlideImageLoader.loadHoriNoRadiosImage(mActivity, item.getCover(), helper.getView(R.id.iv_image));
                // The listener is reattached on every bind, so it uses the current item's cover
                // rather than the cover of the notice this recycled row showed before.
                imageView.setOnClickListener(v -> {
                    photoPreviewWrapper(item.getCover());
                });
            } else if (item.getComic() != null) {
                consComic.setVisibility(View.VISIBLE);
                GlideImageLoader.loadVertiImage(mActivity, item.getComic().getVerticalCover(), helper.getView(R.id.iv_image_comic));
                helper.setText(R.id.tv_title, item.getComic().getTitle());
                helper.setText(R.id.tv_update, item.getComic().getAuthor());
                helper.setText(R.id.tv_trans, item.getComic().getDescription());

            }
        } else {
            consComic.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }

        // The action label's visibility is set in both branches on every bind, so a recycled row
        // never keeps it from an earlier notice.
        if (type >= 5 && type <= 9) {
            tvGo.setVisibility(View.VISIBLE);
        } else {
            tvGo.setVisibility(View.GONE);
        }

        // The comic card and the action label lead where the notice points.
        consComic.setOnClickListener(v -> handleItemClick(type, item, v));
        // Both listeners are attached even when their views are hidden; handleItemClick decides by
        // type, so for type 2, type 10 and values outside 0–9 a tap does nothing.
        tvGo.setOnClickListener(v -> handleItemClick(type, item, v));

        // Each of types 5–9 gets its own label text, with 5 and 7 sharing one; other types get no
        // text here because the label is hidden for them.
        if (type == 5 || type == 7) {
            helper.setText(R.id.tv_go,"开通会员>");
        } else if (type == 6) {
            helper.setText(R.id.tv_go,"续费会员>");
        } else if (type == 8) {
            helper.setText(R.id.tv_go,"领取会员抵扣券>");
        } else if (type == 9) {
            helper.setText(R.id.tv_go,"查看权益使用报告>");
        }


        ConstraintLayout consParent =  helper.getView(R.id.parent);
        ConstraintLayout consBg = helper.getView(R.id.parent);
        // Unread notices get the colorFAFAFA background and read ones white; both branches set it
        // so recycled rows don't keep the previous state.
        if (!item.isRead()) {
            consBg.setBackgroundColor(getContext().getResources().getColor(R.color.colorFAFAFA));
        } else {
            consBg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Opens the photo preview activity for a single image path; null or empty paths return early,
     * so the builder is never given an empty path.
     */
    private void photoPreviewWrapper(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getContext());
        photoPreviewIntentBuilder.previewPhoto(path); // 当前预览的图片路径
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "qingman"); // 保存图片的目录
        photoPreviewIntentBuilder.saveImgDir(takePhotoDir);

        getContext().startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Turns a notice type into a navigation target. Types 0 and 1 open comic and radio detail,
     * each preferring a positive jump id over the attached comic's id. Type 3 opens hostUrl with a
     * VIEW intent. Type 4 treats hostUrl as a fully qualified activity class name. Types 5–9 all
     * open the VIP centre, and every other type does nothing.
     */
    private void handleItemClick(int type, CommentSystemMsgListApi.SystemNotice taskBean, View v) {

        if (type == 0) {
            if (taskBean.getJumpId() > 0) {
                IntentUtil.ToComicDetail(mActivity, taskBean.getJumpId());
            } else if (taskBean.getComic() != null){
                IntentUtil.ToComicDetail(mActivity, taskBean.getComic().getId());
            }
        } else if (type == 1) {
            if (taskBean.getJumpId() > 0) {
                IntentUtil.ToRadioDetail(mActivity, taskBean.getJumpId(), taskBean.getComic().getResType());
            } else if (taskBean.getComic() != null){
                IntentUtil.ToRadioDetail(mActivity, taskBean.getComic().getId(), taskBean.getComic().getResType());
            }
        } else if (type == 2) {
            // no action for this type
        } else if (type == 3) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A null hostUrl is parsed as an empty string instead of being passed to Uri.parse as
            // null.
            intent.setData(Uri.parse((taskBean.getHostUrl() != null ? taskBean.getHostUrl() : "")));
            ActivityUtils.startActivity(mActivity, intent);
        } else if (type == 4) {
            if (taskBean.getHostUrl() == null || taskBean.getHostUrl().isEmpty()) {
                return;
            }
            Class<?> clazz = null;
            try {
                // The class is resolved by name at runtime, so an unknown name lands in the catch
                // block and shows a toast instead of crashing.
                clazz = Class.forName(taskBean.getHostUrl());
                Intent intent = new Intent(mActivity, clazz);
                ActivityUtils.startActivity(mActivity, intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Log.e("HomeFragment", "Class not found: " + taskBean.getHostUrl());
                ToastUtils.showShort("页面不存在");
            }
        } else if (type >= 5 && type <= 9) {
            ActivityUtils.startActivity(VipCenterNewActivity.class);
        }
    }
}
