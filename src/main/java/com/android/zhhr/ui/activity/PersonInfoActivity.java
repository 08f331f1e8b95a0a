/*
 * Shows and edits the user's profile. Each onResume fetches user info, and fillData copies it into
 * the nickname, bio, email, phone, avatar, background and frame views and into the fields that
 * gate editing. Taps on text rows open edit screens, with a "type" extra picking the mode. A tap
 * on the avatar or background sets uploadType and starts a chain of steps: status check, storage
 * permission, upload token, picker dialog, camera or gallery, UCrop, local copy and compression,
 * file upload, and a profile edit call carrying the stored path. uploadFile reads uploadInfoBean,
 * which getUploadInfo fills asynchronously when the view is created; while it is null, host and
 * bucket stay empty strings.
 */
package com.android.zhhr.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.UpLoadUrlMsg;
import com.android.zhhr.http.api.AvatarUploadStatusApi;
import com.android.zhhr.http.api.UploadFileApi;
import com.android.zhhr.http.api.UploadInfoApi;
import com.android.zhhr.http.api.UploadTokenApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.api.UserInfoEditApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.custom.SelectImageDialog;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.ImageUtils;
import com.android.zhhr.utils.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.iv_cover_bg)
    ImageView iv_cover_bg;       // 框
    @BindView(R.id.iv_cover)
    CircleImageView iv_cover;   // 头像
    @BindView(R.id.iv_bg)
    ImageView iv_bg;       // 头图背景
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;       // 昵称
    @BindView(R.id.tv_trans)
    TextView tv_trans;          // 简介
    @BindView(R.id.tv_email_show)
    TextView tv_email_show;     // 邮箱
    @BindView(R.id.tv_mobile_show)
    TextView tv_mobile_show;    // 电话

    /**
     * Bound email and mobile, starting empty. They are replaced only by a server value that is
     * non-null, non-empty and not the "please bind" placeholder, so empty means unbound, and that
     * decides which screen the email and mobile rows open.
     */
    private String bindEmail = "";
    private String bindPhone = "";
    /**
     * Each flag is read by a click handler; while it is false the tap shows "需要N天后才能修改" with the
     * matching day count. fillData sets every flag true and every count to 0, so taps before the
     * first user-info response are refused with N = 0.
     */
    private boolean canEditName = false;
    private int editNameDay = 0;
    private boolean canEditEmail = false;
    private int editEmailDay = 0;
    private boolean canEditText = false;
    private int editTextDay = 0;
    private boolean canEditPic = false;
    private int editPicDay = 0;

    private boolean isUpload = false;
    /**
     * Holds the upload host, bucket and display URL; it stays null until getUploadInfo succeeds,
     * because a failed request leaves it untouched.
     */
    private UploadInfoApi.Bean uploadInfoBean = null;
    /**
     * Token, ts and limit are filled by getUploadToken just before the picker dialog opens, and
     * uploadFile passes all three to UploadFileApi.
     */
    private String uploadToken = "";
    private String ts = "";
    /**
     * Set by the avatar or background tap before the chain starts. It is read later by
     * startCropActivity (crop shape), onActivityResult (which view previews) and userInfoEdit
     * (which profile field is sent), so it must not change while a pick is in flight.
     */
    private int uploadType = 0; // 0 - 头像 1 - 个人背景
    private int limit;

    @Override
    protected int getLayout() {
        return R.layout.activity_persion;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    /**
     * EventBus throws when an object is registered twice, so registration is guarded; onDestroy
     * unregisters to match.
     */
    @Override
    protected void initView() {
        initStatusBar(false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 获取上传信息
        getUploadInfo();
    }

    @Subscribe(sticky = true, priority = 1, threadMode = ThreadMode.MAIN)
    public void ReceiveMessage(UpLoadUrlMsg event) {
    }


    // 获取上传信息
    private void getUploadInfo() {
        EasyHttp.get(this)
                .api(new UploadInfoApi())
                .request(new HttpCallbackProxy<HttpData<UploadInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UploadInfoApi.Bean> result) {
                        UploadInfoApi.Bean bean = result.getData();
                        uploadInfoBean = bean;
                    }
                });
    }

    /**
     * Refetching on every resume makes edits saved in child screens show up when the user returns
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    private void getUserInfo() {
        EasyHttp.get(this)
                .api(new UserInfoApi())
                .request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                        UserInfoApi.Bean bean = result.getData();
                        fillData(bean);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens ChangeNickNameActivity with type 1 and passes both bound contacts along.
     */
    @OnClick({R.id.tv_nickname, R.id.rl_nickname, R.id.tv_nickname_arrow})
    public void toChangeName(View view) {
        if (!canEditName) {
            ToastUtils.showShort("需要" + editNameDay + "天后才能修改");
            return;
        }
        Intent intent = new Intent(this, ChangeNickNameActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("email", bindEmail);
        intent.putExtra("mobile", bindPhone);
        startActivity(intent);
    }

    /**
     * If no email is bound, ChangeNickNameActivity opens in type 3 to bind one. Otherwise
     * ChangeEmailActivity receives the current address.
     */
    @OnClick({R.id.tv_email_show, R.id.rl_email, R.id.tv_email_arrow})
    public void toChangeemail(View view) {
        if (bindEmail == null || bindEmail.isEmpty()) {
            Intent intent = new Intent(this, ChangeNickNameActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("mobile", bindPhone);
            intent.putExtra("email", bindEmail);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ChangeEmailActivity.class);
            intent.putExtra("email", bindEmail);
            startActivity(intent);
        }
    }

    /**
     * Acts only when no mobile is bound, opening ChangeNickNameActivity in type 2; with a bound
     * number the tap does nothing here.
     */
    @OnClick({R.id.tv_mobile_show, R.id.rl_mobile, R.id.tv_mobile_arrow})
    public void toChangemobile(View view) {
        if (bindPhone == null || bindPhone.isEmpty()) {
            Intent intent = new Intent(this, ChangeNickNameActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("mobile", bindPhone);
            intent.putExtra("email", bindEmail);
            startActivity(intent);
        }
    }

    /**
     * Bound to the same three view ids as toChangemobile, with an empty body.
     */
    @OnClick({R.id.tv_mobile_show, R.id.rl_mobile, R.id.tv_mobile_arrow})
    public void toChangephone(View view) {
    }

    /**
     * Bio edit uses type 4 and is gated by canEditText and editTextDay.
     */
    @OnClick({R.id.tv_trans, R.id.rl_trans, R.id.tv_trans_arrow})
    public void toChangeTrans(View view) {
        if (!canEditText) {
            ToastUtils.showShort("需要" + editTextDay + "天后才能修改");
            return;
        }
        Intent intent = new Intent(this, ChangeNickNameActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("mobile", bindPhone);
        intent.putExtra("email", bindEmail);
        startActivity(intent);
    }

    /**
     * The avatar and background taps differ only in the uploadType they set before the shared
     * status check.
     */
    @OnClick(R.id.iv_cover)
    public void ivCover(View view) {
        uploadType = 0;
        getCoverUploadStatus();
    }

    @OnClick(R.id.iv_bg)
    public void ivTopBg() {
        uploadType = 1;
        getCoverUploadStatus();
    }

    // 查询头像是否可以上传
    private void getCoverUploadStatus() {
        // Under maintenance the server's message is shown and the chain stops. Otherwise
        // canEditPic gates the upload, and both storage permissions must be granted before a token
        // is requested. If they are missing, the permissions are requested and nothing here
        // resumes the chain, so the user taps again after granting.
        EasyHttp.get(this)
                .api(new AvatarUploadStatusApi())
                .request(new HttpCallbackProxy<HttpData<AvatarUploadStatusApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AvatarUploadStatusApi.Bean> result) {
                        Boolean status = result.getData().getDatas().isMaintenance();
                        if (status) {
                            ToastUtils.showShort(result.getData().getDatas().getMessage());
                        } else {
                            if (canEditPic == false) {
                                ToastUtils.showShort("需要" + editPicDay + "天后才能修改");
                                return;
                            }
                            if (PermissionUtils.CheckPermission(Manifest.permission.READ_EXTERNAL_STORAGE, PersonInfoActivity.this) &&
                                    PermissionUtils.CheckPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, PersonInfoActivity.this)) {
                                getUploadToken();
                            } else {
                                PermissionUtils.verifyStoragePermissions(PersonInfoActivity.this);
                            }
                        }
                    }
                });
    }


    // 获取上传令牌
    private void getUploadToken() {

        // Both avatar and background use token type 1. Success stores token, ts and limit and then
        // opens the picker; failure only runs the default handling, so no dialog appears.
        EasyHttp.get(this)
                .api(new UploadTokenApi().setType(1))
                .request(new HttpCallbackProxy<HttpData<UploadTokenApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UploadTokenApi.Bean> result) {
                        UploadTokenApi.Bean tokenBean = result.getData();
                        uploadToken = tokenBean.getToken();
                        ts = tokenBean.getTs();
                        limit = tokenBean.getLimit();
                        showSelectImageDialog();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });

    }


    /**
     * 69 equals UCrop.REQUEST_CROP, the request code uCrop.start(this) uses, which is how crop
     * results reach the third case in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_PICTURE = 1;
    private static final int REQUEST_CODE_TAKE_PICTURE = 2;
    private static final int REQUEST_CODE_CROP_PICTURE = 69;
    /**
     * The camera's output file, kept in a field so onActivityResult can hand the same file to the
     * cropper when the camera returns.
     */
    private File mImagePath;

    /** Album or camera, then crop and upload. */
    private void showSelectImageDialog() {
        SelectImageDialog dialog = new SelectImageDialog(this);
        dialog.setListener(new SelectImageDialog.onClickListener() {
            @Override
            public void OnClickCancel() {
                dialog.dismiss();
            }

            @Override
            public void OnClickAlbum() {
                dialog.dismiss();
                choosePhoto();
            }

            @Override
            public void OnClickTakePicture() {
                dialog.dismiss();
                takePhoto();
            }
        });
        dialog.show();
    }

    /**
     * Gallery pick from MediaStore images; the chosen content URI comes back in data.getData().
     */
    private void choosePhoto() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_CODE_SELECT_PICTURE);
    }

    /**
     * The camera writes into mImagePath through a FileProvider URI, and the authority string must
     * match the provider declared for the app. If createImageFile returns null, no camera is
     * started.
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mImagePath = createImageFile();
        if (mImagePath != null) {
            Log.i("FeedbackActivity", "图片存储路径:" + mImagePath.getAbsolutePath());
            Uri photoURI = FileProvider.getUriForFile(this, "com.android.zhhr.fileprovider", mImagePath);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_PICTURE);
        }
    }


    /**
     * Creates a file in the app's external pictures directory; createTempFile adds a random part
     * between the "JPEG_<yyyyMMdd_HHmmss>_" prefix and ".jpg", so names do not collide. Returns
     * null on IOException. writeToLocal also uses it, so the cropped PNG copy gets a .jpg name.
     */
    private File createImageFile() {
        // 创建图片文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = null;
        try {
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }


    /**
     * Camera and gallery results both lead to startCropActivity, and only the crop result leads to
     * preview and upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK or a crop error, including a cancelled pick or crop, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PICTURE:
                    // 拍照返回
                    if (mImagePath != null) {
                        Log.i("YourActivity", "拍照返回 " + mImagePath.getAbsolutePath());
                        // A file URI is used because the cropper reads the file inside this app's
                        // own process.
                        Uri imageUri = Uri.fromFile(mImagePath);
                        startCropActivity(imageUri);
                    }
                    break;
                case REQUEST_CODE_SELECT_PICTURE:
                    if (data != null) {
                        // 从相册返回的数据
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            startCropActivity(selectedImage);
                        }
                    }
                    break;
                // The crop output is copied to a fresh local file and compressed against a cap of
                // 2 * 1024 * 1024 = 2,097,152 bytes. The compressed path is previewed in the view
                // chosen by uploadType, then uploaded.
                case REQUEST_CODE_CROP_PICTURE:
                    if (data != null) {
                        // 裁剪返回的数据
                        Uri resultUri = UCrop.getOutput(data);
                        if (resultUri != null) {
                            try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                                if (inputStream != null) {
                                    // 处理裁剪结果
                                    String absolutePath = writeToLocal(inputStream);
                                    if (absolutePath != null) {
                                        String compressImage = ImageUtils.compressImageToSize(this, absolutePath, 2 * 1024 * 1024);
                                        // 设置用户头像
                                        if (uploadType == 1) {
                                            GlideImageLoader.loadHoriImage(this, compressImage, iv_bg);
                                        } else {
                                            setUserIcon(compressImage);
                                        }
                                        // Upload is started off the main thread; the success
                                        // callback then runs userInfoEdit.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadFile(compressImage);
                                            }
                                        }).start();
                                    } else {
                                        Toast.makeText(this, "裁剪错误", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(this, "裁剪错误", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(this, "裁剪错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                case UCrop.RESULT_ERROR:
                    // 裁剪失败的处理
                    Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == REQUEST_CODE_CROP_PICTURE) {
            // 裁剪失败的处理
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The object name is the device UUID followed by the current milliseconds and ".png". For
     * example, UUID "abc" at 123 ms gives "abc123.png". That same name is passed to userInfoEdit
     * after a successful upload.
     */
    private void uploadFile(String imagePath) {
        String hostUrl = "";
        String bucketName = "";
        if (uploadInfoBean != null) {
            hostUrl = uploadInfoBean.getUploadUrl();
        }
        if (uploadInfoBean != null) {
            bucketName = uploadInfoBean.getBucket();
        }
        String objectName = DevicesId.getUUID() + System.currentTimeMillis() + ".png";
        EasyHttp.post(this)
                .api(new UploadFileApi().setHostUrl(hostUrl).setFile(new File(imagePath)).setBucketName(bucketName).setToken(uploadToken)
                        .setTs(ts).setLimit(limit).setObjectName(objectName))
                .request(new HttpCallbackProxy<HttpData<UploadFileApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UploadFileApi.Bean> result) {
                        ToastUtils.showShort("上传成功");
                        userInfoEdit(objectName);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    /**
     * Builds the stored path as "/" + bucket + "/" + objectName; bucket "img" with "abc123.png"
     * gives "/img/abc123.png". It is sent as avatar for type 0 or as bgUrl for type 1. After
     * success, displayUrl + path is loaded into the matching view. With uploadInfoBean null, no
     * request is made.
     */
    private void userInfoEdit(String objectName) {
        if (uploadType == 0 && uploadInfoBean != null) {
            String avatar = "/" + uploadInfoBean.getBucket() + "/" + objectName;
            String showUrl = uploadInfoBean.getDisplayUrl();
            String finalShowUrl = showUrl + avatar;
            EasyHttp.post(this)
                    .api(new UserInfoEditApi().setAvatar(avatar))
                    .request(new HttpCallbackProxy<HttpData<UserInfoEditApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<UserInfoEditApi.Bean> result) {
                            showSuccessDialog(PersonInfoActivity.this, "修改成功",false);
                            GlideImageLoader.loadRound2Image(PersonInfoActivity.this, finalShowUrl, iv_cover);
                        }
                    });
        } else if (uploadType == 1 && uploadInfoBean != null) {
            String avatar = "/" + uploadInfoBean.getBucket() + "/" + objectName;
            String showUrl = uploadInfoBean.getDisplayUrl();
            String finalShowUrl = showUrl + avatar;
            EasyHttp.post(this)
                    .api(new UserInfoEditApi().setBgUrl(avatar))
                    .request(new HttpCallbackProxy<HttpData<UserInfoEditApi.Bean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<UserInfoEditApi.Bean> result) {
                            showSuccessDialog(PersonInfoActivity.this, "修改成功",false);
                            GlideImageLoader.loadHoriImage(PersonInfoActivity.this, finalShowUrl, iv_bg);
                        }
                    });
        }
    }

    /**
     * Loads a local path or a remote URL into the round avatar view; fillData and the crop preview
     * both use it.
     */
    private void setUserIcon(String uri) {
        GlideImageLoader.loadRoundImage(this, uri, iv_cover);
    }

    /**
     * The output always goes to cacheDir/cropImage.PNG and overwrites the previous crop; it is PNG
     * at quality 70. Avatar crops get a circular dim layer with no frame or grid and allow 5x
     * zoom. Background crops are locked to a 2:1 aspect ratio. Options are attached before start,
     * so both branches apply.
     */
    private void startCropActivity(Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        options.setHideBottomControls(false);
        options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimary));
        options.setCompressionFormat(Bitmap.CompressFormat.PNG); // 设置输出格式
        options.setCompressionQuality(70); // 设置压缩质量，范围 0-100，值越高质量越好
        // 设置裁剪参数
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(getCacheDir(), "cropImage.PNG")));
        // 设置裁剪选项
        if (uploadType == 0) {
            options.setMaxScaleMultiplier(5);  // 最大缩放比例
            options.setImageToCropBoundsAnimDuration(666);  // 裁剪动画持续时间
            options.setCircleDimmedLayer(true);
            options.setShowCropFrame(false);
            options.setCropGridStrokeWidth(0);
            options.setCropGridColumnCount(0);
            options.setCropGridRowCount(0);
        } else if (uploadType == 1) {
            uCrop = uCrop.withAspectRatio(2f, 1f);
        }
        uCrop.withOptions(options);
        // 开始裁剪
        uCrop.start(this);
    }

    /**
     * Copies the stream in 1024-byte chunks into a new file from createImageFile and returns its
     * absolute path. On any exception, including a null file from createImageFile, it shows a
     * toast and returns null. The input stream is closed in finally either way.
     */
    public String writeToLocal(InputStream stream) {
        int byteRead;
        byte[] buffer = new byte[1024];
        try {
            //创建保存图片的文件
            File file = createImageFile();
            FileOutputStream os = new FileOutputStream(file);
            //保存图片到指定的文件
            while ((byteRead = stream.read(buffer)) != -1) {
                os.write(buffer, 0, byteRead);
                os.flush();
            }
            os.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            showToast("获取图片失败");
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null bean changes nothing. Nickname and bio are set when non-null, and images only when
     * their URL is non-empty. The email and mobile placeholder prompts are treated as unbound, so
     * bindEmail and bindPhone keep their previous values. Every edit flag becomes true with a day
     * count of 0.
     */
    public void fillData(UserInfoApi.Bean bean) {
        if (bean != null) {
            // 昵称
            if (bean.getNickName() != null) {
                tv_nickname.setText(bean.getNickName());
            }
            canEditName = true;
            editNameDay = 0;
            if (bean.getAvatarUrl() != null && !bean.getAvatarUrl().isEmpty()) {
                setUserIcon(bean.getAvatarUrl());
            }
            if (bean.getBgUrl() != null && !bean.getBgUrl().isEmpty()) {
                GlideImageLoader.loadHoriImage(this, bean.getBgUrl(), iv_bg);
            }
            if (bean.getAvatarFrameUrl() != null && !bean.getAvatarFrameUrl().isEmpty()) {
                GlideImageLoader.loadVertiImage(this, bean.getAvatarFrameUrl(), iv_cover_bg);
            }
            canEditPic = true;
            editPicDay = 0;
            if (bean.getEmail() != null && !bean.getEmail().equals("请绑定邮箱") && !bean.getEmail().isEmpty()) {
                tv_email_show.setText(bean.getEmail());
                bindEmail = bean.getEmail();
            }
            if (bean.getMobile() != null && !bean.getMobile().equals("请绑定手机") && !bean.getMobile().isEmpty()) {
                tv_mobile_show.setText(bean.getMobile());
                bindPhone = bean.getMobile();
            }
            canEditEmail = true;
            editEmailDay = 0;
            if (bean.getBio() != null) {
                tv_trans.setText(bean.getBio());
            }
            canEditText = true;
            editTextDay = 0;
        }
    }
}
