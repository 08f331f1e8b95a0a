/*
 * Shows the user's blocked danmu keywords as tags in a TagFlowLayout and lets the user add or
 * delete them. ComicModule loads the stored list and performs the writes. After a successful add
 * or delete, getMaskingSearch reloads the list and setFlowAdapter rebuilds every tag. The
 * isEditMasking flag switches between normal and edit mode: a long press on a tag or on the flow
 * layout turns it on, and a tap on the parent layout turns it off. Only in edit mode does tapping
 * a tag delete it.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.db.DanmuMaskingResult;
import com.android.zhhr.module.ComicModule;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.custom.CustomAddCategrayDialog;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DanmuMaskingActivity extends BaseActivity<MainPresenter> {


    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.ll_masking)
    LinearLayout llMasking;

    /**
     * Created in initView before the first load; the load and write methods use it and cannot run
     * before that.
     */
    private ComicModule mModel;
    /**
     * Holds the last list delivered by getMaskingSearch. The long-press handlers and the
     * blank-area tap rebuild the tags from this list.
     */
    private List<DanmuMaskingResult> mHistroys = new ArrayList<>();
    /**
     * When true, tags get the edit background, taps delete, and the hint text changes. Each change
     * is followed by setFlowAdapter so that the tags are redrawn.
     */
    private boolean isEditMasking = false;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The model must exist before getMaskingSearch runs on the next line.
        mModel = new ComicModule(this);
        getMaskingSearch();
        setListener();
    }

    private void setListener() {
        ll_parent.setOnClickListener(new View.OnClickListener() { // 点击空白处 取消编辑模式
            @Override
            public void onClick(View view) {
                if (isEditMasking) {
                    isEditMasking = false;
                    // A tag's background is chosen only when getView inflates it, so the adapter
                    // is rebuilt to restore the normal look. An empty list stands in when
                    // mHistroys is null.
                    setFlowAdapter(mHistroys == null ? new ArrayList<DanmuMaskingResult>() : mHistroys);
                }
            }
        });
    }

    /**
     * Asks the model for the stored keywords. On each emission it keeps the list and rebuilds the
     * tags. Errors are ignored, so after a failed load the previous tags stay on screen.
     */
    public void getMaskingSearch() {
        mModel.getMaskingSearch(new Observer<List<DanmuMaskingResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<DanmuMaskingResult> historys) {
                mHistroys = historys;
                // A null or empty result still resets the adapter to an empty list. This way the
                // tag for a just-deleted last keyword disappears.
                if (mHistroys == null || mHistroys.size() == 0) {
                    setFlowAdapter(new ArrayList<DanmuMaskingResult>());
                } else {
                    setFlowAdapter(mHistroys);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Installs a new adapter on every call instead of updating the old one, so every state change
     * re-inflates all tags. It also sets the flow layout's long-click listener and the hint text
     * again to match isEditMasking.
     */
    private void setFlowAdapter(List<DanmuMaskingResult> historys) {
        mFlowLayout.setAdapter(new TagAdapter<DanmuMaskingResult>(historys) {

            @Override
            public View getView(FlowLayout parent, int position, DanmuMaskingResult history) {
                // The tag is inflated against mFlowLayout without being attached. Its layout
                // params are resolved for the flow layout, and the view is handed back to the
                // adapter.
                TextView tv = (TextView) LayoutInflater.from(getApplication()).inflate(R.layout.item_flow_masking_layout,
                        mFlowLayout, false);
                tv.setText(history.getName());
                if (isEditMasking)
                    tv.setBackgroundResource(R.drawable.custom_tag_background);
                else
                    tv.setBackgroundResource(R.mipmap.icon_home_week_bg_9);
                tv.setOnLongClickListener(new View.OnLongClickListener() { // for 编辑模式
                    @Override
                    public boolean onLongClick(View view) {
                        // Edit mode is entered only from normal mode and only when there is at
                        // least one keyword to edit.
                        if (!isEditMasking && !mHistroys.isEmpty()) {
                            isEditMasking = true;
                            setFlowAdapter(mHistroys);
                        }
                        return false;
                    }
                });
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isEditMasking) { // 编辑模式 删除历史记录
                            // Deleting triggers a reload in the callback, which redraws the tags
                            // while edit mode stays on.
                            deleteMaskingToDB(history);
                        }
                    }
                });

                return tv;
            }
        });

        // Same rule as the per-tag long press, applied to long presses on the flow layout itself.
        mFlowLayout.setOnLongClickListener(new View.OnLongClickListener() { // for 编辑模式
            @Override
            public boolean onLongClick(View view) {
                if (!isEditMasking && !mHistroys.isEmpty()) {
                    isEditMasking = true;
                    setFlowAdapter(mHistroys);
                }
                return false;
            }
        });

        // The hint changes with the mode: in edit mode it reads "tap a blank area to cancel
        // editing", otherwise "long-press a keyword to edit".
        tv_edit.setText(isEditMasking ? "点击空白处取消编辑" : "长按关键词进入编辑");
    }


    /**
     * Saves a keyword, then reloads the list. Any onNext triggers the reload whatever Boolean it
     * carries, and errors are ignored.
     */
    private void updateMaskingToDB(String search) {
        mModel.updateMaskingToDB(search, new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                getMaskingSearch();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Deletes one keyword, then reloads the list. The Boolean result is not checked, and errors
     * are ignored.
     */
    private void deleteMaskingToDB(DanmuMaskingResult history) {
        mModel.deleteMaskingToDB(history, new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                getMaskingSearch();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Opens an input dialog for a new keyword. Confirming with text saves it and closes the
     * dialog.
     */
    @OnClick({R.id.btn_add_type})
    public void setBtnAddType(View v) {
        CustomAddCategrayDialog customDialog = new CustomAddCategrayDialog(this, "添加屏蔽词", "请输入屏蔽词");
        customDialog.setListener(new CustomAddCategrayDialog.onClickListener() {
            @Override
            public void OnClickConfirm(String text) {
                // Confirming with an empty string shows a toast and returns before the dismiss, so
                // the dialog stays open for another try.
                if (text.isEmpty()) {
                    ToastUtils.showShort("请输入关键字");
                    return;
                } else
                    updateMaskingToDB(text);

                if (customDialog.isShowing()) {
                    customDialog.dismiss();
                }
            }

            @Override
            public void OnClickCancel() {
            }
        });
        customDialog.show();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_danmu_masking;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
