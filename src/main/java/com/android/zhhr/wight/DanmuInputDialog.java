package com.android.zhhr.wight;

import android.content.Context;

import com.android.zhhr.R;
import com.android.zhhr.wight.comment.CommendInputDialog;

/**
 * Input docked above the soft keyboard for sending a danmu (its listener is
 * DanmuInputDialog.OnTextSendListener, shared with CommendInputDialog). With dismissOnSend false
 * the dialog stays open after send, and the host closes it once the danmu was accepted.
 */
public class DanmuInputDialog extends CommendInputDialog {

    public DanmuInputDialog(Context context, int theme, boolean dismissOnSend) {
        super(context, theme, R.layout.dialog_danmu_input, dismissOnSend);
    }
}
