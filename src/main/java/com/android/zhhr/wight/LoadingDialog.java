/*
 * Modal dialog that shows a message next to a frame animation. One flag controls cancelling by the
 * back key, by a touch outside and by setCancelable. The constructors only store values. The
 * layout is set and the animation started in onCreate, which the platform calls when the dialog is
 * first shown, and dismiss stops the animation before closing.
 */
package com.android.zhhr.wight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.zhhr.R;

public class LoadingDialog extends Dialog {
	private static final String TAG = "LoadingDialog";

	private String mMessage;
	private int mImageId;
	private AnimationDrawable mRotateAnimation;
	private boolean mCancelable;
	public LoadingDialog(Context context, String message, int image) {
		// The short form uses the LoadingDialog style and makes the dialog not cancelable.
		this(context, R.style.LoadingDialog, message, image, false);
	}

	public LoadingDialog(Context context, int theme, String message, int image, boolean cancelable) {
		super(context, theme);
		mMessage = message;
		mImageId = image;
		mCancelable = cancelable;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate: ");
		initView();
	}

	private void initView() {
		setContentView(R.layout.dialog_loading);

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		// 屏幕宽度
		int screenWidth = display.getWidth();
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		// Both calls use the same flag, so touching outside cancels exactly when the back key
		// would.
		setCancelable(mCancelable);
		setCanceledOnTouchOutside(mCancelable);

		TextView messageView = (TextView) findViewById(R.id.tv_loading);
		ImageView image = (ImageView) findViewById(R.id.iv_loading);
		messageView.setText(mMessage);
		image.setImageResource(mImageId);
		// The image resource must be an animation-list drawable; any other drawable makes this
		// cast throw ClassCastException.
		mRotateAnimation = (AnimationDrawable) image.getDrawable();
		mRotateAnimation.start();
	}

	public void dismiss() {
		// The field is null until onCreate has run, so dismissing a dialog that was never shown
		// skips the stop.
		if (mRotateAnimation != null) {
			mRotateAnimation.stop();
		}
		super.dismiss();
	}

	/**
	 * Back reaches the base handler only when cancelable; otherwise it is reported unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return mCancelable && super.onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
