/*
 * Reads the withdrawable balance into Bean; amount is kept as text, so parse it before any
 * arithmetic.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 * 可提现余额.
 */
public final class WalletBalanceApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_WALLET_BALANCE_URL;
    }

    public static final class Bean {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
