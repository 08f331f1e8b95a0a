package com.android.zhhr.data.entity.db;

/**
 * Marks a notice (NoReadListBean.ListBean) as read; its id is the notice id, compared as text.
 */
public class DBReadMsgResult {
    private long id;

    public DBReadMsgResult() {
    }

    public DBReadMsgResult(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
