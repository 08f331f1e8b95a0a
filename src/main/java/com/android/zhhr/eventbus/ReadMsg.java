/*
 * Wraps the unread-count response bean from CommentNoReadCountApi so it can be passed on as one
 * message.
 */
package com.android.zhhr.eventbus;

import com.android.zhhr.http.api.CommentNoReadCountApi;

public class ReadMsg {
    public CommentNoReadCountApi.Bean data;

    public ReadMsg(CommentNoReadCountApi.Bean data) {
        this.data = data;
    }
}
