package com.android.zhhr.data.entity;

public class AdapterTypeBean {
    /** View type of the row; XRecyclerViewAdapter uses it as index into its layouts. */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
