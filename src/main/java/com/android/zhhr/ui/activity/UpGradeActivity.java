/*
 * Lists agent levels and lets the user apply for one. The list is fetched on every onResume, and
 * the result replaces the adapter data. Tapping an item's tv_daili child shows a short toast and
 * sends a level-up request with that item's id; on success a dialog is shown and the list is
 * fetched again. initView must set up the adapter before onResume's fetch, because the success
 * callback writes into it.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentLevelListApi;
import com.android.zhhr.http.api.AgentLevelUpApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.DailiListAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;

public class UpGradeActivity extends BaseActivity<MainPresenter> {
    private DailiListAdapter mDailiListAdapter;
    private RecyclerView mRcDaili;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        mRcDaili = findViewById(R.id.rc_daili);
        initRcDaili();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of once in initView refreshes the levels each time the screen
        // comes back to the front.
        getData();
    }

    private void getData(){
        EasyHttp.get(this).api(new AgentLevelListApi())
                .request(new HttpCallbackProxy<HttpData<AgentLevelListApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentLevelListApi.Bean> data) {
                        ArrayList<AgentLevelListApi.AgentLevelListBean> datas = data.getData().getDatas();
                        // setList replaces the adapter's items with the fetched levels.
                        mDailiListAdapter.setList(datas);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A failure gets only the proxy's default handling, and the list keeps its
                        // previous contents.
                        super.onHttpFail(throwable);
                    }
                });
    }

    private void initRcDaili(){
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mRcDaili.setLayoutManager(mManager);
        mDailiListAdapter = new DailiListAdapter(R.layout.item_daili_list);
        mRcDaili.setAdapter(mDailiListAdapter);
        // Child clicks are delivered only for views registered here, so only the tv_daili view in
        // each row triggers the listener below.
        mDailiListAdapter.addChildClickViewIds(R.id.tv_daili);
        mDailiListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort("去支付");
                // The id is read from the adapter's current data at the clicked position.
                UpdateAgent(mDailiListAdapter.getData().get(position).getId());
            }
        });
    }

    private void UpdateAgent(int id){
        EasyHttp.get(this).api(new AgentLevelUpApi().setId(id))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        // After success the list is fetched again so it reflects the change; a
                        // failure falls to the proxy's default handling.
                        showSuccessDialog(UpGradeActivity.this,"申请成功",false);
                        getData();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_up_grade;
    }
}
