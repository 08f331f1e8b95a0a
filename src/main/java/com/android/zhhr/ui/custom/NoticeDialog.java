/*
 * Shows a notice that back and outside taps cannot close, with an HTML body that scrolls inside
 * its text view. The three strings are fixed at construction and bound in onCreate. The optional
 * link row opens the URL through an ACTION_VIEW intent. The confirm button either calls the
 * listener or, when none is set, dismisses the dialog itself.
 */
package com.android.zhhr.ui.custom;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.zhhr.R;

/**
 * Notice pop-up: title (a default when empty), HTML content, and, when the notice carries a link,
 * a "view details" button that opens it in the browser. Only the confirm button closes the flow
 * (through the listener).
 */
public class NoticeDialog extends AlertDialog {

    private final String content;
    private final String hostUrl;
    private final String title;
    private onClickListener listener;

    public NoticeDialog(Context context, String content, String hostUrl, String title) {
        super(context, R.style.MyDialog);
        this.content = content;
        this.hostUrl = hostUrl;
        this.title = title;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        setCancelable(false);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvLink = findViewById(R.id.tv_link);
        // A null or empty title falls back to the default heading, while a null body shows as
        // empty text.
        tvTitle.setText(title == null || title.isEmpty() ? "公告" : title);
        tvContent.setText(content == null ? "" : Html.fromHtml(content));
        // Lets a body longer than the view scroll within the text view itself instead of being cut
        // at its height.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (hostUrl == null || hostUrl.isEmpty()) {
            tvLink.setVisibility(View.GONE);
        } else {
            tvLink.setOnClickListener(v -> {
                try {
                    // NEW_TASK allows the start from a dialog context that need not be an
                    // Activity.
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(hostUrl))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException ignored) {
                    // No browser: the link stays unopened.
                }
            });
        }
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.OnClickConfirm();
            } else {
                // With a listener the dialog stays open until the listener closes it; without one
                // it closes itself.
                dismiss();
            }
        });
    }

    public interface onClickListener {
        void OnClickConfirm();
    }
}
