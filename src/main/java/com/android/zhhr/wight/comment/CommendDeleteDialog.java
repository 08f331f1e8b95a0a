package com.android.zhhr.wight.comment;

import android.content.Context;
import android.view.View;

import com.android.zhhr.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet shown on a long press of a comment: delete (only for one's own comment, isMe) and
 * report; each reports to the listener, which closes the sheet. Cancel closes it.
 */
public class CommendDeleteDialog extends BottomSheetDialog {

    private OnDeleteListener listener;

    public CommendDeleteDialog(Context context, int theme, boolean isMe) {
        super(context, theme);
        setContentView(R.layout.commend_delete_dialog);
        View delete = findViewById(R.id.tv_delete);
        delete.setVisibility(isMe ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            if (listener != null) listener.onClickDelete();
        });
        findViewById(R.id.tv_report).setOnClickListener(v -> {
            if (listener != null) listener.onClickReport();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onClickDelete();

        void onClickReport();
    }
}
