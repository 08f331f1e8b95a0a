/*
 * Shows a sliding puzzle captcha. When the piece is dropped, it asks the server to check the
 * position and send a code to a phone or email. onCreate fills the view with a placeholder and
 * calls loadCaptcha. A successful load stores the images, token and key, enables the slider and
 * hooks the drag listener. Each drag end feeds checkCaptcha, which encrypts the token and drop
 * point with that key and posts them with the phone or email details. Success and failure both
 * fetch a new puzzle; refresh reloads it and delete dismisses the dialog.
 */
package com.android.zhhr.wight.blockPuzz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.zhhr.R;
import com.android.zhhr.http.api.SlidingCodeGetApi;
import com.android.zhhr.http.api.SlidingCodeVerifyApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

/**
 * DESC : 拼图
 */
public class BlockPuzzleDialog extends Dialog {
    private Context mContext;

    private TextView tvDelete;
    private ImageView tvRefresh;
    private DragImageView dragView;
    private BaseActivity mActivity;

    private String baseImageBase64;
    private String slideImageBase64;
    /**
     * token and key come from the latest puzzle response and are read by checkCaptcha; each
     * successful load replaces both.
     */
    private String token;
    private String key;

    private OnResultsListener mOnResultsListener;

    private int smsType;//短信类型
    private String phoneEmail;//手机号或者邮箱
    private int phoneEmailType;//发送类型

    /**
     * The context is cast to Activity to read the screen width, so it must be an Activity or
     * construction throws ClassCastException.
     */
    public BlockPuzzleDialog(Context context, BaseActivity activity, int smsType, String phoneEmail, int phoneEmailType) {
        super(context, R.style.dragDialog);
        mContext = context;
        mActivity = activity;
        this.smsType = smsType;
        this.phoneEmail = phoneEmail;
        this.phoneEmailType = phoneEmailType;

        setContentView(R.layout.dialog_block_puzzle);

        getWindow().setGravity(Gravity.CENTER);//居中弹出
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer math: a 1080 px wide screen gives 1080 * 9 / 10 = 972 px.
        p.width = (int) (d.getWidth() * 9 / 10);    //宽度设置为屏幕的0.9
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) p);  //设置生效
        //点击其它地方不消失
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because the callbacks of loadCaptcha write to dragView.
        initView();
        loadCaptcha();
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCaptcha();
            }
        });
    }

    private void initView() {
        tvDelete = findViewById(R.id.tv_delete);
        tvRefresh = findViewById(R.id.tv_refresh);
        dragView = findViewById(R.id.dragView);

        //初始化默认图片
        Bitmap defaultBitmap = ImageUtil.getBitmap(getContext(), R.drawable.bg_default);
        // Placeholder bitmaps give the view images before the first response. setSBUnMove is false
        // here and after a failed load, and true only once a puzzle has loaded.
        dragView.setUp(defaultBitmap, defaultBitmap);
        dragView.setSBUnMove(false);
    }

    //获取验证码
    private void loadCaptcha() {
        mActivity.needShowDialog(true);
        EasyHttp.post(mActivity).api(new SlidingCodeGetApi()
                .setCaptchaType("blockPuzzle")).request(new HttpCallbackProxy<HttpData<SlidingCodeGetApi.Bean>>(mActivity) {

            @Override
            public void onHttpSuccess(HttpData<SlidingCodeGetApi.Bean> bean) {
                SlidingCodeGetApi.Bean result = bean.getData();
                baseImageBase64 = result.getOriginalImageBase64();
                slideImageBase64 = result.getJigsawImageBase64();
                token = result.getToken();
                key = result.getSecretKey();
                // Both Base64 images are decoded and handed to the view, and initEvent runs again
                // on each successful load.
                dragView.setUp(ImageUtil.base64ToBitmap(baseImageBase64), ImageUtil.base64ToBitmap(slideImageBase64));
                dragView.setSBUnMove(true);
                initEvent();
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                super.onHttpFail(throwable);
                dragView.setSBUnMove(false);
                // Falls back to a fixed message when the error carries none.
                Toast.makeText(mContext, throwable.getMessage() != null ? throwable.getMessage() : "请求失败", Toast.LENGTH_SHORT).show();
            }

        });
    }

    //拖动验证码完成后，调取短信接口
    private void checkCaptcha(double x) {
        // y is fixed at 5.0; only the dragged x varies.
        Point point = new Point();
        point.setY(5.0);
        point.setX(x);
        String pointJson = new Gson().toJson(point);
        EasyHttp.post(mActivity)
                .api(new SlidingCodeVerifyApi()
                        .setSmsType(smsType)
                        .setPhoneEmail(phoneEmail)
                        .setPhoneEmailType(phoneEmailType)
                        .setCaptchaVerifyParam(AESUtil.encode(token + "---" + pointJson, key)))
                .request(new HttpCallbackProxy<HttpData<String>>(mActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        //发送短信成功
                        ToastUtils.showShort(result.getData() == null ? "发送成功" : result.getData());
                        // After success the view shows its ok state and a new puzzle is fetched,
                        // so a later drag uses a fresh token and key.
                        dragView.ok();
                        loadCaptcha();
                        if (mOnResultsListener != null) {
                            // The listener receives the same token---point string, encrypted again
                            // with key.
                            String inputStr = token + "---" + pointJson;
                            mOnResultsListener.onResultsClick(AESUtil.encode(inputStr, key));
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // On failure the view shows its fail state and a new puzzle replaces the
                        // rejected one.
                        dragView.fail();
                        loadCaptcha();
                    }
                });
    }

    private void initEvent() {
        // Registered only after a puzzle has loaded, so checkCaptcha works with a token and key
        // from a server response.
        dragView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(double x) {
                checkCaptcha(x);
            }
        });
    }

    /**
     * captchaVerification is the encrypted token---point value, delivered only after the server
     * accepts the check.
     */
    public interface OnResultsListener {
        void onResultsClick(String captchaVerification);
    }

    /**
     * Optional; with no listener set, a successful check still shows its toast and reloads.
     */
    public void setOnResultsListener(OnResultsListener onResultsListener) {
        mOnResultsListener = onResultsListener;
    }

}
