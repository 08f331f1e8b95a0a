/*
 * Shows an agent data dashboard of six server figures, filtered by registration channel and by
 * time range. initView first requests the channel list to build a row of tabs, then requests the
 * figures with the default filters. Picking a channel tab or one of the five time buttons updates
 * registerChannel or startTime and calls getData again. Both filters are sent together on every
 * request. Tab highlighting walks the children of ll_tabs, so each tab must stay a LinearLayout
 * holding a TextView followed by an ImageView.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.AgentChannelApi;
import com.android.zhhr.http.api.AgentDataDashboardApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.http.model.HttpListData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.List;

public class DataDashboardActivity extends BaseActivity<MainPresenter> {


    @BindView(R.id.left_amount_yonghushuliang)
    TextView left_amount_yonghushuliang;
    @BindView(R.id.right_amount_jinrixinzeng)
    TextView right_amount_jinrixinzeng;
    @BindView(R.id.left_amount_zhuceyonghushuliang)
    TextView left_amount_zhuceyonghushuliang;
    @BindView(R.id.right_amount_chongzhi)
    TextView right_amount_chongzhi;
    @BindView(R.id.left_amount_zaixianrenshu)
    TextView left_amount_zaixianrenshu;
    @BindView(R.id.right_amount_liucunlv)
    TextView right_amount_liucunlv;
    @BindView(R.id.ll_tabs)
    LinearLayout ll_tabs;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_yestoday)
    TextView tv_yestoday;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    /**
     * Stays "all" until a channel tab is tapped; after that it holds the tapped tab's code.
     */
    private String registerChannel = "all"; //注册渠道
    private int startTime = 1; //0-累计，1-今天，2-昨日，3-本周，4-本月

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        // The two requests run independently, so the figures do not wait for the tabs to be built.
        loadCircleFriendType();
        getData();
    }


    /**
     * Posts the current channel and time code. On success it writes the six returned figures into
     * their text views, and failures go to the proxy's default handling.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new AgentDataDashboardApi().setRegisterChannel(registerChannel).setStartTime(startTime))
                .request(new HttpCallbackProxy<HttpData<AgentDataDashboardApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AgentDataDashboardApi.Bean> data) {
                        left_amount_yonghushuliang.setText(data.getData().getTotalUsers());
                        // The recharge values are turned into strings by appending "". The
                        // retention rate gets "%" added, so 12.5 is shown as "12.5%".
                        right_amount_jinrixinzeng.setText(data.getData().getTotalRecharge()+"");
                        left_amount_zhuceyonghushuliang.setText(data.getData().getTodayUsers());
                        right_amount_chongzhi.setText(data.getData().getTodayRecharge()+"");
                        left_amount_zaixianrenshu.setText(data.getData().getOnlineUsers());
                        right_amount_liucunlv.setText(data.getData().getAvgRetentionRate()+"%");
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }


    /**
     * Fetches the channel list and passes it on to fillCircleTypeTitle, which builds the tabs.
     */
    private void loadCircleFriendType() {
        EasyHttp.post(this)
                .api(new AgentChannelApi())
                .request(new HttpCallbackProxy<HttpListData<AgentChannelApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpListData<AgentChannelApi.Bean> data) {
                        fillCircleTypeTitle(data.getData());
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                    }
                });
    }

    /**
     * 填充圈子标签
     */
    private void fillCircleTypeTitle(List<AgentChannelApi.Bean> res) {
        // Existing tabs are cleared first so that a repeat call does not duplicate them.
        ll_tabs.removeAllViews();
        // A null list leaves no tabs. An empty list gets no leading entry, so the loop also adds
        // nothing.
        if (res == null) return;
        if (!res.isEmpty()){
            AgentChannelApi.Bean beantitle =  new AgentChannelApi.Bean("all","全部平台");
            // The leading entry is inserted into the list that was passed in, so that list grows
            // by one.
            res.add(0, beantitle);
        }
        for (int i = 0; i < res.size(); i++) {
            final AgentChannelApi.Bean data = res.get(i);

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only tabs after the first get a left margin, so the row starts flush with its
            // container.
            if (i > 0) linearParam.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_15),0,0,0);
            linearLayout.setLayoutParams(linearParam);

            final TextView mTextView = new TextView(this);
            mTextView.setText(data.getName());
            mTextView.setTextSize(15);
            mTextView.setGravity(Gravity.CENTER);
            int dp5 = getResources().getDimensionPixelSize(R.dimen.dp_5);
            mTextView.setPadding(dp5, dp5, dp5, dp5);
            mTextView.setTypeface(null, Typeface.BOLD);
            mTextView.setSingleLine(true);
            mTextView.setEllipsize(null);
            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mTextView.setLayoutParams(textParam);

            // The underline marks the selected tab: 20 by 10 dp, placed 2 dp below the label.
            final ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams barParam = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.dp_20), getResources().getDimensionPixelSize(R.dimen.dp_10));
            barParam.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp_2), 0, 0);
            imageView.setLayoutParams(barParam);
            imageView.setBackgroundResource(R.mipmap.icon_change_bottom);
            // The first tab starts highlighted. When channels exist, this is the entry built with
            // "all", the same string as registerChannel's default.
            if (i == 0) {
                mTextView.setTextColor(getResources().getColor(R.color.colorPrimary2));
                imageView.setVisibility(View.VISIBLE);
            } else {
                mTextView.setTextColor(getResources().getColor(R.color.base_text_deep_color));
                imageView.setVisibility(View.GONE);
            }
            linearLayout.addView(mTextView);
            linearLayout.addView(imageView);

            // Copied to a final local so that the listener knows its own tab position.
            final int index = i;
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recolours every tab and shows only this tab's underline. The casts depend on
                    // the child order set up above.
                    for (int j = 0; j < ll_tabs.getChildCount(); j++) {
                        LinearLayout ll = (LinearLayout) ll_tabs.getChildAt(j);
                        TextView textView = (TextView) ll.getChildAt(0);
                        ImageView imageView = (ImageView) ll.getChildAt(1);
                        if (j == index) {
                            textView.setTextColor(getResources().getColor(R.color.colorPrimary2));
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            textView.setTextColor(getResources().getColor(R.color.base_text_deep_color));
                            imageView.setVisibility(View.GONE);
                        }
                    }
                    // Refetches with the new channel and keeps the current startTime.
                    registerChannel = data.getCode();
                    getData();
                }
            });

            ll_tabs.addView(linearLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Each time button clears all five backgrounds, marks itself, stores its code and refetches.
     * For example, tapping week sets startTime to 3.
     */
    @OnClick({R.id.tv_total})
    public void total(View v){
        resetBg();
        tv_total.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        startTime = 0;
        getData();
    }

    @OnClick({R.id.tv_today})
    public void today(View v){
        resetBg();
        tv_today.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        startTime = 1;
        getData();
    }

    @OnClick({R.id.tv_yestoday})
    public void yestoday(View v){
        resetBg();
        tv_yestoday.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        startTime = 2;
        getData();
    }

    @OnClick({R.id.tv_week})
    public void week(View v){
        resetBg();
        tv_week.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        startTime = 3;
        getData();
    }

    @OnClick({R.id.tv_month})
    public void month(View v){
        resetBg();
        tv_month.setBackgroundResource(R.drawable.custom_shape_white_deep_20dp_button);
        startTime =4;
        getData();
    }

    /**
     * Opens the list screen; no filter values are passed to it.
     */
    @OnClick({R.id.rl_see_data})
    public void rl_see_data(View v){
        ActivityUtils.startActivity(DataDashboardListActivity.class);

    }

    /**
     * Resource id 0 removes the background, so only the newly tapped button stays marked.
     */
    private void resetBg(){
        tv_total.setBackgroundResource(0);
        tv_today.setBackgroundResource(0);
        tv_week.setBackgroundResource(0);
        tv_month.setBackgroundResource(0);
        tv_yestoday.setBackgroundResource(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_data_dashboard;
    }

}
