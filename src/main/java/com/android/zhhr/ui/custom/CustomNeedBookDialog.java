package com.android.zhhr.ui.custom;

import android.content.Context;

/**
 * Asks for the name of a wanted comic (求书) and hands it to the listener
 * (CustomNeedBookDialog.onClickListener, shared with CustomFeedbackDialog).
 */
public class CustomNeedBookDialog extends CustomFeedbackDialog {

    public CustomNeedBookDialog(Context context) {
        super(context, "求书", "请输入想看的漫画名称", "请填写书名");
    }
}
