/*
 * Shows a non-cancelable unlock dialog with up to three priced options and a cancel entry,
 * configured by a type flag and a package bean. onCreate inflates the layout, binds the views,
 * then calls initDatas, which picks each panel's visibility from the bean's payment mode codes and
 * fills every price label. Clicks on the panels, cancel and close reach the handlers below; all
 * but close forward to the listener set through setListener. initDatas reads the bean without a
 * null check, so only the four-argument constructor leaves the dialog ready to show.
 */
package com.android.zhhr.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.RadioPackagedApi;

import java.util.ArrayList;

public class UnlockRadioDialog extends AlertDialog {

    @BindView(R.id.cons_price1)
    ConstraintLayout cons_price1;
    @BindView(R.id.cons_price2)
    ConstraintLayout cons_price2;
    @BindView(R.id.cons_price3)
    ConstraintLayout cons_price3;
    @BindView(R.id.tv_content1)
    TextView tv_content1;
    @BindView(R.id.tv_price_now1)
    TextView tv_price_now1;
    @BindView(R.id.tv_price_now2)
    TextView tv_price_now2;
    @BindView(R.id.tv_price_now3)
    TextView tv_price_now3;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_price_old1)
    TextView tv_price_old1;
    @BindView(R.id.tv_price_old2)
    TextView tv_price_old2;
    @BindView(R.id.tv_price_old3)
    TextView tv_price_old3;
    private onClickListener listener;
    /**
     * A value of 1 selects the reduced layout, where only the second panel and the cancel entry
     * can change visibility; any other value applies the full payment-mode rules in initDatas.
     */
    private int type = 0;
    private RadioPackagedApi.RadioPackageBean data;
    /**
     * Shown as-is after the remaining-coins label; stays "0" unless the four-argument constructor
     * replaces it.
     */
    private String mCoinBalance = "0";

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Chains through the theme constructor so the MyDialog style applies before the type, bean and
     * balance are stored for onCreate.
     */
    public UnlockRadioDialog(Context context, int type, RadioPackagedApi.RadioPackageBean data, String GoldBalance) {
        this(context, R.style.MyDialog);
        this.type = type;
        this.data = data;
        this.mCoinBalance = GoldBalance;
    }

    public UnlockRadioDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public UnlockRadioDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock_radio);
        ButterKnife.bind(this);
        // The back key and outside taps cannot close the dialog, so only iv_close or tv_cancel
        // dismiss it.
        setCancelable(false);
        initDatas();
    }


    /**
     * Sets panel visibility from the bean's payment mode codes. With type 1, panels 1 and 3 are
     * hidden, panel 2 keeps its layout visibility, and "3" shows cancel. Otherwise every panel
     * starts hidden, then "1" shows panel 3, "2" shows panels 1 and 2, and "3" shows cancel. For
     * example, modes ["2","3"] with type 0 show panels 1, 2 and cancel, with panel 3 hidden.
     */
    private void initDatas() {
        if (type == 1) {
            cons_price1.setVisibility(View.GONE);
            cons_price3.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            ArrayList<String> list = data.getPaymentModes();
            // An empty mode list leaves every panel hidden that was hidden above. A null list
            // would throw here.
            if (!list.isEmpty()) {
                if (list.contains("3")) {
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        } else {
            cons_price1.setVisibility(View.GONE);
            cons_price2.setVisibility(View.GONE);
            cons_price3.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            ArrayList<String> list = data.getPaymentModes();
            if (!list.isEmpty()) {
                if (list.contains("1")) {
                    cons_price3.setVisibility(View.VISIBLE);
                }
                if (list.contains("2")) {
                    cons_price1.setVisibility(View.VISIBLE);
                    cons_price2.setVisibility(View.VISIBLE);
                }

                if (list.contains("3")) {
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        }
        // The labels are filled whatever the visibility, so a hidden panel still holds current
        // text.
        tv_price_now1.setText(data.getPulseDiscountPrice() + "漫豆解锁本集");
        tv_price_old1.setText("原价:" + data.getPulsePrice() + "漫豆");

        tv_price_now2.setText(data.getTotalDiscountPrice() + "漫豆全集打包");
        tv_price_old2.setText("原价:" + data.getTotalPrice() + "漫豆");

        tv_price_now3.setText(data.getGoldDiscountPrice() + "金币解锁本集");
        tv_price_old3.setText("剩余金币:" + mCoinBalance);
        tv_content1.setText(data.getTip());
    }


    /**
     * The panel clicks only notify the listener and leave the dialog open, so the listener decides
     * whether to dismiss.
     */
    @OnClick(R.id.cons_price1)
    public void cons_price1() {
        if (listener != null) {
            listener.OnClickConfirm1();
        }
    }

    @OnClick(R.id.cons_price2)
    public void cons_price2() {
        if (listener != null) {
            listener.OnClickConfirm2();
        }
    }

    @OnClick(R.id.cons_price3)
    public void cons_price3() {
        if (listener != null) {
            listener.OnClickConfirm3();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        // Dismiss is requested before the listener runs, so the listener's work happens after the
        // close has been asked for.
        dismiss();
        if (listener != null)
            listener.OnClickSeeAd();
    }

    @OnClick(R.id.iv_close)
    public void iv_close() {
        dismiss();
    }


    public interface onClickListener {

        void OnClickConfirm1();

        void OnClickConfirm2();

        void OnClickConfirm3();

        void OnClickSeeAd(); //看广告
    }

}
