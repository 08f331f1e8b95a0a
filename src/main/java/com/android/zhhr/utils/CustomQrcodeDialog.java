/*
 * Builds a QR code for the link when the dialog is created and shows it under the title. The
 * confirm button saves the generated bitmap through FileUtil, and both buttons close the dialog.
 */
package com.android.zhhr.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.zhhr.R;

/**
 * Shows a QR code of a link under a title; confirm saves the code to the gallery, cancel closes.
 */
public class CustomQrcodeDialog extends AlertDialog {
    @BindView(R.id.iv_code)
    ImageView mContent;
    @BindView(R.id.tv_title)
    TextView mTitle;

    private final String title;
    private final String link;
    /**
     * Null until QR generation calls back; confirm saves only once it is set.
     */
    private Bitmap mCode;

    public CustomQrcodeDialog(Context context, String title, String link) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.link = link;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_qrcode);
        ButterKnife.bind(this);
        mTitle.setText(title);
        // The code is 200dp square at the system density. The callback is posted to the image view
        // so the bitmap is set on the view's thread.
        ZXingQRCodeUtils.createQRCodeImage(link, BubbleUtils.dp2px(200), (success, bitmap, e) ->
                mContent.post(() -> {
                    mCode = bitmap;
                    mContent.setImageBitmap(bitmap);
                }));
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void clickConfirm() {
        // Pressing confirm before the code is ready just closes the dialog without saving.
        if (mCode != null) {
            FileUtil.saveToPublicGallery(getContext(), mCode, System.currentTimeMillis() + "_qrcode.png");
        }
        dismiss();
    }
}
