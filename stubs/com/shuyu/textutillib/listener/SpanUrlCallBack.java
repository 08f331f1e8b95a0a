// Stand-in for com.shuyu.textutillib (rich-text library): tap on a phone-number or link span.
package com.shuyu.textutillib.listener;

import android.view.View;

public interface SpanUrlCallBack {
    void phone(View view, String phone);

    void url(View view, String url);
}
