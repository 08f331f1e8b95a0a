/*
 * Bottom-sheet dialog that shows one or two link strings and copies the one the user taps onto the
 * system clipboard. The constructor inflates the layout, stores the mode and both texts, then
 * calls initView. initView binds the views, fills them according to tuiguangType and wires the
 * copy and close clicks. Each copy click reads the current text of its row's TextView and hands it
 * to shareApps, which writes a plain-text clip and shows a toast.
 */
package com.android.zhhr.wight;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.zhhr.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class InvateLinkDialog extends BottomSheetDialog {

    private Context mContext;
    private String text1;
    private String text2;
    private int tuiguangType;
    private TextView mTvTitle;
    private RelativeLayout mRlClose;
    private TextView mTvText1;
    private ConstraintLayout mCons1;
    private TextView mTvYaoqing1;
    private TextView mTvFuzhi1;
    private TextView mTvText2;
    private ConstraintLayout mCons2;
    private TextView mTvYaoqing2;
    private TextView mTvFuzhi2;

    /**
     * setContentView has to run before initView, because every findViewById there searches the
     * inflated layout. text1 and text2 are stored before initView because it reads them.
     */
    public InvateLinkDialog(Context context, int theme, int tuiguangType, String text1, String text2) {
        super(context,theme);
        setContentView(R.layout.invate_link_dialog);
        this.mContext = context;
        this.tuiguangType = tuiguangType;
        this.text1 = text1;
        this.text2 = text2;
        initView();
    }
    private OnReportListener mOnDeleteListener;

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRlClose = (RelativeLayout) findViewById(R.id.rl_close);
        mTvText1 = (TextView) findViewById(R.id.tv_text1);
        mCons1 = (ConstraintLayout) findViewById(R.id.cons1);
        mTvYaoqing1 = (TextView) findViewById(R.id.tv_yaoqing_1);
        mTvFuzhi1 = (TextView) findViewById(R.id.tv_fuzhi1);
        mTvText2 = (TextView) findViewById(R.id.tv_text2);
        mCons2 = (ConstraintLayout) findViewById(R.id.cons2);
        mTvYaoqing2 = (TextView) findViewById(R.id.tv_yaoqing_2);
        mTvFuzhi2 = (TextView) findViewById(R.id.tv_fuzhi2);

        // Only the value 0 selects single-link mode, which hides the second label and row. Any
        // other value, such as 1 or -1, shows both rows, with text1 in the first and text2 in the
        // second.
        if (tuiguangType==0){
            mTvTitle.setText("邀请链接");
            mTvText1.setText("您的邀请链接");
            mTvYaoqing1.setText(text1);

            mTvText2.setVisibility(View.GONE);
            mCons2.setVisibility(View.GONE);
        }else {
            mTvTitle.setText("推广链接");
            mTvText1.setText("软件包下载链接");
            mTvYaoqing1.setText(text1);
            mTvText2.setText("自定义推广链接");
            mTvYaoqing2.setText(text2);
        }


        mTvFuzhi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies what the TextView currently shows rather than the text1 field. The two
                // match only while nothing else changes the view's text.
                shareApps(mTvYaoqing1.getText().toString());
            }
        });

        mTvFuzhi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode 0 this row is GONE, so the second copy button cannot be tapped there.
                shareApps(mTvYaoqing2.getText().toString());
            }
        });
        mRlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Replaces the whole primary clip with a single plain-text item. The label string only
     * describes the clip and is not part of the copied text.
     */
    private void shareApps(String text11) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text11);
        cmb.setPrimaryClip(clip);
        Toast.makeText(mContext, "已复制到剪贴板,去分享给别人吧~", Toast.LENGTH_SHORT).show();

    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnReportListener(OnReportListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }



    public interface OnReportListener {
        void onClickReport(int type);
    }
}
