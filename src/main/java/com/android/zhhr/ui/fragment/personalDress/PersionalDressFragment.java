/*
 * Shows one category of dress-up items in a RecyclerView, chosen by inType, beside a profile card
 * filled from the bean passed to the constructor. initView binds the views, builds a grid adapter
 * (types 0 and 1) or a linear adapter (type 2), then calls loadDats. Types 0 and 1 fetch their
 * lists with an EasyHttp GET, while type 2 builds eight fixed entries locally from the user's VIP
 * level and a stored SpUtils position. Every path ends in fillDatas. Tapping an item opens the
 * bottom panel, whose button calls useDress, cancelDress or an upgrade page; the first two reload
 * the list through loadDats after success.
 */
package com.android.zhhr.ui.fragment.personalDress;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.RefreshAvatarMsg;
import com.android.zhhr.http.api.ListAvatarBoxesApi;
import com.android.zhhr.http.api.ListDressCancelApi;
import com.android.zhhr.http.api.ListDressUseApi;
import com.android.zhhr.http.api.ListGuanjianBoxesApi;
import com.android.zhhr.http.api.UserInfoApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.adapter.DressHeaderAdapter;
import com.android.zhhr.ui.fragment.base.BaseNoAtyFragment;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TextUtils;
import com.android.zhhr.utils.VipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PersionalDressFragment extends BaseNoAtyFragment<MainPresenter>
{
    @BindView(R.id.rl_empty_view) RelativeLayout rlEmptyView;
    @BindView(R.id.rv_dress) RecyclerView rvDress;
    /**
     * cons_bottom is the action panel with the wear/remove button. cons_user and cons_title are
     * extra parts of it that only the "see more" child click shows; a plain item click hides them.
     */
    @BindView(R.id.cons_user) ConstraintLayout cons_user;
    @BindView(R.id.cons_title) ConstraintLayout cons_title;
    @BindView(R.id.cons_bottom) ConstraintLayout cons_bottom;
    @BindView(R.id.tv_button) TextView tv_button;
    @BindView(R.id.tv_mine_name) TextView tv_mine_name;
    @BindView(R.id.tv_mine_desc) TextView tv_mine_desc;

    /**
     * Only one of these is created, chosen by inType in initView: mDanmuAdapter for type 2 and
     * mHeaderAdapter otherwise. fillDatas and the click handlers pick by the same test, so the
     * other one stays null.
     */
    private DressHeaderAdapter mHeaderAdapter,mDanmuAdapter;
    /**
     * Feeds the profile card in initUserInfoData and, for type 2, the VIP level and status that
     * decide which local entries are unlocked.
     */
    private UserInfoApi.Bean userInfoBean;
    private int inType;//0头像框 1挂件 2弹幕

    private ImageView mRlBg;
    private ConstraintLayout mRlInformation;
    private CircleImageView mIvCover;
    private TextView mTvNickname;
    private ImageView mIvVip;
    private ImageView mIvGuajian;
    private TextView mIvLevel;
    private TextView mTvDesc;
    private ImageView mIvQiandao;
    private TextView mTvZan;
    private TextView mTvZanWan;
    private TextView mTvGuanzhu;
    private TextView mTvGuanzhuWan;
    private TextView mTvFans;
    private TextView mTvFansWan;

    public PersionalDressFragment(int type, UserInfoApi.Bean bean) {
        this.inType = type;
        this.userInfoBean = bean;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_persional_dress;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter must be created before loadDats, because the local type 2 path calls
        // fillDatas at once and fillDatas writes into the adapter.
        initViews(view);
        if (inType==2){
            initDanmuAdapter();
        }else{
            initAdapter();
        }
        loadDats();
    }

    private void initViews(View view){
        mRlBg = view.findViewById(R.id.rl_bg);
        mRlInformation = view.findViewById(R.id.rl_information);
        mIvCover = view.findViewById(R.id.iv_cover);
        mTvNickname = view.findViewById(R.id.tv_nickname);
        mIvVip = view.findViewById(R.id.iv_vip);
        mIvGuajian = view.findViewById(R.id.iv_guajian);
        mIvLevel = view.findViewById(R.id.iv_level);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mIvQiandao = view.findViewById(R.id.iv_qiandao);
        mTvZan = view.findViewById(R.id.tv_zan);
        mTvZanWan = view.findViewById(R.id.tv_zan_wan);
        mTvGuanzhu = view.findViewById(R.id.tv_guanzhu);
        mTvGuanzhuWan = view.findViewById(R.id.tv_guanzhu_wan);
        mTvFans = view.findViewById(R.id.tv_fans);
        mTvFansWan = view.findViewById(R.id.tv_fans_wan);
        initUserInfoData();
    }

    /**
     * Fills the profile card once. Nothing else in this class updates it, so it keeps the
     * constructor's values after dressing changes.
     */
    private void initUserInfoData() {
        // A null nickname falls back to a default prefix plus the user id. For example, id 42
        // shows "漫友42".
        mTvNickname.setText(userInfoBean.getNickName() == null ? "漫友" + userInfoBean.getId() : userInfoBean.getNickName());
        mTvDesc.setText(userInfoBean.getBio() == null ? "欢迎来到漫世界" : userInfoBean.getBio());
        // Each count is passed with its companion "wan" view. str2Num returns the text for the
        // main view and is given the companion view as well.
        mTvZan.setText(TextUtils.str2Num(userInfoBean.getGoodNumber(), mTvZanWan));
        mTvGuanzhu.setText(TextUtils.str2Num(userInfoBean.getFollowCount(), mTvGuanzhuWan));
        mTvFans.setText(TextUtils.str2Num(userInfoBean.getFansCount(), mTvFansWan));
        mIvQiandao.setVisibility(View.VISIBLE);
        mIvLevel.setVisibility(View.VISIBLE);
        // A level of 0 is shown as level 1, so the level badge always has a background.
        VipUtils.showLevelBg(String.valueOf(userInfoBean.getLevel() == 0 ? 1 : userInfoBean.getLevel()), mIvLevel);
        // The VIP badge is only made visible here. No branch hides it when vip is not 1, so it
        // keeps its layout visibility.
        if (userInfoBean.getVip() == 1) {
            mIvVip.setVisibility(View.VISIBLE);
            VipUtils.showVip("" + userInfoBean.getViplevel(), mIvVip);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any inType other than 0 or 1 takes the local danmu path. This also reruns after every
     * successful use or cancel, so the list shows the new use status.
     */
    private void loadDats(){
        if (inType==0){
            getHeaderData();
        }else if (inType==1){
            getGuanjianData();
        }else{
            initDanmuData();

        }
    }

    /**
     * A null data body and a failed request both end in an empty list, which shows rlEmptyView.
     * super.onHttpFail keeps the proxy's own failure handling before that.
     */
    private void getGuanjianData(){
        EasyHttp.get(this)
                .api(new ListGuanjianBoxesApi()
                 )
                .request(new HttpCallbackProxy<HttpData<ListGuanjianBoxesApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ListGuanjianBoxesApi.Bean> result) {
                        if (result.getData()!=null){
                            fillDatas(result.getData().getDatas());
                        }else{
                            fillDatas(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        fillDatas(new ArrayList<>());
                    }
                });
    }

    /**
     * Same flow as getGuanjianData, but with the ListAvatarBoxesApi request. Its beans are the
     * HeaderBean type that fillDatas expects.
     */
    private void getHeaderData(){
        EasyHttp.get(this)
                .api(new ListAvatarBoxesApi()
                        )
                .request(new HttpCallbackProxy<HttpData<ListAvatarBoxesApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ListAvatarBoxesApi.Bean> result) {
                        if (result.getData()!=null){
                            fillDatas(result.getData().getDatas());
                        }else{
                            fillDatas(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        fillDatas(new ArrayList<>());
                    }
                });
    }
    /**
     * Builds entries 1 to 8, where entry n is unlocked only when the VIP level is at least n and
     * vip equals 1. For example, level 3 with vip 1 unlocks entries 1 to 3 and locks 4 to 8. With
     * vip 0 every entry is locked whatever the level.
     */
    private void initDanmuData() {
        if (userInfoBean != null) {
            int danmuIdentity = userInfoBean.getViplevel(); // 获取VIP等级
            int vipStatus = userInfoBean.getVip(); // 获取VIP状态
            boolean isVipEnabled = vipStatus == 1; // VIP状态是否启用

            // Each entry's id and levelId equal its position n. useDress and cancelDress pass that
            // id straight to SpUtils.
            ArrayList<ListAvatarBoxesApi.HeaderBean> danmuList = new ArrayList<>();

            // VIP·1专属
            ListAvatarBoxesApi.HeaderBean bean1 = new ListAvatarBoxesApi.HeaderBean();
            bean1.setId(1);
            bean1.setResourceName("VIP·1专属");
            // resourceType 3 is what makes useDress and cancelDress store the choice locally
            // instead of calling the server.
            bean1.setResourceType(3);
            bean1.setResourceDrawable(R.mipmap.icon_danmu_bg1);
            bean1.setLevelId(1);
            bean1.setLockStatus((danmuIdentity > 0 && isVipEnabled) ? 0 : 1); // 等级足够的VIP可以使用，否则锁定
            // An entry is marked in use only when the stored position equals its number, so at
            // most one of the eight shows as in use.
            bean1.setUseStatus(SpUtils.getDanmuMaskingPosition() == 1 ? 1 : 0);
            danmuList.add(bean1);

            // VIP·2专属
            ListAvatarBoxesApi.HeaderBean bean2 = new ListAvatarBoxesApi.HeaderBean();
            bean2.setId(2);
            bean2.setResourceName("VIP·2专属");
            bean2.setResourceType(3);
            bean2.setResourceDrawable(R.mipmap.icon_danmu_bg2);
            bean2.setLevelId(2);
            bean2.setLockStatus((danmuIdentity > 1 && isVipEnabled) ? 0 : 1);
            bean2.setUseStatus(SpUtils.getDanmuMaskingPosition() == 2 ? 1 : 0);
            danmuList.add(bean2);

            // VIP·3专属
            ListAvatarBoxesApi.HeaderBean bean3 = new ListAvatarBoxesApi.HeaderBean();
            bean3.setId(3);
            bean3.setResourceName("VIP·3专属");
            bean3.setResourceType(3);
            bean3.setResourceDrawable(R.mipmap.icon_danmu_bg3);
            bean3.setLevelId(3);
            bean3.setLockStatus((danmuIdentity > 2 && isVipEnabled) ? 0 : 1);
            bean3.setUseStatus(SpUtils.getDanmuMaskingPosition() == 3 ? 1 : 0);
            danmuList.add(bean3);

            // VIP·4专属
            ListAvatarBoxesApi.HeaderBean bean4 = new ListAvatarBoxesApi.HeaderBean();
            bean4.setId(4);
            bean4.setResourceName("VIP·4专属");
            bean4.setResourceType(3);
            bean4.setResourceDrawable(R.mipmap.icon_danmu_bg4);
            bean4.setLevelId(4);
            bean4.setLockStatus((danmuIdentity > 3 && isVipEnabled) ? 0 : 1);
            bean4.setUseStatus(SpUtils.getDanmuMaskingPosition() == 4 ? 1 : 0);
            danmuList.add(bean4);

            // VIP·5专属
            ListAvatarBoxesApi.HeaderBean bean5 = new ListAvatarBoxesApi.HeaderBean();
            bean5.setId(5);
            bean5.setResourceName("VIP·5专属");
            bean5.setResourceType(3);
            bean5.setResourceDrawable(R.mipmap.icon_danmu_bg5);
            bean5.setLevelId(5);
            bean5.setLockStatus((danmuIdentity > 4 && isVipEnabled) ? 0 : 1);
            bean5.setUseStatus(SpUtils.getDanmuMaskingPosition() == 5 ? 1 : 0);
            danmuList.add(bean5);

            // VIP·6专属
            ListAvatarBoxesApi.HeaderBean bean6 = new ListAvatarBoxesApi.HeaderBean();
            bean6.setId(6);
            bean6.setResourceName("VIP·6专属");
            bean6.setResourceType(3);
            bean6.setResourceDrawable(R.mipmap.icon_danmu_bg6);
            bean6.setLevelId(6);
            bean6.setLockStatus((danmuIdentity > 5 && isVipEnabled) ? 0 : 1);
            bean6.setUseStatus(SpUtils.getDanmuMaskingPosition() == 6 ? 1 : 0);
            danmuList.add(bean6);

            // VIP·7专属
            ListAvatarBoxesApi.HeaderBean bean7 = new ListAvatarBoxesApi.HeaderBean();
            bean7.setId(7);
            bean7.setResourceName("VIP·7专属");
            bean7.setResourceType(3);
            bean7.setResourceDrawable(R.mipmap.icon_danmu_bg7);
            bean7.setLevelId(7);
            bean7.setLockStatus((danmuIdentity > 6 && isVipEnabled) ? 0 : 1);
            bean7.setUseStatus(SpUtils.getDanmuMaskingPosition() == 7 ? 1 : 0);
            danmuList.add(bean7);

            // VIP·8专属
            ListAvatarBoxesApi.HeaderBean bean8 = new ListAvatarBoxesApi.HeaderBean();
            bean8.setId(8);
            bean8.setResourceName("VIP·8专属");
            bean8.setResourceType(3);
            bean8.setResourceDrawable(R.mipmap.icon_danmu_bg8);
            bean8.setLevelId(8);
            bean8.setLockStatus((danmuIdentity > 7 && isVipEnabled) ? 0 : 1);
            bean8.setUseStatus(SpUtils.getDanmuMaskingPosition() == 8 ? 1 : 0);
            danmuList.add(bean8);

            fillDatas(danmuList); // 填充数据
        } else {
            // 处理 null 的情况
            fillDatas(new ArrayList<>());
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Must run after the matching adapter exists. An empty list only shows the empty view and
     * leaves the adapter's previous items in place.
     */
    public void fillDatas(ArrayList<ListAvatarBoxesApi.HeaderBean> data) {
        if (!data.isEmpty()) {
            rlEmptyView.setVisibility(View.GONE);
            if (inType==2){
                mDanmuAdapter.setList(data);
            }else{
                mHeaderAdapter.setList(data);
            }
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Three-column grid for types 0 and 1. A tap on the item body and a tap on the
     * R.id.tv_see_more child are handled separately below.
     */
    private void initAdapter() {
        // 设置RecyclerView的布局管理器和适配器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvDress.setLayoutManager(layoutManager);
         mHeaderAdapter = new DressHeaderAdapter(R.layout.item_dress_header, inType);
        rvDress.setAdapter(mHeaderAdapter);
        rvDress.addItemDecoration(new GridSpaceItemDecoration(11));
        mHeaderAdapter.addChildClickViewIds(R.id.tv_see_more);
        mHeaderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                cons_bottom.setVisibility(View.VISIBLE);
                cons_user.setVisibility(View.GONE);
                cons_title.setVisibility(View.GONE);
                // Keeps a single selection by clearing every item's flag before setting the tapped
                // one. notifyDataSetChanged then redraws all rows so the old highlight goes away.
                for (int i = 0; i < mHeaderAdapter.getData().size(); i++) {
                    mHeaderAdapter.getData().get(i).setSelect(false);
                }
                mHeaderAdapter.getData().get(position).setSelect(true);
                mHeaderAdapter.notifyDataSetChanged();
                final ListAvatarBoxesApi.HeaderBean data = mHeaderAdapter.getData().get(position);
                // The button has three states. An item in use offers removal, an unlocked item
                // offers wearing, and a locked item shows an upgrade prompt. Each state replaces
                // the previous click listener, so the button acts on the item tapped last.
                if (data.getUseStatus()==1){
                    tv_button.setText("卸下装扮");
                    tv_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelDress(data.getId(),data.getResourceType());
                        }
                    });
                }else{
                    if (data.getLockStatus() == 0){
                        tv_button.setText("立即佩戴");
                        tv_button.setOnClickListener(v -> {
                            useDress(data.getId(),data.getResourceType());

                        });
                    }else{
                        StringBuilder str = new StringBuilder("");
                        // A non-null type other than "1" means a level requirement that leads to
                        // the reward page. A null type or "1" means a VIP requirement that leads
                        // to the VIP page. For example, levelId 5 with type "2" reads "升至5级佩戴",
                        // and with type "1" reads "升至VIP5佩戴".
                        if (data.getType()!=null&&!data.getType().equals("1")){
                            str.append("升至").append(data.getLevelId()).append("级佩戴");
                        }else{
                            str.append("升至VIP").append(data.getLevelId()).append("佩戴");
                        }
                        tv_button.setText(str.toString());
                        tv_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.getType()!=null&&!data.getType().equals("1")){
                                    IntentUtil.ToReward(getActivity());
                                }else{
                                    IntentUtil.ToVip(getActivity());
                                }
                            }
                        });
                    }
                }
                // Only type 0 broadcasts the tapped item's resource URL on EventBus, so
                // RefreshAvatarMsg subscribers can preview it.
                if (inType==0){
                    EventBus.getDefault().post(new RefreshAvatarMsg(data.getResourceUrl()));
                }
            }
        });
        // This "see more" path shows the full panel with preview image, name and usage count. It
        // does not check use status, so it never offers removal, and it leaves the grid selection
        // unchanged.
        mHeaderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ListAvatarBoxesApi.HeaderBean data = mHeaderAdapter.getData().get(position);
                cons_bottom.setVisibility(View.VISIBLE);
                cons_user.setVisibility(View.VISIBLE);
                cons_title.setVisibility(View.VISIBLE);
                GlideImageLoader.loadVertiImage(getActivity(),data.getResourceUrl(),mIvGuajian);
                tv_mine_name.setText(data.getResourceName());
                // A usage count of 0 or less shows a fixed 5000 instead. For example, 120 gives
                // "120漫友使用中" and 0 gives "5000漫友使用中".
                tv_mine_desc.setText((data.getUseCount()>0?data.getUseCount():"5000")+"漫友使用中");
                if (data.getLockStatus() == 0) {
                    tv_button.setText("立即佩戴");
                    tv_button.setOnClickListener(view1 -> {
                        useDress(data.getId(), data.getResourceType());
                    });
                }else{
                    StringBuilder str = new StringBuilder("");
                    if (data.getType()!=null && !data.getType().equals("1")){
                        str.append("升至").append(data.getLevelId()).append("级佩戴");
                    }else{
                        str.append("升至VIP").append(data.getLevelId()).append("佩戴");
                    }
                    tv_button.setText(str.toString());
                    tv_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.getType()!=null&&!data.getType().equals("1")){
                                IntentUtil.ToReward(getActivity());
                            }else{
                                IntentUtil.ToVip(getActivity());
                            }                        }
                    });
                }
            }
        });
    }

    /**
     * Single-column list for type 2 with no spacing decoration and no child-click handler. Item
     * taps follow the same selection and three-state button flow as the grid.
     */
    private void initDanmuAdapter() {
        // 设置RecyclerView的布局管理器和适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDress.setLayoutManager(layoutManager);
        mDanmuAdapter = new DressHeaderAdapter(R.layout.item_dress_danmu, inType);
        rvDress.setAdapter(mDanmuAdapter);
        mDanmuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                cons_bottom.setVisibility(View.VISIBLE);
                cons_user.setVisibility(View.GONE);
                cons_title.setVisibility(View.GONE);
                for (int i = 0; i < mDanmuAdapter.getData().size(); i++) {
                    mDanmuAdapter.getData().get(i).setSelect(false);
                }
                mDanmuAdapter.getData().get(position).setSelect(true);
                mDanmuAdapter.notifyDataSetChanged();
                final ListAvatarBoxesApi.HeaderBean data = mDanmuAdapter.getData().get(position);
                if (data.getUseStatus()==1){
                    tv_button.setText("卸下装扮");
                    tv_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelDress(data.getId(),data.getResourceType());
                        }
                    });
                }else{
                    if (data.getLockStatus() == 0) {
                        tv_button.setText("立即佩戴");
                        tv_button.setOnClickListener(view1 -> {
                            useDress(data.getId(), data.getResourceType());
                        });
                    }else{
                        // Locked local entries always point to the VIP page and never check
                        // getType, since their lock depends only on VIP level.
                        tv_button.setText("升至VIP" + data.getLevelId() + "佩戴");
                        tv_button.setOnClickListener(view1 -> {
                            IntentUtil.ToVip(getActivity());
                        });
                    }
                }

            }
        });

    }
//使用
    private void useDress(int id,int type){
        // Local entries (type 3) save their id through SpUtils and rebuild the list at once
        // without a request. Other types send id and type to the server and act only in
        // onHttpSuccess.
        if (type==3){
            SpUtils.saveDanmuMaskingColor(id);
            loadDats();
            showSuccessDialog(getActivity(),"装扮成功",false);
            cons_bottom.setVisibility(View.GONE);
        }else{
            // No onHttpFail override is given, so a failed request gets only the proxy's default
            // handling: the panel stays open and the list is not reloaded.
            EasyHttp.get(this)
                    .api(new ListDressUseApi()
                            .setResourceId(id)
                            .setResourceType(type)
                    )
                    .request(new HttpCallbackProxy<HttpData<String>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<String> result) {
                            showSuccessDialog(getActivity(),"装扮成功",false);
                            loadDats();
                            cons_bottom.setVisibility(View.GONE);
                        }
                    });
        }

    }
    //取消
    private void cancelDress(int id,int type){
        // Clearing a local entry stores 0, which lies outside the ids 1 to 8 given to the local
        // entries.
        if (type==3){
            SpUtils.saveDanmuMaskingColor(0);
            loadDats();
            showSuccessDialog(getActivity(),"取消成功",false);
            cons_bottom.setVisibility(View.GONE);
        }else{
            EasyHttp.get(this)
                    .api(new ListDressCancelApi()
                            .setResourceType(type)
                    )
                    .request(new HttpCallbackProxy<HttpData<String>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<String> result) {
                            showSuccessDialog(getActivity(),"取消成功",false);
                            loadDats();
                            cons_bottom.setVisibility(View.GONE);
                        }
                    });

        }
    }

    /**
     * Hides only the bottom panel. cons_user and cons_title keep their visibility until the next
     * click handler sets them.
     */
    @OnClick(R.id.iv_close)
    public void close() {
        cons_bottom.setVisibility(View.GONE);
    }
    /**
     * Gives every cell half the spacing on each side, so two neighbouring cells are a full space
     * apart while the outer edges get half. For example, 11dp at density 3 becomes 33px, each side
     * gets 33/2 = 16px, and the gap between cells is 32px.
     */
    private class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public GridSpaceItemDecoration(int space) {
            this.space = dpToPx(space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 设置左右和上下的间隔
            outRect.left = space / 2;
            outRect.right = space / 2;
            outRect.top = space / 2;
            outRect.bottom = space / 2;
        }
        /**
         * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. It
         * needs an attached activity, which holds because the decoration is built during initView.
         */
        private int dpToPx(int dp) {
            // 获取屏幕密度
            float density = getActivity().getResources().getDisplayMetrics().density;
            // 计算 dp 转换为 px 的像素值
            return (int) (dp * density + 0.5f);
        }
    }
}
