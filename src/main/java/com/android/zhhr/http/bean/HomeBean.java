/*
 * Home item extending BaseBean with a selection flag, update-week text and a ComicBean list, all
 * plain fields behind unchecked accessors.
 */
package com.android.zhhr.http.bean;

import com.android.zhhr.data.entity.BaseBean;
import com.android.zhhr.http.api.ComicBean;

import java.util.List;

public class HomeBean extends BaseBean {

    private boolean isSelect;

    private String updateWeekData;

    private List<ComicBean> weekList;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<ComicBean> getWeekList() {
        return weekList;
    }

    public String getUpdateWeekData() {
        return updateWeekData;
    }

    public void setUpdateWeekData(String updateWeekData) {
        this.updateWeekData = updateWeekData;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setWeekList(List<ComicBean> weekList) {
        this.weekList = weekList;
    }

}
