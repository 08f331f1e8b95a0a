/*
 * Shows a result dialog that back and outside taps cannot close, filled in onCreate with the
 * title, content and icon given at construction. The one-argument constructor supplies the sign-in
 * title and icon, so only the server text varies. Confirm calls the listener when one is set;
 * otherwise the dialog dismisses itself.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.zhhr.R;

/**
 * Result of a sign-in, reward claim or code redemption: a title, the server's text and an icon.
 * Confirm goes to the listener, which dismisses.
 */
public class QiandaoSuccessDialog extends AlertDialog {

    private final String title;
    private final String content;
    private final int iconRes;
    private onClickListener listener;

    /**
     * Default for a plain sign-in result: fixed title and icon, caller's text.
     */
    public QiandaoSuccessDialog(Context context, String content) {
        this(context, "签到成功", content, R.mipmap.icon_qiandao_cd_quan);
    }

    public QiandaoSuccessDialog(Context context, String title, String content, int iconRes) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
        this.iconRes = iconRes;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qiandao_success);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content == null ? "" : content);
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(iconRes);
        // A null content was shown as empty text above, and the title is bound as given; with a
        // listener set, the dialog stays open until the listener closes it.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.OnClickConfirm();
            } else {
                dismiss();
            }
        });
    }

    public interface onClickListener {
        void OnClickConfirm();
    }
}
