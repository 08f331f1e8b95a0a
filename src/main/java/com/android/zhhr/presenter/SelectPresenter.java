package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.module.ComicModule;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.view.ISelectDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of a list with an edit mode. mComics holds the items shown; mMap maps each position
 * to 1 (selected) or 0, and SelectedNum counts the 1s. Subclasses load the list and delete the
 * selected items.
 */
public abstract class SelectPresenter<V extends ISelectDataView> extends BasePresenter<V> {
    protected ComicModule mModel;
    protected List<ComicBean> mComics = new ArrayList<>();
    protected HashMap<Integer, Integer> mMap = new HashMap<>();
    protected int SelectedNum;
    protected boolean isSelectedAll;

    public SelectPresenter(Activity context, V view) {
        super(context, view);
        mModel = new ComicModule(context);
    }

    public abstract void loadData();

    /** Deletes the items marked 1 in mMap. */
    public abstract void deleteComic();

    /** Gives every position of mComics an entry, new ones following the select-all state. */
    public void resetSelect() {
        for (int i = 0; i < mComics.size(); i++) {
            if (!mMap.containsKey(i)) {
                mMap.put(i, isSelectedAll ? 1 : 0);
                if (isSelectedAll) {
                    SelectedNum++;
                }
            }
        }
    }

    /** Toggles one position; selecting the last unselected item turns on select-all. */
    public void uptdateToSelected(int position) {
        resetSelect();
        Integer state = mMap.get(position);
        if (state == null) {
            return;
        }
        if (state == 0) {
            mMap.put(position, 1);
            SelectedNum++;
            if (SelectedNum == mComics.size()) {
                isSelectedAll = true;
                mView.addAll();
            }
        } else {
            mMap.put(position, 0);
            SelectedNum--;
            isSelectedAll = false;
            mView.removeAll();
        }
        mView.updateListItem(mMap, position);
    }

    /** Selects every item, or clears the selection when all were selected. */
    public void SelectOrMoveAll() {
        resetSelect();
        isSelectedAll = !isSelectedAll;
        for (int i = 0; i < mComics.size(); i++) {
            mMap.put(i, isSelectedAll ? 1 : 0);
        }
        SelectedNum = isSelectedAll ? mComics.size() : 0;
        if (isSelectedAll) {
            mView.addAll();
        } else {
            mView.removeAll();
        }
        mView.updateList(mMap);
    }

    public void clearSelect() {
        SelectedNum = 0;
        isSelectedAll = false;
        mMap.clear();
        resetSelect();
        mView.updateList(mMap);
    }

    /** Asks before deleting the selected items; nothing selected only gives a hint. */
    public void ShowDeteleDialog() {
        resetSelect();
        if (SelectedNum <= 0) {
            mView.ShowToast("请选择要删除的内容");
            return;
        }
        CustomDialog dialog = new CustomDialog(mContext, "提示", "是否删除选中的" + SelectedNum + "项？", "取消", "确定");
        dialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                resetSelect();
                deleteComic();
            }

            @Override
            public void OnClickCancel() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
