// Stand-in for com.shuyu.textutillib (rich-text library): tap on an @user span.
package com.shuyu.textutillib.listener;

import android.view.View;

import com.shuyu.textutillib.model.UserModel;

public interface SpanAtUserCallBack {
    void onClick(View view, UserModel userModel);
}
