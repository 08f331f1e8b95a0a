package com.android.zhhr.wight.comment;

import android.content.Context;

import com.android.zhhr.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet for one's own post: delete it, or set who may see it (onClickReport opens the
 * visibility settings). Each action reports to the listener; cancel closes the sheet.
 */
public class CommendPermissionDialog extends BottomSheetDialog {

    private OnDeleteListener listener;

    public CommendPermissionDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.commend_permission_dialog);
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (listener != null) listener.onClickDelete();
        });
        findViewById(R.id.tv_permission).setOnClickListener(v -> {
            if (listener != null) listener.onClickReport();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onClickDelete();

        /** Visibility settings were asked for. */
        void onClickReport();
    }
}
