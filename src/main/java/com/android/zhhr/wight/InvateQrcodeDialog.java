/*
 * Bottom-sheet dialog that renders a QR code for a given string and lets the user save the card
 * that holds it to the public gallery. initView asks ZXingQRCodeUtils for a bitmap 200 dp in size
 * and posts the result onto the ImageView, so the image can appear after the dialog is already
 * visible. Tapping save measures and lays out the card container, captures it as a bitmap through
 * ViewToBitmapConverter and passes it to saveQRCodeToFile, then closes. show forces the sheet
 * fully open.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.zhhr.R;
import com.android.zhhr.utils.BubbleUtils;
import com.android.zhhr.utils.FileUtil;
import com.android.zhhr.utils.ViewToBitmapConverter;
import com.android.zhhr.utils.ZXingQRCodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class InvateQrcodeDialog extends BottomSheetDialog {

    private Context mContext;
    private String qrcode;
    private RelativeLayout rlClose;
    private ConstraintLayout consImage;
    private ImageView qrcodeImg;
    private TextView tvSave;

    public InvateQrcodeDialog(Context context, int theme, String qrcode) {
        super(context,theme);
        setContentView(R.layout.invate_qrcode_dialog);
        this.mContext = context;
        this.qrcode = qrcode;
        initView();
    }
    private OnReportListener mOnDeleteListener;

    private void initView() {
        consImage = (ConstraintLayout) findViewById(R.id.cons_image);
        qrcodeImg = (ImageView) findViewById(R.id.iv_invate_qrcode);
        // The size is converted from 200 dp to pixels, so on a 3x density screen the requested
        // image is 600 px. post queues the image update on the view's UI thread, whichever thread
        // delivers the callback.
        ZXingQRCodeUtils.createQRCodeImage(qrcode, BubbleUtils.dp2px(200), new ZXingQRCodeUtils.QRResultCallBack() {
            @Override
            public void onResult(boolean success, Bitmap bitmap, Exception e) {
                qrcodeImg.post(new Runnable() {
                    @Override
                    public void run() {
                        qrcodeImg.setImageBitmap(bitmap);
                    }
                });
            }
        });

        tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UNSPECIFIED specs with size 0 let the container take the size it wants with no
                // parent limit. The capture therefore covers the whole card even if part of it is
                // clipped on screen.
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                consImage.measure(widthMeasureSpec, heightMeasureSpec);
                // Placing the container at 0,0 with its measured size gives the capture known
                // bounds that start at the view's own origin.
                consImage.layout(0, 0, consImage.getMeasuredWidth(), consImage.getMeasuredHeight());
                Bitmap capturedBitmap = ViewToBitmapConverter.captureView(consImage);
                // The file name is the current time in milliseconds followed by qr_card.png. For
                // example, a clock reading of 12345 gives 12345qr_card.png, so repeated saves get
                // distinct names unless two fall in the same millisecond.
                saveQRCodeToFile(capturedBitmap,System.currentTimeMillis()+"qr_card.png");
                // dismiss runs straight after the save call, whatever the save's outcome.
                dismiss();
            }
        });

        rlClose = (RelativeLayout) findViewById(R.id.rl_close);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }



    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
          // 获取 BottomSheet 视图
        View bottomSheet = findViewById(com.android.zhhr.R.id.design_bottom_sheet);
        // The lookup comes after super.show, and a null result skips the expand. Expanding skips
        // the collapsed peek height, so a tall card is fully visible without dragging.
        if (bottomSheet != null) {
            // 获取 BottomSheetBehavior
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            // 设置默认展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void setOnReportListener(OnReportListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }



    public interface OnReportListener {
        void onClickReport(int type);
    }

    /**
     * The second argument receives a bare file name from the save click and is passed on
     * unchanged. A null bitmap, for example from a failed capture, shows a toast and writes
     * nothing.
     */
    public void saveQRCodeToFile(Bitmap bitmap, String filePath) {
        if (bitmap == null) {
            ToastUtils.showShort("图片为空，保存失败，请复制推广链接分享");
            return;
        }
        FileUtil.saveToPublicGallery(mContext,bitmap,filePath);
    }
}
