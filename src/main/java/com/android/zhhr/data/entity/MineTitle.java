package com.android.zhhr.data.entity;

/**
 * One row of the mine, settings and permission lists.
 */
public class MineTitle {
    private String title;
    /** Icon resource, 0 for none. */
    private int resID;
    /** Text on the right (cache size, visibility choice). */
    private String size;
    private boolean showLeftIcon;
    /** What the row does when clicked; not its position. */
    private int indexId;
    private boolean showDesc;
    private String desc;
    /** Unread badge, hidden at 0. */
    private int noReadNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResID() {
        return resID;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isShowLeftIcon() {
        return showLeftIcon;
    }

    public void setShowLeftIcon(boolean showLeftIcon) {
        this.showLeftIcon = showLeftIcon;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public boolean isShowDesc() {
        return showDesc;
    }

    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }
}
