/*
 * Fills one coin-record row: its remark, a friendly creation time, a signed and colored amount,
 * and the balance left afterward. Every nullable field is replaced with an empty string, so no row
 * shows the text "null".
 */
package com.android.zhhr.ui.adapter;

import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.GoldRecordListApi;
import com.android.zhhr.utils.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoldRecordAdapter extends BaseQuickAdapter<GoldRecordListApi.GoldRecordBean, BaseViewHolder> {
  public GoldRecordAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, GoldRecordListApi.GoldRecordBean item) {
    // type 为 1 表示增加，其余表示减少
    helper.setText(R.id.tv_title, item.getRemark() == null ? "" : item.getRemark());

    // Without a creation time the field is cleared rather than formatted.
    helper.setText(R.id.tv_content, item.getCreateTime() == null ? "" : TimeUtil.getFriendlyTimeDisplay(item.getCreateTime()));
    TextView textView = helper.getView(R.id.tv_charge_coin);
    // Type "1" shows, for example, "+50" in the primary color. Any other type, or null, shows
    // "-50" in the deep text color. A null amount leaves only the sign.
    if (item.getType() != null && item.getType().equals("1")) {
      textView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary2));
      textView.setText("+" + ((item.getAmount() == null) ? "" : item.getAmount()));
    } else {
      textView.setText("-" + ((item.getAmount() == null) ? "" : item.getAmount()));
      textView.setTextColor(getContext().getResources().getColor(R.color.base_text_deep_color));
    }

    // With a null balance the row still shows the "剩余：" prefix, followed by nothing.
    helper.setText(R.id.tv_balance, "剩余：" +
      (item.getBalanceAfter() != null ? item.getBalanceAfter() : ""));
  }
}
