/*
 * Declares callbacks for VIP payment data, payment records and an int type selector.
 */
package com.android.zhhr.ui.view;

import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;

public interface IRankView<T> extends ILoadDataView<T> {
    void fillVipPayData(PayMsgBean payMsgBean);

    void fillVipRecordData(PayRecordBean payRecordBean);

    void setType(int type);
}
