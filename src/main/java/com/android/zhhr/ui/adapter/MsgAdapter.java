/*
 * Binds message list items into rows, showing the time as text and rendering the content as HTML
 * in a QWebView.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.R;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.wight.QWebView;

public class MsgAdapter extends BaseRecyclerAdapter<NoReadListBean.ListBean> {


    public MsgAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, NoReadListBean.ListBean listBean, int position) {
        holder.setText(R.id.time_text, listBean.getTime());
        // Content is rendered as HTML in the QWebView. Null content loads an empty page.
        if (listBean.getContent() != null) {
            QWebView qWebView = (QWebView)holder.getView(R.id.content);
            // loadDataWithBaseURL takes the HTML string as it is, without the percent-encoding
            // that loadData expects for characters such as '#' or '%'. With a null base URL,
            // relative links in the content have nothing to resolve against.
            qWebView.loadDataWithBaseURL(null, listBean.getContent(), "text/html", "UTF-8", null);
        } else {
            ((QWebView)holder.getView(R.id.content)).loadData("", "text/html", "UTF-8");
        }

    }


}
