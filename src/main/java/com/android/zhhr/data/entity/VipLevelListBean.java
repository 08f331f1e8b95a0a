/*
 * Holds one selectable VIP level item: a select flag and two int drawable values. Unlike the reply
 * beans, it has setters, so code builds and toggles it directly.
 */
package com.android.zhhr.data.entity;

public class VipLevelListBean {
    /**
     * Defaults to false, so a new item starts unselected until setSelect(true) is called.
     */
    private boolean select;
    /** Drawable shown when selected. */
    private int selectUrl;
    private int unSelectUrl;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectUrl() {
        return selectUrl;
    }

    public void setSelectUrl(int selectUrl) {
        this.selectUrl = selectUrl;
    }

    public int getUnSelectUrl() {
        return unSelectUrl;
    }

    public void setUnSelectUrl(int unSelectUrl) {
        this.unSelectUrl = unSelectUrl;
    }
}
