/*
 * Privacy settings screen: it fetches four visibility values from the server, shows them as four
 * rows and opens a picker screen when a row is tapped. When the picker returns, the row's label is
 * updated in place first, and then the new value is posted for that row only. If the post fails,
 * the whole list is reloaded from the server. nowSelectType links the tap, the returned result and
 * the post, so it is set before the picker opens.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.http.api.ModifyPrivacyPermissionsApi;
import com.android.zhhr.http.api.PrivacySettingsApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.LoginPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.SettingAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.view.ILoginView;
import com.android.zhhr.utils.IntentUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class PermissionSetActivity extends BaseActivity<LoginPresenter> implements ILoginView<LoginBean> {

    @BindView(R.id.rv_set)
    RecyclerView mRvSet;

    private SettingAdapter setAdapter;
    /**
     * Request code whose results are handled; onActivityResult ignores any other code.
     */
    private static final int RC_SEE_TYPE = 4;
    /**
     * Index of the last tapped row, 0 to 3. It picks both the adapter entry to relabel and the
     * field to post, and it starts at 0.
     */
    private int nowSelectType;


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter(this, this);
    }


    @Override
    protected void initView() {
        initStatusBar(false);

        // The list is built only after the settings arrive. If the fetch fails, the list stays
        // empty and only a toast is shown.
        getPermissionData();

    }


    private void getPermissionData() {
        EasyHttp.get(this).api(new PrivacySettingsApi()).request(new HttpCallbackProxy<HttpData<PrivacySettingsApi.Bean>>(this) {
            @Override
            public void onHttpSuccess(HttpData<PrivacySettingsApi.Bean> result) {
                initSetRc(result.getData());
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                showToast("加载失败");
            }
        });
    }

    /**
     * Each call builds a fresh adapter and click listener over the given bean, so a reload
     * replaces any labels that were changed locally.
     */
    private void initSetRc(PrivacySettingsApi.Bean bean) {
        setAdapter = new SettingAdapter(this, R.layout.item_mine);
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, 1);
        mRvSet.setLayoutManager(gridlayoutmanager);
        mRvSet.setAdapter(setAdapter);

        setAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Positions follow the order in which the rows are added below: favorites,
                // booklist, following, fans. Each case passes the row's current value and a fixed
                // per-row number to the picker; a position above 3 does nothing.
                switch (position) {
                    case 0:
                        nowSelectType = 0;
                        IntentUtil.ToPermissionSet(PermissionSetActivity.this, bean.getShowFavorites(), 2, "");
                        break;
                    case 1:
                        nowSelectType = 1;
                        IntentUtil.ToPermissionSet(PermissionSetActivity.this, bean.getShowBooklist(), 3, "");
                        break;
                    case 2:
                        nowSelectType = 2;
                        IntentUtil.ToPermissionSet(PermissionSetActivity.this, bean.getShowFollowing(), 5, "");
                        break;
                    case 3:
                        nowSelectType = 3;
                        IntentUtil.ToPermissionSet(PermissionSetActivity.this, bean.getShowFans(), 6, "");
                        break;
                }
            }
        });
        List<MineTitle> setBeans = new ArrayList<>();
        MineTitle mineTitle1 = new MineTitle();
        mineTitle1.setTitle("我的收藏");
        mineTitle1.setShowDesc(true);
        mineTitle1.setDesc("收藏的书籍是否展现给TA人可见");
        // Value mapping: 1 gives the all-visible label, 2 the friends label, and 0 or any other
        // number the self-only label. The same rule repeats for each row.
        if (bean.getShowFavorites() == 1) {
            mineTitle1.setSize("全部人可见");
        } else if (bean.getShowFavorites() == 2) {
            mineTitle1.setSize("好友可见");
        } else {
            mineTitle1.setSize("仅自己可见");
        }
        setBeans.add(mineTitle1);

        MineTitle mineTitle2 = new MineTitle();
        mineTitle2.setTitle("我的书单");
        mineTitle2.setShowDesc(true);
        mineTitle2.setDesc("收藏的书单是否展现给TA人可见");
        if (bean.getShowBooklist() == 1) {
            mineTitle2.setSize("全部人可见");
        } else if (bean.getShowBooklist() == 2) {
            mineTitle2.setSize("好友可见");
        } else {
            mineTitle2.setSize("仅自己可见");
        }
        setBeans.add(mineTitle2);


        MineTitle mineTitle3 = new MineTitle();
        mineTitle3.setTitle("我的关注");
        mineTitle3.setShowDesc(true);
        mineTitle3.setDesc("我的关注是否展现给TA人可见");
        if (bean.getShowFollowing() == 1) {
            mineTitle3.setSize("全部人可见");
        } else if (bean.getShowFollowing() == 2) {
            mineTitle3.setSize("好友可见");
        } else {
            mineTitle3.setSize("仅自己可见");
        }
        setBeans.add(mineTitle3);

        MineTitle mineTitle4 = new MineTitle();
        mineTitle4.setTitle("我的粉丝");
        mineTitle4.setShowDesc(true);
        mineTitle4.setDesc("我的粉丝是否展现给TA人可见");
        if (bean.getShowFans() == 1) {
            mineTitle4.setSize("全部人可见");
        } else if (bean.getShowFans() == 2) {
            mineTitle4.setSize("好友可见");
        } else {
            mineTitle4.setSize("仅自己可见");
        }
        setBeans.add(mineTitle4);

        // Replaces any previous contents with the four rows.
        setAdapter.updateWithClear(setBeans);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no Intent are ignored, so nothing is relabeled or posted.
        if (requestCode == RC_SEE_TYPE && data != null) {
            // A missing extra counts as 1, the all-visible setting. A value outside 0 to 2 leaves
            // the label unchanged but is still posted.
            int seeType = data.getIntExtra("seeType", 1);
            //0 仅自己可见;1 全部人可见;2 好友可见
            switch (seeType){
                case 0:
                    ((MineTitle) setAdapter.getDatas().get(nowSelectType)).setSize("仅自己可见");
                    break;
                case 1:
                    ((MineTitle) setAdapter.getDatas().get(nowSelectType)).setSize("全部人可见");
                    break;
                case 2:
                    ((MineTitle) setAdapter.getDatas().get(nowSelectType)).setSize("好友可见");
                    break;
            }
            // The label changes before the server answers; if the post fails, setPermission
            // reloads the real values.
            setAdapter.notifyDataSetChanged();
            setPermission(seeType);
        }
    }

    /**
     * Builds a request that carries only the field for nowSelectType, with the value as a string.
     * For example, row 2 with seeType 0 sets only showFollowing to "0".
     */
    private void setPermission(int seeType) {
        ModifyPrivacyPermissionsApi api = new ModifyPrivacyPermissionsApi();
        if (nowSelectType == 0){
            api.setShowFavorites(seeType + "");
        }else if (nowSelectType == 1){
            api.setShowBooklist(seeType + "");
        }else if (nowSelectType == 2){
            api.setShowFollowing(seeType + "");
        }else if (nowSelectType == 3){
            api.setShowFans(seeType + "");
        }

        EasyHttp.post(this).api(api).request(new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                // On success only a dialog is shown, because the row already displays the new
                // label.
                showSuccessDialog(PermissionSetActivity.this, "修改成功", false);
            }

            // On failure the user is told and the settings are reloaded from the server.
            @Override
            public void onHttpFail(Throwable throwable) {
                showToast("修改失败");
                getPermissionData();
            }
        });
    }


    @Override
    public void showErrorView(String msg) {
        showToast(msg);
    }

    /**
     * Only errors are acted on; the other ILoginView callbacks have empty bodies.
     */
    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillProtocoData(String result) {

    }

    @Override
    public void fillCodeData(String result) {

    }

    @Override
    public void fillRegisterData(LoginBean result) {

    }

    @Override
    public void fillLoginData(LoginBean result) {

    }

    @Override
    public void fillData(LoginBean result) {
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_permision_setting;
    }
}
