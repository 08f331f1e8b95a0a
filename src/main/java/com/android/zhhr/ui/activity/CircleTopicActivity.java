/*
 * Shows one circle topic. It reads the topic id and title from the launching intent and puts a
 * single "all" tab for that topic into the pager. It then requests the topic's detail to fill in
 * the participant and post counts. initView starts this chain. The add button reuses the same id
 * and title to open the publishing screen with the topic already attached.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.http.api.CircleTopicDetailApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.wight.pagerslidingtab.adapter.MyPagerCircleAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.shuyu.textutillib.model.TopicModel;

import java.util.ArrayList;
import java.util.List;

//圈子话题
public class CircleTopicActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.pager_topic)
    ViewPager pager;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;

    /**
     * Read from the intent in fillCircleTypeTitle. Both stay null if the extras are absent, and
     * later requests and the add button use whatever was read.
     */
    private String topicId;
    private String topicTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_topic;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        needShowDialog(false);
        fillCircleTypeTitle();
    }

    /**
     * Must run after the views are bound, because it writes the title and sets the pager adapter
     * before it starts the detail request.
     */
    public void fillCircleTypeTitle(){
        topicId = getIntent().getStringExtra("topicId");
        topicTitle = getIntent().getStringExtra("topicTitle");
        tv_topic.setText(topicTitle);
        List<CircleTitleApi.CircleTitleBean> list = new ArrayList<>();
        CircleTitleApi.CircleTitleBean model = new CircleTitleApi.CircleTitleBean();
        model.setName("全部");
        // The only tab carries the topic id, so the page it creates is tied to this topic. Sort 0
        // places it first.
        model.setId(topicId);
        model.setSort(0);
        list.add(model);
        MyPagerCircleAdapter mAdapter = new MyPagerCircleAdapter(getSupportFragmentManager(), list,false,3);
        pager.setAdapter(mAdapter);
        pager.setCurrentItem(0);
        // Counts load only after the pager is set up. Until the response arrives, the count views
        // show whatever the layout holds.
        getTopicDetail();
    }

    private void getTopicDetail(){
        EasyHttp.get(this).api(new CircleTopicDetailApi().setTopicId(topicId))
                .request(new HttpCallbackProxy<HttpData<CircleTopicDetailApi.Bean>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<CircleTopicDetailApi.Bean> data) {
                        CircleTopicDetailApi.Bean model = data.getData();

                        // Each count is joined to a fixed suffix. For example, a user count of 12
                        // and a post count of 30 give "12人参与" and "30条动态".
                        tv_num.setText(model.getUserCount()+"人参与");
                        tv_dynamic.setText(model.getPostCount()+"条动态");
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Failures are handled by the proxy's default behavior, and the count
                        // views are not updated.
                        super.onHttpFail(throwable);

                    }

                });
    }

    @OnClick(R.id.cons_add)
    public void consAdd(){
        // The model carries the id and title read at start, so the publishing screen can attach
        // the new post to this topic.
        TopicModel topicModel = new TopicModel();
        topicModel.setTopicId(topicId);
        topicModel.setTopicName(topicTitle);
        IntentUtil.toFaBuActivity(CircleTopicActivity.this,0,topicModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
