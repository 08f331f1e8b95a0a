/*
 * Shows a one-column list of three ways to verify the user before a password change: email, phone
 * and old password. Tapping a row opens the matching screen. Each time the activity resumes, it
 * requests the user's profile and caches the bound email and phone, storing "" when there is none,
 * and the click handler reads only these cached values. If the chosen email or phone is empty, it
 * shows a toast and opens ChangeNickNameActivity to bind one. Otherwise it opens EditPwdActivity
 * with phoneEmailType 2 for email, 1 for phone or 0 for old password. Until the first response
 * arrives both values are "", so taps on the first two rows take the binding path.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.SettingAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码验证
 */
public class EditPwdChooseActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.rv_set)
    RecyclerView mRvSet;

    private SettingAdapter setAdapter;
    /**
     * These are kept as "" and never set to null, so the isEmpty checks in the click handler
     * cannot throw; they change only when a profile request succeeds.
     */
    private String bindEmail = "";
    private String bindPhone = "";
    @Override
    protected int getLayout() {
        return R.layout.activity_editpwd_choose;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected void initView() {
        initSetRc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of initView means that after the user comes back from the
        // binding screen, a newly bound email or phone is picked up.
        getUserInfo();
    }

    // 个人信息
    private void getUserInfo() {
        EasyHttp.get(this)
                .api(new UserInfoApi())
                .request(new HttpCallbackProxy<HttpData<UserInfoApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<UserInfoApi.Bean> result) {
                        UserInfoApi.Bean mData = result.getData();
                        // A response without data leaves the previously cached values unchanged.
                        if (mData != null) {
                            // A null from the server is mapped to "" to keep the non-null rule
                            // that the click handler depends on.
                            bindEmail = mData.getEmail() != null ? mData.getEmail() : "";
                            bindPhone = mData.getMobile() != null ? mData.getMobile() : "";
                        }
                    }
                });
    }

    private void initSetRc() {
        setAdapter = new SettingAdapter(this, R.layout.item_mine);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRvSet.setLayoutManager(layoutManager);
        mRvSet.setAdapter(setAdapter);
        setAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The positions follow the order in which the titles are added below: 0 is email,
                // 1 is phone, 2 is old password; any other position does nothing.
                switch (position) {
                    case 0:
                        if (bindEmail.isEmpty()) {
                            showToast("请先绑定邮箱");
                            // The email binding screen uses type 3; the email extra sent here is
                            // always empty, since this branch runs only when bindEmail is empty.
                            Intent intent2 = new Intent(EditPwdChooseActivity.this, ChangeNickNameActivity.class);
                            intent2.putExtra("type", 3);
                            intent2.putExtra("email", bindEmail);
                            startActivity(intent2);
                            return;
                        }
                        Intent intent = new Intent(EditPwdChooseActivity.this, EditPwdActivity.class);
                        // 2 is the value this screen sends for the email route, and phoneEmail
                        // carries the cached address with it.
                        intent.putExtra("phoneEmailType",2);
                        intent.putExtra("phoneEmail", bindEmail);
                        startActivity(intent);
                        break;

                    case 1:
                        if (bindPhone.isEmpty()) {
                            showToast("请先绑定手机");
                            Intent intent2 = new Intent(EditPwdChooseActivity.this, ChangeNickNameActivity.class);
                            // The phone binding screen uses type 2 and, unlike the email case,
                            // receives no current value.
                            intent2.putExtra("type", 2);
                            startActivity(intent2);
                            return;
                        }
                        Intent intent1 = new Intent(EditPwdChooseActivity.this, EditPwdActivity.class);
                        intent1.putExtra("phoneEmailType",1);
                        intent1.putExtra("phoneEmail", bindPhone);
                        startActivity(intent1);
                        break;

                    case 2:
                        Intent intent2 = new Intent(EditPwdChooseActivity.this, EditPwdActivity.class);
                        // The old-password route sends only phoneEmailType 0 and no phoneEmail
                        // extra.
                        intent2.putExtra("phoneEmailType", 0);
                        startActivity(intent2);
                        break;
                }
            }
        });
        List<MineTitle> mList = new ArrayList<>();
        MineTitle mMineTitle = new MineTitle();
        mMineTitle.setTitle("邮箱验证");
        mList.add(mMineTitle);
        mMineTitle = new MineTitle();
        mMineTitle.setTitle("手机验证");
        mList.add(mMineTitle);
        mMineTitle = new MineTitle();
        mMineTitle.setTitle("旧密码验证");
        mList.add(mMineTitle);

        // updateWithClear replaces any existing rows, so the three titles always sit at positions
        // 0 to 2 as the click handler expects.
        setAdapter.updateWithClear( mList);
    }
}
