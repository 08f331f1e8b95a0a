/*
 * Describes a parameterless request for the agent's withdrawal accounts. Its Bean holds a single
 * String, usdt, which stays null if the response lacks it.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 代理提现账户
 */
public final class AgentWithdrawalAccountsApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.AGENT_WITHDRAWAL_ACCOUNT_LIST_URL;
    }


    public static final class Bean{


        private String usdt;

        public String getUsdt() {
            return usdt;
        }

        public void setUsdt(String usdt) {
            this.usdt = usdt;
        }
    }


}
