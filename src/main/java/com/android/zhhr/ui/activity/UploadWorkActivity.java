/*
 * Builds a form for submitting a comic work: a name, an email, a label picked from a two-option
 * dialog, category tags, one portrait and one landscape cover image, and any number of chapter
 * rows, each with a title and up to 100 images. Every image pick goes through choicePhotoWrapper,
 * which either launches the BGA picker under a request code or, when permissions are missing,
 * parks the layout and code so choicePendingPhoto can retry after the grant. onActivityResult
 * routes results by request code: 1001/1002 go to the portrait layout, 2001/2002 to the landscape
 * layout, and codes from 3001 up go to the chapter layout recorded in photoLayouts. Chapter rows
 * live in muluList and muluDataList at matching indices, and collectAllMuluData relies on that.
 * Submission checks the name and email, asks for confirmation, then issues a UserInfoApi request
 * and shows a success dialog when it succeeds.
 */
package com.android.zhhr.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.android.zhhr.R;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.custom.CustomAddCategrayDialog;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UploadWorkActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_add_type)
    TextView btnAddType;
    /**
     * Filled in the shown code only by the label dialog in showGenderSelectionDialog; clicking it
     * opens that dialog.
     */
    @BindView(R.id.tv_sex)
    EditText tvSex;
    @BindView(R.id.tv_email)
    EditText tv_email;
    @BindView(R.id.add_shuban)
    BGASortableNinePhotoLayout addShuban;
    @BindView(R.id.add_hengban)
    BGASortableNinePhotoLayout addHengban;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_mulu)
    LinearLayout llMulu;
    /**
     * The choose and preview codes differ per cover layout, so onActivityResult can tell both
     * which layout and which picker answered; all four stay below the chapter base of 3001.
     */
    private static final int RC_CHOOSE_PHOTO_SHUBAN = 1001;
    private static final int RC_PHOTO_PREVIEW_SHUBAN = 1002;
    private static final int RC_CHOOSE_PHOTO_HENGBAN = 2001;
    private static final int RC_PHOTO_PREVIEW_HENGBAN = 2002;
    /**
     * Never changed in the shown code, so a pick result replaces (setData) rather than appends to
     * the portrait cover, and the landscape branch reads the same flag.
     */
    private boolean isSingleChoiceShuban = true;

    /**
     * muluList and muluDataList are parallel: index i of each describes the same chapter row, and
     * addMuluItem and the row's remove handler keep them in step.
     */
    private List<View> muluList = new ArrayList<>();                // 目录列表
    private List<MuluItemData> muluDataList = new ArrayList<>();    // 数据列表
    /**
     * Row request codes start at this base and grow by one per add click, e.g. 3001 for the
     * first add click.
     */
    private static final int RC_CHOOSE_PHOTO_MULU = 3001;           // 基础请求码

    // 静态变量
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Maps request codes back to chapter photo layouts. An entry is added on every add click, so
     * one layout can own several codes; all of a layout's entries are dropped when its row is
     * removed.
     */
    private List<PhotoPickerTag> photoLayouts = new ArrayList<>();
    /**
     * Never reset, so codes stay unique for the activity's lifetime, even after rows are removed.
     */
    private int nextMuluRequestCode = RC_CHOOSE_PHOTO_MULU;
    /**
     * Set false before a chapter pick and true before a chapter preview; onActivityResult uses it
     * to append or replace that chapter's images.
     */
    private boolean isMuluPreview;
    /**
     * pendingPhotoLayout and pendingRequestCode remember a pick that was blocked on permissions,
     * so choicePendingPhoto can repeat it after the grant.
     */
    private BGASortableNinePhotoLayout pendingPhotoLayout;
    private int pendingRequestCode;

    @Override
    protected void initPresenter(Intent intent) {
        this.mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_upload_work;
    }

    @Override
    protected void initView() {
        // Sets up the two single-image cover pickers and adds one starting chapter row, so the
        // form opens with a chapter already in place.
        this.initStatusBar(false);
        //初始化书版
        initSelectPic(addShuban, 1, RC_CHOOSE_PHOTO_SHUBAN, RC_PHOTO_PREVIEW_SHUBAN);
        //初始化横板
        initSelectPic(addHengban, 1, RC_CHOOSE_PHOTO_HENGBAN, RC_PHOTO_PREVIEW_HENGBAN);
        //初始化目录
        addMuluItem();


    }

    /**
     * Caps addImg at i images and wires its delegate. The add cell opens the picker under
     * requestCode_choose, the delete icon removes that image, and tapping an image opens the
     * preview under requestCode_preview, so onActivityResult can match each result to this layout.
     */
    private void initSelectPic(BGASortableNinePhotoLayout addImg, int i, int requestCode_choose, int requestCode_preview) {

        addImg.setMaxItemCount(i);
        addImg.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            // Drag reordering is left to the layout itself; nothing here needs updating.
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper(addImg, requestCode_choose);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                addImg.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(UploadWorkActivity.this)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .maxChooseCount(addImg.getMaxItemCount()) // 图片选择张数的最大值
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false).build();
                // The preview's result replaces this layout's data in onActivityResult, so images
                // dropped during preview vanish from the form.
                startActivityForResult(photoPickerPreviewIntent, requestCode_preview);
            }
        });
    }


    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePendingPhoto() {
        // pendingPhotoLayout stays null until some pick has been blocked, so a grant with nothing
        // pending does nothing.
        if (pendingPhotoLayout != null) {
            choicePhotoWrapper(pendingPhotoLayout, pendingRequestCode);
        }
    }

    /**
     * 图片选择拍照处理
     */
    private void choicePhotoWrapper(BGASortableNinePhotoLayout photoLayout, int requestCode) {
        // Both permissions must already be held before the picker opens: storage for the capture
        // folder and camera for taking photos.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // maxChooseCount is the number of free slots. For example, a chapter layout holding 3
            // of 100 allows 97 more, and a cover already holding its 1 image allows 0.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(photoLayout.getMaxItemCount() - photoLayout.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, requestCode);
        } else {
            // Stored before requesting so that the @AfterPermissionGranted callback knows which
            // layout and code to reopen.
            pendingPhotoLayout = photoLayout;
            pendingRequestCode = requestCode;
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that @AfterPermissionGranted reopens the pending picker.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 提交作品
     */
    @OnClick(R.id.tv_enter)
    public void tvEnter(View view) {
        // The name is checked first, then the email. The first one found empty after trimming (so
        // spaces alone count as empty) shows a toast and stops; the label, tags, covers and
        // chapters are not checked here.
        if (tvName.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入漫画名称");
            return;
        }
        if (tv_email.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入您的邮箱地址");
            return;
        }
        // Submission proceeds only from the confirm button of this dialog.
        showDiloag();
    }

    /**
     * 添加类型
     */
    @OnClick(R.id.btn_add_type)
    public void setBtnAddType(View view) {
        // Opens a dialog for the category name; a tag view is created only when confirm is pressed
        // with non-empty text.
        CustomAddCategrayDialog customAddCategrayDialog = new CustomAddCategrayDialog(this);
        customAddCategrayDialog.setListener(new CustomAddCategrayDialog.onClickListener() {
            @Override
            public void OnClickConfirm(String tag) {
                // An empty name returns before the dismiss below, so the dialog stays open for
                // another try.
                if (tag.isEmpty()) {
                    ToastUtils.showShort("请输入分类名称");
                    return;
                }
                // 动态创建标签视图
                TextView tvTag = new TextView(UploadWorkActivity.this);
                tvTag.setText(tag);
                tvTag.setGravity(Gravity.CENTER);
                // Padding and margin come from dimension resources, so the tag's size follows the
                // screen density.
                tvTag.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_9),
                        getResources().getDimensionPixelSize(R.dimen.dp_4),
                        getResources().getDimensionPixelSize(R.dimen.dp_12),
                        getResources().getDimensionPixelSize(R.dimen.dp_6));
                tvTag.setBackground(ContextCompat.getDrawable(UploadWorkActivity.this, R.drawable.custom_shape_white_deep_20dp));
                tvTag.setTextColor(ContextCompat.getColor(UploadWorkActivity.this, R.color.base_text_deep_color));
                LinearLayout.LayoutParams paramsd = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                paramsd.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_11);
                tvTag.setLayoutParams(paramsd);
                // 长按删除监听
                tvTag.setOnLongClickListener(v -> {
                    showDeleteDialogAndRemoveView(v);
                    return true;
                });
                // Each new tag is appended to llType. Once llType has two or more children the add
                // button is hidden, and deleting a tag makes it visible again.
                llType.addView(tvTag);
                if (llType.getChildCount() >= 2) {
                    btnAddType.setVisibility(View.GONE);
                }
                // Dismissed only after a tag has been added successfully.
                if (customAddCategrayDialog.isShowing()) {
                    customAddCategrayDialog.dismiss();
                }
            }

            @Override
            public void OnClickCancel() {

            }
        });
        customAddCategrayDialog.show();
    }

    private void showDiloag() {
        // Asks the user to agree to the upload terms; cancel just closes the dialog, and continue
        // starts the request.
        CustomDialog customDialog = new CustomDialog(this, "提示", "*请再次阅读并同意以下内容：\n1.上传内容需确保合法合规，平台不承担任何责任;\n2.系统将对上传图片进行水印处理，保障内容安全。", "取消", "继续上传");
        customDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
                // Sends a UserInfoApi GET through EasyHttp tied to this activity. Only
                // onHttpSuccess is overridden here, and it shows the submitted message through
                // showSuccessDialog.
                EasyHttp.get(UploadWorkActivity.this).api(new UserInfoApi()).request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(UploadWorkActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                        showSuccessDialog(UploadWorkActivity.this, "提交成功，审核通过后将邮箱通知您", true);
                    }
                });
            }

            @Override
            public void OnClickCancel() {
                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two chains of checks run in turn: the first handles the portrait codes, and the second
        // handles the landscape codes and then, in its last branch, chapter codes of 3001 and
        // above. Pick results are applied only when resultCode is RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        // 书本
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO_SHUBAN) {
            // The flag is true, so a new pick replaces the existing cover image instead of being
            // added beside it.
            if (isSingleChoiceShuban) {
                addShuban.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else {
                addShuban.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            }
        } else if (requestCode == RC_PHOTO_PREVIEW_SHUBAN) {
            // The preview returns the images still selected when it closed, and these replace the
            // layout's content.
            addShuban.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
        // 横板
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO_HENGBAN) {
            // The landscape cover reads the same flag as the portrait one, so it is replaced in
            // the same way.
            if (isSingleChoiceShuban) {
                addHengban.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else {
                addHengban.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            }
        } else if (requestCode == RC_PHOTO_PREVIEW_HENGBAN) {
            addHengban.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (resultCode == RESULT_OK && requestCode >= RC_CHOOSE_PHOTO_MULU) {
            // 遍历找到对应的PhotoPickerTag，避免索引越界
            for (PhotoPickerTag tag : photoLayouts) {
                // Matched by code. A layout may be listed under several codes, but each code
                // belongs to exactly one layout.
                if (tag.requestCode == requestCode) {
                    ArrayList<String> imgs = BGAPhotoPickerActivity.getSelectedPhotos(data);
                    // After a preview the chapter's images are replaced; after an add they are
                    // appended. For example, a row with 3 images plus a new pick of 2 ends with 5.
                    if (isMuluPreview) {
                        tag.photoLayout.setData(imgs);
                    } else {
                        tag.photoLayout.addMoreData(imgs);
                    }
                    // Stops at the first match; codes are unique, so at most one entry can match.
                    return; // 找到后直接退出
                }
            }
        }
    }

    /**
     * 确认后删除类型标签，并重新显示添加按钮
     */
    private void showDeleteDialogAndRemoveView(View v) {
        new AlertDialog.Builder(v.getContext())
                .setTitle("提示")
                .setMessage("确定要删除这个类型吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // getParent is null once v is no longer attached, and the removal is then
                    // skipped.
                    ViewGroup parent = (ViewGroup) v.getParent();
                    if (parent != null) {
                        parent.removeView(v);
                    }
                    // Removing a tag brings the count below the limit checked when adding, so the
                    // add button is shown again.
                    btnAddType.setVisibility(View.VISIBLE);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 显示性别选择弹窗
     */
    @OnClick(R.id.tv_sex)
    public void clickSex() {
        showGenderSelectionDialog();
    }

    private void showGenderSelectionDialog() {

        // A plain Dialog holding the two option views; tapping outside presumably leaves tvSex
        // unchanged.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_gender_select);
        TextView tvMale = dialog.findViewById(R.id.tv_male);
        TextView tvFemale = dialog.findViewById(R.id.tv_female);
        // 设置选中状态
        if (tvSex.getText() != null && tvSex.getText().toString().equals("男频")) {
            tvMale.setBackgroundResource(R.mipmap.icon_nan_select);
            tvFemale.setBackgroundResource(R.mipmap.icon_nv_un_select);
        } else if (tvSex.getText() != null && tvSex.getText().toString().equals("女频")) {
            tvMale.setBackgroundResource(R.mipmap.icon_nan_un_select);
            tvFemale.setBackgroundResource(R.mipmap.icon_nv_select);
        }
        // Each option writes its fixed label into tvSex and closes the dialog.
        tvMale.setOnClickListener(v -> {
            tvSex.setText("男频");
            dialog.dismiss();
        });

        tvFemale.setOnClickListener(v -> {
            tvSex.setText("女频");
            dialog.dismiss();
        });

        dialog.show();
    }

    @OnClick(R.id.btn_add_mulu)
    public void setBtnAddMulu(View view) {
        // Each click appends another chapter row below the existing ones.
        addMuluItem();
    }

    /**
     * 添加一个目录项
     */

    private void addMuluItem() {
        // Inflated against llMulu for layout params but not attached yet; it is added to llMulu
        // only at the end of this method, after the list bookkeeping.
        View muluView = getLayoutInflater().inflate(R.layout.item_mulu, llMulu, false);
        ImageView ivRemove = muluView.findViewById(R.id.iv_remove);
        BGASortableNinePhotoLayout photoLayout = muluView.findViewById(R.id.add_mulu);
        EditText tvMulu = muluView.findViewById(R.id.tv_mulu);

        // 禁用回车换行
        tvMulu.setInputType(InputType.TYPE_CLASS_TEXT);
        // Together with the plain-text input type, this keeps the chapter title on one line with
        // no newline key.
        tvMulu.setLines(1);

        // 设置照片最大数量
        photoLayout.setMaxItemCount(100);
        // 绑定照片选择事件
        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // 动态生成唯一requestCode（递增计数）
                int requestCode = nextMuluRequestCode++;
                // False means the result of this pick is appended to the row's images.
                isMuluPreview = false;
                // 记录映射关系
                photoLayouts.add(new PhotoPickerTag(photoLayout, requestCode));
                // 调用图片选择方法
                choicePhotoWrapper(photoLayout, requestCode);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                photoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(UploadWorkActivity.this)
                        .previewPhotos(models).selectedPhotos(models).maxChooseCount(photoLayout.getMaxItemCount()).currentPosition(position).isFromTakePhoto(false).build();
                // 根据当前photoLayout找到对应的requestCode
                int requestCode = photoLayouts.stream()
                        .filter(tag -> tag.photoLayout == photoLayout)
                        .map(tag -> tag.requestCode)
                        .findFirst()
                        .orElse(0);
                // True means the preview result replaces this row's images.
                isMuluPreview = true;
                startActivityForResult(photoPickerPreviewIntent, requestCode);
            }
        });

        // 删除目录
        ivRemove.setOnClickListener(v -> {
            // Removing the same index from both lists keeps them parallel. The index is -1 when
            // the row is no longer tracked, and then only the view removal below runs.
            int index = muluList.indexOf(muluView);
            if (index != -1) {
                muluList.remove(index);
                muluDataList.remove(index);
                // 移除对应的PhotoPickerTag，避免残留
                photoLayouts.removeIf(tag -> tag.photoLayout == photoLayout);
            }
            llMulu.removeView(muluView);
        });

        // 添加到列表
        muluList.add(muluView);
        muluDataList.add(new MuluItemData());
        llMulu.addView(muluView);
    }

    /**
     * 获取所有目录名称和目录图
     */
    public List<MuluItemData> collectAllMuluData() {
        // Refreshes each MuluItemData from its row's current title text and images, then returns
        // muluDataList itself rather than a new list.
        for (int i = 0; i < muluList.size(); i++) {
            View itemView = muluList.get(i);
            EditText tvMulu = itemView.findViewById(R.id.tv_mulu);
            BGASortableNinePhotoLayout photoLayout = itemView.findViewById(R.id.add_mulu);

            MuluItemData data = muluDataList.get(i);
            data.name = tvMulu.getText().toString();
            // 更新图片路径
            data.imagePaths.clear();
            data.imagePaths.addAll(photoLayout.getData());
        }
        return muluDataList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One chapter row's title and image paths. Only collectAllMuluData fills them, so until it
     * runs, name is "" and imagePaths is empty.
     */
    public class MuluItemData {
        public String name = "";
        public List<String> imagePaths = new ArrayList<>();
    }

    /**
     * Pairs a chapter photo layout with a request code it opened the picker under. The preview and
     * remove handlers compare photoLayout by reference.
     */
    public class PhotoPickerTag {

        public PhotoPickerTag(BGASortableNinePhotoLayout photoLayout, int requestCode) {

            this.photoLayout = photoLayout;

            this.requestCode = requestCode;

        }

        public BGASortableNinePhotoLayout photoLayout;

        public int requestCode;

    }


}
