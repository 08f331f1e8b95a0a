package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.eventbus.ClearReadMsg;
import com.android.zhhr.eventbus.GoMainAtyMsg;
import com.android.zhhr.eventbus.ReadMsg;
import com.android.zhhr.http.api.CommentNoReadCountApi;
import com.android.zhhr.http.api.UpdateVersionApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.custom.FloatEditLayout;
import com.android.zhhr.ui.custom.SwitchNightRelativeLayout;
import com.android.zhhr.ui.fragment.CircleMainFragment;
import com.android.zhhr.ui.fragment.MineFragment;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.android.zhhr.ui.fragment.bookshelf.BookshelfMainFragment;
import com.android.zhhr.ui.fragment.msg.MsgFragment;
import com.android.zhhr.ui.view.IMainView;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.PopupMenuUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.ycbjie.ycupdatelib.UpdateFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The tabbed shell. Tab indexes (changeFragment, GoMainAtyMsg.homeIndex): 0 home, 1 bookshelf,
 * 2 messages, 3 mine, 4 circle (guangchang). The bar shows them as home, bookshelf, circle, messages,
 * mine; while the circle tab is shown its button turns into the publish "+" (iv_img).
 */
public class MainActivity extends BaseFragmentActivity implements IMainView {
    public static final int TAB_HOME = 0;
    public static final int TAB_BOOKSHELF = 1;
    public static final int TAB_MSG = 2;
    public static final int TAB_MINE = 3;
    public static final int TAB_GUANGCHANG = 4;
    private static final String TAG_TAB = "main_tab_";

    Button mHome;
    Button mMsg;
    RelativeLayout parent;
    Button mBookShelf;
    Button mMine;
    Button mGuangchang;
    TextView mtvHome;
    TextView mtvGuangchang;
    TextView mtvBookShelf;
    TextView mtvMsg;
    TextView mtvMine;
    TextView mViewRead;
    TextView mViewReadMsg;
    ImageView ivImg;
    FloatEditLayout mEditBottom;
    SwitchNightRelativeLayout mSwitchNight;

    /** Custom ad of the circle page, set by HomeFragment when the app's ads arrive. */
    public AppAdsBean.MsgBean mCircleAdsBean;
    private MainPresenter mPresenter;
    private int mIndex = -1;
    private long mLastBackTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mPresenter = new MainPresenter(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        // Restored pages are reused, so a recreated activity does not stack a second set.
        Fragment[] created = {new NewHomeFragment(), new BookshelfMainFragment(),
                new MsgFragment(MsgFragment.TYPE_CHAT), new MineFragment(), new CircleMainFragment()};
        fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < created.length; i++) {
            Fragment f = fragmentManager.findFragmentByTag(TAG_TAB + i);
            if (f == null) {
                f = created[i];
                fragmentTransaction.add(R.id.fl_main, f, TAG_TAB + i);
            }
            fragmentTransaction.hide(f);
            fragments.add(f);
        }
        fragmentTransaction.commitNow();
        changeFragment(TAB_HOME);
        getMsgNoReadCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getMsgNoReadCount();
    }

    /** Shows the page at index (see the class comment) and marks its tab; others are ignored. */
    public void changeFragment(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        mIndex = index;
        selectTab(index);
        Button[] buttons = {mHome, mBookShelf, mMsg, mMine, mGuangchang};
        TextView[] labels = {mtvHome, mtvBookShelf, mtvMsg, mtvMine, mtvGuangchang};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setSelected(i == index);
            labels[i].setSelected(i == index);
            labels[i].setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.base_text_deep_color));
        }
        boolean circle = index == TAB_GUANGCHANG;
        ivImg.setVisibility(circle ? View.VISIBLE : View.GONE);
        mGuangchang.setVisibility(circle ? View.INVISIBLE : View.VISIBLE);
        mtvGuangchang.setVisibility(circle ? View.INVISIBLE : View.VISIBLE);
    }

    public int getCurrentIndex() {
        return mIndex;
    }

    public void toHomeFragment(View view) {
        changeFragment(TAB_HOME);
    }

    public void toBookShelfFragment(View view) {
        changeFragment(TAB_BOOKSHELF);
    }

    public void toMsgFragment(View view) {
        changeFragment(TAB_MSG);
        getMsgNoReadCount();
    }

    public void toMineFragment(View view) {
        changeFragment(TAB_MINE);
    }

    /** A second tap while the circle is shown opens the publish menu over the bar. */
    public void toGuangchangFragment(View view) {
        if (mIndex == TAB_GUANGCHANG) {
            PopupMenuUtil.getInstance()._show(this, ivImg);
        } else {
            changeFragment(TAB_GUANGCHANG);
        }
    }

    /** Other screens switch tabs by posting GoMainAtyMsg before they finish. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoMain(GoMainAtyMsg msg) {
        changeFragment(msg.homeIndex);
    }

    /** The account is gone: no unread badges any more. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearRead(ClearReadMsg msg) {
        if (msg.isClear) {
            showReadView(false, 0);
            showMsgReadView(0);
        }
    }

    /**
     * Asks the server for the unread message counts, shows the total on the messages tab and
     * passes the counts on as a ReadMsg. Guests have none.
     */
    public void getMsgNoReadCount() {
        if (SpUtils.getToken() == null) {
            showMsgReadView(0);
            return;
        }
        EasyHttp.get(this)
                .api(new CommentNoReadCountApi())
                .request(new OnHttpListener<HttpData<CommentNoReadCountApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<CommentNoReadCountApi.Bean> result) {
                        CommentNoReadCountApi.Bean data = result == null ? null : result.getData();
                        showMsgReadView(data == null ? 0 : data.getTotalUnread());
                        if (data != null) {
                            EventBus.getDefault().post(new ReadMsg(data));
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A badge is not worth a toast.
                    }
                });
    }

    private void showMsgReadView(int num) {
        mViewReadMsg.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        mViewReadMsg.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /** The badge of unread notices (on the mine tab). */
    public void showReadView(boolean show, int num) {
        mViewRead.setVisibility(show && num > 0 ? View.VISIBLE : View.GONE);
        mViewRead.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /** Plays the day/night switch animation (GONE) or shows/hides the switch layer. */
    public void setSwitchNightVisible(int visibility, boolean isNight) {
        mSwitchNight.setVisibility(visibility, isNight);
    }

    /** Offers the newer version; status 1 makes the update mandatory. */
    public void CheckVersion(UpdateVersionApi.VersionBean bean) {
        if (bean == null || bean.getVersionCode() <= 427) {
            return;
        }
        UpdateFragment.showFragment(this, bean.getStatus() == 1, bean.getDownloadUrl(),
                "com.qml.water.aoeig" + bean.getVersionCode() + System.currentTimeMillis(),
                bean.getDesc(), getPackageName(), null, bean.getVersion());
    }

    @Override
    public void onBackPressed() {
        if (PopupMenuUtil.getInstance()._isShowing()) {
            PopupMenuUtil.getInstance()._rlClickAction();
            return;
        }
        if (System.currentTimeMillis() - mLastBackTime > 2000) {
            mLastBackTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出程序");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void ShowToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        PopupMenuUtil.getInstance()._close();
        super.onDestroy();
    }
}
