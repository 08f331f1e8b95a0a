/*
 * Lets the user bind an account: they enter an address, may pick one image, and the screen submits
 * both. On start it loads the upload configuration into uploadBgInfoBean. A tap on the enter
 * button then either submits the address alone, or asks for an upload token, uploads the picked
 * images one after another, and submits the address with the first uploaded object path. The photo
 * grid holds at most one item, and its add, delete and preview actions go through the photo picker
 * screens, whose results come back in onActivityResult. The "type" extra chooses the labels and is
 * sent with the submission.
 */
package com.android.zhhr.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.http.api.AgentChangeAccountApi;
import com.android.zhhr.http.api.UploadFileApi;
import com.android.zhhr.http.api.UploadInfoApi;
import com.android.zhhr.http.api.UploadTokenApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 类描述：绑定账户
 */
public class BindSubmitActivity extends BaseActivity<MainPresenter> implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_email_text)
    TextView tv_email_text;
    @BindView(R.id.tv_qrcode_text)
    TextView tv_qrcode_text;
    @BindView(R.id.tv_email)
    EditText tv_email;

    /**
     * Comes from the "type" intent extra and defaults to 1. The value 2 selects the second set of
     * labels in initView, and the value is passed unchanged to AgentChangeAccountApi.
     */
    private int type;//1 USDT 2 支付宝
    /**
     * RC_CHOOSE_PHOTO and PRC_PHOTO_PICKER are both 1 but do not clash: the first is an activity
     * request code, and the second is a permission request code handled only by EasyPermissions.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Stays null until the config request succeeds. tvEnter checks it before any upload, and
     * uploadFile reads the upload URL and bucket from it.
     */
    private UploadInfoApi.Bean uploadBgInfoBean = null;
    /**
     * limit, uploadToken and ts are filled by a successful getUploadToken and copied into each
     * UploadFileApi request.
     */
    private int limit;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    private String uploadToken = "";
    private String ts = "";
    /**
     * Set on every tap and read again when the upload chain finishes, so it holds the text from
     * the latest tap.
     */
    private String address = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_submit;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        type = getIntent().getIntExtra("type", 1);
        initPhotoSelector();
        // Starts the config fetch early so it is likely loaded before the first tap; if it is not,
        // tvEnter asks for it again.
        getImageUploadConfig();
        tv_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is dimmed and disabled while the field is empty. Text made only of
                // spaces still enables it, which is why tvEnter trims and checks again.
                if (s.toString().isEmpty()) {
                    tvEnter.setAlpha(0.5f);
                    tvEnter.setEnabled(false);
                } else {
                    tvEnter.setAlpha(1.0f);
                    tvEnter.setEnabled(true);
                }
            }
        });
        // Only type 2 gets the first set of labels and hint; every other value, including the
        // default 1, gets the second.
        if (type == 2) {
            tv_email_text.setText("支付宝账号");
            tv_qrcode_text.setText("支付宝二维码");
            tv_email.setHint("请输入支付宝账户");
        } else {
            tv_email_text.setText("USDT地址");
            tv_qrcode_text.setText("USDT二维码");
            tv_email.setHint("请输入USDT地址");
        }
    }

    /**
     * 获取图片上传配置信息
     */
    private void getImageUploadConfig() {
        EasyHttp.get(this).api(new UploadInfoApi()).request(new HttpCallbackProxy<HttpData<UploadInfoApi.Bean>>(BindSubmitActivity.this) {
            @Override
            public void onHttpSuccess(HttpData<UploadInfoApi.Bean> result) {
                UploadInfoApi.Bean data = result.getData();
                // The result is stored without checks. On failure the field keeps its previous
                // value, which is null until a success.
                uploadBgInfoBean = data;
            }
        });
    }

    private void initPhotoSelector() {
        // A cap of one also bounds the choose count passed to the picker and the preview screen.
        mPhotosSnpl.setMaxItemCount(1);
        mPhotosSnpl.setDelegate(this);
    }

    @OnClick({R.id.tv_enter})
    public void tvEnter(View view) {
        // Trimming makes whitespace-only input fail here, even though the text watcher enabled the
        // button.
        address = tv_email.getText().toString().trim();
        if (address.isEmpty()) {
            ToastUtils.showShort("请输入地址");
            return;
        }
        // There are three outcomes. With no photo, the address is submitted with a null image
        // path. With a photo and the config loaded, a token is fetched first. With a photo but no
        // config, the user gets a toast, the config is fetched again, and the user must tap again.
        if (mPhotosSnpl.getItemCount() > 0) {
            if (uploadBgInfoBean != null) {
                getUploadToken();
            } else {
                ToastUtils.showShort("无法上传图片，请稍后再试");
                //重新获取配置
                getImageUploadConfig();
            }
        } else {
            submitCircle(address, null);
        }
    }

    private void getUploadToken() {
        EasyHttp.get(this).api(new UploadTokenApi()
                .setType(1))
                .request(new HttpCallbackProxy<HttpData<UploadTokenApi.Bean>>(BindSubmitActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<UploadTokenApi.Bean> data) {
                        // The token, ts and limit are stored before submitImages runs, so every
                        // upload in the chain uses this response's values. On failure the chain
                        // stops and nothing is submitted.
                        uploadToken = data.getData().getToken();
                        ts = data.getData().getTs();
                        limit = data.getData().getLimit();
                        submitImages();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                    }
                });
    }

    // 提交图片
    private void submitImages() {
        ArrayList<String> images = mPhotosSnpl.getData();
        List<String> uploadedFileNames = new ArrayList<>();
        // If the grid is empty when the token arrives, for example because the photo was removed
        // meanwhile, the address is submitted without an image.
        if (!images.isEmpty()) {
            // 开始上传图片，并监听上传完成事件
            uploadFile(images.get(0), 0, images, uploadedFileNames, new FabuActivity.OnUploadCompleteListener() {
                @Override
                public void onAllUploadCompleted(List<String> uploadedFileNames) {
                    // Only the first path is sent; with the grid capped at one item there is
                    // exactly one.
                    submitCircle(address, uploadedFileNames.get(0));
                }
            });
        } else {
            submitCircle(address, null);
        }
    }

    private void uploadFile(String filePath, int imageIndex, List<String> images,
                            List<String> uploadedFileNames, FabuActivity.OnUploadCompleteListener listener) {
        // The configured URL is used only when it starts with "http". Any other value, such as
        // "/upload", falls back to MyApplication.BASE_UPLOAD_URL.
        String hostUrl = uploadBgInfoBean.getUploadUrl().startsWith("http") ?
                uploadBgInfoBean.getUploadUrl() : MyApplication.BASE_UPLOAD_URL;
        String bucketName = uploadBgInfoBean.getBucket();
        // The name is the device UUID plus the current milliseconds plus ".png", whatever the
        // picked file's format.
        String objectName = DevicesId.getUUID() + System.currentTimeMillis() + ".png";
        // The "/bucket/object" path is recorded before the request is sent, so the list gets one
        // entry for each upload started.
        uploadedFileNames.add("/" + bucketName + "/" + objectName);
        EasyHttp.post(this)
                .api(new UploadFileApi()
                        .setHostUrl(hostUrl)
                        .setFile(new File(filePath))
                        .setBucketName(bucketName)
                        .setToken(uploadToken)
                        .setTs(ts)
                        .setLimit(limit)
                        .setObjectName(objectName))
                .request(new HttpCallbackProxy<HttpData<UploadFileApi.Bean>>(BindSubmitActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<UploadFileApi.Bean> data) {
                        // Each success starts the next index, and after index size-1 the listener
                        // fires once with all paths. With one image, 0 equals size-1, so the
                        // listener fires after the first upload. A failure shows a toast and ends
                        // the chain without calling submitCircle.
                        if (imageIndex < images.size() - 1) {
                            uploadFile(images.get(imageIndex + 1), imageIndex + 1, images, uploadedFileNames, listener);
                        } else {
                            listener.onAllUploadCompleted(uploadedFileNames);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        super.onHttpFail(e);
                        ToastUtils.showShort("图片上传失败：" + e.getMessage());
                    }
                });
    }


    private void submitCircle(String address, String usdUrl) {
        // usdUrl is null when no image was uploaded, and it is sent as is through setUsdtUrl. Only
        // success is handled here; a failure gets the proxy's default handling.
        EasyHttp.post(this)
                .api(new AgentChangeAccountApi()
                        .setAddress(address)
                        .setType(type)
                        .setUsdtUrl(usdUrl)
                )
                .request(new HttpCallbackProxy<HttpData<String>>(BindSubmitActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        showSuccessDialog(BindSubmitActivity.this, "绑定成功", true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Adding goes through the permission-gated picker instead of opening it directly.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current models are passed as both the preview set and the selected set, so the list
        // the preview returns can replace the grid contents in onActivityResult.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    /**
     * The annotation makes EasyPermissions call this method again once the PRC_PHOTO_PICKER
     * request is fully granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        //权限请求
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // Asks for both permissions with a rationale. The answer comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsDenied and the annotated
        // re-run of choicePhotoWrapper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把结果交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 请求权限成功
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 请求权限失败
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial of the picker request shows a toast. Grants need no handler because the
        // annotation re-runs choicePhotoWrapper.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker result is used only on RESULT_OK, and it replaces the grid's data rather than
        // adding to it.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mPhotosSnpl.setData(selectedPhotos);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // A preview result replaces the grid's data with the selection the preview screen
            // returns.
            ArrayList<String> photos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            mPhotosSnpl.setData(photos);
        }
    }

}
