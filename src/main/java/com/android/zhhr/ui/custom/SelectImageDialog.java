/*
 * A non-cancelable dialog that offers three choices: album, take a picture, or cancel. Each tap is
 * passed to an optional onClickListener. Nothing closes the dialog by itself, so the listener has
 * to dismiss it.
 */
package com.android.zhhr.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.zhhr.R;

/**
 * 仅图片
 */
public class SelectImageDialog extends AlertDialog {

    @BindView(R.id.tv_album)
    TextView tv_album;
    @BindView(R.id.tv_take_picture)
    TextView tv_take_picture;
    @BindView(R.id.tv_cancel)
    TextView mCancel;

    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public SelectImageDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Uses the platform's default dialog theme, unlike the constructor that takes a theme id.
     */
    public SelectImageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_image);
        ButterKnife.bind(this);
        // The back key and outside touches are disabled, so only the listener's handlers can end
        // the dialog.
        setCancelable(false);
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        // The same null check guards all three handlers; without a listener, taps do nothing.
        if (null == listener) {
            return;
        }
        this.listener.OnClickCancel();
    }

    @OnClick(R.id.tv_album)
    public void clickAlbum() {
        if (null == listener) {
            return;
        }
        this.listener.OnClickAlbum();
    }

    @OnClick(R.id.tv_take_picture)
    public void clickTakePicture() {
        if (null == listener) {
            return;
        }
        this.listener.OnClickTakePicture();
    }

    public interface onClickListener {
        void OnClickCancel();

        void OnClickAlbum();

        void OnClickTakePicture();
    }
}
