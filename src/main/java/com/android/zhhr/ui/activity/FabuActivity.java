/*
 * Composes and publishes a post made of rich text with @-mentions and #topics, plus either up to
 * six cropped photos or a set of chosen comics or a single chosen list item, sent with a
 * visibility setting and a target circle. The intent's circletType picks the mode: 0 shows the
 * photo grid, any other value shows the comic and circle pickers. On submit, topics typed with id
 * "-1" are first created one at a time and given their server ids. Then, if there are photos, an
 * upload token is fetched, each photo is compressed and uploaded in turn, and the post goes out
 * with the uploaded object paths; otherwise it goes out with an empty image list. Fields such as
 * circleId, comicIds, bookId, bookType and mSeeType are changed by picker results in
 * onActivityResult and read once when the post is built.
 */
package com.android.zhhr.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.eventbus.RefreshCircleMsg;
import com.android.zhhr.http.api.CircleHotTopicCreateApi;
import com.android.zhhr.http.api.CircleSubmitApi;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.UploadFileApi;
import com.android.zhhr.http.api.UploadInfoApi;
import com.android.zhhr.http.api.UploadTokenApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.HomePresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleFriendItemDeleteAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.utils.DevicesId;
import com.android.zhhr.utils.FileUtil;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.ImageUtils;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.wight.LoadingDialog;
import com.android.zhhr.wight.SelectCircleDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallbackProxy;
import com.shuyu.textutillib.EmojiLayout;
import com.shuyu.textutillib.RichEditBuilder;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.SmileUtils;
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks, which receive the results forwarded from
 * onRequestPermissionsResult, and the nine-photo grid delegate, which sends add, delete and tap
 * events on the grid to this activity.
 */
public class FabuActivity extends BaseActivity<HomePresenter> implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {


    /**
     * The INPUT codes are used when typing @ or # in the editor opens a picker, and the CLICK
     * codes are used by the toolbar buttons; onActivityResult sends INPUT results to the "ByEnter"
     * resolvers and CLICK results to the plain ones.
     */
    public static final int REQUEST_USER_CODE_INPUT = 1111;
    public static final int REQUEST_USER_CODE_CLICK = 2222;
    public static final int REQUEST_TOPIC_CODE_INPUT = 3333;
    public static final int REQUEST_TOPIC_CODE_CLICK = 4444;

    private final static String EXTRA_MOMENT = "EXTRA_MOMENT";
    /**
     * RC_CHOOSE_PHOTO has the same value, 1, as PRC_PHOTO_PICKER, so the denial check against
     * RC_CHOOSE_PHOTO also matches permission requests made with PRC_PHOTO_PICKER.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_COMIC = 3;
    private static final int RC_SEE_TYPE = 4;
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CROP_PHOTO = 5;
    private LoadingDialog mLoadingDialog;
    private RecyclerView mRcAddComic;
    private RelativeLayout mRlAddComic;
    private TextView mTvComicAdd;
    private RelativeLayout mRlAddQuanzi;
    private ImageView mIvComicQuanzi;
    private TextView mTvComicQuanzi;
    private RelativeLayout mRlCanSee;
    private TextView mTvCanSee;
    private View mVNight;
    private CircleFriendItemDeleteAdapter mComicAdapter;
    private ConstraintLayout mConsShudan;
    private ImageView mIvAvatarItem;
    private TextView mTvNameItem;
    private TextView mTvAuth;
    private ImageView mIvPic;
    private ImageView mIvAlbum;
    private ImageView mIvTag;
    private CheckBox mPlusCb;
    private CheckBox mTakePhotoCb;
    private CheckBox mEditableCb;
    private EditText mContentEt;
    private LinearLayout mLlQuanzi;
    private BGASortableNinePhotoLayout mPhotosSnpl;
    /**
     * Replaced as a whole when the circle list loads; the selection flag of each entry is
     * rewritten every time the circle picker opens.
     */
    ArrayList<CircleTitleApi.CircleTitleBean> circleTitleBeanArrayList = new ArrayList<>();
    private TextView txtTitle;
    private TextView txtBack;
    private EmojiLayout emojiLayout;
    private RichEditText richEditText;

    /**
     * Set only by a type-2 pick result, and cleared again when comics are picked or when the user
     * agrees to clear it on a circle switch.
     */
    private String bookId;
    private boolean isSingleChoice;
    /**
     * Comes from the upload token response and is passed unchanged to every file upload.
     */
    private int limit;
    /**
     * 1 means comicIds are built from getId; any other value from the pick result makes them use
     * getRadioId.
     */
    private int bookType=1;
    /**
     * Comma-joined ids of the current comic selection, e.g. "12,34,56" for three items; it is
     * rebuilt after each pick or delete.
     */
    private String ids = "";

    /**
     * 0, 1 or 2 as returned by the visibility screen, sent with the post as isPublic; the default
     * is 1.
     */
    private int mSeeType = 1;
    /**
     * Read from the intent in initView; 0 means photo mode and any other value means comic mode.
     */
    private int circletType = 0;
    /**
     * Sent with the post as a string; changed by initView, by the loaded circle list, by the
     * circle picker and by comic or list pick results.
     */
    private String circleId = "1";
    /**
     * Ids sent with the post; rebuilt from the adapter data after each comic pick or delete and
     * emptied when a type-2 item is picked.
     */
    private ArrayList<String> comicIds = new ArrayList<>();
    /**
     * Both lists are handed to RichEditBuilder; submit reads topicModelsEd to find topics whose id
     * is still "-1".
     */
    List<TopicModel> topicModelsEd = new ArrayList<>();
    List<UserModel> nameListEd = new ArrayList<>();
    /**
     * Null until getImageUploadConfig succeeds; while it is null, submitDongtai refuses posts that
     * have photos.
     */
    private UploadInfoApi.Bean uploadBgInfoBean = null;
    /**
     * uploadToken and ts are filled by getUploadToken just before the first upload and are reused
     * for each file in the chain.
     */
    private String uploadToken ="";
    private String ts = "";

    @Override
    protected void initPresenter(@NonNull Intent intent) {
        // The presenter is built with no view argument, since this screen makes its network calls
        // directly through EasyHttp.
        mPresenter = new HomePresenter(this, null);
    }

    /**
     * Queue of picked photos waiting to be cropped; mCurrentCropIndex points at the one being
     * cropped now.
     */
    private ArrayList<String> mSelectedPhotos = new ArrayList<>();
    private int mCurrentCropIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs ahead of the base class setup, so the emoji pattern table is already filled before
        // anything created there can read it.
        initEmoji();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fabu;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // circletType 0 maps to circle "1" and 1 maps to "2"; any other value keeps the default
        // "1" until the circle list loads.
        circletType = getIntent().getIntExtra("circletType", 0);
        if(circletType==0){
            circleId = "1";
        }else if(circletType==1){
            circleId = "2";
        }
        // An optional topic passed by the caller; it is inserted into the editor only after
        // initRichText has configured it.
        TopicModel data  = (TopicModel) getIntent().getSerializableExtra("data");
        txtTitle = findViewById(R.id.txt_title);
        txtBack = findViewById(R.id.txt_back);
        richEditText = findViewById(R.id.edit);
        emojiLayout = findViewById(R.id.emojiLayout);
        mLlQuanzi = findViewById(R.id.ll_quanzi);
        mPhotosSnpl = findViewById(R.id.snpl_moment_add_photos);
        mRlAddComic = findViewById(R.id.rl_add_comic);
        mTvComicAdd = findViewById(R.id.tv_comic_add);
        mRlAddQuanzi = findViewById(R.id.rl_add_quanzi);
        mIvComicQuanzi = findViewById(R.id.iv_comic_quanzi);
        mTvComicQuanzi = findViewById(R.id.tv_comic_quanzi);
        mRlCanSee = findViewById(R.id.rl_can_see);
        mTvCanSee = findViewById(R.id.tv_can_see);
        mVNight = findViewById(R.id.v_night);
        mRcAddComic = findViewById(R.id.rc_add_comic);
        mConsShudan = findViewById(R.id.cons_shudan);
        mIvAvatarItem = findViewById(R.id.iv_avatar_item);
        mTvNameItem = findViewById(R.id.tv_name_item);
        mTvAuth = findViewById(R.id.tv_auth);
        mIvPic = findViewById(R.id.iv_pic);
        mIvAlbum = findViewById(R.id.iv_album);
        mIvTag = findViewById(R.id.iv_tag);
        // Photo mode shows the image grid and hides the comic and circle rows; comic mode does the
        // reverse and also hides the photo, topic and @ toolbar buttons.
        if(circletType==0) {
            mPhotosSnpl.setVisibility(View.VISIBLE);
            mRcAddComic.setVisibility(View.GONE);
            mRlAddComic.setVisibility(View.GONE);
            mRlAddQuanzi.setVisibility(View.GONE);
            txtTitle.setText("发布动态");
        }else{
            mPhotosSnpl.setVisibility(View.GONE);

            mRcAddComic.setVisibility(View.VISIBLE);
            mRlAddComic.setVisibility(View.VISIBLE);
            mRlAddQuanzi.setVisibility(View.VISIBLE);
            mIvPic.setVisibility(View.GONE);
            mIvAlbum.setVisibility(View.GONE);
            mIvTag.setVisibility(View.GONE);
            txtTitle.setText("发布圈子");


        }
        needShowDialog(false);
        // The list adapter, photo grid and editor are set up before the two network requests
        // start, so their callbacks find the views ready.
        initAddComicList();
        initPhotoSelector();
        initRichText();
        getImageUploadConfig();
        getCircleListInfo();
        if(data != null){
            richEditText.resolveTopicResult(data);
        }
    }
    /**
     * Loads page 1 with up to 12 circles; if the first entry has id "1" it is dropped, and in
     * comic mode the first remaining entry becomes the selected circle. Example: ids [1, 2, 3]
     * become [2, 3], and with circletType 1 circleId becomes "2" with its name shown.
     */
    private void getCircleListInfo() {
        EasyHttp.get(FabuActivity.this)
                .api(new CircleTitleApi().setPage(1).setSize(12))
                .request(new HttpCallbackProxy<HttpData<CircleTitleApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<CircleTitleApi.Bean> result) {
                        // The list is replaced by the server data, which drops any earlier
                        // selection flags.
                        circleTitleBeanArrayList = result.getData().getDatas();
                        if(!circleTitleBeanArrayList.isEmpty()&&circleTitleBeanArrayList.get(0).getId().equals("1")){
                            circleTitleBeanArrayList.remove(0);
                        }
                        if(circletType==1){
                            circleId  = circleTitleBeanArrayList.get(0).getId();
                            mTvComicQuanzi.setText(circleTitleBeanArrayList.get(0).getName());
                        }
                    }
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }
    /**
     * Collects the editor's plain text and its real topic and user lists, then posts them with the
     * current circle, comics, list item, type, visibility and image paths. The loading and base
     * dialogs are hidden on success, failure and end alike; success also shows a confirmation and
     * posts RefreshCircleMsg(1) on the default EventBus for any subscriber.
     */
    private void submitCircle(List<String> imageUrls) {
        String realText = richEditText.getRealText();
        List<TopicModel> realTopicList = richEditText.getRealTopicList();
        List<UserModel> realUserList = richEditText.getRealUserList();
        // circleId is concatenated onto an empty string so the setter always receives a String.
        EasyHttp.post(FabuActivity.this)
                .api(new CircleSubmitApi()
                        .setCircleId(""+circleId)
                        .setComicIds(comicIds)
                        .setBookId(bookId)
                        .setContent(realText)
                        .setUserList(realUserList)
                        .setTopicList(realTopicList)
                        .setType(bookType)
                        .setIsPublic(mSeeType)
                        .setImageUrls(imageUrls))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    // Both hide calls are repeated in onHttpEnd, so the dialogs go away whether or
                    // not this branch runs.
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        hideLoadingDialog();
                        hideDialog();
                        showSuccessDialog(FabuActivity.this,"发布成功",true);
                        EventBus.getDefault().post(new RefreshCircleMsg(1));
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        Log.d("onHttp", "onHttpFail: ");
                        hideLoadingDialog();
                        hideDialog();
                    }

                    @Override
                    public void onHttpEnd(IRequestApi api) {
                        super.onHttpEnd(api);
                        Log.d("onHttp", "onHttpEnd: ");
                        hideLoadingDialog();
                        hideDialog();
                    }
                });
    }
    /**
     * Requests an upload token of type 2 and stores the token, ts and limit before starting
     * submitImages, so no file upload begins until these fields are set. A failure hides the
     * loading dialog and nothing is posted.
     */
    private void getUploadToken() {
        EasyHttp.get(FabuActivity.this)
                .api(new UploadTokenApi().setType(2))
                .request(new HttpCallbackProxy<HttpData<UploadTokenApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UploadTokenApi.Bean> result) {
                        uploadToken = result.getData().getToken();
                        ts = result.getData().getTs();
                        limit = result.getData().getLimit();
                        submitImages();
                    }
                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Reads the photo paths from the grid in display order, compresses each, then uploads the
     * compressed files one after another starting at index 0; the post is sent only from the
     * completion callback. If the grid is empty by then, the post goes out with an empty image
     * list.
     */
    private void submitImages() {
        ArrayList<String> data = mPhotosSnpl.getData();
        List<String> uploadFileNames = new ArrayList<>();
        if (!data.isEmpty()) {
            List<String> compressedImages = new ArrayList<>();
            for (String imagePath : data) {
                String compressedPath = ImageUtils.compressImageToSize(this, imagePath, 2 * 1024 * 1024); // 压缩图片到不超过 2MB 大小
                compressedImages.add(compressedPath);
            }
            // compressedImages is not empty here because data was not empty and one path is added
            // per photo.
            uploadFile(compressedImages.get(0), 0, compressedImages, uploadFileNames, new OnUploadCompleteListener() {
                @Override
                public void onAllUploadCompleted(List<String> fileNames) {

                    submitCircle(fileNames);
                }
            });
        } else {
            List<String> strings = new ArrayList<>();
            submitCircle(strings);
        }
    }

    /**
     * Shows the chosen comics in a horizontal list whose items have a delete button. A delete
     * removes the item and rebuilds comicIds and ids from the items that remain.
     */
    private void initAddComicList() {
        mComicAdapter = new CircleFriendItemDeleteAdapter(R.layout.item_circle_friend_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcAddComic.setLayoutManager(linearLayoutManager);
        mRcAddComic.setAdapter(mComicAdapter);
        mComicAdapter.addChildClickViewIds(R.id.iv_delete);
        mComicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mComicAdapter.removeAt(position);
                // Example with bookType 1: items 12, 34, 56 with 34 deleted give comicIds ["12",
                // "56"] and ids "12,56".
                comicIds.clear();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mComicAdapter.getData().size(); i++){
                    sb.append(mComicAdapter.getData().get(i).getId());
                    comicIds.add((bookType==1?mComicAdapter.getData().get(i).getId():mComicAdapter.getData().get(i).getRadioId())+"");
                    // A comma goes between items only, never after the last one.
                    if(i!=mComicAdapter.getData().size()-1){
                        sb.append(",");
                    }
                }
                ids = sb.toString();
            }
        });
    }

    /**
     * The selection screen's reply is handled in onActivityResult under RC_CHOOSE_COMIC with
     * result code 1.
     */
    @OnClick(R.id.rl_add_comic)
    public void addComic(View view) {
        IntentUtil.ToShareSelectActivity(this, RC_CHOOSE_COMIC);
    }

    @OnClick(R.id.rl_can_see)
    public void rlCanSee(View view) {
        // Passes the current mSeeType; onActivityResult reads the seeType extra when the request
        // code is RC_SEE_TYPE.
        IntentUtil.ToPermissionSet(this, mSeeType, 0, "");
    }

    @OnClick(R.id.rl_add_quanzi)
    public void rlAddQuanzi(View view) {
        // Marks only the entry whose id equals circleId as selected, so the dialog opens with the
        // current circle checked.
        for(int i = 0 ; i < circleTitleBeanArrayList.size() ; i++){
            if(circleId.equals(circleTitleBeanArrayList.get(i).getId())){
                circleTitleBeanArrayList.get(i).setSelect(true);
            }else{
                circleTitleBeanArrayList.get(i).setSelect(false);
            }
        }
        SelectCircleDialog selectCircleDialog = new SelectCircleDialog(this,R.style.dialog_center,circleTitleBeanArrayList);
        selectCircleDialog.show();
        selectCircleDialog.setOnReportListener(new SelectCircleDialog.OnReportListener() {
            @Override
            public void onClickReport(CircleTitleApi.CircleTitleBean selectBean) {
                // Switching to circle "3" while comics are chosen asks to clear the comics;
                // switching to any other circle while a list item is held asks to clear it;
                // otherwise the switch is immediate. Cancel keeps the old circle and selection
                // unchanged.
                if(selectBean.getId().equals("3")&&!comicIds.isEmpty()){
                    CustomDialog mDialog = new CustomDialog(FabuActivity.this,
                            "提示", "切换了圈子，是否清空已选漫画？", "取消", "确定");
                    mDialog.setListener(new CustomDialog.onClickListener() {
                        @Override
                        public void OnClickConfirm() {
                            mDialog.dismiss();
                            comicIds.clear();
                            // Replaces the adapter data with an empty list so the shown comics
                            // match the cleared comicIds.
                            mComicAdapter.setList(new ArrayList<>());
                            mComicAdapter.notifyDataSetChanged();
                            circleId = selectBean.getId();
                            mTvComicQuanzi.setText(selectBean.getName());
                            mTvComicAdd.setText("请选择");
                        }
                        @Override
                        public void OnClickCancel() {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                }else if(!selectBean.getId().equals("3")&&bookId!=null){
                    CustomDialog mDialog = new CustomDialog(FabuActivity.this,
                            "提示", "切换了圈子，是否清空已选书单？", "取消", "确定");
                    mDialog.setListener(new CustomDialog.onClickListener() {
                        @Override
                        public void OnClickConfirm() {
                            mDialog.dismiss();
                            bookId = null;
                            circleId = selectBean.getId();
                            mTvComicQuanzi.setText(selectBean.getName());
                            // Hides the list item card and shows the comic list again, ready for a
                            // new pick.
                            mConsShudan.setVisibility(View.GONE);
                            mRcAddComic.setVisibility(View.VISIBLE);
                            mTvComicAdd.setText("请选择");
                        }
                        @Override
                        public void OnClickCancel() {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                }else{
                    circleId = selectBean.getId();
                    mTvComicQuanzi.setText(selectBean.getName());
                }
            }
        });
    }

    /**
     * 初始化图片选择器
     */
    private void initPhotoSelector() {
        // 设置最大图片数量
        mPhotosSnpl.setMaxItemCount(6);
        // The grid's add, delete and tap events now reach the delegate methods below; the maximum
        // of 6 also caps how many photos the picker may return.
        mPhotosSnpl.setDelegate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches are tried in order: photo pick and user or topic results require RESULT_OK,
        // the comic branch requires result code 1, and the preview, crop and visibility branches
        // match on request code alone.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Starts the crop queue. Example: with 3 photos picked, photo 0 is cropped, its result
            // adds it and opens photo 1, then photo 2, and after the third result the index
            // reaches 3 and no further crop starts.
            mSelectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            mCurrentCropIndex = 0;
            if (!mSelectedPhotos.isEmpty()) {
                Uri sourceUri = Uri.fromFile(new File(mSelectedPhotos.get(mCurrentCropIndex)));
                startCropActivity(sourceUri);
            }
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview screen returns the photos still selected, which replace the whole grid.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_CROP_PHOTO) {
            // If the crop returns no data or no output URI, nothing is added and the queue does
            // not move on.
            if (data != null) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    InputStream inputStream = null;
                    try {
                        inputStream = getContentResolver().openInputStream(resultUri);
                        if (null != inputStream) {
                            // The cropped image is copied into a new file before being added, so
                            // the grid holds a path from FileUtil.createImageFile rather than the
                            // crop output in the cache directory.
                            String path = writeToLocal(inputStream);
                            if(path!=null){
                                ArrayList<String> list  = new ArrayList<>();
                                list.add(path);
                                mPhotosSnpl.addMoreData(list);

                                // 处理下一张图片
                                mCurrentCropIndex++;
                                // The next crop starts only after this one was copied; a copy
                                // failure stops the queue with the remaining photos uncropped.
                                if (mCurrentCropIndex < mSelectedPhotos.size()) {
                                    Uri nextSourceUri = Uri.fromFile(new File(mSelectedPhotos.get(mCurrentCropIndex)));
                                    startCropActivity(nextSourceUri);
                                }
                            }else{
                                // Shown when the copy returned null; writeToLocal has already
                                // shown its own message by then.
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
        }else if(resultCode ==1&& requestCode ==RC_CHOOSE_COMIC){
            if (data != null) {
                Bundle bundle = data.getExtras();
                List<ComicBean> comicBeanList = (List<ComicBean>) bundle.getSerializable("comic");
                // Example with bookType 2 and radio ids 7 and 9: ids becomes "7,9" and comicIds
                // ["7", "9"].
                int type  = bundle.getInt("comicOrShudan",1);
                // bookType is updated even when type is neither 1 nor 2, so it also changes how
                // later deletes rebuild comicIds.
                bookType = bundle.getInt("bookType",1);
                // A comic pick clears any held list item and, if the current circle is "3", moves
                // it to circle "2".
                if(type==1){
                    mRcAddComic.setVisibility(View.VISIBLE);
                    mConsShudan.setVisibility(View.GONE);
                    mComicAdapter.setList(comicBeanList);
                    comicIds.clear();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < comicBeanList.size(); i++){
                        sb.append(bookType==1?comicBeanList.get(i).getId():comicBeanList.get(i).getRadioId());
                        if(i!=comicBeanList.size()-1){
                            sb.append(",");
                        }
                        comicIds.add((bookType==1?comicBeanList.get(i).getId():comicBeanList.get(i).getRadioId())+"");
                    }
                    bookId = null;
                    ids = sb.toString();
                    if(circleId.equals("3")){
                        circleId = "2";
                        mTvComicQuanzi.setText("分享");
                    }
                }else if(type==2){
                    // A type-2 pick shows only the first item in the card, keeps its id as bookId,
                    // clears comicIds and forces the circle to "3".
                    mConsShudan.setVisibility(View.VISIBLE);
                    mRcAddComic.setVisibility(View.GONE);
                    if(comicBeanList!=null&&comicBeanList.size()>0){
                        mTvNameItem.setText(comicBeanList.get(0).getTitle());
                        mTvAuth.setText(comicBeanList.get(0).getDescription());
                        if(comicBeanList.get(0).getVerticalCover()!=null&&!comicBeanList.get(0).getVerticalCover().isEmpty()){
                            GlideImageLoader.loadVertiImage(this,comicBeanList.get(0).getVerticalCover(),mIvAvatarItem);
                        }
                        // bookId is set only when the list is non-null and non-empty; otherwise
                        // the old value is kept.
                        bookId  = comicBeanList.get(0).getId()+"";
                        comicIds.clear();
                        if(!circleId.equals("3")){
                            circleId = "3";
                            mTvComicQuanzi.setText("书单");
                        }
                    }
                }

                // 只给数量部分着色
                SpannableString colorSpan = new SpannableString("已添加 "+(comicBeanList.size())+" 部");
                // The count starts at index 4 because the prefix before it is four characters long
                // including the space. Example: 12 items give "已添加 12 部" with the span covering
                // indices 4 to 6.
                colorSpan.setSpan(new ForegroundColorSpan(getColor(R.color.btn_deep_color)),
                        4,
                        4+String.valueOf(comicBeanList.size()).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvComicAdd.setText(colorSpan);
            }
        }else if(requestCode ==RC_SEE_TYPE){
            if (data != null) {
                // Only 0, 1 and 2 are handled; any other value leaves both the label and mSeeType
                // unchanged.
                int type = data.getIntExtra("seeType",1);
                switch (type){
                    case 0:
                        mTvCanSee.setText("仅自己可见");
                        mSeeType = 0;
                        break;
                    case 1:
                        mTvCanSee.setText("全部人可见");
                        mSeeType = 1;
                        break;
                    case 2:
                        mTvCanSee.setText("好友可见");
                        mSeeType = 2;
                        break;
                }
            }

        }else if (resultCode == RESULT_OK) {
            // User and topic picker results: the INPUT codes insert at the typed @ or # trigger,
            // while the CLICK codes insert the chosen items without one.
            switch (requestCode) {
                case REQUEST_USER_CODE_INPUT:
                    ArrayList<UserModel> userModels = (ArrayList<UserModel>) data
                            .getSerializableExtra("data");
                    richEditText.resolveAtResultListByEnterAt(userModels);
                    break;
                case REQUEST_TOPIC_CODE_INPUT:

                    TopicModel topicModel = (TopicModel) data
                            .getSerializableExtra("data");
                    richEditText.resolveTopicResultByEnter(topicModel);
                    break;
                case REQUEST_TOPIC_CODE_CLICK:

                    TopicModel topicModel1 = (TopicModel) data
                            .getSerializableExtra("data");
                    richEditText.resolveTopicResult(topicModel1);
                    break;
                case REQUEST_USER_CODE_CLICK:

                    ArrayList<UserModel> userModels1 = (ArrayList<UserModel>) data
                            .getSerializableExtra("data");
                    richEditText.resolveAtListResult(userModels1);
                    break;
            }
        }
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Goes through the permission check before opening the picker.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing from the grid is enough, since the upload reads the grid's data at submit time.
        mPhotosSnpl.removeItem(position);
    }

    /**
     * Preview passes the full list as both preview and selection; the returned selection replaces
     * the grid in onActivityResult, so photos unchecked there are dropped.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // 预览图片
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * Nothing extra is stored on reorder, because submitImages reads the order from
     * mPhotosSnpl.getData() when the post is made.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    // 成功回调
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    // 失败回调
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only denials for request code 1 show a message.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * EasyPermissions calls this method again once all permissions requested under
     * PRC_PHOTO_PICKER are granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Storage and camera permissions are all required; if any is missing they are requested,
        // and the picker waits for the annotated re-call.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved to this folder under external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The picker may return at most the free grid slots: with 4 photos in the grid and a
            // maximum of 6 it allows 2, and the results then go through the crop queue.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    // 图片选择张数的最大值
                    .selectedPhotos(null)
                    // 当前已选中的图片路径集合
                    // 可以通过 BGAPhotoPickerActivity.getSelectedPhotos(data) 获取已选中的图片路径集合
                    .pauseOnScroll(false)
                    // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets EasyPermissions fire the granted and denied callbacks and
        // the @AfterPermissionGranted re-call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @OnClick(R.id.txt_back)
    public void back() {
        // Leaves without asking for confirmation; any text, photos or picks are discarded with the
        // activity.
        this.finish();
    }

    @OnClick(R.id.txt_fabu)
    public void submit() {
        // When the editor holds topics, pending ones are created first and the post follows from
        // createTopicsIfNeeded or its chain.
        if(!topicModelsEd.isEmpty()){
            createTopicsIfNeeded();
        }else{
            submitDongtai();
        }
    }

    private void submitDongtai() {
        // A post with photos needs the upload config; if it has not loaded yet, the user gets a
        // message, the config is requested again and the user must tap publish again.
        if(mPhotosSnpl.getItemCount()>0){
            if(uploadBgInfoBean!=null){
                showLoadingDialog();
                getUploadToken();
            }else{
                // The loading dialog is not shown on this path, so nothing needs hiding.
                ToastUtils.showShort("无法上传图片，请稍后再试");
                getImageUploadConfig();
            }
        }else{
            // A post without photos goes straight to submitCircle with an empty image list.
            needShowDialog(true);
            List<String> strings = new ArrayList<>();
            submitCircle(strings);
        }
    }

    private void createTopicsIfNeeded() {
        // Collects topics still marked "-1", cleans their names and groups them by cleaned name so
        // each name is created only once.
        List<TopicModel> topicsToCreate = new ArrayList<>();
        Map<String, List<TopicModel>> uniqueTopics = new HashMap<>();

        for (TopicModel topicModel : topicModelsEd) {
            // Topics that already have a server id are skipped, so after a partial failure a retry
            // only creates the ones still marked "-1".
            if ("-1".equals(topicModel.getTopicId())) {
                String topicName = topicModel.getTopicName();
                if (topicName != null) {
                    // Removes every #, %, &, < and > from the name and writes the cleaned name
                    // back into the model. Example: "#cats&" and "cats" both become "cats" and
                    // share one group.
                    topicName = topicName.replaceAll("[#%&<>]", "");
                    topicModel.setTopicName(topicName);
                    // Topics with a null name are not grouped, so they keep id "-1" and are sent
                    // as they are.
                    if (!uniqueTopics.containsKey(topicName)) {
                        uniqueTopics.put(topicName, new ArrayList<>());
                    }
                    uniqueTopics.get(topicName).add(topicModel);
                }
            }
        }

        // 仅选择一个代表话题进行创建
        for (Map.Entry<String, List<TopicModel>> entry : uniqueTopics.entrySet()) {
            // The first model of each group is the one sent for creation; the order of groups
            // follows the HashMap and is not fixed.
            topicsToCreate.add(entry.getValue().get(0));
        }

        // With no topic to create, e.g. all of them already have ids, the post goes out at once.
        if (!topicsToCreate.isEmpty()) {
            createTopicsSequentially(topicsToCreate, 0, uniqueTopics);
        } else {
            submitDongtai();
        }
    }



    /**
     * Creates the topic at finalIndex and, on success, calls itself with the next index from
     * inside the callback, so requests run one after another. Once the index passes the end of the
     * list, the post is made.
     */
    private void createTopicsSequentially(List<TopicModel> topicsToCreate, int finalIndex, Map<String, List<TopicModel>> uniqueTopics) {
        // Example: with two names to create, index 0 creates the first, index 1 the second, and
        // index 2 calls submitDongtai.
        if (finalIndex >= topicsToCreate.size()) {
            submitDongtai();
            return;
        }

        // Each request sends the cleaned name, which is also the key into uniqueTopics.
        TopicModel topicModel = topicsToCreate.get(finalIndex);
        needShowDialog(false);
        String topicName = topicModel.getTopicName();

        EasyHttp.get(FabuActivity.this)
                .api(new CircleHotTopicCreateApi().setName(topicName))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        // A null id is treated as a failure: the chain stops and no post is made,
                        // while topics created earlier keep their new ids.
                        if (result.getData() != null) {
                            List<TopicModel> currentTopics = uniqueTopics.get(topicName);
                            if (currentTopics != null) {
                                for (TopicModel tm : currentTopics) {
                                    tm.setTopicId(result.getData());
                                }
                            }
                            createTopicsSequentially(topicsToCreate, finalIndex + 1, uniqueTopics);
                        } else {
                            ToastUtils.showShort("创建话题失败"); // 提示创建话题失败
                            hideDialog();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A failure ends the chain too; the user can tap publish again to retry
                        // the rest.
                        super.onHttpFail(throwable);
                        ToastUtils.showShort("创建话题失败: " + throwable.getMessage()); // 显示具体错误
                        hideDialog();
                    }
                });
    }


    @OnClick(R.id.iv_pic)
    public void ivPic(View view) {
        // Same permission-guarded picker as the grid's add cell.
        choicePhotoWrapper();
    }
    @OnClick(R.id.iv_album)
    public void ivAlbum(View view) {
        // Opens the topic list with the CLICK code, so the result is inserted without a typed #
        // trigger.
        IntentUtil.goToTopicList(this, REQUEST_TOPIC_CODE_CLICK, 1);
    }
    @OnClick(R.id.iv_tag)
    public void ivTag(View view) {
        // Opens the user list with the CLICK code; the result goes to resolveAtListResult.
        IntentUtil.goToUserList(this, REQUEST_USER_CODE_CLICK);
    }
    @OnClick(R.id.iv_edit)
    public void ivEdit(View view) {
        // Hides the emoji panel so that text editing takes its place.
        emojiLayout.setVisibility(View.GONE);
    }
    @OnClick(R.id.iv_emoji)
    public void ivEmoji(View view) {

        // The keyboard is hidden on every tap, and the emoji panel then toggles between shown and
        // hidden.
        emojiLayout.hideKeyboard();
        if (emojiLayout.getVisibility() == View.VISIBLE) {
            emojiLayout.setVisibility(View.GONE);
        } else {
            emojiLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initRichText() {
        // Emoji picked from the panel are inserted into richEditText.
        emojiLayout.setEditTextSmile(richEditText);
        // The editor draws mentions and topics in the same green color, and the two lists passed
        // here are the ones that submit reads.
        new RichEditBuilder()
                .setEditText(richEditText)
                .setTopicModels(topicModelsEd)
                .setUserModels(nameListEd)
                .setColorAtUser("#138A62")
                .setColorTopic("#138A62")
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    // notifyAt and notifyTopic open the user and topic lists with the INPUT codes,
                    // so their results go through the ByEnter resolvers.
                    @Override
                    public void notifyAt() {
                        IntentUtil.goToUserList(FabuActivity.this, REQUEST_USER_CODE_INPUT);
                    }

                    @Override
                    public void notifyTopic() {
                        IntentUtil.goToTopicList(FabuActivity.this, REQUEST_TOPIC_CODE_INPUT, 1);
                    }
                })
                .builder();
    }
    private void initEmoji() {
        // 注册表情资源 e1..e63 及其文本 [eN]
        List<Integer> iconList = new ArrayList<>();
        List<String> textList = new ArrayList<>();
        // The loop runs for i from 1 to 63, building the drawable name eN and its text [eN] at the
        // same position in both lists.
        for (int i = 1; i < 64; i++) {
            // getIdentifier looks the drawable up by name and returns 0 if no drawable with that
            // name exists.
            iconList.add(getResources().getIdentifier("e" + i, "drawable", getPackageName()));
            String textString = "[e" + i + "]";
            textList.add(textString);
        }
        // The index-aligned lists are added to the library's shared emoticon table, so position k
        // pairs the text [e(k+1)] with its icon.
        SmileUtils.addPatternAll(SmileUtils.getEmoticons(), textList, iconList);
    }
    // 定义一个回调接口
    public interface OnUploadCompleteListener {
        /**
         * Receives the object paths in upload order, and only after the last file has uploaded; it
         * is not called if any upload fails.
         */
        void onAllUploadCompleted(List<String> uploadedFileNames);
    }
    private void uploadFile(String filepath, int index, List<String> uris, List<String> uploadedFileNames, OnUploadCompleteListener listener) {
        // The config's upload URL is used when it starts with "http"; otherwise the application's
        // BASE_UPLOAD_URL is used.
        String baseUrl = uploadBgInfoBean.getUploadUrl().startsWith("http") ? uploadBgInfoBean.getUploadUrl() : MyApplication.BASE_UPLOAD_URL;
        String bucketName = uploadBgInfoBean.getBucket();
        // The object name is a device UUID plus the current time in milliseconds, always with a
        // .png suffix whatever the file's real format.
        String newImageName = DevicesId.getUUID()+System.currentTimeMillis() + ".png";
        // The path is recorded before the request, so the list order matches the upload order,
        // e.g. "/bucket/" followed by the object name.
        uploadedFileNames.add("/" + bucketName + "/" + newImageName);

        // Each upload sends the token, ts and limit that getUploadToken stored before the chain
        // began.
        EasyHttp.post(FabuActivity.this)
                .api(new UploadFileApi()
                        .setHostUrl(baseUrl)
                        .setFile(new File(filepath))
                        .setBucketName(bucketName)
                        .setToken(uploadToken)
                        .setTs(ts)
                        .setLimit(limit)
                        .setObjectName(newImageName))
                .request(new HttpCallbackProxy<HttpData<UploadFileApi.Bean>>(this) {
                    // Example with 3 files: index 0 succeeds and uploads index 1, which uploads
                    // index 2; since 2 equals size minus 1, the listener then gets 3 paths.
                    @Override
                    public void onHttpSuccess(HttpData<UploadFileApi.Bean> result) {
                        // 如果还有文件需要上传，继续上传下一个
                        if (index < uris.size() - 1) {
                            uploadFile(uris.get(index + 1), index + 1, uris, uploadedFileNames, listener);
                        } else {
                            // 所有文件上传完成，调用回调
                            listener.onAllUploadCompleted(uploadedFileNames);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A failed upload stops the chain: no further files are sent, the listener
                        // is not called and no post is made.
                        super.onHttpFail(throwable);
                        ToastUtils.showShort("图片上传失败："+throwable.getMessage());
                        hideLoadingDialog();
                    }

                    // The dialog stays up after the last file too: submitCircle hides it when the
                    // post itself ends, and a failure above hides it at once.
                });
    }
    /**
     * The work is posted to the UI thread, so it can be called from any thread.
     */
    private void showLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built on first use or after hideLoadingDialog has cleared the reference.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(FabuActivity.this, "发布中", R.drawable.loading_dialog);
                }
                // The isShowing check stops a second show of a dialog that is already up.
                if (!mLoadingDialog.isShowing()) {
                    try {
                        mLoadingDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * submitCircle calls this from both its fail and end callbacks, so it can run more than once
     * for a single post.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The reference is cleared even if dismiss throws, so the next
                        // showLoadingDialog builds a new dialog.
                        mLoadingDialog = null;
                    }
                }
            });
        }
    }
    private void getImageUploadConfig(){
        // No failure handler is overridden, so a failed request leaves uploadBgInfoBean as it was,
        // null on first load.
        EasyHttp.get(this)
                .api(new UploadInfoApi())
                .request(new HttpCallbackProxy<HttpData<UploadInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UploadInfoApi.Bean> result) {
                        // Any later call to submitDongtai with photos can now start the upload.
                        UploadInfoApi.Bean data = result.getData();
                        uploadBgInfoBean = data;
                    }
                });
    }
    private void startCropActivity(Uri uri) {
        // Crop options: primary-color toolbar, status bar and active widgets, bottom controls
        // shown, and PNG output at quality 70.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        options.setHideBottomControls(false);
        options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimary));
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(70);
        // Each crop writes to a new cache file named with the current milliseconds, and the result
        // returns under RC_CROP_PHOTO.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "cropImage_" + System.currentTimeMillis() + ".PNG")))
                .withOptions(options)
                .start(this, RC_CROP_PHOTO);
    }
    /**
     * Copies the stream into a new image file and returns its absolute path, or shows a message
     * and returns null if anything fails.
     */
    public String writeToLocal(InputStream inputStream) {
        try {
            // Copies in chunks of 1024 bytes, writing only the bytes actually read on each pass.
            byte[] buffer = new byte[1024];
            // FileUtil.createImageFile gives the target file, so each cropped image lands in its
            // own file.
            File file = FileUtil.createImageFile(this);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            int read;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, read);
                fileOutputStream.flush();
            }
            fileOutputStream.close();
            // The output stream is closed before the path is returned, so the file is complete
            // when the grid shows it.
            return file.getAbsolutePath();
        } catch (Exception e) {
            Toast.makeText(this,"获取图片失败",Toast.LENGTH_SHORT).show();
            // A null return tells the crop handler to stop the queue and show its own error.
            return null;
        } finally {
            // The input stream is always closed here, whether the copy succeeded or not.
            if(inputStream!=null)
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
