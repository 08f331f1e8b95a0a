/*
 * Shows a recommendation cover image in one of two layouts chosen by type and loads the image with
 * GlideImageLoader from the content string. Tapping the cover or the goto button calls
 * OnClickConfirm. The close button calls OnClickClose. The back key cannot cancel it, and the
 * dialog never dismisses itself.
 */
package com.android.zhhr.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.utils.GlideImageLoader;

/**
 *  推荐dialog
 */
public class ComicCommendDialog extends AlertDialog {
    @BindView(R.id.iv_cover)
    ImageView iv_cover;


    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;
    /**
     * A value of 1 selects the type1 layout. Any other value selects type2, including the default
     * 0 and, for example, 2.
     */
    private int type=0;

    public ComicCommendDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    String content;


    public ComicCommendDialog(Context context, String content,int type) {
        this(context, R.style.MyDialog);
        this.content = content;
        this.type=type;
    }

    public ComicCommendDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain iv_cover, iv_goto and iv_close, because binding requires all
        // three ids.
        if (type==1){
            setContentView(R.layout.dialog_home_commend_type1);
        }else {
            setContentView(R.layout.dialog_home_commend_type2);
        }
        ButterKnife.bind(this);
        setCancelable(false);

        // The image is loaded after binding because iv_cover is only assigned during bind.
        GlideImageLoader.loadVertiImage(getContext(),content,iv_cover);


    }


    @OnClick(R.id.iv_goto)
    public void clickConfirm() {
        if (listener != null) {
            listener.OnClickConfirm();
        }
    }

    /**
     * A tap on the cover counts as confirm, the same as the goto button.
     */
    @OnClick(R.id.iv_cover)
    public void clickCover() {
        if (listener != null) {
            listener.OnClickConfirm();
        }
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        if (listener != null) {
            listener.OnClickClose();
        }
    }

    public interface onClickListener {
        void OnClickConfirm();

        void OnClickClose();

    }

}
